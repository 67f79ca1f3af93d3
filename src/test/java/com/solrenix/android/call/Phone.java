package com.solrenix.android.call;

import com.alivc.rtc.AliRtcEngine;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The other party's phone: signed in on the server's websocket (collecting the frames it gets),
 * calling the server's actions as that user, and joining or leaving the call's RTC channel.
 */
class Phone extends WebSocketListener {

    final Store.User user;
    final List<JsonObject> frames = new CopyOnWriteArrayList<>();
    private final StubServer server;
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private final WebSocket socket;

    Phone(StubServer server, Store.User user) {
        this.server = server;
        this.user = user;
        if (user.token == null) {
            user.token = server.store.newToken();
        }
        socket = client.newWebSocket(new Request.Builder().url(server.address().replace("http", "ws") + "/")
                .header("Im-Token", user.token).build(), this);
        JsonObject payload = new JsonObject();
        payload.addProperty("token", user.token);
        JsonObject bind = new JsonObject();
        bind.addProperty("id", UUID.randomUUID().toString());
        bind.addProperty("type", "2");
        bind.addProperty("action", "bindUser");
        bind.add("payload", payload);
        socket.send(bind.toString());
        if (await("bindUser", 5000) == null) {
            throw new AssertionError("the phone could not bind");
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        frames.add(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The first frame with this action, waiting up to the time given; null if none came. */
    JsonObject await(String action, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            for (JsonObject frame : frames) {
                if (frame.has("action") && action.equals(frame.get("action").getAsString())) {
                    return frame;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Calls a server action as this user; returns the reply envelope. */
    JsonObject post(String action, Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach(form::add);
        Request request = new Request.Builder().url(server.address() + "/im/v1/" + action)
                .header("Im-Token", user.token).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** This phone's RTC client joins the channel (as it does when the call is answered). */
    void joinChannel(String channelId) {
        AliRtcEngine.remoteUserJoined(channelId, user.user_id);
    }

    /** This phone's RTC client leaves the channel (as it does when the call ends for it). */
    void leaveChannel(String channelId) {
        AliRtcEngine.remoteUserLeft(channelId, user.user_id);
    }

    /** Hangs up in a call as the app does, with mediaClose (its RTC client leaves with leaveChannel). */
    void hangUp(String channelId) {
        JsonObject reply = post("mediaClose", Map.of("close_user_id", user.user_id, "channel_id", channelId, "type", "1"));
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(reply.toString());
        }
    }

    void close() {
        socket.close(1000, "done");
    }
}
