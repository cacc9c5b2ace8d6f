package app.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.pd0;

import app.autojoin.AppSettings;
import settings.SettingsPage;

/**
 * Settings page: the answering machine, the rows of AnsweringMachineAdapter. A tap on the switch
 * turns it over; a tap on the text asks for a new one in a dialog.
 */
public class StickerConfirmOwner extends SettingsPage {

    /** Row indices that AnsweringMachineAdapter reads. */
    int headerRow;
    int switchRow;
    int textRow;
    int shadowRow;
    int rowCount;
    private AnsweringMachineAdapter adapter;

    public StickerConfirmOwner() {
        super(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine));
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
        listView.setOnItemClickListener(new ChatItemClickListener(this, context));
        return fragmentView;
    }

    /** A row was tapped: the switch turns over, the text row opens the dialog that edits the text. */
    static void X2(StickerConfirmOwner owner, Context context, View view, int position) {
        if (position == owner.switchRow) {
            AppSettings.setAnsweringMachine(!AppSettings.isAnsweringMachine());
            owner.adapter.notifyItemChanged(position);
        } else if (position == owner.textRow) {
            pd0 editText = new pd0(context);
            editText.setText(AppSettings.getAnswerMessage());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText));
            builder.setPositiveButton(LocaleController.getString("Save", R.string.Save), new ConfirmClickListener(editText));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            AlertDialog dialog = builder.create();
            dialog.setView(editText);
            dialog.setOnDismissListener(d -> owner.adapter.notifyItemChanged(owner.textRow));
            owner.showDialog(dialog);
        }
    }

    /** The dialog's confirm button: keeps the field's text as the answering machine's text. */
    static void onConfirmButtonClick(pd0 editText, DialogInterface dialog, int which) {
        AppSettings.setAnswerMessage(editText.getText().toString());
    }
}
