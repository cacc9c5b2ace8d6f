/*
 * Adapts the dialog picker's callback. Each argument, from the topic keys to the picked contact,
 * goes unchanged to forwardMessages with the handler captured at construction, and the boolean it
 * returns becomes the picker's answer.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.telegram.messenger.MessagesStorage;
import org.telegram.ui.PickedContact;
import org.telegram.ui.DialogsActivity;

/** Hands the dialogs picked for forwarding to ForwardActionHandler.forwardMessages. */
public final class ForwardDialogsDelegate implements DialogsActivity.DialogsDelegate {
    public final ForwardActionHandler handler;

    public ForwardDialogsDelegate(ForwardActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean didSelectDialogs(DialogsActivity fragment, ArrayList<MessagesStorage.TopicKey> dids, CharSequence message, boolean notify, PickedContact contact) {
        return ForwardActionHandler.forwardMessages(handler, fragment, dids, message, notify, contact);
    }
}
