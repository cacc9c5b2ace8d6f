package org.telegram.ui;

/** Hears the reason chosen for a report. */
public interface ReportReasonListener {
    void onReasonChosen(ReportReason reason);
}
