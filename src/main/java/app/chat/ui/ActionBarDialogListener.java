package app.chat.ui;

import org.telegram.ui.ActionBar.o_2;

class ActionBarDialogListener extends o_2.a_2 {
    final StickerCategoryActivity owner;

    ActionBarDialogListener(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void b(int which) {
        // Only -1 makes the owner call Q0. Every other value is ignored.
        if (which == -1) {
            owner.Q0();
        }
    }
}
