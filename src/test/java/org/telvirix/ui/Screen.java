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

import java.util.function.Predicate;

/** What the settings tests do as a user: start the app, find texts on screen, tap rows, go back. */
final class Screen {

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
        return activity.actionBarLayout.getLastFragment();
    }

    static TextView findText(LaunchActivity activity, String text) {
        return (TextView) find(top(activity).fragmentView, view -> view instanceof TextView t && text.equals(t.getText().toString()));
    }

    static View find(View view, Predicate<View> match) {
        if (!view.isShown() || match.test(view)) {
            return view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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

    static void tapBack(LaunchActivity activity) {
        top(activity).actionBar.getBackButton().performClick();
        idle();
    }
}
