package org.telegram.ui;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A list rows' left swipe: drawRow redraws the swiped row in place, fading in; let go, the row goes back. */
public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ViewGroup listView;
    private View current;

    public SwipeCallback(ViewGroup listView, ViewGroup cellView) {
        super(0, ItemTouchHelper.LEFT);
        this.listView = listView;
        new ItemTouchHelper(this).attachToRecyclerView((RecyclerView) listView);
    }

    /** Draws the swiped row with the alpha, at x, y, between clipTop and clipBottom. */
    protected abstract void drawRow(Canvas canvas, float alpha, float x, float y, float clipTop, float clipBottom);

    public View getCurrent() {
        return current;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ((RecyclerView) listView).getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        current = viewHolder.itemView;
        drawRow(c, Math.min(1f, Math.abs(dX) / Math.max(1, listView.getWidth())), current.getLeft(), current.getTop(), 0, listView.getHeight());
    }
}
