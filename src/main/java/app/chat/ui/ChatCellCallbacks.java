/*
 * Answers callbacks from chat message cells shown through ChatMessageAdapter. Most methods pass
 * straight to the default implementations in ChatCellDefaults; long press, photo taps and dialog
 * taps instead act through the adapter's chatActivity, which supplies the context, the account and
 * the fragment stack to push onto.
 */
package app.chat.ui;

import android.os.Bundle;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLMessageEntity;
import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.tgnet.TLPhotoSize;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Cells.ChatCellDefaults;
import org.telegram.ui.Cells.ChatCellDelegate;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ProfileActivity;

public class ChatCellCallbacks implements ChatCellDelegate {
    /**
     * Used only for its chatActivity, which has to be set before any cell callback that reads it
     * fires.
     */
    final ChatMessageAdapter adapter;

    public ChatCellCallbacks(ChatMessageAdapter owner) {
        this.adapter = owner;
    }

    @Override
    public boolean isPreviewMode() {
        return ChatCellDefaults.isPreviewMode(this);
    }

    @Override
    public long getDialogId() {
        return ChatCellDefaults.getDialogId(this);
    }

    @Override
    public int getThreadId() {
        return ChatCellDefaults.getThreadId(this);
    }

    @Override
    public void onCellAction(ChatMessageCell cell, int action) {
        ChatCellDefaults.onCellAction(this, cell, action);
    }

    @Override
    public void onGiftClick(ChatMessageCell cell, TLRPC$TL_premiumGiftOption giftOption, boolean open) {
        ChatCellDefaults.onGiftClick(this, cell, giftOption, open);
    }

    @Override
    public BaseFragment getFragment() {
        return ChatCellDefaults.getFragment(this);
    }

    @Override
    public boolean onCellLongPress(ChatMessageCell cell, float x, float y) {
        // Drops the touch coordinates and passes false as the second argument; the handler's
        // result tells the cell whether the press was consumed.
        return adapter.chatActivity.processCellLongPress(cell, false);
    }

    @Override
    public void onPhotoClick(ChatMessageCell cell) {
        MessageObject message = cell.getMessageObject();
        // The viewer needs a parent activity before either open call below.
        PhotoViewer.getInstance().setParentActivity(adapter.chatActivity.getContext());
        // Picks the thumbnail closest to size 640; a null result means no usable size, so the
        // viewer falls back to opening the message photo itself.
        TLPhotoSize photoSize = FileLoader.getClosestPhotoSizeWithSize(message.photoThumbs, 640);
        if (photoSize != null) {
            ImageLocation location = ImageLocation.getForPhoto(photoSize, message.messageOwner.media.photo);
            PhotoViewer.getInstance().openPhotoLocation(photoSize.location, location, adapter.chatActivity);
        } else {
            PhotoViewer.getInstance().openMessagePhoto(message, 0L, 0L, 0, adapter.chatActivity, false);
        }
    }

    @Override
    public void onInviteClick(TLRPC$TL_chatInviteExported invite) {
        ChatCellDefaults.onInviteClick(this, invite);
    }

    @Override
    public void onEntityClick(ChatMessageCell cell, org.telegram.tgnet.TLEntityRef entityRef, TLMessageEntity entity) {
        ChatCellDefaults.onEntityClick(this, cell, entityRef, entity);
    }

    @Override
    public void onDialogClick(long dialogId) {
        // Negative ids denote chats and the sign is dropped for chat_id, so -42 opens chat 42, and
        // only when checkCanOpenChat allows it.
        if (dialogId < 0) {
            Bundle args = new Bundle();
            args.putLong("chat_id", -dialogId);
            if (MessagesController.getInstance(adapter.chatActivity.currentAccount).checkCanOpenChat(args, adapter.chatActivity)) {
                adapter.chatActivity.presentFragment(new ChatActivity(args));
            }
        } else if (dialogId != UserConfig.getInstance(adapter.chatActivity.currentAccount).getClientUserId()) {
            Bundle args = new Bundle();
            args.putLong("user_id", dialogId);
            ProfileActivity activity = new ProfileActivity(args);
            activity.setPlayProfileAnimation(0);
            adapter.chatActivity.presentFragment(activity);
        }
    }
}
