/*
 * The live part's endpoints of the backend stand-in: the liveroom/ rooms, seats and applications and the
 * game/bonshow/ topic and questions of a room's round, in memory. Requests carry the app's protocol messages (the
 * encoded X.Request), answers are the app's ApiResultResponse.Result with the X.Response packed in its data, as
 * ProtoResponseConverterFactory reads them; a refused request answers its ApiResultResponse.Code and no data.
 * What the room's users learn of each other's acts reaches them as the app's live-room IM signals (LiveroomData of the
 * voice-room business, its dataCode one of PartyCommon's), pushed through the IM server stand-in (ChatEndpoints.im()).
 */
package backend;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.md.im.eh.proto.ObtetoImBody.LiveroomBizType;
import com.md.im.eh.proto.ObtetoImBody.LiveroomData;
import com.obteto.base.proto.ApiResultResponse;
import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig;
import com.obteto.bonshow.proto.api.APIGetGameRoundQuestions;
import com.obteto.bonshow.proto.api.APIHostSetTopic;
import com.obteto.bonshow.proto.api.APISetSelfQuestions;
import com.obteto.bonshow.proto.base.GamePanoramic;
import com.obteto.bonshow.proto.base.GameResourcesConfig;
import com.obteto.liveroom.proto.api.ApiRoomInfoInviteUrl;
import com.obteto.liveroom.proto.api.ApiRoomUserInvite;
import com.obteto.liveroom.proto.api.party.*;
import com.obteto.liveroom.proto.common.RoomBaseInfoOuterClass.RoomBaseInfo;
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo;
import com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo;
import com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo;
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass.RoomStreamInfo;
import com.obteto.liveroom.proto.common.RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo;
import com.obteto.liveroom.proto.common.RoomUserApplyOuterClass.RoomUserApply;
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser;
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole;
import com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType;
import com.obteto.liveroom.proto.im.party.IMKickUserOuterClass.IMKickUser;
import com.obteto.liveroom.proto.im.party.IMRoomAgreeJoinOuterClass.IMRoomAgreeJoin;
import com.obteto.liveroom.proto.im.party.IMRoomApplyRedDotOuterClass.IMRoomApplyRedDot;
import com.obteto.liveroom.proto.im.party.IMRoomCloseOuterClass.IMRoomClose;
import com.obteto.liveroom.proto.im.party.IMRoomMicInfoUpdateOuterClass.IMRoomMicInfoUpdate;

import imserver.ImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LiveEndpoints {
    /** Seats 1..MULTI_SEATS take the users who join the mic; seat 0 is the room owner's. */
    public static final int MULTI_SEATS = 8;
    /** An application's states, as RoomUserApply.applyStatus carries them. */
    public static final int APPLY_WAITING = 1, APPLY_ACCEPTED = 2, APPLY_REFUSED = 3;
    public static final int ROOM_LIVE = 1, ROOM_CLOSED = 2;
    /** The bonshow game's id (LiveCreateViewModel reads its resources config under it). */
    public static final int GAME_BONSHOW = 100201;

    /** One room and all that happens in it. */
    public static final class Room {
        public final long id;
        public final String roomId, showId, owner, imGroupId;
        public final int roomType, roomBizType;
        public String name;
        public ByteString remark;
        public int status = ROOM_LIVE;
        public boolean autoApplyAgree;
        public final LinkedHashSet<String> online = new LinkedHashSet<>();
        /** Seat number to the user on it and whether their mic is open. */
        public final TreeMap<Integer, String> seats = new TreeMap<>();
        public final Map<String, Integer> micOpen = new LinkedHashMap<>();
        /** The mic switches heard, in order of arrival. */
        public int micSwitches;
        public final LinkedHashMap<String, Integer> applications = new LinkedHashMap<>();
        public final LinkedHashSet<String> kicked = new LinkedHashSet<>();
        public final LinkedHashSet<String> forbidden = new LinkedHashSet<>();
        public final List<String> invited = new ArrayList<>();
        public int topicTemplateTypes, levelOffen;
        /** Each player's own questions for the round. */
        public final LinkedHashMap<String, List<String>> questions = new LinkedHashMap<>();

        Room(long id, String owner, int roomType, int roomBizType, String name, ByteString remark) {
            this.id = id;
            this.roomId = "room" + id;
            this.showId = "show" + id;
            this.imGroupId = "group-room" + id;
            this.owner = owner;
            this.roomType = roomType;
            this.roomBizType = roomBizType;
            this.name = name;
            this.remark = remark;
        }

        public Integer seatOf(String uid) {
            for (Map.Entry<Integer, String> e : seats.entrySet()) if (e.getValue().equals(uid)) return e.getKey();
            return null;
        }
    }

    public static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private LiveEndpoints() {
    }

    /** A request refused with one of the app's result codes (CallEndpoints' too). */
    static BackendServer.Refused refuse(ApiResultResponse.Code code) {
        return new BackendServer.Refused(code.getNumber(), code.name());
    }

    /** Registers a protocol endpoint: parses the request body with the parser, answers the response in a Result. */
    static <Q extends Message> void proto(BackendServer s, String path, com.google.protobuf.Parser<Q> parser,
                                          Handler<Q> handler) {
        s.on(path, call -> {
            Q request;
            try {
                request = parser.parseFrom(call.rawBody);
            } catch (InvalidProtocolBufferException e) {
                return result(ApiResultResponse.Code.SC_PARAMETER_INVALID.getNumber(), e.getMessage(), null);
            }
            try {
                return result(ApiResultResponse.Code.SC_SUCCESS.getNumber(), "", handler.handle(call, request));
            } catch (BackendServer.Refused refused) {
                return result(refused.code, refused.getMessage(), null);
            }
        });
    }

    interface Handler<Q> {
        Message handle(BackendServer.Call call, Q request);
    }

    static byte[] result(int code, String msg, Message data) {
        ApiResultResponse.Result.Builder result = ApiResultResponse.Result.newBuilder().setCode(code).setMsg(msg)
                .setReason(code == 1 ? "" : msg);
        if (data != null) result.setData(Any.pack(data));
        return result.build().toByteArray();
    }

    private static Room room(String roomId) {
        Room room = ROOMS.get(roomId);
        if (room == null || room.status != ROOM_LIVE) throw refuse(ApiResultResponse.Code.API_ROOM_STATUS_NOT_EXIST);
        return room;
    }

    /** The room, with the caller in it. */
    private static Room inRoom(String roomId, String uid) {
        Room room = room(roomId);
        if (!room.online.contains(uid)) throw refuse(ApiResultResponse.Code.API_ROOM_USER_NOT_IN_ROOM);
        return room;
    }

    /** The room, whose owner the caller is. */
    private static Room owned(String roomId, String uid) {
        Room room = room(roomId);
        if (!room.owner.equals(uid)) throw refuse(ApiResultResponse.Code.API_ROOM_NO_PERMISSION);
        return room;
    }

    private static StreamRole role(Room room, String uid) {
        if (room.owner.equals(uid)) return StreamRole.ANCHOR;
        return room.seatOf(uid) != null ? StreamRole.MUILT : StreamRole.VIEWER;
    }

    private static RoomUser user(Room room, String uid) {
        return RoomUser.newBuilder().setUid(uid).setRole(role(room, uid)).build();
    }

    private static RoomStreamInfo stream(Room room, String uid) {
        return RoomStreamInfo.newBuilder().setSdkType(StreamType.TRTC).setRole(role(room, uid))
                .setPusherInfo(RoomStreamPusherInfo.newBuilder().setSdkRoomId(room.roomId).setChannelName(room.roomId)
                        .setStreamId(room.roomId + "_" + uid).setAuthSeconds(3600))
                .build();
    }

    private static RoomBaseInfo base(Room room) {
        return RoomBaseInfo.newBuilder().setId(room.id).setRoomId(room.roomId).setName(room.name).setRoomOwner(room.owner)
                .setRoomType(room.roomType).setRoomBizType(room.roomBizType).setRoomStatus(room.status)
                .setImGroupId(room.imGroupId).setRemark(room.remark).setShowId(room.showId).setGameId(GAME_BONSHOW).build();
    }

    private static Map<Integer, RoomMicInfo> mics(Room room) {
        Map<Integer, RoomMicInfo> mics = new TreeMap<>();
        room.seats.forEach((seat, uid) -> mics.put(seat,
                RoomMicInfo.newBuilder().setUid(uid).setMicType(room.micOpen.getOrDefault(uid, 0)).build()));
        return mics;
    }

    private static Map<Integer, RoomMuiltInfo> multis(Room room) {
        Map<Integer, RoomMuiltInfo> multis = new TreeMap<>();
        room.seats.forEach((seat, uid) -> multis.put(seat, RoomMuiltInfo.newBuilder().setUser(user(room, uid)).build()));
        return multis;
    }

    /** The room as the user sees it on entering. */
    private static RoomIntoInfo into(Room room, String uid) {
        RoomIntoInfo.Builder into = RoomIntoInfo.newBuilder().setRoomInfo(base(room)).setStreamInfo(stream(room, uid))
                .setAutoApplyAgree(room.autoApplyAgree).setOnlineNum(room.online.size())
                .putAllMuiltInfoMap(multis(room)).putAllMicInfoMap(mics(room)).setLastMs(System.currentTimeMillis());
        for (String online : room.online) into.addOnlineUsers(user(room, online));
        return into.build();
    }

    /** Seats the user on the lowest free multi seat. */
    private static int seat(Room room, String uid) {
        for (int seat = 1; seat <= MULTI_SEATS; seat++) {
            if (!room.seats.containsKey(seat)) {
                room.seats.put(seat, uid);
                // The app takes a seat unmuted (1030 keeps its mute flag, which leaving a seat clears): the mic is open.
                room.micOpen.put(uid, 1);
                return seat;
            }
        }
        throw refuse(ApiResultResponse.Code.API_ROOM_JOIN_FULL);
    }

    private static void unseat(Room room, String uid) {
        Integer seat = room.seatOf(uid);
        if (seat != null) room.seats.remove(seat);
        room.micOpen.remove(uid);
    }

    private static Room ownersOpenRoom(String uid) {
        for (Room room : ROOMS.values()) if (room.owner.equals(uid) && room.status == ROOM_LIVE) return room;
        return null;
    }

    /** Pushes a live-room signal (a PartyCommon code and its IM message) from [from] to [to] through the IM server. */
    private static void signal(String from, String to, int code, Message content) {
        ImServer im = ChatEndpoints.im();
        if (im == null) return;
        im.pushLiveRoomData(from, to, LiveroomData.newBuilder().setBizType(LiveroomBizType.LIVEROOM_BIZ_VOICE_ROOM)
                .setDataCode(code).setDataContent(content.toByteString()).build().toByteString());
    }

    /** The room's seats changed: each user in it gets the mic map (MIC_UPDATE). */
    private static void micsChanged(Room room, String from) {
        IMRoomMicInfoUpdate update = IMRoomMicInfoUpdate.newBuilder().putAllMicInfoMap(mics(room))
                .setLastMs(System.currentTimeMillis()).build();
        for (String uid : room.online.toArray(new String[0])) signal(from, uid, 1018, update);
    }

    /** The owner's count of applications waiting (APPLY_JOIN_RED_DOT). */
    private static void applicationsChanged(Room room, String from) {
        int waiting = (int) room.applications.values().stream().filter(v -> v == APPLY_WAITING).count();
        signal(from, room.owner, 1036, IMRoomApplyRedDot.newBuilder().setRedDotNum(waiting)
                .setLastMs(System.currentTimeMillis()).build());
    }

    public static void register(BackendServer s) {
        String roomApi = "liveroom/api/v2/room/";
        proto(s, roomApi + "base/config", ApiRoomBaseConfig.Request.parser(), (call, q) -> {
            Room open = ownersOpenRoom(call.userId());
            ApiRoomBaseConfig.Response.Builder answer = ApiRoomBaseConfig.Response.newBuilder().setAuthRoomPart(true)
                    .setAuthRoomList(true).setIsPrepare(open != null)
                    .addPartRoomAuthList(ApiRoomBaseConfig.PartRoomAuthInfo.newBuilder().setGameId(GAME_BONSHOW));
            if (open != null) answer.setPrepareInfo(base(open));
            return answer.build();
        });
        proto(s, roomApi + "base/create", ApiRoomBaseCreate.Request.parser(), (call, q) -> {
            String uid = call.userId();
            if (q.getName().trim().isEmpty()) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            if (ownersOpenRoom(uid) != null) throw refuse(ApiResultResponse.Code.API_ROOM_PREPARE);
            Room room = new Room(NEXT_ID.getAndIncrement(), uid, q.getRoomType(), q.getRoomBizType(), q.getName().trim(),
                    q.getRemark());
            room.online.add(uid);
            room.seats.put(0, uid);
            room.micOpen.put(uid, 1);
            ROOMS.put(room.roomId, room);
            return ApiRoomBaseCreate.Response.newBuilder().setIntoInfo(into(room, uid)).build();
        });
        proto(s, roomApi + "base/prepare", ApiRoomBasePrepare.Request.parser(), (call, q) ->
                ApiRoomBasePrepare.Response.newBuilder().setIntoInfo(into(owned(q.getRoomId(), call.userId()), call.userId())).build());
        proto(s, roomApi + "base/close", ApiRoomBaseClose.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            IMRoomClose closed = IMRoomClose.newBuilder().setRoomId(room.roomId).setType(1).build();
            for (String uid : room.online) if (!uid.equals(room.owner)) signal(room.owner, uid, 1019, closed);
            room.status = ROOM_CLOSED;
            room.online.clear();
            room.seats.clear();
            room.applications.clear();
            return ApiRoomBaseClose.Response.getDefaultInstance();
        });
        proto(s, roomApi + "base/check/live", ApiRoomBaseCheckLive.Request.parser(), (call, q) ->
                ApiRoomBaseCheckLive.Response.newBuilder().setIntoInfo(into(inRoom(q.getRoomId(), call.userId()), call.userId())).build());
        proto(s, roomApi + "user/into", ApiRoomUserInto.Request.parser(), (call, q) -> {
            String uid = call.userId();
            Room room = room(q.getRoomId());
            if (room.kicked.contains(uid)) throw refuse(ApiResultResponse.Code.API_ROOM_USER_KICKED);
            room.online.add(uid);
            return ApiRoomUserInto.Response.newBuilder().setIntoInfo(into(room, uid)).build();
        });
        proto(s, roomApi + "user/quit", ApiRoomUserQuit.Request.parser(), (call, q) -> {
            String uid = call.userId();
            Room room = inRoom(q.getRoomId(), uid);
            room.online.remove(uid);
            boolean seated = !room.owner.equals(uid) && room.seatOf(uid) != null;
            if (!room.owner.equals(uid)) unseat(room, uid);
            room.applications.remove(uid);
            if (seated) micsChanged(room, uid);
            return ApiRoomUserQuit.Response.getDefaultInstance();
        });
        proto(s, roomApi + "user/stream/auth", ApiRoomUserStreamAuth.Request.parser(), (call, q) ->
                ApiRoomUserStreamAuth.Response.newBuilder().setStreamInfo(stream(inRoom(q.getRoomId(), call.userId()), call.userId())).build());
        proto(s, roomApi + "user/kick", ApiRoomUserKick.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            if (q.getUid().equals(room.owner) || !room.online.contains(q.getUid())) {
                throw refuse(ApiResultResponse.Code.API_ROOM_USER_NOT_IN_ROOM);
            }
            room.online.remove(q.getUid());
            boolean seated = room.seatOf(q.getUid()) != null;
            unseat(room, q.getUid());
            room.applications.remove(q.getUid());
            room.kicked.add(q.getUid());
            // Type 1: out by the owner (LiveManager leaves at once, with no dialog, only on 4 and 5: the account's bans).
            signal(room.owner, q.getUid(), 1020, IMKickUser.newBuilder().setUser(user(room, q.getUid())).setType(1).build());
            if (seated) micsChanged(room, room.owner);
            return ApiRoomUserKick.Response.getDefaultInstance();
        });
        proto(s, roomApi + "user/action/forbit", ApiRoomUserActionForbit.Request.parser(), (call, q) -> {
            owned(q.getRoomId(), call.userId()).forbidden.add(q.getForbitUid());
            return ApiRoomUserActionForbit.Response.getDefaultInstance();
        });
        proto(s, roomApi + "user/action/forbit/list", ApiRoomUserActionForbitList.Request.parser(), (call, q) ->
                ApiRoomUserActionForbitList.Response.newBuilder().addAllUids(inRoom(q.getRoomId(), call.userId()).forbidden).build());
        proto(s, roomApi + "user/invite", ApiRoomUserInvite.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            room.invited.addAll(q.getFriendUidList());
            room.invited.addAll(q.getGroupIdList());
            return ApiRoomUserInvite.Response.getDefaultInstance();
        });
        proto(s, roomApi + "info/invite/url", ApiRoomInfoInviteUrl.Request.parser(), (call, q) ->
                ApiRoomInfoInviteUrl.Response.newBuilder().setUrl(s.baseUrl() + "/liveroom/share/"
                        + inRoom(q.getRoomId(), call.userId()).roomId + "?showId=" + q.getShowId()).build());
        proto(s, roomApi + "info/update", ApiRoomInfoUpdate.Request.parser(), (call, q) -> {
            if (q.getTitle().trim().isEmpty()) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            owned(q.getRoomId(), call.userId()).name = q.getTitle().trim();
            return ApiRoomInfoUpdate.Response.getDefaultInstance();
        });
        proto(s, roomApi + "online/users", ApiRoomOnlineUsers.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            ApiRoomOnlineUsers.Response.Builder answer = ApiRoomOnlineUsers.Response.newBuilder().setOnlineNum(room.online.size());
            for (String uid : room.seats.values()) answer.addMultiUsers(user(room, uid));
            // Type 1 (UserListViewModel's MULTIPLE_USERS, the owner's seat list) asks for the seated users only.
            if (q.getType() != 1) for (String uid : room.online) if (room.seatOf(uid) == null) answer.addOnlineUsers(user(room, uid));
            return answer.build();
        });
        proto(s, roomApi + "multi/apply", ApiRoomMultiApply.Request.parser(), (call, q) -> {
            String uid = call.userId();
            Room room = inRoom(q.getRoomId(), uid);
            if (room.seatOf(uid) != null) throw refuse(ApiResultResponse.Code.API_ROOM_JOINED);
            ApiRoomMultiApply.Response.Builder answer = ApiRoomMultiApply.Response.newBuilder();
            if (room.autoApplyAgree) {
                seat(room, uid);
                room.applications.put(uid, APPLY_ACCEPTED);
                answer.setStreamInfo(stream(room, uid));
                micsChanged(room, uid);
            } else {
                room.applications.put(uid, APPLY_WAITING);
                applicationsChanged(room, uid);
            }
            return answer.build();
        });
        proto(s, roomApi + "multi/apply/cancel", ApiRoomMultiApplyCancel.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            if (!Integer.valueOf(APPLY_WAITING).equals(room.applications.get(call.userId()))) {
                throw refuse(ApiResultResponse.Code.API_ROOM_USER_NOT_EXIST);
            }
            room.applications.remove(call.userId());
            applicationsChanged(room, call.userId());
            return ApiRoomMultiApplyCancel.Response.getDefaultInstance();
        });
        proto(s, roomApi + "join/apply/list", ApiRoomJoinApplyList.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            ApiRoomJoinApplyList.Response.Builder answer = ApiRoomJoinApplyList.Response.newBuilder();
            room.applications.forEach((uid, status) -> answer.addApplyList(
                    RoomUserApply.newBuilder().setUser(user(room, uid)).setApplyStatus(status)));
            return answer.build();
        });
        proto(s, roomApi + "multi/join", ApiRoomMultiJoin.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            String uid = q.getJoinUid();
            if (!room.online.contains(uid) || !Integer.valueOf(APPLY_WAITING).equals(room.applications.get(uid))) {
                throw refuse(ApiResultResponse.Code.API_ROOM_USER_NOT_EXIST);
            }
            int seat = seat(room, uid);
            room.applications.put(uid, APPLY_ACCEPTED);
            // The applicant takes the seat on AGREE_JOIN (LiveViewModel and LiveManager turn its role to MUILT).
            signal(room.owner, uid, 1030, IMRoomAgreeJoin.newBuilder().setSeat(seat).setStreamInfo(stream(room, uid)).build());
            micsChanged(room, room.owner);
            return ApiRoomMultiJoin.Response.newBuilder().setSeat(seat).build();
        });
        proto(s, roomApi + "multi/refuse", ApiRoomMultiRefuse.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            if (!Integer.valueOf(APPLY_WAITING).equals(room.applications.get(q.getRefuseUid()))) {
                throw refuse(ApiResultResponse.Code.API_ROOM_USER_NOT_EXIST);
            }
            room.applications.put(q.getRefuseUid(), APPLY_REFUSED);
            signal(room.owner, q.getRefuseUid(), 1031, com.google.protobuf.Empty.getDefaultInstance());
            return ApiRoomMultiRefuse.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/auto/switch", ApiRoomMultiAutoSwitch.Request.parser(), (call, q) -> {
            owned(q.getRoomId(), call.userId()).autoApplyAgree = q.getOpen();
            return ApiRoomMultiAutoSwitch.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/leave", ApiRoomMultiLeave.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            if (room.owner.equals(call.userId()) || room.seatOf(call.userId()) == null) {
                throw refuse(ApiResultResponse.Code.API_NOT_ON_MIC);
            }
            unseat(room, call.userId());
            room.applications.remove(call.userId());
            micsChanged(room, call.userId());
            return ApiRoomMultiLeave.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/kick", ApiRoomMultiKick.Request.parser(), (call, q) -> {
            Room room = owned(q.getRoomId(), call.userId());
            if (q.getUid().equals(room.owner) || room.seatOf(q.getUid()) == null) throw refuse(ApiResultResponse.Code.API_NOT_ON_MIC);
            unseat(room, q.getUid());
            room.applications.remove(q.getUid());
            // KICK_MULTI: the user's own screen leaves the seat (LiveViewModel.onLeaveLive).
            signal(room.owner, q.getUid(), 1026, com.google.protobuf.Empty.getDefaultInstance());
            micsChanged(room, room.owner);
            return ApiRoomMultiKick.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/mic/switch", ApiRoomMultiMicSwitch.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            if (room.seatOf(call.userId()) == null) throw refuse(ApiResultResponse.Code.API_NOT_ON_MIC);
            room.micOpen.put(call.userId(), q.getOpen() ? 1 : 0);
            room.micSwitches++;
            micsChanged(room, call.userId());
            return ApiRoomMultiMicSwitch.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/seat/update", ApiRoomMultiSeatUpdate.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            Integer from = room.seatOf(call.userId());
            if (from == null || from == 0) throw refuse(ApiResultResponse.Code.API_NOT_ON_MIC);
            if (q.getSeat() < 1 || q.getSeat() > MULTI_SEATS || room.seats.containsKey(q.getSeat())) {
                throw refuse(ApiResultResponse.Code.API_ROOM_SEAT_TO_FAIL_NOTEMPTY);
            }
            room.seats.remove(from);
            room.seats.put(q.getSeat(), call.userId());
            micsChanged(room, call.userId());
            return ApiRoomMultiSeatUpdate.Response.getDefaultInstance();
        });
        proto(s, roomApi + "multi/mic/info", ApiRoomMultiMicInfo.Request.parser(), (call, q) ->
                ApiRoomMultiMicInfo.Response.newBuilder().putAllMicInfoMap(mics(inRoom(q.getRoomId(), call.userId()))).build());
        proto(s, roomApi + "multi/info", ApiRoomMultiInfo.Request.parser(), (call, q) ->
                ApiRoomMultiInfo.Response.newBuilder().putAllMuiltInfoMap(multis(inRoom(q.getRoomId(), call.userId()))).build());

        String bonshowApi = "game/bonshow/";
        proto(s, bonshowApi + "game/room/resources/config", APIGameRoomResourcesConfig.Request.parser(), (call, q) -> {
            if (q.getGameId() != GAME_BONSHOW) throw refuse(ApiResultResponse.Code.SC_PARAMETER_INVALID);
            APIGameRoomResourcesConfig.Response.Builder answer = APIGameRoomResourcesConfig.Response.newBuilder()
                    .setGameResourcesVersion(1).setLatestGameResourcesVersion(1);
            // The topics are bit flags a room's topicTemplateTypes combines.
            String[] topics = {"bonshow_topic_daily", "bonshow_topic_love", "bonshow_topic_fun"};
            for (int i = 0; i < topics.length; i++) {
                answer.addTopicTemplates(GameResourcesConfig.TopicTemplateRoom.newBuilder().setTopicTemplateType(1 << i)
                        .setTopicNameKey(topics[i]).setInitLevelOffen(1));
            }
            return answer.build();
        });
        proto(s, bonshowApi + "host/set/topic", APIHostSetTopic.Request.parser(), (call, q) -> {
            Room room = room(q.getRoomRound().getRoomId());
            if (!room.owner.equals(call.userId())) throw refuse(ApiResultResponse.Code.API_NO_AUTH);
            room.topicTemplateTypes = q.getRoomTopic().getTopicTemplateTypes();
            room.levelOffen = q.getRoomTopic().getLevelOffen();
            return APIHostSetTopic.Response.getDefaultInstance();
        });
        proto(s, bonshowApi + "set/self/questions", APISetSelfQuestions.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomRound().getRoomId(), call.userId());
            List<String> mine = room.questions.computeIfAbsent(call.userId(), k -> new ArrayList<>());
            if (q.getCleanAll()) mine.clear();
            for (GamePanoramic.SelfCreateQuestionInfo question : q.getSelfCreateQuestionsList()) {
                if (!question.getQuestionContent().trim().isEmpty()) mine.add(question.getQuestionContent().trim());
            }
            APISetSelfQuestions.Response.Builder answer = APISetSelfQuestions.Response.newBuilder();
            for (String text : mine) answer.addSelfCreateQuestionHistory(GamePanoramic.SelfCreateQuestionInfo.newBuilder().setQuestionContent(text));
            return answer.build();
        });
        proto(s, bonshowApi + "get/game/round/questions", APIGetGameRoundQuestions.Request.parser(), (call, q) -> {
            Room room = inRoom(q.getRoomId(), call.userId());
            APIGetGameRoundQuestions.Response.Builder answer = APIGetGameRoundQuestions.Response.newBuilder();
            room.questions.forEach((uid, texts) -> texts.forEach(text -> answer.addQuestions(
                    GamePanoramic.QuestionInfo.newBuilder().setPlayerUid(uid).setQuestionContent(text))));
            return answer.build();
        });
    }
}
