package app.chat.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLUser;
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
            TLUser user = (TLUser) item;
            TextView row = new TextView(context);
            row.setText(user.last_name != null ? user.first_name + " " + user.last_name : user.first_name);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
            row.setOnClickListener(v -> {
                dismiss();
                owner.presentFragment(new ProfileActivity(LaunchActivity.bundle("user_id", user.id)));
                owner.refreshItems();
            });
            layout.addView(row);
        }
        setCustomView(layout);
        setOnDismissListener(d -> owner.setSwipeEnabled(true));
    }
}
