// Stand-in for the IPTV server the app talks to: a small Xtream-style HTTP API on loopback, every answer computed from a JSON data file.
package iptvserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

public final class IptvServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SHIFT_START =
            DateTimeFormatter.ofPattern("uuuu-MM-dd:HH-mm").withResolverStyle(ResolverStyle.STRICT);
    private static final int PMT_PID = 0x1000, AUDIO_PID = 0x100, ADTS_FRAME = 170;
    private static final byte[] STREAM = audioStream(200);
    private static final int DEFAULT_EPG_LIMIT = 4, MAX_EPG_LIMIT = 100;

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<String> streams = new CopyOnWriteArrayList<String>();
    private volatile boolean logStreams;

    private IptvServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on loopback; port 0 picks any free port. */
    public static IptvServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        return new IptvServer(data, port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** The stream paths accepted so far (raw request paths, e.g. "/live/demo/demo123/101.ts"), in order. */
    public List<String> streamRequests() {
        return new ArrayList<String>(streams);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("iptv.port", 8089);
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/iptv-data.json");
        IptvServer server = start(port, dataFile);
        server.logStreams = true;
        System.out.println("IPTV stand-in listening on " + server.baseUrl() + " (data: " + dataFile + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String[] seg = path.length() > 1 ? path.substring(1).split("/", -1) : new String[0];
            if (path.equals("/player_api.php")) {
                allow(ex, "GET");
                sendJson(ex, 200, playerApi(parseForm(ex.getRequestURI().getRawQuery())));
            } else if (path.equals("/update.php")) {
                allow(ex, "POST");
                sendJson(ex, 200, update(parseForm(readBody(ex.getRequestBody()))));
            } else if (seg.length > 0 && Arrays.asList("live", "movie", "timeshift").contains(seg[0])) {
                allow(ex, "GET");
                stream(ex, path, seg);
            } else {
                throw new Refused(404, error("Not found"));
            }
        } catch (Refused r) {
            sendJson(ex, r.status, r.body);
        } catch (IllegalArgumentException e) {
            sendJson(ex, 400, error("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, error("Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject playerApi(Map<String, String> q) {
        checkAccount(q.get("username"), q.get("password"));
        String action = q.get("action");
        if (action == null || action.isEmpty()) return login();
        if (action.equals("get_packages")) return packages();
        if (action.equals("get_short_epg")) return shortEpg(parseId(q.get("stream_id")), q.get("limit"));
        if (action.equals("get_vod_info")) return vodInfo(parseId(q.get("vod_id")));
        throw new Refused(400, error("Unknown action"));
    }

    private JsonObject login() {
        JsonObject acc = data.getAsJsonObject("account");
        JsonObject user = pick(acc, "username", "password", "status", "exp_date", "is_trial", "created_at", "max_connections");
        user.addProperty("auth", 1);
        long now = System.currentTimeMillis() / 1000;
        JsonObject server = obj("url", "localhost", "port", String.valueOf(port()), "timezone", "UTC");
        server.addProperty("timestamp_now", now);
        server.addProperty("time_now", TIME.format(Instant.ofEpochSecond(now)));
        JsonObject out = new JsonObject();
        out.add("user_info", user);
        out.add("server_info", server);
        return out;
    }

    private JsonObject packages() {
        JsonObject out = new JsonObject();
        out.add("packages", pickAll(list("packages"), "category_id", "category_name"));
        out.add("channels", list("channels"));
        out.add("movies", pickAll(list("movies"), "stream_id", "name", "stream_icon", "category_id", "container_extension"));
        out.add("series", pickAll(list("series"), "series_id", "name", "cover", "plot", "category_id"));
        JsonArray archive = new JsonArray();
        for (JsonElement ch : list("channels")) {
            if (hasArchive(ch.getAsJsonObject())) archive.add(ch);
        }
        out.add("on_demand", archive);
        return out;
    }

    /** Programmes repeat back-to-back from each UTC midnight; the last one of a day is cut at midnight. */
    private JsonObject shortEpg(long streamId, String limitText) {
        if (find("channels", "stream_id", streamId) == null) {
            JsonObject body = error("Unknown stream_id");
            body.add("epg_listings", new JsonArray());
            throw new Refused(404, body);
        }
        int limit = DEFAULT_EPG_LIMIT;
        if (limitText != null && limitText.matches("\\d{1,4}") && Integer.parseInt(limitText) > 0) {
            limit = Math.min(Integer.parseInt(limitText), MAX_EPG_LIMIT);
        }
        JsonElement guide = data.has("guide") ? data.getAsJsonObject("guide").get(String.valueOf(streamId)) : null;
        JsonArray programmes = guide != null ? guide.getAsJsonArray() : new JsonArray();
        JsonArray listings = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        long start = now - Math.floorMod(now, 86400L);
        int i = 0;
        while (programmes.size() > 0 && listings.size() < limit) {
            long dayEnd = start - Math.floorMod(start, 86400L) + 86400L;
            JsonObject p = programmes.get(i).getAsJsonObject();
            long stop = Math.min(start + 60L * Math.max(1, p.get("minutes").getAsInt()), dayEnd);
            if (stop > now) listings.add(listing(streamId, p, start, stop));
            i = stop == dayEnd ? 0 : (i + 1) % programmes.size();
            start = stop;
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", listings);
        return out;
    }

    private static JsonObject listing(long streamId, JsonObject p, long start, long stop) {
        String id = String.valueOf(streamId);
        String description = p.has("description") ? p.get("description").getAsString() : "";
        // Titles and descriptions go out as plain text in this stub, while Xtream Codes panels
        // send them base64-encoded in get_short_epg.
        return obj("id", id + start, "epg_id", id, "title", p.get("title").getAsString(), "lang", "en",
                "start", TIME.format(Instant.ofEpochSecond(start)), "end", TIME.format(Instant.ofEpochSecond(stop)),
                "description", description, "channel_id", id,
                "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop));
    }

    private JsonObject vodInfo(long vodId) {
        JsonObject movie = find("movies", "stream_id", vodId);
        if (movie == null) throw new Refused(404, error("Unknown vod_id"));
        JsonObject out = new JsonObject();
        out.add("info", pick(movie, "name", "movie_image", "genre", "director", "cast", "plot", "rating", "releasedate"));
        out.add("movie_data", pick(movie, "stream_id", "name", "container_extension"));
        return out;
    }

    private void stream(HttpExchange ex, String path, String[] seg) throws IOException {
        boolean timeshift = seg[0].equals("timeshift");
        if (seg.length != (timeshift ? 6 : 4)) throw new Refused(404, error("Not found"));
        checkAccount(decode(seg[1]), decode(seg[2]));
        String file = seg[seg.length - 1];
        int dot = file.lastIndexOf('.');
        long id = dot < 0 ? -1 : parseId(file.substring(0, dot));
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        boolean ok;
        if (seg[0].equals("movie")) {
            JsonObject movie = find("movies", "stream_id", id);
            ok = movie != null && ext.equals(movie.get("container_extension").getAsString());
        } else {
            JsonObject channel = find("channels", "stream_id", id);
            ok = channel != null && ext.equals("ts");
            if (timeshift) {
                ok = ok && hasArchive(channel) && seg[3].matches("\\d{1,5}")
                        && Integer.parseInt(seg[3]) > 0 && validStart(decode(seg[4]));
            }
        }
        if (!ok) throw new Refused(404, error("Unknown stream"));
        streams.add(path);
        if (logStreams) System.out.println("stream " + path);
        ex.getResponseHeaders().set("Content-Type", "video/mp2t");
        // Every accepted live, movie or timeshift path gets the same fixed silent audio clip from
        // STREAM, and a timeshift's duration and start only pass a format check. A real IPTV
        // server sends that channel's or movie's own media.
        ex.sendResponseHeaders(200, STREAM.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(STREAM);
        }
    }

    private JsonObject update(Map<String, String> form) {
        JsonObject app = data.getAsJsonObject("app");
        String version = app.get("version").getAsString();
        if (!app.get("name").getAsString().equals(form.get("name"))) {
            return obj("status", "error", "message", "Unknown application");
        } else if (compareVersions(version, form.get("version")) > 0) {
            return obj("status", "success", "version", version, "link", app.get("link").getAsString());
        }
        return obj("status", "error", "message", "No update available");
    }

    /** Compares dotted versions part by part, numerically; missing or non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Long.compare(versionPart(pa, i), versionPart(pb, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d{1,18}") ? Long.parseLong(parts[i]) : 0;
    }

    /** Refuses with 401 {"user_info":{"auth":0}} unless user and password match the account. */
    private void checkAccount(String user, String pass) {
        JsonObject acc = data.getAsJsonObject("account");
        if (user == null || pass == null || !user.equals(acc.get("username").getAsString())
                || !pass.equals(acc.get("password").getAsString())) {
            Map<String, Object> body = Collections.singletonMap("user_info", Collections.singletonMap("auth", 0));
            throw new Refused(401, GSON.toJsonTree(body).getAsJsonObject());
        }
    }

    private static boolean hasArchive(JsonObject channel) {
        return channel.has("tv_archive") && channel.get("tv_archive").getAsInt() == 1;
    }

    private static boolean validStart(String text) {
        try {
            LocalDateTime.parse(text, SHIFT_START);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject find(String listName, String key, long id) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    private static JsonArray pickAll(JsonArray from, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) out.add(pick(e.getAsJsonObject(), keys));
        return out;
    }

    private static long parseId(String text) {
        return text != null && text.matches("\\d{1,18}") ? Long.parseLong(text) : -1;
    }

    /** A JSON object of string properties from name/value pairs, in order. */
    private static JsonObject obj(String... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) o.addProperty(nameValues[i], nameValues[i + 1]);
        return o;
    }

    private static JsonObject error(String message) {
        return obj("error", message);
    }

    private static void allow(HttpExchange ex, String method) {
        if (ex.getRequestMethod().equals(method)) return;
        ex.getResponseHeaders().set("Allow", method);
        throw new Refused(405, error("Method not allowed"));
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parses a query string or x-www-form-urlencoded body; the first value of a repeated name wins. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text == null) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = formDecode(eq < 0 ? pair : pair.substring(0, eq));
            if (!map.containsKey(k)) map.put(k, eq < 0 ? "" : formDecode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes a path segment ("+" stays a plus sign). */
    private static String decode(String segment) {
        return formDecode(segment.replace("+", "%2B"));
    }

    private static String readBody(InputStream in) {
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("&"));
    }

    /**
     * An MPEG-TS of the given number of packets with one programme: a PAT and a PMT (one AAC ADTS
     * stream, also the PCR PID) every 40 packets, each other packet one PES (stream id 0xC0, a
     * growing PTS) that holds one silent ADTS frame (AAC LC, 44.1 kHz, stereo).
     */
    private static byte[] audioStream(int packets) {
        byte[] pat = section(0x00, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE0 | PMT_PID >> 8, PMT_PID & 0xFF);
        byte[] pmt = section(0x02, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 | AUDIO_PID >> 8, AUDIO_PID & 0xFF, 0xF0, 0x00,
                0x0F, 0xE0 | AUDIO_PID >> 8, AUDIO_PID & 0xFF, 0xF0, 0x00);
        ByteBuffer ts = ByteBuffer.allocate(188 * packets);
        int frames = 0;
        for (int i = 0; i < packets; i++) {
            int kind = i % 40;
            int pid = kind == 0 ? 0 : kind == 1 ? PMT_PID : AUDIO_PID;
            int counter = kind > 1 ? frames : i / 40;
            ts.put((byte) 0x47).put((byte) (0x40 | pid >> 8)).put((byte) pid).put((byte) (0x10 | counter & 0x0F));
            ts.put(kind == 0 ? pat : kind == 1 ? pmt : pes(frames++ * 1024L * 90000 / 44100));
        }
        return ts.array();
    }

    /** A PSI section after a zero pointer field, with its MPEG-2 CRC-32, padded with 0xFF to a packet's payload. */
    private static byte[] section(int tableId, int... body) {
        ByteBuffer b = ByteBuffer.allocate(184);
        b.put((byte) 0).put((byte) tableId).put((byte) 0xB0).put((byte) (body.length + 4));
        for (int v : body) b.put((byte) v);
        int crc = -1;
        for (int i = 1; i < b.position(); i++) {
            crc ^= (b.get(i) & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        b.putInt(crc);
        while (b.hasRemaining()) b.put((byte) 0xFF);
        return b.array();
    }

    /** A 184-byte audio PES with the PTS (90 kHz) and one ADTS frame of a 7-byte header and a zero payload. */
    private static byte[] pes(long pts) {
        ByteBuffer b = ByteBuffer.allocate(184);
        b.put(new byte[] {0, 0, 1, (byte) 0xC0}).putShort((short) (8 + ADTS_FRAME)).put((byte) 0x80).put((byte) 0x80).put((byte) 5);
        b.put((byte) (0x21 | pts >> 29 & 0x0E)).put((byte) (pts >> 22)).put((byte) (pts >> 14 | 1))
                .put((byte) (pts >> 7)).put((byte) (pts << 1 | 1));
        // Sync word, MPEG-4, no CRC; LC, sampling index 4, 2 channels; frame length; buffer fullness 0x7FF, one block.
        b.put((byte) 0xFF).put((byte) 0xF1).put((byte) 0x50).put((byte) (0x80 | ADTS_FRAME >> 11))
                .put((byte) (ADTS_FRAME >> 3)).put((byte) ((ADTS_FRAME & 7) << 5 | 0x1F)).put((byte) 0xFC);
        return b.array();
    }

    /** Ends a request early with an error status and a small JSON body. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Refused(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }
}
