package app.autojoin;

/** Singleton listener forwarding the result to AnalyticsReporter.trackActiveUser. */
public final class ErrorCallback implements w1.x_2.a_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    private ErrorCallback() {}

    @Override
    public final void a(w1.c0_2 r) {
        AnalyticsReporter.trackActiveUser(r);
    }
}
