package app.autojoin;

/** Listener forwarding the result to AnalyticsReporter.trackNewUser. */
public final class FlagCallback implements w1.x_2.a_2 {
    /**
     * flag is fixed at creation and sent with every result to trackNewUser.
     */
    public final boolean flag;

    public FlagCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void a(w1.c0_2 r) {
        AnalyticsReporter.trackNewUser(flag, r);
    }
}
