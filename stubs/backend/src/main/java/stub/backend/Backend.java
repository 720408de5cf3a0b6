// Stand-in for the loyalty REST backend, written from the SDK's callers (its Retrofit interfaces
// and models): an HTTP server on 127.0.0.1 with in-memory data seeded from seed.json.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The server: start it in-process with {@link #start(int)} or from the command line. */
public final class Backend {
    public static final int DEFAULT_PORT = 18089;

    /** Who may call a route: anyone, a member or the app's client credentials, or a member. */
    enum Auth { PUBLIC, OPTIONAL, CLIENT, MEMBER }

    interface Handler { Object handle(Req r) throws IOException; }

    private static final class Route {
        final String method; final String[] segs; final Auth auth; final Handler handler;
        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method; this.segs = path.split("/"); this.auth = auth; this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Store store;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        Account.routes(this);
        Offers.routes(this);
        Engage.routes(this);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a backend on 127.0.0.1 at the given port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() { return server.getAddress().getPort(); }

    /** The app's client_url with the trailing slash that the SDK adds. */
    public String baseUrl() { return store.base + "/"; }

    /** Drops every change and session and reloads the seed data. */
    public void reset() { store.load(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The port setting: system property backend.port, else env BACKEND_PORT, else 18089. */
    public static int configuredPort() {
        String port = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        return port == null || port.isEmpty() ? DEFAULT_PORT : Integer.parseInt(port.trim());
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(configuredPort());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stand-in loyalty backend listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a route; paths have no leading slash, and literal routes go before {id} ones. */
    void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object out = dispatch(r);
            if (out instanceof Reply) {
                Reply reply = (Reply) out;
                status = reply.status;
                body = reply.body;
                type = reply.type;
            } else {
                body = Store.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = Store.GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            body = Store.GSON.toJson(new ApiError(500, 5000, "server_error", String.valueOf(e)).body())
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object dispatch(Req r) throws IOException {
        for (Route route : routes) {
            if (route.method.equals(r.method) && r.match(route.segs)) {
                synchronized (store) {
                    authorize(r, route.auth);
                    return route.handler.handle(r);
                }
            }
        }
        throw new ApiError(404, 4404, "not_found", "No such resource: " + r.method + " /" + r.path);
    }

    /** Sets r.member from the access token, or checks the client credentials where allowed. */
    private void authorize(Req r, Auth auth) {
        if (auth == Auth.PUBLIC) return;
        String token = r.token();
        if (token != null && !token.isEmpty()) {
            r.token = store.checkToken(token);
            r.member = store.member(r.token.memberId);
            return;
        }
        if (auth == Auth.OPTIONAL) return;
        if (auth == Auth.CLIENT && store.isClient(r.param("client_id"), r.param("client_secret"))) return;
        if (auth == Auth.CLIENT && r.param("client_id") != null) {
            throw new ApiError(401, 4401, "invalid_client", "Client authentication failed.");
        }
        throw new ApiError(401, 4000, "missing_token", "Access Token is Required");
    }

    /** A body other than JSON, or a JSON body with another status. */
    static final class Reply {
        final int status; final byte[] body; final String type;
        Reply(int status, byte[] body, String type) { this.status = status; this.body = body; this.type = type; }
    }

    /** An error answered as HTTP status with {code, name, message}. */
    static final class ApiError extends RuntimeException {
        final int status; final int code; final String name;
        ApiError(int status, int code, String name, String message) {
            super(message);
            this.status = status; this.code = code; this.name = name;
        }
        JsonObject body() { return Store.obj("code", code, "name", name, "message", getMessage()); }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 4404, "not_found", what + " not found.");
    }

    static ApiError invalid(String message) {
        return new ApiError(422, 4422, "unprocessable_entity", message);
    }
}
