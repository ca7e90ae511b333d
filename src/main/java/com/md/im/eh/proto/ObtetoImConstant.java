/*
 * Maps named message kinds (MsgType) and message formats (MsgFormat) to protobuf enum numbers and
 * back, and exposes the file descriptor both enums use for reflection. Each enum constant stores
 * its wire number in a private field. forNumber turns a number back into a constant with a switch,
 * and a shared EnumLiteMap offers that same lookup to protobuf code. The static initializer builds
 * the file descriptor once. Each enum then takes its own EnumDescriptor by position and matches
 * constants to value descriptors by ordinal, so declaration order and descriptor order must agree.
 * UNRECOGNIZED, built with -1, has no number and no descriptor, and the accessors throw for it.
 */
package com.md.im.eh.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Has only static members and nested enums. The private constructor below stops anyone from
 * creating an instance.
 */
public final class ObtetoImConstant {

    private ObtetoImConstant() {
    }

    /**
     * The body is empty, so the registry passed in gains no extensions from this file.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so this cast only widens the type. It
        // makes overload resolution pick the lite method above instead of calling this method
        // again forever.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf enum {@code obteto.im.protobuf.constant.MsgType}
     */
    public enum MsgType implements ProtocolMessageEnum {
        /**
         * <code>DEFAULT_MSG_TYPE = 0;</code>
         */
        DEFAULT_MSG_TYPE(0),
        /**
         * <code>AR_PAPER = 3;</code>
         */
        AR_PAPER(3),
        /**
         * <code>RECOMMEND_FRIEND = 4;</code>
         */
        RECOMMEND_FRIEND(4),
        /**
         * <code>PRESENT_TIP = 5;</code>
         */
        PRESENT_TIP(5),
        /**
         * <code>AI_BOT_MULTIPLE_MSG = 6;</code>
         */
        AI_BOT_MULTIPLE_MSG(6),
        /**
         * <code>FAIL_MSG = 7;</code>
         */
        FAIL_MSG(7),
        /**
         * <code>TIPS_MSG = 8;</code>
         */
        TIPS_MSG(8),
        /**
         * <code>IM_MSG_SEND_RISK = 9;</code>
         */
        IM_MSG_SEND_RISK(9),
        /**
         * <code>ECHO_GREETING_MSG = 10;</code>
         */
        ECHO_GREETING_MSG(10),
        /**
         * <code>FLOATING = 11;</code>
         */
        FLOATING(11),
        /**
         * <code>FLOATING_SETTLE = 12;</code>
         */
        FLOATING_SETTLE(12),
        /**
         * <code>FLOATING_POP = 13;</code>
         */
        FLOATING_POP(13),
        /**
         * <code>FLOATING_FAILED = 14;</code>
         */
        FLOATING_FAILED(14),
        /**
         * <code>RISK_TIPS = 15;</code>
         */
        RISK_TIPS(15),
        /**
         * <code>FLOATING_CHAT = 16;</code>
         */
        FLOATING_CHAT(16),
        /**
         * <code>SOULMATE_AI_CHAT = 17;</code>
         */
        SOULMATE_AI_CHAT(17),
        /**
         * <code>SOULMATE_AI_NOTIFY = 18;</code>
         */
        SOULMATE_AI_NOTIFY(18),
        /**
         * <code>LIVEROOM = 19;</code>
         */
        LIVEROOM(19),
        /**
         * <code>LIVEROOM_INVITE = 20;</code>
         */
        LIVEROOM_INVITE(20),
        /**
         * <code>CHAT_ASSISTANT_RECOMMENDATION = 21;</code>
         */
        CHAT_ASSISTANT_RECOMMENDATION(21),
        /**
         * <code>LIVEROOM_GIFT = 22;</code>
         */
        LIVEROOM_GIFT(22),
        /**
         * <code>LIVEROOM_GIFT_SUMMARY = 23;</code>
         */
        LIVEROOM_GIFT_SUMMARY(23),
        /**
         * <code>ROCK_PAPER_SCISSORS_INVITE = 24;</code>
         */
        ROCK_PAPER_SCISSORS_INVITE(24),
        /**
         * <code>ROCK_PAPER_SCISSORS_RESULT = 25;</code>
         */
        ROCK_PAPER_SCISSORS_RESULT(25),
        /**
         * <code>VOICECALL = 26;</code>
         */
        VOICECALL(26),
        /**
         * <code>VOICECALL_HEARTBEAT = 27;</code>
         */
        VOICECALL_HEARTBEAT(27),
        /**
         * <code>AI_BOT_NOTIFY = 28;</code>
         */
        AI_BOT_NOTIFY(28),
        /**
         * Declared last, so its ordinal comes after every value the descriptor lists. The -1 it is
         * built with is never handed out, because getNumber throws for this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT_MSG_TYPE = 0;</code>
         */
        public static final int DEFAULT_MSG_TYPE_VALUE = 0;
        /**
         * <code>AR_PAPER = 3;</code>
         */
        public static final int AR_PAPER_VALUE = 3;
        /**
         * <code>RECOMMEND_FRIEND = 4;</code>
         */
        public static final int RECOMMEND_FRIEND_VALUE = 4;
        /**
         * <code>PRESENT_TIP = 5;</code>
         */
        public static final int PRESENT_TIP_VALUE = 5;
        /**
         * <code>AI_BOT_MULTIPLE_MSG = 6;</code>
         */
        public static final int AI_BOT_MULTIPLE_MSG_VALUE = 6;
        /**
         * <code>FAIL_MSG = 7;</code>
         */
        public static final int FAIL_MSG_VALUE = 7;
        /**
         * <code>TIPS_MSG = 8;</code>
         */
        public static final int TIPS_MSG_VALUE = 8;
        /**
         * <code>IM_MSG_SEND_RISK = 9;</code>
         */
        public static final int IM_MSG_SEND_RISK_VALUE = 9;
        /**
         * <code>ECHO_GREETING_MSG = 10;</code>
         */
        public static final int ECHO_GREETING_MSG_VALUE = 10;
        /**
         * <code>FLOATING = 11;</code>
         */
        public static final int FLOATING_VALUE = 11;
        /**
         * <code>FLOATING_SETTLE = 12;</code>
         */
        public static final int FLOATING_SETTLE_VALUE = 12;
        /**
         * <code>FLOATING_POP = 13;</code>
         */
        public static final int FLOATING_POP_VALUE = 13;
        /**
         * <code>FLOATING_FAILED = 14;</code>
         */
        public static final int FLOATING_FAILED_VALUE = 14;
        /**
         * <code>RISK_TIPS = 15;</code>
         */
        public static final int RISK_TIPS_VALUE = 15;
        /**
         * <code>FLOATING_CHAT = 16;</code>
         */
        public static final int FLOATING_CHAT_VALUE = 16;
        /**
         * <code>SOULMATE_AI_CHAT = 17;</code>
         */
        public static final int SOULMATE_AI_CHAT_VALUE = 17;
        /**
         * <code>SOULMATE_AI_NOTIFY = 18;</code>
         */
        public static final int SOULMATE_AI_NOTIFY_VALUE = 18;
        /**
         * <code>LIVEROOM = 19;</code>
         */
        public static final int LIVEROOM_VALUE = 19;
        /**
         * <code>LIVEROOM_INVITE = 20;</code>
         */
        public static final int LIVEROOM_INVITE_VALUE = 20;
        /**
         * <code>CHAT_ASSISTANT_RECOMMENDATION = 21;</code>
         */
        public static final int CHAT_ASSISTANT_RECOMMENDATION_VALUE = 21;
        /**
         * <code>LIVEROOM_GIFT = 22;</code>
         */
        public static final int LIVEROOM_GIFT_VALUE = 22;
        /**
         * <code>LIVEROOM_GIFT_SUMMARY = 23;</code>
         */
        public static final int LIVEROOM_GIFT_SUMMARY_VALUE = 23;
        /**
         * <code>ROCK_PAPER_SCISSORS_INVITE = 24;</code>
         */
        public static final int ROCK_PAPER_SCISSORS_INVITE_VALUE = 24;
        /**
         * <code>ROCK_PAPER_SCISSORS_RESULT = 25;</code>
         */
        public static final int ROCK_PAPER_SCISSORS_RESULT_VALUE = 25;
        /**
         * <code>VOICECALL = 26;</code>
         */
        public static final int VOICECALL_VALUE = 26;
        /**
         * <code>VOICECALL_HEARTBEAT = 27;</code>
         */
        public static final int VOICECALL_HEARTBEAT_VALUE = 27;
        /**
         * <code>AI_BOT_NOTIFY = 28;</code>
         */
        public static final int AI_BOT_NOTIFY_VALUE = 28;

        /**
         * Returns the number stored at construction. For example, AR_PAPER gives 3 while its
         * ordinal is 1, so number and ordinal must not be mixed up for this enum.
         */
        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so it throws IllegalArgumentException instead
            // of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MsgType valueOf(int value) {
            // Passes the number straight to forNumber, so it returns null for unknown numbers in
            // the same way.
            return forNumber(value);
        }

        /**
         * Switches on the wire number. Values with no case return null, not UNRECOGNIZED, so
         * callers must check for null. These include 1 and 2, which are gaps in this enum, plus
         * every negative number and every number above 28. For example, forNumber(9) gives
         * IM_MSG_SEND_RISK and forNumber(2) gives null.
         */
        public static MsgType forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_MSG_TYPE;
                case 3:
                    return AR_PAPER;
                case 4:
                    return RECOMMEND_FRIEND;
                case 5:
                    return PRESENT_TIP;
                case 6:
                    return AI_BOT_MULTIPLE_MSG;
                case 7:
                    return FAIL_MSG;
                case 8:
                    return TIPS_MSG;
                case 9:
                    return IM_MSG_SEND_RISK;
                case 10:
                    return ECHO_GREETING_MSG;
                case 11:
                    return FLOATING;
                case 12:
                    return FLOATING_SETTLE;
                case 13:
                    return FLOATING_POP;
                case 14:
                    return FLOATING_FAILED;
                case 15:
                    return RISK_TIPS;
                case 16:
                    return FLOATING_CHAT;
                case 17:
                    return SOULMATE_AI_CHAT;
                case 18:
                    return SOULMATE_AI_NOTIFY;
                case 19:
                    return LIVEROOM;
                case 20:
                    return LIVEROOM_INVITE;
                case 21:
                    return CHAT_ASSISTANT_RECOMMENDATION;
                case 22:
                    return LIVEROOM_GIFT;
                case 23:
                    return LIVEROOM_GIFT_SUMMARY;
                case 24:
                    return ROCK_PAPER_SCISSORS_INVITE;
                case 25:
                    return ROCK_PAPER_SCISSORS_RESULT;
                case 26:
                    return VOICECALL;
                case 27:
                    return VOICECALL_HEARTBEAT;
                case 28:
                    return AI_BOT_NOTIFY;
                default:
                    return null;
            }
        }

        /**
         * Hands out the one shared map object below, so protobuf code can look up constants by
         * number through the EnumLiteMap interface.
         */
        public static Internal.EnumLiteMap<MsgType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Created once when the enum class initializes. findValueByNumber only calls forNumber, so
         * unknown numbers also give null here.
         */
        private static final Internal.EnumLiteMap<
                MsgType> internalValueMap =
                new Internal.EnumLiteMap<MsgType>() {
                    @Override
                    public MsgType findValueByNumber(int number) {
                        return MsgType.forNumber(number);
                    }
                };

        /**
         * Indexes the descriptor's value list by ordinal, not by number. For example, AR_PAPER
         * (ordinal 1, number 3) gets the second value descriptor. This is correct only while
         * constants are declared in the same order as the descriptor lists its values.
         */
        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no entry in the descriptor's value list, so it throws
            // IllegalStateException instead of reading past the list.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Every constant returns the same type descriptor, taken from the static getDescriptor
         * below.
         */
        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Takes the first enum type of the file descriptor. MsgFormat takes the second, so these
         * positions must match the order in which the descriptor data declares its enums.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return ObtetoImConstant.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a new array copy on every call. valueOf(desc)
         * indexes this array by descriptor position.
         */
        private static final MsgType[] VALUES = values();

        /**
         * Reverses getValueDescriptor. The type check compares descriptors by identity, so a value
         * descriptor from any other enum is rejected. Index -1 maps to UNRECOGNIZED, and any other
         * index is used as an ordinal, so index 1 gives AR_PAPER.
         */
        public static MsgType valueOf(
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
         * Wire number fixed when the constant is created. It is final, so each constant keeps one
         * number for the life of the program.
         */
        private final int value;

        /**
         * Each constant above passes its number here. Enum constructors are private, so no other
         * values can be created.
         */
        private MsgType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code obteto.im.protobuf.constant.MsgFormat}
     */
    public enum MsgFormat implements ProtocolMessageEnum {
        /**
         * <code>DEFAULT_MSG_FORMAT = 0;</code>
         */
        DEFAULT_MSG_FORMAT(0),
        /**
         * <code>MF_AR_PAPER = 1;</code>
         */
        MF_AR_PAPER(1),
        /**
         * <code>MF_RECOMMEND_FRIEND = 2;</code>
         */
        MF_RECOMMEND_FRIEND(2),
        /**
         * <code>MF_PRESENT_TIP = 3;</code>
         */
        MF_PRESENT_TIP(3),
        /**
         * <code>MF_AI_BOT_MULTIPLE_MSG = 4;</code>
         */
        MF_AI_BOT_MULTIPLE_MSG(4),
        /**
         * <code>MF_FAIL_MSG = 5;</code>
         */
        MF_FAIL_MSG(5),
        /**
         * <code>MF_TIPS_MSG = 6;</code>
         */
        MF_TIPS_MSG(6),
        /**
         * <code>MF_IM_MSG_SEND_RISK = 7;</code>
         */
        MF_IM_MSG_SEND_RISK(7),
        /**
         * <code>MF_ECHO_GREETING_MSG = 8;</code>
         */
        MF_ECHO_GREETING_MSG(8),
        /**
         * <code>MF_FLOATING_SETTLE = 9;</code>
         */
        MF_FLOATING_SETTLE(9),
        /**
         * <code>MF_QUESTION = 10;</code>
         */
        MF_QUESTION(10),
        /**
         * <code>MF_LIVEROOM_INVITE = 11;</code>
         */
        MF_LIVEROOM_INVITE(11),
        /**
         * <code>MF_QUESTION_SOULMATE_AI = 12;</code>
         */
        MF_QUESTION_SOULMATE_AI(12),
        /**
         * <code>MF_BONSHOW_COSHOT = 13;</code>
         */
        MF_BONSHOW_COSHOT(13),
        /**
         * <code>MF_VOICECALL = 14;</code>
         */
        MF_VOICECALL(14),
        /**
         * <code>MF_ANSWER_MATCH = 15;</code>
         */
        MF_ANSWER_MATCH(15),
        /**
         * Same role as in MsgType. Placed last, so its ordinal of 16 is one past the sixteen
         * descriptor values.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT_MSG_FORMAT = 0;</code>
         */
        public static final int DEFAULT_MSG_FORMAT_VALUE = 0;
        /**
         * <code>MF_AR_PAPER = 1;</code>
         */
        public static final int MF_AR_PAPER_VALUE = 1;
        /**
         * <code>MF_RECOMMEND_FRIEND = 2;</code>
         */
        public static final int MF_RECOMMEND_FRIEND_VALUE = 2;
        /**
         * <code>MF_PRESENT_TIP = 3;</code>
         */
        public static final int MF_PRESENT_TIP_VALUE = 3;
        /**
         * <code>MF_AI_BOT_MULTIPLE_MSG = 4;</code>
         */
        public static final int MF_AI_BOT_MULTIPLE_MSG_VALUE = 4;
        /**
         * <code>MF_FAIL_MSG = 5;</code>
         */
        public static final int MF_FAIL_MSG_VALUE = 5;
        /**
         * <code>MF_TIPS_MSG = 6;</code>
         */
        public static final int MF_TIPS_MSG_VALUE = 6;
        /**
         * <code>MF_IM_MSG_SEND_RISK = 7;</code>
         */
        public static final int MF_IM_MSG_SEND_RISK_VALUE = 7;
        /**
         * <code>MF_ECHO_GREETING_MSG = 8;</code>
         */
        public static final int MF_ECHO_GREETING_MSG_VALUE = 8;
        /**
         * <code>MF_FLOATING_SETTLE = 9;</code>
         */
        public static final int MF_FLOATING_SETTLE_VALUE = 9;
        /**
         * <code>MF_QUESTION = 10;</code>
         */
        public static final int MF_QUESTION_VALUE = 10;
        /**
         * <code>MF_LIVEROOM_INVITE = 11;</code>
         */
        public static final int MF_LIVEROOM_INVITE_VALUE = 11;
        /**
         * <code>MF_QUESTION_SOULMATE_AI = 12;</code>
         */
        public static final int MF_QUESTION_SOULMATE_AI_VALUE = 12;
        /**
         * <code>MF_BONSHOW_COSHOT = 13;</code>
         */
        public static final int MF_BONSHOW_COSHOT_VALUE = 13;
        /**
         * <code>MF_VOICECALL = 14;</code>
         */
        public static final int MF_VOICECALL_VALUE = 14;
        /**
         * <code>MF_ANSWER_MATCH = 15;</code>
         */
        public static final int MF_ANSWER_MATCH_VALUE = 15;

        /**
         * Unlike MsgType, numbers here run 0 to 15 with no gaps, so every listed constant's number
         * equals its ordinal. For example, MF_QUESTION gives 10 and also has ordinal 10.
         */
        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, so its -1 never reaches a caller.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MsgFormat valueOf(int value) {
            // Kept only for callers of the older name. It behaves exactly like forNumber, null
            // results included.
            return forNumber(value);
        }

        /**
         * forNumber(15) gives MF_ANSWER_MATCH. Both 16 and -1 reach the default branch and return
         * null, not UNRECOGNIZED.
         */
        public static MsgFormat forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_MSG_FORMAT;
                case 1:
                    return MF_AR_PAPER;
                case 2:
                    return MF_RECOMMEND_FRIEND;
                case 3:
                    return MF_PRESENT_TIP;
                case 4:
                    return MF_AI_BOT_MULTIPLE_MSG;
                case 5:
                    return MF_FAIL_MSG;
                case 6:
                    return MF_TIPS_MSG;
                case 7:
                    return MF_IM_MSG_SEND_RISK;
                case 8:
                    return MF_ECHO_GREETING_MSG;
                case 9:
                    return MF_FLOATING_SETTLE;
                case 10:
                    return MF_QUESTION;
                case 11:
                    return MF_LIVEROOM_INVITE;
                case 12:
                    return MF_QUESTION_SOULMATE_AI;
                case 13:
                    return MF_BONSHOW_COSHOT;
                case 14:
                    return MF_VOICECALL;
                case 15:
                    return MF_ANSWER_MATCH;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MsgFormat>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once per class load. It delegates to forNumber, so code that looks up by number
         * sees null for anything outside 0 to 15.
         */
        private static final Internal.EnumLiteMap<
                MsgFormat> internalValueMap =
                new Internal.EnumLiteMap<MsgFormat>() {
                    @Override
                    public MsgFormat findValueByNumber(int number) {
                        return MsgFormat.forNumber(number);
                    }
                };

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Works only while declaration order matches the descriptor's value order. Adding a
            // constant in the middle of one list but not the other would return the wrong
            // descriptor.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Every MsgFormat constant reports this same enum type descriptor.
         */
        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 1 selects the second enum type in the file descriptor, right after MsgType.
            return ObtetoImConstant.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * A single copy of values(), shared by all calls to valueOf(desc).
         */
        private static final MsgFormat[] VALUES = values();

        /**
         * Accepts only value descriptors of this exact enum type. For example, a MsgType value
         * descriptor fails the identity check and throws IllegalArgumentException.
         */
        public static MsgFormat valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // The descriptor's index is used as an ordinal. Because ordinal and number coincide
            // here, index 5 gives MF_FAIL_MSG, whose number is also 5.
            return VALUES[desc.getIndex()];
        }

        /**
         * Holds the wire number given to the constructor. getNumber returns it for every constant
         * except UNRECOGNIZED.
         */
        private final int value;

        /**
         * Runs once per constant during enum initialization and stores its number.
         */
        private MsgFormat(int value) {
            this.value = value;
        }
    }

    /**
     * Assigned exactly once by the static block below. The JVM finishes that block before any code
     * outside this class can call getDescriptor, so the field is set whenever it is read from
     * outside.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Escaped text that the protobuf library turns back into the serialized file descriptor.
        // getValueDescriptor and valueOf(desc) rely on the order of the values it lists matching
        // the Java constants' declaration order.
        java.lang.String[] descriptorData = {
                "\n\030bondee_im_constant.proto\022\033bondee.im.pr" +
                        "otobuf.constant*\277\004\n\007MsgType\022\024\n\020DEFAULT_M" +
                        "SG_TYPE\020\000\022\014\n\010AR_PAPER\020\003\022\024\n\020RECOMMEND_FR" +
                        "IEND\020\004\022\017\n\013PRESENT_TIP\020\005\022\027\n\023AI_BOT_MULTI" +
                        "PLE_MSG\020\006\022\014\n\010FAIL_MSG\020\007\022\014\n\010TIPS_MSG\020\010\022\024" +
                        "\n\020IM_MSG_SEND_RISK\020\t\022\025\n\021ECHO_GREETING_M" +
                        "SG\020\n\022\014\n\010FLOATING\020\013\022\023\n\017FLOATING_SETTLE\020\014" +
                        "\022\020\n\014FLOATING_POP\020\r\022\023\n\017FLOATING_FAILED\020\016" +
                        "\022\r\n\tRISK_TIPS\020\017\022\021\n\rFLOATING_CHAT\020\020\022\024\n\020S" +
                        "OULMATE_AI_CHAT\020\021\022\026\n\022SOULMATE_AI_NOTIFY" +
                        "\020\022\022\014\n\010LIVEROOM\020\023\022\023\n\017LIVEROOM_INVITE\020\024\022!" +
                        "\n\035CHAT_ASSISTANT_RECOMMENDATION\020\025\022\021\n\rLIV" +
                        "EROOM_GIFT\020\026\022\031\n\025LIVEROOM_GIFT_SUMMARY\020\027" +
                        "\022\036\n\032ROCK_PAPER_SCISSORS_INVITE\020\030\022\036\n\032ROCK" +
                        "_PAPER_SCISSORS_RESULT\020\031\022\r\n\tVOICECALL\020\032\022" +
                        "\027\n\023VOICECALL_HEARTBEAT\020\033\022\021\n\rAI_BOT_NOTIF" +
                        "Y\020\034*\356\002\n\tMsgFormat\022\026\n\022DEFAULT_MSG_FORMAT" +
                        "\020\000\022\017\n\013MF_AR_PAPER\020\001\022\027\n\023MF_RECOMMEND_FRIE" +
                        "ND\020\002\022\022\n\016MF_PRESENT_TIP\020\003\022\032\n\026MF_AI_BOT_MU" +
                        "LTIPLE_MSG\020\004\022\017\n\013MF_FAIL_MSG\020\005\022\017\n\013MF_TIPS" +
                        "_MSG\020\006\022\027\n\023MF_IM_MSG_SEND_RISK\020\007\022\030\n\024MF_EC" +
                        "HO_GREETING_MSG\020\010\022\026\n\022MF_FLOATING_SETTLE\020" +
                        "\t\022\017\n\013MF_QUESTION\020\n\022\026\n\022MF_LIVEROOM_INVIT" +
                        "E\020\013\022\033\n\027MF_QUESTION_SOULMATE_AI\020\014\022\025\n\021MF_BO" +
                        "NSHOW_COSHOT\020\r\022\020\n\014MF_VOICECALL\020\016\022\023\n\017MF_A" +
                        "NSWER_MATCH\020\017B\'\n\022com.md.im.eh.proto\242\002\020Bo" +
                        "ndeeImConstantb\006proto3"
        };
        // Parses the data into a FileDescriptor with an empty dependency array, so this descriptor
        // imports no others. Any exception thrown here would turn into an
        // ExceptionInInitializerError when the class first loads.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                });
    }

    /**
     * Returns the descriptor built in the static block. Both enums' getDescriptor methods start
     * from this object.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
}
