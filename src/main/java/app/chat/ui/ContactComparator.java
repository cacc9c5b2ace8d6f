/*
 * Adapts ItemListController.compareItems to a Comparator, passing along the MessagesController
 * held in this object for use in every comparison.
 */
package app.chat.ui;

import java.util.Comparator;

import org.telegram.messenger.MessagesController;

public final class ContactComparator implements Comparator<Object> {
    public final MessagesController messages;

    public ContactComparator(MessagesController messages) {
        this.messages = messages;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Both arguments are cast to ListItem, so any other type throws ClassCastException. The
        // ordering comes entirely from ItemListController.compareItems.
        return ItemListController.compareItems(messages, (ListItem) lhs, (ListItem) rhs);
    }
}
