package app.chat.ui;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

public final class ChatItemClickListener implements RecyclerListView.OnItemClickListener {
    public final AnsweringMachineFragment adapter;
    public final Context context;

    public ChatItemClickListener(AnsweringMachineFragment adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int i) {
        AnsweringMachineFragment.X2(this.adapter, this.context, view, i);
    }
}
