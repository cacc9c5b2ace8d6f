package app.chat.ui;

import org.telegram.tgnet.TLUser;
import org.telegram.ui.c6_2;
import org.telegram.ui.p6_2;

/**
 * Pairs a message with this callback, so onDelegateResult receives owner, message and action
 * together.
 */
public final class DelegateCallback implements c6_2 {
    public final org.telegram.ui.ProfileActivity owner;
    public final TLUser message;

    public DelegateCallback(org.telegram.ui.ProfileActivity owner, TLUser message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void a(p6_2 action) {
        org.telegram.ui.ProfileActivity.onDelegateResult(owner, message, action);
    }
}
