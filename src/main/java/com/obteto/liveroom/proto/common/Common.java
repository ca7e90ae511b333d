/*
 * Holds one enum that maps integer message identifiers to named constants, plus the file
 * descriptor that the enum's reflection methods read. When the class loads, the static initializer
 * builds that descriptor from a serialized string. The enum reaches it through
 * getEnumTypes().get(0), and getValueDescriptor and valueOf(descriptor) convert between constants
 * and descriptor values by position. Integers become constants through forNumber, or through the
 * value map that wraps it, and constants become integers through getNumber.
 */
package com.obteto.liveroom.proto.common;

/**
 * Has only static members, and the private constructor below stops anyone from creating an
 * instance.
 */
public final class Common {
    private Common() {
    }

    /**
     * The body is empty, so calling this leaves the registry exactly as it was.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast picks the Lite overload. Without it, overload resolution would choose this same
        // method again, because ExtensionRegistry is the more specific type, and the call would
        // recurse until the stack overflows.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf enum {@code obteto.liveroom.protobuf.RoomIMMessageId}
     */
    public enum RoomIMMessageId implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>DEFAULT_MESSAGE = 0;</code>
         */
        DEFAULT_MESSAGE(0),
        /**
         * <code>GROUP_IN_ACK = 10;</code>
         */
        GROUP_IN_ACK(10),
        /**
         * <code>JOIN_SELF = 1001;</code>
         */
        JOIN_SELF(1001),
        /**
         * <code>JOIN_USER = 1002;</code>
         */
        JOIN_USER(1002),
        /**
         * <code>QUIT_USER = 1003;</code>
         */
        QUIT_USER(1003),
        /**
         * <code>PREPARE_USER = 1004;</code>
         */
        PREPARE_USER(1004),
        /**
         * <code>DATA_CHANGE_USER = 1005;</code>
         */
        DATA_CHANGE_USER(1005),
        /**
         * <code>CHANGE_ROOM_STATUS = 1006;</code>
         */
        CHANGE_ROOM_STATUS(1006),
        /**
         * <code>URGE_PREPARE = 1007;</code>
         */
        URGE_PREPARE(1007),
        /**
         * <code>KICKED_OUT_SELF = 1008;</code>
         */
        KICKED_OUT_SELF(1008),
        /**
         * <code>SYNC_ROOM_GAME_INFO = 1009;</code>
         */
        SYNC_ROOM_GAME_INFO(1009),
        /**
         * <code>REMIND_AI_BOT_PADDING = 1010;</code>
         */
        REMIND_AI_BOT_PADDING(1010),
        /**
         * <code>REMIND_GAME_START = 1011;</code>
         */
        REMIND_GAME_START(1011),
        /**
         * <code>WARNING_CIVILIZED_SPEECH = 1012;</code>
         */
        WARNING_CIVILIZED_SPEECH(1012),
        /**
         * <code>WARNING_USER_Ban = 1013;</code>
         */
        WARNING_USER_Ban(1013),
        /**
         * Stands for any number that no named constant carries, and its -1 is never handed out
         * because getNumber throws for it. forNumber returns null for unknown numbers, not this
         * constant; only valueOf(descriptor) with index -1 produces it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT_MESSAGE = 0;</code>
         */
        public static final int DEFAULT_MESSAGE_VALUE = 0;
        /**
         * <code>GROUP_IN_ACK = 10;</code>
         */
        public static final int GROUP_IN_ACK_VALUE = 10;
        /**
         * <code>JOIN_SELF = 1001;</code>
         */
        public static final int JOIN_SELF_VALUE = 1001;
        /**
         * <code>JOIN_USER = 1002;</code>
         */
        public static final int JOIN_USER_VALUE = 1002;
        /**
         * <code>QUIT_USER = 1003;</code>
         */
        public static final int QUIT_USER_VALUE = 1003;
        /**
         * <code>PREPARE_USER = 1004;</code>
         */
        public static final int PREPARE_USER_VALUE = 1004;
        /**
         * <code>DATA_CHANGE_USER = 1005;</code>
         */
        public static final int DATA_CHANGE_USER_VALUE = 1005;
        /**
         * <code>CHANGE_ROOM_STATUS = 1006;</code>
         */
        public static final int CHANGE_ROOM_STATUS_VALUE = 1006;
        /**
         * <code>URGE_PREPARE = 1007;</code>
         */
        public static final int URGE_PREPARE_VALUE = 1007;
        /**
         * <code>KICKED_OUT_SELF = 1008;</code>
         */
        public static final int KICKED_OUT_SELF_VALUE = 1008;
        /**
         * <code>SYNC_ROOM_GAME_INFO = 1009;</code>
         */
        public static final int SYNC_ROOM_GAME_INFO_VALUE = 1009;
        /**
         * <code>REMIND_AI_BOT_PADDING = 1010;</code>
         */
        public static final int REMIND_AI_BOT_PADDING_VALUE = 1010;
        /**
         * <code>REMIND_GAME_START = 1011;</code>
         */
        public static final int REMIND_GAME_START_VALUE = 1011;
        /**
         * <code>WARNING_CIVILIZED_SPEECH = 1012;</code>
         */
        public static final int WARNING_CIVILIZED_SPEECH_VALUE = 1012;
        /**
         * <code>WARNING_USER_Ban = 1013;</code>
         */
        public static final int WARNING_USER_Ban_VALUE = 1013;

        /**
         * Returns the number passed to the constructor, so JOIN_USER gives 1002 and GROUP_IN_ACK
         * gives 10.
         */
        public final int getNumber() {
            if (this == com.obteto.liveroom.proto.common.Common.RoomIMMessageId.UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static com.obteto.liveroom.proto.common.Common.RoomIMMessageId valueOf(int value) {
            // Delegates directly, so it gives the same results as forNumber, including null for
            // numbers with no constant.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static com.obteto.liveroom.proto.common.Common.RoomIMMessageId forNumber(int value) {
            // Matches exact numbers only. Values in the gap between 10 and 1001, such as 500, fall
            // to default, and so does -1, so callers must check the result for null.
            switch (value) {
                case 0:
                    return DEFAULT_MESSAGE;
                case 10:
                    return GROUP_IN_ACK;
                case 1001:
                    return JOIN_SELF;
                case 1002:
                    return JOIN_USER;
                case 1003:
                    return QUIT_USER;
                case 1004:
                    return PREPARE_USER;
                case 1005:
                    return DATA_CHANGE_USER;
                case 1006:
                    return CHANGE_ROOM_STATUS;
                case 1007:
                    return URGE_PREPARE;
                case 1008:
                    return KICKED_OUT_SELF;
                case 1009:
                    return SYNC_ROOM_GAME_INFO;
                case 1010:
                    return REMIND_AI_BOT_PADDING;
                case 1011:
                    return REMIND_GAME_START;
                case 1012:
                    return WARNING_CIVILIZED_SPEECH;
                case 1013:
                    return WARNING_USER_Ban;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared map object; lookups through it go to forNumber and behave the same
         * way.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RoomIMMessageId>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The anonymous map delegates to forNumber, so code that resolves numbers through the
         * EnumLiteMap interface gets the same constants and the same null for unknown numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
            RoomIMMessageId> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<RoomIMMessageId>() {
                public RoomIMMessageId findValueByNumber(int number) {
                    return com.obteto.liveroom.proto.common.Common.RoomIMMessageId.forNumber(number);
                }
            };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no entry in the descriptor, so this throws IllegalStateException
            // rather than indexing past the real values.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses the ordinal as the index into the descriptor's value list. This holds only
            // while the declaration order of the constants matches the descriptor's order; for
            // example, JOIN_SELF has ordinal 2 and picks descriptor value 2.
            return getDescriptor().getValues().get(ordinal());
        }

        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Assumes this enum is the first enum type in the file descriptor. Calling it triggers
            // loading of the outer class, whose static initializer builds the descriptor first.
            return com.obteto.liveroom.proto.common.Common.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() clones its array on every call; valueOf below only reads
         * it, so the copy never changes.
         */
        private static final com.obteto.liveroom.proto.common.Common.RoomIMMessageId[] VALUES =
            values();

        public static com.obteto.liveroom.proto.common.Common.RoomIMMessageId valueOf(
            com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Compares by identity, so a value descriptor from any other enum type is rejected,
            // even one with the same names.
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 marks a value the descriptor does not know, and it maps to
            // UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Reverses getValueDescriptor: descriptor index 3 returns the constant at ordinal 3,
            // JOIN_USER.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number given in each constant's declaration; it is fixed per constant.
         */
        private final int value;

        private RoomIMMessageId(int value) {
            this.value = value;
        }
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final, but it is assigned exactly once, in the static initializer, before any method can
     * read it.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
        descriptor;

    static {
        // The serialized form of the file descriptor. Its enum entries must agree with the
        // constants above in name, number and order, or the ordinal-based lookups return
        // mismatched values.
        java.lang.String[] descriptorData = {
            "\n%liveroom-pb/proto/common/Common.proto\022" +
                "\030obteto.liveroom.protobuf*\330\002\n\017RoomIMMessa" +
                "geId\022\023\n\017DEFAULT_MESSAGE\020\000\022\020\n\014GROUP_IN_ACK" +
                "\020\n\022\016\n\tJOIN_SELF\020\351\007\022\016\n\tJOIN_USER\020\352\007\022\016\n\tQUI" +
                "T_USER\020\353\007\022\021\n\014PREPARE_USER\020\354\007\022\025\n\020DATA_CHAN" +
                "GE_USER\020\355\007\022\027\n\022CHANGE_ROOM_STATUS\020\356\007\022\021\n\014URG" +
                "E_PREPARE\020\357\007\022\024\n\017KICKED_OUT_SELF\020\360\007\022\030\n\023SYN" +
                "C_ROOM_GAME_INFO\020\361\007\022\032\n\025REMIND_AI_BOT_PAD" +
                "DING\020\362\007\022\026\n\021REMIND_GAME_START\020\363\007\022\035\n\030WARNIN" +
                "G_CIVILIZED_SPEECH\020\364\007\022\025\n\020WARNING_USER_Ba" +
                "n\020\365\007B\"\n com.obteto.liveroom.proto.commonb" +
                "\006proto3"
        };
        // Builds the descriptor with an empty dependency array. If building fails, initialization
        // of Common fails, and every later use of the class throws.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                });
    }
}
