package app.chat.ui;

class ChatBackPressHandler extends org.telegram.ui.ActionBar.o_2.a_2 {
    final StickerPackOwner owner;

    ChatBackPressHandler(StickerPackOwner fragment) {
        this.owner = fragment;
    }

    @Override
    public void b(int id) {
        if (id == -1) owner.Q0();
    }
}
