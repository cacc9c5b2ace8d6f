package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;

/** A user's profile: name, user name and phone; opened with user_id (and the reaction to report, if any). */
public class ProfileActivity extends BaseFragment {

    private int playProfileAnimation;

    public ProfileActivity(Bundle args) {
        super(args);
    }

    public long getUserId() {
        return arguments != null ? arguments.getLong("user_id", 0) : 0;
    }

    /** How the avatar animates in: 0 none. */
    public void setPlayProfileAnimation(int type) {
        playProfileAnimation = type;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        g5_2 user = k1().getUser(getUserId());
        actionBar.setTitle(user == null ? "" : user.c != null ? user.b + " " + user.c : user.b);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar);
        if (user != null) {
            for (String line : new String[]{user.d != null ? "@" + user.d : null, user.f}) {
                if (line != null) {
                    TextView view = new TextView(context);
                    view.setText(line);
                    view.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), 0, 0);
                    layout.addView(view);
                }
            }
        }
        return layout;
    }
}
