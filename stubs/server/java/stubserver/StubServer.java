// Stand-in for the app's own server, which can't be had here: a small working replacement on
// loopback. HTTP: every call is POST <address>/im/v1/<action> with form fields, answered with the
// BaseData envelope {action, code, message, payload}. Websocket on the same port (path /).
// Files uploaded by the OSS replacement are stored under /oss/ and served back with GET; the web
// pages the config names are served under /pages/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {

    /** Codes the app's callbacks read. */
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int TOKEN_INVALID = 1001;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    public final Store store = new Store();
    /**
     * The feature flags that config reports (1 hides a feature). Ads and the third-party sign-in
     * stand in only, so they start hidden; a test may show them.
     */
    public final Map<String, Object> flags = new LinkedHashMap<>(Map.ofEntries(
            Map.entry("hidden_advertisement", 1), Map.entry("hidden_ad", 1), Map.entry("hidden_taimugu", 1),
            Map.entry("hidden_knight_errant", 1), Map.entry("hidden_integral", 1), Map.entry("hidden_taskbar", 1),
            Map.entry("hidden_game_center", 1), Map.entry("hiddenTaskCenter", 0), Map.entry("hidden_chat_multimedia", 0),
            Map.entry("hidden_id_attestation", 0), Map.entry("jackpot", 60000)));
    /**
     * Settings the app fetches with a plain GET outside the API (OkHttpManager: the ad config, the
     * task applets), by the last part of their path; the reply is the setting itself, and a
     * setting that is null is not found (404).
     */
    public final Map<String, Object> settings = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** The newest app release that checkVersion reports. */
    public final Map<String, Object> release = new LinkedHashMap<>(Map.of(
            "version_code", 53, "version", "3.0.0", "enforce", 0, "description", "", "download_url", ""));
    public final Sockets sockets = new Sockets(this);
    private final Map<String, Action> actions = new HashMap<>();
    public final Shell shell;
    public final Social social;
    public final Groups groups;
    public final Chats chats;
    public final Find find;
    public final Mine mine;
    public final Calls calls;
    private final MockWebServer web = new MockWebServer();

    /** One action of the HTTP API: returns the reply for a call, or throws Fail. */
    public interface Action {
        Object handle(Call call) throws Fail;
    }

    /** A refused call: the app shows the message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(String message) {
            this(FAIL, message);
        }

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One HTTP call: its form fields and the signed-in user (null for open actions). */
    public static class Call {
        public final Map<String, String> fields;
        public final Store.User user;

        Call(Map<String, String> fields, Store.User user) {
            this.fields = fields;
            this.user = user;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Starts the server once for this process and points the app at it (system property app.server). */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer();
            shared.start(0);
            System.setProperty("app.server", shared.address());
        }
        return shared;
    }

    public StubServer() {
        Accounts.register(this);
        shell = new Shell(this);
        social = new Social(this);
        groups = new Groups(this);
        chats = new Chats(this);
        find = new Find(this);
        mine = new Mine(this);
        calls = new Calls(this);
    }

    /** Actions that work without a token. */
    private final java.util.Set<String> open = new java.util.HashSet<>();

    public void action(String name, Action action) {
        actions.put(name, action);
    }

    public void openAction(String name, Action action) {
        actions.put(name, action);
        open.add(name);
    }

    public void start(int port) {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        try {
            web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        log("listening on " + address());
    }

    public String address() {
        return "http://127.0.0.1:" + web.getPort();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private MockResponse serve(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return sockets.upgrade(request);
        }
        if (path.startsWith("/oss/")) {
            return files(request, path);
        }
        if (path.startsWith("/pages/")) {
            return Accounts.page(this, path.substring("/pages/".length()));
        }
        if (path.startsWith("/apps/")) {
            return shell.appPage(path);
        }
        String action = path.substring(path.lastIndexOf('/') + 1);
        if ("GET".equals(request.getMethod()) && settings.containsKey(action)) {
            Object setting = settings.get(action);
            return setting == null ? new MockResponse().setResponseCode(404) : json(setting);
        }
        return json(reply(action, request));
    }

    private Map<String, Object> reply(String name, RecordedRequest request) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("action", name);
        Action action = actions.get(name);
        try {
            if (action == null) {
                throw new Fail("未知的请求: " + name);
            }
            Store.User user = store.userByToken(token(request));
            if (user == null && !open.contains(name)) {
                throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            String body = request.getBody().readUtf8();
            Object payload = action.handle(new Call(form(body), user));
            envelope.put("code", OK);
            envelope.put("message", "成功");
            envelope.put("payload", payload);
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("message", fail.getMessage());
            envelope.put("payload", null);
        }
        log(request.getMethod() + " " + name + " -> " + envelope.get("code") + ("0".equals(String.valueOf(envelope.get("code"))) ? "" : " " + envelope.get("message")));
        return envelope;
    }

    private String token(RecordedRequest request) {
        String token = request.getHeader("Im-Token");
        return token == null ? "" : token;
    }

    private MockResponse files(RecordedRequest request, String path) {
        if ("PUT".equals(request.getMethod()) || "POST".equals(request.getMethod())) {
            store.files.put(path, request.getBody().readByteArray());
            log("stored " + path);
            return new MockResponse().setResponseCode(200);
        }
        byte[] data = store.files.get(path);
        if (data == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200).setBody(new Buffer().write(data));
    }

    static MockResponse json(Object body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Runs an action for a user as an HTTP call would (the other users of a test act through this). */
    public Object call(Store.User user, String name, Map<String, String> fields) throws Fail {
        Action action = actions.get(name);
        if (action == null) {
            throw new Fail("未知的请求: " + name);
        }
        return action.handle(new Call(new LinkedHashMap<>(fields), user));
    }

    /**
     * For tests that need a slow or broken network: the hook sees each request first, and a
     * response it returns is sent instead of the server's own (it may also wait, then return null).
     */
    public void intercept(java.util.function.Function<RecordedRequest, MockResponse> hook) {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = hook == null ? null : hook.apply(request);
                return response != null ? response : serve(request);
            }
        });
    }
}
