/*
 * When the animation ends, transitionView's translation and scale are reset to identity before it
 * is set GONE, so it is hidden and left untransformed for the next use.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final TransitionHost host;

    HideAnimatorListener(TransitionHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.transitionView.setTranslationX(0);
        host.transitionView.setTranslationY(0);
        host.transitionView.setScaleY(1.0f);
        host.transitionView.setScaleX(1.0f);
        host.transitionView.setVisibility(View.GONE);
    }
}
