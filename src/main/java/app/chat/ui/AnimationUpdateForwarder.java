package app.chat.ui;

import android.animation.ValueAnimator;

/**
 * Forwards each animation frame, together with its animator, to the static handler on the dialog.
 */
public final class AnimationUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final StickersDialog target;

    public AnimationUpdateForwarder(StickersDialog target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        StickersDialog.onAnimationFrame(target, animation);
    }
}
