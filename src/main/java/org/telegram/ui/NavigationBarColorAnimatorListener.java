/*
 * Once the animation ends, the window's navigation bar is set to the final color without
 * animating, and light navigation bar mode is turned on when the color's perceived brightness is
 * at least 0.721.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Window;

import org.telegram.messenger.AndroidUtilities;

class NavigationBarColorAnimatorListener extends AnimatorListenerAdapter {
    final Window window;
    final int color;

    NavigationBarColorAnimatorListener(WindowOwner windowOwner, Window window, int navigationColor) {
        this.window = window;
        color = navigationColor;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AndroidUtilities.setNavigationBarColor(window, color, false);
        AndroidUtilities.setLightNavigationBar(window, AndroidUtilities.computePerceivedBrightness(color)>=0.721f);
    }
}
