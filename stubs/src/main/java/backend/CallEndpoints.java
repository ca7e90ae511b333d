/*
 * The chat part's voice calls and soulmate matching in the backend stand-in.
 * Voice calls (obteto-im-hub/api/v2/voicecall/): requests carry the app's protocol messages (IMVoicecall*.Request),
 * answers are the app's ApiResultResponse.Result with the response packed in its data, as
 * ProtoResponseConverterFactory reads them. What one party does reaches the other as the app's voice-call IM signal
 * (mType 26, an ObtetoImBody.Voicecall whose code is the CallMessageType and whose data the IMVoicecall*Msg.Data),
 * sent through the IM server stand-in (ChatEndpoints.im()) as from the party that acted. An accepted call names an RTC
 * room for both (the TRTC stand-in's). Calls are kept in memory.
 * Soulmate matching (api/proxy/content-core-server/soulmate/ and the qupid theme of the day): each user may start
 * MATCH_LIMIT matches a day; a match picks the first user the backend holds (ProfileEndpoints' users, by id) whom the
 * user neither follows, blocks nor was matched with, counts it, and sends the result as the app's match message
 * (ZL:SoulmateMatchResult, its JSON gzipped in base64 as SoulmateMatchMessage decodes it) from the Qupid account over
 * the IM server; with no one left the match is refused with the app's "no one found" code. The app's own start-up
 * request (op 1) is answered with the counts and matches no one.
 */
package backend;

import com.google.protobuf.Message;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.im.transport.protocol.MdImConstant;
import com.md.im.transport.protocol.MdImMsg;
import com.obteto.base.proto.ApiResultResponse;
import com.obteto.im.proto.api.IMVoicecallCancel;
import com.obteto.im.proto.api.IMVoicecallHangUp;
import com.obteto.im.proto.api.IMVoicecallInvite;
import com.obteto.im.proto.api.IMVoicecallInviteAccept;
import com.obteto.im.proto.api.IMVoicecallInviteReject;
import com.obteto.im.proto.api.IMVoicecallReport;
import com.obteto.im.proto.api.IMVoicecallStatusCheck;
import com.obteto.im.proto.msg.IMVoicecallAcceptMsg;
import com.obteto.im.proto.msg.IMVoicecallBusyMsg;
import com.obteto.im.proto.msg.IMVoicecallCancelMsg;
import com.obteto.im.proto.msg.IMVoicecallFinishMsg;
import com.obteto.im.proto.msg.IMVoicecallInviteMsg;
import com.obteto.im.proto.msg.IMVoicecallRejectMsg;
import com.obteto.im.proto.msg.IMVoicecallRtcInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.md.im.transport.protocol.MdImBody;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionInit;
import com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.LiveEndpoints.proto;
import static backend.LiveEndpoints.refuse;
import java.util.zip.GZIPOutputStream;

public final class CallEndpoints {

    /** The voice-call signal codes (the app's CallMessageType). */
    static final int CALL_INITIATED = 1001, BUSY_LINE = 1002, CALL_ACCEPTED = 1003, CALL_REJECTED = 1004,
            CALL_ENDED = 1008, CALL_CANCEL = 1009;
    /** Seconds a call may last (the accept signal's maxDuration) and a ring waits for an answer (invite's timeout). */
    static final long MAX_DURATION = 3600, RING_TIMEOUT = 30;

    /** One voice call. */
    public static final class Call {
        public final String id, caller, callee;
        public volatile String state = "ringing"; // ringing, in_call, ended
        public volatile long acceptedAt;

        Call(String id, String caller, String callee) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
        }

        String other(String uid) {
            return uid.equals(caller) ? callee : caller;
        }
    }

    public static final Map<String, Call> CALLS = new ConcurrentHashMap<>();

    /** The Qupid account that sends match results, and the app's refusal codes of a match. */
    public static final String QUPID = "8krolRjjgqOHW5c";
    static final int NOTHING_FOUND = 60001, LIMIT_REACHED = 60002;
    /** Matches a user may start a day; seconds a match's result stays valid. */
    static final int MATCH_LIMIT = 3;
    static final long MATCH_VALID = 24 * 3600;
    /** The themes of the qupid questions, one a weekday (Monday first). */
    static final String[] THEMES = {"Friendship", "Travel", "Music", "Food", "Films", "Games", "Dreams"};

    /** One user's matches: the day they count for, how many it started, whom it was matched with. */
    public static final class Matches {
        public LocalDate day = LocalDate.now();
        public int times;
        public final List<String> matched = new ArrayList<>();
        public final Set<String> read = ConcurrentHashMap.newKeySet();
    }

    public static final Map<String, Matches> MATCHES = new ConcurrentHashMap<>();

    private CallEndpoints() {
    }

    public static void register(BackendServer s) {
        CALLS.clear();
        MATCHES.clear();
        registerSoulmate(s);
        String voicecallApi = "obteto-im-hub/api/v2/voicecall/";
        proto(s, voicecallApi + "invite", IMVoicecallInvite.Request.parser(), (call, q) -> {
            String caller = call.userId(), callee = q.getPeerUid();
            if (callee.isEmpty() || callee.equals(caller)) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            Call c = new Call(UUID.randomUUID().toString().replace("-", ""), caller, callee);
            if (busy(caller) || busy(callee)) {
                // The line is busy: the caller learns it at once and no call rings.
                c.state = "ended";
                signal(callee, caller, BUSY_LINE, IMVoicecallBusyMsg.Data.newBuilder().setVoicecallId(c.id).build());
            } else {
                signal(caller, callee, CALL_INITIATED, IMVoicecallInviteMsg.Data.newBuilder().setVoicecallId(c.id).build());
            }
            CALLS.put(c.id, c);
            return IMVoicecallInvite.Response.newBuilder().setVoicecallId(c.id).setTimeout(RING_TIMEOUT)
                    .setTimestamp(System.currentTimeMillis()).build();
        });
        proto(s, voicecallApi + "invite_accept", IMVoicecallInviteAccept.Request.parser(), (call, q) -> {
            Call c = ringing(q.getVoicecallId(), call.userId(), true);
            c.state = "in_call";
            c.acceptedAt = System.currentTimeMillis();
            // Both parties learn the room: the caller from the callee, the callee (its other devices) from the caller.
            signal(c.callee, c.caller, CALL_ACCEPTED, accepted(c, c.caller));
            signal(c.caller, c.callee, CALL_ACCEPTED, accepted(c, c.callee));
            return IMVoicecallInviteAccept.Response.getDefaultInstance();
        });
        proto(s, voicecallApi + "invite_reject", IMVoicecallInviteReject.Request.parser(), (call, q) -> {
            Call c = ringing(q.getVoicecallId(), call.userId(), true);
            c.state = "ended";
            signal(c.callee, c.caller, CALL_REJECTED, IMVoicecallRejectMsg.Data.newBuilder().setVoicecallId(c.id).build());
            return IMVoicecallInviteReject.Response.getDefaultInstance();
        });
        proto(s, voicecallApi + "cancel", IMVoicecallCancel.Request.parser(), (call, q) -> {
            Call c = ringing(q.getVoicecallId(), call.userId(), false);
            c.state = "ended";
            signal(c.caller, c.callee, CALL_CANCEL, IMVoicecallCancelMsg.Data.newBuilder().setVoicecallId(c.id).build());
            return IMVoicecallCancel.Response.getDefaultInstance();
        });
        proto(s, voicecallApi + "hang_up", IMVoicecallHangUp.Request.parser(), (call, q) -> {
            String uid = call.userId();
            Call c = party(q.getVoicecallId(), uid);
            if (!"in_call".equals(c.state)) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            c.state = "ended";
            long duration = (System.currentTimeMillis() - c.acceptedAt) / 1000;
            signal(uid, c.other(uid), CALL_ENDED,
                    IMVoicecallFinishMsg.Data.newBuilder().setVoicecallId(c.id).setDuration(duration).build());
            return IMVoicecallHangUp.Response.getDefaultInstance();
        });
        proto(s, voicecallApi + "status_check", IMVoicecallStatusCheck.Request.parser(), (call, q) -> {
            // A call that is over (or unknown) fails the check, which the app takes as the call having ended.
            Call c = party(q.getVoicecallId(), call.userId());
            if ("ended".equals(c.state)) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            return IMVoicecallStatusCheck.Response.getDefaultInstance();
        });
        proto(s, voicecallApi + "report", IMVoicecallReport.Request.parser(), (call, q) -> {
            // The callee cannot take the call (a phone call or another RTC session): the caller hears the line busy.
            String uid = call.userId();
            CALLS.values().stream().filter(c -> "ringing".equals(c.state) && c.callee.equals(uid)
                            && (q.getVoicecallId().isEmpty() || c.id.equals(q.getVoicecallId())))
                    .forEach(c -> {
                        c.state = "ended";
                        signal(uid, c.caller, BUSY_LINE, IMVoicecallBusyMsg.Data.newBuilder().setVoicecallId(c.id).build());
                    });
            return IMVoicecallReport.Response.getDefaultInstance();
        });
    }

    private static boolean busy(String uid) {
        return CALLS.values().stream().anyMatch(c -> !"ended".equals(c.state) && (c.caller.equals(uid) || c.callee.equals(uid)));
    }

    private static Call party(String id, String uid) {
        Call c = CALLS.get(id);
        if (c == null || !(c.caller.equals(uid) || c.callee.equals(uid))) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
        return c;
    }

    /** A ringing call of which [uid] is the callee (answering) or the caller (cancelling). */
    private static Call ringing(String id, String uid, boolean callee) {
        Call c = party(id, uid);
        if (!"ringing".equals(c.state) || !(callee ? c.callee : c.caller).equals(uid)) {
            throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
        }
        return c;
    }

    private static IMVoicecallAcceptMsg.Data accepted(Call c, String uid) {
        long now = System.currentTimeMillis() / 1000;
        return IMVoicecallAcceptMsg.Data.newBuilder().setVoicecallId(c.id).setMaxDuration(MAX_DURATION)
                .setRtcInfo(IMVoicecallRtcInfo.newBuilder().setSdkAppId("0").setSdkRoomId("voicecall_" + c.id)
                        .setUserSig(UUID.randomUUID().toString()).setExpireTime(now + MAX_DURATION)
                        .setStreamId("voicecall_" + c.id + "_" + uid))
                .build();
    }

    /** The voice-call signal [code] with its [data], sent from [from] to [to] over the IM server stand-in. */
    private static void signal(String from, String to, int code, Message data) {
        ChatEndpoints.im().send(from, to, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(26)
                .setBody(ObtetoImBody.Voicecall.newBuilder().setCode(code).setData(data.toByteString()).build().toByteString()));
    }

    // ---- soulmate matching ----

    private static void registerSoulmate(BackendServer s) {
        String soulmateApi = "api/proxy/content-core-server/soulmate/";
        s.on(soulmateApi + "match_times", call -> counts(matches(call.userId())));
        s.on(soulmateApi + "match", call -> {
            String uid = call.userId();
            Matches mine = matches(uid);
            // op 1: the app's own request at start-up; op 2: a match the user starts.
            if (!"2".equals(call.param("op"))) return counts(mine);
            if (mine.times >= MATCH_LIMIT) throw new BackendServer.Refused(LIMIT_REACHED, "match limit reached");
            String found = ProfileEndpoints.USERS.keySet().stream().sorted()
                    .filter(other -> !other.equals(uid) && !other.equals(QUPID) && !mine.matched.contains(other)
                            && !ProfileEndpoints.follows(uid, other) && !ProfileEndpoints.blocked(uid, other)
                            && !ProfileEndpoints.blocked(other, uid))
                    .findFirst().orElseThrow(() -> new BackendServer.Refused(NOTHING_FOUND, "no one found"));
            mine.times++;
            mine.matched.add(found);
            sendMatch(uid, found, call.param("session_id"));
            return counts(mine);
        });
        s.on(soulmateApi + "profile", call -> {
            call.userId();
            List<Object> profiles = new ArrayList<>();
            String ids = call.param("user_ids");
            if (ids != null) for (String id : ids.split(",")) {
                JsonObject user = ProfileEndpoints.USERS.get(id.trim());
                if (user != null) profiles.add(matchUser(user));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("profiles", profiles);
            answer.put("expiry_time", System.currentTimeMillis() / 1000 + MATCH_VALID);
            return answer;
        });
        s.on(soulmateApi + "match_result", call -> {
            String target = call.param("target_user");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (target != null && matches(call.userId()).matched.contains(target)) answer.put("match_detail", detail(target));
            return answer;
        });
        s.on(soulmateApi + "match_read", call -> {
            String msgId = call.param("msgId");
            if (msgId == null || msgId.isBlank()) throw new BackendServer.Refused(400, "msgId is needed");
            matches(call.userId()).read.add(msgId);
            return new LinkedHashMap<>();
        });
        proto(s, "qupid/api/v1/qupid/question/init", ApiQupidQuestionInit.Request.parser(), (call, q) -> {
            call.userId();
            LocalDate today = LocalDate.now();
            int day = today.getDayOfWeek().getValue() - 1;
            return ApiQupidQuestionInit.Response.newBuilder().setThemeInfo(QupidQuestionThemeInfo.newBuilder()
                    .setWeekDayName(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH))
                    .setThemeId("theme_" + (day + 1)).setThemeName(THEMES[day])
                    .setNextThemeName(THEMES[(day + 1) % THEMES.length])).build();
        });
    }

    /** The user's matches, started afresh each day. */
    private static Matches matches(String uid) {
        Matches mine = MATCHES.computeIfAbsent(uid, u -> new Matches());
        if (!mine.day.equals(LocalDate.now())) {
            mine.day = LocalDate.now();
            mine.times = 0;
        }
        return mine;
    }

    private static Map<String, Object> counts(Matches mine) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("match_limit", MATCH_LIMIT);
        answer.put("match_times", mine.times);
        answer.put("match_latest_count", mine.matched.size());
        return answer;
    }

    private static String detail(String uid) {
        JsonObject user = ProfileEndpoints.USERS.get(uid);
        return "Matched with " + (user == null ? uid : user.get("nickname").getAsString());
    }

    private static JsonObject matchUser(JsonObject user) {
        String id = user.get("userid").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("user_id", id);
        info.addProperty("nick_name", user.get("nickname").getAsString());
        info.addProperty("user_avatar", user.has("profile") && !user.get("profile").isJsonNull() ? user.get("profile").getAsString() : "");
        info.add("user_tags", user.has("tags") ? user.get("tags") : new JsonArray());
        info.add("user_images", new JsonArray());
        info.addProperty("match_result", detail(id));
        return info;
    }

    /** The match result [uid] gets, from the Qupid account: [found], matched (match_result 1) on the user's op 2. */
    private static void sendMatch(String uid, String found, String sessionId) {
        JsonObject result = matchUser(ProfileEndpoints.USERS.get(found));
        result.remove("match_result");
        result.addProperty("match_result", 1);
        result.addProperty("match_detail", detail(found));
        result.addProperty("op", 2);
        result.addProperty("session_id", sessionId == null ? "" : sessionId);
        result.addProperty("expiry_time", System.currentTimeMillis() / 1000 + MATCH_VALID);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", result.toString());
        envelope.addProperty("code", 0);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ChatEndpoints.im().send(QUPID, uid, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(MdImConstant.MsgType.CUSTOM_VALUE)
                .setBody(MdImBody.MsgCustom.newBuilder().setBizType("ZL:SoulmateMatchResult")
                        .setData(Base64.getEncoder().encodeToString(zipped.toByteArray())).build().toByteString()));
    }
}
