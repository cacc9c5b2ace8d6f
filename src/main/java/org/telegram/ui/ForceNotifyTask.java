package org.telegram.ui;

/** Tells the picker sheet, after the measure pass, that its cell size changed. */
final class ForceNotifyTask implements Runnable {

    final KeyboardAwareLayout layout;

    ForceNotifyTask(KeyboardAwareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        KeyboardAwareLayout.forceNotify(layout);
    }
}
