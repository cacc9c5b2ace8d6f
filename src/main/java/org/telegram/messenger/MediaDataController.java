package org.telegram.messenger;

/** Per-account stickers and other media lists loaded from the server. */
public class MediaDataController {

    private static final MediaDataController[] Instance = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private long featuredStickersCheckTime;

    public static MediaDataController getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new MediaDataController(num);
            }
            return Instance[num];
        }
    }

    private MediaDataController(int account) {
        currentAccount = account;
    }

    /** Notes when the featured sticker sets were last checked. */
    public void checkFeaturedStickers() {
        featuredStickersCheckTime = System.currentTimeMillis();
    }

    /** The emoji whose sound played last. */
    public String lastPlayedEmoji;

    /** Plays the sound that goes with an animated emoji. */
    public void playEmojiSound(int account, String emoji, MessagesController.EmojiSound sound, boolean loadIfNeed) {
        if (sound != null) {
            lastPlayedEmoji = emoji;
        }
    }
}
