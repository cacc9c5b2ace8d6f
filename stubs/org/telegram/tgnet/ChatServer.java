/*
 * Keeps all chat state in memory, answers requests under the instance's lock and pushes updates to
 * one account at a time on the network queue. Unlike the real server, the far side of each private
 * and group call is played here by the peer and admin methods. Link previews, payments and stream
 * parts are answered from stored data, with nothing fetched or charged.
 */
package org.telegram.tgnet;

import android.location.Location;

import org.telegram.messenger.UserConfig;
import org.telegram.messenger.voip.VoIPService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Stand-in for the chat server: in-memory state that answers each request and pushes updates as the connection would. */
public class ChatServer {

    private static final ChatServer instance = new ChatServer();

    public final LinkedHashMap<Long, TLUser> users = new LinkedHashMap<>();
    /** Each account's own user id (0: none). */
    public final long[] selfIds = new long[UserConfig.MAX_ACCOUNT_COUNT];
    public final HashMap<Long, LinkedHashSet<Long>> contacts = new HashMap<>();
    public final HashMap<Long, LinkedHashSet<Long>> members = new HashMap<>();
    /** By "channel:reader". */
    public final HashMap<String, Integer> readMaxIds = new HashMap<>();
    public final LinkedHashMap<Long, String> abouts = new LinkedHashMap<>();
    public final ArrayList<TLRPC$TL_messages_botApp> botApps = new ArrayList<>();
    public final LinkedHashMap<String, TLRPC$TL_webPage> articles = new LinkedHashMap<>();
    /** Payment forms, and the credentials of those paid, by slug. */
    public final LinkedHashMap<String, TLRPC$TL_payments_paymentForm> invoices = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> payments = new LinkedHashMap<>();
    public final ArrayList<TLRPC$TL_authorization> sessions = new ArrayList<>();

    /** The Diffie-Hellman group of private calls: the Mersenne prime 2^2203 - 1, generator 3. */
    private static final BigInteger CALL_DH_PRIME = BigInteger.ONE.shiftLeft(2203).subtract(BigInteger.ONE);
    private final SecureRandom random = new SecureRandom();

    /** Private calls by id; the other side of each is played by this stand-in as the peer's own device. */
    public final LinkedHashMap<Long, TLRPC$TL_phoneCall> phoneCalls = new LinkedHashMap<>();
    private final HashMap<Long, BigInteger> peerSecrets = new HashMap<>();
    /** The call requests each private call received, in order, and the signaling bytes sent in it. */
    public final HashMap<Long, ArrayList<TLObject>> callRequests = new HashMap<>();
    public final HashMap<Long, ArrayList<byte[]>> callSignaling = new HashMap<>();
    /** Group calls by id, with their participants by peer id. */
    public final LinkedHashMap<Long, TLGroupCall> groupCalls = new LinkedHashMap<>();
    public final HashMap<Long, LinkedHashMap<Long, TLRPC$TL_groupCallParticipant>> groupCallParticipants = new HashMap<>();
    private long lastCallId = 1000;

    public final LinkedHashMap<Long, TLChat> chats = new LinkedHashMap<>();
    /** By dialog (a user id, or minus a chat id), oldest first. */
    public final HashMap<Long, ArrayList<TLMessage>> messages = new HashMap<>();
    /** The reaction reports taken, in order. */
    public final ArrayList<TLRPC$TL_messages_reportReaction> reactionReports = new ArrayList<>();
    private final HashMap<Integer, HashSet<String>> authorizedDomains = new HashMap<>();
    private int lastMessageId;

    public final HashMap<Long, Long> typing = new HashMap<>();
    /** Title and description by url. */
    public final HashMap<String, String[]> webPages = new HashMap<>();
    public final HashMap<Long, Long> defaultSendAs = new HashMap<>();
    private static final Pattern LINK = Pattern.compile("(https?://)?([a-z0-9-]+\\.)+[a-z]{2,}(/\\S*)?", Pattern.CASE_INSENSITIVE);

    /** The places bot's places, and how far it looks, in metres. */
    public final ArrayList<Place> places = new ArrayList<>();
    private static final float PLACES_RADIUS = 5000;

    /** Newest first. */
    public final ArrayList<TLRPC$TL_dialog> dialogs = new ArrayList<>();

    public final LinkedHashMap<Long, TLRPC$TL_messages_stickerSet> stickerSets = new LinkedHashMap<>();
    /** Set ids featured now, and before (newest first). */
    public final ArrayList<Long> featuredSetIds = new ArrayList<>();
    public final ArrayList<Long> oldFeaturedSetIds = new ArrayList<>();
    public final HashMap<Integer, LinkedHashSet<Long>> installedSetIds = new HashMap<>();

    public record Place(String title, String address, double lat, double lon) {
    }

    private ChatServer() {
        reset();
    }

    /** Back to the starting state: the first account's user, two contacts, a public channel. */
    public synchronized void reset() {
        users.clear();
        chats.clear();
        messages.clear();
        addUser(1, "Sam", "Rivera", "sam", "15550101");
        addUser(2, "Dana", "Ortiz", "dana", "15550102");
        addUser(3, "Lee", "Park", null, "15550103");
        addUser(4, "Ari", "Moss", "ari", "15550104");
        selfIds[0] = 1;
        contacts.put(1L, new LinkedHashSet<>(Arrays.asList(2L, 3L)));
        TLChat channel = new TLChat();
        channel.id = 100;
        channel.title = "Telvirix News";
        channel.username = "telvirix";
        channel.broadcast = true;
        chats.put(channel.id, channel);
        members.put(channel.id, new LinkedHashSet<>(Arrays.asList(2L, 4L)));
        for (String text : new String[]{"Welcome", "Version 2 is out", "Tips for the settings search"}) {
            TLMessage message = new TLMessage();
            message.dialog_id = -channel.id;
            message.message = text;
            message.date = now();
            addMessage(message);
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static ChatServer getInstance() {
        return instance;
    }

    private void addUser(long id, String firstName, String lastName, String username, String phone) {
        TLUser user = new TLUser();
        user.id = id;
        user.first_name = firstName;
        user.last_name = lastName;
        user.username = username;
        user.phone = phone;
        users.put(id, user);
    }

    /** The answer of a request that only succeeds. */
    private static final TLRPC$TL_boolTrue OK = new TLRPC$TL_boolTrue();

    private static TLRPC$TL_error error(String text) {
        return new TLRPC$TL_error(400, text);
    }

    /** A TLObject, or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        if (selfIds[account] == 0) {
            return new TLRPC$TL_error(401, "AUTH_KEY_UNREGISTERED");
        }
        // each part answers the requests it knows and hands the others on
        Object answer = answerAccount(account, request);
        return answer != null ? answer : error("METHOD_INVALID");
    }

    // ---- Calls ----

    private Object answerCall(int account, TLObject request) {
        long selfId = loggedInUser(account);
        if (request instanceof TLRPC$TL_messages_getDhConfig) {
            TLRPC$TL_messages_dhConfig config = new TLRPC$TL_messages_dhConfig();
            config.g = 3;
            // The server's config gives a 2048-bit safe prime together with random bytes and a
            // version. Here only g and the 2203-bit p are set.
            config.p = CALL_DH_PRIME.toByteArray();
            return config;
        }
        if (request instanceof TLRPC$TL_phone_requestCall req) {
            if (!users.containsKey(req.user_id)) {
                return error("USER_ID_INVALID");
            }
            TLRPC$TL_phoneCall call = newCall(selfId, req.user_id, TLRPC$TL_phoneCall.STATE_WAITING, req.video);
            call.g_a_hash = req.g_a_hash;
            logCallRequest(call.id, request);
            return copy(call);
        }
        if (request instanceof TLRPC$TL_phone_sendSignalingData req) {
            callSignaling.computeIfAbsent(req.id, k -> new ArrayList<>()).add(req.data);
            return OK;
        }
        if (request instanceof TLRPC$TL_phone_saveCallDebug req) {
            logCallRequest(req.id, request);
            return OK;
        }
        if (request instanceof TLRPC$TL_phone_confirmCall || request instanceof TLRPC$TL_phone_receivedCall
                || request instanceof TLRPC$TL_phone_acceptCall || request instanceof TLRPC$TL_phone_discardCall) {
            return answerPrivateCall(account, request);
        }
        return answerGroupCall(account, selfId, request);
    }

    private Object answerPrivateCall(int account, TLObject request) {
        long id = idOf(request, "id");
        TLRPC$TL_phoneCall call = phoneCalls.get(id);
        if (call == null || call.state == TLRPC$TL_phoneCall.STATE_DISCARDED && !(request instanceof TLRPC$TL_phone_discardCall)) {
            return error("CALL_ALREADY_DECLINED");
        }
        logCallRequest(id, request);
        if (request instanceof TLRPC$TL_phone_confirmCall req) {
            // the callee's device checks that g_a matches the hash it got first, and the key's fingerprint
            if (call.state != TLRPC$TL_phoneCall.STATE_ACCEPTED || !MessageDigest.isEqual(VoIPService.sha256(req.g_a), call.g_a_hash)
                    || VoIPService.fingerprint(new BigInteger(1, req.g_a).modPow(peerSecrets.get(id), CALL_DH_PRIME)) != req.key_fingerprint) {
                return error("CALL_PROTOCOL_FLAGS_INVALID");
            }
            call.state = TLRPC$TL_phoneCall.STATE_ACTIVE;
            call.g_a_or_b = req.g_a;
            call.key_fingerprint = req.key_fingerprint;
            return copy(call);
        }
        if (request instanceof TLRPC$TL_phone_acceptCall req) {
            if (call.state != TLRPC$TL_phoneCall.STATE_REQUESTED) {
                return error("CALL_ALREADY_ACCEPTED");
            }
            call.state = TLRPC$TL_phoneCall.STATE_WAITING;
            call.g_a_or_b = req.g_b;
            TLRPC$TL_phoneCall answer = copy(call);
            // the caller's device confirms at once with its g_a and the fingerprint of the key it got
            BigInteger a = peerSecrets.get(id);
            call.state = TLRPC$TL_phoneCall.STATE_ACTIVE;
            call.key_fingerprint = VoIPService.fingerprint(new BigInteger(1, req.g_b).modPow(a, CALL_DH_PRIME));
            call.g_a_or_b = gPow(a);
            pushUpdate(account, copy(call));
            return answer;
        }
        if (request instanceof TLRPC$TL_phone_discardCall req) {
            call.state = TLRPC$TL_phoneCall.STATE_DISCARDED;
            call.reason = req.reason;
        }
        return OK;
    }

    private Object answerGroupCall(int account, long selfId, TLObject request) {
        if (request instanceof TLRPC$TL_phone_getGroupCall req) {
            for (TLGroupCall call : groupCalls.values()) {
                if (call.chat_id == req.chat_id && !call.discarded) {
                    return copy(call);
                }
            }
            return error("GROUPCALL_INVALID");
        }
        long callId = idOf(request, "call_id");
        if (callId == 0) {
            return null;
        }
        TLGroupCall call = groupCalls.get(callId);
        if (call == null || call.discarded) {
            return error("GROUPCALL_INVALID");
        }
        LinkedHashMap<Long, TLRPC$TL_groupCallParticipant> participants = groupCallParticipants.get(callId);
        TLRPC$TL_groupCallParticipant self = participants.get(selfId);
        if (request instanceof TLRPC$TL_phone_joinGroupCall req) {
            String sources = participants.values().stream().filter(p -> p.peer_id != selfId)
                    .map(p -> String.valueOf(p.source)).collect(Collectors.joining(","));
            self = newParticipant(selfId, req.source, req.muted);
            putParticipant(account, call, self);
            TLRPC$TL_phone_groupCallJoined answer = new TLRPC$TL_phone_groupCallJoined();
            // The server's answer carries a full transport description with candidates and
            // fingerprints. This one has only the call id as its transport, the stream flag and
            // the other participants' sources, as in
            // {"transport":"1001","stream":false,"sources":[5,7]}.
            answer.params = "{\"transport\":\"" + call.id + "\",\"stream\":" + call.rtmp_stream + ",\"sources\":[" + sources + "]}";
            return answer;
        }
        if (request instanceof TLRPC$TL_phone_getGroupParticipants req) {
            TLRPC$TL_phone_groupParticipants answer = new TLRPC$TL_phone_groupParticipants();
            for (TLRPC$TL_groupCallParticipant p : participants.values()) {
                if (req.sources.isEmpty() || req.sources.contains(p.source)) {
                    answer.participants.add(copyParticipant(p, account));
                }
            }
            return answer;
        }
        if (request instanceof TLRPC$TL_upload_getStreamPart req) {
            if (req.time_ms > System.currentTimeMillis()) {
                return error("TIME_TOO_BIG");
            }
            TLRPC$TL_upload_file part = new TLRPC$TL_upload_file();
            // The part is a short UTF-8 text naming the call id, time and duration, not media
            // data.
            part.bytes = ("part " + call.id + " " + req.time_ms + " " + req.duration).getBytes(StandardCharsets.UTF_8);
            return part;
        }
        if (request instanceof TLRPC$TL_phone_discardGroupCall) {
            call.discarded = true;
            call.version++;
            pushGroupCall(account, call);
            return OK;
        }
        if (self == null) {
            return error("GROUPCALL_JOIN_MISSING");
        }
        if (request instanceof TLRPC$TL_phone_checkGroupCall req) {
            TLRPC$TL_vector_int answer = new TLRPC$TL_vector_int();
            if (req.sources.contains(self.source)) {
                answer.objects.add(self.source);
            }
            return answer;
        }
        if (request instanceof TLRPC$TL_phone_editGroupCallParticipant req) {
            if (!req.muted && !self.can_self_unmute) {
                return new TLRPC$TL_error(403, "GROUPCALL_FORBIDDEN");
            }
            self.muted = req.muted;
        } else {
            // Any request naming a call_id that is not handled above removes the account's own
            // participant, not only a leave.
            self.left = true;
        }
        // Edits and leaves answer OK and deliver the change as separate updates. The server
        // answers these requests, and a discard, with an Updates object.
        putParticipant(account, call, self);
        return OK;
    }

    private TLRPC$TL_phoneCall newCall(long adminId, long participantId, int state, boolean video) {
        TLRPC$TL_phoneCall call = new TLRPC$TL_phoneCall();
        // Private and group calls share this one counter, starting after 1000. The server gives
        // random 64-bit ids instead.
        call.id = ++lastCallId;
        call.admin_id = adminId;
        call.participant_id = participantId;
        call.state = state;
        call.video = video;
        phoneCalls.put(call.id, call);
        return call;
    }

    private static TLRPC$TL_groupCallParticipant newParticipant(long peerId, int source, boolean muted) {
        TLRPC$TL_groupCallParticipant p = new TLRPC$TL_groupCallParticipant();
        p.peer_id = peerId;
        p.source = source;
        p.muted = muted;
        p.can_self_unmute = true;
        p.volume = 10000;
        return p;
    }

    /** g to the power of the secret, as a call's device sends it. */
    private static byte[] gPow(BigInteger secret) {
        return BigInteger.valueOf(3).modPow(secret, CALL_DH_PRIME).toByteArray();
    }

    /** A user calls the account: the caller's device makes its secret and sends the hash of g_a. */
    public synchronized TLRPC$TL_phoneCall peerRequestCall(int account, long fromUserId, boolean video) {
        TLRPC$TL_phoneCall call = newCall(fromUserId, loggedInUser(account), TLRPC$TL_phoneCall.STATE_REQUESTED, video);
        BigInteger a = new BigInteger(2040, random);
        peerSecrets.put(call.id, a);
        call.g_a_hash = VoIPService.sha256(gPow(a));
        pushUpdate(account, copy(call));
        return call;
    }

    /** The called user accepts the account's call: the callee's device makes its secret and sends g_b. */
    public synchronized void peerAcceptCall(int account, long callId) {
        TLRPC$TL_phoneCall call = phoneCalls.get(callId);
        if (call != null && call.state == TLRPC$TL_phoneCall.STATE_WAITING) {
            BigInteger b = new BigInteger(2040, random);
            peerSecrets.put(call.id, b);
            call.state = TLRPC$TL_phoneCall.STATE_ACCEPTED;
            call.g_a_or_b = gPow(b);
            pushUpdate(account, copy(call));
        }
    }

    /** The other side hangs up or declines. */
    public synchronized void peerDiscardCall(int account, long callId, String reason) {
        TLRPC$TL_phoneCall call = phoneCalls.get(callId);
        if (call != null && call.state != TLRPC$TL_phoneCall.STATE_DISCARDED) {
            call.state = TLRPC$TL_phoneCall.STATE_DISCARDED;
            call.reason = reason;
            pushUpdate(account, copy(call));
        }
    }

    /** A chat's admin starts a group call (a stream when rtmpStream). */
    public synchronized TLGroupCall createGroupCall(long chatId, boolean rtmpStream) {
        TLGroupCall call = new TLGroupCall();
        call.id = ++lastCallId;
        call.chat_id = chatId;
        call.rtmp_stream = rtmpStream;
        call.version = 1;
        groupCalls.put(call.id, call);
        groupCallParticipants.put(call.id, new LinkedHashMap<>());
        return call;
    }

    /** Another user joins, changes or leaves the group call; the account hears of it. */
    public synchronized void peerGroupCallParticipant(int account, long callId, long peerId, int source, boolean muted, boolean left) {
        TLRPC$TL_groupCallParticipant p = newParticipant(peerId, source, muted);
        p.left = left;
        putParticipant(account, groupCalls.get(callId), p);
    }

    /** An admin mutes the account's own participant so that it can't unmute itself. */
    public synchronized void adminMuteSelf(int account, long callId) {
        TLRPC$TL_groupCallParticipant self = groupCallParticipants.get(callId).get(loggedInUser(account));
        self.muted = true;
        self.can_self_unmute = false;
        putParticipant(account, groupCalls.get(callId), self);
    }

    private void putParticipant(int account, TLGroupCall call, TLRPC$TL_groupCallParticipant p) {
        LinkedHashMap<Long, TLRPC$TL_groupCallParticipant> participants = groupCallParticipants.get(call.id);
        if (p.left) {
            participants.remove(p.peer_id);
        } else {
            participants.put(p.peer_id, p);
        }
        call.version++;
        TLRPC$TL_updateGroupCallParticipants update = new TLRPC$TL_updateGroupCallParticipants();
        update.call_id = call.id;
        update.participants.add(copyParticipant(p, account));
        pushUpdate(account, update);
        pushGroupCall(account, call);
    }

    private void pushGroupCall(int account, TLGroupCall call) {
        TLRPC$TL_updateGroupCall update = new TLRPC$TL_updateGroupCall();
        update.chat_id = call.chat_id;
        update.call = copy(call);
        pushUpdate(account, update);
    }

    /** The call a request names by the given field (0 if it has none). */
    private static long idOf(TLObject request, String field) {
        try {
            return request.getClass().getField(field).getLong(request);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private void logCallRequest(long callId, TLObject request) {
        callRequests.computeIfAbsent(callId, k -> new ArrayList<>()).add(request);
    }

    /** A field-by-field copy, as the app gets it over the wire: it never shares the server's own objects. */
    @SuppressWarnings("unchecked")
    private static <T extends TLObject> T copy(T object) {
        try {
            T copy = (T) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TLRPC$TL_groupCallParticipant copyParticipant(TLRPC$TL_groupCallParticipant p, int account) {
        TLRPC$TL_groupCallParticipant copy = copy(p);
        copy.self = p.peer_id == loggedInUser(account);
        return copy;
    }

    public void pushUpdate(int account, TLObject update) {
        // Each update goes alone to this one account. The server sends updates inside Updates
        // containers to every device concerned.
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }

    private Object answerAccount(int account, TLObject request) {
        long self = selfIds[account];
        if (request instanceof TLRPC$TL_users_getUsers req) {
            TLRPC$TL_contacts_found result = new TLRPC$TL_contacts_found();
            for (long id : req.id) {
                TLUser user = users.get(id == 0 ? self : id);
                if (user != null) {
                    result.users.add(copy(user));
                }
            }
            return result;
        }
        if (request instanceof TLRPC$TL_contacts_getContacts) {
            TLRPC$TL_contacts_contacts result = new TLRPC$TL_contacts_contacts();
            for (long id : contacts.getOrDefault(self, new LinkedHashSet<>())) {
                result.users.add(copy(users.get(id)));
            }
            return result;
        }
        if (request instanceof TLRPC$TL_account_updateProfile req) {
            TLUser user = users.get(self);
            user.first_name = req.first_name;
            user.last_name = req.last_name;
            return copy(user);
        }
        if (request instanceof TLRPC$TL_channels_getFullChannel req) {
            TLChat chat = chats.get(req.channelId);
            if (chat == null) {
                return error("CHANNEL_INVALID");
            }
            TLRPC$TL_messages_chatFull result = new TLRPC$TL_messages_chatFull();
            result.chat = copyChat(chat, self);
            // The about text here is the chat's title, not a description of its own.
            result.about = chat.title;
            return result;
        }
        if (request instanceof TLRPC$TL_channels_joinChannel req) {
            if (!members.computeIfAbsent(req.channelId, k -> new LinkedHashSet<>()).add(self)) {
                return error("USER_ALREADY_PARTICIPANT");
            }
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            result.chats.add(copyChat(chats.get(req.channelId), self));
            return result;
        }
        if (request instanceof TLRPC$TL_channels_getHistory req) {
            TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
            ArrayList<TLMessage> list = history(-req.channelId);
            for (int i = list.size() - 1; i >= 0 && result.messages.size() < req.limit; i--) {
                result.messages.add(copy(list.get(i)));
            }
            return result;
        }
        if (request instanceof TLRPC$TL_messages_getMessagesViews req) {
            TLRPC$TL_vector_int result = new TLRPC$TL_vector_int();
            for (int id : req.id) {
                // Every call raises each message's view count by one. The server raises it only
                // when the request asks to increment.
                result.objects.add(++findMessage(-req.peerId, id).views);
            }
            return result;
        }
        if (request instanceof TLRPC$TL_channels_readHistory req) {
            if (!members.getOrDefault(req.channelId, new LinkedHashSet<>()).contains(self)) {
                return error("CHANNEL_PRIVATE");
            }
            readMaxIds.merge(req.channelId + ":" + self, req.maxId, Math::max);
            return OK;
        }
        if (request instanceof TLRPC$TL_channels_getParticipants req) {
            ArrayList<Long> ids = new ArrayList<>(members.getOrDefault(req.channelId, new LinkedHashSet<>()));
            TLRPC$TL_contacts_found result = new TLRPC$TL_contacts_found();
            result.count = ids.size();
            for (int i = req.offset; i < ids.size() && i < req.offset + req.limit; i++) {
                result.users.add(copy(users.get(ids.get(i))));
            }
            return result;
        }
        return answerScreens(account, request);
    }

    /** Every account that has the user as a contact is told. */
    public synchronized void changeUserName(long userId, String firstName, String lastName, String username) {
        TLUser user = users.get(userId);
        user.first_name = firstName;
        user.last_name = lastName;
        user.username = username;
        TLRPC$TL_updateUserName update = new TLRPC$TL_updateUserName();
        update.user_id = userId;
        update.first_name = firstName;
        update.last_name = lastName;
        update.username = username;
        pushToContactsOf(userId, update);
    }

    public synchronized void changeUserPhone(long userId, String phone) {
        users.get(userId).phone = phone;
        TLRPC$TL_updateUserPhone update = new TLRPC$TL_updateUserPhone();
        update.user_id = userId;
        update.phone = phone;
        pushToContactsOf(userId, update);
    }

    public synchronized void changeUserPhoto(long userId, TLRPC$FileLocation small, TLRPC$FileLocation big) {
        TLRPC$UserProfilePhoto photo = new TLRPC$UserProfilePhoto();
        photo.photo_small = small;
        photo.photo_big = big;
        users.get(userId).photo = photo;
        TLRPC$TL_updateUserPhoto update = new TLRPC$TL_updateUserPhoto();
        update.user_id = userId;
        update.date = now();
        update.photo = photo;
        pushToContactsOf(userId, update);
    }

    private void pushToContactsOf(long userId, TLObject update) {
        for (int account = 0; account < selfIds.length; account++) {
            if (selfIds[account] != 0 && contacts.getOrDefault(selfIds[account], new LinkedHashSet<>()).contains(userId)) {
                pushUpdate(account, update);
            }
        }
    }

    /** As the user sees it: left or not. */
    private TLChat copyChat(TLChat chat, long userId) {
        TLChat copy = copy(chat);
        copy.left = !members.getOrDefault(chat.id, new LinkedHashSet<>()).contains(userId);
        return copy;
    }

    private Object answerScreens(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_getBotApp || request instanceof TLRPC$TL_messages_requestAppWebView) {
            for (TLRPC$TL_messages_botApp app : botApps) {
                if (request instanceof TLRPC$TL_messages_getBotApp req && app.bot_id == req.bot_id && app.short_name.equals(req.short_name)) {
                    return app;
                }
                if (request instanceof TLRPC$TL_messages_requestAppWebView req && app.bot_id == req.bot_id && app.id == req.app_id) {
                    TLRPC$TL_webViewResultUrl res = new TLRPC$TL_webViewResultUrl();
                    res.url = app.url + (req.start_param != null ? "#startapp=" + android.net.Uri.encode(req.start_param) : "");
                    return res;
                }
            }
            return error("BOT_APP_INVALID");
        }
        if (request instanceof TLRPC$TL_contacts_search req) {
            String q = req.q.trim().toLowerCase();
            ArrayList<TLUser> matches = new ArrayList<>();
            for (TLUser user : users.values()) {
                String name = ((user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "")).toLowerCase();
                if (name.contains(q) || user.username != null && user.username.toLowerCase().startsWith(q)) {
                    matches.add(user);
                }
            }
            TLRPC$TL_contacts_found res = new TLRPC$TL_contacts_found();
            res.count = matches.size();
            for (int i = req.offset; i < Math.min(matches.size(), req.offset + req.limit); i++) {
                res.users.add(copy(matches.get(i)));
            }
            return res;
        }
        if (request instanceof TLRPC$TL_users_getFullUser req) {
            TLUser user = users.get(req.id);
            if (user == null) {
                return error("USER_ID_INVALID");
            }
            TLRPC$TL_users_userFull res = new TLRPC$TL_users_userFull();
            res.user = copy(user);
            res.about = abouts.get(user.id);
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getWebPage req) {
            TLRPC$TL_webPage page = articles.get(req.url);
            return page != null ? page : error("WEBPAGE_NOT_FOUND");
        }
        if (request instanceof TLRPC$TL_payments_getPaymentForm req) {
            TLRPC$TL_payments_paymentForm form = invoices.get(req.slug);
            return form != null ? form : error("INVOICE_INVALID");
        }
        if (request instanceof TLRPC$TL_payments_sendPaymentForm req) {
            // No payment provider is charged. The credentials are stored as given, and a second
            // payment on the same slug fails.
            if (!invoices.containsKey(req.slug) || payments.containsKey(req.slug) || req.credentials == null) {
                return error("PAYMENT_FAILED");
            }
            payments.put(req.slug, req.credentials);
            return new TLRPC$TL_payments_paymentResult();
        }
        if (request instanceof TLRPC$TL_account_getAuthorizations) {
            TLRPC$TL_account_authorizations res = new TLRPC$TL_account_authorizations();
            res.authorizations.addAll(sessions);
            return res;
        }
        if (request instanceof TLRPC$TL_account_resetAuthorization req) {
            return sessions.removeIf(session -> session.hash == req.hash && !session.current) ? OK : new TLRPC$TL_error(406, "HASH_INVALID");
        }
        return answerChat(account, request);
    }

    /** Gives the next id; a channel post is copied into its discussion group as its thread's first message. */
    public synchronized TLMessage addMessage(TLMessage message) {
        message.id = ++lastMessageId;
        messages.computeIfAbsent(message.dialog_id, k -> new ArrayList<>()).add(message);
        TLChat chat = message.dialog_id < 0 ? chats.get(-message.dialog_id) : null;
        if (chat != null && chat.broadcast && chat.linked_chat_id != 0 && !message.service) {
            message.replies = 0;
            addMessage(forwardedCopy(message, -chat.linked_chat_id));
        }
        return message;
    }

    private static TLMessage forwardedCopy(TLMessage source, long dialogId) {
        TLMessage copy = new TLMessage();
        copy.dialog_id = dialogId;
        copy.from_id = source.from_id;
        copy.message = source.message;
        copy.media = source.media;
        copy.date = source.date;
        copy.fwd_from_id = source.dialog_id;
        copy.fwd_from_msg_id = source.id;
        return copy;
    }

    private ArrayList<TLMessage> history(long dialogId) {
        return messages.getOrDefault(dialogId, new ArrayList<>());
    }

    private TLMessage findMessage(long dialogId, int id) {
        return history(dialogId).stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    /** As the app gets it: its reactions and their users copied too. */
    private static TLMessage copyMessage(TLMessage message) {
        TLMessage copy = copy(message);
        copy.reactions = new ArrayList<>();
        for (TLReactionItem item : message.reactions) {
            TLReactionItem itemCopy = copy(item);
            itemCopy.user_ids = new ArrayList<>(item.user_ids);
            copy.reactions.add(itemCopy);
        }
        return copy;
    }

    private void addPeers(TLRPC$TL_messages_messages result) {
        HashSet<Long> seen = new HashSet<>();
        for (TLMessage m : result.messages) {
            for (long peer : new long[]{m.dialog_id, m.from_id}) {
                if (!seen.add(peer)) {
                    continue;
                }
                if (users.containsKey(peer)) {
                    result.users.add(users.get(peer));
                } else if (chats.containsKey(-peer)) {
                    result.chats.add(chats.get(-peer));
                }
            }
        }
    }

    private static long loggedInUser(int account) {
        return UserConfig.getInstance(account).getClientUserId();
    }

    private Object answerChat(int account, TLObject request) {
        TLRPC$TL_messages_messages result = new TLRPC$TL_messages_messages();
        if (request instanceof TLRPC$TL_messages_getHistory req) {
            ArrayList<TLMessage> list = history(req.peer);
            for (int i = list.size() - 1; i >= 0 && result.messages.size() < req.limit; i--) {
                if (req.offset_id == 0 || list.get(i).id < req.offset_id) {
                    result.messages.add(copyMessage(list.get(i)));
                }
            }
        } else if (request instanceof TLRPC$TL_messages_forwardMessages req) {
            for (Integer id : req.id) {
                TLMessage source = findMessage(req.from_peer, id);
                if (source == null) {
                    return error("MESSAGE_ID_INVALID");
                }
                TLMessage copy = forwardedCopy(source, req.to_peer);
                copy.out = true;
                copy.from_id = loggedInUser(account);
                result.messages.add(addMessage(copy));
            }
        } else if (request instanceof TLRPC$TL_messages_sendMessage req) {
            TLMessage message = new TLMessage();
            message.dialog_id = req.peer;
            message.out = true;
            // The message comes back inside a messages list, and no update is pushed to anyone.
            // The server answers a sent message with an Updates object.
            message.from_id = defaultSendAs.getOrDefault(req.peer, loggedInUser(account));
            message.message = req.message;
            message.date = now();
            result.messages.add(addMessage(message));
        } else if (request instanceof TLRPC$TL_messages_getDialogs req) {
            TLRPC$TL_messages_dialogs dialogsResult = new TLRPC$TL_messages_dialogs();
            // The messages list holds the last message of every dialog that has one, in map order,
            // even dialogs cut off by the limit. The server sends the top messages of only the
            // dialogs it returns.
            dialogsResult.dialogs.addAll(req.limit > 0 ? dialogs.subList(0, Math.min(req.limit, dialogs.size())) : dialogs);
            for (ArrayList<TLMessage> list : messages.values()) {
                if (!list.isEmpty()) {
                    dialogsResult.messages.add(list.get(list.size() - 1));
                }
            }
            result = dialogsResult;
        } else {
            return answerChatAction(account, request);
        }
        addPeers(result);
        return result;
    }

    private Object answerChatAction(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_reportReaction req) {
            TLMessage message = findMessage(req.peer, req.id);
            if (message == null || message.reactions.stream().noneMatch(item -> item.user_ids.contains(req.reaction_peer))) {
                return error("MSG_ID_INVALID");
            }
            reactionReports.add(req);
            return OK;
        }
        if (request instanceof TLRPC$TL_messages_sendReaction req) {
            TLMessage message = findMessage(req.peer, req.msg_id);
            TLReactionItem item = message == null ? null : message.reactions.stream().filter(r -> r.reaction.equals(req.reaction)).findFirst().orElse(null);
            if (item == null) {
                return error("REACTION_INVALID");
            }
            if (!item.user_ids.contains(selfIds[account])) {
                item.user_ids.add(selfIds[account]);
                item.count++;
            }
            return copyMessage(message);
        }
        if (request instanceof TLRPC$TL_messages_getDiscussionMessage req) {
            TLChat channel = chats.get(-req.peer);
            TLChat group = channel != null ? chats.get(channel.linked_chat_id) : null;
            if (group == null || findMessage(req.peer, req.msg_id) == null) {
                return error("MSG_ID_INVALID");
            }
            TLRPC$TL_messages_discussionMessage result = new TLRPC$TL_messages_discussionMessage();
            for (TLMessage m : history(-group.id)) {
                if (m.fwd_from_id == req.peer && m.fwd_from_msg_id == req.msg_id) {
                    result.messages.add(m);
                }
            }
            result.chats.add(group);
            return result;
        }
        if (request instanceof TLRPC$TL_messages_requestUrlAuth req) {
            TLMessage message = findMessage(req.peer, req.msg_id);
            TLRPC$TL_keyboardButtonUrlAuth button = message != null && message.reply_markup instanceof TLRPC$TL_replyInlineMarkup markup
                    ? markup.buttons.stream().filter(b -> b.button_id == req.button_id).findFirst().orElse(null) : null;
            if (button == null) {
                return error("BUTTON_ID_INVALID");
            }
            String domain = URI.create(button.url).getHost();
            if (authorizedDomains.getOrDefault(account, new HashSet<>()).contains(domain)) {
                return accepted(button.url);
            }
            if (users.containsKey(button.bot_id)) {
                TLRPC$TL_urlAuthResultRequest ask = new TLRPC$TL_urlAuthResultRequest();
                ask.bot = users.get(button.bot_id);
                ask.domain = domain;
                return ask;
            }
            // no login needed: the app opens the button's url as it is
            return OK;
        }
        if (request instanceof TLRPC$TL_messages_acceptUrlAuth req) {
            authorizedDomains.computeIfAbsent(account, k -> new HashSet<>()).add(URI.create(req.url).getHost());
            return accepted(req.url);
        }
        if (request instanceof TLRPC$TL_messages_getMessageReactionsList req) {
            TLMessage message = findMessage(req.peer, req.id);
            if (message == null) {
                return error("MSG_ID_INVALID");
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
        if (request instanceof TLRPC$TL_messages_getMessageReadParticipants req) {
            // the members, but the asker, whose read mark is at the message or past it
            TLRPC$TL_contacts_found result = new TLRPC$TL_contacts_found();
            for (long member : members.getOrDefault(-req.peer, new LinkedHashSet<>())) {
                if (member != selfIds[account] && readMaxIds.getOrDefault(-req.peer + ":" + member, 0) >= req.msg_id) {
                    result.users.add(copy(users.get(member)));
                }
            }
            result.count = result.users.size();
            return result;
        }
        if (request instanceof TLRPC$TL_messages_deleteMessages req) {
            // Answers OK and pushes no update. The server answers with the affected messages' pts
            // and count.
            history(req.peer).removeIf(m -> req.id.contains(m.id));
            return OK;
        }
        if (request instanceof TLRPC$TL_contacts_resolveUsername req) {
            TLRPC$TL_contacts_resolvedPeer result = new TLRPC$TL_contacts_resolvedPeer();
            for (TLUser user : users.values()) {
                if (req.username.equalsIgnoreCase(user.username)) {
                    result.peer = user.id;
                    result.users.add(user);
                    return result;
                }
            }
            for (TLChat chat : chats.values()) {
                if (req.username.equalsIgnoreCase(chat.username)) {
                    result.peer = -chat.id;
                    result.chats.add(copyChat(chat, selfIds[account]));
                    return result;
                }
            }
            return error("USERNAME_NOT_OCCUPIED");
        }
        return answerInput(account, request);
    }

    private static TLRPC$TL_urlAuthResultAccepted accepted(String url) {
        TLRPC$TL_urlAuthResultAccepted accepted = new TLRPC$TL_urlAuthResultAccepted();
        accepted.url = url;
        return accepted;
    }

    private Object answerInput(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_setTyping req) {
            if (req.action == 1) {
                typing.remove(req.peer);
            } else {
                typing.put(req.peer, loggedInUser(account));
            }
            return OK;
        }
        if (request instanceof TLRPC$TL_messages_getWebPagePreview req) {
            Matcher m = LINK.matcher(req.message);
            if (!m.find()) {
                return new TLRPC$MessageMedia();
            }
            TLRPC$TL_webPage page = new TLRPC$TL_webPage();
            page.url = m.group(1) != null ? m.group() : "http://" + m.group();
            page.site_name = URI.create(page.url).getHost();
            String[] known = webPages.get(page.url);
            if (known != null) {
                page.title = known[0];
                page.description = known[1];
            }
            TLRPC$TL_messageMediaWebPage result = new TLRPC$TL_messageMediaWebPage();
            result.webpage = page;
            return result;
        }
        if (request instanceof TLRPC$TL_channels_getSendAs req) {
            if (!chats.containsKey(-req.peer)) {
                return error("PEER_ID_INVALID");
            }
            // the user, and each channel whose discussion group this chat is
            TLRPC$TL_channels_sendAsPeers result = new TLRPC$TL_channels_sendAsPeers();
            result.peers.add(loggedInUser(account));
            for (TLChat chat : chats.values()) {
                if (chat.broadcast && chat.linked_chat_id == -req.peer) {
                    result.peers.add(-chat.id);
                    result.chats.add(chat);
                }
            }
            return result;
        }
        if (request instanceof TLRPC$TL_messages_saveDefaultSendAs req) {
            defaultSendAs.put(req.peer, req.send_as);
            return OK;
        }
        if (request instanceof TLRPC$TL_messages_search req) {
            return searchMessages(req.peer, req.q, req.limit);
        }
        if (request instanceof TLRPC$TL_messages_searchGlobal req) {
            return searchMessages(0, req.q, req.limit);
        }
        if (request instanceof TLRPC$TL_messages_getInlineBotResults req) {
            return searchPlaces(req);
        }
        return answerStickers(account, request);
    }

    /** peer 0: all chats; newest first. */
    private Object searchMessages(long peer, String q, int limit) {
        if (peer != 0 && !messages.containsKey(peer) && !chats.containsKey(-peer)) {
            return error("PEER_ID_INVALID");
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
        res.messages.addAll(found.subList(0, Math.min(limit, found.size())));
        return res;
    }

    /** Nearest first. */
    private Object searchPlaces(TLRPC$TL_messages_getInlineBotResults req) {
        String query = req.query == null ? "" : req.query.trim().toLowerCase(Locale.ROOT);
        ArrayList<Place> near = new ArrayList<>();
        for (Place place : places) {
            if (distance(req.geo_point, place) <= PLACES_RADIUS && place.title.toLowerCase(Locale.ROOT).contains(query)) {
                near.add(place);
            }
        }
        near.sort(Comparator.comparingDouble(place -> distance(req.geo_point, place)));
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

    private static float distance(TLRPC$TL_inputGeoPoint point, Place place) {
        float[] distance = new float[1];
        Location.distanceBetween(point.lat, point._long, place.lat, place.lon, distance);
        return distance[0];
    }

    public synchronized TLRPC$TL_messages_stickerSet addStickerSet(String shortName, String title, int count) {
        TLRPC$TL_messages_stickerSet set = new TLRPC$TL_messages_stickerSet();
        set.set = new TLRPC$StickerSet();
        set.set.id = stickerSets.size() + 1;
        // Ids count from 1 in the order sets are added, and the access hash is the short name's
        // String.hashCode(), so the same name always gives the same hash. The server's ids and
        // access hashes are opaque 64-bit values.
        set.set.access_hash = shortName.hashCode();
        set.set.short_name = shortName;
        set.set.title = title;
        for (int n = 0; n < count; n++) {
            TLRPC$Document document = new TLRPC$Document();
            document.id = set.set.id * 1000 + n;
            set.documents.add(document);
        }
        stickerSets.put(set.set.id, set);
        return set;
    }

    private LinkedHashSet<Long> installed(int account) {
        return installedSetIds.computeIfAbsent(account, k -> new LinkedHashSet<>());
    }

    private TLRPC$TL_messages_stickerSet findStickerSet(TLRPC$InputStickerSet input) {
        if (input instanceof TLRPC$TL_inputStickerSetID) {
            TLRPC$TL_messages_stickerSet set = stickerSets.get(input.id);
            return set != null && set.set.access_hash == input.access_hash ? set : null;
        }
        for (TLRPC$TL_messages_stickerSet set : stickerSets.values()) {
            if (set.set.short_name.equalsIgnoreCase(input.short_name)) {
                return set;
            }
        }
        return null;
    }

    private TLRPC$StickerSet describe(int account, TLRPC$StickerSet source) {
        TLRPC$StickerSet set = copy(source);
        set.installed = installed(account).contains(source.id);
        return set;
    }

    private TLRPC$StickerSetCovered cover(int account, TLRPC$TL_messages_stickerSet source) {
        TLRPC$StickerSetCovered covered = new TLRPC$TL_stickerSetCovered();
        covered.set = describe(account, source.set);
        covered.documents.addAll(source.documents);
        return covered;
    }

    private Object answerStickers(int account, TLObject request) {
        if (request instanceof TLRPC$TL_messages_getStickerSet req) {
            TLRPC$TL_messages_stickerSet source = findStickerSet(req.stickerset);
            if (source == null) {
                return error("STICKERSET_INVALID");
            }
            TLRPC$TL_messages_stickerSet res = new TLRPC$TL_messages_stickerSet();
            res.set = describe(account, source.set);
            res.documents.addAll(source.documents);
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getFeaturedStickers) {
            TLRPC$TL_messages_featuredStickers res = new TLRPC$TL_messages_featuredStickers();
            for (Long id : featuredSetIds) {
                res.sets.add(cover(account, stickerSets.get(id)));
                if (!installed(account).contains(id)) {
                    res.unread.add(id);
                }
                // The hash folds the ids in order as hash * 31 + id, not by the server's own hash
                // scheme.
                res.hash = res.hash * 31 + id;
            }
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getOldFeaturedStickers req) {
            TLRPC$TL_messages_featuredStickers res = new TLRPC$TL_messages_featuredStickers();
            for (int n = req.offset; n < oldFeaturedSetIds.size() && res.sets.size() < req.limit; n++) {
                res.sets.add(cover(account, stickerSets.get(oldFeaturedSetIds.get(n))));
            }
            return res;
        }
        boolean install = request instanceof TLRPC$TL_messages_installStickerSet;
        if (install || request instanceof TLRPC$TL_messages_uninstallStickerSet) {
            TLRPC$TL_messages_stickerSet set = findStickerSet(install ? ((TLRPC$TL_messages_installStickerSet) request).stickerset : ((TLRPC$TL_messages_uninstallStickerSet) request).stickerset);
            if (set == null) {
                return error("STICKERSET_INVALID");
            }
            if (install) {
                // Install and uninstall both answer OK. The server answers an install with a
                // sticker-set install result.
                installed(account).add(set.set.id);
            } else if (!installed(account).remove(set.set.id)) {
                return error("STICKERSET_NOT_INSTALLED");
            }
            return OK;
        }
        return answerCall(account, request);
    }
}
