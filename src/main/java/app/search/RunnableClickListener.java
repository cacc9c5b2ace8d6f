/*
 * Turns a Runnable into a click listener. Each click passes both the action and the clicked view
 * to SearchController.onActionClick.
 */
package app.search;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SearchController.onActionClick(action, view);
    }
}
