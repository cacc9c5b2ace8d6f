package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;

/** Hears a sticker set that has loaded. */
public interface SetLoadListener {
    void onSetLoaded(TLRPC$TL_messages_stickerSet set);
}
