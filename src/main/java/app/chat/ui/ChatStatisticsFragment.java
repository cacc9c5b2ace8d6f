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
import org.telegram.ui.ActionBar.e8_2;
import org.telegram.ui.ActionBar.m3_2;
import org.telegram.ui.ActionBar.n7_2;
import org.telegram.ui.Cells.dd_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.g6_2;
import org.telegram.ui.Components.r41;

import app.autojoin.AppSettings;

/**
 * Shows dialog counts by kind and recounts them whenever dialogsNeedReload arrives.
 */
public class ChatStatisticsFragment extends m3_2 implements NotificationCenter.NotificationCenterDelegate {
    h5.a_2 adController;

    /**
     * These fields are a snapshot and stay unchanged until updateDialogCounts runs again.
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
        if (adController != null && AppSettings.isAdMobInterstitialContactsChanges()) {
            // The handler is set before e(q1()) is called, so it is in place for whatever the show
            // triggers. Returning false keeps the screen open for now.
            adController.c(new ScheduledDismissHandler(this));
            adController.e(q1());
            return false;
        }
        Q0();
        return true;
    }

    private void updateLayoutListener() {
        // Does nothing before M0 has created the root view.
        if (q != null) {
            q.getViewTreeObserver().addOnPreDrawListener(new ChatStatisticsPreDrawListener(this));
        }
    }

    private void updateDialogCounts() {
        // Most counts are list sizes. dialogsOwnGroups, dialogsAdminGroups and
        // dialogsAdminChannels are read as plain ints.
        allDialogsCount = k1().allDialogs.size();
        usersCount = k1().dialogsUsersOnly2.size();
        groupsCount = k1().dialogsGroupsOnly.size();
        channelsCount = k1().dialogsChannelsOnly.size();
        secretCount = k1().dialogsSecretOnly.size();
        botCount = k1().dialogsBotOnly.size();
        mainDialogsCount = k1().getDialogs(1).size();
        ownGroupsCount = k1().dialogsOwnGroups;
        ownChannelsCount = k1().dialogsOwnChannels.size();
        adminGroupsCount = k1().dialogsAdminGroups;
        adminChannelsCount = k1().dialogsAdminChannels;
    }

    @Override
    public View M0(Context context) {
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setTitle(LocaleController.getString("ChatStatistics", R.string.ChatStatistics));
        s.setActionBarMenuOnItemClick(new ChatStatisticsMenuListener(this));

        adapter = new ChatStatisticsAdapter(this, context);

        q = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) q;
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        frameLayout.addView(listView, r41.d(-1, -1, Gravity.TOP));

        // Counts are filled before the list is first laid out, so it never shows unset values.
        updateDialogCounts();

        // Added after the list, so it draws above it in the FrameLayout.
        frameLayout.addView(s);
        if (AppSettings.isAdMobInterstitialStatistics()) {
            x4.e_2 request = new x4.e_2.a_2().c();
            // A load starts only while no controller is held yet.
            if (adController == null) {
                h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), request, new ChatStatisticsAdLoadCallback(this));
            }
        }
        return q;
    }

    /**
     * Returns handleBackPress's result, which is false while the ad path keeps the screen open.
     */
    @Override
    public boolean P1() {
        return handleBackPress();
    }

    /**
     * Returns true whatever the super call does.
     */
    @Override
    public boolean X1() {
        super.X1();
        return true;
    }

    @Override
    public void T1(Configuration newConfig) {
        super.T1(newConfig);
        updateLayoutListener();
    }

    @Override
    public void Y1() {
        super.Y1();
        // Stops dialogsNeedReload from reaching this fragment after Y1.
        NotificationCenter.getInstance(p).removeObserver(this, NotificationCenter.dialogsNeedReload);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload) {
            // Recounts first, so the adapter rebinds with the new numbers.
            updateDialogCounts();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void e2() {
        super.e2();
        // The adapter is null until M0 has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateLayoutListener();
    }

    @Override
    public ArrayList<e8_2> v1() {
        ArrayList<e8_2> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new e8_2(listView, e8_2.u, new Class[]{g6_2.class, dd_2.class}, null, null, null, n7_2.E5));
        themeDescriptions.add(new e8_2(q, e8_2.q, null, null, null, null, n7_2.A6));

        themeDescriptions.add(new e8_2(s, e8_2.q, null, null, null, null, n7_2.Q7));
        themeDescriptions.add(new e8_2(listView, e8_2.F, null, null, null, null, n7_2.Q7));
        themeDescriptions.add(new e8_2(s, e8_2.w, null, null, null, null, n7_2.T7));
        themeDescriptions.add(new e8_2(s, e8_2.x, null, null, null, null, n7_2.Y7));
        themeDescriptions.add(new e8_2(s, e8_2.y, null, null, null, null, n7_2.R7));

        themeDescriptions.add(new e8_2(listView, e8_2.C, null, null, null, null, n7_2.J5));
        themeDescriptions.add(new e8_2(listView, 0, new Class[]{View.class}, n7_2.m0, null, null, n7_2.D6));

        themeDescriptions.add(new e8_2(listView, 0, new Class[]{g6_2.class}, new String[]{"textView"}, null, null, null, n7_2.l6));
        themeDescriptions.add(new e8_2(listView, 0, new Class[]{dd_2.class}, new String[]{"textView"}, null, null, null, n7_2.g6));
        themeDescriptions.add(new e8_2(listView, 0, new Class[]{dd_2.class}, new String[]{"valueTextView"}, null, null, null, n7_2.i6));

        themeDescriptions.add(new e8_2(listView, e8_2.v, new Class[]{f9_2.class}, null, null, null, n7_2.B6));

        return themeDescriptions;
    }
}
