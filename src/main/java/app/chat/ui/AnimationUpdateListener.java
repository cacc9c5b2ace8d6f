package app.chat.ui;

import android.animation.ValueAnimator;

/**
 * Forwards every animation frame, with its animator, to StickersDialog.handleAnimationUpdate.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StickersDialog owner;

    public AnimationUpdateListener(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        StickersDialog.handleAnimationUpdate(owner, animator);
    }
}
