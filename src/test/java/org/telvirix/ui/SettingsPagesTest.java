/*
 * Robolectric tests that use Screen to start LaunchActivity, tap settings rows by their visible
 * text and read the cells back. Where persistence is tested, the activity is closed and a new one
 * is started before the value is read again, and AppSettings is checked directly as well. The
 * h1200dp qualifier gives a tall screen, so a RecyclerView binds more of its rows as views and the
 * text lookup can reach rows lower in the list. The passcode test shares one activity across
 * setting, asking for and clearing the passcode.
 */
package org.telvirix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.Cells.DetailCell;
import org.telegram.ui.Cells.DetailSwitchCell;
import org.telegram.ui.Cells.SwitchCell;
import org.telegram.ui.LaunchActivity;

import app.autojoin.AppSettings;

/** The settings pages: a tap on a row changes its value, and the value is still there after a restart; the secret conversations' passcode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsPagesTest {

    @Test
    public void rowValueIsKeptAcrossRestart() {
        ActivityController<LaunchActivity> app = Screen.start();
        Screen.tapRow(app.get(), "Display");
        // A fresh start shows the switch off, so the tap below is what turns it on.
        assertFalse(((SwitchCell) Screen.row(app.get(), "Show Shamsi dates")).isChecked());
        Screen.tapRow(app.get(), "Show Shamsi dates");
        assertTrue(((SwitchCell) Screen.row(app.get(), "Show Shamsi dates")).isChecked());
        Screen.close(app);

        // A new controller means a new activity, so the checked state must come from stored
        // settings, not from the old views.
        app = Screen.start();
        Screen.tapRow(app.get(), "Display");
        assertTrue(((SwitchCell) Screen.row(app.get(), "Show Shamsi dates")).isChecked());
        assertTrue(AppSettings.isShowShamsiDate());
    }

    @Test
    public void privacyRowsTurnOverTheirOwnValues() {
        LaunchActivity activity = Screen.start().get();
        Screen.tapRow(activity, "Privacy");
        Screen.tapRow(activity, "Ghost Mode");
        Screen.tapRow(activity, "Hide typing status");
        // The first row is a DetailSwitchCell and the second a SwitchCell; each tap turned on only
        // its own row.
        assertTrue(((DetailSwitchCell) Screen.row(activity, "Ghost Mode")).isChecked());
        assertTrue(((SwitchCell) Screen.row(activity, "Hide typing status")).isChecked());
        // The two rows that were not tapped keep their values: read receipts on and the
        // phone-number switch off.
        assertTrue(((SwitchCell) Screen.row(activity, "Send read receipts")).isChecked());
        assertFalse(((DetailSwitchCell) Screen.row(activity, "Hide phone number")).isChecked());
        assertTrue(AppSettings.isGhostMode());
        assertTrue(AppSettings.isSendType());
    }

    @Test
    public void answeringMachineTextIsEditedInItsDialog() {
        ActivityController<LaunchActivity> app = Screen.start();
        Screen.tapRow(app.get(), "Answering Machine");
        Screen.tapRow(app.get(), "Answering machine text");
        // The tap on the text row opened a dialog; the latest one is taken, and its EditText is
        // found by searching the window's decor view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) find(dialog.getWindow().getDecorView(), view -> view instanceof EditText);
        field.setText("Back at six");
        // The positive button saves the text, and idling the main looper lets the row show the new
        // value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMain();
        assertEquals("Back at six", ((DetailCell) Screen.row(app.get(), "Answering machine text")).valueTextView.getText().toString());
        Screen.close(app);

        app = Screen.start();
        Screen.tapRow(app.get(), "Answering Machine");
        assertEquals("Back at six", ((DetailCell) Screen.row(app.get(), "Answering machine text")).valueTextView.getText().toString());
    }

    @Test
    public void secretPasscodeIsSetAskedForThenCleared() {
        LaunchActivity activity = Screen.start().get();
        Screen.tapRow(activity, "Secret conversations");
        // With no passcode yet, the page offers Save, and the typed code becomes the stored
        // passcode.
        enterPasscode(activity, "2468", "Save");
        assertEquals("2468", AppSettings.getSecretChatPasscode());

        Screen.tapRow(activity, "Secret conversations");
        // Once a passcode exists the page asks for it with Open; a wrong code leaves the field
        // with the hint "Wrong passcode".
        assertEquals("Wrong passcode", enterPasscode(activity, "1357", "Open").getHint().toString());
        enterPasscode(activity, "2468", "Open");
        // After the right code opens the page, saving an empty field clears the stored passcode to
        // an empty string.
        enterPasscode(activity, "", "Save");
        assertEquals("", AppSettings.getSecretChatPasscode());
    }

    /**
     * Types into the first EditText of the top fragment's view, clicks the view whose text is the
     * button label, then idles. It returns the field so that callers can read its hint.
     */
    private static EditText enterPasscode(LaunchActivity activity, String passcode, String button) {
        EditText field = (EditText) find(top(activity).fragmentView, view -> view instanceof EditText);
        field.setText(passcode);
        Screen.findText(activity, button).performClick();
        idleMain();
        return field;
    }
}
