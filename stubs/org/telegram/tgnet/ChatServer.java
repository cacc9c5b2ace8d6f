package org.telegram.tgnet;

import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Stand-in for the chat server: in-memory users and the rest of the state, answering each
 * request from that state and pushing updates to the app as the real connection would.
 */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, g5_2> users = new LinkedHashMap<>();

    /** The messages of all chats, in the order they were sent. */
    public final ArrayList<TLRPC$Message> messages = new ArrayList<>();

    /** The places the places bot knows: name, address and where they are. */
    public final ArrayList<Place> places = new ArrayList<>();

    /** A place of the places bot. */
    public static class Place {
        public final String title;
        public final String address;
        public final double lat;
        public final double lon;

        public Place(String title, String address, double lat, double lon) {
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** How far from the asked point the places bot looks, in metres. */
    private static final float PLACES_RADIUS = 5000;

    public static ChatServer getInstance() {
        return instance;
    }

    /** The response to the request (a TLObject), or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_search) {
            TLRPC$TL_messages_search req = (TLRPC$TL_messages_search) request;
            return searchMessages(req.peer, req.q, req.limit);
        }
        if (request instanceof TLRPC$TL_messages_searchGlobal) {
            TLRPC$TL_messages_searchGlobal req = (TLRPC$TL_messages_searchGlobal) request;
            return searchMessages(0, req.q, req.limit);
        }
        if (request instanceof TLRPC$TL_messages_getInlineBotResults) {
            return searchPlaces((TLRPC$TL_messages_getInlineBotResults) request);
        }
        return new TLRPC$TL_error(400, "METHOD_INVALID");
    }

    /** Pushes an update to the account, as the server does when its state changes. */
    public void pushUpdate(int account, TLObject update) {
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }

    /** The messages of the chat (all chats for 0) whose text holds the query, newest first. */
    private Object searchMessages(long peer, String q, int limit) {
        if (q == null || q.trim().isEmpty()) {
            return new TLRPC$TL_error(400, "SEARCH_QUERY_EMPTY");
        }
        if (peer != 0 && !hasChat(peer)) {
            return new TLRPC$TL_error(400, "PEER_ID_INVALID");
        }
        String query = q.trim().toLowerCase(Locale.ROOT);
        TLRPC$messages_Messages res = new TLRPC$messages_Messages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            TLRPC$Message message = messages.get(i);
            if ((peer == 0 || message.dialog_id == peer) && message.message != null && message.message.toLowerCase(Locale.ROOT).contains(query)) {
                res.count++;
                if (limit <= 0 || res.messages.size() < limit) {
                    res.messages.add(message);
                }
            }
        }
        return res;
    }

    /** Whether the chat exists: it holds a message. */
    private boolean hasChat(long dialogId) {
        for (TLRPC$Message message : messages) {
            if (message.dialog_id == dialogId) {
                return true;
            }
        }
        return false;
    }

    /** The places near the point whose name holds the query, nearest first. */
    private Object searchPlaces(TLRPC$TL_messages_getInlineBotResults req) {
        if (req.geo_point == null) {
            return new TLRPC$TL_error(400, "BOT_GEO_REQUIRED");
        }
        String query = req.query == null ? "" : req.query.trim().toLowerCase(Locale.ROOT);
        ArrayList<Place> near = new ArrayList<>();
        ArrayList<Float> distances = new ArrayList<>();
        float[] distance = new float[1];
        for (Place place : places) {
            Location.distanceBetween(req.geo_point.lat, req.geo_point._long, place.lat, place.lon, distance);
            if (distance[0] <= PLACES_RADIUS && place.title.toLowerCase(Locale.ROOT).contains(query)) {
                int index = 0;
                while (index < distances.size() && distances.get(index) <= distance[0]) {
                    index++;
                }
                near.add(index, place);
                distances.add(index, distance[0]);
            }
        }
        TLRPC$messages_BotResults res = new TLRPC$messages_BotResults();
        for (Place place : near) {
            TLRPC$BotInlineResult result = new TLRPC$BotInlineResult();
            result.id = String.valueOf(places.indexOf(place));
            result.title = place.title;
            result.description = place.address;
            res.results.add(result);
        }
        return res;
    }
}
