package app.chat.ui;

import android.view.View;

/** A tap on a set row's add button. */
public final class CellClickListener implements View.OnClickListener {
    public final FeaturedStickersAdapter adapter;

    public CellClickListener(FeaturedStickersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FeaturedStickersAdapter.dispatchCellClick(adapter, view);
    }
}
