package org.telegram.ui.Components;

import android.content.Context;
import android.widget.NumberPicker;

/** A wheel of whole numbers; each turn tells the listener the new value. */
public class ValuePicker extends NumberPicker {

    public interface Listener {
        void onValueChanged(boolean fromUser, int value);
    }

    public ValuePicker(Context context, int min, int max, Listener listener) {
        super(context);
        setMinValue(min);
        setMaxValue(max);
        setOnValueChangedListener((picker, oldValue, newValue) -> listener.onValueChanged(true, newValue));
    }
}
