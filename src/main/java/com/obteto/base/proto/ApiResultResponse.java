/*
 * Defines a response envelope message named Result and a numeric result-code enum named Code, both
 * tied to the protocol buffers runtime through descriptors built when the class loads. The static
 * initializer at the end of the class turns an embedded serialized schema, which depends on the
 * Any well-known type, into the file descriptor, then derives the Result descriptor and its field
 * accessor table from it; the static getters above only hand those values out. Result is immutable
 * and carries an int code, two strings (msg and reason) and an optional Any payload, while its
 * Builder collects values and copies them into a new Result on build. Incoming bytes go through
 * one shared PARSER, which runs the stream-reading constructor. Result stores its code as a plain
 * int and never refers to Code, so callers use Code.forNumber to turn that int into a constant.
 */
package com.obteto.base.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds only static members and nested types, and its constructor is private, so it is never
 * instantiated; it serves as the namespace for the Code enum, the Result message and their shared
 * descriptors.
 */
public final class ApiResultResponse {

    /**
     * Assigned once by the static initializer at the bottom of the class; getDescriptor, and
     * everything that reaches it, sees a built descriptor only after class initialization has
     * finished.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the Result message type, taken as message type index 0 of the file descriptor
     * in the static initializer; both Result.getDescriptor and Builder.getDescriptor return it
     * through getResultDescriptor.
     */
    private static final Descriptors.Descriptor internal_static_obteto_base_protobuf_Result_descriptor;
    /**
     * Reflection table for Result, created in the static initializer with one name per field; its
     * accessors are bound lazily the first time internalGetFieldAccessorTable calls
     * ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_base_protobuf_Result_fieldAccessorTable;
    /**
     * Empty body, so passing a registry changes nothing in it; parsing Result never needs
     * extension lookups from it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast picks the ExtensionRegistryLite overload above, so both overloads end in the same
     * empty body; without the cast this call would pick itself and recurse until the stack
     * overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    /**
     * Private so the class can only be used through its static members.
     */
    private ApiResultResponse() {
    }
    /**
     * Returns the static set in the static initializer; it is null if read while that initializer
     * is still running.
     */
    public static Descriptors.Descriptor
    getResultDescriptor() {
        return internal_static_obteto_base_protobuf_Result_descriptor;
    }

    /**
     * Callers normally go through Result.internalGetFieldAccessorTable, which also makes sure the
     * accessors are bound before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable
    getResultFieldAccessorTable() {
        return internal_static_obteto_base_protobuf_Result_fieldAccessorTable;
    }

    /**
     * Backing value for Code.getDescriptor and, through the Result descriptor, for the whole
     * reflection path.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

  /**
   * Protobuf enum {@code obteto.base.protobuf.Code}
   */
  public enum Code
      implements ProtocolMessageEnum {
    /**
     * <code>DEFAULT = 0;</code>
     */
    DEFAULT(0),
    /**
     * <code>SC_SUCCESS = 1;</code>
     */
    SC_SUCCESS(1),
    /**
     * <code>SC_PARAMETER_INVALID = 2;</code>
     */
    SC_PARAMETER_INVALID(2),
    /**
     * <code>SESSION_EXPIRE = 3;</code>
     */
    SESSION_EXPIRE(3),
    /**
     * <code>USER_CLOSE = 4;</code>
     */
    USER_CLOSE(4),
    /**
     * <code>USER_REPETITION_LOGIN = 5;</code>
     */
    USER_REPETITION_LOGIN(5),
    /**
     * <code>SC_REPEATED_REQUEST = 6;</code>
     */
    SC_REPEATED_REQUEST(6),
    /**
     * <code>SC_SYSTEM_ERROR = 500;</code>
     */
    SC_SYSTEM_ERROR(500),
    /**
     * <code>API_NOT_IN_ROOM = 1001;</code>
     */
    API_NOT_IN_ROOM(1001),
    /**
     * <code>API_REPEAT_OPERATION = 1002;</code>
     */
    API_REPEAT_OPERATION(1002),
    /**
     * <code>API_GAME_NO_PLAYING = 1003;</code>
     */
    API_GAME_NO_PLAYING(1003),
    /**
     * <code>API_INVALID_ROUND_ID = 1004;</code>
     */
    API_INVALID_ROUND_ID(1004),
    /**
     * <code>API_INVALID_TURN_ID = 1005;</code>
     */
    API_INVALID_TURN_ID(1005),
    /**
     * <code>API_NO_PROP = 1006;</code>
     */
    API_NO_PROP(1006),
    /**
     * <code>API_INVALID_TARGET_PLAYER = 1007;</code>
     */
    API_INVALID_TARGET_PLAYER(1007),
    /**
     * <code>API_NO_YOUR_TURN = 1008;</code>
     */
    API_NO_YOUR_TURN(1008),
    /**
     * <code>API_NO_FINISHED = 1009;</code>
     */
    API_NO_FINISHED(1009),
    /**
     * <code>API_GAME_PLAYING = 1010;</code>
     */
    API_GAME_PLAYING(1010),
    /**
     * <code>API_NO_AUTH = 1011;</code>
     */
    API_NO_AUTH(1011),
    /**
     * <code>API_INVALID_QUESTION_MODE = 1012;</code>
     */
    API_INVALID_QUESTION_MODE(1012),
    /**
     * <code>API_SENSITIVE_WORD = 1013;</code>
     */
    API_SENSITIVE_WORD(1013),
    /**
     * <code>API_INVALID_OFFICIAL_WORDS = 1014;</code>
     */
    API_INVALID_OFFICIAL_WORDS(1014),
    /**
     * <code>API_MAXIMUM_LIMIT = 1015;</code>
     */
    API_MAXIMUM_LIMIT(1015),
    /**
     * <code>API_MINNUM_LIMIT = 1016;</code>
     */
    API_MINNUM_LIMIT(1016),
    /**
     * <code>API_INVALID_TIME = 1017;</code>
     */
    API_INVALID_TIME(1017),
    /**
     * <code>API_INVALID_ROOM = 1018;</code>
     */
    API_INVALID_ROOM(1018),
    /**
     * <code>API_MAXIMUM_LIMIT_PERSONAL = 1019;</code>
     */
    API_MAXIMUM_LIMIT_PERSONAL(1019),
    /**
     * <code>API_MAXIMUM_LIMIT_ROOM = 1020;</code>
     */
    API_MAXIMUM_LIMIT_ROOM(1020),
    /**
     * <code>API_INVALID_SONG = 1021;</code>
     */
    API_INVALID_SONG(1021),
    /**
     * <code>API_NOT_ON_MIC = 1022;</code>
     */
    API_NOT_ON_MIC(1022),
    /**
     * <code>API_MATCH_START_FAIL_IN_MATCH = 2002;</code>
     */
    API_MATCH_START_FAIL_IN_MATCH(2002),
    /**
     * <code>API_MATCH_START_FAIL_CLIENT_VERSION_TOO_LOW = 2003;</code>
     */
    API_MATCH_START_FAIL_CLIENT_VERSION_TOO_LOW(2003),
    /**
     * <code>API_MATCH_START_FAIL_GAME_VERSION_TOO_LOW = 2004;</code>
     */
    API_MATCH_START_FAIL_GAME_VERSION_TOO_LOW(2004),
    /**
     * <code>API_MATCH_START_FAIL_ALREADY_IN_ROOM = 2006;</code>
     */
    API_MATCH_START_FAIL_ALREADY_IN_ROOM(2006),
    /**
     * <code>API_MATCH_ACCEPT_FAIL_ROOM_FULL = 2008;</code>
     */
    API_MATCH_ACCEPT_FAIL_ROOM_FULL(2008),
    /**
     * <code>API_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST = 2009;</code>
     */
    API_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST(2009),
    /**
     * <code>API_MATCH_ACCEPT_FAIL_NO_PERMISSION = 2010;</code>
     */
    API_MATCH_ACCEPT_FAIL_NO_PERMISSION(2010),
    /**
     * <code>API_MATCH_ROOM_NOT_EXIST_OR_FULL = 2011;</code>
     */
    API_MATCH_ROOM_NOT_EXIST_OR_FULL(2011),
    /**
     * <code>API_ROOM_STATUS_NOT_EXIST = 3001;</code>
     */
    API_ROOM_STATUS_NOT_EXIST(3001),
    /**
     * <code>API_ROOM_STATUS_FULL = 3002;</code>
     */
    API_ROOM_STATUS_FULL(3002),
    /**
     * <code>API_ROOM_STATUS_MATCHING = 3003;</code>
     */
    API_ROOM_STATUS_MATCHING(3003),
    /**
     * <code>API_ROOM_STATUS_GAME_STARTED = 3004;</code>
     */
    API_ROOM_STATUS_GAME_STARTED(3004),
    /**
     * <code>API_ROOM_USER_NOT_IN_ROOM = 3005;</code>
     */
    API_ROOM_USER_NOT_IN_ROOM(3005),
    /**
     * <code>API_ROOM_NO_PERMISSION = 3006;</code>
     */
    API_ROOM_NO_PERMISSION(3006),
    /**
     * <code>API_ROOM_USER_NOT_READY = 3007;</code>
     */
    API_ROOM_USER_NOT_READY(3007),
    /**
     * <code>API_ROOM_GAME_VERSION_NOT_MATCH = 3008;</code>
     */
    API_ROOM_GAME_VERSION_NOT_MATCH(3008),
    /**
     * <code>API_ROOM_USER_NEGATIVE_RELATION = 3009;</code>
     */
    API_ROOM_USER_NEGATIVE_RELATION(3009),
    /**
     * <code>API_ROOM_USER_IN_OTHER_ROOM = 3010;</code>
     */
    API_ROOM_USER_IN_OTHER_ROOM(3010),
    /**
     * <code>API_ROOM_USER_KICKED = 3011;</code>
     */
    API_ROOM_USER_KICKED(3011),
    /**
     * <code>API_ROOM_SEAT_TO_FAIL_NOTEMPTY = 3012;</code>
     */
    API_ROOM_SEAT_TO_FAIL_NOTEMPTY(3012),
    /**
     * <code>API_ROOM_JOIN_FAIL_NOTEMPTY = 3013;</code>
     */
    API_ROOM_JOIN_FAIL_NOTEMPTY(3013),
    /**
     * <code>API_ROOM_JOIN_FULL = 3014;</code>
     */
    API_ROOM_JOIN_FULL(3014),
    /**
     * <code>API_ROOM_OPENED = 3015;</code>
     */
    API_ROOM_OPENED(3015),
    /**
     * <code>API_ROOM_JOINED = 3016;</code>
     */
    API_ROOM_JOINED(3016),
    /**
     * <code>API_ROOM_JOINED_MEM = 3017;</code>
     */
    API_ROOM_JOINED_MEM(3017),
    /**
     * <code>API_ROOM_SEAT_NOBADY = 3018;</code>
     */
    API_ROOM_SEAT_NOBADY(3018),
    /**
     * <code>API_ROOM_MULI_JOIN_LOCK = 3019;</code>
     */
    API_ROOM_MULI_JOIN_LOCK(3019),
    /**
     * <code>API_ROOM_MULI_UPDATE_SEAT_LOCK = 3020;</code>
     */
    API_ROOM_MULI_UPDATE_SEAT_LOCK(3020),
    /**
     * <code>API_ROOM_MULI_LEAVE_LOCK = 3021;</code>
     */
    API_ROOM_MULI_LEAVE_LOCK(3021),
    /**
     * <code>API_ROOM_MULI_KICKED = 3022;</code>
     */
    API_ROOM_MULI_KICKED(3022),
    /**
     * <code>API_ROOM_MULI_JOINED_LIMIT = 3023;</code>
     */
    API_ROOM_MULI_JOINED_LIMIT(3023),
    /**
     * <code>API_ROOM_GAMING = 3024;</code>
     */
    API_ROOM_GAMING(3024),
    /**
     * <code>API_ROOM_PREPARE = 3025;</code>
     */
    API_ROOM_PREPARE(3025),
    /**
     * <code>API_TXT_SENSITIVE = 3026;</code>
     */
    API_TXT_SENSITIVE(3026),
    /**
     * <code>API_ROOM_USER_NOT_EXIST = 3027;</code>
     */
    API_ROOM_USER_NOT_EXIST(3027),
    /**
     * <code>API_ROOM_USER_FORBIT = 3028;</code>
     */
    API_ROOM_USER_FORBIT(3028),
    /**
     * <code>API_ROOM_USER_MUTED = 3029;</code>
     */
    API_ROOM_USER_MUTED(3029),
    /**
     * <code>API_ROOM_NAME_REWRITENAME = 3030;</code>
     */
    API_ROOM_NAME_REWRITENAME(3030),
    /**
     * <code>API_ROOM_NOT_ROOM = 3031;</code>
     */
    API_ROOM_NOT_ROOM(3031),
    /**
     * <code>API_ROOM_CREATE_FAIL = 3032;</code>
     */
    API_ROOM_CREATE_FAIL(3032),
    /**
     * <code>API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH = 4001;</code>
     */
    API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH(4001),
    /**
     * <code>API_GIFT_SEND_FAIL_WALLET_FROZEN = 4002;</code>
     */
    API_GIFT_SEND_FAIL_WALLET_FROZEN(4002),
    /**
     * <code>API_GIFT_SEND_FAIL_USER_NOT_FOUND = 4003;</code>
     */
    API_GIFT_SEND_FAIL_USER_NOT_FOUND(4003),
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_INFO_ERROR = 4004;</code>
     */
    API_GIFT_SEND_FAIL_GIFT_INFO_ERROR(4004),
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_VERSION_ERROR = 4005;</code>
     */
    API_GIFT_SEND_FAIL_GIFT_VERSION_ERROR(4005),
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_NOT_ONSALE = 4006;</code>
     */
    API_GIFT_SEND_FAIL_GIFT_NOT_ONSALE(4006),
    /**
     * <code>API_GIFT_SEND_FAIL_NO_VALID_TARGET_USERS = 4007;</code>
     */
    API_GIFT_SEND_FAIL_NO_VALID_TARGET_USERS(4007),
    /**
     * <code>API_GIFT_SEND_FAIL_ORDER_FAILED = 4008;</code>
     */
    API_GIFT_SEND_FAIL_ORDER_FAILED(4008),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_INVITE_ALREADY = 5001;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_INVITE_ALREADY(5001),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_EXIST = 5002;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_EXIST(5002),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_ENDED = 5003;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_ENDED(5003),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_TO_USER = 5004;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_TO_USER(5004),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_NOT_WINNER = 5005;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_NOT_WINNER(5005),
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_NO_PERMISSION = 5006;</code>
     */
    API_IM_ROCK_PAPER_SCISSOR_NO_PERMISSION(5006),
    /**
     * <code>API_IM_VOICECALL_VERSION_NOT_SUPPORTED = 5007;</code>
     */
    API_IM_VOICECALL_VERSION_NOT_SUPPORTED(5007),
    /**
     * <code>API_IM_VOICECALL_PEER_CLIENT_NOT_SUPPORT = 5008;</code>
     */
    API_IM_VOICECALL_PEER_CLIENT_NOT_SUPPORT(5008),
    /**
     * <code>API_IM_VOICECALL_INVITE_ALREADY = 5009;</code>
     */
    API_IM_VOICECALL_INVITE_ALREADY(5009),
    /**
     * <code>API_IM_VOICECALL_DAILY_MAX_DURATION = 5010;</code>
     */
    API_IM_VOICECALL_DAILY_MAX_DURATION(5010),
    /**
     * <code>API_IM_VOICECALL_ONLY_FROM_FOLLOW = 5011;</code>
     */
    API_IM_VOICECALL_ONLY_FROM_FOLLOW(5011),
    /**
     * <code>API_IM_VOICECALL_ONLY_TO_FOLLOW = 5012;</code>
     */
    API_IM_VOICECALL_ONLY_TO_FOLLOW(5012),
    /**
     * <code>API_IM_VOICECALL_NO_FOLLOW_BOTH = 5013;</code>
     */
    API_IM_VOICECALL_NO_FOLLOW_BOTH(5013),
    /**
     * <code>API_IM_VOICECALL_ID_NOT_EXIST = 5014;</code>
     */
    API_IM_VOICECALL_ID_NOT_EXIST(5014),
    /**
     * <code>API_IM_VOICECALL_ID_NOT_BELONG_TO_USER = 5015;</code>
     */
    API_IM_VOICECALL_ID_NOT_BELONG_TO_USER(5015),
    /**
     * <code>API_IM_VOICECALL_USER_STATUS_NOT_NORMAL = 5016;</code>
     */
    API_IM_VOICECALL_USER_STATUS_NOT_NORMAL(5016),
    /**
     * <code>API_IM_VOICECALL_VOICECALL_NOT_IN_PROGRESS = 5017;</code>
     */
    API_IM_VOICECALL_VOICECALL_NOT_IN_PROGRESS(5017),
    /**
     * <code>API_IM_VOICECALL_PEER_USER_ALREADY_IN_PROGRESS = 5018;</code>
     */
    API_IM_VOICECALL_PEER_USER_ALREADY_IN_PROGRESS(5018),
    /**
     * Sentinel with number -1 for values that have no constant; getNumber and getValueDescriptor
     * throw for it, valueOf(EnumValueDescriptor) returns it for descriptor index -1, and forNumber
     * never returns it, giving null instead.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT = 0;</code>
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * <code>SC_SUCCESS = 1;</code>
     */
    public static final int SC_SUCCESS_VALUE = 1;
    /**
     * <code>SC_PARAMETER_INVALID = 2;</code>
     */
    public static final int SC_PARAMETER_INVALID_VALUE = 2;
    /**
     * <code>SESSION_EXPIRE = 3;</code>
     */
    public static final int SESSION_EXPIRE_VALUE = 3;
    /**
     * <code>USER_CLOSE = 4;</code>
     */
    public static final int USER_CLOSE_VALUE = 4;
    /**
     * <code>USER_REPETITION_LOGIN = 5;</code>
     */
    public static final int USER_REPETITION_LOGIN_VALUE = 5;
    /**
     * <code>SC_REPEATED_REQUEST = 6;</code>
     */
    public static final int SC_REPEATED_REQUEST_VALUE = 6;
    /**
     * <code>SC_SYSTEM_ERROR = 500;</code>
     */
    public static final int SC_SYSTEM_ERROR_VALUE = 500;
    /**
     * <code>API_NOT_IN_ROOM = 1001;</code>
     */
    public static final int API_NOT_IN_ROOM_VALUE = 1001;
    /**
     * <code>API_REPEAT_OPERATION = 1002;</code>
     */
    public static final int API_REPEAT_OPERATION_VALUE = 1002;
    /**
     * <code>API_GAME_NO_PLAYING = 1003;</code>
     */
    public static final int API_GAME_NO_PLAYING_VALUE = 1003;
    /**
     * <code>API_INVALID_ROUND_ID = 1004;</code>
     */
    public static final int API_INVALID_ROUND_ID_VALUE = 1004;
    /**
     * <code>API_INVALID_TURN_ID = 1005;</code>
     */
    public static final int API_INVALID_TURN_ID_VALUE = 1005;
    /**
     * <code>API_NO_PROP = 1006;</code>
     */
    public static final int API_NO_PROP_VALUE = 1006;
    /**
     * <code>API_INVALID_TARGET_PLAYER = 1007;</code>
     */
    public static final int API_INVALID_TARGET_PLAYER_VALUE = 1007;
    /**
     * <code>API_NO_YOUR_TURN = 1008;</code>
     */
    public static final int API_NO_YOUR_TURN_VALUE = 1008;
    /**
     * <code>API_NO_FINISHED = 1009;</code>
     */
    public static final int API_NO_FINISHED_VALUE = 1009;
    /**
     * <code>API_GAME_PLAYING = 1010;</code>
     */
    public static final int API_GAME_PLAYING_VALUE = 1010;
    /**
     * <code>API_NO_AUTH = 1011;</code>
     */
    public static final int API_NO_AUTH_VALUE = 1011;
    /**
     * <code>API_INVALID_QUESTION_MODE = 1012;</code>
     */
    public static final int API_INVALID_QUESTION_MODE_VALUE = 1012;
    /**
     * <code>API_SENSITIVE_WORD = 1013;</code>
     */
    public static final int API_SENSITIVE_WORD_VALUE = 1013;
    /**
     * <code>API_INVALID_OFFICIAL_WORDS = 1014;</code>
     */
    public static final int API_INVALID_OFFICIAL_WORDS_VALUE = 1014;
    /**
     * <code>API_MAXIMUM_LIMIT = 1015;</code>
     */
    public static final int API_MAXIMUM_LIMIT_VALUE = 1015;
    /**
     * <code>API_MINNUM_LIMIT = 1016;</code>
     */
    public static final int API_MINNUM_LIMIT_VALUE = 1016;
    /**
     * <code>API_INVALID_TIME = 1017;</code>
     */
    public static final int API_INVALID_TIME_VALUE = 1017;
    /**
     * <code>API_INVALID_ROOM = 1018;</code>
     */
    public static final int API_INVALID_ROOM_VALUE = 1018;
    /**
     * <code>API_MAXIMUM_LIMIT_PERSONAL = 1019;</code>
     */
    public static final int API_MAXIMUM_LIMIT_PERSONAL_VALUE = 1019;
    /**
     * <code>API_MAXIMUM_LIMIT_ROOM = 1020;</code>
     */
    public static final int API_MAXIMUM_LIMIT_ROOM_VALUE = 1020;
    /**
     * <code>API_INVALID_SONG = 1021;</code>
     */
    public static final int API_INVALID_SONG_VALUE = 1021;
    /**
     * <code>API_NOT_ON_MIC = 1022;</code>
     */
    public static final int API_NOT_ON_MIC_VALUE = 1022;
    /**
     * <code>API_MATCH_START_FAIL_IN_MATCH = 2002;</code>
     */
    public static final int API_MATCH_START_FAIL_IN_MATCH_VALUE = 2002;
    /**
     * <code>API_MATCH_START_FAIL_CLIENT_VERSION_TOO_LOW = 2003;</code>
     */
    public static final int API_MATCH_START_FAIL_CLIENT_VERSION_TOO_LOW_VALUE = 2003;
    /**
     * <code>API_MATCH_START_FAIL_GAME_VERSION_TOO_LOW = 2004;</code>
     */
    public static final int API_MATCH_START_FAIL_GAME_VERSION_TOO_LOW_VALUE = 2004;
    /**
     * <code>API_MATCH_START_FAIL_ALREADY_IN_ROOM = 2006;</code>
     */
    public static final int API_MATCH_START_FAIL_ALREADY_IN_ROOM_VALUE = 2006;
    /**
     * <code>API_MATCH_ACCEPT_FAIL_ROOM_FULL = 2008;</code>
     */
    public static final int API_MATCH_ACCEPT_FAIL_ROOM_FULL_VALUE = 2008;
    /**
     * <code>API_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST = 2009;</code>
     */
    public static final int API_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST_VALUE = 2009;
    /**
     * <code>API_MATCH_ACCEPT_FAIL_NO_PERMISSION = 2010;</code>
     */
    public static final int API_MATCH_ACCEPT_FAIL_NO_PERMISSION_VALUE = 2010;
    /**
     * <code>API_MATCH_ROOM_NOT_EXIST_OR_FULL = 2011;</code>
     */
    public static final int API_MATCH_ROOM_NOT_EXIST_OR_FULL_VALUE = 2011;
    /**
     * <code>API_ROOM_STATUS_NOT_EXIST = 3001;</code>
     */
    public static final int API_ROOM_STATUS_NOT_EXIST_VALUE = 3001;
    /**
     * <code>API_ROOM_STATUS_FULL = 3002;</code>
     */
    public static final int API_ROOM_STATUS_FULL_VALUE = 3002;
    /**
     * <code>API_ROOM_STATUS_MATCHING = 3003;</code>
     */
    public static final int API_ROOM_STATUS_MATCHING_VALUE = 3003;
    /**
     * <code>API_ROOM_STATUS_GAME_STARTED = 3004;</code>
     */
    public static final int API_ROOM_STATUS_GAME_STARTED_VALUE = 3004;
    /**
     * <code>API_ROOM_USER_NOT_IN_ROOM = 3005;</code>
     */
    public static final int API_ROOM_USER_NOT_IN_ROOM_VALUE = 3005;
    /**
     * <code>API_ROOM_NO_PERMISSION = 3006;</code>
     */
    public static final int API_ROOM_NO_PERMISSION_VALUE = 3006;
    /**
     * <code>API_ROOM_USER_NOT_READY = 3007;</code>
     */
    public static final int API_ROOM_USER_NOT_READY_VALUE = 3007;
    /**
     * <code>API_ROOM_GAME_VERSION_NOT_MATCH = 3008;</code>
     */
    public static final int API_ROOM_GAME_VERSION_NOT_MATCH_VALUE = 3008;
    /**
     * <code>API_ROOM_USER_NEGATIVE_RELATION = 3009;</code>
     */
    public static final int API_ROOM_USER_NEGATIVE_RELATION_VALUE = 3009;
    /**
     * <code>API_ROOM_USER_IN_OTHER_ROOM = 3010;</code>
     */
    public static final int API_ROOM_USER_IN_OTHER_ROOM_VALUE = 3010;
    /**
     * <code>API_ROOM_USER_KICKED = 3011;</code>
     */
    public static final int API_ROOM_USER_KICKED_VALUE = 3011;
    /**
     * <code>API_ROOM_SEAT_TO_FAIL_NOTEMPTY = 3012;</code>
     */
    public static final int API_ROOM_SEAT_TO_FAIL_NOTEMPTY_VALUE = 3012;
    /**
     * <code>API_ROOM_JOIN_FAIL_NOTEMPTY = 3013;</code>
     */
    public static final int API_ROOM_JOIN_FAIL_NOTEMPTY_VALUE = 3013;
    /**
     * <code>API_ROOM_JOIN_FULL = 3014;</code>
     */
    public static final int API_ROOM_JOIN_FULL_VALUE = 3014;
    /**
     * <code>API_ROOM_OPENED = 3015;</code>
     */
    public static final int API_ROOM_OPENED_VALUE = 3015;
    /**
     * <code>API_ROOM_JOINED = 3016;</code>
     */
    public static final int API_ROOM_JOINED_VALUE = 3016;
    /**
     * <code>API_ROOM_JOINED_MEM = 3017;</code>
     */
    public static final int API_ROOM_JOINED_MEM_VALUE = 3017;
    /**
     * <code>API_ROOM_SEAT_NOBADY = 3018;</code>
     */
    public static final int API_ROOM_SEAT_NOBADY_VALUE = 3018;
    /**
     * <code>API_ROOM_MULI_JOIN_LOCK = 3019;</code>
     */
    public static final int API_ROOM_MULI_JOIN_LOCK_VALUE = 3019;
    /**
     * <code>API_ROOM_MULI_UPDATE_SEAT_LOCK = 3020;</code>
     */
    public static final int API_ROOM_MULI_UPDATE_SEAT_LOCK_VALUE = 3020;
    /**
     * <code>API_ROOM_MULI_LEAVE_LOCK = 3021;</code>
     */
    public static final int API_ROOM_MULI_LEAVE_LOCK_VALUE = 3021;
    /**
     * <code>API_ROOM_MULI_KICKED = 3022;</code>
     */
    public static final int API_ROOM_MULI_KICKED_VALUE = 3022;
    /**
     * <code>API_ROOM_MULI_JOINED_LIMIT = 3023;</code>
     */
    public static final int API_ROOM_MULI_JOINED_LIMIT_VALUE = 3023;
    /**
     * <code>API_ROOM_GAMING = 3024;</code>
     */
    public static final int API_ROOM_GAMING_VALUE = 3024;
    /**
     * <code>API_ROOM_PREPARE = 3025;</code>
     */
    public static final int API_ROOM_PREPARE_VALUE = 3025;
    /**
     * <code>API_TXT_SENSITIVE = 3026;</code>
     */
    public static final int API_TXT_SENSITIVE_VALUE = 3026;
    /**
     * <code>API_ROOM_USER_NOT_EXIST = 3027;</code>
     */
    public static final int API_ROOM_USER_NOT_EXIST_VALUE = 3027;
    /**
     * <code>API_ROOM_USER_FORBIT = 3028;</code>
     */
    public static final int API_ROOM_USER_FORBIT_VALUE = 3028;
    /**
     * <code>API_ROOM_USER_MUTED = 3029;</code>
     */
    public static final int API_ROOM_USER_MUTED_VALUE = 3029;
    /**
     * <code>API_ROOM_NAME_REWRITENAME = 3030;</code>
     */
    public static final int API_ROOM_NAME_REWRITENAME_VALUE = 3030;
    /**
     * <code>API_ROOM_NOT_ROOM = 3031;</code>
     */
    public static final int API_ROOM_NOT_ROOM_VALUE = 3031;
    /**
     * <code>API_ROOM_CREATE_FAIL = 3032;</code>
     */
    public static final int API_ROOM_CREATE_FAIL_VALUE = 3032;
    /**
     * <code>API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH = 4001;</code>
     */
    public static final int API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH_VALUE = 4001;
    /**
     * <code>API_GIFT_SEND_FAIL_WALLET_FROZEN = 4002;</code>
     */
    public static final int API_GIFT_SEND_FAIL_WALLET_FROZEN_VALUE = 4002;
    /**
     * <code>API_GIFT_SEND_FAIL_USER_NOT_FOUND = 4003;</code>
     */
    public static final int API_GIFT_SEND_FAIL_USER_NOT_FOUND_VALUE = 4003;
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_INFO_ERROR = 4004;</code>
     */
    public static final int API_GIFT_SEND_FAIL_GIFT_INFO_ERROR_VALUE = 4004;
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_VERSION_ERROR = 4005;</code>
     */
    public static final int API_GIFT_SEND_FAIL_GIFT_VERSION_ERROR_VALUE = 4005;
    /**
     * <code>API_GIFT_SEND_FAIL_GIFT_NOT_ONSALE = 4006;</code>
     */
    public static final int API_GIFT_SEND_FAIL_GIFT_NOT_ONSALE_VALUE = 4006;
    /**
     * <code>API_GIFT_SEND_FAIL_NO_VALID_TARGET_USERS = 4007;</code>
     */
    public static final int API_GIFT_SEND_FAIL_NO_VALID_TARGET_USERS_VALUE = 4007;
    /**
     * <code>API_GIFT_SEND_FAIL_ORDER_FAILED = 4008;</code>
     */
    public static final int API_GIFT_SEND_FAIL_ORDER_FAILED_VALUE = 4008;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_INVITE_ALREADY = 5001;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_INVITE_ALREADY_VALUE = 5001;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_EXIST = 5002;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_EXIST_VALUE = 5002;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_ENDED = 5003;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_ENDED_VALUE = 5003;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_TO_USER = 5004;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_TO_USER_VALUE = 5004;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_NOT_WINNER = 5005;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_NOT_WINNER_VALUE = 5005;
    /**
     * <code>API_IM_ROCK_PAPER_SCISSOR_NO_PERMISSION = 5006;</code>
     */
    public static final int API_IM_ROCK_PAPER_SCISSOR_NO_PERMISSION_VALUE = 5006;
    /**
     * <code>API_IM_VOICECALL_VERSION_NOT_SUPPORTED = 5007;</code>
     */
    public static final int API_IM_VOICECALL_VERSION_NOT_SUPPORTED_VALUE = 5007;
    /**
     * <code>API_IM_VOICECALL_PEER_CLIENT_NOT_SUPPORT = 5008;</code>
     */
    public static final int API_IM_VOICECALL_PEER_CLIENT_NOT_SUPPORT_VALUE = 5008;
    /**
     * <code>API_IM_VOICECALL_INVITE_ALREADY = 5009;</code>
     */
    public static final int API_IM_VOICECALL_INVITE_ALREADY_VALUE = 5009;
    /**
     * <code>API_IM_VOICECALL_DAILY_MAX_DURATION = 5010;</code>
     */
    public static final int API_IM_VOICECALL_DAILY_MAX_DURATION_VALUE = 5010;
    /**
     * <code>API_IM_VOICECALL_ONLY_FROM_FOLLOW = 5011;</code>
     */
    public static final int API_IM_VOICECALL_ONLY_FROM_FOLLOW_VALUE = 5011;
    /**
     * <code>API_IM_VOICECALL_ONLY_TO_FOLLOW = 5012;</code>
     */
    public static final int API_IM_VOICECALL_ONLY_TO_FOLLOW_VALUE = 5012;
    /**
     * <code>API_IM_VOICECALL_NO_FOLLOW_BOTH = 5013;</code>
     */
    public static final int API_IM_VOICECALL_NO_FOLLOW_BOTH_VALUE = 5013;
    /**
     * <code>API_IM_VOICECALL_ID_NOT_EXIST = 5014;</code>
     */
    public static final int API_IM_VOICECALL_ID_NOT_EXIST_VALUE = 5014;
    /**
     * <code>API_IM_VOICECALL_ID_NOT_BELONG_TO_USER = 5015;</code>
     */
    public static final int API_IM_VOICECALL_ID_NOT_BELONG_TO_USER_VALUE = 5015;
    /**
     * <code>API_IM_VOICECALL_USER_STATUS_NOT_NORMAL = 5016;</code>
     */
    public static final int API_IM_VOICECALL_USER_STATUS_NOT_NORMAL_VALUE = 5016;
    /**
     * <code>API_IM_VOICECALL_VOICECALL_NOT_IN_PROGRESS = 5017;</code>
     */
    public static final int API_IM_VOICECALL_VOICECALL_NOT_IN_PROGRESS_VALUE = 5017;
    /**
     * <code>API_IM_VOICECALL_PEER_USER_ALREADY_IN_PROGRESS = 5018;</code>
     */
    public static final int API_IM_VOICECALL_PEER_USER_ALREADY_IN_PROGRESS_VALUE = 5018;


    /**
     * Returns the wire number given to the constructor, for example 500 for SC_SYSTEM_ERROR and
     * 3001 for API_ROOM_STATUS_NOT_EXIST.
     */
    public final int getNumber() {
      // UNRECOGNIZED holds -1, which is not a real wire value, so asking for its number is treated
      // as an error instead of returning -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Code valueOf(int value) {
      // Same lookup as forNumber, including the null result for numbers that have no constant.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant with one case per listed value; the ranges have gaps, so
     * forNumber(2005) and forNumber(2007) fall to the default and return null while
     * forNumber(2006) returns API_MATCH_START_FAIL_ALREADY_IN_ROOM; -1 also returns null, not
     * UNRECOGNIZED.
     */
    public static Code forNumber(int value) {
      switch (value) {
        case 0: return DEFAULT;
        case 1: return SC_SUCCESS;
        case 2: return SC_PARAMETER_INVALID;
        case 3: return SESSION_EXPIRE;
        case 4: return USER_CLOSE;
        case 5: return USER_REPETITION_LOGIN;
        case 6: return SC_REPEATED_REQUEST;
        case 500: return SC_SYSTEM_ERROR;
        case 1001: return API_NOT_IN_ROOM;
        case 1002: return API_REPEAT_OPERATION;
        case 1003: return API_GAME_NO_PLAYING;
        case 1004: return API_INVALID_ROUND_ID;
        case 1005: return API_INVALID_TURN_ID;
        case 1006: return API_NO_PROP;
        case 1007: return API_INVALID_TARGET_PLAYER;
        case 1008: return API_NO_YOUR_TURN;
        case 1009: return API_NO_FINISHED;
        case 1010: return API_GAME_PLAYING;
        case 1011: return API_NO_AUTH;
        case 1012: return API_INVALID_QUESTION_MODE;
        case 1013: return API_SENSITIVE_WORD;
        case 1014: return API_INVALID_OFFICIAL_WORDS;
        case 1015: return API_MAXIMUM_LIMIT;
        case 1016: return API_MINNUM_LIMIT;
        case 1017: return API_INVALID_TIME;
        case 1018: return API_INVALID_ROOM;
        case 1019: return API_MAXIMUM_LIMIT_PERSONAL;
        case 1020: return API_MAXIMUM_LIMIT_ROOM;
        case 1021: return API_INVALID_SONG;
        case 1022: return API_NOT_ON_MIC;
        case 2002: return API_MATCH_START_FAIL_IN_MATCH;
        case 2003: return API_MATCH_START_FAIL_CLIENT_VERSION_TOO_LOW;
        case 2004: return API_MATCH_START_FAIL_GAME_VERSION_TOO_LOW;
        case 2006: return API_MATCH_START_FAIL_ALREADY_IN_ROOM;
        case 2008: return API_MATCH_ACCEPT_FAIL_ROOM_FULL;
        case 2009: return API_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST;
        case 2010: return API_MATCH_ACCEPT_FAIL_NO_PERMISSION;
        case 2011: return API_MATCH_ROOM_NOT_EXIST_OR_FULL;
        case 3001: return API_ROOM_STATUS_NOT_EXIST;
        case 3002: return API_ROOM_STATUS_FULL;
        case 3003: return API_ROOM_STATUS_MATCHING;
        case 3004: return API_ROOM_STATUS_GAME_STARTED;
        case 3005: return API_ROOM_USER_NOT_IN_ROOM;
        case 3006: return API_ROOM_NO_PERMISSION;
        case 3007: return API_ROOM_USER_NOT_READY;
        case 3008: return API_ROOM_GAME_VERSION_NOT_MATCH;
        case 3009: return API_ROOM_USER_NEGATIVE_RELATION;
        case 3010: return API_ROOM_USER_IN_OTHER_ROOM;
        case 3011: return API_ROOM_USER_KICKED;
        case 3012: return API_ROOM_SEAT_TO_FAIL_NOTEMPTY;
        case 3013: return API_ROOM_JOIN_FAIL_NOTEMPTY;
        case 3014: return API_ROOM_JOIN_FULL;
        case 3015: return API_ROOM_OPENED;
        case 3016: return API_ROOM_JOINED;
        case 3017: return API_ROOM_JOINED_MEM;
        case 3018: return API_ROOM_SEAT_NOBADY;
        case 3019: return API_ROOM_MULI_JOIN_LOCK;
        case 3020: return API_ROOM_MULI_UPDATE_SEAT_LOCK;
        case 3021: return API_ROOM_MULI_LEAVE_LOCK;
        case 3022: return API_ROOM_MULI_KICKED;
        case 3023: return API_ROOM_MULI_JOINED_LIMIT;
        case 3024: return API_ROOM_GAMING;
        case 3025: return API_ROOM_PREPARE;
        case 3026: return API_TXT_SENSITIVE;
        case 3027: return API_ROOM_USER_NOT_EXIST;
        case 3028: return API_ROOM_USER_FORBIT;
        case 3029: return API_ROOM_USER_MUTED;
        case 3030: return API_ROOM_NAME_REWRITENAME;
        case 3031: return API_ROOM_NOT_ROOM;
        case 3032: return API_ROOM_CREATE_FAIL;
        case 4001: return API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH;
        case 4002: return API_GIFT_SEND_FAIL_WALLET_FROZEN;
        case 4003: return API_GIFT_SEND_FAIL_USER_NOT_FOUND;
        case 4004: return API_GIFT_SEND_FAIL_GIFT_INFO_ERROR;
        case 4005: return API_GIFT_SEND_FAIL_GIFT_VERSION_ERROR;
        case 4006: return API_GIFT_SEND_FAIL_GIFT_NOT_ONSALE;
        case 4007: return API_GIFT_SEND_FAIL_NO_VALID_TARGET_USERS;
        case 4008: return API_GIFT_SEND_FAIL_ORDER_FAILED;
        case 5001: return API_IM_ROCK_PAPER_SCISSOR_INVITE_ALREADY;
        case 5002: return API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_EXIST;
        case 5003: return API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_ENDED;
        case 5004: return API_IM_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_TO_USER;
        case 5005: return API_IM_ROCK_PAPER_SCISSOR_NOT_WINNER;
        case 5006: return API_IM_ROCK_PAPER_SCISSOR_NO_PERMISSION;
        case 5007: return API_IM_VOICECALL_VERSION_NOT_SUPPORTED;
        case 5008: return API_IM_VOICECALL_PEER_CLIENT_NOT_SUPPORT;
        case 5009: return API_IM_VOICECALL_INVITE_ALREADY;
        case 5010: return API_IM_VOICECALL_DAILY_MAX_DURATION;
        case 5011: return API_IM_VOICECALL_ONLY_FROM_FOLLOW;
        case 5012: return API_IM_VOICECALL_ONLY_TO_FOLLOW;
        case 5013: return API_IM_VOICECALL_NO_FOLLOW_BOTH;
        case 5014: return API_IM_VOICECALL_ID_NOT_EXIST;
        case 5015: return API_IM_VOICECALL_ID_NOT_BELONG_TO_USER;
        case 5016: return API_IM_VOICECALL_USER_STATUS_NOT_NORMAL;
        case 5017: return API_IM_VOICECALL_VOICECALL_NOT_IN_PROGRESS;
        case 5018: return API_IM_VOICECALL_PEER_USER_ALREADY_IN_PROGRESS;
        // Callers that turn Result.getCode into a Code must handle this null, since Result accepts
        // any int for its code.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup as the runtime's EnumLiteMap interface.
     */
    public static Internal.EnumLiteMap<Code>
    internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so it returns the same constants and the same null for unlisted
     * numbers.
     */
    private static final Internal.EnumLiteMap<
        Code> internalValueMap =
          new Internal.EnumLiteMap<Code>() {
            public Code findValueByNumber(int number) {
              return Code.forNumber(number);
            }
          };

    /**
     * Looks up the schema value by the constant's ordinal, so the constants must stay declared in
     * the same order as the values in the embedded schema; inserting or reordering a constant
     * without changing the schema would return the descriptor of a different value.
     */
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // UNRECOGNIZED is declared last and has no matching schema value, so indexing by its ordinal
      // would fall outside the list; the check throws a clearer error first.
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    /**
     * The Code enum is the first enum type in the file descriptor, so index 0 selects it.
     */
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ApiResultResponse.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values(), because each values() call returns a new array;
     * valueOf(EnumValueDescriptor) indexes it by descriptor index.
     */
    private static final Code[] VALUES = values();

    /**
     * Reverse of getValueDescriptor: a descriptor belonging to another enum type is rejected,
     * index -1 yields UNRECOGNIZED, and any other index picks the constant at that position, which
     * depends on the same declaration-order match as getValueDescriptor.
     */
    public static Code valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number of the constant, fixed at construction; -1 only for UNRECOGNIZED.
     */
    private final int value;

    private Code(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:obteto.base.protobuf.Code)
  }

  /**
   * Read-only view shared by Result and Result.Builder, so code that only reads the fields can
   * take either a built message or a builder still in progress.
   */
  public interface ResultOrBuilder extends
      // @@protoc_insertion_point(interface_extends:obteto.base.protobuf.Result)
      MessageOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <code>string msg = 2;</code>
     */
    String getMsg();
    /**
     * <code>string msg = 2;</code>
     */
    ByteString
    getMsgBytes();

    /**
     * <code>string reason = 4;</code>
     */
    String getReason();
    /**
     * <code>string reason = 4;</code>
     */
    ByteString
    getReasonBytes();

    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    boolean hasData();
    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    Any getData();
    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    AnyOrBuilder getDataOrBuilder();
  }
  /**
   * Protobuf type {@code obteto.base.protobuf.Result}
   */
  public static final class Result extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.base.protobuf.Result)
      ResultOrBuilder {
    /**
     * Fixed serial version so the serialized form does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 0L;
    // Use Result.newBuilder() to construct.
    private Result(GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial, which assigns every field right after this call.
      super(builder);
    }
    /**
     * Sets both strings to empty instead of null so getMsg and getReason never return null; code_
     * stays 0 and data_ stays null, which means absent.
     */
    private Result() {
      msg_ = "";
      reason_ = "";
    }

    /**
     * Hook the runtime uses to create an empty instance without going through a builder.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Result();
    }

    /**
     * Holds fields whose numbers this message does not define; they are kept when parsing and
     * written back out by writeTo, so unknown data survives a read-then-write cycle.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }
    /**
     * Parsing constructor used by PARSER: reads tags until the input ends, filling fields as it
     * goes. Each tag is the field number shifted left by three bits, OR'ed with the wire type, so
     * 8 is field 1 as a varint and 18, 26 and 34 are fields 2, 3 and 4 as length-delimited data.
     */
    private Result(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is required even though no extension field is read here.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          // readTag returns 0 at the end of input, which the first case below treats as normal
          // completion.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are stored in unknownFields; parseUnknownField returns false on an
              // end-group tag, which also ends the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              // If field 1 appears more than once, the last value read wins.
              code_ = input.readInt32();
              break;
            }
            case 18: {
              // Throws InvalidProtocolBufferException on invalid UTF-8, so msg_ only ever holds
              // valid text after parsing.
              String s = input.readStringRequireUtf8();

              msg_ = s;
              break;
            }
            case 26: {
              // A message field may arrive more than once on the wire; the later copy is merged
              // into the earlier one, not substituted for it.
              Any.Builder subBuilder = null;
              if (data_ != null) {
                subBuilder = data_.toBuilder();
              }
              // Reads the nested Any, which uses its own parser for its fields.
              data_ = input.readMessage(Any.parser(), extensionRegistry);
              if (subBuilder != null) {
                // Earlier content goes in first and the newly read Any is merged over it, so the
                // later occurrence's non-default fields win.
                subBuilder.mergeFrom(data_);
                data_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              // Same UTF-8 check as for msg, applied to field 4.
              String s = input.readStringRequireUtf8();

              reason_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partially filled message, so Builder.mergeFrom can still merge whatever
        // fields were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so callers deal with a single exception type that
        // carries the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message has its unknown fields
        // set and ready.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Same descriptor that Builder.getDescriptor returns; the runtime uses it to match messages
     * and builders to the schema.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return ApiResultResponse.getResultDescriptor();
    }

    /**
     * Binds the reflective accessors on first use, so the static table needs both the message
     * class and the Builder class.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ApiResultResponse.getResultFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
                  Result.class, Builder.class);
    }

    /**
     * Wire numbers are 1 for code, 2 for msg, 4 for reason and 3 for data, so the declaration
     * order here does not follow the numbering; the numbers, not the order, decide the encoding.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * int32 on the wire; 0 is the default and is not written by writeTo.
     */
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     */
    public int getCode() {
      return code_;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text and switches form lazily in
     * the getters; volatile so a cached conversion is seen by other threads, and a race between
     * threads can only store an equivalent form.
     */
    private volatile Object msg_;
    /**
     * <code>string msg = 2;</code>
     */
    public String getMsg() {
      // Decodes a ByteString only once and caches the result; no UTF-8 check is needed here
      // because parsing and setMsgBytes already reject invalid bytes.
      Object ref = msg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        msg_ = s;
        return s;
      }
    }
    /**
     * <code>string msg = 2;</code>
     */
    public ByteString
    getMsgBytes() {
      // Encodes once and caches the bytes, so writeTo and getSerializedSize, which both call this,
      // don't encode the string again.
      Object ref = msg_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        msg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field number 4, though declared before data, which is field 3.
     */
    public static final int REASON_FIELD_NUMBER = 4;
    /**
     * Same dual String or ByteString form and caching as msg_.
     */
    private volatile Object reason_;
    /**
     * <code>string reason = 4;</code>
     */
    public String getReason() {
      // Same lazy decode-and-cache path as getMsg.
      Object ref = reason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        reason_ = s;
        return s;
      }
    }
    /**
     * <code>string reason = 4;</code>
     */
    public ByteString
    getReasonBytes() {
      // Same lazy encode-and-cache path as getMsgBytes.
      Object ref = reason_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        reason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * null means the field is absent, which is different from a present but empty Any; hasData
     * depends on this.
     */
    private Any data_;
    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    public boolean hasData() {
      // True only when the field was set or parsed, even if the Any inside it is empty.
      return data_ != null;
    }
    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    public Any getData() {
      // Never returns null: an absent field reads as the Any default instance, so use hasData to
      // tell absent from empty.
      return data_ == null ? Any.getDefaultInstance() : data_;
    }
    /**
     * <code>.google.protobuf.Any data = 3;</code>
     */
    public AnyOrBuilder getDataOrBuilder() {
      return getData();
    }

    /**
     * Cache of the initialization check: -1 means not yet checked, 1 means initialized, 0 means
     * not; only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Result has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending number order (1, 2, 3, 4) and skips defaults: code 0 and empty
     * strings are omitted, so a Result with only code 0 and empty strings writes only its unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (code_ != 0) {
        output.writeInt32(1, code_);
      }
      // getMsgBytes leaves msg_ in ByteString form, so writeString then writes those cached bytes.
      if (!getMsgBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, msg_);
      }
      // Presence decides, not content: a present but empty Any is still written as an empty field
      // 3.
      if (data_ != null) {
        output.writeMessage(3, getData());
      }
      if (!getReasonBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, reason_);
      }
      // Unknown fields come last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the fields that writeTo writes under the same conditions; if the two
     * disagree, a length prefix written from this size would not match the bytes that follow.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      // memoizedSize is -1 until first computed; the message is immutable, so the cached size
      // stays valid.
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, code_);
      }
      if (!getMsgBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, msg_);
      }
      if (data_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getData());
      }
      if (!getReasonBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, reason_);
      }
      // Includes unknown fields, because writeTo also writes them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares by content: code, both strings, data presence and data content, and unknown fields;
     * objects of another type are handed to the superclass.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Result)) {
        return super.equals(obj);
      }
      Result other = (Result) obj;

      if (getCode()
          != other.getCode()) return false;
      if (!getMsg()
          .equals(other.getMsg())) return false;
      if (!getReason()
          .equals(other.getReason())) return false;
      // A present but empty Any and an absent one compare unequal, even though getData returns
      // equal values for both.
      if (hasData() != other.hasData()) return false;
      if (hasData()) {
        if (!getData()
            .equals(other.getData())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes the descriptor, each field's number and its value, adding data only when present, so
     * messages equal under equals get equal hashes; the result is cached in memoizedHashCode.
     */
    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that happens to be 0 is simply recomputed on each
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CODE_FIELD_NUMBER;
      hash = (53 * hash) + getCode();
      hash = (37 * hash) + MSG_FIELD_NUMBER;
      hash = (53 * hash) + getMsg().hashCode();
      hash = (37 * hash) + REASON_FIELD_NUMBER;
      hash = (53 * hash) + getReason().hashCode();
      if (hasData()) {
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + getData().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads delegate to PARSER and throw
     * InvalidProtocolBufferException on malformed data; the stream overloads further down let
     * plain IOExceptions pass through.
     */
    public static Result parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Result parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Result parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Result parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Result parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Result parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows an underlying I/O failure as the original IOException, not
     * wrapped in a parse exception.
     */
    public static Result parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Result parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message, so several Results written with a length
     * prefix can be read one after another from the same stream.
     */
    public static Result parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Result parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * For callers that already hold a CodedInputStream, such as when reading several values from
     * one buffer.
     */
    public static Result parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Result parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same as newBuilder; the instance it is called on has no effect.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Goes through toBuilder on the default instance, which returns an empty Builder without
      // merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Result prototype) {
      // Starts empty and merges the prototype, so only its non-default fields and present data are
      // copied in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder; the parent receives change
     * notifications from the returned builder.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.base.protobuf.Result}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.base.protobuf.Result)
        ResultOrBuilder {
      /**
       * Same Result descriptor that the message class returns.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ApiResultResponse.getResultDescriptor();
      }

      /**
       * Uses the same table as the message class, so reflective reads and writes go through the
       * same accessors for both.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ApiResultResponse.getResultFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                    Result.class, Builder.class);
      }

      // Construct using com.obteto.base.proto.ApiResultResponse.Result.newBuilder()
      private Builder() {
        // Starts with defaults from the field initializers: code 0, empty strings, no data.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // The parent is notified through onChanged when this builder changes.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The if body is empty, so this does nothing either way; the data field builder is created
       * only on demand in getDataFieldBuilder.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its default; dropping dataBuilder_ also cuts off any Any.Builder
       * handed out earlier by getDataBuilder, so later edits to it no longer affect this builder.
       */
      public Builder clear() {
        super.clear();
        code_ = 0;

        msg_ = "";

        reason_ = "";

        if (dataBuilder_ == null) {
          data_ = null;
        } else {
          data_ = null;
          dataBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ApiResultResponse.getResultDescriptor();
      }

      public Result getDefaultInstanceForType() {
        return Result.getDefaultInstance();
      }

      /**
       * Result has no required fields and isInitialized always returns true, so the exception
       * branch is never taken for this type.
       */
      public Result build() {
        Result result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the current values into a new Result; msg_ and reason_ keep whatever form they have
       * (String or ByteString), and data comes from the nested builder when one is active.
       */
      public Result buildPartial() {
        Result result = new Result(this);
        result.code_ = code_;
        result.msg_ = msg_;
        result.reason_ = reason_;
        // Only one of data_ and dataBuilder_ is in use at a time, so the branch picks whichever
        // holds the current value.
        if (dataBuilder_ == null) {
          result.data_ = data_;
        } else {
          result.data_ = dataBuilder_.build();
        }
        // Tells the base builder that a message was produced from the current state.
        onBuilt();
        return result;
      }

      /**
       * The overrides from here to addRepeatedField only narrow the return type to Builder, so
       * chained calls keep the concrete type.
       */
      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * Takes the direct field-by-field merge when the other message is a Result; any other
       * message type goes through the superclass's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Result) {
          return mergeFrom((Result)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge with proto3 rules: a non-zero code and non-empty strings overwrite, while 0 and
       * empty leave existing values alone. For example, merging code 0 and msg "b" into a builder
       * holding code 3 and msg "a" gives code 3 and msg "b".
       */
      public Builder mergeFrom(Result other) {
        // Merging the default instance cannot change anything, so it returns early.
        if (other == Result.getDefaultInstance()) return this;
        if (other.getCode() != 0) {
          setCode(other.getCode());
        }
        if (!other.getMsg().isEmpty()) {
          // Copies the raw stored form; the emptiness check above may already have decoded and
          // cached the other message's string.
          msg_ = other.msg_;
          onChanged();
        }
        if (!other.getReason().isEmpty()) {
          reason_ = other.reason_;
          onChanged();
        }
        // data is merged into any existing Any through mergeData, not replaced.
        if (other.hasData()) {
          mergeData(other.getData());
        }
        // Unknown fields from the other message are added to this builder's own.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * No required fields, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a complete Result from the stream and merges it in; on a parse error the partial
       * message is still merged in the finally block before the exception leaves, so the builder
       * keeps the fields read so far.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Result parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Result) e.getUnfinishedMessage();
          // Rethrows an underlying IOException itself if one caused the failure; otherwise the
          // parse exception is thrown.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of the code; buildPartial copies it into the Result.
       */
      private int code_ ;
      /**
       * <code>int32 code = 1;</code>
       */
      public int getCode() {
        return code_;
      }
      /**
       * <code>int32 code = 1;</code>
       */
      public Builder setCode(int value) {
        
        code_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       */
      public Builder clearCode() {
        
        // Back to 0, the proto3 default, which writeTo then omits.
        code_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same dual String or ByteString form as in Result; buildPartial passes the stored object on
       * unchanged.
       */
      private Object msg_ = "";
      /**
       * <code>string msg = 2;</code>
       */
      public String getMsg() {
        // Decodes and caches when the stored form is ByteString; setMsgBytes checked the bytes, so
        // the decode is lossless.
        Object ref = msg_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          msg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string msg = 2;</code>
       */
      public ByteString
      getMsgBytes() {
        // Encodes and caches when the stored form is String.
        Object ref = msg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          msg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string msg = 2;</code>
       */
      public Builder setMsg(
          String value) {
        // Null is rejected; use clearMsg to reset the field to empty.
        if (value == null) {
    throw new NullPointerException();
  }
  
        msg_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string msg = 2;</code>
       */
      public Builder clearMsg() {
        
        // The default instance's msg is the empty string, so this makes the field absent again.
        msg_ = getDefaultInstance().getMsg();
        onChanged();
        return this;
      }
      /**
       * <code>string msg = 2;</code>
       */
      public Builder setMsgBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Rejects invalid UTF-8 up front, so decoding stays lossless and output written from this
        // builder parses again under readStringRequireUtf8.
        checkByteStringIsUtf8(value);
        
        msg_ = value;
        onChanged();
        return this;
      }

      /**
       * Same dual form and caching rules as msg_ above.
       */
      private Object reason_ = "";
      /**
       * <code>string reason = 4;</code>
       */
      public String getReason() {
        // Same decode-and-cache path as getMsg.
        Object ref = reason_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          reason_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string reason = 4;</code>
       */
      public ByteString
      getReasonBytes() {
        // Same encode-and-cache path as getMsgBytes.
        Object ref = reason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          reason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string reason = 4;</code>
       */
      public Builder setReason(
          String value) {
        // Null is rejected; clearReason resets the field instead.
        if (value == null) {
    throw new NullPointerException();
  }
  
        reason_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string reason = 4;</code>
       */
      public Builder clearReason() {
        
        // Resets to the default instance's empty reason.
        reason_ = getDefaultInstance().getReason();
        onChanged();
        return this;
      }
      /**
       * <code>string reason = 4;</code>
       */
      public Builder setReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Same UTF-8 check as setMsgBytes, for the same reason.
        checkByteStringIsUtf8(value);
        
        reason_ = value;
        onChanged();
        return this;
      }

      /**
       * Rule: only one of data_ and dataBuilder_ holds the value at a time; once
       * getDataFieldBuilder creates dataBuilder_, data_ is set to null and every read and write
       * goes through the builder.
       */
      private Any data_;
      private SingleFieldBuilderV3<
          Any, Any.Builder, AnyOrBuilder> dataBuilder_;
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public boolean hasData() {
        // Also true once a nested builder exists, even if nothing was set in it, so calling
        // getDataBuilder alone marks data as present.
        return dataBuilder_ != null || data_ != null;
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Any getData() {
        // Without a nested builder, an absent value reads as the Any default instance, never null.
        if (dataBuilder_ == null) {
          return data_ == null ? Any.getDefaultInstance() : data_;
        } else {
          return dataBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Builder setData(Any value) {
        // In the plain-field path a null value is rejected before it could be mistaken for absent.
        if (dataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          data_ = value;
          onChanged();
        } else {
          dataBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Builder setData(
          Any.Builder builderForValue) {
        // Builds a snapshot right away, so later changes to builderForValue do not reach this
        // builder.
        if (dataBuilder_ == null) {
          data_ = builderForValue.build();
          onChanged();
        } else {
          dataBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Builder mergeData(Any value) {
        // With an existing value, merges the new Any into a copy of it so the stored message is
        // not changed in place; with no value yet, the argument is stored as is.
        if (dataBuilder_ == null) {
          if (data_ != null) {
            data_ =
              Any.newBuilder(data_).mergeFrom(value).buildPartial();
          } else {
            data_ = value;
          }
          onChanged();
        } else {
          dataBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Builder clearData() {
        // Both paths leave data absent; dropping dataBuilder_ also detaches any builder handed out
        // earlier.
        if (dataBuilder_ == null) {
          data_ = null;
          onChanged();
        } else {
          data_ = null;
          dataBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public Any.Builder getDataBuilder() {
        
        // Marks the builder changed before handing out the nested builder, whose later edits show
        // up at the next build because buildPartial calls dataBuilder_.build().
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      public AnyOrBuilder getDataOrBuilder() {
        // Reads through the nested builder when present, without building it.
        if (dataBuilder_ != null) {
          return dataBuilder_.getMessageOrBuilder();
        } else {
          return data_ == null ?
              Any.getDefaultInstance() : data_;
        }
      }
      /**
       * <code>.google.protobuf.Any data = 3;</code>
       */
      private SingleFieldBuilderV3<
          Any, Any.Builder, AnyOrBuilder>
          getDataFieldBuilder() {
        // Creates the nested builder lazily, seeded with the current value (or the default Any),
        // wired to this builder's parent and clean state; data_ is then set to null to keep the
        // one-holder rule.
        if (dataBuilder_ == null) {
          dataBuilder_ = new SingleFieldBuilderV3<
              Any, Any.Builder, AnyOrBuilder>(
                  getData(),
                  getParentForChildren(),
                  isClean());
          data_ = null;
        }
        return dataBuilder_;
      }
      /**
       * The two overrides below only fix the return type to Builder for chaining.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:obteto.base.protobuf.Result)
    }

    // @@protoc_insertion_point(class_scope:obteto.base.protobuf.Result)
    private static final Result DEFAULT_INSTANCE;
    static {
      // Shared empty instance with all fields at their defaults; newBuilder, toBuilder and
      // mergeFrom compare against it by identity.
      DEFAULT_INSTANCE = new Result();
    }

    /**
     * Same instance on every call; it is immutable, so sharing it is fine.
     */
    public static Result getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser shared by every parseFrom overload; each parse creates a new Result through
     * the stream constructor.
     */
    private static final Parser<Result>
        PARSER = new AbstractParser<Result>() {
      @Override
      public Result parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Returns the possibly partial message; the AbstractParser entry points build on this
        // method.
        return new Result(input, extensionRegistry);
      }
    };

    /**
     * Static access to the same parser, for example for reading nested Result values.
     */
    public static Parser<Result> parser() {
      return PARSER;
    }

    /**
     * Instance-level access to the shared parser, used by the runtime's generic message code.
     */
    @Override
    public Parser<Result> getParserForType() {
      return PARSER;
    }

    /**
     * Returns the shared default instance no matter which instance it is called on.
     */
    public Result getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  static {
    // Serialized schema of the file, split across string literals and handed to the runtime below;
    // the Java types above must agree with it, since the Result message and the Code enum are both
    // found at index 0 and Code's constant order must match the order of its values here.
    String[] descriptorData = {
      "\n%base-pb/proto/ApiResultResponse.proto\022" +
      "\024obteto.base.protobuf\032\031google/protobuf/a" +
      "ny.proto\"W\n\006Result\022\014\n\004code\030\001 \001(\005\022\013\n\003msg\030" +
      "\002 \001(\t\022\016\n\006reason\030\004 \001(\t\022\"\n\004data\030\003 \001(\0132\024.go" +
      "ogle.protobuf.Any*\312\030\n\004Code\022\013\n\007DEFAULT\020\000\022" +
      "\016\n\nSC_SUCCESS\020\001\022\030\n\024SC_PARAMETER_INVALID\020" +
      "\002\022\022\n\016SESSION_EXPIRE\020\003\022\016\n\nUSER_CLOSE\020\004\022\031\n" +
      "\025USER_REPETITION_LOGIN\020\005\022\027\n\023SC_REPEATED_" +
      "REQUEST\020\006\022\024\n\017SC_SYSTEM_ERROR\020\364\003\022\024\n\017API_N" +
      "OT_IN_ROOM\020\351\007\022\031\n\024API_REPEAT_OPERATION\020\352\007\022" +
      "\030\n\023API_GAME_NO_PLAYING\020\353\007\022\031\n\024API_INVALID" +
      "_ROUND_ID\020\354\007\022\030\n\023API_INVALID_TURN_ID\020\355\007\022\020" +
      "\n\013API_NO_PROP\020\356\007\022\036\n\031API_INVALID_TARGET_P" +
      "LAYER\020\357\007\022\025\n\020API_NO_YOUR_TURN\020\360\007\022\024\n\017API_N" +
      "O_FINISHED\020\361\007\022\025\n\020API_GAME_PLAYING\020\362\007\022\020\n\013" +
      "API_NO_AUTH\020\363\007\022\036\n\031API_INVALID_QUESTION_M" +
      "ODE\020\364\007\022\027\n\022API_SENSITIVE_WORD\020\365\007\022\037\n\032API_IN" +
      "VALID_OFFICIAL_WORDS\020\366\007\022\026\n\021API_MAXIMUM_LI" +
      "MIT\020\367\007\022\025\n\020API_MINNUM_LIMIT\020\370\007\022\025\n\020API_INVA" +
      "LID_TIME\020\371\007\022\025\n\020API_INVALID_ROOM\020\372\007\022\037\n\032API" +
      "_MAXIMUM_LIMIT_PERSONAL\020\373\007\022\033\n\026API_MAXIMU" +
      "M_LIMIT_ROOM\020\374\007\022\025\n\020API_INVALID_SONG\020\375\007\022\023" +
      "\n\016API_NOT_ON_MIC\020\376\007\022\"\n\035API_MATCH_START_F" +
      "AIL_IN_MATCH\020\322\017\0220\n+API_MATCH_START_FAIL_C" +
      "LIENT_VERSION_TOO_LOW\020\323\017\022.\n)API_MATCH_ST" +
      "ART_FAIL_GAME_VERSION_TOO_LOW\020\324\017\022)\n$API_" +
      "MATCH_START_FAIL_ALREADY_IN_ROOM\020\326\017\022$\n\037A" +
      "PI_MATCH_ACCEPT_FAIL_ROOM_FULL\020\330\017\022)\n$API" +
      "_MATCH_ACCEPT_FAIL_ROOM_NOT_EXIST\020\331\017\022(\n#A" +
      "PI_MATCH_ACCEPT_FAIL_NO_PERMISSION\020\332\017\022%\n" +
      " API_MATCH_ROOM_NOT_EXIST_OR_FULL\020\333\017\022\036\n\031A" +
      "PI_ROOM_STATUS_NOT_EXIST\020\271\027\022\031\n\024API_ROOM_S" +
      "TATUS_FULL\020\272\027\022\035\n\030API_ROOM_STATUS_MATCHING" +
      "\020\273\027\022!\n\034API_ROOM_STATUS_GAME_STARTED\020\274\027\022\036\n" +
      "\031API_ROOM_USER_NOT_IN_ROOM\020\275\027\022\033\n\026API_ROOM" +
      "_NO_PERMISSION\020\276\027\022\034\n\027API_ROOM_USER_NOT_R" +
      "EADY\020\277\027\022$\n\037API_ROOM_GAME_VERSION_NOT_MAT" +
      "CH\020\300\027\022$\n\037API_ROOM_USER_NEGATIVE_RELATION\020" +
      "\301\027\022 \n\033API_ROOM_USER_IN_OTHER_ROOM\020\302\027\022\031\n\024" +
      "API_ROOM_USER_KICKED\020\303\027\022#\n\036API_ROOM_SEAT" +
      "_TO_FAIL_NOTEMPTY\020\304\027\022 \n\033API_ROOM_JOIN_FA" +
      "IL_NOTEMPTY\020\305\027\022\027\n\022API_ROOM_JOIN_FULL\020\306\027\022\024\n" +
      "\017API_ROOM_OPENED\020\307\027\022\024\n\017API_ROOM_JOINED\020\310" +
      "\027\022\030\n\023API_ROOM_JOINED_MEM\020\311\027\022\031\n\024API_ROOM_S" +
      "EAT_NOBADY\020\312\027\022\034\n\027API_ROOM_MULI_JOIN_LOCK\020" +
      "\313\027\022#\n\036API_ROOM_MULI_UPDATE_SEAT_LOCK\020\314\027\022\035" +
      "\n\030API_ROOM_MULI_LEAVE_LOCK\020\315\027\022\031\n\024API_ROOM" +
      "_MULI_KICKED\020\316\027\022\037\n\032API_ROOM_MULI_JOINED_" +
      "LIMIT\020\317\027\022\024\n\017API_ROOM_GAMING\020\320\027\022\025\n\020API_ROO" +
      "M_PREPARE\020\321\027\022\026\n\021API_TXT_SENSITIVE\020\322\027\022\034\n\027A" +
      "PI_ROOM_USER_NOT_EXIST\020\323\027\022\031\n\024API_ROOM_USE" +
      "R_FORBIT\020\324\027\022\030\n\023API_ROOM_USER_MUTED\020\325\027\022\036\n\031" +
      "API_ROOM_NAME_REWRITENAME\020\326\027\022\026\n\021API_ROOM" +
      "_NOT_ROOM\020\327\027\022\031\n\024API_ROOM_CREATE_FAIL\020\330\027\022)" +
      "\n$API_GIFT_SEND_FAIL_BBEANS_NOT_ENOUGH\020\241" +
      "\037\022%\n API_GIFT_SEND_FAIL_WALLET_FROZEN\020\242\037\022" +
      "&\n!API_GIFT_SEND_FAIL_USER_NOT_FOUND\020\243\037\022" +
      "\'\n\"API_GIFT_SEND_FAIL_GIFT_INFO_ERROR\020\244\037" +
      "\022*\n%API_GIFT_SEND_FAIL_GIFT_VERSION_ERRO" +
      "R\020\245\037\022\'\n\"API_GIFT_SEND_FAIL_GIFT_NOT_ONSAL" +
      "E\020\246\037\022-\n(API_GIFT_SEND_FAIL_NO_VALID_TARGE" +
      "T_USERS\020\247\037\022$\n\037API_GIFT_SEND_FAIL_ORDER_F" +
      "AILED\020\250\037\022-\n(API_IM_ROCK_PAPER_SCISSOR_INV" +
      "ITE_ALREADY\020\211\'\0221\n,API_IM_ROCK_PAPER_SCISS" +
      "OR_ROUND_ID_NOT_EXIST\020\212\'\022-\n(API_IM_ROCK_" +
      "PAPER_SCISSOR_ROUND_ID_ENDED\020\213\'\022:\n5API_IM" +
      "_ROCK_PAPER_SCISSOR_ROUND_ID_NOT_BELONG_T" +
      "O_USER\020\214\'\022)\n$API_IM_ROCK_PAPER_SCISSOR_NO" +
      "T_WINNER\020\215\'\022,\n\'API_IM_ROCK_PAPER_SCISSOR" +
      "_NO_PERMISSION\020\216\'\022+\n&API_IM_VOICECALL_VER" +
      "SION_NOT_SUPPORTED\020\217\'\022-\n(API_IM_VOICECAL" +
      "L_PEER_CLIENT_NOT_SUPPORT\020\220\'\022$\n\037API_IM_V" +
      "OICECALL_INVITE_ALREADY\020\221\'\022(\n#API_IM_VOI" +
      "CECALL_DAILY_MAX_DURATION\020\222\'\022&\n!API_IM_V" +
      "OICECALL_ONLY_FROM_FOLLOW\020\223\'\022$\n\037API_IM_V" +
      "OICECALL_ONLY_TO_FOLLOW\020\224\'\022$\n\037API_IM_VOI" +
      "CECALL_NO_FOLLOW_BOTH\020\225\'\022\"\n\035API_IM_VOICEC" +
      "ALL_ID_NOT_EXIST\020\226\'\022+\n&API_IM_VOICECALL_I" +
      "D_NOT_BELONG_TO_USER\020\227\'\022,\n\'API_IM_VOICEC" +
      "ALL_USER_STATUS_NOT_NORMAL\020\230\'\022/\n*API_IM_V" +
      "OICECALL_VOICECALL_NOT_IN_PROGRESS\020\231\'\0223\n." +
      "API_IM_VOICECALL_PEER_USER_ALREADY_IN_PRO" +
      "GRESS\020\232\'B\027\n\025com.obteto.base.protob\006proto" +
      "3"
    };
    // Builds the file descriptor from the embedded schema; the dependency array supplies the Any
    // file so the data field's type can be resolved.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AnyProto.getDescriptor(),
        });
    // Result is the first message type in the schema, hence index 0.
    internal_static_obteto_base_protobuf_Result_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the capitalized field names, one per field in schema order, which the
    // reflective accessors use to find getters and setters such as getCode and setMsg.
    internal_static_obteto_base_protobuf_Result_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_base_protobuf_Result_descriptor,
        new String[] { "Code", "Msg", "Reason", "Data", });
    // Reads the Any file descriptor once more, keeping its class initialized together with this
    // one.
    AnyProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
