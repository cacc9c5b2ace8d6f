package app.chat.ui;

import org.telegram.tgnet.TLRPC$StickerSetCovered;

/** When the set sheet adds or removes its set, the set's row in the category list shows it. */
class StickerSetAlertDelegate implements bd.StickerSetListener {
    final StickerCategoryActivity owner;
    final TLRPC$StickerSetCovered stickerSet;

    StickerSetAlertDelegate(StickerCategoryActivity owner, TLRPC$StickerSetCovered stickerSet) {
        this.owner = owner;
        this.stickerSet = stickerSet;
    }

    @Override
    public void onStickerSetInstalled() {
        stickerSet.set.installed = true;
        owner.onResume();
    }

    @Override
    public void onStickerSetUninstalled() {
        stickerSet.set.installed = false;
        owner.onResume();
    }
}
