/*
 * A plain dialog whose window is set to bottom gravity each time it shows. setCustomView sets its
 * content, and setDimBehind turns the dimming behind it on or off.
 */
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** A dialog that slides up from the bottom of the screen. */
public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
    }

    public void setDimBehind(boolean value) {
        // The mask limits the change to FLAG_DIM_BEHIND, so passing false clears only that flag
        // and keeps the window's other flags.
        getWindow().setFlags(value ? WindowManager.LayoutParams.FLAG_DIM_BEHIND : 0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setCustomView(View view) {
        setContentView(view);
    }

    @Override
    public void show() {
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }
}
