package app.chat.ui;

import data.RequestInfo;

import org.telegram.messenger.GenericProvider;

public final class GenericProviderImpl implements GenericProvider {
    public final StickerRequestOwner owner;
    public final RequestInfo request;

    public GenericProviderImpl(StickerRequestOwner owner, RequestInfo request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object provide(Object ignored) {
        // The argument is cast to Void, so anything other than null throws ClassCastException.
        return StickerRequestOwner.provideResult(owner, request, (Void) ignored);
    }
}
