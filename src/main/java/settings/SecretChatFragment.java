/*
 * A page with a password field and one button for the secret-conversation passcode. In any mode
 * but 0 the button checks the typed text against the stored passcode: a match moves the page to
 * mode 0, and a miss shows the wrong-passcode hint. In mode 0 the button stores whatever was typed
 * and closes the page, so an empty entry stores an empty passcode. The field is emptied on each
 * tap before the text is used.
 */
package settings;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.autojoin.AppSettings;

import org.telegram.messenger.R;
import org.telegram.ui.SearchActivity;

/** Settings page: secret conversations' passcode. Mode 2 (one is set) asks for it first; mode 0 sets it, an empty one clears it. */
public class SecretChatFragment extends SettingsPage {

    /**
     * Starts at the constructor's value and is set to 0 by a correct entry, so the same button
     * then saves.
     */
    private int mode;

    public SecretChatFragment(int mode) {
        super(R.string.SecretConversation);
        this.mode = mode;
    }

    @Override
    public View createView(Context context) {
        // Must run first: it sets fragmentView, which this method returns, and adds no list
        // because this page adds no rows.
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setHint(R.string.Passcode);
        layout.addView(field);
        TextView button = SearchActivity.row(context);
        button.setText(mode == 2 ? R.string.Open : R.string.Save);
        button.setOnClickListener(v -> {
            String passcode = field.getText().toString();
            field.setText("");
            // Every mode other than 0, not only 2, falls through to the passcode check.
            if (mode == 0) {
                AppSettings.setSecretChatPasscode(passcode);
                finishFragment();
            } else if (passcode.equals(AppSettings.getSecretChatPasscode())) {
                // From here on the next tap stores a new passcode instead of checking.
                mode = 0;
                button.setText(R.string.Save);
                field.setHint(R.string.Passcode);
            } else {
                // The hint is visible only because the field was just emptied.
                field.setHint(R.string.PasscodeWrong);
            }
        });
        layout.addView(button);
        return fragmentView;
    }
}
