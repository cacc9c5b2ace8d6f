package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list: a RecyclerView with row taps and long presses, an empty view and row highlighting. */
public class RecyclerListView extends RecyclerView {

    /** A row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row was long-pressed; true when the press was used. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /** Gives the index of a row. */
    public interface PositionCallback {
        int run();
    }

    /** Holder of a row's view. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View emptyView;
    private boolean hideIfEmpty = true;
    private boolean animateEmptyView;
    /** 1: rows fall into letter sections that fast scrolling jumps between; 0: a plain list. */
    private int sectionsType;
    private boolean fastScrollVisible;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    private boolean touchEnabled = true;

    /** Whether the rows take touches; not while a popup shows over them. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        return touchEnabled && super.dispatchTouchEvent(event);
    }

    public RecyclerListView(Context context) {
        super(context);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = enabledPosition(v);
                    if (position >= 0 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
                view.setOnLongClickListener(v -> {
                    int position = enabledPosition(v);
                    return position >= 0 && onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(v, position);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** The row's position when the adapter lets it be tapped, else -1. */
    private int enabledPosition(View view) {
        ViewHolder holder = getChildViewHolder(view);
        int position = holder.getAdapterPosition();
        return position < 0 || getAdapter() instanceof SelectionAdapter enabled && !enabled.isEnabled(holder) ? -1 : position;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setSectionsType(int type) {
        sectionsType = type;
    }

    public void setFastScrollVisible(boolean value) {
        fastScrollVisible = value;
    }

    public boolean isFastScrollVisible() {
        return fastScrollVisible && sectionsType == 1;
    }

    public void setHideIfEmpty(boolean value) {
        hideIfEmpty = value;
    }

    /** The overscroll glow is the platform's own. */
    public void setGlowColor(int color) {
    }

    public void setEmptyView(View view) {
        if (emptyView == view) {
            return;
        }
        emptyView = view;
        checkIfEmpty();
    }

    /** Sets whether the empty view fades in; the fade is the one kind there is. */
    public void setAnimateEmptyView(boolean animate, int type) {
        animateEmptyView = animate;
    }

    /** Shows the empty view while the list has no rows, and hides the list then if it is to be hidden; not while its owner has it gone. */
    private void checkIfEmpty() {
        if (emptyView == null || getAdapter() == null || getVisibility() == GONE) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        if (animateEmptyView && empty) {
            emptyView.setAlpha(0f);
            emptyView.animate().alpha(1f).setDuration(150).start();
        }
        if (hideIfEmpty) {
            setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    /** Redraws the visible rows, as after new emoji have loaded. */
    public void invalidateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** Scrolls to the row that the callback names and highlights it. */
    public void highlightRow(PositionCallback callback) {
        int position = callback.run();
        if (position < 0) {
            return;
        }
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.setPressed(true);
                holder.itemView.postDelayed(() -> holder.itemView.setPressed(false), 500);
            }
        });
    }
}
