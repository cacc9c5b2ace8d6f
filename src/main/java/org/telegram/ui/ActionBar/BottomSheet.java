package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** A dialog that slides up from the bottom of the screen. */
public class BottomSheet extends Dialog {

    private boolean dimBehind = true;

    public BottomSheet(Context context) {
        super(context);
    }

    public void setDimBehind(boolean value) {
        dimBehind = value;
    }

    public void setCustomView(View view) {
        setContentView(view);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            if (dimBehind) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        super.show();
    }
}
