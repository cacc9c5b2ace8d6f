package app.chat.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A row of a sticker-set list: the set's name and sticker count, with an add or a delete mark. */
public class StickerSetCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final ImageView deleteButton;
    public final TextView addButton;
    TLRPC$StickerSetCovered set;

    public StickerSetCell(Context context) {
        super(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = LayoutHelper.createText(context, 16, Theme.KEY_TEXT);
        textView.setSingleLine(true);
        texts.addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.KEY_VALUE_TEXT);
        texts.addView(valueTextView);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textParams.leftMargin = AndroidUtilities.dp(21);
        addView(texts, textParams);
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.msg_check);
        deleteButton.setColorFilter(Theme.getColor(Theme.KEY_DELETE_ICON));
        addView(deleteButton, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        addButton = LayoutHelper.createText(context, 14, Theme.KEY_ADD_BUTTON_TEXT);
        addButton.setBackgroundColor(Theme.getColor(Theme.KEY_ADD_BUTTON));
        addButton.setText(LocaleController.getString(R.string.Add));
        addButton.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(6), AndroidUtilities.dp(14), AndroidUtilities.dp(6));
        LayoutParams addParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addParams.rightMargin = AndroidUtilities.dp(14);
        addView(addButton, addParams);
        setMinimumHeight(AndroidUtilities.dp(58));
    }

    /** An installed set has the mark, else the add label. */
    public void setStickerSet(String name, TLRPC$StickerSetCovered set) {
        textView.setText(name);
        valueTextView.setText(String.valueOf(set.documents.size()));
        this.set = set;
        refresh(this);
        post(new CellRefreshRunnable(this));
    }

    /** The mark follows the account's installed sets, which may have changed since the list came. */
    public static void refresh(StickerSetCell cell) {
        boolean installed = MediaDataController.getInstance(UserConfig.selectedAccount).isStickerPackInstalled(cell.set.set.id);
        cell.deleteButton.setVisibility(installed ? VISIBLE : GONE);
        cell.addButton.setVisibility(installed ? GONE : VISIBLE);
    }
}
