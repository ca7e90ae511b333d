/*
 * The backend stand-in's money part: wallet, coin recharge orders and their Google Play receipts, VIP subscriptions,
 * gifts and energy (points) bought with coins. State is kept here, in memory, per signed-in user; every answer is
 * computed from the request and that state. Amounts are in the app's raw units (1 coin = 10000), as the app divides
 * them for display.
 *
 * The pay-data calls (createPayment, receiveReceipt, subscription update/cancel) come as the app's PayDataApi sends
 * them: the parameters as url-safe Base64 JSON in "paymentTok" (XDiamond's RSA stand-in hands the bytes on
 * unchanged), answered with the result as url-safe Base64 JSON {reqid, ts, secret, data}, secret being the Base64 of
 * reqid+ts as the app's sign stand-in gives it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MoneyEndpoints {

    /** The app's code for a balance too small to pay (the gift and energy pages open the recharge sheet on it). */
    public static final int NOT_ENOUGH_BALANCE = -103;
    /** The app's code for a stale energy meal (the remaining count it sent is not the server's). */
    public static final int STALE_MEAL = 10414;

    private static final String PAY = "api/proxy/order-api/spatio/clotho/";

    /** The store's coin packages: id, coins (raw), price in cents, Play product id. */
    public static final List<CoinMeal> COIN_MEALS = List.of(
            new CoinMeal("coin_60", 600_000L, 99, "obteto_coin_60"),
            new CoinMeal("coin_300", 3_000_000L, 499, "obteto_coin_300"),
            new CoinMeal("coin_980", 9_800_000L, 1499, "obteto_coin_980"));
    /** VIP plans: meal id to Play product id and subscribe type (1 month, 2 year). */
    public static final Map<String, VipPlan> VIP_PLANS = Map.of(
            "vip_month", new VipPlan("vip_month", "obteto_vip_month", 1, 30L * 24 * 3600 * 1000),
            "vip_year", new VipPlan("vip_year", "obteto_vip_year", 2, 365L * 24 * 3600 * 1000));
    /** Gifts, in the panel's order: id to price (raw coins). */
    public static final Map<String, Long> GIFTS = new LinkedHashMap<>(Map.of("rose", 10_000L));

    /** Space props sold for coins: item id to price (raw coins). */
    public static final Map<String, Long> PROPS = new LinkedHashMap<>(Map.of("prop_lamp", 20_000L));

    /** The prop shop's types (menus): a prop's item id to the id of the type it is listed under. */
    public static final Map<String, Integer> PROP_MENUS = new LinkedHashMap<>();

    static {
        GIFTS.put("crown", 5_000_000L);
        PROPS.put("prop_sofa", 150_000L);
        PROP_MENUS.put("prop_lamp", 1);
        PROP_MENUS.put("prop_sofa", 2);
    }
    /** The economy's remote config id, and the amount from which a payment asks for a second confirmation. */
    public static final String ECONOMY_CONFIG = "obteto-native-economic-entrance-configid";
    public static final long DOUBLE_CHECK_AMOUNT = 3_000_000L;
    /** Energy: one exchange gives this many points for this many coins (raw), so many times a day. */
    public static final int ENERGY_POINTS = 100, ENERGY_TIMES = 3;
    public static final long ENERGY_COINS = 200_000L;
    /** Energy rewards a user's posts earn a day (the energy page shows how many are left and when they refresh). */
    public static final int POST_REWARDS = 5;
    private static final int HISTORY_PAGE = 20;

    /** Each user's wallet. */
    public static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, String> PAYMENTS = new ConcurrentHashMap<>();
    private static final Set<String> RECEIPTS = ConcurrentHashMap.newKeySet();

    private MoneyEndpoints() {
    }

    public static final class Wallet {
        public long coins;
        public long stars;
        public long energy;
        public int energyTimesLeft = ENERGY_TIMES;
        public int postRewardsLeft = POST_REWARDS;
        /** Energy gained, oldest first: points_num, points_type, record_key, record_at (ms). */
        public final List<Map<String, Object>> energyHistory = new ArrayList<>();
        public final int[] approvals = new int[5];
        public int vipType;
        public int vipSubscribeType;
        public long vipExpireAt;
        public final Map<String, Integer> props = new LinkedHashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>();
    }

    public record CoinMeal(String id, long coins, long priceCents, String productId) {
    }

    public record VipPlan(String mealId, String productId, int subscribeType, long periodMillis) {
    }

    private static final class Order {
        final String id = "ord_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String user;
        String mealId;
        String productId;
        String payType;
        String paymentId;
        int status; // 0 created, 2 paid
    }

    /** Forgets all money state (each test starts from empty wallets). */
    public static void reset() {
        WALLETS.clear();
        ORDERS.clear();
        PAYMENTS.clear();
        RECEIPTS.clear();
    }

    /** How many of the user's orders have this status (0 created, 2 paid) and a payment made for them. */
    public static long paymentOrders(String user, int status) {
        return ORDERS.values().stream().filter(o -> o.user.equals(user) && o.status == status && o.paymentId != null).count();
    }

    public static Wallet wallet(String user) {
        return WALLETS.computeIfAbsent(user, u -> new Wallet());
    }

    public static void register(BackendServer s) {
        s.on(PAY + "wallet/my_wallet", call -> walletBean(call.userId()));
        s.on(PAY + "wallet/set_user_allow", call -> {
            int type = Integer.parseInt(call.param("allow_type"));
            if (type < 1 || type > 4) throw new BackendServer.Refused(400, "unknown allow_type " + type);
            wallet(call.userId()).approvals[type] = Integer.parseInt(call.param("user_allow"));
            return Map.of();
        });
        s.on(PAY + "recharge/get_coin_set_meal", call -> coinMeals());
        s.on(PAY + "recharge/add_charge", MoneyEndpoints::addCharge);
        s.on(PAY + "recharge/get_order_state", call -> orderState(call.userId(), call.param("order_id")));
        s.on("api/proxy/pay/paymentOrder/createPayment", call -> payData(call, MoneyEndpoints::createPayment));
        s.on("api/proxy/pay/googlePay/receiveReceipt", call -> payData(call, MoneyEndpoints::receiveReceipt));
        s.on("api/proxy/pay/subscription/update", call -> payData(call, (user, p) -> Map.of()));
        s.on("api/proxy/pay/subscription/cancel", call -> payData(call, (user, p) -> {
            wallet(user).vipSubscribeType = 0;
            return Map.of("cancel_result", "success");
        }));
        s.on("api/proxy/internal/vip/query/user/info", call -> vipInfo(call.userId()));
        s.on("api/proxy/gift/api/give/list", MoneyEndpoints::giftList);
        s.on("api/proxy/stranger/stranger/gift/gift_give", MoneyEndpoints::giveGift);
        s.on(PAY + "purchase/goods_purchase_mix", MoneyEndpoints::purchaseGoods);
        // The prop shop's types, goods and a prop's counts (paths stated nowhere in the app: inferred beside the
        // economy's other asset menus); its props are bought with goods_purchase_mix above.
        s.on("api/proxy/economy-go/asset/getpropmenu", call -> propMenu());
        s.on("api/proxy/economy-go/asset/getpropasset", MoneyEndpoints::propGoods);
        s.on("api/proxy/economy-go/asset/getmyprops", MoneyEndpoints::myProps);
        s.on("api/proxy/economy-go/asset/getpropbyid", call -> {
            String user = call.userId();
            String item = call.param("item_id");
            return PROPS.containsKey(item) ? List.of(propItem(item, user)) : List.of();
        });
        s.on("api/proxy/economy-go/asset/getpropuseinfo", call -> Map.of(
                "buy_num", wallet(call.userId()).props.getOrDefault(call.param("asset_id"), 0),
                // Props are placed in the Unity space, which no endpoint here records: none is in use.
                "use_num", 0));
        s.on(PAY + "purchase/points_exchange_info", call -> energyMeal(wallet(call.userId())));
        s.on(PAY + "purchase/points_exchange", MoneyEndpoints::exchangePoints);
        s.on("api/proxy/points/get_points_info", call -> pointsInfo(wallet(call.userId())));
        s.on("api/proxy/points/get_points_history", call -> pointsHistory(wallet(call.userId()), call.param("last_id")));
        s.on("api/proxy/bonergy/get_user_bonergy", call -> Map.of("available_bonergy", wallet(call.userId()).energy));
        s.on("api/proxy/economy-go/mall/ad_banner", call -> List.of());
        // The remote config the purse's payments read their confirmation amount from; SupportEndpoints owns the
        // common/setting/config/dynamic path and answers it from its CONFIGS by conf_id.
        JsonObject economyGlobal = new JsonObject();
        economyGlobal.addProperty("payment_doublecheck_amount", DOUBLE_CHECK_AMOUNT);
        JsonObject economy = new JsonObject();
        economy.add("global", economyGlobal);
        SupportEndpoints.putDefault(ECONOMY_CONFIG, economy);
        s.on("api/proxy/assets/gift/red_dot", call -> Map.of("has_red_dot", false));
    }

    private static Map<String, Object> walletBean(String user) {
        Wallet w = wallet(user);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userid", user);
        bean.put("account_balance", w.coins);
        bean.put("b_stars_balance", w.stars);
        bean.put("is_frozen", 0);
        bean.put("charge_forbid_age", 0);
        bean.put("coin_minor_approve", w.approvals[1]);
        bean.put("coin_adult_approve", w.approvals[2]);
        bean.put("vip_minor_approve", w.approvals[3]);
        bean.put("vip_adult_approve", w.approvals[4]);
        bean.put("records", w.records);
        return bean;
    }

    private static Map<String, Object> coinMeals() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinMeal m : COIN_MEALS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coin_id", m.id());
            item.put("coin_num", m.coins());
            item.put("price", m.priceCents());
            item.put("product_id", m.productId());
            item.put("formatted_price", String.format("$%d.%02d", m.priceCents() / 100, m.priceCents() % 100));
            list.add(item);
        }
        return Map.of("list", list, "cdn_domain", "");
    }

    /** A coin order (in-app) or a VIP order (subscription), not paid until its receipt comes. */
    private static Object addCharge(BackendServer.Call call) {
        String user = call.userId();
        String payType = call.param("pay_type");
        String mealId = call.param("coin_id");
        String productId = call.param("product_id");
        boolean known = "googleSubPay".equals(payType)
                ? VIP_PLANS.containsKey(mealId) && VIP_PLANS.get(mealId).productId().equals(productId)
                : COIN_MEALS.stream().anyMatch(m -> m.id().equals(mealId) && m.productId().equals(productId));
        if (!known) throw new BackendServer.Refused(400, "no such package: " + mealId + " / " + productId);
        Order order = new Order();
        order.user = user;
        order.mealId = mealId;
        order.productId = productId;
        order.payType = payType;
        ORDERS.put(order.id, order);
        return Map.of("order_id", order.id);
    }

    private static Object createPayment(String user, JsonObject p) {
        Order order = ORDERS.get(string(p, "order_no"));
        if (order == null || !order.user.equals(user)) throw new BackendServer.Refused(404, "no such order");
        if (order.paymentId == null) {
            order.paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            PAYMENTS.put(order.paymentId, order.id);
        }
        return Map.of("payment_id", order.paymentId, "order_no", order.id);
    }

    /** Each new purchase token pays its order once: coins for an in-app order, VIP time for a subscription. */
    private static Object receiveReceipt(String user, JsonObject p) {
        List<Map<String, Object>> answers = new ArrayList<>();
        JsonArray receipts = p.has("receiveReceiptVoList") ? p.getAsJsonArray("receiveReceiptVoList") : new JsonArray();
        for (JsonElement e : receipts) {
            JsonObject r = e.getAsJsonObject();
            String orderId = PAYMENTS.get(string(r, "payment_id"));
            Order order = orderId == null ? null : ORDERS.get(orderId);
            if (order == null) continue;
            JsonArray products = r.has("product_ids") ? r.getAsJsonArray("product_ids") : new JsonArray();
            boolean sameProduct = products.size() > 0 && order.productId.equals(products.get(0).getAsString());
            if (sameProduct && RECEIPTS.add(string(r, "purchase_token")) && order.status != 2) {
                order.status = 2;
                pay(order);
            }
            answers.add(Map.of("user_id", order.user, "order_no", order.id, "payment_id", order.paymentId));
        }
        return answers;
    }

    private static void pay(Order order) {
        Wallet w = wallet(order.user);
        if ("googleSubPay".equals(order.payType)) {
            VipPlan plan = VIP_PLANS.get(order.mealId);
            w.vipType = 1;
            w.vipSubscribeType = plan.subscribeType();
            w.vipExpireAt = Math.max(w.vipExpireAt, System.currentTimeMillis()) + plan.periodMillis();
            record(w, "vip", 0, order.id);
        } else {
            long coins = COIN_MEALS.stream().filter(m -> m.id().equals(order.mealId)).findFirst().orElseThrow().coins();
            w.coins += coins;
            record(w, "recharge", coins, order.id);
        }
    }

    private static Map<String, Object> orderState(String user, String orderId) {
        Order order = orderId == null ? null : ORDERS.get(orderId);
        if (order == null || !order.user.equals(user)) throw new BackendServer.Refused(404, "no such order");
        Wallet w = wallet(user);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("order_status", order.status);
        bean.put("order_id", order.id);
        bean.put("vip_type", order.status == 2 ? w.vipType : 0);
        bean.put("vip_subscribe_type", order.status == 2 && w.vipSubscribeType > 0 ? w.vipSubscribeType : 1);
        return bean;
    }

    private static Map<String, Object> vipInfo(String user) {
        Wallet w = wallet(user);
        boolean active = w.vipType > 0 && w.vipExpireAt > System.currentTimeMillis();
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("vip_type", active ? w.vipType : 0);
        vip.put("sub_status", active && w.vipSubscribeType > 0 ? 1 : 0);
        vip.put("sub_period_type", w.vipSubscribeType);
        vip.put("vip_current_user_status", active ? 1 : 0);
        vip.put("user_vip_status", active ? 1 : 0);
        vip.put("vip_expire_at", w.vipExpireAt);
        vip.put("vip_rights_expire_at", w.vipExpireAt);
        return Map.of("userid", user, "vips", List.of(vip));
    }

    /** The gift panel's page: the gifts after last_id, limit of them; last_id is empty on the last page. */
    private static Object giftList(BackendServer.Call call) {
        call.userId();
        List<String> ids = new ArrayList<>(GIFTS.keySet());
        String last = call.param("last_id");
        int from = last == null || last.isEmpty() ? 0 : ids.indexOf(last) + 1;
        int limit = call.param("limit") == null ? ids.size() : Integer.parseInt(call.param("limit"));
        int to = Math.min(ids.size(), from + limit);
        List<Map<String, Object>> page = new ArrayList<>();
        for (String id : ids.subList(Math.min(from, to), to)) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("gift_id", id);
            gift.put("gift_key", id);
            gift.put("gift_version", 1);
            gift.put("gift_price", GIFTS.get(id));
            gift.put("scene_type", call.param("scene_type") == null ? 0 : Integer.parseInt(call.param("scene_type")));
            page.add(gift);
        }
        return Map.of("gift_list", page, "last_id", to < ids.size() ? ids.get(to - 1) : "");
    }

    /** Sends gift_num of a gift to another user: refused with NOT_ENOUGH_BALANCE when the coins fall short. */
    private static Object giveGift(BackendServer.Call call) {
        String user = call.userId();
        String target = call.param("target_user_id");
        Long price = GIFTS.get(call.param("gift_id"));
        if (price == null) throw new BackendServer.Refused(404, "no such gift");
        if (target == null || target.isEmpty() || target.equals(user)) throw new BackendServer.Refused(400, "no receiver");
        String n = call.param("gift_num");
        long total = price * (n == null ? 1 : Long.parseLong(n));
        Wallet w = payGift(user, total, List.of(target));
        String recordId = "give_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        record(w, "gift", -total, recordId);
        return Map.of("give_record_id", recordId);
    }

    /**
     * Takes price coins a receiver from user's wallet, refused with NOT_ENOUGH_BALANCE when they fall short, and gives
     * each receiver price stars; the payer's wallet comes back.
     */
    static Wallet payGift(String user, long price, List<String> receivers) {
        long total = price * receivers.size();
        Wallet w = wallet(user);
        if (w.coins < total) throw new BackendServer.Refused(NOT_ENOUGH_BALANCE, "not enough balance");
        w.coins -= total;
        receivers.forEach(uid -> wallet(uid).stars += price);
        return w;
    }

    /** Buys the order's props with coins at the listed prices: an unknown item or a changed price is refused, as is a total above the balance. */
    private static Object purchaseGoods(BackendServer.Call call) {
        Wallet w = wallet(call.userId());
        JsonArray lines = call.body.has("order_info") ? call.body.getAsJsonArray("order_info") : new JsonArray();
        if (lines.isEmpty()) throw new BackendServer.Refused(400, "empty order");
        long total = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            Long price = PROPS.get(string(line, "item_id"));
            if (price == null) throw new BackendServer.Refused(404, "no such item: " + string(line, "item_id"));
            if (line.has("price") && line.get("price").getAsLong() != price) throw new BackendServer.Refused(409, "the price has changed");
            total += price * (line.has("cnt") ? line.get("cnt").getAsInt() : 1);
        }
        if (w.coins < total) throw new BackendServer.Refused(NOT_ENOUGH_BALANCE, "not enough balance");
        w.coins -= total;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            w.props.merge(string(line, "item_id"), line.has("cnt") ? line.get("cnt").getAsInt() : 1, Integer::sum);
        }
        String orderId = "goods_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        record(w, "props", -total, orderId);
        return Map.of("order_id", orderId, "total_price", total);
    }

    private static Map<String, Object> propMenu() {
        List<Map<String, Object>> menus = new ArrayList<>();
        for (int id : new java.util.LinkedHashSet<>(PROP_MENUS.values())) {
            menus.add(Map.of("id", id, "icon_list", Map.of("default", "", "checked", "")));
        }
        return Map.of("menu_list", menus);
    }

    /** A type's props after last_id (a prop's id is its place in PROPS, from 1), page_size of them; last_id is the last one sent. */
    private static Object propGoods(BackendServer.Call call) {
        call.userId();
        return propPage(call, prop -> propItem(prop, null), "list", "limit");
    }

    /** The props of a type the user holds, one card each with a unit a held piece (page_size 0: all of them). */
    private static Object myProps(BackendServer.Call call) {
        String user = call.userId();
        return propPage(call, prop -> wallet(user).props.getOrDefault(prop, 0) > 0 ? propItem(prop, user) : null, "data", "page_size");
    }

    private static Map<String, Object> propPage(BackendServer.Call call, java.util.function.Function<String, Map<String, Object>> card,
                                                String listKey, String sizeKey) {
        int menu = Integer.parseInt(call.param("menu_id"));
        int lastId = call.param("last_id") == null ? 0 : Integer.parseInt(call.param("last_id"));
        int size = call.param("page_size") == null ? 20 : Integer.parseInt(call.param("page_size"));
        List<Map<String, Object>> page = new ArrayList<>();
        int id = 0, last = lastId;
        for (String prop : PROPS.keySet()) {
            id++;
            if (id <= lastId || (size > 0 && page.size() >= size) || !Integer.valueOf(menu).equals(PROP_MENUS.get(prop))) continue;
            Map<String, Object> item = card.apply(prop);
            if (item == null) continue;
            page.add(item);
            last = id;
        }
        return Map.of(listKey, page, "last_id", last, sizeKey, size);
    }

    /** A prop's card; for a user, with the user's held pieces of it (asset_list). */
    private static Map<String, Object> propItem(String prop, String user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", new ArrayList<>(PROPS.keySet()).indexOf(prop) + 1);
        item.put("asset_id", prop);
        item.put("name", prop);
        item.put("coin_price", PROPS.get(prop));
        item.put("menu_id", String.valueOf(PROP_MENUS.get(prop)));
        if (user != null) {
            item.put("prop_type", "PRI");
            item.put("user_id", user);
            List<Map<String, Object>> pieces = new ArrayList<>();
            for (int i = 0; i < wallet(user).props.getOrDefault(prop, 0); i++) {
                pieces.add(Map.of("id", i + 1, "user_id", user, "prop_id", prop, "item_id", prop));
            }
            item.put("asset_list", pieces);
        }
        return item;
    }

    private static Map<String, Object> energyMeal(Wallet w) {
        return Map.of("remain_times", w.energyTimesLeft, "total_times", ENERGY_TIMES,
                "points_num", ENERGY_POINTS, "coin_num", ENERGY_COINS);
    }

    /** Buys energy with coins, as the meal offered: a stale remaining count or too few coins is refused. */
    private static Object exchangePoints(BackendServer.Call call) {
        Wallet w = wallet(call.userId());
        int times = Integer.parseInt(call.param("times"));
        long coins = Long.parseLong(call.param("coin_num"));
        int points = Integer.parseInt(call.param("points_num"));
        if (times != w.energyTimesLeft || coins != ENERGY_COINS || points != ENERGY_POINTS) {
            throw new BackendServer.Refused(STALE_MEAL, "the energy offer has changed");
        }
        if (w.energyTimesLeft <= 0) throw new BackendServer.Refused(STALE_MEAL, "no exchanges left today");
        if (w.coins < coins) throw new BackendServer.Refused(NOT_ENOUGH_BALANCE, "not enough balance");
        w.coins -= coins;
        w.energy += points;
        w.energyTimesLeft--;
        record(w, "energy", -coins, "energy");
        Map<String, Object> gained = new LinkedHashMap<>();
        gained.put("points_num", points);
        gained.put("points_type", 1);
        gained.put("record_key", "energy_exchange");
        gained.put("record_at", System.currentTimeMillis());
        w.energyHistory.add(gained);
        return Map.of("points_num", points, "available_bonergy", w.energy);
    }

    private static Map<String, Object> pointsInfo(Wallet w) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("available_points", w.energy);
        bean.put("left_reward_num", w.postRewardsLeft);
        bean.put("reward_num", POST_REWARDS);
        long day = 24L * 60 * 60 * 1000;
        bean.put("refresh_reward_time_at", (System.currentTimeMillis() / day + 1) * day);
        return bean;
    }

    /** Newest first, a page after last_id (the index of the last record sent; 0 or none for the first page); -1 ends. */
    private static Map<String, Object> pointsHistory(Wallet w, String lastIdParam) {
        long lastId = lastIdParam == null || lastIdParam.isEmpty() ? 0 : Long.parseLong(lastIdParam);
        List<Map<String, Object>> newestFirst = new ArrayList<>(w.energyHistory);
        java.util.Collections.reverse(newestFirst);
        int from = (int) Math.min(Math.max(lastId, 0), newestFirst.size());
        int to = Math.min(from + HISTORY_PAGE, newestFirst.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("history_list", newestFirst.subList(from, to));
        page.put("last_id", to < newestFirst.size() ? to : -1);
        return page;
    }

    private static void record(Wallet w, String type, long amount, String ref) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("amount", amount);
        r.put("ref", ref);
        r.put("time", System.currentTimeMillis());
        w.records.add(r);
    }

    private interface PayData {
        Object handle(String user, JsonObject params);
    }

    /** Opens the pay-data envelope, runs the call and seals its answer the same way. */
    private static Object payData(BackendServer.Call call, PayData handler) {
        String tok = call.param("paymentTok");
        JsonObject params;
        try {
            params = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(
                    tok.trim().replace('+', '-').replace('/', '_').replace("=", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            params = call.body;
        }
        Object data = handler.handle(call.userId(), params);
        String reqid = call.param("reqId") == null ? "" : call.param("reqId");
        String ts = string(params, "ts");
        JsonObject sealed = new JsonObject();
        sealed.addProperty("reqid", reqid);
        sealed.addProperty("ts", ts);
        sealed.addProperty("secret", Base64.getEncoder().encodeToString((reqid + ts).getBytes(StandardCharsets.UTF_8)));
        sealed.add("data", BackendServer.GSON.toJsonTree(data));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sealed.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
