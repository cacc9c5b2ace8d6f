package app.chat.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.autojoin.AppSettings;

/** The web request for a category's sticker list; like the app's other web calls it sends the day's token. */
class StickerListRequest extends StringRequest {

    StickerListRequest(StickerCategoryActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppSettings.getTodayDate());
        return params;
    }
}
