package app.chat.ui;

import android.view.View;

/**
 * Forwards view clicks to StickersDialog.onViewClick.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final StickersDialog owner;

    public ViewClickListener(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StickersDialog.onViewClick(owner, view);
    }
}
