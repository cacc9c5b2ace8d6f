/*
 * Keeps a handler, a query and a Location together so the update can run later as a Runnable.
 * run() passes all three to the static LocationHandler.onLocationUpdate.
 */
package app.search;

import android.location.Location;

public final class LocationUpdateRunnable implements Runnable {
    public final LocationHandler handler;
    public final String query;
    public final Location location;

    public LocationUpdateRunnable(LocationHandler handler, String query, Location location) {
        this.handler = handler;
        this.query = query;
        this.location = location;
    }

    @Override
    public final void run() {
        LocationHandler.onLocationUpdate(handler, query, location);
    }
}
