/*
 * Builds a screen with a single-line name field and a help text below it, plus a check item with
 * id 1 in the action bar whose clicks go to ProfileNameMakerMenuListener. Pressing the keyboard's
 * done action performs a click on that check item, so both paths reach the listener the same way.
 * The field gets focus and the keyboard once the open transition ends.
 */
package app.chat.ui;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;

public class ProfileNameMakerFragment extends BaseFragment {
    EditTextBoldCursor nameField;
    private View doneButton;
    private TextView helpText;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(false);
        actionBar.setTitle(LocaleController.getString(R.string.ProfileNameMaker));
        // The listener receives item ids, including 1 for the check item created on the next line.
        actionBar.setActionBarMenuOnItemClick(new ProfileNameMakerMenuListener(this));
        // onImeDone clicks this view. It is null until createView runs, which is why onImeDone checks for
        // null.
        doneButton = actionBar.createMenu().addItemWithWidth(1, R.drawable.msg_check, AndroidUtilities.dp(56));
        doneButton.setContentDescription(LocaleController.getString("Done", R.string.Done));

        fragmentView = new LinearLayout(context);
        LinearLayout linearLayout = (LinearLayout) fragmentView;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Returning true consumes every touch on the root layout, so touches do not pass through
        // to views behind the fragment.
        fragmentView.setOnTouchListener((v, event) -> true);

        nameField = new EditTextBoldCursor(context);
        nameField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        nameField.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        nameField.setHintTextColor(Theme.getColor(Theme.KEY_FIELD_HINT));
        nameField.setTextColor(Theme.getColor(Theme.KEY_TEXT));
        // Together with IME_ACTION_DONE below, the single-line settings make the keyboard show a
        // done action instead of inserting a new line, which is what onImeDone waits for.
        nameField.setMaxLines(1);
        nameField.setLines(1);
        nameField.setPadding(0, 0, 0, 0);
        nameField.setSingleLine(true);
        nameField.setBackground(null);
        // The three line colors are, in order, the idle, focused and error colors. Unlike the
        // other colors here, they are read through getThemedColor.
        nameField.setLineColors(getThemedColor(Theme.KEY_FIELD_LINE), getThemedColor(Theme.KEY_FIELD_ACTIVE), getThemedColor(Theme.KEY_FIELD_ERROR));
        nameField.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        nameField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        nameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameField.setHint(LocaleController.getString("EnterNameForProfileMaker", R.string.EnterNameForProfileMaker));
        nameField.setCursorColor(Theme.getColor(Theme.KEY_TEXT));
        nameField.setCursorSize(AndroidUtilities.dp(20));
        nameField.setCursorWidth(1.5f);
        // Every editor action is sent to onImeDone, and the value it returns tells the field
        // whether the action was handled.
        nameField.setOnEditorActionListener((textView, i, keyEvent) -> onImeDone(textView, i, keyEvent));
        // The field is full width (-1) and 36dp tall, with 24dp margins on the left, top and right
        // and none at the bottom.
        linearLayout.addView(nameField, LayoutHelper.createLinear(-1, 36, 24.0f, 24, 24, 0));

        helpText = new TextView(context);
        helpText.setFocusable(true);
        helpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        helpText.setTextColor(Theme.getColor(Theme.KEY_HELP_TEXT));
        helpText.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        helpText.setText(LocaleController.getString("ProfileNameMakerHelp", R.string.ProfileNameMakerHelp));
        helpText.setLinkTextColor(Theme.getColor(Theme.KEY_LINK_TEXT));
        helpText.setHighlightColor(Theme.getColor(Theme.KEY_LINK_HIGHLIGHT));
        helpText.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // The help text wraps its content (-2) and sits at the start side for the current text
        // direction, 10dp below the field.
        linearLayout.addView(helpText, LayoutHelper.createLinear(-2, -2, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, 24, 10, 24, 0));

        return fragmentView;
    }

    // The keyboard's "done" action triggers the done button.
    private boolean onImeDone(TextView textView, int i, KeyEvent keyEvent) {
        // Any other action, or a missing button, returns false so the field keeps its default
        // handling.
        if (i == EditorInfo.IME_ACTION_DONE && doneButton != null) {
            doneButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * The nameField entries reuse the text, hint and first two line colors set in createView, so a theme
     * change repaints the same parts.
     */
    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.q, null, null, null, null, Theme.KEY_LIST_BACKGROUND));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null, Theme.KEY_ACTION_BAR));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null, Theme.T7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null, Theme.Y7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null, Theme.KEY_ACTION_BAR_SELECTOR));

        themeDescriptions.add(new ThemeDescription(nameField, ThemeDescription.s, null, null, null, null, Theme.KEY_TEXT));
        themeDescriptions.add(new ThemeDescription(nameField, ThemeDescription.N, null, null, null, null, Theme.KEY_FIELD_HINT));
        themeDescriptions.add(new ThemeDescription(nameField, ThemeDescription.v, null, null, null, null, Theme.KEY_FIELD_LINE));
        themeDescriptions.add(new ThemeDescription(nameField, ThemeDescription.v | ThemeDescription.G, null, null, null, null, Theme.KEY_FIELD_ACTIVE));

        themeDescriptions.add(new ThemeDescription(helpText, ThemeDescription.s, null, null, null, null, Theme.KEY_HELP_TEXT));

        return themeDescriptions;
    }

    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Closing (isOpen false) does nothing. On open, the field takes focus before the keyboard
        // is shown, so the keyboard attaches to it.
        if (isOpen) {
            nameField.requestFocus();
            AndroidUtilities.showKeyboard(nameField);
        }
    }
}
