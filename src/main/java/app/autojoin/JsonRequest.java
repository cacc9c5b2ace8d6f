package app.autojoin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request that sends a token and the encrypted JSON object as parameters.
 */
class JsonRequest extends com.android.volley.toolbox.StringRequest {

    final JSONObject json;

    /**
     * Creates a request with parameters.
     *
     * @param method        method for this request
     * @param url           URL of the request to make
     * @param listener      Listener to receive the response
     * @param errorListener Error listener
     * @param json          object sent encrypted as the "data" parameter
     */
    JsonRequest(int method, String url, com.android.volley.Response.Listener listener,
                com.android.volley.Response.ErrorListener errorListener, JSONObject json) {
        super(method, url, listener, errorListener);
        this.json = json;
    }

    /**
     * Sends two parameters: "token" from AppSettings.getTodayDate(), and "data", the JSON text
     * passed through CryptoUtils.encrypt. The JSON is serialized again on each call, so later
     * edits to json are included.
     */
    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("token", AppSettings.getTodayDate());
        params.put("data", CryptoUtils.encrypt(json.toString()));

        return params;
    }
}
