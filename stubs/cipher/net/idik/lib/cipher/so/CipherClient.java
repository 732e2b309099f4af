// Stand-in for the outside library class that hides the app's server addresses; here they come from the system property iptv.server.
package net.idik.lib.cipher.so;

public final class CipherClient {

    /** API base address, always ending in "/": system property iptv.server, default http://localhost:8089. */
    public static String url1() {
        String base = System.getProperty("iptv.server", "http://localhost:8089");
        return base.endsWith("/") ? base : base + "/";
    }

    /** Update-check address: url1() + "update.php". */
    public static String url2() {
        return url1() + "update.php";
    }
}
