// Stand-in for the app server's the "me" area: profile edits, settings, value records, invitations, real-name, feedback.
package stubserver;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
    /** QR card contents handed out, each to what it stands for: "user:<id>" or "group:<id>:<issuer id>". */
    public final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    /** Phones whose SMS code was checked, to the purpose it was checked for. */
    private final Map<String, String> verified = new ConcurrentHashMap<>();
    /** Real-name state per user: 0 none, 1 verified, 2 expired, 3 under review, 4 refused. */
    public final Map<String, Integer> realName = new ConcurrentHashMap<>();
    /** When an invitee bound its inviter here. */
    private final Map<String, String> invitedAt = new ConcurrentHashMap<>();

    /** One move of a user's contribution value (Chats.wallet), as UserAssetsList reads it. */
    public static class Record {
        public int id;
        public String user_id;
        public long assets;
        /** 1 gained or spent, 3 converted from the team value. */
        public int type;
        public String type_name;
        public long team_amount;
        /** The balance after the move. */
        public long personal_amount;
        public String behavior_at;
        public String created_at;
        public String from_user_id = "";
        transient long at;
    }

    /** Each user's value records, oldest first. */
    public final Map<String, List<Record>> records = new ConcurrentHashMap<>();
    private int nextRecordId = 1;

    /** The value of each day of a seven-day sign-in run. */
    public static final List<Integer> SIGN_IN_RULES = List.of(5, 10, 15, 20, 25, 30, 50);
    /** Each user's last sign-in day (yyyy-MM-dd) and days signed in the current run. */
    public final Map<String, String> signedOn = new ConcurrentHashMap<>();
    public final Map<String, Integer> signInRun = new ConcurrentHashMap<>();
    /** Sign-in codes a rewarded video may still double once: code -> "user_id value". */
    private final Map<String, String> doublings = new ConcurrentHashMap<>();

    /** The value the app announces for a verified real name (RealNameInfoActivity), credited on verification. */
    public static final int REAL_NAME_REWARD = 3888;

    /**
     * Team value: an inviter gets 1 in TEAM_SHARE of what its invitees gain. A conversion moves at
     * most CONVERSION_MAX of it to the wallet, CONVERSIONS_A_DAY times a day, CONVERSION_WAIT
     * seconds apart.
     */
    public static final int TEAM_SHARE = 10;
    public static final int CONVERSION_MAX = 1000;
    public static final int CONVERSIONS_A_DAY = 3;
    public static final int CONVERSION_WAIT = 60;
    /** Team value each user converted so far, and when each conversion was made (ms). */
    public final Map<String, Integer> converted = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> conversions = new ConcurrentHashMap<>();

    /** An area the app may pick, as AreaList reads it (level 0 country, 1 province, 2 city). */
    public static class Area {
        public int id;
        public String name;
        public int pid;
        public int level;
        public int next;
    }
    private List<Area> areas;

    /** ID-card recognitions a user may try a day. */
    public static final int ID_CARD_TRIES = 3;
    /** A user's verified or submitted ID card: number, expiry, images, and the review outcome. */
    public static class IdCard {
        public String name = "";
        public String number = "";
        public String expired_at = "";
        public String front = "";
        public String back = "";
        public String reason = "";
        public String remark = "";
    }
    public final Map<String, IdCard> idCards = new ConcurrentHashMap<>();
    /** Recognitions tried today, by user id: "yyyy-MM-dd count". */
    private final Map<String, String> idCardTries = new ConcurrentHashMap<>();

    Mine(StubServer server) {
        this.server = server;

        // The account as the me tab reads it: the sign-in fields plus the profile kept here.
        server.action("userInfo", call -> userInfo(call.user));

        // Contribution value: the wallet's balance, today's gains, and a record of every move.
        server.action("getAssets", call -> {
            Map<String, Object> assets = new LinkedHashMap<>();
            assets.put("total_assets", balance(call.user.user_id));
            assets.put("add_that_day_assets", gainedToday(call.user.user_id));
            return assets;
        });
        server.action("userAssetsTotal", call -> {
            // change 1 comes after a conversion video: the team value goes to the wallet.
            if (call.getInt("change", 0) == 1) {
                convert(call.user);
            }
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("personal_available_assets", String.valueOf(balance(call.user.user_id)));
            total.put("team_available_assets", String.valueOf(teamValue(call.user)));
            total.put("conversionCount", String.valueOf(conversionsToday(call.user.user_id).size()));
            return total;
        });
        server.action("userAssetsCountDown", call -> {
            Map<String, Object> countDown = new LinkedHashMap<>();
            countDown.put("count_down", conversionWait(call.user.user_id));
            countDown.put("times", String.valueOf(CONVERSIONS_A_DAY - conversionsToday(call.user.user_id).size()));
            return countDown;
        });
        // Task center: a daily sign-in, once a day, worth the next day of the seven-day run; a
        // rewarded video after it adds the same value once more.
        server.action("signinDetail", call -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("has_signin", today().equals(signedOn.get(call.user.user_id)) ? 1 : 0);
            detail.put("count", signInCount(call.user.user_id));
            detail.put("rules", SIGN_IN_RULES);
            return detail;
        });
        server.action("signin", call -> {
            String userId = call.user.user_id;
            int value;
            synchronized (this) {
                if (today().equals(signedOn.get(userId))) {
                    throw new StubServer.Fail("今天已经签到过了");
                }
                int count = signInCount(userId) % SIGN_IN_RULES.size();
                value = SIGN_IN_RULES.get(count);
                signedOn.put(userId, today());
                signInRun.put(userId, count + 1);
            }
            move(userId, value, "每日签到");
            String code = server.store.newToken();
            doublings.put(code, userId + " " + value);
            Map<String, Object> signIn = new LinkedHashMap<>();
            signIn.put("assets", value);
            signIn.put("sign_doubling", value);
            signIn.put("code", code);
            return signIn;
        });
        server.action("signinDoubling", call -> {
            String doubling = doublings.get(call.get("code"));
            if (doubling == null || !doubling.startsWith(call.user.user_id + " ")) {
                throw new StubServer.Fail("奖励已领取或不存在");
            }
            doublings.remove(call.get("code"));
            move(call.user.user_id, Integer.parseInt(doubling.substring(doubling.indexOf(' ') + 1)), "签到翻倍");
            return null;
        });
        server.action("listTask", call -> {
            Store.User user = call.user;
            List<Map<String, Object>> tasks = new ArrayList<>();
            tasks.add(task("signin", "每日签到", "每天签到领取贡献值", today().equals(signedOn.get(user.user_id)),
                    SIGN_IN_RULES.get(SIGN_IN_RULES.size() - 1)));
            tasks.add(task("perfect_data", "完善资料", "上传头像完善个人资料", !user.avatar.isEmpty(), 0));
            tasks.add(task("authentication", "实名认证", "完成实名认证", realName.getOrDefault(user.user_id, 0) == 1, REAL_NAME_REWARD));
            tasks.add(task("invitation", "邀请好友", "邀请好友加入", !invitees(user).isEmpty(), 0));
            tasks.add(task("read", "阅读赚贡献值", "在小程序中阅读文章", false, 0));
            return Map.of("data", tasks);
        });

        // Real-name verification. The ID-card photos were uploaded to /oss/ first; recognition
        // reads them (see readCard), then the number and name are checked before is_real_name=1.
        server.action("getIdcardInfoAndAuth", call -> {
            String userId = call.user.user_id;
            if (realName.getOrDefault(userId, 0) == 1) {
                throw new StubServer.Fail("已完成实名认证");
            }
            int used = triesToday(userId);
            if (used >= ID_CARD_TRIES) {
                throw new StubServer.Fail("今日认证次数已用完，请申请人工审核");
            }
            idCardTries.put(userId, today() + " " + (used + 1));
            Map<String, String> images = images(call.get("image_array"));
            String[] front = readCard(images.get("front"));
            String[] back = readCard(images.get("back"));
            if (front == null || front.length < 2 || !validName(front[0].trim()) || !validIdNumber(front[1].trim())) {
                throw new StubServer.Fail(9997, "提供证件识别失败,当日还剩" + (ID_CARD_TRIES - used - 1) + "次");
            }
            IdCard card = new IdCard();
            card.name = front[0].trim();
            card.number = front[1].trim().toUpperCase(Locale.ROOT);
            card.expired_at = back != null && back.length > 0 ? back[0].trim() : "";
            card.front = images.get("front");
            card.back = images.get("back");
            idCards.put(userId, card);
            realName.put(userId, 1);
            move(userId, REAL_NAME_REWARD, "实名认证奖励");
            return Map.of("certification_times", String.valueOf(ID_CARD_TRIES - used - 1));
        });
        server.action("getUserIdcardInfo", call -> {
            IdCard card = idCards.getOrDefault(call.user.user_id, new IdCard());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("number", card.number);
            info.put("expired_at", card.expired_at);
            info.put("authorized", String.valueOf(realName.getOrDefault(call.user.user_id, 0)));
            info.put("reasion", card.reason);
            info.put("remark", card.remark);
            info.put("last_fail_img", Map.of("front", card.front, "back", card.back));
            return info;
        });
        // Photos for manual review (after failed recognition, or an overseas or other ID): the
        // account is under review (3) until a reviewer decides.
        server.action("manualAudit", call -> submitForReview(call, false));
        // card_type 2 (an overseas card or passport) has no back, so its back photo is optional.
        server.action("overseasOrSupInfo", call -> submitForReview(call, call.getInt("card_type", 0) == 2));

        server.action("userAssetsList", call -> {
            int type = call.getInt("type", 1);
            int lastId = call.getInt("last_id", 0);
            int size = Math.max(1, call.getInt("page_size", 20));
            long since = System.currentTimeMillis() - Math.max(1, call.getInt("be_date", 7)) * 24 * 3600_000L;
            List<Record> mine = new ArrayList<>(records.getOrDefault(call.user.user_id, List.of()));
            List<Record> page = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0 && page.size() < size; i--) {
                Record record = mine.get(i);
                if (record.type == type && record.at >= since && (lastId == 0 || record.id < lastId)) {
                    page.add(record);
                }
            }
            return page;
        });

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
        server.action("areaList", call -> {
            List<Area> list = new ArrayList<>();
            for (Area area : areas()) {
                if ("true".equals(call.get("all")) || area.pid == call.getInt("pid", 0) && area.level == call.getInt("level", 0)) {
                    list.add(area);
                }
            }
            return list;
        });
        server.action("updateArea", call -> {
            int first = call.getInt("area_first_id", 0);
            if (first <= 0 || area(first) == null) {
                throw new StubServer.Fail("请选择地区");
            }
            call.user.area_first_id = first;
            call.user.area_second_id = call.getInt("area_second_id", 0);
            call.user.area_third_id = call.getInt("area_third_id", 0);
            call.user.show_area = showArea(call.user);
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
            String target = call.getInt("type", 1) == 2 ? "group:" + call.get("group_id") + ":" + call.user.user_id : "user:" + call.user.user_id;
            if (target.startsWith("group:") && !server.groups.memberIds(call.get("group_id")).contains(call.user.user_id)) {
                throw new StubServer.Fail("群聊不存在");
            }
            String content = server.address() + "/qr/" + server.store.newToken();
            qrCodes.put(content, target);
            return Map.of("content", content);
        });

        // A scanned code: a card this server handed out opens the user or the group (joined through
        // its issuer), a link opens, other text shows; a card's address not handed out is refused.
        server.action("checkScan", call -> {
            String content = call.get("content").trim();
            String target = qrCodes.get(content);
            Map<String, Object> scan = new LinkedHashMap<>();
            Map<String, Object> params = new LinkedHashMap<>();
            if (target != null && target.startsWith("user:")) {
                scan.put("action", "userCard");
                params.put("user_id", target.substring("user:".length()));
                scan.put("params", params);
            } else if (target != null) {
                String[] group = target.split(":");
                if (server.groups.group(group[1]) == null) {
                    throw new StubServer.Fail("群聊不存在");
                }
                scan.put("action", "groupCard");
                params.put("group_id", group[1]);
                params.put("user_id", group[2]);
                scan.put("params", params);
            } else if (content.isEmpty() || content.startsWith(server.address() + "/qr/")) {
                throw new StubServer.Fail("无法识别的二维码");
            } else {
                scan.put("action", content.matches("(?i)https?://\\S+") ? "openUrl" : "showText");
            }
            return scan;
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
            info.put("invitation_assets_total", teamEarned(call.user));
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
                row.put("realName", idCards.getOrDefault(invitee.user_id, new IdCard()).name);
                row.put("username", invitee.username);
                row.put("phone", invitee.phone);
                row.put("avatar", invitee.avatar);
                row.put("created_at", invitedAt.getOrDefault(invitee.user_id, ""));
                row.put("total_assets", balance(invitee.user_id));
                row.put("is_certification", realName.getOrDefault(invitee.user_id, 0) == 1 ? 1 : 0);
                row.put("is_knight", isKnight(invitee) ? 1 : 0);
                row.put("is_pre_cancelled", 0);
                row.put("is_bind_taimugu", server.store.thirdPartyUsers.containsValue(invitee.user_id) ? 1 : 0);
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
            team.put("is_knight", isKnight(user) ? 1 : 0);
            team.put("invitation_code", user.code);
            team.put("nickname", user.nickname);
            team.put("username", user.username);
            team.put("invitation_total", invitees(user).size());
            team.put("guarding_total", guarded(user));
            Store.User parent = server.store.user(user.inviter);
            Map<String, Object> parentCard = new LinkedHashMap<>();
            if (parent != null) {
                parentCard.put("avatar", parent.avatar);
                parentCard.put("nickname", parent.nickname);
                parentCard.put("username", parent.username);
                parentCard.put("assets", balance(parent.user_id));
            }
            team.put("my_parent", parentCard);
            // The nearest knight up the inviter chain, or none (null).
            Map<String, Object> knightCard = null;
            Store.User knight = server.store.user(user.inviter);
            while (knight != null && !isKnight(knight)) {
                knight = server.store.user(knight.inviter);
            }
            if (knight != null) {
                knightCard = new LinkedHashMap<>();
                knightCard.put("avatar", knight.avatar);
                knightCard.put("nickname", knight.nickname);
                knightCard.put("username", knight.username);
                knightCard.put("assets", balance(knight.user_id));
            }
            team.put("my_knight", knightCard);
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

    /** A knight has a verified real name and has invited someone. */
    public boolean isKnight(Store.User user) {
        return realName.getOrDefault(user.user_id, 0) == 1 && !invitees(user).isEmpty();
    }

    /** The invitees a knight guards: those with a verified real name. */
    int guarded(Store.User user) {
        int count = 0;
        for (Store.User invitee : isKnight(user) ? invitees(user) : List.<Store.User>of()) {
            count += realName.getOrDefault(invitee.user_id, 0) == 1 ? 1 : 0;
        }
        return count;
    }

    /** The team value the user's invitees earned it: its share of their gains. */
    int teamEarned(Store.User user) {
        int sum = 0;
        for (Store.User invitee : invitees(user)) {
            for (Record record : records.getOrDefault(invitee.user_id, List.of())) {
                if (record.type == 1 && record.assets > 0) {
                    sum += record.assets;
                }
            }
        }
        return sum / TEAM_SHARE;
    }

    int teamValue(Store.User user) {
        return teamEarned(user) - converted.getOrDefault(user.user_id, 0);
    }

    /** Today's conversions of the user (ms). */
    private List<Long> conversionsToday(String userId) {
        List<Long> today = new ArrayList<>();
        for (long at : conversions.getOrDefault(userId, List.of())) {
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(at)).equals(today())) {
                today.add(at);
            }
        }
        return today;
    }

    /** Seconds until the user may convert again. */
    private long conversionWait(String userId) {
        List<Long> all = conversions.getOrDefault(userId, List.of());
        long next = all.isEmpty() ? 0 : all.get(all.size() - 1) + CONVERSION_WAIT * 1000L;
        return Math.max(0, (next - System.currentTimeMillis() + 999) / 1000);
    }

    /** Moves up to CONVERSION_MAX of the user's team value to its wallet, with a record of type 3. */
    private void convert(Store.User user) throws StubServer.Fail {
        String userId = user.user_id;
        synchronized (server.chats) {
            int team = teamValue(user);
            int amount = Math.min(team, CONVERSION_MAX);
            if (amount <= 0) {
                throw new StubServer.Fail("暂无可兑换的团队贡献值");
            }
            if (conversionsToday(userId).size() >= CONVERSIONS_A_DAY) {
                throw new StubServer.Fail("今日兑换次数已用完");
            }
            if (conversionWait(userId) > 0) {
                throw new StubServer.Fail("请稍后再兑换");
            }
            converted.merge(userId, amount, Integer::sum);
            conversions.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(System.currentTimeMillis());
            Record record = move(userId, amount, "团队贡献值兑换");
            record.type = 3;
            record.team_amount = team - amount;
        }
    }

    /** The areas the app may pick: the list the app ships as assets/city.json is this server's areaList reply. */
    synchronized List<Area> areas() {
        if (areas == null) {
            try {
                String json = new String(Files.readAllBytes(Paths.get("src/main/assets/city.json")), StandardCharsets.UTF_8);
                areas = StubServer.GSON.fromJson(JsonParser.parseString(json).getAsJsonObject().get("payload"),
                        new TypeToken<List<Area>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return areas;
    }

    Area area(int id) {
        for (Area area : areas()) {
            if (area.id == id) {
                return area;
            }
        }
        return null;
    }

    /** The mainland's id in the area list. */
    static final int MAINLAND = 99999999;

    /**
     * The area text userInfo reports, as the app writes it after a change: for the mainland, the
     * province and city without 省 and 市; elsewhere the first and last names.
     */
    String showArea(Store.User user) {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{user.area_first_id, user.area_second_id, user.area_third_id}) {
            Area area = area(id);
            if (area != null) {
                names.add(area.name);
            }
        }
        if (names.size() == 3) {
            names.remove(user.area_first_id == MAINLAND ? 0 : 1);
        }
        String text = String.join("\t", names);
        return user.area_first_id == MAINLAND ? text.replace("省", "").replace("市", "") : text;
    }

    /** Moves a user's value by amount and records it under the name the records list shows. */
    public Record move(String userId, int amount, String typeName) {
        synchronized (server.chats) {
            int balance = server.chats.wallet.merge(userId, amount, Integer::sum);
            return record(userId, amount, typeName, balance);
        }
    }

    /** The user's balance. */
    int balance(String userId) {
        return server.chats.wallet.getOrDefault(userId, 0);
    }

    private Record record(String userId, int amount, String typeName, int balance) {
        Record record = new Record();
        record.id = nextRecordId++;
        record.user_id = userId;
        record.assets = amount;
        record.type = 1;
        record.type_name = typeName;
        record.personal_amount = balance;
        record.at = System.currentTimeMillis();
        record.behavior_at = now();
        record.created_at = record.behavior_at;
        records.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(record);
        return record;
    }

    /** The sum of today's gains. */
    int gainedToday(String userId) {
        String today = now().substring(0, 10);
        int sum = 0;
        for (Record record : records.getOrDefault(userId, List.of())) {
            if (record.assets > 0 && record.behavior_at.startsWith(today)) {
                sum += record.assets;
            }
        }
        return sum;
    }

    /** ID-card recognitions the user tried today. */
    private int triesToday(String userId) {
        String[] tried = idCardTries.getOrDefault(userId, today() + " 0").split(" ");
        return today().equals(tried[0]) ? Integer.parseInt(tried[1]) : 0;
    }

    private Object submitForReview(StubServer.Call call, boolean frontOnly) throws StubServer.Fail {
        if (realName.getOrDefault(call.user.user_id, 0) == 1) {
            throw new StubServer.Fail("已完成实名认证");
        }
        Map<String, String> images = images(call.get("image_array"));
        if (images.getOrDefault("front", "").isEmpty() || !frontOnly && images.getOrDefault("back", "").isEmpty()) {
            throw new StubServer.Fail("请上传证件正反面照片");
        }
        IdCard card = new IdCard();
        card.front = images.get("front");
        card.back = images.getOrDefault("back", "");
        idCards.put(call.user.user_id, card);
        realName.put(call.user.user_id, 3);
        return null;
    }

    /** The first card of an image_array ("[{\"front\":..,\"back\":..}]"). */
    private static Map<String, String> images(String imageArray) throws StubServer.Fail {
        try {
            com.google.gson.JsonArray array = com.google.gson.JsonParser.parseString(imageArray).getAsJsonArray();
            Map<String, String> images = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> side : array.get(0).getAsJsonObject().entrySet()) {
                images.put(side.getKey(), side.getValue().isJsonNull() ? "" : side.getValue().getAsString());
            }
            return images;
        } catch (RuntimeException e) {
            throw new StubServer.Fail("证件照片有误");
        }
    }

    /**
     * Stand-in for the ID-card recognition service: the lines printed on an uploaded card photo
     * are read from a QR code on it (front: name, then number; back: the expiry). Null when the
     * photo is missing or has nothing readable.
     */
    private String[] readCard(String url) {
        try {
            byte[] data = url == null ? null : server.store.files.get(java.net.URI.create(url).getPath());
            java.awt.image.BufferedImage image = data == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
            if (image == null) {
                return null;
            }
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            String text = new com.google.zxing.qrcode.QRCodeReader().decode(
                    new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source))).getText();
            return text.split("\n");
        } catch (Exception e) {
            return null;
        }
    }

    /** A name on an ID card: 2 to 20 Chinese characters, a middle dot allowed inside. */
    static boolean validName(String name) {
        return name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,18}[\\u4e00-\\u9fa5]");
    }

    /** An 18-character citizen ID number with its GB 11643 check character. */
    static boolean validIdNumber(String number) {
        if (!number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    private static Map<String, Object> task(String name, String title, String remark, boolean finished, int maxAssets) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("name", name);
        task.put("title", title);
        task.put("remark", remark);
        task.put("finished", finished ? 1 : 0);
        task.put("type", 1);
        task.put("max_assets", maxAssets);
        task.put("finish_rate", finished ? "1/1" : "0/1");
        task.put("url", "");
        return task;
    }

    /** Days signed in the current run: it goes on from yesterday or today, else starts again. */
    private int signInCount(String userId) {
        String last = signedOn.get(userId);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        if (today().equals(last)) {
            return signInRun.getOrDefault(userId, 0);
        }
        if (yesterday.equals(last)) {
            return signInRun.getOrDefault(userId, 0) % SIGN_IN_RULES.size();
        }
        return 0;
    }

    static String today() {
        return now().substring(0, 10);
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

    /** What a QR card's content stands for ("user:<id>" or "group:<id>:<issuer id>"), or null. */
    public String qrTarget(String content) {
        return qrCodes.get(content);
    }

    Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = Accounts.userInfo(user);
        info.put("personalized_signature", user.personalized_signature);
        info.put("show_area", user.show_area);
        info.put("set_pay_pwd", user.pay_password.isEmpty() ? 0 : 1);
        info.put("is_bind_parent", user.inviter == null ? 0 : 1);
        info.put("is_bind_taimugu", server.store.thirdPartyUsers.containsValue(user.user_id) ? 1 : 0);
        info.put("is_knight", isKnight(user) ? 1 : 0);
        info.put("is_real_name", realName.getOrDefault(user.user_id, 0));
        info.put("certification_times", ID_CARD_TRIES - triesToday(user.user_id));
        return info;
    }
}
