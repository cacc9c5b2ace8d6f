package app.chat.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed sticker-list request to the screen, which ignores it. */
public final class StickerListErrorListener implements Response.ErrorListener {
    public static final StickerListErrorListener INSTANCE = new StickerListErrorListener();

    private StickerListErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerCategoryActivity.ignoreResponseStatic(error);
    }
}
