package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** A horizontal slider: a drag sets its progress, 0..1, and tells its delegate. */
public class SeekBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        if (delegate != null) {
            setContentDescription(delegate.getContentDescription());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null) {
            return false;
        }
        int pad = AndroidUtilities.dp(11);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            delegate.onDragStateChanged(true);
        }
        setProgress((event.getX() - pad) / Math.max(1, getWidth() - pad * 2));
        boolean finished = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        delegate.onProgressChanged(finished, progress);
        setContentDescription(delegate.getContentDescription());
        if (finished) {
            delegate.onDragStateChanged(false);
        }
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
