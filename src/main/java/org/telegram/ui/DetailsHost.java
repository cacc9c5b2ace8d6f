/*
 * Shows what a link says about a photo passed from one chat to another, in one text row that fills
 * once both chats are in the cache. showDetails checks the "from" and "to" chats in turn, asks the
 * server about the first one missing, and calls itself again when the answer arrives, so requests
 * go out one at a time until both are known. The finished text is handed to the UI thread and
 * written into the details row, which createView makes before the first call. The menu's dialog
 * opens the "to" chat, and the profile row opens the user that the link's user_id names.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessageEntity;
import org.telegram.tgnet.TLRPC$TL_messages_chatFull;
import org.telegram.tgnet.TLPhotoSize;
import org.telegram.tgnet.TLRPC$TL_channels_getFullChannel;
import org.telegram.ui.ActionBar.AlertDialog;

import settings.SettingsPage;

/** A photo sent on from one chat to another: caption, chats, size and shape; the menu opens the target chat, a row the sender. */
public class DetailsHost extends SettingsPage {
  final DeepLinkData link;
  TextView details;

  public DetailsHost(DeepLinkData link) {
    super(R.string.Info);
    this.link = link;
  }

  @Override
  public View createView(Context context) {
    super.createView(context);
    actionBar.createMenu().addItem(1, R.drawable.msg_settings).setOnClickListener(new MenuClickForwarder(this));
    LinearLayout layout = SearchActivity.content(this);
    // details must exist before showDetails runs below, since both the direct path and the server
    // callbacks write into it.
    layout.addView(details = SearchActivity.row(context));
    TextView profile = SearchActivity.row(context);
    profile.setText(R.string.ViewProfile);
    profile.setOnClickListener(new ProfileClickListener(this));
    layout.addView(profile);
    TLPhotoSize photo = new TLPhotoSize();
    // A missing or non-numeric w or h is 0 here, and a long beyond int range is cut by the cast.
    photo.w = (int) link.getLong("w");
    photo.h = (int) link.getLong("h");
    showDetails(photo);
    return fragmentView;
  }

  /** Once both chats are known: a chat not in the cache is asked of the server first; one it doesn't know shows its answer. */
  void showDetails(TLPhotoSize photo) {
    for (String key : new String[]{"from", "to"}) {
      // A missing id reads as 0 and is looked up like any other.
      if (getMessagesController().getChat(link.getLong(key)) == null) {
        TLRPC$TL_channels_getFullChannel req = new TLRPC$TL_channels_getFullChannel();
        req.channelId = link.getLong(key);
        ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
          if (error != null) {
            details.setText(error.text);
          } else {
            getMessagesController().putChat(((TLRPC$TL_messages_chatFull) response).chat);
            showDetails(photo);
          }
        });
        // Only one request is out at a time; the other chat is checked when showDetails runs again
        // from the callback.
        return;
      }
    }
    TLMessageEntity caption = new TLMessageEntity();
    String text = link.arguments.getString("caption", "");
    // The entity spans the whole caption, so the slice taken in applyChatUpdate runs from its
    // offset for the caption's full length.
    caption.length = text.length();
    // The ratio uses double division, so a missing h gives Infinity, or NaN when w is missing too,
    // rather than throwing.
    AndroidUtilities.runOnUIThread(new ChatUpdateTask(this, photo, getMessagesController().getChat(link.getLong("from")), getMessagesController().getChat(link.getLong("to")), caption, photo, (double) photo.w / photo.h, text));
  }

  static void applyChatUpdate(DetailsHost host, TLPhotoSize user, TLChat fromChat, TLChat toChat, TLMessageEntity message, TLPhotoSize sender, double ratio, String label) {
    // Three lines: the caption slice; the two chat titles joined by an arrow; then the two sizes
    // and the ratio to two places in the default locale. With 1280×720 in both size arguments,
    // 1280 / 720 = 1.777… prints as 1.78.
    host.details.setText(label.substring(message.offset, message.offset + message.length) + "\n" + fromChat.title + " → " + toChat.title + "\n" + user.w + "×" + user.h + ", " + sender.w + "×" + sender.h + String.format("\n%.2f", ratio));
  }

  static void onMenuClicked(DetailsHost host, View view) {
    DialogClickForwarder listener = new DialogClickForwarder(host);
    Context context = view.getContext();
    // One listener serves both buttons, and handleDialogClick tells them apart by which. The
    // message is the details text as it stands when the menu is tapped.
    host.showDialog(new AlertDialog.Builder(context).setMessage(host.details.getText()).setPositiveButton(context.getString(R.string.Open), listener).setNegativeButton(context.getString(R.string.Cancel), listener).create());
  }

  /** Open goes to the chat the photo went to. */
  static void handleDialogClick(DetailsHost host, DialogInterface dialog, int which) {
    dialog.dismiss();
    // Any button closes the dialog; only Open goes on, to the chat under the link's "to" id.
    if (which == DialogInterface.BUTTON_POSITIVE)
      host.presentFragment(new ChatActivity(LaunchActivity.bundle("chat_id", host.link.getLong("to"))));
  }

  static void handleProfileClick(DetailsHost host, View view) {
    // The profile comes from the link's own user_id, not from either chat.
    host.presentFragment(new ProfileActivity(LaunchActivity.bundle("user_id", host.link.getLong("user_id"))));
  }
}
