/*
 * Tests message search and place search on the search screen. Set-up replaces the server's
 * messages and places with three messages and three places. The first test searches a word from
 * the link and expects the two matches. It then runs an error search and a query that finds
 * nothing. The second test grants the location permission and feeds in a GPS fix. It then expects
 * the place search to use both the query and the fix.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$BotInlineResult;
import org.telegram.tgnet.TLMessage;
import org.telegram.ui.ScreenTestUtil;

import app.chat.ui.SideScreensTestBase;

/** Message search and place search on the search screen, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest extends SideScreensTestBase {

    private TLMessage first;
    private TLMessage third;

    @Before
    public void setUp() {
        ChatServer server = ChatServer.getInstance();
        synchronized (server) {
            server.messages.clear();
            server.places.clear();
            first = ScreenTestUtil.message(10, 0, "hello there");
            ScreenTestUtil.message(20, 0, "good morning");
            third = ScreenTestUtil.message(20, 0, "Hello again");
            server.places.add(new ChatServer.Place("Cafe Naderi", "Jomhouri St", 35.7010, 51.4160));
            server.places.add(new ChatServer.Place("Cafe Far Away", "Shiraz", 29.6100, 52.5400));
            server.places.add(new ChatServer.Place("Book Garden", "Abbas Abad", 35.7520, 51.4210));
        }
    }

    @Test
    public void searchListsTheMessagesThatHoldTheWord() {
        MessageListHost host = (MessageListHost) open("tg://search?q=hello");
        // The match ignores case: "hello there" and "Hello again" hold the word, and "good
        // morning" does not.
        waitFor(() -> host.adapter.getItemCount() == 2);
        // The third message must come before the first in the adapter's items.
        assertEquals(third, host.adapter.items.get(0));
        assertEquals(first, host.adapter.items.get(1));

        // No chat 99 on the server: the answer is an error, which changes no rows.
        host.searchController.search("good", 99);
        waitFor(() -> host.searchController.lastError != null);
        // The error is read from the controller, and the rows from the earlier search stay as they
        // were.
        assertEquals("PEER_ID_INVALID", host.searchController.lastError.text);
        assertEquals(2, host.adapter.getItemCount());

        // Typing into the field runs a new search, and a word that no message holds empties the
        // list.
        host.searchField.setText("zzz");
        waitFor(() -> host.adapter.getItemCount() == 0);
    }

    @Test
    public void locationFixReachesPlaceSearchWithQuery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MessageListHost host = (MessageListHost) open("tg://search?places=1&q=cafe");
        // The fix lies close to the first place, far from the second.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.7000);
        fix.setLongitude(51.4100);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        // Two places have "cafe" in their names, yet only one result is expected, so the fix must
        // narrow the search.
        waitFor(() -> host.adapter.getItemCount() == 1);
        assertEquals("Cafe Naderi", ((TLRPC$BotInlineResult) host.adapter.items.get(0)).title);
    }
}
