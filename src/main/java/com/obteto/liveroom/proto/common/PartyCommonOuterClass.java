package com.obteto.liveroom.proto.common;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class PartyCommonOuterClass {
    private PartyCommonOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n0liveroom-pb/proto-party/common/PartyCommon.proto\u0012\u0018obteto.liveroom.protobuf*\u00d0\u0004\n\u000bPartyCommon\u0012\u0019\n\u0015DEFAULT_PARTY_MESSAGE\u0010\0\u0012\u0015\n\u0011BASE_GROUP_IN_ACK\u0010\n\u0012\u0015\n\u0010WARNING_USER_BAN\u0010\u00f5\u0007\u0012\u000e\n\tUSER_INTO\u0010\u00f6\u0007\u0012\u0015\n\u0010ROOM_INFO_UPDATE\u0010\u00f7\u0007\u0012\u000e\n\tUSER_EXIT\u0010\u00f8\u0007\u0012\u0018\n\u0013MULTI_MEMERS_UPDATE\u0010\u00f9\u0007\u0012\u000f\n\nMIC_UPDATE\u0010\u00fa\u0007\u0012\u000f\n\nROOM_CLOSE\u0010\u00fb\u0007\u0012\u000e\n\tKICK_USER\u0010\u00fc\u0007\u0012\u0010\n\u000bINVITE_JOIN\u0010\u00fd\u0007\u0012\u0016\n\u0011INVITE_JOIN_AGREE\u0010\u00fe\u0007\u0012\u0017\n\u0012INVITE_JOIN_REFUSE\u0010\u00ff\u0007\u0012\u000f\n\nAPPLY_JOIN\u0010\u0080\b\u0012\u0015\n\u0010AUTO_APPLY_AGREE\u0010\u0081\b\u0012\u000f\n\nKICK_MULTI\u0010\u0082\b\u0012\u0016\n\u0011APPLY_JOIN_CANCEL\u0010\u0083\b\u0012\u0014\n\u000fMUTI_USER_BREAK\u0010\u0084\b\u0012\u0013\n\u000eMUTI_USER_BACK\u0010\u0085\b\u0012\u000f\n\nAGREE_JOIN\u0010\u0086\b\u0012\u0010\n\u000bREFUSE_JOIN\u0010\u0087\b\u0012\u000f\n\nROOM_MUTED\u0010\u0088\b\u0012 \n\u001bROOM_USER_ONLINE_TOP_UPDATE\u0010\u0089\b\u0012\u001b\n\u0016ROOM_POP_WINDOW_NOTIFY\u0010\u008a\b\u0012\u001c\n\u0017ROOM_SWITCHOVER_BIZTYPE\u0010\u008b\b\u0012\u0017\n\u0012APPLY_JOIN_RED_DOT\u0010\u008c\b\u0012\f\n\u0007SYS_MSG\u0010\u008e\bB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    public enum PartyCommon implements ProtocolMessageEnum {
        DEFAULT_PARTY_MESSAGE(0),
        BASE_GROUP_IN_ACK(10),
        WARNING_USER_BAN(1013),
        USER_INTO(1014),
        ROOM_INFO_UPDATE(1015),
        USER_EXIT(1016),
        MULTI_MEMERS_UPDATE(1017),
        MIC_UPDATE(1018),
        ROOM_CLOSE(1019),
        KICK_USER(1020),
        INVITE_JOIN(1021),
        INVITE_JOIN_AGREE(1022),
        INVITE_JOIN_REFUSE(1023),
        APPLY_JOIN(1024),
        AUTO_APPLY_AGREE(1025),
        KICK_MULTI(1026),
        APPLY_JOIN_CANCEL(1027),
        MUTI_USER_BREAK(1028),
        MUTI_USER_BACK(1029),
        AGREE_JOIN(1030),
        REFUSE_JOIN(1031),
        ROOM_MUTED(1032),
        ROOM_USER_ONLINE_TOP_UPDATE(1033),
        ROOM_POP_WINDOW_NOTIFY(1034),
        ROOM_SWITCHOVER_BIZTYPE(1035),
        APPLY_JOIN_RED_DOT(1036),
        SYS_MSG(1038),
        UNRECOGNIZED(-1);
        
        public static final int AGREE_JOIN_VALUE = 1030;
        public static final int APPLY_JOIN_CANCEL_VALUE = 1027;
        public static final int APPLY_JOIN_RED_DOT_VALUE = 1036;
        public static final int APPLY_JOIN_VALUE = 1024;
        public static final int AUTO_APPLY_AGREE_VALUE = 1025;
        public static final int BASE_GROUP_IN_ACK_VALUE = 10;
        public static final int DEFAULT_PARTY_MESSAGE_VALUE = 0;
        public static final int INVITE_JOIN_AGREE_VALUE = 1022;
        public static final int INVITE_JOIN_REFUSE_VALUE = 1023;
        public static final int INVITE_JOIN_VALUE = 1021;
        public static final int KICK_MULTI_VALUE = 1026;
        public static final int KICK_USER_VALUE = 1020;
        public static final int MIC_UPDATE_VALUE = 1018;
        public static final int MULTI_MEMERS_UPDATE_VALUE = 1017;
        public static final int MUTI_USER_BACK_VALUE = 1029;
        public static final int MUTI_USER_BREAK_VALUE = 1028;
        public static final int REFUSE_JOIN_VALUE = 1031;
        public static final int ROOM_CLOSE_VALUE = 1019;
        public static final int ROOM_INFO_UPDATE_VALUE = 1015;
        public static final int ROOM_MUTED_VALUE = 1032;
        public static final int ROOM_POP_WINDOW_NOTIFY_VALUE = 1034;
        public static final int ROOM_SWITCHOVER_BIZTYPE_VALUE = 1035;
        public static final int ROOM_USER_ONLINE_TOP_UPDATE_VALUE = 1033;
        public static final int SYS_MSG_VALUE = 1038;
        public static final int USER_EXIT_VALUE = 1016;
        public static final int USER_INTO_VALUE = 1014;
        public static final int WARNING_USER_BAN_VALUE = 1013;
        private static final Internal.EnumLiteMap<PartyCommon> internalValueMap = new Internal.EnumLiteMap<PartyCommon>() {

            @Override // com.google.protobuf.Internal.EnumLiteMap
            public PartyCommon findValueByNumber(int number) {
                return PartyCommon.forNumber(number);
            }
        };
        private static final PartyCommon[] VALUES = values();
        private final int value;

        @Deprecated
        public static PartyCommon valueOf(int value2) {
            return forNumber(value2);
        }

        public static PartyCommon valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        @Override // com.google.protobuf.Internal.EnumLite, com.google.protobuf.ProtocolMessageEnum
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override // com.google.protobuf.ProtocolMessageEnum
        public final EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        @Override // com.google.protobuf.ProtocolMessageEnum
        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return PartyCommonOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static PartyCommon forNumber(int value2) {
            if (value2 != 0) {
                if (value2 == 10) {
                    return BASE_GROUP_IN_ACK;
                }
                if (value2 == 1038) {
                    return SYS_MSG;
                }
                switch (value2) {
                    case 1013:
                        return WARNING_USER_BAN;
                    case 1014:
                        return USER_INTO;
                    case 1015:
                        return ROOM_INFO_UPDATE;
                    case 1016:
                        return USER_EXIT;
                    case 1017:
                        return MULTI_MEMERS_UPDATE;
                    case 1018:
                        return MIC_UPDATE;
                    case 1019:
                        return ROOM_CLOSE;
                    case 1020:
                        return KICK_USER;
                    case 1021:
                        return INVITE_JOIN;
                    case 1022:
                        return INVITE_JOIN_AGREE;
                    case 1023:
                        return INVITE_JOIN_REFUSE;
                    case 1024:
                        return APPLY_JOIN;
                    case 1025:
                        return AUTO_APPLY_AGREE;
                    case 1026:
                        return KICK_MULTI;
                    case 1027:
                        return APPLY_JOIN_CANCEL;
                    case 1028:
                        return MUTI_USER_BREAK;
                    case 1029:
                        return MUTI_USER_BACK;
                    case 1030:
                        return AGREE_JOIN;
                    case 1031:
                        return REFUSE_JOIN;
                    case 1032:
                        return ROOM_MUTED;
                    case 1033:
                        return ROOM_USER_ONLINE_TOP_UPDATE;
                    case 1034:
                        return ROOM_POP_WINDOW_NOTIFY;
                    case 1035:
                        return ROOM_SWITCHOVER_BIZTYPE;
                    case 1036:
                        return APPLY_JOIN_RED_DOT;
                    default:
                        return null;
                }
            } else {
                return DEFAULT_PARTY_MESSAGE;
            }
        }

        public static Internal.EnumLiteMap<PartyCommon> internalGetValueMap() {
            return internalValueMap;
        }

        PartyCommon(int value2) {
            this.value = value2;
        }
    }
}
