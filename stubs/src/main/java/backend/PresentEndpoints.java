/*
 * The backend stand-in's presents: props one user bought for another, as the chat's gift card
 * (CommodityGiftMessage) names them by order id. The sender's purchase is not joined, so a run or test adds an order
 * with addPresent; present_detail answers it to its sender or receiver, and present_handle lets the receiver take it
 * (1) or return it (2) while it waits (order status 4; 6 received, 5 returned). State is in memory.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PresentEndpoints {
    private static final String PURCHASE = "api/proxy/order-api/spatio/clotho/purchase/";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final class Present {
        final String id, sender, receiver, prop, word;
        final int count;
        final long time = System.currentTimeMillis();
        int status = 4;
        long handleTime;

        Present(String id, String sender, String receiver, String prop, int count, String word) {
            this.id = id;
            this.sender = sender;
            this.receiver = receiver;
            this.prop = prop;
            this.count = count;
            this.word = word;
        }
    }

    private static final Map<String, Present> PRESENTS = new ConcurrentHashMap<>();

    private PresentEndpoints() {
    }

    public static void clear() {
        PRESENTS.clear();
    }

    /** count of the prop (its name key) that sender bought for receiver, with the sender's word, as order id. */
    public static void addPresent(String id, String sender, String receiver, String prop, int count, String word) {
        PRESENTS.put(id, new Present(id, sender, receiver, prop, count, word));
    }

    public static void register(BackendServer s) {
        s.on(PURCHASE + "present_detail", call -> detail(present(call, false)));
        s.on(PURCHASE + "present_handle", call -> {
            Present p = present(call, true);
            String opt = call.param("handle_opt");
            if (p.status != 4) throw new BackendServer.Refused(409, "the present was handled");
            if (!"1".equals(opt) && !"2".equals(opt)) throw new BackendServer.Refused(400, "unknown handle_opt " + opt);
            p.status = "1".equals(opt) ? 6 : 5;
            p.handleTime = System.currentTimeMillis();
            return Map.of();
        });
    }

    /** The order the call names, seen by its sender or receiver (only the receiver when handling it). */
    private static Present present(BackendServer.Call call, boolean receiverOnly) {
        Present p = PRESENTS.get(String.valueOf(call.param("order_id")));
        String user = call.userId();
        if (p == null || !(user.equals(p.receiver) || !receiverOnly && user.equals(p.sender))) {
            throw new BackendServer.Refused(404, "no such present");
        }
        return p;
    }

    private static Map<String, Object> detail(Present p) {
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("sku_id", p.prop);
        sku.put("cnt", p.count);
        sku.put("show_name", p.prop);
        sku.put("show_name_key", p.prop);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("order_id", p.id);
        bean.put("sender", p.sender);
        bean.put("receiver", p.receiver);
        bean.put("present_word", p.word);
        bean.put("present_time", p.time);
        bean.put("receive_end_time", p.time + 7 * DAY);
        bean.put("handle_time", p.handleTime);
        bean.put("order_status", p.status);
        bean.put("sku_list", List.of(sku));
        return bean;
    }
}
