package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.ValuePicker;

/** The chats' text size: a wheel of sizes and a sample message that takes the chosen size. */
public class SeekHost extends settings.SettingsPage {

    static final int MIN_SIZE = 12;
    static final int MAX_SIZE = 30;

    ValuePicker picker;
    TextView sample;

    public SeekHost() {
        super(LocaleController.getString("TextSizeHeader", R.string.TextSizeHeader));
    }

    static int getFontSize() {
        return MessagesController.getGlobalMainSettings().getInt("fons_size", 16);
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sample = new TextView(context);
        sample.setText(LocaleController.getString("FontSizePreviewLine", R.string.FontSizePreviewLine));
        sample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
        layout.addView(sample);
        picker = new ValuePicker(context, MIN_SIZE, MAX_SIZE, new DelayedSeekCallback(this));
        picker.setValue(getFontSize());
        layout.addView(picker);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -2, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(layout, params);
        return fragmentView;
    }

    /** Stores the size and shows the sample at it. */
    void applySeek(int value, boolean fromUser) {
        int size = Math.max(MIN_SIZE, Math.min(MAX_SIZE, value));
        MessagesController.getGlobalMainSettings().edit().putInt("fons_size", size).apply();
        sample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
