package app.chat.ui;

import org.telegram.ui.ActionBar.ActionBar;

/** The statistics screen's action bar: the back button goes the way of the back key (ad first, when one is due). */
class ChatStatisticsMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final ChatStatisticsFragment owner;

    ChatStatisticsMenuListener(ChatStatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.handleBackPress();
        }
    }
}
