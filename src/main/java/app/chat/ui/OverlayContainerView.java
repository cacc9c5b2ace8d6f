/*
 * Overlay frame whose vertical movement carries the owning ChatActivity's top and bottom views
 * with it and refreshes the activity's background, layout and offsets.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.Context;

public class OverlayContainerView extends org.telegram.ui.Components.OverlayFrame {
    final ChatActivity owner;

    public OverlayContainerView(ChatActivity owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * Returning false lets alpha changes draw without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        if (owner.frameLayout != null) {
            owner.frameLayout.invalidate();
        }

        // While the view is hidden, only frameLayout is invalidated. When it is visible, the top
        // and bottom views get the same offset, so a shift of 40 moves all three by 40, and then
        // layout and offsets are recomputed.
        if (getVisibility() != GONE) {
            owner.updateBackground(true);
            if (owner.topView != null) {
                owner.topView.setTranslationY(translationY);
            }
            if (owner.bottomView != null) {
                owner.bottomView.setTranslationY(translationY);
            }
            owner.updateLayout();
            owner.updateOffsets();
            if (owner.contentView != null) {
                owner.contentView.invalidate();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Once the view is gone, the top and bottom views are reset to 0, because setTranslationY
        // stops syncing them while the view is GONE.
        if (visibility == GONE) {
            if (owner.topView != null) {
                owner.topView.setTranslationY(0);
            }
            if (owner.bottomView != null) {
                owner.bottomView.setTranslationY(0);
            }
        }
    }
}
