package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The photo picker sheet: a grid of the gallery's photos sized to the screen, a caption field
 * with an emoji panel, and a send button whose long press opens the send options.
 */
public class SheetOwner extends Dialog {

    /** Refreshes the grid's cells, as after a change of cell size. */
    class Refresher {
        void refresh() {
            adapter.notifyDataSetChanged();
        }
    }

    final ArrayList<String> photos = new ArrayList<>();
    final HashSet<Integer> selected = new HashSet<>();
    final Refresher refresher = new Refresher();
    final WindowOwner windowOwner;
    final int previousNavigationColor;
    GridView gridView;
    BaseAdapter adapter;
    EditText inputField;
    EmojiView emojiKeyboard;
    PopupWindow popup;
    View bottomPanel;
    View sideList;
    View footer;
    int columnCount = 3;
    int cellSize;
    boolean singleColumn;
    boolean closing;

    public SheetOwner(Context context) {
        super(context);
        loadPhotos(context);
        KeyboardAwareLayout root = new KeyboardAwareLayout(this, context);
        root.setBackgroundColor(Color.WHITE);

        gridView = new GridView(context);
        gridView.setHorizontalSpacing(AndroidUtilities.dp(5));
        gridView.setVerticalSpacing(AndroidUtilities.dp(5));
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(GridView.AUTO_FIT);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setImageURI(android.net.Uri.parse(photos.get(position)));
                cell.setAlpha(selected.contains(position) ? 0.6f : 1f);
                return cell;
            }
        };
        gridView.setColumnWidth(1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (!selected.remove(position)) {
                selected.add(position);
            }
            refresher.refresh();
        });
        FrameLayout.LayoutParams gridParams = LayoutHelper.d(-1, -1, Gravity.TOP);
        gridParams.leftMargin = AndroidUtilities.dp(6);
        gridParams.bottomMargin = AndroidUtilities.dp(48);
        root.addView(gridView, gridParams);

        TextView counter = new TextView(context);
        sideList = counter;
        root.addView(counter, LayoutHelper.d(-2, -2, Gravity.TOP | Gravity.RIGHT));

        LinearLayout panel = new LinearLayout(context);
        panel.setBackgroundColor(Color.WHITE);
        ImageView emojiButton = new ImageView(context);
        emojiButton.setImageResource(R.drawable.msg_list);
        panel.addView(emojiButton, new LinearLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
        panel.addView(new View(context), new LinearLayout.LayoutParams(0, AndroidUtilities.dp(48), 1f));
        ImageView sendButton = new ImageView(context);
        sendButton.setImageResource(R.drawable.msg_sendfile);
        sendButton.setOnClickListener(v -> dismiss());
        sendButton.setOnLongClickListener(v -> {
            showSendOptions(v);
            return true;
        });
        panel.addView(sendButton, new LinearLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
        bottomPanel = panel;
        footer = sendButton;
        root.addView(panel, LayoutHelper.d(-1, 48, Gravity.BOTTOM));
        // The caption field is the root's own child, so the emoji panel's space is kept below it.
        inputField = new EditText(context);
        inputField.setHint(LocaleController.getString("AddCaption", R.string.AddCaption));
        FrameLayout.LayoutParams inputParams = LayoutHelper.d(-1, 48, Gravity.BOTTOM);
        inputParams.leftMargin = inputParams.rightMargin = AndroidUtilities.dp(48);
        root.addView(inputField, inputParams);

        emojiKeyboard = new EmojiView(context, inputField);
        root.addView(emojiKeyboard, LayoutHelper.d(-1, 224, Gravity.BOTTOM));
        emojiButton.setOnClickListener(v -> {
            emojiKeyboard.show(!emojiKeyboard.isShowing());
            root.requestLayout();
        });

        setContentView(root);
        Window window = getWindow();
        windowOwner = new WindowOwner(window);
        previousNavigationColor = window.getNavigationBarColor();
        setOnShowListener(d -> windowOwner.setNavigationBarColor(Color.WHITE));
    }

    /** The gallery's photos, newest first. */
    private void loadPhotos(Context context) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    private void showSendOptions(View anchor) {
        TextView option = new TextView(getContext());
        option.setText(LocaleController.getString("SendWithoutSound", R.string.SendWithoutSound));
        option.setBackgroundColor(Color.WHITE);
        option.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        option.setOnClickListener(v -> {
            popup.dismiss();
            dismiss();
        });
        popup = new PopupWindow(option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
    }

    /** Closing with photos chosen or a caption typed asks first. */
    @Override
    public void onBackPressed() {
        if (!selected.isEmpty() || inputField.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(LocaleController.getString("DiscardSelectionAlertMessage", R.string.DiscardSelectionAlertMessage));
            builder.setPositiveButton(LocaleController.getString("PassportDiscard", R.string.PassportDiscard), new DialogClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            builder.create().show();
            return;
        }
        dismiss();
    }

    /** The discard dialog's button: discard drops the choice and closes the sheet. */
    static void onDialogClick(SheetOwner owner, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.selected.clear();
            owner.inputField.setText("");
            owner.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (!closing) {
            closing = true;
            windowOwner.setNavigationBarColor(previousNavigationColor);
        }
        super.dismiss();
    }
}
