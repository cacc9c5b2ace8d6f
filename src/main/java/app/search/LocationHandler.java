/*
 * Tracks the device location and sends an inline bot results request with the current query and
 * the latest fix as its geo point. Fixes and query changes both go through LocationUpdateRunnable
 * on the UI thread. searchPlaces cancels any pending request and tags each new one with an
 * increasing id, so only the newest answer reaches MessageListHost.showPlaces. The LocationManager
 * keeps this listener registered until stop calls removeUpdates.
 */
package app.search;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_inputGeoPoint;
import org.telegram.tgnet.TLRPC$TL_messages_getInlineBotResults;
import org.telegram.tgnet.TLRPC$messages_BotResults;

/** Place search: asks the places bot for the query near the latest location fix; the places become the host's rows. */
public class LocationHandler implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final MessageListHost host;
    private final LocationManager locationManager;
    /**
     * Empty until setQuery runs, so a fix that arrives first is searched with the empty query.
     */
    private String query = "";
    private Location lastLocation;
    private int lastReqId;
    private int reqToken;

    public LocationHandler(MessageListHost host, Context context) {
        this.host = host;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Listens for fixes; the last known one is searched at once. */
    public void start() {
        Location known = null;
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Updates are requested every 1000 ms with no minimum distance and delivered
                    // on the main looper.
                    locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
                    Location last = locationManager.getLastKnownLocation(provider);
                    // Of the enabled providers' last fixes, the one with the latest timestamp
                    // wins.
                    if (last != null && (known == null || last.getTime() > known.getTime())) {
                        known = last;
                    }
                }
            }
        } catch (SecurityException e) {
            FileLog.e(e);
        }
        if (known != null) {
            onLocationChanged(known);
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    /** A new query is searched near the latest fix. */
    public void setQuery(String query) {
        this.query = query;
        // Without a fix yet, the query is only stored and is searched when the first fix comes.
        if (lastLocation != null) {
            AndroidUtilities.runOnUIThread(new LocationUpdateRunnable(this, query, lastLocation));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        AndroidUtilities.runOnUIThread(new LocationUpdateRunnable(this, query, location));
    }

    /** Searches the places for the query near the location, both as they were when the fix came. */
    public static void onLocationUpdate(LocationHandler handler, String query, Location location) {
        handler.searchPlaces(query, location);
    }

    private void searchPlaces(String query, Location location) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(host.currentAccount);
        if (reqToken != 0) {
            connectionsManager.cancelRequest(reqToken, true);
        }
        // Each request gets the next id. An answer whose id is no longer the latest is dropped,
        // even if its cancel came too late.
        final int requestId = ++lastReqId;
        TLRPC$TL_messages_getInlineBotResults req = new TLRPC$TL_messages_getInlineBotResults();
        req.query = query;
        req.geo_point = new TLRPC$TL_inputGeoPoint();
        req.geo_point.lat = location.getLatitude();
        req.geo_point._long = location.getLongitude();
        reqToken = connectionsManager.sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (requestId != lastReqId) {
                return;
            }
            // Cleared only for the current answer; on an error the places already shown stay.
            reqToken = 0;
            if (error == null) {
                host.showPlaces(((TLRPC$messages_BotResults) response).results);
            }
        }));
    }
}
