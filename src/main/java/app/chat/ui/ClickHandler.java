package app.chat.ui;

import android.view.View;

/**
 * Sends each click and its view to StickersFragment.handleClick along with target.
 */
public final class ClickHandler implements View.OnClickListener {
    public final StickersFragment target;

    public ClickHandler(StickersFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        StickersFragment.handleClick(target, view);
    }
}
