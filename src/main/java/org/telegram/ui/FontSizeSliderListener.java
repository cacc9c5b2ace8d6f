/*
 * Slider progress is mapped linearly onto the owner's minFontSize to maxFontSize span, and a
 * changed size is saved under iv_font_size before the viewer's pages are laid out again.
 */
package org.telegram.ui;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.Components.SliderCallback;

/** Applies and stores the instant-view font size chosen on the slider. */
class FontSizeSliderListener implements SliderCallback {
    final FontSizeCell owner;

    FontSizeSliderListener(FontSizeCell owner, ArticleViewer outer) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(boolean finished, float progress) {
        // Example: with min 10, max 20 and progress 0.55 this gives 10 + 10 × 0.55 = 15.5, which
        // rounds to 16.
        int newFontSize = Math.round(owner.minFontSize + (owner.maxFontSize - owner.minFontSize) * progress);
        // Repeated callbacks that round to the current size skip the preference write, the cache
        // clear and the relayout.
        if (newFontSize != SharedConfig.ivFontSize) {
            SharedConfig.ivFontSize = newFontSize;
            MessagesController.getGlobalMainSettings().edit().putInt("iv_font_size", SharedConfig.ivFontSize).commit();
            // Emptying pages[0].textCache comes before relayoutPages, so the relayout starts
            // without entries cached at the old size.
            owner.viewer.pages[0].textCache.clear();
            owner.viewer.relayoutPages();
            owner.invalidate();
        }
    }

    @Override
    public int getRange() {
        return owner.maxFontSize - owner.minFontSize;
    }

    @Override
    public void onDragStateChanged(boolean down) {}

    @Override
    public CharSequence getContentDescription() {
        // Applies the same formula as onProgressChanged to the bar's current progress, so the
        // spoken value matches the size that position selects.
        return String.valueOf(Math.round(owner.minFontSize + (owner.maxFontSize - owner.minFontSize) * owner.sizeBar.getProgress()));
    }
}
