package org.telegram.ui;

/**
 * Passes visibility and progress value changes straight through to ProgressOwner.onProgressChanged
 * for the captured owner.
 */
public final class ProgressChangeListener implements org.telegram.ui.Components.ProgressView.ProgressCallback {
    public final ProgressOwner owner;

    public ProgressChangeListener(ProgressOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(boolean visible, int value) {
        ProgressOwner.onProgressChanged(owner, visible, value);
    }
}
