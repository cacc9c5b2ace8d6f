package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.resetDailyCountAlt. */
public final class LogCallback implements com.android.volley.Response.Listener {
    /**
     * Same String cast as StringCallback. It holds no state, so one instance suffices.
     */
    public static final LogCallback INSTANCE = new LogCallback();

    private LogCallback() {}

    @Override
    public final void onResponse(Object r) {
        AnalyticsReporter.resetDailyCountAlt((String) r);
    }
}
