// Stand-in for the app server's groups: creating, members, notices, managing. Every change is told
// to the members with the SYSTEM frames the app reads (createGroupNotice, joinGroupNotice, ...).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    /** States of a request to join: the invited user has not answered, the owner decides, joined, refused. */
    public static final int INVITED = 0;
    public static final int PENDING = 1;
    public static final int JOINED = 2;
    public static final int REFUSED = 3;

    /** A request to join a group: the user's own (no inviter) or a member's invitation. */
    public static class Application {
        public final String id;
        public final String group_id;
        public final String user_id;
        public final String inviter;
        /** How the user would come in: 1 invited, 2 by QR code, 3 nearby (joinGroupNotice's join_type). */
        public final int join_type;
        public int status;
        public String message = "";
        /** Whether it waits for (or waited for) the owner's decision. */
        public boolean toOwner;

        Application(String id, String groupId, String userId, String inviter, int joinType) {
            this.id = id;
            this.group_id = groupId;
            this.user_id = userId;
            this.inviter = inviter;
            this.join_type = joinType;
        }
    }

    private final StubServer server;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private long nextGroupId = 3246640001L;
    private int nextMemberId = 1;
    private final List<Application> applications = new ArrayList<>();
    private int nextApplicationId = 1;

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
            List<String> added = invite(call.user.user_id, call.get("group_id"), ids(call.get("be_invited_uids")));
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
        server.action("applicationToGroupList", call -> applicationList(call.user.user_id, call.get("last_id"), call.getInt("limit", 20)));
        server.action("groupApplicationChange", call -> {
            changeApplication(call.user.user_id, call.get("group_application_id"), call.getInt("status", 0), call.get("message"));
            return new LinkedHashMap<>();
        });
        server.action("userJoinDetail", call -> joinDetail(requireGroup(call.get("group_id")), call.user.user_id));
        server.action("canChangeGroupLocation", call -> {
            Group group = requireGroup(call.get("group_id"));
            if (!group.ownerId().equals(call.user.user_id)) {
                throw new StubServer.Fail("只有群主才能修改群位置");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("can", 1);
            reply.put("location_prefix", "");
            return reply;
        });
        server.action("qrcodeJoinGroup", call -> {
            Group group = requireGroup(call.get("group_id"));
            String inviter = call.get("inviter_uid");
            if (!group.members.containsKey(inviter)) {
                throw new StubServer.Fail("二维码已失效");
            }
            if (!group.members.containsKey(call.user.user_id)) {
                if (FREE.equals(group.join_option)) {
                    add(null, group.group_id, List.of(call.user.user_id), 2);
                } else {
                    ask(inviter.equals(call.user.user_id) ? "" : inviter, group, List.of(call.user.user_id), 2);
                }
            }
            return Map.of("is_in_group", group.members.containsKey(call.user.user_id) ? 1 : 0);
        });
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

    // ---- joining by request ----

    /**
     * A member invites users: the owner's invitations, or any into a group anyone may join, add them
     * at once; others wait for the owner.
     */
    private List<String> invite(String by, String groupId, List<String> users) throws StubServer.Fail {
        Group group = requireGroup(groupId);
        requireMember(group, by);
        if (FREE.equals(group.join_option) || group.ownerId().equals(by)) {
            return add(by, groupId, users, 1);
        }
        ask(by, group, users, 1);
        return new ArrayList<>();
    }

    /**
     * Requests to join that the owner decides, one a user (a repeated one is kept once); the owner is
     * told with applyJoinGroupNotice. An empty inviter is the user's own request.
     */
    public void ask(String inviter, Group group, List<String> users, int joinType) throws StubServer.Fail {
        List<String> asked = new ArrayList<>();
        synchronized (this) {
            for (String id : users) {
                if (server.store.user(id) == null) {
                    throw new StubServer.Fail("用户不存在");
                }
                if (group.members.containsKey(id) || asked.contains(id)) {
                    continue;
                }
                Application application = open(group.group_id, id);
                if (application == null) {
                    application = new Application(String.valueOf(nextApplicationId++), group.group_id, id, inviter, joinType);
                    applications.add(application);
                }
                if (application.status == INVITED) {
                    application.status = PENDING;
                    application.toOwner = true;
                }
                asked.add(id);
            }
        }
        if (asked.isEmpty()) {
            throw new StubServer.Fail("已在群聊中");
        }
        tellOwnerOfRequest(group, inviter.isEmpty() ? asked.get(0) : inviter, asked);
    }

    /** A member invites a user, who answers from the group notices (beInvitedJoinGroupNotice). */
    public void inviteToAnswer(String by, Group group, String userId, int joinType) throws StubServer.Fail {
        synchronized (this) {
            requireMember(group, by);
            if (server.store.user(userId) == null) {
                throw new StubServer.Fail("用户不存在");
            }
            if (group.members.containsKey(userId)) {
                throw new StubServer.Fail("已在群聊中");
            }
            if (open(group.group_id, userId) != null) {
                throw new StubServer.Fail("已邀请");
            }
            applications.add(new Application(String.valueOf(nextApplicationId++), group.group_id, userId, by, joinType));
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("group_id", group.group_id);
        notice.put("inviter_user_id", by);
        server.sockets.system(userId, "beInvitedJoinGroupNotice", notice);
    }

    /** The user's request or invitation to the group that is not yet decided, or null. */
    public synchronized Application open(String groupId, String userId) {
        for (Application application : applications) {
            if (application.group_id.equals(groupId) && application.user_id.equals(userId)
                    && (application.status == INVITED || application.status == PENDING)) {
                return application;
            }
        }
        return null;
    }

    /** How many requests to the user's own groups wait for the user (getFriendsList's groupChatRequestCount). */
    public synchronized int pendingFor(String ownerId) {
        int count = 0;
        for (Application application : applications) {
            Group group = groups.get(application.group_id);
            if (group != null && application.status == PENDING && group.ownerId().equals(ownerId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The group notices the user sees, newest first, after last_id: requests to the user's groups
     * (status 0 to decide, 1 passed, 2 refused) and the user's own (3 invited, 6 waiting, 7 joined, 4 refused).
     */
    private synchronized List<Map<String, Object>> applicationList(String userId, String lastId, int limit) {
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean after = lastId.isEmpty();
        for (int i = applications.size() - 1; i >= 0 && rows.size() < limit; i--) {
            Application application = applications.get(i);
            Group group = groups.get(application.group_id);
            boolean owner = group != null && application.toOwner && group.ownerId().equals(userId);
            if (group == null || (!owner && !application.user_id.equals(userId))) {
                continue;
            }
            if (!after) {
                after = application.id.equals(lastId);
                continue;
            }
            Store.User user = server.store.user(application.user_id);
            String inviter = application.inviter.isEmpty() ? "" : server.social.shownName(userId, application.inviter);
            String text;
            if (owner) {
                text = (inviter.isEmpty() ? server.social.shownName(userId, application.user_id) + "申请"
                        : inviter + "邀请" + server.social.shownName(userId, application.user_id)) + "加入群聊" + group.name;
            } else {
                text = (inviter.isEmpty() ? "你申请" : inviter + "邀请你") + "加入群聊" + group.name;
            }
            int[] shown = owner ? new int[]{-1, 0, 1, 2} : new int[]{3, 6, 7, 4};
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", application.id);
            row.put("group_id", group.group_id);
            row.put("group_type", group.type);
            row.put("name", group.name);
            row.put("avatar", owner ? user.avatar : group.avatar);
            row.put("nickname", user.nickname);
            row.put("apply_msg", text);
            row.put("message", application.message);
            row.put("status", shown[application.status]);
            row.put("is_owner_invited", group.ownerId().equals(application.inviter) ? 1 : 0);
            row.put("join_option", FREE.equals(group.join_option) ? 1 : 2);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The owner passes (1) or refuses a request; the invited user accepts (1) or declines an
     * invitation, which then joins at once (the owner's invitation, or a group anyone may join) or
     * goes to the owner.
     */
    private void changeApplication(String userId, String id, int status, String message) throws StubServer.Fail {
        Application application = null;
        synchronized (this) {
            for (Application each : applications) {
                if (each.id.equals(id)) {
                    application = each;
                }
            }
        }
        if (application == null) {
            throw new StubServer.Fail("申请不存在");
        }
        Group group = requireGroup(application.group_id);
        if (application.status == PENDING && group.ownerId().equals(userId)) {
            if (status == 1) {
                add(userId, group.group_id, List.of(application.user_id), application.join_type);
                application.status = JOINED;
            } else {
                application.status = REFUSED;
                tellByHelper(application.user_id, "群主拒绝了你加入群聊" + group.name + "的申请");
            }
        } else if (application.status == INVITED && application.user_id.equals(userId)) {
            if (status != 1) {
                application.status = REFUSED;
            } else if (FREE.equals(group.join_option) || group.ownerId().equals(application.inviter)) {
                add(null, group.group_id, List.of(userId), application.join_type);
                application.status = JOINED;
            } else {
                application.message = message;
                ask(application.inviter, group, List.of(userId), application.join_type);
            }
        } else {
            throw new StubServer.Fail("该申请已处理");
        }
    }

    /** The group's name, head count and members, and how many of them are the user's friends. */
    private synchronized Map<String, Object> joinDetail(Group group, String userId) {
        List<Map<String, Object>> members = new ArrayList<>();
        int friends = 0;
        for (String id : group.members.keySet()) {
            Store.User user = server.store.user(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", id);
            row.put("nickname", user == null ? "" : server.social.shownName(userId, id));
            row.put("avatar", user == null ? "" : user.avatar);
            members.add(row);
            friends += server.social.areFriends(userId, id) ? 1 : 0;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", group.name);
        info.put("total_people", group.members.size());
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("group_info", info);
        detail.put("data", members);
        detail.put("count_common_friends", friends);
        return detail;
    }

    private void tellOwnerOfRequest(Group group, String inviter, List<String> users) {
        Store.User by = server.store.user(inviter);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("inviter_user_nickname", by == null ? "" : by.nickname);
        notice.put("inviter_user_id", inviter);
        notice.put("group_id", group.group_id);
        notice.put("user_id", users);
        server.sockets.system(group.ownerId(), "applyJoinGroupNotice", notice);
    }

    /** A text from the service account, delivered as its chat message. */
    private void tellByHelper(String userId, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        JsonObject payload = new JsonObject();
        payload.addProperty("message_type", 10);
        payload.add("content", content);
        payload.addProperty("send_time", System.currentTimeMillis());
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "3");
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.addProperty("conversation_type", "C2C");
        frame.addProperty("from", Store.SERVICE_ID);
        frame.addProperty("to", userId);
        frame.addProperty("from_name", "");
        frame.addProperty("from_avatar", "");
        frame.add("payload", payload);
        server.sockets.deliver(userId, frame);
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
