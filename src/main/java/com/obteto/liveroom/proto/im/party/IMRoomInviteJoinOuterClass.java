package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser;
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUserOrBuilder;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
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

public final class IMRoomInviteJoinOuterClass {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n1liveroom-pb/proto-party/im/IMRoomInviteJoin.proto\u0012)obteto.liveroom.protobuf.IMRoomInviteJoin\u001a-liveroom-pb/proto-party/common/RoomUser.proto\"W\n\u0010IMRoomInviteJoin\u00123\n\u0007invater\u0018\u0001 \u0001(\u000b2\".obteto.liveroom.protobuf.RoomUser\u0012\u000e\n\u0006second\u0018\u0002 \u0001(\u0005B7\n\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u0010IMRoomInviteJoinb\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{RoomUserOuterClass.getDescriptor()});
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor, new String[]{"Invater", "Second"});

    public interface IMRoomInviteJoinOrBuilder extends MessageOrBuilder {
        RoomUser getInvater();

        RoomUserOrBuilder getInvaterOrBuilder();

        int getSecond();

        boolean hasInvater();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private IMRoomInviteJoinOuterClass() {
    }

    public static Descriptor getInviteJoinDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor;
    }

    public static FieldAccessorTable getInviteJoinFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_fieldAccessorTable;
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        RoomUserOuterClass.getDescriptor();
    }

    public static final class IMRoomInviteJoin extends GeneratedMessageV3 implements IMRoomInviteJoinOrBuilder {
        public static final int INVATER_FIELD_NUMBER = 1;
        public static final int SECOND_FIELD_NUMBER = 2;
        private static final IMRoomInviteJoin DEFAULT_INSTANCE = new IMRoomInviteJoin();
        private static final Parser<IMRoomInviteJoin> PARSER = new AbstractParser<IMRoomInviteJoin>() {
            public IMRoomInviteJoin parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new IMRoomInviteJoin(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private RoomUser invater_;
        private byte memoizedIsInitialized;
        private int second_;

        private IMRoomInviteJoin(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private IMRoomInviteJoin() {
            this.memoizedIsInitialized = -1;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new IMRoomInviteJoin();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IMRoomInviteJoin(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            RoomUser.Builder builder = this.invater_ != null ? this.invater_.toBuilder() : null;
                            this.invater_ = (RoomUser) codedInputStream.readMessage(RoomUser.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.invater_);
                                this.invater_ = builder.buildPartial();
                            }
                        } else if (readTag == 16) {
                            this.second_ = codedInputStream.readInt32();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptor getDescriptor() {
            return IMRoomInviteJoinOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRoomInviteJoin.class, Builder.class);
        }

        public boolean hasInvater() {
            return this.invater_ != null;
        }

        public RoomUser getInvater() {
            RoomUser roomUser = this.invater_;
            return roomUser == null ? RoomUser.getDefaultInstance() : roomUser;
        }

        public RoomUserOrBuilder getInvaterOrBuilder() {
            return getInvater();
        }

        public int getSecond() {
            return this.second_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.invater_ != null) {
                codedOutputStream.writeMessage(1, getInvater());
            }
            int i = this.second_;
            if (i != 0) {
                codedOutputStream.writeInt32(2, i);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i;
            int i2 = this.memoizedSize;
            if (i2 != -1) {
                return i2;
            }
            if (this.invater_ != null) {
                i = 0 + CodedOutputStream.computeMessageSize(1, getInvater());
            } else {
                i = 0;
            }
            int i3 = this.second_;
            if (i3 != 0) {
                i += CodedOutputStream.computeInt32Size(2, i3);
            }
            int serializedSize = i + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IMRoomInviteJoin)) {
                return super.equals(obj);
            }
            IMRoomInviteJoin iMRoomInviteJoin = (IMRoomInviteJoin) obj;
            if (hasInvater() != iMRoomInviteJoin.hasInvater()) {
                return false;
            }
            if ((!hasInvater() || getInvater().equals(iMRoomInviteJoin.getInvater())) && getSecond() == iMRoomInviteJoin.getSecond() && this.unknownFields.equals(iMRoomInviteJoin.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasInvater()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getInvater().hashCode();
            }
            int second = (((((hashCode * 37) + 2) * 53) + getSecond()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = second;
            return second;
        }

        public static IMRoomInviteJoin parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(byteBuffer);
        }

        public static IMRoomInviteJoin parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static IMRoomInviteJoin parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(byteString);
        }

        public static IMRoomInviteJoin parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IMRoomInviteJoin parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(bArr);
        }

        public static IMRoomInviteJoin parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (IMRoomInviteJoin) PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static IMRoomInviteJoin parseFrom(InputStream inputStream) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static IMRoomInviteJoin parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMRoomInviteJoin parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static IMRoomInviteJoin parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static IMRoomInviteJoin parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static IMRoomInviteJoin parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (IMRoomInviteJoin) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomInviteJoin iMRoomInviteJoin) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(iMRoomInviteJoin);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static IMRoomInviteJoin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomInviteJoin> parser() {
            return PARSER;
        }

        public Parser<IMRoomInviteJoin> getParserForType() {
            return PARSER;
        }

        public IMRoomInviteJoin getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomInviteJoinOrBuilder {
            private SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> invaterBuilder_;
            private RoomUser invater_;
            private int second_;

            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptor getDescriptor() {
                return IMRoomInviteJoinOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomInviteJoinOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRoomInviteJoin.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                if (this.invaterBuilder_ == null) {
                    this.invater_ = null;
                } else {
                    this.invater_ = null;
                    this.invaterBuilder_ = null;
                }
                this.second_ = 0;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return IMRoomInviteJoinOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInviteJoin_IMRoomInviteJoin_descriptor;
            }

            public IMRoomInviteJoin getDefaultInstanceForType() {
                return IMRoomInviteJoin.getDefaultInstance();
            }

            public IMRoomInviteJoin build() {
                IMRoomInviteJoin buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            public IMRoomInviteJoin buildPartial() {
                IMRoomInviteJoin iMRoomInviteJoin = new IMRoomInviteJoin((GeneratedMessageV3.Builder<?>) this);
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 == null) {
                    iMRoomInviteJoin.invater_ = this.invater_;
                } else {
                    iMRoomInviteJoin.invater_ = (RoomUser) singleFieldBuilderV3.build();
                }
                iMRoomInviteJoin.second_ = this.second_;
                onBuilt();
                return iMRoomInviteJoin;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof IMRoomInviteJoin) {
                    return mergeFrom((IMRoomInviteJoin) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(IMRoomInviteJoin iMRoomInviteJoin) {
                if (iMRoomInviteJoin == IMRoomInviteJoin.getDefaultInstance()) {
                    return this;
                }
                if (iMRoomInviteJoin.hasInvater()) {
                    mergeInvater(iMRoomInviteJoin.getInvater());
                }
                if (iMRoomInviteJoin.getSecond() != 0) {
                    setSecond(iMRoomInviteJoin.getSecond());
                }
                mergeUnknownFields(iMRoomInviteJoin.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IMRoomInviteJoin iMRoomInviteJoin2 = null;
                IMRoomInviteJoin iMRoomInviteJoin3;
                try {
                    try {
                        iMRoomInviteJoin3 = (IMRoomInviteJoin) IMRoomInviteJoin.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        iMRoomInviteJoin2 = (IMRoomInviteJoin) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (iMRoomInviteJoin2 != null) {
                        mergeFrom(iMRoomInviteJoin2);
                    }
                    throw th;
                }
                if (iMRoomInviteJoin3 != null) {
                    mergeFrom(iMRoomInviteJoin3);
                }
                return this;
            }

            public boolean hasInvater() {
                return (this.invaterBuilder_ == null && this.invater_ == null) ? false : true;
            }

            public RoomUser getInvater() {
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (RoomUser) singleFieldBuilderV3.getMessage();
                }
                RoomUser roomUser = this.invater_;
                return roomUser == null ? RoomUser.getDefaultInstance() : roomUser;
            }

            public Builder setInvater(RoomUser roomUser) {
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(roomUser);
                    this.invater_ = roomUser;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(roomUser);
                }
                return this;
            }

            public Builder setInvater(RoomUser.Builder builder) {
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.invater_ = (RoomUser) builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage((RoomUser) builder.build());
                }
                return this;
            }

            public Builder mergeInvater(RoomUser roomUser) {
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomUser roomUser2 = this.invater_;
                    if (roomUser2 != null) {
                        this.invater_ = RoomUser.newBuilder(roomUser2).mergeFrom(roomUser).buildPartial();
                    } else {
                        this.invater_ = roomUser;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(roomUser);
                }
                return this;
            }

            public Builder clearInvater() {
                if (this.invaterBuilder_ == null) {
                    this.invater_ = null;
                    onChanged();
                } else {
                    this.invater_ = null;
                    this.invaterBuilder_ = null;
                }
                return this;
            }

            public RoomUser.Builder getInvaterBuilder() {
                onChanged();
                return getInvaterFieldBuilder().getBuilder();
            }

            public RoomUserOrBuilder getInvaterOrBuilder() {
                SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> singleFieldBuilderV3 = this.invaterBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (RoomUserOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                RoomUser roomUser = this.invater_;
                return roomUser == null ? RoomUser.getDefaultInstance() : roomUser;
            }

            private SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> getInvaterFieldBuilder() {
                if (this.invaterBuilder_ == null) {
                    this.invaterBuilder_ = new SingleFieldBuilderV3<>(getInvater(), getParentForChildren(), isClean());
                    this.invater_ = null;
                }
                return this.invaterBuilder_;
            }

            public int getSecond() {
                return this.second_;
            }

            public Builder setSecond(int i) {
                this.second_ = i;
                onChanged();
                return this;
            }

            public Builder clearSecond() {
                this.second_ = 0;
                onChanged();
                return this;
            }
        }
    }
}
