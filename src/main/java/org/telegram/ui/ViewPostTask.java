/*
 * Runnable that holds one view and passes it to ChatActivity.showView when run.
 */
package org.telegram.ui;

import android.view.View;

public final class ViewPostTask implements Runnable {
    public final View view;

    public ViewPostTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ChatActivity.showView(view);
    }
}
