/*
 * Shows the account's contacts sorted by first name on a settings page and lets a tap switch the
 * row style. createView sorts the items and makes one ListSettings. The adapter, the layout
 * manager and the click listener all share that object. onItemClicked flips viewMode and rebinds
 * every row. In mode 0 a row shows the phone and takes its height from RowHeight.of(cellParams);
 * in mode 1 the phone is dropped and the minimum height is 56 dp.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.Cells.RowHeight;
import org.telegram.ui.Components.RecyclerListView;

import settings.SettingsPage;

/** The contacts by name, in two-line rows with the phone or in one-line rows; a tap switches. */
public class ListSettingsFragment extends SettingsPage {

    final int cellParams = 2;
    RecyclerListView listView;

    public ListSettingsFragment() {
        super(R.string.Contacts);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        ListSettings settings = new ListSettings();
        // Sorted once per createView, so a contact added later shows only after the view is built
        // again.
        ArrayList items = ItemListController.sort(getMessagesController());
        listView = createListView(context, new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerListView.Holder(new UserCell(context));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TLUser user = getMessagesController().getUser(((ListItem) items.get(position)).userId);
                ((UserCell) holder.itemView).setData(user.first_name, settings.viewMode == 0 ? user.phone : null);
                holder.itemView.setMinimumHeight(settings.viewMode == 0 ? RowHeight.of(cellParams) : AndroidUtilities.dp(56));
            }
        });
        listView.setLayoutManager(new ScrollLinearLayoutManager(this, context, RecyclerView.VERTICAL, false, settings));
        listView.setOnItemClickListener(new ViewModeClickListener(this, settings));
        return fragmentView;
    }

    static void onItemClicked(ListSettingsFragment fragment, ListSettings settings, View view, int position) {
        // XOR with 1 toggles the mode: 0 becomes 1 and 1 becomes 0. The tapped view and position
        // do not matter.
        settings.viewMode ^= 1;
        fragment.listView.getAdapter().notifyDataSetChanged();
    }
}
