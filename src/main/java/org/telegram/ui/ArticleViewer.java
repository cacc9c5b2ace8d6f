package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_messages_getWebPage;
import org.telegram.tgnet.TLRPC$TL_webPage;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.Components.LayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;

import settings.SettingsPage;

/**
 * The article reader: a web page in readable form, loaded from the server, with its text size set
 * on a slider; the page can also be opened in an outside viewer.
 */
public class ArticleViewer extends SettingsPage {

    private static final int open_in_browser = 1;
    private static final int text_size = 2;

    final String url;
    final Page[] pages = new Page[1];
    FontSizeCell fontSizeCell;

    /** A page of the reader: its paragraphs, and the text views laid out for them at a size. */
    static class Page extends LinearLayout {
        final HashMap<String, TextView> textCache = new HashMap<>();
        final ArrayList<String> paragraphs = new ArrayList<>();

        Page(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        /** Shows the paragraphs; a paragraph laid out before keeps its cached view and size. */
        void layoutText() {
            removeAllViews();
            for (String paragraph : paragraphs) {
                TextView view = textCache.get(paragraph);
                if (view == null) {
                    view = new TextView(getContext());
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, SharedConfig.ivFontSize);
                    view.setText(paragraph);
                    view.setPadding(AndroidUtilities.dp(18), AndroidUtilities.dp(8), AndroidUtilities.dp(18), AndroidUtilities.dp(8));
                    textCache.put(paragraph, view);
                }
                addView(view);
            }
        }
    }

    public ArticleViewer(String url) {
        super(LocaleController.getString("ArticleViewer", R.string.ArticleViewer));
        this.url = url;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        ActionBarMenu menu = actionBar.C();
        menu.c(open_in_browser, R.drawable.msg_openin);
        menu.c(text_size, R.drawable.msg_fontsize);
        ActionBar.ActionBarMenuOnItemClick back = actionBar.actionBarMenuOnItemClick;
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == open_in_browser && getParentActivity() instanceof LaunchActivity) {
                    AndroidUtilities.runOnUIThread(new OpenUrlTask((LaunchActivity) getParentActivity(), url));
                } else if (id == text_size) {
                    fontSizeCell.setVisibility(fontSizeCell.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    back.onItemClick(id);
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        fontSizeCell = new FontSizeCell(context, this);
        fontSizeCell.setVisibility(View.GONE);
        layout.addView(fontSizeCell);
        pages[0] = new Page(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(pages[0]);
        layout.addView(scrollView);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -1, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(layout, params);
        TLRPC$TL_messages_getWebPage req = new TLRPC$TL_messages_getWebPage();
        req.url = url;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_webPage) {
                actionBar.setTitle(((TLRPC$TL_webPage) response).title);
                pages[0].paragraphs.addAll(((TLRPC$TL_webPage) response).paragraphs);
                relayoutPages();
            }
        }));
        return fragmentView;
    }

    /** Lays the pages' text out again, as after a change of text size. */
    void relayoutPages() {
        for (Page page : pages) {
            if (page != null) {
                page.layoutText();
            }
        }
    }
}
