/*
 * Shows a person or chat as a row: a 46dp picture cropped to fill its square on the left, and a
 * single-line name above a single-line status to its right. setData sets both lines, while the
 * picture is loaded through the public avatarImageView.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A list row with a round picture, a name and a status line. */
public class UserCell extends FrameLayout {

    public final ImageView avatarImageView;
    public final TextView nameTextView;
    public final TextView statusTextView;

    public UserCell(Context context) {
        super(context);
        avatarImageView = new ImageView(context);
        // CENTER_CROP fills the whole 46dp square and trims whatever falls outside it.
        avatarImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarImageView, new LayoutParams(AndroidUtilities.dp(46), AndroidUtilities.dp(46), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        nameTextView = LayoutHelper.createText(context, 17, Theme.KEY_TEXT);
        // Single line keeps a long name from growing the row past its minimum height.
        nameTextView.setSingleLine(true);
        texts.addView(nameTextView);
        statusTextView = LayoutHelper.createText(context, 14, Theme.KEY_GRAY_TEXT);
        statusTextView.setSingleLine(true);
        texts.addView(statusTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        // FrameLayout places children inside the padding, so the texts start at 12 + 68 = 80dp.
        // The avatar spans 12 to 58dp, which leaves a 22dp gap.
        params.leftMargin = AndroidUtilities.dp(68);
        addView(texts, params);
        // A 64dp minimum height around the 46dp avatar leaves 9dp above and below it.
        setMinimumHeight(AndroidUtilities.dp(64));
        setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
    }

    public void setData(CharSequence name, CharSequence status) {
        nameTextView.setText(name);
        statusTextView.setText(status);
    }
}
