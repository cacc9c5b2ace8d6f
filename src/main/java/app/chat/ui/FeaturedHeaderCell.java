package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.StickerCell;

/** A sticker of the featured grid. */
class FeaturedHeaderCell extends StickerCell {
    FeaturedHeaderCell(FeaturedStickersAdapter adapter, Context context, boolean showEmoji) {
        super(context);
    }
}
