/*
 * Runs one call per service instance: a private call or a group call, chosen in onStartCommand by
 * whether chat_id is nonzero. A private call does a Diffie-Hellman exchange through the server (DH
 * config, request or accept, confirm, fingerprint check) before a native engine starts with the
 * agreed key. A group call fetches the call object, creates native connection 0, joins with the
 * payload that engine emits, and then keeps participants, speaking peers, stream parts and a
 * periodic source check in step with the server. Replies and engine callbacks are mostly wrapped
 * in small Runnable or delegate objects and reposted with AndroidUtilities.runOnUIThread before
 * they touch state. endingCall is set as soon as an end begins and most handlers return early on
 * it; cleanupCall, guarded by cleanedUp, posts the teardown steps in a fixed order.
 */
package org.telegram.messenger.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLGroupCall;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_groupCallParticipant;
import org.telegram.tgnet.TLRPC$TL_messages_dhConfig;
import org.telegram.tgnet.TLRPC$TL_messages_getDhConfig;
import org.telegram.tgnet.TLRPC$TL_phoneCall;
import org.telegram.tgnet.TLRPC$TL_phone_acceptCall;
import org.telegram.tgnet.TLRPC$TL_phone_checkGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_confirmCall;
import org.telegram.tgnet.TLRPC$TL_phone_discardCall;
import org.telegram.tgnet.TLRPC$TL_phone_discardGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_editGroupCallParticipant;
import org.telegram.tgnet.TLRPC$TL_phone_getGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_getGroupParticipants;
import org.telegram.tgnet.TLRPC$TL_phone_groupCallJoined;
import org.telegram.tgnet.TLRPC$TL_phone_groupParticipants;
import org.telegram.tgnet.TLRPC$TL_phone_joinGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_leaveGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_receivedCall;
import org.telegram.tgnet.TLRPC$TL_phone_requestCall;
import org.telegram.tgnet.TLRPC$TL_phone_saveCallDebug;
import org.telegram.tgnet.TLRPC$TL_phone_sendSignalingData;
import org.telegram.tgnet.TLRPC$TL_updateGroupCall;
import org.telegram.tgnet.TLRPC$TL_updateGroupCallParticipants;
import org.telegram.tgnet.TLRPC$TL_upload_file;
import org.telegram.tgnet.TLRPC$TL_upload_getStreamPart;
import org.telegram.tgnet.TLRPC$TL_vector_int;
import org.webrtc.VideoSink;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/** The call service: one private call (key exchange, engine, hang-up) or one group call (join, participants, stream, leave). */
public class VoIPService extends Service {

    /**
     * These four take the native engine's values, so onConnectionStateChanged can compare an
     * engine state against them directly. The service's own states below are numbered from 10.
     */
    public static final int STATE_WAIT_INIT = Instance.STATE_WAIT_INIT;
    public static final int STATE_ESTABLISHED = Instance.STATE_ESTABLISHED;
    public static final int STATE_FAILED = Instance.STATE_FAILED;
    public static final int STATE_RECONNECTING = Instance.STATE_RECONNECTING;
    public static final int STATE_HANGING_UP = 10;
    public static final int STATE_ENDED = 11;
    public static final int STATE_EXCHANGING_KEYS = 12;
    public static final int STATE_WAITING = 13;
    public static final int STATE_REQUESTING = 14;
    public static final int STATE_WAITING_INCOMING = 15;
    public static final int STATE_BUSY = 17;

    /**
     * addAction puts these on the notification's PendingIntents, and onStartCommand matches them.
     * An intent with no action is treated as the request to set up a new call.
     */
    public static final String ACTION_ANSWER = "org.telegram.messenger.voip.ANSWER";
    public static final String ACTION_DECLINE = "org.telegram.messenger.voip.DECLINE";
    public static final String ACTION_HANGUP = "org.telegram.messenger.voip.HANGUP";
    public static final String ACTION_SPEAKER = "org.telegram.messenger.voip.SPEAKER";
    public static final String ACTION_END_FOR_ALL = "org.telegram.messenger.voip.END_FOR_ALL";

    /**
     * ACTION_SPEAKER toggles between these two. applyAudioRoute turns the speakerphone on for
     * SPEAKER and off for any other value.
     */
    public static final int AUDIO_ROUTE_EARPIECE = 0;
    public static final int AUDIO_ROUTE_SPEAKER = 1;

    static final int NOTIFICATION_ID = 201;
    /**
     * Armed by startTimeout once an outgoing request is answered or an incoming call is taken.
     * onRingTimeout hangs up if the call has not connected by then.
     */
    static final long CALL_RING_TIMEOUT = 45000;
    /**
     * Armed when the private engine is started; the first ESTABLISHED state from the engine
     * cancels it in onConnectionStateChanged.
     */
    static final long CALL_CONNECT_TIMEOUT = 30000;
    /**
     * Period of checkGroupCall. The first check is armed only after connection 0 has joined.
     */
    static final long GROUP_CHECK_PERIOD = 10000;
    /** Kept until the server confirms a busy-decline. */
    static final String PENDING_DECLINE_KEY = "voip_pending_decline";

    /**
     * Set in onCreate. It is cleared in onDestroy or in notifyCallEnded, and in both places only
     * when it still points to the instance being torn down. Volatile because
     * processPhoneCallUpdate reads it on the network thread.
     */
    private static volatile VoIPService sharedInstance;
    /** The incoming call handed to the service being started. */
    static volatile TLRPC$TL_phoneCall pendingIncomingCall;
    /**
     * Source of the 2040-bit DH secret in onDhConfig.
     */
    private static final SecureRandom random = new SecureRandom();

    int currentAccount;
    long userId;
    long chatId;
    boolean isOutgoing;
    boolean videoCall;
    /**
     * Stays 0 until onStartCommand reads a call from its first plain intent. Because setup runs
     * only while this is 0, a second plain intent to a running service does nothing. end(s, 0)
     * also uses 0, there meaning that the current state is kept.
     */
    int currentState;
    String lastError;
    /**
     * Set as soon as any end begins, so late replies and timers drop out. cleanedUp is set later,
     * when the teardown itself is posted.
     */
    boolean endingCall;
    boolean cleanedUp;

    TLRPC$TL_phoneCall privateCall;
    /**
     * Written on the network thread and read by onPhoneCallUpdated and onPhoneCallDiscarded when
     * they run. Those handlers read this field, not the update that caused them to be posted.
     */
    volatile TLRPC$TL_phoneCall pendingCallUpdate;
    BigInteger dhPrime;
    BigInteger secret;
    /**
     * The caller's g_a, kept from the DH step because only its hash goes out with requestCall; the
     * full value is sent later in confirmCall.
     */
    byte[] g_a;
    /**
     * Null until the key is agreed. onPhoneCallUpdated uses null to mean no key yet, and
     * onPhoneCallDiscarded uses it to report a busy callee only before keying.
     */
    byte[] authKey;
    NativeInstance tgVoip;
    String debugLog;

    ChatObject.Call groupCall;
    /**
     * Index 0 is the call's audio connection and index 1 a screen share. mySource and
     * pendingSource use the same indexes, and mySource holds 0 while that connection is not
     * joined.
     */
    final NativeInstance[] groupInstances = new NativeInstance[2];
    final int[] mySource = new int[2];
    final int[] pendingSource = new int[2];
    boolean mutedByAdmin;
    /**
     * Maps a stream part's timestamp to the token that sendRequest returned. A cancel looks the
     * token up here, and a reply or a cancel removes the entry.
     */
    private final ConcurrentHashMap<Long, Integer> streamRequests = new ConcurrentHashMap<>();

    boolean micMute;
    /**
     * True only when onPauseTask muted the mic, so onResumeTask unmutes only in that case and
     * leaves a mute set by the user in place.
     */
    boolean heldByFocusLoss;
    int audioRoute = AUDIO_ROUTE_EARPIECE;
    int signalBarCount;
    int remoteAudioState;
    int remoteVideoState;
    /**
     * 0 until the first ESTABLISHED state. hangUp uses a nonzero value to pick REASON_HANGUP
     * rather than REASON_MISSED, and getStateText measures the elapsed time from it.
     */
    long callStartTime;

    MediaPlayer ringtonePlayer;
    NetworkReceiver networkReceiver;
    boolean receiverRegistered;
    PowerManager.WakeLock wakeLock;
    VideoCapturerDevice capturer;
    Runnable timeoutTask;
    Runnable connectTimeoutTask;
    Runnable groupCheckTask;

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    public NativeInstance getInstance() {
        // In a group call this is connection 0 even while a screen share exists; otherwise it is
        // the private engine. It is null before the engine is created and after stopEngines.
        return groupCall != null ? groupInstances[0] : tgVoip;
    }

    int send(TLObject request, RequestDelegate delegate) {
        return ConnectionsManager.send(currentAccount, request, delegate);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any command is handled, so the static handlers that read sharedInstance
        // can find this service.
        sharedInstance = this;
        new AudioFocusListener(this);
        networkReceiver = new NetworkReceiver(this);
        AndroidUtilities.runOnUIThread(new CallStartedTask(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action. It matches no branch, because the last branch also
        // requires a non-null intent.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_ANSWER.equals(action)) {
            AndroidUtilities.runOnUIThread(new ServiceAcceptTask(this));
        } else if (ACTION_DECLINE.equals(action)) {
            declineIncomingCall();
        } else if (ACTION_HANGUP.equals(action)) {
            AndroidUtilities.runOnUIThread(new ServiceHangupTask(this));
        } else if (ACTION_SPEAKER.equals(action)) {
            // Flips the route: earpiece becomes speaker and any other value becomes earpiece.
            setAudioOutput(audioRoute == AUDIO_ROUTE_SPEAKER ? AUDIO_ROUTE_EARPIECE : AUDIO_ROUTE_SPEAKER);
        } else if (ACTION_END_FOR_ALL.equals(action)) {
            AndroidUtilities.runOnUIThread(new ServiceEndTask(this));
        } else if (intent != null && action == null && currentState == 0) {
            currentAccount = intent.getIntExtra("account", UserConfig.selectedAccount);
            userId = intent.getLongExtra("user_id", 0);
            chatId = intent.getLongExtra("chat_id", 0);
            videoCall = intent.getBooleanExtra("video", false);
            isOutgoing = intent.getBooleanExtra("is_outgoing", false);
            // A nonzero chat_id wins over is_outgoing. For example, chat_id 0 with is_outgoing
            // true gives STATE_REQUESTING and a ServiceInitTask; both 0 and false give
            // STATE_WAITING_INCOMING and the shared IncomingCallTask.
            currentState = chatId != 0 ? STATE_WAIT_INIT : isOutgoing ? STATE_REQUESTING : STATE_WAITING_INCOMING;
            // Group calls and video calls start on the speaker; a private audio call keeps the
            // earpiece default.
            if (chatId != 0 || videoCall) {
                audioRoute = AUDIO_ROUTE_SPEAKER;
            }
            // Setup is posted before the start task, so foreground, receiver and wake lock are
            // requested first.
            AndroidUtilities.runOnUIThread(new ServiceSetupTask(this));
            AndroidUtilities.runOnUIThread(chatId != 0 ? new VoIPServiceJoinRunnable(this) : isOutgoing ? new ServiceInitTask(this) : IncomingCallTask.INSTANCE);
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        AndroidUtilities.runOnUIThread(new ServiceBindTask(this));
        // A bare Binder with no interface. Binding serves only to post a rebroadcast of the
        // current state.
        return new Binder();
    }

    @Override
    public void onDestroy() {
        // cleanupCall returns at once if a hang-up already ran it. sharedInstance is cleared only
        // when it is this object, so a newer instance is left in place.
        cleanupCall(this);
        if (sharedInstance == this) {
            sharedInstance = null;
        }
        super.onDestroy();
    }

    static void notifyCallStarted(VoIPService s) {
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.didStartedCall);
    }

    static void onServiceBound(VoIPService s) {
        // Reposts the current state as a change, so a client that binds now gets the state it
        // missed.
        AndroidUtilities.runOnUIThread(new StateChangedTask(s, s.currentState));
    }

    static void onSetup(VoIPService s) {
        if (s.cleanedUp) {
            return;
        }
        // Goes to the foreground first. Audio is not configured while an incoming call rings;
        // onAccept configures it when the user answers.
        s.startForeground(NOTIFICATION_ID, s.buildNotification());
        if (s.currentState != STATE_WAITING_INCOMING) {
            s.configureAudio();
        }
        s.registerReceiver(s.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        s.receiverRegistered = true;
        AndroidUtilities.runOnUIThread(new ServiceWakeTask(s));
    }

    static void wakeService(VoIPService s) {
        if (!s.cleanedUp) {
            s.wakeLock = ((PowerManager) s.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "telvirix:voip");
            // Acquired with a 10-minute timeout. onCleanupTask releases it only if it is still
            // held, since the timeout may already have released it.
            s.wakeLock.acquire(10 * 60 * 1000L);
        }
    }

    private void configureAudio() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AndroidUtilities.runOnUIThread(new AudioSetupTask(am));
        AndroidUtilities.runOnUIThread(new AudioRouteTask(this, am));
    }

    static void switchState(VoIPService s, int state) {
        // Setting the same state again does nothing. After cleanup only STATE_ENDED gets through,
        // which is the switch cleanupCall makes right after setting cleanedUp.
        if (s.currentState == state || s.cleanedUp && state != STATE_ENDED) {
            return;
        }
        s.currentState = state;
        // Recorded only on the first ESTABLISHED, so an ESTABLISHED after RECONNECTING keeps the
        // original start time and does not start a second timer chain.
        if (state == STATE_ESTABLISHED && s.callStartTime == 0) {
            s.callStartTime = SystemClock.elapsedRealtime();
            AndroidUtilities.runOnUIThread(new CallTimerTask(s), 1000);
        }
        AndroidUtilities.runOnUIThread(new StateChangedTask(s, state));
    }

    static void onStateChange(VoIPService s, int state) {
        AndroidUtilities.runOnUIThread(new ServiceRefreshTask(s));
    }

    static void onRefresh(VoIPService s) {
        if (!s.cleanedUp) {
            ((NotificationManager) s.getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, s.buildNotification());
        }
    }

    static void tickCallTimer(VoIPService s) {
        // Each tick reposts itself one second later, and the chain stops once the state leaves
        // ESTABLISHED and RECONNECTING or cleanup has run.
        if (s.cleanedUp || s.currentState != STATE_ESTABLISHED && s.currentState != STATE_RECONNECTING) {
            return;
        }
        onRefresh(s);
        AndroidUtilities.runOnUIThread(new CallTimerTask(s), 1000);
    }

    static void notifyCallUpdated(VoIPService s) {
        NotificationCenter.getInstance(s.currentAccount).postNotificationName(NotificationCenter.groupCallUpdated, s.chatId);
    }

    String getStateText() {
        switch (currentState) {
            case STATE_WAITING_INCOMING:
                return getString(R.string.VoipIncoming);
            case STATE_WAITING:
                return getString(R.string.VoipRinging);
            case STATE_ESTABLISHED:
                // Whole seconds since callStartTime. For example, 125000 ms elapsed gives 125,
                // shown as 2:05. RECONNECTING and every state not listed fall to the connecting
                // text.
                return getString(R.string.VoipOngoing, DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - callStartTime) / 1000));
            default:
                return getString(R.string.VoipConnecting);
        }
    }

    Notification buildNotification() {
        Notification.Builder builder;
        // Notification channels exist from API 26; below that the builder takes no channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("calls", getString(R.string.VoipChannel), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(this, "calls");
        } else {
            builder = new Notification.Builder(this);
        }
        org.telegram.tgnet.TLUser user = MessagesController.getInstance(currentAccount).getUser(userId);
        builder.setSmallIcon(android.R.drawable.sym_action_call)
                .setContentTitle(chatId != 0 ? getString(R.string.VoipGroupCall) : user != null ? user.first_name : "")
                .setContentText(getStateText())
                .setOngoing(true);
        // Answer and Decline are offered only while an incoming call waits. Every other state gets
        // hang-up (or leave, in a group call) and speaker.
        if (currentState == STATE_WAITING_INCOMING) {
            addAction(builder, R.string.VoipAnswer, ACTION_ANSWER);
            addAction(builder, R.string.VoipDecline, ACTION_DECLINE);
        } else {
            addAction(builder, groupCall != null ? R.string.VoipLeave : R.string.VoipHangUp, ACTION_HANGUP);
            addAction(builder, R.string.VoipSpeaker, ACTION_SPEAKER);
        }
        return builder.build();
    }

    private void addAction(Notification.Builder builder, int title, String action) {
        // Each action gets its own request code from its hashCode and its own intent action, so
        // the PendingIntents stay distinct; FLAG_UPDATE_CURRENT refreshes an existing one.
        PendingIntent intent = PendingIntent.getService(this, action.hashCode(), new Intent(this, VoIPService.class).setAction(action), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(new Notification.Action.Builder(null, getString(title), intent).build());
    }

    static void onCallInit(VoIPService s) {
        if (!s.endingCall) {
            // First step of an outgoing private call. The reply is routed back with outgoing set
            // to true.
            s.send(new TLRPC$TL_messages_getDhConfig(), new OutgoingDhConfigDelegate(s));
        }
    }

    static void onOutgoingDhConfig(VoIPService s, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new DhConfigTask(s, response, error, true));
    }

    /** DH config arrived: make the own secret, then request the call (outgoing) or accept it. */
    static void onDhConfig(VoIPService s, TLObject response, TLRPC$TL_error error, boolean outgoing) {
        if (s.endingCall) {
            return;
        }
        // A null error together with a response of the wrong type also fails; handleCallError then
        // records ERROR_SERVER.
        if (error != null || !(response instanceof TLRPC$TL_messages_dhConfig config)) {
            fail(s, error);
            return;
        }
        // p is read as an unsigned big-endian number, and the secret is a fresh 2040-bit random
        // value. own = g^secret mod p; in small numbers, g=3, secret=5, p=7 gives 243 mod 7 = 5.
        s.dhPrime = new BigInteger(1, config.p);
        s.secret = new BigInteger(2040, random);
        byte[] own = BigInteger.valueOf(config.g).modPow(s.secret, s.dhPrime).toByteArray();
        if (outgoing) {
            s.g_a = own;
            TLRPC$TL_phone_requestCall req = new TLRPC$TL_phone_requestCall();
            req.user_id = s.userId;
            // The caller sends only the SHA-256 of g_a at request time. The callee later checks
            // the g_a that arrives in the ACTIVE update against this hash.
            req.g_a_hash = sha256(own);
            req.video = s.videoCall;
            s.send(req, new RequestCallDelegate(s));
        } else {
            // The callee sends its g_b openly at accept time; the hash is used only for the
            // caller's side.
            TLRPC$TL_phone_acceptCall req = new TLRPC$TL_phone_acceptCall();
            req.id = s.privateCall.id;
            req.g_b = own;
            s.send(req, new AcceptCallDelegate(s));
        }
    }

    static void onCallReply(VoIPService s, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new CallReplyTask(s, error, response));
    }

    /**
     * Reached from the requestCall reply. On success the call object is stored, an outgoing call
     * moves to WAITING, and the 45-second ring timeout starts.
     */
    static void handleCallReply(VoIPService s, TLRPC$TL_error error, TLObject response) {
        if (s.endingCall) {
            return;
        }
        if (error != null || !(response instanceof TLRPC$TL_phoneCall)) {
            fail(s, error);
            return;
        }
        s.privateCall = (TLRPC$TL_phoneCall) response;
        if (s.isOutgoing) {
            switchState(s, STATE_WAITING);
        }
        startTimeout(s);
    }

    private static void fail(VoIPService s, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new CallErrorTask(s, error));
    }

    static void handleCallError(VoIPService s, TLRPC$TL_error error) {
        // A null error stands for a reply of the wrong type and is recorded as ERROR_SERVER.
        s.lastError = error != null ? error.text : "ERROR_SERVER";
        callFailed(s);
    }

    static void callFailed(VoIPService s) {
        // A discard goes to the server only if a call object exists and no end is in progress; in
        // both cases the call then ends in STATE_FAILED.
        if (s.privateCall != null && !s.endingCall) {
            s.send(s.makeDiscard(TLRPC$TL_phone_discardCall.REASON_DISCONNECT), LogErrorDelegate.INSTANCE);
        }
        end(s, STATE_FAILED);
    }

    /** Ends the call in the given state (0: the current one) and releases everything. */
    static void end(VoIPService s, int state) {
        // endingCall is set first so that replies racing with the end return early. switchState
        // still applies the state because cleanedUp is not set until the posted cleanup runs.
        s.endingCall = true;
        // state 0 keeps the current state. cleanupCall later turns any state other than FAILED or
        // BUSY into ENDED.
        switchState(s, state == 0 ? s.currentState : state);
        AndroidUtilities.runOnUIThread(new ServiceCleanupTask(s));
    }

    /** No answer or confirmation in time: the call ends as missed. */
    static void onRingTimeout(VoIPService s) {
        // Cleared because the task has fired. A call that is established or reconnecting is left
        // alone; otherwise hangUp sends REASON_MISSED, since callStartTime is still 0.
        s.timeoutTask = null;
        if (!s.endingCall && s.currentState != STATE_ESTABLISHED && s.currentState != STATE_RECONNECTING) {
            s.lastError = "ERROR_TIMEOUT";
            hangUp(s);
        }
    }

    /** Not connected in time (a connection cancels this). */
    static void onConnectTimeout(VoIPService s) {
        if (!s.endingCall) {
            s.connectTimeoutTask = null;
            AndroidUtilities.runOnUIThread(new ErrorTextTask(s, "ERROR_CONNECT_TIMEOUT"));
        }
    }

    static void failWithText(VoIPService s, String error) {
        if (!s.endingCall) {
            s.lastError = error;
            callFailed(s);
        }
    }

    /** Every change of a private call, from the network thread. */
    public static void processPhoneCallUpdate(int account, TLRPC$TL_phoneCall call) {
        VoIPService s = sharedInstance;
        // STATE_REQUESTED is a new incoming call. While a service runs, an update for its own call
        // id is ignored and any other id is declined as busy. With no service, the call is stashed
        // and the service is started without is_outgoing, so it becomes STATE_WAITING_INCOMING.
        if (call.state == TLRPC$TL_phoneCall.STATE_REQUESTED) {
            if (s != null) {
                if (s.privateCall == null || s.privateCall.id != call.id) {
                    declineBusyCall(account, call);
                }
                return;
            }
            pendingIncomingCall = call;
            Intent intent = new Intent(ApplicationLoader.applicationContext, VoIPService.class).putExtra("account", account).putExtra("user_id", call.admin_id).putExtra("video", call.video);
            AndroidUtilities.runOnUIThread(() -> ApplicationLoader.applicationContext.startService(intent));
            return;
        }
        // All other updates are dropped unless they belong to the running service's account and
        // call id.
        if (s == null || s.currentAccount != account || s.privateCall == null || s.privateCall.id != call.id) {
            return;
        }
        s.pendingCallUpdate = call;
        // Discarded calls go to onPhoneCallDiscarded; every other state goes to
        // onPhoneCallUpdated.
        AndroidUtilities.runOnUIThread(call.state == TLRPC$TL_phoneCall.STATE_DISCARDED ? new PhoneCallDiscardedTask(s) : new PhoneCallUpdateTask(s));
    }

    /** The callee accepted (we confirm), or the caller confirmed (we check the key). */
    static void onPhoneCallUpdated(VoIPService s) {
        TLRPC$TL_phoneCall call = s.pendingCallUpdate;
        // A null secret means this side has not done its DH step, for example a callee that has
        // not answered yet.
        if (s.endingCall || s.secret == null) {
            return;
        }
        // Two cases go on. confirm is the caller seeing ACCEPTED while WAITING. The other is the
        // callee seeing ACTIVE with no key yet. Everything else returns at the next check.
        boolean confirm = s.isOutgoing && call.state == TLRPC$TL_phoneCall.STATE_ACCEPTED && s.currentState == STATE_WAITING;
        if (!confirm && (s.isOutgoing || call.state != TLRPC$TL_phoneCall.STATE_ACTIVE || s.authKey != null)) {
            return;
        }
        cancelTimeout(s);
        BigInteger g = new BigInteger(1, call.g_a_or_b);
        // The peer's value must lie strictly between 1 and p-1; with p=23 only 2 to 21 pass. The
        // callee also checks that g_a hashes to the g_a_hash received with the call.
        if (g.compareTo(BigInteger.ONE) <= 0 || g.compareTo(s.dhPrime.subtract(BigInteger.ONE)) >= 0 || !confirm && !MessageDigest.isEqual(sha256(call.g_a_or_b), s.privateCall.g_a_hash)) {
            fail(s, new TLRPC$TL_error(0, "DH_PUBLIC_INVALID"));
            return;
        }
        // Both sides reach the same key: the peer's public value raised to this side's secret, mod
        // p.
        BigInteger key = g.modPow(s.secret, s.dhPrime);
        if (confirm) {
            switchState(s, STATE_EXCHANGING_KEYS);
            TLRPC$TL_phone_confirmCall req = new TLRPC$TL_phone_confirmCall();
            req.id = call.id;
            req.g_a = s.g_a;
            req.key_fingerprint = fingerprint(key);
            // The key travels with the confirm delegate and becomes authKey only after the server
            // accepts the confirmation.
            s.send(req, new ConfirmCallDelegate(s, key.toByteArray()));
        } else if (fingerprint(key) != call.key_fingerprint) {
            fail(s, new TLRPC$TL_error(0, "KEY_MISMATCH"));
        } else {
            s.privateCall = call;
            s.authKey = key.toByteArray();
            AndroidUtilities.runOnUIThread(new ServiceStartTask(s));
        }
    }

    static void onPhoneCallDiscarded(VoIPService s) {
        if (s.endingCall) {
            return;
        }
        TLRPC$TL_phoneCall call = s.privateCall = s.pendingCallUpdate;
        // STATE_BUSY is shown only to a caller whose call was discarded as busy before any key
        // existed; every other discard keeps the current state.
        end(s, TLRPC$TL_phone_discardCall.REASON_BUSY.equals(call.reason) && s.isOutgoing && s.authKey == null ? STATE_BUSY : 0);
    }

    static void onConfirmCallReply(VoIPService s, byte[] key, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new ConfirmCallReplyTask(s, error, response, key));
    }

    static void handleConfirmCallReply(VoIPService s, TLRPC$TL_error error, TLObject response, byte[] key) {
        if (s.endingCall) {
            return;
        }
        if (error != null || !(response instanceof TLRPC$TL_phoneCall)) {
            // A reply of the wrong type is reported as CALL_CONFIRM_FAILED.
            AndroidUtilities.runOnUIThread(new ConfirmCallErrorTask(s, error != null ? error : new TLRPC$TL_error(0, "CALL_CONFIRM_FAILED")));
            return;
        }
        s.privateCall = (TLRPC$TL_phoneCall) response;
        s.authKey = key;
        AndroidUtilities.runOnUIThread(new ServiceStartTask(s));
    }

    static void onConfirmPhoneCallError(VoIPService s, TLRPC$TL_error error) {
        if (!s.endingCall) {
            // endingCall is set before callFailed runs, so callFailed skips its own discard and
            // only ends in STATE_FAILED; the discard sent on the next line is the only one.
            s.endingCall = true;
            s.lastError = error.text;
            s.send(s.makeDiscard(TLRPC$TL_phone_discardCall.REASON_DISCONNECT), FailedCallDiscardDelegate.INSTANCE);
            callFailed(s);
        }
    }

    static void onConfirmPhoneCallFailedResponse(TLObject response, TLRPC$TL_error error) {
        logRequestError(response, error);
    }

    static void initiateActualEncryptedCall(VoIPService s) {
        // A non-null tgVoip makes a second start do nothing, so the engine is created once per
        // call.
        if (s.endingCall || s.tgVoip != null) {
            return;
        }
        NativeInstance instance = s.tgVoip = new NativeInstance(s.authKey, new CallStateListener(s));
        instance.onSignalBarsUpdatedListener = new SignalBarsListener(s);
        instance.onSignalingDataListener = new SignalingDataListener(s);
        instance.onRemoteMediaStateUpdatedListener = new RemoteMediaStateListener(s);
        // The mute state chosen before the engine existed carries over to it.
        instance.engine.setMuteMicrophone(s.micMute);
        if (s.videoCall) {
            s.capturer = new VideoCapturerDevice(false);
            s.capturer.startCapturing();
            s.tgVoip.engine.setVideoCapture(s.capturer);
        }
        AndroidUtilities.runOnUIThread(new VoIPServiceStartRunnable(s));
        // The 30-second connect timeout starts right after the engine start is posted.
        s.connectTimeoutTask = new ConnectTimeoutTask(s);
        AndroidUtilities.runOnUIThread(s.connectTimeoutTask, CALL_CONNECT_TIMEOUT);
    }

    static void startEngines(VoIPService s) {
        if (s.endingCall) {
            return;
        }
        if (s.tgVoip != null) {
            s.tgVoip.engine.start();
        }
        for (NativeInstance instance : s.groupInstances) {
            if (instance != null) {
                instance.engine.start();
            }
        }
    }

    public void onConnectionStateChanged(int state, boolean inTransition) {
        if (endingCall) {
            return;
        }
        if (state == Instance.STATE_ESTABLISHED) {
            AndroidUtilities.cancelRunOnUIThread(connectTimeoutTask);
            connectTimeoutTask = null;
        }
        // ESTABLISHED while in transition is shown as reconnecting, and so is every other engine
        // state.
        AndroidUtilities.runOnUIThread(new ServiceSwitchTask(this, state == Instance.STATE_ESTABLISHED && !inTransition ? STATE_ESTABLISHED : STATE_RECONNECTING));
    }

    public void onSignalBarCountChanged(int count) {
        AndroidUtilities.runOnUIThread(new SignalBarsTask(this, count));
    }

    static void applySignalBars(VoIPService s, int count) {
        s.signalBarCount = count;
        AndroidUtilities.runOnUIThread(new ServiceUpdateTask(s));
    }

    public void onSignalingData(byte[] data) {
        if (!endingCall) {
            TLRPC$TL_phone_sendSignalingData req = new TLRPC$TL_phone_sendSignalingData();
            req.id = privateCall.id;
            req.data = data;
            send(req, IgnoreReplyDelegate.INSTANCE);
        }
    }

    static void onRemoteMediaStateUpdated(VoIPService s, int audioState, int videoState) {
        AndroidUtilities.runOnUIThread(new RemoteMediaStateTask(s, audioState, videoState));
    }

    static void applyRemoteMediaState(VoIPService s, int audioState, int videoState) {
        s.remoteAudioState = audioState;
        s.remoteVideoState = videoState;
        AndroidUtilities.runOnUIThread(new ServiceUpdateTask(s));
    }

    static void onNetworkTypeUpdated(VoIPService s, boolean mobile) {
        // In a group call only connection 0 is told the network type.
        NativeInstance instance = s.getInstance();
        if (instance != null) {
            instance.engine.setNetworkType(mobile);
        }
    }

    /** The started service takes the incoming call: tells the server it arrived, and rings. */
    static void takeIncomingCall() {
        VoIPService s = sharedInstance;
        TLRPC$TL_phoneCall call = pendingIncomingCall;
        // The pending call is consumed even when it is not taken, so a stale call cannot be taken
        // later by another service.
        pendingIncomingCall = null;
        // Nothing happens if there is no service, no pending call, or the service already holds a
        // call.
        if (s == null || call == null || s.privateCall != null) {
            return;
        }
        s.privateCall = call;
        s.userId = call.admin_id;
        s.videoCall = call.video;
        TLRPC$TL_phone_receivedCall req = new TLRPC$TL_phone_receivedCall();
        req.id = call.id;
        s.send(req, new ReceivedCallDelegate(s));
        AndroidUtilities.runOnUIThread(StartRingingTask.INSTANCE);
        startTimeout(s);
    }

    static void onReceivedCallReply(VoIPService s, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new ReceivedCallReplyTask(s, error, response));
    }

    /** Reply to "received": an error means the caller is gone already. */
    static void handleReceivedCallReply(VoIPService s, TLRPC$TL_error error, TLObject response) {
        // A failed received-call report ends the call and keeps its current state; a success needs
        // no action.
        if (error != null && !s.endingCall) {
            s.lastError = error.text;
            end(s, 0);
        }
    }

    static void onStartRinging() {
        VoIPService s = sharedInstance;
        // Rings only while an incoming call waits, and only one player exists at a time.
        if (s == null || s.currentState != STATE_WAITING_INCOMING || s.ringtonePlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayerPreparedListener(s));
        player.setLooping(true);
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
        try {
            player.setDataSource(s, Settings.System.DEFAULT_RINGTONE_URI);
            player.prepareAsync();
            // The field is set only after prepareAsync is accepted. If setDataSource or
            // prepareAsync throws, the player is released and the call does not ring.
            s.ringtonePlayer = player;
        } catch (Exception e) {
            FileLog.e(e);
            player.release();
        }
    }

    static void onMediaPlayerPrepared(VoIPService s, MediaPlayer player) {
        // Preparation finishes later. If the player has been replaced, or the call has moved past
        // WAITING_INCOMING in the meantime, the prepared player is released instead of started.
        if (s.ringtonePlayer == player && s.currentState == STATE_WAITING_INCOMING) {
            player.start();
        } else {
            player.release();
        }
    }

    static void stopRinging() {
        VoIPService s = sharedInstance;
        if (s != null) {
            releaseRingtone(s);
        }
    }

    static void releaseRingtone(VoIPService s) {
        if (s.ringtonePlayer != null) {
            s.ringtonePlayer.release();
            s.ringtonePlayer = null;
        }
    }

    static void onAccept(VoIPService s) {
        if (s.currentState != STATE_WAITING_INCOMING || s.privateCall == null || s.endingCall) {
            return;
        }
        // The ring timeout is cancelled and ringing is stopped before keying begins. Audio is set
        // up here because onSetup skipped it for incoming calls.
        cancelTimeout(s);
        AndroidUtilities.runOnUIThread(StopRingingTask.INSTANCE);
        switchState(s, STATE_EXCHANGING_KEYS);
        s.configureAudio();
        s.send(new TLRPC$TL_messages_getDhConfig(), new IncomingDhConfigDelegate(s));
    }

    static void onIncomingDhConfig(VoIPService s, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new DhConfigTask(s, response, error, false));
    }

    public void declineIncomingCall() {
        // Declining works only while the incoming call still waits unanswered and no end has
        // begun.
        if (currentState == STATE_WAITING_INCOMING && privateCall != null && !endingCall) {
            send(makeDiscard(TLRPC$TL_phone_discardCall.REASON_HANGUP), DeclineCallDelegate.INSTANCE);
            end(this, 0);
        }
    }

    static void onDeclineIncomingCallResponse(TLObject response, TLRPC$TL_error error) {
        logRequestError(response, error);
    }

    /** A second call while one runs is declined as busy. */
    static void declineBusyCall(int account, TLRPC$TL_phoneCall call) {
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        // The id is saved before the request goes out, and only a reply without error removes it.
        preferences.edit().putLong(PENDING_DECLINE_KEY, call.id).apply();
        TLRPC$TL_phone_discardCall req = new TLRPC$TL_phone_discardCall();
        req.id = call.id;
        req.reason = TLRPC$TL_phone_discardCall.REASON_BUSY;
        ConnectionsManager.send(account, req, new BusyDeclineDelegate(preferences));
    }

    static void onBusyDeclineReply(SharedPreferences preferences, TLObject response, TLRPC$TL_error error) {
        if (error == null) {
            preferences.edit().remove(PENDING_DECLINE_KEY).apply();
        }
    }

    public void showConflictDialog(Activity activity) {
        DialogClickListener listener = new DialogClickListener(this);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.VoipOngoingAlert)
                .setPositiveButton(R.string.VoipHangUp, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    static void onConflictDialogClick(VoIPService s, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AndroidUtilities.runOnUIThread(new ServiceHangupTask(s));
        }
        dialog.dismiss();
    }

    /** Hang up or leave: tells the server, then releases everything; a second call does nothing. */
    static void hangUp(VoIPService s) {
        if (s.endingCall) {
            return;
        }
        s.endingCall = true;
        cancelTimeout(s);
        // In a joined group call the leave request goes out and cleanup is posted by the reply
        // handler. A group call that never joined falls through to the immediate cleanup.
        if (s.groupCall != null && s.mySource[0] != 0) {
            switchState(s, STATE_HANGING_UP);
            TLRPC$TL_phone_leaveGroupCall req = new TLRPC$TL_phone_leaveGroupCall();
            req.call_id = s.groupCall.call.id;
            req.source = s.mySource[0];
            s.send(req, new LeaveGroupCallDelegate(s, req.source, new ServiceCleanupTask(s)));
            return;
        }
        if (s.privateCall != null) {
            switchState(s, STATE_HANGING_UP);
            // REASON_HANGUP if the call was ever established, REASON_MISSED otherwise.
            s.send(s.makeDiscard(s.callStartTime != 0 ? TLRPC$TL_phone_discardCall.REASON_HANGUP : TLRPC$TL_phone_discardCall.REASON_MISSED), LogErrorDelegate.INSTANCE);
        }
        AndroidUtilities.runOnUIThread(new ServiceCleanupTask(s));
    }

    TLRPC$TL_phone_discardCall makeDiscard(String reason) {
        TLRPC$TL_phone_discardCall req = new TLRPC$TL_phone_discardCall();
        // Needs a non-null privateCall; the callers shown check for it first.
        req.id = privateCall.id;
        req.reason = reason;
        return req;
    }

    static void onLeaveReply(VoIPService s, int source, Runnable callback, TLObject response, TLRPC$TL_error error) {
        logRequestError(response, error);
        // The source is cleared only if it is still the one that left, so a source set by a later
        // rejoin stays.
        if (s.mySource[0] == source) {
            s.mySource[0] = 0;
        }
        AndroidUtilities.runOnUIThread(callback);
    }

    static void logRequestError(TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            FileLog.e("call request: " + error.text);
        }
    }

    static void ignoreReply(TLObject response, TLRPC$TL_error error) {
    }

    private static void startTimeout(VoIPService s) {
        s.timeoutTask = new RingTimeoutTask(s);
        AndroidUtilities.runOnUIThread(s.timeoutTask, CALL_RING_TIMEOUT);
    }

    private static void cancelTimeout(VoIPService s) {
        AndroidUtilities.cancelRunOnUIThread(s.timeoutTask);
        s.timeoutTask = null;
    }

    static void cleanupCall(VoIPService s) {
        if (s.cleanedUp) {
            return;
        }
        // cleanedUp and endingCall are set first so that handlers still queued drop out. The
        // teardown steps are then posted in a fixed order. saveDebugLog reads debugLog, which
        // stopEngines fills, so the engine stop has to come before it.
        s.cleanedUp = true;
        s.endingCall = true;
        cancelTimeout(s);
        AndroidUtilities.cancelRunOnUIThread(s.connectTimeoutTask);
        AndroidUtilities.cancelRunOnUIThread(s.groupCheckTask);
        // FAILED and BUSY stay as the final state shown; any other state becomes ENDED.
        if (s.currentState != STATE_FAILED && s.currentState != STATE_BUSY) {
            switchState(s, STATE_ENDED);
        }
        AndroidUtilities.runOnUIThread(new VoIPServiceReleaseRunnable(s));
        AndroidUtilities.runOnUIThread(new VoIPServiceStopRunnable(s));
        AndroidUtilities.runOnUIThread(new VoIPServiceDisposeRunnable(s));
        AndroidUtilities.runOnUIThread(new AudioResetTask((AudioManager) s.getSystemService(Context.AUDIO_SERVICE)));
        AndroidUtilities.runOnUIThread(new VoIPServiceCleanupRunnable(s));
        AndroidUtilities.runOnUIThread(new SaveDebugLogTask(s));
        AndroidUtilities.runOnUIThread(new VoIPServiceFinishRunnable(s));
    }

    static void stopCapturer(VoIPService s) {
        if (s.capturer != null) {
            s.capturer.stopCapturing();
            s.capturer = null;
        }
    }

    static void stopEngines(VoIPService s) {
        if (s.tgVoip != null) {
            // The debug info is read before stop, while the engine still holds it.
            s.debugLog = s.tgVoip.engine.getDebugInfo();
            s.tgVoip.engine.stop();
            s.tgVoip = null;
        }
        for (int i = 0; i < s.groupInstances.length; i++) {
            if (s.groupInstances[i] != null) {
                // Each group connection is stopped on its own new thread. The slot is cleared at
                // once, so no later callback finds it.
                new Thread(new GroupStopTask(s.groupInstances[i])).start();
                s.groupInstances[i] = null;
            }
        }
    }

    static void onCleanupTask(VoIPService s) {
        // Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered; the flag prevents that.
        if (s.receiverRegistered) {
            s.unregisterReceiver(s.networkReceiver);
            s.receiverRegistered = false;
        }
        if (s.wakeLock != null && s.wakeLock.isHeld()) {
            s.wakeLock.release();
        }
    }

    static void saveDebugLog(VoIPService s) {
        // Only private calls send a debug log, and only if stopEngines captured one.
        if (s.privateCall != null && s.debugLog != null) {
            TLRPC$TL_phone_saveCallDebug req = new TLRPC$TL_phone_saveCallDebug();
            req.id = s.privateCall.id;
            req.debug = s.debugLog;
            s.send(req, new SaveDebugDelegate(s));
        }
    }

    static void onSaveDebugReply(VoIPService s, TLObject response, TLRPC$TL_error error) {
        logRequestError(response, error);
    }

    static void onFinishTask(VoIPService s) {
        s.stopForeground(STOP_FOREGROUND_REMOVE);
        s.stopSelf();
        AndroidUtilities.runOnUIThread(CallEndedTask.INSTANCE);
    }

    static void notifyCallEnded() {
        VoIPService s = sharedInstance;
        // The instance is cleared only once its cleanup has run, so a service still in a call
        // keeps it.
        if (s != null && s.cleanedUp) {
            sharedInstance = null;
        }
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.didEndCall);
    }

    static void configureAudioManager(AudioManager am) {
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // Audio focus is requested only if a focus listener has been created.
        if (AudioFocusListener.current != null) {
            am.requestAudioFocus(AudioFocusListener.current, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    static void applyAudioRoute(VoIPService s, AudioManager am) {
        am.setSpeakerphoneOn(s.audioRoute == AUDIO_ROUTE_SPEAKER);
    }

    public void setAudioOutput(int route) {
        AndroidUtilities.runOnUIThread(new AudioRouteSwitchTask(this, route));
    }

    static void switchAudioRoute(VoIPService s, int route) {
        s.audioRoute = route;
        AndroidUtilities.runOnUIThread(new AudioRouteUpdateTask(s, (AudioManager) s.getSystemService(Context.AUDIO_SERVICE)));
    }

    static void updateAudioRoute(VoIPService s, AudioManager am) {
        if (!s.cleanedUp) {
            applyAudioRoute(s, am);
        }
    }

    static void resetAudio(AudioManager am) {
        am.setSpeakerphoneOn(false);
        am.setMode(AudioManager.MODE_NORMAL);
        AndroidUtilities.runOnUIThread(new AbandonAudioFocusTask(am));
    }

    static void onPauseTask(VoIPService s) {
        // Focus loss mutes only a live mic and records that it did, so a mute set by the user is
        // not undone on resume.
        if (!s.micMute && !s.endingCall) {
            s.heldByFocusLoss = true;
            s.setMicMute(true);
        }
    }

    static void onResumeTask(VoIPService s) {
        if (s.heldByFocusLoss && !s.endingCall) {
            s.heldByFocusLoss = false;
            s.setMicMute(false);
        }
    }

    public void setMicMute(boolean mute) {
        // Setting the same value does nothing, and unmuting is refused while mutedByAdmin is set.
        // For example, with mutedByAdmin true, setMicMute(false) returns without a change.
        if (mute == micMute || !mute && mutedByAdmin) {
            return;
        }
        micMute = mute;
        NativeInstance instance = getInstance();
        if (instance != null) {
            instance.engine.setMuteMicrophone(mute);
        }
        // The server hears of the change only once connection 0 has joined, meaning mySource[0] is
        // nonzero.
        if (groupCall != null && mySource[0] != 0) {
            TLRPC$TL_phone_editGroupCallParticipant req = new TLRPC$TL_phone_editGroupCallParticipant();
            req.call_id = groupCall.call.id;
            req.muted = mute;
            send(req, new MuteRequestDelegate(this, mute));
        }
    }

    static void onMuteReply(VoIPService s, boolean muted, TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            AndroidUtilities.runOnUIThread(new GroupCallErrorTask(s, error));
        }
    }

    static void onJoinTask(VoIPService s) {
        if (!s.endingCall) {
            TLRPC$TL_phone_getGroupCall req = new TLRPC$TL_phone_getGroupCall();
            req.chat_id = s.chatId;
            s.send(req, new GetGroupCallDelegate(s, MessagesStorage.getInstance(s.currentAccount)));
        }
    }

    static void onGroupCallReply(VoIPService s, MessagesStorage storage, TLObject response, TLRPC$TL_error error) {
        if (!(response instanceof TLGroupCall call)) {
            AndroidUtilities.runOnUIThread(new GroupCallErrorTask(s, error != null ? error : new TLRPC$TL_error(0, "GROUPCALL_INVALID")));
            return;
        }
        // The call is stored from the reply handler before the UI-thread handling is posted.
        storage.putGroupCall(s.chatId, call);
        AndroidUtilities.runOnUIThread(new GroupCallTask(s, call));
    }

    static void onGroupCall(VoIPService s, TLGroupCall call) {
        if (s.endingCall) {
            return;
        }
        // A call that is already discarded is left immediately.
        if (call.discarded) {
            hangUp(s);
            return;
        }
        // The first reply creates the call object and connection 0. Later ones replace the call
        // only at an equal or newer version; with version 5 stored, version 4 is ignored.
        if (s.groupCall == null) {
            s.groupCall = new ChatObject.Call(s.currentAccount, call);
            createGroupInstance(s, 0);
            onRefresh(s);
        } else if (call.version >= s.groupCall.call.version) {
            s.groupCall.call = call;
        }
        AndroidUtilities.runOnUIThread(new ServiceUpdateTask(s));
    }

    /** Connection 0 carries the call's audio; connection 1 a screen share. */
    static void createGroupInstance(VoIPService s, int index) {
        // Group connections get no key; the key argument is only filled for private calls.
        NativeInstance instance = new NativeInstance(null, new GroupStateListener(s, index));
        instance.payloadCallback = new PayloadTask(s, index);
        instance.audioLevelsCallback = index == 0 ? new MainAudioLevelsCallback(s) : new IndexedAudioLevelsCallback(s, index);
        instance.participantDescriptionsCallback = (taskId, sources) -> onParticipantDescriptionsRequired(s, taskId, sources);
        instance.requestBroadcastPartCallback = new BroadcastPartTask(s, index);
        instance.cancelRequestBroadcastPartCallback = new CancelBroadcastPartTask(s, index);
        instance.requestCurrentTimeCallback = new TimeCallbackTask(s, index);
        instance.videoSourcesCallback = new VideoSourcesTask(s, index);
        // The screen-share connection always keeps its mic muted; connection 0 follows micMute.
        instance.engine.setMuteMicrophone(index != 0 || s.micMute);
        s.groupInstances[index] = instance;
        AndroidUtilities.runOnUIThread(new VoIPServiceStartRunnable(s));
    }

    public void startScreenCapture() {
        // A screen share starts only in a group call, only once, and only when no end has begun.
        if (groupCall != null && groupInstances[1] == null && !endingCall) {
            createGroupInstance(this, 1);
            VideoCapturerDevice screen = new VideoCapturerDevice(true);
            screen.startCapturing();
            groupInstances[1].engine.setVideoCapture(screen);
        }
    }

    /** The engine's join payload (code = own audio source): join with it. */
    static void onSignalingPayload(VoIPService s, int index, int source, String payload) {
        if (s.endingCall) {
            return;
        }
        // Records which source was offered on each connection, so onJoined can tell which
        // connection a reply belongs to.
        s.pendingSource[index] = source;
        TLRPC$TL_phone_joinGroupCall req = new TLRPC$TL_phone_joinGroupCall();
        req.call_id = s.groupCall.call.id;
        req.source = source;
        req.params = payload;
        req.muted = index != 0 || s.micMute;
        s.send(req, new JoinGroupCallDelegate(s, source));
    }

    static void onJoinReply(VoIPService s, int source, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(() -> onJoined(s, source, response, error));
    }

    private static void onJoined(VoIPService s, int source, TLObject response, TLRPC$TL_error error) {
        // The reply goes to connection 1 only if its source matches the nonzero one pending there;
        // otherwise to 0. With pendingSource {111, 222}, a reply for 222 goes to 1 and one for 111
        // goes to 0.
        int index = s.pendingSource[1] == source && source != 0 ? 1 : 0;
        NativeInstance instance = s.groupInstances[index];
        if (s.endingCall || instance == null) {
            return;
        }
        if (error != null) {
            // A duplicate source makes the engine emit a fresh join payload; any other error goes
            // to handleGroupCallError.
            AndroidUtilities.runOnUIThread("GROUPCALL_SSRC_DUPLICATE_MUCH".equals(error.text) ? new RejoinTask(s, index) : new GroupCallErrorTask(s, error));
            return;
        }
        s.mySource[index] = source;
        instance.engine.setJoinResponsePayload(((TLRPC$TL_phone_groupCallJoined) response).params);
        // Only connection 0 loads participants and starts the periodic source check.
        if (index == 0) {
            AndroidUtilities.runOnUIThread(new LoadParticipantsTask(s));
            s.groupCheckTask = new GroupCheckTask(s);
            AndroidUtilities.runOnUIThread(s.groupCheckTask, GROUP_CHECK_PERIOD);
        }
    }

    /** Join again with a new own source. */
    static void rejoin(VoIPService s, int index) {
        NativeInstance instance = s.groupInstances[index];
        if (instance != null && !s.endingCall) {
            instance.engine.emitJoinPayload();
        }
    }

    static void onIndexedStateUpdated(VoIPService s, int index, int state, boolean inTransition) {
        // State changes of the screen-share connection never drive the call's state.
        if (index == 0) {
            s.onConnectionStateChanged(state, inTransition);
        }
    }

    static void loadParticipants(VoIPService s) {
        if (!s.endingCall) {
            TLRPC$TL_phone_getGroupParticipants req = new TLRPC$TL_phone_getGroupParticipants();
            req.call_id = s.groupCall.call.id;
            s.send(req, new GroupParticipantsDelegate(s, MessagesStorage.getInstance(s.currentAccount)));
        }
    }

    static void onParticipantsReply(VoIPService s, MessagesStorage storage, TLObject response, TLRPC$TL_error error) {
        if (!(response instanceof TLRPC$TL_phone_groupParticipants list)) {
            logRequestError(response, error);
            return;
        }
        AndroidUtilities.runOnUIThread(() -> {
            storage.putGroupCall(s.chatId, s.groupCall.call);
            s.applyParticipants(list.participants);
        });
    }

    void applyParticipants(ArrayList<TLRPC$TL_groupCallParticipant> participants) {
        if (endingCall) {
            return;
        }
        for (TLRPC$TL_groupCallParticipant p : participants) {
            // The self entry is handed to ParticipantTask and not stored here. A leaving peer is
            // removed, and anyone else is put in, with old holding the previous entry.
            TLRPC$TL_groupCallParticipant old = p.self ? null : p.left ? groupCall.participants.remove(p.peer_id) : groupCall.participants.put(p.peer_id, p);
            if (p.self) {
                AndroidUtilities.runOnUIThread(new ParticipantTask(this, p));
            } else if (p.left) {
                if (old != null) {
                    AndroidUtilities.runOnUIThread(new SourceLeftTask(this, old.source));
                }
            } else {
                // A peer seen for the first time has its source added to connection 0.
                if (old == null && groupInstances[0] != null) {
                    groupInstances[0].engine.addParticipants(new int[]{p.source});
                }
                // A volume change is applied only for a peer that was already known.
                if (old != null && old.volume != p.volume) {
                    AndroidUtilities.runOnUIThread(new VolumeTask(this, p.source, p.peer_id, p.volume));
                }
                if (p.video_endpoint != null && (old == null || !p.video_endpoint.equals(old.video_endpoint))) {
                    AndroidUtilities.runOnUIThread(new VideoEndpointTask(this, p.video_endpoint, 0));
                }
            }
        }
        AndroidUtilities.runOnUIThread(new ServiceUpdateTask(this));
    }

    static void onParticipantUpdate(VoIPService s, TLRPC$TL_groupCallParticipant p) {
        s.groupCall.participants.put(p.peer_id, p);
        // mutedByAdmin is set when the peer is muted and cannot unmute itself, and cleared
        // otherwise. Any mute from the server also mutes the mic locally.
        s.mutedByAdmin = p.muted && !p.can_self_unmute;
        if (p.muted) {
            s.muteGroup();
        }
    }

    private void muteGroup() {
        // micMute is set directly rather than through setMicMute, so no editGroupCallParticipant
        // request goes back to the server.
        micMute = true;
        if (groupInstances[0] != null) {
            groupInstances[0].engine.setMuteMicrophone(true);
        }
    }

    /** A participant left: its source leaves the engine's mix. */
    static void removeSource(VoIPService s, int source) {
        if (s.groupInstances[0] != null) {
            s.groupInstances[0].engine.removeSources(new int[]{source});
        }
    }

    static void applyVolume(VoIPService s, int source, long peerId, int volume) {
        if (s.groupInstances[0] != null) {
            // The volume is divided by 10000; for example 10000 gives 1.0 and 5000 gives 0.5.
            s.groupInstances[0].engine.setVolume(source, volume / 10000.0);
        }
    }

    /** A participant's new video endpoint: the screens hear of it. */
    static void onVideoEndpoint(VoIPService s, String endpoint, int index) {
        AndroidUtilities.runOnUIThread(new ServiceUpdateTask(s));
    }

    public static void processGroupCallUpdate(int account, TLObject update) {
        VoIPService s = sharedInstance;
        if (s == null || s.currentAccount != account) {
            return;
        }
        // Anything other than an updateGroupCall is cast to a participants update, so callers pass
        // only these two types.
        if (update instanceof TLRPC$TL_updateGroupCall u) {
            if (u.chat_id == s.chatId) {
                AndroidUtilities.runOnUIThread(new GroupCallUpdateTask(s, u));
            }
        } else {
            TLRPC$TL_updateGroupCallParticipants u = (TLRPC$TL_updateGroupCallParticipants) update;
            AndroidUtilities.runOnUIThread(() -> {
                // The call id is checked on the UI thread, when the task runs, not when the update
                // arrives.
                if (s.groupCall != null && s.groupCall.call.id == u.call_id) {
                    s.applyParticipants(u.participants);
                }
            });
        }
    }

    static void onGroupCallUpdate(VoIPService s, TLRPC$TL_updateGroupCall update) {
        if (s.groupCall != null && s.groupCall.call.id == update.call.id) {
            AndroidUtilities.runOnUIThread(new GroupCallTask(s, update.call));
        }
    }

    /** Checks now and then that the server still has our source; if not, joins again. */
    static void checkGroupCall(VoIPService s) {
        if (s.endingCall || s.mySource[0] == 0) {
            return;
        }
        TLRPC$TL_phone_checkGroupCall req = new TLRPC$TL_phone_checkGroupCall();
        req.call_id = s.groupCall.call.id;
        req.sources.add(s.mySource[0]);
        s.send(req, new VoIPServiceCheckGroupCallDelegate(s, req));
        // The check re-arms itself each time until the service ends or source 0 is cleared.
        s.groupCheckTask = new GroupCheckTask(s);
        AndroidUtilities.runOnUIThread(s.groupCheckTask, GROUP_CHECK_PERIOD);
    }

    static void onCheckGroupCallDone(VoIPService s, TLRPC$TL_phone_checkGroupCall request, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new VoIPServiceCheckGroupCallRunnable(s, response, request, error));
    }

    static void onCheckGroupCallResult(VoIPService s, TLObject response, TLRPC$TL_phone_checkGroupCall request, TLRPC$TL_error error) {
        // A result is dropped if the source it asked about is no longer the current one.
        if (s.endingCall || s.mySource[0] == 0 || !request.sources.contains(s.mySource[0])) {
            return;
        }
        // Only GROUPCALL_JOIN_MISSING, or a successful list that lacks our source, triggers a
        // rejoin; other errors are ignored.
        if (error != null ? "GROUPCALL_JOIN_MISSING".equals(error.text) : !((TLRPC$TL_vector_int) response).objects.contains(s.mySource[0])) {
            s.mySource[0] = 0;
            AndroidUtilities.runOnUIThread(new RejoinTask(s, 0));
        }
    }

    /** Levels by audio source (0 = self): who speaks now. */
    static void onAudioLevels(VoIPService s, int[] ids, float[] levels, boolean[] voice) {
        boolean changed = false;
        long selfId = UserConfig.getInstance(s.currentAccount).getClientUserId();
        for (int i = 0; i < ids.length; i++) {
            TLRPC$TL_groupCallParticipant p = s.groupCall.getParticipantBySource(ids[i]);
            // Id 0 stands for this user. A source with no known participant maps to 0 and is
            // skipped.
            long peer = ids[i] == 0 ? selfId : p != null ? p.peer_id : 0;
            if (peer != 0) {
                // Speaking means a level above 0.1 with voice detected, and never for this user
                // while muted; a level of 0.3 with voice and the mic on counts.
                boolean speaking = levels[i] > 0.1f && voice[i] && !(ids[i] == 0 && s.micMute);
                // changed becomes true only if the speaking set actually gained or lost a peer.
                changed |= speaking ? s.groupCall.speakingPeers.add(peer) : s.groupCall.speakingPeers.remove(peer);
            }
        }
        if (changed) {
            AndroidUtilities.runOnUIThread(new ServiceUpdateTask(s));
        }
    }

    /** A screen share's levels say nothing about speakers. */
    static void onIndexedAudioLevels(VoIPService s, int index, int[] ids, float[] levels, boolean[] voice) {
        if (index == 0) {
            onAudioLevels(s, ids, levels, voice);
        }
    }

    static void onParticipantDescriptionsRequired(VoIPService s, long taskId, int[] sources) {
        if (!s.endingCall) {
            s.groupCall.loadMissingParticipants(sources, new ParticipantsLoadListener(s, taskId, sources));
        }
    }

    static void onParticipantsLoaded(VoIPService s, long taskId, int[] sources, ArrayList<Long> peers) {
        NativeInstance instance = s.groupInstances[0];
        if (instance == null) {
            return;
        }
        // Only sources whose participant is known and whose peer appears in the loaded list are
        // added.
        instance.engine.addParticipants(Arrays.stream(sources).filter(source -> {
            TLRPC$TL_groupCallParticipant p = s.groupCall.getParticipantBySource(source);
            return p != null && peers.contains(p.peer_id);
        }).toArray());
    }

    static void endConferenceOnServer(VoIPService s) {
        if (s.groupCall != null && !s.endingCall) {
            TLRPC$TL_phone_discardGroupCall req = new TLRPC$TL_phone_discardGroupCall();
            req.call_id = s.groupCall.call.id;
            s.send(req, new EndGroupCallDelegate(s));
        }
    }

    static void onEndGroupCallReply(VoIPService s, TLObject response, TLRPC$TL_error error) {
        // On success the group call ends here through the normal hang-up.
        AndroidUtilities.runOnUIThread(error != null ? new GroupCallErrorTask(s, error) : new ServiceHangupTask(s));
    }

    /** A refused unmute keeps us muted; any other group error ends the call. */
    static void handleGroupCallError(VoIPService s, TLRPC$TL_error error) {
        if (s.endingCall) {
            return;
        }
        s.lastError = error.text;
        // GROUPCALL_FORBIDDEN keeps the call and mutes locally; any other error ends it in
        // STATE_FAILED.
        if ("GROUPCALL_FORBIDDEN".equals(error.text)) {
            s.mutedByAdmin = true;
            s.muteGroup();
        } else {
            end(s, STATE_FAILED);
        }
    }

    static void onCurrentTimeRequest(VoIPService s, int index, long taskId) {
        NativeInstance instance = s.groupInstances[index];
        if (instance != null) {
            // Answers with the server-adjusted time from ConnectionsManager rather than the device
            // clock.
            instance.engine.onRequestTimeComplete(ConnectionsManager.getInstance(s.currentAccount).getCurrentTimeMillis());
        }
    }

    static void onBroadcastPartRequest(VoIPService s, int index, long timestamp, long duration, int channel, int quality) {
        if (s.endingCall) {
            return;
        }
        TLRPC$TL_upload_getStreamPart req = new TLRPC$TL_upload_getStreamPart();
        req.call_id = s.groupCall.call.id;
        req.time_ms = timestamp;
        req.duration = duration;
        // The request token is stored under the part's timestamp so that a cancel can find it.
        s.streamRequests.put(timestamp, ConnectionsManager.getInstance(s.currentAccount).sendRequest(req, new StreamPartDelegate(s, index, timestamp), 0));
    }

    /** The engine no longer needs the part: its request is cancelled. */
    static void onCancelBroadcastPartRequest(VoIPService s, int index, long timestamp, long duration, int channel, int quality) {
        Integer token = s.streamRequests.remove(timestamp);
        if (token != null) {
            ConnectionsManager.getInstance(s.currentAccount).cancelRequest(token, true);
        }
    }

    static void onStreamPartReply(VoIPService s, int index, long timestamp, TLObject response, TLRPC$TL_error error, long responseTime) {
        // The entry is removed on every reply, so a later cancel for this timestamp finds nothing.
        s.streamRequests.remove(timestamp);
        NativeInstance instance = s.groupInstances[index];
        if (instance == null) {
            return;
        }
        if (response instanceof TLRPC$TL_upload_file) {
            instance.engine.onStreamPartAvailable(timestamp, ((TLRPC$TL_upload_file) response).bytes, 0);
        } else {
            // TIME_TOO_BIG means the part does not exist yet; any other failure asks the engine to
            // resync.
            int status = error != null && "TIME_TOO_BIG".equals(error.text) ? NativeInstance.STREAM_PART_NOT_READY : NativeInstance.STREAM_PART_RESYNC;
            instance.engine.onStreamPartAvailable(timestamp, null, status);
        }
    }

    static void onVideoSourcesRequest(VoIPService s, int index, long taskId, int[] sources) {
        NativeInstance instance = s.groupInstances[index];
        if (instance == null) {
            return;
        }
        // A source with no known participant gives a null entry, which keeps the result array
        // aligned with sources.
        instance.engine.setVideoSources(Arrays.stream(sources).mapToObj(source -> {
            TLRPC$TL_groupCallParticipant p = s.groupCall.getParticipantBySource(source);
            return p != null ? p.video_endpoint : null;
        }).toArray(String[]::new));
    }

    public void addRemoteSink(String endpoint, VideoSink sink, boolean screencast) {
        AndroidUtilities.runOnUIThread(new SinkTask(new RemoteSinkAdder(this), endpoint, sink, screencast));
    }

    public void switchCamera() {
        if (capturer != null) {
            // Switches to the camera facing the other way.
            capturer.switchCamera(!capturer.isFrontFace());
        }
    }

    public static byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    /** The last 8 bytes of the key's SHA-1, which both sides compare. */
    public static long fingerprint(BigInteger key) {
        // SHA-1 is 20 bytes, and bytes 12 to 19 are read as one big-endian long.
        return ByteBuffer.wrap(digest("SHA-1", key.toByteArray()), 12, 8).getLong();
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            // Wraps the checked NoSuchAlgorithmException in an unchecked exception; the Java
            // platform is required to provide SHA-1 and SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
