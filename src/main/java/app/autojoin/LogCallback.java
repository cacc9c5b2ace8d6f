package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.resetDailyCountAlt. */
public final class LogCallback implements w1.x_2.b_2 {
    /**
     * Same String cast as StringCallback. It holds no state, so one instance suffices.
     */
    public static final LogCallback INSTANCE = new LogCallback();

    private LogCallback() {}

    @Override
    public final void a(Object r) {
        AnalyticsReporter.resetDailyCountAlt((String) r);
    }
}
