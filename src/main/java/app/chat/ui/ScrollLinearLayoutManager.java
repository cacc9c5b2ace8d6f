package app.chat.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w1_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.la_2;

class ScrollLinearLayoutManager extends w1_2 {
    final ListSettingsFragment owner;
    final ListSettings settings;

    ScrollLinearLayoutManager(ListSettingsFragment owner, Context context, int dir, boolean reverseLayout, ListSettings settings) {
        super(context, dir, reverseLayout);
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public boolean N1() {
        return false;
    }

    // Reserves extra space of two rows for the current view mode.
    @Override
    protected void O1(RecyclerView.a0_2 state, int[] out) {
        // super runs first, and the lines below only raise out[1] through Math.max, never lower
        // it.
        super.O1(state, out);
        if (settings.viewMode == 0) {
            out[1] = Math.max(out[1], la_2.f(owner.cellParams) * 2);
        } else if (settings.viewMode == 1) {
            // Mode 1 reserves at least dp(56) * 2, which is 112dp. Modes other than 0 and 1 keep
            // the base value.
            out[1] = Math.max(out[1], AndroidUtilities.dp(56) * 2);
        }
    }
}
