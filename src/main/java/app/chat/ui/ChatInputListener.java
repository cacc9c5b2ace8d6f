/*
 * Relays events from the chat's input field to the owning ChatActivity. Each callback either calls
 * an owner method or changes owner state and view visibility directly. Apart from lastFlags, the
 * listener keeps no state of its own: scheduled counts, the pending link lookup, emoji space and
 * the visibility of owner.N, owner.M and owner.O all live on the owner and are shared across
 * several callbacks. Text changes lead either to an immediate owner.searchLinks call or to a
 * DelayedTextRunnable queued on the UI thread.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.text.TextUtils;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.InputDefaults;

public class ChatInputListener implements ChatActivityEnterView.Delegate {
    final ChatActivity owner;
    /**
     * Last value computed by a(int), the mode plus 0x10000 when emoji are shown; it starts at 0
     * and is used only to detect a change between calls.
     */
    int lastFlags;

    public ChatInputListener(ChatActivity dialog) {
        this.owner = dialog;
    }

    /**
     * Static entry point that lets other classes run the private delayedUpdate, which refreshes
     * the owner's down button with animation.
     */
    public static void runDelayedUpdate(ChatInputListener listener) {
        listener.delayedUpdate();
    }

    private void delayedUpdate() {
        owner.updateDownButton(true);
    }

    @Override
    public void onMessageSend(CharSequence message, boolean fromVoice, int id) {
        // A nonzero id marks a scheduled send. The counter is bumped once for the text and once
        // per forwarded message, so text plus 3 forwards starting from -1 gives 0 + 1 + 3 = 4.
        if (id != 0) {
            // -1 means the count is not known yet, so it is normalised to 0 before adding;
            // otherwise one increment would only bring it to 0.
            if (owner.scheduledCount == -1) {
                owner.scheduledCount = 0;
            }
            if (message != null) {
                owner.scheduledCount++;
            }

            if (owner.forwardingMessages != null && !owner.forwardingMessages.messages.isEmpty()) {
                owner.scheduledCount += owner.forwardingMessages.messages.size();
            }
            owner.updateScheduledCount(false);
        }
        // Runs for every send, scheduled or not, after the scheduled count has been updated.
        owner.onMessageSent(fromVoice, id, true);
        if (owner.enterView != null && owner.enterView.getEmojiView() != null) {
            owner.enterView.getEmojiView().v3();
        }
    }

    @Override
    public void k(boolean isDismiss) {
        owner.Vc(false, isDismiss);
    }

    @Override
    public void j(View view, boolean emptyTextContent, CharSequence start) {
        owner.onTextChanged(view, emptyTextContent, start);
        // After a text change, if owner.N exists but is hidden, it is shown and owner.M is hidden,
        // so only one of the two is visible.
        if (owner.N != null && owner.N.getVisibility() != View.VISIBLE) {
            owner.N.setVisibility(View.VISIBLE);
            if (owner.M != null) {
                owner.M.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void A(int duration, boolean reset, int start) {

    }

    @Override
    public void needSendTyping() {
        // Reports typing for the current dialog and thread, tagged with the owner's classGuid.
        owner.getMessagesController().sendTyping(owner.dialogId, owner.threadId, 0, owner.classGuid);
    }

    @Override
    public void C() {
        InputDefaults.g(this);
    }

    @Override
    public void g(boolean isResuming) {
        // When resuming, window resizing for the keyboard is turned off and the fragment relaid
        // out; otherwise adjust-resize is requested again. Both calls are keyed by classGuid.
        if (isResuming) {
            AndroidUtilities.setAdjustResizeToNothing(owner.getParentActivity(), owner.classGuid);
            owner.fragmentView.requestLayout();
        } else {
            AndroidUtilities.requestAdjustResize(owner.getParentActivity(), owner.classGuid);
        }
    }

    @Override
    public void clearLinkPreview() {
        // The preview panel is emptied only if it was built, but the link search is cancelled in
        // either case.
        if (owner.webPagePanel != null) {
            owner.webPagePanel.setWebPage(null);
        }
        owner.cancelLinkSearch();
    }

    @Override
    public void onFieldMoved(float translation) {
        // Only a nonzero translation sets fieldMoved, and nothing here ever clears it.
        if (translation != 0) {
            owner.fieldMoved = true;
        }
        // While the keyboard is visible, emoji space shrinks by the translation: padding 300 with
        // translation 120 gives 180. With the keyboard hidden it is 0.
        owner.emojiSpace = owner.enterView.isKeyboardVisible() ? owner.enterView.getEmojiPadding() - translation : 0;
        owner.enterView.setTranslationY(translation);
        owner.contentView.setEmojiPadding(owner.enterView.isKeyboardVisible(), owner.emojiSpace);
        // The down button moves by the field translation plus the enter view's top-view
        // translation.
        translation += owner.enterView.getTopViewTranslation();
        owner.downButton.setTranslationY(translation);
        owner.va();
        owner.wa();
        owner.moveEmptyView(false);
        owner.contentView.invalidate();
        owner.redrawContent();
    }

    @Override
    public void a(int mode) {
        // Combines the mode with an emoji-shown bit, so mode 2 with emoji open gives 0x10002. Any
        // change from the last combined value resets owner.L to 0.
        int flags = mode + (owner.enterView.isEmojiShown() ? 0x10000 : 0);
        if (lastFlags != flags) {
            owner.L = 0;
        }
        lastFlags = flags;
    }

    @Override
    public void scrollToSendingMessage() {
        // An id of 0 means nothing is being sent, so no scroll happens.
        int id = owner.getSendMessagesHelper().getSendingMessageId(owner.dialogId);
        if (id != 0) {
            owner.scrollToMessage(id, 0, true, 0, true, 0);
        }
    }

    @Override
    public void h() {
        owner.Vc(true, false);
    }

    @Override
    public void m() {
        // Does nothing while action mode is shown. Otherwise owner.O is hidden, and owner.N is
        // swapped for owner.M only when the slow-mode timer text is empty.
        if (owner.actionBar.isActionModeShown()) return;
        if (owner.O != null) {
            owner.O.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(owner.enterView.getSlowModeTimer())) {
            if (owner.N != null) {
                owner.N.setVisibility(View.GONE);
            }
            if (owner.M != null) {
                owner.M.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void G() {
        // The reverse of m(): owner.N is shown and owner.O and owner.M are hidden, and this is
        // also skipped during action mode.
        if (owner.actionBar.isActionModeShown()) return;
        if (owner.N != null) {
            owner.N.setVisibility(View.VISIBLE);
        }
        if (owner.O != null) {
            owner.O.setVisibility(View.GONE);
        }
        if (owner.M != null) {
            owner.M.setVisibility(View.GONE);
        }
    }

    @Override
    public void b() {

    }

    @Override
    public int getContentViewHeight() {
        return owner.contentView.getHeight();
    }

    @Override
    public void F() {

    }

    @Override
    public void c() {
        InputDefaults.h(this);
    }

    @Override
    public void onFieldOpened() {
        // Only set to true here; no callback in this class resets it.
        owner.fieldOpened = true;
    }

    @Override
    public void w() {
        // When enterView.w5() is true, resizing is turned off and an expanded floating player is
        // collapsed; otherwise adjust-resize is requested.
        if (owner.enterView.w5()) {
            AndroidUtilities.setAdjustResizeToNothing(owner.getParentActivity(), owner.classGuid);
            if (org.telegram.ui.Components.FloatingPlayer.getInstance() != null && org.telegram.ui.Components.FloatingPlayer.getInstance().isExpanded()) {
                org.telegram.ui.Components.FloatingPlayer.getInstance().collapse();
            }
        } else {
            AndroidUtilities.requestAdjustResize(owner.getParentActivity(), owner.classGuid);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, boolean bigChange) {
        // Any queued lookup is cancelled first, so fast typing leaves only the newest text
        // pending.
        if (owner.pendingLookup != null) {
            AndroidUtilities.cancelRunOnUIThread(owner.pendingLookup);
            owner.pendingLookup = null;
        }
        // Lookups run only when the chat allows embeds or there is no chat, and the enter view is
        // looking for links.
        if ((owner.chat == null || ChatObject.canSendEmbed(owner.chat)) && owner.enterView.looksForLinks()) {
            // Skipped only when both a message and its caption are being edited; other edits still
            // search.
            if (!owner.enterView.isEditingMessage() || !owner.enterView.isEditingCaption()) {
                // A big change searches at once. Small edits wait 1000 ms, or 3000 ms when
                // AndroidUtilities.WEB_URL is null.
                if (bigChange) {
                    owner.searchLinks(text, true);
                } else {
                    owner.pendingLookup = new DelayedTextRunnable(this, text);
                    AndroidUtilities.runOnUIThread(owner.pendingLookup, AndroidUtilities.WEB_URL == null ? 3000 : 1000);
                }
            }
        }
    }

    @Override
    public boolean hasScheduledMessages() {
        // True only for a positive count in chat mode 0, so the unknown state -1 counts as none.
        return owner.scheduledCount > 0 && owner.chatMode == 0;
    }

    @Override
    public void q() {

    }

    @Override
    public void o(int keyboardHeight, int emojiPadding) {
        // The tag on owner.O records the shown state (1 shown, null hidden), so a repeated call in
        // the same state returns early. With padding 400 and keyboard 300, owner.O is shown and
        // owner.N and owner.M are hidden.
        if (owner.O == null) return;
        if (emojiPadding - keyboardHeight > 0) {
            if (owner.O.getTag() != null) return;
            owner.O.setTag(1);
            owner.O.setVisibility(View.VISIBLE);
            owner.N.setVisibility(View.GONE);
        } else {
            if (owner.O.getTag() == null) return;
            owner.O.setTag(null);
            owner.O.setVisibility(View.GONE);
            // On hiding, an empty field with no slow-mode timer text shows owner.M; otherwise
            // owner.N is shown and owner.M hidden.
            if (owner.enterView.isFieldEmpty() && TextUtils.isEmpty(owner.enterView.getSlowModeTimer())) {
                owner.N.setVisibility(View.GONE);
                owner.M.setVisibility(View.VISIBLE);
                return;
            }
            owner.N.setVisibility(View.VISIBLE);
        }
        owner.M.setVisibility(View.GONE);
    }

    @Override
    public int getKeyboardHeight() {
        return owner.contentView.getKeyboardHeight();
    }

    @Override
    public void u(int inset, float topPadding) {

    }

    @Override
    public boolean hasForwardingMessages() {
        // Same non-empty test that onMessageSend uses to count forwarded messages.
        return owner.forwardingMessages != null && !owner.forwardingMessages.messages.isEmpty();
    }

    @Override
    public TLRPC$TL_channels_sendAsPeers getSendAsPeers() {
        return InputDefaults.getSendAsPeers(this);
    }

    @Override
    public void onSendAsToggled(boolean open) {
        // Only closing does work. A 30 ms delayed update is posted if send-as peers exist, then
        // the field is restored, any pending preview request is cancelled and zeroed, and the
        // send-as state is refreshed.
        if (!open) {
            if (owner.sendAsPeers != null) {
                AndroidUtilities.runOnUIThread(new DelayedUpdateRunnable(this), 30);
            }
            // Whether emoji were shown is read before closeEmoji runs, so restoreField receives
            // the state from before closing.
            boolean restore = owner.enterView.isEmojiShown();
            if (restore) {
                owner.enterView.closeEmoji();
            }
            owner.enterView.restoreField(true, true, restore);
            if (owner.previewRequestId != 0) {
                owner.getConnectionsManager().cancelRequest(owner.previewRequestId, true);
                owner.previewRequestId = 0;
            }
            owner.updateSendAs();
        }
    }

    @Override
    public void s(int size) {

    }

    @Override
    public void searchLinks(CharSequence text) {
        owner.searchLinks(text, true);
    }

    @Override
    public void l() {
        InputDefaults.i(this);
    }

    @Override
    public void showSendAs() {
        owner.showSendAs();
    }

    @Override
    public void E(boolean visible) {
        // The visible flag is ignored: owner.w0 is hidden whenever it exists.
        if (owner.w0 != null) {
            owner.w0.setVisibility(View.GONE);
        }
    }
}
