package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.resetDailyCount. */
public final class StringCallback implements com.android.volley.Response.Listener {
    /**
     * The result is cast to String, so a non-String result throws ClassCastException.
     */
    public static final StringCallback INSTANCE = new StringCallback();

    private StringCallback() {}

    @Override
    public final void onResponse(Object r) {
        AnalyticsReporter.resetDailyCount((String) r);
    }
}
