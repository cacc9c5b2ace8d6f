package org.telegram.ui;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;

/** A link the app was opened with: the app's own tg:// links name a screen and its arguments; others go outside. */
public class DeepLinkData {

    /** The screen the link names (the host of a tg:// link), or null for an outside link. */
    public final String screen;
    public final Bundle arguments = new Bundle();
    public final Uri uri;

    public DeepLinkData(Uri uri) {
        this.uri = uri;
        screen = "tg".equals(uri.getScheme()) ? uri.getHost() : null;
        // a link that is not hierarchical (mailto:) has no query
        for (String name : uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.<String>emptySet()) {
            arguments.putString(name, uri.getQueryParameter(name));
        }
    }

    /** 0 when missing or not a number. */
    public long getLong(String name) {
        try {
            return Long.parseLong(arguments.getString(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
