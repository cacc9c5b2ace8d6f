package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.t_2 {
    final StickersFragment owner;

    ChatScrollListener(StickersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.P.c2();
        int visibleItemCount = firstVisibleItem == -1 ? 0 : Math.abs(owner.P.f2() - firstVisibleItem) + 1;
        owner.D5(true);
        owner.h7();
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (newState == 1 && owner.c0 != Integer.MAX_VALUE) {
            owner.c0 = Integer.MAX_VALUE;
            owner.i7();
        }
    }
}
