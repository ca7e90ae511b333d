package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part rest's endpoints. The buzz server's ongoing topics (TOPICS, id to title, in the list's order), offered to a
 * new post. The gift server's live-room send: a room member sends one of the panel's gifts
 * (MoneyEndpoints.GIFTS) to users in the room, paid from the sender's coins (MoneyEndpoints' wallets). Receivers who
 * are not in the room are not charged for and come back in fail_receive_uid; the answer counts the sender's
 * consecutive sends of the same gift to the same receivers.
 */
public final class RestEndpoints {
    /** The sender's last send: gift and receivers, and how many times in a row. */
    private record LastSend(String roomId, String giftId, List<String> receivers, int times) {
    }

    private static final Map<String, LastSend> LAST = new ConcurrentHashMap<>();
    public static final Map<String, String> TOPICS = new LinkedHashMap<>();

    private RestEndpoints() {
    }

    public static void register(BackendServer s) {
        s.on("api/proxy/gift/api/live-room/send-gift", RestEndpoints::sendGift);
        s.on("api/proxy/buzz/topic/ongoing_list", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            TOPICS.forEach((id, title) -> list.add(Map.of("topic_id", id, "topic_title", title)));
            return Map.of("topic_list", list);
        });
    }

    private static Object sendGift(BackendServer.Call call) {
        String user = call.userId();
        LiveEndpoints.Room room = LiveEndpoints.ROOMS.get(call.param("room_id"));
        if (room == null || !room.online.contains(user)) throw new BackendServer.Refused(404, "not in the room");
        String giftId = call.param("gift_id");
        Long price = MoneyEndpoints.GIFTS.get(giftId);
        if (price == null) throw new BackendServer.Refused(404, "no such gift");
        List<String> receivers = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        JsonElement targets = call.body.get("target_uid");
        JsonArray array = targets != null && targets.isJsonArray() ? targets.getAsJsonArray() : new JsonArray();
        for (JsonElement target : array) {
            String uid = target.getAsString();
            (room.online.contains(uid) && !uid.equals(user) ? receivers : failed).add(uid);
        }
        if (receivers.isEmpty()) throw new BackendServer.Refused(400, "no receiver");
        long total = price * receivers.size();
        MoneyEndpoints.payGift(user, price, receivers);
        LastSend last = LAST.get(user);
        boolean first = last == null;
        int times = !first && last.roomId().equals(room.roomId) && last.giftId().equals(giftId)
            && last.receivers().equals(receivers) ? last.times() + 1 : 1;
        LAST.put(user, new LastSend(room.roomId, giftId, receivers, times));
        return Map.of("is_first", first, "consecutive_times", times, "consumption_amount", total,
            "block_receive_uid", List.of(), "fail_receive_uid", failed);
    }
}
