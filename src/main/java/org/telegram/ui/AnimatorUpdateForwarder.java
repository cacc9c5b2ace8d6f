package org.telegram.ui;

/**
 * Hands every animation frame to FolderHost.onAnimatorUpdate with the animator itself, so
 * the host can read its current value.
 */
public final class AnimatorUpdateForwarder implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final FolderHost host;

    public AnimatorUpdateForwarder(final FolderHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(final android.animation.ValueAnimator valueAnimator) {
        FolderHost.onAnimatorUpdate(this.host, valueAnimator);
    }
}
