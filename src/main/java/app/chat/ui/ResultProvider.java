/*
 * GenericProvider that binds a StickersAlert to a listener; provide casts its argument to Void, so
 * only null gets through, and returns StickersAlert.provideResult for that pair.
 */
package app.chat.ui;

import org.telegram.messenger.GenericProvider;

public final class ResultProvider implements GenericProvider {
    public final org.telegram.ui.Components.StickersAlert owner;
    public final bd.StickerSetListener callback;

    public ResultProvider(org.telegram.ui.Components.StickersAlert owner, bd.StickerSetListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object provide(Object arg) {
        return org.telegram.ui.Components.StickersAlert.provideResult(owner, callback, (Void) arg);
    }
}
