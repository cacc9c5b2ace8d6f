/*
 * A scrolling column of rows for one tab of a message's reaction popup. With a reaction and load
 * set, the constructor asks the server for that reaction's list and stores each returned user in
 * MessagesController. It then rebuilds the rows on the UI thread as one tappable name per user.
 * With no reaction the page is the seen tab, and setSeenUsers fills it with a single count line.
 * The chained setters store the three listeners, which the rows and onScrollChanged call without a
 * null check, so they are to be set before the page can be tapped or scrolled.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLReportReason;
import org.telegram.tgnet.TLRPC$TL_messages_getMessageReactionsList;
import org.telegram.tgnet.TLRPC$TL_messages_messageReactionsList;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/** A page of a message's reactions popup: who reacted with its reaction, or (none) who has seen it. */
public class MessagePageView extends ScrollView {

    /** The seen-users line was tapped: the list of users goes with it. */
    public interface UsersClickListener {
        /**
         * users is a fresh copy of the seen list, made at the moment of the tap.
         */
        void onUsersClick(MessagePageView view, ArrayList<TLUser> users);
    }

    /** A user of the page was tapped. */
    public interface UserClickListener {
        /**
         * The rows built by setUsers always pass a null reason.
         */
        void onUserClick(MessagePageView view, long userId, TLReportReason reason);
    }

    /** The page scrolled to scrollY. */
    public interface ScrollListener {
        void onScrolled(MessagePageView view, int scrollY);
    }

    /**
     * null marks the seen page: no request is sent, and setSeenUsers draws its line.
     */
    public final TLReactionItem reaction;
    public final LinearLayout rows;
    public final ArrayList<TLUser> users = new ArrayList<>();
    private UsersClickListener usersClickListener;
    private UserClickListener userClickListener;
    private ScrollListener scrollListener;

    public MessagePageView(Context context, Theme.ResourcesProvider resourcesProvider, int account, MessageObject messageObject, TLReactionItem reaction, boolean load) {
        super(context);
        this.reaction = reaction;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        if (load && reaction != null) {
            TLRPC$TL_messages_getMessageReactionsList req = new TLRPC$TL_messages_getMessageReactionsList();
            req.peer = messageObject.getDialogId();
            req.id = messageObject.getId();
            req.reaction = reaction.reaction;
            ConnectionsManager.send(account, req, (response, error) -> {
                // Any other response, including an error, leaves the page without rows.
                if (response instanceof TLRPC$TL_messages_messageReactionsList list) {
                    for (TLUser user : list.users) {
                        MessagesController.getInstance(account).putUser(user);
                    }
                    // putUser runs in the callback, while the rows, being views, are rebuilt on
                    // the UI thread.
                    AndroidUtilities.runOnUIThread(() -> setUsers(list.users));
                }
            });
        }
    }

    /** The users who have seen the message; on the seen page, a line that lists them on tap. */
    public MessagePageView setSeenUsers(List<TLUser> list) {
        if (reaction == null) {
            rows.removeAllViews();
            TextView line = new TextView(getContext());
            // Three users give the line "3 seen".
            line.setText(list.size() + " seen");
            line.setOnClickListener(v -> usersClickListener.onUsersClick(this, new ArrayList<>(list)));
            rows.addView(line);
        }
        return this;
    }

    /**
     * Despite its name, this sets the listener of the seen line, usersClickListener;
     * setReportListener sets the per-user one.
     */
    public MessagePageView setUserClickListener(UsersClickListener listener) {
        usersClickListener = listener;
        return this;
    }

    public MessagePageView setReportListener(UserClickListener listener) {
        userClickListener = listener;
        return this;
    }

    public MessagePageView setSwipeListener(ScrollListener listener) {
        scrollListener = listener;
        return this;
    }

    /** Shows one row per user: the name; a tap goes to the user listener. */
    private void setUsers(ArrayList<TLUser> list) {
        // Clearing first makes each call replace the previous users and rows rather than extend
        // them.
        users.clear();
        users.addAll(list);
        rows.removeAllViews();
        for (TLUser user : users) {
            TextView row = SearchActivity.row(getContext());
            row.setText(SearchActivity.name(user));
            row.setOnClickListener(v -> userClickListener.onUserClick(this, user.id, null));
            rows.addView(row);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollListener.onScrolled(this, t);
    }
}
