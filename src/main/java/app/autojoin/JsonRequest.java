package app.autojoin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request that sends a token and the encrypted JSON object as parameters.
 */
class JsonRequest extends x1.v_2 {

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
    JsonRequest(int method, String url, w1.x_2.b_2 listener,
                w1.x_2.a_2 errorListener, JSONObject json) {
        super(method, url, listener, errorListener);
        this.json = json;
    }

    /**
     * Sends two parameters: "token" from AppSettings.getTodayDate(), and "data", the JSON text
     * passed through CryptoUtils.encrypt. The JSON is serialized again on each call, so later
     * edits to json are included.
     */
    @Override
    protected Map x() {
        Map _m = new HashMap();

        _m.put("token", AppSettings.getTodayDate());
        _m.put("data", CryptoUtils.encrypt(json.toString()));

        return _m;
    }
}
