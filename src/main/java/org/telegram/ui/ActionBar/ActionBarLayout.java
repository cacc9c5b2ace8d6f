/*
 * Keeps the screens in a list whose last entry is the visible, resumed one. presentFragment
 * creates a screen's views, stacks them on top and hides the screen below once the transition
 * ends. removeFragment destroys a screen and, if it was on top, shows and resumes the one beneath.
 * onBackPressed asks the top screen first and never pops the last one.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds the stack of screens: shows the top one, presents new ones and closes them. */
public class ActionBarLayout extends FrameLayout {

    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Context context) {
        super(context);
    }

    public List<BaseFragment> getFragmentStack() {
        return fragmentsStack;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public Activity getParentActivity() {
        return (Activity) getContext();
    }

    public boolean presentFragment(BaseFragment fragment) {
        // Set before onFragmentCreate so the fragment can reach its layout while creating, and
        // cleared again if it refuses.
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            fragment.parentLayout = null;
            return false;
        }
        // Read before the add, since afterwards getLastFragment would return the new fragment.
        BaseFragment previous = getLastFragment();
        fragmentsStack.add(fragment);
        addView(ensureView(fragment), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (previous != null) {
            previous.onPause();
        }
        fragment.onResume();
        fragment.onTransitionAnimationStart(true, false);
        Runnable end = () -> {
            if (previous != null && previous.fragmentView != null) {
                previous.fragmentView.setVisibility(GONE);
            }
            fragment.onTransitionAnimationEnd(true, false);
        };
        // A null result runs end at once; otherwise end only goes to the fragment, and the
        // previous view stays visible until it runs.
        if (fragment.onCustomTransitionAnimation(true, end) == null) {
            end.run();
        }
        return true;
    }

    private View ensureView(BaseFragment fragment) {
        if (fragment.fragmentView == null) {
            // The action bar is made before createView so the view can use it; a fragment shown
            // again keeps both.
            fragment.actionBar = fragment.createActionBar(getContext());
            fragment.fragmentView = fragment.createView(getContext());
        }
        ViewGroup parent = (ViewGroup) fragment.fragmentView.getParent();
        // A view can have only one parent, so it is detached before presentFragment adds it here.
        if (parent != null) {
            parent.removeView(fragment.fragmentView);
        }
        fragment.fragmentView.setVisibility(VISIBLE);
        return fragment.fragmentView;
    }

    public void removeFragment(BaseFragment fragment) {
        int index = fragmentsStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        boolean wasLast = index == fragmentsStack.size() - 1;
        fragmentsStack.remove(index);
        // Only the top screen was resumed, so only it is paused.
        if (wasLast) {
            fragment.onPause();
        }
        fragment.onFragmentDestroy();
        if (fragment.fragmentView != null) {
            removeView(fragment.fragmentView);
        }
        fragment.parentLayout = null;
        BaseFragment top = getLastFragment();
        if (wasLast && top != null) {
            // Undoes the GONE set when this screen was covered, then runs both transition
            // callbacks back to back with no animation.
            top.fragmentView.setVisibility(VISIBLE);
            top.onResume();
            top.onTransitionAnimationStart(true, true);
            top.onTransitionAnimationEnd(true, true);
        }
    }

    /** The back button or key: closes the top screen unless it is the last one; true when handled. */
    public boolean onBackPressed() {
        BaseFragment top = getLastFragment();
        if (top == null) {
            return false;
        }
        // False from the fragment means it handled the press itself, so the stack stays as is.
        if (!top.onBackPressed()) {
            return true;
        }
        // With one screen left the press is reported unhandled and left to the caller; with [A,
        // B], B is removed and A is resumed.
        if (fragmentsStack.size() <= 1) {
            return false;
        }
        removeFragment(top);
        return true;
    }
}
