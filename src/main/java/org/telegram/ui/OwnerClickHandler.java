/*
 * Click listener that sends each click's view, with the captured ThemeOwner, to
 * ThemeOwner.onThemeClick.
 */
package org.telegram.ui;

import android.view.View;

public final class OwnerClickHandler implements View.OnClickListener {
    public final ThemeOwner owner;

    public OwnerClickHandler(ThemeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ThemeOwner.onThemeClick(owner, view);
    }
}
