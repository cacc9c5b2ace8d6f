package org.telegram.ui;

/**
 * Hands every animation frame to AnimatedDrawerHost.onAnimatorUpdate with the animator itself, so
 * the host can read its current value.
 */
public final class AnimatorUpdateForwarder implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final AnimatedDrawerHost host;

    public AnimatorUpdateForwarder(final AnimatedDrawerHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(final android.animation.ValueAnimator valueAnimator) {
        AnimatedDrawerHost.onAnimatorUpdate(this.host, valueAnimator);
    }
}
