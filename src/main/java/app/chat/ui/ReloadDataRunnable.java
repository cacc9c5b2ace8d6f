package app.chat.ui;

/** A reload of the sticker list that was put off until the screen's transition ended. */
public final class ReloadDataRunnable implements Runnable {
    public final StickerCategoryActivity owner;

    public ReloadDataRunnable(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StickerCategoryActivity.reloadDataStatic(owner);
    }
}
