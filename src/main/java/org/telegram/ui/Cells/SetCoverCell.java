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
        addView(imageView, new LayoutParams(org.telegram.messenger.AndroidUtilities.dp(48), org.telegram.messenger.AndroidUtilities.dp(48)));
    }

    /** Shows the progress circle in place of the button. */
    public void k(boolean progress, boolean animated) {
        g(progress, animated);
    }

    /** Whether the set is installed. */
    public boolean h() {
        return f();
    }

    /** Re-reads the installed state. */
    public void m() {
        l();
    }

    public BackupImageView getImageView() {
        return imageView;
    }
}
