// Stand-in for the app server's account, start-up and upload actions.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Accounts {

    /** The web pages the config and the discover grid name: each one's title and line of text, served under /pages/. */
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("agreement", new String[]{"用户协议", "使用本应用即表示你同意本协议的全部条款。"});
        PAGES.put("privacy", new String[]{"隐私政策", "我们只在提供服务所需的范围内使用你的信息。"});
        PAGES.put("help", new String[]{"帮助中心", "常见问题与使用说明。"});
        PAGES.put("oc_service", new String[]{"在线客服", "请描述你遇到的问题，客服会尽快回复。"});
        PAGES.put("complaint", new String[]{"投诉", "请选择投诉原因并提交，我们会尽快核实处理。"});
        PAGES.put("group_complaint", new String[]{"群投诉", "请选择投诉原因并提交，我们会尽快核实处理。"});
        PAGES.put("share", new String[]{"分享", "邀请好友一起来聊天。"});
        PAGES.put("invitation", new String[]{"邀请好友", "好友注册时填写你的邀请码即可。"});
        PAGES.put("assets", new String[]{"我的资产", "你的资产明细在这里查看。"});
        PAGES.put("ranger", new String[]{"我的团队", "你邀请的好友都在你的团队里。"});
        PAGES.put("tai_login_callback_url", new String[]{"授权登录", "授权已完成，请返回应用。"});
        PAGES.put("userFeedbackDetails", new String[]{"反馈详情", "你的反馈已收到，我们会尽快处理。"});
        PAGES.put("take_a_look", new String[]{"看一看", "这里有大家都在看的内容。"});
        PAGES.put("questionnaire_link", new String[]{"问卷调查", "感谢你抽空填写这份问卷。"});
        PAGES.put("activity", new String[]{"活动中心", "正在进行的活动都在这里。"});
    }

    private Accounts() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.openAction("config", call -> config(server));
        server.openAction("checkVersion", call -> {
            // The app sends its version name (e.g. 3.0.0) as version_code; the newest release is
            // the app's own version unless a test publishes another in server.release.
            Map<String, Object> version = new LinkedHashMap<>(server.release);
            version.put("type", 1);
            version.put("is_new_version", compareVersions(String.valueOf(server.release.get("version")), call.get("version_code")) > 0 ? 1 : 0);
            return version;
        });

        server.openAction("sendSms", call -> {
            String mobile = call.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail("请输入正确的手机号");
            }
            if ("reset".equals(call.get("type")) && store.userByPhone(mobile) == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            // The app's code fields take four digits.
            String code = store.randomDigits(4);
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
            return server.mine.userInfo(user);
        });

        server.action("setUserInfo", call -> {
            Store.User user = call.user;
            if (call.get("nickname").trim().isEmpty()) {
                throw new StubServer.Fail("请输入昵称");
            }
            Store.User inviter = null;
            if (!call.get("invitation_code").isEmpty() && user.inviter == null) {
                inviter = inviter(store, user, call.get("invitation_code"));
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
            user.show_area = server.mine.showArea(user);
            if (inviter != null) {
                user.inviter = inviter.user_id;
            }
            user.profileDone = true;
            return server.mine.userInfo(user);
        });

        // The invite code of the account that invited this one ("" when none is bound yet).
        server.action("getCode", call -> {
            Store.User inviter = store.user(call.user.inviter);
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("code", inviter == null ? "" : inviter.code);
            return code;
        });

        server.action("inviter_info", call -> {
            Store.User inviter = inviter(store, call.user, call.get("code"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", inviter.nickname);
            info.put("username", inviter.username);
            info.put("phone", inviter.phone);
            return info;
        });

        // Forgot password: the SMS code sent for "reset" sets a new login password.
        server.openAction("editPasswordByPhone", call -> {
            String phone = call.get("phone");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(call.get("verify_code"))) {
                throw new StubServer.Fail("验证码错误");
            }
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            String password = call.get("password");
            if (password.length() < 6) {
                throw new StubServer.Fail("密码至少6位");
            }
            if (!password.equals(call.get("confirm_password"))) {
                throw new StubServer.Fail("两次密码不同");
            }
            store.smsCodes.remove(phone);
            user.password = password;
            return null;
        });

        server.action("logout", call -> {
            call.user.token = null;
            server.sockets.close(call.user.user_id);
            return null;
        });

        // Third-party sign-in: the code from the sign-in service names an identity; a bound one
        // signs in, otherwise the app gets a code to bind a phone to it.
        server.openAction("isBindTai", call -> {
            String identity = store.thirdPartyCodes.remove(call.get("code"));
            if (identity == null) {
                throw new StubServer.Fail("授权已失效，请重新登录");
            }
            Map<String, Object> bind = new LinkedHashMap<>();
            Store.User user = store.user(store.thirdPartyUsers.get(identity));
            if (user != null) {
                user.token = store.newToken();
                bind.put("is_bind", 1);
                bind.put("token", user.token);
                bind.put("user_id", user.user_id);
                bind.put("action_type", user.profileDone ? "login" : "register");
            } else {
                String authCode = store.newToken();
                store.bindCodes.put(authCode, identity);
                bind.put("is_bind", 0);
                bind.put("authCode", authCode);
            }
            return bind;
        });

        server.openAction("taiBindSendSms", call -> {
            String mobile = call.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail("请输入正确的手机号");
            }
            String code = store.randomDigits(4);
            store.smsCodes.put(mobile, code);
            StubServer.log("SMS code for " + mobile + " (bind): " + code);
            return null;
        });

        // Binds the phone (its account, made on first use) to the identity and signs it in.
        server.openAction("taiLoginBand", call -> {
            String mobile = call.get("mobile");
            String code = store.smsCodes.get(mobile);
            if (code == null || !code.equals(call.get("verify_code"))) {
                throw new StubServer.Fail("验证码错误");
            }
            String identity = store.bindCodes.get(call.get("code"));
            if (identity == null) {
                throw new StubServer.Fail("授权已失效，请重新登录");
            }
            Store.User user = store.userByPhone(mobile);
            if (user != null && store.thirdPartyUsers.containsValue(user.user_id)) {
                throw new StubServer.Fail("该手机号已绑定其他账号");
            }
            store.smsCodes.remove(mobile);
            store.bindCodes.remove(call.get("code"));
            if (user == null) {
                user = store.createUser(mobile);
            }
            store.thirdPartyUsers.put(identity, user.user_id);
            user.token = store.newToken();
            return server.mine.userInfo(user);
        });

        // A signed-in account binds the identity the sign-in page's code names (我的 → 绑定账号),
        // and unbinds it again; the app signs out after unbinding.
        server.action("taiBind", call -> {
            String identity = store.thirdPartyCodes.remove(call.get("code"));
            if (identity == null) {
                throw new StubServer.Fail("授权已失效，请重新绑定");
            }
            String bound = store.thirdPartyUsers.get(identity);
            if (bound != null && !bound.equals(call.user.user_id)) {
                throw new StubServer.Fail("该账号已绑定其他手机号");
            }
            if (bound == null && store.thirdPartyUsers.containsValue(call.user.user_id)) {
                throw new StubServer.Fail("已绑定其他账号");
            }
            store.thirdPartyUsers.put(identity, call.user.user_id);
            return null;
        });
        server.action("userCanUnbinding", call -> {
            if (!store.thirdPartyUsers.containsValue(call.user.user_id)) {
                throw new StubServer.Fail("未绑定账号");
            }
            return null;
        });
        server.action("userUnbinding", call -> {
            if (!store.thirdPartyUsers.values().remove(call.user.user_id)) {
                throw new StubServer.Fail("未绑定账号");
            }
            return null;
        });

        // The OSS replacement is this server's file store (PUT to store, GET to read back under
        // /oss/<key>). The app builds each file's address the OSS way, http://<bucket>.<endpoint>/<key>,
        // and the OSS stand-in uploads to that same address, so the bucket is the first label of
        // this server's host (the "127" of 127.0.0.1) and the endpoint the rest of the address.
        server.action("uploadCredentials", call -> {
            java.net.URI address = java.net.URI.create(server.address());
            String host = address.getHost();
            Map<String, Object> credentials = new LinkedHashMap<>();
            credentials.put("access_key_id", "local");
            credentials.put("access_key_secret", "local");
            credentials.put("security_token", call.user.token);
            credentials.put("expiration", "2099-12-31T00:00:00Z");
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("bucket_name", host.substring(0, host.indexOf('.')));
            upload.put("endpoint", host.substring(host.indexOf('.') + 1) + ":" + address.getPort() + "/oss");
            upload.put("credentials", credentials);
            return upload;
        });
    }

    /** The account whose invite code this is, for the user typing it. */
    private static Store.User inviter(Store store, Store.User user, String code) throws StubServer.Fail {
        Store.User inviter = code.trim().isEmpty() ? null : store.userByCode(code);
        if (inviter == null) {
            throw new StubServer.Fail("邀请码不存在");
        }
        if (inviter == user) {
            throw new StubServer.Fail("不能填写自己的邀请码");
        }
        return inviter;
    }

    /**
     * Publishes a new app release: checkVersion reports it from now on, and every signed-in app is
     * told over the websocket (versionPush) to check again.
     */
    public static void publish(StubServer server, String version, int enforce, String description) {
        server.release.put("version", version);
        server.release.put("enforce", enforce);
        server.release.put("description", description);
        for (Store.User user : server.store.usersById.values()) {
            if (server.sockets.isOnline(user.user_id)) {
                server.sockets.system(user.user_id, "versionPush", null);
            }
        }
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

    /** Compares dotted version names part by part as numbers (3.10.0 is after 3.9.1). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> config(StubServer server) {
        String base = server.address();
        Map<String, Object> urls = new LinkedHashMap<>();
        for (String page : PAGES.keySet()) {
            urls.put(page, base + "/pages/" + page);
        }
        Map<String, Object> config = new LinkedHashMap<>(server.flags);
        config.put("urls", urls);
        return config;
    }

    /** A page the config or the discover grid names, as a plain HTML page; any other name is not found. */
    static MockResponse page(StubServer server, String name) {
        String[] page = PAGES.get(name);
        if (page == null) {
            return new MockResponse().setResponseCode(404);
        }
        String text = page[1];
        // The online-service page shows each customer-service account's id as #id#, the form the app reads from the clipboard.
        if ("oc_service".equals(name)) {
            for (String id : server.shell.customerService) {
                text += " #" + id + "#";
            }
        }
        return html(page[0], text);
    }

    /** A plain HTML page with its title and line of text. */
    static MockResponse html(String title, String text) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }
}
