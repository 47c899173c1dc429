package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school server that the app talks to (the real one can't be had). It listens on
 * 127.0.0.1 and serves POST /<method> for each ApiService method, JSON in and out with the keys of
 * the beans' annotations, on in-memory state seeded from school-data.json (SchoolData).
 *
 * GET forms/<application number>.pdf answers the application's form as a PDF (ApplicationEndpoints).
 *
 * Rules every POST path follows: a request whose VERSION is older than the data's VERSION answers "202";
 * on paths that need a session, a request whose session id (SESSIONID, SESSION_ID or SessionId) is
 * not open answers "205". The areas' endpoints are Endpoints classes listed in
 * META-INF/services/schoolserver.Endpoints.
 *
 * Alone: java -cp <test class path> schoolserver.SchoolServer [port]  (default 8080).
 * From a test: int port = SchoolServer.start(); then System.setProperty("sims.baseUrl", SchoolServer.baseUrl()).
 */
public class SchoolServer {
    public static HttpServer server;
    public static SchoolData data;
    public static final Registry registry = new Registry();
    private static final Gson gson = new Gson();

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts on a free port unless already running; returns the port. */
    public static int start() throws Exception {
        return start(0);
    }

    public static synchronized int start(int port) throws Exception {
        if (server == null) {
            data = SchoolData.load();
            for (Endpoints endpoints : ServiceLoader.load(Endpoints.class, SchoolServer.class.getClassLoader())) {
                endpoints.register(registry);
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", SchoolServer::exchange);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "school-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the data file's state: stored records and sessions are dropped. */
    public static synchronized void reset() throws Exception {
        data = SchoolData.load();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject response;
        String path = exchange.getRequestURI().getPath().substring(1);
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("forms/")) {
            byte[] pdf;
            synchronized (SchoolServer.class) {
                pdf = ApplicationEndpoints.formPdf(data, path);
            }
            send(exchange, pdf == null ? 404 : 200, pdf == null ? "text/plain" : "application/pdf",
                    pdf == null ? "No such form".getBytes(StandardCharsets.UTF_8) : pdf);
            return;
        }
        Registry.Route route = registry.get(path);
        if (route == null || !exchange.getRequestMethod().equals("POST")) {
            status = 404;
            response = Call.reply("404", "No such service");
        } else {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                response = serve(route, JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception e) {
                status = 500;
                response = Call.reply("500", String.valueOf(e));
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject serve(Registry.Route route, JsonObject request) throws Exception {
        synchronized (SchoolServer.class) {
            Call call = new Call(request, null, data);
            String version = call.text("VERSION", "Version");
            if (!version.isEmpty() && SchoolData.isOlder(version, data.version())) {
                return Call.reply("202", "A new version of the app is available. Please update to continue.");
            }
            Session session = data.session(call.text("SESSIONID", "SESSION_ID", "SessionId"));
            if (route.needsSession && session == null) {
                return Call.reply("205", "Your session has expired. Please login again.");
            }
            return route.handler.handle(new Call(request, session, data));
        }
    }
}
