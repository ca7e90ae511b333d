/*
 * The chat part of the backend stand-in: presence auth, which opens an IM session for a signed-in user and names
 * the IM server stand-in (imserver.ImServer, started here beside the backend) as the long link to reach, and the
 * chat HTTP endpoints the app calls: the conversation list's info, a one-to-one conversation's do-not-disturb, groups (create, invite, remove members, quit, destroy, rename, their
 * conversation info), whose members the IM server fans group messages out to. Its state (the IM server with its
 * inboxes and groups) is kept here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.obteto.im.proto.api.IMPresenceAuth;
import com.obteto.im.proto.base.ResultResponse;

import imserver.ImServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public final class ChatEndpoints {

    private static volatile ImServer im;
    /** Do-not-disturb of one-to-one conversations: user id to the targets it muted. */
    private static final Map<String, Set<String>> MUTED = new ConcurrentHashMap<>();

    private ChatEndpoints() {
    }

    /** The IM server stand-in of the backend started last. */
    public static ImServer im() {
        return im;
    }

    public static void register(BackendServer s) {
        try {
            if (im != null) im.stop();
            im = ImServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MUTED.clear();
        s.on("presence/auth", call -> presenceAuth(s, call));
        s.on("group-server/conv/v1/conversation/mute", call -> {
            String target = call.param("target_id");
            String mute = call.param("mute");
            if (target == null || target.isBlank() || !("0".equals(mute) || "1".equals(mute))) {
                throw new BackendServer.Refused(400, "target_id and mute (0 or 1) are needed");
            }
            Set<String> muted = MUTED.computeIfAbsent(call.userId(), u -> ConcurrentHashMap.newKeySet());
            if ("1".equals(mute)) muted.add(target); else muted.remove(target);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("target_id", target);
            answer.put("mute", Integer.parseInt(mute));
            return answer;
        });
        s.on("space-go/space/v1/group/create", ChatEndpoints::createGroup);
        s.on("space-go/space/v1/group/invite", call -> {
            ImServer.Group group = member(call);
            group.members.addAll(ids(call.param("invite_userids")));
            return groupBean(group);
        });
        s.on("space-go/space/v1/group/kickoff", call -> {
            ImServer.Group group = owned(call);
            List<String> out = ids(call.param("quit_userids"));
            if (out.contains(group.owner)) throw new BackendServer.Refused(400, "the owner cannot be removed");
            out.forEach(group.members::remove);
            return new HashMap<>();
        });
        s.on("space-go/space/v1/group/quit", call -> {
            ImServer.Group group = member(call);
            group.members.remove(call.userId());
            if (group.members.isEmpty()) im.groups.remove(group.id);
            else if (group.owner.equals(call.userId())) group.owner = group.members.iterator().next();
            return new HashMap<>();
        });
        s.on("space-go/space/v1/group/destroy", call -> {
            im.groups.remove(owned(call).id);
            return new HashMap<>();
        });
        s.on("group-server/group/v1/group/set_name", call -> {
            String name = call.param("group_name");
            if (name == null || name.isBlank()) throw new BackendServer.Refused(400, "no group name");
            member(call).name = name;
            return new HashMap<>();
        });
        // The app names the group here by its conversation id (NetworkManager.getConversationInfo: conv_id).
        s.on("api/proxy/space/v1/conversation/info", call -> conversationInfo(member(call, "conv_id"), call.userId()));
        s.on("im/group/group/getconversationlistinfo", ChatEndpoints::conversationListInfo);
    }

    /**
     * ConversationInfoResultBean for the conversations the list asks about ("conversations": conversation_id,
     * conversation_type 1 one-to-one, 3 group): a one-to-one's other user as the caller sees it (its note name or
     * nickname, its avatar, blocks), a group of the caller's its name, owner and member count. Unknown ones are left out.
     */
    private static Object conversationListInfo(BackendServer.Call call) {
        String me = call.userId();
        List<Map<String, Object>> list = new ArrayList<>();
        boolean haveGroup = false;
        JsonArray asked = call.body == null || !call.body.has("conversations")
                ? new JsonArray() : call.body.getAsJsonArray("conversations");
        for (JsonElement e : asked) {
            JsonObject c = e.getAsJsonObject();
            String id = c.has("conversation_id") && !c.get("conversation_id").isJsonNull() ? c.get("conversation_id").getAsString() : "";
            int type = c.has("conversation_type") && !c.get("conversation_type").isJsonNull() ? c.get("conversation_type").getAsInt() : 1;
            Map<String, Object> bean = new LinkedHashMap<>();
            if (type == 3) {
                ImServer.Group group = im.groups.get(id);
                if (group == null || !group.members.contains(me)) continue;
                haveGroup = true;
                bean.putAll(groupBean(group));
                bean.put("conversation_id", group.id);
                bean.put("conversation_type", "3");
                bean.put("conversation_name", group.name);
                bean.put("owner_userid", group.owner);
                bean.put("conversation_members", group.members.size());
                bean.put("group_type", 0);
            } else {
                JsonObject user = ProfileEndpoints.USERS.get(id);
                if (user == null) continue;
                String note = ProfileEndpoints.noteName(me, id);
                bean.put("conversation_id", id);
                bean.put("conversation_type", "1");
                bean.put("conversation_name", note != null ? note : user.get("nickname").getAsString());
                bean.put("cover", user.has("profile") && !user.get("profile").isJsonNull() ? user.get("profile").getAsString() : "");
                bean.put("block", ProfileEndpoints.blocked(me, id) ? 1 : 0);
                bean.put("blocked", ProfileEndpoints.blocked(id, me) ? 1 : 0);
                bean.put("status", user.has("user_status") ? user.get("user_status").getAsInt() : 100);
            }
            list.add(bean);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_have_group", haveGroup ? 1 : 0);
        answer.put("conversation_list", list);
        return answer;
    }

    /** Whether [user] muted the one-to-one conversation with [target]. */
    public static boolean isMuted(String user, String target) {
        return MUTED.getOrDefault(user, Set.of()).contains(target);
    }

    /**
     * A group of the caller and the users named in "userids" (comma separated); its id serves as group id, gid and
     * conversation id, on the IM server too.
     */
    private static Object createGroup(BackendServer.Call call) {
        List<String> others = ids(call.param("userids"));
        others.remove(call.userId());
        if (others.isEmpty()) throw new BackendServer.Refused(400, "a group needs another member");
        String name = call.param("group_name");
        return groupBean(im.createGroup(call.userId(), name == null ? "" : name, others));
    }

    /** The group named by "group_id", when the caller is a member of it. */
    private static ImServer.Group member(BackendServer.Call call) {
        return member(call, "group_id");
    }

    /** The group named by the parameter [idParam], when the caller is a member of it. */
    private static ImServer.Group member(BackendServer.Call call, String idParam) {
        ImServer.Group group = im.groups.get(String.valueOf(call.param(idParam)));
        if (group == null || !group.members.contains(call.userId())) throw new BackendServer.Refused(403, "not a member of the group");
        return group;
    }

    /** The group named by "group_id", when the caller owns it. */
    private static ImServer.Group owned(BackendServer.Call call) {
        ImServer.Group group = member(call);
        if (!group.owner.equals(call.userId())) throw new BackendServer.Refused(403, "not the group's owner");
        return group;
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        if (commaSeparated == null) return ids;
        for (String id : commaSeparated.split(",")) if (!id.isBlank() && !ids.contains(id.trim())) ids.add(id.trim());
        return ids;
    }

    /** CreatGroupChatBean. */
    private static Map<String, Object> groupBean(ImServer.Group group) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tuas_conv_id", group.id);
        bean.put("group_id", group.id);
        bean.put("gid", group.id);
        bean.put("group_name", group.name);
        bean.put("avatar", new ArrayList<>());
        bean.put("invite_abnormal", new ArrayList<>());
        return bean;
    }

    /** UserOnlineStatus: 1 while [user] has a link to the IM server, else 0. */
    private static Map<String, Object> onlineStatus(String user) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("user_id", user);
        status.put("status", im.isOnline(user) ? 1 : 0);
        status.put("timestamp", System.currentTimeMillis());
        return status;
    }

    /** GroupConversationBean: the group's name, owner and members as the caller sees them. */
    private static Map<String, Object> conversationInfo(ImServer.Group group, String user) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (String id : group.members.toArray(new String[0])) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userid", id);
            // Each member's online state as the IM server sees it: the app reads it for every member
            // (NetworkManager.getConversationInfo) and reports it to the online-status service.
            m.put("online_status", onlineStatus(id));
            members.add(m);
        }
        Map<String, Object> bean = groupBean(group);
        bean.put("group_name_key", "");
        bean.put("owner_userid", group.owner);
        bean.put("is_owner", group.owner.equals(user) ? 1 : 0);
        bean.put("ceiling", 0);
        bean.put("mute", 0);
        bean.put("group_members", members);
        bean.put("group_status", 0);
        bean.put("group_type", 0);
        bean.put("join_num", members.size());
        bean.put("user_type", 0);
        bean.put("vip_type", 0);
        return bean;
    }

    /**
     * IMAuth's request: an IMPresenceAuth.AuthRequest ciphered with the key made from the app key and secret of its
     * headers (IMAuth.genEncryptKey), in an Any. Answered with a ResultResponse.Result whose data holds the
     * ciphered AuthResponse: the session's auth token and sealed M1 and the IM server's address. The user token is
     * the session cookie and must belong to the uid asked for.
     */
    private static byte[] presenceAuth(BackendServer s, BackendServer.Call call) throws Exception {
        String appKey = call.header("obtetoIMAppKey");
        String appSecret = call.header("obtetoIMAppSecret");
        if (appKey == null || appSecret == null) return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "no app key");
        byte[] key = encryptKey(Integer.parseInt(appKey), appSecret);
        IMPresenceAuth.AuthRequest request;
        try {
            byte[] sealed = Any.parseFrom(call.rawBody).getValue().toByteArray();
            request = IMPresenceAuth.AuthRequest.parseFrom(ImServer.cipher(Cipher.DECRYPT_MODE, sealed, key));
        } catch (Exception e) {
            return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "unreadable request");
        }
        String user = s.sessions.get(request.getUserToken());
        if (user == null || !user.equals(request.getUid())) {
            return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "not signed in");
        }
        ImServer.Session session = im.open(user);
        System.out.println("backend: presence/auth -> IM session for " + user + " on port " + im.port());
        IMPresenceAuth.AuthResponse response = IMPresenceAuth.AuthResponse.newBuilder()
                .setAuthToken(ByteString.copyFrom(session.authToken))
                .setM1(ByteString.copyFrom(session.sealedM1))
                .setIp(im.host())
                .setPort(im.port())
                .build();
        byte[] data = ImServer.cipher(Cipher.ENCRYPT_MODE, response.toByteArray(), key);
        return ResultResponse.Result.newBuilder()
                .setCode(ResultResponse.Code.SC_SUCCESS)
                .setData(Any.newBuilder().setValue(ByteString.copyFrom(data)))
                .build().toByteArray();
    }

    private static byte[] refuse(ResultResponse.Code code, String reason) {
        return ResultResponse.Result.newBuilder().setCode(code).setMsg(reason).setReason(reason).build().toByteArray();
    }

    /** IMAuth.genEncryptKey: the app key's four bytes, low first, then the secret, in 64 bytes. */
    private static byte[] encryptKey(int appKey, String appSecret) {
        byte[] secret = appSecret.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[64];
        for (int i = 0; i < 4; i++) key[i] = (byte) (appKey >> (8 * i));
        System.arraycopy(secret, 0, key, 4, Math.min(secret.length, 60));
        return key;
    }
}
