package app.chat.ui;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.R;
import org.telegram.ui.Components.RecyclerListView;

import app.autojoin.AppSettings;
import settings.SettingsPage;

/** Settings page: privacy, the rows of PrivacySettingsAdapter; a tap turns a row's value over and keeps it. */
public class PrivacySettingsFragment extends SettingsPage {

    /** Row indices that PrivacySettingsAdapter reads. */
    int shadowRow, headerRow, ghostModeRow, deliverRow, typingRow, hidePhoneRow, rowCount;

    public PrivacySettingsFragment() {
        super(R.string.PrivacyTitle);
        rowCount = 0;
        headerRow = rowCount++;
        typingRow = rowCount++;
        deliverRow = rowCount++;
        ghostModeRow = rowCount++;
        hidePhoneRow = rowCount++;
        shadowRow = rowCount++;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        PrivacySettingsAdapter adapter = new PrivacySettingsAdapter(this, context);
        RecyclerListView listView = createListView(context, adapter);
        listView.setOnItemClickListener((view, position) -> {
            if (position == typingRow) {
                AppSettings.setBoolean("sendType", !AppSettings.isSendType());
            } else if (position == deliverRow) {
                AppSettings.setBoolean("sendDeliver", !AppSettings.isSendDeliver());
            } else if (position == ghostModeRow) {
                AppSettings.setBoolean("ghostMode", !AppSettings.isGhostMode());
            } else if (position == hidePhoneRow) {
                AppSettings.setBoolean("hidePhone", !AppSettings.isHidePhone());
            } else {
                return;
            }
            adapter.notifyItemChanged(position);
        });
        return fragmentView;
    }
}
