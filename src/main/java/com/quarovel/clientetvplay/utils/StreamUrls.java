/*
 * Builds addresses from the base CipherClient.url1() and the username and password in the
 * settings, read afresh on each call. Path segments are appended directly after that base with no
 * slash added between.
 */
package com.quarovel.clientetvplay.utils;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Addresses on the IPTV server for the stored account.
 */
public class StreamUrls {

    private static String account() {
        // Reads the settings each time, so a new sign-in applies to the next address built;
        // AppUtils.init must have run.
        return AppUtils.preferences.getString("username", "") + "/" + AppUtils.preferences.getString("password", "");
    }

    /**
     * A stream of the given type ("live", "movie"); file is the stream id with its extension.
     */
    public static String buildUrl(String type, String file) {
        // Example: type "live", file "7.ts", stored user u and password p give url1() +
        // "live/u/p/7.ts".
        return CipherClient.url1() + type + "/" + account() + "/" + file;
    }

    public static String buildEpgUrl(String streamId) {
        // A player_api query for one stream's short programme guide; the values are inserted as
        // stored.
        return CipherClient.url1() + "player_api.php?username=" + AppUtils.preferences.getString("username", "")
                + "&password=" + AppUtils.preferences.getString("password", "")
                + "&action=get_short_epg&stream_id=" + streamId;
    }

    /**
     * A channel's archive from start (yyyy-MM-dd:HH-mm) for duration minutes.
     */
    public static String buildStreamUrl(String streamId, String start, String duration) {
        // Duration comes before start: streamId "7", start S and duration "60" give url1() +
        // "timeshift/u/p/60/S/7.ts".
        return CipherClient.url1() + "timeshift/" + account() + "/" + duration + "/" + start + "/" + streamId + ".ts";
    }
}
