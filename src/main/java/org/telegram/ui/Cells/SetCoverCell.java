/*
 * Extends the sticker-set title row with a 48dp cover image. It passes a 71dp text inset to
 * SetTitleCell so the name and count start beyond the image.
 */
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BackupImageView;

/** A featured sticker set row with its cover image and an add button. */
public class SetCoverCell extends SetTitleCell {

    private final BackupImageView imageView;

    public SetCoverCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context, 71, true, true, resourcesProvider);
        imageView = new BackupImageView(context);
        // These LayoutParams carry no gravity, so FrameLayout puts the image at the top-left
        // corner, inside the 71dp left margin given to the texts.
        addView(imageView, new LayoutParams(org.telegram.messenger.AndroidUtilities.dp(48), org.telegram.messenger.AndroidUtilities.dp(48)));
    }

    public BackupImageView getImageView() {
        return imageView;
    }
}
