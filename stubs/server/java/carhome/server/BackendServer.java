package carhome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The app's backend stand-in: an HTTP server on 127.0.0.1 that speaks HttpTool's wire format
 * (Base64 of DES of gzip of JSON), keeps its data in a {@link Store}, and serves S3-style objects under /s3/.
 */
public class BackendServer {

    /** One call: the decoded request and the caller's session (null on an open call without a valid token). */
    public interface Handler {
        JSONObject handle(JSONObject req, Session s) throws Exception;
    }

    private static final String[] KEYS = {"YOUR_KEY", "YOUR_DES_KEY"};

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Set<String> openRoutes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Login state kept by AccountApi: captcha code and failed attempts per user name. */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Map<String, Integer> failures = new ConcurrentHashMap<>();
    final Random random = new Random();

    private final Path dataDir;
    private volatile Store store;
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer(Path dataDir) {
        this.dataDir = dataDir;
        this.store = new Store(dataDir);
        seedObjects();
        AccountApi.register(this);
        StorageApi.register(this);
        DictApi.register(this);
        RegisterApi.register(this);
        OrderApi.register(this);
        PosApi.register(this);
        ProductApi.register(this);
        AccountInfoApi.register(this);
        ProjectApi.register(this);
        CustomerApi.register(this);
        LoanApi.register(this);
        CreditApi.register(this);
        GpsApi.register(this);
        ContractApi.register(this);
        EstimateApi.register(this);
        VisitApi.register(this);
        CloudApi.register(this);
        MediaApi.register(this);
        TodoApi.register(this);
        SaleApi.register(this);
        HomeApi.register(this);
        MortgageApi.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed data of {@link #dataDir()}. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(dataDir());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    private static BackendServer shared;

    /**
     * The one server of this JVM for in-process tests, started on a free port on first use; the
     * app is pointed at it through the settings carhome.baseUrl and carhome.s3Endpoint.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("carhome.baseUrl", shared.baseUrl());
            System.setProperty("carhome.s3Endpoint", shared.baseUrl() + "s3");
        }
        return shared;
    }

    /** Args: [port] (default 8090). System properties: carhome.server.data, carhome.sms.outbox. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in at " + s.baseUrl() + " (data " + s.dataDir + ", SMS outbox " + outbox() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's carhome.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed data: drops everything stored, sessions, objects (but the seed ones), SMS codes and login state. */
    public void reset() {
        store = new Store(dataDir);
        sessions.clear();
        objects.clear();
        seedObjects();
        smsCodes.clear();
        captchas.clear();
        failures.clear();
    }

    public Store store() {
        return store;
    }

    // ---- routes -------------------------------------------------------------------------

    /** Registers a call that needs a logged-in token (else statusCode 410). */
    public void on(String path, Handler h) {
        routes.put(path.replaceAll("/+", "/"), h);
    }

    /** Registers a call that anyone may make. */
    public void open(String path, Handler h) {
        on(path, h);
        openRoutes.add(path.replaceAll("/+", "/"));
    }

    /** Runs one call as the HTTP front would (path without leading slash, e.g. "login/login"). */
    public JSONObject call(String path, JSONObject req, String token) {
        path = path.replaceAll("/+", "/");
        Handler h = routes.get(path);
        if (h == null) {
            return Api.fail(404, "接口不存在：" + path);
        }
        Session s = session(token);
        if (s == null && !openRoutes.contains(path)) {
            return Api.fail(410, "登录已失效，请重新登录");
        }
        try {
            return h.handle(req, s);
        } catch (Exception e) {
            e.printStackTrace();
            return Api.fail(500, "服务器内部错误：" + e);
        }
    }

    // ---- sessions -----------------------------------------------------------------------

    /** A new token for this user (what login hands out); tests may use it to skip the login screen. */
    public String newSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    public Session session(String token) {
        String userId = token == null ? null : sessions.get(token);
        JSONObject user = userId == null ? null : store.find("users", "userId", userId);
        return user == null ? null : new Session(token, user);
    }

    /** Makes every token unknown, so the next call that needs login answers 410. */
    public void expireSessions() {
        sessions.clear();
    }

    // ---- SMS outbox ---------------------------------------------------------------------

    /** Sends a new 6-digit code to phone: kept for checkSms and appended to the outbox file. */
    public String sendSms(String phone) throws IOException {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        Files.write(outbox(), (Store.now() + " " + phone + " " + code + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return code;
    }

    public boolean checkSms(String phone, String code) {
        return code != null && phone != null && code.equals(smsCodes.get(phone));
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The SMS outbox file: system property carhome.sms.outbox, else carhome-sms-outbox.txt in java.io.tmpdir. */
    public static Path outbox() {
        return Paths.get(System.getProperty("carhome.sms.outbox",
                Paths.get(System.getProperty("java.io.tmpdir"), "carhome-sms-outbox.txt").toString()));
    }

    // ---- S3 stand-in --------------------------------------------------------------------

    /** The bytes stored under /s3/bucket/key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void putObject(String bucket, String key, byte[] bytes) {
        objects.put(bucket + "/" + key, bytes);
    }

    /** The files the seed records name, kept in the data directory as s3/bucket/key. */
    private void seedObjects() {
        Path root = dataDir.resolve("s3");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                objects.put(root.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed objects in " + root, e);
        }
    }

    /** Captcha code last issued to this user name (URL_1016), or null. */
    public String captcha(String userName) {
        return captchas.get(userName);
    }

    /** Failed log-in attempts of this user name since its last successful log in. */
    public int loginFailures(String userName) {
        Integer n = failures.get(userName);
        return n == null ? 0 : n;
    }

    /** The seed data directory: system property carhome.server.data, else server/ on the class path, else stubs/server/data. */
    public static Path dataDir() {
        String dir = System.getProperty("carhome.server.data");
        if (dir != null) {
            return Paths.get(dir);
        }
        URL u = BackendServer.class.getClassLoader().getResource("server/users.json");
        try {
            if (u != null && "file".equals(u.getProtocol())) {
                return Paths.get(u.toURI()).getParent();
            }
        } catch (Exception ignored) {
        }
        return Paths.get("stubs", "server", "data");
    }

    // ---- HTTP ---------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/s3/")) {
                s3(ex, path.substring(4), body);
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JSONObject req = null;
            String key = null;
            if (text.startsWith("{")) {
                req = JSON.parseObject(text);
            } else {
                for (String k : KEYS) {
                    try {
                        byte[] json = gunzip(des(Cipher.DECRYPT_MODE, k, Base64.getMimeDecoder().decode(text)));
                        req = JSON.parseObject(new String(json, StandardCharsets.UTF_8));
                        key = k;
                        break;
                    } catch (Exception ignored) {
                        // not this key
                    }
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (Api.empty(token) && req != null) {
                token = req.getString("token");
            }
            JSONObject reply = req == null ? Api.fail("请求无法解析") : call(path.substring(1), req, token);
            String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            byte[] out = key == null ? json.getBytes(StandardCharsets.UTF_8)
                    : Base64.getEncoder().encode(des(Cipher.ENCRYPT_MODE, key, gzip(json.getBytes(StandardCharsets.UTF_8))));
            ex.getResponseHeaders().add("Content-Type", key == null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            send(ex, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void s3(HttpExchange ex, String bucketKey, byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method)) {
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
            if ((sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.contains("aws-chunked"))) {
                body = awsUnchunk(body);
            }
            objects.put(bucketKey, body);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                md5.append(String.format("%02x", b));
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            send(ex, 200, new byte[0]);
        } else if ("DELETE".equals(method)) {
            objects.remove(bucketKey);
            send(ex, 204, new byte[0]);
        } else {
            byte[] b = objects.get(bucketKey);
            if (b == null) {
                send(ex, 404, new byte[0]);
            } else if ("HEAD".equals(method)) {
                ex.getResponseHeaders().add("Content-Length", String.valueOf(b.length));
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else {
                send(ex, 200, b);
            }
        }
    }

    /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n data \r\n" ... up to a size-0 chunk. */
    private static byte[] awsUnchunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) {
                eol++;
            }
            int n = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (n == 0) {
                break;
            }
            out.write(b, eol + 2, n);
            i = eol + 2 + n + 2;
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] des(int mode, String key, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return c.doFinal(in);
    }

    private static byte[] gzip(byte[] in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(b)) {
            z.write(in);
        }
        return b.toByteArray();
    }

    private static byte[] gunzip(byte[] in) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(in)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
