/*
 * Stand-in for the app's map services (part "Map and Unity space"): users' reported positions and the
 * buzzes placed on the map live in memory, per server. Answers are built from the request, in the shape the app's
 * beans read: index-internal/user/location/report (BLocationManager.reportUserLocation) and the buzz map's three
 * lists around a centre, recall/found/buzz (MapBuzzList "buzzs"), energycell (MapBatteryList "energy_cells") and
 * assetactivity (MapAssetNormalListBean "activities"), each holding what lies within the span the zoom level shows.
 * Show-offs (a user's check-ins at a place) answer the footprints map, moments/showoff/foot (FootprintsModel: the
 * target user's show-offs as marks, centred on them at first load, else within the span around lat/lon), and the
 * footprints list, content-core-server/showoff/batch_detail (ProfileShowoffListModel: the show-offs asked for by id).
 * A check-in's place names, index-internal/address/alias/list (LocationAliasModel "list"), are the names show-offs
 * within about a kilometre of lat/lon were left under, the most used first, ten a page. The floating filter a user
 * saves (matching/api/v1/floating/option/modify: floatingGender, floatingLanguages) is what option/get answers.
 * A photo wall in a user's space (userspace/imagewall/carousel: PhotoWallBean) holds its owner's photos, newest first,
 * and the title its owner gave it (userspace/imagewall/title, refused to anyone else). The avatar editor's dress menus
 * (economy-go/asset/getdressmenu: UnityMaterialMenuResult) are the catalogue's menus, each with its child tabs.
 * Floating bottles (FloatingConsumeView; the paths matching/api/v1/floating/bottle/... are inferred): a user has
 * BOTTLES_A_USER throws, less the bottles of theirs that float (remain_count "bottle_num"); my_list is the caller's
 * bottles and reply_list the others' bottles the caller replied to (FloatingBottleResultBean: records, newest first,
 * BOTTLE_PAGE a page, the next page after the create time its cursor names; has_red while a record holds a reply its
 * owner has not listed yet); delete takes a bottle away, its owner's only.
 * A space story's publish (StoryPublishApiTask; spatio-gate/publish/moments/publish, path inferred) takes the publish
 * data once its uploads are done: a local file whose remote url is missing (an upload that did not run) is refused;
 * else the story is kept for its author and answered with its id, state, type and the remote urls it holds.
 * A floating post (PublishFloatingApiInterceptor; matching/api/v1/floating/publish, path inferred) holds its text and
 * its uploaded images' urls; one with neither is refused, and a second send under the same publish_key answers the
 * post the first one made.
 * A friend-tab photo post (B's utils PublishManager; moments/content/publish, path inferred) holds its text and its
 * uploaded images (image_urls: {url: {w, h, format}}), with the video of a live photo; one without an image, or a live
 * photo without its video url, is refused; it is answered as the friend feed's card (card_type 112), a second send
 * under the same publish_key with the card the first one made. The recommended users a feed showed
 * (relation/searchrec/expose, path inferred: exposeuids, comma-separated) are kept for the caller, answered with
 * how many it has reported.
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
    /** Show-offs (check-ins): a user's buzz at a place, with the text the footprints list shows. */
    private final List<Buzz> showOffs = Collections.synchronizedList(new ArrayList<>());
    /** A photo wall: its owner, its title and its photos' URLs, oldest first. */
    static final class Wall {
        String owner, title = "";
        final List<String> photos = new ArrayList<>();
    }

    /** The photo walls, by space_id + "/" + wall_id. */
    private final Map<String, Wall> walls = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The avatar editor's dress menus: menu_id, menu_type, name_key, is_default_menu, parent menu_id (0: top). */
    private final List<Object[]> dressMenus = Collections.synchronizedList(new ArrayList<>());
    /** Each user's saved floating filter, as option/modify took it. */
    private final Map<String, com.google.gson.JsonObject> floatingOptions = Collections.synchronizedMap(new LinkedHashMap<>());

    /** A floating bottle: its owner, text, time (ms) and the repliers, in order; seen: replies its owner has listed. */
    static final class Bottle {
        String id, owner, text;
        long time;
        final List<String> repliers = new ArrayList<>();
        int seen;
    }

    static final int BOTTLES_A_USER = 3, BOTTLE_PAGE = 10;
    private final List<Bottle> bottles = Collections.synchronizedList(new ArrayList<>());

    /** Published space stories: id, author, state_id, type and media urls. */
    private final List<Map<String, Object>> stories = Collections.synchronizedList(new ArrayList<>());

    /** Friend-tab posts by their author and publish_key: the feed cards they made. */
    private final Map<String, Map<String, Object>> friendPosts = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The recommended users each user's feed showed, in report order. */
    private final Map<String, List<String>> exposures = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Floating posts by their author and publish_key: id, author, text, image urls. */
    private final Map<String, Map<String, Object>> floatingPosts = Collections.synchronizedMap(new LinkedHashMap<>());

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
        return add(buzzes, userId, lat, lon, text);
    }

    /** Leaves a user's show-off (check-in) at a position; its id. */
    public String showOff(String userId, double lat, double lon, String text) {
        return add(showOffs, userId, lat, lon, text);
    }

    /** Adds a user's buzz at a position, made now, to [list] (the map's buzzes or the show-offs); its id. */
    private String add(List<Buzz> list, String userId, double lat, double lon, String text) {
        Buzz b = new Buzz();
        b.id = String.valueOf(ids.incrementAndGet());
        b.userId = userId;
        b.lat = lat;
        b.lon = lon;
        b.text = text;
        b.time = System.currentTimeMillis() / 1000;
        list.add(b);
        return b.id;
    }

    /** The floating filter a user last saved (floatingGender, floatingLanguages), or null. */
    public com.google.gson.JsonObject floatingOption(String userId) {
        return floatingOptions.get(userId);
    }

    /** The floating filter the caller saved (none yet: an empty one). Public so that a test can answer it later. */
    public Object optionGet(BackendServer.Call call) {
        com.google.gson.JsonObject saved = floatingOptions.get(call.userId());
        return saved == null ? Map.of() : saved.deepCopy();
    }

    /** Adds a dress menu to the avatar editor's catalogue, under parentId (0: a top menu such as head or body). */
    public void dressMenu(int menuId, int menuType, String nameKey, boolean isDefault, int parentId) {
        dressMenus.add(new Object[]{menuId, menuType, nameKey, isDefault, parentId});
    }

    /** Throws a bottle of a user into the sea (what the publish page leaves); its id. */
    public String throwBottle(String userId, String text) {
        Bottle b = new Bottle();
        b.id = String.valueOf(ids.incrementAndGet());
        b.owner = userId;
        b.text = text;
        b.time = System.currentTimeMillis() + ids.get();
        bottles.add(b);
        return b.id;
    }

    /** A user's reply to a bottle. */
    public void replyBottle(String userId, String bottleId) {
        synchronized (bottles) {
            for (Bottle b : bottles) if (b.id.equals(bottleId)) b.repliers.add(userId);
        }
    }

    /** Whether a bottle still floats. */
    public boolean hasBottle(String bottleId) {
        synchronized (bottles) {
            return bottles.stream().anyMatch(b -> b.id.equals(bottleId));
        }
    }

    /** One page of the bottles that pass, newest first, after the cursor (a create time; blank: the first page). */
    private Map<String, Object> bottlePage(String cursor, java.util.function.Predicate<Bottle> pass, boolean mine) {
        long before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<Bottle> list;
        synchronized (bottles) {
            list = new ArrayList<>(bottles.stream().filter(pass).filter(b -> b.time < before).toList());
        }
        list.sort(Comparator.comparingLong((Bottle b) -> b.time).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        boolean red = false;
        for (Bottle b : list.subList(0, Math.min(BOTTLE_PAGE, list.size()))) {
            boolean fresh = mine && b.repliers.size() > b.seen;
            red |= fresh;
            if (mine) b.seen = b.repliers.size();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("bottle_id", b.id);
            r.put("userid", b.owner);
            r.put("content_text", b.text);
            r.put("create_at", String.valueOf(b.time));
            r.put("is_new", fresh);
            r.put("user_avatars", b.repliers.stream().map(u -> "avatar/" + u).toList());
            records.add(r);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("has_red", red);
        out.put("records", records);
        out.put("next", list.size() > BOTTLE_PAGE ? String.valueOf(list.get(BOTTLE_PAGE - 1).time) : "");
        return out;
    }

    /** Hangs a photo (its URL) on the wall wallId of the space spaceId that owner owns. */
    public void wallPhoto(String owner, String spaceId, String wallId, String url) {
        Wall w = walls.computeIfAbsent(spaceId + "/" + wallId, k -> new Wall());
        w.owner = owner;
        synchronized (w) {
            w.photos.add(url);
        }
    }

    public static void register(BackendServer s) {
        MapEndpoints m = new MapEndpoints();
        PARTS.put(s, m);
        s.on("api/proxy/index-internal/user/location/report", m::report);
        s.on("api/proxy/recall/found/buzz/default/list", m::buzzList);
        // Nothing places energy cells or asset activities yet: their lists hold what lies in the span, none.
        s.on("api/proxy/recall/found/energycell/default/list", call -> Map.of("energy_cells", near(call, List.<Buzz>of())));
        s.on("api/proxy/recall/found/assetactivity/default/list", call -> Map.of("activities", near(call, List.<Buzz>of())));
        s.on("api/proxy/moments-service/moments/showoff/foot", m::footprints);
        s.on("api/proxy/content-core-server/showoff/batch_detail", m::batchDetail);
        s.on("api/proxy/index-internal/address/alias/list", m::aliasList);
        s.on("api/proxy/userspace/imagewall/carousel", m::wallPhotos);
        s.on("api/proxy/userspace/imagewall/title", m::wallTitle);
        s.on("api/proxy/economy-go/asset/getdressmenu", call -> {
            call.userId();
            return Map.of("cdn_domain", "", "list", m.menusUnder(0));
        });
        s.on("spatio-gate/publish/moments/publish", m::publishStory);
        s.on("matching/api/v1/floating/publish", m::publishFloating);
        s.on("api/proxy/moments/content/publish", m::publishFriendPost);
        s.on("api/proxy/relation/relation/searchrec/expose", call -> {
            List<String> seen = m.exposures.computeIfAbsent(call.userId(), k -> Collections.synchronizedList(new ArrayList<>()));
            for (String uid : text(call.body, "exposeuids").split(",")) if (!uid.isEmpty()) seen.add(uid);
            return Map.of("count", seen.size());
        });
        s.on("matching/api/v1/floating/option/get", m::optionGet);
        s.on("matching/api/v1/floating/bottle/remain_count", call -> {
            String user = call.userId();
            long thrown;
            synchronized (m.bottles) {
                thrown = m.bottles.stream().filter(b -> b.owner.equals(user)).count();
            }
            return Map.of("bottle_num", Math.max(0, BOTTLES_A_USER - thrown));
        });
        s.on("matching/api/v1/floating/bottle/my_list", call -> {
            String user = call.userId();
            Map<String, Object> page = m.bottlePage(call.param("bottle_next_time"), b -> b.owner.equals(user), true);
            page.put("bottle_next_time", page.remove("next"));
            page.put("reply_next_time", "");
            return page;
        });
        s.on("matching/api/v1/floating/bottle/reply_list", call -> {
            String user = call.userId();
            Map<String, Object> page = m.bottlePage(call.param("reply_next_time"), b -> b.repliers.contains(user), false);
            page.put("reply_next_time", page.remove("next"));
            page.put("bottle_next_time", "");
            return page;
        });
        s.on("matching/api/v1/floating/bottle/delete", call -> {
            String user = call.userId();
            String id = call.param("bottle_id");
            synchronized (m.bottles) {
                Bottle b = m.bottles.stream().filter(x -> x.id.equals(id)).findFirst()
                        .orElseThrow(() -> new BackendServer.Refused(404, "no bottle " + id));
                if (!b.owner.equals(user)) throw new BackendServer.Refused(403, "not the owner's bottle");
                m.bottles.remove(b);
            }
            return Map.of();
        });
        s.on("matching/api/v1/floating/option/modify", call -> {
            String user = call.userId();
            String gender = call.param("floatingGender");
            if (gender == null) throw new BackendServer.Refused(400, "floatingGender missing");
            com.google.gson.JsonObject option = new com.google.gson.JsonObject();
            option.addProperty("floatingGender", (int) Double.parseDouble(gender));
            com.google.gson.JsonElement langs = call.body.get("floatingLanguages");
            option.add("floatingLanguages", langs == null ? new com.google.gson.JsonArray() : langs.deepCopy());
            m.floatingOptions.put(user, option);
            return Map.of();
        });
    }

    private Object publishStory(BackendServer.Call call) {
        String user = call.userId();
        com.google.gson.JsonObject body = call.body;
        List<String> media = new ArrayList<>();
        String[][] pairs = {{"images", "rawFile", "rawFileUrl"}, {"images", "containTextFile", "containTextFileUrl"},
                {"videos", "containTextVideo", "containTextVideoUrl"}};
        for (String[] p : pairs) {
            com.google.gson.JsonArray list = body.has(p[0]) && body.get(p[0]).isJsonArray() ? body.getAsJsonArray(p[0]) : new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : list) {
                String local = text(e.getAsJsonObject(), p[1]), remote = text(e.getAsJsonObject(), p[2]);
                if (!local.isEmpty() && remote.isEmpty()) throw new BackendServer.Refused(400, "not uploaded: " + local);
                if (!remote.isEmpty()) media.add(remote);
            }
        }
        if (!text(body, "avatarImg").isEmpty() && text(body, "avatarUrl").isEmpty()) throw new BackendServer.Refused(400, "avatar not uploaded");
        Map<String, Object> story = new LinkedHashMap<>();
        story.put("moment_id", String.valueOf(ids.incrementAndGet()));
        story.put("author", user);
        story.put("state_id", text(body, "stateId"));
        story.put("type", text(body, "type"));
        story.put("media", media);
        stories.add(story);
        return story;
    }

    private Object publishFloating(BackendServer.Call call) {
        String user = call.userId();
        com.google.gson.JsonObject body = call.body;
        StringBuilder text = new StringBuilder();
        if (body.has("content_text")) for (com.google.gson.JsonElement e : body.getAsJsonArray("content_text")) text.append(text(e.getAsJsonObject(), "txt"));
        List<String> images = new ArrayList<>();
        if (body.has("content_image")) for (com.google.gson.JsonElement e : body.getAsJsonArray("content_image")) images.add(text(e.getAsJsonObject(), "url"));
        if (text.length() == 0 && images.isEmpty()) throw new BackendServer.Refused(400, "empty post");
        return floatingPosts.computeIfAbsent(user + "/" + text(body, "publish_key"), key -> {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("post_id", String.valueOf(ids.incrementAndGet()));
            post.put("author", user);
            post.put("text", text.toString());
            post.put("images", images);
            return post;
        });
    }

    private Object publishFriendPost(BackendServer.Call call) {
        String user = call.userId();
        com.google.gson.JsonObject body = call.body;
        com.google.gson.JsonObject images = body.has("image_urls") && body.get("image_urls").isJsonObject() ? body.getAsJsonObject("image_urls") : new com.google.gson.JsonObject();
        if (images.size() == 0) throw new BackendServer.Refused(400, "no image");
        boolean live = "live_photo".equals(text(body, "five_type"));
        if (live && text(body, "video_url").isEmpty()) throw new BackendServer.Refused(400, "video not uploaded");
        return friendPosts.computeIfAbsent(user + "/" + text(body, "publish_key"), key -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("card_type", 112);
            card.put("docid", String.valueOf(ids.incrementAndGet()));
            card.put("userid", user);
            card.put("content", text(body, "content"));
            card.put("five_type", live ? "live_photo" : "photo");
            card.put("image_urls", new ArrayList<>(images.keySet()));
            if (live) card.put("video_url", text(body, "video_url"));
            if (body.has("music_id")) card.put("music_id", text(body, "music_id"));
            card.put("create_time", body.has("publish_timestamp") ? body.get("publish_timestamp").getAsLong() : System.currentTimeMillis() / 1000);
            return card;
        });
    }

    /** The friend-tab posts a user made (their feed cards), oldest first. */
    public List<Map<String, Object>> friendPosts(String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (friendPosts) {
            for (Map<String, Object> card : friendPosts.values()) if (userId.equals(card.get("userid"))) mine.add(card);
        }
        return mine;
    }

    private static String text(com.google.gson.JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The place names used by show-offs near lat/lon, with how often each was used; page_num pages of ten. Public so
     * that a test can hand the answer back later, as a slower network would.
     */
    public Object aliasList(BackendServer.Call call) {
        call.userId();
        double lat = number(call, "lat"), lon = number(call, "lon");
        int page = call.param("page_num") == null ? 1 : (int) number(call, "page_num");
        Map<String, double[]> uses = new LinkedHashMap<>();
        for (Buzz b : showOffSnapshot()) {
            if (Math.abs(b.lat - lat) > 0.01 || Math.abs(wrap(b.lon - lon)) > 0.01) continue;
            double d = Math.hypot(b.lat - lat, wrap(b.lon - lon));
            double[] u = uses.computeIfAbsent(b.text, k -> new double[]{0, d, b.lat, b.lon});
            u[0]++;
            u[1] = Math.min(u[1], d);
        }
        List<Map.Entry<String, double[]>> names = new ArrayList<>(uses.entrySet());
        names.sort((a, b) -> a.getValue()[0] != b.getValue()[0]
                ? Double.compare(b.getValue()[0], a.getValue()[0]) : Double.compare(a.getValue()[1], b.getValue()[1]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(names.size(), page * 10); i++) {
            Map.Entry<String, double[]> e = names.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("alias_id", "alias-" + Integer.toHexString(e.getKey().hashCode()));
            item.put("alias_name", e.getKey());
            item.put("alias_type", 0);
            item.put("use_count", (int) e.getValue()[0]);
            item.put("lat", e.getValue()[2]);
            item.put("lon", e.getValue()[3]);
            if (call.param("country_code") != null) item.put("country_code", call.param("country_code"));
            list.add(item);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("list", list);
        model.put("show_num_thres", list.size());
        model.put("request_id", String.valueOf(ids.incrementAndGet()));
        return model;
    }

    /** The dress menus under a parent, each with its own children (UnityMaterialMenu). */
    private List<Map<String, Object>> menusUnder(int parent) {
        List<Map<String, Object>> menus = new ArrayList<>();
        for (Object[] d : new ArrayList<>(dressMenus)) {
            if ((int) d[4] != parent) continue;
            Map<String, Object> menu = new LinkedHashMap<>();
            menu.put("menu_id", d[0]);
            menu.put("is_default_menu", d[3]);
            menu.put("menu_unit_version", 1);
            menu.put("name_key", d[2]);
            menu.put("icon_list", Map.of("default", "menu/" + d[0] + ".png", "checked", "menu/" + d[0] + "_on.png"));
            menu.put("show_app", 1);
            menu.put("menu_type", d[1]);
            menu.put("child_list", menusUnder((int) d[0]));
            menus.add(menu);
        }
        return menus;
    }

    /** A photo wall's title and photos, newest first, all in one page (the app asks by wall only); a wall up to 30. */
    private Object wallPhotos(BackendServer.Call call) {
        call.userId();
        Wall w = walls.get(call.param("space_id") + "/" + call.param("wall_id"));
        List<Map<String, Object>> images = new ArrayList<>();
        String title = "";
        if (w != null) {
            synchronized (w) {
                title = w.title;
                for (int i = w.photos.size() - 1; i >= 0; i--) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("image_id", i + 1);
                    image.put("image_url", w.photos.get(i));
                    image.put("is_top", "0");
                    images.add(image);
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("last_id", 0);
        bean.put("title", title);
        bean.put("num", images.size());
        bean.put("max", 30);
        bean.put("image_list", images);
        return bean;
    }

    /** Renames a photo wall; only its owner may. */
    private Object wallTitle(BackendServer.Call call) {
        String user = call.userId();
        Wall w = walls.get(call.param("space_id") + "/" + call.param("wall_id"));
        if (w == null) throw new BackendServer.Refused(404, "no such wall");
        if (!user.equals(w.owner)) throw new BackendServer.Refused(403, "not your wall");
        String title = call.param("title");
        if (title == null || title.trim().isEmpty()) throw new BackendServer.Refused(400, "title missing");
        synchronized (w) {
            w.title = title.trim();
        }
        return Map.of();
    }

    /** A user's footprints: at first load (no lat) all of them, centred on their mean; else those in the span shown. */
    private Object footprints(BackendServer.Call call) {
        call.userId();
        String target = call.param("target_userid");
        if (target == null || target.isEmpty()) throw new BackendServer.Refused(400, "target_userid missing");
        List<Buzz> mine = new ArrayList<>();
        for (Buzz b : showOffSnapshot()) if (b.userId.equals(target)) mine.add(b);
        boolean first = call.param("lat") == null;
        int zoom = first ? 10 : (int) number(call, "zoom_level");
        List<Buzz> shown = mine;
        double lat = 0, lon = 0;
        if (first) {
            for (Buzz b : mine) { lat += b.lat / mine.size(); lon += b.lon / mine.size(); }
        } else {
            lat = number(call, "lat");
            lon = number(call, "lon");
            double span = 2 * 360.0 / Math.pow(2, zoom);
            shown = new ArrayList<>();
            for (Buzz b : mine) if (Math.abs(b.lat - lat) <= span && Math.abs(wrap(b.lon - lon)) <= span) shown.add(b);
        }
        Buzz latest = null;
        for (Buzz b : shown) if (latest == null || b.time >= latest.time) latest = b;
        List<Map<String, Object>> marks = new ArrayList<>();
        for (Buzz b : shown) {
            Map<String, Object> mark = new LinkedHashMap<>();
            mark.put("show_off", showOffBean(b));
            mark.put("show_off_ids", List.of(b.id));
            mark.put("heat", 1);
            mark.put("latest", b == latest);
            mark.put("zoom_level", zoom);
            marks.add(mark);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("marks", marks);
        model.put("enable_change_point", false);
        model.put("lon", String.valueOf(lon));
        model.put("lat", String.valueOf(lat));
        model.put("zoom_level", zoom);
        return model;
    }

    /** The show-offs asked for by id ("show_off_list": [{show_off_id, user_id}]), in the order asked. */
    private Object batchDetail(BackendServer.Call call) {
        call.userId();
        com.google.gson.JsonElement asked = call.body.get("show_off_list");
        if (asked == null || !asked.isJsonArray()) throw new BackendServer.Refused(400, "show_off_list missing");
        List<Map<String, Object>> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : asked.getAsJsonArray()) {
            String id = e.getAsJsonObject().get("show_off_id").getAsString();
            for (Buzz b : showOffSnapshot()) if (b.id.equals(id)) list.add(showOffBean(b));
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("show_off_list", list);
        model.put("showoff_total", list.size());
        model.put("next_id", "");
        return model;
    }

    private static Map<String, Object> showOffBean(Buzz b) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userid", b.userId);
        bean.put("show_off_id", b.id);
        bean.put("uniquely_id", b.id);
        bean.put("lat", b.lat);
        bean.put("lon", b.lon);
        bean.put("show_data", BackendServer.GSON.toJson(Map.of("final_text", b.text)));
        bean.put("create_time", String.valueOf(b.time * 1000));
        return bean;
    }

    private List<Buzz> showOffSnapshot() {
        synchronized (showOffs) {
            return new ArrayList<>(showOffs);
        }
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
