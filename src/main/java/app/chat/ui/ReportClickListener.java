package app.chat.ui;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLReportReason;
import org.telegram.ui.Components.MessagePageView;

/** A tap on a user of a reaction page opens that user's profile, able to report the reaction. */
public final class ReportClickListener implements MessagePageView.UserClickListener {
    public final ReactionsPagerAdapter adapter;
    public final MessageObject messageObject;

    public ReportClickListener(ReactionsPagerAdapter adapter, MessageObject messageObject) {
        this.adapter = adapter;
        this.messageObject = messageObject;
    }

    @Override
    public void onUserClick(MessagePageView view, long userId, TLReportReason reason) {
        ReactionsPagerAdapter.forwardOpenReportProfile(adapter, messageObject, view, userId, reason);
    }
}
