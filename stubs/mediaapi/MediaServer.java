package mediaapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the media API server, which can't be had here. On this machine only, it answers
 * GET Media?Page=&Size=&DeviceId=&categoryId= with {"result", "message", "extra"}: the videos of
 * media.json beside it in that category, cut to the page. Their urlPic and url name files under
 * /files/, which it serves from files/ beside it.
 */
public class MediaServer {

    public static HttpServer start(int port) throws IOException {
        final JsonArray videos = new JsonParser().parse(new InputStreamReader(
                MediaServer.class.getResourceAsStream("media.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Media", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, Integer> query = new HashMap<>();
                for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    if (!nameValue[0].equals("DeviceId")) {
                        query.put(nameValue[0], Integer.parseInt(nameValue[1]));
                    }
                }
                String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
                JsonArray category = new JsonArray();
                for (JsonElement element : videos) {
                    JsonObject video = element.getAsJsonObject().deepCopy();
                    if (video.get("categoryId").getAsInt() == query.get("categoryId")) {
                        video.addProperty("url", files + video.get("url").getAsString());
                        video.addProperty("urlPic", files + video.get("urlPic").getAsString());
                        category.add(video);
                    }
                }
                JsonArray page = new JsonArray();
                int from = query.get("Page") * query.get("Size");
                for (int i = from; i < category.size() && i < from + query.get("Size"); i++) {
                    page.add(category.get(i));
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", true);
                answer.addProperty("message", "");
                answer.add("extra", page);
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/files/".length());
                InputStream file = name.contains("/") ? null : MediaServer.class.getResourceAsStream("files/" + name);
                if (file == null) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = file.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                file.close();
                send(exchange, 200, bytes.toByteArray());
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
