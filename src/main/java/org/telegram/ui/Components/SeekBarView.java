/*
 * A View that draws a track between 11dp side pads and a 6dp-radius knob at the current progress.
 * It turns each touch into a clamped progress and reports it to the delegate before redrawing. The
 * delegate is read in setProgress and onTouchEvent without a check, so it must be set first.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** A horizontal slider: a touch sets its progress, 0..1, and tells its delegate. */
public class SeekBarView extends View {

    private final Paint paint = new Paint();
    private float progress;
    private SliderCallback delegate;

    public SeekBarView(Context context) {
        super(context);
        paint.setColor(0xff4d9fe0);
    }

    public void setDelegate(SliderCallback callback) {
        delegate = callback;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(0, Math.min(1, value));
        setContentDescription(delegate.getContentDescription());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pad = AndroidUtilities.dp(11);
        // With a pad of 22px and a width of 244px, a touch at x 122 gives (122-22)/200 = 0.5;
        // touches past either pad clamp to 0 or 1.
        progress = Math.max(0, Math.min(1, (event.getX() - pad) / (getWidth() - pad * 2)));
        // finished is true only on ACTION_UP, so drags report their intermediate values.
        delegate.onProgressChanged(event.getAction() == MotionEvent.ACTION_UP, progress);
        setProgress(progress);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pad = AndroidUtilities.dp(11);
        float y = getHeight() / 2f;
        canvas.drawRect(pad, y - 1, getWidth() - pad, y + 1, paint);
        canvas.drawCircle(pad + (getWidth() - pad * 2) * progress, y, AndroidUtilities.dp(6), paint);
    }
}
