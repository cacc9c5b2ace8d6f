/*
 * Shows the account's sessions as rows and lets a long press end one at the server. refresh asks
 * for the authorizations and rebuilds the rows from the answer, which replaces sessions. An
 * unconfirmed session's row ends it at once through terminateSession, and any other row except the
 * current one gets a separate long-press listener. terminateSession sends the reset and, when the
 * server answers true, posts a SessionRefreshRunnable to the UI thread.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_account_authorizations;
import org.telegram.tgnet.TLRPC$TL_account_getAuthorizations;
import org.telegram.tgnet.TLRPC$TL_account_resetAuthorization;
import org.telegram.tgnet.TLRPC$TL_authorization;
import org.telegram.tgnet.TLRPC$TL_boolTrue;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.TextDetailSettingsCell;

import java.util.ArrayList;

import settings.SettingsPage;

/** The account's sessions; a long press ends one at the server after asking (an unconfirmed login at once), then reloads. */
public class SessionsActivity extends SettingsPage {

    /**
     * Stays null until the first authorizations answer, then is swapped whole for each later list.
     */
    ArrayList<TLRPC$TL_authorization> sessions;
    LinearLayout listLayout;

    public SessionsActivity() {
        super(R.string.SessionsTitle);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        // Must be assigned before refresh, because the response callback clears and fills this
        // layout.
        listLayout = SearchActivity.content(this);
        refresh(this);
        return fragmentView;
    }

    /**
     * Static and keyed on owner. The rows are rebuilt from scratch each time, with removeAllViews
     * before adding, so a repeated refresh never duplicates rows. An error or any other response
     * type leaves the current rows untouched.
     */
    public static void refresh(SessionsActivity owner) {
        ConnectionsManager.sendOnUi(owner.currentAccount, new TLRPC$TL_account_getAuthorizations(), (response, error) -> {
            if (response instanceof TLRPC$TL_account_authorizations res) {
                owner.sessions = res.authorizations;
                owner.listLayout.removeAllViews();
                for (TLRPC$TL_authorization session : owner.sessions) {
                    TextDetailSettingsCell cell = new TextDetailSettingsCell(owner.listLayout.getContext());
                    cell.setTextAndValueAndIcon(session.device_model, session.app_name, 0, true);
                    // Unconfirmed is tested first, so such a row ends without a dialog. The
                    // current session gets no long-press listener, so it can't be ended from this
                    // list.
                    if (session.unconfirmed) {
                        cell.setOnLongClickListener(new TerminateLongClickListener(owner, session));
                    } else if (!session.current) {
                        cell.setOnLongClickListener(new AuthorizationLongClickListener(owner, session));
                    }
                    owner.listLayout.addView(cell);
                }
            }
        });
    }

    /**
     * Only the positive button calls terminateSession; Cancel passes a null listener, so it just
     * closes the dialog.
     */
    void onAuthorizationLongClick(long hash) {
        showDialog(new AlertDialog.Builder(getParentActivity())
                .setMessage(LocaleController.getString(R.string.TerminateSessionText))
                .setPositiveButton(LocaleController.getString(R.string.Terminate), (dialog, which) -> terminateSession(hash))
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null).create());
    }

    /**
     * Uses send, not sendOnUi, so the callback posts to the UI thread itself before any view work.
     * A false answer or an error does nothing.
     */
    void terminateSession(long hash) {
        TLRPC$TL_account_resetAuthorization req = new TLRPC$TL_account_resetAuthorization();
        req.hash = hash;
        ConnectionsManager.send(currentAccount, req, (response, error) -> {
            if (response instanceof TLRPC$TL_boolTrue) {
                AndroidUtilities.runOnUIThread(new SessionRefreshRunnable(this));
            }
        });
    }
}
