package com.obteto.liveroom.proto.common;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;


public final class RoomShowIdOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n/liveroom-pb/proto-party/common/RoomShowId.proto\u0012\u0018obteto.liveroom.protobuf\",\n\nRoomShowId\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006showId\u0018\u0002 \u0001(\tB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomShowId_descriptor = (Descriptors.Descriptor) RoomShowIdOuterClass.getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomShowId_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(RoomShowIdOuterClass.internal_static_obteto_liveroom_protobuf_RoomShowId_descriptor, new String[]{"RoomId", "ShowId"});

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        RoomShowIdOuterClass.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private RoomShowIdOuterClass() {
    }

    public static Descriptors.Descriptor getRoomShowIdDescriptor() {
        return RoomShowIdOuterClass.internal_static_obteto_liveroom_protobuf_RoomShowId_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRoomShowIdFieldAccessorTable() {
        return RoomShowIdOuterClass.internal_static_obteto_liveroom_protobuf_RoomShowId_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return RoomShowIdOuterClass.descriptor;
    }

    public interface RoomShowIdOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();

        String getShowId();

        ByteString getShowIdBytes();
    }

    public static final class RoomShowId extends GeneratedMessageV3 implements RoomShowIdOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        public static final int SHOWID_FIELD_NUMBER = 2;
        private static final RoomShowId DEFAULT_INSTANCE = new RoomShowId();
        private static final Parser<RoomShowId> PARSER = new AbstractParser<RoomShowId>() {
            public RoomShowId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new RoomShowId(input, extensionRegistry, (UnusedPrivateParameter) null);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = -1;
        private volatile Object roomId_;
        private volatile Object showId_;

        private RoomShowId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RoomShowId() {
            this.roomId_ = "";
            this.showId_ = "";
        }

        public static RoomShowId getDefaultInstance() {
            return RoomShowId.DEFAULT_INSTANCE;
        }

        private RoomShowId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.roomId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.showId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        throw exception.setUnfinishedMessage(this);
                    } catch (IOException exception) {
                        throw new InvalidProtocolBufferException(exception).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomShowIdOuterClass.getRoomShowIdDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomShowIdOuterClass.getRoomShowIdFieldAccessorTable().ensureFieldAccessorsInitialized(RoomShowId.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new RoomShowId();
        }

        public String getRoomId() {
            Object ref = this.roomId_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                this.roomId_ = s;
                return s;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getShowId() {
            Object ref = this.showId_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                this.showId_ = s;
                return s;
            }
        }

        public ByteString getShowIdBytes() {
            Object ref = this.showId_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.showId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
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
            if (!this.getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.roomId_);
            }

            if (!this.getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.showId_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;

            if (size != -1) {
                return size;
            } else {
                int size1 = 0;

                if (!this.getRoomIdBytes().isEmpty()) {
                    size1 += GeneratedMessageV3.computeStringSize(1, this.roomId_);
                }

                if (!this.getShowIdBytes().isEmpty()) {
                    size1 += GeneratedMessageV3.computeStringSize(2, this.showId_);
                }

                size1 += this.unknownFields.getSerializedSize();
                this.memoizedSize = size1;
                return size1;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof RoomShowId)) {
                return super.equals(obj);
            } else {
                RoomShowId other = (RoomShowId) obj;

                return !this.getRoomId().equals(other.getRoomId()) ? false : (!this.getShowId().equals(other.getShowId()) ? false : this.unknownFields.equals(other.unknownFields));
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();

                hash = hash * 37 + 1;
                hash = hash * 53 + this.getRoomId().hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getShowId().hashCode();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static RoomShowId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data);
        }

        public static RoomShowId parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomShowId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data);
        }

        public static RoomShowId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomShowId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data);
        }

        public static RoomShowId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RoomShowId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomShowId parseFrom(InputStream input) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseWithIOException(RoomShowId.PARSER, input);
        }

        public static RoomShowId parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseWithIOException(RoomShowId.PARSER, input, extensionRegistry);
        }

        public static RoomShowId parseDelimitedFrom(InputStream input) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseDelimitedWithIOException(RoomShowId.PARSER, input);
        }

        public static RoomShowId parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseDelimitedWithIOException(RoomShowId.PARSER, input, extensionRegistry);
        }

        public static RoomShowId parseFrom(CodedInputStream input) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseWithIOException(RoomShowId.PARSER, input);
        }

        public static RoomShowId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomShowId) GeneratedMessageV3.parseWithIOException(RoomShowId.PARSER, input, extensionRegistry);
        }

        public RoomShowId.Builder newBuilderForType() {
            return RoomShowId.newBuilder();
        }

        public static RoomShowId.Builder newBuilder() {
            return RoomShowId.DEFAULT_INSTANCE.toBuilder();
        }

        public static RoomShowId.Builder newBuilder(RoomShowId prototype) {
            return RoomShowId.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public RoomShowId.Builder toBuilder() {
            return this == RoomShowId.DEFAULT_INSTANCE ? new RoomShowId.Builder((UnusedPrivateParameter) null) : (new RoomShowId.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public RoomShowId.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new RoomShowId.Builder(parent, (UnusedPrivateParameter) null);
        }

        public static Parser<RoomShowId> parser() {
            return RoomShowId.PARSER;
        }

        public Parser<RoomShowId> getParserForType() {
            return RoomShowId.PARSER;
        }

        public RoomShowId getDefaultInstanceForType() {
            return RoomShowId.DEFAULT_INSTANCE;
        }

        public RoomShowId(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public RoomShowId(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public static Object getRawRoomId(RoomShowId message) {
            return message.roomId_;
        }

        public static Object getRawShowId(RoomShowId message) {
            return message.showId_;
        }

        public static void setRawRoomId(RoomShowId message, Object ref) {
            message.roomId_ = ref;
        }

        public static void setRawShowId(RoomShowId message, Object ref) {
            message.showId_ = ref;
        }

        public static Parser parserHolder() {
            return RoomShowId.PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<RoomShowId.Builder> implements RoomShowIdOrBuilder {
            private Object roomId_ = "";
            private Object showId_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomShowIdOuterClass.getRoomShowIdDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomShowIdOuterClass.getRoomShowIdFieldAccessorTable().ensureFieldAccessorsInitialized(RoomShowId.class, RoomShowId.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean flag = GeneratedMessageV3.alwaysUseFieldBuilders;

            }

            public RoomShowId.Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.showId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomShowIdOuterClass.getRoomShowIdDescriptor();
            }

            public RoomShowId getDefaultInstanceForType() {
                return RoomShowId.getDefaultInstance();
            }

            public RoomShowId build() {
                RoomShowId result = this.buildPartial();

                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public RoomShowId buildPartial() {
                RoomShowId result = new RoomShowId(this, (UnusedPrivateParameter) null);

                RoomShowId.setRawRoomId(result, this.roomId_);
                RoomShowId.setRawShowId(result, this.showId_);
                this.onBuilt();
                return result;
            }

            public RoomShowId.Builder clone() {
                return (RoomShowId.Builder) super.clone();
            }

            public RoomShowId.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (RoomShowId.Builder) super.setField(field, value);
            }

            public RoomShowId.Builder clearField(Descriptors.FieldDescriptor field) {
                return (RoomShowId.Builder) super.clearField(field);
            }

            public RoomShowId.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (RoomShowId.Builder) super.clearOneof(oneof);
            }

            public RoomShowId.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (RoomShowId.Builder) super.setRepeatedField(field, index, value);
            }

            public RoomShowId.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (RoomShowId.Builder) super.addRepeatedField(field, value);
            }

            public RoomShowId.Builder mergeFrom(Message other) {
                return other instanceof RoomShowId ? this.mergeFrom((RoomShowId) other) : (RoomShowId.Builder) super.mergeFrom(other);
            }

            public RoomShowId.Builder mergeFrom(RoomShowId other) {
                if (other == RoomShowId.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getRoomId().isEmpty()) {
                        this.roomId_ = RoomShowId.getRawRoomId(other);
                        this.onChanged();
                    }

                    if (!other.getShowId().isEmpty()) {
                        this.showId_ = RoomShowId.getRawShowId(other);
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomShowId.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomShowId parsedMessage = null;

                try {
                    parsedMessage = (RoomShowId) RoomShowId.parserHolder().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    parsedMessage = (RoomShowId) exception.getUnfinishedMessage();
                    throw exception.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getRoomId() {
                Object ref = this.roomId_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRoomIdBytes() {
                Object ref = this.roomId_;

                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.roomId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomShowId.Builder setRoomId(String value) {
                Objects.requireNonNull(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }

            public RoomShowId.Builder clearRoomId() {
                this.roomId_ = RoomShowId.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            public RoomShowId.Builder setRoomIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }

            public String getShowId() {
                Object ref = this.showId_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    this.showId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getShowIdBytes() {
                Object ref = this.showId_;

                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.showId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomShowId.Builder setShowId(String value) {
                Objects.requireNonNull(value);
                this.showId_ = value;
                this.onChanged();
                return this;
            }

            public RoomShowId.Builder clearShowId() {
                this.showId_ = RoomShowId.getDefaultInstance().getShowId();
                this.onChanged();
                return this;
            }

            public RoomShowId.Builder setShowIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.showId_ = value;
                this.onChanged();
                return this;
            }

            public final RoomShowId.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (RoomShowId.Builder) super.setUnknownFields(unknownFields);
            }

            public final RoomShowId.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (RoomShowId.Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }
        }
    }
}
