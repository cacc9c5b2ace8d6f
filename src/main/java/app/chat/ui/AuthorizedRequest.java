package app.chat.ui;

import java.util.HashMap;
import java.util.Map;

import app.autojoin.AppSettings;

class AuthorizedRequest extends x1.v_2 {
    AuthorizedRequest(RequestOwner owner, int method, String url, w1.x_2.b_2 listener, w1.x_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Each request sends the value of AppSettings.getTodayDate() under the key "token".
     */
    @Override
    protected Map x() {
        Map params = new HashMap();
        params.put("token", AppSettings.getTodayDate());
        return params;
    }
}
