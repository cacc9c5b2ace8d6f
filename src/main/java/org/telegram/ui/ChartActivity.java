package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.LayoutHelper;

import settings.SettingsPage;

/** The statistics screen: a bar chart of the values it is opened with. */
public class ChartActivity extends SettingsPage {

    final float[] values;
    ChartBuilder chart;

    public ChartActivity(float[] values) {
        super(LocaleController.getString("Statistics", R.string.Statistics));
        this.values = values;
    }

    /** The values of a comma-separated list; what isn't a number counts as 0. */
    static float[] parse(String list) {
        String[] parts = list != null && !list.isEmpty() ? list.split(",") : new String[0];
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                values[i] = Math.max(0, Float.parseFloat(parts[i].trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return values;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        chart = new ChartBuilder(context, values);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, 240, 0);
        params.topMargin = AndroidUtilities.dp(72);
        frameLayout.addView(chart, params);
        return fragmentView;
    }
}
