// Stand-in for the app server's groups: creating, members, notices, managing. Every change is told
// to the members with the SYSTEM frames the app reads (createGroupNotice, joinGroupNotice, ...).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Groups {

    public static final String OWNER = "GRP_MBR_ROLE_OWNER";
    public static final String MEMBER = "GRP_MBR_ROLE_MEMBER";
    public static final String FREE = "JOIN_OPTIONS_FREE_ACCESS";
    public static final String NEED_PERMISSION = "JOIN_OPTIONS_NEED_PERMISSION";
    public static final int MAX_MEMBERS = 500;

    /** One member of a group, with the settings that are the member's own. */
    public static class Member {
        public final int id;
        public final String user_id;
        public String role = MEMBER;
        public String nick = "";
        public final String join_time;
        public int is_top;
        public long top_at;
        public int not_disturb;

        Member(int id, String userId) {
            this.id = id;
            this.user_id = userId;
            this.join_time = now();
        }
    }

    public static class Group {
        public final String group_id;
        public String name;
        public String avatar;
        public String type;
        public String introduction;
        public String join_option = FREE;
        public String address = "";
        public double latitude;
        public double longitude;
        public final String created_at = now();
        public String updated_at = created_at;
        public final Map<String, Member> members = new LinkedHashMap<>();

        Group(String id) {
            this.group_id = id;
        }

        public String ownerId() {
            for (Member member : members.values()) {
                if (OWNER.equals(member.role)) {
                    return member.user_id;
                }
            }
            return "";
        }
    }

    private final StubServer server;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private long nextGroupId = 3246640001L;
    private int nextMemberId = 1;

    Groups(StubServer server) {
        this.server = server;
        server.action("getGroupChatList", call -> chatList(call.user.user_id));
        server.action("createGroup", call -> {
            Group group = create(call.user.user_id, call.get("name").trim(), call.get("avatar_url"),
                    call.get("type").isEmpty() ? "GRP_PRIVATE" : call.get("type"), call.get("introduction"), ids(call.get("group_list")));
            return Map.of("group_id", group.group_id);
        });
        server.action("groupDetail", call -> detail(requireGroup(call.get("group_id")), call.user.user_id));
        server.action("updateGroupProfile", call -> {
            update(call.user.user_id, call.fields);
            return null;
        });
        server.action("addGroupMember", call -> {
            List<String> added = add(call.user.user_id, call.get("group_id"), ids(call.get("be_invited_uids")), 1);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("group_id", call.get("group_id"));
            reply.put("be_invited_uids", added);
            return reply;
        });
        server.action("reduceGroupMember", call -> {
            List<String> reduced = reduce(call.user.user_id, call.get("group_id"), ids(call.get("be_reduced_uids")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("group_id", call.get("group_id"));
            reply.put("be_reduced_uids", reduced);
            return reply;
        });
        server.action("quitGroup", call -> {
            quit(call.user.user_id, call.get("group_id"));
            return null;
        });
        server.action("groupTurnOwner", call -> {
            turnOwner(call.user.user_id, call.get("group_id"), call.get("to_turn_uid"));
            return null;
        });
        server.action("searchGroup", call -> search(call.user.user_id, call.get("search").trim()));
    }

    // ---- for the other domains ----

    public synchronized Group group(String groupId) {
        return groups.get(groupId);
    }

    /** The members' ids, in joining order; empty for an unknown group. */
    public synchronized List<String> memberIds(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.members.keySet());
    }

    /**
     * Creates a group of the owner and the given friends of the owner; each member gets
     * createGroupNotice. An empty name is made from the members' nicknames.
     */
    public Group create(String ownerId, String name, String avatar, String type, String introduction, List<String> invited) throws StubServer.Fail {
        List<String> members = new ArrayList<>();
        members.add(ownerId);
        for (String id : invited) {
            if (members.contains(id)) {
                continue;
            }
            if (server.store.user(id) == null) {
                throw new StubServer.Fail("用户不存在");
            }
            if (!server.social.areFriends(ownerId, id)) {
                throw new StubServer.Fail(server.store.user(id).nickname + "不是你的好友");
            }
            members.add(id);
        }
        if (members.size() < 3) {
            throw new StubServer.Fail("至少选择两位好友");
        }
        Group group;
        synchronized (this) {
            group = new Group(String.valueOf(nextGroupId++));
            group.avatar = avatar;
            group.type = type;
            group.introduction = introduction;
            for (String id : members) {
                group.members.put(id, new Member(nextMemberId++, id));
            }
            group.members.get(ownerId).role = OWNER;
            group.name = name.isEmpty() ? defaultName(group) : name;
            groups.put(group.group_id, group);
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", group.group_id);
        notice.put("user_id", members);
        tell(members, "createGroupNotice", notice);
        return group;
    }

    // ---- actions ----

    private synchronized Map<String, Object> chatList(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group group : groups.values()) {
            Member me = group.members.get(userId);
            if (me == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("group_id", group.group_id);
            row.put("member_num", group.members.size());
            row.put("name", group.name);
            row.put("is_top", me.is_top);
            row.put("type", group.type);
            row.put("top_at", me.top_at);
            row.put("not_disturb", me.not_disturb);
            row.put("stick_warn", "");
            row.put("avatar", group.avatar);
            list.add(row);
        }
        return Map.of("list", list);
    }

    private synchronized Map<String, Object> detail(Group group, String userId) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("group_id", group.group_id);
        detail.put("name", group.name);
        detail.put("avatar", group.avatar);
        detail.put("owner_id", group.ownerId());
        List<Map<String, Object>> members = new ArrayList<>();
        for (Member member : group.members.values()) {
            Store.User user = server.store.user(member.user_id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", member.id);
            row.put("user_id", member.user_id);
            row.put("nick", member.nick);
            row.put("nickname", user == null ? "" : server.social.shownName(userId, member.user_id));
            row.put("avatar", user == null ? "" : user.avatar);
            row.put("role", member.role);
            row.put("is_dream_guard", 0);
            row.put("join_time", member.join_time);
            row.put("not_disturb", member.not_disturb);
            members.add(row);
        }
        detail.put("member", members);
        detail.put("member_num", group.members.size());
        detail.put("join_option", group.join_option);
        detail.put("max_member_num", MAX_MEMBERS);
        detail.put("introduction", group.introduction);
        detail.put("created_at", group.created_at);
        detail.put("updated_at", group.updated_at);
        detail.put("type", group.type);
        Member me = group.members.get(userId);
        detail.put("nick", me == null ? "" : me.nick);
        detail.put("address", group.address);
        detail.put("latitude", group.latitude);
        detail.put("longitude", group.longitude);
        detail.put("is_top", me == null ? 0 : me.is_top);
        detail.put("stick_warn", "");
        detail.put("not_disturb", me == null ? 0 : me.not_disturb);
        detail.put("top_at", me == null ? 0 : me.top_at);
        return detail;
    }

    /**
     * The member's own settings (is_top, not_disturb, nick) and the group's (name, introduction,
     * avatar_url, place; join_option by the owner only). Group-wide changes are told to every member,
     * the member's own to the member; the notice carries only what changed (the app reads a
     * non-empty introduction or join_option as a change of it).
     */
    private void update(String userId, Map<String, String> fields) throws StubServer.Fail {
        Group group = requireGroup(fields.get("group_id"));
        boolean shared = false;
        List<String> members;
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", group.group_id);
        synchronized (this) {
            Member me = requireMember(group, userId);
            if (fields.containsKey("is_top")) {
                me.is_top = parseInt(fields.get("is_top"));
                me.top_at = me.is_top == 1 ? System.currentTimeMillis() / 1000 : 0;
                notice.put("is_top", me.is_top);
            }
            if (fields.containsKey("not_disturb")) {
                me.not_disturb = parseInt(fields.get("not_disturb"));
                notice.put("not_disturb", me.not_disturb);
            }
            if (fields.containsKey("nick")) {
                me.nick = fields.get("nick");
            }
            if (fields.containsKey("join_option")) {
                if (!OWNER.equals(me.role)) {
                    throw new StubServer.Fail("只有群主才能修改");
                }
                group.join_option = fields.get("join_option");
                notice.put("join_option", group.join_option);
                shared = true;
            }
            if (fields.containsKey("name")) {
                if (fields.get("name").trim().isEmpty()) {
                    throw new StubServer.Fail("群名称不能为空");
                }
                group.name = fields.get("name").trim();
                notice.put("group_name", group.name);
                shared = true;
            }
            if (fields.containsKey("introduction")) {
                group.introduction = fields.get("introduction");
                notice.put("introduction", group.introduction);
                shared = true;
            }
            if (fields.containsKey("avatar_url")) {
                group.avatar = fields.get("avatar_url");
                shared = true;
            }
            if (fields.containsKey("address")) {
                group.address = fields.get("address");
                group.latitude = parseDouble(fields.get("latitude"));
                group.longitude = parseDouble(fields.get("longitude"));
                shared = true;
            }
            group.updated_at = now();
            members = new ArrayList<>(group.members.keySet());
        }
        tell(shared ? members : List.of(userId), "updateGroupNotice", notice);
    }

    /** Adds users to a group (joinType 1 invited, 2 by QR code, 3 nearby); every member gets joinGroupNotice. */
    public List<String> add(String by, String groupId, List<String> users, int joinType) throws StubServer.Fail {
        Group group = requireGroup(groupId);
        List<String> added = new ArrayList<>();
        List<String> members;
        synchronized (this) {
            if (by != null) {
                requireMember(group, by);
            }
            for (String id : users) {
                if (server.store.user(id) == null) {
                    throw new StubServer.Fail("用户不存在");
                }
                if (!group.members.containsKey(id) && !added.contains(id)) {
                    added.add(id);
                }
            }
            if (added.isEmpty()) {
                throw new StubServer.Fail("已在群聊中");
            }
            if (group.members.size() + added.size() > MAX_MEMBERS) {
                throw new StubServer.Fail("群成员已满");
            }
            for (String id : added) {
                group.members.put(id, new Member(nextMemberId++, id));
            }
            members = new ArrayList<>(group.members.keySet());
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", groupId);
        notice.put("join_type", joinType);
        notice.put("user_id", added);
        tell(members, "joinGroupNotice", notice);
        return added;
    }

    /** The owner removes members; they and the members left get reduceGroupNotice. */
    private List<String> reduce(String by, String groupId, List<String> users) throws StubServer.Fail {
        Group group = requireGroup(groupId);
        List<String> reduced = new ArrayList<>();
        List<String> told;
        synchronized (this) {
            if (!OWNER.equals(requireMember(group, by).role)) {
                throw new StubServer.Fail("只有群主才能移除成员");
            }
            told = new ArrayList<>(group.members.keySet());
            for (String id : users) {
                if (!id.equals(by) && group.members.remove(id) != null) {
                    reduced.add(id);
                }
            }
        }
        if (reduced.isEmpty()) {
            throw new StubServer.Fail("请选择要移除的成员");
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", groupId);
        notice.put("reduce_uid", reduced);
        tell(told, "reduceGroupNotice", notice);
        return reduced;
    }

    /** A member leaves; an owner who leaves hands the group to the longest member. */
    private void quit(String userId, String groupId) throws StubServer.Fail {
        Group group = requireGroup(groupId);
        List<String> told;
        String newOwner = null;
        synchronized (this) {
            Member me = requireMember(group, userId);
            told = new ArrayList<>(group.members.keySet());
            group.members.remove(userId);
            if (group.members.isEmpty()) {
                groups.remove(groupId);
            } else if (OWNER.equals(me.role)) {
                Member next = group.members.values().iterator().next();
                next.role = OWNER;
                newOwner = next.user_id;
            }
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", groupId);
        notice.put("quit_uid", userId);
        tell(told, "quitGroupNotice", notice);
        if (newOwner != null) {
            tellOwner(group, newOwner);
        }
    }

    private void turnOwner(String userId, String groupId, String to) throws StubServer.Fail {
        Group group = requireGroup(groupId);
        synchronized (this) {
            Member me = requireMember(group, userId);
            if (!OWNER.equals(me.role)) {
                throw new StubServer.Fail("只有群主才能转让");
            }
            Member next = group.members.get(to);
            if (next == null || to.equals(userId)) {
                throw new StubServer.Fail("请选择群成员");
            }
            me.role = MEMBER;
            next.role = OWNER;
        }
        tellOwner(group, to);
    }

    private synchronized List<Map<String, Object>> search(String userId, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (text.isEmpty()) {
            return found;
        }
        for (Group group : groups.values()) {
            if (group.members.containsKey(userId) && group.name.contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", group.avatar);
                row.put("name", group.name);
                row.put("group_id", group.group_id);
                found.add(row);
            }
        }
        return found;
    }

    // ---- helpers ----

    private void tellOwner(Group group, String owner) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", group.group_id);
        notice.put("new_owner_uid", owner);
        tell(memberIds(group.group_id), "groupOwnerNotice", notice);
    }

    private void tell(List<String> userIds, String action, Object payload) {
        for (String id : userIds) {
            server.sockets.system(id, action, payload);
        }
    }

    private synchronized Group requireGroup(String groupId) throws StubServer.Fail {
        Group group = groups.get(groupId);
        if (group == null) {
            throw new StubServer.Fail("群聊不存在");
        }
        return group;
    }

    private static Member requireMember(Group group, String userId) throws StubServer.Fail {
        Member member = group.members.get(userId);
        if (member == null) {
            throw new StubServer.Fail("你不在该群聊中");
        }
        return member;
    }

    private String defaultName(Group group) {
        StringBuilder name = new StringBuilder();
        int count = 0;
        for (String id : group.members.keySet()) {
            if (count++ == 3) {
                break;
            }
            Store.User user = server.store.user(id);
            name.append(name.length() == 0 ? "" : "、").append(user == null ? id : user.nickname);
        }
        return name.toString();
    }

    /** The ids of a field sent as "[a, b]" (a List's toString) or "a,b". */
    static List<String> ids(String field) {
        List<String> ids = new ArrayList<>();
        for (String part : field.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(part.trim());
            }
        }
        return ids;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Every group, in creation order (Find lists the nearby neighbourhood groups). */
    public synchronized List<Group> all() {
        return new ArrayList<>(groups.values());
    }
}
