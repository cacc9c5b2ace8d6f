package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.ra_2;

/** A sticker of the featured grid. */
class FeaturedHeaderCell extends ra_2 {
    FeaturedHeaderCell(FeaturedStickersAdapter adapter, Context context, boolean showEmoji) {
        super(context);
    }
}
