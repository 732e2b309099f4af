/*
 * Static holder of the app's settings store, its shared editor and the device's hardware address.
 * init must run before any of these fields is read, since they stay null until then; PasswordSaver
 * and the settings listeners write through the one editor.
 */
package com.quarovel.clientetvplay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The app's settings and device facts, set up once the first screen starts.
 */
public class AppUtils {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static String macAddress;

    public static void init(Context context) {
        // Uses the application context so the stored preferences do not hold on to the calling
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
        macAddress = readMacAddress();
    }

    /**
     * The hardware address of the first network interface that has one.
     */
    private static String readMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces without a hardware address, such as loopback, give null and are
                // passed over; only six-byte addresses count.
                byte[] address = networkInterface.getHardwareAddress();
                if (address != null && address.length == 6) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : address) {
                        // Each byte becomes two upper-case hex digits, colon-separated after the
                        // first; a negative byte prints unsigned, so bytes 10, 27, -1 start
                        // "0A:1B:FF".
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            // no readable interface: the placeholder below
        }
        // Returned when no interface qualifies or listing them throws.
        return "02:00:00:00:00:00";
    }

    public static int dpToPx(Context context, float dp) {
        // Scales by screen density and rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
