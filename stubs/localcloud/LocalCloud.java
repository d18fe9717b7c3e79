// Local stand-in for the vendor's cloud: an HTTPS server on 127.0.0.1 that keeps what the app writes in memory.
package localcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Dispatches each request by its path to one handler: a JSON body in, a JSON result out, with
 * {@code status} 0 for success, or a file's bytes ({@link #file}; a handler that finds no file throws
 * {@link FileNotFoundException}: 404). Routes marked signed-in are refused with {@link #SESSION_INVALID}
 * unless the {@code userid} and {@code loginsession} headers name a live session of {@link Accounts}.
 */
public final class LocalCloud {

    public static final int DEFAULT_PORT = 18443;
    public static final String PORT_PROPERTY = "localcloud.port";

    public static final int OK = 0;
    /** A missing or unknown input: the request is refused and nothing changes. */
    public static final int FAILED = -1;
    /** One of the statuses on which the app's HTTP client drops the sign-in (HttpErrorHandlerInterceptor). */
    public static final int SESSION_INVALID = -1009;

    public interface Handler {
        JSONObject handle(Request request) throws Exception;
    }

    private static final class Route {
        final boolean signedIn;
        final Handler handler;

        Route(boolean signedIn, Handler handler) {
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static HttpsServer sServer;

    static {
        // Each area adds its endpoints here, one register() each.
        AccountApi.register();
        FamilyApi.register();
        EndpointApi.register();
        IrApi.register();
        ProductApi.register();
        WeatherApi.register();
        Relay.register();
        PushApi.register();
        SceneApi.register();
        TimerApi.register();
        ActivateApi.register();
    }

    private LocalCloud() {
    }

    public static void route(String path, boolean signedIn, Handler handler) {
        ROUTES.put(path, new Route(signedIn, handler));
    }

    /** Starts the HTTPS server and the relay (once; a second call keeps the running one). Port 0 picks a free port. */
    public static synchronized int start(int port) throws Exception {
        if (sServer == null) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(SelfSignedTls.context()));
            server.createContext("/", LocalCloud::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localcloud-http");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            sServer = server;
            Relay.startRelay();
        }
        return port();
    }

    /** Starts on the port of the system property {@value #PORT_PROPERTY}, else {@link #DEFAULT_PORT}. */
    public static int start() throws Exception {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
            Relay.stopRelay();
        }
    }

    public static synchronized int port() {
        return sServer == null ? -1 : sServer.getAddress().getPort();
    }

    /** The host value the app's server setting must carry: "127.0.0.1:port". */
    public static String host() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("localcloud listening on " + host() + " port " + port);
        new CountDownLatch(1).await();
    }

    public static JSONObject result(int status, String msg) {
        JSONObject result = new JSONObject();
        result.put("status", status);
        result.put("msg", msg);
        return result;
    }

    public static JSONObject ok(Object data) {
        JSONObject result = result(OK, "ok");
        result.put("data", data);
        return result;
    }

    /** A reply of these bytes in place of JSON. */
    public static JSONObject file(byte[] bytes) {
        return new JSONObject().fluentPut("file", bytes);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject out;
        try {
            Request request = new Request(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            Route route = ROUTES.get(request.path);
            if (route == null) {
                code = 404;
                out = result(FAILED, "no endpoint " + request.path);
            } else if (route.signedIn && (request.userId = Accounts.userOfSession(request.header("userid"), request.header("loginsession"))) == null) {
                out = result(SESSION_INVALID, "login session invalid");
            } else {
                out = route.handler.handle(request);
            }
        } catch (FileNotFoundException e) {
            code = 404;
            out = result(FAILED, e.getMessage());
        } catch (Exception e) {
            code = 500;
            out = result(FAILED, String.valueOf(e));
        }
        byte[] file = out.get("file") instanceof byte[] ? (byte[]) out.get("file") : null;
        byte[] bytes = file != null ? file : out.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its path, query, headers (names in any case), raw body and, on signed-in routes, the caller's user id. */
    public static final class Request {
        public final String path;
        public final byte[] body;
        public String userId;
        private final String query;
        private final Headers headers;

        Request(String path, String query, Headers headers, byte[] body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The value of the query's first "name=value"; null when the query has none. */
        public String query(String name) {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
            return null;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        public JSONObject json() {
            JSONObject json = body.length == 0 ? null : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            return json == null ? new JSONObject() : json;
        }
    }
}
