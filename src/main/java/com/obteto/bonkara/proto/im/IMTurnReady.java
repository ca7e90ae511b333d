package com.obteto.bonkara.proto.im;

import com.obteto.bonkara.proto.base.GamePanoramic;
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


public final class IMTurnReady {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n*bonkara-game-pb/proto/im/IMTurnReady.proto\u0012#obteto.bonkara.protobuf.IMTurnReady\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"t\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo\u0012\u001c\n\u0014singerReadyCountDown\u0018\u0002 \u0001(\u0005B+\n\u001bcom.obteto.bonkara.proto.im\u00a2\u0002\u000bIMTurnReadyb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});
    }

    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMTurnReady_Message_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonkara_protobuf_IMTurnReady_Message_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_bonkara_protobuf_IMTurnReady_Message_descriptor,
            new String[]{"PanoramicInfo", "SingerReadyCountDown",});

    static {
        GamePanoramic.getDescriptor();
    }

    private IMTurnReady() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite lite) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_bonkara_protobuf_IMTurnReady_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_IMTurnReady_Message_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code obteto.bonkara.protobuf.IMTurnReady.Message}
     */
    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        public static final int SINGERREADYCOUNTDOWN_FIELD_NUMBER = 2;
        private static final Parser<Message> PARSER;
        private static final long serialVersionUID = 0L;

        static {
            PARSER = new AbstractParser<Message>() {
                public Message parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Message(input, extensionRegistry, (UnusedPrivateParameter) null);
                }
            };
        }

        private static final Message DEFAULT_INSTANCE = new Message();
        private byte memoizedIsInitialized;
        private GamePanoramic.PanoramicInfo panoramicInfo_;
        private int singerReadyCountDown_;

        // The marker argument only selects this constructor overload.
        public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Message(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;

            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                GamePanoramic.PanoramicInfo.Builder builder = null;
                                if (this.panoramicInfo_ != null) {
                                    builder = this.panoramicInfo_.toBuilder();
                                }

                                this.panoramicInfo_ = input.readMessage(com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.panoramicInfo_);
                                    this.panoramicInfo_ = builder.buildPartial();
                                }
                                break;
                            case 16:
                                this.singerReadyCountDown_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        private Message() {
            this.memoizedIsInitialized = -1;
        }

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Message) PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Message) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Message) PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Message) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Message) PARSER.parseFrom(data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
            return (Message) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Message) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input) throws IOException {
            return (Message) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Message) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws IOException {
            return (Message) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Message) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static void assignPanoramicInfo(Message message, GamePanoramic.PanoramicInfo panoramicInfo) {
            message.panoramicInfo_ = panoramicInfo;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void assignSingerReadyCountDown(Message message, int singerReadyCountDown) {
            message.singerReadyCountDown_ = singerReadyCountDown;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return IMTurnReady.getMessageDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Message)) {
                return super.equals(obj);
            } else {
                Message other = (Message) obj;
                if (this.hasPanoramicInfo() != other.hasPanoramicInfo()) {
                    return false;
                } else if (this.hasPanoramicInfo() && !this.getPanoramicInfo().equals(other.getPanoramicInfo())) {
                    return false;
                } else if (this.getSingerReadyCountDown() != other.getSingerReadyCountDown()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        }

        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            return this.getPanoramicInfo();
        }

        public Parser<Message> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.panoramicInfo_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getPanoramicInfo());
                }

                if (this.singerReadyCountDown_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.singerReadyCountDown_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public int getSingerReadyCountDown() {
            return this.singerReadyCountDown_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasPanoramicInfo() {
            return this.panoramicInfo_ != null;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasPanoramicInfo()) {
                    hash = 53 * (37 * hash + 1) + this.getPanoramicInfo().hashCode();
                }

                hash = 29 * (53 * (37 * hash + 2) + this.getSingerReadyCountDown()) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMTurnReady.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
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

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (UnusedPrivateParameter) null);
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Message();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.panoramicInfo_ != null) {
                output.writeMessage(1, this.getPanoramicInfo());
            }

            if (this.singerReadyCountDown_ != 0) {
                output.writeInt32(2, this.singerReadyCountDown_);
            }

            this.unknownFields.writeTo(output);
        }

        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code obteto.bonkara.protobuf.IMTurnReady.Message}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;
            private GamePanoramic.PanoramicInfo panoramicInfo_;
            private int singerReadyCountDown_;

            // The marker argument only selects this constructor overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return IMTurnReady.getMessageDescriptor();
            }

            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(this.getPanoramicInfo(), this.getParentForChildren(), this.isClean());
                    this.panoramicInfo_ = null;
                }

                return this.panoramicInfoBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                Message.useFieldBuilders();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Message build() {
                Message result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Message buildPartial() {
                Message result = new Message(this, (UnusedPrivateParameter) null);
                if (this.panoramicInfoBuilder_ == null) {
                    Message.assignPanoramicInfo(result, this.panoramicInfo_);
                } else {
                    Message.assignPanoramicInfo(result, this.panoramicInfoBuilder_.build());
                }

                Message.assignSingerReadyCountDown(result, this.singerReadyCountDown_);
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = null;
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }

                this.singerReadyCountDown_ = 0;
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearPanoramicInfo() {
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = null;
                    this.onChanged();
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }

                return this;
            }

            public Builder clearSingerReadyCountDown() {
                this.singerReadyCountDown_ = 0;
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMTurnReady.getMessageDescriptor();
            }

            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                if (this.panoramicInfoBuilder_ == null) {
                    return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : (GamePanoramic.PanoramicInfo) this.panoramicInfo_;
                } else {
                    return (GamePanoramic.PanoramicInfo) this.panoramicInfoBuilder_.getMessage();
                }
            }

            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
                this.onChanged();
                return this.getPanoramicInfoFieldBuilder().getBuilder();
            }

            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                if (this.panoramicInfoBuilder_ != null) {
                    return (GamePanoramic.PanoramicInfoOrBuilder) this.panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : (GamePanoramic.PanoramicInfo) this.panoramicInfo_;
                }
            }

            public int getSingerReadyCountDown() {
                return this.singerReadyCountDown_;
            }

            public boolean hasPanoramicInfo() {
                return this.panoramicInfoBuilder_ != null || this.panoramicInfo_ != null;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMTurnReady.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return this.mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Message parsedMessage = null;

                try {
                    parsedMessage = (Message) Message.rawParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other == Message.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasPanoramicInfo()) {
                        this.mergePanoramicInfo(other.getPanoramicInfo());
                    }

                    if (other.getSingerReadyCountDown() != 0) {
                        this.setSingerReadyCountDown(other.getSingerReadyCountDown());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (this.panoramicInfoBuilder_ == null) {
                    if (this.panoramicInfo_ != null) {
                        this.panoramicInfo_ = GamePanoramic.PanoramicInfo.newBuilder((GamePanoramic.PanoramicInfo) this.panoramicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.panoramicInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.panoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builderForValue) {
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (this.panoramicInfoBuilder_ == null) {
                    value.getClass();
                    this.panoramicInfo_ = value;
                    this.onChanged();
                } else {
                    this.panoramicInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder setSingerReadyCountDown(int value) {
                this.singerReadyCountDown_ = value;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        GamePanoramic.PanoramicInfo getPanoramicInfo();

        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        int getSingerReadyCountDown();

        boolean hasPanoramicInfo();
    }
}
