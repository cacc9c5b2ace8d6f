package app.chat.ui;

import java.util.ArrayList;

import org.telegram.messenger.MessagesStorage;
import org.telegram.ui.f14;
import org.telegram.ui.qw0;

/** Hands the dialogs picked for forwarding to ForwardActionHandler.forwardMessages. */
public final class ForwardDialogsDelegate implements qw0.DialogsDelegate {
    public final ForwardActionHandler handler;

    public ForwardDialogsDelegate(ForwardActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean didSelectDialogs(qw0 fragment, ArrayList<MessagesStorage.TopicKey> dids, CharSequence message, boolean notify, f14 contact) {
        return ForwardActionHandler.forwardMessages(handler, fragment, dids, message, notify, contact);
    }
}
