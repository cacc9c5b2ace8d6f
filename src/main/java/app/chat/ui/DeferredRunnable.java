package app.chat.ui;

/**
 * Keeps its target from construction and hands it to runDeferred whenever run.
 */
public final class DeferredRunnable implements Runnable {
    public final TimeSettingsFragment target;

    public DeferredRunnable(TimeSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TimeSettingsFragment.runDeferred(this.target);
    }
}
