package app.chat.ui;

public final class StringRequestClientCallback implements w1.x_2.b_2 {
    public final StringRequestClient owner;

    public StringRequestClientCallback(StringRequestClient owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        StringRequestClient.a(this.owner, (String) obj);
    }
}
