// Stand-in for the app's price server, which can't be had here: answers
// authandroid/getounce.php from a prices file of "name previous current" lines.
// Run: java priceserver.PriceServer [port, default 8080] [prices file, default stubs/prices.txt]
package priceserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PriceServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path prices = Paths.get(args.length > 1 ? args[1] : "stubs/prices.txt");
        start(port, prices);
        System.out.println("price server on http://127.0.0.1:" + port + "/ serving " + prices);
    }

    public static HttpServer start(int port, Path pricesFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/authandroid/getounce.php", exchange -> answer(exchange, pricesFile));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Path pricesFile) throws IOException {
        int status = 200;
        String body;
        if (queryParameter(exchange.getRequestURI().getRawQuery(), "token").isEmpty()) {
            status = 403;
            body = "{\"error\":\"token required\"}";
        } else {
            try {
                body = prices(pricesFile).toString();
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = "{\"error\":\"prices unavailable\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One entry a line, in file order: value = current, diff = |current - previous|. */
    static JsonObject prices(Path pricesFile) throws IOException {
        JsonObject all = new JsonObject();
        for (String line : Files.readAllLines(pricesFile, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 3) {
                continue;
            }
            BigDecimal previous = new BigDecimal(parts[1]);
            BigDecimal current = new BigDecimal(parts[2]);
            int change = current.compareTo(previous);
            JsonObject entry = new JsonObject();
            entry.addProperty("value", parts[2]);
            entry.addProperty("sign", change > 0 ? "+" : change < 0 ? "-" : "");
            entry.addProperty("diff", current.subtract(previous).abs().toPlainString());
            all.add(parts[0], entry);
        }
        return all;
    }

    static String queryParameter(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
