package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** The sheet that shows a bot's web app: its title over the app's page. */
public class BotWebViewSheet extends Dialog {

    public final WebView webView;
    public final String url;

    public BotWebViewSheet(Context context, String title, String url) {
        super(context);
        this.url = url;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        layout.addView(titleView);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(400)));
        setContentView(layout);
        webView.loadUrl(url);
    }
}
