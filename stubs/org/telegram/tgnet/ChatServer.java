package org.telegram.tgnet;

import java.util.LinkedHashMap;

/**
 * Stand-in for the chat server: in-memory users and the rest of the state, answering each
 * request from that state and pushing updates to the app as the real connection would.
 */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, g5_2> users = new LinkedHashMap<>();

    public static ChatServer getInstance() {
        return instance;
    }

    /** The response to the request (a TLObject), or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        return new TLRPC$TL_error(400, "METHOD_INVALID");
    }

    /** Pushes an update to the account, as the server does when its state changes. */
    public void pushUpdate(int account, TLObject update) {
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }
}
