// Stand-in for the shop's backend (stubs/server): an in-memory HTTP server for the app's calls,
// written from the app's own requests and reply reads. Loopback only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Serves the shop's API under /index.php/ (and /Api/Member/set_info at the root) from the state
 * in {@link Shop}, plus uploaded images, notice pages and the update package.
 * Start in-process with {@code StubServer.start(0)}, or from a shell with
 * {@code java -cp target/test-classes:<gson jar> stubserver.StubServer 8080}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Shop shop;

    private StubServer(HttpServer http) {
        this.http = http;
        this.shop = new Shop("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    private static StubServer shared;

    /** One server for a whole test run on a free port, started on first use. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        return shared;
    }

    /** The base URL the app's Retrofit client takes, ending in "index.php/". */
    public String baseUrl() {
        return shop.root + "index.php/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's state, for assertions and for setting up a case. */
    public Shop state() {
        return shop;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase(Locale.ROOT);
            if (path.startsWith("/index.php/")) path = path.substring(10);
            path = path.substring(1);
            byte[] body = readAll(ex.getRequestBody());
            synchronized (shop) {
                if (path.startsWith("api/")) {
                    api(ex, path, body);
                } else {
                    Object[] file = shop.file(path);
                    if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, (String) file[0], (byte[]) file[1]);
                }
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Shop.Route route = shop.routes.get(path);
        JsonObject env = new JsonObject();
        int http = 200;
        if (route == null) {
            http = 404;
            env.addProperty("status", 0);
            env.addProperty("message", "接口不存在: " + path);
            env.add("data", null);
        } else {
            Req r = new Req(parse(body), shop);
            try {
                Object data = route.call(r);
                env.addProperty("status", r.status);
                env.addProperty("message", r.msg == null ? "成功" : r.msg);
                env.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("status", f.status);
                env.addProperty("message", f.getMessage());
                env.add("data", GSON.toJsonTree(f.data));
            } catch (RuntimeException e) {
                env.addProperty("status", 0);
                env.addProperty("message", "服务器错误: " + e);
                env.add("data", null);
            }
        }
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // a body that is not JSON counts as empty
        }
        return new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** java stubserver.StubServer [port] — runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
    }

    /** A business failure: HTTP 200 with status != 1 and a readable message. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object data;

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }

        Fail(String msg) {
            this(0, msg, null);
        }
    }
}
