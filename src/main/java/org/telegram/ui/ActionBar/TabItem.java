package org.telegram.ui.ActionBar;

/** A tab of a tab strip: its title. */
public class TabItem {
    public CharSequence title;
}
