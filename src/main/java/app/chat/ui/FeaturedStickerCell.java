package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.ra_2;

/** A sticker of the featured grid. */
class FeaturedStickerCell extends ra_2 {
    FeaturedStickerCell(FeaturedStickersAdapter adapter, Context context, boolean showEmoji) {
        super(context);
    }
}
