package org.telegram.ui;

/** A contact picked in the dialog picker to send along. */
public class f14 {
    public long userId;
}
