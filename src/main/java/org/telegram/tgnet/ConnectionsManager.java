package org.telegram.tgnet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The account's connection to the chat server: sends requests and hands each answer to its
 * delegate on the network thread; updates the server pushes go to MessagesController.
 */
public class ConnectionsManager {

    private static final ConnectionsManager[] Instance = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];
    private static final AtomicInteger lastRequestToken = new AtomicInteger(1);

    /** The thread that requests are sent and answered on. */
    public static final DispatchQueue networkQueue = new DispatchQueue("networkQueue");

    private final int currentAccount;

    public static final int ConnectionStateConnecting = 1;
    public static final int ConnectionStateConnected = 3;
    private volatile int connectionState = ConnectionStateConnecting;

    public static ConnectionsManager getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new ConnectionsManager(num);
            }
            return Instance[num];
        }
    }

    private ConnectionsManager(int account) {
        currentAccount = account;
        networkQueue.postRunnable(() -> NativeConnection.connect(account));
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** Called by the network layer when the connection is up or lost; screens hear of it on the UI thread. */
    public static void onConnectionStateChanged(int account, int state) {
        getInstance(account).connectionState = state;
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.didUpdateConnectionState));
    }

    /** The server's clock, in ms. */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    /** Sends the request; the delegate gets the response or the error. Returns the request's token. */
    public int sendRequest(TLObject request, RequestDelegate onComplete) {
        final int token = lastRequestToken.getAndIncrement();
        networkQueue.postRunnable(() -> NativeConnection.sendRequest(currentAccount, token, request, onComplete));
        return token;
    }

    /** Sends the request; the delegate also gets the time the answer was made. */
    public int sendRequest(TLObject request, RequestDelegateTimestamp onComplete, int flags) {
        return sendRequest(request, (response, error) -> onComplete.run(response, error, getCurrentTimeMillis()));
    }

    /** Drops the request: its delegate is not called. */
    public void cancelRequest(int token, boolean notifyServer) {
        // marked at once, so that a request still waiting on the network thread is dropped too
        NativeConnection.cancelRequest(currentAccount, token, notifyServer);
    }

    /** Non-zero while the account talks to the test backend rather than production. */
    public static int native_isTestBackend(int account) {
        return NativeConnection.isTestBackend(account) ? 1 : 0;
    }

    /** Drops the account's session; with resetKeys its auth key too, so the server no longer knows it. */
    public static void native_cleanUp(int account, boolean resetKeys) {
        NativeConnection.cleanUp(account, resetKeys);
    }

    /** Moves the account between the test backend and production. */
    public void switchBackend(boolean restart) {
        NativeConnection.switchBackend(currentAccount, restart);
    }

    /** Called by the network layer for each update the server pushes. */
    public static void onUpdateReceived(int account, TLObject update) {
        MessagesController.getInstance(account).processUpdate(update);
    }
}
