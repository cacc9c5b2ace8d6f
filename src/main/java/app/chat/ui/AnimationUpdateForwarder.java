/*
 * Adapts a ValueAnimator to ChatActivity by passing every animation frame, along with the activity
 * it was built for, to the static ChatActivity.onAnimationFrame.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.animation.ValueAnimator;

public final class AnimationUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final ChatActivity target;

    public AnimationUpdateForwarder(ChatActivity target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ChatActivity.onAnimationFrame(target, animation);
    }
}
