/*
 * Stand-in for the beats server that Utils/GetCategory reads (the real one can't be had). Serves,
 * on this machine only, the wav files of one folder:
 *   GET /list?token=T     -> JSON array of the file names, sorted
 *   GET /files/NAME       -> the file's bytes
 * Its address is the app's string resource beats_server_url.
 */
package beatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class BeatsServer {
    private final HttpServer server;

    public BeatsServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/list", exchange -> {
            String[] names = folder.list((dir, name) -> name.toLowerCase().endsWith(".wav"));
            names = names == null ? new String[0] : names;
            Arrays.sort(names);
            StringBuilder json = new StringBuilder("[");
            for (String name : names) {
                json.append(json.length() > 1 ? "," : "").append('"').append(name.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            send(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
            if (!file.isFile() || !file.getParentFile().equals(folder)) {
                send(exchange, 404, new byte[0]);
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
