package app.chat.ui;

public final class ViewHolderBindCallback implements com.android.volley.Response.ErrorListener {
    public static final ViewHolderBindCallback INSTANCE = new ViewHolderBindCallback();

    private ViewHolderBindCallback() {
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ChannelListFragment.forwardIgnoreResponse(error);
    }
}
