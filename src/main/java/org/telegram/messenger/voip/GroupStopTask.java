/*
 * Runnable that calls stopGroup on the NativeInstance given at construction, on whichever thread
 * runs it.
 */
package org.telegram.messenger.voip;

public final class GroupStopTask implements Runnable {
    public final NativeInstance instance;

    public GroupStopTask(NativeInstance instance) {
        this.instance = instance;
    }

    @Override
    public final void run() {
        this.instance.stopGroup();
    }
}
