/*
 * Carries a sticker-set request's error and response, with a messages list, an owner and a
 * position, so the answer can be queued as a Runnable; run hands all five unchanged to
 * StickerCategoryActivity.onStickerSetResult.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_error;

public final class StickerSetResultRunnable implements Runnable {
    public final StickerCategoryActivity owner;
    public final TLRPC$TL_error error;
    public final org.telegram.tgnet.TLObject response;
    public final ArrayList messages;
    public final int position;

    public StickerSetResultRunnable(StickerCategoryActivity owner, TLRPC$TL_error error, org.telegram.tgnet.TLObject response, ArrayList messages, int position) {
        this.owner = owner;
        this.error = error;
        this.response = response;
        this.messages = messages;
        this.position = position;
    }

    @Override
    public final void run() {
        StickerCategoryActivity.onStickerSetResult(this.owner, this.error, this.response, this.messages, this.position);
    }
}
