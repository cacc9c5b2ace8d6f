package app.chat.ui;

import java.util.ArrayList;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/** Hands the answer to one getStickerSet request, with the entry's index, to the screen. */
public final class StickerSetRequestCallback implements RequestDelegate {
    public final StickerCategoryActivity owner;
    public final ArrayList list;
    public final int index;

    public StickerSetRequestCallback(StickerCategoryActivity owner, ArrayList list, int index) {
        this.owner = owner;
        this.list = list;
        this.index = index;
    }

    @Override
    public void run(TLObject response, TLRPC$TL_error error) {
        StickerCategoryActivity.onStickerSetResponse(owner, list, index, response, error);
    }
}
