/*
 * Stand-in endpoints of the app's backend for settings and support (issue 26): the dynamic configs the settings,
 * feedback and report pages read, feedback submission and user reports. State in memory, in this class.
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
    /** Feedback and reports received, in order; each keeps the sender's user id under "userid". */
    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> REPORTS = new CopyOnWriteArrayList<>();
    private static final AtomicLong IDS = new AtomicLong();

    private SupportEndpoints() {}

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
    }
}
