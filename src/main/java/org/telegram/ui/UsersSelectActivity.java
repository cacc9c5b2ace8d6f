/*
 * Lets the user choose among the server's contacts. load sends getContacts behind a cancellable
 * loading dialog, and one error is retried once. Each contact with a non-empty name becomes a
 * tappable row, and the first one kept goes to the preview line. Tapping a row posts its name to
 * the chosen line, and tapping the chosen line empties it. The Add button requests user id 0,
 * appends the returned name and slides itself away.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_contacts_contacts;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_users_getUsers;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.SlideController;
import org.telegram.ui.ActionBar.LoadingDialog;

import settings.SettingsPage;

/** Chooses among the server's contacts: a tapped one, or the own user, joins the chosen line; a tap empties it. */
public class UsersSelectActivity extends SettingsPage {
    LinearLayout layout;
    UserSelectHost chosen;
    TextView addSelf;
    TextView preview;
    TLUser previewUser;
    LoadingDialog progress;

    public UsersSelectActivity() {
        super(R.string.Contacts);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        layout = SearchActivity.content(this);
        layout.addView(chosen = new UserSelectHost(context));
        chosen.setOnClickListener(new TextClickForwarder(this, chosen));
        layout.addView(addSelf = SearchActivity.row(context));
        addSelf.setText(R.string.Add);
        addSelf.setOnClickListener(new ActionClickForwarder(this));
        layout.addView(preview = SearchActivity.row(context));
        progress = new LoadingDialog(context);
        // true allows exactly one automatic retry after an error.
        load(true);
        return fragmentView;
    }

    /** retry: an error sends it again. */
    void load(boolean retry) {
        // The request id from sendRequest is captured in the cancel listener, so cancelling the
        // dialog cancels that request. An error goes to ErrorResponseTask with the retry flag; a
        // success goes to RequestErrorTask with a null error. Each call replaces the dialog's
        // cancel listener.
        progress.setOnCancelListener(new DialogCancelListener(this, getConnectionsManager().sendRequest(new TLRPC$TL_contacts_getContacts(), (response, error) ->
                AndroidUtilities.runOnUIThread(error != null ? new ErrorResponseTask(this, error, response, retry) : new RequestErrorTask(this, null, response)))));
        progress.show();
    }

    static void cancelRequest(UsersSelectActivity owner, int requestId, DialogInterface dialog) {
        // true is passed to cancelRequest before the dialog is dismissed.
        owner.getConnectionsManager().cancelRequest(requestId, true);
        dialog.dismiss();
    }

    static void onErrorResponse(UsersSelectActivity owner, TLRPC$TL_error error, TLObject response, boolean retry) {
        // The first error sends again with retry false. A second error reaches processResponse,
        // which closes the dialog and adds no rows because error is set.
        if (retry) {
            owner.load(false);
        } else {
            processResponse(owner, error, response);
        }
    }

    static void processResponse(UsersSelectActivity owner, TLRPC$TL_error error, TLObject response) {
        owner.progress.dismiss();
        // On success the response is expected to be TL_contacts_contacts; the cast throws
        // otherwise.
        if (error == null) {
            int kept = 0;
            for (TLUser user : ((TLRPC$TL_contacts_contacts) response).users) {
                String name = SearchActivity.name(user);
                // kept counts the rows added so far, so it is 0 only until the first row is added.
                // Users whose name is empty are passed as not visible.
                if (new FilterChangeListener(owner, user).onFilterChanged(!name.isEmpty(), kept)) {
                    TextView row = SearchActivity.row(owner.layout.getContext());
                    row.setText(name);
                    row.setOnClickListener(new OwnerClickListener(owner));
                    owner.layout.addView(row);
                    kept++;
                }
            }
        }
    }

    /** Keeps the visible users; the first (value 0) is previewed. */
    static boolean checkPreview(UsersSelectActivity owner, TLUser user, boolean visible, int value) {
        // Only a visible user at value 0 becomes previewUser. The returned flag is just visible,
        // so the preview never changes which rows are kept.
        if (visible && value == 0) {
            owner.previewUser = user;
            AndroidUtilities.runOnUIThread(new PreviewRefreshTask(owner));
        }
        return visible;
    }

    static void refreshPreview(UsersSelectActivity owner) {
        owner.preview.setText(SearchActivity.name(owner.previewUser));
    }

    static void onClickItem(UsersSelectActivity owner, View view) {
        // Passes the tapped row's text, that is the contact's name, with true.
        AndroidUtilities.runOnUIThread(new UserSelectionTask(owner.chosen, ((TextView) view).getText().toString(), true));
    }

    static void onTextClicked(UsersSelectActivity owner, TextView textView, View clicked) {
        // Any tap clears the whole chosen line at once.
        textView.setText(null);
    }

    /** Asks the server for the own user. */
    static void onActionClicked(UsersSelectActivity owner, View view) {
        TLRPC$TL_users_getUsers req = new TLRPC$TL_users_getUsers();
        // The request carries one id, 0.
        req.id.add(0L);
        owner.getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(new UserUpdateRunnable(owner, response)));
    }

    /** The own user is chosen, and its button slides away. */
    static void applyResponse(UsersSelectActivity owner, TLObject user) {
        // Expects a TL_contacts_found with at least one user and takes the first user's name.
        UserSelectHost.selectUser(owner.chosen, SearchActivity.name(((TLRPC$TL_contacts_found) user).users.get(0)), true);
        // Slides the button out; onSlideFinished then hides it.
        SlideController.slideOut(owner.addSelf, new ActionBarSlideCallback(owner));
    }

    static void onSlideFinished(UsersSelectActivity owner) {
        // GONE, so the button stops taking space once the slide ends.
        owner.addSelf.setVisibility(View.GONE);
    }

    /** The chosen users' names. */
    public static class UserSelectHost extends TextView {
        UserSelectHost(Context context) {
            super(context);
        }

        /** Accessibility services say the name (every caller asks for it). */
        static void selectUser(UserSelectHost host, String name, boolean notify) {
            // Adds ", " only when text is already there: empty then "Ann" gives "Ann", and adding
            // "Bob" gives "Ann, Bob".
            host.append(host.length() > 0 ? ", " + name : name);
            host.announceForAccessibility(name);
        }
    }
}
