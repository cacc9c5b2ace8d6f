/*
 * Lets StickersAlert's static result builder serve as a GenericProvider, binding the alert and a
 * request description fixed at construction.
 */
package app.chat.ui;

import data.RequestInfo;

import org.telegram.messenger.GenericProvider;

public final class GenericProviderImpl implements GenericProvider {
    public final org.telegram.ui.Components.StickersAlert owner;
    public final RequestInfo request;

    public GenericProviderImpl(org.telegram.ui.Components.StickersAlert owner, RequestInfo request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object provide(Object ignored) {
        // The argument is cast to Void, so only null can be passed without a ClassCastException.
        return org.telegram.ui.Components.StickersAlert.provideResult(owner, request, (Void) ignored);
    }
}
