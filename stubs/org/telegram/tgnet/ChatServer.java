package org.telegram.tgnet;

import android.location.Location;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Stand-in for the chat server: in-memory users and the rest of the state, answering each
 * request from that state and pushing updates to the app as the real connection would.
 */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, g5_2> users = new LinkedHashMap<>();

    public static ChatServer getInstance() {
        return instance;
    }

    /** The response to the request (a TLObject), or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        Object chatAnswer = answerChat(account, request);
        if (chatAnswer != null) {
            return chatAnswer;
        }
        Object searchAnswer = answerSearch(request);
        if (searchAnswer != null) {
            return searchAnswer;
        }
        return new TLRPC$TL_error(400, "METHOD_INVALID");
    }

    /** Pushes an update to the account, as the server does when its state changes. */
    public void pushUpdate(int account, TLObject update) {
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }

    // ---- Chats and their messages ----

    public final LinkedHashMap<Long, TLChat> chats = new LinkedHashMap<>();
    /** The messages of each dialog (a user id, or minus a chat id), oldest first. */
    public final HashMap<Long, ArrayList<TLMessage>> messages = new HashMap<>();
    /** The sites each account has logged in to through a url button. */
    private final HashMap<Integer, HashSet<String>> authorizedDomains = new HashMap<>();
    private int lastMessageId;

    public synchronized void addChat(TLChat chat) {
        chats.put(chat.id, chat);
    }

    /**
     * Stores a new message at the end of its dialog and gives it the next id. A post of a channel
     * with a discussion group is copied into that group as the first message of its thread.
     */
    public synchronized TLMessage addMessage(TLMessage message) {
        message.id = ++lastMessageId;
        messages.computeIfAbsent(message.dialog_id, k -> new ArrayList<>()).add(message);
        TLChat chat = message.dialog_id < 0 ? chats.get(-message.dialog_id) : null;
        if (chat != null && chat.broadcast && chat.linked_chat_id != 0 && !message.service) {
            message.replies = 0;
            TLMessage copy = copyOf(message, -chat.linked_chat_id);
            copy.fwd_from_id = message.dialog_id;
            copy.fwd_from_msg_id = message.id;
            addMessage(copy);
        }
        return message;
    }

    private static TLMessage copyOf(TLMessage source, long dialogId) {
        TLMessage copy = new TLMessage();
        copy.dialog_id = dialogId;
        copy.from_id = source.from_id;
        copy.message = source.message;
        copy.media = source.media;
        copy.d = source.d;
        return copy;
    }

    private TLMessage findMessage(long dialogId, int id) {
        ArrayList<TLMessage> list = messages.get(dialogId);
        if (list != null) {
            for (TLMessage m : list) {
                if (m.id == id) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Adds the users and chats that the messages name. */
    private void addPeers(TLRPC$TL_messages_messages result) {
        HashSet<Long> seen = new HashSet<>();
        for (TLMessage m : result.messages) {
            for (long peer : new long[]{m.dialog_id, m.from_id}) {
                if (!seen.add(peer)) {
                    continue;
                }
                if (peer > 0 && users.containsKey(peer)) {
                    result.users.add(users.get(peer));
                } else if (peer < 0 && chats.containsKey(-peer)) {
                    result.chats.add(chats.get(-peer));
                }
            }
        }
    }

    /** The user logged in on the account's connection. */
    private static long loggedInUser(int account) {
        return org.telegram.messenger.UserConfig.getInstance(account).getClientUserId();
    }

    private Object answerChat(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_getHistory) {
            TLRPC$TL_messages_getHistory req = (TLRPC$TL_messages_getHistory) request;
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            ArrayList<TLMessage> list = messages.getOrDefault(req.peer, new ArrayList<>());
            for (int i = list.size() - 1; i >= 0 && result.messages.size() < req.limit; i--) {
                if (req.offset_id == 0 || list.get(i).id < req.offset_id) {
                    result.messages.add(list.get(i));
                }
            }
            addPeers(result);
            return result;
        }
        if (request instanceof TLRPC$TL_messages_getDiscussionMessage) {
            TLRPC$TL_messages_getDiscussionMessage req = (TLRPC$TL_messages_getDiscussionMessage) request;
            TLChat channel = chats.get(-req.peer);
            TLChat group = channel != null ? chats.get(channel.linked_chat_id) : null;
            if (group == null || findMessage(req.peer, req.msg_id) == null) {
                return new TLRPC$TL_error(400, "MSG_ID_INVALID");
            }
            TLRPC$TL_messages_discussionMessage result = new TLRPC$TL_messages_discussionMessage();
            for (TLMessage m : messages.getOrDefault(-group.id, new ArrayList<>())) {
                if (m.fwd_from_id == req.peer && m.fwd_from_msg_id == req.msg_id) {
                    result.messages.add(m);
                }
                result.max_id = m.id;
            }
            result.chats.add(group);
            return result;
        }
        if (request instanceof TLRPC$TL_messages_requestUrlAuth) {
            TLRPC$TL_messages_requestUrlAuth req = (TLRPC$TL_messages_requestUrlAuth) request;
            TLMessage message = findMessage(req.peer, req.msg_id);
            TLRPC$TL_keyboardButtonUrlAuth button = null;
            if (message != null && message.q instanceof TLRPC$TL_replyInlineMarkup) {
                for (TLRPC$TL_keyboardButtonUrlAuth b : ((TLRPC$TL_replyInlineMarkup) message.q).buttons) {
                    if (b.button_id == req.button_id) {
                        button = b;
                    }
                }
            }
            if (button == null) {
                return new TLRPC$TL_error(400, "BUTTON_ID_INVALID");
            }
            String domain = URI.create(button.url).getHost();
            if (authorizedDomains.getOrDefault(account, new HashSet<>()).contains(domain)) {
                TLRPC$TL_urlAuthResultAccepted accepted = new TLRPC$TL_urlAuthResultAccepted();
                accepted.url = button.url;
                return accepted;
            }
            if (users.containsKey(button.bot_id)) {
                TLRPC$TL_urlAuthResultRequest ask = new TLRPC$TL_urlAuthResultRequest();
                ask.bot = users.get(button.bot_id);
                ask.domain = domain;
                return ask;
            }
            return new TLRPC$TL_urlAuthResultDefault();
        }
        if (request instanceof TLRPC$TL_messages_acceptUrlAuth) {
            TLRPC$TL_messages_acceptUrlAuth req = (TLRPC$TL_messages_acceptUrlAuth) request;
            authorizedDomains.computeIfAbsent(account, k -> new HashSet<>()).add(URI.create(req.url).getHost());
            TLRPC$TL_urlAuthResultAccepted accepted = new TLRPC$TL_urlAuthResultAccepted();
            accepted.url = req.url;
            return accepted;
        }
        if (request instanceof TLRPC$TL_messages_getMessageReactionsList) {
            TLRPC$TL_messages_getMessageReactionsList req = (TLRPC$TL_messages_getMessageReactionsList) request;
            TLMessage message = findMessage(req.peer, req.id);
            if (message == null) {
                return new TLRPC$TL_error(400, "MSG_ID_INVALID");
            }
            TLRPC$TL_messages_messageReactionsList result = new TLRPC$TL_messages_messageReactionsList();
            for (TLReactionItem item : message.reactions) {
                if (req.reaction == null || req.reaction.equals(item.reaction)) {
                    for (Long id : item.user_ids) {
                        if (users.containsKey(id)) {
                            result.users.add(users.get(id));
                        }
                    }
                }
            }
            result.count = result.users.size();
            return result;
        }
        if (request instanceof TLRPC$TL_messages_forwardMessages) {
            TLRPC$TL_messages_forwardMessages req = (TLRPC$TL_messages_forwardMessages) request;
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            for (Integer id : req.id) {
                TLMessage source = findMessage(req.from_peer, id);
                if (source == null) {
                    return new TLRPC$TL_error(400, "MESSAGE_ID_INVALID");
                }
                TLMessage copy = copyOf(source, req.to_peer);
                copy.out = true;
                copy.from_id = loggedInUser(account);
                copy.fwd_from_id = source.dialog_id;
                copy.fwd_from_msg_id = source.id;
                result.messages.add(addMessage(copy));
            }
            addPeers(result);
            return result;
        }
        if (request instanceof TLRPC$TL_messages_sendMessage) {
            TLRPC$TL_messages_sendMessage req = (TLRPC$TL_messages_sendMessage) request;
            TLMessage message = new TLMessage();
            message.dialog_id = req.peer;
            message.out = true;
            message.from_id = loggedInUser(account);
            message.message = req.message;
            message.d = (int) (System.currentTimeMillis() / 1000);
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            result.messages.add(addMessage(message));
            addPeers(result);
            return result;
        }
        if (request instanceof TLRPC$TL_messages_deleteMessages) {
            TLRPC$TL_messages_deleteMessages req = (TLRPC$TL_messages_deleteMessages) request;
            TLRPC$TL_messages_affectedMessages result = new TLRPC$TL_messages_affectedMessages();
            ArrayList<TLMessage> list = messages.get(req.peer);
            if (list != null) {
                int before = list.size();
                list.removeIf(m -> req.id.contains(m.id));
                result.pts_count = before - list.size();
            }
            return result;
        }
        if (request instanceof TLRPC$TL_messages_getDialogs) {
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            for (ArrayList<TLMessage> list : messages.values()) {
                if (!list.isEmpty()) {
                    result.messages.add(list.get(list.size() - 1));
                }
            }
            addPeers(result);
            return result;
        }
        if (request instanceof TLRPC$TL_contacts_resolveUsername) {
            String name = ((TLRPC$TL_contacts_resolveUsername) request).username;
            TLRPC$TL_contacts_resolvedPeer result = new TLRPC$TL_contacts_resolvedPeer();
            for (g5_2 user : users.values()) {
                if (name.equalsIgnoreCase(user.d)) {
                    result.peer = user.a;
                    result.users.add(user);
                    return result;
                }
            }
            for (TLChat chat : chats.values()) {
                if (name.equalsIgnoreCase(chat.username)) {
                    result.peer = -chat.id;
                    result.chats.add(chat);
                    return result;
                }
            }
            return new TLRPC$TL_error(400, "USERNAME_NOT_OCCUPIED");
        }
        return null;
    }

    // ---- Message and place search ----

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

    private Object answerSearch(TLObject request) {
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
        return null;
    }

    /** The messages of the chat (all chats for 0) whose text holds the query, newest first. */
    private Object searchMessages(long peer, String q, int limit) {
        if (q == null || q.trim().isEmpty()) {
            return new TLRPC$TL_error(400, "SEARCH_QUERY_EMPTY");
        }
        if (peer != 0 && !messages.containsKey(peer) && !chats.containsKey(-peer)) {
            return new TLRPC$TL_error(400, "PEER_ID_INVALID");
        }
        String query = q.trim().toLowerCase(Locale.ROOT);
        ArrayList<TLMessage> found = new ArrayList<>();
        for (ArrayList<TLMessage> dialog : messages.values()) {
            for (TLMessage message : dialog) {
                if ((peer == 0 || message.dialog_id == peer) && message.message != null && message.message.toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(message);
                }
            }
        }
        found.sort((a, b) -> Integer.compare(b.id, a.id));
        TLRPC$messages_Messages res = new TLRPC$messages_Messages();
        res.count = found.size();
        res.messages.addAll(limit > 0 && found.size() > limit ? found.subList(0, limit) : found);
        return res;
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
