package org.telegram.messenger.voip;

import android.content.SharedPreferences;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Unlike the other request delegates here, this one captures SharedPreferences rather than the
 * service. It passes them ahead of the response and the error.
 */
public final class BusyDeclineDelegate implements RequestDelegate {
    public final SharedPreferences preferences;

    public BusyDeclineDelegate(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onBusyDeclineReply(this.preferences, response, error);
    }
}
