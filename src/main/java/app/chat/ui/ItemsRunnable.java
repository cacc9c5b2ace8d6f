package app.chat.ui;

public final class ItemsRunnable implements Runnable {
    public final StickersFragment owner;
    /**
     * The array is stored as passed, not copied, so element changes made before run are seen.
     */
    public final org.telegram.ui.ActionBar.e3_2[] items;
    public final int index;

    public ItemsRunnable(StickersFragment owner, org.telegram.ui.ActionBar.e3_2[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        StickersFragment.selectItem(owner, items, index);
    }
}
