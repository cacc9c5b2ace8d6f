package app.autojoin;

/** Singleton listener forwarding the string result to AnalyticsReporter.onNewUserSent. */
public final class NewUserSentListener implements com.android.volley.Response.Listener {
    /**
     * Same String cast as ReportSentListener. It holds no state, so one instance suffices.
     */
    public static final NewUserSentListener INSTANCE = new NewUserSentListener();

    private NewUserSentListener() {}

    @Override
    public final void onResponse(Object r) {
        AnalyticsReporter.onNewUserSent((String) r);
    }
}
