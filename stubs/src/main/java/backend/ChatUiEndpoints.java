package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult;
import com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfo;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat's group invitations and soulmate friend matching in the backend stand-in.
 * <p>
 * Invitations: the detail of one (GroupInviteDetailBean: its kind, the caller's answer, when it was made and its
 * members as the caller sees them) and an invitee's ignore. An invitation is made by {@link #invite} as the server
 * makes one for a "ZL:GroupInviteCard" it sends.
 * <p>
 * Friend matching (qupid/api/v1/qupid/question/result): the friends suggested after a round of the day's questions,
 * every other user the caller does not follow yet, rated by the tags both hold; a user may answer
 * {@link #ROUNDS} rounds a day.
 */
public final class ChatUiEndpoints {

    /** One invitation: its group, who sent it, its kind (1 to create the group, 2 to join it) and each member's answer. */
    public static final class Invite {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final String groupId;
        public final String inviter;
        public final int type;
        public final long createTime = System.currentTimeMillis();
        /** Member to answer: 0 not yet, 1 agreed, 2 ignored. */
        public final Map<String, Integer> answers = new LinkedHashMap<>();

        Invite(String groupId, String inviter, int type) {
            this.groupId = groupId;
            this.inviter = inviter;
            this.type = type;
        }
    }

    public static final Map<String, Invite> INVITES = new ConcurrentHashMap<>();
    /** Rounds of the qupid questions a user may answer a day. */
    static final int ROUNDS = 3;

    private ChatUiEndpoints() {
    }

    /** An invitation from [inviter] to [invitees] for the group [groupId]; the inviter has agreed. */
    public static Invite invite(String groupId, String inviter, int type, String... invitees) {
        Invite invite = new Invite(groupId, inviter, type);
        invite.answers.put(inviter, 1);
        for (String id : invitees) invite.answers.put(id, 0);
        INVITES.put(invite.id, invite);
        return invite;
    }

    public static void register(BackendServer s) {
        INVITES.clear();
        s.on("im/group/invite/inviteinfo", call -> {
            Invite invite = seenBy(call);
            if (!invite.groupId.equals(call.param("group_id"))) throw new BackendServer.Refused(404, "no such invitation");
            return detail(invite, call.userId());
        });
        s.on("im/group/invite/ignoreinvite", call -> {
            Invite invite = seenBy(call);
            String me = call.userId();
            if (invite.inviter.equals(me) || invite.answers.get(me) != 0) throw new BackendServer.Refused(400, "already answered");
            invite.answers.put(me, 2);
            return new JsonObject();
        });
        LiveEndpoints.proto(s, "qupid/api/v1/qupid/question/result", ApiQupidQuestionResult.Request.parser(),
                (call, q) -> suggestions(call.userId(), q));
    }

    /** The friends suggested to [me] after round q.questionRound of the questions of day q.questionDate (yyyyMMdd). */
    private static ApiQupidQuestionResult.Response suggestions(String me, ApiQupidQuestionResult.Request q) {
        LocalDate day = LocalDate.parse(String.valueOf(q.getQuestionDate()), DateTimeFormatter.BASIC_ISO_DATE);
        int theme = day.getDayOfWeek().getValue() - 1;
        int remaining = Math.max(0, ROUNDS - q.getQuestionRound());
        ApiQupidQuestionResult.Response.Builder answer = ApiQupidQuestionResult.Response.newBuilder()
                .setThemeInfo(QupidQuestionThemeInfo.newBuilder()
                        .setWeekDayName(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH))
                        .setThemeId("theme_" + (theme + 1)).setThemeName(CallEndpoints.THEMES[theme])
                        .setNextThemeName(CallEndpoints.THEMES[(theme + 1) % CallEndpoints.THEMES.length]))
                .setCanAnswerToday(remaining > 0).setRemainingCount(remaining).setTotalCount(ROUNDS);
        Set<String> mine = tags(ProfileEndpoints.USERS.get(me));
        ProfileEndpoints.USERS.forEach((id, user) -> {
            if (id.equals(me) || ProfileEndpoints.follows(me, id)) return;
            Set<String> theirs = tags(user);
            Set<String> shared = new HashSet<>(theirs);
            shared.retainAll(mine);
            Set<String> all = new HashSet<>(theirs);
            all.addAll(mine);
            answer.addSuggestResults(ApiQupidQuestionResult.SuggestResult.newBuilder().setUid(id)
                    .setNickName(user.get("nickname").getAsString())
                    .setGender(user.has("gender") ? user.get("gender").getAsInt() : 0)
                    .setMatchRate(all.isEmpty() ? 0 : 100 * shared.size() / all.size())
                    .setRecommendation("You both answered " + CallEndpoints.THEMES[theme])
                    .addAllTags(shared));
        });
        return answer.build();
    }

    private static Set<String> tags(JsonObject user) {
        Set<String> tags = new HashSet<>();
        if (user != null && user.has("tags")) for (JsonElement tag : user.getAsJsonArray("tags")) tags.add(tag.isJsonPrimitive() ? tag.getAsString() : tag.toString());
        return tags;
    }

    /** The invitation named by "invite_id", when the caller is one of its members. */
    private static Invite seenBy(BackendServer.Call call) {
        Invite invite = INVITES.get(String.valueOf(call.param("invite_id")));
        if (invite == null || !invite.answers.containsKey(call.userId())) throw new BackendServer.Refused(404, "no such invitation");
        return invite;
    }

    /** GroupInviteDetailBean as [me] sees it: names from the profiles, "is_friend" when both follow each other. */
    private static Map<String, Object> detail(Invite invite, String me) {
        List<Map<String, Object>> members = new ArrayList<>();
        invite.answers.forEach((id, answer) -> {
            JsonObject user = ProfileEndpoints.USERS.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userid", id);
            m.put("nickname", user == null ? "" : user.get("nickname").getAsString());
            m.put("profile", "");
            m.put("owner", id.equals(invite.inviter) ? 1 : 0);
            m.put("user_status", 100);
            m.put("is_agree", answer == 1 ? 1 : 0);
            m.put("is_friend", ProfileEndpoints.follows(me, id) && ProfileEndpoints.follows(id, me) ? 1 : 0);
            members.add(m);
        });
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("type", invite.type);
        bean.put("self_status", invite.answers.get(me));
        bean.put("create_time", invite.createTime);
        bean.put("member_list", members);
        return bean;
    }
}
