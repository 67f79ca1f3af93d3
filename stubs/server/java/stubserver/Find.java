// Stand-in for the app server's discover: the discover menu, nearby people (each user's last
// reported position, real distances), say-hello messages (relayed as peopleNearby / shake frames),
// shake (two users shaking within a short time of each other are matched), circles (feeds) and
// the square.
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

    private final StubServer server;
    /** Users shown in nearby people, by user id (nearList puts, nearClean removes). */
    public final Map<String, Place> places = new ConcurrentHashMap<>();
    /** Each user's last shake, by user id. */
    public final Map<String, Place> shakes = new ConcurrentHashMap<>();
    public final List<Hello> hellos = new CopyOnWriteArrayList<>();
    /** Say-hello lists emptied by their owner: the time of the last emptying. */
    private final Map<String, Long> helloCleared = new ConcurrentHashMap<>();

    Find(StubServer server) {
        this.server = server;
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
                // A super shake costs contribution points, which no account here has.
                throw new StubServer.Fail("抱歉没有足够的个人贡献值");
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

        server.action("shakeGetJackpot", call -> {
            // The super-shake prize pool: nothing is paid in here, so it stays empty.
            Map<String, Object> jackpot = new LinkedHashMap<>();
            jackpot.put("jackpot", "0");
            return jackpot;
        });
    }

    /** Whether two users are friends (the social side keeps the relation). */
    public boolean isFriend(Store.User a, Store.User b) {
        return false;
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
        data.add(entry(1, "扫一扫", "actionNative", "scan"));
        data.add(entry(2, "摇一摇", "actionNative", "shake"));
        data.add(entry(3, "附近的人", "actionNative", "near_user"));
        data.add(entry(4, "附近的群", "actionNative", "near_group"));
        data.add(entry(5, "节日活动", "actionNative", "festival_activity"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("md5", Integer.toHexString(data.toString().hashCode()));
        config.put("data", data);
        return config;
    }

    private Map<String, Object> entry(int id, String name, String action, String actionId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("action_id", actionId);
        params.put("msg", "");
        params.put("url", "");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("name", name);
        entry.put("icon", "");
        entry.put("action", action);
        entry.put("params", params);
        return entry;
    }
}
