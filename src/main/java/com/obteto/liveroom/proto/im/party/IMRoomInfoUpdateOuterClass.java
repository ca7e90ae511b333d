package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomItemInfoOuterClass;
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

public final class IMRoomInfoUpdateOuterClass {

    private IMRoomInfoUpdateOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface IMRoomInfoUpdateOrBuilder extends MessageOrBuilder {

        boolean hasRoomInfo();

        RoomItemInfoOuterClass.RoomItemInfo getRoomInfo();

        RoomItemInfoOuterClass.RoomItemInfoOrBuilder getRoomInfoOrBuilder();
    }

    public static final class IMRoomInfoUpdate extends GeneratedMessageV3 implements IMRoomInfoUpdateOrBuilder {

        public static final int ROOMINFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final IMRoomInfoUpdate DEFAULT_INSTANCE = new IMRoomInfoUpdate();
        private static final Parser<IMRoomInfoUpdate> PARSER = new AbstractParser<IMRoomInfoUpdate>() {

            public IMRoomInfoUpdate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new IMRoomInfoUpdate(input, extensionRegistry);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        };
        private byte memoizedIsInitialized = -1;
        private RoomItemInfoOuterClass.RoomItemInfo roomInfo_;

        private IMRoomInfoUpdate(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                parseLoop:
                {
                    boolean done;
                    try {
                        done = false;

                        while (true) {
                            if (done) {
                                break parseLoop;
                            }

                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    RoomItemInfoOuterClass.RoomItemInfo.Builder subBuilder = null;
                                    if (roomInfo_ != null) {
                                        subBuilder = roomInfo_.toBuilder();
                                    }

                                    roomInfo_ = input.readMessage(RoomItemInfoOuterClass.RoomItemInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(roomInfo_);
                                        roomInfo_ = subBuilder.buildPartial();
                                    }
                                    break;
                                default:
                                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    } finally {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                    }

                }
            }
        }

        private IMRoomInfoUpdate() {
        }

        private IMRoomInfoUpdate(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomInfoUpdate prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static IMRoomInfoUpdate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return IMRoomInfoUpdateOuterClass.getMessageDescriptor();
        }

        public static IMRoomInfoUpdate parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInfoUpdate parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInfoUpdate parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInfoUpdate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInfoUpdate parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInfoUpdate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInfoUpdate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static IMRoomInfoUpdate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomInfoUpdate parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomInfoUpdate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomInfoUpdate parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static IMRoomInfoUpdate parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<IMRoomInfoUpdate> parser() {
            return PARSER;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMRoomInfoUpdate)) {
                return super.equals(obj);
            } else {
                IMRoomInfoUpdate other = (IMRoomInfoUpdate) obj;

                boolean result = this.hasRoomInfo() == other.hasRoomInfo();
                if (this.hasRoomInfo()) {
                    result = result && this.getRoomInfo().equals(other.getRoomInfo());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasRoomInfo()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getRoomInfo().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<IMRoomInfoUpdate> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasRoomInfo() {
            return this.roomInfo_ != null;
        }

        public RoomItemInfoOuterClass.RoomItemInfo getRoomInfo() {
            return this.roomInfo_ == null ? RoomItemInfoOuterClass.RoomItemInfo.getDefaultInstance() : this.roomInfo_;
        }

        public RoomItemInfoOuterClass.RoomItemInfoOrBuilder getRoomInfoOrBuilder() {
            return this.getRoomInfo();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public IMRoomInfoUpdate getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.roomInfo_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getRoomInfo());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return IMRoomInfoUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            IMRoomInfoUpdate.class, Builder.class);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.roomInfo_ != null) {
                output.writeMessage(1, this.getRoomInfo());
            }

            this.unknownFields.writeTo(output);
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

        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new IMRoomInfoUpdate();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomInfoUpdateOuterClass.IMRoomInfoUpdateOrBuilder {

            private RoomItemInfoOuterClass.RoomItemInfo roomInfo_;
            private SingleFieldBuilderV3<RoomItemInfoOuterClass.RoomItemInfo, RoomItemInfoOuterClass.RoomItemInfo.Builder, RoomItemInfoOuterClass.RoomItemInfoOrBuilder> roomInfoBuilder_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return IMRoomInfoUpdateOuterClass.getMessageDescriptor();
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomInfoUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(IMRoomInfoUpdate.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder clear() {
                super.clear();
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = null;
                } else {
                    this.roomInfo_ = null;
                    this.roomInfoBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomInfoUpdateOuterClass.getMessageDescriptor();
            }

            public IMRoomInfoUpdate getDefaultInstanceForType() {
                return IMRoomInfoUpdate.getDefaultInstance();
            }

            public IMRoomInfoUpdate build() {
                IMRoomInfoUpdate result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMRoomInfoUpdate buildPartial() {
                IMRoomInfoUpdate result = new IMRoomInfoUpdate(this);
                if (this.roomInfoBuilder_ == null) {
                    result.roomInfo_ = this.roomInfo_;
                } else {
                    result.roomInfo_ = this.roomInfoBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof IMRoomInfoUpdate) {
                    return this.mergeFrom((IMRoomInfoUpdate) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(IMRoomInfoUpdate other) {
                if (other == IMRoomInfoUpdate.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IMRoomInfoUpdate parsedMessage = null;

                try {
                    parsedMessage = (IMRoomInfoUpdate) IMRoomInfoUpdate.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMRoomInfoUpdate) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasRoomInfo() {
                return this.roomInfoBuilder_ != null || this.roomInfo_ != null;
            }

            public RoomItemInfoOuterClass.RoomItemInfo getRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    return this.roomInfo_ == null ? RoomItemInfoOuterClass.RoomItemInfo.getDefaultInstance() : this.roomInfo_;
                } else {
                    return this.roomInfoBuilder_.getMessage();
                }
            }

            public Builder setRoomInfo(RoomItemInfoOuterClass.RoomItemInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.roomInfo_ = value;
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setRoomInfo(RoomItemInfoOuterClass.RoomItemInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRoomInfo(RoomItemInfoOuterClass.RoomItemInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (this.roomInfo_ != null) {
                        this.roomInfo_ = RoomItemInfoOuterClass.RoomItemInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = null;
                    this.onChanged();
                } else {
                    this.roomInfo_ = null;
                    this.roomInfoBuilder_ = null;
                }

                return this;
            }

            public RoomItemInfoOuterClass.RoomItemInfo.Builder getRoomInfoBuilder() {
                this.onChanged();
                return (RoomItemInfoOuterClass.RoomItemInfo.Builder) this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomItemInfoOuterClass.RoomItemInfoOrBuilder getRoomInfoOrBuilder() {
                if (this.roomInfoBuilder_ != null) {
                    return (RoomItemInfoOuterClass.RoomItemInfoOrBuilder) this.roomInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.roomInfo_ == null ? RoomItemInfoOuterClass.RoomItemInfo.getDefaultInstance() : this.roomInfo_;
                }
            }

            private SingleFieldBuilderV3<RoomItemInfoOuterClass.RoomItemInfo, RoomItemInfoOuterClass.RoomItemInfo.Builder, RoomItemInfoOuterClass.RoomItemInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilderV3<>(this.getRoomInfo(), this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }
        }
    }

    private static Descriptors.FileDescriptor
            descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{
                    "\n" +
                            "1liveroom-pb/proto-party/im/IMRoomInfoUpdate.proto\u0012)obteto.liveroom.protobuf.I" +
                            "MRoomInfoUpdate\u001A1liveroom-pb/proto-party/common/RoomItemInfo.proto\"L\n" +
                            "\u0010IMRoomInfoUpdate\u00128\n" +
                            "\broomInfo\u0018\u0001 \u0001(\u000B2&.obteto.liveroom.protobuf.RoomItemInfoB7\n" +
                            "\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u0010IMRoomInfoUpdateb\u0006proto3"
            }, new Descriptors.FileDescriptor[]{RoomItemInfoOuterClass.getDescriptor(),});

    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_descriptor,
            new String[]{"RoomInfo",});

    static {
        RoomItemInfoOuterClass.getDescriptor();
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInfoUpdate_IMRoomInfoUpdate_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
