/*
 * Turns the body of a category's channel answer into ChannelRow objects and posts them to the
 * titled list's view.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.FileLog;

import app.autojoin.CryptoUtils;

/** Reads a TV category's channels from the web answer for the titled list. */
class ChannelResponseHandler {

    final TitledListFragment fragment;

    ChannelResponseHandler(TitledListFragment fragment) {
        this.fragment = fragment;
    }

    static void handleResponse(ChannelResponseHandler handler, int categoryId, rc.ResponseData data) {
        ArrayList<ChannelRow> channels = new ArrayList<>();
        try {
            // The body is decrypted before parsing, and it must become a JSON array of objects
            // with string fields name and description.
            JSONArray array = new JSONArray(CryptoUtils.decrypt(data.body));
            for (int i = 0; i < array.length(); i++) {
                ChannelRow channel = new ChannelRow();
                JSONObject item = array.getJSONObject(i);
                channel.title = item.getString("name");
                channel.subtitle = item.getString("description");
                channels.add(channel);
            }
        } catch (JSONException e) {
            FileLog.e(e);
        }
        // An empty list is posted as well when nothing parses.
        handler.fragment.fragmentView.post(new ListRunnable(handler.fragment, channels));
    }
}
