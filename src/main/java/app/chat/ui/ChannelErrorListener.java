/*
 * A single shared Volley error listener, INSTANCE, that passes the error of any failed channel
 * request to ChannelListFragment.forwardIgnoreResponse.
 */
package app.chat.ui;

public final class ChannelErrorListener implements com.android.volley.Response.ErrorListener {
    public static final ChannelErrorListener INSTANCE = new ChannelErrorListener();

    private ChannelErrorListener() {
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ChannelListFragment.forwardIgnoreResponse(error);
    }
}
