// Stand-in for the hosts the app reaches over HTTP, for runs that reach no outside host: the
// app's config/CDN host (GET /api/config and the config file it names) and the time hosts (of
// which only the Date header is read). It listens on 127.0.0.1; every answer carries a Date
// header (the JDK server writes it from this machine's clock).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LocalStandInServer {
    private final HttpServer server;
    private final String updatedTime;
    private final byte[] configFile;

    /** Starts serving on 127.0.0.1 at a free port. */
    public LocalStandInServer(String updatedTime, byte[] configFile) throws IOException {
        this.updatedTime = updatedTime;
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", this::answerConfigInfo);
        server.createContext("/files/config", exchange -> answer(exchange, 200, configFile));
        server.createContext("/", exchange -> answer(exchange, 200, new byte[0]));
        server.start();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answerConfigInfo(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !query.contains("appBundleId=") || !query.contains("appVersionName=")) {
            answer(exchange, 400, new byte[0]);
            return;
        }
        String json = "{\"success\":true,\"data\":{\"updatedTime\":\"" + updatedTime
                + "\",\"fileUrl\":\"" + baseUrl() + "/files/config\"}}";
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        answer(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        if ("HEAD".equals(exchange.getRequestMethod()) || body.length == 0) {
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
