package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.onReportSent. */
public final class ReportSentListener implements com.android.volley.Response.Listener {
    /**
     * The result is cast to String, so a non-String result throws ClassCastException.
     */
    public static final ReportSentListener INSTANCE = new ReportSentListener();

    private ReportSentListener() {}

    @Override
    public final void onResponse(Object r) {
        AnalyticsReporter.onReportSent((String) r);
    }
}
