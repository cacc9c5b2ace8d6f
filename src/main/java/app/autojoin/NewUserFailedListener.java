package app.autojoin;

/** Listener forwarding the result to AnalyticsReporter.onNewUserFailed. */
public final class NewUserFailedListener implements com.android.volley.Response.ErrorListener {
    /**
     * newUser is fixed at creation and sent with every result to onNewUserFailed.
     */
    public final boolean newUser;

    public NewUserFailedListener(boolean newUser) {
        this.newUser = newUser;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError r) {
        AnalyticsReporter.onNewUserFailed(newUser, r);
    }
}
