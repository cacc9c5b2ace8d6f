/*
 * Filter callback bound to one user: each change passes that user, the visible flag and the value
 * to UsersSelectActivity.checkPreview, whose boolean becomes the callback's answer.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLUser;

public final class FilterChangeListener implements org.telegram.ui.Components.FilterCallback {
    public final UsersSelectActivity owner;
    public final TLUser item;

    public FilterChangeListener(UsersSelectActivity owner, TLUser item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onFilterChanged(boolean visible, int value) {
        return UsersSelectActivity.checkPreview(owner, item, visible, value);
    }
}
