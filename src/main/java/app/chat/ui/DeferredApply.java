/*
 * Captures a tab array and an index at construction and hands them to TabsController.applyTabs
 * when run, so applying the tabs can be deferred as a Runnable.
 */
package app.chat.ui;

import org.telegram.ui.ActionBar.TabItem;

public final class DeferredApply implements Runnable {
    public final TabsController owner;
    public final TabItem[] tabs;
    public final int index;

    public DeferredApply(TabsController owner, TabItem[] tabs, int index) {
        this.owner = owner;
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public final void run() {
        TabsController.applyTabs(this.owner, this.tabs, this.index);
    }
}
