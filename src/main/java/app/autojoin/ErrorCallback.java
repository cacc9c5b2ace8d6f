package app.autojoin;

/** Singleton listener forwarding the result to AnalyticsReporter.trackActiveUser. */
public final class ErrorCallback implements com.android.volley.Response.ErrorListener {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    private ErrorCallback() {}

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError r) {
        AnalyticsReporter.trackActiveUser(r);
    }
}
