package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

/** Holder of a row of the chat list. */
public class MessageViewHolder extends RecyclerListView.Holder {
    public MessageViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
    }
}
