package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server on this machine that
 * answers the app's envelope {"code","msg","data"} from the state it keeps in memory, starting from
 * the catalogue in the JSON files beside it (catalogue.json and one per area; its pictures and pages in
 * uploads/). Requests are matched by path, whatever host the app wrote. /qr/usid/{id} is the PNG of a
 * user's invite QR code.
 * Code 3 means "not logged in" (token header missing or unknown).
 */
public class BackendServer {

    /** One endpoint: returns the reply's data, or throws ApiError for a non-200 code. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A non-200 reply. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Fails the request with code 0 and the message the app toasts. */
    public static ApiError fail(String msg) {
        return new ApiError(0, msg);
    }

    public final Db db;
    /** Last SMS code sent to each phone: what the phone would receive. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final File uploadDir;
    private HttpServer http;

    public BackendServer() {
        JSONObject catalogue = new JSONObject();
        for (String file : new String[]{"catalogue.json", "shop.json", "community.json", "bank.json"}) {
            catalogue.putAll(JSON.parseObject(readResource(file)));
        }
        db = new Db(catalogue);
        try {
            uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AccountApi.register(this);
        ShopApi.register(this);
        CommunityApi.register(this);
        PersonalApi.register(this);
        BankApi.register(this);
    }

    /** Starts a server on a free port of this machine. */
    public static BackendServer start() {
        BackendServer server = new BackendServer();
        server.listen(0);
        return server;
    }

    public void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /** The base address the app is pointed at through the system property api.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Keeps an uploaded file and returns the URL it is served back under. */
    String keep(byte[] content, String fileName) {
        String name = UUID.randomUUID() + (fileName != null && fileName.contains(".")
                ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
        try {
            Files.write(new File(uploadDir, name).toPath(), content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return url() + "/uploads/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/uploads/")) {
            String name = path.substring(9);
            File f = new File(uploadDir, name);
            byte[] file = f.isFile() ? Files.readAllBytes(f.toPath()) : resource("uploads/" + name);
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, type == null ? "image/jpeg" : type);
            return;
        }
        if (path.startsWith("/qr/usid/")) {
            send(ex, 200, qrCode(url() + "/index/usid/" + path.substring(9)), "image/png");
            return;
        }
        JSONObject reply = new JSONObject(true);
        Handler handler = routes.get(path);
        if (handler == null) {
            send(ex, 404, ("{\"code\":404,\"msg\":\"no such endpoint " + path + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        try {
            Object data;
            synchronized (this) {
                data = handler.handle(new Req(this, ex, body));
            }
            reply.put("code", 200);
            reply.put("msg", "操作成功");
            reply.put("data", data == null ? new JSONObject() : data);
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        // The catalogue names its pictures under /uploads/; the app is handed their full addresses.
        String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).replace("\"/uploads/", "\"" + url() + "/uploads/");
        send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String readResource(String name) {
        return new String(resource(name), StandardCharsets.UTF_8);
    }

    /** A file beside the catalogue, or null. */
    static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of the QR code of the text. */
    static byte[] qrCode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "PNG", out);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
