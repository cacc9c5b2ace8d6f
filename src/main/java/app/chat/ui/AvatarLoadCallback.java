package app.chat.ui;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import holders.AvatarHolder;

class AvatarLoadCallback implements Callback {

    final StringHolder2 key;
    final AvatarHolder holder;

    AvatarLoadCallback(ChannelAdapter adapter, StringHolder2 key, AvatarHolder holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * On failure, the picture's url (key.summary) is invalidated and then loaded again into the
     * holder's avatar view.
     */
    @Override
    public void onError(Exception e) {
        Picasso.get().invalidate(key.summary);
        Picasso.get().load(key.summary).into(holder.getAvatarImageView());
    }
}
