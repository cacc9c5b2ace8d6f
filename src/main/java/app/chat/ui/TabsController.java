/*
 * Shows a row of tab titles in a horizontal RecyclerView whose adapter reads the tabs array and
 * the selected index straight from the controller. applyTabs swaps in a new array and index and
 * redraws every row, so the highlight and each tab's click position are rebound together. A tapped
 * tab hands its position to the owning PagedListActivity through IndexClickListener.
 */
package app.chat.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.TabItem;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.IndexClickListener;
import org.telegram.ui.PagedListActivity;
import org.telegram.ui.SearchActivity;

/** A screen's tabs in a row that doesn't scroll: their titles, the selected one in full colour; a tap goes to the screen. */
public class TabsController {

    public final RecyclerView listView;
    /**
     * Starts empty rather than null, so the adapter reports zero rows until applyTabs runs.
     */
    public TabItem[] tabs = {};
    int selected;

    public TabsController(PagedListActivity owner, Context context) {
        listView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new NonScrollingLayoutManager(this, context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return tabs.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tab = SearchActivity.row(context);
                tab.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                return new RecyclerListView.Holder(tab);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(tabs[position].title);
                // The selected tab is opaque and the rest are half transparent; an index outside
                // the array leaves every tab at 0.5.
                holder.itemView.setAlpha(position == selected ? 1 : 0.5f);
                holder.itemView.setOnClickListener(new IndexClickListener(owner, position));
            }
        });
    }

    public static void applyTabs(TabsController controller, TabItem[] tabs, int index) {
        controller.tabs = tabs;
        controller.selected = index;
        // A full refresh is needed because both the titles and the selected row may change at
        // once.
        controller.listView.getAdapter().notifyDataSetChanged();
    }
}
