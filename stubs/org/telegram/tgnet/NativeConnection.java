package org.telegram.tgnet;

import java.util.HashSet;

/**
 * Stand-in for the native network layer: instead of a socket to the chat server, it hands each
 * request to the in-memory {@link ChatServer} and returns its answer.
 */
public class NativeConnection {

    private static final HashSet<Integer> cancelled = new HashSet<>();

    static void sendRequest(int account, int token, TLObject request, RequestDelegate onComplete) {
        Object answer = ChatServer.getInstance().answer(account, request);
        if (cancelled.remove(token) || onComplete == null) {
            return;
        }
        if (answer instanceof TLRPC$TL_error) {
            onComplete.run(null, (TLRPC$TL_error) answer);
        } else {
            onComplete.run((TLObject) answer, null);
        }
    }

    /** The stand-in has no socket to open: the connection is up as soon as the network thread runs. */
    static void connect(int account) {
        ConnectionsManager.onConnectionStateChanged(account, ConnectionsManager.ConnectionStateConnected);
    }

    static void cancelRequest(int account, int token, boolean notifyServer) {
        cancelled.add(token);
    }
}
