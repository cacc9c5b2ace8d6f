/*
 * Covers three list screens opened by link. The first is a TV category whose channel comes from
 * the web server, whose back button must remove it from the stack. The second is the contacts list
 * from the chat server. The third is a time setting kept in the main settings. For the contacts,
 * user 4 is added to user 1's contacts and the loaded flag is cleared before the screen opens.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ChatServer;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.ScreenTestUtil;

import app.web.AppWebServer;

/** A TV category with its name and count; contacts by name, a tap making rows one line. */
@RunWith(RobolectricTestRunner.class)
public class TitledListsTest extends SideScreensTestBase {

    @Test
    public void tvCategoryAndContacts() throws Exception {
        AppWebServer web = ScreenTestUtil.webServer();
        web.channelLists.put(3, new JSONArray().put(new JSONObject().put("name", "News").put("description", "")));
        TitledListFragment tv = (TitledListFragment) open("tg://tv_titled?category_id=3&name=Info");
        // One row shows that the web list has arrived, after which the web server is no longer
        // needed.
        waitFor(() -> tv.listView.getChildCount() == 1);
        web.stop();
        // Title, subtitle and row name are joined into one string; the subtitle counts the
        // category's single channel.
        assertEquals("Info1 channelsNews", "" + tv.titleTextView.getText() + tv.subtitleTextView.getText() + ((UserCell) tv.listView.getChildAt(0)).nameTextView.getText());
        tv.listView.getChildAt(0).performClick();
        // Tapping the channel opens an alert titled with the channel's name.
        assertEquals("News", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        tv.actionBar.getBackButton().performClick();
        assertFalse(activity.actionBarLayout.getFragmentStack().contains(tv));

        ChatServer.getInstance().contacts.get(1L).add(4L);
        // The flag is cleared right after user 4 joins the contacts, so the list shown is the one
        // with the new contact.
        MessagesController.getInstance(0).contactsLoaded = false;
        open("tg://contacts_view");
        waitFor(() -> activity.actionBarLayout.getLastFragment() instanceof ListSettingsFragment);
        ListSettingsFragment contacts = (ListSettingsFragment) activity.actionBarLayout.getLastFragment();
        layout();
        UserCell first = (UserCell) contacts.listView.getChildAt(0);
        assertEquals("Ari15550104", "" + first.nameTextView.getText() + first.statusTextView.getText());
        // A tap on the first row must empty its status line after the next layout, leaving the row
        // one line.
        first.performClick();
        layout();
        assertEquals("", first.statusTextView.getText().toString());
    }

    @Test
    public void pickedTimeIsKeptUnderItsKey() {
        TimeSettingsFragment page = (TimeSettingsFragment) open("tg://time?key=3");
        page.row.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is set to 7:05 and confirmed with its positive button.
        picker.updateTime(7, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ScreenTestUtil.idleMain();
        // The time is kept as minutes since midnight, 7 × 60 + 5 = 425, under "time" followed by
        // the link's key 3.
        assertEquals(425, MessagesController.getGlobalMainSettings().getInt("time3", 0));
        assertEquals("07:05", page.row.getText().toString());
    }
}
