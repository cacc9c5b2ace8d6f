/*
 * Feeds a ListView with fixed rows for the chat statistics screen. Position 0 is a header.
 * Positions 1 to 11 pair each label in RES with the count at the same index in counts(). Position
 * 12 is a shadow spacer. No row is enabled, so the list only shows data.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.DetailCell;
import org.telegram.ui.Cells.ShadowCell;
import org.telegram.ui.Cells.ListHeaderCell;

/** The rows of the statistics screen: a header, then one row per count, then a shadow. */
class ChatStatisticsAdapter extends BaseAdapter {

    /** In the order of counts(). */
    private static final int[] RES = {R.string.AllChats, R.string.StatisticsUsers, R.string.StatisticsGroups, R.string.StatisticsChannels, R.string.StatisticsSecretChats, R.string.StatisticsBots, R.string.StatisticsArchived, R.string.StatisticsOwnGroups, R.string.StatisticsOwnChannels, R.string.StatisticsAdminGroups, R.string.StatisticsAdminChannels};

    private final ChatStatisticsFragment owner;
    private final Context context;

    ChatStatisticsAdapter(ChatStatisticsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Builds a new array from the fragment's fields on each call, so every bind shows the current
     * counts. Its order must match RES index for index, or labels and numbers get paired wrongly.
     */
    private int[] counts() {
        return new int[]{owner.allDialogsCount, owner.usersCount, owner.groupsCount, owner.channelsCount, owner.secretCount, owner.botCount, owner.mainDialogsCount, owner.ownGroupsCount, owner.ownChannelsCount, owner.adminGroupsCount, owner.adminChannelsCount};
    }

    @Override
    public int getCount() {
        // One header, one row per label and the trailing shadow: 11 + 2 = 13 rows.
        return RES.length + 2;
    }

    @Override
    public Object getItem(int position) {
        // Positions are shifted by one for the header, so position 3 returns counts()[2], the
        // group count. The header and the shadow return null.
        return position >= 1 && position <= RES.length ? counts()[position - 1] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // With 11 labels, positions 1 to 11 are count rows and position 12 is the shadow.
        return position <= RES.length ? 1 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            // convertView is cast without a check, which relies on the ListView passing back only
            // a view of the same type.
            ListHeaderCell header = convertView != null ? (ListHeaderCell) convertView : new ListHeaderCell(context);
            header.setText(LocaleController.getString(R.string.ChatStatistics));
            return header;
        } else if (type == 1) {
            DetailCell row = convertView != null ? (DetailCell) convertView : new DetailCell(context);
            // The last argument is true for positions 1 to 10 and false for position 11, the final
            // count row.
            row.d(LocaleController.getString(RES[position - 1]), String.valueOf(counts()[position - 1]), position < RES.length);
            return row;
        }
        // A recycled shadow view is reused as it is, and its minimum height is set to 12 dp on
        // every call.
        View shadow = convertView != null ? convertView : new ShadowCell(context);
        shadow.setMinimumHeight(AndroidUtilities.dp(12));
        return shadow;
    }
}
