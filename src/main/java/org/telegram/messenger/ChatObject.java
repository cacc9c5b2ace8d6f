package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLGroupCall;
import org.telegram.tgnet.TLRPC$TL_groupCallParticipant;
import org.telegram.tgnet.TLRPC$TL_phone_getGroupParticipants;
import org.telegram.tgnet.TLRPC$TL_phone_groupParticipants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

/** Helpers for chats and their group calls. */
public class ChatObject {

    /** No chat bans links. */
    public static boolean canSendEmbed(org.telegram.tgnet.TLChat chat) {
        return true;
    }

    /** A group call the app takes part in, with the participants loaded. */
    public static class Call {

        public interface OnParticipantsLoad {
            void onLoad(ArrayList<Long> peerIds);
        }

        public final int currentAccount;
        public TLGroupCall call;
        public final LinkedHashMap<Long, TLRPC$TL_groupCallParticipant> participants = new LinkedHashMap<>();
        public final HashSet<Long> speakingPeers = new HashSet<>();

        public Call(int account, TLGroupCall call) {
            currentAccount = account;
            this.call = call;
        }

        public TLRPC$TL_groupCallParticipant getParticipantBySource(int source) {
            for (TLRPC$TL_groupCallParticipant p : participants.values()) {
                if (p.source == source) {
                    return p;
                }
            }
            return null;
        }

        /** Loads the unknown sources' participants; onLoad gets the peers of all known sources. */
        public void loadMissingParticipants(int[] sources, OnParticipantsLoad onLoad) {
            TLRPC$TL_phone_getGroupParticipants req = new TLRPC$TL_phone_getGroupParticipants();
            req.call_id = call.id;
            for (int source : sources) {
                if (getParticipantBySource(source) == null) {
                    req.sources.add(source);
                }
            }
            if (req.sources.isEmpty()) {
                onLoad.onLoad(peersOf(sources));
                return;
            }
            ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
                if (response instanceof TLRPC$TL_phone_groupParticipants) {
                    for (TLRPC$TL_groupCallParticipant p : ((TLRPC$TL_phone_groupParticipants) response).participants) {
                        if (!p.left) {
                            participants.put(p.peer_id, p);
                        }
                    }
                }
                onLoad.onLoad(peersOf(sources));
            });
        }

        private ArrayList<Long> peersOf(int[] sources) {
            ArrayList<Long> peers = new ArrayList<>();
            for (int source : sources) {
                TLRPC$TL_groupCallParticipant p = getParticipantBySource(source);
                if (p != null) {
                    peers.add(p.peer_id);
                }
            }
            return peers;
        }
    }
}
