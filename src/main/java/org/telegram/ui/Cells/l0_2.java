package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

/** The header row over a chat's first message (a bot's description); its @names and #tags are links. */
public class l0_2 extends y0_2 {

    public l0_2(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
    }
}
