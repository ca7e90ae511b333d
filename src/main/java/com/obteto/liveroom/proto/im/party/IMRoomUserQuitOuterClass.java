package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class IMRoomUserQuitOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n/liveroom-pb/proto-party/im/IMRoomUserQuit.proto\u0012'obteto.liveroom.protobuf.IMRoomUserQuit\u001a-liveroom-pb/proto-party/common/RoomUser.proto\"w\n\u000eIMRoomUserQuit\u00120\n\u0004user\u0018\u0001 \u0001(\u000b2\".obteto.liveroom.protobuf.RoomUser\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tonlineNum\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nroomStatus\u0018\u0004 \u0001(\u0005B5\n\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u000eIMRoomUserQuitb\u0006proto3"}, new Descriptors.FileDescriptor[]{RoomUserOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_descriptor =
            getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_fieldAccessorTable;

    static {
        String[] strArr = {"User", "Type", "OnlineNum", "RoomStatus"};
        internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_descriptor, strArr);
        RoomUserOuterClass.getDescriptor();
    }

    private IMRoomUserQuitOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomUserQuit_IMRoomUserQuit_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code obteto.liveroom.protobuf.IMRoomUserQuit}
     */
    public static final class IMRoomUserQuit extends
            GeneratedMessageV3 implements
            IMRoomUserQuitOrBuilder {
        public static final int ONLINENUM_FIELD_NUMBER = 3;
        public static final int ROOMSTATUS_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int USER_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final IMRoomUserQuit DEFAULT_INSTANCE = new IMRoomUserQuit();
        private static final Parser<IMRoomUserQuit> PARSER = new AbstractParser<IMRoomUserQuit>() {
            @Override
            public IMRoomUserQuit parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                try {
                    return new IMRoomUserQuit(codedInputStream, extensionRegistryLite, null);
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        };
        private int onlineNum_;
        private int roomStatus_;
        private byte memoizedIsInitialized = -1;
        private int type_;
        private RoomUserOuterClass.RoomUser user_;

        public IMRoomUserQuit(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter messageConstructorMarker3) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        private IMRoomUserQuit(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private IMRoomUserQuit() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMRoomUserQuitOuterClass.getMessageDescriptor();
        }

        public static IMRoomUserQuit.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static IMRoomUserQuit.Builder newBuilder(IMRoomUserQuit iMRoomUserQuit) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(iMRoomUserQuit);
        }

        public static IMRoomUserQuit parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static void setOnlineNum4(IMRoomUserQuit iMRoomUserQuit, int i) {
            iMRoomUserQuit.onlineNum_ = i;
        }

        public static void setRoomStatus4(IMRoomUserQuit iMRoomUserQuit, int i) {
            iMRoomUserQuit.roomStatus_ = i;
        }

        public static void setType8(IMRoomUserQuit iMRoomUserQuit, int i) {
            iMRoomUserQuit.type_ = i;
        }

        public static void setUser5(IMRoomUserQuit iMRoomUserQuit, RoomUserOuterClass.RoomUser roomUser) {
            iMRoomUserQuit.user_ = roomUser;
        }

        public static Parser getParser() {
            return PARSER;
        }

        public static IMRoomUserQuit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomUserQuit> parser() {
            return PARSER;
        }

        private IMRoomUserQuit(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag != 10) {
                                    if (readTag == 16) {
                                        this.type_ = codedInputStream.readInt32();
                                    } else if (readTag == 24) {
                                        this.onlineNum_ = codedInputStream.readInt32();
                                    } else if (readTag != 32) {
                                        if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                            done = true;
                                        }
                                    } else {
                                        this.roomStatus_ = codedInputStream.readInt32();
                                    }
                                } else {
                                    RoomUserOuterClass.RoomUser roomUser = this.user_;
                                    RoomUserOuterClass.RoomUser.Builder toBuilder = roomUser != null ? roomUser.toBuilder() : null;
                                    this.user_ = codedInputStream.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistryLite);
                                    if (toBuilder != null) {
                                        toBuilder.mergeFrom(this.user_);
                                        this.user_ = toBuilder.buildPartial();
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static IMRoomUserQuit parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static IMRoomUserQuit parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMRoomUserQuit parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMRoomUserQuit parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static IMRoomUserQuit parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static IMRoomUserQuit parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static IMRoomUserQuit parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static IMRoomUserQuit parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static IMRoomUserQuit parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IMRoomUserQuit parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static IMRoomUserQuit parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public IMRoomUserQuit(GeneratedMessageV3.Builder builder, UnusedPrivateParameter messageConstructorMarker3) {
            this(builder);
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IMRoomUserQuit)) {
                return super.equals(obj);
            }
            IMRoomUserQuit iMRoomUserQuit = (IMRoomUserQuit) obj;
            if (hasUser() != iMRoomUserQuit.hasUser()) {
                return false;
            }
            if ((!hasUser() || getUser().equals(iMRoomUserQuit.getUser())) && getType() == iMRoomUserQuit.getType() && getOnlineNum() == iMRoomUserQuit.getOnlineNum() && getRoomStatus() == iMRoomUserQuit.getRoomStatus() && this.unknownFields.equals(iMRoomUserQuit.unknownFields)) {
                return true;
            }
            return false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getOnlineNum() {
            return this.onlineNum_;
        }

        public Parser<IMRoomUserQuit> getParserForType() {
            return PARSER;
        }

        public int getRoomStatus() {
            return this.roomStatus_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeMessageSize = this.user_ != null ? CodedOutputStream.computeMessageSize(1, getUser()) + 0 : 0;
            int type = this.type_;
            if (type != 0) {
                computeMessageSize += CodedOutputStream.computeInt32Size(2, type);
            }
            int onlineNum = this.onlineNum_;
            if (onlineNum != 0) {
                computeMessageSize += CodedOutputStream.computeInt32Size(3, onlineNum);
            }
            int roomStatus = this.roomStatus_;
            if (roomStatus != 0) {
                computeMessageSize += CodedOutputStream.computeInt32Size(4, roomStatus);
            }
            int serializedSize = computeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public int getType() {
            return this.type_;
        }

        public RoomUserOuterClass.RoomUser getUser() {
            RoomUserOuterClass.RoomUser roomUser = this.user_;
            return roomUser == null ? RoomUserOuterClass.RoomUser.getDefaultInstance() : roomUser;
        }

        public RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder() {
            return getUser();
        }

        public int hashCode() {
            int memoizedHash = this.memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasUser()) {
                hashCode = getUser().hashCode() + (((hashCode * 37) + 1) * 53);
            }
            int onlineNum = getOnlineNum() + (((((((hashCode * 37) + 2) * 53) + getType()) * 37) + 3) * 53);
            int roomStatus = (((((onlineNum * 37) + 4) * 53) + getRoomStatus()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = roomStatus;
            return roomStatus;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomUserQuitOuterClass.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomUserQuit.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public IMRoomUserQuit.Builder newBuilderForType() {
            return newBuilder();
        }

        public IMRoomUserQuit.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new IMRoomUserQuit.Builder(builderParent, null);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new IMRoomUserQuit();
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.user_ != null) {
                codedOutputStream.writeMessage(1, getUser());
            }
            int type = this.type_;
            if (type != 0) {
                codedOutputStream.writeInt32(2, type);
            }
            int onlineNum = this.onlineNum_;
            if (onlineNum != 0) {
                codedOutputStream.writeInt32(3, onlineNum);
            }
            int roomStatus = this.roomStatus_;
            if (roomStatus != 0) {
                codedOutputStream.writeInt32(4, roomStatus);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public IMRoomUserQuit.Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new IMRoomUserQuit.Builder((UnusedPrivateParameter) null);
            }
            return new IMRoomUserQuit.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public IMRoomUserQuit getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public boolean hasUser() {
            return this.user_ != null;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                IMRoomUserQuitOuterClass.IMRoomUserQuitOrBuilder {
            private int onlineNum_;
            private int roomStatus_;
            private int type_;
            private SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> userBuilder_;
            private RoomUserOuterClass.RoomUser user_;

            public Builder(UnusedPrivateParameter builderConstructorMarker5) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter builderConstructorMarker5) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMRoomUserQuitOuterClass.getMessageDescriptor();
            }

            private SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> getUserFieldBuilder() {
                if (this.userBuilder_ == null) {
                    this.userBuilder_ = new SingleFieldBuilderV3<>(getUser(), getParentForChildren(), isClean());
                    this.user_ = null;
                }
                return this.userBuilder_;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public IMRoomUserQuit.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public IMRoomUserQuit build() {
                IMRoomUserQuit buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public IMRoomUserQuit buildPartial() {
                IMRoomUserQuit iMRoomUserQuit = new IMRoomUserQuit(this, null);
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 == null) {
                    IMRoomUserQuit.setUser5(iMRoomUserQuit, this.user_);
                } else {
                    IMRoomUserQuit.setUser5(iMRoomUserQuit, singleFieldBuilderV3.build());
                }
                IMRoomUserQuit.setType8(iMRoomUserQuit, this.type_);
                IMRoomUserQuit.setOnlineNum4(iMRoomUserQuit, this.onlineNum_);
                IMRoomUserQuit.setRoomStatus4(iMRoomUserQuit, this.roomStatus_);
                onBuilt();
                return iMRoomUserQuit;
            }

            public IMRoomUserQuit.Builder clear() {
                super.clear();
                if (this.userBuilder_ == null) {
                    this.user_ = null;
                } else {
                    this.user_ = null;
                    this.userBuilder_ = null;
                }
                this.type_ = 0;
                this.onlineNum_ = 0;
                this.roomStatus_ = 0;
                return this;
            }

            public IMRoomUserQuit.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public IMRoomUserQuit getDefaultInstanceForType() {
                return IMRoomUserQuit.getDefaultInstance();
            }

            public int getOnlineNum() {
                return this.onlineNum_;
            }

            public int getRoomStatus() {
                return this.roomStatus_;
            }

            public int getType() {
                return this.type_;
            }

            public RoomUserOuterClass.RoomUser getUser() {
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomUserOuterClass.RoomUser roomUser = this.user_;
                    return roomUser == null ? RoomUserOuterClass.RoomUser.getDefaultInstance() : roomUser;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public RoomUserOuterClass.RoomUser.Builder getUserBuilder() {
                onChanged();
                return (RoomUserOuterClass.RoomUser.Builder) getUserFieldBuilder().getBuilder();
            }

            public RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder() {
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                RoomUserOuterClass.RoomUser roomUser = this.user_;
                return roomUser == null ? RoomUserOuterClass.RoomUser.getDefaultInstance() : roomUser;
            }

            public boolean hasUser() {
                return (this.userBuilder_ == null && this.user_ == null) ? false : true;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomUserQuitOuterClass.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomUserQuit.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public IMRoomUserQuit.Builder clearOnlineNum() {
                this.onlineNum_ = 0;
                onChanged();
                return this;
            }

            public IMRoomUserQuit.Builder clearRoomStatus() {
                this.roomStatus_ = 0;
                onChanged();
                return this;
            }

            public IMRoomUserQuit.Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            public IMRoomUserQuit.Builder clearUser() {
                if (this.userBuilder_ == null) {
                    this.user_ = null;
                    onChanged();
                } else {
                    this.user_ = null;
                    this.userBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomUserQuitOuterClass.getMessageDescriptor();
            }

            public IMRoomUserQuit.Builder mergeFrom(Message message) {
                if (message instanceof IMRoomUserQuit) {
                    return mergeFrom((IMRoomUserQuit) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public IMRoomUserQuit.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IMRoomUserQuit unfinished = null;
                IMRoomUserQuit parsed;
                try {
                    try {
                        parsed = (IMRoomUserQuit) IMRoomUserQuit.getParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (IMRoomUserQuit) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public final IMRoomUserQuit.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public IMRoomUserQuit.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public IMRoomUserQuit.Builder setOnlineNum(int i) {
                this.onlineNum_ = i;
                onChanged();
                return this;
            }

            public IMRoomUserQuit.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public IMRoomUserQuit.Builder setRoomStatus(int i) {
                this.roomStatus_ = i;
                onChanged();
                return this;
            }

            public final IMRoomUserQuit.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public IMRoomUserQuit.Builder setType(int i) {
                this.type_ = i;
                onChanged();
                return this;
            }

            public IMRoomUserQuit.Builder setUser(RoomUserOuterClass.RoomUser roomUser) {
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (roomUser == null) {
                        throw new NullPointerException();
                    }
                    this.user_ = roomUser;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(roomUser);
                }
                return this;
            }

            public IMRoomUserQuit.Builder setUser(RoomUserOuterClass.RoomUser.Builder builder) {
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.user_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public IMRoomUserQuit.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public IMRoomUserQuit.Builder clone() {
                return super.clone();
            }

            public IMRoomUserQuit.Builder mergeUser(RoomUserOuterClass.RoomUser roomUser) {
                SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomUserOuterClass.RoomUser roomUser2 = this.user_;
                    if (roomUser2 != null) {
                        this.user_ = RoomUserOuterClass.RoomUser.newBuilder(roomUser2).mergeFrom(roomUser).buildPartial();
                    } else {
                        this.user_ = roomUser;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(roomUser);
                }
                return this;
            }

            public IMRoomUserQuit.Builder mergeFrom(IMRoomUserQuit iMRoomUserQuit) {
                if (iMRoomUserQuit == IMRoomUserQuit.getDefaultInstance()) {
                    return this;
                }
                if (iMRoomUserQuit.hasUser()) {
                    mergeUser(iMRoomUserQuit.getUser());
                }
                if (iMRoomUserQuit.getType() != 0) {
                    setType(iMRoomUserQuit.getType());
                }
                if (iMRoomUserQuit.getOnlineNum() != 0) {
                    setOnlineNum(iMRoomUserQuit.getOnlineNum());
                }
                if (iMRoomUserQuit.getRoomStatus() != 0) {
                    setRoomStatus(iMRoomUserQuit.getRoomStatus());
                }
                mergeUnknownFields(iMRoomUserQuit.unknownFields);
                onChanged();
                return this;
            }
        }
    }

    public interface IMRoomUserQuitOrBuilder extends MessageOrBuilder {
        int getOnlineNum();

        int getRoomStatus();

        int getType();

        RoomUserOuterClass.RoomUser getUser();

        RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder();

        boolean hasUser();
    }
}
