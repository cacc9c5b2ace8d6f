package app.chat.ui;

class ActionBarBackHandler extends org.telegram.ui.ActionBar.o_2.a_2 {
    final DialogOwner owner;

    ActionBarBackHandler(DialogOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void b(int id) {
        // Only item id -1 is handled. Every other id is ignored.
        if (id == -1) {
            owner.Q0();
        }
    }
}
