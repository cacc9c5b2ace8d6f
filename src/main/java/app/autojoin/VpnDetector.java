package app.autojoin;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Tells whether a VPN tunnel is up. */
public abstract class VpnDetector {
    public static ArrayList interfaceNames = new ArrayList();

    /**
     * Fills the shared interfaceNames list with the names of the interfaces that are up now, and
     * returns true if "tun0" is among them. If enumeration fails, whatever was gathered is still checked.
     */
    public static boolean isVpnActive() {
        interfaceNames.clear();
        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator it = interfaces.iterator();
            while (it.hasNext()) {
                NetworkInterface i = (NetworkInterface) it.next();
                if (i.isUp()) {
                    interfaceNames.add(i.getName());
                }
            }
        } catch (Exception e) {
            // Ignored; check the names collected so far
        }

        return interfaceNames.contains("tun0");
    }
}
