package app.search;

import org.telegram.ui.Components.PeriodicNotifier;

/**
 * Whether shouldRun() holds depends only on the owner's shouldRunTask().
 */
class OwnerBoundTask extends PeriodicNotifier {
    final MessageListHost owner;

    OwnerBoundTask(MessageListHost owner, int reason, long interval, int count) {
        super(reason, interval, count);
        this.owner = owner;
    }

    @Override
    public boolean shouldRun() {
        return owner.shouldRunTask();
    }
}
