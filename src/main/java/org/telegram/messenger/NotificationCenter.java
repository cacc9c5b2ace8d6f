/*
 * Delivers numbered events to registered observers, with one center per account plus a global one
 * in the extra array slot. Screen transitions can hold events back. setAnimationInProgress
 * registers a transition with the ids it lets through, and postNotificationName queues any other
 * id until onAnimationFinish ends the last active transition, when the queue is replayed in order.
 * Observers are called synchronously on the posting thread. Background callers use postOnUi to
 * post from the UI thread.
 */
package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** Per-account notifications from the app's controllers to the screens that observe them. */
public class NotificationCenter {

    /**
     * Ids are numbered from 1 in declaration order at class load, so 0 is never an id, and
     * inserting a new id shifts the values of every id after it.
     */
    private static int totalEvents = 1;

    public static final int updateInterfaces = totalEvents++;
    public static final int userInfoDidLoad = totalEvents++;
    public static final int emojiLoaded = totalEvents++;
    public static final int dialogsNeedReload = totalEvents++;
    public static final int closeChats = totalEvents++;
    public static final int mediaCountDidLoad = totalEvents++;
    public static final int mediaCountsDidLoad = totalEvents++;
    public static final int mainUserInfoChanged = totalEvents++;
    public static final int messagesDidLoad = totalEvents++;
    public static final int messagesDeleted = totalEvents++;
    public static final int didReceiveNewMessages = totalEvents++;
    public static final int didUpdateConnectionState = totalEvents++;
    public static final int didStartedCall = totalEvents++;
    public static final int didEndCall = totalEvents++;
    public static final int groupCallUpdated = totalEvents++;
    public static final int featuredStickersDidLoad = totalEvents++;
    public static final int stickersDidLoad = totalEvents++;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    /** The last one is the global instance. */
    private static final NotificationCenter[] Instance = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT + 1];

    private final int currentAccount;
    /**
     * Observers per event id, called in the order they registered.
     */
    private final HashMap<Integer, ArrayList<NotificationCenterDelegate>> observers = new HashMap<>();
    /** Held back during screen transitions, with the ids each lets through. */
    private final ArrayList<Object[]> delayedPosts = new ArrayList<>();
    /**
     * Transition index mapped to the ids it lets through. An allowed array must not be null,
     * because postNotificationName streams it.
     */
    private final SparseArray<int[]> animationsInProgress = new SparseArray<>();
    private int animationIndex;

    public static NotificationCenter getInstance(int num) {
        return UserConfig.perAccount(Instance, num, NotificationCenter::new);
    }

    public static NotificationCenter getGlobalInstance() {
        return getInstance(UserConfig.MAX_ACCOUNT_COUNT);
    }

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    /** Holds back all but the allowed ones until onAnimationFinish; returns the transition's index. */
    public int setAnimationInProgress(int oldIndex, int[] allowedNotifications) {
        // The caller's previous transition is ended first; an unknown or already finished index
        // makes that step a no-op.
        onAnimationFinish(oldIndex);
        animationIndex++;
        animationsInProgress.put(animationIndex, allowedNotifications);
        return animationIndex;
    }

    public void onAnimationFinish(int index) {
        if (animationsInProgress.get(index) == null) {
            return;
        }
        animationsInProgress.remove(index);
        // Held posts are replayed only when no transition remains. The queue is copied and cleared
        // first, so posts that observers make during the replay are not lost in the loop.
        if (animationsInProgress.size() == 0 && !delayedPosts.isEmpty()) {
            ArrayList<Object[]> posts = new ArrayList<>(delayedPosts);
            delayedPosts.clear();
            for (Object[] post : posts) {
                postNotificationName((Integer) post[0], (Object[]) post[1]);
            }
        }
    }

    public static void postOnUi(int account, int id, Object... args) {
        AndroidUtilities.runOnUIThread(() -> getInstance(account).postNotificationName(id, args));
    }

    public void postNotificationName(int id, Object... args) {
        // An id passes only if every active transition allows it; one transition without it queues
        // the post.
        for (int i = 0; i < animationsInProgress.size(); i++) {
            if (Arrays.stream(animationsInProgress.valueAt(i)).noneMatch(allowedId -> allowedId == id)) {
                delayedPosts.add(new Object[]{id, args});
                return;
            }
        }
        // A copy of the list is iterated, so an observer can add or remove itself during delivery.
        // An id with no observers does nothing.
        for (NotificationCenterDelegate delegate : new ArrayList<>(observers.getOrDefault(id, new ArrayList<>()))) {
            delegate.didReceivedNotification(id, currentAccount, args);
        }
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.computeIfAbsent(id, k -> new ArrayList<>());
        // Registering the same observer twice for an id keeps one entry.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        // Removing an observer that is not registered does nothing.
        observers.getOrDefault(id, new ArrayList<>()).remove(observer);
    }
}
