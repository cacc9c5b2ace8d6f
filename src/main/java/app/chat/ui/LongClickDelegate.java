package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.cn1;

/**
 * Forwards item long clicks to StickersFragment.onItemLongClick and returns its result unchanged.
 */
public final class LongClickDelegate implements cn1.f_2 {
    public final StickersFragment owner;

    public LongClickDelegate(StickersFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean a(View view, int position) {
        return StickersFragment.onItemLongClick(owner, view, position);
    }
}
