/*
 * Serves stubs/data over loopback HTTP: start() registers three handlers that reread their file on
 * every request, so edits to the data apply without a restart, and returns the already started
 * server for the caller to stop; a missing image gets 404, and a missing data file throws
 * IOException inside its handler.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's server, on this machine (127.0.0.1). From the files in stubs/data it
 * serves the ads config (/adsconfig: adsconfig.json), the more-apps feed (/moreapps:
 * {"data":["f1**f2**f3^^f1**f2**f3"]}, one app a line of moreapps.txt) and the images both name
 * (/images/NAME). "${base}" in the data files becomes this server's address.
 * Run it with: java standin.Hayatus1StubServer [port] [data folder], or start() from a test.
 */
public class Hayatus1StubServer {

    /** The port that the app's addresses name (Hayatus1Constant and the build's more.url). */
    public static final int PORT = 8089;

    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port;
        server.createContext("/adsconfig", exchange ->
                send(exchange, "application/json", read(new File(dataDir, "adsconfig.json"), base)));
        server.createContext("/moreapps", exchange -> {
            List<String> apps = new ArrayList<>();
            for (String line : read(new File(dataDir, "moreapps.txt"), base).split("\n")) {
                if (!line.trim().isEmpty()) apps.add(line.trim());
            }
            String feed = String.join("^^", apps).replace("\\", "\\\\").replace("\"", "\\\"");
            send(exchange, "application/json", "{\"data\":[\"" + feed + "\"]}");
        });
        server.createContext("/images/", exchange -> {
            File image = new File(dataDir, "images/" + new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static String read(File file, String base) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        send(exchange, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }
}
