package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the backend stand-in: its parameters from the query, a JSON, form or multipart body. */
public class Req {
    public final String method;
    private final BackendServer server;
    private final JSONObject params = new JSONObject();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final String token;

    Req(BackendServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.method = ex.getRequestMethod();
        this.token = ex.getRequestHeaders().getFirst("token");
        parsePairs(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (!text.isEmpty()) {
            parsePairs(text);
        }
    }

    public boolean isPost() {
        return "POST".equals(method);
    }

    public String str(String key) {
        Object v = params.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A required parameter: its absence fails the request with the app's kind of message. */
    public String need(String key, String what) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            throw BackendServer.fail(what + "不能为空");
        }
        return v.trim();
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        try {
            return Double.parseDouble(str(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public JSONArray array(String key) {
        JSONArray a = params.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** Keeps the uploaded file under key and returns its URL, or null when none was sent. */
    public String keepFile(String key) {
        byte[] content = files.get(key);
        return content == null ? null : server.keep(content, fileNames.get(key));
    }

    /** The logged-in user; code 3 when the token is missing or unknown. */
    public JSONObject user() {
        JSONObject u = userOrNull();
        if (u == null) {
            throw new BackendServer.ApiError(3, "请先登录");
        }
        return u;
    }

    public JSONObject userOrNull() {
        return token == null || token.isEmpty() ? null : server.db.find("users", "token", token);
    }

    /** The page of rows asked for by page and num (or limit), counting pages from 1. */
    public JSONArray page(java.util.List<?> rows) {
        int size = num("num", num("limit", 10));
        int from = Math.max(0, (num("page", 1) - 1) * size);
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private void parsePairs(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = BackendServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(k, eq < 0 ? "" : BackendServer.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                fileNames.put(name, fileName);
            } else if (name != null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf(end, i + start.length()));
    }
}
