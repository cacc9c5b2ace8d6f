package app.chat.ui;

/**
 * Runs StickerSetCell.refresh on the captured cell.
 */
public final class DelegateRunnable implements Runnable {
    public final StickerSetCell owner;

    public DelegateRunnable(StickerSetCell owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickerSetCell.refresh(owner);
    }
}
