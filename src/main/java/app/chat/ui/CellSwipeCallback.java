package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.xv2;

public class CellSwipeCallback extends xv2 {
    public CellSwipeCallback(ChatActivity ChatActivity, ViewGroup listView, ViewGroup cellView) {
        super(listView, cellView);
    }

    // Draws the current cell into a translucent layer clipped to the visible range.
    @Override
    protected void E(Canvas canvas, float index, float right, float top, float height, float scale) {
        // index becomes the layer alpha from 0 to 1, for example 0.5 gives 127. At 0 or below
        // nothing is drawn.
        if (index > 0) {
            View child = G();
            if (child instanceof ChatMessageCell) {
                ChatMessageCell cell = (ChatMessageCell) child;
                // The layer top is the larger of height and top, and its bottom is the smaller of
                // scale and the cell's bottom edge, so drawing stays inside both limits.
                int childY = (int) Math.max(height, top);
                int childHeight = (int) Math.min(scale, cell.getMeasuredHeight() + top);
                AndroidUtilities.rectTmp.set(right, childY, right + cell.getMeasuredWidth(), childHeight);
                canvas.saveLayerAlpha(AndroidUtilities.rectTmp, (int) (255.0f * index), 31);
                canvas.translate(right, top);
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
