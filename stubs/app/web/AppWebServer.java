package app.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.autojoin.AppSettings;
import app.autojoin.CryptoUtils;

/** Stand-in for the app's own web server: HTTP on 127.0.0.1 at a free port, answering the app's web calls and keeping what came. */
public class AppWebServer {

    /** The token and the decrypted JSON. */
    public record Report(String token, JSONObject data) {
    }

    public final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    /** Point AppSettings' server URL at getUrl() to use it. */
    public AppWebServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = readForm(exchange);
        int code = 200;
        String body = null;
        if (!AppSettings.getTodayDate().equals(params.get("token"))) {
            code = 403;
            body = "bad token";
        } else if (path.equals("/report/") && "POST".equals(exchange.getRequestMethod())) {
            try {
                reports.add(new Report(params.get("token"), new JSONObject(CryptoUtils.decrypt(params.get("data")))));
                body = "ok";
            } catch (Exception e) {
                code = 400;
                body = "bad data";
            }
        } else if (path.startsWith("/sticker_list/") || path.startsWith("/channel_list/")) {
            body = categoryList(path);
        }
        if (body == null) {
            code = 404;
            body = "not found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Per category: {name, url}, url the set's short name. */
    public final Map<Integer, JSONArray> stickerLists = new ConcurrentHashMap<>();
    /** TV channels per category: {name, description, img, url}. */
    public final Map<Integer, JSONArray> channelLists = new ConcurrentHashMap<>();

    /** Encrypted. */
    private String categoryList(String path) {
        int id = Integer.parseInt(path.substring(path.indexOf('/', 1) + 1));
        JSONArray list = (path.startsWith("/sticker_list/") ? stickerLists : channelLists).get(id);
        return CryptoUtils.encrypt(list != null ? list.toString() : "[]");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + (query != null ? "&" + query : "");
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
