package app.chat.ui;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import holders.AvatarHolder;

class AvatarLoadCallback implements Callback {

    final ChannelEntry key;
    final AvatarHolder holder;

    AvatarLoadCallback(ChannelAdapter adapter, ChannelEntry key, AvatarHolder holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * On failure, the picture's url (key.imageUrl) is invalidated and then loaded again into the
     * holder's avatar view.
     */
    @Override
    public void onError(Exception e) {
        Picasso.get().invalidate(key.imageUrl);
        Picasso.get().load(key.imageUrl).into(holder.getAvatarImageView());
    }
}
