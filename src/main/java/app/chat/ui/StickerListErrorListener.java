package app.chat.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed sticker-list request to the screen, which ends its loading. */
public final class StickerListErrorListener implements Response.ErrorListener {
    public final StickerCategoryActivity owner;

    public StickerListErrorListener(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerCategoryActivity.ignoreResponseStatic(owner, error);
    }
}
