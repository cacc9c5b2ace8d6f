package app.autojoin;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class VpnDetector {
    public static ArrayList interfaceNames = new ArrayList();

    /**
     * Adds the names of interfaces that are up to the shared interfaceNames list, and returns true
     * if "tun0" is among them. If enumeration fails, whatever was gathered is still checked.
     */
    public static boolean isVpnActive() {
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
