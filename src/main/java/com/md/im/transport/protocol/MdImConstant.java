/*
 * Maps symbolic names to the integer numbers carried on the wire, for four protobuf enums: message
 * category, message subtype, content format and result code. Each enum turns a wire number into a
 * constant with forNumber, which returns null when nothing matches, and turns a constant back into
 * its number with getNumber. Each enum also links its constants to protobuf reflection
 * descriptors. It finds its own descriptor by its position inside the single file descriptor that
 * the static initializer builds from serialized data. For those links to work, two orders must
 * match the descriptor: the order of constants in each enum, and the order of the enums in the
 * file.
 */
package com.md.im.transport.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Holds only static members: the four nested enums, the extension-registration hooks and the
 * shared file descriptor. The private constructor keeps it from being instantiated, and final
 * keeps it from being subclassed.
 */
public final class MdImConstant {
    /**
     * Message category enum with numbers 0 and 1001 through 1016 and no gaps, so any number in
     * 1001..1016 resolves to a constant. The matching public int constants named with a _VALUE
     * suffix are compile-time constants. Callers can use them as switch case labels, which a call
     * to getNumber cannot be. Constant order is significant because getValueDescriptor and
     * valueOf(EnumValueDescriptor) index by ordinal.
     */
    public enum Type
            implements ProtocolMessageEnum {
        /**
         * <code>DEFAULT_TYPE = 0;</code>
         */
        DEFAULT_TYPE(0),
        /**
         * <code>REGISTER = 1001;</code>
         */
        REGISTER(1001),
        /**
         * <code>OUT = 1002;</code>
         */
        OUT(1002),
        /**
         * <code>ACK = 1003;</code>
         */
        ACK(1003),
        /**
         * <code>SERVER_NOTICE = 1004;</code>
         */
        SERVER_NOTICE(1004),
        /**
         * <code>SINGLE_CHAT = 1005;</code>
         */
        SINGLE_CHAT(1005),
        /**
         * <code>GROUP_CHAT = 1006;</code>
         */
        GROUP_CHAT(1006),
        /**
         * <code>SYS_NOTICE = 1007;</code>
         */
        SYS_NOTICE(1007),
        /**
         * <code>SYSTEM = 1008;</code>
         */
        SYSTEM(1008),
        /**
         * <code>PULL_OFFLINE = 1009;</code>
         */
        PULL_OFFLINE(1009),
        /**
         * <code>GROUP_NOTICE = 1010;</code>
         */
        GROUP_NOTICE(1010),
        /**
         * <code>PULL_LOG = 1011;</code>
         */
        PULL_LOG(1011),
        /**
         * <code>REPORT_UNREAD = 1012;</code>
         */
        REPORT_UNREAD(1012),
        /**
         * <code>CMD = 1013;</code>
         */
        CMD(1013),
        /**
         * <code>USER_BEHAVIOR = 1014;</code>
         */
        USER_BEHAVIOR(1014),
        /**
         * <code>SYSTEM_BROADCAST = 1015;</code>
         */
        SYSTEM_BROADCAST(1015),
        /**
         * <code>CLIENT_TO_CLIENT_GROUP = 1016;</code>
         */
        CLIENT_TO_CLIENT_GROUP(1016),
        /**
         * Sentinel for values that match no declared number. Its -1 is never handed out: getNumber
         * and getValueDescriptor both throw for it, and forNumber(-1) returns null rather than
         * this constant. It is declared last, so its ordinal (17) lies past every real constant.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>DEFAULT_TYPE = 0;</code>
         */
        public static final int DEFAULT_TYPE_VALUE = 0;
        /**
         * <code>REGISTER = 1001;</code>
         */
        public static final int REGISTER_VALUE = 1001;
        /**
         * <code>OUT = 1002;</code>
         */
        public static final int OUT_VALUE = 1002;
        /**
         * <code>ACK = 1003;</code>
         */
        public static final int ACK_VALUE = 1003;
        /**
         * <code>SERVER_NOTICE = 1004;</code>
         */
        public static final int SERVER_NOTICE_VALUE = 1004;
        /**
         * <code>SINGLE_CHAT = 1005;</code>
         */
        public static final int SINGLE_CHAT_VALUE = 1005;
        /**
         * <code>GROUP_CHAT = 1006;</code>
         */
        public static final int GROUP_CHAT_VALUE = 1006;
        /**
         * <code>SYS_NOTICE = 1007;</code>
         */
        public static final int SYS_NOTICE_VALUE = 1007;
        /**
         * <code>SYSTEM = 1008;</code>
         */
        public static final int SYSTEM_VALUE = 1008;
        /**
         * <code>PULL_OFFLINE = 1009;</code>
         */
        public static final int PULL_OFFLINE_VALUE = 1009;
        /**
         * <code>GROUP_NOTICE = 1010;</code>
         */
        public static final int GROUP_NOTICE_VALUE = 1010;
        /**
         * <code>PULL_LOG = 1011;</code>
         */
        public static final int PULL_LOG_VALUE = 1011;
        /**
         * <code>REPORT_UNREAD = 1012;</code>
         */
        public static final int REPORT_UNREAD_VALUE = 1012;
        /**
         * <code>CMD = 1013;</code>
         */
        public static final int CMD_VALUE = 1013;
        /**
         * <code>USER_BEHAVIOR = 1014;</code>
         */
        public static final int USER_BEHAVIOR_VALUE = 1014;
        /**
         * <code>SYSTEM_BROADCAST = 1015;</code>
         */
        public static final int SYSTEM_BROADCAST_VALUE = 1015;
        /**
         * <code>CLIENT_TO_CLIENT_GROUP = 1016;</code>
         */
        public static final int CLIENT_TO_CLIENT_GROUP_VALUE = 1016;


        /**
         * Returns the wire number stored by the constructor, for example 1005 for SINGLE_CHAT.
         * Only the sentinel is rejected.
         */
        public final int getNumber() {
            // The sentinel's stored -1 is not a real wire number, so it is refused instead of
            // returned and then written out by mistake.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Behaves exactly like forNumber, including returning null for unknown numbers. It is
         * marked deprecated, so new callers should use forNumber directly.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Resolves a wire number with an explicit switch rather than by array index, because the
         * numbers start at 1001 and cannot serve as indexes. For example, forNumber(1005) returns
         * SINGLE_CHAT and forNumber(0) returns DEFAULT_TYPE.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_TYPE;
                case 1001:
                    return REGISTER;
                case 1002:
                    return OUT;
                case 1003:
                    return ACK;
                case 1004:
                    return SERVER_NOTICE;
                case 1005:
                    return SINGLE_CHAT;
                case 1006:
                    return GROUP_CHAT;
                case 1007:
                    return SYS_NOTICE;
                case 1008:
                    return SYSTEM;
                case 1009:
                    return PULL_OFFLINE;
                case 1010:
                    return GROUP_NOTICE;
                case 1011:
                    return PULL_LOG;
                case 1012:
                    return REPORT_UNREAD;
                case 1013:
                    return CMD;
                case 1014:
                    return USER_BEHAVIOR;
                case 1015:
                    return SYSTEM_BROADCAST;
                case 1016:
                    return CLIENT_TO_CLIENT_GROUP;
                // Any number not listed, such as 1017, 999 or -1, yields null. Callers must handle
                // null themselves, because UNRECOGNIZED is never returned from here.
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant adapter that protobuf's lite runtime uses through the
         * Internal.EnumLiteMap interface.
         */
        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A single shared adapter instance that delegates every lookup to forNumber, so unknown
         * numbers again produce null.
         */
        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    // The interface method the runtime calls. It adds no logic beyond forwarding
                    // to forNumber.
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        /**
         * Finds the reflection descriptor for this constant by its ordinal, not by its number.
         * SINGLE_CHAT has ordinal 5 and number 1005, so it reads entry 5 of the descriptor's value
         * list.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel's ordinal is past the declared constants, so indexing by it is not
            // allowed; this throws IllegalStateException, unlike getNumber, which throws
            // IllegalArgumentException.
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
         * Index 0 ties this enum to the first enum type in the file descriptor. If the enums are
         * reordered or another enum is inserted ahead of it, this would return the wrong type's
         * descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Calling MdImConstant.getDescriptor() here initializes the outer class first, so the
            // static block has built the descriptor before it is read.
            return MdImConstant.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Caches the constants once, because each call to values() returns a fresh array copy and
         * valueOf(EnumValueDescriptor) would otherwise allocate on every call.
         */
        private static final Type[] VALUES = values();

        /**
         * The reverse of getValueDescriptor: it turns a reflection value descriptor back into a
         * constant by using the descriptor's index as an ordinal.
         */
        public static Type valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Compares by identity, so a descriptor taken from a different enum type is rejected
            // with IllegalArgumentException even when its index would be in range.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 is treated as a value this enum does not recognize and maps to the
            // sentinel, not to null.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // For example, an index of 3 returns VALUES[3], which is ACK. This works only while
            // declaration order matches the descriptor's value order.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number fixed for each constant at construction. The sentinel holds -1.
         */
        private final int value;

        /**
         * Enum constructors run once per constant during class initialization, so every value is
         * set before any static method can read it.
         */
        private Type(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:Md.IM.Type)
    }

    /**
     * Message subtype enum. Unlike Type, its numbers have gaps: 1003, 1015, 1019, 1020, 1022,
     * 1024, 1030, 1034, 1035, 1037, 1040, 1041 and 1049 to 1059 are not declared. This means a
     * number's position in the list is not its ordinal. The _VALUE int constants repeat each
     * declared number for use in switch statements.
     */
    public enum MsgType
            implements ProtocolMessageEnum {
        /**
         * <code>DEFAULT_MSG_TYPE = 0;</code>
         */
        DEFAULT_MSG_TYPE(0),
        /**
         * <code>MSG_ACK_2C = 1001;</code>
         */
        MSG_ACK_2C(1001),
        /**
         * <code>MSG_ACK_2S = 1002;</code>
         */
        MSG_ACK_2S(1002),
        /**
         * <code>OUT_ACK = 1004;</code>
         */
        OUT_ACK(1004),
        /**
         * <code>INVALID_CONNECT = 1005;</code>
         */
        INVALID_CONNECT(1005),
        /**
         * <code>NO_REQUEST = 1006;</code>
         */
        NO_REQUEST(1006),
        /**
         * <code>OUT_OF_SIZE = 1007;</code>
         */
        OUT_OF_SIZE(1007),
        /**
         * <code>PULL_VERSION = 1008;</code>
         */
        PULL_VERSION(1008),
        /**
         * <code>PULL_USER_MSG = 1009;</code>
         */
        PULL_USER_MSG(1009),
        /**
         * <code>PULL_GROUP_MSG = 1010;</code>
         */
        PULL_GROUP_MSG(1010),
        /**
         * <code>PULL_SYS_MSG = 1011;</code>
         */
        PULL_SYS_MSG(1011),
        /**
         * <code>PULL_RECENT_MSG = 1012;</code>
         */
        PULL_RECENT_MSG(1012),
        /**
         * <code>NORMAL_MSG = 1013;</code>
         */
        NORMAL_MSG(1013),
        /**
         * <code>GROUP_NOTICE_INVITE_JOINED = 1014;</code>
         */
        GROUP_NOTICE_INVITE_JOINED(1014),
        /**
         * <code>GROUP_NOTICE_INVITE_TO_CONFIRM = 1016;</code>
         */
        GROUP_NOTICE_INVITE_TO_CONFIRM(1016),
        /**
         * <code>GROUP_NOTICE_INVITE_TO_INVITER = 1017;</code>
         */
        GROUP_NOTICE_INVITE_TO_INVITER(1017),
        /**
         * <code>GROUP_NOTICE_INVITE_WAIT_CONFIRM = 1018;</code>
         */
        GROUP_NOTICE_INVITE_WAIT_CONFIRM(1018),
        /**
         * <code>GROUP_NOTICE_QUIT = 1021;</code>
         */
        GROUP_NOTICE_QUIT(1021),
        /**
         * <code>GROUP_NOTICE_OWNERCHANGE = 1023;</code>
         */
        GROUP_NOTICE_OWNERCHANGE(1023),
        /**
         * <code>GROUP_NOTICE_DISMISS = 1025;</code>
         */
        GROUP_NOTICE_DISMISS(1025),
        /**
         * <code>GROUP_NOTICE_AUTO_DISMISS = 1026;</code>
         */
        GROUP_NOTICE_AUTO_DISMISS(1026),
        /**
         * <code>GROUP_NOTICE_MODIFY_NAME = 1027;</code>
         */
        GROUP_NOTICE_MODIFY_NAME(1027),
        /**
         * <code>GROUP_NOTICE_MODIFY_ANNOUNCEMENT = 1028;</code>
         */
        GROUP_NOTICE_MODIFY_ANNOUNCEMENT(1028),
        /**
         * <code>GROUP_NOTICE_COVER_CHANGE = 1029;</code>
         */
        GROUP_NOTICE_COVER_CHANGE(1029),
        /**
         * <code>GROUP_NOTICE_ADMIN = 1031;</code>
         */
        GROUP_NOTICE_ADMIN(1031),
        /**
         * <code>GROUP_NOTICE_CREATE_SUCCESS = 1032;</code>
         */
        GROUP_NOTICE_CREATE_SUCCESS(1032),
        /**
         * <code>GROUP_NOTICE_SHUT_UP_OF_USER = 1033;</code>
         */
        GROUP_NOTICE_SHUT_UP_OF_USER(1033),
        /**
         * <code>GROUP_NOTICE_SHUT_UP_OF_ALL = 1036;</code>
         */
        GROUP_NOTICE_SHUT_UP_OF_ALL(1036),
        /**
         * <code>GROUP_IN = 1038;</code>
         */
        GROUP_IN(1038),
        /**
         * <code>GROUP_OUT = 1039;</code>
         */
        GROUP_OUT(1039),
        /**
         * <code>CUSTOM = 1042;</code>
         */
        CUSTOM(1042),
        /**
         * <code>CMD_SINGLE_CHAT = 1043;</code>
         */
        CMD_SINGLE_CHAT(1043),
        /**
         * <code>CMD_GROUP_CHAT = 1044;</code>
         */
        CMD_GROUP_CHAT(1044),
        /**
         * <code>MODIFY_EXTRA = 1045;</code>
         */
        MODIFY_EXTRA(1045),
        /**
         * <code>GROUP_HEARTBEAT = 1046;</code>
         */
        GROUP_HEARTBEAT(1046),
        /**
         * <code>PULL_APP_LOG = 1047;</code>
         */
        PULL_APP_LOG(1047),
        /**
         * <code>RECALL = 1048;</code>
         */
        RECALL(1048),
        /**
         * <code>REPORT_UNREAD_COUNTER = 1060;</code>
         */
        REPORT_UNREAD_COUNTER(1060),
        /**
         * <code>READ_RECEIPT = 1061;</code>
         */
        READ_RECEIPT(1061),
        /**
         * <code>MSG_SEND_FAILED = 1062;</code>
         */
        MSG_SEND_FAILED(1062),
        /**
         * <code>APP_BACKGROUND = 1063;</code>
         */
        APP_BACKGROUND(1063),
        /**
         * <code>APP_FOREGROUND = 1064;</code>
         */
        APP_FOREGROUND(1064),
        /**
         * <code>DELETE_CONV_OR_MSG = 1065;</code>
         */
        DELETE_CONV_OR_MSG(1065),
        /**
         * <code>OFFLINE_PULL_STATUS_REPORT = 1066;</code>
         */
        OFFLINE_PULL_STATUS_REPORT(1066),
        /**
         * <code>GROUP_AGGREGATE_MSG = 1067;</code>
         */
        GROUP_AGGREGATE_MSG(1067),
        /**
         * <code>GROUP_TAG_MODIFY = 1068;</code>
         */
        GROUP_TAG_MODIFY(1068),
        /**
         * Sentinel for unmatched values, declared after GROUP_TAG_MODIFY so that every real
         * constant keeps an ordinal matching its place in the descriptor.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>DEFAULT_MSG_TYPE = 0;</code>
         */
        public static final int DEFAULT_MSG_TYPE_VALUE = 0;
        /**
         * <code>MSG_ACK_2C = 1001;</code>
         */
        public static final int MSG_ACK_2C_VALUE = 1001;
        /**
         * <code>MSG_ACK_2S = 1002;</code>
         */
        public static final int MSG_ACK_2S_VALUE = 1002;
        /**
         * <code>OUT_ACK = 1004;</code>
         */
        public static final int OUT_ACK_VALUE = 1004;
        /**
         * <code>INVALID_CONNECT = 1005;</code>
         */
        public static final int INVALID_CONNECT_VALUE = 1005;
        /**
         * <code>NO_REQUEST = 1006;</code>
         */
        public static final int NO_REQUEST_VALUE = 1006;
        /**
         * <code>OUT_OF_SIZE = 1007;</code>
         */
        public static final int OUT_OF_SIZE_VALUE = 1007;
        /**
         * <code>PULL_VERSION = 1008;</code>
         */
        public static final int PULL_VERSION_VALUE = 1008;
        /**
         * <code>PULL_USER_MSG = 1009;</code>
         */
        public static final int PULL_USER_MSG_VALUE = 1009;
        /**
         * <code>PULL_GROUP_MSG = 1010;</code>
         */
        public static final int PULL_GROUP_MSG_VALUE = 1010;
        /**
         * <code>PULL_SYS_MSG = 1011;</code>
         */
        public static final int PULL_SYS_MSG_VALUE = 1011;
        /**
         * <code>PULL_RECENT_MSG = 1012;</code>
         */
        public static final int PULL_RECENT_MSG_VALUE = 1012;
        /**
         * <code>NORMAL_MSG = 1013;</code>
         */
        public static final int NORMAL_MSG_VALUE = 1013;
        /**
         * <code>GROUP_NOTICE_INVITE_JOINED = 1014;</code>
         */
        public static final int GROUP_NOTICE_INVITE_JOINED_VALUE = 1014;
        /**
         * <code>GROUP_NOTICE_INVITE_TO_CONFIRM = 1016;</code>
         */
        public static final int GROUP_NOTICE_INVITE_TO_CONFIRM_VALUE = 1016;
        /**
         * <code>GROUP_NOTICE_INVITE_TO_INVITER = 1017;</code>
         */
        public static final int GROUP_NOTICE_INVITE_TO_INVITER_VALUE = 1017;
        /**
         * <code>GROUP_NOTICE_INVITE_WAIT_CONFIRM = 1018;</code>
         */
        public static final int GROUP_NOTICE_INVITE_WAIT_CONFIRM_VALUE = 1018;
        /**
         * <code>GROUP_NOTICE_QUIT = 1021;</code>
         */
        public static final int GROUP_NOTICE_QUIT_VALUE = 1021;
        /**
         * <code>GROUP_NOTICE_OWNERCHANGE = 1023;</code>
         */
        public static final int GROUP_NOTICE_OWNERCHANGE_VALUE = 1023;
        /**
         * <code>GROUP_NOTICE_DISMISS = 1025;</code>
         */
        public static final int GROUP_NOTICE_DISMISS_VALUE = 1025;
        /**
         * <code>GROUP_NOTICE_AUTO_DISMISS = 1026;</code>
         */
        public static final int GROUP_NOTICE_AUTO_DISMISS_VALUE = 1026;
        /**
         * <code>GROUP_NOTICE_MODIFY_NAME = 1027;</code>
         */
        public static final int GROUP_NOTICE_MODIFY_NAME_VALUE = 1027;
        /**
         * <code>GROUP_NOTICE_MODIFY_ANNOUNCEMENT = 1028;</code>
         */
        public static final int GROUP_NOTICE_MODIFY_ANNOUNCEMENT_VALUE = 1028;
        /**
         * <code>GROUP_NOTICE_COVER_CHANGE = 1029;</code>
         */
        public static final int GROUP_NOTICE_COVER_CHANGE_VALUE = 1029;
        /**
         * <code>GROUP_NOTICE_ADMIN = 1031;</code>
         */
        public static final int GROUP_NOTICE_ADMIN_VALUE = 1031;
        /**
         * <code>GROUP_NOTICE_CREATE_SUCCESS = 1032;</code>
         */
        public static final int GROUP_NOTICE_CREATE_SUCCESS_VALUE = 1032;
        /**
         * <code>GROUP_NOTICE_SHUT_UP_OF_USER = 1033;</code>
         */
        public static final int GROUP_NOTICE_SHUT_UP_OF_USER_VALUE = 1033;
        /**
         * <code>GROUP_NOTICE_SHUT_UP_OF_ALL = 1036;</code>
         */
        public static final int GROUP_NOTICE_SHUT_UP_OF_ALL_VALUE = 1036;
        /**
         * <code>GROUP_IN = 1038;</code>
         */
        public static final int GROUP_IN_VALUE = 1038;
        /**
         * <code>GROUP_OUT = 1039;</code>
         */
        public static final int GROUP_OUT_VALUE = 1039;
        /**
         * <code>CUSTOM = 1042;</code>
         */
        public static final int CUSTOM_VALUE = 1042;
        /**
         * <code>CMD_SINGLE_CHAT = 1043;</code>
         */
        public static final int CMD_SINGLE_CHAT_VALUE = 1043;
        /**
         * <code>CMD_GROUP_CHAT = 1044;</code>
         */
        public static final int CMD_GROUP_CHAT_VALUE = 1044;
        /**
         * <code>MODIFY_EXTRA = 1045;</code>
         */
        public static final int MODIFY_EXTRA_VALUE = 1045;
        /**
         * <code>GROUP_HEARTBEAT = 1046;</code>
         */
        public static final int GROUP_HEARTBEAT_VALUE = 1046;
        /**
         * <code>PULL_APP_LOG = 1047;</code>
         */
        public static final int PULL_APP_LOG_VALUE = 1047;
        /**
         * <code>RECALL = 1048;</code>
         */
        public static final int RECALL_VALUE = 1048;
        /**
         * <code>REPORT_UNREAD_COUNTER = 1060;</code>
         */
        public static final int REPORT_UNREAD_COUNTER_VALUE = 1060;
        /**
         * <code>READ_RECEIPT = 1061;</code>
         */
        public static final int READ_RECEIPT_VALUE = 1061;
        /**
         * <code>MSG_SEND_FAILED = 1062;</code>
         */
        public static final int MSG_SEND_FAILED_VALUE = 1062;
        /**
         * <code>APP_BACKGROUND = 1063;</code>
         */
        public static final int APP_BACKGROUND_VALUE = 1063;
        /**
         * <code>APP_FOREGROUND = 1064;</code>
         */
        public static final int APP_FOREGROUND_VALUE = 1064;
        /**
         * <code>DELETE_CONV_OR_MSG = 1065;</code>
         */
        public static final int DELETE_CONV_OR_MSG_VALUE = 1065;
        /**
         * <code>OFFLINE_PULL_STATUS_REPORT = 1066;</code>
         */
        public static final int OFFLINE_PULL_STATUS_REPORT_VALUE = 1066;
        /**
         * <code>GROUP_AGGREGATE_MSG = 1067;</code>
         */
        public static final int GROUP_AGGREGATE_MSG_VALUE = 1067;
        /**
         * <code>GROUP_TAG_MODIFY = 1068;</code>
         */
        public static final int GROUP_TAG_MODIFY_VALUE = 1068;


        /**
         * Returns the stored wire number; for example, OUT_ACK returns 1004 even though its
         * ordinal is 3.
         */
        public final int getNumber() {
            // The sentinel has no real number, so this guard stops -1 from being returned as if it
            // were valid.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Identical to forNumber and kept only as a deprecated alias; unknown numbers still yield
         * null.
         */
        @Deprecated
        public static MsgType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Looks up a subtype by its wire number. For example, 1021 gives GROUP_NOTICE_QUIT, while
         * 1022, which falls in a gap, reaches the default branch.
         */
        public static MsgType forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_MSG_TYPE;
                case 1001:
                    return MSG_ACK_2C;
                case 1002:
                    return MSG_ACK_2S;
                case 1004:
                    return OUT_ACK;
                case 1005:
                    return INVALID_CONNECT;
                case 1006:
                    return NO_REQUEST;
                case 1007:
                    return OUT_OF_SIZE;
                case 1008:
                    return PULL_VERSION;
                case 1009:
                    return PULL_USER_MSG;
                case 1010:
                    return PULL_GROUP_MSG;
                case 1011:
                    return PULL_SYS_MSG;
                case 1012:
                    return PULL_RECENT_MSG;
                case 1013:
                    return NORMAL_MSG;
                case 1014:
                    return GROUP_NOTICE_INVITE_JOINED;
                case 1016:
                    return GROUP_NOTICE_INVITE_TO_CONFIRM;
                case 1017:
                    return GROUP_NOTICE_INVITE_TO_INVITER;
                case 1018:
                    return GROUP_NOTICE_INVITE_WAIT_CONFIRM;
                case 1021:
                    return GROUP_NOTICE_QUIT;
                case 1023:
                    return GROUP_NOTICE_OWNERCHANGE;
                case 1025:
                    return GROUP_NOTICE_DISMISS;
                case 1026:
                    return GROUP_NOTICE_AUTO_DISMISS;
                case 1027:
                    return GROUP_NOTICE_MODIFY_NAME;
                case 1028:
                    return GROUP_NOTICE_MODIFY_ANNOUNCEMENT;
                case 1029:
                    return GROUP_NOTICE_COVER_CHANGE;
                case 1031:
                    return GROUP_NOTICE_ADMIN;
                case 1032:
                    return GROUP_NOTICE_CREATE_SUCCESS;
                case 1033:
                    return GROUP_NOTICE_SHUT_UP_OF_USER;
                case 1036:
                    return GROUP_NOTICE_SHUT_UP_OF_ALL;
                case 1038:
                    return GROUP_IN;
                case 1039:
                    return GROUP_OUT;
                case 1042:
                    return CUSTOM;
                case 1043:
                    return CMD_SINGLE_CHAT;
                case 1044:
                    return CMD_GROUP_CHAT;
                case 1045:
                    return MODIFY_EXTRA;
                case 1046:
                    return GROUP_HEARTBEAT;
                case 1047:
                    return PULL_APP_LOG;
                case 1048:
                    return RECALL;
                case 1060:
                    return REPORT_UNREAD_COUNTER;
                case 1061:
                    return READ_RECEIPT;
                case 1062:
                    return MSG_SEND_FAILED;
                case 1063:
                    return APP_BACKGROUND;
                case 1064:
                    return APP_FOREGROUND;
                case 1065:
                    return DELETE_CONV_OR_MSG;
                case 1066:
                    return OFFLINE_PULL_STATUS_REPORT;
                case 1067:
                    return GROUP_AGGREGATE_MSG;
                case 1068:
                    return GROUP_TAG_MODIFY;
                // Reached for every gap number listed on the enum and for anything outside
                // 0..1068. The caller gets null, not the sentinel.
                default:
                    return null;
            }
        }

        /**
         * Gives protobuf's lite runtime the adapter below for number-based lookup.
         */
        public static Internal.EnumLiteMap<MsgType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A stateless adapter shared by all callers; each lookup goes straight to forNumber.
         */
        private static final Internal.EnumLiteMap<
                MsgType> internalValueMap =
                new Internal.EnumLiteMap<MsgType>() {
                    public MsgType findValueByNumber(int number) {
                        return MsgType.forNumber(number);
                    }
                };

        /**
         * Indexes the descriptor's value list by ordinal. Because of the numbering gaps, ordinal
         * and number differ here: OUT_ACK reads entry 3, not an entry derived from 1004.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel cannot be indexed, so it is refused with IllegalStateException before
            // the list lookup.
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

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 1 means this must remain the second enum type in the file descriptor, directly
            // after Type.
            return MdImConstant.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * A cached copy of the constants in ordinal order, which valueOf(EnumValueDescriptor)
         * indexes directly.
         */
        private static final MsgType[] VALUES = values();

        /**
         * Converts a reflection value descriptor into a constant by using its index. For example,
         * index 3 gives VALUES[3], which is OUT_ACK.
         */
        public static MsgType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors belonging to any other enum type, so an index from Type or
            // MsgFormat cannot select a subtype by accident.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // A descriptor index of -1 maps to the sentinel rather than to null.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * The stored wire number, read only by getNumber.
         */
        private final int value;

        /**
         * Called once per constant as the enum initializes; it stores the number given in the
         * declaration.
         */
        private MsgType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:Md.IM.MsgType)
    }

    /**
     * Content format enum with numbers 0, 1001 through 1007 and 1011 through 1013; 1008, 1009 and
     * 1010 are not declared. The _VALUE int constants mirror each number for use in switch
     * statements. Constant order must match the descriptor's value order because lookups go by
     * ordinal.
     */
    public enum MsgFormat
            implements ProtocolMessageEnum {
        /**
         * <code>DEFAULT_MSG_FORMAT = 0;</code>
         */
        DEFAULT_MSG_FORMAT(0),
        /**
         * <code>TEXT = 1001;</code>
         */
        TEXT(1001),
        /**
         * <code>GOTO_TEXT = 1002;</code>
         */
        GOTO_TEXT(1002),
        /**
         * <code>PIC = 1003;</code>
         */
        PIC(1003),
        /**
         * <code>GOTO_PIC = 1004;</code>
         */
        GOTO_PIC(1004),
        /**
         * <code>AUDIO = 1005;</code>
         */
        AUDIO(1005),
        /**
         * <code>VIDEO = 1006;</code>
         */
        VIDEO(1006),
        /**
         * <code>RICH_TEXT = 1007;</code>
         */
        RICH_TEXT(1007),
        /**
         * <code>MF_GROUP_NOTICE = 1011;</code>
         */
        MF_GROUP_NOTICE(1011),
        /**
         * <code>GOTO_PIC_TEXT = 1012;</code>
         */
        GOTO_PIC_TEXT(1012),
        /**
         * <code>BUBBLE = 1013;</code>
         */
        BUBBLE(1013),
        /**
         * Sentinel declared last, at ordinal 11, after the eleven real formats.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>DEFAULT_MSG_FORMAT = 0;</code>
         */
        public static final int DEFAULT_MSG_FORMAT_VALUE = 0;
        /**
         * <code>TEXT = 1001;</code>
         */
        public static final int TEXT_VALUE = 1001;
        /**
         * <code>GOTO_TEXT = 1002;</code>
         */
        public static final int GOTO_TEXT_VALUE = 1002;
        /**
         * <code>PIC = 1003;</code>
         */
        public static final int PIC_VALUE = 1003;
        /**
         * <code>GOTO_PIC = 1004;</code>
         */
        public static final int GOTO_PIC_VALUE = 1004;
        /**
         * <code>AUDIO = 1005;</code>
         */
        public static final int AUDIO_VALUE = 1005;
        /**
         * <code>VIDEO = 1006;</code>
         */
        public static final int VIDEO_VALUE = 1006;
        /**
         * <code>RICH_TEXT = 1007;</code>
         */
        public static final int RICH_TEXT_VALUE = 1007;
        /**
         * <code>MF_GROUP_NOTICE = 1011;</code>
         */
        public static final int MF_GROUP_NOTICE_VALUE = 1011;
        /**
         * <code>GOTO_PIC_TEXT = 1012;</code>
         */
        public static final int GOTO_PIC_TEXT_VALUE = 1012;
        /**
         * <code>BUBBLE = 1013;</code>
         */
        public static final int BUBBLE_VALUE = 1013;


        /**
         * Returns the stored number, for example 1003 for PIC. Calling it on the sentinel throws.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A deprecated alias that forwards to forNumber with the same null-on-miss result.
         */
        @Deprecated
        public static MsgFormat valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a number to a format. For example, 1011 gives MF_GROUP_NOTICE, and 1008 falls
         * through to the default branch because that number is not declared.
         */
        public static MsgFormat forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_MSG_FORMAT;
                case 1001:
                    return TEXT;
                case 1002:
                    return GOTO_TEXT;
                case 1003:
                    return PIC;
                case 1004:
                    return GOTO_PIC;
                case 1005:
                    return AUDIO;
                case 1006:
                    return VIDEO;
                case 1007:
                    return RICH_TEXT;
                case 1011:
                    return MF_GROUP_NOTICE;
                case 1012:
                    return GOTO_PIC_TEXT;
                case 1013:
                    return BUBBLE;
                // Returns null for 1008 to 1010 and for any number outside the listed cases.
                default:
                    return null;
            }
        }

        /**
         * Supplies protobuf's lite runtime with the adapter that resolves format numbers.
         */
        public static Internal.EnumLiteMap<MsgFormat>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A shared adapter that forwards to forNumber, so null still means "no such format".
         */
        private static final Internal.EnumLiteMap<
                MsgFormat> internalValueMap =
                new Internal.EnumLiteMap<MsgFormat>() {
                    public MsgFormat findValueByNumber(int number) {
                        return MsgFormat.forNumber(number);
                    }
                };

        /**
         * Uses the ordinal to pick the value descriptor. MF_GROUP_NOTICE has ordinal 8 but number
         * 1011.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Prevents indexing with the sentinel's ordinal, which has no matching entry among the
            // declared formats.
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

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 2 places this enum third among the file descriptor's enum types; the order of
            // the enums in the file must not change.
            return MdImConstant.getDescriptor().getEnumTypes().get(2);
        }

        /**
         * Cached array of constants, avoiding the copy that values() makes on each call.
         */
        private static final MsgFormat[] VALUES = values();

        /**
         * Turns a descriptor index back into a format. For example, index 3 gives VALUES[3], which
         * is PIC.
         */
        public static MsgFormat valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // A descriptor from any other enum type is rejected before its index is used.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 yields the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * The format's wire number, fixed at construction.
         */
        private final int value;

        private MsgFormat(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:Md.IM.MsgFormat)
    }

    /**
     * Result code enum with numbers 0 through 11 and no gaps, so for every declared code the
     * number equals the ordinal, for example USER_IS_FROZEN with both 11. The other enums do not
     * have this property, and the sentinel breaks it here too (ordinal 12, value -1). The _VALUE
     * int constants give switch-usable copies of each number.
     */
    public enum ResultCode
            implements ProtocolMessageEnum {
        /**
         * <code>SUCCESS = 0;</code>
         */
        SUCCESS(0),
        /**
         * <code>ERROR_MSG = 1;</code>
         */
        ERROR_MSG(1),
        /**
         * <code>ERROR_OTHERS = 2;</code>
         */
        ERROR_OTHERS(2),
        /**
         * <code>ERROR_LOSE_PARAMETER = 3;</code>
         */
        ERROR_LOSE_PARAMETER(3),
        /**
         * <code>USER_TOKEN_INVALID = 4;</code>
         */
        USER_TOKEN_INVALID(4),
        /**
         * <code>FAIL_USER_NOT_EXIST = 5;</code>
         */
        FAIL_USER_NOT_EXIST(5),
        /**
         * <code>AUTH_TOKEN_INVALID = 6;</code>
         */
        AUTH_TOKEN_INVALID(6),
        /**
         * <code>ERROR_M1 = 7;</code>
         */
        ERROR_M1(7),
        /**
         * <code>USER_IS_FORBIDDEN = 8;</code>
         */
        USER_IS_FORBIDDEN(8),
        /**
         * <code>USER_IS_DELETED = 9;</code>
         */
        USER_IS_DELETED(9),
        /**
         * <code>USER_IS_BLACK = 10;</code>
         */
        USER_IS_BLACK(10),
        /**
         * <code>USER_IS_FROZEN = 11;</code>
         */
        USER_IS_FROZEN(11),
        /**
         * Sentinel for codes outside 0..11, declared after USER_IS_FROZEN.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>SUCCESS = 0;</code>
         */
        public static final int SUCCESS_VALUE = 0;
        /**
         * <code>ERROR_MSG = 1;</code>
         */
        public static final int ERROR_MSG_VALUE = 1;
        /**
         * <code>ERROR_OTHERS = 2;</code>
         */
        public static final int ERROR_OTHERS_VALUE = 2;
        /**
         * <code>ERROR_LOSE_PARAMETER = 3;</code>
         */
        public static final int ERROR_LOSE_PARAMETER_VALUE = 3;
        /**
         * <code>USER_TOKEN_INVALID = 4;</code>
         */
        public static final int USER_TOKEN_INVALID_VALUE = 4;
        /**
         * <code>FAIL_USER_NOT_EXIST = 5;</code>
         */
        public static final int FAIL_USER_NOT_EXIST_VALUE = 5;
        /**
         * <code>AUTH_TOKEN_INVALID = 6;</code>
         */
        public static final int AUTH_TOKEN_INVALID_VALUE = 6;
        /**
         * <code>ERROR_M1 = 7;</code>
         */
        public static final int ERROR_M1_VALUE = 7;
        /**
         * <code>USER_IS_FORBIDDEN = 8;</code>
         */
        public static final int USER_IS_FORBIDDEN_VALUE = 8;
        /**
         * <code>USER_IS_DELETED = 9;</code>
         */
        public static final int USER_IS_DELETED_VALUE = 9;
        /**
         * <code>USER_IS_BLACK = 10;</code>
         */
        public static final int USER_IS_BLACK_VALUE = 10;
        /**
         * <code>USER_IS_FROZEN = 11;</code>
         */
        public static final int USER_IS_FROZEN_VALUE = 11;


        /**
         * Returns the stored code. Calling it on the sentinel throws instead of returning -1.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Deprecated alias of forNumber; an unknown code such as 12 still returns null.
         */
        @Deprecated
        public static ResultCode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Resolves a code by number. For example, 4 gives USER_TOKEN_INVALID and 0 gives SUCCESS.
         */
        public static ResultCode forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERROR_MSG;
                case 2:
                    return ERROR_OTHERS;
                case 3:
                    return ERROR_LOSE_PARAMETER;
                case 4:
                    return USER_TOKEN_INVALID;
                case 5:
                    return FAIL_USER_NOT_EXIST;
                case 6:
                    return AUTH_TOKEN_INVALID;
                case 7:
                    return ERROR_M1;
                case 8:
                    return USER_IS_FORBIDDEN;
                case 9:
                    return USER_IS_DELETED;
                case 10:
                    return USER_IS_BLACK;
                case 11:
                    return USER_IS_FROZEN;
                // Any code outside 0..11, including negative codes, gives null, so a missing
                // result code must be checked before use.
                default:
                    return null;
            }
        }

        /**
         * Returns the adapter that protobuf's lite runtime uses to resolve result codes.
         */
        public static Internal.EnumLiteMap<ResultCode>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A single instance whose only job is to call forNumber.
         */
        private static final Internal.EnumLiteMap<
                ResultCode> internalValueMap =
                new Internal.EnumLiteMap<ResultCode>() {
                    public ResultCode findValueByNumber(int number) {
                        return ResultCode.forNumber(number);
                    }
                };

        /**
         * Fetches the value descriptor at this constant's ordinal, which for real result codes is
         * also its number.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no declared descriptor entry, so this throws IllegalStateException.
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

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 3 ties this enum to the fourth and last enum type in the file descriptor.
            return MdImConstant.getDescriptor().getEnumTypes().get(3);
        }

        /**
         * Ordinal-ordered cache of the constants, used by valueOf(EnumValueDescriptor).
         */
        private static final ResultCode[] VALUES = values();

        /**
         * Maps a descriptor's index back to a constant. For example, index 6 gives
         * AUTH_TOKEN_INVALID.
         */
        public static ResultCode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors from other enum types by identity comparison.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * The numeric result code given in each constant's declaration.
         */
        private final int value;

        private ResultCode(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:Md.IM.ResultCode)
    }


    /**
     * Has an empty body, so it adds nothing to the registry; callers can still pass a registry
     * without special-casing this class.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * The full registry is a subtype of the lite one, so this overload casts it and reuses the
     * lite version, which keeps the two paths identical.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Private so that no instance is ever created; every member is static.
     */
    private MdImConstant() {
    }

    /**
     * Returns the file descriptor that every enum's getDescriptor indexes into. The static block
     * assigns it while this class initializes, so callers never see it unset.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Not final, but it is assigned only once, in the static block below.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized file descriptor is split into adjacent string literals joined with +.
        // Their exact bytes must stay intact, because the library parses them as one encoded
        // descriptor.
        String[] descriptorData = {
                "\n\024md_im_constant.proto\022\005Md.IM*\253\002\n\004Type\022" +
                        "" +
                        "\020\n\014DEFAULT_TYPE\020\000\022\r\n\010REGISTER\020\351\007\022\010\n\003OUT" +
                        "" +
                        "\020\352\007\022\010\n\003ACK\020\353\007\022\022\n\rSERVER_NOTICE\020\354\007\022\020\n\013SIN" +
                        "GLE_CHAT\020\355\007\022\017\n\nGROUP_CHAT\020\356\007\022\017\n\nSYS_NOTI" +
                        "CE\020\357\007\022\013\n\006SYSTEM\020\360\007\022\021\n\014PULL_OFFLINE\020\361\007\022\021\n" +
                        "\014GROUP_NOTICE\020\362\007\022\r\n\010PULL_LOG\020\363\007\022\022\n\rREPOR" +
                        "T_UNREAD\020\364\007\022\010\n\003CMD\020\365\007\022\022\n\rUSER_BEHAVIOR\020" +
                        "\366\007\022\025\n\020SYSTEM_BROADCAST\020\367\007\022\033\n\026CLIENT_TO_CL" +
                        "IENT_GROUP\020\370\007*\342\010\n\007MsgType\022\024\n\020DEFAULT_MSG" +
                        "_TYPE\020\000\022\017\n\nMSG_ACK_2C\020\351\007\022\017\n\nMSG_ACK_2S\020\352" +
                        "\007\022\014\n\007OUT_ACK\020\354\007\022\024\n\017INVALID_CONNECT\020\355\007\022\017\n\n" +
                        "NO_REQUEST\020\356\007\022\020\n\013OUT_OF_SIZE\020\357\007\022\021\n\014PULL_V" +
                        "ERSION\020\360\007\022\022\n\rPULL_USER_MSG\020\361\007\022\023\n\016PULL_GR" +
                        "OUP_MSG\020\362\007\022\021\n\014PULL_SYS_MSG\020\363\007\022\024\n\017PULL_REC" +
                        "ENT_MSG\020\364\007\022\017\n\nNORMAL_MSG\020\365\007\022\037\n\032GROUP_NOTI" +
                        "CE_INVITE_JOINED\020\366\007\022#\n\036GROUP_NOTICE_INVI" +
                        "TE_TO_CONFIRM\020\370\007\022#\n\036GROUP_NOTICE_INVITE_" +
                        "TO_INVITER\020\371\007\022%\n GROUP_NOTICE_INVITE_WAI" +
                        "T_CONFIRM\020\372\007\022\026\n\021GROUP_NOTICE_QUIT\020\375\007\022\035\n\030" +
                        "GROUP_NOTICE_OWNERCHANGE\020\377\007\022\031\n\024GROUP_NOT" +
                        "ICE_DISMISS\020\201\010\022\036\n\031GROUP_NOTICE_AUTO_DISM" +
                        "ISS\020\202\010\022\035\n\030GROUP_NOTICE_MODIFY_NAME\020\203\010\022%\n" +
                        " GROUP_NOTICE_MODIFY_ANNOUNCEMENT\020\204\010\022\036" +
                        "\n\031GROUP_NOTICE_COVER_CHANGE\020\205\010\022\027\n\022GROUP_N" +
                        "OTICE_ADMIN\020\207\010\022 \n\033GROUP_NOTICE_CREATE_SU" +
                        "CCESS\020\210\010\022!\n\034GROUP_NOTICE_SHUT_UP_OF_USER\020" +
                        "\211\010\022 \n\033GROUP_NOTICE_SHUT_UP_OF_ALL\020\214\010\022\r\n\010G" +
                        "ROUP_IN\020\216\010\022\016\n\tGROUP_OUT\020\217\010\022\013\n\006CUSTOM\020\222\010\022" +
                        "\024\n\017CMD_SINGLE_CHAT\020\223\010\022\023\n\016CMD_GROUP_CHAT\020\224" +
                        "\010\022\021\n\014MODIFY_EXTRA\020\225\010\022\024\n\017GROUP_HEARTBEAT\020\226" +
                        "\010\022\021\n\014PULL_APP_LOG\020\227\010\022\013\n\006RECALL\020\230\010\022\032\n\025REPOR" +
                        "T_UNREAD_COUNTER\020\244\010\022\021\n\014READ_RECEIPT\020\245\010\022\024" +
                        "\n\017MSG_SEND_FAILED\020\246\010\022\023\n\016APP_BACKGROUND\020\247\010" +
                        "\022\023\n\016APP_FOREGROUND\020\250\010\022\027\n\022DELETE_CONV_OR_M" +
                        "SG\020\251\010\022\037\n\032OFFLINE_PULL_STATUS_REPORT\020\252\010\022\030\n" +
                        "\023GROUP_AGGREGATE_MSG\020\253\010\022\025\n\020GROUP_TAG_MODI" +
                        "FY\020\254\010*\266\001\n\tMsgFormat\022\026\n\022DEFAULT_MSG_FORMAT" +
                        "\020\000\022\t\n\004TEXT\020\351\007\022\016\n\tGOTO_TEXT\020\352\007\022\010\n\003PIC\020\353\007\022" +
                        "\r\n\010GOTO_PIC\020\354\007\022\n\n\005AUDIO\020\355\007\022\n\n\005VIDEO\020\356\007\022" +
                        "\016\n\tRICH_TEXT\020\357\007\022\024\n\017MF_GROUP_NOTICE\020\363\007\022\022\n" +
                        "\rGOTO_PIC_TEXT\020\364\007\022\013\n\006BUBBLE\020\365\007*\376\001\n\nResul" +
                        "tCode\022\013\n\007SUCCESS\020\000\022\r\n\tERROR_MSG\020\001\022\020\n\014ERR" +
                        "OR_OTHERS\020\002\022\030\n\024ERROR_LOSE_PARAMETER\020\003\022\026\n" +
                        "\022USER_TOKEN_INVALID\020\004\022\027\n\023FAIL_USER_NOT_E" +
                        "XIST\020\005\022\026\n\022AUTH_TOKEN_INVALID\020\006\022\014\n\010ERROR_M1" +
                        "\020\007\022\025\n\021USER_IS_FORBIDDEN\020\010\022\023\n\017USER_IS_DELET" +
                        "ED\020\t\022\021\n\rUSER_IS_BLACK\020\n\022\022\n\016USER_IS_FROZEN" +
                        "\020\013B3\n\034com.md.im.transport.protocolZ\004.;pb\242" +
                        "\002\014MdImConstantb\006proto3"
        };
        // Parses the data into a FileDescriptor with an empty dependency array, so this descriptor
        // refers to no other proto files. If the data is malformed, class initialization fails,
        // and with it every enum descriptor lookup.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
