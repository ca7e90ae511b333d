package com.obteto.liveroom.proto.common;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class RoomItemInfoOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomItemInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomItemInfo_fieldAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n1liveroom-pb/proto-party/common/RoomItemInfo.proto\u0012\u0018obteto.liveroom.protobuf\u001a-liveroom-pb/proto-party/common/RoomUser.proto\"\u0083\u0002\n\fRoomItemInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u000e\n\u0006roomId\u0018\u0002 \u0001(\t\u0012\u0010\n\broomType\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0005 \u0001(\t\u0012\u0012\n\nnowUserNum\u0018\u0006 \u0001(\u0005\u0012\u0012\n\nmaxUserNum\u0018\u0007 \u0001(\u0005\u00127\n\u000bonlineUsers\u0018\b \u0003(\u000b2\".obteto.liveroom.protobuf.RoomUser\u0012\u000e\n\u0006remark\u0018\t \u0001(\f\u0012\u000e\n\u0006status\u0018\n \u0001(\u0005\u0012\u000e\n\u0006showId\u0018\u000b \u0001(\t\u0012\u0011\n\tanchorUid\u0018\f \u0001(\tB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"}, new Descriptors.FileDescriptor[]{RoomUserOuterClass.getDescriptor()});
        internal_static_obteto_liveroom_protobuf_RoomItemInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_RoomItemInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomItemInfo_descriptor, new String[]{"Id", "RoomId", "RoomType", "RoomBizType", "Name", "NowUserNum", "MaxUserNum", "OnlineUsers", "Remark", "Status", "ShowId", "AnchorUid"});
        RoomUserOuterClass.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private RoomItemInfoOuterClass() {
    }

    public interface RoomItemInfoOrBuilder extends MessageOrBuilder {
        String getAnchorUid();

        ByteString getAnchorUidBytes();

        long getId();

        int getMaxUserNum();

        String getName();

        ByteString getNameBytes();

        int getNowUserNum();

        RoomUserOuterClass.RoomUser getOnlineUsers(int i);

        int getOnlineUsersCount();

        List<RoomUserOuterClass.RoomUser> getOnlineUsersList();

        RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(int i);

        List<? extends RoomUserOuterClass.RoomUserOrBuilder> getOnlineUsersOrBuilderList();

        ByteString getRemark();

        int getRoomBizType();

        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomType();

        String getShowId();

        ByteString getShowIdBytes();

        int getStatus();
    }

    public static Descriptors.Descriptor getRoomItemInfoDescriptor() {
        return internal_static_obteto_liveroom_protobuf_RoomItemInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRoomItemInfoFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_RoomItemInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class RoomItemInfo extends GeneratedMessageV3 implements RoomItemInfoOrBuilder {
        public static final int ANCHORUID_FIELD_NUMBER = 12;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int MAXUSERNUM_FIELD_NUMBER = 7;
        public static final int NAME_FIELD_NUMBER = 5;
        public static final int NOWUSERNUM_FIELD_NUMBER = 6;
        public static final int ONLINEUSERS_FIELD_NUMBER = 8;
        public static final int REMARK_FIELD_NUMBER = 9;
        public static final int ROOMBIZTYPE_FIELD_NUMBER = 4;
        public static final int ROOMID_FIELD_NUMBER = 2;
        public static final int ROOMTYPE_FIELD_NUMBER = 3;
        public static final int SHOWID_FIELD_NUMBER = 11;
        public static final int STATUS_FIELD_NUMBER = 10;
        private static final long serialVersionUID = 0;
        private volatile Object anchorUid_;
        private long id_;
        private int maxUserNum_;
        private byte memoizedIsInitialized;
        private volatile Object name_;
        private int nowUserNum_;
        private List<RoomUserOuterClass.RoomUser> onlineUsers_;
        private ByteString remark_;
        private int roomBizType_;
        private volatile Object roomId_;
        private int roomType_;
        private volatile Object showId_;
        private int status_;
        private static final RoomItemInfo DEFAULT_INSTANCE = new RoomItemInfo();
        private static final Parser<RoomItemInfo> PARSER = new AbstractParser<RoomItemInfo>() {
            @Override
            public RoomItemInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RoomItemInfo(input, extensionRegistry, null);
            }
        };

        public RoomItemInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public RoomItemInfo(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private RoomItemInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private RoomItemInfo() {
            this.memoizedIsInitialized = (byte) -1;
            this.roomId_ = "";
            this.name_ = "";
            this.onlineUsers_ = Collections.emptyList();
            this.remark_ = ByteString.EMPTY;
            this.showId_ = "";
            this.anchorUid_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RoomItemInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RoomItemInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean onlineUsersMutable = false;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.id_ = input.readInt64();
                            break;
                        case 18:
                            this.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 24:
                            this.roomType_ = input.readInt32();
                            break;
                        case 32:
                            this.roomBizType_ = input.readInt32();
                            break;
                        case 42:
                            this.name_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            this.nowUserNum_ = input.readInt32();
                            break;
                        case 56:
                            this.maxUserNum_ = input.readInt32();
                            break;
                        case 66:
                            if (!onlineUsersMutable) {
                                this.onlineUsers_ = new ArrayList<>();
                                onlineUsersMutable = true;
                            }
                            this.onlineUsers_.add(input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry));
                            break;
                        case 74:
                            this.remark_ = input.readBytes();
                            break;
                        case 80:
                            this.status_ = input.readInt32();
                            break;
                        case 90:
                            this.showId_ = input.readStringRequireUtf8();
                            break;
                        case 98:
                            this.anchorUid_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (onlineUsersMutable) {
                    this.onlineUsers_ = Collections.unmodifiableList(this.onlineUsers_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomItemInfoOuterClass.getRoomItemInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomItemInfoOuterClass.getRoomItemInfoFieldAccessorTable().ensureFieldAccessorsInitialized(RoomItemInfo.class, Builder.class);
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public long getId() {
            return this.id_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public String getRoomId() {
            Object object = this.roomId_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString bs = (ByteString) object;
            String str = bs.toStringUtf8();
            this.roomId_ = str;
            return str;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public ByteString getRoomIdBytes() {
            Object object = this.roomId_;
            if (object instanceof String) {
                String s = (String) object;
                ByteString b = ByteString.copyFromUtf8(s);
                this.roomId_ = b;
                return b;
            }
            return (ByteString) object;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getRoomType() {
            return this.roomType_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getRoomBizType() {
            return this.roomBizType_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public String getName() {
            Object object = this.name_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString bs = (ByteString) object;
            String str = bs.toStringUtf8();
            this.name_ = str;
            return str;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public ByteString getNameBytes() {
            Object object = this.name_;
            if (object instanceof String) {
                String s = (String) object;
                ByteString b = ByteString.copyFromUtf8(s);
                this.name_ = b;
                return b;
            }
            return (ByteString) object;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getNowUserNum() {
            return this.nowUserNum_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getMaxUserNum() {
            return this.maxUserNum_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
            return this.onlineUsers_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public List<? extends RoomUserOuterClass.RoomUserOrBuilder> getOnlineUsersOrBuilderList() {
            return this.onlineUsers_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getOnlineUsersCount() {
            return this.onlineUsers_.size();
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
            return this.onlineUsers_.get(index);
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(int index) {
            return this.onlineUsers_.get(index);
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public ByteString getRemark() {
            return this.remark_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public int getStatus() {
            return this.status_;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public String getShowId() {
            Object object = this.showId_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString bs = (ByteString) object;
            String str = bs.toStringUtf8();
            this.showId_ = str;
            return str;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public ByteString getShowIdBytes() {
            Object object = this.showId_;
            if (object instanceof String) {
                String s = (String) object;
                ByteString b = ByteString.copyFromUtf8(s);
                this.showId_ = b;
                return b;
            }
            return (ByteString) object;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public String getAnchorUid() {
            Object object = this.anchorUid_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString bs = (ByteString) object;
            String str = bs.toStringUtf8();
            this.anchorUid_ = str;
            return str;
        }

        @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
        public ByteString getAnchorUidBytes() {
            Object object = this.anchorUid_;
            if (object instanceof String) {
                String s = (String) object;
                ByteString b = ByteString.copyFromUtf8(s);
                this.anchorUid_ = b;
                return b;
            }
            return (ByteString) object;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long j = this.id_;
            if (j != 0) {
                output.writeInt64(1, j);
            }
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.roomId_);
            }
            int i = this.roomType_;
            if (i != 0) {
                output.writeInt32(3, i);
            }
            int i2 = this.roomBizType_;
            if (i2 != 0) {
                output.writeInt32(4, i2);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.name_);
            }
            int i3 = this.nowUserNum_;
            if (i3 != 0) {
                output.writeInt32(6, i3);
            }
            int i4 = this.maxUserNum_;
            if (i4 != 0) {
                output.writeInt32(7, i4);
            }
            for (int i5 = 0; i5 < this.onlineUsers_.size(); i5++) {
                output.writeMessage(8, this.onlineUsers_.get(i5));
            }
            if (!this.remark_.isEmpty()) {
                output.writeBytes(9, this.remark_);
            }
            int i6 = this.status_;
            if (i6 != 0) {
                output.writeInt32(10, i6);
            }
            if (!getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.showId_);
            }
            if (!getAnchorUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.anchorUid_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            long j = this.id_;
            if (j != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, j);
            }
            if (!getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.roomId_);
            }
            int i2 = this.roomType_;
            if (i2 != 0) {
                size += CodedOutputStream.computeInt32Size(3, i2);
            }
            int i3 = this.roomBizType_;
            if (i3 != 0) {
                size += CodedOutputStream.computeInt32Size(4, i3);
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.name_);
            }
            int i4 = this.nowUserNum_;
            if (i4 != 0) {
                size += CodedOutputStream.computeInt32Size(6, i4);
            }
            int i5 = this.maxUserNum_;
            if (i5 != 0) {
                size += CodedOutputStream.computeInt32Size(7, i5);
            }
            for (int i6 = 0; i6 < this.onlineUsers_.size(); i6++) {
                size += CodedOutputStream.computeMessageSize(8, this.onlineUsers_.get(i6));
            }
            if (!this.remark_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(9, this.remark_);
            }
            int i7 = this.status_;
            if (i7 != 0) {
                size += CodedOutputStream.computeInt32Size(10, i7);
            }
            if (!getShowIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, this.showId_);
            }
            if (!getAnchorUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.anchorUid_);
            }
            int size2 = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RoomItemInfo)) {
                return super.equals(obj);
            }
            RoomItemInfo other = (RoomItemInfo) obj;
            if (getId() != other.getId() || !getRoomId().equals(other.getRoomId()) || getRoomType() != other.getRoomType() || getRoomBizType() != other.getRoomBizType() || !getName().equals(other.getName()) || getNowUserNum() != other.getNowUserNum() || getMaxUserNum() != other.getMaxUserNum() || !getOnlineUsersList().equals(other.getOnlineUsersList()) || !getRemark().equals(other.getRemark()) || getStatus() != other.getStatus() || !getShowId().equals(other.getShowId()) || !getAnchorUid().equals(other.getAnchorUid()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getId());
            hash = (37 * hash) + ROOMID_FIELD_NUMBER;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + ROOMTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getRoomType();
            hash = (37 * hash) + ROOMBIZTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getRoomBizType();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + NOWUSERNUM_FIELD_NUMBER;
            hash = (53 * hash) + getNowUserNum();
            hash = (37 * hash) + MAXUSERNUM_FIELD_NUMBER;
            hash = (53 * hash) + getMaxUserNum();
            if (getOnlineUsersCount() > 0) {
                hash = (37 * hash) + ONLINEUSERS_FIELD_NUMBER;
                hash = (53 * hash) + getOnlineUsersList().hashCode();
            }
            hash = (37 * hash) + REMARK_FIELD_NUMBER;
            hash = (53 * hash) + getRemark().hashCode();
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            hash = (37 * hash) + SHOWID_FIELD_NUMBER;
            hash = (53 * hash) + getShowId().hashCode();
            hash = (37 * hash) + ANCHORUID_FIELD_NUMBER;
            hash = (53 * hash) + getAnchorUid().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static RoomItemInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomItemInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomItemInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomItemInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomItemInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomItemInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RoomItemInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomItemInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RoomItemInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomItemInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RoomItemInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RoomItemInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomItemInfoOrBuilder {
            private int bitField0_;
            private long id_;
            private int maxUserNum_;
            private int nowUserNum_;
            private RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> onlineUsersBuilder_;
            private List<RoomUserOuterClass.RoomUser> onlineUsers_;
            private int roomBizType_;
            private Object roomId_;
            private int roomType_;
            private int status_;
            private Object name_ = "";
            private ByteString remark_ = ByteString.EMPTY;
            private Object showId_ = "";
            private Object anchorUid_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomItemInfoOuterClass.getRoomItemInfoDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomItemInfoOuterClass.getRoomItemInfoFieldAccessorTable().ensureFieldAccessorsInitialized(RoomItemInfo.class, Builder.class);
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                this.roomId_ = "";
                this.onlineUsers_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.onlineUsers_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomItemInfo.alwaysUseFieldBuilders) {
                    getOnlineUsersFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.id_ = 0L;
                this.roomId_ = "";
                this.roomType_ = 0;
                this.roomBizType_ = 0;
                this.name_ = "";
                this.nowUserNum_ = 0;
                this.maxUserNum_ = 0;
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.onlineUsers_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.remark_ = ByteString.EMPTY;
                this.status_ = 0;
                this.showId_ = "";
                this.anchorUid_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomItemInfoOuterClass.getRoomItemInfoDescriptor();
            }

            @Override
            public RoomItemInfo getDefaultInstanceForType() {
                return RoomItemInfo.getDefaultInstance();
            }

            @Override
            public RoomItemInfo build() {
                RoomItemInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public RoomItemInfo buildPartial() {
                RoomItemInfo result = new RoomItemInfo(this, null);
                result.id_ = this.id_;
                result.roomId_ = this.roomId_;
                result.roomType_ = this.roomType_;
                result.roomBizType_ = this.roomBizType_;
                result.name_ = this.name_;
                result.nowUserNum_ = this.nowUserNum_;
                result.maxUserNum_ = this.maxUserNum_;
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.onlineUsers_ = Collections.unmodifiableList(this.onlineUsers_);
                        this.bitField0_ &= -2;
                    }
                    result.onlineUsers_ = this.onlineUsers_;
                } else {
                    result.onlineUsers_ = repeatedFieldBuilderV3.build();
                }
                result.remark_ = this.remark_;
                result.status_ = this.status_;
                result.showId_ = this.showId_;
                result.anchorUid_ = this.anchorUid_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RoomItemInfo) {
                    return mergeFrom((RoomItemInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RoomItemInfo other) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3;
                if (other == RoomItemInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = other.roomId_;
                    onChanged();
                }
                if (other.getRoomType() != 0) {
                    setRoomType(other.getRoomType());
                }
                if (other.getRoomBizType() != 0) {
                    setRoomBizType(other.getRoomBizType());
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.getNowUserNum() != 0) {
                    setNowUserNum(other.getNowUserNum());
                }
                if (other.getMaxUserNum() != 0) {
                    setMaxUserNum(other.getMaxUserNum());
                }
                if (this.onlineUsersBuilder_ == null) {
                    if (!other.onlineUsers_.isEmpty()) {
                        if (this.onlineUsers_.isEmpty()) {
                            this.onlineUsers_ = other.onlineUsers_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureOnlineUsersIsMutable();
                            this.onlineUsers_.addAll(other.onlineUsers_);
                        }
                        onChanged();
                    }
                } else if (!other.onlineUsers_.isEmpty()) {
                    if (this.onlineUsersBuilder_.isEmpty()) {
                        this.onlineUsersBuilder_.dispose();
                        this.onlineUsersBuilder_ = null;
                        this.onlineUsers_ = other.onlineUsers_;
                        this.bitField0_ &= -2;
                        if (RoomItemInfo.alwaysUseFieldBuilders) {
                            repeatedFieldBuilderV3 = getOnlineUsersFieldBuilder();
                        } else {
                            repeatedFieldBuilderV3 = null;
                        }
                        this.onlineUsersBuilder_ = repeatedFieldBuilderV3;
                    } else {
                        this.onlineUsersBuilder_.addAllMessages(other.onlineUsers_);
                    }
                }
                if (other.getRemark() != ByteString.EMPTY) {
                    setRemark(other.getRemark());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (!other.getShowId().isEmpty()) {
                    this.showId_ = other.showId_;
                    onChanged();
                }
                if (!other.getAnchorUid().isEmpty()) {
                    this.anchorUid_ = other.anchorUid_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomItemInfo parsedMessage = null;
                try {
                    try {
                        RoomItemInfo parsedMessage2 = (RoomItemInfo) RoomItemInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RoomItemInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public long getId() {
                return this.id_;
            }

            public Builder setId(long value) {
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = 0L;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public ByteString getRoomIdBytes() {
                Object ref = this.roomId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.roomId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setRoomId(String value) {
                value.getClass();
                this.roomId_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomId() {
                this.roomId_ = RoomItemInfo.getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getRoomType() {
                return this.roomType_;
            }

            public Builder setRoomType(int value) {
                this.roomType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomType() {
                this.roomType_ = 0;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getRoomBizType() {
                return this.roomBizType_;
            }

            public Builder setRoomBizType(int value) {
                this.roomBizType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomBizType() {
                this.roomBizType_ = 0;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setName(String value) {
                value.getClass();
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.name_ = RoomItemInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.name_ = value;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getNowUserNum() {
                return this.nowUserNum_;
            }

            public Builder setNowUserNum(int value) {
                this.nowUserNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearNowUserNum() {
                this.nowUserNum_ = 0;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getMaxUserNum() {
                return this.maxUserNum_;
            }

            public Builder setMaxUserNum(int value) {
                this.maxUserNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxUserNum() {
                this.maxUserNum_ = 0;
                onChanged();
                return this;
            }

            private void ensureOnlineUsersIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.onlineUsers_ = new ArrayList<>(this.onlineUsers_);
                    this.bitField0_ |= 1;
                }
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.onlineUsers_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getOnlineUsersCount() {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.onlineUsers_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.onlineUsers_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setOnlineUsers(int index, RoomUserOuterClass.RoomUser value) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setOnlineUsers(int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addOnlineUsers(RoomUserOuterClass.RoomUser value) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addOnlineUsers(int index, RoomUserOuterClass.RoomUser value) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addOnlineUsers(RoomUserOuterClass.RoomUser.Builder builderForValue) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addOnlineUsers(int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllOnlineUsers(Iterable<? extends RoomUserOuterClass.RoomUser> values) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnlineUsersIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.onlineUsers_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearOnlineUsers() {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.onlineUsers_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeOnlineUsers(int index) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnlineUsersIsMutable();
                    this.onlineUsers_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public RoomUserOuterClass.RoomUser.Builder getOnlineUsersBuilder(int index) {
                return getOnlineUsersFieldBuilder().getBuilder(index);
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(int index) {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.onlineUsers_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public List<? extends RoomUserOuterClass.RoomUserOrBuilder> getOnlineUsersOrBuilderList() {
                RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> repeatedFieldBuilderV3 = this.onlineUsersBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.onlineUsers_);
            }

            public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder() {
                return getOnlineUsersFieldBuilder().addBuilder(RoomUserOuterClass.RoomUser.getDefaultInstance());
            }

            public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder(int index) {
                return getOnlineUsersFieldBuilder().addBuilder(index, RoomUserOuterClass.RoomUser.getDefaultInstance());
            }

            public List<RoomUserOuterClass.RoomUser.Builder> getOnlineUsersBuilderList() {
                return getOnlineUsersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> getOnlineUsersFieldBuilder() {
                if (this.onlineUsersBuilder_ == null) {
                    this.onlineUsersBuilder_ = new RepeatedFieldBuilderV3<>(this.onlineUsers_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.onlineUsers_ = null;
                }
                return this.onlineUsersBuilder_;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public ByteString getRemark() {
                return this.remark_;
            }

            public Builder setRemark(ByteString value) {
                value.getClass();
                this.remark_ = value;
                onChanged();
                return this;
            }

            public Builder clearRemark() {
                this.remark_ = RoomItemInfo.getDefaultInstance().getRemark();
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int value) {
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.status_ = 0;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public String getShowId() {
                Object ref = this.showId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.showId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public ByteString getShowIdBytes() {
                Object ref = this.showId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.showId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setShowId(String value) {
                value.getClass();
                this.showId_ = value;
                onChanged();
                return this;
            }

            public Builder clearShowId() {
                this.showId_ = RoomItemInfo.getDefaultInstance().getShowId();
                onChanged();
                return this;
            }

            public Builder setShowIdBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.showId_ = value;
                onChanged();
                return this;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public String getAnchorUid() {
                Object ref = this.anchorUid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.anchorUid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.obteto.liveroom.proto.common.RoomItemInfoOuterClass.RoomItemInfoOrBuilder
            public ByteString getAnchorUidBytes() {
                Object ref = this.anchorUid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.anchorUid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAnchorUid(String value) {
                value.getClass();
                this.anchorUid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAnchorUid() {
                this.anchorUid_ = RoomItemInfo.getDefaultInstance().getAnchorUid();
                onChanged();
                return this;
            }

            public Builder setAnchorUidBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.anchorUid_ = value;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static RoomItemInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public RoomItemInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomItemInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<RoomItemInfo> getParserForType() {
            return PARSER;
        }
    }
}
