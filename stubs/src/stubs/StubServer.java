// Stand-in for the app's backend (HTTP side), written from the app's calls: serves each path the app builds on R.string.root.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement of the app's backend. {@link #start(int)} runs it in-process; {@link #main(String[])}
 * runs it alone. Data files come from stubs/data (relative to the working directory) or the folder named by the
 * system property {@code stubs.data}.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8765;
    static final String STRINGS_XML = "src/main/res/values/strings.xml";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final StubState state;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port, StubData data) throws IOException {
        this.data = data;
        int maxDriveId = 0;
        for (JsonElement e : data.drives) maxDriveId = Math.max(maxDriveId, e.getAsJsonObject().get("id").getAsInt());
        this.state = new StubState(maxDriveId + 1);
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server in-process on the given port (0 picks a free one). */
    public static StubServer start(int port) {
        try {
            Path dir = Paths.get(System.getProperty("stubs.data", "stubs/data"));
            StubServer s = new StubServer(port, new StubData(dir));
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The kept users, tokens, drives, reports, ideas and notification tokens. */
    public StubState state() {
        return state;
    }

    /** Runs alone: port from args[0], else the port of the root URL in strings.xml, else 8765. Blocks. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portFromStrings(Paths.get(STRINGS_XML));
        StubServer s = start(port);
        System.out.println("stub server listening on port " + s.port());
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        forever.await();
    }

    /** The port of {@code <string name="root">} in strings.xml, or 8765 when the file, the string or a port is missing. */
    static int portFromStrings(Path stringsXml) {
        try {
            String xml = Files.readString(stringsXml, StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string\\s+name=\"root\"[^>]*>\\s*([^<]*?)\\s*</string>").matcher(xml);
            if (m.find()) {
                int p = URI.create(m.group(1)).getPort();
                if (p > 0) return p;
            }
        } catch (IOException | IllegalArgumentException e) {
            // fall through to the default
        }
        return DEFAULT_PORT;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private record Answer(int status, String contentType, byte[] body) {}

    private Answer json(int status, JsonElement body) {
        return new Answer(status, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Answer text(int status, String body) {
        return new Answer(status, TEXT, body.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String line = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getProtocol();
        Answer a;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            a = route(ex, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            a = json(500, message("server error: " + e));
        }
        System.out.println(line + " -> " + a.status());
        ex.getResponseHeaders().set("Content-Type", a.contentType());
        ex.sendResponseHeaders(a.status(), a.body().length == 0 ? -1 : a.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a.body());
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static JsonObject bodyObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    private static Integer intParam(Map<String, String> q, String key) {
        try {
            return Integer.valueOf(q.get(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    // ---------------------------------------------------------------- routes

    private Answer route(HttpExchange ex, String body) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex);
        if (path.startsWith("/storage/")) return "GET".equals(method) ? storage(path.substring("/storage/".length())) : notAllowed();
        String post = "POST", get = "GET";
        switch (path) {
            case "/login": return post.equals(method) ? login(q, body) : notAllowed();
            case "/users/getUserAccessToken": return post.equals(method) ? accessToken(q) : notAllowed();
            case "/users/isUserBanned": return post.equals(method) ? isBanned(q) : notAllowed();
            case "/vip/user": return post.equals(method) ? vipUser(body) : notAllowed();
            case "/vip/verify": return get.equals(method) ? vipVerify() : notAllowed();
            case "/questionCount": return get.equals(method) ? questionCount(q) : notAllowed();
            case "/notifications/set": return post.equals(method) ? notificationSet(body) : notAllowed();
            case "/drives":
                if (post.equals(method)) return drivesUpload(body);
                if (get.equals(method)) return drivesList(q);
                return notAllowed();
            case "/user_reports/add": return post.equals(method) ? reportAdd(ex, body) : notAllowed();
            case "/ideas/add": return post.equals(method) ? ideaAdd(ex, body) : notAllowed();
            case "/sources": return get.equals(method) ? sources(q) : notAllowed();
            case "/qsm/get": return get.equals(method) ? qsmGet(q) : notAllowed();
            case "/qsm/cour": return get.equals(method) ? qsmCour(q) : notAllowed();
            case "/books/get": return post.equals(method) ? books(ex, q) : notAllowed();
            case "/exam/timeUntilExam.txt": return get.equals(method) ? text(200, gson.toJson(data.examDates)) : notAllowed();
            default: return json(404, message("not found"));
        }
    }

    private Answer notAllowed() {
        return json(405, message("method not allowed"));
    }

    /** POST login?year= with {"user": User} -> loginResponse {message, uid}. */
    private Answer login(Map<String, String> q, String body) {
        JsonObject b = bodyObject(body);
        JsonElement u = b == null ? null : b.get("user");
        if (u == null || !u.isJsonObject()) return json(400, message("user missing"));
        JsonObject user = u.getAsJsonObject();
        String email = StubData.str(user, "email");
        String token = StubData.str(user, "accessToken");
        boolean known = state.users().stream().anyMatch(r -> r.email() != null && r.email().equals(email));
        StubState.UserRecord r = state.login(email, token, q.get("year"), user);
        JsonObject o = new JsonObject();
        o.addProperty("message", known ? "user logged in" : "user registered");
        o.addProperty("uid", r.uid());
        return json(200, o);
    }

    /** POST users/getUserAccessToken?uid= -> the kept token as plain text. */
    private Answer accessToken(Map<String, String> q) {
        StubState.UserRecord r = state.user(q.get("uid"));
        if (r == null) return text(404, "unknown uid");
        return text(200, r.accessToken() == null ? "" : r.accessToken());
    }

    /** POST users/isUserBanned?uid= -> "1" or "0". */
    private Answer isBanned(Map<String, String> q) {
        return text(200, data.banned.contains(q.get("uid")) ? "1" : "0");
    }

    /** POST vip/user {uid} -> checkVipStateResponse, never VIP. */
    private Answer vipUser(String body) {
        JsonObject b = bodyObject(body);
        String uid = b == null ? null : StubData.str(b, "uid");
        JsonObject o = new JsonObject();
        o.addProperty("user_uid", uid == null ? "" : uid);
        o.add("vip_type", JsonNull.INSTANCE);
        o.addProperty("vip_status", 0);
        o.add("vip_start_date", JsonNull.INSTANCE);
        return json(200, o);
    }

    /** GET vip/verify?code=&user_uid= -> every code refused. */
    private Answer vipVerify() {
        return json(400, message("invalid code"));
    }

    /** GET questionCount?year= -> CountQuestionResponse {status, result}. */
    private Answer questionCount(Map<String, String> q) {
        String year = q.get("year");
        boolean known = false;
        for (JsonElement m : data.modules) known |= year != null && year.equals(StubData.str(m.getAsJsonObject(), "year"));
        JsonObject o = new JsonObject();
        o.addProperty("status", known);
        o.addProperty("result", data.countYear(year));
        return json(200, o);
    }

    /** POST notifications/set {token, uid, shoulder_to_notify}. */
    private Answer notificationSet(String body) {
        JsonObject b = bodyObject(body);
        String uid = b == null ? null : StubData.str(b, "uid");
        String token = b == null ? null : StubData.str(b, "token");
        if (uid == null || token == null) return json(400, message("token and uid needed"));
        JsonElement s = b.get("shoulder_to_notify");
        state.setNotificationToken(new StubState.NotificationToken(uid, token, s == null || s.isJsonNull() ? 0 : s.getAsInt()));
        return json(200, message("ok"));
    }

    /** POST drives {drives: [driveServer]}. */
    private Answer drivesUpload(String body) {
        JsonObject b = bodyObject(body);
        JsonElement d = b == null ? null : b.get("drives");
        if (d == null || !d.isJsonArray()) return json(400, message("drives missing"));
        int added = 0;
        for (JsonElement e : d.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String url = StubData.str(o, "drive_url");
            String tag = StubData.str(o, "drive_tag");
            if (url == null || tag == null) continue;
            if (state.addDrive(StubData.str(o, "user_uid"), StubData.str(o, "drive_name"), url, tag, now())) added++;
        }
        return json(200, message(added + " drives added"));
    }

    /** GET drives?tags=<year> -> [DriveServerDownload]: the data file's drives plus the kept ones. */
    private Answer drivesList(Map<String, String> q) {
        String tag = q.get("tags");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.drives) {
            if (tag == null || tag.equals(StubData.str(e.getAsJsonObject(), "tags"))) out.add(e.deepCopy());
        }
        for (StubState.Drive d : state.drives()) {
            if (tag != null && !tag.equals(d.tag())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id());
            o.addProperty("user_uid", d.userUid());
            o.addProperty("drive_name", d.name() == null ? "" : d.name());
            o.addProperty("drive_url", d.url());
            o.addProperty("state", "pending");
            o.addProperty("created_at", d.createdAt());
            o.addProperty("updated_at", d.createdAt());
            o.addProperty("tags", d.tag());
            out.add(o);
        }
        return json(200, out);
    }

    /** POST user_reports/add {uid, item_id, type, report}: 200 means "reported". */
    private Answer reportAdd(HttpExchange ex, String body) {
        JsonObject b = bodyObject(body);
        if (b == null) return json(400, message("report missing"));
        state.addReport(new StubState.Report(StubData.str(b, "uid"), StubData.str(b, "item_id"),
                StubData.str(b, "type"), StubData.str(b, "report"), bearer(ex)));
        return json(200, message("report added"));
    }

    /** POST ideas/add {uid, message}: an empty message is refused. */
    private Answer ideaAdd(HttpExchange ex, String body) {
        JsonObject b = bodyObject(body);
        String msg = b == null ? null : StubData.str(b, "message");
        if (msg == null || msg.isBlank()) return json(400, message("empty message"));
        state.addIdea(new StubState.Idea(StubData.str(b, "uid"), msg, bearer(ex)));
        return json(200, message("ok"));
    }

    /** GET sources?year= -> GetSourcesResponse {status, message: [QcmSources]}. */
    private Answer sources(Map<String, String> q) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("message", data.sourcesFor(q.get("year")));
        return json(200, o);
    }

    /** GET qsm/get?year=&source_id=&module_id= -> DownloadQcmResponse. */
    private Answer qsmGet(Map<String, String> q) {
        Integer source = intParam(q, "source_id");
        Integer module = intParam(q, "module_id");
        if (source == null || module == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("QcmCount", 0);
            o.add("message", new JsonArray());
            return json(400, o);
        }
        return json(200, data.downloadQcm(q.get("year"), source, module));
    }

    /** GET qsm/cour?source_id=&cour_id= -> updatebyCourResponse. */
    private Answer qsmCour(Map<String, String> q) {
        Integer source = intParam(q, "source_id");
        Integer cour = intParam(q, "cour_id");
        if (source == null || cour == null) return json(400, message("source_id and cour_id needed"));
        JsonObject o = data.updateByCour(source, cour);
        return o == null ? json(404, message("unknown course")) : json(200, o);
    }

    /** POST books/get?module=&year= -> [Books]. */
    private Answer books(HttpExchange ex, Map<String, String> q) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + port();
        return json(200, data.booksFor(q.get("module"), q.get("year"), "http://" + host + "/storage/"));
    }

    /** GET storage/<path> -> the file under stubs/data/storage, 404 for anything else. */
    private Answer storage(String rel) {
        Path root = data.storage.toAbsolutePath().normalize();
        Path file = root.resolve(rel).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) return text(404, "not found");
        try {
            String name = file.getFileName().toString().toLowerCase();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream";
            return new Answer(200, type, Files.readAllBytes(file));
        } catch (IOException e) {
            return text(404, "not found");
        }
    }
}
