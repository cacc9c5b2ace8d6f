package app.chat.ui;

import org.telegram.messenger.GenericProvider;

public final class ResultProvider implements GenericProvider {
    public final ResultOwner owner;
    public final bd.y_2 callback;

    public ResultProvider(ResultOwner owner, bd.y_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object provide(Object arg) {
        // The cast to Void means only null is accepted. Any other argument throws
        // ClassCastException.
        return ResultOwner.provideResult(owner, callback, (Void) arg);
    }
}
