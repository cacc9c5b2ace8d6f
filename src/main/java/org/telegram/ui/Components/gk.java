package org.telegram.ui.Components;

/** The floating media player over the screens; x() is the one shown, or null. */
public class gk {

    private static gk current;
    private boolean visible;

    public static gk x() {
        return current;
    }

    /** Whether it shows in full. */
    public boolean E() {
        return visible;
    }

    /** Makes it small again. */
    public void y() {
        visible = false;
    }
}
