/*
 * Feeds a chat's message list to a RecyclerView. recalculateItems turns the activity's messages
 * and its end-reached flags into row bounds. getItemCount, getItemViewType and onBindViewHolder
 * read those bounds, so each notify method here recomputes them before notifying. Rows map onto
 * the messages list back to front, and binding compares each message with its neighbours to decide
 * grouping. New type 0 views come from the activity's cell cache when it holds any. Attaching a
 * message cell resets its highlight and may play an animated emoji's sound. Links that start with
 * @ or # go to a user lookup or a search screen.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC$TL_replyInlineMarkup;
import org.telegram.ui.Cells.ChatMessageCell;

public class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * The cell delegates, listeners and view holders created below are given this adapter.
     * Messages, caches and views are read through this field.
     */
    public final ChatActivity chatActivity;
    private final Context context;

    /**
     * recalculateItems resets this to -1. RecyclerView positions start at 0, so only the neighbour
     * lookup at position -1 in onBindViewHolder matches it, and that lookup gets type 3.
     */
    int headerPosition = -1;
    /**
     * messageStart to messageEnd is the half-open range of message rows. Both are -1 when there
     * are no messages, so no position falls in the range.
     */
    int messageStart;
    private int messageEnd;
    /**
     * Set only by recalculateItems and returned as is by getItemCount.
     */
    private int itemCount;

    public ChatMessageAdapter(ChatActivity fragment, Context context) {
        chatActivity = fragment;
        this.context = context;
    }

    /**
     * Public static forwarder to the private openLink. It passes the link through unchanged.
     */
    public static void openLinkFor(ChatMessageAdapter adapter, String link) {
        adapter.openLink(link);
    }

    /**
     * A leading "@" opens by user name with the "@" stripped. A leading "#" hands the whole text,
     * "#" included, to a new DialogsActivity. Any other link is ignored.
     */
    private void openLink(String link) {
        if (link.startsWith("@")) {
            chatActivity.getMessagesController().openByUserName(link.substring(1), chatActivity, 0);
            return;
        }

        if (link.startsWith("#")) {
            org.telegram.ui.DialogsActivity owner = new org.telegram.ui.DialogsActivity(null);
            owner.setSearchString(link);
            chatActivity.presentFragment(owner);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Message cells and action cells both get a pre-draw listener, built with this adapter,
        // the view and its holder. Only message cells get the resets below.
        View view = holder.itemView;
        if (view instanceof ChatMessageCell || view instanceof org.telegram.ui.Cells.ActionCell) {
            view.getViewTreeObserver().addOnPreDrawListener(new AttachedCellPreDrawListener(this, view, holder));
        }

        if (!(view instanceof ChatMessageCell)) {
            return;
        }

        ChatMessageCell cell = (ChatMessageCell) view;
        MessageObject message = cell.getMessageObject();
        // A cell taken from the cache or recycled by the list can still carry the background or
        // highlight of its earlier use. Both are cleared on each attach.
        cell.setBackgroundDrawable(null);
        cell.U4(true, false);
        cell.setHighlighted(false);

        // The sound table is keyed with U+FE0F removed, so an emoji written with that variation
        // selector still finds its sound. playEmojiSound still gets the unstripped string. The
        // sound plays on every attach, including when the cell scrolls back into view.
        if (message.isAnimatedEmoji()) {
            String emoji = message.getStickerEmoji();
            if (emoji != null) {
                MessagesController controller = chatActivity.getMessagesController();
                MessagesController.EmojiSound sound = controller.emojiSounds.get(emoji.replace("\uFE0F", ""));
                if (sound != null) {
                    chatActivity.getMediaDataController().playEmojiSound(chatActivity.getCurrentAccount(), emoji, sound, true);
                }
            }
        }
    }

    // Rows: optional loading row, the messages, then another optional loading row
    public void recalculateItems() {
        int index = 0;
        itemCount = 0;
        headerPosition = -1;

        // With no messages, itemCount stays 0 and the list's empty view is removed. The progress
        // view is left as it is.
        if (chatActivity.messages.isEmpty()) {
            messageStart = -1;
            messageEnd = -1;
            chatActivity.chatListView.setEmptyView(null);
            return;
        }

        chatActivity.progressView.setVisibility(View.INVISIBLE);
        chatActivity.chatListView.setEmptyView(chatActivity.emptyViewContainer);

        // One loading row goes first unless both endReached flags are true. Example: 10 messages
        // and one flag false at each end gives the loading row at 0, messageStart 1, messageEnd
        // 11, then the trailing row, for an itemCount of 12.
        int endReachedRows = 0;
        if (!chatActivity.endReached[0] || !chatActivity.endReached[1]) {
            endReachedRows = 1;
        }
        itemCount += endReachedRows;

        messageStart = itemCount;
        itemCount += chatActivity.messages.size();
        messageEnd = itemCount;

        // index is reused here as the trailing row count. It is 1 unless both forwardEndReached
        // flags are true.
        if (!chatActivity.forwardEndReached[0] || !chatActivity.forwardEndReached[1]) {
            index = 1;
        }
        itemCount += index;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // No stable ids are given, so RecyclerView matches rows by position only.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // Message rows report the message's contentType, and onCreateViewHolder maps that to a
        // cell class. The list is read back to front. With 10 messages and messageStart 1,
        // position 1 reads index 9 and position 10 reads index 0.
        if (position >= messageStart && position < messageEnd) {
            ArrayList<MessageObject> list = chatActivity.messages;
            MessageObject item = list.get(list.size() - (position - messageStart) - 1);
            return item.contentType;
        }

        // Every other position gets type 3 if it equals headerPosition, and otherwise type 4, the
        // loading cell. This includes out-of-range positions such as -1 or itemCount.
        return position == headerPosition ? 3 : 4;
    }

    public void notifyItemsChanged() {
        // Row bounds must be current before RecyclerView asks for counts or types. Any throwable
        // from the notification is logged and swallowed. The methods below follow the same
        // pattern.
        recalculateItems();
        try {
            notifyDataSetChanged();
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    public void notifyChanged(int position) {
        recalculateItems();
        try {
            notifyItemChanged(position);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    /**
     * The itemCount parameter shadows the field. recalculateItems resets the field, and the
     * parameter goes unchanged to RecyclerView. The same holds in the range methods below.
     */
    public void notifyRangeChanged(int positionStart, int itemCount) {
        recalculateItems();
        try {
            notifyItemRangeChanged(positionStart, itemCount);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    public void notifyMoved(int fromPosition, int toPosition) {
        recalculateItems();
        try {
            notifyItemMoved(fromPosition, toPosition);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    public void notifyRangeInserted(int positionStart, int itemCount) {
        recalculateItems();
        try {
            notifyItemRangeInserted(positionStart, itemCount);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    public void notifyRangeRemoved(int positionStart, int itemCount) {
        recalculateItems();
        try {
            notifyItemRangeRemoved(positionStart, itemCount);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    public void notifyRemoved(int position) {
        recalculateItems();
        try {
            notifyItemRemoved(position);
        } catch (Throwable ex) {
            FileLog.e("tmessages", ex);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == headerPosition) {
            return;
        }

        if (position >= messageStart && position < messageEnd) {
            ArrayList<MessageObject> list = chatActivity.messages;
            MessageObject current = list.get(list.size() - (position - messageStart) - 1);
            View itemView = holder.itemView;
            if (itemView instanceof ChatMessageCell) {
                ChatMessageCell cell = (ChatMessageCell) itemView;
                cell.bound = true;

                // Neighbouring messages of the same sender sent within 300 seconds are grouped
                int nextPosition = position + 1;
                int nextType = getItemViewType(nextPosition);
                int previousType = getItemViewType(position - 1);
                boolean hasBelow;
                // Row position + 1 holds the message one index lower in the list. A message with
                // inline reply markup never groups with the one below. The neighbour is read only
                // when its row type equals this holder's type.
                if (!(current.messageOwner.reply_markup instanceof TLRPC$TL_replyInlineMarkup) && nextType == holder.getItemViewType()) {
                    MessageObject next = list.get(list.size() - (nextPosition - messageStart) - 1);
                    if (next.isOutOwner() == current.isOutOwner() && next.getFromChatId() == current.getFromChatId()
                            && Math.abs(next.messageOwner.date - current.messageOwner.date) <= 300) {
                        hasBelow = true;
                    } else {
                        hasBelow = false;
                    }
                } else {
                    hasBelow = false;
                }
                boolean hasAbove = true;
                if (previousType == holder.getItemViewType()) {
                    // Row position - 1 holds list index current + 1, which is why no extra -1
                    // appears here. Grouping fails on inline markup on that message, a different
                    // direction or sender, or dates more than 300 seconds apart. For example,
                    // dates 1000 and 1301 are 301 apart, so the messages split.
                    MessageObject previous = list.get(list.size() - (position - messageStart));
                    if (previous.messageOwner.reply_markup instanceof TLRPC$TL_replyInlineMarkup
                            || previous.isOutOwner() != current.isOutOwner()
                            || previous.getFromChatId() != current.getFromChatId()
                            || Math.abs(previous.messageOwner.date - current.messageOwner.date) > 300) {
                        hasAbove = false;
                    }
                } else {
                    hasAbove = false;
                }
                cell.c5(current, null, hasBelow, hasAbove);

                // Highlight and highlighted text are cleared after each bind, so a reused cell
                // shows none left from an earlier message.
                cell.setHighlighted(false);
                cell.setHighlightedText(null);
            } else if (itemView instanceof org.telegram.ui.Cells.ActionCell) {
                org.telegram.ui.Cells.ActionCell cell = (org.telegram.ui.Cells.ActionCell) itemView;
                cell.setMessageObject(current);
                // An action cell's alpha is put back to fully opaque on every bind.
                cell.setAlpha(1.0F);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // A message cell comes from the front of messageCellCache when it holds any. The cell is
        // removed so it is never handed out twice. The delegate and the assistant flag are set
        // either way.
        if (viewType == 0) {
            if (chatActivity.messageCellCache.isEmpty()) {
                view = new ChatMessageCell(context);
            } else {
                view = chatActivity.messageCellCache.get(0);
                chatActivity.messageCellCache.remove(0);
            }

            ChatMessageCell cell = (ChatMessageCell) view;
            cell.setDelegate(new ChatCellCallbacks(this));
            cell.setAllowAssistant(true);

        } else if (viewType == 1) {
            view = new ActionMessageCell(this, context);
            ActionMessageCell cell = (ActionMessageCell) view;
            cell.setDelegate(new ActionCellDelegate(this));

        } else if (viewType == 2) {
            view = new org.telegram.ui.Cells.UnreadCell(context, null);

        } else if (viewType == 4) {
            view = new org.telegram.ui.Cells.ChatLoadingCell(context, chatActivity.contentView, null);

        } else if (viewType == 3) {
            view = new org.telegram.ui.Cells.BotInfoCell(context, null);
            org.telegram.ui.Cells.BotInfoCell cell = (org.telegram.ui.Cells.BotInfoCell) view;
            cell.setDelegate(new HeaderCellDelegate(this));
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and sizes its
        // own height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new MessageViewHolder(this, view);
    }
}
