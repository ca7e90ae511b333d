/*
 * Part of the backend stand-in (see BackendServer): the account side. Users, sessions and verification codes in
 * memory; log in by password, by code and by Google, register by code, change password, verify the password,
 * delete the account and log out. Each send-code request makes a new random code and prints it to the log
 * ("backend: code NNNN for TARGET"), where a run reads it; no code is fixed.
 */
package backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AccountEndpoints {

    /** A user of the stand-in. */
    public static final class User {
        public final String userid;
        public String email;
        public String mobile;
        public String areaCode;
        public String passwd;
        public String nickname;
        public String birthday;
        public String googleEmail;
        public int gender;
        /** UserInfo.register_flow_blocking_phase: 1 while a new user has not chosen a gender yet. */
        public int phase;

        User(String userid) {
            this.userid = userid;
        }
    }

    /** Users by id. */
    public static final Map<String, User> USERS = new ConcurrentHashMap<>();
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
        s.on("user/user/info/updateuserinfo", call -> updateUserInfo(call));
    }

    /** Adds a user who signs in by e-mail and password (a known user). */
    public static User addUser(String email, String passwd) {
        User user = newUser();
        user.email = email;
        user.passwd = passwd;
        user.nickname = email.substring(0, email.indexOf('@'));
        return user;
    }

    /** The last code sent to an e-mail address or to "AREA MOBILE", as the log shows it; null when none. */
    public static String codeSentTo(String target) {
        return CODES.get(target);
    }

    private static User newUser() {
        User user = new User(String.valueOf(IDS.incrementAndGet()));
        USERS.put(user.userid, user);
        return user;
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
        for (User user : USERS.values()) {
            if (target.equals(user.email) || target.equals(user.areaCode + " " + user.mobile)) return user;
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
        if (user == null || user.passwd == null || passwd == null || !user.passwd.equals(passwd)) {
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
            user = newUser();
            if (target.contains("@")) {
                user.email = target;
            } else {
                user.areaCode = call.param("mobile_area_code");
                user.mobile = call.param("mobile");
            }
            user.phase = 1;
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
        for (User u : USERS.values()) {
            if (email.equalsIgnoreCase(u.googleEmail)) user = u;
        }
        if (user == null) {
            user = newUser();
            user.googleEmail = email.toLowerCase();
            user.phase = 1;
        }
        return signIn(s, user);
    }

    private static Object changePassword(BackendServer s, BackendServer.Call call) {
        User user = USERS.get(call.userId());
        String passwd = call.param("passwd");
        if (passwd == null || passwd.length() < 8) throw new BackendServer.Refused(10104, "settings_setting_setpassword_toast_coderule_num");
        String oldPasswd = call.param("old_passwd");
        if (call.param("code") != null) {
            checkCode(target(call), call.param("code"));
        } else if (user.passwd == null || !user.passwd.equals(oldPasswd)) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        user.passwd = passwd;
        return new LinkedHashMap<>();
    }

    private static Object verifyPassword(BackendServer.Call call) {
        User user = USERS.get(call.userId());
        if (user.passwd == null || !user.passwd.equals(call.param("passwd"))) {
            throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
        }
        return new LinkedHashMap<>();
    }

    /** Deletes the signed-in account after its code (types 1, 2) or password (type 3); its sessions end. */
    private static Object destroy(BackendServer s, BackendServer.Call call) {
        String userid = call.userId();
        User user = USERS.get(userid);
        String type = call.param("type");
        if ("3".equals(type)) {
            if (user.passwd == null || !user.passwd.equals(call.param("passwd"))) {
                throw new BackendServer.Refused(1007, "signinup_login_codeloginpage_toast_wrongpassword");
            }
        } else {
            checkCode(user.email != null ? user.email : user.areaCode + " " + user.mobile, call.param("code"));
        }
        USERS.remove(userid);
        s.sessions.values().removeIf(userid::equals);
        return new LinkedHashMap<>();
    }

    /** The new-user pages' fields (nickname, birthday, gender); a new user who gave a gender moves on to phase 2. */
    private static Object updateUserInfo(BackendServer.Call call) {
        User user = USERS.get(call.userId());
        String nickname = call.param("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw new BackendServer.Refused(10104, "backend_signinup_register_idpage_toast_onlysixtoeighteenid");
            user.nickname = nickname.trim();
        }
        String birthday = call.param("birthday");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new BackendServer.Refused(10104, "signinup_register_birthdaypage_popoup_content");
            user.birthday = birthday;
        }
        String gender = call.param("gender");
        if (gender != null) {
            user.gender = (int) Double.parseDouble(gender);
            if (user.phase == 1) user.phase = 2;
        }
        return new LinkedHashMap<>();
    }

    private static Object logout(BackendServer s, BackendServer.Call call) {
        String cookie = call.header("Cookie");
        if (cookie != null) s.sessions.remove(cookie);
        return new LinkedHashMap<>();
    }

    /** Opens a session: the answer is the user as UserInfo reads it, with the cookie the app sends back. */
    private static Object signIn(BackendServer s, User user) {
        String cookie = "session=" + UUID.randomUUID();
        s.sessions.put(cookie, user.userid);
        Map<String, Object> info = userInfo(user);
        info.put("cookie", cookie);
        info.put("user_login_id", IDS.incrementAndGet());
        return info;
    }

    /** The user's fields in UserInfo's names. */
    public static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userid", user.userid);
        info.put("nickname", user.nickname);
        info.put("current_nickname", user.nickname);
        info.put("email", user.email == null ? "" : user.email);
        info.put("mobile", user.mobile == null ? "" : user.mobile);
        info.put("mobile_area_code", user.areaCode == null ? "" : user.areaCode);
        info.put("birthday", user.birthday);
        info.put("gender", user.gender);
        info.put("register_flow_blocking_phase", user.phase);
        info.put("is_set_passwd", user.passwd == null ? 0 : 1);
        info.put("is_set_email", user.email == null ? 0 : 1);
        info.put("is_set_mobile", user.mobile == null ? 0 : 1);
        info.put("third_login", user.googleEmail != null);
        return info;
    }
}
