// Stand-in for the app server's websocket side: header on connect, bindUser, ping/pong, chat
// frames acknowledged with "answer" and relayed to their recipients (kept while they are
// offline): C2C between friends, GROUP to the other members; notFriend / onBlackList /
// notInGroupNotice otherwise. confirmMessage from the app, and SYSTEM frames for the server's own events.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class Sockets {

    private final StubServer server;
    /** Bound connections by user id. */
    private final Map<String, WebSocket> online = new ConcurrentHashMap<>();

    Sockets(StubServer server) {
        this.server = server;
    }

    MockResponse upgrade(RecordedRequest request) {
        String token = request.getHeader("Im-Token");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private String userId;

            @Override
            public void onOpen(WebSocket socket, Response response) {
                JsonObject header = new JsonObject();
                header.addProperty("type", "header");
                // In milliseconds: the app takes its clock skew as getTimeSpan(now, server_ts) and dates messages by it.
                header.addProperty("server_ts", System.currentTimeMillis());
                header.addProperty("client_id", UUID.randomUUID().toString());
                socket.send(header.toString());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                String type = string(frame, "type");
                String action = string(frame, "action");
                if ("pong".equals(type)) {
                    return;
                }
                if ("bindUser".equals(action)) {
                    userId = bind(socket, frame, token);
                } else if ("3".equals(type) && userId != null) {
                    relay(socket, userId, frame);
                } else if ("confirmMessage".equals(action)) {
                    StubServer.log("confirmed " + frame.getAsJsonObject("payload").get("request_id"));
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // The app closed: answer its close frame, as a websocket server does, and count it offline.
                if (userId != null) {
                    online.remove(userId, socket);
                }
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                if (userId != null) {
                    online.remove(userId, socket);
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (userId != null) {
                    online.remove(userId, socket);
                }
            }
        });
    }

    private String bind(WebSocket socket, JsonObject frame, String headerToken) {
        JsonObject payload = frame.getAsJsonObject("payload");
        String token = payload != null && payload.has("token") ? payload.get("token").getAsString() : headerToken;
        Store.User user = server.store.userByToken(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "response");
        reply.addProperty("action", "bindUser");
        JsonObject result = new JsonObject();
        result.addProperty("request_id", string(frame, "id"));
        result.addProperty("code", user == null ? StubServer.TOKEN_INVALID : StubServer.OK);
        reply.add("payload", result);
        socket.send(reply.toString());
        if (user == null) {
            return null;
        }
        online.put(user.user_id, socket);
        StubServer.log("bound user " + user.user_id);
        for (String kept : server.store.takePending(user.user_id)) {
            socket.send(kept);
        }
        return user.user_id;
    }

    /**
     * A chat frame from a bound user. C2C goes to the peer when the two are friends and the peer has
     * not blacklisted the sender (else notFriend / onBlackList comes back instead of answer); GROUP
     * goes to every other member of the group when the sender is one (else notInGroupNotice).
     */
    private void relay(WebSocket socket, String from, JsonObject frame) {
        String id = string(frame, "id");
        String to = string(frame, "to");
        String conversation = string(frame, "conversation_type");
        frame.addProperty("from", from);
        frame.addProperty("timestamp", System.currentTimeMillis() / 1000);
        if ("C2C".equals(conversation)) {
            if (server.social.isBlocked(to, from)) {
                refuse(socket, "onBlackList", "friend_id", to, id);
                return;
            }
            if (!server.social.areFriends(from, to)) {
                refuse(socket, "notFriend", "friend_id", to, id);
                return;
            }
            answer(socket, id);
            server.chats.sent(id, from, to, conversation);
            deliver(to, frame);
        } else if ("GROUP".equals(conversation)) {
            java.util.List<String> members = server.groups.memberIds(to);
            if (!members.contains(from)) {
                refuse(socket, "notInGroupNotice", "group_id", to, id);
                return;
            }
            answer(socket, id);
            server.chats.sent(id, from, to, conversation);
            for (String member : members) {
                if (!member.equals(from)) {
                    deliver(member, frame.deepCopy());
                }
            }
        } else {
            answer(socket, id);
        }
    }

    private void answer(WebSocket socket, String requestId) {
        JsonObject answerPayload = new JsonObject();
        answerPayload.addProperty("request_id", requestId);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "3");
        answer.addProperty("id", UUID.randomUUID().toString());
        answer.addProperty("action", "answer");
        answer.addProperty("conversation_type", "SYSTEM");
        answer.add("payload", answerPayload);
        socket.send(answer.toString());
    }

    /** Tells the sender why a chat frame was not passed on (the app marks it failed). */
    private void refuse(WebSocket socket, String action, String key, String value, String requestId) {
        JsonObject payload = new JsonObject();
        payload.addProperty(key, value);
        payload.addProperty("request_id", requestId);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "3");
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.addProperty("action", action);
        frame.addProperty("conversation_type", "SYSTEM");
        frame.add("payload", payload);
        socket.send(frame.toString());
    }

    /** Sends a frame to a user, or keeps it until the user binds. */
    public void deliver(String userId, JsonObject frame) {
        WebSocket socket = online.get(userId);
        if (socket != null) {
            frame.addProperty("is_offline", 0);
            socket.send(frame.toString());
        } else {
            frame.addProperty("is_offline", 1);
            server.store.keep(userId, frame.toString());
        }
    }

    /** Sends a SYSTEM frame for one of the server's own events. */
    public void system(String userId, String action, Object payload) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "3");
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.addProperty("action", action);
        frame.addProperty("conversation_type", "SYSTEM");
        frame.add("payload", StubServer.GSON.toJsonTree(payload));
        deliver(userId, frame);
    }

    void close(String userId) {
        WebSocket socket = online.remove(userId);
        if (socket != null) {
            socket.close(1000, "logout");
        }
    }

    public boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
