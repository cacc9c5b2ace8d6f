/*
 * Text view that draws a rounded-corner border over its text with the supplied paint, after the
 * normal drawing has finished.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

class RoundedBorderTextView extends TextView {
    final Paint borderPaint;

    RoundedBorderTextView(FolderHost owner, Context context, Paint borderPaint) {
        super(context);
        this.borderPaint = borderPaint;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = AndroidUtilities.rectTmp;
        // Inset by 1dp on each side and drawn with 4dp corners; the rectangle is the shared
        // AndroidUtilities.rectTmp, which is overwritten on every draw.
        rect.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), getMeasuredWidth() - AndroidUtilities.dp(1), getMeasuredHeight() - AndroidUtilities.dp(1));
        canvas.drawRoundRect(rect, AndroidUtilities.dp(4), AndroidUtilities.dp(4), borderPaint);
    }
}
