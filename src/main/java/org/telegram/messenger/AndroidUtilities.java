package org.telegram.messenger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** Screen metrics, the UI thread and the keyboard. */
public class AndroidUtilities {

    public static float density = 1;
    /** Finds web links in text. */
    public static java.util.regex.Pattern WEB_URL = android.util.Patterns.WEB_URL;
    public static final android.graphics.RectF rectTmp = new android.graphics.RectF();
    public static Point displaySize = new Point();
    public static int statusBarHeight;
    public static boolean isInMultiwindow;

    public static void checkDisplaySize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    public static void setNavigationBarColor(Window window, int color, boolean animated) {
        window.setNavigationBarColor(color);
    }

    public static void setLightNavigationBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags);
    }

    /** 0..1, weighting red, green and blue as the eye does. */
    public static float computePerceivedBrightness(int color) {
        return (Color.red(color) * 0.2126f + Color.green(color) * 0.7152f + Color.blue(color) * 0.0722f) / 255f;
    }

    /** Rounded up. */
    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    /** The default bold font when the app does not ship the asset. */
    public static Typeface getTypeface(String assetPath) {
        try {
            return Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            ApplicationLoader.applicationHandler.post(runnable);
        } else {
            ApplicationLoader.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        ApplicationLoader.applicationHandler.removeCallbacks(runnable);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void requestAdjustResize(Activity activity, int classGuid) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static void setAdjustResizeToNothing(Activity activity, int classGuid) {
        requestAdjustNothing(activity, classGuid);
    }

    public static void requestAdjustNothing(Activity activity, int classGuid) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /** 600 dp and wider at the smallest side. */
    public static boolean isTablet() {
        android.content.res.Configuration config = ApplicationLoader.applicationContext.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}
