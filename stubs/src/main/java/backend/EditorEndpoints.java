/*
 * Stand-in for the app's object-storage manager (ossmanager), which the editor's and publisher's uploads (ugc/upload)
 * call: a signed upload address for one file (ImageUploaderV3), one address per part for a file sent in parts
 * (FileUploaderTask) and the completion that joins the parts. The bytes are PUT to this server, checked against the
 * Content-MD5 the app sends and kept in memory; the Etag answered is the MD5 of the bytes received. Also the sticker
 * sheet's catalogue (economy-go asset menus and stickers), which a run fills with addSticker, and the music sheet's
 * tracks (MusicAPI's story/getMusics), which a run fills with addMusic.
 */
package backend;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EditorEndpoints {
    /** Files stored, by their uri. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Uploads in parts that wait for their completion: upload id to the parts' bytes by part number. */
    private static final Map<String, Map<Integer, byte[]>> parts = new ConcurrentHashMap<>();
    /** Each signed address: its key, the uri it stores (with ":part" for a part) and the MD5 it expects. */
    private static final Map<String, String[]> signed = new ConcurrentHashMap<>();

    /** The sticker catalogue, by menu id: each sticker's menu name, photo id and the uri of its picture in files. */
    private static final Map<Integer, List<String[]>> stickers = new ConcurrentHashMap<>();

    /** Puts a sticker (its picture's bytes) into a menu of the catalogue. */
    public static void addSticker(int menuId, String menuName, String photoId, byte[] picture) {
        String uri = "sticker/" + menuId + "/" + photoId + ".png";
        files.put(uri, picture);
        stickers.computeIfAbsent(menuId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(new String[]{menuName, photoId, uri});
    }

    /** The music catalogue: each track's id, name and the uri of its sound in files. */
    private static final List<String[]> musics = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Puts a track (its sound's bytes) into the music catalogue. */
    public static void addMusic(String id, String name, byte[] sound) {
        String uri = "music/" + id + ".mp3";
        files.put(uri, sound);
        musics.add(new String[]{id, name, uri});
    }

    private EditorEndpoints() {
    }

    public static void register(BackendServer s) {
        s.on("ossmanager/external/presignUrl/single/getSignature", call -> {
            String user = call.userId();
            String md5 = call.param("md5");
            if (md5 == null || md5.isEmpty()) throw new BackendServer.Refused(400, "md5 missing");
            String uri = call.param("bizType") + "/" + user + "/" + UUID.randomUUID() + suffix(call.param("contentType"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("uri", uri);
            answer.put("urlForUpload", sign(call, uri, md5));
            answer.put("urlForAccess", host(call) + "/ossmanager/file?uri=" + uri);
            return answer;
        });
        s.on("ossmanager/external/segment/getPresignArrayUrl", call -> {
            String user = call.userId();
            String uploadId = UUID.randomUUID().toString();
            String uri = call.param("bizType") + "/" + user + "/" + uploadId + suffix(call.param("contentType"));
            List<Map<String, Object>> infos = new ArrayList<>();
            if (call.body.has("md5Array")) {
                // each entry is "partNumber,md5"
                call.body.getAsJsonArray("md5Array").forEach(e -> {
                    String[] pair = e.getAsString().split(",", 2);
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("partNum", pair[0]);
                    info.put("md5", pair[1]);
                    info.put("urlForUpload", sign(call, uploadId + ":" + pair[0], pair[1]));
                    infos.add(info);
                });
            }
            parts.put(uploadId, new ConcurrentHashMap<>());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bucket", "obteto-" + call.param("bizType"));
            answer.put("uploadId", uploadId);
            answer.put("uri", uri);
            answer.put("uploadInfoVo", infos);
            return answer;
        });
        s.on("ossmanager/external/segment/completeUpload", call -> {
            call.userId();
            String uploadId = call.param("uploadId");
            Map<Integer, byte[]> received = uploadId == null ? null : parts.remove(uploadId);
            if (received == null) throw new BackendServer.Refused(404, "no such upload");
            // "partNumber,etag|" for each part; each etag has to be the MD5 of a part received
            String tags = call.param("partETags");
            List<Integer> numbers = new ArrayList<>();
            for (String tag : tags == null ? new String[0] : tags.split("\\|")) {
                if (tag.isEmpty()) continue;
                String[] pair = tag.split(",", 2);
                int number = Integer.parseInt(pair[0]);
                byte[] bytes = received.get(number);
                if (bytes == null || pair.length < 2 || !md5(bytes).equals(pair[1])) {
                    throw new BackendServer.Refused(400, "part " + number + " not received");
                }
                numbers.add(number);
            }
            if (numbers.size() != received.size()) throw new BackendServer.Refused(400, "parts missing");
            numbers.sort(null);
            java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
            for (int number : numbers) whole.writeBytes(received.get(number));
            String uri = call.param("uri");
            files.put(uri, whole.toByteArray());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("uri", uri);
            answer.put("urlForAccess", host(call) + "/ossmanager/file?uri=" + uri);
            return answer;
        });
        // The signed address: a PUT of the bytes, which have to match the MD5 that was signed.
        s.on("ossmanager/upload", call -> {
            String[] target = signed.remove(String.valueOf(call.param("key")));
            if (target == null || !"PUT".equals(call.method)) throw new BackendServer.Refused(403, "not a signed upload");
            String md5 = md5(call.rawBody);
            if (!md5.equals(target[1]) || !md5.equals(call.header("Content-MD5"))) {
                throw new BackendServer.Refused(400, "Content-MD5 does not match the bytes");
            }
            int colon = target[0].lastIndexOf(':');
            if (colon >= 0 && parts.containsKey(target[0].substring(0, colon))) {
                parts.get(target[0].substring(0, colon)).put(Integer.parseInt(target[0].substring(colon + 1)), call.rawBody);
            } else {
                files.put(target[0], call.rawBody);
            }
            call.answerHeader("Etag", md5);
            return Map.of("size", call.rawBody.length);
        });
        // The sticker sheet (StickerAPI): its menus, then one menu's stickers after last_id; each sticker's thumbnail
        // is a file of this server (base_thumb_path under cdn_domain), last_id -1 marks the last page.
        s.on("api/proxy/economy-go/asset/getphotomenu", call -> {
            call.userId();
            List<Map<String, Object>> menus = new ArrayList<>();
            stickers.forEach((menuId, list) -> {
                Map<String, Object> menu = new LinkedHashMap<>();
                menu.put("menu_id", menuId);
                menu.put("name_key", list.get(0)[0]);
                menus.add(menu);
            });
            return Map.of("list", menus);
        });
        s.on("api/proxy/economy-go/asset/getphotoasset", call -> {
            call.userId();
            List<String[]> list = stickers.getOrDefault(Integer.parseInt(String.valueOf(call.param("menu_id"))), List.of());
            int after = call.param("last_id") == null ? 0 : Integer.parseInt(call.param("last_id"));
            List<Map<String, Object>> assets = new ArrayList<>();
            for (int i = Math.max(after, 0); i < list.size(); i++) {
                Map<String, Object> asset = new LinkedHashMap<>();
                asset.put("photo_id", list.get(i)[1]);
                asset.put("base_thumb_path", "ossmanager/file?uri=" + list.get(i)[2]);
                asset.put("thumb_path", "ossmanager/file?uri=" + list.get(i)[2]);
                assets.add(asset);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", assets);
            answer.put("last_id", -1);
            answer.put("cdn_domain", host(call) + "/");
            return answer;
        });
        // The music sheet (MusicAPI.getMusicList): every track of the catalogue, its sound a file of this server.
        s.on("obteto/story/getMusics", call -> {
            call.userId();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] music : musics) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("music_id", music[0]);
                item.put("music_name", music[1]);
                item.put("music_url", host(call) + "/ossmanager/file?uri=" + music[2]);
                list.add(item);
            }
            return Map.of("musics", list);
        });
        // B's music page (MusicSearchViewModel; paths inferred): the catalogue's tracks as the page's MusicInfo, a search
        // by name a page of ten at a time, a link's parse (the track whose id ends the link) and a track's request.
        s.on("api/proxy/content-core-server/music/list", call -> {
            call.userId();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] music : musics) list.add(musicInfo(music));
            return list;
        });
        s.on("api/proxy/content-core-server/music/search", call -> {
            call.userId();
            String word = String.valueOf(call.param("word")).toLowerCase();
            int page = Math.max(1, (int) Double.parseDouble(String.valueOf(call.param("page"))));
            List<Map<String, Object>> found = new ArrayList<>();
            for (String[] music : musics) if (music[1].toLowerCase().contains(word)) found.add(musicInfo(music));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("current", page);
            answer.put("total", found.size());
            answer.put("data", found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10)));
            return answer;
        });
        s.on("api/proxy/content-core-server/music/parse_url", call -> {
            call.userId();
            return musicInfo(track(String.valueOf(call.param("url"))::endsWith, "no track at this link"));
        });
        s.on("api/proxy/content-core-server/music/request", call -> {
            call.userId();
            return Map.of("musicId", track(String.valueOf(call.param("musicId"))::equals, "no such track")[0]);
        });
        // The music player's stream (MusicPlayerManager.play, path inferred): the sound of the track with this id.
        s.on("api/proxy/content-core-server/music/play", call -> {
            return files.get(track(String.valueOf(call.param("musicId"))::equals, "no such track")[2]);
        });
        s.on("ossmanager/file", call -> {
            byte[] bytes = files.get(String.valueOf(call.param("uri")));
            if (bytes == null) throw new BackendServer.Refused(404, "no such file");
            return bytes;
        });
    }

    /** A track of the catalogue as the music page reads it (B's MusicInfo); its image is left empty, as the catalogue holds none. */
    private static Map<String, Object> musicInfo(String[] music) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("musicId", music[0]);
        item.put("title", music[1]);
        item.put("image", "");
        item.put("duration", 0);
        return item;
    }

    /** The catalogue's first track whose id passes [id] (by the track's id); refused with [missing] when none does. */
    private static String[] track(java.util.function.Predicate<String> id, String missing) {
        for (String[] music : musics) if (id.test(music[0])) return music;
        throw new BackendServer.Refused(404, missing);
    }

    private static String sign(BackendServer.Call call, String target, String md5) {
        String key = UUID.randomUUID().toString();
        signed.put(key, new String[]{target, md5});
        return host(call) + "/ossmanager/upload?key=" + key;
    }

    /** This server's own address, as the app reached it. */
    private static String host(BackendServer.Call call) {
        return "http://" + call.header("Host");
    }

    private static String suffix(String contentType) {
        if (contentType == null || !contentType.contains("/")) return "";
        return "." + contentType.substring(contentType.indexOf('/') + 1);
    }

    static String md5(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
