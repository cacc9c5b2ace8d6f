/*
 * Builds the privacy settings list from row indices held by PrivacySettingsFragment. The list has
 * a header, a shadow, plain switches for delivery checks and typing state, and detailed switches
 * for ghost mode and hiding the phone. getItemViewType maps each index to a type, and
 * onCreateViewHolder makes the matching cell. onBindViewHolder compares the position with the
 * fragment's row fields again and reads the checked state from AppSettings. The row fields and
 * rowCount must be set before the list is shown.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.DetailSwitchCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.autojoin.AppSettings;

class PrivacySettingsAdapter extends SelectionAdapter {
    private final Context context;
    final PrivacySettingsFragment owner;

    public PrivacySettingsAdapter(PrivacySettingsFragment fragment, Context context2) {
        this.owner = fragment;
        context = context2;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Only the header and shadow rows cannot be tapped; any other position can.
        return position != owner.shadowRow && position != owner.headerRow;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int i) {
        // The tests run in order: header 0, shadow 1, delivery and typing 3, ghost mode and hide
        // phone 5, anything else 2. If deliverRow is 2, position 2 yields type 3. When two row
        // fields share a value, the earlier test wins.
        if (i == owner.headerRow) {
            return 0;
        } else if (owner.shadowRow == i) {
            return 1;
        } else if (i == owner.deliverRow || i == owner.typingRow) {
            return 3;
        } else if (i == owner.ghostModeRow || i == owner.hidePhoneRow) {
            return 5;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (i == 0) {
            // Header and switch cells get the list background colour, and the shadow cell keeps
            // its own look.
            View headerView = new org.telegram.ui.Cells.HeaderCell(context);
            headerView.setBackgroundColor(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.KEY_LIST_BACKGROUND));
            view = headerView;
        } else if (i == 1) {
            view = new org.telegram.ui.Cells.ShadowCell(context);
        } else if (i == 3) {
            view = new org.telegram.ui.Cells.SwitchCell(context);
            view.setBackgroundColor(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.KEY_LIST_BACKGROUND));
        } else if (i != 5) {
            view = null;
        } else {
            view = new org.telegram.ui.Cells.DetailSwitchCell(context);
            view.setBackgroundColor(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.KEY_LIST_BACKGROUND));
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type picks the cell class, and the position then picks the label and
        // the setting.
        int viewType = holder.getItemViewType();
        if (viewType != 0) {
            if (viewType == 3) {
                org.telegram.ui.Cells.SwitchCell textCell = (org.telegram.ui.Cells.SwitchCell) holder.itemView;
                String textValue;
                boolean checked;
                if (position == owner.typingRow) {
                    textValue = LocaleController.getString("HideTypingState", R.string.HideTypingState);
                    // Read from AppSettings on every bind, so rebinding after a toggle shows the
                    // stored value.
                    checked = AppSettings.isSendType();
                } else if (position != owner.deliverRow) {
                    return;
                } else {
                    textValue = LocaleController.getString("SendDeliverCheck", R.string.SendDeliverCheck);
                    checked = AppSettings.isSendDeliver();
                }
                textCell.j(textValue, checked, true);
            } else if (viewType == 5) {
                DetailSwitchCell headerCell = (DetailSwitchCell) holder.itemView;
                String textValue;
                String value;
                boolean checked;
                // Ghost mode and hide phone share the detailed cell, each with a title, a
                // description and its own setting.
                if (position == owner.ghostModeRow) {
                    textValue = LocaleController.getString("GhostMode", R.string.GhostMode);
                    value = LocaleController.getString("GhostModeDescription", R.string.GhostModeDescription);
                    checked = AppSettings.isGhostMode();
                } else if (position != owner.hidePhoneRow) {
                    return;
                } else {
                    textValue = LocaleController.getString("HidePhone", R.string.HidePhone);
                    value = LocaleController.getString("HidePhoneDetail", R.string.HidePhoneDetail);
                    checked = AppSettings.isHidePhone();
                }
                headerCell.e(textValue, value, checked, 0, true, true);
            }
        } else {
            org.telegram.ui.Cells.HeaderCell headerCell = (org.telegram.ui.Cells.HeaderCell) holder.itemView;
            // Only the header row gets text; a type-0 holder at any other position keeps the text
            // it had.
            if (position == owner.headerRow) {
                headerCell.setText(LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle));
            }
        }
    }
}
