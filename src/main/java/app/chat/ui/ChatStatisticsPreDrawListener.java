package app.chat.ui;

import android.view.ViewTreeObserver;

/** After a layout change, lays the statistics list out again once, before the next frame is drawn. */
class ChatStatisticsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatStatisticsFragment owner;

    ChatStatisticsPreDrawListener(ChatStatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.fragmentView.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.fragmentView.requestLayout();
        return true;
    }
}
