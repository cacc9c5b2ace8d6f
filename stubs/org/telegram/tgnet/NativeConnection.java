package org.telegram.tgnet;

import org.telegram.messenger.UserConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the native network layer: hands each request to the in-memory {@link ChatServer} and returns its answer. */
public class NativeConnection {

    private static final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();
    /** Which backend each account talks to, and whether it still holds its auth key. */
    private static final boolean[] testBackend = new boolean[UserConfig.MAX_ACCOUNT_COUNT];
    private static final boolean[] keyDropped = new boolean[UserConfig.MAX_ACCOUNT_COUNT];

    static void sendRequest(int account, int token, TLObject request, RequestDelegate onComplete) {
        Object answer;
        synchronized (NativeConnection.class) {
            // without its auth key the server no longer knows the account
            try {
                answer = keyDropped[account] ? new TLRPC$TL_error(401, "AUTH_KEY_UNREGISTERED") : ChatServer.getInstance().answer(account, request);
            } catch (RuntimeException e) {
                // a server that fails on a request answers it with an internal error
                answer = new TLRPC$TL_error(500, "INTERNAL");
            }
        }
        if (cancelled.remove(token) || onComplete == null) {
            return;
        }
        if (answer instanceof TLRPC$TL_error error) {
            onComplete.run(null, error);
        } else {
            onComplete.run((TLObject) answer, null);
        }
    }

    /** No socket: up as soon as the network thread runs. */
    static void connect(int account) {
        ConnectionsManager.onConnectionStateChanged(account, ConnectionsManager.ConnectionStateConnected);
    }

    static void cancelRequest(int token) {
        cancelled.add(token);
    }

    static synchronized boolean isTestBackend(int account) {
        return testBackend[account];
    }

    static synchronized void switchBackend(int account) {
        testBackend[account] = !testBackend[account];
    }

    static synchronized void cleanUp(int account, boolean resetKeys) {
        keyDropped[account] |= resetKeys;
    }
}
