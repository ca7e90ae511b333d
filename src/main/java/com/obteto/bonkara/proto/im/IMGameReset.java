package com.obteto.bonkara.proto.im;

import com.obteto.bonkara.proto.base.GamePanoramic;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class IMGameReset {

    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor;
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_IMGameReset_Message_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n*bonkara-game-pb/proto/im/IMGameReset.proto\u0012#obteto.bonkara." +
                "protobuf.IMGameReset\u001a.bonkara-game-pb/proto/base/GamePanoramic.pr" +
                "oto\"V\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonkara." +
                "protobuf.GamePanoramic.PanoramicInfoB+\n\u001bcom.obteto.bonkara.proto." +
                "im\u00a2\u0002\u000bIMGameResetb\u0006proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                GamePanoramic.getDescriptor()
                        });
        internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonkara_protobuf_IMGameReset_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor,
                new String[]{"PanoramicInfo",});
        GamePanoramic.getDescriptor();
    }

    private IMGameReset() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite
                    registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor
    getMessageDescriptor() {
        return internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getMessageFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_IMGameReset_Message_fieldAccessorTable;
    }

    public interface MessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        GamePanoramic.PanoramicInfo getPanoramicInfo();

        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        boolean hasPanoramicInfo();
    }
    /**
     * Protobuf type {@code obteto.bonkara.protobuf.IMGameReset.Message}
     */
    public static final class Message extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
    private static final long serialVersionUID = 0L;

        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized = -1;
        private GamePanoramic.PanoramicInfo panoramicInfo_;
        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Message() {
        }
        @SuppressWarnings({"unused"})
        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                        break;
                case 10: {
                            GamePanoramic.PanoramicInfo.Builder subBuilder = null;
                            if (panoramicInfo_ != null) {
                                subBuilder = panoramicInfo_.toBuilder();
                            }
                            panoramicInfo_ = input.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(panoramicInfo_);
                                panoramicInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return IMGameReset.internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return IMGameReset.internal_static_obteto_bonkara_protobuf_IMGameReset_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Message.class,
                            IMGameReset.Message.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Message();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasPanoramicInfo() {
            return panoramicInfo_ != null;
        }

        @Override
        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        }

        @Override
        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            return getPanoramicInfo();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (panoramicInfo_ != null) {
                output.writeMessage(1, getPanoramicInfo());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (panoramicInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getPanoramicInfo());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message other = (Message) obj;

            if (hasPanoramicInfo() != other.hasPanoramicInfo()) {
                return false;
            }
            if (hasPanoramicInfo()) {
                if (!getPanoramicInfo()
                        .equals(other.getPanoramicInfo())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasPanoramicInfo()) {
                hash = (37 * hash) + PANORAMICINFO_FIELD_NUMBER;
                hash = (53 * hash) + getPanoramicInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static IMGameReset.Message parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMGameReset.Message parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMGameReset.Message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMGameReset.Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMGameReset.Message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMGameReset.Message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMGameReset.Message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static IMGameReset.Message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMGameReset.Message parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static IMGameReset.Message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMGameReset.Message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static IMGameReset.Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public IMGameReset.Message.Builder newBuilderForType() {
            return newBuilder();
        }

        public static IMGameReset.Message.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static IMGameReset.Message.Builder newBuilder(IMGameReset.Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public IMGameReset.Message.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ?
                    new IMGameReset.Message.Builder() : new IMGameReset.Message.Builder().mergeFrom(this);
        }

        @Override
        public IMGameReset.Message.Builder newBuilderForType(
                BuilderParent parent) {
            IMGameReset.Message.Builder builder = new IMGameReset.Message.Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code obteto.bonkara.protobuf.IMGameReset.Message}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<IMGameReset.Message.Builder>
                implements
                MessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return IMGameReset.internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IMGameReset.internal_static_obteto_bonkara_protobuf_IMGameReset_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class,
                                IMGameReset.Message.Builder.class);
            }

            // Construct using IMGameReset.Message.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public IMGameReset.Message.Builder clear() {
                super.clear();
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return IMGameReset.internal_static_obteto_bonkara_protobuf_IMGameReset_Message_descriptor;
            }

            @Override
            public IMGameReset.Message getDefaultInstanceForType() {
                return IMGameReset.Message.getDefaultInstance();
            }

            @Override
            public IMGameReset.Message build() {
                IMGameReset.Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public IMGameReset.Message buildPartial() {
                IMGameReset.Message result = new IMGameReset.Message(this);
                if (panoramicInfoBuilder_ == null) {
                    result.panoramicInfo_ = panoramicInfo_;
                } else {
                    result.panoramicInfo_ = panoramicInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public IMGameReset.Message.Builder clone() {
                return super.clone();
            }

            @Override
            public IMGameReset.Message.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public IMGameReset.Message.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public IMGameReset.Message.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public IMGameReset.Message.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public IMGameReset.Message.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public IMGameReset.Message.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof IMGameReset.Message) {
                    return mergeFrom((IMGameReset.Message) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public IMGameReset.Message.Builder mergeFrom(Message other) {
                if (other == IMGameReset.Message.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPanoramicInfo()) {
                    mergePanoramicInfo(other.getPanoramicInfo());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public IMGameReset.Message.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IMGameReset.Message parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMGameReset.Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private GamePanoramic.PanoramicInfo panoramicInfo_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;

            @Override
            public boolean hasPanoramicInfo() {
                return (panoramicInfoBuilder_ != null || panoramicInfo_ != null);
            }

            @Override
            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                if (panoramicInfoBuilder_ == null) {
                    return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                } else {
                    return panoramicInfoBuilder_.getMessage();
                }
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (panoramicInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    panoramicInfo_ = value;
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builderForValue) {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (panoramicInfoBuilder_ == null) {
                    if (panoramicInfo_ != null) {
                        panoramicInfo_ =
                                GamePanoramic.PanoramicInfo.newBuilder(panoramicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        panoramicInfo_ = value;
                    }
                    onChanged();
                } else {
                    panoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearPanoramicInfo() {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                    onChanged();
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }

                return this;
            }

            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {

                onChanged();
                return getPanoramicInfoFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                if (panoramicInfoBuilder_ != null) {
                    return panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder>
            getPanoramicInfoFieldBuilder() {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder>(
                            getPanoramicInfo(),
                            getParentForChildren(),
                            isClean());
                    panoramicInfo_ = null;
                }
                return panoramicInfoBuilder_;
            }

            @Override
            public final IMGameReset.Message.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final IMGameReset.Message.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final Message DEFAULT_INSTANCE;
        private static final Parser<Message> PARSER;

        static {
            DEFAULT_INSTANCE = new IMGameReset.Message();
            PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                        return new Message(input, extensionRegistry);
                    }
                };
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

        @Override
        public IMGameReset.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static IMGameReset.Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    
}
