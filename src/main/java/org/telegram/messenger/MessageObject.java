package org.telegram.messenger;

import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLPhotoSize;

import java.util.ArrayList;

/** A message as the screens show it: the server's message, its photo sizes and the kind of row it takes. */
public class MessageObject {

    public final int currentAccount;
    public final TLMessage messageOwner;
    public final ArrayList<TLPhotoSize> photoThumbs = new ArrayList<>();
    /** 0 a message bubble, 1 a service (action) row. */
    public int contentType;
    public long loadedFileSize;
    public TLObject document;

    public MessageObject(int account, TLMessage message) {
        currentAccount = account;
        messageOwner = message;
        contentType = message.service ? 1 : 0;
        if (message.media != null && message.media.photo != null) {
            photoThumbs.addAll(message.media.photo.sizes);
        }
    }

    public int getId() {
        return messageOwner.id;
    }

    public long getDialogId() {
        return messageOwner.dialog_id;
    }

    public boolean isOutOwner() {
        return messageOwner.out;
    }

    public long getFromChatId() {
        return messageOwner.from_id;
    }

    /** A text-only message of one emoji (a character outside the basic planes, with its joiners and selectors). */
    public boolean isAnimatedEmoji() {
        String text = messageOwner.message;
        if (messageOwner.media != null || text == null || text.isEmpty()) {
            return false;
        }
        int first = text.codePointAt(0);
        int rest = text.offsetByCodePoints(0, 1);
        return first >= 0x1F000 && text.substring(rest).replace("\uFE0F", "").replace("\u200D", "").codePoints().allMatch(c -> c >= 0x1F000);
    }

    public String getStickerEmoji() {
        return isAnimatedEmoji() ? messageOwner.message : null;
    }

    public TLObject getDocument() {
        return document;
    }
}
