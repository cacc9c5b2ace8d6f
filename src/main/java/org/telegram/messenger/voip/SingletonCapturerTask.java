package org.telegram.messenger.voip;

/**
 * Stateless, so one shared instance suffices. Running it calls the static stopService.
 */
public final class SingletonCapturerTask implements Runnable {
    public static final SingletonCapturerTask INSTANCE = new SingletonCapturerTask();

    private SingletonCapturerTask() {
    }

    @Override
    public final void run() {
        ScreenCaptureConnection.stopService();
    }
}
