package org.telegram.ui.Components;

/** Asked whether a listed item, visible or not, at a place, is kept. */
public interface FilterCallback {
    boolean onFilterChanged(boolean visible, int value);
}
