package org.telegram.ui;

/** A reason to report a reaction, by its text. */
public record p6_2(CharSequence title) {
}
