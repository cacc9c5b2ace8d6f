/*
 * Checks what account 0 does at start against the ChatServer. It must join channel 100 and load
 * its messages with view counts, load a member, and mark the channel read up to its newest
 * message. The server is reset once for the class, and each step is awaited in turn before the
 * stored state is compared under the server's lock.
 */
package app.autojoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLMessage;
import org.telegram.ui.ScreenTestUtil;

import java.util.ArrayList;

/** At start the logged-in account joins its channel, loads it, counts its views and reads it. */
@RunWith(RobolectricTestRunner.class)
public class AutoJoinManagerTest {

    @BeforeClass
    public static void startState() {
        // Resets the shared server so the channel starts with no membership or read marks from
        // other tests.
        ChatServer.getInstance().reset();
    }

    @Test
    public void startJoinsAndLoadsTheChannel() {
        ChatServer server = ChatServer.getInstance();
        MessagesController controller = MessagesController.getInstance(0);
        ScreenTestUtil.until("auto-join at start", () -> controller.getChat(100L) != null && !controller.getChat(100L).left);
        ScreenTestUtil.until("views counted", () -> {
            ArrayList<TLMessage> messages = ChatActions.loadedMessages.get(100L);
            // The last loaded message must carry a positive view count, which shows the views were
            // fetched.
            return messages != null && !messages.isEmpty() && messages.get(messages.size() - 1).views > 0;
        });
        ScreenTestUtil.until("members loaded", () -> controller.getUser(4L) != null);
        // The read mark is keyed "100:1", pairing channel 100 with user 1, the member checked
        // below.
        ScreenTestUtil.until("channel read", () -> server.readMaxIds.get("100:1") != null);

        int lastId;
        // Reads the server's collections under its own monitor, the same lock the other tests take
        // before touching it.
        synchronized (server) {
            assertTrue(server.members.get(100L).contains(1L));
            // The server keeps the channel's messages under -100, while the chat itself is 100.
            ArrayList<TLMessage> channel = server.messages.get(-100L);
            lastId = channel.get(channel.size() - 1).id;
            assertEquals(lastId, (int) server.readMaxIds.get("100:1"));
        }
        assertFalse(controller.getChat(100L).left);
        assertEquals(3, ChatActions.loadedMessages.get(100L).size());
        // The loaded list begins with the newest message, the one the read mark points to.
        assertEquals(lastId, ChatActions.loadedMessages.get(100L).get(0).id);
    }
}
