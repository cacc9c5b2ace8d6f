/*
 * Shows a server-fetched web page as plain paragraphs. createView builds the menu, a FontSizeCell
 * and a scrolling Page, then sends a getWebPage request for url. When the reply is a webPage, its
 * title goes to the action bar, its paragraphs are appended to the page, and relayoutPages
 * rebuilds the text views. Menu item 1 posts an OpenUrlTask with the url to the UI thread.
 */
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_messages_getWebPage;
import org.telegram.tgnet.TLRPC$TL_webPage;

import java.util.ArrayList;
import java.util.HashMap;

import settings.SettingsPage;

/** The article reader: a server-loaded web page in readable form, its text size on a slider; it can open outside too. */
public class ArticleViewer extends SettingsPage {

    final String url;
    /**
     * A one-slot array; relayoutPages walks every slot, so each page added here gets laid out.
     */
    final Page[] pages = new Page[1];
    FontSizeCell fontSizeCell;

    /** A page's paragraphs, and their text views laid out at a size. */
    static class Page extends LinearLayout {
        /**
         * Keyed by paragraph text, so a view is made once per distinct text and reused on every
         * later layout.
         */
        final HashMap<String, TextView> textCache = new HashMap<>();
        final ArrayList<String> paragraphs = new ArrayList<>();

        Page(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void layoutText() {
            // Clears the old children first so that each pass adds the paragraphs once, in list
            // order.
            removeAllViews();
            for (String paragraph : paragraphs) {
                TextView view = textCache.get(paragraph);
                if (view == null) {
                    view = SearchActivity.row(getContext());
                    // The size in sp comes from SharedConfig.ivFontSize, and it is read only when
                    // the view is first made.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, SharedConfig.ivFontSize);
                    view.setText(paragraph);
                    textCache.put(paragraph, view);
                }
                addView(view);
            }
        }
    }

    public ArticleViewer(String url) {
        super(R.string.ArticleViewer);
        this.url = url;
    }

    @Override
    protected void onMenuItemClick(int id) {
        if (id == 1) {
            AndroidUtilities.runOnUIThread(new OpenUrlTask((LaunchActivity) getParentActivity(), url));
        }
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        // Id 1 here is the id that onMenuItemClick matches.
        actionBar.createMenu().addItem(1, R.drawable.msg_openin);
        LinearLayout layout = SearchActivity.content(this);
        layout.addView(fontSizeCell = new FontSizeCell(context, this));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(pages[0] = new Page(context));
        layout.addView(scrollView);
        TLRPC$TL_messages_getWebPage req = new TLRPC$TL_messages_getWebPage();
        req.url = url;
        ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
            // A reply that is not a webPage, an error included, changes nothing, so the page stays
            // empty under the default title.
            if (response instanceof TLRPC$TL_webPage page) {
                actionBar.setTitle(page.title);
                pages[0].paragraphs.addAll(page.paragraphs);
                relayoutPages();
            }
        });
        return fragmentView;
    }

    void relayoutPages() {
        for (Page page : pages) {
            page.layoutText();
        }
    }
}
