package org.telegram.ui;

/** Hears the reason chosen for a report. */
public interface c6_2 {
    void a(p6_2 reason);
}
