package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter of a RecyclerListView that says which rows can be tapped. */
public abstract class pn1 extends RecyclerView.Adapter {

    public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
}
