/*
 * Subclasses pass a title and call addRow in their constructors, and createView then builds the
 * action bar, a themed frame and, if there are rows, a list of switch cells below the bar. Each
 * row reads its value from AppSettings whenever it is bound. A tap writes back the opposite value
 * and rebinds only that row, so the switch shows the stored state. Item id -1 closes the page, and
 * other menu ids go to onMenuItemClick. Subclasses can use createListView and below to add lists
 * of their own.
 */
package settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.autojoin.AppSettings;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.SwitchCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

/** A page of the app's own settings: title, back arrow, and switch rows that show and turn over AppSettings values. */
public abstract class SettingsPage extends BaseFragment {

    /** Its title and the AppSettings key and default. */
    private record Row(String title, String key, boolean defaultValue) {
        /**
         * Read on every call instead of cached, so a change stored elsewhere shows the next time
         * the row is bound.
         */
        boolean value() {
            return AppSettings.getBoolean(key, defaultValue);
        }
    }

    private final String title;
    /**
     * Filled by addRow before createView runs; a row's index here is its adapter position.
     */
    private final ArrayList<Row> rows = new ArrayList<>();

    protected SettingsPage(String title) {
        this.title = title;
    }

    protected SettingsPage(int titleRes) {
        this(LocaleController.getString(titleRes));
    }

    protected void addRow(int titleRes, String key, boolean defaultValue) {
        // The title string is resolved now, so it uses the locale in effect when the page is
        // constructed.
        rows.add(new Row(LocaleController.getString(titleRes), key, defaultValue));
    }

    /** A tap on an item the page added to its action bar's menu. */
    protected void onMenuItemClick(int id) {
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else {
                    onMenuItemClick(id);
                }
            }
        });
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.KEY_FRAME_BACKGROUND));
        // The action bar is the frame's first child; lists added later are offset by below() so
        // they start under it.
        frameLayout.addView(actionBar);
        fragmentView = frameLayout;
        // A page with no rows, such as the secret-chat page, gets only the bar and frame and adds
        // its own views.
        if (!rows.isEmpty()) {
            RowsAdapter adapter = new RowsAdapter();
            RecyclerListView listView = createListView(context, adapter);
            listView.setOnItemClickListener((view, position) -> {
                Row row = rows.get(position);
                // Stores the flipped value, then rebinds only this position so the switch reads
                // the new value back from AppSettings.
                AppSettings.setBoolean(row.key(), !row.value());
                adapter.notifyItemChanged(position);
            });
        }
        return fragmentView;
    }

    protected RecyclerListView createListView(Context context, RecyclerView.Adapter adapter) {
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        ((FrameLayout) fragmentView).addView(listView, below());
        return listView;
    }

    protected static FrameLayout.LayoutParams below() {
        FrameLayout.LayoutParams params = LayoutHelper.createFrame(-1, -1, 0);
        // The 56 dp top margin keeps the list below the action bar placed at the top of the frame.
        params.topMargin = AndroidUtilities.dp(56);
        return params;
    }

    private class RowsAdapter extends SelectionAdapter {

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row accepts taps, so each tap reaches the click listener set in createView.
            return true;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SwitchCell cell = new SwitchCell(parent.getContext());
            cell.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
            cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(cell);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The third argument passed is true for every row but the last; with three rows,
            // positions 0 and 1 pass true and position 2 passes false.
            Row row = rows.get(position);
            ((SwitchCell) holder.itemView).j(row.title(), row.value(), position < rows.size() - 1);
        }
    }
}
