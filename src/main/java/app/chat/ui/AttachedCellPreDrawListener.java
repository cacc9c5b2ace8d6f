package app.chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/** Runs once before an attached message row is first drawn: it takes itself off and lets the draw go on. */
public final class AttachedCellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View target;

    public AttachedCellPreDrawListener(ChatMessageAdapter adapter, View target, RecyclerView.ViewHolder holder) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        target.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
