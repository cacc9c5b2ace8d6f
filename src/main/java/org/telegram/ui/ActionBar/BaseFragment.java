package org.telegram.ui.ActionBar;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

import java.util.ArrayList;

/** A screen of the app, kept on the stack of an ActionBarLayout. */
public abstract class BaseFragment {

    private static int lastClassGuid;

    public View fragmentView;
    public ActionBar actionBar;
    /** The layout that holds the stack of screens. */
    public ActionBarLayout parentLayout;
    public int currentAccount = UserConfig.selectedAccount;
    /** This screen's id, handed along with its requests and notifications. */
    public int classGuid;
    /** Set once the screen has been created. */
    public boolean fragmentCreated;
    public Bundle arguments;
    /** The screen's own colours; null for the app's theme. */
    public Theme.ResourcesProvider resourcesProvider;
    protected Dialog visibleDialog;

    public BaseFragment() {
        classGuid = ++lastClassGuid;
    }

    public BaseFragment(Bundle args) {
        this();
        arguments = args;
    }

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The back button or key: true lets the screen close. */
    public boolean onBackPressed() {
        return true;
    }

    public ArrayList<ThemeDescription> getThemeDescriptions() {
        return new ArrayList<>();
    }

    /** A custom open or close animation; null for the default one. */
    public AnimatorSet onCustomTransitionAnimation(boolean opening, Runnable callback) {
        return null;
    }

    public void onTransitionAnimationStart(boolean isOpen, boolean backward) {
    }

    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    public ActionBar createActionBar(Context context) {
        ActionBar bar = new ActionBar(context);
        bar.setBackgroundColor(Theme.getColor(Theme.C7));
        return bar;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.getParentActivity() : null;
    }

    public Context getContext() {
        return getParentActivity();
    }

    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || getParentActivity() == null) {
            return null;
        }
        visibleDialog = dialog;
        dialog.show();
        return dialog;
    }

    /** Sets the window's title to the screen's name. */
    public void setParentActivityTitle(String title) {
        if (getParentActivity() != null) {
            getParentActivity().setTitle(title);
        }
    }

    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    /** The colour of the theme key as this screen shows it. */
    public int getThemedColor(int key) {
        return Theme.getColor(key);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public org.telegram.tgnet.ConnectionsManager getConnectionsManager() {
        return org.telegram.tgnet.ConnectionsManager.getInstance(currentAccount);
    }

    public org.telegram.messenger.SendMessagesHelper getSendMessagesHelper() {
        return org.telegram.messenger.SendMessagesHelper.getInstance(currentAccount);
    }

    public MediaDataController getMediaDataController() {
        return MediaDataController.getInstance(currentAccount);
    }

    /** Presents the screen; with removeLast the screen that was on top closes under it. */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        BaseFragment last = parentLayout != null ? parentLayout.getLastFragment() : null;
        boolean presented = presentFragment(fragment);
        if (presented && removeLast && last != null && parentLayout != null) {
            parentLayout.removeFragment(last);
        }
        return presented;
    }

    /** The screen's account. */
    public int getCurrentAccount() {
        return currentAccount;
    }
}
