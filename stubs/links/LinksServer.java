package links;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the publisher's links server, which can't be had here. It serves POST /api/link on
 * 127.0.0.1: it reads the posted {"package": ..., "lang": ...} and answers with the title/link
 * pairs that its JSON data file lists under that package, or {} for a package the file lacks.
 * The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=its port), so the app's URL stays as written.
 */
public final class LinksServer {
    private LinksServer() {
    }

    /** Starts the server on the port; the data file, read once, maps package names to their pairs. */
    public static HttpServer start(String dataFile, int port) throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/link", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws IOException {
        int code = 200;
        String reply;
        try {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject links = data.optJSONObject(new JSONObject(request).getString("package"));
            reply = links == null ? "{}" : links.toString();
        } catch (JSONException e) {
            code = 400;
            reply = "{}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the data file and the port. */
    public static void main(String[] args) throws IOException, JSONException {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("links stand-in on 127.0.0.1:" + args[1] + ", serving " + args[0]);
    }
}
