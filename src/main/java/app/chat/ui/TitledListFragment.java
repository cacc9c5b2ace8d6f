/*
 * Builds a screen whose action bar carries a white two-line header: the "name" argument as title
 * and, once items arrive, a channel count as subtitle. createView starts a ChannelLoader for the
 * "category_id" argument. Given the loaded ChannelRow list, applyItems fills the subtitle and
 * appends one UserCell per channel. onItemClick opens a dialog repeating a tapped cell's name and
 * status text.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.SearchActivity;

import settings.SettingsPage;

/** A TV category's channels, its name and channel count in the action bar. */
public class TitledListFragment extends SettingsPage {

    static class Line extends TextView {
        Line(Context context) {
            super(context);
            setTextColor(0xffffffff);
        }

        /**
         * Reports one line's height, spacing included, at the view's current text size.
         */
        int getTextHeight() {
            return getLineHeight();
        }
    }

    Line titleTextView;
    Line subtitleTextView;
    LinearLayout listView;

    public TitledListFragment(Bundle args) {
        super(null);
        arguments = args;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        actionBar.setActionBarMenuOnItemClick(new TitledListBackListener(this));
        TextPairLayout header = new TextPairLayout(this, context);
        header.addView(titleTextView = new Line(context));
        header.addView(subtitleTextView = new Line(context));
        titleTextView.setText(arguments.getString("name"));
        header.setTranslationX(AndroidUtilities.dp(64));
        actionBar.addView(header);
        listView = SearchActivity.content(this);
        // The argument is a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException before any loading starts.
        new ChannelLoader(this, Integer.parseInt(arguments.getString("category_id")));
        return fragmentView;
    }

    static void applyItems(TitledListFragment fragment, ArrayList items) {
        fragment.subtitleTextView.setText(fragment.listView.getContext().getString(R.string.ChannelCount, items.size()));
        for (Object item : items) {
            UserCell row = new UserCell(fragment.listView.getContext());
            row.setData(((ChannelRow) item).title, ((ChannelRow) item).subtitle);
            // The index is the child count before this row is added, so the first row gets 0, the
            // second 1, and so on.
            row.setOnClickListener(new IndexClickListener(fragment, fragment.listView.getChildCount()));
            fragment.listView.addView(row);
        }
    }

    /** A channel's row shows its name and description in full. */
    static void onItemClick(TitledListFragment fragment, int position, View view) {
        UserCell row = (UserCell) view;
        fragment.showDialog(new AlertDialog.Builder(view.getContext()).setTitle(row.nameTextView.getText()).setMessage(row.statusTextView.getText()).create());
    }
}
