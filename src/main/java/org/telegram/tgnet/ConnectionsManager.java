/*
 * Keeps one manager per account, and each one posts its native connect to the shared networkQueue
 * when it is built. sendRequest takes a token from a counter that all accounts share, posts the
 * native send to networkQueue and returns the token at once. The static wrappers can move the
 * delegate onto the UI thread or add a timestamp. The native side calls back through the static
 * onConnectionStateChanged and onUpdateReceived.
 */
package org.telegram.tgnet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

import java.util.concurrent.atomic.AtomicInteger;

/** The account's connection to the chat server: answers reach their delegates on the network thread, pushed updates MessagesController. */
public class ConnectionsManager {

    /**
     * Holds one slot per account number, filled through UserConfig.perAccount with the private
     * constructor.
     */
    private static final ConnectionsManager[] Instance = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];
    /**
     * It is static, so tokens never repeat between accounts, and the first token is 1.
     */
    private static final AtomicInteger lastRequestToken = new AtomicInteger(1);

    public static final DispatchQueue networkQueue = new DispatchQueue("networkQueue");

    private final int currentAccount;

    public static final int ConnectionStateConnecting = 1;
    public static final int ConnectionStateConnected = 3;
    /**
     * It is volatile because onConnectionStateChanged writes it and getConnectionState reads it.
     * It reads Connecting until the first callback arrives.
     */
    private volatile int connectionState = ConnectionStateConnecting;

    public static ConnectionsManager getInstance(int num) {
        return UserConfig.perAccount(Instance, num, ConnectionsManager::new);
    }

    private ConnectionsManager(int account) {
        currentAccount = account;
        // The connect is posted rather than called, so the constructor returns without waiting for
        // it, and this instance's later sends are queued after it.
        networkQueue.postRunnable(() -> NativeConnection.connect(account));
    }

    public int getConnectionState() {
        return connectionState;
    }

    public static void onConnectionStateChanged(int account, int state) {
        // The state is stored before the notification is posted, so observers read the new value.
        getInstance(account).connectionState = state;
        NotificationCenter.postOnUi(account, NotificationCenter.didUpdateConnectionState);
    }

    /** The server's clock, in ms. */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Returns the request's token. */
    public int sendRequest(TLObject request, RequestDelegate onComplete) {
        // The token is taken on the caller's thread, so it is returned before the send is even
        // queued.
        final int token = lastRequestToken.getAndIncrement();
        networkQueue.postRunnable(() -> NativeConnection.sendRequest(currentAccount, token, request, onComplete));
        return token;
    }

    public static int send(int account, TLObject request, RequestDelegate onComplete) {
        return getInstance(account).sendRequest(request, onComplete);
    }

    /** The delegate runs on the UI thread. */
    public static void sendOnUi(int account, TLObject request, RequestDelegate onComplete) {
        // The network-thread answer is passed on to the UI thread; the token is dropped.
        send(account, request, (response, error) -> AndroidUtilities.runOnUIThread(() -> onComplete.run(response, error)));
    }

    public int sendRequest(TLObject request, RequestDelegateTimestamp onComplete, int flags) {
        // The timestamp is read when the answer arrives, not when the request is sent.
        return sendRequest(request, (response, error) -> onComplete.run(response, error, getCurrentTimeMillis()));
    }

    /** The delegate is not called. */
    public void cancelRequest(int token, boolean notifyServer) {
        // This goes to NativeConnection directly on the caller's thread, not through networkQueue.
        NativeConnection.cancelRequest(token);
    }

    public static int native_isTestBackend(int account) {
        return NativeConnection.isTestBackend(account) ? 1 : 0;
    }

    /** With resetKeys the auth key goes too. */
    public static void native_cleanUp(int account, boolean resetKeys) {
        NativeConnection.cleanUp(account, resetKeys);
    }

    public void switchBackend(boolean restart) {
        NativeConnection.switchBackend(currentAccount);
    }

    public static void onUpdateReceived(int account, TLObject update) {
        // Updates are passed on, on the calling thread, to that account's MessagesController.
        MessagesController.getInstance(account).processUpdate(update);
    }
}
