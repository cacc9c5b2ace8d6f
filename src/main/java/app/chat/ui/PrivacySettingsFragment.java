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
    int I, J, K, L, M, N, O;

    public PrivacySettingsFragment() {
        super(R.string.PrivacyTitle);
        O = 0;
        J = O++;
        M = O++;
        L = O++;
        K = O++;
        N = O++;
        I = O++;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        PrivacySettingsAdapter adapter = new PrivacySettingsAdapter(this, context);
        RecyclerListView listView = createListView(context, adapter);
        listView.setOnItemClickListener((view, position) -> {
            if (position == M) {
                AppSettings.setBoolean("sendType", !AppSettings.isSendType());
            } else if (position == L) {
                AppSettings.setBoolean("sendDeliver", !AppSettings.isSendDeliver());
            } else if (position == K) {
                AppSettings.setBoolean("ghostMode", !AppSettings.isGhostMode());
            } else if (position == N) {
                AppSettings.setBoolean("hidePhone", !AppSettings.isHidePhone());
            } else {
                return;
            }
            adapter.notifyItemChanged(position);
        });
        return fragmentView;
    }
}
