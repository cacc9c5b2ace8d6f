package app.chat.ui;

import com.android.volley.Response;

import java.util.ArrayList;

/** Hands the web server's encrypted sticker list, and the list to fill, to the screen. */
public final class StickerListResponseListener implements Response.Listener<String> {
    public final StickerCategoryActivity owner;
    public final ArrayList list;

    public StickerListResponseListener(StickerCategoryActivity owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onResponse(String response) {
        StickerCategoryActivity.parseStickerListStatic(owner, list, response);
    }
}
