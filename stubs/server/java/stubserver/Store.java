// Stand-in for the app server's data: kept in memory for the life of the process.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** An account. Field names are the JSON keys of the app's UserInfo. */
    public static class User {
        public String user_id;
        public String username;
        public String phone;
        public String nickname = "";
        public String avatar = "";
        public String gender = "";
        public String password = "";
        public String code;
        public String token;
        public int area_first_id;
        public int area_second_id;
        public int area_third_id;
        public boolean profileDone;
        public String personalized_signature = "";
        public String show_area = "";
        public String pay_password = "";
        /** The user_id of the account whose invite code this one gave, or null. */
        public String inviter;
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    final Map<String, User> usersById = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Third-party sign-in: codes the sign-in service handed out, each to the identity it signed in. */
    final Map<String, String> thirdPartyCodes = new ConcurrentHashMap<>();
    /** Third-party identities bound to accounts: identity to user_id. */
    final Map<String, String> thirdPartyUsers = new ConcurrentHashMap<>();
    /** Codes handed to the app for binding a phone to an identity not yet bound: code to identity. */
    final Map<String, String> bindCodes = new ConcurrentHashMap<>();
    /** Frames kept for users who are offline, delivered when they bind. */
    final Map<String, List<String>> pending = new ConcurrentHashMap<>();

    /** The service account every user has among their contacts (the app's ChatConstants.SOLRENIX_HELPER_ID). */
    public static final String SERVICE_ID = "10000";

    public Store() {
        User service = new User();
        service.user_id = SERVICE_ID;
        service.username = "u" + SERVICE_ID;
        service.phone = "";
        service.nickname = "客服";
        service.code = randomCode(6);
        service.profileDone = true;
        usersById.put(SERVICE_ID, service);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : usersById.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : usersById.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** The account whose invite code this is (codes are read without regard to case), or null. */
    public User userByCode(String code) {
        for (User user : usersById.values()) {
            if (user.code.equalsIgnoreCase(code.trim())) {
                return user;
            }
        }
        return null;
    }

    /** The SMS code last sent to this phone (the stand-in gateway's log), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * The third-party sign-in service, which can't be had here, stands in through this: a person
     * signed in there as this identity, and the service redirects to the app with the code returned.
     */
    public String thirdPartyCode(String identity) {
        String code = newToken();
        thirdPartyCodes.put(code, identity);
        return code;
    }

    public User user(String id) {
        return id == null ? null : usersById.get(id);
    }

    public synchronized User createUser(String phone) {
        User user = new User();
        user.user_id = String.valueOf(nextUserId++);
        user.username = "u" + user.user_id;
        user.phone = phone;
        user.code = randomCode(6);
        usersById.put(user.user_id, user);
        return user;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String randomDigits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private String randomCode(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    public synchronized void keep(String userId, String frame) {
        pending.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
    }

    public synchronized List<String> takePending(String userId) {
        List<String> frames = pending.remove(userId);
        return frames == null ? new ArrayList<>() : frames;
    }
}
