// Stand-in for the app server's the app shell's other actions (mini-apps, notices, edits, treasure box).
package stubserver;

import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

public class Shell {

    /** A mini-app registered on the platform. Field names are the JSON keys of GetUserAppList.ListBean. */
    public static class App {
        public String app_id;
        public String name;
        public String logo = "";
        public String home_url;
        public int scheme_id = 1;
        public String introduction = "";
    }

    /** An order a mini-app created for a user, paid through commonPlatformConsume (price in contribution value). */
    public static class Order {
        public String order_no;
        public String app_id;
        public String user_id;
        public String price;
        public String order_desc;
        public int status;
    }

    /** A system announcement as the app's SystemAnnouncementSend.PayloadBean reads it. */
    public static class Notice {
        public String id;
        public int type = 1;
        public String title = "";
        public String content = "";
        public String image = "";
        public String url = "";
        public int frequency = 1;
        public String create_time;
        public String start_time;
        public String end_time;
        public int number;
    }

    /** One feedback entry as FeedbackListBean.Payload reads it. */
    public static class Feedback {
        public String id;
        public String submit_time;
        public String text;
        public String reply;
        public String result = "处理中";
        public boolean read;
    }

    /** Seconds between two treasure boxes. */
    public static final int BOX_INTERVAL = 30 * 60;
    /** Circle red packet rounds: seconds of browsing per round, the reward of each round (the last is the video round), rounds a day. */
    public static final int CIRCLE_SECONDS = 48;
    public static final List<Integer> CIRCLE_REWARDS = List.of(5, 10, 15, 20, 30, 50, 100);
    public static final int CIRCLE_RED_PACK_DAY_MAX = 10;

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private final StubServer server;
    /** Push aliases by user id: platform and alias the app registered (BindPhone). */
    public final Map<String, String> pushAliases = new ConcurrentHashMap<>();
    /** Mini-apps by id, and the ids each user follows. */
    public final Map<String, App> apps = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> attention = new ConcurrentHashMap<>();
    /** Authorization codes issued: code -> "app_id user_id scope". */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Announcements sent, newest last. */
    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** Feedback entries by user id. */
    public final Map<String, List<Feedback>> feedback = new ConcurrentHashMap<>();
    /** When each user's next treasure box opens (ms), and the reward of the box just opened. */
    public final Map<String, Long> boxReadyAt = new ConcurrentHashMap<>();
    private final Map<String, Integer> boxOpened = new ConcurrentHashMap<>();
    /** Accounts that are customer service (what an operator sets up). */
    public final Set<String> customerService = ConcurrentHashMap.newKeySet();
    /** Circle red packets taken today, by user id. */
    public final Map<String, Integer> circleRedPacks = new ConcurrentHashMap<>();

    Shell(StubServer server) {
        this.server = server;
        // The circle red packet rounds go out with config (read when the task bar is shown).
        Map<String, Object> circle = new LinkedHashMap<>();
        circle.put("per_circle_seconds", CIRCLE_SECONDS);
        circle.put("assets", CIRCLE_REWARDS);
        circle.put("daily_rounds", CIRCLE_RED_PACK_DAY_MAX);
        server.flags.put("circle_red_pack", circle);
        // The ad networks' ids the ad SDK is set up with, and the WeChat mini program of the
        // task center's reading task.
        Map<String, Object> csj = new LinkedHashMap<>();
        csj.put("app_id", "csj-app");
        csj.put("video_id", "csj-video");
        csj.put("banner_id", List.of("csj-banner"));
        csj.put("weight", 50);
        Map<String, Object> gdt = new LinkedHashMap<>();
        gdt.put("app_id", "gdt-app");
        gdt.put("video_id", "gdt-video");
        gdt.put("weight", 50);
        server.settings.put("adConfig", new LinkedHashMap<>(Map.of("csj", csj, "gdt", gdt)));
        Map<String, Object> applets = new LinkedHashMap<>();
        applets.put("applets", "gh_read");
        applets.put("path", "pages/read/index");
        server.settings.put("getAppletsParam", new LinkedHashMap<>(Map.of("data", applets)));

        server.action("application", call -> {
            // The service instances the app may use: this server answers every one.
            URI address = URI.create(server.address());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : new String[]{"HTTP", "HTTPS", "WS"}) {
                Map<String, Object> instance = new LinkedHashMap<>();
                instance.put("host", address.getHost());
                instance.put("port", address.getPort());
                instance.put("weight", 1);
                Map<String, Object> application = new LinkedHashMap<>();
                application.put("application_name", name);
                application.put("instance", List.of(instance));
                list.add(application);
            }
            return list;
        });

        server.action("BindPhone", call -> {
            if (call.get("platform_uid").isEmpty()) {
                throw new StubServer.Fail("别名不能为空");
            }
            pushAliases.put(call.user.user_id, call.get("platform") + ":" + call.get("platform_uid"));
            return null;
        });

        server.action("feedbackList", call -> {
            List<Feedback> list = feedback.getOrDefault(call.user.user_id, new ArrayList<>());
            int unread = 0;
            for (Feedback entry : list) {
                if (entry.reply != null && !entry.read) {
                    unread++;
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            page.put("dot_number", unread);
            return page;
        });

        server.action("getUserAppList", call -> {
            String key = call.get("key").trim();
            Set<String> followed = followed(call.user.user_id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (App app : apps.values()) {
                if (!key.isEmpty() && !app.name.contains(key)) {
                    continue;
                }
                Map<String, Object> item = appInfo(app);
                item.put("is_attention", followed.contains(app.app_id) ? 1 : 0);
                list.add(item);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            return page;
        });

        // Every app on the platform, and one app opened by its id (state 1: there is no such app).
        server.action("getAppList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (App app : apps.values()) {
                list.add(appInfo(app));
            }
            return Map.of("list", list);
        });
        server.action("clickApp", call -> {
            App app = apps.get(call.get("app_id"));
            Map<String, Object> info = app == null ? new LinkedHashMap<>() : appInfo(app);
            info.put("state", app == null ? 1 : 0);
            return info;
        });

        // A customer-service account the user reached from a web page (scheme or clipboard)
        // becomes the user's friend; both are told as when a request is passed.
        server.action("addCustomerServiceFriend", call -> {
            String serviceId = call.get("customer_service_id");
            if (!customerService.contains(serviceId) || server.store.user(serviceId) == null) {
                throw new StubServer.Fail("客服不存在");
            }
            if (!server.social.areFriends(call.user.user_id, serviceId)) {
                server.social.befriend(call.user.user_id, serviceId);
                friendPass(call.user.user_id, serviceId);
                friendPass(serviceId, call.user.user_id);
            }
            return null;
        });

        server.action("updateAppAttention", call -> {
            App app = app(call.get("app_id"));
            if (call.getInt("is_attention", 0) == 1) {
                followed(call.user.user_id).add(app.app_id);
            } else {
                followed(call.user.user_id).remove(app.app_id);
            }
            return null;
        });

        server.action("getUserAuthorityState", call -> {
            App app = app(call.get("app_id"));
            if (!call.user.user_id.equals(call.get("user_id"))) {
                throw new StubServer.Fail("无权限");
            }
            // The user consented when they confirmed on the app's authorisation screen, which got the app a
            // snsapi_userinfo code; a silent snsapi_base code is no consent.
            String consent = app.app_id + " " + call.user.user_id + " snsapi_userinfo";
            if (!authCodes.containsValue(consent)) {
                throw new StubServer.Fail("用户未授权");
            }
            return new LinkedHashMap<>();
        });

        server.action("getAuthorizationCode", call -> {
            App app = app(call.get("app_id"));
            String redirect = call.get("redirect_uri");
            if (!redirect.startsWith("http")) {
                throw new StubServer.Fail("redirect_uri 无效");
            }
            String code = server.store.newToken();
            authCodes.put(code, app.app_id + " " + call.user.user_id + " " + call.get("scope"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", code);
            result.put("redirect_uri", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + call.get("state"));
            return result;
        });

        server.action("getOrderInfo", call -> {
            Order order = order(call.get("order_no"), call.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("price", order.price);
            info.put("order_desc", order.order_desc);
            info.put("status", order.status);
            return info;
        });

        server.action("commonPlatformConsume", call -> {
            // A mini-app order is paid from the user's contribution value, with the pay password.
            Order order = order(call.get("order_no"), call.user);
            if (order.status != 0) {
                throw new StubServer.Fail("订单已支付");
            }
            if (call.user.pay_password.isEmpty()) {
                throw new StubServer.Fail("请先设置支付密码");
            }
            if (!call.user.pay_password.equals(call.get("pay_password"))) {
                throw new StubServer.Fail(Chats.WRONG_PAY_PASSWORD, "支付密码错误，请重试");
            }
            int price = Integer.parseInt(order.price);
            synchronized (server.chats) {
                int balance = server.chats.wallet.getOrDefault(call.user.user_id, 0);
                if (balance < price) {
                    throw new StubServer.Fail("贡献值不足");
                }
                server.mine.move(call.user.user_id, -price, "小程序支付");
            }
            order.status = 1;
            return null;
        });

        server.action("updatePhone", call -> {
            String mobile = call.get("mobile");
            String code = server.store.smsCodes.get(mobile);
            if (code == null || !code.equals(call.get("verification_code"))) {
                throw new StubServer.Fail("验证码错误");
            }
            Store.User other = server.store.userByPhone(mobile);
            if (other != null && other != call.user) {
                throw new StubServer.Fail("该手机号已被绑定");
            }
            server.store.smsCodes.remove(mobile);
            call.user.phone = mobile;
            return null;
        });

        server.action("boxCountDown", call -> {
            long readyAt = boxReadyAt.computeIfAbsent(call.user.user_id, k -> System.currentTimeMillis() + BOX_INTERVAL * 1000L);
            Map<String, Object> countDown = new LinkedHashMap<>();
            countDown.put("count_down", Math.max(0, (readyAt - System.currentTimeMillis() + 999) / 1000));
            return countDown;
        });

        server.action("boxOpen", call -> {
            String userId = call.user.user_id;
            Long readyAt = boxReadyAt.get(userId);
            if (readyAt == null || readyAt > System.currentTimeMillis()) {
                throw new StubServer.Fail("宝箱还未到开启时间");
            }
            int reward = 10 + Integer.parseInt(server.store.randomDigits(1)) * 5;
            server.mine.move(userId, reward, "开宝箱奖励");
            boxOpened.put(userId, reward);
            boxReadyAt.put(userId, System.currentTimeMillis() + BOX_INTERVAL * 1000L);
            return boxReward(reward);
        });

        server.action("boxOpenVideo", call -> {
            // The video doubles the box just opened, once.
            Integer opened = boxOpened.remove(call.user.user_id);
            if (opened == null || opened != call.getInt("reward", -1)) {
                throw new StubServer.Fail("没有可领取的奖励");
            }
            server.mine.move(call.user.user_id, opened * 2, "开宝箱奖励");
            return boxReward(opened * 2);
        });

        server.action("circleRedPack", call -> {
            int taken = circleRedPacks.getOrDefault(call.user.user_id, 0);
            if (taken >= CIRCLE_RED_PACK_DAY_MAX) {
                throw new StubServer.Fail("今日红包已领完");
            }
            int round = call.getInt("circle_count", 0);
            if (round < 1 || round > CIRCLE_REWARDS.size()) {
                throw new StubServer.Fail("红包进度有误");
            }
            circleRedPacks.put(call.user.user_id, taken + 1);
            server.mine.move(call.user.user_id, CIRCLE_REWARDS.get(round - 1), "圈子红包");
            return new LinkedHashMap<>();
        });
    }

    /** Registers a mini-app on the platform (what its developer does in the console). */
    public App addApp(String appId, String name, String homeUrl, String introduction) {
        App app = new App();
        app.app_id = appId;
        app.name = name;
        app.home_url = homeUrl;
        app.introduction = introduction;
        apps.put(appId, app);
        return app;
    }

    /** An order the mini-app creates for a user. */
    public Order addOrder(String appId, Store.User user, String price, String desc) {
        Order order = new Order();
        order.order_no = server.store.randomDigits(16);
        order.app_id = appId;
        order.user_id = user.user_id;
        order.price = price;
        order.order_desc = desc;
        orders.put(order.order_no, order);
        return order;
    }

    /**
     * Publishes a system announcement valid from start to end (ms) and sends it to the user over the
     * websocket (kept until the user binds).
     */
    public Notice announce(Store.User to, int type, String title, String content, int frequency, long start, long end) {
        Notice notice = new Notice();
        notice.id = server.store.randomDigits(10);
        notice.type = type;
        notice.title = title;
        notice.content = content;
        notice.frequency = frequency;
        synchronized (TIME) {
            notice.create_time = TIME.format(new Date());
            notice.start_time = TIME.format(new Date(start));
            notice.end_time = TIME.format(new Date(end));
        }
        notices.add(notice);
        server.sockets.system(to.user_id, "systemAnnouncementSend", notice);
        return notice;
    }

    /**
     * Sends the user a system notice (type 1 a notice, 0 an invitation; its abstract and detail page)
     * as a SYSTEM frame. Its to names the conversation, as a GROUP frame's does: the service account
     * (the app's ChatConstants.SOLRENIX_HELPER_ID), whose chat is where the app lists the notices.
     */
    public void systemNotice(Store.User to, int type, String summary, String detailUrl) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("type", type);
        notice.put("abstract", summary);
        notice.put("detail_url", detailUrl);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("message_type", 200);
        payload.put("content", Map.of("notice", notice));
        payload.put("send_time", System.currentTimeMillis());
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "3");
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.addProperty("action", "systemNotice");
        frame.addProperty("conversation_type", "SYSTEM");
        frame.addProperty("to", Store.SERVICE_ID);
        frame.add("payload", StubServer.GSON.toJsonTree(payload));
        server.sockets.deliver(to.user_id, frame);
    }

    /** Makes the user's treasure box ready to open now. */
    public void openBoxNow(Store.User user) {
        boxReadyAt.put(user.user_id, System.currentTimeMillis());
    }

    private Map<String, Object> appInfo(App app) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("app_id", app.app_id);
        info.put("name", app.name);
        info.put("logo", app.logo);
        info.put("home_url", homeUrl(app));
        info.put("scheme_id", app.scheme_id);
        info.put("introduction", app.introduction);
        return info;
    }

    /** An app's home page; one starting with / is on this server. */
    private String homeUrl(App app) {
        return app.home_url.startsWith("/") ? server.address() + app.home_url : app.home_url;
    }

    /** An app's home page on this server, as a plain page of its name and introduction; any other is not found. */
    MockResponse appPage(String path) {
        for (App app : apps.values()) {
            if (homeUrl(app).equals(server.address() + path)) {
                return Accounts.html(app.name, app.introduction);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Tells the user to that the user from is now a friend (friendPass frame); from a customer-service account it is apply_type 9. */
    private void friendPass(String to, String from) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("from", from);
        frame.put("to", to);
        frame.put("nickname", server.store.user(from).nickname);
        frame.put("apply_type", customerService.contains(from) ? 9 : 0);
        server.sockets.system(to, "friendPass", frame);
    }

    private Set<String> followed(String userId) {
        return attention.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    private App app(String appId) throws StubServer.Fail {
        App app = apps.get(appId);
        if (app == null) {
            throw new StubServer.Fail("应用不存在");
        }
        return app;
    }

    private Order order(String orderNo, Store.User user) throws StubServer.Fail {
        Order order = orders.get(orderNo);
        if (order == null || !order.user_id.equals(user.user_id)) {
            throw new StubServer.Fail("订单不存在");
        }
        return order;
    }

    private static Map<String, Object> boxReward(int reward) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("reward", reward);
        result.put("reward_video", reward * 2);
        return result;
    }
}
