/*
 * Opens a settings-style page titled Statistics that shows a bar chart of a float array. parse
 * turns a comma-separated string into that array. createView adds a ChartBuilder for the values
 * under the page's content at full width and 240dp tall, and keeps it in chart.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;

import settings.SettingsPage;

/** The statistics screen: a bar chart of the values it is opened with. */
public class ChartActivity extends SettingsPage {

    /**
     * The values are stored as given and handed unchanged to the ChartBuilder in createView.
     */
    final float[] values;
    ChartBuilder chart;

    public ChartActivity(float[] values) {
        super(R.string.Statistics);
        this.values = values;
    }

    static float[] parse(String list) {
        // A null string gives an empty array and so a chart with no bars.
        String[] parts = list != null ? list.split(",") : new String[0];
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                // An entry that fails to parse stays 0. For example, "1,x,3" gives {1, 0, 3}, and
                // an empty entry as in "1,,3" also becomes 0.
                values[i] = Float.parseFloat(parts[i]);
            } catch (NumberFormatException ignored) {
            }
        }
        return values;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        // Width -1 is MATCH_PARENT and the height is a fixed 240dp. The method returns
        // fragmentView, not the chart itself.
        SearchActivity.content(this).addView(chart = new ChartBuilder(context, values), -1, AndroidUtilities.dp(240));
        return fragmentView;
    }
}
