/*
 * Holds an ItemView as a RecyclerView row and keeps it in view with its own type.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

class SearchViewHolder extends RecyclerView.ViewHolder {
    ItemView view;

    public SearchViewHolder(SearchAdapter adapter, ItemView view) {
        super(view);
        this.view = view;
    }
}
