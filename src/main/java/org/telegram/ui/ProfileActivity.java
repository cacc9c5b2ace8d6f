/*
 * Shows a user's name and about text, plus a row to report the user's reaction when opened with a
 * reaction message. Work moves as tasks posted to the UI thread between ProfileController and
 * ProfileHost. openProfile shows the cached name and posts a load for the host. loadProfile
 * fetches the full user, stores the user and the about text, and posts an update. updateProfile
 * and refreshProfile fill the rows, and notifyProfile posts userInfoDidLoad tagged with this
 * screen's classGuid. Notifications posted elsewhere post a refresh task. The about field is the
 * state shared between the load and the row filling.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_messages_reportReaction;
import org.telegram.tgnet.TLRPC$TL_users_getFullUser;
import org.telegram.tgnet.TLRPC$TL_users_userFull;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.Cells.TextDetailSettingsCell;

import settings.SettingsPage;

/** A user's profile: the name and about text, loaded from the server and refreshed on changes. */
public class ProfileActivity extends SettingsPage implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Read from "user_id"; 0 makes onFragmentCreate return false.
     */
    final long userId;
    TextView nameTextView, reportRow;
    TextDetailSettingsCell aboutCell;
    /**
     * Null until a full-user reply arrives; the about row shows "" meanwhile.
     */
    String about;
    final ProfileController controller = new ProfileController(this);
    final ProfileHost host = new ProfileHost(this);

    public ProfileActivity(Bundle args) {
        super(R.string.Info);
        arguments = args;
        userId = args.getLong("user_id");
    }

    public long getUserId() {
        return userId;
    }

    /** The profile opens without an animation here. */
    public void setPlayProfileAnimation(int type) {
    }

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.updateInterfaces);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.userInfoDidLoad);
        // Both observers are added before the check, and onFragmentDestroy removes both.
        return userId != 0;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.updateInterfaces);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.userInfoDidLoad);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        nameTextView = SearchActivity.row(context);
        nameTextView.setTextSize(22);
        layout.addView(nameTextView);
        layout.addView(aboutCell = new TextDetailSettingsCell(context));
        // The report row exists only when opened with a reaction message id; the report also reads
        // "report_reaction_from_dialog_id" from the same arguments.
        if (arguments.containsKey("report_reaction_message_id")) {
            CharSequence[] reasons = context.getResources().getTextArray(R.array.ReportReasons);
            layout.addView(reportRow = SearchActivity.row(context));
            reportRow.setText(R.string.ReportReaction);
            // which indexes the same ReportReasons array, so the chosen item's text becomes the
            // reason.
            reportRow.setOnClickListener(v -> showDialog(new android.app.AlertDialog.Builder(context)
                    .setItems(reasons, (dialog, which) -> new app.chat.ui.DelegateCallback(this, getUser()).onReasonChosen(new ReportReason(reasons[which]))).create()));
        }
        return fragmentView;
    }

    /** Reports the user's reaction to the message the profile came from; once taken, the row goes. */
    public static void onDelegateResult(ProfileActivity profile, TLUser user, ReportReason reason) {
        // Builds the report from the originating dialog, the message id, the reacting user's id
        // and the reason's text.
        TLRPC$TL_messages_reportReaction req = new TLRPC$TL_messages_reportReaction();
        req.peer = profile.arguments.getLong("report_reaction_from_dialog_id");
        req.id = profile.arguments.getInt("report_reaction_message_id");
        req.reaction_peer = user.id;
        req.reason = reason.title().toString();
        // A successful report hides the row; an error keeps it visible, so the user can report
        // again.
        ConnectionsManager.sendOnUi(profile.currentAccount, req, (response, error) -> profile.reportRow.setVisibility(error == null ? View.GONE : View.VISIBLE));
    }

    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Loading starts only on a forward open, not when the screen comes back into view from a
        // later page.
        if (isOpen && !backward) {
            AndroidUtilities.runOnUIThread(new ProfileOpenRunnable(controller));
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // A profile load that this screen posted itself is not taken again.
        if (id == NotificationCenter.updateInterfaces || id == NotificationCenter.userInfoDidLoad && (Integer) args[1] != classGuid) {
            AndroidUtilities.runOnUIThread(new ProfileRefreshTask(host));
        }
    }

    TLUser getUser() {
        // Reads the controller's cached user, which can be null before it is known; callers check
        // for null.
        return getMessagesController().getUser(userId);
    }

    public static class ProfileController {

        final ProfileActivity fragment;

        ProfileController(ProfileActivity fragment) {
            this.fragment = fragment;
        }

        public static void openProfile(ProfileController owner) {
            // The cached name is shown at once, before the server's full user arrives.
            updateProfile(owner);
            AndroidUtilities.runOnUIThread(new ProfileLoadTask(owner.fragment.host));
        }

        public static void updateProfile(ProfileController owner) {
            TLUser user = owner.fragment.getUser();
            if (user != null) {
                // Nothing is shown while the user is not cached; the name is computed now and set
                // by the posted task.
                AndroidUtilities.runOnUIThread(new NameUpdateRunnable(owner, SearchActivity.name(user)));
            }
        }

        public static void notifyProfile(ProfileController owner) {
            // The second argument is this screen's classGuid, which lets didReceivedNotification
            // skip this screen's own post.
            NotificationCenter.getInstance(owner.fragment.currentAccount).postNotificationName(NotificationCenter.userInfoDidLoad, owner.fragment.userId, owner.fragment.classGuid);
            updateProfile(owner);
        }

        public static void updateName(ProfileController owner, String name) {
            owner.fragment.nameTextView.setText(name);
        }
    }

    public static class ProfileHost {

        final ProfileActivity fragment;

        ProfileHost(ProfileActivity fragment) {
            this.fragment = fragment;
        }

        public static void loadProfile(ProfileHost host) {
            TLRPC$TL_users_getFullUser req = new TLRPC$TL_users_getFullUser();
            req.id = host.fragment.userId;
            ConnectionsManager.sendOnUi(host.fragment.currentAccount, req, (response, error) -> {
                if (response instanceof TLRPC$TL_users_userFull full) {
                    // The fresh user goes into the controller first, so the getUser calls that
                    // follow see the server's data.
                    MessagesController.getInstance(host.fragment.currentAccount).putUser(full.user);
                    host.fragment.about = full.about;
                    // Only a full-user reply posts the update; an error leaves the rows as they
                    // were.
                    AndroidUtilities.runOnUIThread(new ProfileUpdateTask(host));
                }
            });
        }

        public static void updateProfile(ProfileHost host) {
            // Both this method and refreshProfile fill the rows; they differ only in the follow-up
            // task they post for the controller.
            fillRows(host);
            AndroidUtilities.runOnUIThread(new ProfileNotifyRunnable(host.fragment.controller));
        }

        public static void refreshProfile(ProfileHost host) {
            fillRows(host);
            AndroidUtilities.runOnUIThread(new ProfileUpdateRunnable(host.fragment.controller));
        }

        private static void fillRows(ProfileHost host) {
            ProfileActivity fragment = host.fragment;
            TLUser user = fragment.getUser();
            // The about row is filled only when the user is cached, even if about has already been
            // loaded.
            if (user != null) {
                fragment.aboutCell.setTextAndValueAndIcon(fragment.about != null ? fragment.about : "", LocaleController.getString(R.string.UserBio), 0, false);
            }
        }
    }
}
