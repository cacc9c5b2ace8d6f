/*
 * Save callback that calls ThemeOwner.onThemeSaved for its owner whenever onSaved fires.
 */
package org.telegram.ui;

public final class ThemeSaveCallback implements ThemeSaver.SaveCallback {
    public final ThemeOwner owner;

    public ThemeSaveCallback(ThemeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onSaved() {
        ThemeOwner.onThemeSaved(owner);
    }
}
