package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$InputStickerSet;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_inputStickerSetID;
import org.telegram.tgnet.TLRPC$TL_messages_featuredStickers;
import org.telegram.tgnet.TLRPC$TL_messages_getFeaturedStickers;
import org.telegram.tgnet.TLRPC$TL_messages_installStickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_uninstallStickerSet;

import java.util.ArrayList;
import java.util.HashMap;

/** Per-account stickers and other media lists loaded from the server. */
public class MediaDataController {

    private static final MediaDataController[] Instance = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static MediaDataController getInstance(int num) {
        return UserConfig.perAccount(Instance, num, MediaDataController::new);
    }

    private MediaDataController(int account) {
        currentAccount = account;
    }

    /** The featured sets load when the panel asks: nothing to check ahead. */
    public void checkFeaturedStickers() {
    }

    /** No emoji sound files ship with the app: nothing plays. */
    public void playEmojiSound(int account, String emoji, MessagesController.EmojiSound sound, boolean loadIfNeed) {
    }

    private final ArrayList<TLRPC$StickerSetCovered> featuredStickerSets = new ArrayList<>();
    private final ArrayList<Long> unreadStickerSets = new ArrayList<>();
    private long featuredStickersHash;
    private final HashMap<Long, TLRPC$TL_messages_stickerSet> stickerSetsById = new HashMap<>();

    public void loadFeaturedStickers() {
        TLRPC$TL_messages_getFeaturedStickers req = new TLRPC$TL_messages_getFeaturedStickers();
        req.hash = featuredStickersHash;
        ConnectionsManager.send(currentAccount, req, (response, error) -> {
            if (response instanceof TLRPC$TL_messages_featuredStickers res) {
                AndroidUtilities.runOnUIThread(() -> {
                    featuredStickerSets.clear();
                    featuredStickerSets.addAll(res.sets);
                    unreadStickerSets.clear();
                    unreadStickerSets.addAll(res.unread);
                    featuredStickersHash = res.hash;
                    for (TLRPC$StickerSetCovered covered : res.sets) {
                        if (covered.set.installed) {
                            putInstalled(covered);
                        }
                    }
                    NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.featuredStickersDidLoad);
                });
            }
        });
    }

    public ArrayList<TLRPC$StickerSetCovered> getFeaturedStickerSets() {
        return featuredStickerSets;
    }

    public ArrayList<Long> getUnreadStickerSets() {
        return unreadStickerSets;
    }

    public void markFeaturedStickersByIdAsRead(boolean emoji, long id) {
        unreadStickerSets.remove(Long.valueOf(id));
    }

    public long getFeaturedStickersHashWithoutUnread(boolean emoji) {
        long hash = 0;
        for (TLRPC$StickerSetCovered covered : featuredStickerSets) {
            hash = hash * 31 + covered.set.id;
        }
        return hash;
    }

    /** The cover is drawn from the set itself. */
    public void preloadStickerSetThumb(TLRPC$StickerSetCovered set) {
    }

    public TLRPC$TL_messages_stickerSet getStickerSetById(long id) {
        return stickerSetsById.get(id);
    }

    public boolean isStickerPackInstalled(long id) {
        return stickerSetsById.containsKey(id);
    }

    /** stickersDidLoad follows once the server answered. */
    public void toggleStickerSet(TLRPC$StickerSetCovered covered, boolean install) {
        TLRPC$InputStickerSet input = new TLRPC$TL_inputStickerSetID();
        input.id = covered.set.id;
        input.access_hash = covered.set.access_hash;
        TLRPC$TL_messages_installStickerSet installReq = new TLRPC$TL_messages_installStickerSet();
        TLRPC$TL_messages_uninstallStickerSet uninstallReq = new TLRPC$TL_messages_uninstallStickerSet();
        installReq.stickerset = uninstallReq.stickerset = input;
        ConnectionsManager.sendOnUi(currentAccount, install ? installReq : uninstallReq, (response, error) -> {
            if (error == null) {
                if (install) {
                    putInstalled(covered);
                } else {
                    stickerSetsById.remove(covered.set.id);
                }
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.stickersDidLoad);
        });
    }

    private void putInstalled(TLRPC$StickerSetCovered covered) {
        TLRPC$TL_messages_stickerSet set = new TLRPC$TL_messages_stickerSet();
        set.set = covered.set;
        set.documents.addAll(covered.documents);
        stickerSetsById.put(covered.set.id, set);
    }
}
