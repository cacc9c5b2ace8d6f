package app.chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/** Runs once before an attached message row is first drawn: it takes itself off and lets the draw go on. */
public final class AttachedCellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ChatMessageAdapter adapter;
    public final View target;
    public final RecyclerView.ViewHolder holder;

    public AttachedCellPreDrawListener(ChatMessageAdapter adapter, View target, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        target.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
