package org.telegram.ui.Components;

/** The floating media player over the screens; the app shows none, so getInstance() is null. */
public class FloatingPlayer {

    public static FloatingPlayer getInstance() {
        return null;
    }

    /** Whether it shows in full. */
    public boolean isExpanded() {
        return false;
    }

    /** Makes it small again. */
    public void collapse() {
    }
}
