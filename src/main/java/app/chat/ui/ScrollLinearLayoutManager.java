/*
 * Linear layout manager for ListSettingsFragment that turns off predictive item animations and
 * asks the RecyclerView to lay out extra space at the end, sized from the view mode in the shared
 * ListSettings.
 */
package app.chat.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.RowHeight;

class ScrollLinearLayoutManager extends LinearLayoutManager {
    final ListSettingsFragment owner;
    final ListSettings settings;

    ScrollLinearLayoutManager(ListSettingsFragment owner, Context context, int dir, boolean reverseLayout, ListSettings settings) {
        super(context, dir, reverseLayout);
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With this returning false, the RecyclerView does not run the pre-layout pass for
        // predictive item animations.
        return false;
    }

    // Reserves extra space of two rows for the current view mode.
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] out) {
        super.calculateExtraLayoutSpace(state, out);
        // out[1] is the extra space at the end of the list. In mode 0 it comes from
        // RowHeight.of(owner.cellParams). In mode 1, at density 2, dp(56) is 112px, so at least
        // 224px is kept. Any other mode keeps the value from super.
        if (settings.viewMode == 0) {
            out[1] = Math.max(out[1], RowHeight.of(owner.cellParams) * 2);
        } else if (settings.viewMode == 1) {
            out[1] = Math.max(out[1], AndroidUtilities.dp(56) * 2);
        }
    }
}
