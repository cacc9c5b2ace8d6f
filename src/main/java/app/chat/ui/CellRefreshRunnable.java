/*
 * Wraps StickerSetCell.refresh for the cell given at construction, so the refresh can be posted or
 * scheduled as a Runnable.
 */
package app.chat.ui;

/**
 * Runs StickerSetCell.refresh on the captured cell.
 */
public final class CellRefreshRunnable implements Runnable {
    public final StickerSetCell owner;

    public CellRefreshRunnable(StickerSetCell owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickerSetCell.refresh(owner);
    }
}
