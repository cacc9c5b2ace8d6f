/*
 * Runnable that captures a name and a notify flag at construction and passes both, with its host,
 * to UsersSelectActivity.UserSelectHost.selectUser when run.
 */
package org.telegram.ui;

public final class UserSelectionTask implements Runnable {

    public final UsersSelectActivity.UserSelectHost host;

    public final String name;

    public final boolean notify;

    public UserSelectionTask(final UsersSelectActivity.UserSelectHost host, final String name, final boolean notify) {
        this.host = host;
        this.name = name;
        this.notify = notify;
    }

    @Override
    public final void run() {
        UsersSelectActivity.UserSelectHost.selectUser(this.host, this.name, this.notify);
    }
}
