package org.telegram.ui;

/** A reason to report a reaction, by its text. */
public record ReportReason(CharSequence title) {
}
