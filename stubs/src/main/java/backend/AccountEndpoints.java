/*
 * Part of the backend stand-in (see BackendServer): the account side. Users, sessions and verification codes in
 * memory; log in by password, by code and by Google, register by code, change password, verify the password,
 * delete the account and log out; which address-book numbers belong to users, the address-book upload; a banned
 * account's appeal. Each send-code request makes a new random code and prints it to the log
 * ("backend: code NNNN for TARGET"), where a run reads it; no code is fixed. The area of the caller's IP answers
 * the country a run sets for its address.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AccountEndpoints {

    /**
     * A user of the stand-in, over its record in the one user store (ProfileEndpoints.USERS, in UserInfo's names,
     * which the profile pages read); only the password and the Google account stay on this side.
     */
    public static final class User {
        public final JsonObject json;

        User(JsonObject json) {
            this.json = json;
        }

        private String get(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        private Secrets secrets() {
            return SECRETS.computeIfAbsent(getUserid(), id -> new Secrets());
        }

        public String getUserid() { return get("userid"); }
        public String getEmail() { return get("email"); }
        public void setEmail(String v) { json.addProperty("email", v); }
        public String getMobile() { return get("mobile"); }
        public void setMobile(String v) { json.addProperty("mobile", v); }
        public String getAreaCode() { return get("mobile_area_code"); }
        public void setAreaCode(String v) { json.addProperty("mobile_area_code", v); }
        public String getNickname() { return get("nickname"); }
        /** UserInfo.register_flow_blocking_phase: 1 while a new user has not chosen a gender yet. */
        public int getPhase() { String p = get("register_flow_blocking_phase"); return p == null ? 0 : Integer.parseInt(p); }
        public void setPhase(int v) { json.addProperty("register_flow_blocking_phase", v); }
        public String getPasswd() { return secrets().passwd; }
        public void setPasswd(String v) { secrets().passwd = v; }
        public String getGoogleEmail() { return secrets().googleEmail; }
        public void setGoogleEmail(String v) { secrets().googleEmail = v; }
    }

    /** What only the account side keeps of a user. */
    private static final class Secrets {
        String passwd;
        String googleEmail;
    }

    /** Passwords and Google accounts by user id. */
    private static final Map<String, Secrets> SECRETS = new ConcurrentHashMap<>();
    /** The last code sent to each target ("mail@host" or "82 1012345678"). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(100000);
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    public static void register(BackendServer s) {
        s.on("user/user/sms/sendcode", call -> sendCode(call));
        s.on("user/external/user/sms/sendemailcode", call -> sendCode(call));
        s.on("user/user/login/account", call -> loginByPassword(s, call));
        s.on("user/user/login/code", call -> loginByCode(s, call, false));
        s.on("api/proxy/user/login/v2/code", call -> loginByCode(s, call, true));
        s.on("user/external/user/login/thirdparty", call -> loginByGoogle(s, call));
        s.on("user/user/login/changepasswd", call -> changePassword(s, call));
        s.on("user/external/user/faccount/verifypasswd", call -> verifyPassword(call));
        s.on("user/user/faccount/userdestory", call -> destroy(s, call));
        s.on("user/user/login/logout", call -> logout(s, call));
        s.on("user/user/info/getuserbymobiles", call -> usersByMobiles(call));
        s.on("user/user/info/contactswitch", call -> contactSwitch(call));
        s.on("user-contact-list-sink/contact/write/upsertusercontact", call -> upsertContacts(call));
        s.on(APPEAL_STATUS, call -> appealStatus(call));
        s.on(APPEAL_ADD, call -> addAppeal(call));
        s.on("user/external/account/location", call -> location(call));
    }

    /**
     * The country (as UserLocation.country, e.g. "kr") of each caller's address ("127.0.0.1"), as a test sets it;
     * a run may set one with -Dbackend.country.ADDRESS=COUNTRY. None set: the area request is refused (404).
     */
    public static final Map<String, String> COUNTRIES = new ConcurrentHashMap<>();

    /** The area of the caller's IP, as the app's UserLocation reads it: the country set for its address. */
    private static Object location(BackendServer.Call call) {
        String address = call.address();
        String country = COUNTRIES.getOrDefault(address, System.getProperty("backend.country." + address));
        if (country == null) throw new BackendServer.Refused(404, "no country set for " + address);
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"city", "region", "latitude", "longitude", "postalCode", "timezone"}) {
            answer.addProperty(name, "");
        }
        answer.addProperty("country", country);
        return answer;
    }

    private static final String APPEAL_STATUS = "/user/user/report/getappealstatus";
    private static final String APPEAL_ADD = "/api/proxy/audit-outer/customer/user/appeal/add";
    /** Each user's uploaded address book, {name, mobile} as the app sent it. */
    public static final Map<String, List<JsonObject>> CONTACTS = new ConcurrentHashMap<>();
    /** Each banned user's appeal (appeal_status 0 while it waits), as sent. */
    public static final Map<String, JsonObject> APPEALS = new ConcurrentHashMap<>();

    /** Bans a user (user_status 400) for the reason named by a string key, as the ban page shows it (close_text). */
    public static void ban(String userid, String reasonKey) {
        JsonObject json = ProfileEndpoints.USERS.get(userid);
        json.addProperty("user_status", 400);
        json.addProperty("close_text", reasonKey);
    }

    /** Whether a signed-in call of a banned user is refused with the ban code (690): all but the appeal and log-out. */
    static boolean refusesBanned(String userid, String path) {
        JsonObject json = ProfileEndpoints.USERS.get(userid);
        JsonElement status = json == null ? null : json.get("user_status");
        return status != null && status.getAsInt() == 400
                && !path.equals(APPEAL_STATUS) && !path.equals(APPEAL_ADD) && !path.equals("/user/user/login/logout");
    }

    /** Turns the user's address-book matching on or off (is_contactswitch_enable, as UserInfo reads it). */
    private static Object contactSwitch(BackendServer.Call call) {
        User user = user(call.userId());
        String enable = call.param("is_contactswitch_enable");
        if (!"0".equals(enable) && !"1".equals(enable)) throw new BackendServer.Refused(10104, "is_contactswitch_enable is 0 or 1");
        user.json.addProperty("is_contactswitch_enable", Integer.parseInt(enable));
        JsonObject answer = new JsonObject();
        answer.addProperty("is_contactswitch_enable", Integer.parseInt(enable));
        return answer;
    }

    /** Stores the address book the user uploads (only with matching switched on); answers how many it holds. */
    private static Object upsertContacts(BackendServer.Call call) {
        User user = user(call.userId());
        JsonElement on = user.json.get("is_contactswitch_enable");
        if (on == null || on.getAsInt() != 1) throw new BackendServer.Refused(10104, "contact matching is off");
        JsonElement contacts = call.body.get("contacts");
        if (contacts == null || !contacts.isJsonArray()) throw new BackendServer.Refused(10104, "contacts missing");
        List<JsonObject> book = CONTACTS.computeIfAbsent(user.getUserid(), id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        for (JsonElement contact : contacts.getAsJsonArray()) {
            JsonObject c = contact.getAsJsonObject();
            book.removeIf(old -> old.get("mobile").equals(c.get("mobile")));
            book.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", book.size());
        return answer;
    }

    /** The state of the user's appeal (AppealResult): -1 none yet, else the appeal's; close_text the ban's reason key. */
    private static Object appealStatus(BackendServer.Call call) {
        String userid = call.userId();
        JsonObject json = ProfileEndpoints.USERS.get(userid);
        JsonObject appeal = APPEALS.get(userid);
        JsonObject answer = new JsonObject();
        answer.addProperty("appeal_status", appeal == null ? -1 : appeal.get("appeal_status").getAsInt());
        answer.addProperty("appeal_content", appeal == null ? "" : appeal.get("appeal_content").getAsString());
        answer.addProperty("close_type", 1);
        answer.addProperty("close_text", json != null && json.has("close_text") ? json.get("close_text").getAsString() : "");
        return answer;
    }

    /** A banned user's appeal: 10 to 300 characters and a way to answer (e-mail or mobile); one waits at a time. */
    private static Object addAppeal(BackendServer.Call call) {
        String userid = call.userId();
        String content = call.param("appeal_content");
        if (content == null || content.length() < 10 || content.length() > 300) throw new BackendServer.Refused(10104, "appeal_content is 10 to 300 characters");
        String email = call.param("appeal_email");
        String mobile = call.param("appeal_mobile");
        if ((email == null || email.isEmpty()) && (mobile == null || mobile.isEmpty())) throw new BackendServer.Refused(10104, "no contact given");
        JsonObject waiting = APPEALS.get(userid);
        if (waiting != null && waiting.get("appeal_status").getAsInt() == 0) throw new BackendServer.Refused(10104, "an appeal is pending");
        JsonObject appeal = call.body.deepCopy();
        appeal.addProperty("appeal_status", 0);
        appeal.addProperty("appeal_id", String.valueOf(IDS.incrementAndGet()));
        APPEALS.put(userid, appeal);
        JsonObject answer = new JsonObject();
        answer.addProperty("appeal_id", appeal.get("appeal_id").getAsString());
        return answer;
    }

    /** Adds a user who signs in by e-mail and password (a known user). */
    public static User addUser(String email, String passwd) {
        User user = newUser(email.substring(0, email.indexOf('@')));
        user.setEmail(email);
        user.setPasswd(passwd);
        return user;
    }

    /** The users of the store. */
    public static List<User> users() {
        List<User> users = new ArrayList<>();
        for (JsonObject json : ProfileEndpoints.USERS.values()) users.add(new User(json));
        return users;
    }

    /** The user with this id; null when there is none. */
    public static User user(String userid) {
        JsonObject json = userid == null ? null : ProfileEndpoints.USERS.get(userid);
        return json == null ? null : new User(json);
    }

    /** The last code sent to an e-mail address or to "AREA MOBILE", as the log shows it; null when none. */
    public static String codeSentTo(String target) {
        return CODES.get(target);
    }

    private static User newUser(String nickname) {
        return new User(ProfileEndpoints.addUser(String.valueOf(IDS.incrementAndGet()), nickname));
    }

    private static String target(BackendServer.Call call) {
        String email = call.param("email");
        if (email != null && !email.isEmpty()) return email.trim().toLowerCase();
        String mobile = call.param("mobile");
        if (mobile != null && !mobile.isEmpty()) return call.param("mobile_area_code") + " " + mobile.trim();
        String account = call.param("account");
        if (account != null && !account.isEmpty()) {
            return account.contains("@") ? account.trim().toLowerCase() : call.param("mobile_area_code") + " " + account.trim();
        }
        throw new BackendServer.Refused(10104, "settings_setting_default_toast_contactinfo_error");
    }

    private static User find(String target) {
        for (User user : users()) {
            if (target.equals(user.getEmail()) || target.equals(user.getAreaCode() + " " + user.getMobile())) return user;
        }
        return null;
    }

    private static Object sendCode(BackendServer.Call call) {
        String target = target(call);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(target, code);
        System.out.println("backend: code " + code + " for " + target);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("sms_type", 0);
        return result;
    }

    /** Checks and uses up the code sent to the target; a wrong or missing code is refused. */
    private static void checkCode(String target, String code) {
        String sent = CODES.get(target);
        if (code == null || code.isEmpty() || sent == null || !sent.equals(code.trim())) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        CODES.remove(target);
    }

    private static Object loginByPassword(BackendServer s, BackendServer.Call call) {
        String target = target(call);
        String passwd = call.param("passwd");
        User user = find(target);
        if (user == null || user.getPasswd() == null || passwd == null || !user.getPasswd().equals(passwd)) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        return signIn(s, user);
    }

    /** Logs in by code; with [register] a new address becomes a new user who still has to choose a gender. */
    private static Object loginByCode(BackendServer s, BackendServer.Call call, boolean register) {
        String target = target(call);
        checkCode(target, call.param("code"));
        User user = find(target);
        if (user == null) {
            if (!register) throw new BackendServer.Refused(10104, "signinup_login_codeloginpage_toast_wrongpassword");
            user = newUser("");
            if (target.contains("@")) {
                user.setEmail(target);
            } else {
                user.setAreaCode(call.param("mobile_area_code"));
                user.setMobile(call.param("mobile"));
            }
            user.setPhase(1);
        }
        return signIn(s, user);
    }

    /** The Google login: the account's e-mail and its ID token (the sign-in stand-in's) name the user. */
    private static Object loginByGoogle(BackendServer s, BackendServer.Call call) {
        String email = call.param("third_email");
        String token = call.param("token");
        if (email == null || email.isEmpty() || token == null || token.isEmpty()) {
            throw new BackendServer.Refused(10104, "signinup_register_registerpage_thridparty_platform_authfail");
        }
        User user = null;
        for (User u : users()) {
            if (email.equalsIgnoreCase(u.getGoogleEmail())) user = u;
        }
        if (user == null) {
            user = newUser("");
            user.setGoogleEmail(email.toLowerCase());
            user.setPhase(1);
        }
        return signIn(s, user);
    }

    private static Object changePassword(BackendServer s, BackendServer.Call call) {
        User user = user(call.userId());
        String passwd = call.param("passwd");
        if (passwd == null || passwd.length() < 8) throw new BackendServer.Refused(10104, "settings_setting_setpassword_toast_coderule_num");
        String oldPasswd = call.param("old_passwd");
        if (call.param("code") != null) {
            checkCode(target(call), call.param("code"));
        } else if (user.getPasswd() == null || !user.getPasswd().equals(oldPasswd)) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        user.setPasswd(passwd);
        return new LinkedHashMap<>();
    }

    private static Object verifyPassword(BackendServer.Call call) {
        User user = user(call.userId());
        if (user.getPasswd() == null || !user.getPasswd().equals(call.param("passwd"))) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        return new LinkedHashMap<>();
    }

    /** Deletes the signed-in account after its code (types 1, 2) or password (type 3); its sessions end. */
    private static Object destroy(BackendServer s, BackendServer.Call call) {
        String userid = call.userId();
        User user = user(userid);
        String type = call.param("type");
        if ("3".equals(type)) {
            if (user.getPasswd() == null || !user.getPasswd().equals(call.param("passwd"))) {
                throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
            }
        } else {
            checkCode(user.getEmail() != null ? user.getEmail() : user.getAreaCode() + " " + user.getMobile(), call.param("code"));
        }
        ProfileEndpoints.USERS.remove(userid);
        SECRETS.remove(userid);
        s.sessions.values().removeIf(userid::equals);
        return new LinkedHashMap<>();
    }

    /** The numbers of the signed-in user's address book that belong to users (with or without the area code). */
    private static Object usersByMobiles(BackendServer.Call call) {
        call.userId();
        List<Map<String, Object>> found = new ArrayList<>();
        JsonElement mobiles = call.body.get("mobiles");
        if (mobiles == null || !mobiles.isJsonArray()) return found;
        for (JsonElement mobile : mobiles.getAsJsonArray()) {
            String digits = mobile.getAsString().replaceAll("\\D", "");
            for (User user : users()) {
                if (user.getMobile() == null || user.getMobile().isEmpty()) continue;
                String own = user.getMobile().replaceAll("\\D", "");
                if (!digits.equals(own) && !digits.equals(user.getAreaCode() + own)) continue;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", user.getNickname());
                info.put("profile", "");
                info.put("friends_status", 2);
                info.put("friends_userid", user.getUserid());
                info.put("clickDisable", false);
                info.put("phone_number", mobile.getAsString());
                found.add(info);
            }
        }
        return found;
    }

    /** Ends the session of the cookie sent; without one (the app clears it as it sends), the user named by userid. */
    private static Object logout(BackendServer s, BackendServer.Call call) {
        String cookie = call.header("Cookie");
        if (cookie != null && s.sessions.remove(cookie) != null) return new LinkedHashMap<>();
        String userid = call.param("userid");
        if (userid != null && !userid.isEmpty()) s.sessions.values().removeIf(userid::equals);
        return new LinkedHashMap<>();
    }

    /** Opens a session: the answer is the user as UserInfo reads it, with the cookie the app sends back. */
    private static Object signIn(BackendServer s, User user) {
        String cookie = "session=" + UUID.randomUUID();
        s.sessions.put(cookie, user.getUserid());
        JsonObject info = userInfo(user);
        info.addProperty("cookie", cookie);
        info.addProperty("user_login_id", IDS.incrementAndGet());
        return info;
    }

    /** The user's record in UserInfo's names, with what the account side adds. */
    public static JsonObject userInfo(User user) {
        JsonObject info = user.json.deepCopy();
        info.addProperty("current_nickname", user.getNickname());
        for (String field : new String[]{"email", "mobile", "mobile_area_code"}) {
            if (!info.has(field)) info.addProperty(field, "");
        }
        info.addProperty("register_flow_blocking_phase", user.getPhase());
        info.addProperty("is_set_passwd", user.getPasswd() == null ? 0 : 1);
        info.addProperty("is_set_email", user.getEmail() == null ? 0 : 1);
        info.addProperty("is_set_mobile", user.getMobile() == null ? 0 : 1);
        info.addProperty("third_login", user.getGoogleEmail() != null);
        return info;
    }
}
