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
import org.telegram.ui.ActionBar.e8_2;
import org.telegram.ui.ActionBar.m3_2;
import org.telegram.ui.ActionBar.n7_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.r41;

/**
 * Screen with a single-line name field and a help text below it. The keyboard's done key acts like
 * the check button.
 */
public class ProfileNameMakerFragment extends m3_2 {
    EditTextBoldCursor nameField;
    private View doneButton;
    private TextView helpText;

    @Override
    public View M0(Context context) {
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("ProfileNameMaker", R.string.ProfileNameMaker));
        s.setActionBarMenuOnItemClick(new ProfileNameMakerMenuListener(this));
        // onImeDone clicks this view. It is null until M0 runs, which is why onImeDone checks for
        // null.
        doneButton = s.C().l(1, R.drawable.msg_check, AndroidUtilities.dp(56));
        doneButton.setContentDescription(LocaleController.getString("Done", R.string.Done));

        q = new LinearLayout(context);
        LinearLayout linearLayout = (LinearLayout) q;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Returning true consumes every touch that reaches the layout itself instead of letting it
        // pass on.
        q.setOnTouchListener((v, event) -> true);

        nameField = new EditTextBoldCursor(context);
        nameField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        nameField.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        nameField.setHintTextColor(n7_2.D1(n7_2.h6));
        nameField.setTextColor(n7_2.D1(n7_2.g6));
        nameField.setMaxLines(1);
        nameField.setLines(1);
        nameField.setPadding(0, 0, 0, 0);
        // Single-line mode keeps the field to one row. It also makes Enter send the IME action set
        // below rather than insert a newline.
        nameField.setSingleLine(true);
        nameField.setBackground(null);
        nameField.setLineColors(w1(n7_2.K5), w1(n7_2.L5), w1(n7_2.O6));
        // Aligns text to the reading side, so right-to-left locales start at the right edge.
        nameField.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        nameField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        nameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameField.setHint(LocaleController.getString("EnterNameForProfileMaker", R.string.EnterNameForProfileMaker));
        nameField.setCursorColor(n7_2.D1(n7_2.g6));
        nameField.setCursorSize(AndroidUtilities.dp(20));
        nameField.setCursorWidth(1.5f);
        // Sends the keyboard action to onImeDone, so pressing done there is the same as tapping
        // the check button.
        nameField.setOnEditorActionListener((textView, i, keyEvent) -> onImeDone(textView, i, keyEvent));
        linearLayout.addView(nameField, r41.i(-1, 36, 24.0f, 24, 24, 0));

        helpText = new TextView(context);
        helpText.setFocusable(true);
        helpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        helpText.setTextColor(n7_2.D1(n7_2.f6));
        helpText.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        helpText.setText(LocaleController.getString("ProfileNameMakerHelp", R.string.ProfileNameMakerHelp));
        helpText.setLinkTextColor(n7_2.D1(n7_2.j6));
        helpText.setHighlightColor(n7_2.D1(n7_2.k6));
        helpText.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        linearLayout.addView(helpText, r41.n(-2, -2, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, 24, 10, 24, 0));

        return q;
    }

    // The keyboard's "done" action triggers the done button.
    private boolean onImeDone(TextView textView, int i, KeyEvent keyEvent) {
        // Other action codes, or a button that is not created yet, return false so the editor
        // handles the action itself.
        if (i == EditorInfo.IME_ACTION_DONE && doneButton != null) {
            doneButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * The nameField entries reuse the text, hint and first two line colors set in M0, so a theme
     * change repaints the same parts.
     */
    @Override
    public ArrayList<e8_2> v1() {
        ArrayList<e8_2> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new e8_2(q, e8_2.q, null, null, null, null, n7_2.E5));

        themeDescriptions.add(new e8_2(s, e8_2.q, null, null, null, null, n7_2.Q7));
        themeDescriptions.add(new e8_2(s, e8_2.w, null, null, null, null, n7_2.T7));
        themeDescriptions.add(new e8_2(s, e8_2.x, null, null, null, null, n7_2.Y7));
        themeDescriptions.add(new e8_2(s, e8_2.y, null, null, null, null, n7_2.R7));

        themeDescriptions.add(new e8_2(nameField, e8_2.s, null, null, null, null, n7_2.g6));
        themeDescriptions.add(new e8_2(nameField, e8_2.N, null, null, null, null, n7_2.h6));
        themeDescriptions.add(new e8_2(nameField, e8_2.v, null, null, null, null, n7_2.K5));
        themeDescriptions.add(new e8_2(nameField, e8_2.v | e8_2.G, null, null, null, null, n7_2.L5));

        themeDescriptions.add(new e8_2(helpText, e8_2.s, null, null, null, null, n7_2.f6));

        return themeDescriptions;
    }

    @Override
    public void g2(boolean isOpen, boolean backward) {
        // Runs only on the opening transition. Focus comes first so the keyboard opens for this
        // field.
        if (isOpen) {
            nameField.requestFocus();
            AndroidUtilities.showKeyboard(nameField);
        }
    }
}
