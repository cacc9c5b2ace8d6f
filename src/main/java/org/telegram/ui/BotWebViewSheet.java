package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/** The sheet that shows a bot's web app: its title over the app's page. */
public class BotWebViewSheet extends Dialog {

    public final WebView webView;

    public BotWebViewSheet(Context context, String title, String url) {
        super(context);
        setTitle(title);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }
}
