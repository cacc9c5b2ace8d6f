package app.chat.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose supportsPredictiveItemAnimations always returns false. The controller argument is not kept.
 */
class NonScrollingLayoutManager extends LinearLayoutManager {

    NonScrollingLayoutManager(TabsController controller, Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
