package org.telegram.ui.ActionBar;

/** An action of a popup menu: it runs when its item is chosen. */
public interface MenuAction {
    void run();
}
