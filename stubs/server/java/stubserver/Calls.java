// Stand-in for the app server's voice and video calls: signalling and RTC licences.
// mediaLicensing opens a channel for the caller and hands each invited user a mediaApplication
// frame carrying their own licence for it (app_id, nonce, token, expiry, channel_id, user_id);
// mediaCancel (refused, withdrawn or left while others stay on, type "2" = busy) and mediaClose
// (hung up, which ends the call) are passed on to the others in the channel as frames of the
// same name. An invited user answers through RTC only, so the server counts everyone invited who
// has not refused, left or timed out as in the call. A group call also tells
// the group mediaCreated when it starts, mediaJoin when users join, and mediaEnd when the last one
// leaves (both to every member of the group). The RTC media itself is not the server's: the app's
// RTC stand-in carries it.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Calls {

    /** The RTC application the licences are for. */
    public static final String RTC_APP_ID = "stub-rtc";
    /** How long a licence token holds, in seconds. */
    private static final long TOKEN_LIFE = 24 * 3600;

    /** One call: who started it, who is invited and who is in it. */
    public static class Channel {
        public final String channelId;
        public final String scheme;
        public final String conversationType;
        public final String mediaType;
        /** The user called (C2C) or the group (GROUP). */
        public final String groupId;
        public final String caller;
        public final long startedAt = System.currentTimeMillis() / 1000;
        /** Invited users still in the call (ringing or answered: the answer goes through RTC only). */
        public final Set<String> invited = new LinkedHashSet<>();
        /** Users who came in over HTTP (the caller from the start, and those joining by mediaJoin). */
        public final Set<String> joined = new LinkedHashSet<>();
        public boolean ended;

        Channel(String channelId, String scheme, String conversationType, String mediaType, String groupId, String caller) {
            this.channelId = channelId;
            this.scheme = scheme;
            this.conversationType = conversationType;
            this.mediaType = mediaType;
            this.groupId = groupId;
            this.caller = caller;
        }
    }

    private final StubServer server;
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();

    Calls(StubServer server) {
        this.server = server;
        server.action("mediaLicensing", call -> {
            List<String> invited = ids(call.get("answer_user_ids"));
            Channel channel = open(call.user, call.get("scheme"), call.get("conversation_type"),
                    call.get("media_type"), call.get("group_id"), invited);
            return licensing(channel, call.user.user_id);
        });
        server.action("mediaCancel", call -> {
            cancel(call.user.user_id, requireChannel(call.get("channel_id")), call.get("type"));
            return "";
        });
        server.action("mediaClose", call -> {
            close(call.user.user_id, requireChannel(call.get("channel_id")), call.get("type"));
            return "";
        });
        server.action("mediaJoin", call -> {
            Channel channel = requireChannel(call.get("channel_id"));
            join(channel, call.user.user_id, ids(call.get("user_ids")));
            return licensing(channel, call.user.user_id);
        });
        server.action("mediaConnect", call -> {
            // an invited user did not answer in time: they drop out as if they had refused
            Channel channel = requireChannel(call.get("channel_id"));
            String userId = call.get("user_id");
            synchronized (this) {
                if (!channel.invited.remove(userId)) {
                    return "";
                }
            }
            cancelled(channel, userId, "1");
            return "";
        });
        server.action("mediaIsAlready", call -> {
            Channel channel = ongoing(call.get("group_id"));
            Map<String, String> reply = new LinkedHashMap<>();
            if (channel != null) {
                reply.put("channel_id", channel.channelId);
                reply.put("media_type", channel.mediaType);
                reply.put("count", String.valueOf(channel.joined.size() + channel.invited.size()));
                reply.put("application_user_id", channel.caller);
            }
            return reply;
        });
    }

    /** The call with this id, or null. */
    public Channel channel(String channelId) {
        return channelId == null ? null : channels.get(channelId);
    }

    /** The group call going on in this group, or null. */
    public synchronized Channel ongoing(String groupId) {
        for (Channel channel : channels.values()) {
            if (!channel.ended && "GROUP".equals(channel.conversationType) && channel.groupId.equals(groupId)) {
                return channel;
            }
        }
        return null;
    }

    private Channel open(Store.User caller, String scheme, String conversationType, String mediaType, String groupId,
                         List<String> invited) throws StubServer.Fail {
        if (!"1".equals(mediaType) && !"2".equals(mediaType)) {
            throw new StubServer.Fail("通话类型错误");
        }
        invited.remove(caller.user_id);
        if (invited.isEmpty()) {
            throw new StubServer.Fail("请选择通话的人");
        }
        for (String userId : invited) {
            if (server.store.user(userId) == null) {
                throw new StubServer.Fail("用户不存在");
            }
            if ("C2C".equals(conversationType) && !server.social.areFriends(caller.user_id, userId)) {
                throw new StubServer.Fail("对方不是你的好友");
            }
        }
        Channel channel;
        synchronized (this) {
            if ("GROUP".equals(conversationType) && ongoing(groupId) != null) {
                throw new StubServer.Fail("群里已有通话在进行");
            }
            String id;
            do {
                id = server.store.randomDigits(18);
            } while (channels.containsKey(id));
            channel = new Channel(id, scheme, conversationType, mediaType, groupId, caller.user_id);
            channel.joined.add(caller.user_id);
            channel.invited.addAll(invited);
            channels.put(id, channel);
        }
        StubServer.log("call " + channel.channelId + " " + conversationType + " from " + caller.user_id + " to " + invited);
        for (String userId : invited) {
            server.sockets.system(userId, "mediaApplication", licensing(channel, userId));
        }
        if ("GROUP".equals(conversationType)) {
            tellGroup(channel, "mediaCreated", created(channel, caller));
        }
        return channel;
    }

    /** The user refuses the call, withdraws it as its caller, or leaves it while others stay on. */
    private void cancel(String userId, Channel channel, String type) {
        synchronized (this) {
            if (channel.ended || !channel.invited.remove(userId) && !channel.joined.remove(userId)) {
                return;
            }
        }
        cancelled(channel, userId, type);
    }

    /** Tells the others that the user cancelled, and ends a 1:1 call or a call one user or none is left in. */
    private void cancelled(Channel channel, String userId, String type) {
        Set<String> told = new LinkedHashSet<>();
        synchronized (this) {
            told.addAll(channel.joined);
            told.addAll(channel.invited);
            if ("C2C".equals(channel.conversationType) || told.size() <= 1) {
                channel.ended = true;
            }
        }
        Map<String, Object> payload = hangUp(channel, type);
        payload.put("cancel_user_id", userId);
        for (String other : told) {
            server.sockets.system(other, "mediaCancel", payload);
        }
        ended(channel);
    }

    /**
     * The user hangs up, which ends the call for everyone in it: the app hangs up (rather than
     * cancels) only when no one else would be left talking.
     */
    private void close(String userId, Channel channel, String type) {
        Set<String> told = new LinkedHashSet<>();
        synchronized (this) {
            if (channel.ended || !channel.joined.remove(userId) && !channel.invited.remove(userId)) {
                return;
            }
            channel.ended = true;
            told.addAll(channel.joined);
            told.addAll(channel.invited);
        }
        Map<String, Object> payload = hangUp(channel, type);
        payload.put("close_user_id", userId);
        for (String other : told) {
            server.sockets.system(other, "mediaClose", payload);
        }
        ended(channel);
    }

    /** The user joins the call; users named are invited to it as well. */
    private void join(Channel channel, String userId, List<String> invite) throws StubServer.Fail {
        List<String> newly = new ArrayList<>();
        List<String> others;
        synchronized (this) {
            if (channel.ended) {
                throw new StubServer.Fail("通话已结束");
            }
            channel.invited.remove(userId);
            channel.joined.add(userId);
            for (String id : invite) {
                if (server.store.user(id) != null && !channel.joined.contains(id) && channel.invited.add(id)) {
                    newly.add(id);
                }
            }
            others = new ArrayList<>(channel.joined);
            others.remove(userId);
        }
        for (String id : newly) {
            server.sockets.system(id, "mediaApplication", licensing(channel, id));
        }
        Map<String, Object> payload = created(channel, server.store.user(userId));
        payload.put("join_user_id", userId);
        payload.put("user_ids", new ArrayList<>(channel.joined));
        for (String other : others) {
            server.sockets.system(other, "mediaJoin", payload);
        }
    }

    /** A group call that ended is announced to the group. */
    private void ended(Channel channel) {
        if (channel.ended && "GROUP".equals(channel.conversationType)) {
            tellGroup(channel, "mediaEnd", created(channel, server.store.user(channel.caller)));
        }
    }

    /** Tells the whole group (and anyone in the call) of the call's start or end. */
    private void tellGroup(Channel channel, String action, Object payload) {
        Set<String> members = new LinkedHashSet<>(server.groups.memberIds(channel.groupId));
        members.addAll(channel.joined);
        members.addAll(channel.invited);
        members.add(channel.caller);
        for (String member : members) {
            server.sockets.system(member, action, payload);
        }
    }

    private Map<String, Object> created(Channel channel, Store.User caller) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("conversation_type", channel.conversationType);
        payload.put("application_time", String.valueOf(channel.startedAt));
        payload.put("group_id", channel.groupId);
        payload.put("media_type", channel.mediaType);
        payload.put("scheme", channel.scheme);
        payload.put("channel_id", channel.channelId);
        payload.put("nickname", caller == null ? "" : caller.nickname);
        payload.put("application_user_id", channel.caller);
        payload.put("answer_user_ids", new ArrayList<>(channel.invited));
        return payload;
    }

    private Map<String, Object> hangUp(Channel channel, String type) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("channel_id", channel.channelId);
        payload.put("type", type.isEmpty() ? "1" : type);
        payload.put("group_id", channel.groupId);
        payload.put("media_type", channel.mediaType);
        payload.put("conversation_type", channel.conversationType);
        return payload;
    }

    /** The call as the app's MediaLicensing reads it, with this user's licence for its channel. */
    private Map<String, Object> licensing(Channel channel, String userId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("app_id", RTC_APP_ID);
        params.put("channel_id", channel.channelId);
        params.put("nonce", "AK-" + server.store.newToken().substring(0, 16));
        params.put("token", server.store.newToken());
        params.put("token_expiration_time", System.currentTimeMillis() / 1000 + TOKEN_LIFE);
        params.put("user_id", userId);
        Map<String, Object> licensing = new LinkedHashMap<>();
        licensing.put("scheme", channel.scheme);
        licensing.put("conversation_type", channel.conversationType);
        licensing.put("channel_id", channel.channelId);
        licensing.put("media_type", channel.mediaType);
        licensing.put("application_user_id", channel.caller);
        List<String> answer = new ArrayList<>(channel.invited);
        answer.addAll(channel.joined);
        answer.remove(channel.caller);
        licensing.put("answer_user_ids", answer);
        licensing.put("group_id", channel.groupId);
        licensing.put("licensing_params", params);
        return licensing;
    }

    private Channel requireChannel(String channelId) throws StubServer.Fail {
        Channel channel = channel(channelId);
        if (channel == null) {
            throw new StubServer.Fail("通话不存在");
        }
        return channel;
    }

    /** Ids sent as a list's text ("[1, 2]") or comma separated. */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
