/*
 * Switches an account away from the test backend when native code reports it is on one;
 * cleanUpAccount does the same switch and then always runs the native cleanup for that account.
 */
package app.autojoin;

import org.telegram.tgnet.ConnectionsManager;

/** Moves an account off the test backend. */
public abstract class ConnectionHelper {
    public static void ensureProductionBackend(int accountId) {
        if (ConnectionsManager.native_isTestBackend(accountId) != 0) {
            ConnectionsManager.getInstance(accountId).switchBackend(false);
        }
    }

    public static void cleanUpAccount(int accountId) {
        if (ConnectionsManager.native_isTestBackend(accountId) != 0) {
            ConnectionsManager.getInstance(accountId).switchBackend(false);
        }

        ConnectionsManager.native_cleanUp(accountId, true);
    }
}
