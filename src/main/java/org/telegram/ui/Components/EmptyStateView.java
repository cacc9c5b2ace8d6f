package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/** The view an empty list shows: a progress circle until its content arrives, then its text. */
public class EmptyStateView extends EmptyTextProgressView {

    public EmptyStateView(Context context) {
        super(context);
        setText(LocaleController.getString(R.string.NoResult));
    }
}
