/*
 * Sends the time chosen in a TimePickerDialog to the static TimeSettingsFragment.onTimeSelected,
 * together with the preferences and the int key fixed when the listener was built, so one dialog
 * writes to one setting.
 */
package app.chat.ui;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeSettingsFragment owner;
    public final SharedPreferences preferences;
    public final int prefKey;

    public TimeSetListener(TimeSettingsFragment owner, SharedPreferences preferences, int prefKey) {
        this.owner = owner;
        this.preferences = preferences;
        this.prefKey = prefKey;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        TimeSettingsFragment.onTimeSelected(owner, preferences, prefKey, timePicker, hour, minute);
    }
}
