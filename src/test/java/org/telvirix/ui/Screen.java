package org.telvirix.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/** What the settings tests do as a user: start the app, find texts on screen, tap rows, go back. */
final class Screen {

    private Screen() {
    }

    static ActivityController<LaunchActivity> start() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        idle();
        return controller;
    }

    /** Closes the app as the system does, so that the next start is a new one. */
    static void close(ActivityController<LaunchActivity> controller) {
        controller.pause().stop().destroy();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BaseFragment top(LaunchActivity activity) {
        return activity.getActionBarLayout().getLastFragment();
    }

    /** The shown text view with exactly this text on the top screen, or null. */
    static TextView findText(LaunchActivity activity, String text) {
        return findText(top(activity).fragmentView, text);
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text on the top screen. */
    static View row(LaunchActivity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no row \"" + text + "\" on screen");
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void tapRow(LaunchActivity activity, String text) {
        row(activity, text).performClick();
        idle();
    }

    /** Taps the back arrow of the top screen. */
    static void tapBack(LaunchActivity activity) {
        top(activity).actionBar.getBackButton().performClick();
        idle();
    }
}
