package org.telegram.ui.Components;

import org.telegram.messenger.MessageObject;

import java.util.ArrayList;
import java.util.Collection;

/** The messages waiting in a chat's forward panel. */
public class ItemList {

    public final ArrayList<MessageObject> messages;

    public ItemList(Collection<MessageObject> messages) {
        this.messages = new ArrayList<>(messages);
    }
}
