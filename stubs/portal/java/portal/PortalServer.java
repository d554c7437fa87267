// Stand-in for the app's back-end portal: HTTP server (com.sun.net.httpserver), routing and body parsing.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalServer {
    public static final String DEFAULT_SEED = "stubs/portal/seed.json";
    private static final String FILES = "/portal/yii/api/files/";
    /** Media files, served alike under every prefix the app's screens use. */
    private static final Pattern MEDIA = Pattern.compile("/(QCPortal|SitePortal|Portal|ORLPortal)/yii/api/files/([^/]+)");

    /** A form or multipart request to the API endpoint. */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();

        String get(String key) {
            return fields.get(key);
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

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        PortalServer s = start(port, seed);
        System.out.println("portal listening on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
    }

    public static PortalServer start(int port) throws Exception {
        return start(port, DEFAULT_SEED);
    }

    public static PortalServer start(int port, String seedPath) throws Exception {
        PortalServer s = new PortalServer(Store.load(seedPath));
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::exchange);
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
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
        return commands.get(cmd[0]).run(Arrays.copyOfRange(cmd, 1, cmd.length));
    }

    private JSONObject dispatch(Request r) throws Exception {
        return apis.get(Integer.valueOf(r.get("request"))).handle(r);
    }

    /** GET /ping, GET of master/checklist/media files, POST of a request to the API endpoint. */
    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.equals("/ping")) {
                send(ex, 200, "OK".getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("POST")) {
                Request r = parse(ex);
                JSONObject reply;
                synchronized (store) {
                    reply = dispatch(r);
                }
                send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] body;
                synchronized (store) {
                    body = file(path);
                }
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** files/<pid>_mat.json, files/<pid>_struct.json, files/checklists/<name>, media; null if there is none. */
    private byte[] file(String path) {
        Object content = null;
        Matcher media = MEDIA.matcher(path);
        if (media.matches()) {
            return store.files.get(media.group(2));
        } else if (path.startsWith(FILES + "checklists/")) {
            content = store.checklists.get(path.substring(FILES.length() + "checklists/".length()));
        } else if (path.startsWith(FILES)) {
            String name = path.substring(FILES.length());
            Store.Project p = store.projects.get(name.split("_")[0]);
            if (p != null && name.endsWith("_mat.json")) content = p.materials;
            if (p != null && name.endsWith("_struct.json")) {
                content = Util.obj("array", p.structure, "activities", p.activities, "checkLists", p.checkLists);
            }
        }
        return content == null ? null : content.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- request bodies ----

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), r);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                r.fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
