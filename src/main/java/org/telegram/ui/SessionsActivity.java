package org.telegram.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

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
import org.telegram.ui.Components.LayoutHelper;

import java.util.ArrayList;

import settings.SettingsPage;

/**
 * The account's active sessions, as the server lists them. A long press on a session asks, then
 * ends it at the server; a new login not yet confirmed ends at once. The list then reloads.
 */
public class SessionsActivity extends SettingsPage {

    final ArrayList<TLRPC$TL_authorization> sessions = new ArrayList<>();
    LinearLayout listLayout;

    public SessionsActivity() {
        super(LocaleController.getString("SessionsTitle", R.string.SessionsTitle));
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -1, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(scrollView, params);
        refresh(this);
        return fragmentView;
    }

    /** Loads the sessions from the server and shows them. */
    public static void refresh(SessionsActivity owner) {
        ConnectionsManager.getInstance(owner.currentAccount).sendRequest(new TLRPC$TL_account_getAuthorizations(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_account_authorizations) {
                owner.sessions.clear();
                owner.sessions.addAll(((TLRPC$TL_account_authorizations) response).authorizations);
                owner.updateRows();
            }
        }));
    }

    private void updateRows() {
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        for (TLRPC$TL_authorization session : sessions) {
            TextDetailSettingsCell cell = new TextDetailSettingsCell(listLayout.getContext());
            String active = session.current ? LocaleController.getString("Online", R.string.Online)
                    : DateFormat.format("yyyy-MM-dd HH:mm", session.date_active * 1000L).toString();
            cell.setTextAndValueAndIcon(session.device_model, session.app_name + ", " + active, 0, true);
            if (session.unconfirmed) {
                cell.setOnLongClickListener(new AuthorizationLongClickListener2(this, session));
            } else if (!session.current) {
                cell.setOnLongClickListener(new AuthorizationLongClickListener(this, session));
            }
            listLayout.addView(cell);
        }
    }

    /** Asks whether to end the session. */
    void onAuthorizationLongClick(long hash) {
        if (getParentActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("TerminateSessionTitle", R.string.TerminateSessionTitle));
        builder.setMessage(LocaleController.getString("TerminateSessionText", R.string.TerminateSessionText));
        builder.setPositiveButton(LocaleController.getString("Terminate", R.string.Terminate), (dialog, which) -> terminateSession(hash));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }

    /** Ends the session at the server; once it is gone the row goes and the list reloads. */
    void terminateSession(long hash) {
        TLRPC$TL_account_resetAuthorization req = new TLRPC$TL_account_resetAuthorization();
        req.hash = hash;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_boolTrue) {
                for (int i = 0; i < sessions.size(); i++) {
                    if (sessions.get(i).hash == hash) {
                        sessions.remove(i);
                        break;
                    }
                }
                updateRows();
                AndroidUtilities.runOnUIThread(new SessionRefreshRunnable(this));
            } else if (getParentActivity() != null) {
                Toast.makeText(getParentActivity(), error != null ? error.text : "", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
