package org.telegram.messenger;

import org.telegram.tgnet.TLGroupCall;

import java.util.HashMap;

/** Per-account storage of what the app keeps of the server's data, written on its own queue. */
public class MessagesStorage {

    private static final MessagesStorage[] Instance = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];
    private static final DispatchQueue storageQueue = new DispatchQueue("storageQueue");

    private final HashMap<Long, TLGroupCall> groupCalls = new HashMap<>();

    public static MessagesStorage getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new MessagesStorage();
            }
            return Instance[num];
        }
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }

    /** Keeps the chat's group call as the server last gave it. */
    public void putGroupCall(long chatId, TLGroupCall call) {
        storageQueue.postRunnable(() -> {
            synchronized (groupCalls) {
                groupCalls.put(chatId, call);
            }
        });
    }

    public TLGroupCall getGroupCall(long chatId) {
        synchronized (groupCalls) {
            return groupCalls.get(chatId);
        }
    }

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
