package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.tgnet.g5_2;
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
        ArrayList items = ItemListController.sort(k1());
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
                g5_2 user = k1().getUser(((ListItem) items.get(position)).userId);
                ((UserCell) holder.itemView).setData(user.b, settings.viewMode == 0 ? user.f : null);
                holder.itemView.setMinimumHeight(settings.viewMode == 0 ? RowHeight.of(cellParams) : AndroidUtilities.dp(56));
            }
        });
        listView.setLayoutManager(new ScrollLinearLayoutManager(this, context, 1, false, settings));
        listView.setOnItemClickListener(new ItemClickListener2(this, settings));
        return fragmentView;
    }

    static void onItemClicked(ListSettingsFragment fragment, ListSettings settings, View view, int position) {
        settings.viewMode ^= 1;
        fragment.listView.getAdapter().notifyDataSetChanged();
    }
}
