/*
 * Sets the chats' text size: the page reads the saved size (16 by default), sizes a sample line to
 * it, and offers a picker from 12 to 30. applySeek saves each new value and resizes the sample.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.ValuePicker;

import settings.SettingsPage;

/** The chats' text size: a wheel of sizes and a sample message that takes the chosen size. */
public class SeekHost extends SettingsPage {

    ValuePicker picker;
    TextView sample;

    public SeekHost() {
        super(R.string.TextSizeHeader);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        // The same key that applySeek writes; 16 is used until a value has been saved.
        int size = MessagesController.getGlobalMainSettings().getInt("fons_size", 16);
        layout.addView(sample = SearchActivity.row(context));
        sample.setText(R.string.FontSizePreviewLine);
        sample.setTextSize(size);
        layout.addView(picker = new ValuePicker(context, 12, 30, new DelayedSeekCallback(this)));
        // Starts the picker at the saved size, so it matches the sample.
        picker.setValue(size);
        return fragmentView;
    }

    void applySeek(int value, boolean fromUser) {
        // Each value is saved as it is chosen.
        MessagesController.getGlobalMainSettings().edit().putInt("fons_size", value).apply();
        sample.setTextSize(value);
    }
}
