// Stand-in for the app server's the "me" area: profile edits, settings, value records, invitations, real-name, feedback.
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Mine {

    private final StubServer server;
    /** QR card contents handed out, each to what it stands for: "user:<id>" or "group:<id>". */
    public final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    /** Phones whose SMS code was checked, to the purpose it was checked for. */
    private final Map<String, String> verified = new ConcurrentHashMap<>();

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
        return info;
    }
}
