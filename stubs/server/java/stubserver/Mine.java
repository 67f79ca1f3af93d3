// Stand-in for the app server's the "me" area: profile edits, settings, value records, invitations, real-name, feedback.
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

public class Mine {

    private static final Map<String, String> FEEDBACK_TYPES = new LinkedHashMap<>(Map.of());

    static {
        FEEDBACK_TYPES.put("1", "功能异常");
        FEEDBACK_TYPES.put("2", "体验问题");
        FEEDBACK_TYPES.put("3", "产品建议");
        FEEDBACK_TYPES.put("4", "其他");
    }

    private final StubServer server;
    /** QR card contents handed out, each to what it stands for: "user:<id>" or "group:<id>". */
    public final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    /** Phones whose SMS code was checked, to the purpose it was checked for. */
    private final Map<String, String> verified = new ConcurrentHashMap<>();
    /** Real-name state per user: 0 none, 1 verified, 2 expired, 3 under review, 4 refused. */
    public final Map<String, Integer> realName = new ConcurrentHashMap<>();
    /** When an invitee bound its inviter here. */
    private final Map<String, String> invitedAt = new ConcurrentHashMap<>();

    Mine(StubServer server) {
        this.server = server;

        // The account as the me tab reads it: the sign-in fields plus the profile kept here.
        server.action("userInfo", call -> userInfo(call.user));

        server.action("updateNickname", call -> {
            String nickname = call.get("nickname").trim();
            if (nickname.isEmpty()) {
                throw new StubServer.Fail("请输入昵称");
            }
            if (nickname.length() > 15) {
                throw new StubServer.Fail("昵称不能超过15个字");
            }
            call.user.nickname = nickname;
            return null;
        });
        server.action("editPersonalizedSignature", call -> {
            String content = call.get("content").trim();
            if (content.length() > 30) {
                throw new StubServer.Fail("个性签名不能超过30个字");
            }
            call.user.personalized_signature = content;
            return null;
        });
        server.action("updateGender", call -> {
            String gender = call.get("gender");
            if (!"MALE".equals(gender) && !"FEMALE".equals(gender)) {
                throw new StubServer.Fail("性别有误");
            }
            call.user.gender = gender;
            return null;
        });
        server.action("updateArea", call -> {
            int first = call.getInt("area_first_id", 0);
            if (first <= 0) {
                throw new StubServer.Fail("请选择地区");
            }
            call.user.area_first_id = first;
            call.user.area_second_id = call.getInt("area_second_id", 0);
            call.user.area_third_id = call.getInt("area_third_id", 0);
            return null;
        });
        server.action("headImageModification", call -> {
            String avatar = call.get("avatar_address");
            if (avatar.isEmpty()) {
                throw new StubServer.Fail("请上传头像");
            }
            call.user.avatar = avatar;
            return null;
        });
        server.action("qrcodeContent", call -> {
            String target = call.getInt("type", 1) == 2 ? "group:" + call.get("group_id") : "user:" + call.user.user_id;
            if ("group:".equals(target)) {
                throw new StubServer.Fail("群聊不存在");
            }
            String content = server.address() + "/qr/" + server.store.newToken();
            qrCodes.put(content, target);
            return Map.of("content", content);
        });

        // Passwords. An SMS code checked here opens, for its purpose ("reset" or
        // "edit_pay_password"), the one change that follows it.
        server.action("checkVerifyCode", call -> {
            String mobile = call.get("mobile");
            if (!mobile.equals(call.user.phone)) {
                throw new StubServer.Fail("请使用本账号绑定的手机号");
            }
            String code = server.store.smsCodes.get(mobile);
            if (code == null || !code.equals(call.get("verify_code"))) {
                throw new StubServer.Fail("验证码错误");
            }
            server.store.smsCodes.remove(mobile);
            verified.put(mobile, call.get("type"));
            return null;
        });
        server.action("updatePasswordByPhone", call -> {
            String password = newPassword(call.get("password"), call.get("confirm_password"));
            if (!"reset".equals(verified.get(call.user.phone))) {
                throw new StubServer.Fail("请先验证手机号");
            }
            verified.remove(call.user.phone);
            changePassword(call.user, password);
            return null;
        });
        server.openAction("resetPassword", call -> {
            String phone = call.get("phone");
            String password = newPassword(call.get("password"), call.get("password"));
            Store.User user = server.store.userByPhone(phone);
            if (user == null || !"reset".equals(verified.get(phone))) {
                throw new StubServer.Fail("请先验证手机号");
            }
            verified.remove(phone);
            changePassword(user, password);
            return null;
        });
        server.action("updatePasswordByOld", call -> {
            if (call.user.password.isEmpty() || !call.user.password.equals(call.get("old_password"))) {
                throw new StubServer.Fail("原密码错误");
            }
            changePassword(call.user, newPassword(call.get("new_password"), call.get("confirm_password")));
            return null;
        });

        // Pay password: 1 first set, 2 change with the old one, 3 set after an SMS check.
        server.action("editPayPassword", call -> {
            Store.User user = call.user;
            String password = call.get("password");
            if (!password.matches("\\d{6}")) {
                throw new StubServer.Fail("支付密码为6位数字");
            }
            switch (call.getInt("type", 0)) {
                case 1:
                    if (!user.pay_password.isEmpty()) {
                        throw new StubServer.Fail("已设置支付密码");
                    }
                    break;
                case 2:
                    if (user.pay_password.isEmpty() || !user.pay_password.equals(call.get("old_password"))) {
                        throw new StubServer.Fail("原支付密码错误");
                    }
                    break;
                case 3:
                    if (!"edit_pay_password".equals(verified.get(user.phone))) {
                        throw new StubServer.Fail("请先验证手机号");
                    }
                    verified.remove(user.phone);
                    break;
                default:
                    throw new StubServer.Fail("参数错误");
            }
            user.pay_password = password;
            return null;
        });

        // Invitations: an account's invitees are those whose inviter it is.
        server.action("myInvitationInfo", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("invitation_code", call.user.code);
            info.put("invitation_url", server.address() + "/pages/invitation?code=" + call.user.code);
            info.put("invitation_user_total", invitees(call.user).size());
            info.put("invitation_assets_total", 0);
            info.put("is_certified", realName.getOrDefault(call.user.user_id, 0) == 1 ? 1 : 0);
            return info;
        });
        server.action("myInvitationList", call -> {
            List<Store.User> all = invitees(call.user);
            int perPage = Math.max(1, call.getInt("per_page", 20));
            int from = Math.max(0, call.getInt("current_page", 1) - 1) * perPage;
            List<Map<String, Object>> page = new ArrayList<>();
            for (Store.User invitee : all.subList(Math.min(from, all.size()), Math.min(from + perPage, all.size()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", invitee.user_id);
                row.put("nickname", invitee.nickname);
                row.put("realName", "");
                row.put("username", invitee.username);
                row.put("phone", invitee.phone);
                row.put("avatar", invitee.avatar);
                row.put("created_at", invitedAt.getOrDefault(invitee.user_id, ""));
                row.put("total_assets", 0);
                row.put("is_certification", realName.getOrDefault(invitee.user_id, 0) == 1 ? 1 : 0);
                row.put("is_knight", 0);
                row.put("is_pre_cancelled", 0);
                row.put("is_bind_taimugu", 0);
                row.put("isFriend", server.social.areFriends(call.user.user_id, invitee.user_id) ? 1 : 0);
                page.add(row);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", all.size());
            list.put("data", page);
            return list;
        });
        server.action("myTeamInfo", call -> {
            Store.User user = call.user;
            Map<String, Object> team = new LinkedHashMap<>();
            team.put("avatar", user.avatar);
            team.put("is_knight", 0);
            team.put("invitation_code", user.code);
            team.put("nickname", user.nickname);
            team.put("username", user.username);
            team.put("invitation_total", invitees(user).size());
            team.put("guarding_total", 0);
            Store.User parent = server.store.user(user.inviter);
            Map<String, Object> parentCard = new LinkedHashMap<>();
            if (parent != null) {
                parentCard.put("avatar", parent.avatar);
                parentCard.put("nickname", parent.nickname);
                parentCard.put("username", parent.username);
                parentCard.put("assets", 0);
            }
            team.put("my_parent", parentCard);
            team.put("my_knight", new LinkedHashMap<>());
            return team;
        });
        server.action("bind_inviter", call -> {
            Store.User inviter = server.store.userByCode(call.get("code").trim());
            if (inviter == null) {
                throw new StubServer.Fail("邀请码不存在");
            }
            if (inviter == call.user) {
                throw new StubServer.Fail("不能填写自己的邀请码");
            }
            if (call.user.inviter != null) {
                throw new StubServer.Fail("已绑定邀请人");
            }
            for (Store.User up = inviter; up != null; up = server.store.user(up.inviter)) {
                if (up == call.user) {
                    throw new StubServer.Fail("不能绑定自己邀请的用户");
                }
            }
            call.user.inviter = inviter.user_id;
            invitedAt.put(call.user.user_id, now());
            return null;
        });

        // Feedback: entries go to the list the shell's feedbackList reads.
        server.action("feedbackTypeList", call -> new LinkedHashMap<>(FEEDBACK_TYPES));
        server.action("feedback", call -> {
            String text = call.get("text").trim();
            String type = FEEDBACK_TYPES.get(call.get("type"));
            if (text.isEmpty()) {
                throw new StubServer.Fail("请输入反馈内容");
            }
            if (text.length() > 300) {
                throw new StubServer.Fail("反馈内容不能超过300字");
            }
            if (type == null) {
                throw new StubServer.Fail("请选择反馈类型");
            }
            Shell.Feedback entry = new Shell.Feedback();
            entry.id = server.store.randomDigits(8);
            entry.submit_time = now();
            entry.text = text;
            server.shell.feedback.computeIfAbsent(call.user.user_id, k -> new CopyOnWriteArrayList<>()).add(entry);
            return Map.of("id", entry.id, "type", type);
        });
        server.action("setFeedbackIsRead", call -> {
            for (Shell.Feedback entry : server.shell.feedback.getOrDefault(call.user.user_id, List.of())) {
                if (entry.reply != null) {
                    entry.read = true;
                }
            }
            return null;
        });
    }

    /** The accounts that gave this one's invite code, oldest first. */
    List<Store.User> invitees(Store.User user) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User other : server.store.usersById.values()) {
            if (user.user_id.equals(other.inviter)) {
                list.add(other);
            }
        }
        list.sort(Comparator.comparing(other -> other.user_id));
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String newPassword(String password, String confirm) throws StubServer.Fail {
        if (password.length() < 6 || password.length() > 16) {
            throw new StubServer.Fail("密码为6-16位");
        }
        if (!password.equals(confirm)) {
            throw new StubServer.Fail("两次输入的密码不一致");
        }
        return password;
    }

    /** The app itself signs out after a change and signs in again with the new password. */
    private void changePassword(Store.User user, String password) {
        user.password = password;
    }

    /** What a QR card's content stands for ("user:<id>" or "group:<id>"), or null. */
    public String qrTarget(String content) {
        return qrCodes.get(content);
    }

    Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = Accounts.userInfo(user);
        info.put("personalized_signature", user.personalized_signature);
        info.put("show_area", user.show_area);
        info.put("set_pay_pwd", user.pay_password.isEmpty() ? 0 : 1);
        info.put("is_bind_parent", user.inviter == null ? 0 : 1);
        info.put("is_real_name", realName.getOrDefault(user.user_id, 0));
        return info;
    }
}
