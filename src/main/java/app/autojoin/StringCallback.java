package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.resetDailyCount. */
public final class StringCallback implements w1.x_2.b_2 {
    /**
     * The result is cast to String, so a non-String result throws ClassCastException.
     */
    public static final StringCallback INSTANCE = new StringCallback();

    private StringCallback() {}

    @Override
    public final void a(Object r) {
        AnalyticsReporter.resetDailyCount((String) r);
    }
}
