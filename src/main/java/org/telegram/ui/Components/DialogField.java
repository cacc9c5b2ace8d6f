package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

/** The text field of the app's dialogs. */
public class DialogField extends EditText {

    public DialogField(Context context) {
        super(context);
    }
}
