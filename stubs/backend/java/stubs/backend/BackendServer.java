/*
 * Stand-in for the app's web API (backend stand-in): a small HTTP server on 127.0.0.1 that serves
 * the app's endpoints under /api/global/ (Api), the push-token endpoint of fcm/net/FcmService at
 * the root, solid placeholder PNGs (/img/p/RRGGBB-WxH.png), uploaded images (/img/u/...), and
 * plain link pages (/page/NAME). State is in memory, seeded from the data file named by system
 * property pocobbs.backend.data (default stubs/backend/data.json).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final String API = "/api/global/";
    private static final Pattern PLACEHOLDER = Pattern.compile("/img/p/([0-9a-fA-F]{6})(?:-(\\d{1,4})x(\\d{1,4}))?\\.png");
    private static final Pattern FCM = Pattern.compile("/([^/]+)_poco_bbs/fcm/register");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Path data;
    private volatile Store store;
    private volatile Api api;
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();

    /** A multipart part. */
    record Part(String name, String filename, String contentType, byte[] data) {
    }

    /** One request as the endpoints read it. */
    static final class Req {
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        List<Part> parts = new ArrayList<>();
        Map<String, String> cookies = new HashMap<>();
        Store.User user;

        String q(String k) {
            return query.getOrDefault(k, "");
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Api.Fail(400, k + " missing or not a number");
            }
        }

        boolean bool(String k) {
            String v = s(k);
            return v.equals("true") || v.equals("1");
        }
    }

    private BackendServer(HttpServer http, Path data) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.data = data;
        reset();
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at port (0 picks a free port), seeded from the data file. */
    public static BackendServer start(int port) {
        try {
            Path data = Path.of(System.getProperty("pocobbs.backend.data", "stubs/backend/data.json"));
            BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/"; the app's API base is this plus "api/global/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the state of the data file (each test starts from it). */
    public void reset() {
        try {
            Store fresh = Store.load(data, baseUrl);
            api = new Api(fresh, baseUrl);
            store = fresh;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole state as JSON, in the data file's shape (for checking that a write landed). */
    public String stateJson() {
        synchronized (store) {
            return Store.GSON.toJson(store);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.baseUrl() + " (app API base " + s.baseUrl() + "api/global/)");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            Matcher m;
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else if ((m = PLACEHOLDER.matcher(path)).matches()) {
                send(ex, 200, "image/png", placeholder(m.group(1), m.group(2), m.group(3)));
            } else if (path.startsWith("/img/u/") && file(path.substring(7)) != null) {
                byte[] d = file(path.substring(7));
                String f = Api.format(d, path);
                send(ex, 200, f.equals("jpg") ? "image/jpeg" : "image/" + f, d);
            } else if (path.startsWith("/page/") && store.pages.containsKey(path.substring(6))) {
                send(ex, 200, "text/html; charset=utf-8", page(store.pages.get(path.substring(6))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/account/login")) {
                // The sign-in stand-in's page: a user known here, by id or name, gets its service token
                String who = request(ex).q("user").trim();
                Store.User u = null;
                for (Store.User o : store.users) if (o.user_id.equals(who) || o.user_name.equalsIgnoreCase(who)) u = o;
                sendJson(ex, u == null ? Api.obj("code", 404, "data", null, "msg", "no such user")
                        : Api.obj("code", 0, "data", Api.obj("user_id", u.user_id, "user_name", u.user_name, "service_token", u.service_token), "msg", "success"));
            } else if ((m = FCM.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
                sendJson(ex, fcm(request(ex), URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)));
            } else {
                send(ex, 404, "application/json; charset=utf-8", Api.obj("code", 404, "data", null, "msg", "no such path")
                        .toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Api.Route route = api.routes.get(ex.getRequestMethod() + " " + path);
        if (route == null) {
            send(ex, 404, "application/json; charset=utf-8", Api.obj("code", 404, "data", null, "msg", "no such endpoint")
                    .toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out;
        try {
            Req r = request(ex);
            synchronized (store) {
                String token = r.cookies.getOrDefault("new_poco_serviceToken", "");
                r.user = token.isEmpty() ? null : store.userByToken(token);
                if ((route.flags() & Api.USER) != 0) {
                    if (r.user == null) throw new Api.Fail(token.isEmpty() ? 100002 : 100004, "please sign in");
                    if (r.user.deleting && !path.equals("user/del-state")) throw new Api.Fail(700003, "account is being deleted");
                }
                if ((route.flags() & Api.CSRF) != 0) {
                    String sent = ex.getRequestHeaders().getFirst("X-CSRF-Token");
                    if (!Store.csrf(r.user == null ? "" : r.user.service_token).equals(sent)) {
                        throw new Api.Fail(403, "bad X-CSRF-Token");
                    }
                }
                out = Api.obj("code", 0, "data", route.handler().handle(r), "msg", "success");
            }
        } catch (Api.Fail f) {
            out = Api.obj("code", f.code, "data", null, "msg", f.getMessage());
        }
        sendJson(ex, out);
    }

    private Object fcm(Req r, String region) {
        String regId = r.q("regId");
        if (regId.isEmpty()) return Api.obj("errno", 1, "errmsg", "regId missing", "security", false, "data", null);
        synchronized (store) {
            Store.User u = store.user(r.cookies.getOrDefault("userId", ""));
            JsonObject reg = Api.obj("region", region, "device_id", r.q("deviceId"), "model", r.q("model"),
                    "app_version", r.q("app_version"), "user_id", u == null ? "" : u.user_id, "time", Store.now());
            store.fcm.put(regId, reg);
            return Api.obj("errno", 0, "errmsg", "ok", "security", false, "data", reg);
        }
    }

    private byte[] file(String name) {
        synchronized (store) {
            return store.files.get(name);
        }
    }

    private byte[] placeholder(String rgb, String w, String h) {
        String key = rgb + "-" + w + "x" + h;
        return placeholders.computeIfAbsent(key, k -> {
            int width = w == null ? 96 : Math.max(1, Math.min(2000, Integer.parseInt(w)));
            int height = h == null ? 96 : Math.max(1, Math.min(2000, Integer.parseInt(h)));
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(rgb, 16)));
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static String page(Store.Page p) {
        String t = esc(p.title), img = esc(p.image);
        return "<!DOCTYPE html><html><head><title>" + t + "</title><meta property=\"og:title\" content=\"" + t
                + "\"><meta property=\"og:image\" content=\"" + img + "\"></head><body><h1>" + t + "</h1><img src=\""
                + img + "\"></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String c : header.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            r.parts = multipart(body, b.group(1));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Api.Fail(400, "bad JSON body");
                }
            } else {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                form.forEach(r.body::addProperty);
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            parts.add(new Part(name.find() ? name.group(1) : "",
                    file.find() ? URLDecoder.decode(file.group(1), StandardCharsets.UTF_8) : null,
                    type.find() ? type.group(1) : null, data));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, Object json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
