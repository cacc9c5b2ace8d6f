package app.autojoin;

/** Listener forwarding the result to AnalyticsReporter.trackNewUser. */
public final class FlagCallback implements com.android.volley.Response.ErrorListener {
    /**
     * flag is fixed at creation and sent with every result to trackNewUser.
     */
    public final boolean flag;

    public FlagCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError r) {
        AnalyticsReporter.trackNewUser(flag, r);
    }
}
