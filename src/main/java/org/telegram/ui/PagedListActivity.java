/*
 * Shows the account's contacts on two pages under tabs: every contact by name, and those with a
 * username as @name. The tab titles are applied in a later UI-thread task, and only the first page
 * is visible at the start. switchPage shows one page and asks it to prepare; prepareContent fills
 * the page that currentPage names from the cached contacts. When the contacts load, or the wait
 * ends, a refresh is posted.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsLoadingObserver;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.TabItem;

import app.chat.ui.DeferredApply;
import app.chat.ui.TabsController;
import settings.SettingsPage;

/** The contacts in two tabs, all and those with a username; the first fills after its slide-in, the other when chosen. */
public class PagedListActivity extends SettingsPage {

    final ScrollDelayView[] pages = new ScrollDelayView[2];
    /**
     * The page prepareContent fills; switchPage sets it before asking the page to prepare.
     */
    int currentPage;
    TabsController tabsController;

    public PagedListActivity() {
        super(R.string.Contacts);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        layout.addView((tabsController = new TabsController(this, context)).listView);
        TabItem[] tabs = {new TabItem(), new TabItem()};
        tabs[0].title = LocaleController.getString(R.string.FilterAllChats);
        tabs[1].title = LocaleController.getString(R.string.Username);
        AndroidUtilities.runOnUIThread(new DeferredApply(tabsController, tabs, 0));
        for (int i = 0; i < pages.length; i++) {
            layout.addView(pages[i] = new ScrollDelayView(this, context));
            // Only the first page shows at first; the second stays hidden until its tab is chosen.
            pages[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
        // loaded is ignored, so the refresh is posted whether the contacts came or the wait of
        // 1000 ran out.
        ContactsLoadingObserver.observe(currentAccount, loaded -> AndroidUtilities.runOnUIThread(new ListRefreshRunnable(this, true)), 1000);
        return fragmentView;
    }

    static void onIndexClick(PagedListActivity owner, int position, View view) {
        owner.switchPage(position);
    }

    void switchPage(int page) {
        currentPage = page;
        TabsController.applyTabs(tabsController, tabsController.tabs, page);
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
        // currentPage was already set above, since preparation fills the page it names.
        pages[page].onPrepare();
    }

    private void fill(int page) {
        ScrollDelayView view = pages[page];
        view.removeAllViews();
        for (TLUser user : getMessagesController().contacts) {
            // Page 0 takes every contact; any other page takes only those with a username.
            if (page == 0 || user.username != null) {
                TextView row = SearchActivity.row(view.getContext());
                row.setText(page == 0 ? SearchActivity.name(user) : "@" + user.username);
                view.addView(row);
            }
        }
    }

    void updateContent() {
        // Always page 0, whichever page is current.
        fill(0);
    }

    void prepareContent() {
        fill(currentPage);
    }

    static void refreshList(PagedListActivity owner, boolean flag) {
        for (ScrollDelayView page : owner.pages) {
            // Both pages are emptied; with flag false, nothing refills them until the next page
            // switch.
            page.removeAllViews();
        }
        if (flag) {
            owner.switchPage(owner.currentPage);
        }
    }
}
