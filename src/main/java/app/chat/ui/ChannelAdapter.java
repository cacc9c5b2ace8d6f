/*
 * Adapts the channel list held by ChannelListFragment into a RecyclerView. Each row is a UserCell
 * wrapped in an AvatarHolder. Its text comes from a ChannelEntry's title and subtitle, and Picasso
 * loads its picture from the entry's image url. The count and the row data are read from
 * owner.channels on every call, so the fragment must change its list before it notifies the
 * adapter.
 */
package app.chat.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.Components.SelectionAdapter;

import holders.AvatarHolder;

/** The rows of the TV channel list: each channel's picture, name and description. */
class ChannelAdapter extends SelectionAdapter {

    private final ChannelListFragment owner;

    ChannelAdapter(ChannelListFragment owner, Context context) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public int getItemCount() {
        return owner.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserCell cell = new UserCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AvatarHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every element of owner.channels is a ChannelEntry, and any other type
        // throws ClassCastException.
        ChannelEntry channel = (ChannelEntry) owner.channels.get(position);
        ((UserCell) holder.itemView).setData(channel.title, channel.subtitle);
        AvatarHolder avatarHolder = (AvatarHolder) holder;
        // A failed load is invalidated and tried once more.
        Picasso.get().load(channel.imageUrl).into(avatarHolder.getAvatarImageView(), new AvatarLoadCallback(this, channel, avatarHolder));
    }
}
