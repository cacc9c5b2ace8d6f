package org.telegram.messenger.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.TLGroupCall;
import org.telegram.ui.LaunchActivity;

import java.time.Duration;

/** Group calls joined by link: participants, their updates, the server's check, a stream, leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest extends CallTestBase {

    private VoIPService join(TLGroupCall call) {
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tg://groupcall?chat_id=" + call.chat_id))).setup();
        VoIPService s = startRequestedService();
        waitFor("the joined call", () -> s.getCallState() == VoIPService.STATE_ESTABLISHED && s.mySource[0] != 0);
        return s;
    }

    @Test
    public void groupCallByLinkJoinsListsParticipantsAppliesUpdatesAndLeaves() {
        TLGroupCall call = server.createGroupCall(500, false);
        server.peerGroupCallParticipant(0, call.id, 600, 1111, false, false);
        VoIPService s = join(call);
        assertTrue(server.groupCallParticipants.get(call.id).containsKey(SELF_ID));
        waitFor("the participant list", () -> s.getGroupCall().participants.containsKey(600L));
        waitFor("the engine to know source 1111", () -> s.groupInstances[0].engine.sources.contains(1111));

        server.peerGroupCallParticipant(0, call.id, 700, 2222, false, false);
        waitFor("the new participant", () -> s.getGroupCall().participants.containsKey(700L));
        server.peerGroupCallParticipant(0, call.id, 600, 1111, false, true);
        waitFor("the participant to leave", () -> !s.getGroupCall().participants.containsKey(600L));
        server.adminMuteSelf(0, call.id);
        waitFor("the admin's mute", () -> s.isMicMute() && s.mutedByAdmin);
        s.setMicMute(false);
        assertTrue(s.isMicMute());

        tapAction(s, "Leave");
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        assertFalse(server.groupCallParticipants.get(call.id).containsKey(SELF_ID));
    }

    @Test
    public void callMissingOurSourceAtTheCheckIsJoinedAgain() {
        TLGroupCall call = server.createGroupCall(501, false);
        VoIPService s = join(call);
        int firstSource = s.mySource[0];
        synchronized (server) {
            server.groupCallParticipants.get(call.id).remove(SELF_ID);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VoIPService.GROUP_CHECK_PERIOD));
        waitFor("the new join", () -> s.mySource[0] != 0 && server.groupCallParticipants.get(call.id).containsKey(SELF_ID));
        assertNotEquals(firstSource, s.mySource[0]);
        assertEquals(s.mySource[0], server.groupCallParticipants.get(call.id).get(SELF_ID).source);
    }

    @Test
    public void streamPartsAreFetchedForTheEngine() {
        TLGroupCall call = server.createGroupCall(502, true);
        VoIPService s = join(call);
        waitFor("a stream part at the engine", () -> !s.groupInstances[0].engine.streamParts.isEmpty());
        long part = s.groupInstances[0].engine.streamParts.keySet().iterator().next();
        assertEquals(0, part % 1000);
    }

    @Test
    public void endedGroupCallEndsTheService() {
        TLGroupCall call = server.createGroupCall(503, false);
        VoIPService s = join(call);
        s.onStartCommand(new Intent(app, VoIPService.class).setAction(VoIPService.ACTION_END_FOR_ALL), 0, 3);
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
        assertTrue(server.groupCalls.get(call.id).discarded);
    }
}
