package org.telegram.messenger.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.telegram.messenger.AndroidUtilities;

/** The call's network receiver: a new network type goes to the engine; no network at all is the error path. */
public class NetworkReceiver extends BroadcastReceiver {

    final VoIPService service;

    NetworkReceiver(VoIPService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            AndroidUtilities.runOnUIThread(new NetworkLostTask(this));
        } else {
            AndroidUtilities.runOnUIThread(new NetworkTypeTask(service, info.getType() == ConnectivityManager.TYPE_MOBILE));
        }
    }

    /** No network: a running call waits for it as reconnecting. */
    static void onNetworkLost(NetworkReceiver receiver) {
        VoIPService s = receiver.service;
        if (s.endingCall) {
            return;
        }
        s.lastError = "ERROR_NETWORK";
        if (s.currentState == VoIPService.STATE_ESTABLISHED) {
            VoIPService.switchState(s, VoIPService.STATE_RECONNECTING);
        }
    }
}
