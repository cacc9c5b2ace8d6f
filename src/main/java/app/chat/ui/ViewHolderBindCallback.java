package app.chat.ui;

public final class ViewHolderBindCallback implements w1.x_2.a_2 {
    public static final ViewHolderBindCallback INSTANCE = new ViewHolderBindCallback();

    private ViewHolderBindCallback() {
    }

    @Override
    public final void a(w1.c0_2 error) {
        RequestErrorHost.X2(error);
    }
}
