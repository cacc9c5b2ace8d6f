package org.telegram.ui;

/** A reason to report a reaction, by its text. */
public class p6_2 {
    public final CharSequence title;

    public p6_2(CharSequence title) {
        this.title = title;
    }
}
