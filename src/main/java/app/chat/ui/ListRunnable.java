/*
 * Defers handing a prepared item list to a TitledListFragment until the runnable executes, keeping
 * both the fragment and the list until then.
 */
package app.chat.ui;

import java.util.ArrayList;

public final class ListRunnable implements Runnable {
    public final TitledListFragment owner;
    public final ArrayList items;

    public ListRunnable(TitledListFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        TitledListFragment.applyItems(owner, items);
    }
}
