package org.telegram.messenger;

/** The account's stored messages and dialogs. */
public class MessagesStorage {

    /** A dialog, or a topic in it, picked in the dialog picker. */
    public static class TopicKey {
        public long dialogId;
        public int topicId;

        public static TopicKey of(long dialogId, int topicId) {
            TopicKey key = new TopicKey();
            key.dialogId = dialogId;
            key.topicId = topicId;
            return key;
        }
    }
}
