// Stand-in for the app server's friends, friend requests, contacts, labels and the blacklist.
// Each user keeps their own record of each friend (remark, chat settings), so a friendship is two
// records; deleting a friend drops only the deleter's record. SYSTEM frames: friendApplication to
// the user asked, friendPass to both sides when a request is passed, friendAllPass to the user who
// passed them all, getClientPhones with the registered users among uploaded phone contacts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Social {

    /** Request states, as the app reads them: pending, passed, denied, expired. */
    public static final int PENDING = 0;
    public static final int PASSED = 1;
    public static final int DENIED = 2;
    public static final int EXPIRED = 3;
    /** Relation state for a user one may ask: "apply". */
    public static final int APPLY = 5;
    /** Search states: I asked and wait; I was denied and may ask again. */
    public static final int APPLIED = 6;
    public static final int APPLY_AGAIN = 7;
    /** Request sources (apply_type): found by phone, found by ID. */
    public static final int BY_PHONE = 1;
    public static final int BY_ID = 2;
    private static final int PAGE = 20;

    /** One user's record of one friend. */
    public static class Friend {
        public final int id;
        public final String friendId;
        public String memo_name = "";
        public int apply_type;
        public int sticky_chat;
        public int message_to_not_disturb;
        public int strong_reminder;
        public int is_top;
        public long top_at;

        Friend(int id, String friendId) {
            this.id = id;
            this.friendId = friendId;
        }
    }

    /** A friend request from one user to another. */
    public static class Application {
        public final int id;
        public final String from;
        public final String to;
        /** The remark the asker gives the user asked. */
        public final String memo_name;
        public final String message;
        public final int apply_type;
        public int status = PENDING;

        Application(int id, String from, String to, String memo_name, String message, int apply_type) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.memo_name = memo_name;
            this.message = message;
            this.apply_type = apply_type;
        }
    }

    /** A user's contact label and the friends in it. */
    public static class Label {
        public final String id;
        public String name;
        public final Set<String> members = new LinkedHashSet<>();

        Label(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final StubServer server;
    /** Owner id → friend id → the owner's record of that friend. */
    private final Map<String, Map<String, Friend>> friends = new LinkedHashMap<>();
    private final List<Application> applications = new ArrayList<>();
    /** Owner id → the users the owner has put on the blacklist. */
    private final Map<String, Set<String>> blacklists = new LinkedHashMap<>();
    /** Owner id → the owner's labels, oldest first. */
    private final Map<String, List<Label>> labels = new LinkedHashMap<>();
    private int nextId = 1;

    Social(StubServer server) {
        this.server = server;

        server.action("searchFriendsByPhone", call -> search(call.user, call.get("phone").trim()));
        server.action("friendApplicationStatusChange", call -> {
            String other = call.get("apply_user_id");
            switch (call.getInt("status", -1)) {
                case PENDING:
                    apply(call.user.user_id, other, call.get("memo_name"), call.get("application_information"),
                            call.getInt("apply_type", 0));
                    break;
                case PASSED:
                    pass(call.user.user_id, other, call.get("memo_name"));
                    break;
                case DENIED:
                    deny(call.user.user_id, other);
                    break;
                default:
                    throw new StubServer.Fail("参数错误");
            }
            return new LinkedHashMap<>();
        });
        server.action("friendApplicationList", call -> applicationList(call.user.user_id, call.getInt("last_id", 0)));
        server.action("friendApplicationAllPass", call -> {
            passAll(call.user.user_id);
            return new LinkedHashMap<>();
        });
        server.action("friendApplicationDetails", call -> details(call.user.user_id, call.get("apply_user_id")));
        server.action("getFriendsList", call -> friendsList(call.user.user_id));
        server.action("deleteFriend", call -> {
            deleteFriend(call.user.user_id, call.get("apply_user_id"));
            return new LinkedHashMap<>();
        });
        server.action("editRemark", call -> {
            Friend friend = requireFriend(call.user.user_id, call.get("friend_uid"));
            synchronized (this) {
                friend.memo_name = call.get("remark_name").trim();
            }
            return new LinkedHashMap<>();
        });
        server.action("addToBlacklist", call -> {
            block(call.user.user_id, requireUser(call.get("user_id")).user_id);
            return new LinkedHashMap<>();
        });
        server.action("moveOutBlacklist", call -> {
            synchronized (this) {
                if (!blacklist(call.user.user_id).remove(call.get("user_id"))) {
                    throw new StubServer.Fail("该用户不在黑名单中");
                }
            }
            return new LinkedHashMap<>();
        });
        server.action("userBlackList", call -> blackList(call.user.user_id, call.get("search").trim()));

        server.action("addLabel", call -> saveLabel(call.user.user_id, call.get("label").trim(), ids(call.get("friends")),
                call.get("label_id")));
        server.action("labelList", call -> labelList(call.user.user_id, call.getInt("details", 0), call.get("label_id")));
        server.action("labelFriendList", call -> labelFriendList(call.user.user_id));
        server.action("labelDel", call -> {
            removeLabel(call.user.user_id, call.get("label_id"), call.get("apply_user_id"));
            return new LinkedHashMap<>();
        });
        server.action("labelBind", call -> {
            bindLabels(call.user.user_id, requireFriend(call.user.user_id, call.get("apply_user_id")).friendId,
                    ids(call.get("label_ids")));
            return new LinkedHashMap<>();
        });

        server.action("getClientPhones", call -> {
            matchPhones(call.user.user_id, call.get("phones"));
            return new LinkedHashMap<>();
        });
    }

    // ---- friends, for the other domains ----

    /** Whether each of the two has the other as friend. */
    public synchronized boolean areFriends(String a, String b) {
        return friend(a, b) != null && friend(b, a) != null;
    }

    /** The owner's record of that friend, or null when the owner has no such friend. */
    public synchronized Friend friend(String owner, String friendId) {
        Map<String, Friend> own = friends.get(owner);
        return own == null ? null : own.get(friendId);
    }

    /** The owner's friends' ids, oldest friend first. */
    public synchronized List<String> friendIds(String owner) {
        Map<String, Friend> own = friends.get(owner);
        return own == null ? new ArrayList<>() : new ArrayList<>(own.keySet());
    }

    /** Makes the two friends of each other (records already there are kept). */
    public synchronized void befriend(String a, String b) {
        befriend(a, b, "", "", 0);
    }

    /** Whether the owner has put the other user on the blacklist. */
    public synchronized boolean isBlocked(String owner, String other) {
        return blacklist(owner).contains(other);
    }

    /** The name the owner sees for a user: the owner's remark for them, else their nickname. */
    public synchronized String shownName(String owner, String userId) {
        Friend friend = friend(owner, userId);
        Store.User user = server.store.user(userId);
        if (friend != null && !friend.memo_name.isEmpty()) {
            return friend.memo_name;
        }
        return user == null ? "" : user.nickname;
    }

    // ---- friend requests ----

    /** The user from asks the user to to be friends; the user asked gets a friendApplication frame. */
    public Application apply(String from, String to, String memo, String message, int applyType) throws StubServer.Fail {
        Store.User asked = requireUser(to);
        Application application;
        synchronized (this) {
            if (from.equals(to)) {
                throw new StubServer.Fail("不能添加自己为好友");
            }
            if (areFriends(from, to)) {
                throw new StubServer.Fail("对方已经是你的好友");
            }
            if (isBlocked(to, from)) {
                throw new StubServer.Fail("对方拒绝添加你为好友");
            }
            // A new request replaces the asker's earlier one to the same user.
            applications.removeIf(a -> a.from.equals(from) && a.to.equals(to));
            application = new Application(nextId++, from, to, memo, message, applyType);
            applications.add(application);
        }
        Store.User asker = server.store.user(from);
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("from", from);
        frame.put("to", asked.user_id);
        frame.put("nickname", asker.nickname);
        frame.put("avatar", asker.avatar);
        frame.put("message", message);
        frame.put("apply_type", applyType);
        server.sockets.system(to, "friendApplication", frame);
        return application;
    }

    /** The user me passes the pending request of the asker; both get a friendPass frame. */
    public void pass(String me, String asker, String memo) throws StubServer.Fail {
        Application application;
        synchronized (this) {
            application = pending(asker, me);
            if (application == null) {
                throw new StubServer.Fail("好友申请已失效");
            }
            application.status = PASSED;
            befriend(asker, me, application.memo_name, memo, application.apply_type);
        }
        friendPass(asker, me, application.apply_type);
        friendPass(me, asker, application.apply_type);
    }

    /** The user me denies the pending request of the asker. */
    public synchronized void deny(String me, String asker) throws StubServer.Fail {
        Application application = pending(asker, me);
        if (application == null) {
            throw new StubServer.Fail("好友申请已失效");
        }
        application.status = DENIED;
    }

    /** Passes every pending request to me. */
    public void passAll(String me) {
        List<Application> passed = new ArrayList<>();
        synchronized (this) {
            for (Application application : applications) {
                if (application.to.equals(me) && application.status == PENDING) {
                    application.status = PASSED;
                    befriend(application.from, me, application.memo_name, "", application.apply_type);
                    passed.add(application);
                }
            }
        }
        if (passed.isEmpty()) {
            return;
        }
        List<String> askers = new ArrayList<>();
        for (Application application : passed) {
            askers.add(application.from);
            friendPass(application.from, me, application.apply_type);
        }
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("friends", askers);
        server.sockets.system(me, "friendAllPass", frame);
    }

    /** The pending request from asker to asked, or null. */
    public synchronized Application pending(String asker, String asked) {
        for (Application application : applications) {
            if (application.from.equals(asker) && application.to.equals(asked) && application.status == PENDING) {
                return application;
            }
        }
        return null;
    }

    /** Tells the user to that the user from is now a friend. */
    private void friendPass(String to, String from, int applyType) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("from", from);
        frame.put("to", to);
        frame.put("nickname", server.store.user(from).nickname);
        frame.put("apply_type", applyType);
        server.sockets.system(to, "friendPass", frame);
    }

    private synchronized void befriend(String a, String b, String memoOfB, String memoOfA, int applyType) {
        record(a, b, memoOfB, applyType);
        record(b, a, memoOfA, applyType);
    }

    private void record(String owner, String friendId, String memo, int applyType) {
        Map<String, Friend> own = friends.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        if (!own.containsKey(friendId)) {
            Friend friend = new Friend(nextId++, friendId);
            friend.memo_name = memo == null ? "" : memo.trim();
            friend.apply_type = applyType;
            own.put(friendId, friend);
        }
    }

    private synchronized List<Map<String, Object>> search(Store.User me, String key) throws StubServer.Fail {
        if (key.isEmpty()) {
            throw new StubServer.Fail("请输入手机号或ID");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.User user : server.store.usersById.values()) {
            boolean byPhone = key.equals(user.phone);
            if (user == me || !(byPhone || key.equals(user.username) || key.equals(user.user_id))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.user_id);
            row.put("nickname", user.nickname);
            row.put("avatar", user.avatar);
            row.put("status", searchState(me.user_id, user.user_id));
            row.put("apply_type", byPhone ? BY_PHONE : BY_ID);
            found.add(row);
        }
        return found;
    }

    /** How the user other stands to me, in the search list's terms. */
    private int searchState(String me, String other) {
        if (friend(me, other) != null) {
            return PASSED;
        }
        if (pending(other, me) != null) {
            return PENDING;
        }
        Application mine = latest(me, other);
        if (mine == null) {
            return APPLY;
        }
        return mine.status == PENDING ? APPLIED : APPLY_AGAIN;
    }

    private Application latest(String from, String to) {
        Application found = null;
        for (Application application : applications) {
            if (application.from.equals(from) && application.to.equals(to)) {
                found = application;
            }
        }
        return found;
    }

    private synchronized Map<String, Object> applicationList(String me, int lastId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0 && rows.size() < PAGE; i--) {
            Application application = applications.get(i);
            boolean asked = application.to.equals(me);
            if ((!asked && !application.from.equals(me)) || (lastId > 0 && application.id >= lastId)) {
                continue;
            }
            Store.User other = server.store.user(asked ? application.from : application.to);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", application.id);
            row.put("user_id", application.to);
            row.put("apply_user_id", application.from);
            row.put("nickname", other.nickname);
            row.put("memo_name", asked ? "" : application.memo_name);
            row.put("avatar", other.avatar);
            row.put("message", application.message);
            row.put("identity", asked ? 0 : 1);
            row.put("status", application.status);
            row.put("apply_type", application.apply_type);
            row.put("is_dream_guard", 0);
            rows.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows);
        return page;
    }

    private synchronized Map<String, Object> details(String me, String userId) throws StubServer.Fail {
        Store.User user = requireUser(userId);
        Friend friend = friend(me, userId);
        Application toMe = pending(userId, me);
        Application mine = latest(me, userId);
        int status;
        if (friend != null) {
            status = PASSED;
        } else if (toMe != null) {
            status = PENDING;
        } else if (mine != null && (mine.status == DENIED || mine.status == EXPIRED)) {
            status = mine.status;
        } else {
            status = APPLY;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.user_id);
        info.put("username", user.username);
        info.put("nickname", user.nickname);
        info.put("gender", user.gender);
        info.put("phone", user.phone);
        info.put("avatar", user.avatar);
        info.put("personalized_signature", user.personalized_signature);
        info.put("code", user.code);
        info.put("area", user.show_area);
        info.put("apply_user_id", user.user_id);
        info.put("status", status);
        info.put("memo_name", friend == null ? "" : friend.memo_name);
        info.put("message", toMe == null ? "" : toMe.message);
        info.put("apply_type", friend != null ? friend.apply_type : toMe != null ? toMe.apply_type : 0);
        info.put("sticky_chat", friend == null ? 0 : friend.sticky_chat);
        info.put("message_to_not_disturb", friend == null ? 0 : friend.message_to_not_disturb);
        info.put("strong_reminder", friend == null ? 0 : friend.strong_reminder);
        info.put("on_black_list", isBlocked(me, userId) ? 1 : 0);
        List<Map<String, Object>> labelList = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Label label : labels(me)) {
            if (label.members.contains(userId)) {
                labelList.add(labelBean(label, null));
                names.append(names.length() == 0 ? "" : ",").append(label.name);
            }
        }
        info.put("label_name", names.toString());
        info.put("label_list", labelList);
        return info;
    }

    private synchronized Map<String, Object> friendsList(String me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Friend> own = new LinkedHashMap<>();
        // The service account is among everyone's contacts.
        own.put(Store.SERVICE_ID, new Friend(0, Store.SERVICE_ID));
        own.putAll(friends.getOrDefault(me, new LinkedHashMap<>()));
        for (Friend friend : own.values()) {
            Store.User user = server.store.user(friend.friendId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", friend.id);
            row.put("friend_user_id", friend.friendId);
            row.put("name", friend.memo_name);
            row.put("nickname", user.nickname);
            row.put("avatar", user.avatar);
            row.put("sticky_chat", friend.sticky_chat);
            row.put("message_to_not_disturb", friend.message_to_not_disturb);
            row.put("strong_reminder", friend.strong_reminder);
            row.put("is_top", friend.is_top);
            row.put("top_at", friend.top_at);
            row.put("is_dream_guard", 0);
            rows.add(row);
        }
        int asking = 0;
        for (Application application : applications) {
            if (application.to.equals(me) && application.status == PENDING) {
                asking++;
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("friendRequestCount", asking);
        list.put("groupChatRequestCount", server.groups.pendingFor(me));
        list.put("list", rows);
        return list;
    }

    /** The owner stops being the friend's friend; the owner's labels drop the friend too. */
    public synchronized void deleteFriend(String owner, String friendId) throws StubServer.Fail {
        requireFriend(owner, friendId);
        friends.get(owner).remove(friendId);
        for (Label label : labels(owner)) {
            label.members.remove(friendId);
        }
    }

    // ---- blacklist ----

    public synchronized void block(String owner, String other) throws StubServer.Fail {
        if (owner.equals(other)) {
            throw new StubServer.Fail("不能将自己加入黑名单");
        }
        blacklist(owner).add(other);
    }

    private Set<String> blacklist(String owner) {
        return blacklists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    private synchronized List<Map<String, Object>> blackList(String me, String search) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : blacklist(me)) {
            String name = shownName(me, id);
            if (!search.isEmpty() && !name.contains(search)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("friend_user_id", id);
            row.put("nickname", server.store.user(id).nickname);
            rows.add(row);
        }
        return rows;
    }

    // ---- labels ----

    /** The owner's labels, oldest first. */
    public synchronized List<Label> labels(String owner) {
        return labels.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private Label label(String owner, String labelId) throws StubServer.Fail {
        for (Label label : labels(owner)) {
            if (label.id.equals(labelId)) {
                return label;
            }
        }
        throw new StubServer.Fail("标签不存在");
    }

    /** Creates a label (no id) or renames one; the friends given join it. */
    private synchronized Map<String, Object> saveLabel(String owner, String name, List<String> members, String labelId)
            throws StubServer.Fail {
        if (name.isEmpty()) {
            throw new StubServer.Fail("请输入标签名称");
        }
        for (String member : members) {
            requireFriend(owner, member);
        }
        Label label;
        if (labelId.isEmpty()) {
            label = new Label(String.valueOf(nextId++), name);
            labels(owner).add(label);
        } else {
            label = label(owner, labelId);
            label.name = name;
        }
        label.members.addAll(members);
        return labelBean(label, null);
    }

    /**
     * details 0: one entry per label. 1: one list per label with an entry per member (a label with
     * no member has one entry with an empty nickname). 2: the members of label_id.
     */
    private synchronized List<Object> labelList(String owner, int details, String labelId) throws StubServer.Fail {
        List<Object> list = new ArrayList<>();
        if (details == 2) {
            for (String member : label(owner, labelId).members) {
                list.add(labelBean(label(owner, labelId), member));
            }
            return list;
        }
        for (Label label : labels(owner)) {
            if (details == 0) {
                list.add(labelBean(label, null));
                continue;
            }
            List<Object> entries = new ArrayList<>();
            for (String member : label.members) {
                entries.add(labelBean(label, member));
            }
            if (entries.isEmpty()) {
                entries.add(labelBean(label, null));
            }
            list.add(entries);
        }
        return list;
    }

    /** The friends that are in three labels or more (they can take no further label). */
    private synchronized List<Map<String, Object>> labelFriendList(String owner) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Label label : labels(owner)) {
            for (String member : label.members) {
                counts.merge(member, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            if (count.getValue() >= 3) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("friend_label_count", count.getValue());
                row.put("friend_user_id", count.getKey());
                rows.add(row);
            }
        }
        return rows;
    }

    /** Deletes the label, or with a member only takes that member out of it. */
    private synchronized void removeLabel(String owner, String labelId, String member) throws StubServer.Fail {
        Label label = label(owner, labelId);
        if (member.isEmpty()) {
            labels(owner).remove(label);
        } else if (!label.members.remove(member)) {
            throw new StubServer.Fail("找不到标签关系");
        }
    }

    /** Puts the friend in exactly the labels given. */
    private synchronized void bindLabels(String owner, String friendId, List<String> labelIds) throws StubServer.Fail {
        if (labelIds.size() > 3) {
            throw new StubServer.Fail("最多选择3个标签");
        }
        List<Label> chosen = new ArrayList<>();
        for (String id : labelIds) {
            chosen.add(label(owner, id));
        }
        for (Label label : labels(owner)) {
            if (chosen.contains(label)) {
                label.members.add(friendId);
            } else {
                label.members.remove(friendId);
            }
        }
    }

    private Map<String, Object> labelBean(Label label, String member) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("label", label.name);
        bean.put("label_id", label.id);
        bean.put("friendId", member);
        bean.put("nickName", member == null ? "" : server.store.user(member).nickname);
        return bean;
    }

    // ---- phone contacts ----

    /**
     * phones is the list the app uploads, each entry {"name":..., "phone":...}. The registered
     * users among them come back in a getClientPhones frame, named as in the phone book.
     */
    private void matchPhones(String me, String phones) throws StubServer.Fail {
        List<Map<String, Object>> data = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(phones).getAsJsonArray()) {
                JsonObject contact = element.getAsJsonObject();
                String phone = contact.has("phone") ? contact.get("phone").getAsString() : "";
                Store.User user = server.store.userByPhone(phone);
                if (user == null || user.user_id.equals(me)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", user.username);
                row.put("nickname", user.nickname);
                row.put("phone", phone);
                row.put("name", contact.has("name") ? contact.get("name").getAsString() : "");
                row.put("avatar", user.avatar);
                row.put("friend_user_id", user.user_id);
                data.add(row);
            }
        } catch (RuntimeException e) {
            throw new StubServer.Fail("通讯录格式错误");
        }
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("to", me);
        frame.put("data", data);
        server.sockets.system(me, "getClientPhones", frame);
    }

    // ---- helpers ----

    private Store.User requireUser(String id) throws StubServer.Fail {
        Store.User user = server.store.user(id);
        if (user == null) {
            throw new StubServer.Fail("用户不存在");
        }
        return user;
    }

    private synchronized Friend requireFriend(String owner, String friendId) throws StubServer.Fail {
        Friend friend = friend(owner, friendId);
        if (friend == null) {
            throw new StubServer.Fail("对方不是你的好友");
        }
        return friend;
    }

    private static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
