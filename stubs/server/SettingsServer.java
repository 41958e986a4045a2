// Stand-in for the ad-settings server that ActivitySplash posts to (the real one can't be had).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens on 127.0.0.1 and answers a POST to /v1/get_app.php with the settings stored for the
 * posted package in a JSON file (settings.json beside this file: one object whose keys are package
 * names), or with {"status":"error","message":...} for an unknown package or a form that lacks a
 * field. Run: java stubs/server/SettingsServer.java PORT [SETTINGS_FILE]
 */
public class SettingsServer {
    public static final String DEFAULT_SETTINGS = "stubs/server/settings.json";
    public static final String[] FIELDS = {"PHSUGSG6783019KG", "AFHJNTGDGD563200K", "DTNHGNH7843DFGHBSA", "DBMNBXRY4500991G"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DEFAULT_SETTINGS));
        System.out.println("Settings server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the port (0 takes a free one); the file is read on every request. */
    public static HttpServer start(int port, final Path settingsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/get_app.php", exchange -> answer(exchange, settingsFile));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Path settingsFile) throws IOException {
        String reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = error("POST expected");
        } else {
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            String missing = null;
            for (String field : FIELDS) {
                if (form.get(field) == null && missing == null) missing = field;
            }
            String settings = missing == null
                    ? valueOf(new String(Files.readAllBytes(settingsFile), StandardCharsets.UTF_8), form.get("PHSUGSG6783019KG")) : null;
            reply = missing != null ? error("Missing field " + missing)
                    : settings == null ? error("Unknown package " + form.get("PHSUGSG6783019KG")) : settings;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    static String error(String message) {
        return "{\"status\":\"error\",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The text of the value stored under a top-level key of a JSON object, or null. */
    static String valueOf(String json, String key) {
        int i = json.indexOf('{') + 1;
        while (i > 0 && i < json.length()) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) return null;
            int keyEnd = endOfString(json, keyStart);
            int valueStart = json.indexOf(':', keyEnd) + 1;
            while (Character.isWhitespace(json.charAt(valueStart))) valueStart++;
            int valueEnd = endOfValue(json, valueStart);
            if (json.substring(keyStart + 1, keyEnd - 1).equals(key)) return json.substring(valueStart, valueEnd);
            i = valueEnd;
            while (i < json.length() && json.charAt(i) != ',' && json.charAt(i) != '}') i++;
            if (i >= json.length() || json.charAt(i) == '}') return null;
            i++;
        }
        return null;
    }

    /** Index just past the string that opens at start (a double quote). */
    static int endOfString(String json, int start) {
        int i = start + 1;
        while (json.charAt(i) != '"') i += json.charAt(i) == '\\' ? 2 : 1;
        return i + 1;
    }

    /** Index just past the JSON value that begins at start. */
    static int endOfValue(String json, int start) {
        char c = json.charAt(start);
        if (c == '"') return endOfString(json, start);
        if (c != '{' && c != '[') {
            int i = start;
            while (i < json.length() && ",}] \t\r\n".indexOf(json.charAt(i)) < 0) i++;
            return i;
        }
        int depth = 0;
        int i = start;
        do {
            char d = json.charAt(i);
            if (d == '"') {
                i = endOfString(json, i);
                continue;
            }
            if (d == '{' || d == '[') depth++;
            if (d == '}' || d == ']') depth--;
            i++;
        } while (depth > 0);
        return i;
    }
}
