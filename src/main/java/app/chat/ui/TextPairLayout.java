/*
 * FrameLayout that sizes and places the owner's title and subtitle text views itself, reading them
 * through the owner's fields rather than its own children. onMeasure picks smaller text sizes on
 * landscape phones and caps the heights at 24dp and 20dp. onLayout then centers the title in the
 * whole height, or, when the subtitle is visible, puts the title in the top half and the subtitle
 * in the bottom half.
 */
package app.chat.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

// Lays out the title and, when visible, the subtitle below it.
class TextPairLayout extends FrameLayout {
    final TitledListFragment owner;

    TextPairLayout(TitledListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For example, with a height of 100px, a title text height of 40px, density 2 and
        // portrait: a visible subtitle puts the title top at 6 + (50 - 40) / 2 = 11, and a hidden
        // subtitle puts it at (100 - 40) / 2 = 30.
        int y = b - t;
        int offset;
        if (owner.subtitleTextView.getVisibility() != GONE) {
            offset = AndroidUtilities.dp(!AndroidUtilities.isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 3);
            offset += (y / 2 - owner.titleTextView.getTextHeight()) / 2;
        } else {
            offset = (y - owner.titleTextView.getTextHeight()) / 2;
        }
        owner.titleTextView.layout(0,offset, owner.titleTextView.getMeasuredWidth(), offset + owner.titleTextView.getTextHeight());
        if (owner.subtitleTextView.getVisibility() != GONE) {
            offset = y / 2;
            // With a subtitle text height of 30px at density 2, the top is 50 + (50 - 30) / 2 - 2
            // = 58.
            offset += (y / 2 - owner.subtitleTextView.getTextHeight()) / 2;
            offset -= AndroidUtilities.dp(1);
            owner.subtitleTextView.layout(0,offset, owner.subtitleTextView.getMeasuredWidth(), offset + owner.subtitleTextView.getTextHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The layout takes the size of both specs whatever the mode, so it never measures to fit
        // its text.
        setMeasuredDimension(width, View.MeasureSpec.getSize(heightMeasureSpec));
        owner.titleTextView.setTextSize(!AndroidUtilities.isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 18 : 20);
        owner.titleTextView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(24), MeasureSpec.AT_MOST));
        if (owner.subtitleTextView.getVisibility() != GONE) {
            owner.subtitleTextView.setTextSize(!AndroidUtilities.isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 14 : 16);
            owner.subtitleTextView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(20), MeasureSpec.AT_MOST));
        }
    }
}
