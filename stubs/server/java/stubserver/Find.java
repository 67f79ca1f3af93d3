// Stand-in for the app server's discover: the discover menu, nearby people (each user's last
// reported position, real distances), say-hello messages (relayed as peopleNearby / shake frames),
// shake (two users shaking within a short time of each other are matched), circles (feeds) and
// the square, feed notices, festival red packets and the super-shake jackpot.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Find {

    /** How far nearby people are looked for, in metres. */
    public static final double NEARBY_RADIUS = 5000;
    /** Two shakes this close in time (ms) match. */
    public static final long SHAKE_WINDOW = 30000;
    /** Say-hello channels (message_type). */
    public static final int HELLO_SHAKE = 90;
    public static final int HELLO_NEARBY = 100;

    /** A reported position. */
    public static class Place {
        public final double latitude;
        public final double longitude;
        public final long time;

        Place(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = System.currentTimeMillis();
        }
    }

    /** One say-hello message. */
    public static class Hello {
        public final String from;
        public final String to;
        public final String content;
        public final int type;
        public final long time = System.currentTimeMillis();

        Hello(String from, String to, String content, int type) {
            this.from = from;
            this.to = to;
            this.content = content;
            this.type = type;
        }
    }

    /** A post in the circles (friends' feeds); every post also shows in the square. */
    public static class Feed {
        public final int id;
        public final String userId;
        public final int type;
        public final String content;
        public final List<String> extend;
        public final double longitude;
        public final double latitude;
        public final String position;
        public final String city;
        public final String address;
        public final long time = System.currentTimeMillis();
        /** Users who liked it, in order. */
        public final List<String> favours = new CopyOnWriteArrayList<>();
        public final List<Reply> replies = new CopyOnWriteArrayList<>();

        Feed(int id, String userId, StubServer.Call call, List<String> extend) {
            this.id = id;
            this.userId = userId;
            this.type = call.getInt("type", 1);
            this.content = call.get("content");
            this.extend = extend;
            this.longitude = parse(call.get("longitude"));
            this.latitude = parse(call.get("latitude"));
            this.position = call.get("position");
            this.city = call.get("city");
            this.address = call.get("address");
        }
    }

    /** A like (type 3), comment (1) or reply (2) told to the user to. */
    public static class Notice {
        public final int id;
        public final String to;
        public final String from;
        public final int type;
        public final int feedId;
        public final int replyId;
        public boolean read;
        public final long time = System.currentTimeMillis();

        Notice(int id, String to, String from, int type, int feedId, int replyId) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.type = type;
            this.feedId = feedId;
            this.replyId = replyId;
        }
    }

    /** A comment on a feed (parent 0) or a reply to a comment. */
    public static class Reply {
        public final int id;
        public final int feedId;
        public final String userId;
        public final String content;
        public final String replyTo;
        public final long time = System.currentTimeMillis();

        Reply(int id, int feedId, String userId, String content, String replyTo) {
            this.id = id;
            this.feedId = feedId;
            this.userId = userId;
            this.content = content;
            this.replyTo = replyTo;
        }
    }

    private final StubServer server;
    /**
     * The discover grid's entries, in order, as the operator set them up: native screens, a web
     * page, a WeChat mini program and an app account. A url starting with / is on this server.
     */
    public final List<Map<String, Object>> discovery = new CopyOnWriteArrayList<>();
    public final List<Feed> feeds = new CopyOnWriteArrayList<>();
    private int nextFeedId = 1;
    private int nextReplyId = 1;
    private int nextNoticeId = 1;
    /** Likes, comments and replies told to users (systemMessage), oldest first. */
    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** Each user's circle cover picture (setFeedCover). */
    public final Map<String, String> covers = new ConcurrentHashMap<>();
    /** What a super shake costs, paid from the contribution-value wallet into the jackpot. */
    public static final int SUPER_SHAKE_COST = 50;
    /** The super-shake prize pool: super shakes fill it and each one's reward is drawn from it. */
    public int jackpot;
    /** Super-shake rewards not yet opened: code -> "user_id value". */
    private final Map<String, String> rewards = new ConcurrentHashMap<>();
    /** Users shown in nearby people, by user id (nearList puts, nearClean removes). */
    public final Map<String, Place> places = new ConcurrentHashMap<>();
    /** Each user's last shake, by user id. */
    public final Map<String, Place> shakes = new ConcurrentHashMap<>();
    public final List<Hello> hellos = new CopyOnWriteArrayList<>();
    /** Say-hello lists emptied by their owner: the time of the last emptying. */
    private final Map<String, Long> helloCleared = new ConcurrentHashMap<>();
    /** The group type of neighbourhood (nearby) groups. */
    public static final String NEIGHBOUR = "GRP_NEIGHBOUR";
    /** Festival red packets: each user's quota, the values a packet may have, friends per send. */
    public static final int FESTIVAL_QUOTA = 10000;
    public static final List<Integer> FESTIVAL_VALUES = List.of(68, 88, 188, 288, 488);
    public static final int FESTIVAL_MAX_FRIENDS = 8;
    public final List<Packet> packets = new CopyOnWriteArrayList<>();
    private int nextPacketId = 1;

    /** A festival red packet sent to one friend. */
    public static class Packet {
        public final int id;
        public final String from;
        public final String to;
        public final int value;
        public final String greeting;
        public boolean opened;
        public long openedAt;
        public final long time = System.currentTimeMillis();

        Packet(int id, String from, String to, int value, String greeting) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.value = value;
            this.greeting = greeting;
        }
    }

    private boolean sentPacket(String from, String to) {
        for (Packet packet : packets) {
            if (packet.from.equals(from) && packet.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    Find(StubServer server) {
        this.server = server;
        discovery.add(entry(1, "扫一扫", "actionNative", "scan", ""));
        discovery.add(entry(2, "摇一摇", "actionNative", "shake", ""));
        discovery.add(entry(3, "附近的人", "actionNative", "near_user", ""));
        discovery.add(entry(4, "附近的群", "actionNative", "near_group", ""));
        discovery.add(entry(5, "节日活动", "actionNative", "festival_activity", ""));
        discovery.add(entry(6, "活动中心", "actionWebView", "", "/pages/activity?token="));
        discovery.add(entry(7, "小程序", "actionWxProgram", "gh_mini", "pages/index/index"));
        server.shell.addApp("sub_helper", "官方助手", "/apps/helper", "官方应用号");
        discovery.add(entry(8, "官方助手", "actionSub", "sub_helper", ""));
        server.action("discoveryConfig", call -> discoveryConfig());

        server.action("nearList", call -> {
            Place here = place(call);
            places.put(call.user.user_id, here);
            int sex = call.getInt("sex", 2);
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map.Entry<String, Place> entry : places.entrySet()) {
                Store.User other = server.store.user(entry.getKey());
                if (other == null || other == call.user) {
                    continue;
                }
                double distance = distance(here, entry.getValue());
                boolean male = "MALE".equals(other.gender);
                if (distance > NEARBY_RADIUS || (sex == 1 && !male) || (sex == 0 && male)) {
                    continue;
                }
                Map<String, Object> row = profile(other);
                row.put("distance", distance);
                row.put("is_dream_guard", 0);
                near.add(row);
            }
            near.sort(Comparator.comparingDouble(row -> (double) row.get("distance")));
            return near;
        });

        server.action("nearClean", call -> {
            places.remove(call.user.user_id);
            return null;
        });

        server.action("nearUserInfo", call -> {
            Store.User other = server.store.user(call.get("friend_user_id"));
            if (other == null) {
                throw new StubServer.Fail("用户不存在");
            }
            Map<String, Object> info = profile(other);
            info.put("distance", distance(call.user, other));
            info.put("area", other.show_area);
            info.put("is_friend", isFriend(call.user, other));
            return info;
        });

        server.action("sayHello", call -> {
            Store.User to = server.store.user(call.get("to"));
            String content = call.get("content").trim();
            int type = call.getInt("message_type", HELLO_NEARBY);
            if (to == null || to == call.user) {
                throw new StubServer.Fail("用户不存在");
            }
            if (content.isEmpty()) {
                throw new StubServer.Fail("消息不能为空");
            }
            if (!isFriend(call.user, to)) {
                // A greeting is also a friend request, which the one greeted may pass.
                server.social.apply(call.user.user_id, to.user_id, "", content, type == HELLO_SHAKE ? 8 : 7);
            }
            hellos.add(new Hello(call.user.user_id, to.user_id, content, type));
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("user_id", call.user.user_id);
            payload.put("avatar", call.user.avatar);
            payload.put("nickname", call.user.nickname);
            payload.put("content", content);
            server.sockets.system(to.user_id, type == HELLO_SHAKE ? "shake" : "peopleNearby", payload);
            Map<String, String> sent = new LinkedHashMap<>();
            sent.put("to", to.user_id);
            sent.put("content", content);
            return sent;
        });

        server.action("getAllNearByPeopleSayHelloList", call -> helloList(call.user, HELLO_NEARBY));
        server.action("getAllShakeSayHelloList", call -> helloList(call.user, HELLO_SHAKE));
        server.action("emptySayHelloList", call -> {
            helloCleared.put(call.user.user_id, System.currentTimeMillis());
            return "";
        });

        server.action("getAllTalkContentList", call -> {
            String other = call.get("user_id");
            List<Map<String, Object>> talk = new ArrayList<>();
            for (Hello hello : hellos) {
                boolean between = (hello.from.equals(other) && hello.to.equals(call.user.user_id))
                        || (hello.to.equals(other) && hello.from.equals(call.user.user_id));
                if (between) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("nickname", server.store.user(hello.from).nickname);
                    row.put("content", hello.content);
                    talk.add(row);
                }
            }
            return talk;
        });

        server.action("shake", call -> {
            if ("vip".equals(call.get("status"))) {
                return superShake(call.user);
            }
            Place here = place(call);
            shakes.put(call.user.user_id, here);
            Store.User match = null;
            long best = 0;
            for (Map.Entry<String, Place> entry : shakes.entrySet()) {
                Store.User other = server.store.user(entry.getKey());
                long time = entry.getValue().time;
                if (other != null && other != call.user && here.time - time <= SHAKE_WINDOW && time > best) {
                    match = other;
                    best = time;
                }
            }
            if (match == null) {
                throw new StubServer.Fail("暂无数据");
            }
            Map<String, Object> found = profile(match);
            found.put("distance", distance(here, shakes.get(match.user_id)));
            found.put("show_area", match.show_area);
            found.put("isFriend", isFriend(call.user, match) ? 1 : 0);
            found.put("code", "");
            found.put("reward", 0);
            found.put("reward_count", 0);
            return found;
        });

        server.action("addFeed", call -> {
            List<String> extend = list(call.get("extend"));
            int type = call.getInt("type", 0);
            if (type < 1 || type > 5 || ((type == 1 || type == 2 || type == 5) && call.get("content").trim().isEmpty())
                    || (type > 1 && extend.isEmpty())) {
                throw new StubServer.Fail("发布内容不能为空");
            }
            Feed feed;
            synchronized (this) {
                feed = new Feed(nextFeedId++, call.user.user_id, call, extend);
                feeds.add(feed);
            }
            Map<String, Object> added = new LinkedHashMap<>();
            added.put("feed_id", feed.id);
            return added;
        });

        server.action("feedTimelineSlip", call -> slip(call, call.user, feed -> feed.userId.equals(call.user.user_id)
                || isFriend(call.user, server.store.user(feed.userId))));
        server.action("feedSquareSlip", call -> slip(call, call.user, feed -> true));
        server.action("userHomepageSlip", call -> {
            Store.User owner = server.store.user(call.get("user_id"));
            if (owner == null) {
                throw new StubServer.Fail("用户不存在");
            }
            return slip(call, owner, feed -> feed.userId.equals(owner.user_id));
        });
        server.action("setFeedCover", call -> {
            String cover = call.get("cover").trim();
            if (cover.isEmpty()) {
                throw new StubServer.Fail("封面不能为空");
            }
            covers.put(call.user.user_id, cover);
            return new LinkedHashMap<>();
        });

        server.action("detailFeed", call -> {
            Feed feed = feed(call.getInt("feed_id", 0));
            int limit = Math.max(1, call.getInt("limit", 10));
            int skip = (Math.max(1, call.getInt("current_page", 1)) - 1) * limit;
            List<Map<String, Object>> comments = comments(feed, feed.replies.size());
            Map<String, Object> detail = feedRow(feed, call.user, 0, call.getInt("favour_limit", 1000));
            detail.put("comments", new ArrayList<>(comments.subList(Math.min(skip, comments.size()),
                    Math.min(skip + limit, comments.size()))));
            return detail;
        });

        server.action("systemMessage", call -> {
            int size = Math.max(1, call.getInt("per_page", 20));
            int page = Math.max(1, call.getInt("current_page", 1));
            List<Map<String, Object>> data = new ArrayList<>();
            int total = 0;
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice notice = notices.get(i);
                if (notice.to.equals(call.user.user_id) && total++ >= (page - 1) * size && data.size() < size) {
                    data.add(noticeRow(notice));
                }
            }
            Map<String, Object> messages = new LinkedHashMap<>();
            messages.put("current_page", page);
            messages.put("has_next_page", total > page * size ? 1 : 0);
            messages.put("per_page", size);
            messages.put("total", total);
            messages.put("data", data);
            return messages;
        });
        server.action("readSystemMessage", call -> {
            int id = call.getInt("system_message_id", 0);
            for (Notice notice : notices) {
                if (notice.id == id && notice.to.equals(call.user.user_id)) {
                    notice.read = true;
                    return new LinkedHashMap<>();
                }
            }
            throw new StubServer.Fail("消息不存在");
        });
        server.action("clearSystemMessage", call -> {
            notices.removeIf(notice -> notice.to.equals(call.user.user_id));
            return new LinkedHashMap<>();
        });

        server.action("favourFeed", call -> {
            Feed feed = feed(call.getInt("feed_id", 0));
            if (!feed.favours.contains(call.user.user_id)) {
                feed.favours.add(call.user.user_id);
                notice(feed.userId, call.user, "sysMsgFavourFeed", feed.id, 0, call.get("place"));
            }
            return new LinkedHashMap<>();
        });

        server.action("disfavourFeed", call -> {
            feed(call.getInt("feed_id", 0)).favours.remove(call.user.user_id);
            return new LinkedHashMap<>();
        });

        server.action("feedReply", call -> {
            Feed feed = feed(call.getInt("feed_id", 0));
            String content = call.get("content").trim();
            if (content.isEmpty()) {
                throw new StubServer.Fail("评论内容不能为空");
            }
            int parentId = call.getInt("parent_id", 0);
            String replyTo = null;
            if (parentId != 0) {
                for (Reply parent : feed.replies) {
                    if (parent.id == parentId) {
                        replyTo = parent.userId;
                    }
                }
                if (replyTo == null) {
                    throw new StubServer.Fail("评论已删除");
                }
            }
            Reply reply;
            synchronized (this) {
                reply = new Reply(nextReplyId++, feed.id, call.user.user_id, content, replyTo);
                feed.replies.add(reply);
            }
            if (replyTo != null) {
                notice(replyTo, call.user, "sysMsgReplyFeed", feed.id, reply.id, call.get("place"));
            } else {
                notice(feed.userId, call.user, "sysMsgCommentFeed", feed.id, reply.id, call.get("place"));
            }
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("reply_id", reply.id);
            return sent;
        });

        server.action("deleteFeed", call -> {
            Feed feed = feed(call.getInt("feed_id", 0));
            if (!feed.userId.equals(call.user.user_id)) {
                throw new StubServer.Fail("只能删除自己的动态");
            }
            feeds.remove(feed);
            return new LinkedHashMap<>();
        });

        server.action("deleteFeedReply", call -> {
            int replyId = call.getInt("reply_id", 0);
            for (Feed feed : feeds) {
                for (Reply reply : feed.replies) {
                    if (reply.id == replyId) {
                        if (!reply.userId.equals(call.user.user_id) && !feed.userId.equals(call.user.user_id)) {
                            throw new StubServer.Fail("无权删除该评论");
                        }
                        feed.replies.remove(reply);
                        Map<String, Object> left = new LinkedHashMap<>();
                        left.put("comment_count", feed.replies.size());
                        left.put("comments", comments(feed, call.getInt("comment_limit", 3)));
                        return left;
                    }
                }
            }
            throw new StubServer.Fail("评论已删除");
        });

        server.action("neighbourCheck", call -> new LinkedHashMap<>());

        server.action("neighbourCreate", call -> {
            Groups.Group group = server.groups.create(call.user.user_id, call.get("name").trim(), call.get("avatar_url"),
                    NEIGHBOUR, call.get("introduction"), list(call.get("group_list")));
            group.latitude = parse(call.get("latitude"));
            group.longitude = parse(call.get("longitude"));
            group.address = call.get("address");
            List<String> near = list(call.get("near_list"));
            near.removeAll(group.members.keySet());
            if (!near.isEmpty()) {
                server.groups.add(call.user.user_id, group.group_id, near, 3);
            }
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("group_id", group.group_id);
            return created;
        });

        server.action("nearbyGroup", call -> {
            Place here = place(call);
            List<Map<String, Object>> near = new ArrayList<>();
            for (Groups.Group group : server.groups.all()) {
                if (!NEIGHBOUR.equals(group.type)) {
                    continue;
                }
                double distance = distance(here, new Place(group.latitude, group.longitude));
                if (distance > NEARBY_RADIUS) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("group_id", group.group_id);
                row.put("distance", distance);
                row.put("avatar", group.avatar);
                row.put("name", group.name);
                row.put("type", group.type);
                Store.User owner = server.store.user(group.ownerId());
                row.put("source", owner == null ? "" : owner.nickname + "创建");
                // 2 joined, 0 applied, 1 may apply.
                row.put("status", group.members.containsKey(call.user.user_id) ? 2
                        : server.groups.open(group.group_id, call.user.user_id) != null ? 0 : 1);
                row.put("member_num", group.members.size());
                row.put("stick_warn", "");
                row.put("address", group.address);
                row.put("introduction", group.introduction);
                near.add(row);
            }
            near.sort(Comparator.comparingDouble(row -> (double) row.get("distance")));
            return near;
        });

        server.action("applyJoinGroup", call -> {
            Groups.Group group = server.groups.group(call.get("group_id"));
            if (group == null) {
                throw new StubServer.Fail("群聊不存在");
            }
            if (group.members.containsKey(call.user.user_id)) {
                throw new StubServer.Fail("已在群聊中");
            }
            server.groups.ask("", group, List.of(call.user.user_id), 3);
            return new LinkedHashMap<>();
        });

        // The owner of a neighbourhood group invites people near the group's place (status 2
        // joined, 0 invited or applied, 1 may be invited).
        server.action("groupNearbyUser", call -> {
            Groups.Group group = server.groups.group(call.get("group_id"));
            if (group == null || !group.ownerId().equals(call.user.user_id)) {
                throw new StubServer.Fail("只有群主才能邀请附近的人");
            }
            Place here = new Place(group.latitude, group.longitude);
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map.Entry<String, Place> entry : places.entrySet()) {
                Store.User other = server.store.user(entry.getKey());
                double distance = distance(here, entry.getValue());
                if (other == null || other == call.user || distance > NEARBY_RADIUS) {
                    continue;
                }
                Map<String, Object> row = profile(other);
                row.put("distance", distance);
                row.put("status", group.members.containsKey(other.user_id) ? 2
                        : server.groups.open(group.group_id, other.user_id) != null ? 0 : 1);
                near.add(row);
            }
            near.sort(Comparator.comparingDouble(row -> (double) row.get("distance")));
            return near;
        });

        server.action("inviteNearbyJoinGroup", call -> {
            Groups.Group group = server.groups.group(call.get("group_id"));
            if (group == null || !group.ownerId().equals(call.user.user_id)) {
                throw new StubServer.Fail("只有群主才能邀请附近的人");
            }
            server.groups.inviteToAnswer(call.user.user_id, group, call.get("be_invite_user_id"), 3);
            return new LinkedHashMap<>();
        });

        server.action("festivalRule", call -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("text", "1. 每位用户有" + FESTIVAL_QUOTA + "贡献值的红包额度；\n2. 每个红包的价值随机，一次最多发给"
                    + FESTIVAL_MAX_FRIENDS + "位好友；\n3. 每位好友只能收到你的一个节日红包。");
            return rule;
        });

        server.action("festivalPackQuota", call -> {
            int spent = 0;
            boolean sent = false;
            for (Packet packet : packets) {
                if (packet.from.equals(call.user.user_id)) {
                    spent += packet.value;
                    sent = true;
                }
            }
            Map<String, Object> quota = new LinkedHashMap<>();
            quota.put("id", call.user.user_id);
            quota.put("userId", call.user.user_id);
            quota.put("username", call.user.nickname);
            quota.put("available_quota", FESTIVAL_QUOTA - spent);
            quota.put("replenishment_times", 0);
            quota.put("is_new", sent ? 0 : 1);
            quota.put("created_at", time(System.currentTimeMillis()));
            quota.put("updated_at", time(System.currentTimeMillis()));
            return quota;
        });

        server.action("festivalPackSendCheck", call -> {
            List<Map<String, Object>> repeated = new ArrayList<>();
            for (String id : list(call.get("friend_user_ids"))) {
                if (sentPacket(call.user.user_id, id)) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("user_id", id);
                    user.put("nickname", server.store.user(id).nickname);
                    repeated.add(user);
                }
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("is_repetition", repeated.isEmpty() ? 0 : 1);
            check.put("repetition_user_info", repeated);
            return check;
        });

        server.action("festivalPackSend", call -> {
            int value = call.getInt("pack_value", 0);
            List<String> to = list(call.get("friend_user_id"));
            if (!FESTIVAL_VALUES.contains(value)) {
                throw new StubServer.Fail("红包价值无效");
            }
            if (to.isEmpty() || to.size() > FESTIVAL_MAX_FRIENDS) {
                throw new StubServer.Fail("请选择1到" + FESTIVAL_MAX_FRIENDS + "位好友");
            }
            synchronized (this) {
                int spent = 0;
                for (Packet packet : packets) {
                    if (packet.from.equals(call.user.user_id)) {
                        spent += packet.value;
                    }
                }
                if (spent + value * to.size() > FESTIVAL_QUOTA) {
                    throw new StubServer.Fail("红包额度不足");
                }
                for (String id : to) {
                    Store.User friend = server.store.user(id);
                    if (friend == null || !isFriend(call.user, friend)) {
                        throw new StubServer.Fail("只能发给好友");
                    }
                    if (sentPacket(call.user.user_id, id)) {
                        throw new StubServer.Fail("每位好友只能收到一个节日红包");
                    }
                }
                for (String id : to) {
                    packets.add(new Packet(nextPacketId++, call.user.user_id, id, value, call.get("greeting")));
                }
            }
            for (String id : to) {
                Map<String, Object> frame = new LinkedHashMap<>();
                frame.put("source_user_id", call.user.user_id);
                frame.put("greeting", call.get("greeting"));
                frame.put("value", String.valueOf(value));
                server.sockets.system(id, "festivalPack", frame);
            }
            return new LinkedHashMap<>();
        });

        server.action("festivalPackSendLog", call -> {
            int size = Math.max(1, call.getInt("page_size", 20));
            int skip = (Math.max(1, call.getInt("page", 1)) - 1) * size;
            List<Map<String, Object>> log = new ArrayList<>();
            for (int i = packets.size() - 1; i >= 0 && log.size() < size; i--) {
                Packet packet = packets.get(i);
                if (!packet.from.equals(call.user.user_id) || skip-- > 0) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(packet.id));
                row.put("assets", packet.value);
                row.put("is_open", packet.opened ? 1 : 0);
                row.put("received_user_id", packet.to);
                row.put("nickname", server.store.user(packet.to).nickname);
                row.put("is_new", 0);
                row.put("created_at", time(packet.time));
                log.add(row);
            }
            return log;
        });

        // The receiver opens the festival packet the sender sent them: its value goes to their wallet.
        server.action("FestivalPackGet", call -> {
            Packet packet = packet(call.get("sendUserId"), call.user.user_id);
            synchronized (this) {
                if (!packet.opened) {
                    packet.opened = true;
                    packet.openedAt = System.currentTimeMillis();
                    server.mine.move(call.user.user_id, packet.value, "节日红包");
                }
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("code", 3);
            return state;
        });

        server.action("festivalPackDetail", call -> {
            Packet packet = packet(call.get("send_user_id"), call.get("receive_user_id"));
            if (!call.user.user_id.equals(packet.from) && !call.user.user_id.equals(packet.to)) {
                throw new StubServer.Fail("红包不存在");
            }
            Store.User from = server.store.user(packet.from);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("get_time", packet.opened ? time(packet.openedAt) : "");
            detail.put("greeting", packet.greeting);
            detail.put("red_pack_log", new ArrayList<>());
            detail.put("red_pack_from_avatar", from.avatar);
            detail.put("red_pack_from_nickname", server.social.shownName(call.user.user_id, packet.from));
            detail.put("is_timeout", 0);
            detail.put("number", 1);
            detail.put("total_money", packet.value);
            detail.put("receive_number", packet.opened ? 1 : 0);
            detail.put("receive_money", packet.opened ? packet.value : 0);
            detail.put("self_get", packet.opened && call.user.user_id.equals(packet.to) ? packet.value : 0);
            detail.put("self_send", call.user.user_id.equals(packet.from) ? 1 : 0);
            // Seconds from sending to opening (at least 1 once opened; 0 while unopened).
            detail.put("loot_time", packet.opened ? Math.max(1, (packet.openedAt - packet.time) / 1000) : 0);
            return detail;
        });

        server.action("shakeGetJackpot", call -> {
            Map<String, Object> pool = new LinkedHashMap<>();
            pool.put("jackpot", String.valueOf(jackpot));
            return pool;
        });

        server.action("shakeGetReward", call -> {
            String code = call.get("code");
            String reward = rewards.get(code);
            if (reward == null || !reward.startsWith(call.user.user_id + " ") || !rewards.remove(code, reward)) {
                throw new StubServer.Fail("红包已领取");
            }
            int value = Integer.parseInt(reward.substring(reward.indexOf(' ') + 1));
            server.mine.move(call.user.user_id, value, "超级摇一摇奖励");
            Map<String, Object> got = new LinkedHashMap<>();
            got.put("reward", value);
            return got;
        });
    }

    /** A page of feeds the caller may see, newest first; "up" pages on below min_id (a feed id). */
    private Map<String, Object> slip(StubServer.Call call, Store.User owner, java.util.function.Predicate<Feed> visible) {
        int limit = Math.max(1, call.getInt("limit", 20));
        int below = "up".equals(call.get("direction")) ? call.getInt("min_id", 0) : 0;
        List<Map<String, Object>> page = new ArrayList<>();
        boolean more = false;
        for (int i = feeds.size() - 1; i >= 0; i--) {
            Feed feed = feeds.get(i);
            if (server.store.user(feed.userId) == null || (below > 0 && feed.id >= below) || !visible.test(feed)) {
                continue;
            }
            if (page.size() == limit) {
                more = true;
                break;
            }
            page.add(feedRow(feed, call.user, call.getInt("comment_limit", 3), call.getInt("favour_limit", 1000)));
        }
        Map<String, Object> userinfo = user(owner);
        userinfo.put("feed_cover", covers.getOrDefault(owner.user_id, ""));
        userinfo.put("is_friend", isFriend(call.user, owner) ? 1 : 0);
        userinfo.put("is_dream_guard", 0);
        Map<String, Object> slip = new LinkedHashMap<>();
        slip.put("has_next_page", more ? 1 : 0);
        slip.put("userinfo", userinfo);
        slip.put("data", page);
        return slip;
    }

    /** A feed as FeedTimelineSlip.DataBean reads it, seen by viewer. */
    private Map<String, Object> feedRow(Feed feed, Store.User viewer, int commentLimit, int favourLimit) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", feed.id);
        row.put("feed_id", feed.id);
        row.put("type", feed.type);
        row.put("content", feed.content);
        row.put("longitude", feed.longitude);
        row.put("latitude", feed.latitude);
        row.put("position", feed.position);
        row.put("city", feed.city);
        row.put("address", feed.address);
        row.put("comment_count", feed.replies.size());
        row.put("favour_count", feed.favours.size());
        row.put("created_at", time(feed.time));
        row.put("favoured", feed.favours.contains(viewer.user_id) ? 1 : 0);
        row.put("is_top", 0);
        Map<String, Object> owner = user(server.store.user(feed.userId));
        owner.put("is_dream_guard", 0);
        row.put("user", owner);
        row.put("extend", feed.extend);
        row.put("comments", comments(feed, commentLimit));
        List<Map<String, Object>> favours = new ArrayList<>();
        for (int i = feed.favours.size() - 1; i >= 0 && favours.size() < favourLimit; i--) {
            Map<String, Object> favour = new LinkedHashMap<>();
            favour.put("user", user(server.store.user(feed.favours.get(i))));
            favour.put("created_at", time(feed.time));
            favours.add(favour);
        }
        row.put("favours", favours);
        return row;
    }

    /** The newest comments of a feed, newest first. */
    private List<Map<String, Object>> comments(Feed feed, int limit) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (int i = feed.replies.size() - 1; i >= 0 && comments.size() < limit; i--) {
            Reply reply = feed.replies.get(i);
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("reply_id", reply.id);
            comment.put("feed_id", feed.id);
            comment.put("content", reply.content);
            comment.put("created_at", time(reply.time));
            comment.put("user", user(server.store.user(reply.userId)));
            comment.put("reply_to", reply.replyTo == null ? null : user(server.store.user(reply.replyTo)));
            comment.put("reply_count", 0);
            comments.add(comment);
        }
        return comments;
    }

    private Feed feed(int id) throws StubServer.Fail {
        for (Feed feed : feeds) {
            if (feed.id == id) {
                return feed;
            }
        }
        throw new StubServer.Fail("动态已删除");
    }

    /** Tells a feed's owner (or the one replied to) of a like, comment or reply, unless it is their own. */
    private void notice(String to, Store.User from, String action, int feedId, int replyId, String place) {
        if (to.equals(from.user_id)) {
            return;
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("feed_id", String.valueOf(feedId));
        payload.put("user", user(from));
        payload.put("place", place.isEmpty() ? "timeline" : place);
        int type = "sysMsgCommentFeed".equals(action) ? 1 : "sysMsgReplyFeed".equals(action) ? 2 : 3;
        synchronized (this) {
            Notice notice = new Notice(nextNoticeId++, to, from.user_id, type, feedId, replyId);
            notices.add(notice);
            payload.put("system_message_id", notice.id);
        }
        payload.put("type", 14);
        server.sockets.system(to, action, payload);
    }

    /** A notice as SystemMessage.DataBean reads it; feed is null once the post is deleted. */
    private Map<String, Object> noticeRow(Notice notice) {
        Map<String, Object> feed = null;
        for (Feed candidate : feeds) {
            if (candidate.id == notice.feedId) {
                feed = new LinkedHashMap<>();
                feed.put("type", candidate.type);
                feed.put("feed_id", candidate.id);
                feed.put("content", candidate.content);
                feed.put("extend", candidate.extend);
            }
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("feed_id", notice.feedId);
        payload.put("reply_id", notice.replyId);
        payload.put("parent_id", 0);
        payload.put("type", notice.type);
        payload.put("created_at", time(notice.time));
        payload.put("user_id", notice.from);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("system_message_id", notice.id);
        row.put("type", notice.type);
        row.put("user", user(server.store.user(notice.from)));
        row.put("feed", feed);
        row.put("payload", payload);
        return row;
    }

    /** The festival packet from one user to another. */
    private Packet packet(String from, String to) throws StubServer.Fail {
        for (Packet packet : packets) {
            if (packet.from.equals(from) && packet.to.equals(to)) {
                return packet;
            }
        }
        throw new StubServer.Fail("红包不存在");
    }

    /**
     * A super shake: its cost goes from the wallet into the jackpot, and half the jackpot (at least
     * 1) is set aside as its reward, which shakeGetReward pays out by code.
     */
    private Map<String, Object> superShake(Store.User user) throws StubServer.Fail {
        String code = server.store.newToken();
        int reward;
        synchronized (server.chats) {
            if (server.mine.balance(user.user_id) < SUPER_SHAKE_COST) {
                throw new StubServer.Fail("抱歉没有足够的个人贡献值");
            }
            server.mine.move(user.user_id, -SUPER_SHAKE_COST, "超级摇一摇");
            jackpot += SUPER_SHAKE_COST;
            reward = (jackpot + 1) / 2;
            jackpot -= reward;
            rewards.put(code, user.user_id + " " + reward);
        }
        // Today's super shakes, which the app counts for its own ad rule.
        int count = 0;
        for (Mine.Record record : server.mine.records.getOrDefault(user.user_id, List.of())) {
            if ("超级摇一摇".equals(record.type_name) && record.created_at.startsWith(Mine.today())) {
                count++;
            }
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("code", code);
        found.put("reward", reward);
        found.put("reward_count", count);
        return found;
    }

    private static Map<String, Object> user(Store.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.user_id);
        row.put("nickname", user.nickname);
        row.put("avatar", user.avatar);
        return row;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A list the app sent in List.toString form ("[a, b]"). */
    private static List<String> list(String value) {
        List<String> items = new ArrayList<>();
        String inner = value.trim();
        if (inner.startsWith("[") && inner.endsWith("]")) {
            inner = inner.substring(1, inner.length() - 1);
        }
        for (String item : inner.split(", ")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** Whether two users are friends (the social side keeps the relation). */
    public boolean isFriend(Store.User a, Store.User b) {
        return server.social.areFriends(a.user_id, b.user_id);
    }

    /** The caller's position from the longitude / latitude fields. */
    private static Place place(StubServer.Call call) {
        double longitude = parse(call.get("longitude"));
        double latitude = parse(call.get("latitude"));
        return new Place(latitude, longitude);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between two users' last known positions, or 0 when one is unknown. */
    private double distance(Store.User a, Store.User b) {
        Place pa = places.containsKey(a.user_id) ? places.get(a.user_id) : shakes.get(a.user_id);
        Place pb = places.containsKey(b.user_id) ? places.get(b.user_id) : shakes.get(b.user_id);
        return pa == null || pb == null ? 0 : distance(pa, pb);
    }

    /** Great-circle distance in metres. */
    static double distance(Place a, Place b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static Map<String, Object> profile(Store.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.user_id);
        row.put("nickname", user.nickname);
        row.put("avatar", user.avatar);
        row.put("gender", user.gender);
        row.put("personalized_signature", user.personalized_signature);
        return row;
    }

    /** The say-hello messages a user got on one channel, newest first, one row per sender. */
    private List<Map<String, Object>> helloList(Store.User user, int type) {
        long cleared = helloCleared.getOrDefault(user.user_id, 0L);
        Map<String, Map<String, Object>> bySender = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = hellos.size() - 1; i >= 0; i--) {
            Hello hello = hellos.get(i);
            Store.User from = server.store.user(hello.from);
            if (!hello.to.equals(user.user_id) || hello.type != type || hello.time < cleared
                    || from == null || bySender.containsKey(hello.from)) {
                continue;
            }
            boolean friend = isFriend(user, from);
            Map<String, Object> row = profile(from);
            row.put("distance", distance(user, from));
            row.put("area", from.show_area);
            row.put("message", hello.content);
            if (type == HELLO_SHAKE) {
                // 1 waiting, 2 added; is_active 0: the sender greeted first.
                row.put("status", friend ? 2 : 1);
                row.put("is_active", 0);
                row.put("created_at", format.format(new Date(hello.time)));
            } else {
                row.put("status", friend ? 1 : 0);
            }
            bySender.put(hello.from, row);
        }
        return new ArrayList<>(bySender.values());
    }

    private Map<String, Object> discoveryConfig() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> stored : discovery) {
            Map<String, Object> entry = new LinkedHashMap<>(stored);
            @SuppressWarnings("unchecked")
            Map<String, Object> params = new LinkedHashMap<>((Map<String, Object>) stored.get("params"));
            if (String.valueOf(params.get("url")).startsWith("/")) {
                params.put("url", server.address() + params.get("url"));
            }
            entry.put("params", params);
            data.add(entry);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("md5", Integer.toHexString(data.toString().hashCode()));
        config.put("data", data);
        return config;
    }

    /** A discover entry: its kind (action), and the screen, mini program or app it opens. */
    public static Map<String, Object> entry(int id, String name, String action, String actionId, String url) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("action_id", actionId);
        params.put("msg", "");
        params.put("url", url);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("name", name);
        entry.put("icon", "");
        entry.put("action", action);
        entry.put("params", params);
        return entry;
    }
}
