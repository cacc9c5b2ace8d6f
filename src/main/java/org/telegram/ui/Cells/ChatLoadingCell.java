package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A loading row of a chat list: a spinner while more messages load. */
public class ChatLoadingCell extends LoadingCell {

    public ChatLoadingCell(Context context, View contentView, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(44));
    }
}
