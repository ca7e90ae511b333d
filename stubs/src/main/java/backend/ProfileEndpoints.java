/*
 * Stand-in for the app's profile and relation services (part of the backend stand-in, see BackendServer): users'
 * profiles, follows (two follows make a friendship), follow applications to private accounts, blocks, note names
 * (remarks), BFF marks, profile tags and friend invites, all in memory. Each answer is computed from the request and
 * this state, in the JSON shape of the app's beans (UserInfo, FriendsInfoListModel, RelationApplyListBean,
 * BlockListModel, SearchFriendModel, FollowResultBean, TagType, QrCodeVerifyInfo, UserAskLabelBean, LabelBean). The visitor log's visitor/ calls
 * are protocol messages (ApiVisitorProfile, ApiVisitorInfoGet, ApiVisitorSeenList, ApiVisitorLookmeList), answered
 * in the app's ApiResultResponse.Result as ProtoResponseConverterFactory reads them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.obteto.base.proto.ApiResultResponse;
import com.obteto.visitor.proto.api.ApiVisitorInfoGet;
import com.obteto.visitor.proto.api.ApiVisitorLookmeList;
import com.obteto.visitor.proto.api.ApiVisitorProfile;
import com.obteto.visitor.proto.api.ApiVisitorSeenList;
import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo;
import com.obteto.visitor.proto.common.SeenInfoOuterClass.SeenInfo;
import com.obteto.visitor.proto.common.VisitorUserOuterClass.VisitorUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileEndpoints {

    /** Apply status as the app reads it (NewFriendsActivity): 10 waits for an answer, 90 was accepted. */
    static final int APPLY_PENDING = 10;
    static final int APPLY_ACCEPTED = 90;
    /** follow/add's relation_status for a request sent to a private account (NewFriendsActivity). */
    static final int FOLLOW_REQUESTED = 99;

    /** Users by id, each as the app's UserInfo JSON (userid, nickname, clotho_id, brief_describe, school, tags...). */
    public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    /** "from>to" to the time the follow was made; two follows make a friendship. */
    static final Map<String, Long> FOLLOWS = new ConcurrentHashMap<>();
    /** "applicant>target" to the application, for targets with a private account. */
    static final Map<String, JsonObject> APPLIES = new ConcurrentHashMap<>();
    /** "from>to": from blocked to. */
    static final Set<String> BLOCKS = ConcurrentHashMap.newKeySet();
    /** "owner>other" to the note name the owner gave the other. */
    static final Map<String, String> NOTES = new ConcurrentHashMap<>();
    /** "owner>other": the owner marked the other as BFF. */
    static final Set<String> BFFS = ConcurrentHashMap.newKeySet();
    /** Invite codes to the user who made them. */
    static final Map<String, String> INVITES = new ConcurrentHashMap<>();
    /** Every profile view, in the order made: {id, time} by visitor and seen user (the visitor log). */
    static final List<Visit> VISITS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Visit ids the seen user has had listed (who saw me); the others are new (status 1). */
    static final Set<Long> VISITS_LISTED = ConcurrentHashMap.newKeySet();
    /** A page of the visitor lists. */
    static final int VISITS_PAGE = 20;

    /** One view of a profile. */
    public record Visit(long id, String visitor, String seen, long time) {
    }

    /** The tags the service offers, by menu type (tag_menu_list). */
    private static final String[][] TAG_MENUS = {
            {"1", "hobby", "music", "travel", "games", "cooking"},
            {"2", "personality", "calm", "funny", "curious"},
    };

    /** The ask-label questions (faq/list): id, text, then per option its letter, text and the tag it gives. */
    static final String[][] FAQS = {
            {"q1", "A free evening", "A", "A quiet night in", "2-calm", "B", "Out with friends", "2-funny"},
            {"q2", "On a trip you bring", "A", "A playlist", "1-music", "B", "A map", "1-travel"},
    };

    private ProfileEndpoints() {
    }

    public static void register(BackendServer s) {
        s.on("user/user/info/profile", ProfileEndpoints::profile);
        s.on("user/user/info/updateuserinfo", ProfileEndpoints::updateUserInfo);
        s.on("user/user/info/updateclothoid", ProfileEndpoints::updateClothoId);
        s.on("api/proxy/user/external/tag_menu_list", ProfileEndpoints::tagMenuList);
        s.on("api/proxy/relation/relation/follow/add", ProfileEndpoints::follow);
        s.on("api/proxy/relation/relation/follow/cancel", ProfileEndpoints::unfollow);
        s.on("friends/friends/friendsapply/add", ProfileEndpoints::apply);
        s.on("api/proxy/relation/relation/relation/follow_apply_list", ProfileEndpoints::applyList);
        s.on("api/proxy/relation/relation/relation/follow_apply_handle", ProfileEndpoints::handleApply);
        s.on("api/proxy/relation/relation/relation/show_follow_list", call -> relationList(call, 0));
        s.on("api/proxy/relation/relation/relation/show_followed_list", call -> relationList(call, 1));
        s.on("api/proxy/relation/relation/show_mutual_follow_list", call -> relationList(call, 2));
        s.on("api/proxy/relation/relation/relation/get_relation_count", ProfileEndpoints::relationCount);
        s.on("api/proxy/relation/relation/searchrec/searchfriends", ProfileEndpoints::search);
        s.on("api/proxy/relation/relation/relation/blocklist", ProfileEndpoints::blockList);
        s.on("api/proxy/relation/relation/relation/block_add", call -> block(call, true));
        s.on("api/proxy/relation/relation/relation/block_cancel", call -> block(call, false));
        s.on("api/proxy/relation/relation/notename/set", ProfileEndpoints::setNoteName);
        s.on("api/proxy/relation/relation/privacy/set", ProfileEndpoints::setPrivacy);
        s.on("api/proxy/relation/relation/invite/createinvite", ProfileEndpoints::createInvite);
        s.on("api/proxy/relation/relation/codeverify", ProfileEndpoints::verifyCode);
        s.on("api/proxy/user/external/faq/list", ProfileEndpoints::faqList);
        s.on("api/proxy/user/external/faq/get_assets", ProfileEndpoints::faqAssets);
        visitor(s, "visitor/api/v2/visitor/profile", ApiVisitorProfile.Request.parser(), ProfileEndpoints::visit);
        visitor(s, "visitor/api/v2/visitor/info/get", ApiVisitorInfoGet.Request.parser(), ProfileEndpoints::visitCount);
        visitor(s, "visitor/api/v2/visitor/seen/list", ApiVisitorSeenList.Request.parser(),
                (call, q) -> seenList(call.userId(), q.getNp()));
        visitor(s, "visitor/api/v2/visitor/lookme/list", ApiVisitorLookmeList.Request.parser(),
                (call, q) -> lookmeList(call.userId(), q.getNp()));
    }

    /** Adds (or replaces) a user with a nickname; the user's ID (clotho_id) starts as its user id. */
    public static JsonObject addUser(String userid, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        user.addProperty("nickname", nickname);
        user.addProperty("clotho_id", userid);
        user.addProperty("user_status", 100);
        user.addProperty("is_post_clotho_id", true);
        user.add("tags", new JsonArray());
        USERS.put(userid, user);
        return user;
    }

    /** Forgets every user and relation. */
    public static void clear() {
        USERS.clear();
        FOLLOWS.clear();
        APPLIES.clear();
        BLOCKS.clear();
        NOTES.clear();
        BFFS.clear();
        INVITES.clear();
        VISITS.clear();
        VISITS_LISTED.clear();
    }

    private static String key(String from, String to) {
        return from + ">" + to;
    }

    private static JsonObject user(String userid) {
        JsonObject user = userid == null ? null : USERS.get(userid);
        if (user == null) throw new BackendServer.Refused(20001, "no such user");
        return user;
    }

    /** The signed-in user's record; one is made for a session whose user has none yet. */
    private static JsonObject me(BackendServer.Call call) {
        String id = call.userId();
        JsonObject user = USERS.get(id);
        return user != null ? user : addUser(id, "");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isPrivate(JsonObject user) {
        JsonElement e = user.get("is_private");
        return e != null && !e.isJsonNull() && e.getAsInt() == 1;
    }

    private static String required(BackendServer.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) throw new BackendServer.Refused(10001, name + " missing");
        return value;
    }

    // ---- profile

    private static Object profile(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String code = call.param("usercode");
        JsonObject user = null;
        if (code != null && !code.isEmpty()) {
            for (JsonObject u : USERS.values()) if (code.equals(str(u, "clotho_id"))) user = u;
        } else {
            user = USERS.get(call.param("userid"));
        }
        if (user == null) throw new BackendServer.Refused(20001, "no such user");
        String id = str(user, "userid");
        if (BLOCKS.contains(key(id, me))) throw new BackendServer.Refused(20003, "unavailable");
        JsonObject answer = user.deepCopy();
        if (!id.equals(me)) {
            answer.addProperty("notename", NOTES.getOrDefault(key(me, id), ""));
            answer.addProperty("follow_status", FOLLOWS.containsKey(key(me, id)) ? 1 : 0);
            answer.addProperty("followed_status", FOLLOWS.containsKey(key(id, me)) ? 1 : 0);
        }
        answer.addProperty("friends_count", related(id, 2).size());
        return answer;
    }

    private static Object updateUserInfo(BackendServer.Call call) {
        JsonObject user = me(call);
        String nickname = call.param("nickname");
        if (nickname != null && nickname.trim().isEmpty()) throw new BackendServer.Refused(20010, "nickname empty");
        for (String field : new String[]{"nickname", "brief_describe", "school", "school_code", "admission_date",
                "birthday", "gender", "is_private"}) {
            JsonElement value = call.body.has(field) ? call.body.get(field) : null;
            if (value == null && call.params.containsKey(field)) user.addProperty(field, call.params.get(field));
            else if (value != null) user.add(field, value);
        }
        if (call.body.has("tags")) user.add("tags", call.body.get("tags"));
        // A new user's register phase (AccountEndpoints sets 1, gender not chosen) moves on once the birthday page
        // sends the gender: 2, questions next, as the page then records it and LoginViewModel routes on it.
        JsonElement phase = user.get("register_flow_blocking_phase");
        if (phase != null && phase.getAsInt() == 1 && (call.body.has("gender") || call.params.containsKey("gender"))) {
            user.addProperty("register_flow_blocking_phase", 2);
        }
        return new JsonObject();
    }

    /** How often a user may change the ID (the app's tip: twice a year). */
    static final int ID_CHANGES = 2;

    private static Object updateClothoId(BackendServer.Call call) {
        JsonObject user = me(call);
        String id = required(call, "clotho_id");
        int changes = user.has("clotho_id_changes") ? user.get("clotho_id_changes").getAsInt() : 0;
        if (changes >= ID_CHANGES) throw new BackendServer.Refused(20012, "no ID change left");
        for (JsonObject other : USERS.values()) {
            if (other != user && id.equalsIgnoreCase(str(other, "clotho_id"))) {
                throw new BackendServer.Refused(20011, "ID taken");
            }
        }
        user.addProperty("clotho_id", id);
        user.addProperty("clotho_id_changes", changes + 1);
        user.addProperty("is_post_clotho_id", changes + 1 < ID_CHANGES);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_post_clotho_id", changes + 1 < ID_CHANGES);
        return answer;
    }

    private static Object tagMenuList(BackendServer.Call call) {
        JsonObject user = me(call);
        Set<String> mine = ConcurrentHashMap.newKeySet();
        JsonElement tags = user.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                if (t.isJsonObject()) mine.add(str(t.getAsJsonObject(), "tag_id"));
            }
        }
        JsonArray menus = new JsonArray();
        for (String[] menu : TAG_MENUS) {
            JsonObject m = new JsonObject();
            int type = Integer.parseInt(menu[0]);
            m.addProperty("menu_type", type);
            m.addProperty("is_new", 0);
            m.addProperty("empty_data_key", "");
            m.addProperty("tag_type_name", menu[1]);
            JsonArray list = new JsonArray();
            for (int i = 2; i < menu.length; i++) {
                JsonObject tag = new JsonObject();
                String tagId = type + "-" + menu[i];
                tag.addProperty("tag_id", tagId);
                tag.addProperty("tag_name", menu[i]);
                tag.addProperty("tag_name_key", "");
                tag.addProperty("menu_type", type);
                tag.addProperty("is_new", 0);
                tag.addProperty("selected", mine.contains(tagId));
                list.add(tag);
            }
            m.add("tag_list", list);
            menus.add(m);
        }
        return menus;
    }

    // ---- follows, applications, friends

    private static JsonObject relationTo(String me, String other) {
        JsonObject result = new JsonObject();
        result.addProperty("relation_status", FOLLOWS.containsKey(key(me, other)) ? 1
                : APPLIES.containsKey(key(me, other)) && str(APPLIES.get(key(me, other)), "status")
                .equals(String.valueOf(APPLY_PENDING)) ? FOLLOW_REQUESTED : 0);
        result.addProperty("be_relation_status", FOLLOWS.containsKey(key(other, me)) ? 1 : 0);
        return result;
    }

    private static void checkNotBlocked(String me, String other) {
        if (BLOCKS.contains(key(other, me))) throw new BackendServer.Refused(20003, "unavailable");
        if (BLOCKS.contains(key(me, other))) throw new BackendServer.Refused(20004, "you blocked this user");
    }

    /** Follows the user; a private account gets an application instead, which it accepts or refuses. */
    private static Object follow(BackendServer.Call call) {
        return followAs(me(call).get("userid").getAsString(), required(call, "to_userid"), call.param("from"));
    }

    /** What follow/add does for the user [me]: a follow, or an application when [to] has a private account. */
    public static JsonObject followAs(String me, String to, String source) {
        JsonObject target = user(to);
        if (to.equals(me)) throw new BackendServer.Refused(20002, "cannot follow yourself");
        checkNotBlocked(me, to);
        if (!FOLLOWS.containsKey(key(me, to))) {
            if (isPrivate(target) && !FOLLOWS.containsKey(key(to, me))) newApply(me, to, "", source);
            else FOLLOWS.put(key(me, to), System.currentTimeMillis());
        }
        return relationTo(me, to);
    }

    /** Whether [from] follows [to]. */
    public static boolean follows(String from, String to) {
        return FOLLOWS.containsKey(key(from, to));
    }

    /** The status of [from]'s application to [to] (10 waiting, 90 accepted), or null when there is none. */
    public static Integer applyStatus(String from, String to) {
        JsonObject apply = APPLIES.get(key(from, to));
        return apply == null ? null : apply.get("status").getAsInt();
    }

    /** Whether [from] blocked [to]. */
    public static boolean blocked(String from, String to) {
        return BLOCKS.contains(key(from, to));
    }

    /** Whether [owner] marked [other] as BFF. */
    public static boolean isBff(String owner, String other) {
        return BFFS.contains(key(owner, other));
    }

    /** The note name [owner] gave [other], or null. */
    public static String noteName(String owner, String other) {
        return NOTES.get(key(owner, other));
    }

    private static Object unfollow(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String to = required(call, "to_userid");
        FOLLOWS.remove(key(me, to));
        APPLIES.remove(key(me, to));
        BFFS.remove(key(me, to));
        return relationTo(me, to);
    }

    private static void newApply(String from, String to, String reason, String source) {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_userid", from);
        apply.addProperty("apply_reason", reason == null ? "" : reason);
        apply.addProperty("from", source == null ? "" : source);
        apply.addProperty("status", APPLY_PENDING);
        apply.addProperty("update_at", System.currentTimeMillis() / 1000);
        APPLIES.put(key(from, to), apply);
    }

    /** A friend application (friendsapply/add): an application to the user, or a friendship if they follow me. */
    private static Object apply(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String to = required(call, "friends_userid");
        user(to);
        if (to.equals(me)) throw new BackendServer.Refused(20002, "cannot add yourself");
        checkNotBlocked(me, to);
        if (FOLLOWS.containsKey(key(to, me))) FOLLOWS.put(key(me, to), System.currentTimeMillis());
        else if (!FOLLOWS.containsKey(key(me, to))) newApply(me, to, call.param("apply_reason"), call.param("from"));
        String remark = call.param("user_remark");
        if (remark != null && !remark.isEmpty()) NOTES.put(key(me, to), remark);
        JsonObject answer = new JsonObject();
        answer.addProperty("friends_status", FOLLOWS.containsKey(key(me, to)) && FOLLOWS.containsKey(key(to, me)) ? 100 : 0);
        return answer;
    }

    /** Applications to me, newest first; "timestamp" (seconds) pages on from the last one seen. */
    private static Object applyList(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        long before = call.param("timestamp") == null ? 0 : Long.parseLong(call.param("timestamp"));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : APPLIES.entrySet()) {
            if (!e.getKey().endsWith(">" + me)) continue;
            JsonObject apply = e.getValue();
            if (before > 0 && apply.get("update_at").getAsLong() >= before) continue;
            String from = str(apply, "apply_userid");
            JsonObject applicant = USERS.get(from);
            if (applicant == null || BLOCKS.contains(key(me, from))) continue;
            JsonObject row = apply.deepCopy();
            row.addProperty("userid", from);
            row.addProperty("nickname", str(applicant, "nickname"));
            row.addProperty("profile", str(applicant, "profile"));
            row.addProperty("notename", NOTES.getOrDefault(key(me, from), ""));
            row.addProperty("is_follow", FOLLOWS.containsKey(key(me, from)) ? 1 : 0);
            row.addProperty("is_followed", FOLLOWS.containsKey(key(from, me)) ? 1 : 0);
            row.addProperty("is_private", isPrivate(applicant) ? 1 : 0);
            list.add(row);
        }
        list.sort((a, b) -> Long.compare(b.get("update_at").getAsLong(), a.get("update_at").getAsLong()));
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        answer.add("data", data);
        answer.addProperty("timestamp", list.isEmpty() ? before : list.get(list.size() - 1).get("update_at").getAsLong());
        return answer;
    }

    /** Answers an application to me: status 1 accepts it (the applicant follows me), anything else refuses it. */
    private static Object handleApply(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String from = required(call, "apply_userid");
        JsonObject apply = APPLIES.get(key(from, me));
        if (apply == null || apply.get("status").getAsInt() != APPLY_PENDING) {
            throw new BackendServer.Refused(20005, "no such application");
        }
        if ("1".equals(call.param("status"))) {
            apply.addProperty("status", APPLY_ACCEPTED);
            FOLLOWS.put(key(from, me), System.currentTimeMillis());
        } else {
            APPLIES.remove(key(from, me));
        }
        return new JsonObject();
    }

    private static JsonObject friendInfo(String me, String other) {
        JsonObject user = USERS.getOrDefault(other, new JsonObject());
        JsonObject info = new JsonObject();
        info.addProperty("friends_userid", other);
        info.addProperty("nickname", str(user, "nickname"));
        info.addProperty("profile", str(user, "profile"));
        info.addProperty("notename", NOTES.getOrDefault(key(me, other), ""));
        info.addProperty("follow_status", FOLLOWS.containsKey(key(me, other)) ? 1 : 0);
        info.addProperty("followed_status", FOLLOWS.containsKey(key(other, me)) ? 1 : 0);
        info.addProperty("follow_time_at", FOLLOWS.getOrDefault(key(me, other), 0L) / 1000);
        info.addProperty("followed_time_at", FOLLOWS.getOrDefault(key(other, me), 0L) / 1000);
        info.addProperty("block_status", BLOCKS.contains(key(me, other)) ? 1 : 0);
        info.addProperty("be_block_status", BLOCKS.contains(key(other, me)) ? 1 : 0);
        info.addProperty("is_bff", BFFS.contains(key(me, other)) ? 1 : 0);
        info.addProperty("user_status", 100);
        return info;
    }

    /** kind 0: whom [me] follows, 1: who follows [me], 2: both (friends). */
    private static List<String> related(String me, int kind) {
        List<String> ids = new ArrayList<>();
        for (String k : FOLLOWS.keySet()) {
            String[] pair = k.split(">", 2);
            if (kind != 1 && pair[0].equals(me) && (kind == 0 || FOLLOWS.containsKey(key(pair[1], me)))) ids.add(pair[1]);
            if (kind == 1 && pair[1].equals(me)) ids.add(pair[0]);
        }
        return ids;
    }

    /** The relation list of [kind] (see related). */
    private static Object relationList(BackendServer.Call call, int kind) {
        String me = me(call).get("userid").getAsString();
        JsonArray data = new JsonArray();
        for (String id : related(me, kind)) data.add(friendInfo(me, id));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("timestamp", 0);
        answer.addProperty("is_have_groups", false);
        return answer;
    }

    private static Object relationCount(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        int follow = 0, followed = 0;
        for (String k : FOLLOWS.keySet()) {
            String[] pair = k.split(">", 2);
            if (pair[0].equals(me)) follow++;
            if (pair[1].equals(me)) followed++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("follow_count", follow);
        answer.addProperty("followed_count", followed);
        answer.addProperty("mutual_follow_count", related(me, 2).size());
        return answer;
    }

    /** Users whose nickname or ID holds the keyword, leaving out me and those who blocked me. */
    private static Object search(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String keyword = required(call, "keyword").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject user : USERS.values()) {
            String id = str(user, "userid");
            if (id.equals(me) || BLOCKS.contains(key(id, me))) continue;
            if (!str(user, "nickname").toLowerCase(Locale.ROOT).contains(keyword)
                    && !str(user, "clotho_id").toLowerCase(Locale.ROOT).equals(keyword)) continue;
            JsonObject author = new JsonObject();
            author.addProperty("userid", id);
            author.addProperty("nickname", str(user, "nickname"));
            author.addProperty("profile", str(user, "profile"));
            author.addProperty("rec_reason", "");
            JsonObject params = new JsonObject();
            params.addProperty("userid", id);
            JsonObject action = new JsonObject();
            action.addProperty("action", "push");
            action.addProperty("path", "user_info_page");
            action.add("parameters", params);
            JsonObject row = new JsonObject();
            row.add("author_info", author);
            row.add("action", action);
            // As the app's button reads it (getItemDisplayText): 1 they follow me, 2 I follow them, 3 both.
            row.addProperty("relation", (FOLLOWS.containsKey(key(me, id)) ? 2 : 0) + (FOLLOWS.containsKey(key(id, me)) ? 1 : 0));
            row.addProperty("common_friends", (int) related(id, 2).stream().filter(related(me, 2)::contains).count());
            list.add(row);
        }
        return list;
    }

    // ---- blocks, remarks, BFF

    private static Object blockList(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        JsonArray list = new JsonArray();
        for (String k : BLOCKS) {
            String[] pair = k.split(">", 2);
            if (!pair[0].equals(me)) continue;
            JsonObject user = USERS.getOrDefault(pair[1], new JsonObject());
            JsonObject row = new JsonObject();
            row.addProperty("blocked_userid", pair[1]);
            row.addProperty("uid", me);
            row.addProperty("nickname", str(user, "nickname"));
            row.addProperty("profile", str(user, "profile"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.addProperty("load_more", false);
        answer.add("list", list);
        return answer;
    }

    private static Object block(BackendServer.Call call, boolean add) {
        String me = me(call).get("userid").getAsString();
        String to = required(call, "to_userid");
        user(to);
        if (to.equals(me)) throw new BackendServer.Refused(20002, "cannot block yourself");
        if (add) BLOCKS.add(key(me, to));
        else BLOCKS.remove(key(me, to));
        return new JsonObject();
    }

    private static Object setNoteName(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String other = required(call, "relation_userid");
        user(other);
        String note = call.param("notename");
        if (note == null || note.trim().isEmpty()) NOTES.remove(key(me, other));
        else NOTES.put(key(me, other), note.trim());
        return new JsonObject();
    }

    /** Relation privacy: only the "is_bff" permission, for a friend. */
    private static Object setPrivacy(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String other = required(call, "relation_userid");
        if (!"is_bff".equals(call.param("permission"))) throw new BackendServer.Refused(10001, "unknown permission");
        if (!related(me, 2).contains(other)) throw new BackendServer.Refused(20006, "not a friend");
        if ("1".equals(call.param("open_status"))) BFFS.add(key(me, other));
        else BFFS.remove(key(me, other));
        return new JsonObject();
    }

    // ---- invites

    /** A new invite link of the signed-in user, on the host the request came to. */
    private static Object createInvite(BackendServer.Call call) {
        String me = me(call).get("userid").getAsString();
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        INVITES.put(code, me);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "http://" + call.header("Host") + "/invite?url_code=" + code
                + "&from=" + (call.param("from") == null ? "" : call.param("from")));
        answer.addProperty("code", code);
        return answer;
    }

    /** The user who made the invite [code], or null. */
    public static String inviteOwner(String code) {
        return INVITES.get(code);
    }

    /** Whose invite (or QR) code it is: status 1 and the user, status 0 for an unknown code. */
    private static Object verifyCode(BackendServer.Call call) {
        me(call);
        String owner = INVITES.get(required(call, "url_code"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", owner == null ? 0 : 1);
        answer.addProperty("code_userid", owner);
        answer.addProperty("code_nickname", owner == null ? null : str(user(owner), "nickname"));
        return answer;
    }

    // ---- visitor log (protocol messages)

    private interface VisitorCall<Q> {
        Message handle(BackendServer.Call call, Q request);
    }

    /** A protocol endpoint: the request parsed from the body, the answer packed in a Result (code 1 is success). */
    private static <Q extends Message> void visitor(BackendServer s, String path, com.google.protobuf.Parser<Q> parser,
                                                    VisitorCall<Q> handler) {
        s.on(path, call -> {
            ApiResultResponse.Result.Builder result = ApiResultResponse.Result.newBuilder();
            try {
                result.setData(Any.pack(handler.handle(call, parser.parseFrom(call.rawBody))))
                        .setCode(ApiResultResponse.Code.SC_SUCCESS.getNumber());
            } catch (InvalidProtocolBufferException e) {
                result.setCode(ApiResultResponse.Code.SC_PARAMETER_INVALID.getNumber()).setMsg(e.getMessage());
            } catch (BackendServer.Refused refused) {
                result.setCode(refused.code).setMsg(refused.getMessage()).setReason(refused.getMessage());
            }
            System.out.println("backend: POST /" + path + " -> " + result.getCode() + " " + result.getMsg());
            return result.build().toByteArray();
        });
    }

    /** Records that [visitor] viewed [seen]'s profile (as the app reports it). */
    public static Visit visit(String visitor, String seen) {
        Visit visit = new Visit(VISITS.size() + 1L, visitor, seen, System.currentTimeMillis());
        VISITS.add(visit);
        return visit;
    }

    private static Message visit(BackendServer.Call call, ApiVisitorProfile.Request q) {
        String me = call.userId();
        user(q.getSeenUid());
        if (!q.getSeenUid().equals(me)) visit(me, q.getSeenUid());
        return ApiVisitorProfile.Response.getDefaultInstance();
    }

    private static Message visitCount(BackendServer.Call call, ApiVisitorInfoGet.Request q) {
        String me = call.userId();
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % (24 * 3600 * 1000L);
        long total = VISITS.stream().filter(v -> v.seen.equals(me)).count();
        long today = VISITS.stream().filter(v -> v.seen.equals(me) && v.time >= dayStart).count();
        JsonElement vip = USERS.containsKey(me) ? USERS.get(me).get("vip_type") : null;
        return ApiVisitorInfoGet.Response.newBuilder().setVisitPvTotal(total).setVisitPvDay(today)
                .setVip(vip != null && !vip.isJsonNull() && vip.getAsInt() > 0).build();
    }

    /** The latest visit of each pair that [mine] picks, newest first, after the cursor [np] (-1: from the start). */
    private static List<Visit> latestVisits(java.util.function.Predicate<Visit> mine, java.util.function.Function<Visit, String> other, long np) {
        Map<String, Visit> latest = new java.util.LinkedHashMap<>();
        for (Visit v : VISITS) if (mine.test(v)) latest.put(other.apply(v), v);
        List<Visit> list = new ArrayList<>(latest.values());
        list.sort((a, b) -> Long.compare(b.id, a.id));
        list.removeIf(v -> np >= 0 && v.id >= np);
        return list;
    }

    private static VisitorUser visitorUser(String id) {
        JsonObject u = USERS.get(id);
        VisitorUser.Builder b = VisitorUser.newBuilder().setUid(id);
        if (u == null) return b.build();
        JsonElement gender = u.get("gender"), vip = u.get("vip_type");
        return b.setNickName(str(u, "nickname")).setIcon(str(u, "profile"))
                .setGender(gender == null || gender.isJsonNull() ? 0 : gender.getAsInt())
                .setVip(vip != null && !vip.isJsonNull() && vip.getAsInt() > 0).build();
    }

    /** The next cursor: the last visit's id when more follow, else -1. */
    private static long next(List<Visit> all, List<Visit> page) {
        return all.size() > page.size() ? page.get(page.size() - 1).id : -1L;
    }

    private static Message seenList(String me, long np) {
        List<Visit> all = latestVisits(v -> v.visitor.equals(me), Visit::seen, np);
        List<Visit> page = all.subList(0, Math.min(VISITS_PAGE, all.size()));
        ApiVisitorSeenList.Response.Builder answer = ApiVisitorSeenList.Response.newBuilder().setNp(next(all, page));
        for (Visit v : page) {
            answer.addList(SeenInfo.newBuilder().setUser(visitorUser(v.seen)).setId(v.id).setVisitTime(v.time));
        }
        return answer.build();
    }

    private static Message lookmeList(String me, long np) {
        List<Visit> all = latestVisits(v -> v.seen.equals(me), Visit::visitor, np);
        List<Visit> page = all.subList(0, Math.min(VISITS_PAGE, all.size()));
        ApiVisitorLookmeList.Response.Builder answer = ApiVisitorLookmeList.Response.newBuilder().setNp(next(all, page));
        for (Visit v : page) {
            answer.addList(LookmeInfo.newBuilder().setUser(visitorUser(v.visitor)).setId(v.id).setVisitTime(v.time)
                    .setStatus(VISITS_LISTED.add(v.id) ? 1 : 0).build());
        }
        return answer.build();
    }

    // ---- ask labels

    private static Object faqList(BackendServer.Call call) {
        me(call);
        JsonArray list = new JsonArray();
        for (String[] q : FAQS) {
            JsonObject question = new JsonObject();
            question.addProperty("question_id", q[0]);
            question.addProperty("question_text", q[1]);
            JsonArray options = new JsonArray();
            for (int i = 2; i + 2 < q.length; i += 3) {
                JsonObject option = new JsonObject();
                option.addProperty("option_letter", q[i]);
                option.addProperty("option_text", q[i + 1]);
                options.add(option);
            }
            question.add("options", options);
            list.add(question);
        }
        return list;
    }

    /** The tags the answers give ({"answer":[{"question_id","option"}]}), added to the user's profile tags. */
    private static Object faqAssets(BackendServer.Call call) {
        JsonObject user = me(call);
        JsonElement answers = call.body.get("answer");
        if (answers == null || !answers.isJsonArray()) throw new BackendServer.Refused(10001, "answer missing");
        JsonArray given = new JsonArray();
        for (JsonElement a : answers.getAsJsonArray()) {
            String id = str(a.getAsJsonObject(), "question_id"), letter = str(a.getAsJsonObject(), "option");
            if (letter.isEmpty()) continue;
            String tagId = null;
            for (String[] q : FAQS) {
                for (int i = 2; q[0].equals(id) && i + 2 < q.length; i += 3) if (q[i].equals(letter)) tagId = q[i + 2];
            }
            if (tagId == null) throw new BackendServer.Refused(10001, "no such answer: " + id + " " + letter);
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", tagId);
            tag.addProperty("tag_name", tagId.substring(tagId.indexOf('-') + 1));
            tag.addProperty("menu_type", Integer.parseInt(tagId.substring(0, tagId.indexOf('-'))));
            given.add(tag);
        }
        JsonArray tags = user.has("tags") && user.get("tags").isJsonArray() ? user.getAsJsonArray("tags") : new JsonArray();
        for (JsonElement t : given) if (!tags.contains(t)) tags.add(t);
        user.add("tags", tags);
        JsonObject answer = new JsonObject();
        answer.add("tag_list", given);
        return answer;
    }
}
