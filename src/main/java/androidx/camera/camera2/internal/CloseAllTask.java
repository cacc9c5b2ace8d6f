package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;

/**
 * Tells each session of the set that it closed.
 */
public final class CloseAllTask implements Runnable {

    /**
     * The set is held by reference, so later changes by the caller are seen at run time.
     */
    public final LinkedHashSet sessions;

    public CloseAllTask(LinkedHashSet linkedHashSet) {
        this.sessions = linkedHashSet;
    }

    @Override
    public void run() {
        RepositoryStateCallback.closeAll(this.sessions);
    }
}
