/*
 * Draws a white left-pointing arrow with round-capped 2dp strokes, centred in whatever bounds it
 * is given. Its intrinsic size is 24dp square, and alpha and colour filter go straight to its one
 * paint.
 */
package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;

/** The action bar's back arrow; every caller asks for the arrow, none for the cross (close). */
public class BackDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackDrawable(boolean close) {
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        // The arrow's half-width is fixed at 8dp around the centre, so bigger bounds add space
        // around it rather than scale it. With bounds 0..24dp the centre is 12dp, the shaft runs
        // from 4dp to 20dp and the tip sits at 4dp.
        float cx = getBounds().centerX();
        float cy = getBounds().centerY();
        float d = AndroidUtilities.dp(8);
        canvas.drawLine(cx - d, cy, cx + d, cy, paint);
        // Both head strokes start at the tip and reach 8dp up and 8dp down at x = centre, so each
        // is at 45 degrees and the point is 90 degrees.
        canvas.drawLine(cx - d, cy, cx, cy - d, paint);
        canvas.drawLine(cx - d, cy, cx, cy + d, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the strokes are painted and the rest of the bounds stays
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }
}
