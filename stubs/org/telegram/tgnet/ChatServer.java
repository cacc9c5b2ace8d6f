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
    /** Users' texts about themselves, by id. */
    public final LinkedHashMap<Long, String> abouts = new LinkedHashMap<>();
    /** Bots' web apps. */
    public final ArrayList<TLRPC$TL_messages_botApp> botApps = new ArrayList<>();
    /** Web pages in readable form, by address. */
    public final LinkedHashMap<String, TLRPC$TL_webPage> webPages = new LinkedHashMap<>();
    /** Invoices' payment forms, by slug. */
    public final LinkedHashMap<String, TLRPC$TL_payments_paymentForm> invoices = new LinkedHashMap<>();
    /** Credentials of the invoices paid, by slug. */
    public final LinkedHashMap<String, String> payments = new LinkedHashMap<>();
    /** The account's logged-in sessions. */
    public final ArrayList<TLRPC$TL_authorization> sessions = new ArrayList<>();

    public static ChatServer getInstance() {
        return instance;
    }

    /** The response to the request (a TLObject), or a TLRPC$TL_error. */
    public synchronized Object answer(int account, TLObject request) {
        Object screens = answerScreens(selfIds[account], request);
        if (screens != null) {
            return screens;
        }
        return new TLRPC$TL_error(400, "METHOD_INVALID");
    }

    /** Pushes an update to the account, as the server does when its state changes. */
    public void pushUpdate(int account, TLObject update) {
        ConnectionsManager.networkQueue.postRunnable(() -> ConnectionsManager.onUpdateReceived(account, update));
    }

    /** Requests of the profile, link, sessions and payment screens; null for any other request. */
    private Object answerScreens(long self, TLObject request) {
        if (request instanceof TLRPC$TL_contacts_getContacts) {
            TLRPC$TL_contacts_contacts result = new TLRPC$TL_contacts_contacts();
            for (long id : contacts.getOrDefault(self, new LinkedHashSet<>())) {
                result.users.add(copyUser(users.get(id)));
            }
            return result;
        }
        if (request instanceof TLRPC$TL_contacts_resolveUsername) {
            String name = ((TLRPC$TL_contacts_resolveUsername) request).username;
            for (g5_2 user : users.values()) {
                if (user.d != null && user.d.equalsIgnoreCase(name)) {
                    TLRPC$TL_contacts_resolvedPeer res = new TLRPC$TL_contacts_resolvedPeer();
                    res.users.add(copyUser(user));
                    return res;
                }
            }
            return new TLRPC$TL_error(400, "USERNAME_NOT_OCCUPIED");
        }
        if (request instanceof TLRPC$TL_messages_getBotApp) {
            TLRPC$TL_messages_getBotApp req = (TLRPC$TL_messages_getBotApp) request;
            for (TLRPC$TL_messages_botApp app : botApps) {
                if (app.bot_id == req.bot_id && app.short_name.equals(req.short_name)) {
                    return app;
                }
            }
            return new TLRPC$TL_error(400, "BOT_APP_INVALID");
        }
        if (request instanceof TLRPC$TL_messages_requestAppWebView) {
            TLRPC$TL_messages_requestAppWebView req = (TLRPC$TL_messages_requestAppWebView) request;
            for (TLRPC$TL_messages_botApp app : botApps) {
                if (app.bot_id == req.bot_id && app.id == req.app_id) {
                    TLRPC$TL_webViewResultUrl res = new TLRPC$TL_webViewResultUrl();
                    res.url = app.url + (req.start_param != null ? "#startapp=" + android.net.Uri.encode(req.start_param) : "");
                    return res;
                }
            }
            return new TLRPC$TL_error(400, "BOT_APP_INVALID");
        }
        if (request instanceof TLRPC$TL_contacts_search) {
            TLRPC$TL_contacts_search req = (TLRPC$TL_contacts_search) request;
            String q = req.q.trim().toLowerCase();
            ArrayList<g5_2> matches = new ArrayList<>();
            for (g5_2 user : users.values()) {
                String name = ((user.b != null ? user.b : "") + " " + (user.c != null ? user.c : "")).toLowerCase();
                if (name.contains(q) || user.d != null && user.d.toLowerCase().startsWith(q)) {
                    matches.add(user);
                }
            }
            TLRPC$TL_contacts_found res = new TLRPC$TL_contacts_found();
            res.count = matches.size();
            for (int i = Math.max(0, req.offset); i < Math.min(matches.size(), req.offset + req.limit); i++) {
                res.users.add(copyUser(matches.get(i)));
            }
            return res;
        }
        if (request instanceof TLRPC$TL_users_getFullUser) {
            g5_2 user = users.get(((TLRPC$TL_users_getFullUser) request).id);
            if (user == null) {
                return new TLRPC$TL_error(400, "USER_ID_INVALID");
            }
            TLRPC$TL_users_userFull res = new TLRPC$TL_users_userFull();
            res.user = copyUser(user);
            res.about = abouts.get(user.a);
            return res;
        }
        if (request instanceof TLRPC$TL_messages_getWebPage) {
            TLRPC$TL_webPage page = webPages.get(((TLRPC$TL_messages_getWebPage) request).url);
            return page != null ? page : new TLRPC$TL_error(400, "WEBPAGE_NOT_FOUND");
        }
        if (request instanceof TLRPC$TL_payments_getPaymentForm) {
            TLRPC$TL_payments_paymentForm form = invoices.get(((TLRPC$TL_payments_getPaymentForm) request).slug);
            return form != null ? form : new TLRPC$TL_error(400, "INVOICE_INVALID");
        }
        if (request instanceof TLRPC$TL_payments_sendPaymentForm) {
            TLRPC$TL_payments_sendPaymentForm req = (TLRPC$TL_payments_sendPaymentForm) request;
            if (!invoices.containsKey(req.slug) || payments.containsKey(req.slug) || req.credentials == null) {
                return new TLRPC$TL_error(400, "PAYMENT_FAILED");
            }
            payments.put(req.slug, req.credentials);
            return new TLRPC$TL_payments_paymentResult();
        }
        if (request instanceof TLRPC$TL_account_getAuthorizations) {
            TLRPC$TL_account_authorizations res = new TLRPC$TL_account_authorizations();
            res.authorizations.addAll(sessions);
            return res;
        }
        if (request instanceof TLRPC$TL_account_resetAuthorization) {
            long hash = ((TLRPC$TL_account_resetAuthorization) request).hash;
            for (TLRPC$TL_authorization session : sessions) {
                if (session.hash == hash && !session.current) {
                    sessions.remove(session);
                    return new TLRPC$TL_boolTrue();
                }
            }
            return new TLRPC$TL_error(406, "HASH_INVALID");
        }
        return null;
    }

    private static g5_2 copyUser(g5_2 user) {
        g5_2 copy = new g5_2();
        copy.a = user.a;
        copy.b = user.b;
        copy.c = user.c;
        copy.d = user.d;
        copy.f = user.f;
        return copy;
    }
}
