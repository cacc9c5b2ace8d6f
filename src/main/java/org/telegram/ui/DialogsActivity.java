/*
 * Loads up to 100 dialogs from the server, keeps those that match an optional search text, and
 * shows one tappable row for each. The request goes out in onFragmentCreate, and its answer may
 * arrive before or after createView. setDialogs fills the dialogs list on the UI thread, and
 * showDialogs builds rows only once rows exists, so createView calls it again to catch an answer
 * that came early. A tap reaches the delegate only when the fragment was opened with the
 * onlySelect argument.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLRPC$TL_messages_getDialogs;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

/** The dialogs list; with onlySelect a picker handing taps to the delegate; the search text filters title and last message. */
public class DialogsActivity extends BaseFragment {

    public interface DialogsDelegate {
        boolean didSelectDialogs(DialogsActivity fragment, ArrayList<MessagesStorage.TopicKey> dids, CharSequence message, boolean notify, PickedContact contact);
    }

    private DialogsDelegate delegate;
    /**
     * Read when the answer is filtered and when the title is set, so it must be set before both; a
     * later change filters nothing again.
     */
    String searchString;
    private LinearLayout rows;
    /** One per row. */
    public final ArrayList<TLMessage> dialogs = new ArrayList<>();

    public DialogsActivity(Bundle args) {
        super(args);
    }

    public void setDelegate(DialogsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSearchString(String text) {
        searchString = text;
    }

    @Override
    public boolean onFragmentCreate() {
        TLRPC$TL_messages_getDialogs req = new TLRPC$TL_messages_getDialogs();
        req.limit = 100;
        ConnectionsManager.send(currentAccount, req, (response, error) -> {
            // An error or any other answer is dropped, and the list stays empty.
            if (response instanceof TLRPC$TL_messages_messages res) {
                // Users and chats go into the controller first, so the name lookups for the rows
                // find them.
                getMessagesController().putPeers(res.users, res.chats);
                AndroidUtilities.runOnUIThread(() -> setDialogs(res.messages));
            }
        });
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(searchString != null ? searchString : "Select chat");
        actionBar.setActionBarMenuOnItemClick(new DialogResultListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        layout.addView(scroll);
        showDialogs();
        return layout;
    }

    private void setDialogs(ArrayList<TLMessage> list) {
        dialogs.clear();
        for (TLMessage last : list) {
            // contains is case-sensitive: a search for "Ann" keeps a dialog named "Anna" but not
            // "anna". A dialog whose last message has no text matches on its name only.
            if (searchString == null || SearchActivity.name(getMessagesController(), last.dialog_id).contains(searchString) || (last.message != null && last.message.contains(searchString))) {
                dialogs.add(last);
            }
        }
        showDialogs();
    }

    private void showDialogs() {
        // Before createView there is nothing to fill; createView calls this again.
        if (rows == null) {
            return;
        }
        // Rows are rebuilt from scratch each time, in the order of dialogs.
        rows.removeAllViews();
        for (TLMessage last : dialogs) {
            TextView row = SearchActivity.row(rows.getContext());
            row.setText(SearchActivity.name(getMessagesController(), last.dialog_id));
            // Each row captures its own dialog id.
            row.setOnClickListener(v -> onDialogClick(last.dialog_id));
            rows.addView(row);
        }
    }

    public void onDialogClick(long dialogId) {
        // Without a delegate, without arguments, or without onlySelect, a tap does nothing.
        if (delegate != null && arguments != null && arguments.getBoolean("onlySelect")) {
            ArrayList<MessagesStorage.TopicKey> keys = new ArrayList<>();
            // A one-element list names the dialog with topic 0. No message or contact goes with
            // it, notify is true, and the delegate's return value is not used.
            keys.add(MessagesStorage.TopicKey.of(dialogId, 0));
            delegate.didSelectDialogs(this, keys, null, true, null);
        }
    }

    /** The back arrow: leaves the picker without a choice. */
    public void close() {
        // The delegate is not called, so the caller gets no selection.
        finishFragment();
    }
}
