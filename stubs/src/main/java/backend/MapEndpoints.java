/*
 * Stand-in for the app's map services (part "Map and Unity space", issue 21): users' reported positions and the
 * buzzes placed on the map live in memory, per server. Answers are built from the request, in the shape the app's
 * beans read: index-internal/user/location/report (BLocationManager.reportUserLocation) and the buzz map's three
 * lists around a centre, recall/found/buzz (MapBuzzList "buzzs"), energycell (MapBatteryList "energy_cells") and
 * assetactivity (MapAssetNormalListBean "activities"), each holding what lies within the span the zoom level shows.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MapEndpoints {

    private static final Map<BackendServer, MapEndpoints> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** A buzz placed on the map by a user. */
    static final class Buzz {
        String id, userId, text;
        double lat, lon;
        long time;
    }

    /** Each user's last reported position: {lat, lon}. */
    private final Map<String, double[]> positions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Buzz> buzzes = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong ids = new AtomicLong(5000);

    /** This server's map store. */
    public static MapEndpoints of(BackendServer server) {
        return PARTS.get(server);
    }

    /** The position a user last reported, or null. */
    public double[] position(String userId) {
        return positions.get(userId);
    }

    /** Places a buzz of a user at a position (what a user's post with a place leaves on the map); its id. */
    public String place(String userId, double lat, double lon, String text) {
        Buzz b = new Buzz();
        b.id = String.valueOf(ids.incrementAndGet());
        b.userId = userId;
        b.lat = lat;
        b.lon = lon;
        b.text = text;
        b.time = System.currentTimeMillis() / 1000;
        buzzes.add(b);
        return b.id;
    }

    public static void register(BackendServer s) {
        MapEndpoints m = new MapEndpoints();
        PARTS.put(s, m);
        s.on("api/proxy/index-internal/user/location/report", m::report);
        s.on("api/proxy/recall/found/buzz/default/list", m::buzzList);
        // Nothing places energy cells or asset activities yet: their lists hold what lies in the span, none.
        s.on("api/proxy/recall/found/energycell/default/list", call -> Map.of("energy_cells", near(call, List.<Buzz>of())));
        s.on("api/proxy/recall/found/assetactivity/default/list", call -> Map.of("activities", near(call, List.<Buzz>of())));
    }

    private Object report(BackendServer.Call call) {
        String user = call.userId();
        positions.put(user, new double[]{number(call, "lat"), number(call, "lon")});
        return Map.of();
    }

    private Object buzzList(BackendServer.Call call) {
        call.userId();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Buzz b : near(call, snapshot())) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("buzz_id", b.id);
            bean.put("bon_index_id", b.id);
            bean.put("bon_index_userid", b.userId);
            bean.put("lat", String.valueOf(b.lat));
            bean.put("lon", String.valueOf(b.lon));
            bean.put("buzz_data", BackendServer.GSON.toJson(Map.of("text", b.text)));
            bean.put("create_at", String.valueOf(b.time));
            bean.put("update_at", String.valueOf(b.time));
            bean.put("audit_status", 1);
            bean.put("buzz_status", 0);
            bean.put("is_del", 0);
            list.add(bean);
        }
        return Map.of("buzzs", list);
    }

    private List<Buzz> snapshot() {
        synchronized (buzzes) {
            return new ArrayList<>(buzzes);
        }
    }

    /** The items within the span the request's zoom level ("level" or "scale") shows around lat/lon, nearest first. */
    private static List<Buzz> near(BackendServer.Call call, List<Buzz> items) {
        double lat = number(call, "lat"), lon = number(call, "lon");
        String level = call.param("level") != null ? call.param("level") : call.param("scale");
        if (level == null) throw new BackendServer.Refused(400, "level missing");
        // A map tile at zoom z spans 360 / 2^z degrees of longitude; a screen shows about two tiles each way.
        double span = 2 * 360.0 / Math.pow(2, Double.parseDouble(level));
        List<Buzz> found = new ArrayList<>();
        for (Buzz b : items) {
            if (Math.abs(b.lat - lat) <= span && Math.abs(wrap(b.lon - lon)) <= span) found.add(b);
        }
        found.sort(Comparator.comparingDouble(b -> Math.hypot(b.lat - lat, wrap(b.lon - lon))));
        return found;
    }

    private static double wrap(double dLon) {
        return ((dLon + 540) % 360) - 180;
    }

    private static double number(BackendServer.Call call, String name) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) throw new BackendServer.Refused(400, name + " missing");
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused(400, name + " is not a number");
        }
    }
}
