package org.telvirix.ui;

import org.telegram.ui.ActionBar.m3_2;
import org.telegram.ui.Components.cn1;

/**
 * Binds a search item to a fragment; the int from scrollItemIntoView is returned unchanged.
 */
public final class SettingsIntTask implements cn1.c_2 {
    public final SettingsActivity.SearchAdapter.SearchItem item;
    public final m3_2 fragment;

    public SettingsIntTask(SettingsActivity.SearchAdapter.SearchItem searchItem, m3_2 fragment) {
        this.item = searchItem;
        this.fragment = fragment;
    }

    @Override // org.telegram.ui.Components.cn1.c_2
    public final int run() {
        return SettingsActivity.SearchAdapter.SearchItem.scrollItemIntoView(this.item, this.fragment);
    }
}
