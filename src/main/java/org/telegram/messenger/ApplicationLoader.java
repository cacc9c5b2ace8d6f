package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import app.autojoin.AnalyticsReporter;
import app.autojoin.AutoJoinManager;

/** The app's Application: sets up what the screens and services need when the process starts. */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;
    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(applicationContext.getMainLooper());
        AndroidUtilities.checkDisplaySize(applicationContext);
        SharedConfig.loadConfig();
        LocaleController.getInstance();
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
        // once per process: a loader already set stays
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(applicationContext).build());
        } catch (IllegalStateException e) {
            FileLog.e(e);
        }
        int account = UserConfig.selectedAccount;
        MessagesStorage.getInstance(account).openDatabase();
        // log the account in, then auto-join its channels
        MessagesController.getInstance(account).loadCurrentUser(() -> AutoJoinManager.start(account));
    }

    public static void postInitApplication() {
        AnalyticsReporter.reportIfDue(getRequestQueue());
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // over HttpURLConnection; the app's web calls are not cached
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
