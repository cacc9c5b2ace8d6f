package app.chat.ui;

public final class StringRequestHostCallback implements w1.x_2.b_2 {
    public final StringRequestHost owner;

    public StringRequestHostCallback(StringRequestHost owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        StringRequestHost.Y2(this.owner, (String) obj);
    }
}
