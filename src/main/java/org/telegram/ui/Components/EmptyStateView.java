package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.Cells.p6_2;

/** The view a list shows until its content arrives: a progress circle. */
public class EmptyStateView extends p6_2 {

    public EmptyStateView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
