package app.chat.ui;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

public final class AnsweringMachineClickListener implements RecyclerListView.OnItemClickListener {
    public final AnsweringMachineFragment owner;
    public final Context context;

    public AnsweringMachineClickListener(AnsweringMachineFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int i) {
        AnsweringMachineFragment.onItemClick(this.owner, this.context, view, i);
    }
}
