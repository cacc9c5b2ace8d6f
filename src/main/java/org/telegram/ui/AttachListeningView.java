/*
 * Passes the view's own window attach and detach events on to both objects held in the shared
 * MenuState, once the base class has handled them.
 */
package org.telegram.ui;

import android.content.Context;

class AttachListeningView extends BaseAttachedView {
    final MenuState menuState;

    AttachListeningView(MenuState menuState, Context context) {
        super(menuState, context);
        this.menuState = menuState;
    }


    @Override
    protected void onAttachedToWindow() {
        // The base class runs first, then first, then second; detach below keeps the same order.
        super.onAttachedToWindow();
        menuState.first.onAttachedToWindow();
        menuState.second.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        menuState.first.onDetachedFromWindow();
        menuState.second.onDetachedFromWindow();
    }
}
