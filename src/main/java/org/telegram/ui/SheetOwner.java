/*
 * Builds the photo picker dialog. The constructor reads image paths from MediaStore, newest first,
 * then builds a grid whose taps toggle a position in selected and redraw all cells, dimming the
 * chosen ones. Below the grid sit the emoji button, the caption field and the send button. Send
 * posts a dismiss, and a long press on it offers one option that closes the dialog. The navigation
 * bar fades to white while the dialog shows and back to its earlier colour on dismiss. Back closes
 * at once when nothing is picked or typed, and otherwise asks first.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.EmojiView;
import org.telegram.ui.Components.LayoutHelper;

import java.util.ArrayList;
import java.util.HashSet;

/** The photo picker sheet: a gallery grid sized to the screen, a caption field with emoji panel, send with options. */
public class SheetOwner extends Dialog {

    /**
     * Redraws every cell so each selection alpha matches selected after a tap.
     */
    class Refresher {
        void refresh() {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * File paths from the DATA column, ordered by DATE_ADDED descending and filled once in the
     * constructor.
     */
    final ArrayList<String> photos = new ArrayList<>();
    /**
     * Holds grid positions, which are indexes into photos, not paths.
     */
    final HashSet<Integer> selected = new HashSet<>();
    final Refresher refresher = new Refresher();
    final WindowOwner windowOwner;
    GridView gridView;
    BaseAdapter adapter;
    EditText inputField;
    EmojiView emojiKeyboard;
    PopupWindow popup;
    View bottomPanel;
    View sideList;
    View footer;
    int columnCount = 3;
    /**
     * Sets both the grid's column width and each cell's width and height, so cells stay square.
     */
    int cellSize;
    boolean singleColumn;

    public SheetOwner(Context context) {
        super(context);
        // try-with-resources closes the cursor, and a null cursor is skipped by the loop. A
        // failing query is only logged, so the sheet still opens, possibly with fewer or no
        // photos.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        KeyboardAwareLayout root = new KeyboardAwareLayout(this, context);
        root.setBackgroundColor(Color.WHITE);

        gridView = new GridView(context) {
            // the layout hands it the whole row's width, which holds columnCount cells
            @Override
            public void setColumnWidth(int rowWidth) {
                // The column count is applied again on each call, so a new columnCount takes
                // effect at the next layout pass.
                setNumColumns(columnCount);
                super.setColumnWidth(cellSize);
            }
        };
        gridView.setHorizontalSpacing(AndroidUtilities.dp(5));
        gridView.setVerticalSpacing(AndroidUtilities.dp(5));
        // Resource id 0 is harmless here, since getView never inflates. It makes a new ImageView
        // for every call and ignores convertView.
        adapter = new ArrayAdapter<String>(context, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = new ImageView(context);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setImageURI(Uri.parse(photos.get(position)));
                // A chosen photo is drawn at 0.6 alpha and any other at full alpha.
                cell.setAlpha(selected.contains(position) ? 0.6f : 1f);
                return cell;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // remove returns false when the position is absent, so one call both deselects and
            // detects a new pick. A second tap on a photo undoes the first.
            if (!selected.remove(position)) {
                selected.add(position);
            }
            refresher.refresh();
        });
        FrameLayout.LayoutParams gridParams = LayoutHelper.createFrame(-1, -1, Gravity.TOP);
        // The 48dp bottom margin leaves room for the 48dp row of buttons and the caption field.
        gridParams.bottomMargin = AndroidUtilities.dp(48);
        root.addView(gridView, gridParams);
        root.addView(sideList = new TextView(context), LayoutHelper.createFrame(-2, -2, Gravity.TOP | Gravity.RIGHT));

        ImageView emojiButton = new ImageView(context);
        emojiButton.setImageResource(R.drawable.msg_list);
        bottomPanel = emojiButton;
        root.addView(emojiButton, LayoutHelper.createFrame(48, 48, Gravity.BOTTOM));
        ImageView sendButton = new ImageView(context);
        sendButton.setImageResource(R.drawable.msg_sendfile);
        sendButton.setOnClickListener(v -> AndroidUtilities.runOnUIThread(new DismissRunnable(this)));
        // Each long press makes a new popup, and its only option dismisses the dialog. Returning
        // true stops a click, and so a send, from following.
        sendButton.setOnLongClickListener(v -> {
            TextView option = new TextView(context);
            option.setText(R.string.SendWithoutSound);
            option.setOnClickListener(o -> dismiss());
            popup = new PopupWindow(option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(v);
            return true;
        });
        footer = sendButton;
        root.addView(sendButton, LayoutHelper.createFrame(48, 48, Gravity.BOTTOM | Gravity.RIGHT));
        // the root's own child, so the emoji panel's space is kept below it
        inputField = new EditText(context);
        inputField.setHint(R.string.AddCaption);
        FrameLayout.LayoutParams inputParams = LayoutHelper.createFrame(-1, 48, Gravity.BOTTOM);
        // 48dp margins on each side keep the field between the 48dp emoji button on the left and
        // the send button on the right.
        inputParams.leftMargin = inputParams.rightMargin = AndroidUtilities.dp(48);
        root.addView(inputField, inputParams);

        emojiKeyboard = new EmojiView(context, inputField);
        root.addView(emojiKeyboard, LayoutHelper.createFrame(-1, 224, Gravity.BOTTOM));
        // Flips the panel: it shows when hidden and hides when showing.
        emojiButton.setOnClickListener(v -> emojiKeyboard.show(!emojiKeyboard.isShowing()));

        setContentView(root);
        // Created after setContentView, from the dialog's own window.
        windowOwner = new WindowOwner(getWindow());
        // Read at construction, before the show listener turns the bar white, so dismissing
        // restores the colour the window had then.
        int previousColor = getWindow().getNavigationBarColor();
        setOnShowListener(d -> windowOwner.setNavigationBarColor(Color.WHITE));
        setOnDismissListener(d -> windowOwner.setNavigationBarColor(previousColor));
    }

    @Override
    public void onBackPressed() {
        // Nothing picked and an empty caption: close without asking.
        if (selected.isEmpty() && inputField.length() == 0) {
            dismiss();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(LocaleController.getString(R.string.DiscardSelectionAlertMessage))
                .setPositiveButton(LocaleController.getString(R.string.PassportDiscard), new DialogClickListener(this))
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null).create().show();
    }

    /**
     * Clears the selection and the caption before dismissing, so no state is left behind; which is
     * not read.
     */
    static void onDialogClick(SheetOwner owner, DialogInterface dialog, int which) {
        owner.selected.clear();
        owner.inputField.setText("");
        owner.dismiss();
    }
}
