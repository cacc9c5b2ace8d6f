/*
 * Adapts the ValueAnimator update callback to a static ChatActivity handler, carrying the owning
 * activity so the handler knows which screen the frame belongs to.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.animation.ValueAnimator;

/**
 * Forwards every animation frame, with its animator, to ChatActivity.handleAnimationUpdate.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChatActivity owner;

    public AnimationUpdateListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ChatActivity.handleAnimationUpdate(owner, animator);
    }
}
