package org.telegram.messenger.voip;

/**
 * Stateless, so one shared instance is reused for every afterUnbind call.
 */
public final class SingletonCapturerTaskB implements Runnable {
    public static final SingletonCapturerTaskB INSTANCE = new SingletonCapturerTaskB();

    private SingletonCapturerTaskB() {
    }

    @Override
    public final void run() {
        ScreenCaptureUnbinder.afterUnbind();
    }
}
