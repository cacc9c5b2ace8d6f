package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter of a RecyclerListView that says which rows can be tapped. */
public abstract class SelectionAdapter extends RecyclerView.Adapter {

    public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
}
