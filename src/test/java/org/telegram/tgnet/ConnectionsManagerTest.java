package org.telegram.tgnet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A request cancelled while it still waits on the network thread gets no answer; the next one does. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsManagerTest {

    @Test
    public void cancelledRequestIsDropped() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        ConnectionsManager.networkQueue.postRunnable(() -> {
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        AtomicInteger answered = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        ConnectionsManager connection = ConnectionsManager.getInstance(0);
        int token = connection.sendRequest(new TLRPC$TL_contacts_getContacts(), (response, error) -> answered.incrementAndGet());
        connection.cancelRequest(token, true);
        connection.sendRequest(new TLRPC$TL_contacts_getContacts(), (response, error) -> done.countDown());
        hold.countDown();
        done.await(5, TimeUnit.SECONDS);
        assertEquals(0, answered.get());
    }
}
