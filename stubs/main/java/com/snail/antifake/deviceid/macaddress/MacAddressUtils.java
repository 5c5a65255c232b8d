// Stands in for AntiFakerAndroidChecker's com.snail.antifake.deviceid.macaddress.MacAddressUtils (not
// served by any registry): reads the device's MAC address from java.net.NetworkInterface, wlan0 first.
package com.snail.antifake.deviceid.macaddress;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAddressUtils {
    /** What Android itself reports when no MAC address can be read. */
    private static final String UNKNOWN = "02:00:00:00:00:00";

    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String found = null;
            for (NetworkInterface networkInterface : interfaces) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                if ("wlan0".equals(networkInterface.getName())) {
                    return format(address);
                }
                if (found == null) {
                    found = format(address);
                }
            }
            return found == null ? UNKNOWN : found;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    private static String format(byte[] address) {
        StringBuilder builder = new StringBuilder();
        for (byte b : address) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
