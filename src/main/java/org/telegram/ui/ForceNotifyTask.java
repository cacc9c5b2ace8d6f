package org.telegram.ui;

/** Tells the picker sheet, after the measure pass, that its cell size changed. */
record ForceNotifyTask(KeyboardAwareLayout layout) implements Runnable {

    @Override
    public void run() {
        KeyboardAwareLayout.forceNotify(layout);
    }
}
