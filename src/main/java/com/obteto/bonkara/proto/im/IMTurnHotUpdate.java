package com.obteto.bonkara.proto.im;

import com.obteto.bonkara.proto.base.GameTurn;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class IMTurnHotUpdate {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n.bonkara-game-pb/proto/im/IMTurnHotUpdate.proto\u0012'obteto.bonkara.protobuf.IMTurnHotUpdate\u001a)bonkara-game-pb/proto/base/GameTurn.proto\"S\n\u0007Message\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012:\n\u0007hotInfo\u0018\u0002 \u0001(\u000b2).obteto.bonkara.protobuf.GameTurn.HotInfoB/\n\u001bcom.obteto.bonkara.proto.im¢\u0002\u000fIMTurnHotUpdateb\u0006proto3"}, new Descriptors.FileDescriptor[]{GameTurn.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMTurnHotUpdate_Message_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_IMTurnHotUpdate_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_IMTurnHotUpdate_Message_descriptor, new String[]{"Type", "HotInfo"});

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        GameTurn.HotInfo getHotInfo();

        GameTurn.HotInfoOrBuilder getHotInfoOrBuilder();

        int getType();

        boolean hasHotInfo();
    }

    private IMTurnHotUpdate() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        GameTurn.getDescriptor();
    }

    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final int HOTINFO_FIELD_NUMBER = 2;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static final Parser<Message> PARSER = new AbstractParser<Message>() {
            public Message parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Message(codedInputStream, extensionRegistryLite, null);
            }
        };
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private GameTurn.HotInfo hotInfo_;
        private int type_;

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Message() {
            this.memoizedIsInitialized = -1;
        }

        // The marker argument is ignored; it only selects this overload.
        public Message(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMTurnHotUpdate.getMessageDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMTurnHotUpdate.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Message();
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasHotInfo() {
            return this.hotInfo_ != null;
        }

        public GameTurn.HotInfo getHotInfo() {
            GameTurn.HotInfo hotInfo = this.hotInfo_;
            return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
        }

        public GameTurn.HotInfoOrBuilder getHotInfoOrBuilder() {
            return getHotInfo();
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
            int i = this.type_;
            if (i != 0) {
                codedOutputStream.writeInt32(1, i);
            }
            if (this.hotInfo_ != null) {
                codedOutputStream.writeMessage(2, getHotInfo());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = this.type_;
            i = 0;
            if (i2 != 0) {
                i += CodedOutputStream.computeInt32Size(1, i2);
            }
            if (this.hotInfo_ != null) {
                i += CodedOutputStream.computeMessageSize(2, getHotInfo());
            }
            int serializedSize = i + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message message = (Message) obj;
            if (getType() != message.getType() || hasHotInfo() != message.hasHotInfo()) {
                return false;
            }
            if ((!hasHotInfo() || getHotInfo().equals(message.getHotInfo())) && this.unknownFields.equals(message.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            int i2 = (((hashCode * 37) + 1) * 53) + getType();
            if (hasHotInfo()) {
                i2 = (((i2 * 37) + 2) * 53) + getHotInfo().hashCode();
            }
            int hashCode2 = (i2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static Message parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Message parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Message parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Message parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Message parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Message parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static Message parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Message parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Message parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Message parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message message) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(message);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((UnusedPrivateParameter) null);
            }
            return new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, null);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public Parser<Message> getParserForType() {
            return PARSER;
        }

        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // The marker argument is ignored; it only selects this overload.
        public Message(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void assignType(Message message, int i) {
            message.type_ = i;
        }

        public static void assignHotInfo(Message message, GameTurn.HotInfo hotInfo) {
            message.hotInfo_ = hotInfo;
        }

        private Message(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 8) {
                                this.type_ = codedInputStream.readInt32();
                            } else if (readTag == 18) {
                                GameTurn.HotInfo.Builder builder = this.hotInfo_ != null ? this.hotInfo_.toBuilder() : null;
                                this.hotInfo_ = codedInputStream.readMessage(GameTurn.HotInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.hotInfo_);
                                    this.hotInfo_ = builder.buildPartial();
                                }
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
                return;
            }
            throw null;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> hotInfoBuilder_;
            private GameTurn.HotInfo hotInfo_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return IMTurnHotUpdate.getMessageDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMTurnHotUpdate.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            // The marker argument is ignored; it only selects this overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            // The marker argument is ignored; it only selects this overload.
            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            private void maybeForceBuilderInitialization() {
                Message.useFieldBuilders();
            }

            public Builder clear() {
                super.clear();
                this.type_ = 0;
                if (this.hotInfoBuilder_ == null) {
                    this.hotInfo_ = null;
                } else {
                    this.hotInfo_ = null;
                    this.hotInfoBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMTurnHotUpdate.getMessageDescriptor();
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            public Message build() {
                Message buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Message buildPartial() {
                Message message = new Message(this, null);
                Message.assignType(message, this.type_);
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Message.assignHotInfo(message, this.hotInfo_);
                } else {
                    Message.assignHotInfo(message, singleFieldBuilderV3.build());
                }
                onBuilt();
                return message;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof Message) {
                    return mergeFrom((Message) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Message message) {
                if (message == Message.getDefaultInstance()) {
                    return this;
                }
                if (message.getType() != 0) {
                    setType(message.getType());
                }
                if (message.hasHotInfo()) {
                    mergeHotInfo(message.getHotInfo());
                }
                mergeUnknownFields(message.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Message message = null;
                Message message2;
                try {
                    try {
                        message2 = (Message) Message.rawParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        message = (Message) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (message != null) {
                        mergeFrom(message);
                    }
                    throw th;
                }
                if (message2 != null) {
                    mergeFrom(message2);
                }
                return this;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int i) {
                this.type_ = i;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            public boolean hasHotInfo() {
                return (this.hotInfoBuilder_ == null && this.hotInfo_ == null) ? false : true;
            }

            public GameTurn.HotInfo getHotInfo() {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GameTurn.HotInfo hotInfo = this.hotInfo_;
                return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
            }

            public Builder setHotInfo(GameTurn.HotInfo hotInfo) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.setMessage(hotInfo);
                } else if (hotInfo != null) {
                    this.hotInfo_ = hotInfo;
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder setHotInfo(GameTurn.HotInfo.Builder builder) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.hotInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeHotInfo(GameTurn.HotInfo hotInfo) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameTurn.HotInfo hotInfo2 = this.hotInfo_;
                    if (hotInfo2 != null) {
                        this.hotInfo_ = GameTurn.HotInfo.newBuilder(hotInfo2).mergeFrom(hotInfo).buildPartial();
                    } else {
                        this.hotInfo_ = hotInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(hotInfo);
                }
                return this;
            }

            public Builder clearHotInfo() {
                if (this.hotInfoBuilder_ == null) {
                    this.hotInfo_ = null;
                    onChanged();
                } else {
                    this.hotInfo_ = null;
                    this.hotInfoBuilder_ = null;
                }
                return this;
            }

            public GameTurn.HotInfo.Builder getHotInfoBuilder() {
                onChanged();
                return (GameTurn.HotInfo.Builder) getHotInfoFieldBuilder().getBuilder();
            }

            public GameTurn.HotInfoOrBuilder getHotInfoOrBuilder() {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GameTurn.HotInfo hotInfo = this.hotInfo_;
                return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
            }

            private SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> getHotInfoFieldBuilder() {
                if (this.hotInfoBuilder_ == null) {
                    this.hotInfoBuilder_ = new SingleFieldBuilderV3<>(getHotInfo(), getParentForChildren(), isClean());
                    this.hotInfo_ = null;
                }
                return this.hotInfoBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_bonkara_protobuf_IMTurnHotUpdate_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_IMTurnHotUpdate_Message_fieldAccessorTable;
    }
}
