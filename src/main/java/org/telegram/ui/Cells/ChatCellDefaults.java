/*
 * Static fallbacks that take a ChatCellDelegate and never use it: the queries answer false, 0 or
 * null, and the handlers do nothing.
 */
package org.telegram.ui.Cells;

import org.telegram.tgnet.TLEntityRef;
import org.telegram.tgnet.TLMessageEntity;
import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.ui.ActionBar.BaseFragment;

/** The default answers of a ChatCellDelegate: not a preview, no dialog or thread, no fragment, taps ignored. */
public class ChatCellDefaults {

    public static boolean isPreviewMode(ChatCellDelegate delegate) {
        return false;
    }

    public static long getDialogId(ChatCellDelegate delegate) {
        // The dialog and thread ids are 0 here, and the fragment is null.
        return 0;
    }

    public static int getThreadId(ChatCellDelegate delegate) {
        return 0;
    }

    /**
     * All four tap handlers here are empty, so the action, gift, invite and entity events are
     * dropped.
     */
    public static void onCellAction(ChatCellDelegate delegate, ChatMessageCell cell, int action) {
    }

    public static void onGiftClick(ChatCellDelegate delegate, ChatMessageCell cell, TLRPC$TL_premiumGiftOption giftOption, boolean open) {
    }

    /**
     * Null, so a caller must check the result before it calls the fragment's methods.
     */
    public static BaseFragment getFragment(ChatCellDelegate delegate) {
        return null;
    }

    public static void onInviteClick(ChatCellDelegate delegate, TLRPC$TL_chatInviteExported invite) {
    }

    public static void onEntityClick(ChatCellDelegate delegate, ChatMessageCell cell, TLEntityRef entityRef, TLMessageEntity entity) {
    }
}
