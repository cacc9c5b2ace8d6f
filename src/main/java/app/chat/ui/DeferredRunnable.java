package app.chat.ui;

/**
 * Keeps its target from construction and hands it to runDeferred whenever run.
 */
public final class DeferredRunnable implements Runnable {
    public final DeferredRunnableTarget target;

    public DeferredRunnable(DeferredRunnableTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeferredRunnableTarget.runDeferred(this.target);
    }
}
