package app.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.DialogField;

import app.autojoin.AppSettings;
import settings.SettingsPage;

/** Settings page of the answering machine: a tap turns the switch over; the text row edits the text in a dialog. */
public class AnsweringMachineFragment extends SettingsPage {

    /** Row indices that AnsweringMachineAdapter reads. */
    int headerRow;
    int switchRow;
    int textRow;
    int shadowRow;
    int rowCount;
    private AnsweringMachineAdapter adapter;

    public AnsweringMachineFragment() {
        super(R.string.AnsweringMachine);
        rowCount = 0;
        headerRow = rowCount++;
        switchRow = rowCount++;
        textRow = rowCount++;
        shadowRow = rowCount++;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        adapter = new AnsweringMachineAdapter(this, context);
        RecyclerListView listView = createListView(context, adapter);
        listView.setOnItemClickListener(new AnsweringMachineClickListener(this, context));
        return fragmentView;
    }

    static void onItemClick(AnsweringMachineFragment owner, Context context, View view, int position) {
        if (position == owner.switchRow) {
            AppSettings.setBoolean("answeringMachine", !AppSettings.isAnsweringMachine());
            owner.adapter.notifyItemChanged(position);
        } else if (position == owner.textRow) {
            DialogField editText = new DialogField(context);
            editText.setText(AppSettings.getAnswerMessage());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(LocaleController.getString(R.string.AnsweringMachineText));
            builder.setPositiveButton(LocaleController.getString(R.string.Save), new ConfirmClickListener(editText));
            builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
            AlertDialog dialog = builder.create();
            dialog.setView(editText);
            dialog.setOnDismissListener(d -> owner.adapter.notifyItemChanged(owner.textRow));
            owner.showDialog(dialog);
        }
    }

    static void onConfirmButtonClick(DialogField editText, DialogInterface dialog, int which) {
        AppSettings.setAnswerMessage(editText.getText().toString());
    }
}
