package app.chat.ui;

class FeaturedBackListener extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {

    final FeaturedStickersFragment owner;

    FeaturedBackListener(FeaturedStickersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int i) {
        // Only the value -1 calls finishFragment; other values are ignored.
        if (i == -1) {
            owner.finishFragment();
        }
    }
}
