/*
 * Feeds the answering machine settings list. Row positions and the row count live in the owning
 * AnsweringMachineFragment. The adapter maps each position to a view type, builds the matching
 * cell and fills it from AppSettings. The fragment must therefore set those row fields before the
 * list asks for items, and keep every row index below rowCount.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.autojoin.AppSettings;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.DetailCell;
import org.telegram.ui.Cells.ShadowCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.DetailSwitchCell;
import org.telegram.ui.Cells.ThemedCell;
import org.telegram.ui.Cells.SwitchCell;
import org.telegram.ui.Cells.PlainCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

class AnsweringMachineAdapter extends SelectionAdapter {

    private final Context context;
    final AnsweringMachineFragment owner;

    public AnsweringMachineAdapter(AnsweringMachineFragment owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    /**
     * Header and shadow rows cannot be selected; every other position, including switchRow and
     * textRow, reports enabled.
     */
    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return (position != owner.shadowRow && position != owner.headerRow);
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    /**
     * Checks run in order, so if two row fields ever held the same position, the earlier branch
     * wins; for example, header beats shadow. A position matching no row field falls through to
     * type 2, the DetailCell type, just as textRow does.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType;

        if (position == owner.headerRow) {
            viewType = 0;
        } else if (owner.shadowRow == position) {
            viewType = 1;
        } else if (position == owner.switchRow) {
            viewType = 3;
        }else if (position == owner.textRow) {
            viewType = 2;
        } else {
            viewType = 2;
        }
        return viewType;
    }

    /**
     * Fills cells by view type, then checks the position again so only the specific row gets
     * content; a type 2 position other than textRow is left unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                org.telegram.ui.Cells.HeaderCell headerCell = (org.telegram.ui.Cells.HeaderCell)holder.itemView;
                if (position == owner.headerRow) {
                    headerCell.setText(LocaleController.getString("AnsweringMachineSetting", R.string.AnsweringMachineSetting));
                }
                break;
            }

            case 2:{
                DetailCell cell = (DetailCell) holder.itemView;
                if(position == owner.textRow){
                    // The title and the current answer message are read from AppSettings on every
                    // bind, so an edited message shows once the row is bound again.
                    cell.d(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText),
                            AppSettings.getAnswerMessage(),
                            true);
                }

                break;
            }

            case 3:{
                org.telegram.ui.Cells.SwitchCell cell = (org.telegram.ui.Cells.SwitchCell)holder.itemView;
                if(position == owner.switchRow){
                    // The switch state comes from AppSettings.isAnsweringMachine() at bind time,
                    // so the row must be rebound after the setting changes to show the new state.
                    cell.j(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine),
                            AppSettings.isAnsweringMachine(),
                            true);
                }
                break;
            }



        }

    }

    /**
     * Builds one cell class per view type, and every type except the shadow gets the list
     * background colour; for example, type 3, the switchRow type, yields a SwitchCell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = new HeaderCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;
            case 1:
                view = new ShadowCell(context);
                break;
            case 2:
                view = new DetailCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;
            case 3:{
                view = new SwitchCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;
            }

            case 4:
                // Type 4 cells also take the fragment's resourcesProvider.
                view = new ThemedCell(context, owner.resourcesProvider, 0);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;
            case 5:
                view = new DetailSwitchCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;

            case 6:
                view = new PlainCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
                break;
        }
        return new RecyclerListView.Holder(view);
    }
}
