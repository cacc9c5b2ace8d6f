package app.chat.ui;

import android.view.View;

/** A tap on a cover row's add button. */
public final class AddClickListener implements View.OnClickListener {
    public final FeaturedStickersAdapter adapter;

    public AddClickListener(FeaturedStickersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FeaturedStickersAdapter.dispatchAddClick(adapter, view);
    }
}
