/*
 * Wraps the platform alert dialog. Its Builder fills one dialog step by step: each setter writes
 * straight into the dialog made in the Builder's constructor and returns the builder for chaining,
 * and create hands back that same dialog.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.DialogInterface;

/** The app's alert dialog: a title, a message and up to two buttons. */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /** Builds an AlertDialog. */
    public static class Builder {

        /**
         * Made once per builder. create returns this very object, so a setter called after create
         * still changes the dialog already handed out.
         */
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // BUTTON_POSITIVE and BUTTON_NEGATIVE are the DialogInterface slots, so calling a
            // setter twice sets the same slot again.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }
    }
}
