package app.chat.ui;

import holders.AvatarHolder;
import imageload.LoadCallback;

class AvatarLoadCallback implements LoadCallback {

    final AvatarInfo key;
    final AvatarHolder holder;

    AvatarLoadCallback(AvatarAdapter adapter, AvatarInfo key, AvatarHolder holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * On failure, key.avatarUrl is passed to k and then to m, whose result is bound to the
     * holder's avatar view.
     */
    @Override
    public void onError(Exception e) {
        com.squareup.picasso.k0_2.h().k(key.avatarUrl);
        com.squareup.picasso.k0_2.h().m(key.avatarUrl).e(holder.getAvatarImageView());
    }
}
