/*
 * Action bar listener for a ChatStatisticsFragment: only item id -1 leads to the fragment's
 * onBackPressed, and every other id is dropped without effect.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick;

import app.chat.ui.ChatStatisticsFragment;

public class BackPressDialogListener extends ActionBarMenuOnItemClick {
    final ChatStatisticsFragment owner;

    public BackPressDialogListener(ChatStatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.onBackPressed();
        }
    }
}
