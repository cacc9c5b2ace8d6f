package org.telegram.ui.Components;

/** The floating media player over the screens; the app shows none, so x() is null. */
public class FloatingPlayer {

    public static FloatingPlayer x() {
        return null;
    }

    /** Whether it shows in full. */
    public boolean E() {
        return false;
    }

    /** Makes it small again. */
    public void y() {
    }
}
