package org.telegram.ui;

import org.telegram.tgnet.g5_2;

public final class FilterChangeListener implements org.telegram.ui.Components.FilterCallback {
    public final UsersSelectActivity owner;
    public final g5_2 item;

    public FilterChangeListener(UsersSelectActivity owner, g5_2 item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * The result of checkPreview for the captured user is returned unchanged, so the caller sees
     * that decision directly.
     */
    @Override
    public final boolean onFilterChanged(boolean visible, int value) {
        return UsersSelectActivity.checkPreview(owner, item, visible, value);
    }
}
