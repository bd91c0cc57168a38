// Backend replacement (stubs/backend): the app's server, on JDK's built-in HTTP server at 127.0.0.1 on a
// free port, started in-process by tests and by the start command (BackendServer.start()). Each area
// adds its paths in its own <Area>Routes.java, listed once in AREAS. Answers are computed from the
// request and the state kept here: the shared accounts, and one state object per area (state()).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class BackendServer {
    /** The areas served; one line each. */
    private static final Routes[] AREAS = {
            new ConfigRoutes(),
            new AccountRoutes(),
            new LoginRoutes(),
            new HomeRoutes(),
            new WalletRoutes(),
            new MineRoutes(),
            new RoomRoutes(),
            new LotteryRoutes(),
            new GameRoutes(),
            new NobleRoutes(),
    };

    public interface Handler {
        /** A Reply, or any other value to answer it as the data of a success envelope. */
        Object handle(Call call) throws Exception;
    }

    private static BackendServer running;

    public final Accounts accounts = new Accounts();
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    private final Map<Class<?>, Object> areaState = new ConcurrentHashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        for (Routes area : AREAS) area.register(this);
        http.start();
    }

    /** Starts the server once per JVM (class loader) and returns it. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend replacement did not start", e);
            }
        }
        return running;
    }

    /** Scheme, host and port, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void get(String path, Handler handler) {
        exact.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        exact.put("POST " + path, handler);
    }

    /** The handler of the exact method and path so far, or null; a later area may wrap it. */
    public Handler handler(String method, String path) {
        return exact.get(method + " " + path);
    }

    /** Answers every path that starts with the prefix, for the method. */
    public void prefix(String method, String prefix, Handler handler) {
        prefixes.put(method + " " + prefix, handler);
    }

    /** An area's own state: one instance per type, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T state(Class<T> type, Supplier<T> create) {
        return (T) areaState.computeIfAbsent(type, t -> create.get());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String method = exchange.getRequestMethod();
        Reply reply;
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Handler handler = find(method, path);
            if (handler == null) {
                reply = Reply.notFound("no route for " + method + " " + path);
            } else {
                Object result = handler.handle(new Call(method, path, exchange.getRequestURI().getRawQuery(), headers, body, accounts));
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private synchronized Handler find(String method, String path) {
        Handler handler = exact.get(method + " " + path);
        if (handler != null) return handler;
        String best = null;
        for (String key : prefixes.keySet()) {
            if ((method + " " + path).startsWith(key) && (best == null || key.length() > best.length())) best = key;
        }
        return best == null ? null : prefixes.get(best);
    }
}
