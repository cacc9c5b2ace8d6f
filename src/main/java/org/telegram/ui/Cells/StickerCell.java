/*
 * Shows one sticker of a grid: a 66dp BackupImageView centred in a cell at least 82dp tall. The
 * caller loads the image through getImageView, while f only sets the accessibility description.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC$Document;
import org.telegram.ui.Components.BackupImageView;

/** One sticker of a grid. */
public class StickerCell extends FrameLayout {

    private final BackupImageView imageView;

    public StickerCell(Context context) {
        super(context);
        imageView = new BackupImageView(context);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(66), AndroidUtilities.dp(66), Gravity.CENTER));
        // An 82dp minimum height around a 66dp centred image leaves 8dp above and below it.
        setMinimumHeight(AndroidUtilities.dp(82));
    }

    /** Binds the sticker and the set it belongs to. */
    public void f(TLRPC$Document document, Object parent, boolean showEmoji) {
        // The emoji becomes the content description when both the document and its emoji exist;
        // otherwise the description is cleared to null.
        setContentDescription(document != null && document.emoji != null ? document.emoji : null);
    }

    public BackupImageView getImageView() {
        return imageView;
    }
}
