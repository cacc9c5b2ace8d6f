package app.chat.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.autojoin.AppSettings;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLRPC$TL_messages_getHistory;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.tgnet.TLRPC$TL_messages_sendReaction;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

/** A user's last message and its first reaction; a tap offers options; leaving may show an ad. */
public class ReactionFragment extends BaseFragment implements PhotoViewer.PhotoViewerProvider {
    public h5.a_2 adController;
    public boolean refreshOnResume = true;
    public ChatMessageCell cell;
    public TLReactionItem reaction;
    public final ReactionStore reactionStore = new ReactionStore();

    /** Sends the user's reaction to the server and shows the message as the server answers it. */
    public class ReactionStore {
        public void addReaction(String reactionId) {
            TLRPC$TL_messages_sendReaction req = new TLRPC$TL_messages_sendReaction();
            req.peer = cell.getMessageObject().getDialogId();
            req.msg_id = cell.getMessageObject().getId();
            req.reaction = reactionId;
            ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
                if (response instanceof TLMessage message) {
                    cell.c5(new MessageObject(currentAccount, message), null, false, false);
                    refreshAfterAction();
                }
            });
        }
    }

    public ReactionFragment(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new ReactionAdLoadCallback(this));
        cell = new ChatMessageCell(context);
        cell.setOnClickListener(v -> showOptions());
        TLRPC$TL_messages_getHistory req = new TLRPC$TL_messages_getHistory();
        req.peer = arguments.getLong("user_id");
        req.limit = 1;
        ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
            if (response instanceof TLRPC$TL_messages_messages res && !res.messages.isEmpty()) {
                cell.c5(new MessageObject(currentAccount, res.messages.get(0)), null, false, false);
                refreshAfterAction();
            } else {
                TextView none = new TextView(context);
                none.setText(R.string.NoMessages);
                cell.addView(none);
            }
        });
        return fragmentView = cell;
    }

    /** Options: 1 open the chat, 2 the photos, 3 who reacted, 4 add the reaction; none without a message. */
    public void showOptions() {
        if (cell.getMessageObject() == null) {
            return;
        }
        ArrayList<Integer> options = new ArrayList<>(List.of(1));
        if (!cell.getMessageObject().photoThumbs.isEmpty()) {
            options.add(2);
        }
        if (reaction != null) {
            options.addAll(List.of(3, 4));
        }
        CharSequence[] titles = options.stream().map(o -> new String[]{"Open chat", "Photos", "Who reacted", reaction == null ? "" : reaction.reaction}[o - 1]).toArray(CharSequence[]::new);
        showDialog(new AlertDialog.Builder(getParentActivity()).setItems(titles, new OptionClickListener(this, options)).create());
    }

    public void openChat() {
        Bundle args = new Bundle(arguments);
        args.putInt("message_id", cell.getMessageObject().getId());
        presentFragment(new ChatActivity(args));
    }

    public void refreshAfterAction() {
        cell.c5(cell.getMessageObject(), null, false, false);
        ArrayList<TLReactionItem> reactions = cell.getMessageObject().messageOwner.reactions;
        reaction = reactions.isEmpty() ? null : reactions.get(0);
    }

    @Override
    public void onResume() {
        if (refreshOnResume && cell.getMessageObject() != null) {
            refreshAfterAction();
        }
        refreshOnResume = true;
    }

    /** With an ad loaded, leaving asks first; OK shows the ad and closes. */
    @Override
    public boolean onBackPressed() {
        if (adController == null) {
            return true;
        }
        showDialog(new AlertDialog.Builder(getParentActivity()).setMessage("Leave?").setPositiveButton("OK", new DialogClickListener(this)).create());
        return false;
    }

    public static void onDialogButtonClick(ReactionFragment owner, DialogInterface dialog, int which) {
        owner.adController.e(owner.getParentActivity());
        owner.adController = null;
        owner.finishFragment();
    }
}
