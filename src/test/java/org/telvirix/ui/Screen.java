package org.telvirix.ui;

import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.telegram.ui.LaunchActivity;

/** What the settings tests do as a user: start the app, find texts on screen, tap rows, go back. */
final class Screen {

    static ActivityController<LaunchActivity> start() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        idleMain();
        return controller;
    }

    /** Closes the app as the system does, so that the next start is a new one. */
    static void close(ActivityController<LaunchActivity> controller) {
        controller.pause().stop().destroy();
        idleMain();
    }

    static TextView findText(LaunchActivity activity, String text) {
        return (TextView) find(top(activity).fragmentView, view -> view instanceof TextView t && text.equals(t.getText().toString()));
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
        idleMain();
    }

    static void tapBack(LaunchActivity activity) {
        top(activity).actionBar.getBackButton().performClick();
        idleMain();
    }
}
