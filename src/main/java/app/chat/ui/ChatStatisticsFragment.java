/*
 * Shows counts of the account's dialogs by kind in a plain ListView whose rows come from
 * ChatStatisticsAdapter. The count fields are filled from MessagesController in createView and
 * refilled whenever dialogsNeedReload arrives, and each refill is followed by a redraw of the
 * list. Back handling goes through handleBackPress, which either closes the screen or hands
 * control to adController first. Observer registration in onFragmentCreate is paired with removal
 * in onFragmentDestroy.
 */
package app.chat.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.DetailCell;
import org.telegram.ui.Cells.ShadowCell;
import org.telegram.ui.Cells.ListHeaderCell;
import org.telegram.ui.Components.LayoutHelper;

import app.autojoin.AppSettings;

public class ChatStatisticsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Stays null until something outside createView assigns it. createView starts a load only
     * while it is null, and handleBackPress takes its branch only when it is set.
     */
    h5.a_2 adController;

    /**
     * These fields are snapshots rather than live views, so they change only when
     * updateDialogCounts runs again.
     */
    int allDialogsCount;
    int usersCount;
    int groupsCount;
    int channelsCount;
    int secretCount;
    int botCount;
    int mainDialogsCount;
    int ownGroupsCount;
    int ownChannelsCount;
    int adminGroupsCount;
    int adminChannelsCount;

    private ListView listView;
    private ChatStatisticsAdapter adapter;

    // Shows the loaded interstitial instead of closing right away when enabled.
    final boolean handleBackPress() {
        if (adController != null && AppSettings.isAdMobInterstitialStatistics()) {
            // The handler is set before e(getParentActivity()) is called, so it is in place for whatever the show
            // triggers. Returning false keeps the screen open for now.
            adController.c(new ScheduledDismissHandler(this));
            adController.e(getParentActivity());
            return false;
        }
        // The result of this method goes straight out of onBackPressed, so true here and false
        // above are what the back-press handling receives.
        finishFragment();
        return true;
    }

    private void updateLayoutListener() {
        // Does nothing before createView has created the root view.
        if (fragmentView != null) {
            // Each call adds a fresh ChatStatisticsPreDrawListener. Both onResume and
            // onConfigurationChanged call this method.
            fragmentView.getViewTreeObserver().addOnPreDrawListener(new ChatStatisticsPreDrawListener(this));
        }
    }

    private void updateDialogCounts() {
        // allDialogs, dialogsUsersOnly, dialogsGroupsOnly, dialogsChannelsOnly, dialogsSecretOnly,
        // dialogsBotOnly, dialogsOwnChannels and getDialogs(1) are counted with size(), while
        // dialogsOwnGroups, dialogsAdminGroups and dialogsAdminChannels are already ints and are
        // copied as they are.
        allDialogsCount = getMessagesController().allDialogs.size();
        usersCount = getMessagesController().dialogsUsersOnly.size();
        groupsCount = getMessagesController().dialogsGroupsOnly.size();
        channelsCount = getMessagesController().dialogsChannelsOnly.size();
        secretCount = getMessagesController().dialogsSecretOnly.size();
        botCount = getMessagesController().dialogsBotOnly.size();
        mainDialogsCount = getMessagesController().getDialogs(1).size();
        ownGroupsCount = getMessagesController().dialogsOwnGroups;
        ownChannelsCount = getMessagesController().dialogsOwnChannels.size();
        adminGroupsCount = getMessagesController().dialogsAdminGroups;
        adminChannelsCount = getMessagesController().dialogsAdminChannels;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(R.string.ChatStatistics));
        actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.BackPressDialogListener(this));

        // The adapter is created before the list so setAdapter below gets a non-null adapter. Its
        // creation also marks the point after which onResume can refresh it.
        adapter = new ChatStatisticsAdapter(this, context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        // In LayoutHelper, -1 means MATCH_PARENT, so the list fills the whole frame.
        frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1, Gravity.TOP));

        updateDialogCounts();

        // The action bar is added after the list, and a FrameLayout draws children in the order
        // they were added, so the bar stays on top of the list.
        frameLayout.addView(actionBar);
        // A load is started only while the setting is on and no controller exists yet. Its result
        // goes to ChatStatisticsAdLoadCallback.
        if (AppSettings.isAdMobInterstitialStatistics()) {
            x4.e_2 request = new x4.e_2.a_2().c();
            if (adController == null) {
                h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), request, new ChatStatisticsAdLoadCallback(this));
            }
        }
        return fragmentView;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPress();
    }

    /**
     * Listens for dialogsNeedReload, and returns true whatever the super call does.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // This registration comes before createView, and onFragmentDestroy removes it.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.dialogsNeedReload);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutListener();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Stops dialogsNeedReload from reaching this fragment after onFragmentDestroy.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.dialogsNeedReload);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload) {
            // The counts are refreshed first so the notifyDataSetChanged that follows redraws rows
            // with the new numbers.
            updateDialogCounts();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until createView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs on every resume, even before the adapter exists, because it checks fragmentView for
        // null on its own.
        updateLayoutListener();
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        // Each entry ties a view, or a cell class plus an optional named field such as textView or
        // valueTextView, to a theme key, so a live theme change recolors those parts without
        // rebuilding the screen.
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.u, new Class[]{ListHeaderCell.class, DetailCell.class}, null, null, null, Theme.KEY_LIST_BACKGROUND));
        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.q, null, null, null, null, Theme.KEY_FRAME_BACKGROUND));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null, Theme.KEY_ACTION_BAR));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.KEY_ACTION_BAR));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null, Theme.T7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null, Theme.Y7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null, Theme.KEY_ACTION_BAR_SELECTOR));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_FASTSCROLL, null, null, null, null, Theme.KEY_LIST_DIVIDER));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.PAINT_DIVIDER, null, null, Theme.D6));

        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ListHeaderCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_HEADER_TEXT));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{DetailCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_TEXT));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{DetailCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.KEY_GRAY_TEXT));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{ShadowCell.class}, null, null, null, Theme.KEY_SHADOW));

        return themeDescriptions;
    }
}
