package org.telegram.ui;

/** A contact picked in the dialog picker to send along. */
public class PickedContact {
    public long userId;
}
