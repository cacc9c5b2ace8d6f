package app.chat.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

/** A sheet listing the users of a popup page, a tap opening one's profile; closing it lets the pager swipe again. */
public class SeenUsersSheet extends BottomSheet {
    public SeenUsersSheet(ReactionsPagerAdapter adapter, ChatActivity owner, Context context, Theme.ResourcesProvider resourcesProvider, ArrayList items) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (Object item : items) {
            g5_2 user = (g5_2) item;
            TextView row = new TextView(context);
            row.setText(user.c != null ? user.b + " " + user.c : user.b);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
            row.setOnClickListener(v -> {
                dismiss();
                owner.presentFragment(new ProfileActivity(LaunchActivity.bundle("user_id", user.a)));
                owner.refreshItems();
            });
            layout.addView(row);
        }
        setCustomView(layout);
        setOnDismissListener(d -> owner.setSwipeEnabled(true));
    }
}
