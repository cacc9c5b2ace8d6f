/*
 * A bar chart view with one bar per value, where a tap anywhere in a bar's horizontal slot flips
 * whether that bar counts as visible. Each toggle and each layout change posts a
 * ChartBuildRunnable carrying a fresh ChartState and the shared values and flags arrays. build()
 * copies values and flags into the Bar list, stores the new state and starts ChartAnimator. Every
 * animation frame invalidates the view, so onDraw repaints from the heights left on the bars.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

import java.util.ArrayList;

/** A statistics bar chart: one bar a line, each shown or hidden by a tap; the scale follows the largest visible value. */
public class ChartBuilder extends View {

    /**
     * One Bar per value, in the same order as values and flags; build and onDraw index all three
     * with the same i.
     */
    final ArrayList<ChartAnimator.Bar> bars = new ArrayList<>();
    final float[] values;
    /**
     * Parallel to values: true counts the bar as visible. All start true.
     */
    final boolean[] flags;
    /**
     * Replaced by each build rather than updated, so its counters start from zero every time.
     */
    ChartState state;
    private final Paint paint = new Paint();

    public ChartBuilder(Context context, float[] values) {
        super(context);
        this.values = values;
        flags = new boolean[values.length];
        for (int i = 0; i < values.length; i++) {
            flags[i] = true;
            bars.add(new ChartAnimator.Bar());
        }
        paint.setColor(0xff4d9fe0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps the lift-off x to a slot: with width 400, four values and x = 250, 250 * 4 /
            // 400 = 2.5, which truncates to bar 2.
            toggle((int) (event.getX() * values.length / getWidth()));
        }
        return true;
    }

    void toggle(int index) {
        flags[index] = !flags[index];
        // The new ChartState starts at maxValue 0 and visibleCount 0, so build counts from
        // scratch.
        AndroidUtilities.runOnUIThread(new ChartBuildRunnable(this, new ChartState(), values, flags));
    }

    static void build(ChartBuilder owner, ChartState state, float[] values, boolean[] flags) {
        for (int i = 0; i < values.length; i++) {
            if (flags[i]) {
                state.visibleCount++;
                state.maxValue = Math.max(state.maxValue, values[i]);
            }
            // Hidden bars still get their value; only maxValue and visibleCount skip them.
            owner.bars.get(i).value = values[i];
            owner.bars.get(i).visible = flags[i];
        }
        owner.state = state;
        // nothing visible: no scale to divide by
        float scale = state.maxValue > 0 ? owner.getHeight() / state.maxValue : 0;
        // build never sets a height itself; each animator frame redraws, and onDraw reads the
        // height now on each Bar.
        ChartAnimator.animate(owner.bars, scale).addUpdateListener(a -> owner.invalidate());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            AndroidUtilities.runOnUIThread(new ChartBuildRunnable(this, new ChartState(), values, flags));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) bars.size();
        for (int i = 0; i < bars.size(); i++) {
            // Slot width is the view width over the bar count, inset 4 px on each side: at 400 px
            // and four bars, bar 1 spans 104 to 196 and rises height pixels from the bottom edge.
            canvas.drawRect(i * width + 4, getHeight() - bars.get(i).height, (i + 1) * width - 4, getHeight(), paint);
        }
    }
}
