/*
 * Volley string request whose getParams supplies one form field, token, set to
 * AppSettings.getTodayDate(); method, URL, listener and error listener go straight to
 * StringRequest.
 */
package app.chat.ui;

import java.util.HashMap;
import java.util.Map;

import app.autojoin.AppSettings;

class AuthorizedRequest extends com.android.volley.toolbox.StringRequest {
    AuthorizedRequest(ChannelListFragment owner, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("token", AppSettings.getTodayDate());
        return params;
    }
}
