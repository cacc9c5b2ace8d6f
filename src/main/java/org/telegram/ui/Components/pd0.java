package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

/** The text field of the app's dialogs. */
public class pd0 extends EditText {

    public pd0(Context context) {
        super(context);
    }
}
