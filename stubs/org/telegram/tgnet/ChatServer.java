package org.telegram.tgnet;

import org.telegram.messenger.UserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Stand-in for the chat server: in-memory users and the rest of the state, answering each
 * request from that state and pushing updates to the app as the real connection would.
 */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, g5_2> users = new LinkedHashMap<>();
    /** Each account's own user id (0: no account) and its contacts. */
    public final long[] selfIds = new long[UserConfig.MAX_ACCOUNT_COUNT];
    public final HashMap<Long, LinkedHashSet<Long>> contacts = new HashMap<>();
    /** Channels, their members' user ids, their messages (oldest first) and each reader's read-up-to id. */
    public final LinkedHashMap<Long, v0_2> chats = new LinkedHashMap<>();
    public final HashMap<Long, LinkedHashSet<Long>> members = new HashMap<>();
    public final HashMap<Long, ArrayList<TLRPC$TL_message>> messages = new HashMap<>();
    public final HashMap<String, Integer> readMaxIds = new HashMap<>();

    public static ChatServer getInstance() {
        return instance;
    }

    private ChatServer() {
        // the state the server starts with: the first account's user, two contacts, a public channel
        addUser(1, "Sam", "Rivera", "sam", "15550101");
        addUser(2, "Dana", "Ortiz", "dana", "15550102");
        addUser(3, "Lee", "Park", null, "15550103");
        addUser(4, "Ari", "Moss", "ari", "15550104");
        selfIds[0] = 1;
        contacts.put(1L, new LinkedHashSet<>(java.util.Arrays.asList(2L, 3L)));
        v0_2 channel = new v0_2();
        channel.a = 100;
        channel.b = "Telvirix News";
        channel.d = "telvirix";
        chats.put(channel.a, channel);
        members.put(channel.a, new LinkedHashSet<>(java.util.Arrays.asList(2L, 4L)));
        for (String text : new String[]{"Welcome", "Version 2 is out", "Tips for the settings search"}) {
            addMessage(channel.a, text);
        }
    }

    public synchronized g5_2 addUser(long id, String firstName, String lastName, String username, String phone) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = firstName;
        user.c = lastName;
        user.d = username;
        user.f = phone;
        users.put(id, user);
        return user;
    }

    public synchronized TLRPC$TL_message addMessage(long channelId, String text) {
        ArrayList<TLRPC$TL_message> list = messages.computeIfAbsent(channelId, k -> new ArrayList<>());
        TLRPC$TL_message message = new TLRPC$TL_message();
        message.id = list.size() + 1;
        message.peerId = channelId;
        message.message = text;
        message.date = (int) (System.currentTimeMillis() / 1000);
        list.add(message);
        return message;
    }

    /** The response to the request (a TLObject), or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        long self = selfIds[account];
        if (self == 0) {
            return new TLRPC$TL_error(401, "AUTH_KEY_UNREGISTERED");
        }
        if (request instanceof TLRPC$TL_users_getUsers) {
            TLRPC$Vector vector = new TLRPC$Vector();
            for (long id : ((TLRPC$TL_users_getUsers) request).id) {
                g5_2 user = users.get(id == 0 ? self : id);
                if (user != null) {
                    vector.objects.add(copyUser(user));
                }
            }
            return vector;
        }
        if (request instanceof TLRPC$TL_contacts_getContacts) {
            TLRPC$TL_contacts_contacts result = new TLRPC$TL_contacts_contacts();
            for (long id : contacts.getOrDefault(self, new LinkedHashSet<>())) {
                result.users.add(copyUser(users.get(id)));
            }
            return result;
        }
        if (request instanceof TLRPC$TL_contacts_resolveUsername) {
            String username = ((TLRPC$TL_contacts_resolveUsername) request).username;
            TLRPC$TL_contacts_resolvedPeer result = new TLRPC$TL_contacts_resolvedPeer();
            for (v0_2 chat : chats.values()) {
                if (chat.d != null && chat.d.equalsIgnoreCase(username)) {
                    result.chats.add(copyChat(chat, self));
                }
            }
            for (g5_2 user : users.values()) {
                if (user.d != null && user.d.equalsIgnoreCase(username)) {
                    result.users.add(copyUser(user));
                }
            }
            return result.chats.isEmpty() && result.users.isEmpty() ? new TLRPC$TL_error(400, "USERNAME_NOT_OCCUPIED") : result;
        }
        if (request instanceof e5_2) {
            v0_2 chat = chats.get(((e5_2) request).a);
            if (chat == null) {
                return new TLRPC$TL_error(400, "CHANNEL_INVALID");
            }
            TLRPC$TL_messages_chatFull result = new TLRPC$TL_messages_chatFull();
            result.chat = copyChat(chat, self);
            result.about = chat.b;
            return result;
        }
        if (request instanceof TLRPC$TL_channels_joinChannel) {
            long channelId = ((TLRPC$TL_channels_joinChannel) request).channelId;
            if (!chats.containsKey(channelId)) {
                return new TLRPC$TL_error(400, "CHANNEL_INVALID");
            }
            if (!members.computeIfAbsent(channelId, k -> new LinkedHashSet<>()).add(self)) {
                return new TLRPC$TL_error(400, "USER_ALREADY_PARTICIPANT");
            }
            TLRPC$TL_updates result = new TLRPC$TL_updates();
            result.chats.add(copyChat(chats.get(channelId), self));
            return result;
        }
        if (request instanceof p2_2) {
            p2_2 req = (p2_2) request;
            if (!chats.containsKey(req.a)) {
                return new TLRPC$TL_error(400, "CHANNEL_INVALID");
            }
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            ArrayList<TLRPC$TL_message> list = messages.getOrDefault(req.a, new ArrayList<>());
            for (int i = list.size() - 1; i >= 0 && result.messages.size() < req.b; i--) {
                result.messages.add(copyMessage(list.get(i)));
            }
            return result;
        }
        if (request instanceof TLRPC$TL_messages_getMessagesViews) {
            TLRPC$TL_messages_getMessagesViews req = (TLRPC$TL_messages_getMessagesViews) request;
            ArrayList<TLRPC$TL_message> list = messages.getOrDefault(req.peerId, new ArrayList<>());
            TLRPC$TL_messages_messageViews result = new TLRPC$TL_messages_messageViews();
            for (int id : req.id) {
                if (id < 1 || id > list.size()) {
                    return new TLRPC$TL_error(400, "MESSAGE_ID_INVALID");
                }
                if (req.increment) {
                    list.get(id - 1).views++;
                }
                result.views.add(list.get(id - 1).views);
            }
            return result;
        }
        if (request instanceof TLRPC$TL_channels_readHistory) {
            TLRPC$TL_channels_readHistory req = (TLRPC$TL_channels_readHistory) request;
            if (!members.getOrDefault(req.channelId, new LinkedHashSet<>()).contains(self)) {
                return new TLRPC$TL_error(400, "CHANNEL_PRIVATE");
            }
            readMaxIds.merge(req.channelId + ":" + self, req.maxId, Math::max);
            return new TLRPC$TL_boolTrue();
        }
        if (request instanceof TLRPC$TL_channels_getParticipants) {
            TLRPC$TL_channels_getParticipants req = (TLRPC$TL_channels_getParticipants) request;
            ArrayList<Long> ids = new ArrayList<>(members.getOrDefault(req.channelId, new LinkedHashSet<>()));
            TLRPC$TL_channels_channelParticipants result = new TLRPC$TL_channels_channelParticipants();
            result.count = ids.size();
            for (int i = req.offset; i < ids.size() && i < req.offset + req.limit; i++) {
                result.users.add(copyUser(users.get(ids.get(i))));
            }
            return result;
        }
        return new TLRPC$TL_error(400, "METHOD_INVALID");
    }

    /** A user changes their name or username: every account that has them as a contact is told. */
    public synchronized void changeUserName(long userId, String firstName, String lastName, String username) {
        g5_2 user = users.get(userId);
        user.b = firstName;
        user.c = lastName;
        user.d = username;
        TLRPC$TL_updateUserName update = new TLRPC$TL_updateUserName();
        update.a = userId;
        update.b = firstName;
        update.c = lastName;
        update.d = username;
        pushToContactsOf(userId, update);
    }

    /** A user changes their phone number. */
    public synchronized void changeUserPhone(long userId, String phone) {
        users.get(userId).f = phone;
        TLRPC$TL_updateUserPhone update = new TLRPC$TL_updateUserPhone();
        update.a = userId;
        update.b = phone;
        pushToContactsOf(userId, update);
    }

    /** A user sets a new profile photo, stored at the given file locations. */
    public synchronized void changeUserPhoto(long userId, v1_2 small, v1_2 big) {
        TLRPC$UserProfilePhoto photo = new TLRPC$UserProfilePhoto();
        photo.d = small;
        photo.e = big;
        users.get(userId).photo = photo;
        TLRPC$TL_updateUserPhoto update = new TLRPC$TL_updateUserPhoto();
        update.a = userId;
        update.b = (int) (System.currentTimeMillis() / 1000);
        update.c = photo;
        pushToContactsOf(userId, update);
    }

    private void pushToContactsOf(long userId, TLObject update) {
        for (int account = 0; account < selfIds.length; account++) {
            if (selfIds[account] != 0 && contacts.getOrDefault(selfIds[account], new LinkedHashSet<>()).contains(userId)) {
                pushUpdate(account, update);
            }
        }
    }

    /** Pushes an update to the account, as the server does when its state changes. */
    public void pushUpdate(int account, TLObject update) {
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }

    private static g5_2 copyUser(g5_2 user) {
        g5_2 copy = new g5_2();
        copy.a = user.a;
        copy.b = user.b;
        copy.c = user.c;
        copy.d = user.d;
        copy.f = user.f;
        copy.photo = user.photo;
        return copy;
    }

    /** The channel as the given user sees it: whether they left it, and its member count. */
    private v0_2 copyChat(v0_2 chat, long userId) {
        v0_2 copy = new v0_2();
        copy.a = chat.a;
        copy.b = chat.b;
        copy.d = chat.d;
        LinkedHashSet<Long> ids = members.getOrDefault(chat.a, new LinkedHashSet<>());
        copy.left = !ids.contains(userId);
        copy.participantsCount = ids.size();
        return copy;
    }

    private static TLRPC$TL_message copyMessage(TLRPC$TL_message message) {
        TLRPC$TL_message copy = new TLRPC$TL_message();
        copy.id = message.id;
        copy.peerId = message.peerId;
        copy.message = message.message;
        copy.date = message.date;
        copy.views = message.views;
        return copy;
    }
}
