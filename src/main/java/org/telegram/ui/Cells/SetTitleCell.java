/*
 * Shows one featured sticker set: its title and a sticker count on the left, and on the right an
 * add/remove button that shares its spot with a progress circle. j binds the set and then calls
 * updateInstalled. updateInstalled asks MediaDataController, for the selected account, whether the
 * set is installed, labels the button to match and, once installed, hides the progress.
 * showProgress swaps the button and the circle. A divider line at the top is drawn only when
 * setNeedDivider asks for it.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** The title row of a featured sticker set: its name and count, and an add (or remove) button with a progress circle. */
public class SetTitleCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final TextView addButton;
    public final ProgressBar progressBar;
    /**
     * Stays null until j binds a set, and updateInstalled does nothing while it is null.
     */
    private TLRPC$StickerSetCovered stickerSet;
    /**
     * A cached result of the last updateInstalled call; it is not refreshed on its own.
     */
    private boolean installed;
    private boolean needDivider;

    public SetTitleCell(Context context, int padding, boolean unused, boolean supportRemove, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = LayoutHelper.createText(context, 17, Theme.KEY_TEXT);
        texts.addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.KEY_GRAY_TEXT);
        texts.addView(valueTextView);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // padding is the text's left inset; SetCoverCell passes 71 to leave room for its image.
        textParams.leftMargin = AndroidUtilities.dp(padding);
        addView(texts, textParams);
        addButton = LayoutHelper.createText(context, 14, Theme.KEY_ADD_BUTTON_TEXT);
        addButton.setBackgroundColor(Theme.getColor(Theme.KEY_ADD_BUTTON));
        addButton.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(6), AndroidUtilities.dp(14), AndroidUtilities.dp(6));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        buttonParams.rightMargin = AndroidUtilities.dp(14);
        addView(addButton, buttonParams);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // The circle shares the button's right and centre-vertical gravity, so it appears where
        // the button was.
        addView(progressBar, new LayoutParams(AndroidUtilities.dp(28), AndroidUtilities.dp(28), Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        setMinimumHeight(AndroidUtilities.dp(60));
        // FrameLayout skips onDraw by default; without this line the divider in onDraw would never
        // be painted.
        setWillNotDraw(false);
    }

    /** Binds the set; unread marks it new, inSlot shows it as being added. */
    public void j(TLRPC$StickerSetCovered set, boolean unread, boolean animated, int cover, int side, boolean inSlot) {
        stickerSet = set;
        textView.setText(set.set.title);
        // The count falls back to 1 when the set has no documents. For example, 5 documents with
        // unread true shows "5" followed by a bullet, and an empty set with unread false shows
        // "1".
        valueTextView.setText(String.valueOf(!set.documents.isEmpty() ? set.documents.size() : 1) + (unread ? " \u2022" : ""));
        updateInstalled();
        // inSlot shows the circle right after binding. updateInstalled runs first, so for a set
        // that is already installed the circle still ends up shown.
        if (inSlot) {
            showProgress(true, animated);
        }
    }

    /** Shows the progress circle in place of the button, or the button again. */
    public void showProgress(boolean progress, boolean animated) {
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        // The button becomes INVISIBLE rather than GONE, so it keeps its size in the layout and
        // the row does not shift while the circle shows.
        addButton.setVisibility(progress ? INVISIBLE : VISIBLE);
    }

    /** Re-reads whether the set is installed and labels the button to match. */
    public void updateInstalled() {
        if (stickerSet == null) {
            return;
        }
        // Always looks up UserConfig.selectedAccount, not an account passed in by the caller.
        installed = MediaDataController.getInstance(UserConfig.selectedAccount).isStickerPackInstalled(stickerSet.set.id);
        addButton.setText(installed ? R.string.StickersRemove : R.string.Add);
        // Only the installed case clears the progress. When the set is not installed, whatever
        // progress state was already shown stays as it is.
        if (installed) {
            showProgress(false, false);
        }
    }

    /** Whether the bound set is installed. */
    public boolean isInstalled() {
        return installed;
    }

    public TLRPC$StickerSetCovered getStickerSet() {
        return stickerSet;
    }

    public void setNeedDivider(boolean value) {
        needDivider = value;
        // invalidate makes the row redraw at once, so the divider appears or disappears without
        // waiting for the next bind.
        invalidate();
    }

    public void setAddOnClickListener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line runs at y = 0 across the full width, so it is drawn at the top of the row,
            // not the bottom.
            canvas.drawLine(0, 0, getWidth(), 0, Theme.PAINT_DIVIDER);
        }
    }
}
