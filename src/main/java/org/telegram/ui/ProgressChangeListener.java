package org.telegram.ui;

/**
 * Passes visibility and progress value changes straight through to FolderHost.onProgressChanged
 * for the captured owner.
 */
public final class ProgressChangeListener implements org.telegram.ui.Components.ProgressView.ProgressCallback {
    public final FolderHost owner;

    public ProgressChangeListener(FolderHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(boolean visible, int value) {
        FolderHost.onProgressChanged(owner, visible, value);
    }
}
