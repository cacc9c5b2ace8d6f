package app.chat.ui;

import com.android.volley.Request;

import org.telegram.messenger.ApplicationLoader;

import app.autojoin.AppSettings;

/** A request with the day's token to the app's web server, answered to the listener. */
class StringRequestClient {

    final rc.ResponseListener listener;

    StringRequestClient(String path, rc.ResponseListener listener) {
        this.listener = listener;
        ApplicationLoader.getRequestQueue().add(new AuthorizedRequest(null, Request.Method.POST, AppSettings.getServerUrl() + path, new StringRequestClientCallback(this), null));
    }

    static void deliver(StringRequestClient client, String response) {
        rc.ResponseData data = new rc.ResponseData();
        data.body = response;
        client.listener.onComplete(data);
    }
}
