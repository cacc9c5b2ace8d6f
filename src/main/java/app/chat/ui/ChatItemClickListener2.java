package app.chat.ui;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.cn1;

public final class ChatItemClickListener2 implements cn1.d_2 {
    public final ChannelListFragment owner;
    public final Context context;

    public ChatItemClickListener2(ChannelListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void a(View view, int i) {
        ChannelListFragment.Z2(this.owner, this.context, view, i);
    }
}
