package org.telegram.ui.Cells;

import org.telegram.tgnet.TLEntityRef;
import org.telegram.tgnet.TLMessageEntity;
import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.ui.ActionBar.BaseFragment;

/** What a message cell asks of its screen: taps on the sender, the photo, links, and long presses. */
public interface ChatCellDelegate {
    boolean isPreviewMode();

    long getDialogId();

    int getThreadId();

    void onCellAction(ChatMessageCell cell, int action);

    void onGiftClick(ChatMessageCell cell, TLRPC$TL_premiumGiftOption giftOption, boolean open);

    BaseFragment getFragment();

    boolean onCellLongPress(ChatMessageCell cell, float x, float y);

    void onPhotoClick(ChatMessageCell cell);

    void onInviteClick(TLRPC$TL_chatInviteExported invite);

    void onEntityClick(ChatMessageCell cell, TLEntityRef entityRef, TLMessageEntity entity);

    void onDialogClick(long dialogId);
}
