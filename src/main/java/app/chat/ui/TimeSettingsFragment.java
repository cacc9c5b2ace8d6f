/*
 * Stores a time of day as minutes after midnight under "time" plus the key in the global main
 * settings. createView adds one row and shows the stored value. A tap opens a 24-hour
 * TimePickerDialog preset from that value, and onTimeSelected writes the pick back and posts a
 * refresh of the row.
 */
package app.chat.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.SearchActivity;

import settings.SettingsPage;

/** A time of day kept in the main settings under its key: its row shows it, a tap picks another. */
public class TimeSettingsFragment extends SettingsPage {

    final int key;
    TextView row;

    public TimeSettingsFragment(int key) {
        super(R.string.TimeSetting);
        this.key = key;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        SearchActivity.content(this).addView(row = SearchActivity.row(context));
        row.setOnClickListener(v -> {
            // A missing value reads as 0, so an unset time shows and presets as 00:00.
            int time = preferences.getInt("time" + key, 0);
            showDialog(new TimePickerDialog(context, new TimeSetListener(this, preferences, key), time / 60, time % 60, true));
        });
        showTime(this);
        return fragmentView;
    }

    static void onTimeSelected(TimeSettingsFragment fragment, SharedPreferences preferences, int key, TimePicker picker, int hour, int minute) {
        // For example, 13:05 is stored as 13 * 60 + 5 = 785, and showTime splits it back with 785
        // / 60 = 13 and 785 % 60 = 5.
        preferences.edit().putInt("time" + key, hour * 60 + minute).apply();
        fragment.row.post(new ShowTimeRunnable(fragment));
    }

    /** The row shows the stored time. */
    static void showTime(TimeSettingsFragment fragment) {
        int time = MessagesController.getGlobalMainSettings().getInt("time" + fragment.key, 0);
        fragment.row.setText(String.format("%02d:%02d", time / 60, time % 60));
    }
}
