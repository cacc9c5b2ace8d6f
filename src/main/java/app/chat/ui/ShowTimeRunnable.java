package app.chat.ui;

/**
 * Keeps its target from construction and hands it to showTime whenever run.
 */
public final class ShowTimeRunnable implements Runnable {
    public final TimeSettingsFragment target;

    public ShowTimeRunnable(TimeSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TimeSettingsFragment.showTime(this.target);
    }
}
