package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

import java.io.File;
import java.util.LinkedHashMap;

import settings.SettingsPage;

/** The theme editor: a tap on a swatch colours the action bar; save writes the theme file and closes. */
public class ThemeOwner extends SettingsPage {

    private static final int save_button = 1;
    static final int[] SWATCHES = {0xff527da3, 0xff3a8f4d, 0xffc0392b, 0xff8e44ad, 0xff2c3e50};

    final LinkedHashMap<String, Integer> changes = new LinkedHashMap<>();
    LinearLayout swatches;
    boolean saved;

    public ThemeOwner() {
        super(LocaleController.getString("ThemeEditor", R.string.ThemeEditor));
    }

    static File themeFile(Context context) {
        return new File(context.getFilesDir(), "custom.attheme");
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        actionBar.C().c(save_button, R.drawable.msg_settings);
        ActionBar.ActionBarMenuOnItemClick back = actionBar.actionBarMenuOnItemClick;
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == save_button) {
                    save();
                } else {
                    back.onItemClick(id);
                }
            }
        });
        swatches = new LinearLayout(context);
        for (int color : SWATCHES) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(new OwnerClickHandler(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48));
            params.leftMargin = AndroidUtilities.dp(8);
            swatches.addView(swatch, params);
        }
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, 64, 0);
        params.topMargin = AndroidUtilities.dp(72);
        frameLayout.addView(swatches, params);
        return fragmentView;
    }

    /** A swatch of another colour than the bar's becomes the bar's colour. */
    static void onThemeClick(ThemeOwner owner, View view) {
        int color = (Integer) view.getTag();
        if (color == Theme.D1(Theme.C7)) {
            return;
        }
        Theme.setColor(Theme.C7, color);
        owner.changes.put("C7", color);
        owner.actionBar.setBackgroundColor(color);
    }

    /** Writes the changed colours; with none changed there is nothing to write and the editor just closes. */
    void save() {
        if (changes.isEmpty()) {
            finishFragment();
            return;
        }
        ThemeSaver.save(themeFile(getParentActivity()), new LinkedHashMap<>(changes), new ThemeSaveCallback(this));
    }

    static void onThemeSaved(ThemeOwner owner) {
        owner.saved = true;
        if (owner.getParentActivity() != null) {
            Toast.makeText(owner.getParentActivity(), LocaleController.getString("ThemeSaved", R.string.ThemeSaved), Toast.LENGTH_SHORT).show();
        }
        owner.finishFragment();
    }
}
