package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.StickerCell;

/** A sticker of the featured grid. */
class FeaturedStickerCell extends StickerCell {
    FeaturedStickerCell(FeaturedStickersAdapter adapter, Context context, boolean showEmoji) {
        super(context);
    }
}
