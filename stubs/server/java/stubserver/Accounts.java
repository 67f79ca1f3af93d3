// Stand-in for the app server's account, start-up and upload actions.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Accounts {

    private Accounts() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.openAction("config", call -> config(server));
        server.openAction("checkVersion", call -> {
            // The newest release is the app's own version (53) unless a test publishes another.
            Map<String, Object> version = new LinkedHashMap<>(server.release);
            version.put("type", 1);
            version.put("is_new_version", call.getInt("version_code", 0) < (int) server.release.get("version_code") ? 1 : 0);
            return version;
        });

        server.openAction("sendSms", call -> {
            String mobile = call.get("mobile");
            if (mobile.length() < 6) {
                throw new StubServer.Fail("请输入正确的手机号");
            }
            String code = store.randomDigits(6);
            store.smsCodes.put(mobile, code);
            // The SMS gateway stands in here: the code goes to the server's log.
            StubServer.log("SMS code for " + mobile + " (" + call.get("type") + "): " + code);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("type", call.get("type"));
            return sent;
        });

        server.openAction("login", call -> {
            String mobile = call.get("mobile");
            String secret = call.get("code_or_password");
            Store.User user = store.userByPhone(mobile);
            if (call.getInt("type", 0) == 1) {
                String code = store.smsCodes.get(mobile);
                if (code == null || !code.equals(secret)) {
                    throw new StubServer.Fail("验证码错误");
                }
                store.smsCodes.remove(mobile);
                if (user == null) {
                    user = store.createUser(mobile);
                }
            } else if (user == null || user.password.isEmpty() || !user.password.equals(secret)) {
                throw new StubServer.Fail("账号或密码错误");
            }
            user.token = store.newToken();
            return userInfo(user);
        });

        server.action("setUserInfo", call -> {
            Store.User user = call.user;
            if (call.get("nickname").trim().isEmpty()) {
                throw new StubServer.Fail("请输入昵称");
            }
            user.nickname = call.get("nickname");
            if (!call.get("password").isEmpty()) {
                user.password = call.get("password");
            }
            if (!call.get("head_portrait_url").isEmpty()) {
                user.avatar = call.get("head_portrait_url");
            }
            user.gender = call.get("gender");
            user.area_first_id = call.getInt("area_first_id", 0);
            user.area_second_id = call.getInt("area_second_id", 0);
            user.area_third_id = call.getInt("area_third_id", 0);
            user.profileDone = true;
            return userInfo(user);
        });

        server.action("userInfo", call -> userInfo(call.user));

        server.action("logout", call -> {
            call.user.token = null;
            server.sockets.close(call.user.user_id);
            return null;
        });

        server.action("uploadCredentials", call -> {
            Map<String, Object> credentials = new LinkedHashMap<>();
            credentials.put("access_key_id", "local");
            credentials.put("access_key_secret", "local");
            credentials.put("security_token", call.user.token);
            credentials.put("expiration", "2099-12-31T00:00:00Z");
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("bucket_name", "files");
            upload.put("endpoint", server.address() + "/oss");
            upload.put("credentials", credentials);
            return upload;
        });
    }

    /** The account as the app's UserInfo bean reads it. */
    static Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", user.token);
        info.put("action_type", user.profileDone ? "login" : "register");
        info.put("user_id", user.user_id);
        info.put("username", user.username);
        info.put("nickname", user.nickname);
        info.put("gender", user.gender);
        info.put("phone", user.phone);
        info.put("avatar", user.avatar);
        info.put("code", user.code);
        info.put("set_pwd", user.password.isEmpty() ? 0 : 1);
        info.put("area_first_id", user.area_first_id);
        info.put("area_second_id", user.area_second_id);
        info.put("area_third_id", user.area_third_id);
        return info;
    }

    private static Map<String, Object> config(StubServer server) {
        String base = server.address();
        Map<String, Object> urls = new LinkedHashMap<>();
        for (String page : new String[]{"agreement", "privacy", "help", "oc_service", "complaint", "group_complaint",
                "share", "invitation", "assets", "ranger", "tai_login_callback_url", "userFeedbackDetails",
                "take_a_look", "questionnaire_link"}) {
            urls.put(page, base + "/pages/" + page);
        }
        Map<String, Object> config = new LinkedHashMap<>(server.flags);
        config.put("urls", urls);
        return config;
    }
}
