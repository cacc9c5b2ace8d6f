package app.chat.ui;

import org.telegram.ui.ChatActivity;

import androidx.recyclerview.widget.RecyclerView;

public class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity owner;

    public ChatScrollListener(ChatActivity fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.D5(true);
        owner.h7();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 1 && owner.c0 != Integer.MAX_VALUE) {
            owner.c0 = Integer.MAX_VALUE;
            owner.i7();
        }
    }
}
