/*
 * Stateless Runnable that calls ScreenCaptureUnbinder.afterUnbind; the private constructor keeps
 * INSTANCE as its only instance.
 */
package org.telegram.messenger.voip;

public final class AfterUnbindTask implements Runnable {
    public static final AfterUnbindTask INSTANCE = new AfterUnbindTask();

    private AfterUnbindTask() {
    }

    @Override
    public final void run() {
        ScreenCaptureUnbinder.afterUnbind();
    }
}
