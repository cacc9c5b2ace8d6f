package app.chat.ui;

class DialogButtonListener extends org.telegram.ui.ActionBar.o_2.a_2 {

    final StickersDialogOwner owner;

    DialogButtonListener(StickersDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void b(int i) {
        // Only the value -1 calls Q0; other values are ignored.
        if (i == -1) {
            owner.Q0();
        }
    }
}
