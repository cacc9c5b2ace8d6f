package app.autojoin;

/** Singleton listener forwarding the result to AnalyticsReporter.onReportFailed. */
public final class ReportFailedListener implements com.android.volley.Response.ErrorListener {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ReportFailedListener INSTANCE = new ReportFailedListener();

    private ReportFailedListener() {}

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError r) {
        AnalyticsReporter.onReportFailed(r);
    }
}
