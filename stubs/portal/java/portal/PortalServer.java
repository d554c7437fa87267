// Stand-in for the app's back-end portal: HTTP server (com.sun.net.httpserver), routing and body parsing.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PortalServer {
    public static final String DEFAULT_SEED = "stubs/portal/seed.json";
    private static final String API_BASE = "/portal/yii/api/";
    private static final String[] MEDIA_PREFIXES = {"QCPortal", "SitePortal", "Portal", "ORLPortal", "portal"};

    /** A form or multipart request to the API endpoint. */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> uploads = new HashMap<>();

        String get(String key) {
            String v = fields.get(key);
            if (v == null) throw Util.bad("missing field " + key);
            return v;
        }

        String opt(String key, String fallback) {
            String v = fields.get(key);
            return v == null ? fallback : v;
        }
    }

    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Handler of one request code. */
    interface Api {
        JSONObject handle(Request request) throws Exception;
    }

    /** Handler of one request-309 command; params exclude "inet" and the command. */
    interface Command {
        JSONObject run(String[] params) throws Exception;
    }

    private final Store store;
    private final Map<Integer, Api> apis = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public PortalServer(Store store) {
        this.store = store;
        Accounts.register(store, apis);
        Mirs.register(store, apis, commands);
        Wirs.register(store, apis, commands);
        Observations.register(store, apis, commands);
        Ncrs.register(store, apis, commands);
        Snags.register(store, apis);
        Media.register(store, apis);
        apis.put(309, r -> generic(Util.decodeGeneric(r.get("sms_request"))));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        PortalServer s = start(port, seed);
        System.out.println("portal listening on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
    }

    public static PortalServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static PortalServer start(int port, String seedPath) throws IOException {
        PortalServer s = new PortalServer(Store.load(seedPath));
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Stored bytes of an uploaded file (requests 31/4501), or null. */
    public byte[] uploadedFile(String name) {
        synchronized (store) {
            return store.files.get(name);
        }
    }

    /** Runs a request-309 command directly (e.g. to prepare state in a test) and returns its reply. */
    public JSONObject command(String... cmdAndParams) throws Exception {
        synchronized (store) {
            return generic(cmdAndParams);
        }
    }

    /** Runs a request code directly with form fields given as key, value, ... */
    public JSONObject request(int code, String... keyValues) throws Exception {
        Request r = new Request();
        for (int i = 0; i + 1 < keyValues.length; i += 2) r.fields.put(keyValues[i], keyValues[i + 1]);
        r.fields.put("request", String.valueOf(code));
        synchronized (store) {
            return dispatch(r);
        }
    }

    private JSONObject generic(String[] cmd) throws Exception {
        Command c = commands.get(cmd[0]);
        if (c == null) throw Util.bad("unknown command " + cmd[0]);
        return c.run(Arrays.copyOfRange(cmd, 1, cmd.length));
    }

    private JSONObject dispatch(Request r) throws Exception {
        Api api = apis.get(Util.toInt(r.get("request"), "request"));
        if (api == null) throw Util.bad("unknown request " + r.get("request"));
        return api.handle(r);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            String method = ex.getRequestMethod();
            if (path.equals("/ping")) {
                send(ex, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(API_BASE + "index.php") && method.equals("POST")) {
                Request r = parse(ex);
                JSONObject reply;
                synchronized (store) {
                    reply = dispatch(r);
                }
                sendJson(ex, 200, reply.toString());
            } else if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path);
            } else {
                throw Util.notFound(path);
            }
        } catch (Util.PortalException e) {
            sendJson(ex, e.status, Util.obj("error", e.getMessage()).toString());
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Util.obj("error", String.valueOf(e)).toString());
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String checklists = API_BASE + "files/checklists/";
        if (path.startsWith(checklists)) {
            JSONArray list;
            synchronized (store) {
                list = store.checklists.get(path.substring(checklists.length()));
            }
            if (list == null) throw Util.notFound(path);
            sendJson(ex, 200, list.toString());
            return;
        }
        String files = API_BASE + "files/";
        if (path.startsWith(files)) {
            String name = path.substring(files.length());
            JSONObject master = null;
            synchronized (store) {
                if (name.endsWith("_mat.json") || name.endsWith("_struct.json")) {
                    String pid = name.substring(0, name.lastIndexOf('_'));
                    Store.Project p = store.projects.get(pid);
                    if (p != null) master = name.endsWith("_mat.json") ? store.materialMaster(p) : store.structMaster(p);
                }
                if (master != null) {
                    sendJson(ex, 200, master.toString());
                    return;
                }
            }
        }
        for (String prefix : MEDIA_PREFIXES) {
            String base = "/" + prefix + "/yii/api/files/";
            if (path.startsWith(base)) {
                String name = path.substring(base.length());
                byte[] bytes = uploadedFile(name);
                if (bytes == null) throw Util.notFound(path);
                send(ex, 200, contentType(name), bytes);
                return;
            }
        }
        throw Util.notFound(path);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".json")) return "application/json";
        return "image/jpeg";
    }

    // ---- request bodies ----

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Multipart.parse(body, boundary(type), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        throw Util.bad("multipart without boundary");
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
