/*
 * Stand-in endpoints of the app's backend for settings and support: the dynamic configs the settings,
 * feedback and report pages read, feedback submission, user reports, push tokens bound to users, a post's
 * visibility set by its author and whether a user is asked to rate the app. State in memory, in this class.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SupportEndpoints {
    /** Dynamic configs by conf_id, each {"global": {...}, "region": {...}}, as the operator set them. */
    public static final Map<String, JsonObject> CONFIGS = new ConcurrentHashMap<>();
    /** The configs the server's parts set at register (MoneyEndpoints' economy config); a reset keeps them. */
    private static final Map<String, JsonObject> DEFAULTS = new ConcurrentHashMap<>();
    /** Feedback and reports received, in order; each keeps the sender's user id under "userid". */
    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> REPORTS = new CopyOnWriteArrayList<>();
    /** Push tokens bound to each user, by brand (e.g. "FCM"), as the app dispatched them. */
    public static final Map<String, Map<String, String>> PUSH_TOKENS = new ConcurrentHashMap<>();
    /** Each post's visibility as its author set it from the app (1: friends only, 0: everyone), by post id. */
    public static final Map<String, Integer> POST_PRIVACY = new ConcurrentHashMap<>();
    /** Users the operator asks to rate the app, each with the area whose picture the prompt shows ("light", "asian"). */
    public static final Map<String, String> RATING_POPUP = new ConcurrentHashMap<>();
    /** The users who asked whether to show the rating prompt, in order. */
    public static final List<String> RATING_CHECKS = new CopyOnWriteArrayList<>();
    private static final AtomicLong IDS = new AtomicLong();

    private SupportEndpoints() {}

    /** Sets a config that the server itself holds, which outlives a reset. */
    public static void putDefault(String confId, JsonObject config) {
        DEFAULTS.put(confId, config);
        CONFIGS.put(confId, config.deepCopy());
    }

    /** Forgets the configs set since (a test's), keeping the server's own. */
    public static void resetConfigs() {
        CONFIGS.clear();
        DEFAULTS.forEach((id, config) -> CONFIGS.put(id, config.deepCopy()));
    }

    public static void register(BackendServer s) {
        s.on("common/setting/config/dynamic", call -> {
            String confId = call.param("conf_id");
            if (confId == null || confId.isEmpty()) confId = call.header("conf_id");
            if (confId == null || confId.isEmpty()) throw new BackendServer.Refused(400, "conf_id is missing");
            JsonObject config = CONFIGS.get(confId);
            return config == null ? new JsonObject() : config.deepCopy();
        });
        s.on("matching/api/v1/floating/feedback/submit", call -> {
            String user = call.userId();
            String type = call.param("fb_type");
            String content = call.param("fb_content");
            if (type == null || type.isEmpty() || "null".equals(type)) throw new BackendServer.Refused(400, "fb_type is missing");
            if (content == null || content.isBlank() || "null".equals(content)) throw new BackendServer.Refused(400, "fb_content is empty");
            JsonObject entry = call.body.deepCopy();
            entry.addProperty("userid", user);
            entry.addProperty("fb_id", String.valueOf(IDS.incrementAndGet()));
            FEEDBACK.add(entry);
            JsonObject answer = new JsonObject();
            answer.addProperty("fb_id", entry.get("fb_id").getAsString());
            return answer;
        });
        s.on("api/proxy/audit-outer/report", call -> {
            String user = call.userId();
            String reported = call.param("reportedUserId");
            JsonElement reasons = call.body.get("reportReasonList");
            if (reported == null || reported.isEmpty()) throw new BackendServer.Refused(400, "reportedUserId is missing");
            if (reasons == null || !reasons.isJsonArray() || ((JsonArray) reasons).isEmpty()) {
                throw new BackendServer.Refused(400, "reportReasonList is empty");
            }
            JsonObject entry = call.body.deepCopy();
            entry.addProperty("userid", user);
            entry.addProperty("report_id", String.valueOf(IDS.incrementAndGet()));
            REPORTS.add(entry);
            JsonObject answer = new JsonObject();
            answer.addProperty("report_id", entry.get("report_id").getAsString());
            return answer;
        });
        s.on("api/proxy/buzz/content/update/privacy", call -> {
            String user = call.userId();
            // The route handler names the post buzz_id, the post detail's view model content_id.
            String id = call.param("buzz_id");
            if (id == null || id.isEmpty()) id = call.param("content_id");
            String status = call.param("privacy_status");
            if (id == null || id.isEmpty()) throw new BackendServer.Refused(400, "buzz_id is missing");
            if (!"0".equals(status) && !"1".equals(status)) throw new BackendServer.Refused(400, "privacy_status must be 0 or 1");
            PostEndpoints posts = PostEndpoints.of(s);
            if (posts == null || !user.equals(posts.post(id).userId)) throw new BackendServer.Refused(403, "not the post's author");
            POST_PRIVACY.put(id, Integer.parseInt(status));
            JsonObject answer = new JsonObject();
            answer.addProperty("buzz_id", id);
            answer.addProperty("privacy_status", Integer.parseInt(status));
            return answer;
        });
        s.on("api/proxy/popup/rating/check", call -> {
            String user = call.userId();
            String asked = call.param("userid");
            if (asked == null || asked.isEmpty()) throw new BackendServer.Refused(400, "userid is missing");
            if (!asked.equals(user)) throw new BackendServer.Refused(403, "not the signed-in user");
            RATING_CHECKS.add(user);
            String area = RATING_POPUP.get(user);
            JsonObject answer = new JsonObject();
            answer.addProperty("need_popup", area == null ? 0 : 1);
            answer.addProperty("area", area == null ? "" : area);
            return answer;
        });
        s.on("push-token-dispatch/token/dispatch", call -> {
            String user = call.userId();
            String token = call.param("token");
            String brand = call.param("brand");
            if (token == null || token.isEmpty()) throw new BackendServer.Refused(400, "token is missing");
            if (brand == null || brand.isEmpty()) throw new BackendServer.Refused(400, "brand is missing");
            Map<String, String> tokens = PUSH_TOKENS.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
            tokens.put(brand, token);
            // The user's bound channels after this dispatch.
            JsonArray answer = new JsonArray();
            tokens.forEach((b, t) -> {
                JsonObject bound = new JsonObject();
                bound.addProperty("brand", b);
                bound.addProperty("token", t);
                answer.add(bound);
            });
            return answer;
        });
    }
}
