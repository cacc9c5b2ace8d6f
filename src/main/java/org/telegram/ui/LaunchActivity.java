package org.telegram.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.ActionBarLayout;

/**
 * The app's one Activity: it holds the stack of screens, opens the settings root first and
 * handles the link it is started with.
 */
public class LaunchActivity extends Activity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        actionBarLayout.presentFragment(new org.telvirix.ui.SettingsActivity());
        handleIntent(getIntent());
        ApplicationLoader.postInitApplication();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /** A VIEW intent's link is handled once the screen is up. */
    private void handleIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            AndroidUtilities.runOnUIThread(new LaunchSessionTask(this, new DeepLinkData(intent.getData())));
        }
    }

    /** Opens the screen that the app's own link names; any other link goes to an outside viewer. */
    public static void handleDeepLink(LaunchActivity activity, DeepLinkData link) {
        if (link.screen == null) {
            openUrl(activity, link.uri.toString());
            return;
        }
        switch (link.screen) {
            default:
                FileLog.e("unknown link " + link.uri);
                break;
        }
    }

    /** Opens the url in an outside viewer. */
    public static void openUrl(LaunchActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            FileLog.e(e);
        }
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBarLayout;
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
