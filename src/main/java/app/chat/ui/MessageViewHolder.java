package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

/** Holder of a row of the chat list. */
public class MessageViewHolder extends RecyclerListView.Holder {
    public final ChatMessageAdapter adapter;

    public MessageViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
