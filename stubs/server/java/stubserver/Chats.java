// Stand-in for the app server's chat actions beside the websocket relay: a friend chat's own
// settings (pin, mute), recall, red packets, files, stickers.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Chats {

    /** How long after sending a message may be recalled. */
    public static final long RECALL_MILLIS = 120_000;
    public static final int MAX_MEMES = 100;

    /** A chat message the server passed on, as far as recalling it needs. */
    public static class Sent {
        public final String id;
        public final String from;
        public final String to;
        public final String conversationType;
        public final long at = System.currentTimeMillis();
        public boolean recalled;

        Sent(String id, String from, String to, String conversationType) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.conversationType = conversationType;
        }
    }

    /** One saved sticker; the field names are the JSON keys of the app's UserMemeListBean. */
    public static class Meme {
        public String memeId;
        public String userId;
        public String url;
        public int width;
        public int height;
        public int sort;
        public String createAt;
        public String updateAt;
        public String imgMd5;
    }

    /** A group red packet: the contribution value it holds, split into shares when it is sent. */
    public static class RedPack {
        public final String id;
        public final String from;
        public final String groupId;
        public final String greeting;
        public final int total;
        public final List<Integer> shares;
        /** Receiver id to the share taken, in taking order. */
        public final Map<String, Integer> taken = new LinkedHashMap<>();
        public final Map<String, String> takenAt = new LinkedHashMap<>();
        public final long at = System.currentTimeMillis();
        public final String createdAt = now();

        RedPack(String id, String from, String groupId, String greeting, int total, List<Integer> shares) {
            this.id = id;
            this.from = from;
            this.groupId = groupId;
            this.greeting = greeting;
            this.total = total;
            this.shares = shares;
        }

        boolean expired() {
            return System.currentTimeMillis() - at > RED_PACK_MILLIS;
        }
    }

    /** Red packet states as getRedPackStatus / receiveRedPack report them. */
    public static final int OPEN = 0;
    public static final int EXPIRED = 1;
    public static final int ALL_TAKEN = 2;
    public static final int TAKEN = 3;
    public static final long RED_PACK_MILLIS = 24 * 3600_000L;
    public static final int RED_PACK_MIN_MEMBERS = 50;
    /** createRedPack refusals the app tells apart: 10 wrong pay password, 2 shown under the form. */
    public static final int WRONG_PAY_PASSWORD = 10;
    public static final int FORM = 2;

    /**
     * Each user's contribution value, which red packets are paid from and into. Every move goes
     * through Mine.move, which records it; a test gives a user some to start with.
     */
    public final Map<String, Integer> wallet = new java.util.concurrent.ConcurrentHashMap<>();

    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final Map<String, RedPack> redPacks = new LinkedHashMap<>();
    private int nextRedPackId = 1;

    private final StubServer server;
    private final Map<String, Sent> sent = new LinkedHashMap<>();
    /** Each user's stickers, first shown first. */
    private final Map<String, List<Meme>> memes = new LinkedHashMap<>();
    private int nextMemeId = 1;

    Chats(StubServer server) {
        this.server = server;
        // Pin / mute one friend's chat: the settings live on the user's record of that friend,
        // which getFriendsList reports (is_top, top_at, message_to_not_disturb).
        server.action("stickyChat", call -> {
            Social.Friend friend = requireFriend(call.user.user_id, call.get("friend_user_id"));
            int status = call.getInt("status", 0) == 1 ? 1 : 0;
            synchronized (server.social) {
                friend.is_top = status;
                friend.sticky_chat = status;
                friend.top_at = status == 1 ? System.currentTimeMillis() / 1000 : 0;
            }
            return null;
        });
        server.action("messageToNotDisturb", call -> {
            Social.Friend friend = requireFriend(call.user.user_id, call.get("friend_user_id"));
            synchronized (server.social) {
                friend.message_to_not_disturb = call.getInt("status", 0) == 1 ? 1 : 0;
            }
            return null;
        });

        server.action("recallMessage", call -> {
            recall(call.user.user_id, call.get("message_id"));
            return null;
        });

        server.action("createRedPack", call -> {
            RedPack pack = createRedPack(call.user, call.get("group_id"), call.getInt("total_money", -1),
                    call.getInt("number", -1), call.get("pay_password"), call.get("greeting"));
            return Map.of("red_pack_id", pack.id);
        });
        server.action("getRedPackStatus", call -> Map.of("code", state(requireRedPack(call.get("red_pack_id")), call.user.user_id)));
        server.action("receiveRedPack", call -> Map.of("code", receive(call.user, call.get("red_pack_id"))));
        server.action("redPackGetLog", call -> redPackLog(call.user.user_id, requireRedPack(call.get("red_pack_id")), call.getInt("last_id", 0)));
        // Red packet records of one year: type 1 the packets the user took from, 2 those the user sent.
        server.action("myReceiveTotal", call -> recordTotal(call.user, call.getInt("type", 1) == 2, call.get("date")));
        server.action("myReceiveDetailed", call -> records(call.user.user_id, call.getInt("type", 1) == 2, call.get("date"), call.getInt("last_id", 0)));

        server.action("friendSearch", call -> friendSearch(call.user.user_id, call.get("search").trim()));
        server.action("labelSearch", call -> labelSearch(call.user.user_id, call.get("search").trim()));

        server.action("userMemeList", call -> memeList(call.user.user_id));
        server.action("userMemeAdd", call -> addMeme(call.user.user_id, call.get("url"), call.getInt("wide", 0),
                call.getInt("high", 0), call.get("pic_md5")));
        server.action("userMemeDel", call -> {
            synchronized (this) {
                Meme meme = requireMeme(call.user.user_id, call.get("user_meme_id"));
                memes.get(call.user.user_id).remove(meme);
            }
            return null;
        });
        server.action("userMemeFirstPlace", call -> {
            synchronized (this) {
                Meme meme = requireMeme(call.user.user_id, call.get("user_meme_id"));
                List<Meme> own = memes.get(call.user.user_id);
                own.remove(meme);
                own.add(0, meme);
                renumber(own);
            }
            return null;
        });
    }

    // ---- messages ----

    /** Notes a chat message the websocket passed on, so that its sender may recall it. */
    public synchronized void sent(String id, String from, String to, String conversationType) {
        sent.put(id, new Sent(id, from, to, conversationType));
    }

    /** The sender takes a message back within two minutes; the other side gets a recallMessage frame. */
    public void recall(String userId, String messageId) throws StubServer.Fail {
        Sent message;
        synchronized (this) {
            message = sent.get(messageId);
            if (message == null || !message.from.equals(userId)) {
                throw new StubServer.Fail("消息不存在");
            }
            if (System.currentTimeMillis() - message.at > RECALL_MILLIS) {
                throw new StubServer.Fail("发送时间超过2分钟的消息，不能被撤回");
            }
            message.recalled = true;
        }
        List<String> told = new ArrayList<>();
        if ("GROUP".equals(message.conversationType)) {
            for (String member : server.groups.memberIds(message.to)) {
                if (!member.equals(userId)) {
                    told.add(member);
                }
            }
        } else {
            told.add(message.to);
        }
        for (String id : told) {
            JsonObject payload = new JsonObject();
            payload.addProperty("conversation_type", message.conversationType);
            payload.addProperty("from", message.from);
            payload.addProperty("message_id", message.id);
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "3");
            frame.addProperty("id", UUID.randomUUID().toString());
            frame.addProperty("action", "recallMessage");
            frame.addProperty("conversation_type", "SYSTEM");
            frame.addProperty("from", message.from);
            frame.addProperty("to", message.to);
            frame.add("payload", payload);
            server.sockets.deliver(id, frame);
        }
    }

    // ---- red packets ----

    /**
     * A group member pays a red packet into the group from their contribution value, with their
     * pay password: 5 to 100 shares, at most 5000 in all, 1 to 500 a share on average.
     */
    public RedPack createRedPack(Store.User user, String groupId, int total, int number, String payPassword, String greeting) throws StubServer.Fail {
        List<String> members = server.groups.memberIds(groupId);
        if (!members.contains(user.user_id)) {
            throw new StubServer.Fail("你不在该群聊中");
        }
        if (members.size() < RED_PACK_MIN_MEMBERS) {
            throw new StubServer.Fail("群成员满" + RED_PACK_MIN_MEMBERS + "人才能发红包");
        }
        if (user.pay_password.isEmpty()) {
            throw new StubServer.Fail("请先设置支付密码");
        }
        if (!user.pay_password.equals(payPassword)) {
            throw new StubServer.Fail(WRONG_PAY_PASSWORD, "支付密码错误，请重试");
        }
        if (number < 5 || number > 100) {
            throw new StubServer.Fail(FORM, "红包个数为5-100个");
        }
        if (total < 1 || total > 5000) {
            throw new StubServer.Fail(FORM, "单次发送的贡献值不能超过5000");
        }
        if (total < number || total > number * 500) {
            throw new StubServer.Fail(FORM, "单个红包的贡献值为1-500");
        }
        RedPack pack;
        synchronized (this) {
            int balance = wallet.getOrDefault(user.user_id, 0);
            if (balance < total) {
                throw new StubServer.Fail(FORM, "贡献值不足");
            }
            server.mine.move(user.user_id, -total, "发红包");
            pack = new RedPack(String.valueOf(nextRedPackId++), user.user_id, groupId,
                    greeting.isEmpty() ? "恭喜发财，大吉大利" : greeting, total, split(total, number));
            redPacks.put(pack.id, pack);
        }
        return pack;
    }

    /** Shares of at least 1 each that add up to the total, in random sizes. */
    private List<Integer> split(int total, int number) {
        List<Integer> shares = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            shares.add(1);
        }
        for (int left = total - number; left > 0; left--) {
            int i = random.nextInt(number);
            shares.set(i, shares.get(i) + 1);
        }
        return shares;
    }

    private synchronized int state(RedPack pack, String userId) {
        if (pack.taken.containsKey(userId)) {
            return TAKEN;
        }
        if (pack.taken.size() >= pack.shares.size()) {
            return ALL_TAKEN;
        }
        return pack.expired() ? EXPIRED : OPEN;
    }

    /** A member of the packet's group takes the next share into their wallet; the sender is told (receivingRedPack). */
    public int receive(Store.User user, String packId) throws StubServer.Fail {
        RedPack pack = requireRedPack(packId);
        if (!server.groups.memberIds(pack.groupId).contains(user.user_id)) {
            throw new StubServer.Fail("你不在该群聊中");
        }
        synchronized (this) {
            int state = state(pack, user.user_id);
            if (state != OPEN) {
                return state;
            }
            int share = pack.shares.get(pack.taken.size());
            pack.taken.put(user.user_id, share);
            pack.takenAt.put(user.user_id, now());
            server.mine.move(user.user_id, share, "领红包");
        }
        if (!pack.from.equals(user.user_id)) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("nickname", user.nickname);
            notice.put("user_id", user.user_id);
            notice.put("group_id", pack.groupId);
            notice.put("red_pack_id", pack.id);
            server.sockets.system(pack.from, "receivingRedPack", notice);
        }
        return TAKEN;
    }

    /** The packet and its takers after last_id, ten at a time. */
    private synchronized Map<String, Object> redPackLog(String userId, RedPack pack, int lastId) {
        Store.User from = server.store.user(pack.from);
        int received = 0;
        int best = -1;
        String bestId = null;
        List<Map<String, Object>> log = new ArrayList<>();
        int row = 1;
        for (Map.Entry<String, Integer> take : pack.taken.entrySet()) {
            received += take.getValue();
            if (take.getValue() > best) {
                best = take.getValue();
                bestId = take.getKey();
            }
        }
        for (Map.Entry<String, Integer> take : pack.taken.entrySet()) {
            int id = row++;
            if (id <= lastId || log.size() == 10) {
                continue;
            }
            Store.User taker = server.store.user(take.getKey());
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", id);
            entry.put("red_pack_id", pack.id);
            entry.put("user_id", take.getKey());
            entry.put("from_user_id", pack.from);
            entry.put("nickname", taker == null ? "" : server.social.shownName(userId, take.getKey()));
            entry.put("avatar", taker == null ? "" : taker.avatar);
            entry.put("get_money", take.getValue());
            entry.put("best", pack.taken.size() == pack.shares.size() && take.getKey().equals(bestId) ? 1 : 0);
            entry.put("created_at", pack.takenAt.get(take.getKey()));
            entry.put("updated_at", pack.takenAt.get(take.getKey()));
            log.add(entry);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("get_time", pack.takenAt.getOrDefault(userId, ""));
        detail.put("greeting", pack.greeting);
        detail.put("red_pack_log", log);
        detail.put("red_pack_from_avatar", from == null ? "" : from.avatar);
        detail.put("red_pack_from_nickname", from == null ? "" : server.social.shownName(userId, pack.from));
        detail.put("is_timeout", pack.expired() ? 1 : 0);
        detail.put("number", pack.shares.size());
        detail.put("total_money", pack.total);
        detail.put("receive_number", pack.taken.size());
        detail.put("receive_money", received);
        detail.put("self_get", pack.taken.getOrDefault(userId, 0));
        detail.put("self_send", pack.from.equals(userId) ? 1 : 0);
        detail.put("loot_time", 0);
        return detail;
    }

    /** The user's packets of the year, newest first: those sent, or those taken from (by the time taken). */
    private synchronized List<RedPack> packsOfYear(String userId, boolean sentByMe, String year) {
        List<RedPack> packs = new ArrayList<>();
        for (RedPack pack : redPacks.values()) {
            String at = sentByMe ? (pack.from.equals(userId) ? pack.createdAt : "") : pack.takenAt.getOrDefault(userId, "");
            if (!at.isEmpty() && at.startsWith(year)) {
                packs.add(0, pack);
            }
        }
        return packs;
    }

    /** The year's count and sum; for packets taken, also how often the user took the biggest share of a packet all taken. */
    private synchronized Map<String, Object> recordTotal(Store.User user, boolean sentByMe, String year) {
        int money = 0;
        int best = 0;
        List<RedPack> packs = packsOfYear(user.user_id, sentByMe, year);
        for (RedPack pack : packs) {
            money += sentByMe ? pack.total : pack.taken.get(user.user_id);
            String bestId = null;
            int most = -1;
            for (Map.Entry<String, Integer> take : pack.taken.entrySet()) {
                if (take.getValue() > most) {
                    most = take.getValue();
                    bestId = take.getKey();
                }
            }
            if (!sentByMe && pack.taken.size() == pack.shares.size() && user.user_id.equals(bestId)) {
                best++;
            }
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("nickname", user.nickname);
        total.put("total_money", String.valueOf(money));
        total.put("total_number", String.valueOf(packs.size()));
        total.put("best_luck_number", String.valueOf(best));
        return total;
    }

    /** Ten rows of the year's packets after last_id (a packet id; 0 for the first page), newest first. */
    private synchronized List<Map<String, Object>> records(String userId, boolean sentByMe, String year, int lastId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RedPack pack : packsOfYear(userId, sentByMe, year)) {
            int id = Integer.parseInt(pack.id);
            if ((lastId > 0 && id >= lastId) || rows.size() == 10) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("red_pack_id", id);
            if (sentByMe) {
                row.put("total_money", pack.total);
                row.put("number", pack.shares.size());
                row.put("get_number", pack.taken.size());
                row.put("status", pack.expired() && pack.taken.size() < pack.shares.size() ? 1 : 0);
                row.put("created_at", pack.createdAt);
            } else {
                row.put("nickname", server.social.shownName(userId, pack.from));
                row.put("get_money", pack.taken.get(userId));
                row.put("created_at", pack.takenAt.get(userId));
            }
            rows.add(row);
        }
        return rows;
    }

    private synchronized RedPack requireRedPack(String id) throws StubServer.Fail {
        RedPack pack = redPacks.get(id);
        if (pack == null) {
            throw new StubServer.Fail("红包不存在");
        }
        return pack;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    // ---- search ----

    /** The user's friends whose remark, nickname or username holds the text. */
    private List<Map<String, Object>> friendSearch(String owner, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (text.isEmpty()) {
            return found;
        }
        for (String id : server.social.friendIds(owner)) {
            Store.User user = server.store.user(id);
            Social.Friend friend = server.social.friend(owner, id);
            if (user == null || friend == null) {
                continue;
            }
            if (friend.memo_name.contains(text) || user.nickname.contains(text) || user.username.contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", user.avatar);
                row.put("is_dream_guard", 0);
                row.put("nickname", user.nickname);
                row.put("name", friend.memo_name);
                row.put("friend_user_id", id);
                found.add(row);
            }
        }
        return found;
    }

    /** The friends under each of the user's labels whose name holds the text. */
    private List<Map<String, Object>> labelSearch(String owner, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (text.isEmpty()) {
            return found;
        }
        List<Social.Label> labels;
        synchronized (server.social) {
            labels = new ArrayList<>(server.social.labels(owner));
        }
        for (Social.Label label : labels) {
            if (!label.name.contains(text)) {
                continue;
            }
            for (String id : new ArrayList<>(label.members)) {
                Store.User user = server.store.user(id);
                if (user == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", user.avatar);
                row.put("nickname", server.social.shownName(owner, id));
                row.put("label", label.name);
                row.put("friend_user_id", id);
                found.add(row);
            }
        }
        return found;
    }

    // ---- stickers ----

    /** The user's stickers, first shown first. */
    public synchronized List<Meme> memes(String userId) {
        return memeList(userId);
    }

    private synchronized List<Meme> memeList(String userId) {
        return new ArrayList<>(memes.getOrDefault(userId, new ArrayList<>()));
    }

    private synchronized Meme addMeme(String userId, String url, int width, int height, String md5) throws StubServer.Fail {
        if (url.isEmpty()) {
            throw new StubServer.Fail("表情图片不能为空");
        }
        List<Meme> own = memes.computeIfAbsent(userId, k -> new ArrayList<>());
        for (Meme meme : own) {
            if (!md5.isEmpty() && md5.equals(meme.imgMd5)) {
                throw new StubServer.Fail("该表情已添加");
            }
        }
        if (own.size() >= MAX_MEMES) {
            throw new StubServer.Fail("最多只能添加" + MAX_MEMES + "个表情");
        }
        Meme meme = new Meme();
        meme.memeId = String.valueOf(nextMemeId++);
        meme.userId = userId;
        meme.url = url;
        meme.width = width;
        meme.height = height;
        meme.imgMd5 = md5;
        meme.createAt = meme.updateAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        own.add(0, meme);
        renumber(own);
        return meme;
    }

    private synchronized Meme requireMeme(String userId, String memeId) throws StubServer.Fail {
        for (Meme meme : memes.getOrDefault(userId, new ArrayList<>())) {
            if (meme.memeId.equals(memeId)) {
                return meme;
            }
        }
        throw new StubServer.Fail("表情不存在");
    }

    /** The first sticker has the highest sort. */
    private static void renumber(List<Meme> own) {
        for (int i = 0; i < own.size(); i++) {
            own.get(i).sort = own.size() - i;
        }
    }

    private Social.Friend requireFriend(String owner, String friendId) throws StubServer.Fail {
        Social.Friend friend = server.social.friend(owner, friendId);
        if (friend == null) {
            throw new StubServer.Fail("对方不是你的好友");
        }
        return friend;
    }
}
