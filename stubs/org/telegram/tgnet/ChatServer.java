package org.telegram.tgnet;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Stand-in for the chat server: in-memory users and the rest of the state, answering each
 * request from that state and pushing updates to the app as the real connection would.
 */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, g5_2> users = new LinkedHashMap<>();
    /** Each account's own user id (0: no account). */
    public final long[] selfIds = new long[org.telegram.messenger.UserConfig.MAX_ACCOUNT_COUNT];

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
        Object stickerAnswer = answerStickers(account, request);
        if (stickerAnswer != null) {
            return stickerAnswer;
        }
        if (request instanceof TLRPC$TL_account_updateProfile) {
            g5_2 self = users.get(selfIds[account]);
            if (self == null) {
                return new TLRPC$TL_error(401, "AUTH_KEY_UNREGISTERED");
            }
            TLRPC$TL_account_updateProfile req = (TLRPC$TL_account_updateProfile) request;
            if (req.first_name == null || req.first_name.trim().isEmpty()) {
                return new TLRPC$TL_error(400, "FIRSTNAME_INVALID");
            }
            self.b = req.first_name.trim();
            if (req.last_name != null) {
                self.c = req.last_name;
            }
            g5_2 copy = new g5_2();
            copy.a = self.a;
            copy.b = self.b;
            copy.c = self.c;
            copy.d = self.d;
            copy.f = self.f;
            return copy;
        }
        if (request instanceof TLRPC$TL_messages_getDialogs) {
            int limit = ((TLRPC$TL_messages_getDialogs) request).limit;
            TLRPC$TL_messages_dialogs res = new TLRPC$TL_messages_dialogs();
            for (TLRPC$TL_dialog dialog : dialogs) {
                if (limit > 0 && res.dialogs.size() >= limit) {
                    break;
                }
                res.dialogs.add(dialog);
            }
            return res;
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

    // ---- Dialogs ----

    /** The account's dialogs, newest first. */
    public final ArrayList<TLRPC$TL_dialog> dialogs = new ArrayList<>();

    // ---- Sticker sets ----

    /** Every sticker set the server knows, by id. */
    public final LinkedHashMap<Long, TLRPC$TL_messages_stickerSet> stickerSets = new LinkedHashMap<>();
    /** The ids of the sets featured now, and of those featured before (newest first). */
    public final ArrayList<Long> featuredSetIds = new ArrayList<>();
    public final ArrayList<Long> oldFeaturedSetIds = new ArrayList<>();
    /** The ids of the sets each account has installed. */
    public final HashMap<Integer, LinkedHashSet<Long>> installedSetIds = new HashMap<>();

    /** Adds a set with the given number of stickers; its id is the next free one. */
    public synchronized TLRPC$TL_messages_stickerSet addStickerSet(String shortName, String title, int count) {
        TLRPC$TL_messages_stickerSet set = new TLRPC$TL_messages_stickerSet();
        set.a = new TLRPC$StickerSet();
        set.a.i = stickerSets.size() + 1;
        set.a.j = shortName.hashCode();
        set.a.l = shortName;
        set.a.title = title;
        for (int n = 0; n < count; n++) {
            TLRPC$Document document = new TLRPC$Document();
            document.id = set.a.i * 1000 + n;
            set.d.add(document);
        }
        stickerSets.put(set.a.i, set);
        return set;
    }

    private LinkedHashSet<Long> installed(int account) {
        return installedSetIds.computeIfAbsent(account, k -> new LinkedHashSet<>());
    }

    private TLRPC$TL_messages_stickerSet findStickerSet(TLRPC$InputStickerSet input) {
        if (input == null) {
            return null;
        }
        if (input instanceof TLRPC$TL_inputStickerSetID) {
            TLRPC$TL_messages_stickerSet set = stickerSets.get(input.a);
            return set != null && set.a.j == input.b ? set : null;
        }
        for (TLRPC$TL_messages_stickerSet set : stickerSets.values()) {
            if (set.a.l.equalsIgnoreCase(input.c)) {
                return set;
            }
        }
        return null;
    }

    /** A copy of the set's description as the account sees it. */
    private TLRPC$StickerSet describe(int account, TLRPC$StickerSet source) {
        TLRPC$StickerSet set = new TLRPC$StickerSet();
        set.i = source.i;
        set.j = source.j;
        set.l = source.l;
        set.title = source.title;
        set.installed = installed(account).contains(source.i);
        return set;
    }

    private TLRPC$StickerSetCovered cover(int account, TLRPC$TL_messages_stickerSet source) {
        TLRPC$StickerSetCovered covered = new TLRPC$TL_stickerSetCovered();
        covered.a = describe(account, source.a);
        covered.b.addAll(source.d);
        return covered;
    }

    private Object answerStickers(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_getStickerSet) {
            TLRPC$TL_messages_stickerSet source = findStickerSet(((TLRPC$TL_messages_getStickerSet) request).a);
            if (source == null) {
                return new TLRPC$TL_error(400, "STICKERSET_INVALID");
            }
            TLRPC$TL_messages_stickerSet res = new TLRPC$TL_messages_stickerSet();
            res.a = describe(account, source.a);
            res.d.addAll(source.d);
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getFeaturedStickers) {
            TLRPC$TL_messages_featuredStickers res = new TLRPC$TL_messages_featuredStickers();
            for (Long id : featuredSetIds) {
                res.e.add(cover(account, stickerSets.get(id)));
                if (!installed(account).contains(id)) {
                    res.unread.add(id);
                }
                res.hash = res.hash * 31 + id;
            }
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getOldFeaturedStickers) {
            TLRPC$TL_messages_getOldFeaturedStickers req = (TLRPC$TL_messages_getOldFeaturedStickers) request;
            TLRPC$TL_messages_featuredStickers res = new TLRPC$TL_messages_featuredStickers();
            for (int n = Math.max(req.a, 0); n < oldFeaturedSetIds.size() && res.e.size() < req.b; n++) {
                res.e.add(cover(account, stickerSets.get(oldFeaturedSetIds.get(n))));
            }
            return res;
        }
        if (request instanceof TLRPC$TL_messages_installStickerSet || request instanceof TLRPC$TL_messages_uninstallStickerSet) {
            boolean install = request instanceof TLRPC$TL_messages_installStickerSet;
            TLRPC$TL_messages_stickerSet set = findStickerSet(install ? ((TLRPC$TL_messages_installStickerSet) request).stickerset : ((TLRPC$TL_messages_uninstallStickerSet) request).stickerset);
            if (set == null) {
                return new TLRPC$TL_error(400, "STICKERSET_INVALID");
            }
            if (install) {
                installed(account).add(set.a.i);
            } else if (!installed(account).remove(set.a.i)) {
                return new TLRPC$TL_error(400, "STICKERSET_NOT_INSTALLED");
            }
            return new TLRPC$TL_boolTrue();
        }
        return null;
    }
}
