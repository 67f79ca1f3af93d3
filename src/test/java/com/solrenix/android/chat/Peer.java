/*
 * Acts as a second client of the stub server. The constructor opens a websocket with the user's
 * token and sends a bind frame. It then blocks until a frame with the bindUser action comes back.
 * After that, send and sendText push chat frames, and post calls the HTTP API with the same token.
 * Incoming text frames are parsed and appended to frames on OkHttp's socket thread, while tests
 * read them from their own thread through await, which polls every 50 ms. close ends the socket
 * with code 1000.
 */
package com.solrenix.android.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.Store;
import stubserver.StubServer;

/** A second user on the server's websocket, as another phone would be: binds, sends and collects frames. */
public class Peer extends WebSocketListener {

    final Store.User user;
    /**
     * Written by the socket thread and read by tests. The copy-on-write list lets await iterate
     * while frames arrive, without a ConcurrentModificationException.
     */
    final List<JsonObject> frames = new CopyOnWriteArrayList<>();
    private final WebSocket socket;
    private final String address;
    private final OkHttpClient http = new OkHttpClient();

    public Peer(StubServer server, Store.User user) {
        this.user = user;
        // Keeps a token already set; otherwise it asks the store for one and stores it on the
        // user, so the socket and later post calls share it.
        if (user.token == null) {
            user.token = server.store.newToken();
        }
        address = server.address();
        String url = server.address().replace("http", "ws") + "/";
        // A read timeout of 0 disables it, so an idle socket stays open for the whole test.
        socket = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
                .newWebSocket(new Request.Builder().url(url).header("Im-Token", user.token).build(), this);
        JsonObject payload = new JsonObject();
        payload.addProperty("token", user.token);
        JsonObject bind = new JsonObject();
        bind.addProperty("id", UUID.randomUUID().toString());
        bind.addProperty("type", "2");
        bind.addProperty("action", "bindUser");
        bind.add("payload", payload);
        socket.send(bind.toString());
        // Blocks up to 5 s for the bindUser reply, so frames sent afterwards go over a bound
        // connection. The result is ignored, so a missing reply only costs the wait.
        await(f -> "bindUser".equals(str(f, "action")), 5000);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Each text frame must parse as a JSON object to be stored.
        frames.add(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Sends a text chat frame (C2C or GROUP) and returns its id. */
    public String sendText(String conversationType, String to, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        // Text messages put their words under "text" and use message type 10, through the general
        // send below.
        return send(conversationType, to, 10, content);
    }

    /** Sends a chat frame of any message type with the given content and returns its id. */
    public String send(String conversationType, String to, int messageType, JsonObject content) {
        JsonObject payload = new JsonObject();
        payload.addProperty("message_type", messageType);
        payload.add("content", content);
        payload.addProperty("send_time", System.currentTimeMillis());
        JsonObject frame = new JsonObject();
        // A fresh UUID per frame, returned so callers can match it against frames the server sends
        // back.
        String id = UUID.randomUUID().toString();
        frame.addProperty("type", "3");
        frame.addProperty("id", id);
        frame.addProperty("conversation_type", conversationType);
        frame.addProperty("from", user.user_id);
        frame.addProperty("to", to);
        frame.addProperty("from_name", user.nickname);
        frame.addProperty("from_avatar", user.avatar);
        frame.add("payload", payload);
        socket.send(frame.toString());
        return id;
    }

    /** Calls an action of the server's HTTP API as this user; returns the reply envelope. */
    JsonObject post(String action, String... fields) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // Takes fields as name/value pairs. The i + 1 bound drops a trailing unpaired name, e.g.
        // three fields add one pair.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(address + "/im/v1/" + action).header("Im-Token", user.token).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so the test fails without callers handling
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * A predicate over received frames, written as a lambda at each await call.
     */
    interface Match {
        boolean test(JsonObject frame);
    }

    /** The first frame received that matches, waiting up to the time given; null if none came. */
    JsonObject await(Match match, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while checks the frames at least once, so a wait of 0 ms still sees frames that
        // have already arrived.
        do {
            for (JsonObject frame : frames) {
                if (match.test(frame)) {
                    return frame;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and gives the same null as a timeout.
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void close() {
        socket.close(1000, "done");
    }

    static String str(JsonObject frame, String name) {
        // A missing or JSON-null field gives "", so callers can compare with equals without null
        // checks.
        return frame.has(name) && !frame.get(name).isJsonNull() ? frame.get(name).getAsString() : "";
    }
}
