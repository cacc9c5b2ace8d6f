package app.chat.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose N1 always returns false. The controller argument is not kept.
 */
class NonScrollingLayoutManager extends LinearLayoutManager {

    NonScrollingLayoutManager(TabsController controller, Context context) {
        super(context);
    }

    @Override
    public boolean N1() {
        return false;
    }
}
