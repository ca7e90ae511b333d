package com.obteto.liveroom.proto.im.party;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;


public final class IMSysMsgOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n)liveroom-pb/proto-party/im/IMSysMsg.proto\u0012!obteto.liveroom.protobuf.IMSysMsg\"7\n\bIMSysMsg\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005style\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007msgBody\u0018\u0003 \u0001(\f\"Ä\u0001\n\u0014IMSysIconColorPopMsg\u0012\u000f\n\u0007iconUrl\u0018\u0001 \u0001(\t\u0012\u0012\n\ncontentKey\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007popType\u0018\u0003 \u0001(\u0005\u0012\u0012\n\ninnerPopId\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006popUrl\u0018\u0005 \u0001(\t\u0012\r\n\u0005color\u0018\u0006 \u0001(\t\u0012C\n\troundInfo\u0018\u0007 \u0001(\u000b20.obteto.liveroom.protobuf.IMSysMsg.RoomRoundInfo\"P\n\rRoomRoundInfo\u0012\u000e\n\u0006gameId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006roomId\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007roundId\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006turnId\u0018\u0004 \u0001(\u0003B/\n\"com.obteto.liveroom.proto.im.party¢\u0002\bIMSysMsgb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_fieldAccessorTable;

    public interface IMSysIconColorPopMsgOrBuilder extends MessageOrBuilder {
        String getColor();

        ByteString getColorBytes();

        String getContentKey();

        ByteString getContentKeyBytes();

        String getIconUrl();

        ByteString getIconUrlBytes();

        int getInnerPopId();

        int getPopType();

        String getPopUrl();

        ByteString getPopUrlBytes();

        RoomRoundInfo getRoundInfo();

        RoomRoundInfoOrBuilder getRoundInfoOrBuilder();

        boolean hasRoundInfo();
    }

    public interface IMSysMsgOrBuilder extends MessageOrBuilder {
        String getKey();

        ByteString getKeyBytes();

        ByteString getMsgBody();

        int getStyle();
    }

    public interface RoomRoundInfoOrBuilder extends MessageOrBuilder {
        int getGameId();

        String getRoomId();

        ByteString getRoomIdBytes();

        String getRoundId();

        ByteString getRoundIdBytes();

        long getTurnId();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private IMSysMsgOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.Descriptor imSysMsgDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_descriptor = imSysMsgDescriptor;
        internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(imSysMsgDescriptor, new String[]{"Key", "Style", "MsgBody"});
        Descriptors.Descriptor popMsgDescriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_descriptor = popMsgDescriptor;
        internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(popMsgDescriptor, new String[]{"IconUrl", "ContentKey", "PopType", "InnerPopId", "PopUrl", "Color", "RoundInfo"});
        Descriptors.Descriptor roundInfoDescriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_descriptor = roundInfoDescriptor;
        internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(roundInfoDescriptor, new String[]{"GameId", "RoomId", "RoundId", "TurnId"});
    }

    public static final class IMSysMsg extends GeneratedMessageV3 implements IMSysMsgOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int MSGBODY_FIELD_NUMBER = 3;
        public static final int STYLE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private volatile Object key_;
        private byte memoizedIsInitialized;
        private ByteString msgBody_;
        private int style_;
        private static final IMSysMsg DEFAULT_INSTANCE = new IMSysMsg();
        private static final Parser<IMSysMsg> PARSER = new AbstractParser<IMSysMsg>() {
            @Override
            public IMSysMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new IMSysMsg(codedInputStream, extensionRegistryLite, (UnusedPrivateParameter) null);
            }
        };

        public IMSysMsg(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static IMSysMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMSysMsg iMSysMsg) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(iMSysMsg);
        }

        public static Parser<IMSysMsg> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IMSysMsg)) {
                return super.equals(obj);
            }
            IMSysMsg iMSysMsg = (IMSysMsg) obj;
            return getKey().equals(iMSysMsg.getKey()) && getStyle() == iMSysMsg.getStyle() && getMsgBody().equals(iMSysMsg.getMsgBody()) && this.unknownFields.equals(iMSysMsg.unknownFields);
        }

        @Override
        public String getKey() {
            Object obj = this.key_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.key_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getKeyBytes() {
            Object obj = this.key_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.key_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public ByteString getMsgBody() {
            return this.msgBody_;
        }

        @Override
        public IMSysMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getStyle() {
            return this.style_;
        }

        @Override
        public Parser<IMSysMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = !getKeyBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.key_) + 0 : 0;
            int style = this.style_;
            if (style != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(2, style);
            }
            if (!this.msgBody_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeBytesSize(3, this.msgBody_);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getKey().hashCode()) * 37) + 2) * 53) + getStyle()) * 37) + 3;
            int fullHashCode = (((hashCode * 53) + getMsgBody().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = fullHashCode;
            return fullHashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(IMSysMsg.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.key_);
            }
            int style = this.style_;
            if (style != 0) {
                codedOutputStream.writeInt32(2, style);
            }
            if (!this.msgBody_.isEmpty()) {
                codedOutputStream.writeBytes(3, this.msgBody_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static Object getKeyRaw(IMSysMsg iMSysMsg) {
            return iMSysMsg.key_;
        }

        public static void setStyleRaw(IMSysMsg iMSysMsg, int i) {
            iMSysMsg.style_ = i;
        }

        public static void setMsgBodyRaw(IMSysMsg iMSysMsg, ByteString byteString) {
            iMSysMsg.msgBody_ = byteString;
        }

        public static void setKeyRaw(IMSysMsg iMSysMsg, Object obj) {
            iMSysMsg.key_ = obj;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMSysMsgOrBuilder {
            private Object key_;
            private ByteString msgBody_;
            private int style_;

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_descriptor;
            }

            @Override
            public String getKey() {
                Object obj = this.key_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.key_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getKeyBytes() {
                Object obj = this.key_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.key_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public ByteString getMsgBody() {
                return this.msgBody_;
            }

            @Override
            public int getStyle() {
                return this.style_;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(IMSysMsg.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                this.key_ = "";
                this.msgBody_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.key_ = "";
                this.msgBody_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.key_ = "";
                this.style_ = 0;
                this.msgBody_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysMsg_descriptor;
            }

            @Override
            public IMSysMsg getDefaultInstanceForType() {
                return IMSysMsg.getDefaultInstance();
            }

            @Override
            public IMSysMsg build() {
                IMSysMsg buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof IMSysMsg) {
                    return mergeFrom((IMSysMsg) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public IMSysMsg buildPartial() {
                IMSysMsg iMSysMsg = new IMSysMsg(this, (UnusedPrivateParameter) null);
                IMSysMsg.setKeyRaw(iMSysMsg, this.key_);
                IMSysMsg.setStyleRaw(iMSysMsg, this.style_);
                IMSysMsg.setMsgBodyRaw(iMSysMsg, this.msgBody_);
                onBuilt();
                return iMSysMsg;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IMSysMsg iMSysMsg = null;
                try {
                    try {
                        IMSysMsg parsePartialFrom = IMSysMsg.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        iMSysMsg = (IMSysMsg) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (iMSysMsg != null) {
                        mergeFrom(iMSysMsg);
                    }
                    throw t;
                }
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(IMSysMsg iMSysMsg) {
                if (iMSysMsg == IMSysMsg.getDefaultInstance()) {
                    return this;
                }
                if (!iMSysMsg.getKey().isEmpty()) {
                    this.key_ = IMSysMsg.getKeyRaw(iMSysMsg);
                    onChanged();
                }
                if (iMSysMsg.getStyle() != 0) {
                    setStyle(iMSysMsg.getStyle());
                }
                if (iMSysMsg.getMsgBody() != ByteString.EMPTY) {
                    setMsgBody(iMSysMsg.getMsgBody());
                }
                mergeUnknownFields(iMSysMsg.unknownFields);
                onChanged();
                return this;
            }

            public Builder clearKey() {
                this.key_ = IMSysMsg.getDefaultInstance().getKey();
                onChanged();
                return this;
            }

            public Builder clearMsgBody() {
                this.msgBody_ = IMSysMsg.getDefaultInstance().getMsgBody();
                onChanged();
                return this;
            }

            public Builder clearStyle() {
                this.style_ = 0;
                onChanged();
                return this;
            }

            public Builder setKey(String str) {
                if (str != null) {
                    this.key_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setKeyBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.key_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setStyle(int i) {
                this.style_ = i;
                onChanged();
                return this;
            }

            public Builder setMsgBody(ByteString byteString) {
                if (byteString != null) {
                    this.msgBody_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        public static IMSysMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static IMSysMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static IMSysMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static IMSysMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IMSysMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static IMSysMsg parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static IMSysMsg parseFrom(InputStream inputStream) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static IMSysMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMSysMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static IMSysMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMSysMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static IMSysMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        private IMSysMsg() {
            this.memoizedIsInitialized = (byte) -1;
            this.key_ = "";
            this.msgBody_ = ByteString.EMPTY;
        }

        public IMSysMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter iMSysMsgConstructorMarker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, (UnusedPrivateParameter) null);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new IMSysMsg();
        }

        private IMSysMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private IMSysMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.key_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 16) {
                        this.style_ = codedInputStream.readInt32();
                    } else if (readTag == 26) {
                        this.msgBody_ = codedInputStream.readBytes();
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }
    }

    public static final class RoomRoundInfo extends GeneratedMessageV3 implements RoomRoundInfoOrBuilder {
        public static final int GAMEID_FIELD_NUMBER = 1;
        public static final int ROOMID_FIELD_NUMBER = 2;
        public static final int ROUNDID_FIELD_NUMBER = 3;
        public static final int TURNID_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private int gameId_;
        private byte memoizedIsInitialized;
        private volatile Object roomId_;
        private volatile Object roundId_;
        private long turnId_;
        private static final RoomRoundInfo DEFAULT_INSTANCE = new RoomRoundInfo();
        private static final Parser<RoomRoundInfo> PARSER = new AbstractParser<RoomRoundInfo>() {
            @Override
            public RoomRoundInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RoomRoundInfo(codedInputStream, extensionRegistryLite, (UnusedPrivateParameter) null);
            }
        };

        public RoomRoundInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static RoomRoundInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RoomRoundInfo roomRoundInfo) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(roomRoundInfo);
        }

        public static Parser<RoomRoundInfo> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RoomRoundInfo)) {
                return super.equals(obj);
            }
            RoomRoundInfo roomRoundInfo = (RoomRoundInfo) obj;
            return getGameId() == roomRoundInfo.getGameId() && getRoomId().equals(roomRoundInfo.getRoomId()) && getRoundId().equals(roomRoundInfo.getRoundId()) && getTurnId() == roomRoundInfo.getTurnId() && this.unknownFields.equals(roomRoundInfo.unknownFields);
        }

        @Override
        public int getGameId() {
            return this.gameId_;
        }

        @Override
        public RoomRoundInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<RoomRoundInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public String getRoomId() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roomId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roomId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getRoundId() {
            Object obj = this.roundId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roundId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoundIdBytes() {
            Object obj = this.roundId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roundId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int gameId = this.gameId_;
            int computeInt32Size = gameId != 0 ? 0 + CodedOutputStream.computeInt32Size(1, gameId) : 0;
            if (!getRoomIdBytes().isEmpty()) {
                computeInt32Size += GeneratedMessageV3.computeStringSize(2, this.roomId_);
            }
            if (!getRoundIdBytes().isEmpty()) {
                computeInt32Size += GeneratedMessageV3.computeStringSize(3, this.roundId_);
            }
            long turnId = this.turnId_;
            if (turnId != 0) {
                computeInt32Size += CodedOutputStream.computeInt64Size(4, turnId);
            }
            int serializedSize = computeInt32Size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public long getTurnId() {
            return this.turnId_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = (((getRoomId().hashCode() + (((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getGameId()) * 37) + 2) * 53)) * 37) + 3;
            int partialHashCode = (((((getRoundId().hashCode() + (hashCode * 53)) * 37) + 4) * 53) + Internal.hashLong(getTurnId())) * 29;
            int fullHashCode = this.unknownFields.hashCode() + partialHashCode;
            this.memoizedHashCode = fullHashCode;
            return fullHashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomRoundInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int gameId = this.gameId_;
            if (gameId != 0) {
                codedOutputStream.writeInt32(1, gameId);
            }
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.roomId_);
            }
            if (!getRoundIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.roundId_);
            }
            long turnId = this.turnId_;
            if (turnId != 0) {
                codedOutputStream.writeInt64(4, turnId);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static Object getRoomIdRaw(RoomRoundInfo roomRoundInfo) {
            return roomRoundInfo.roomId_;
        }

        public static Object getRoundIdRaw(RoomRoundInfo roomRoundInfo) {
            return roomRoundInfo.roundId_;
        }

        public static void setGameIdRaw(RoomRoundInfo roomRoundInfo, int i) {
            roomRoundInfo.gameId_ = i;
        }

        public static void setRoomIdRaw(RoomRoundInfo roomRoundInfo, Object obj) {
            roomRoundInfo.roomId_ = obj;
        }

        public static void setRoundIdRaw(RoomRoundInfo roomRoundInfo, Object obj) {
            roomRoundInfo.roundId_ = obj;
        }

        public static void setTurnIdRaw(RoomRoundInfo roomRoundInfo, long turnId) {
            roomRoundInfo.turnId_ = turnId;
        }

        public RoomRoundInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter roomRoundInfoConstructorMarker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomRoundInfoOrBuilder {
            private int gameId_;
            private Object roomId_;
            private Object roundId_;
            private long turnId_;

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomRoundInfo.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                this.roomId_ = "";
                this.roundId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.roomId_ = "";
                this.roundId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.gameId_ = 0;
                this.roomId_ = "";
                this.roundId_ = "";
                this.turnId_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_RoomRoundInfo_descriptor;
            }

            @Override
            public RoomRoundInfo getDefaultInstanceForType() {
                return RoomRoundInfo.getDefaultInstance();
            }

            @Override
            public RoomRoundInfo build() {
                RoomRoundInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof RoomRoundInfo) {
                    return mergeFrom((RoomRoundInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public RoomRoundInfo buildPartial() {
                RoomRoundInfo roomRoundInfo = new RoomRoundInfo(this, (UnusedPrivateParameter) null);
                RoomRoundInfo.setGameIdRaw(roomRoundInfo, this.gameId_);
                RoomRoundInfo.setRoomIdRaw(roomRoundInfo, this.roomId_);
                RoomRoundInfo.setRoundIdRaw(roomRoundInfo, this.roundId_);
                RoomRoundInfo.setTurnIdRaw(roomRoundInfo, this.turnId_);
                onBuilt();
                return roomRoundInfo;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RoomRoundInfo roomRoundInfo = null;
                try {
                    try {
                        RoomRoundInfo parsePartialFrom = RoomRoundInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        roomRoundInfo = (RoomRoundInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (roomRoundInfo != null) {
                        mergeFrom(roomRoundInfo);
                    }
                    throw t;
                }
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(RoomRoundInfo roomRoundInfo) {
                if (roomRoundInfo == RoomRoundInfo.getDefaultInstance()) {
                    return this;
                }
                if (roomRoundInfo.getGameId() != 0) {
                    setGameId(roomRoundInfo.getGameId());
                }
                if (!roomRoundInfo.getRoomId().isEmpty()) {
                    this.roomId_ = RoomRoundInfo.getRoomIdRaw(roomRoundInfo);
                    onChanged();
                }
                if (!roomRoundInfo.getRoundId().isEmpty()) {
                    this.roundId_ = RoomRoundInfo.getRoundIdRaw(roomRoundInfo);
                    onChanged();
                }
                if (roomRoundInfo.getTurnId() != 0) {
                    setTurnId(roomRoundInfo.getTurnId());
                }
                mergeUnknownFields(roomRoundInfo.unknownFields);
                onChanged();
                return this;
            }

            public Builder clearGameId() {
                this.gameId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearRoomId() {
                this.roomId_ = RoomRoundInfo.getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            public Builder clearRoundId() {
                this.roundId_ = RoomRoundInfo.getDefaultInstance().getRoundId();
                onChanged();
                return this;
            }

            public Builder clearTurnId() {
                this.turnId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public int getGameId() {
                return this.gameId_;
            }

            @Override
            public String getRoomId() {
                Object obj = this.roomId_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.roomId_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getRoomIdBytes() {
                Object obj = this.roomId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.roomId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getRoundId() {
                Object obj = this.roundId_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.roundId_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getRoundIdBytes() {
                Object obj = this.roundId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.roundId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public long getTurnId() {
                return this.turnId_;
            }

            public Builder setGameId(int i) {
                this.gameId_ = i;
                onChanged();
                return this;
            }

            public Builder setRoomId(String str) {
                if (str != null) {
                    this.roomId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRoomIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.roomId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRoundId(String str) {
                if (str != null) {
                    this.roundId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRoundIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.roundId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTurnId(long turnId) {
                this.turnId_ = turnId;
                onChanged();
                return this;
            }
        }

        public static RoomRoundInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static RoomRoundInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static RoomRoundInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RoomRoundInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RoomRoundInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RoomRoundInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static RoomRoundInfo parseFrom(InputStream inputStream) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static RoomRoundInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RoomRoundInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static RoomRoundInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RoomRoundInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static RoomRoundInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomRoundInfo) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, (UnusedPrivateParameter) null);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        private RoomRoundInfo() {
            this.memoizedIsInitialized = (byte) -1;
            this.roomId_ = "";
            this.roundId_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new RoomRoundInfo();
        }

        private RoomRoundInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private RoomRoundInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.gameId_ = codedInputStream.readInt32();
                    } else if (readTag == 18) {
                        this.roomId_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 26) {
                        this.roundId_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 32) {
                        this.turnId_ = codedInputStream.readInt64();
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }
    }

    public static final class IMSysIconColorPopMsg extends GeneratedMessageV3 implements IMSysIconColorPopMsgOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 6;
        public static final int CONTENTKEY_FIELD_NUMBER = 2;
        public static final int ICONURL_FIELD_NUMBER = 1;
        public static final int INNERPOPID_FIELD_NUMBER = 4;
        public static final int POPTYPE_FIELD_NUMBER = 3;
        public static final int POPURL_FIELD_NUMBER = 5;
        public static final int ROUNDINFO_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        private volatile Object color_;
        private volatile Object contentKey_;
        private volatile Object iconUrl_;
        private int innerPopId_;
        private byte memoizedIsInitialized;
        private int popType_;
        private volatile Object popUrl_;
        private RoomRoundInfo roundInfo_;
        private static final IMSysIconColorPopMsg DEFAULT_INSTANCE = new IMSysIconColorPopMsg();
        private static final Parser<IMSysIconColorPopMsg> PARSER = new AbstractParser<IMSysIconColorPopMsg>() {
            @Override
            public IMSysIconColorPopMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new IMSysIconColorPopMsg(codedInputStream, extensionRegistryLite, (UnusedPrivateParameter) null);
            }
        };

        public IMSysIconColorPopMsg(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static IMSysIconColorPopMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(iMSysIconColorPopMsg);
        }

        public static Parser<IMSysIconColorPopMsg> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IMSysIconColorPopMsg)) {
                return super.equals(obj);
            }
            IMSysIconColorPopMsg iMSysIconColorPopMsg = (IMSysIconColorPopMsg) obj;
            if (getIconUrl().equals(iMSysIconColorPopMsg.getIconUrl()) && getContentKey().equals(iMSysIconColorPopMsg.getContentKey()) && getPopType() == iMSysIconColorPopMsg.getPopType() && getInnerPopId() == iMSysIconColorPopMsg.getInnerPopId() && getPopUrl().equals(iMSysIconColorPopMsg.getPopUrl()) && getColor().equals(iMSysIconColorPopMsg.getColor()) && hasRoundInfo() == iMSysIconColorPopMsg.hasRoundInfo()) {
                return (!hasRoundInfo() || getRoundInfo().equals(iMSysIconColorPopMsg.getRoundInfo())) && this.unknownFields.equals(iMSysIconColorPopMsg.unknownFields);
            }
            return false;
        }

        @Override
        public String getColor() {
            Object obj = this.color_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.color_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getColorBytes() {
            Object obj = this.color_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.color_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getContentKey() {
            Object obj = this.contentKey_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.contentKey_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getContentKeyBytes() {
            Object obj = this.contentKey_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.contentKey_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getIconUrl() {
            Object obj = this.iconUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.iconUrl_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getIconUrlBytes() {
            Object obj = this.iconUrl_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.iconUrl_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public int getInnerPopId() {
            return this.innerPopId_;
        }

        @Override
        public IMSysIconColorPopMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getPopType() {
            return this.popType_;
        }

        @Override
        public String getPopUrl() {
            Object obj = this.popUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.popUrl_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getPopUrlBytes() {
            Object obj = this.popUrl_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.popUrl_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public Parser<IMSysIconColorPopMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public RoomRoundInfo getRoundInfo() {
            RoomRoundInfo roomRoundInfo = this.roundInfo_;
            return roomRoundInfo == null ? RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
        }

        @Override
        public RoomRoundInfoOrBuilder getRoundInfoOrBuilder() {
            return getRoundInfo();
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = !getIconUrlBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.iconUrl_) + 0 : 0;
            if (!getContentKeyBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.contentKey_);
            }
            int popType = this.popType_;
            if (popType != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(3, popType);
            }
            int innerPopId = this.innerPopId_;
            if (innerPopId != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(4, innerPopId);
            }
            if (!getPopUrlBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(5, this.popUrl_);
            }
            if (!getColorBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(6, this.color_);
            }
            if (this.roundInfo_ != null) {
                computeStringSize += CodedOutputStream.computeMessageSize(7, getRoundInfo());
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasRoundInfo() {
            return this.roundInfo_ != null;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getIconUrl().hashCode()) * 37 + 2) * 53 + getContentKey().hashCode()) * 37 + 3) * 53 + getPopType()) * 37 + 4) * 53 + getInnerPopId()) * 37 + 5) * 53 + getPopUrl().hashCode()) * 37 + 6) * 53 + getColor().hashCode();
            if (hasRoundInfo()) {
                hashCode = (((hashCode * 37) + 7) * 53) + getRoundInfo().hashCode();
            }
            int fullHashCode = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = fullHashCode;
            return fullHashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(IMSysIconColorPopMsg.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getIconUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.iconUrl_);
            }
            if (!getContentKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.contentKey_);
            }
            int popType = this.popType_;
            if (popType != 0) {
                codedOutputStream.writeInt32(3, popType);
            }
            int innerPopId = this.innerPopId_;
            if (innerPopId != 0) {
                codedOutputStream.writeInt32(4, innerPopId);
            }
            if (!getPopUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.popUrl_);
            }
            if (!getColorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, this.color_);
            }
            if (this.roundInfo_ != null) {
                codedOutputStream.writeMessage(7, getRoundInfo());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static Object getColorRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
            return iMSysIconColorPopMsg.color_;
        }

        public static Object getContentKeyRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
            return iMSysIconColorPopMsg.contentKey_;
        }

        public static Object getIconUrlRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
            return iMSysIconColorPopMsg.iconUrl_;
        }

        public static Object getPopUrlRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
            return iMSysIconColorPopMsg.popUrl_;
        }

        public static void setColorRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, Object obj) {
            iMSysIconColorPopMsg.color_ = obj;
        }

        public static void setContentKeyRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, Object obj) {
            iMSysIconColorPopMsg.contentKey_ = obj;
        }

        public static void setIconUrlRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, Object obj) {
            iMSysIconColorPopMsg.iconUrl_ = obj;
        }

        public static void setInnerPopIdRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, int i) {
            iMSysIconColorPopMsg.innerPopId_ = i;
        }

        public static void setPopTypeRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, int i) {
            iMSysIconColorPopMsg.popType_ = i;
        }

        public static void setPopUrlRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, Object obj) {
            iMSysIconColorPopMsg.popUrl_ = obj;
        }

        public static void setRoundInfoRaw(IMSysIconColorPopMsg iMSysIconColorPopMsg, RoomRoundInfo roomRoundInfo) {
            iMSysIconColorPopMsg.roundInfo_ = roomRoundInfo;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMSysIconColorPopMsgOrBuilder {
            private Object color_;
            private Object contentKey_;
            private Object iconUrl_;
            private int innerPopId_;
            private int popType_;
            private Object popUrl_;
            private SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> roundInfoBuilder_;
            private RoomRoundInfo roundInfo_;

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_descriptor;
            }

            @Override
            public String getColor() {
                Object obj = this.color_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.color_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getColorBytes() {
                Object obj = this.color_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.color_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getContentKey() {
                Object obj = this.contentKey_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.contentKey_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getContentKeyBytes() {
                Object obj = this.contentKey_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.contentKey_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getIconUrl() {
                Object obj = this.iconUrl_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.iconUrl_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getIconUrlBytes() {
                Object obj = this.iconUrl_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.iconUrl_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public int getInnerPopId() {
                return this.innerPopId_;
            }

            @Override
            public int getPopType() {
                return this.popType_;
            }

            @Override
            public String getPopUrl() {
                Object obj = this.popUrl_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.popUrl_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getPopUrlBytes() {
                Object obj = this.popUrl_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.popUrl_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setRoundInfo(RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(roomRoundInfo);
                    this.roundInfo_ = roomRoundInfo;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(roomRoundInfo);
                }
                return this;
            }

            @Override
            public RoomRoundInfo getRoundInfo() {
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomRoundInfo roomRoundInfo = this.roundInfo_;
                    return roomRoundInfo == null ? RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public RoomRoundInfo.Builder getRoundInfoBuilder() {
                onChanged();
                return getRoundInfoFieldBuilder().getBuilder();
            }

            @Override
            public RoomRoundInfoOrBuilder getRoundInfoOrBuilder() {
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                RoomRoundInfo roomRoundInfo = this.roundInfo_;
                return roomRoundInfo == null ? RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
            }

            @Override
            public boolean hasRoundInfo() {
                return this.roundInfoBuilder_ != null || this.roundInfo_ != null;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(IMSysIconColorPopMsg.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                this.iconUrl_ = "";
                this.contentKey_ = "";
                this.popUrl_ = "";
                this.color_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.iconUrl_ = "";
                this.contentKey_ = "";
                this.popUrl_ = "";
                this.color_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.iconUrl_ = "";
                this.contentKey_ = "";
                this.popType_ = 0;
                this.innerPopId_ = 0;
                this.popUrl_ = "";
                this.color_ = "";
                if (this.roundInfoBuilder_ == null) {
                    this.roundInfo_ = null;
                } else {
                    this.roundInfo_ = null;
                    this.roundInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMSysMsgOuterClass.internal_static_obteto_liveroom_protobuf_IMSysMsg_IMSysIconColorPopMsg_descriptor;
            }

            @Override
            public IMSysIconColorPopMsg getDefaultInstanceForType() {
                return IMSysIconColorPopMsg.getDefaultInstance();
            }

            public Builder setRoundInfo(RoomRoundInfo.Builder builder) {
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.roundInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            @Override
            public IMSysIconColorPopMsg build() {
                IMSysIconColorPopMsg buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof IMSysIconColorPopMsg) {
                    return mergeFrom((IMSysIconColorPopMsg) message);
                }
                super.mergeFrom(message);
                return this;
            }

            private SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> getRoundInfoFieldBuilder() {
                if (this.roundInfoBuilder_ == null) {
                    this.roundInfoBuilder_ = new SingleFieldBuilderV3<>(getRoundInfo(), getParentForChildren(), isClean());
                    this.roundInfo_ = null;
                }
                return this.roundInfoBuilder_;
            }

            @Override
            public IMSysIconColorPopMsg buildPartial() {
                IMSysIconColorPopMsg iMSysIconColorPopMsg = new IMSysIconColorPopMsg(this, (UnusedPrivateParameter) null);
                IMSysIconColorPopMsg.setIconUrlRaw(iMSysIconColorPopMsg, this.iconUrl_);
                IMSysIconColorPopMsg.setContentKeyRaw(iMSysIconColorPopMsg, this.contentKey_);
                IMSysIconColorPopMsg.setPopTypeRaw(iMSysIconColorPopMsg, this.popType_);
                IMSysIconColorPopMsg.setInnerPopIdRaw(iMSysIconColorPopMsg, this.innerPopId_);
                IMSysIconColorPopMsg.setPopUrlRaw(iMSysIconColorPopMsg, this.popUrl_);
                IMSysIconColorPopMsg.setColorRaw(iMSysIconColorPopMsg, this.color_);
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    IMSysIconColorPopMsg.setRoundInfoRaw(iMSysIconColorPopMsg, this.roundInfo_);
                } else {
                    IMSysIconColorPopMsg.setRoundInfoRaw(iMSysIconColorPopMsg, singleFieldBuilderV3.build());
                }
                onBuilt();
                return iMSysIconColorPopMsg;
            }

            public Builder mergeRoundInfo(RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roundInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomRoundInfo currentRoundInfo = this.roundInfo_;
                    if (currentRoundInfo != null) {
                        this.roundInfo_ = RoomRoundInfo.newBuilder(currentRoundInfo).mergeFrom(roomRoundInfo).buildPartial();
                    } else {
                        this.roundInfo_ = roomRoundInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(roomRoundInfo);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IMSysIconColorPopMsg iMSysIconColorPopMsg = null;
                try {
                    try {
                        IMSysIconColorPopMsg parsePartialFrom = IMSysIconColorPopMsg.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        iMSysIconColorPopMsg = (IMSysIconColorPopMsg) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (iMSysIconColorPopMsg != null) {
                        mergeFrom(iMSysIconColorPopMsg);
                    }
                    throw t;
                }
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(IMSysIconColorPopMsg iMSysIconColorPopMsg) {
                if (iMSysIconColorPopMsg == IMSysIconColorPopMsg.getDefaultInstance()) {
                    return this;
                }
                if (!iMSysIconColorPopMsg.getIconUrl().isEmpty()) {
                    this.iconUrl_ = IMSysIconColorPopMsg.getIconUrlRaw(iMSysIconColorPopMsg);
                    onChanged();
                }
                if (!iMSysIconColorPopMsg.getContentKey().isEmpty()) {
                    this.contentKey_ = IMSysIconColorPopMsg.getContentKeyRaw(iMSysIconColorPopMsg);
                    onChanged();
                }
                if (iMSysIconColorPopMsg.getPopType() != 0) {
                    setPopType(iMSysIconColorPopMsg.getPopType());
                }
                if (iMSysIconColorPopMsg.getInnerPopId() != 0) {
                    setInnerPopId(iMSysIconColorPopMsg.getInnerPopId());
                }
                if (!iMSysIconColorPopMsg.getPopUrl().isEmpty()) {
                    this.popUrl_ = IMSysIconColorPopMsg.getPopUrlRaw(iMSysIconColorPopMsg);
                    onChanged();
                }
                if (!iMSysIconColorPopMsg.getColor().isEmpty()) {
                    this.color_ = IMSysIconColorPopMsg.getColorRaw(iMSysIconColorPopMsg);
                    onChanged();
                }
                if (iMSysIconColorPopMsg.hasRoundInfo()) {
                    mergeRoundInfo(iMSysIconColorPopMsg.getRoundInfo());
                }
                mergeUnknownFields(iMSysIconColorPopMsg.unknownFields);
                onChanged();
                return this;
            }

            public Builder clearColor() {
                this.color_ = IMSysIconColorPopMsg.getDefaultInstance().getColor();
                onChanged();
                return this;
            }

            public Builder clearContentKey() {
                this.contentKey_ = IMSysIconColorPopMsg.getDefaultInstance().getContentKey();
                onChanged();
                return this;
            }

            public Builder clearIconUrl() {
                this.iconUrl_ = IMSysIconColorPopMsg.getDefaultInstance().getIconUrl();
                onChanged();
                return this;
            }

            public Builder clearInnerPopId() {
                this.innerPopId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearPopType() {
                this.popType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearPopUrl() {
                this.popUrl_ = IMSysIconColorPopMsg.getDefaultInstance().getPopUrl();
                onChanged();
                return this;
            }

            public Builder clearRoundInfo() {
                if (this.roundInfoBuilder_ == null) {
                    this.roundInfo_ = null;
                    onChanged();
                } else {
                    this.roundInfo_ = null;
                    this.roundInfoBuilder_ = null;
                }
                return this;
            }

            public Builder setIconUrl(String str) {
                if (str != null) {
                    this.iconUrl_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setIconUrlBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.iconUrl_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setContentKey(String str) {
                if (str != null) {
                    this.contentKey_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setContentKeyBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.contentKey_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setPopType(int i) {
                this.popType_ = i;
                onChanged();
                return this;
            }

            public Builder setInnerPopId(int i) {
                this.innerPopId_ = i;
                onChanged();
                return this;
            }

            public Builder setPopUrl(String str) {
                if (str != null) {
                    this.popUrl_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setPopUrlBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.popUrl_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setColor(String str) {
                if (str != null) {
                    this.color_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setColorBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.color_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        public static IMSysIconColorPopMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static IMSysIconColorPopMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static IMSysIconColorPopMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static IMSysIconColorPopMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IMSysIconColorPopMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static IMSysIconColorPopMsg parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static IMSysIconColorPopMsg parseFrom(InputStream inputStream) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static IMSysIconColorPopMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMSysIconColorPopMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static IMSysIconColorPopMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMSysIconColorPopMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static IMSysIconColorPopMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMSysIconColorPopMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        private IMSysIconColorPopMsg() {
            this.memoizedIsInitialized = (byte) -1;
            this.iconUrl_ = "";
            this.contentKey_ = "";
            this.popUrl_ = "";
            this.color_ = "";
        }

        public IMSysIconColorPopMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter iMSysIconColorPopMsgConstructorMarker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, (UnusedPrivateParameter) null);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new IMSysIconColorPopMsg();
        }

        private IMSysIconColorPopMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private IMSysIconColorPopMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.iconUrl_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 18) {
                        this.contentKey_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 24) {
                        this.popType_ = codedInputStream.readInt32();
                    } else if (readTag == 32) {
                        this.innerPopId_ = codedInputStream.readInt32();
                    } else if (readTag == 42) {
                        this.popUrl_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 50) {
                        this.color_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 58) {
                        // A repeated round info field is merged into the one read before.
                        RoomRoundInfo roomRoundInfo = this.roundInfo_;
                        RoomRoundInfo.Builder builder = roomRoundInfo != null ? roomRoundInfo.toBuilder() : null;
                        RoomRoundInfo parsedRoundInfo = (RoomRoundInfo) codedInputStream.readMessage(RoomRoundInfo.parser(), extensionRegistryLite);
                        this.roundInfo_ = parsedRoundInfo;
                        if (builder != null) {
                            builder.mergeFrom(parsedRoundInfo);
                            this.roundInfo_ = builder.buildPartial();
                        }
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }
    }
}
