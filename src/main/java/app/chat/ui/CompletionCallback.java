/*
 * Adapts a server request listener to StickersAlert: the alert, loading dialog, progress flag, set
 * listener and request id are fixed at construction and passed unchanged to the static
 * StickersAlert.onRequestComplete when a result arrives, while errors take the shared default
 * path.
 */
package app.chat.ui;

import android.util.Pair;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.Components.SetLoadListener;

/**
 * Hands results to StickersAlert together with the arguments captured when the request was
 * made.
 */
public final class CompletionCallback implements org.telegram.tgnet.RequestListener {
    public final org.telegram.ui.Components.StickersAlert owner;
    public final org.telegram.ui.ActionBar.LoadingDialog actionBar;
    public final boolean showProgress;
    public final SetLoadListener fragment;
    /**
     * Stored so the completion handler can tell which request this result belongs to; it is never
     * changed after construction.
     */
    public final int requestId;

    public CompletionCallback(org.telegram.ui.Components.StickersAlert owner, org.telegram.ui.ActionBar.LoadingDialog actionBar, boolean showProgress, SetLoadListener fragment, int requestId) {
        this.owner = owner;
        this.actionBar = actionBar;
        this.showProgress = showProgress;
        this.fragment = fragment;
        this.requestId = requestId;
    }

    @Override
    public final void onComplete(Object result) {
        // The result is cast to android.util.Pair with no type check, so any other non-null result
        // type throws ClassCastException here.
        org.telegram.ui.Components.StickersAlert.onRequestComplete(owner, actionBar, showProgress, fragment, requestId, (Pair) result);
    }

    @Override
    public void onError(TLRPC$TL_error error) {
        // Errors are passed on to RequestListenerDefaults.onError together with this callback.
        org.telegram.tgnet.RequestListenerDefaults.onError(this, error);
    }
}
