/*
 * Tests one-to-one calls through the call service. Incoming calls come from the server and are
 * answered, declined, or met while another is running. Outgoing calls go by link and are accepted,
 * fail, ring out, or end as busy. Results are checked in the service's state and at the server,
 * through the kinds of requests recorded for a call and its discard reason. established makes an
 * outgoing call, lets the server accept it and returns once the call is up.
 */
package org.telegram.messenger.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.until;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.ui.ScreenTestUtil;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_phoneCall;
import org.telegram.tgnet.TLRPC$TL_phone_acceptCall;
import org.telegram.tgnet.TLRPC$TL_phone_confirmCall;
import org.telegram.tgnet.TLRPC$TL_phone_discardCall;
import org.telegram.tgnet.TLRPC$TL_phone_receivedCall;
import org.telegram.tgnet.TLRPC$TL_phone_requestCall;

import java.util.ArrayList;
import java.util.Arrays;

/** Private calls: incoming (ring, answer, speaker, hang up; decline; busy), outgoing by link, and their timeouts. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallTest extends CallTestBase {

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    private ArrayList<Class<?>> requestTypes(long callId) {
        // The request classes are copied under the server lock, keeping the order in which the
        // server recorded them.
        ArrayList<Class<?>> types = new ArrayList<>();
        synchronized (server) {
            for (TLObject request : server.callRequests.get(callId)) {
                types.add(request.getClass());
            }
        }
        return types;
    }

    /** Waits for the discard at the server; its reason. */
    private String discardReason(long callId) {
        // This blocks until the server marks the call discarded, so the reason is read only after
        // that.
        until("the discard at the server", () -> server.phoneCalls.get(callId).state == TLRPC$TL_phoneCall.STATE_DISCARDED);
        return server.phoneCalls.get(callId).reason;
    }

    @Test
    public void incomingCallRingsIsAnsweredConnectsAndHangsUp() {
        VoIPService s = incomingCall(200);
        long callId = s.privateCall.id;
        // The ringtone must be playing and the service waiting for an answer before the answer is
        // tapped.
        until("ringing", () -> s.ringtonePlayer != null && shadowOf(s.ringtonePlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(VoIPService.STATE_WAITING_INCOMING, s.currentState);

        tapAction(s, "Answer");
        waitForState(s, VoIPService.STATE_ESTABLISHED);
        // Answering must drop the ringtone player and switch audio into communication mode.
        assertNull(s.ringtonePlayer);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
        assertEquals(TLRPC$TL_phoneCall.STATE_ACTIVE, server.phoneCalls.get(callId).state);
        // Being established is not enough: the engine's signaling for this call must also have
        // reached the server.
        until("the engine's signaling at the server", () -> server.callSignaling.containsKey(callId));
        assertFalse(audio().isSpeakerphoneOn());
        tapAction(s, "Speaker");
        ScreenTestUtil.idleMain();
        assertTrue(audio().isSpeakerphoneOn());

        tapAction(s, "Hang up");
        waitStopped(s);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_HANGUP, discardReason(callId));
        // containsAll ignores order; both the received and the accept requests must be recorded.
        assertTrue(requestTypes(callId).containsAll(Arrays.asList(TLRPC$TL_phone_receivedCall.class, TLRPC$TL_phone_acceptCall.class)));
        // Hanging up returns the audio mode to normal and clears the shared instance.
        assertEquals(AudioManager.MODE_NORMAL, audio().getMode());
        assertNull(VoIPService.getSharedInstance());
    }

    @Test
    public void declinedCallSendsTheDiscardAndStops() {
        VoIPService s = incomingCall(201);
        tapAction(s, "Decline");
        waitStopped(s);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_HANGUP, discardReason(s.privateCall.id));
        // A decline must send the discard without any accept before it.
        assertFalse(requestTypes(s.privateCall.id).contains(TLRPC$TL_phone_acceptCall.class));
    }

    /** An outgoing call by the link, which the called user accepts. */
    private VoIPService established(String link) {
        VoIPService s = callByLink(link);
        waitForState(s, VoIPService.STATE_WAITING);
        server.peerAcceptCall(0, s.privateCall.id);
        waitForState(s, VoIPService.STATE_ESTABLISHED);
        return s;
    }

    @Test
    public void callToAUserTheServerDoesNotKnowFails() {
        // The server knows no user with this id, so the call fails with USER_ID_INVALID and the
        // service stops.
        VoIPService s = callByLink("tg://call?user_id=987654321");
        waitStopped(s);
        assertEquals(VoIPService.STATE_FAILED, s.currentState);
        assertEquals("USER_ID_INVALID", s.lastError);
    }

    @Test
    public void callWithoutNetworkReconnectsWhenItComesBack() {
        VoIPService s = established("tg://call?user_id=2");
        long callId = s.privateCall.id;
        assertEquals(2, server.phoneCalls.get(callId).participant_id);
        // An accepted outgoing call records exactly a request and then a confirm.
        assertEquals(Arrays.asList(TLRPC$TL_phone_requestCall.class, TLRPC$TL_phone_confirmCall.class), requestTypes(callId));
        assertEquals(TLRPC$TL_phoneCall.STATE_ACTIVE, server.phoneCalls.get(callId).state);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = network.getActiveNetworkInfo();
        // Clearing the active network and broadcasting the change moves the call to reconnecting;
        // restoring the saved info brings it back.
        shadowOf(network).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForState(s, VoIPService.STATE_RECONNECTING);
        shadowOf(network).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForState(s, VoIPService.STATE_ESTABLISHED);
    }

    @Test
    public void videoCallSendsCameraFramesUntilItEnds() {
        VoIPService s = established("tg://call?user_id=3&video=1");
        VideoCapturerDevice camera = s.capturer;
        CallEngine engine = s.tgVoip.engine;
        // One second of clock must yield at least 30 frames at the engine, all of the camera's
        // size.
        ScreenTestUtil.advance(1000);
        until("a second of frames at the engine", () -> engine.videoFrames >= 30);
        assertEquals(camera.size, engine.frameSize);
        tapAction(s, "Hang up");
        waitStopped(s);
        int frames = camera.frames;
        // After the hang-up a further second adds no frames, so capture has stopped.
        ScreenTestUtil.advance(1000);
        assertEquals(frames, camera.frames);
    }

    @Test
    public void engineReportsReachTheServiceListeners() {
        int[] told = {0};
        // The observer counts groupCallUpdated posts for account 0; at least two must come along
        // with active remote video.
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> told[0]++, NotificationCenter.groupCallUpdated);
        VoIPService s = established("tg://call?user_id=4&video=1");
        until("the engine's reports", () -> told[0] >= 2 && s.remoteVideoState == Instance.VIDEO_STATE_ACTIVE);
        // The engine's reports also set four signal bars and active remote audio.
        assertEquals(4, s.signalBarCount);
        assertEquals(Instance.AUDIO_STATE_ACTIVE, s.remoteAudioState);
    }

    @Test
    public void unansweredOutgoingCallEndsAsMissed() {
        VoIPService s = callByLink("tg://call?user_id=3");
        waitForState(s, VoIPService.STATE_WAITING);

        // Advancing the clock by the ring timeout with no answer ends the call with ERROR_TIMEOUT,
        // discarded as missed.
        ScreenTestUtil.advance(VoIPService.CALL_RING_TIMEOUT);
        waitStopped(s);
        assertEquals("ERROR_TIMEOUT", s.lastError);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_MISSED, discardReason(s.privateCall.id));
    }

    @Test
    public void peerBusyEndsTheOutgoingCallAsBusy() {
        VoIPService s = callByLink("tg://call?user_id=4");
        waitForState(s, VoIPService.STATE_WAITING);

        // The server ends the still ringing call with the busy reason, which leaves the service in
        // its busy state.
        server.peerDiscardCall(0, s.privateCall.id, TLRPC$TL_phone_discardCall.REASON_BUSY);
        waitStopped(s);
        assertEquals(VoIPService.STATE_BUSY, s.currentState);
    }

    @Test
    public void secondIncomingCallIsDeclinedAsBusy() {
        VoIPService s = incomingCall(203);
        // A second incoming call during the first is discarded as busy. The pending decline key
        // must then leave the settings, and the first call keeps waiting.
        TLRPC$TL_phoneCall second = server.peerRequestCall(0, 204, false);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_BUSY, discardReason(second.id));
        until("the pending decline to be cleared", () -> !MessagesController.getGlobalMainSettings().contains(VoIPService.PENDING_DECLINE_KEY));
        assertEquals(VoIPService.STATE_WAITING_INCOMING, s.currentState);
    }

    @Test
    public void callLinkDuringACallOffersToEndTheRunningCall() {
        VoIPService s = incomingCall(206);
        tapAction(s, "Answer");
        waitForState(s, VoIPService.STATE_ESTABLISHED);
        ScreenTestUtil.launch("tg://call?user_id=207");
        until("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // No new service may start before the dialog is confirmed; confirming ends the running
        // call with a hang-up.
        assertNull(shadowOf(app).peekNextStartedService());
        ScreenTestUtil.confirm();
        waitStopped(s);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_HANGUP, discardReason(s.privateCall.id));
    }
}
