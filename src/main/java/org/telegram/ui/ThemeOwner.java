/*
 * Edits one theme colour and saves it. Each swatch carries its colour as a tag. A tap on a colour
 * different from the current one sets Theme.C7, records it in changes and tints the action bar.
 * Menu item 1 saves: with no changes the page just closes, and otherwise ThemeSaver writes a copy
 * of changes and onThemeSaved sets saved and closes the page.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

import java.io.File;
import java.util.LinkedHashMap;

import settings.SettingsPage;

/** The theme editor: a tap on a swatch colours the action bar; save writes the theme file and closes. */
public class ThemeOwner extends SettingsPage {

    /**
     * Only the key "C7" is ever put, so the map holds at most one entry. A later tap replaces its
     * value in place.
     */
    final LinkedHashMap<String, Integer> changes = new LinkedHashMap<>();
    LinearLayout swatches;
    boolean saved;

    public ThemeOwner() {
        super(R.string.ThemeEditor);
    }

    static File themeFile(Context context) {
        // One fixed file in the app's files directory, rewritten whole on each save.
        return new File(context.getFilesDir(), "custom.attheme");
    }

    @Override
    protected void onMenuItemClick(int id) {
        if (id == 1) {
            save();
        }
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        actionBar.createMenu().addItem(1, R.drawable.msg_settings);
        swatches = SearchActivity.content(this);
        swatches.setOrientation(LinearLayout.HORIZONTAL);
        // The colour is also stored as the view's tag so the click handler can read it back.
        for (int color : new int[]{0xff527da3, 0xff3a8f4d, 0xffc0392b}) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(new OwnerClickHandler(this));
            swatches.addView(swatch, AndroidUtilities.dp(48), AndroidUtilities.dp(48));
        }
        return fragmentView;
    }

    static void onThemeClick(ThemeOwner owner, View view) {
        int color = (Integer) view.getTag();
        // Picking the colour already set is a no-op, so changes stays empty and save just closes.
        if (color != Theme.getColor(Theme.C7)) {
            Theme.setColor(Theme.C7, color);
            owner.changes.put("C7", color);
            owner.actionBar.setBackgroundColor(color);
        }
    }

    void save() {
        if (changes.isEmpty()) {
            finishFragment();
        } else {
            // A copy is passed so that taps during the background write don't change the map being
            // iterated.
            ThemeSaver.save(themeFile(getParentActivity()), new LinkedHashMap<>(changes), new ThemeSaveCallback(this));
        }
    }

    /**
     * saved is set before finishFragment runs.
     */
    static void onThemeSaved(ThemeOwner owner) {
        owner.saved = true;
        owner.finishFragment();
    }
}
