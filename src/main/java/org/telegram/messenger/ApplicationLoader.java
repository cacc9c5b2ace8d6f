package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

/** The app's Application: sets up what the screens and services need when the process starts. */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(applicationContext.getMainLooper());
        AndroidUtilities.density = getResources().getDisplayMetrics().density;
        LocaleController.getInstance();
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
        // The image loader of the lists takes the app's context here, where the app is started
        // (once per process: a loader already set stays).
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(applicationContext).build());
        } catch (IllegalStateException e) {
            FileLog.e(e);
        }
    }
}
