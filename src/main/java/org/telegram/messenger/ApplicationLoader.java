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
        AndroidUtilities.checkDisplaySize(applicationContext);
        SharedConfig.loadConfig();
        LocaleController.getInstance();
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
    }
}
