package org.telegram.messenger.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_phoneCall;
import org.telegram.tgnet.TLRPC$TL_phone_acceptCall;
import org.telegram.tgnet.TLRPC$TL_phone_confirmCall;
import org.telegram.tgnet.TLRPC$TL_phone_discardCall;
import org.telegram.tgnet.TLRPC$TL_phone_receivedCall;
import org.telegram.tgnet.TLRPC$TL_phone_requestCall;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;

/** Private calls: incoming (ring, answer, hang up; decline; busy), outgoing by link, and their timeouts. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallTest extends CallTestBase {

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    private ArrayList<Class<?>> requestTypes(long callId) {
        ArrayList<Class<?>> types = new ArrayList<>();
        for (TLObject request : new ArrayList<>(server.callRequests.get(callId))) {
            types.add(request.getClass());
        }
        return types;
    }

    @Test
    public void incomingCallRingsIsAnsweredConnectsAndHangsUp() {
        TLRPC$TL_phoneCall call = server.peerRequestCall(0, 200, false);
        VoIPService s = startRequestedService();
        waitFor("ringing", () -> s.ringtonePlayer != null && shadowOf(s.ringtonePlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(VoIPService.STATE_WAITING_INCOMING, s.getCallState());

        tapAction(s, "Answer");
        waitFor("the established call", () -> s.getCallState() == VoIPService.STATE_ESTABLISHED);
        assertNull(s.ringtonePlayer);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
        assertEquals(TLRPC$TL_phoneCall.STATE_ACTIVE, server.phoneCalls.get(call.id).state);
        waitFor("the engine's signaling at the server", () -> server.callSignaling.containsKey(call.id));

        tapAction(s, "Hang up");
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        waitFor("the discard at the server", () -> server.phoneCalls.get(call.id).state == TLRPC$TL_phoneCall.STATE_DISCARDED);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_HANGUP, server.phoneCalls.get(call.id).reason);
        assertTrue(requestTypes(call.id).containsAll(java.util.Arrays.asList(TLRPC$TL_phone_receivedCall.class, TLRPC$TL_phone_acceptCall.class)));
        assertEquals(AudioManager.MODE_NORMAL, audio().getMode());
        assertNull(VoIPService.getSharedInstance());
    }

    @Test
    public void declinedCallSendsTheDiscardAndStops() {
        TLRPC$TL_phoneCall call = server.peerRequestCall(0, 201, false);
        VoIPService s = startRequestedService();
        waitFor("the incoming call", () -> s.getPrivateCall() != null);

        tapAction(s, "Decline");
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        waitFor("the discard at the server", () -> server.phoneCalls.get(call.id).state == TLRPC$TL_phoneCall.STATE_DISCARDED);
        assertFalse(requestTypes(call.id).contains(TLRPC$TL_phone_acceptCall.class));
        assertNull(s.ringtonePlayer);
    }

    @Test
    public void outgoingCallByLinkGoesThroughRequestAcceptAndConfirm() {
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tg://call?user_id=300"))).setup();
        VoIPService s = startRequestedService();
        waitFor("the call to ring at the peer", () -> s.getCallState() == VoIPService.STATE_WAITING);
        long callId = s.getPrivateCall().id;
        assertEquals(300, server.phoneCalls.get(callId).participant_id);

        server.peerAcceptCall(0, callId);
        waitFor("the established call", () -> s.getCallState() == VoIPService.STATE_ESTABLISHED);
        assertEquals(java.util.Arrays.asList(TLRPC$TL_phone_requestCall.class, TLRPC$TL_phone_confirmCall.class), requestTypes(callId));
        assertEquals(TLRPC$TL_phoneCall.STATE_ACTIVE, server.phoneCalls.get(callId).state);
    }

    @Test
    public void unansweredOutgoingCallEndsAsMissed() {
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tg://call?user_id=301"))).setup();
        VoIPService s = startRequestedService();
        waitFor("the call to ring at the peer", () -> s.getCallState() == VoIPService.STATE_WAITING);
        long callId = s.getPrivateCall().id;

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(VoIPService.CALL_RING_TIMEOUT));
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        assertEquals("ERROR_TIMEOUT", s.getLastError());
        assertEquals(TLRPC$TL_phone_discardCall.REASON_MISSED, server.phoneCalls.get(callId).reason);
    }

    @Test
    public void peerBusyEndsTheOutgoingCallAsBusy() {
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tg://call?user_id=302"))).setup();
        VoIPService s = startRequestedService();
        waitFor("the call to ring at the peer", () -> s.getCallState() == VoIPService.STATE_WAITING);

        server.peerDiscardCall(0, s.getPrivateCall().id, TLRPC$TL_phone_discardCall.REASON_BUSY);
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        assertEquals(VoIPService.STATE_BUSY, s.getCallState());
    }

    @Test
    public void secondIncomingCallIsDeclinedAsBusy() {
        server.peerRequestCall(0, 203, false);
        VoIPService s = startRequestedService();
        waitFor("the incoming call", () -> s.getPrivateCall() != null);

        TLRPC$TL_phoneCall second = server.peerRequestCall(0, 204, false);
        waitFor("the busy decline", () -> server.phoneCalls.get(second.id).state == TLRPC$TL_phoneCall.STATE_DISCARDED);
        assertEquals(TLRPC$TL_phone_discardCall.REASON_BUSY, server.phoneCalls.get(second.id).reason);
        waitFor("the pending decline to be cleared", () -> !MessagesController.getGlobalMainSettings().contains(VoIPService.PENDING_DECLINE_KEY));
        assertEquals(VoIPService.STATE_WAITING_INCOMING, s.getCallState());
    }

    @Test
    public void speakerActionRoutesAudioToTheSpeaker() {
        server.peerRequestCall(0, 205, false);
        VoIPService s = startRequestedService();
        waitFor("the incoming call", () -> s.getPrivateCall() != null);
        tapAction(s, "Answer");
        waitFor("the established call", () -> s.getCallState() == VoIPService.STATE_ESTABLISHED);
        assertFalse(audio().isSpeakerphoneOn());

        tapAction(s, "Speaker");
        idle();
        assertTrue(audio().isSpeakerphoneOn());
        assertEquals(VoIPService.AUDIO_ROUTE_SPEAKER, s.getAudioRoute());
    }

    @Test
    public void callLinkDuringACallOffersToEndTheRunningCall() {
        TLRPC$TL_phoneCall call = server.peerRequestCall(0, 206, false);
        VoIPService s = startRequestedService();
        waitFor("the incoming call", () -> s.getPrivateCall() != null);
        tapAction(s, "Answer");
        waitFor("the established call", () -> s.getCallState() == VoIPService.STATE_ESTABLISHED);

        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tg://call?user_id=207"))).setup();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(shadowOf(app).peekNextStartedService());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the running call to end", () -> shadowOf(s).isStoppedBySelf());
        assertEquals(TLRPC$TL_phone_discardCall.REASON_HANGUP, server.phoneCalls.get(call.id).reason);
    }
}
