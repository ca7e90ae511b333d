package com.obteto.naunity.proto.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;


public final class IMMessageOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n$na-unity-pb/proto/im/IMMessage.proto\u0012\u001bcom.obteto.naunity.proto.im\"\u00df\u0001\n\tIMMessage\u0012\r\n\u0005msgId\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u000b\n\u0003sid\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003rid\u0018\u0004 \u0001(\t\u0012\u000b\n\u0003gid\u0018\u0005 \u0001(\t\u0012\u0012\n\nmsgVersion\u0018\u0006 \u0001(\u0003\u0012\u0010\n\bsendTime\u0018\u0007 \u0001(\u0003\u0012\u0013\n\u000breceiveTime\u0018\b \u0001(\u0003\u0012\f\n\u0004rids\u0018\t \u0003(\t\u0012\f\n\u0004body\u0018\n \u0001(\f\u0012\u000b\n\u0003ext\u0018\u000b \u0001(\f\u0012\u0011\n\textendGid\u0018\f \u0001(\t\u0012\u0017\n\u000fextendGroupInfo\u0018\r \u0001(\f\"(\n\nCTCMessage\u0012\f\n\u0004code\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004data\u0018\u0002 \u0001(\f\"w\n\fLiveRoomData\u0012>\n\bbiz_type\u0018\u0001 \u0001(\u000e2,.com.obteto.naunity.proto.im.LiveRoomBizType\u0012\u0011\n\tdata_code\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fdata_content\u0018\u0003 \u0001(\f*1\n\u0004Type\u0012\r\n\tLIVE_ROOM\u0010\0\u0012\u001a\n\u0016CLIENT_TO_CLIENT_GROUP\u0010\u0001*-\n\u0007CTCCode\u0012\u000f\n\u000bCTC_DEFAULT\u0010\0\u0012\u0011\n\rCTC_LUDO_GAME\u0010\u0001*\u0098\u0001\n\u000fLiveRoomBizType\u0012\u0018\n\u0014LIVEROOM_BIZ_DEFAULT\u0010\0\u0012\u001a\n\u0016LIVEROOM_BIZ_LUDO_GAME\u0010\u0001\u0012\u001b\n\u0017LIVEROOM_BIZ_VOICE_ROOM\u0010\u0002\u0012\u0018\n\u0014LIVEROOM_BIZ_BONSHOW\u0010\u0003\u0012\u0018\n\u0014LIVEROOM_BIZ_BONKARA\u0010\u0004*E\n\u000eApiServiceType\u0012\u0017\n\u0013SERVICE_TYPE_UNKNOW\u0010\0\u0012\u001a\n\u0016SERVICE_TYPE_LUDO_GAME\u0010\u0001B\u001d\n\u001bcom.obteto.naunity.proto.imb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptor internal_static_com_obteto_naunity_proto_im_IMMessage_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obteto_naunity_proto_im_IMMessage_fieldAccessorTable;
    private static final Descriptor internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obteto_naunity_proto_im_CTCMessage_fieldAccessorTable;
    private static final Descriptor internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obteto_naunity_proto_im_LiveRoomData_fieldAccessorTable;

    static {
        String[] imMessageFieldNames = {"MsgId", "Type", "Sid", "Rid", "Gid", "MsgVersion", "SendTime", "ReceiveTime", "Rids", "Body",
                "Ext", "ExtendGid", "ExtendGroupInfo"};
        internal_static_com_obteto_naunity_proto_im_IMMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obteto_naunity_proto_im_IMMessage_descriptor,
                imMessageFieldNames);
        internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor = getDescriptor()
                .getMessageTypes().get(1);
        String[] ctcMessageFieldNames = {"Code", "Data"};
        internal_static_com_obteto_naunity_proto_im_CTCMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor,
                ctcMessageFieldNames);
        internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor = getDescriptor()
                .getMessageTypes().get(2);
        String[] liveRoomDataFieldNames = {"BizType", "DataCode", "DataContent"};
        internal_static_com_obteto_naunity_proto_im_LiveRoomData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor,
                liveRoomDataFieldNames);
    }

    private IMMessageOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface CTCMessageOrBuilder extends MessageOrBuilder {
        int getCode();

        /**
         * <code>bytes data = 2;</code>
         *
         * @return The data.
         */
        com.google.protobuf.ByteString getData();
    }

    public interface LiveRoomDataOrBuilder extends MessageOrBuilder {
        /**
         * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
         *
         * @return The enum numeric value on the wire for bizType.
         */
        int getBizTypeValue();

        /**
         * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
         *
         * @return The bizType.
         */
        LiveRoomBizType getBizType();

        /**
         * <code>int32 data_code = 2;</code>
         *
         * @return The dataCode.
         */
        int getDataCode();

        /**
         * <code>bytes data_content = 3;</code>
         *
         * @return The dataContent.
         */
        com.google.protobuf.ByteString getDataContent();
    }

    public interface IMMessageOrBuilder extends MessageOrBuilder {
        String getMsgId();

        ByteString getMsgIdBytes();

        int getType();

        String getSid();

        ByteString getSidBytes();

        String getRid();

        ByteString getRidBytes();

        String getGid();

        ByteString getGidBytes();

        long getMsgVersion();

        long getSendTime();

        long getReceiveTime();

        List<String> getRidsList();

        int getRidsCount();

        String getRids(int index);

        ByteString getRidsBytes(int index);

        ByteString getBody();

        ByteString getExt();

        String getExtendGid();

        ByteString getExtendGidBytes();

        ByteString getExtendGroupInfo();
    }

    public enum Type implements ProtocolMessageEnum {
        LIVE_ROOM(0),
        CLIENT_TO_CLIENT_GROUP(1),
        UNRECOGNIZED(-1);

        public static final int LIVE_ROOM_VALUE = 0;
        public static final int CLIENT_TO_CLIENT_GROUP_VALUE = 1;
        private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        };
        private static final Type[] VALUES = values();
        private final int value;

        private Type(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
                return getDescriptor().getValues().get(this.ordinal());
            }
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return IMMessageOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return LIVE_ROOM;
                case 1:
                    return CLIENT_TO_CLIENT_GROUP;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }
    }

    public enum CTCCode implements ProtocolMessageEnum {
        CTC_DEFAULT(0),
        CTC_LUDO_GAME(1),
        UNRECOGNIZED(-1);

        public static final int CTC_DEFAULT_VALUE = 0;
        public static final int CTC_LUDO_GAME_VALUE = 1;
        private static final Internal.EnumLiteMap<CTCCode> internalValueMap = new Internal.EnumLiteMap<CTCCode>() {
            public CTCCode findValueByNumber(int number) {
                return CTCCode.forNumber(number);
            }
        };
        private static final CTCCode[] VALUES = values();
        private final int value;

        private CTCCode(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CTCCode valueOf(int value) {
            return forNumber(value);
        }

        public static CTCCode valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
                return getDescriptor().getValues().get(this.ordinal());
            }
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return IMMessageOuterClass.getDescriptor().getEnumTypes().get(1);
        }

        public static CTCCode forNumber(int value) {
            switch (value) {
                case 0:
                    return CTC_DEFAULT;
                case 1:
                    return CTC_LUDO_GAME;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<CTCCode> internalGetValueMap() {
            return internalValueMap;
        }
    }

    public enum LiveRoomBizType implements ProtocolMessageEnum {
        LIVEROOM_BIZ_DEFAULT(0),
        LIVEROOM_BIZ_LUDO_GAME(1),
        LIVEROOM_BIZ_VOICE_ROOM(2),
        LIVEROOM_BIZ_BONSHOW(3),
        LIVEROOM_BIZ_BONKARA(4),
        UNRECOGNIZED(-1);

        public static final int LIVEROOM_BIZ_DEFAULT_VALUE = 0;
        public static final int LIVEROOM_BIZ_LUDO_GAME_VALUE = 1;
        public static final int LIVEROOM_BIZ_VOICE_ROOM_VALUE = 2;
        public static final int LIVEROOM_BIZ_BONSHOW_VALUE = 3;
        public static final int LIVEROOM_BIZ_BONKARA_VALUE = 4;
        private static final Internal.EnumLiteMap<LiveRoomBizType> internalValueMap = new Internal.EnumLiteMap<LiveRoomBizType>() {
            public LiveRoomBizType findValueByNumber(int number) {
                return LiveRoomBizType.forNumber(number);
            }
        };
        private static final LiveRoomBizType[] VALUES = values();
        private final int value;

        private LiveRoomBizType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LiveRoomBizType valueOf(int value) {
            return forNumber(value);
        }

        public static LiveRoomBizType valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
                return getDescriptor().getValues().get(this.ordinal());
            }
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return IMMessageOuterClass.getDescriptor().getEnumTypes().get(2);
        }

        public static LiveRoomBizType forNumber(int value) {
            switch (value) {
                case 0:
                    return LIVEROOM_BIZ_DEFAULT;
                case 1:
                    return LIVEROOM_BIZ_LUDO_GAME;
                case 2:
                    return LIVEROOM_BIZ_VOICE_ROOM;
                case 3:
                    return LIVEROOM_BIZ_BONSHOW;
                case 4:
                    return LIVEROOM_BIZ_BONKARA;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LiveRoomBizType> internalGetValueMap() {
            return internalValueMap;
        }
    }

    /**
     * Protobuf enum {@code com.obteto.naunity.proto.im.ApiServiceType}
     */
    public enum ApiServiceType implements ProtocolMessageEnum {
        /**
         * <code>SERVICE_TYPE_UNKNOW = 0;</code>
         */
        SERVICE_TYPE_UNKNOW(0),
        /**
         * <code>SERVICE_TYPE_LUDO_GAME = 1;</code>
         */
        SERVICE_TYPE_LUDO_GAME(1),
        UNRECOGNIZED(-1);

        /**
         * <code>SERVICE_TYPE_UNKNOW = 0;</code>
         */
        public static final int SERVICE_TYPE_UNKNOW_VALUE = 0;
        /**
         * <code>SERVICE_TYPE_LUDO_GAME = 1;</code>
         */
        public static final int SERVICE_TYPE_LUDO_GAME_VALUE = 1;
        private static final Internal.EnumLiteMap<ApiServiceType> internalValueMap = new Internal.EnumLiteMap<ApiServiceType>() {
            public ApiServiceType findValueByNumber(int number) {
                return ApiServiceType.forNumber(number);
            }
        };
        private static final ApiServiceType[] VALUES = values();
        private final int value;

        private ApiServiceType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ApiServiceType valueOf(int value) {
            return forNumber(value);
        }

        public static ApiServiceType valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
                return getDescriptor().getValues().get(this.ordinal());
            }
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return IMMessageOuterClass.getDescriptor().getEnumTypes().get(3);
        }

        public static ApiServiceType forNumber(int value) {
            switch (value) {
                case 0:
                    return SERVICE_TYPE_UNKNOW;
                case 1:
                    return SERVICE_TYPE_LUDO_GAME;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ApiServiceType> internalGetValueMap() {
            return internalValueMap;
        }
    }

    public static final class LiveRoomData extends GeneratedMessageV3 implements LiveRoomDataOrBuilder {
        public static final int BIZ_TYPE_FIELD_NUMBER = 1;
        public static final int DATA_CODE_FIELD_NUMBER = 2;
        public static final int DATA_CONTENT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final LiveRoomData DEFAULT_INSTANCE = new LiveRoomData();
        @SuppressWarnings("ALL")
        private static final Parser<LiveRoomData> PARSER = new AbstractParser<LiveRoomData>() {
            public LiveRoomData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite r) {
                try {
                    return new LiveRoomData(input, r, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        private int bizType_;
        private int dataCode_;
        private com.google.protobuf.ByteString dataContent_;
        private byte memoizedIsInitialized;

        private LiveRoomData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public LiveRoomData(GeneratedMessageV3.Builder builder, UnusedPrivateParameter unused) {
            this(builder);
        }

        private LiveRoomData() {
            this.memoizedIsInitialized = -1;
            this.bizType_ = 0;
            this.dataContent_ = com.google.protobuf.ByteString.EMPTY;
        }

        public LiveRoomData(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LiveRoomData();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private LiveRoomData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            while (!done) {
                try {
                    parseLoop:
                    do {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break parseLoop;
                            case 8:
                                this.bizType_ = input.readEnum();
                                break;
                            case 16:
                                this.dataCode_ = input.readInt32();
                                break;
                            case 26:
                                this.dataContent_ = input.readBytes();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                    break parseLoop;
                                }
                        }
                    } while (true);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptor getDescriptor() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_LiveRoomData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveRoomData.class, LiveRoomData.Builder.class);
        }

        /**
         * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
         *
         * @return The enum numeric value on the wire for bizType.
         */
        public int getBizTypeValue() {
            return this.bizType_;
        }

        /**
         * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
         *
         * @return The bizType.
         */
        public LiveRoomBizType getBizType() {
            LiveRoomBizType result = LiveRoomBizType.valueOf(this.bizType_);
            return result == null ? LiveRoomBizType.UNRECOGNIZED : result;
        }

        /**
         * <code>int32 data_code = 2;</code>
         *
         * @return The dataCode.
         */
        public int getDataCode() {
            return this.dataCode_;
        }

        /**
         * <code>bytes data_content = 3;</code>
         *
         * @return The dataContent.
         */
        public com.google.protobuf.ByteString getDataContent() {
            return this.dataContent_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.bizType_ != LiveRoomBizType.LIVEROOM_BIZ_DEFAULT.getNumber()) {
                output.writeEnum(1, this.bizType_);
            }

            if (this.dataCode_ != 0) {
                output.writeInt32(2, this.dataCode_);
            }

            if (!this.dataContent_.isEmpty()) {
                output.writeBytes(3, this.dataContent_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.bizType_ != LiveRoomBizType.LIVEROOM_BIZ_DEFAULT.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.bizType_);
                }

                if (this.dataCode_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.dataCode_);
                }

                if (!this.dataContent_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, this.dataContent_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LiveRoomData)) {
                return super.equals(obj);
            } else {
                LiveRoomData other = (LiveRoomData) obj;
                if (this.bizType_ != other.bizType_) {
                    return false;
                } else if (this.getDataCode() != other.getDataCode()) {
                    return false;
                } else if (!this.getDataContent().equals(other.getDataContent())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.bizType_;
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDataCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getDataContent().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static LiveRoomData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveRoomData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveRoomData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveRoomData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveRoomData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveRoomData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveRoomData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveRoomData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveRoomData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LiveRoomData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveRoomData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveRoomData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public LiveRoomData.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LiveRoomData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LiveRoomData.Builder newBuilder(LiveRoomData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public LiveRoomData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new LiveRoomData.Builder((UnusedPrivateParameter) null)
                    : (new LiveRoomData.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public LiveRoomData.Builder newBuilderForType(BuilderParent parent) {
            return new LiveRoomData.Builder(parent, null);
        }

        public static LiveRoomData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LiveRoomData> parser() {
            return PARSER;
        }

        public Parser<LiveRoomData> getParserForType() {
            return PARSER;
        }

        public LiveRoomData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static int getBizTypeNumber(LiveRoomData message) {
            return message.bizType_;
        }

        public static void setBizTypeField(LiveRoomData message, int value) {
            message.bizType_ = value;
        }

        public static void setDataCodeField(LiveRoomData message, int value) {
            message.dataCode_ = value;
        }

        public static void setDataContentField(LiveRoomData message, ByteString value) {
            message.dataContent_ = value;
        }

        public static Parser getParserField() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LiveRoomData.Builder> implements LiveRoomDataOrBuilder {
            private int bizType_;
            private int dataCode_;
            private com.google.protobuf.ByteString dataContent_;

            private Builder() {
                this.bizType_ = 0;
                this.dataContent_ = com.google.protobuf.ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter unused) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter unused) {
                this(parent);
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.bizType_ = 0;
                this.dataContent_ = com.google.protobuf.ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                //noinspection ConstantConditions
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public static final Descriptor getDescriptor() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_LiveRoomData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveRoomData.class, LiveRoomData.Builder.class);
            }

            public LiveRoomData.Builder clear() {
                super.clear();
                this.bizType_ = 0;
                this.dataCode_ = 0;
                this.dataContent_ = com.google.protobuf.ByteString.EMPTY;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_LiveRoomData_descriptor;
            }

            public LiveRoomData getDefaultInstanceForType() {
                return LiveRoomData.getDefaultInstance();
            }

            public LiveRoomData build() {
                LiveRoomData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public LiveRoomData buildPartial() {
                LiveRoomData result = new LiveRoomData(this, null);
                LiveRoomData.setBizTypeField(result, this.bizType_);
                LiveRoomData.setDataCodeField(result, this.dataCode_);
                LiveRoomData.setDataContentField(result, this.dataContent_);
                this.onBuilt();
                return result;
            }

            public LiveRoomData.Builder clone() {
                return (LiveRoomData.Builder) super.clone();
            }

            public LiveRoomData.Builder setField(FieldDescriptor field, Object value) {
                return (LiveRoomData.Builder) super.setField(field, value);
            }

            public LiveRoomData.Builder clearField(FieldDescriptor field) {
                return (LiveRoomData.Builder) super.clearField(field);
            }

            public LiveRoomData.Builder clearOneof(OneofDescriptor oneof) {
                return (LiveRoomData.Builder) super.clearOneof(oneof);
            }

            public LiveRoomData.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (LiveRoomData.Builder) super.setRepeatedField(field, index, value);
            }

            public LiveRoomData.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (LiveRoomData.Builder) super.addRepeatedField(field, value);
            }

            public final LiveRoomData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final LiveRoomData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public LiveRoomData.Builder mergeFrom(Message other) {
                if (other instanceof LiveRoomData) {
                    return this.mergeFrom((LiveRoomData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LiveRoomData.Builder mergeFrom(LiveRoomData other) {
                if (other == LiveRoomData.getDefaultInstance()) {
                    return this;
                } else {
                    if (LiveRoomData.getBizTypeNumber(other) != 0) {
                        this.setBizTypeValue(other.getBizTypeValue());
                    }

                    if (other.getDataCode() != 0) {
                        this.setDataCode(other.getDataCode());
                    }

                    if (other.getDataContent() != ByteString.EMPTY) {
                        this.setDataContent(other.getDataContent());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public LiveRoomData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LiveRoomData parsedMessage = null;

                try {
                    parsedMessage = (LiveRoomData) LiveRoomData.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LiveRoomData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
             *
             * @return The enum numeric value on the wire for bizType.
             */
            public int getBizTypeValue() {
                return this.bizType_;
            }

            /**
             * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
             *
             * @param value The enum numeric value on the wire for bizType to set.
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder setBizTypeValue(int value) {
                this.bizType_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
             *
             * @return The bizType.
             */
            public LiveRoomBizType getBizType() {
                LiveRoomBizType result = LiveRoomBizType.valueOf(this.bizType_);
                return result == null ? LiveRoomBizType.UNRECOGNIZED : result;
            }

            /**
             * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
             *
             * @param value The bizType to set.
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder setBizType(LiveRoomBizType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bizType_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>.com.obteto.naunity.proto.im.LiveRoomBizType biz_type = 1;</code>
             *
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder clearBizType() {
                this.bizType_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * <code>int32 data_code = 2;</code>
             *
             * @return The dataCode.
             */
            public int getDataCode() {
                return this.dataCode_;
            }

            /**
             * <code>int32 data_code = 2;</code>
             *
             * @param value The dataCode to set.
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder setDataCode(int value) {
                this.dataCode_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>int32 data_code = 2;</code>
             *
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder clearDataCode() {
                this.dataCode_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * <code>bytes data_content = 3;</code>
             *
             * @return The dataContent.
             */
            public com.google.protobuf.ByteString getDataContent() {
                return this.dataContent_;
            }

            /**
             * <code>bytes data_content = 3;</code>
             *
             * @param value The dataContent to set.
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder setDataContent(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.dataContent_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>bytes data_content = 3;</code>
             *
             * @return This builder for chaining.
             */
            public LiveRoomData.Builder clearDataContent() {
                this.dataContent_ = LiveRoomData.getDefaultInstance().getDataContent();
                this.onChanged();
                return this;
            }
        }
    }

    public static final class CTCMessage extends GeneratedMessageV3 implements CTCMessageOrBuilder {
        private static final CTCMessage DEFAULT_INSTANCE;
        @SuppressWarnings("ALL")
        private static final Parser<CTCMessage> PARSER = new AbstractParser<CTCMessage>() {
            public CTCMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite r) {
                try {
                    return new CTCMessage(input, r, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private int code_;
        private com.google.protobuf.ByteString data_;
        private byte memoizedIsInitialized;

        private CTCMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public CTCMessage(GeneratedMessageV3.Builder builder, UnusedPrivateParameter unused) {
            this(builder);
        }

        private CTCMessage() {
            this.memoizedIsInitialized = -1;
            this.data_ = com.google.protobuf.ByteString.EMPTY;
        }

        public CTCMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CTCMessage();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CTCMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            while (!done) {
                try {
                    parseLoop:
                    do {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break parseLoop;
                            case 8:
                                this.code_ = input.readInt32();
                                break;
                            case 18:
                                this.data_ = input.readBytes();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                    break parseLoop;
                                }
                        }
                    } while (true);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptor getDescriptor() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_CTCMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(CTCMessage.class, CTCMessage.Builder.class);
        }

        /**
         * <code>int32 code = 1;</code>
         *
         * @return The code.
         */
        public int getCode() {
            return this.code_;
        }

        /**
         * <code>bytes data = 2;</code>
         *
         * @return The data.
         */
        public com.google.protobuf.ByteString getData() {
            return this.data_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.code_ != 0) {
                output.writeInt32(1, this.code_);
            }

            if (!this.data_.isEmpty()) {
                output.writeBytes(2, this.data_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.code_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.code_);
                }

                if (!this.data_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.data_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CTCMessage)) {
                return super.equals(obj);
            } else {
                CTCMessage other = (CTCMessage) obj;
                if (this.getCode() != other.getCode()) {
                    return false;
                } else if (!this.getData().equals(other.getData())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getData().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CTCMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CTCMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CTCMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CTCMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CTCMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CTCMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CTCMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CTCMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CTCMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CTCMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CTCMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CTCMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CTCMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CTCMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CTCMessage.Builder newBuilder(CTCMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CTCMessage.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CTCMessage.Builder((UnusedPrivateParameter) null)
                    : (new CTCMessage.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public CTCMessage.Builder newBuilderForType(BuilderParent parent) {
            return new CTCMessage.Builder(parent, null);
        }

        public static CTCMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CTCMessage> parser() {
            return PARSER;
        }

        public Parser<CTCMessage> getParserForType() {
            return PARSER;
        }

        public CTCMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static void setCodeField(CTCMessage message, int value) {
            message.code_ = value;
        }

        public static void setDataField(CTCMessage message, ByteString value) {
            message.data_ = value;
        }

        public static Parser getParserField() {
            return PARSER;
        }

        static {
            DEFAULT_INSTANCE = new CTCMessage();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CTCMessage.Builder> implements CTCMessageOrBuilder {
            private int code_;
            private ByteString data_;

            private Builder() {
                this.data_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter unused) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter unused) {
                this(parent);

            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.data_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                //noinspection ConstantConditions
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public static final Descriptor getDescriptor() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_CTCMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(CTCMessage.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.data_ = ByteString.EMPTY;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_CTCMessage_descriptor;
            }

            public CTCMessage getDefaultInstanceForType() {
                return CTCMessage.getDefaultInstance();
            }

            public CTCMessage build() {
                CTCMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CTCMessage buildPartial() {
                CTCMessage result = new CTCMessage(this, null);
                CTCMessage.setCodeField(result, this.code_);
                CTCMessage.setDataField(result, this.data_);
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CTCMessage) {
                    return this.mergeFrom((CTCMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CTCMessage other) {
                if (other == CTCMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getCode() != 0) {
                        this.setCode(other.getCode());
                    }

                    if (other.getData() != ByteString.EMPTY) {
                        this.setData(other.getData());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CTCMessage parsedMessage = null;

                try {
                    parsedMessage = (CTCMessage) CTCMessage.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CTCMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * <code>int32 code = 1;</code>
             *
             * @return The code.
             */
            public int getCode() {
                return this.code_;
            }

            /**
             * <code>int32 code = 1;</code>
             *
             * @param value The code to set.
             * @return This builder for chaining.
             */
            public Builder setCode(int value) {
                this.code_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>int32 code = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCode() {
                this.code_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * <code>bytes data = 2;</code>
             *
             * @return The data.
             */
            public ByteString getData() {
                return this.data_;
            }

            /**
             * <code>bytes data = 2;</code>
             *
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.data_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>bytes data = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearData() {
                this.data_ = CTCMessage.getDefaultInstance().getData();
                this.onChanged();
                return this;
            }
        }
    }

    public static final class IMMessage extends GeneratedMessageV3 implements IMMessageOrBuilder {
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int SID_FIELD_NUMBER = 3;
        public static final int RID_FIELD_NUMBER = 4;
        public static final int GID_FIELD_NUMBER = 5;
        public static final int MSGVERSION_FIELD_NUMBER = 6;
        public static final int SENDTIME_FIELD_NUMBER = 7;
        public static final int RECEIVETIME_FIELD_NUMBER = 8;
        public static final int RIDS_FIELD_NUMBER = 9;
        public static final int BODY_FIELD_NUMBER = 10;
        public static final int EXT_FIELD_NUMBER = 11;
        public static final int EXTENDGID_FIELD_NUMBER = 12;
        private static final IMMessage DEFAULT_INSTANCE = new IMMessage();
        @SuppressWarnings("ALL")
        private static final Parser<IMMessage> PARSER = new AbstractParser<IMMessage>() {
            public IMMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite r) {
                try {
                    return new IMMessage(input, r, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        public static final int EXTENDGROUPINFO_FIELD_NUMBER = 13;
        private static final long serialVersionUID = 0L;
        private volatile Object msgId_;
        private volatile Object sid_;
        private volatile Object rid_;
        private volatile Object gid_;
        private long msgVersion_;
        private long sendTime_;
        private long receiveTime_;
        private LazyStringList rids_;
        private com.google.protobuf.ByteString body_;
        private com.google.protobuf.ByteString ext_;
        private int type_;
        private ByteString extendGroupInfo_;
        private volatile Object extendGid_;
        private byte memoizedIsInitialized;

        private IMMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public IMMessage(GeneratedMessageV3.Builder builder, UnusedPrivateParameter unused) {
            this(builder);
        }

        private IMMessage() {
            this.memoizedIsInitialized = -1;
            this.msgId_ = "";
            this.sid_ = "";
            this.rid_ = "";
            this.gid_ = "";
            this.rids_ = LazyStringArrayList.EMPTY;
            this.extendGroupInfo_ = ByteString.EMPTY;
            this.body_ = com.google.protobuf.ByteString.EMPTY;
            this.ext_ = com.google.protobuf.ByteString.EMPTY;
            this.extendGid_ = "";
        }

        public IMMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IMMessage();
        }

        private IMMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField = 0;

            while (!done) {
                try {
                    parseLoop:
                    do {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break parseLoop;
                            case 10:
                                this.msgId_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.type_ = input.readInt32();
                                break;
                            case 26:
                                this.sid_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.rid_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.gid_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.msgVersion_ = input.readInt64();
                                break;
                            case 56:
                                this.sendTime_ = input.readInt64();
                                break;
                            case 64:
                                this.receiveTime_ = input.readInt64();
                                break;
                            case 74:
                                String rid = input.readStringRequireUtf8();
                                if ((mutableBitField & 1) == 0) {
                                    this.rids_ = new LazyStringArrayList();
                                    mutableBitField |= 1;
                                }

                                this.rids_.add(rid);
                                break;
                            case 82:
                                this.body_ = input.readBytes();
                                break;
                            case 90:
                                this.ext_ = input.readBytes();
                                break;
                            case 98:
                                this.extendGid_ = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.extendGroupInfo_ = input.readBytes();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                    break parseLoop;
                                }
                        }
                    } while (true);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutableBitField & 1) != 0) {
                        this.rids_ = this.rids_.getUnmodifiableView();
                    }

                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptor getDescriptor() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_IMMessage_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_IMMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(IMMessage.class, Builder.class);
        }

        /**
         * <code>string msgId = 1;</code>
         *
         * @return The msgId.
         */
        public String getMsgId() {
            Object ref = this.msgId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.msgId_ = s;
                return s;
            }
        }

        /**
         * <code>string msgId = 1;</code>
         *
         * @return The bytes for msgId.
         */
        public com.google.protobuf.ByteString getMsgIdBytes() {
            Object ref = this.msgId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.msgId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public int getType() {
            return this.type_;
        }

        /**
         * <code>string sid = 3;</code>
         *
         * @return The sid.
         */
        public String getSid() {
            Object ref = this.sid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.sid_ = s;
                return s;
            }
        }

        /**
         * <code>string sid = 3;</code>
         *
         * @return The bytes for sid.
         */
        public com.google.protobuf.ByteString getSidBytes() {
            Object ref = this.sid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.sid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string rid = 4;</code>
         *
         * @return The rid.
         */
        public String getRid() {
            Object ref = this.rid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.rid_ = s;
                return s;
            }
        }

        /**
         * <code>string rid = 4;</code>
         *
         * @return The bytes for rid.
         */
        public com.google.protobuf.ByteString getRidBytes() {
            Object ref = this.rid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.rid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string gid = 5;</code>
         *
         * @return The gid.
         */
        public String getGid() {
            Object ref = this.gid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.gid_ = s;
                return s;
            }
        }

        /**
         * <code>string gid = 5;</code>
         *
         * @return The bytes for gid.
         */
        public com.google.protobuf.ByteString getGidBytes() {
            Object ref = this.gid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.gid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>int64 msgVersion = 6;</code>
         *
         * @return The msgVersion.
         */
        public long getMsgVersion() {
            return this.msgVersion_;
        }

        /**
         * <code>int64 sendTime = 7;</code>
         *
         * @return The sendTime.
         */
        public long getSendTime() {
            return this.sendTime_;
        }

        /**
         * <code>int64 receiveTime = 8;</code>
         *
         * @return The receiveTime.
         */
        public long getReceiveTime() {
            return this.receiveTime_;
        }

        /**
         * <code>repeated string rids = 9;</code>
         *
         * @return A list containing the rids.
         */
        public ProtocolStringList getRidsList() {
            return this.rids_;
        }

        /**
         * <code>repeated string rids = 9;</code>
         *
         * @return The count of rids.
         */
        public int getRidsCount() {
            return this.rids_.size();
        }

        /**
         * <code>repeated string rids = 9;</code>
         *
         * @param index The index of the element to return.
         * @return The rids at the given index.
         */
        public String getRids(int index) {
            return this.rids_.get(index);
        }

        /**
         * <code>repeated string rids = 9;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the rids at the given index.
         */
        public com.google.protobuf.ByteString getRidsBytes(int index) {
            return this.rids_.getByteString(index);
        }

        /**
         * <code>bytes body = 10;</code>
         *
         * @return The body.
         */
        public com.google.protobuf.ByteString getBody() {
            return this.body_;
        }

        /**
         * <code>bytes ext = 11;</code>
         *
         * @return The ext.
         */
        public com.google.protobuf.ByteString getExt() {
            return this.ext_;
        }

        public String getExtendGid() {
            Object ref = this.extendGid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.extendGid_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString getExtendGidBytes() {
            Object ref = this.extendGid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.extendGid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public com.google.protobuf.ByteString getExtendGroupInfo() {
            return this.extendGroupInfo_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getMsgIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.msgId_);
            }

            if (this.type_ != 0) {
                output.writeInt32(2, this.type_);
            }

            if (!this.getSidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.sid_);
            }

            if (!this.getRidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.rid_);
            }

            if (!this.getGidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.gid_);
            }

            if (this.msgVersion_ != 0L) {
                output.writeInt64(6, this.msgVersion_);
            }

            if (this.sendTime_ != 0L) {
                output.writeInt64(7, this.sendTime_);
            }

            if (this.receiveTime_ != 0L) {
                output.writeInt64(8, this.receiveTime_);
            }

            for (int i = 0; i < this.rids_.size(); ++i) {
                GeneratedMessageV3.writeString(output, 9, this.rids_.getRaw(i));
            }

            if (!this.body_.isEmpty()) {
                output.writeBytes(10, this.body_);
            }

            if (!this.ext_.isEmpty()) {
                output.writeBytes(11, this.ext_);
            }

            if (!this.getExtendGidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.extendGid_);
            }

            if (!this.extendGroupInfo_.isEmpty()) {
                output.writeBytes(13, this.extendGroupInfo_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getMsgIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.msgId_);
                }

                if (this.type_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.type_);
                }

                if (!this.getSidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.sid_);
                }

                if (!this.getRidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.rid_);
                }

                if (!this.getGidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.gid_);
                }

                if (this.msgVersion_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(6, this.msgVersion_);
                }

                if (this.sendTime_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(7, this.sendTime_);
                }

                if (this.receiveTime_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(8, this.receiveTime_);
                }

                int dataSize = 0;

                for (int i = 0; i < this.rids_.size(); ++i) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.rids_.getRaw(i));
                }

                size += dataSize;
                size += 1 * this.getRidsList().size();
                if (!this.body_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(10, this.body_);
                }

                if (!this.ext_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(11, this.ext_);
                }

                if (!this.getExtendGidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(12, this.extendGid_);
                }

                if (!this.extendGroupInfo_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(13, this.extendGroupInfo_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMMessage)) {
                return super.equals(obj);
            } else {
                IMMessage other = (IMMessage) obj;
                if (!this.getMsgId().equals(other.getMsgId())) {
                    return false;
                } else if (this.getType() != other.getType()) {
                    return false;
                } else if (!this.getSid().equals(other.getSid())) {
                    return false;
                } else if (!this.getRid().equals(other.getRid())) {
                    return false;
                } else if (!this.getGid().equals(other.getGid())) {
                    return false;
                } else if (this.getMsgVersion() != other.getMsgVersion()) {
                    return false;
                } else if (this.getSendTime() != other.getSendTime()) {
                    return false;
                } else if (this.getReceiveTime() != other.getReceiveTime()) {
                    return false;
                } else if (!this.getRidsList().equals(other.getRidsList())) {
                    return false;
                } else if (!this.getBody().equals(other.getBody())) {
                    return false;
                } else if (!this.getExt().equals(other.getExt())) {
                    return false;
                } else if (!this.getExtendGid().equals(other.getExtendGid())) {
                    return false;
                } else if (!this.getExtendGroupInfo().equals(other.getExtendGroupInfo())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getMsgId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getType();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSid().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getRid().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getGid().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + Internal.hashLong(this.getMsgVersion());
                hash = 37 * hash + 7;
                hash = 53 * hash + Internal.hashLong(this.getSendTime());
                hash = 37 * hash + 8;
                hash = 53 * hash + Internal.hashLong(this.getReceiveTime());
                if (this.getRidsCount() > 0) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getRidsList().hashCode();
                }

                hash = 37 * hash + 10;
                hash = 53 * hash + this.getBody().hashCode();
                hash = 37 * hash + 11;
                hash = 53 * hash + this.getExt().hashCode();
                hash = 37 * hash + 12;
                hash = 53 * hash + this.getExtendGid().hashCode();
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getExtendGroupInfo().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static IMMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public IMMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static IMMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static IMMessage.Builder newBuilder(IMMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public IMMessage.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new IMMessage.Builder((UnusedPrivateParameter) null)
                    : (new IMMessage.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public IMMessage.Builder newBuilderForType(BuilderParent parent) {
            return new IMMessage.Builder(parent, null);
        }

        public static IMMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMMessage> parser() {
            return PARSER;
        }

        public Parser<IMMessage> getParserForType() {
            return PARSER;
        }

        public IMMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Object getMsgIdRaw(IMMessage message) {
            return message.msgId_;
        }

        public static void setMsgIdField(IMMessage message, Object value) {
            message.msgId_ = value;
        }

        public static void setTypeField(IMMessage message, int value) {
            message.type_ = value;
        }

        public static Object getSidRaw(IMMessage message) {
            return message.sid_;
        }

        public static void setSidField(IMMessage message, Object value) {
            message.sid_ = value;
        }

        public static Object getRidRaw(IMMessage message) {
            return message.rid_;
        }

        public static void setRidField(IMMessage message, Object value) {
            message.rid_ = value;
        }

        public static Object getGidRaw(IMMessage message) {
            return message.gid_;
        }

        public static void setGidField(IMMessage message, Object value) {
            message.gid_ = value;
        }

        public static void setMsgVersionField(IMMessage message, long value) {
            message.msgVersion_ = value;
        }

        public static void setSendTimeField(IMMessage message, long value) {
            message.sendTime_ = value;
        }

        public static void setReceiveTimeField(IMMessage message, long value) {
            message.receiveTime_ = value;
        }

        public static LazyStringList getRidsRaw(IMMessage message) {
            return message.rids_;
        }

        public static void setRidsField(IMMessage message, LazyStringList value) {
            message.rids_ = value;
        }

        public static void setBodyField(IMMessage message, ByteString value) {
            message.body_ = value;
        }

        public static void setExtField(IMMessage message, ByteString value) {
            message.ext_ = value;
        }

        public static Object getExtendGidRaw(IMMessage message) {
            return message.extendGid_;
        }

        public static void setExtendGidField(IMMessage message, Object value) {
            message.extendGid_ = value;
        }

        public static void setExtendGroupInfoField(IMMessage message, ByteString value) {
            message.extendGroupInfo_ = value;
        }

        public static Parser getParserField() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<IMMessage.Builder> implements IMMessageOrBuilder {
            private int bitField0_;
            private Object msgId_;
            private int type_;
            private Object sid_;
            private Object rid_;
            private Object gid_;
            private long msgVersion_;
            private long sendTime_;
            private long receiveTime_;
            private LazyStringList rids_;
            private ByteString body_;
            private ByteString ext_;
            private Object extendGid_;
            private ByteString extendGroupInfo_;

            private Builder() {
                this.msgId_ = "";
                this.sid_ = "";
                this.rid_ = "";
                this.gid_ = "";
                this.rids_ = LazyStringArrayList.EMPTY;
                this.body_ = com.google.protobuf.ByteString.EMPTY;
                this.ext_ = com.google.protobuf.ByteString.EMPTY;
                this.extendGid_ = "";
                this.extendGroupInfo_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.msgId_ = "";
                this.sid_ = "";
                this.rid_ = "";
                this.gid_ = "";
                this.rids_ = LazyStringArrayList.EMPTY;
                this.body_ = com.google.protobuf.ByteString.EMPTY;
                this.ext_ = com.google.protobuf.ByteString.EMPTY;
                this.extendGid_ = "";
                this.extendGroupInfo_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter unused) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter unused) {
                this(parent);
            }

            private void maybeForceBuilderInitialization() {
                //noinspection ConstantConditions
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public static final Descriptor getDescriptor() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_IMMessage_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_IMMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(IMMessage.class, IMMessage.Builder.class);
            }

            public IMMessage.Builder clear() {
                super.clear();
                this.msgId_ = "";
                this.type_ = 0;
                this.sid_ = "";
                this.rid_ = "";
                this.gid_ = "";
                this.msgVersion_ = 0L;
                this.sendTime_ = 0L;
                this.receiveTime_ = 0L;
                this.rids_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.body_ = com.google.protobuf.ByteString.EMPTY;
                this.ext_ = com.google.protobuf.ByteString.EMPTY;
                this.extendGid_ = "";
                this.extendGroupInfo_ = ByteString.EMPTY;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return IMMessageOuterClass.internal_static_com_obteto_naunity_proto_im_IMMessage_descriptor;
            }

            public IMMessage getDefaultInstanceForType() {
                return IMMessage.getDefaultInstance();
            }

            public IMMessage build() {
                IMMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMMessage buildPartial() {
                IMMessage result = new IMMessage(this, null);
                IMMessage.setMsgIdField(result, this.msgId_);
                IMMessage.setTypeField(result, this.type_);
                IMMessage.setSidField(result, this.sid_);
                IMMessage.setRidField(result, this.rid_);
                IMMessage.setGidField(result, this.gid_);
                IMMessage.setMsgVersionField(result, this.msgVersion_);
                IMMessage.setSendTimeField(result, this.sendTime_);
                IMMessage.setReceiveTimeField(result, this.receiveTime_);
                if ((this.bitField0_ & 1) != 0) {
                    this.rids_ = this.rids_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }

                IMMessage.setRidsField(result, this.rids_);
                IMMessage.setBodyField(result, this.body_);
                IMMessage.setExtField(result, this.ext_);
                IMMessage.setExtendGidField(result, this.extendGid_);
                IMMessage.setExtendGroupInfoField(result, this.extendGroupInfo_);
                this.onBuilt();
                return result;
            }

            public IMMessage.Builder clone() {
                return (IMMessage.Builder) super.clone();
            }

            public IMMessage.Builder setField(FieldDescriptor field, Object value) {
                return (IMMessage.Builder) super.setField(field, value);
            }

            public IMMessage.Builder clearField(FieldDescriptor field) {
                return (IMMessage.Builder) super.clearField(field);
            }

            public IMMessage.Builder clearOneof(OneofDescriptor oneof) {
                return (IMMessage.Builder) super.clearOneof(oneof);
            }

            public IMMessage.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (IMMessage.Builder) super.setRepeatedField(field, index, value);
            }

            public IMMessage.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (IMMessage.Builder) super.addRepeatedField(field, value);
            }

            public final IMMessage.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final IMMessage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public IMMessage.Builder mergeFrom(Message other) {
                if (other instanceof IMMessage) {
                    return this.mergeFrom((IMMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public IMMessage.Builder mergeFrom(IMMessage other) {
                if (other == IMMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getMsgId().isEmpty()) {
                        this.msgId_ = IMMessage.getMsgIdRaw(other);
                        this.onChanged();
                    }

                    if (other.getType() != 0) {
                        this.setType(other.getType());
                    }

                    if (!other.getSid().isEmpty()) {
                        this.sid_ = IMMessage.getSidRaw(other);
                        this.onChanged();
                    }

                    if (!other.getRid().isEmpty()) {
                        this.rid_ = IMMessage.getRidRaw(other);
                        this.onChanged();
                    }

                    if (!other.getGid().isEmpty()) {
                        this.gid_ = IMMessage.getGidRaw(other);
                        this.onChanged();
                    }

                    if (other.getMsgVersion() != 0L) {
                        this.setMsgVersion(other.getMsgVersion());
                    }

                    if (other.getSendTime() != 0L) {
                        this.setSendTime(other.getSendTime());
                    }

                    if (other.getReceiveTime() != 0L) {
                        this.setReceiveTime(other.getReceiveTime());
                    }

                    if (!IMMessage.getRidsRaw(other).isEmpty()) {
                        if (this.rids_.isEmpty()) {
                            this.rids_ = IMMessage.getRidsRaw(other);
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureRidsIsMutable();
                            this.rids_.addAll(IMMessage.getRidsRaw(other));
                        }

                        this.onChanged();
                    }

                    if (other.getBody() != ByteString.EMPTY) {
                        this.setBody(other.getBody());
                    }

                    if (other.getExt() != ByteString.EMPTY) {
                        this.setExt(other.getExt());
                    }

                    if (!other.getExtendGid().isEmpty()) {
                        this.extendGid_ = IMMessage.getExtendGidRaw(other);
                        this.onChanged();
                    }

                    if (other.getExtendGroupInfo() != ByteString.EMPTY) {
                        this.setExtendGroupInfo(other.getExtendGroupInfo());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public IMMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                IMMessage parsedMessage = null;

                try {
                    parsedMessage = (IMMessage) IMMessage.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * <code>string msgId = 1;</code>
             *
             * @return The msgId.
             */
            public String getMsgId() {
                Object ref = this.msgId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.msgId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string msgId = 1;</code>
             *
             * @return The bytes for msgId.
             */
            public com.google.protobuf.ByteString getMsgIdBytes() {
                Object ref = this.msgId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.msgId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string msgId = 1;</code>
             *
             * @param value The msgId to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setMsgId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.msgId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string msgId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearMsgId() {
                this.msgId_ = IMMessage.getDefaultInstance().getMsgId();
                this.onChanged();
                return this;
            }

            /**
             * <code>string msgId = 1;</code>
             *
             * @param value The bytes for msgId to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setMsgIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.msgId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getType() {
                return this.type_;
            }

            public IMMessage.Builder setType(int value) {
                this.type_ = value;
                this.onChanged();
                return this;
            }

            public IMMessage.Builder clearType() {
                this.type_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * <code>string sid = 3;</code>
             *
             * @return The sid.
             */
            public String getSid() {
                Object ref = this.sid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.sid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string sid = 3;</code>
             *
             * @return The bytes for sid.
             */
            public com.google.protobuf.ByteString getSidBytes() {
                Object ref = this.sid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.sid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string sid = 3;</code>
             *
             * @param value The sid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setSid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string sid = 3;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearSid() {
                this.sid_ = IMMessage.getDefaultInstance().getSid();
                this.onChanged();
                return this;
            }

            /**
             * <code>string sid = 3;</code>
             *
             * @param value The bytes for sid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setSidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string rid = 4;</code>
             *
             * @return The rid.
             */
            public String getRid() {
                Object ref = this.rid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.rid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string rid = 4;</code>
             *
             * @return The bytes for rid.
             */
            public com.google.protobuf.ByteString getRidBytes() {
                Object ref = this.rid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.rid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string rid = 4;</code>
             *
             * @param value The rid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setRid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.rid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string rid = 4;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearRid() {
                this.rid_ = IMMessage.getDefaultInstance().getRid();
                this.onChanged();
                return this;
            }

            /**
             * <code>string rid = 4;</code>
             *
             * @param value The bytes for rid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setRidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.rid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string gid = 5;</code>
             *
             * @return The gid.
             */
            public String getGid() {
                Object ref = this.gid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.gid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string gid = 5;</code>
             *
             * @return The bytes for gid.
             */
            public com.google.protobuf.ByteString getGidBytes() {
                Object ref = this.gid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.gid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string gid = 5;</code>
             *
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setGid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>string gid = 5;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearGid() {
                this.gid_ = IMMessage.getDefaultInstance().getGid();
                this.onChanged();
                return this;
            }

            /**
             * <code>string gid = 5;</code>
             *
             * @param value The bytes for gid to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setGidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.gid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>int64 msgVersion = 6;</code>
             *
             * @return The msgVersion.
             */
            public long getMsgVersion() {
                return this.msgVersion_;
            }

            /**
             * <code>int64 msgVersion = 6;</code>
             *
             * @param value The msgVersion to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setMsgVersion(long value) {
                this.msgVersion_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 msgVersion = 6;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearMsgVersion() {
                this.msgVersion_ = 0L;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 sendTime = 7;</code>
             *
             * @return The sendTime.
             */
            public long getSendTime() {
                return this.sendTime_;
            }

            /**
             * <code>int64 sendTime = 7;</code>
             *
             * @param value The sendTime to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setSendTime(long value) {
                this.sendTime_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 sendTime = 7;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearSendTime() {
                this.sendTime_ = 0L;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 receiveTime = 8;</code>
             *
             * @return The receiveTime.
             */
            public long getReceiveTime() {
                return this.receiveTime_;
            }

            /**
             * <code>int64 receiveTime = 8;</code>
             *
             * @param value The receiveTime to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setReceiveTime(long value) {
                this.receiveTime_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 receiveTime = 8;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearReceiveTime() {
                this.receiveTime_ = 0L;
                this.onChanged();
                return this;
            }

            private void ensureRidsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.rids_ = new LazyStringArrayList(this.rids_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @return A list containing the rids.
             */
            public ProtocolStringList getRidsList() {
                return this.rids_.getUnmodifiableView();
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @return The count of rids.
             */
            public int getRidsCount() {
                return this.rids_.size();
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param index The index of the element to return.
             * @return The rids at the given index.
             */
            public String getRids(int index) {
                return this.rids_.get(index);
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the rids at the given index.
             */
            public com.google.protobuf.ByteString getRidsBytes(int index) {
                return this.rids_.getByteString(index);
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param index The index to set the value at.
             * @param value The rids to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setRids(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureRidsIsMutable();
                    this.rids_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param value The rids to add.
             * @return This builder for chaining.
             */
            public IMMessage.Builder addRids(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureRidsIsMutable();
                    this.rids_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param values The rids to add.
             * @return This builder for chaining.
             */
            public IMMessage.Builder addAllRids(Iterable<String> values) {
                this.ensureRidsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.rids_);
                this.onChanged();
                return this;
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearRids() {
                this.rids_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            /**
             * <code>repeated string rids = 9;</code>
             *
             * @param value The bytes of the rids to add.
             * @return This builder for chaining.
             */
            public IMMessage.Builder addRidsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ensureRidsIsMutable();
                    this.rids_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>bytes body = 10;</code>
             *
             * @return The body.
             */
            public ByteString getBody() {
                return this.body_;
            }

            /**
             * <code>bytes body = 10;</code>
             *
             * @param value The body to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setBody(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.body_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>bytes body = 10;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearBody() {
                this.body_ = IMMessage.getDefaultInstance().getBody();
                this.onChanged();
                return this;
            }

            /**
             * <code>bytes ext = 11;</code>
             *
             * @return The ext.
             */
            public ByteString getExt() {
                return this.ext_;
            }

            /**
             * <code>bytes ext = 11;</code>
             *
             * @param value The ext to set.
             * @return This builder for chaining.
             */
            public IMMessage.Builder setExt(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ext_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * <code>bytes ext = 11;</code>
             *
             * @return This builder for chaining.
             */
            public IMMessage.Builder clearExt() {
                this.ext_ = IMMessage.getDefaultInstance().getExt();
                this.onChanged();
                return this;
            }

            public String getExtendGid() {
                Object ref = this.extendGid_;
                String s;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    s = bs.toStringUtf8();
                    this.extendGid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString getExtendGidBytes() {
                Object ref = this.extendGid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.extendGid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public ByteString getExtendGroupInfo() {
                return this.extendGroupInfo_;
            }

            public IMMessage.Builder setExtendGid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.extendGid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public IMMessage.Builder setExtendGroupInfo(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.extendGroupInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public IMMessage.Builder clearExtendGid() {
                this.extendGid_ = IMMessage.getDefaultInstance().getExtendGid();
                this.onChanged();
                return this;
            }

            public IMMessage.Builder clearExtendGroupInfo() {
                this.extendGroupInfo_ = IMMessage.getDefaultInstance().getExtendGroupInfo();
                this.onChanged();
                return this;
            }

            public IMMessage.Builder setExtendGidBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.extendGid_ = value;
                    this.onChanged();
                    return this;
                }
            }

        }
    }
}
