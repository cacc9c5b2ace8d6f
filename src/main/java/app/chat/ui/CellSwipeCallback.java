package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.SwipeCallback;

public class CellSwipeCallback extends SwipeCallback {
    public CellSwipeCallback(ChatActivity fragment, ViewGroup listView, ViewGroup cellView) {
        super(listView, cellView);
    }

    // Draws the current cell into a translucent layer clipped to the visible range.
    @Override
    protected void drawRow(Canvas canvas, float alpha, float x, float y, float clipTop, float clipBottom) {
        // alpha runs from 0 to 1, for example 0.5 gives 127. At 0 or below nothing is drawn.
        if (alpha > 0) {
            View child = getCurrent();
            if (child instanceof ChatMessageCell) {
                ChatMessageCell cell = (ChatMessageCell) child;
                // The layer top is the larger of clipTop and y, and its bottom is the smaller of
                // clipBottom and the cell's bottom edge, so drawing stays inside both limits.
                int layerTop = (int) Math.max(clipTop, y);
                int layerBottom = (int) Math.min(clipBottom, cell.getMeasuredHeight() + y);
                AndroidUtilities.rectTmp.set(x, layerTop, x + cell.getMeasuredWidth(), layerBottom);
                canvas.saveLayerAlpha(AndroidUtilities.rectTmp, (int) (255.0f * alpha), Canvas.ALL_SAVE_FLAG);
                canvas.translate(x, y);
                // c9 is true only while these draw calls run, and it is cleared before restore.
                cell.c9 = true;
                cell.p3(canvas);
                if (cell.isChecked() && cell.getCurrentMessagesGroup() == null) {
                    cell.drawCheckMark(canvas, 1.0f, false);
                }
                cell.c9 = false;
                canvas.restore();
            }
        }
    }
}
