package app.chat.ui;

import org.telegram.tgnet.TLUser;
import org.telegram.ui.ReportReasonListener;
import org.telegram.ui.ReportReason;

/**
 * Pairs a user with this callback, so onDelegateResult receives owner, user and action together.
 */
public final class DelegateCallback implements ReportReasonListener {
    public final org.telegram.ui.ProfileActivity owner;
    public final TLUser user;

    public DelegateCallback(org.telegram.ui.ProfileActivity owner, TLUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onReasonChosen(ReportReason action) {
        org.telegram.ui.ProfileActivity.onDelegateResult(owner, user, action);
    }
}
