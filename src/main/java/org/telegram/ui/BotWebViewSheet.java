package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;

/** The sheet that shows a bot's web app: a bar with its title and a back arrow over the app's page. */
public class BotWebViewSheet extends Dialog {

    public final WebView webView;
    final ActionBar actionBar;

    public BotWebViewSheet(Context context, String title, String url) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar = new ActionBar(context));
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(new BackDialogListener(this));
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(webView);
        setContentView(layout);
        webView.loadUrl(url);
    }
}
