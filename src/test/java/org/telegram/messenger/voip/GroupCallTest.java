/*
 * Tests group calls joined through a chat link. The server adds participants, removes them, mutes
 * the user, drops the user before a periodic check, streams and ends the call. join returns once
 * the service is established and has its own source. selfAtServer reads the server's participant
 * map under the server lock.
 */
package org.telegram.messenger.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.until;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.telegram.tgnet.TLGroupCall;
import org.telegram.ui.ScreenTestUtil;

import java.nio.ByteBuffer;

/** Group calls joined by link: participants, their updates, the server's check, a stream, leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest extends CallTestBase {

    private VoIPService join(TLGroupCall call) {
        VoIPService s = callByLink("tg://groupcall?chat_id=" + call.chat_id);
        // The state alone is not enough: the join counts only once the service holds a nonzero
        // source of its own.
        until("the joined call", () -> s.currentState == VoIPService.STATE_ESTABLISHED && s.mySource[0] != 0);
        return s;
    }

    private boolean selfAtServer(TLGroupCall call) {
        synchronized (server) {
            return server.groupCallParticipants.get(call.id).containsKey(SELF_ID);
        }
    }

    @Test
    public void groupCallByLinkJoinsListsParticipantsAppliesUpdatesAndLeaves() {
        TLGroupCall call = server.createGroupCall(500, false);
        // Participant 600 with source 1111 is present before the join, so the list read on joining
        // must include it.
        server.peerGroupCallParticipant(0, call.id, 600, 1111, false, false);
        VoIPService s = join(call);
        assertTrue(selfAtServer(call));
        until("the participant list", () -> s.groupCall.participants.containsKey(600L));
        until("the engine to know source 1111", () -> s.groupInstances[0].engine.sources.contains(1111));

        server.peerGroupCallParticipant(0, call.id, 700, 2222, false, false);
        until("the new participant", () -> s.groupCall.participants.containsKey(700L));
        // The same participant sent again with the last argument true is reported as gone.
        server.peerGroupCallParticipant(0, call.id, 600, 1111, false, true);
        until("the participant to leave", () -> !s.groupCall.participants.containsKey(600L));
        server.adminMuteSelf(0, call.id);
        until("the admin's mute", () -> s.micMute && s.mutedByAdmin);
        // After the admin's mute, the user's own unmute is refused and micMute stays true.
        s.setMicMute(false);
        assertTrue(s.micMute);

        tapAction(s, "Leave");
        waitStopped(s);
        until("the leave at the server", () -> !selfAtServer(call));
    }

    @Test
    public void laterMemberIsHeardAndOwnVoiceSpeaksFromTheStart() {
        // Each read of the microphone fills the buffer with 64, a nonzero level, so the user's own
        // voice is present from the first read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    buffer.put(i, (byte) 64);
                }
                return size;
            }
        });
        TLGroupCall call = server.createGroupCall(504, false);
        VoIPService s = join(call);
        server.peerGroupCallParticipant(0, call.id, 800, 3333, false, false);
        until("the engine to know source 3333", () -> s.groupInstances[0].engine.sources.contains(3333));
        // The user must be among the speakers even though the only other member came after the
        // join.
        assertTrue(s.groupCall.speakingPeers.contains(SELF_ID));
    }

    @Test
    public void callMissingOurSourceAtTheCheckIsJoinedAgain() {
        TLGroupCall call = server.createGroupCall(501, false);
        VoIPService s = join(call);
        int firstSource = s.mySource[0];
        synchronized (server) {
            // The user is removed at the server; after one check period the service must join
            // again with a new source, which the server must then hold.
            server.groupCallParticipants.get(call.id).remove(SELF_ID);
        }

        ScreenTestUtil.advance(VoIPService.GROUP_CHECK_PERIOD);
        until("the new join", () -> s.mySource[0] != 0 && s.mySource[0] != firstSource);
        synchronized (server) {
            assertEquals(s.mySource[0], server.groupCallParticipants.get(call.id).get(SELF_ID).source);
        }
    }

    @Test
    public void streamPartsAreFetchedForTheEngine() {
        VoIPService s = join(server.createGroupCall(502, true));
        until("a stream part at the engine", () -> !s.groupInstances[0].engine.streamParts.isEmpty());
        // The key of the first stream part must be a multiple of 1000.
        assertEquals(0, s.groupInstances[0].engine.streamParts.keySet().iterator().next() % 1000);
    }

    @Test
    public void endedGroupCallEndsTheService() {
        TLGroupCall call = server.createGroupCall(503, false);
        VoIPService s = join(call);
        // The end-for-all action must stop the service and mark the call discarded at the server.
        s.onStartCommand(new Intent(app, VoIPService.class).setAction(VoIPService.ACTION_END_FOR_ALL), 0, 3);
        waitStopped(s);
        assertTrue(server.groupCalls.get(call.id).discarded);
    }
}
