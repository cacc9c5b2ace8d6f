package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

/** The header row over a chat's first message (a bot's description); its @names and #tags are links. */
public class BotInfoCell extends ActionCell {

    public BotInfoCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
    }
}
