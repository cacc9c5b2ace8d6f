/*
 * Volley success listener that casts the response to String and passes it to
 * StringRequestClient.deliver for its owner.
 */
package app.chat.ui;

public final class StringRequestClientCallback implements com.android.volley.Response.Listener {
    public final StringRequestClient owner;

    public StringRequestClientCallback(StringRequestClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        StringRequestClient.deliver(this.owner, (String) obj);
    }
}
