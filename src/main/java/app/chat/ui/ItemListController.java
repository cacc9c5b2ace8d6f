/*
 * Builds the contacts list as ListItem rows sorted by first name, ignoring case, through
 * ContactComparator, which calls back into compareItems.
 */
package app.chat.ui;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.telegram.messenger.MessagesController;

/** The contacts list's rows, sorted by name. */
class ItemListController {

    static ArrayList sort(MessagesController messages) {
        return (ArrayList) messages.contacts.stream().map(user -> new ListItem(user.id)).sorted(new ContactComparator(messages)).collect(Collectors.toCollection(ArrayListSupplier.INSTANCE));
    }

    static int compareItems(MessagesController messages, ListItem a, ListItem b) {
        // Both users are looked up on every comparison; a null user or first_name throws
        // NullPointerException.
        return messages.getUser(a.userId).first_name.compareToIgnoreCase(messages.getUser(b.userId).first_name);
    }
}
