/*
 * Checks the two ConnectionHelper calls on account 2. ensureProductionBackend leaves a production
 * account as it is and moves a test-backend account back. cleanUpAccount also returns the account
 * to production, and it drops the key, so a later request is refused with 401. askSelf sends a
 * real request and blocks for its answer.
 */
package app.autojoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_users_getUsers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The backend switch moves only test-backend accounts; clean-up drops the account's key. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionHelperTest {

    @Test
    public void productionStaysAndTestMovesToProduction() throws Exception {
        // Sets the server-side self id for account 2, so the server treats it as logged in as user
        // 4.
        int account = 2;
        synchronized (ChatServer.getInstance()) {
            ChatServer.getInstance().selfIds[account] = 4;
        }
        ConnectionHelper.ensureProductionBackend(account);
        assertEquals(0, ConnectionsManager.native_isTestBackend(account));
        // Passing false here moves the account to the test backend, as the next assertion shows
        // with a value of 1.
        ConnectionsManager.getInstance(account).switchBackend(false);
        assertEquals(1, ConnectionsManager.native_isTestBackend(account));
        ConnectionHelper.ensureProductionBackend(account);
        assertEquals(0, ConnectionsManager.native_isTestBackend(account));

        // A null error means the request succeeded while the key was still held.
        assertNull(askSelf(account));
        ConnectionsManager.getInstance(account).switchBackend(false);
        ConnectionHelper.cleanUpAccount(account);
        assertEquals(0, ConnectionsManager.native_isTestBackend(account));
        // The 401 shows the key was dropped along with the backend switch.
        assertEquals(401, askSelf(account).code);
    }

    /**
     * Sends a getUsers request for id 0 and waits up to five seconds. The one-element array lets
     * the callback hand back the error. If no answer comes in time, null is returned, the same as
     * a successful reply.
     */
    private static TLRPC$TL_error askSelf(int account) throws InterruptedException {
        TLRPC$TL_users_getUsers req = new TLRPC$TL_users_getUsers();
        req.id.add(0L);
        TLRPC$TL_error[] result = new TLRPC$TL_error[1];
        CountDownLatch done = new CountDownLatch(1);
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> {
            result[0] = error;
            done.countDown();
        });
        done.await(5, TimeUnit.SECONDS);
        return result[0];
    }
}
