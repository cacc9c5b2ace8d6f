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
    int lastFlags;

    public ChatInputListener(ChatActivity dialog) {
        this.owner = dialog;
    }

    public static void runDelayedUpdate(ChatInputListener listener) {
        listener.delayedUpdate();
    }

    private void delayedUpdate() {
        owner.qa(true);
    }

    @Override
    public void z(CharSequence message, boolean fromVoice, int id) {
        if (id != 0) {
            if (owner.N0 == -1) {
                owner.N0 = 0;
            }
            if (message != null) {
                owner.N0++;
            }

            if (owner.forwardingMessages != null && !owner.forwardingMessages.messages.isEmpty()) {
                owner.N0 += owner.forwardingMessages.messages.size();
            }
            owner.ed(false);
        }
        owner.ra(fromVoice, id, true);
        if (owner.J != null && owner.J.getEmojiView() != null) {
            owner.J.getEmojiView().v3();
        }
    }

    @Override
    public void k(boolean isDismiss) {
        owner.Vc(false, isDismiss);
    }

    @Override
    public void j(View view, boolean emptyTextContent, CharSequence start) {
        owner.Uc(view, emptyTextContent, start);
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
    public void B() {
        owner.k1().sendTyping(owner.dialogId, owner.R0, 0, owner.w);
    }

    @Override
    public void C() {
        InputDefaults.g(this);
    }

    @Override
    public void g(boolean isResuming) {
        if (isResuming) {
            AndroidUtilities.setAdjustResizeToNothing(owner.getParentActivity(), owner.w);
            owner.fragmentView.requestLayout();
        } else {
            AndroidUtilities.requestAdjustResize(owner.getParentActivity(), owner.w);
        }
    }

    @Override
    public void H() {
        if (owner.d0 != null) {
            owner.d0.N4(null);
        }
        owner.yc();
    }

    @Override
    public void f(float translation) {
        if (translation != 0) {
            owner.W0 = true;
        }
        owner.Q2 = owner.J.g7() ? owner.J.getEmojiPadding() - translation : 0;
        owner.J.setTranslationY(translation);
        owner.contentView.Y(owner.J.g7(), owner.Q2);
        translation += owner.J.getTopViewTranslation();
        owner.R_2.setTranslationY(translation);
        owner.va();
        owner.wa();
        owner.fd(false);
        owner.contentView.invalidate();
        owner.Yc();
    }

    @Override
    public void a(int mode) {
        int flags = mode + (owner.J.q5() ? 0x10000 : 0);
        if (lastFlags != flags) {
            owner.L = 0;
        }
        lastFlags = flags;
    }

    @Override
    public void r() {
        int id = owner.u1().getSendingMessageId(owner.dialogId);
        if (id != 0) {
            owner.y(id, 0, true, 0, true, 0);
        }
    }

    @Override
    public void h() {
        owner.Vc(true, false);
    }

    @Override
    public void m() {
        if (owner.actionBar.J()) return;
        if (owner.O != null) {
            owner.O.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(owner.J.getSlowModeTimer())) {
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
        if (owner.actionBar.J()) return;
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
    public int t() {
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
    public void p() {
        owner.F2 = true;
    }

    @Override
    public void w() {
        if (owner.J.w5()) {
            AndroidUtilities.setAdjustResizeToNothing(owner.getParentActivity(), owner.w);
            if (org.telegram.ui.Components.FloatingPlayer.x() != null && org.telegram.ui.Components.FloatingPlayer.x().E()) {
                org.telegram.ui.Components.FloatingPlayer.x().y();
            }
        } else {
            AndroidUtilities.requestAdjustResize(owner.getParentActivity(), owner.w);
        }
    }

    @Override
    public void d(CharSequence text, boolean bigChange) {
        if (owner.B1 != null) {
            AndroidUtilities.cancelRunOnUIThread(owner.B1);
            owner.B1 = null;
        }
        if ((owner.F == null || ChatObject.canSendEmbed(owner.F)) && owner.J.p5()) {
            if (!owner.J.m5() || !owner.J.l5()) {
                if (bigChange) {
                    owner.Gc(text, true);
                } else {
                    owner.B1 = new DelayedTextRunnable(this, text);
                    AndroidUtilities.runOnUIThread(owner.B1, AndroidUtilities.WEB_URL == null ? 3000 : 1000);
                }
            }
        }
    }

    @Override
    public boolean n() {
        return owner.N0 > 0 && owner.M0 == 0;
    }

    @Override
    public void q() {

    }

    @Override
    public void o(int keyboardHeight, int emojiPadding) {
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
            if (owner.J.f5() && TextUtils.isEmpty(owner.J.getSlowModeTimer())) {
                owner.N.setVisibility(View.GONE);
                owner.M.setVisibility(View.VISIBLE);
                return;
            }
            owner.N.setVisibility(View.VISIBLE);
        }
        owner.M.setVisibility(View.GONE);
    }

    @Override
    public int e() {
        return owner.contentView.T();
    }

    @Override
    public void u(int inset, float topPadding) {

    }

    @Override
    public boolean y() {
        return owner.forwardingMessages != null && !owner.forwardingMessages.messages.isEmpty();
    }

    @Override
    public TLRPC$TL_channels_sendAsPeers i() {
        return InputDefaults.c(this);
    }

    @Override
    public void v(boolean open) {
        if (!open) {
            if (owner.n1 != null) {
                AndroidUtilities.runOnUIThread(new DelayedUpdateRunnable(this), 30);
            }
            boolean restore = owner.J.q5();
            if (restore) {
                owner.J.x7();
            }
            owner.J.o7(true, true, restore);
            if (owner.m1 != 0) {
                owner.W0().cancelRequest(owner.m1, true);
                owner.m1 = 0;
            }
            owner.hd();
        }
    }

    @Override
    public void s(int size) {

    }

    @Override
    public void x(CharSequence text) {
        owner.Gc(text, true);
    }

    @Override
    public void l() {
        InputDefaults.i(this);
    }

    @Override
    public void D() {
        owner.Rc();
    }

    @Override
    public void E(boolean visible) {
        if (owner.w0 != null) {
            owner.w0.setVisibility(View.GONE);
        }
    }
}
