package com.obteto.liveroom.proto.common;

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


public final class RoomInfoOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n'liveroom-pb/proto/common/RoomInfo.proto\u0012\u0018obteto.liveroom.protobuf\"I\n\bRoomInfo\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003gid\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006status\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bshareUrl\u0018\u0004 \u0001(\tB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomInfo_fieldAccessorTable;

    static {
        internal_static_obteto_liveroom_protobuf_RoomInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor,
                new String[]{"RoomId", "Gid", "Status", "ShareUrl"});
    }

    private RoomInfoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getRoomInfoDescriptor() {
        return internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRoomInfoFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_RoomInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RoomInfoOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();

        String getGid();

        ByteString getGidBytes();

        int getStatus();

        String getShareUrl();

        ByteString getShareUrlBytes();
    }

    public static final class RoomInfo extends GeneratedMessageV3 implements RoomInfoOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        public static final int GID_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 3;
        public static final int SHAREURL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final RoomInfo DEFAULT_INSTANCE;
        private static final Parser<RoomInfo> PARSER;
        private volatile Object roomId_;
        private volatile Object gid_;
        private int status_;
        private volatile Object shareUrl_;
        private byte memoizedIsInitialized;

        public RoomInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public RoomInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private RoomInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RoomInfo() {
            this.memoizedIsInitialized = -1;
            this.roomId_ = "";
            this.gid_ = "";
            this.shareUrl_ = "";
        }

        private RoomInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                // Read fields by tag until the end of input or an unknown field that cannot be kept.
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.gid_ = input.readStringRequireUtf8();
                            break;
                        case 24:
                            this.status_ = input.readInt32();
                            break;
                        case 34:
                            this.shareUrl_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomInfo.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new RoomInfo();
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

        public String getGid() {
            Object ref = this.gid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.gid_ = s;
                return s;
            }
        }

        public ByteString getGidBytes() {
            Object ref = this.gid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getStatus() {
            return this.status_;
        }

        public String getShareUrl() {
            Object ref = this.shareUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.shareUrl_ = s;
                return s;
            }
        }

        public ByteString getShareUrlBytes() {
            Object ref = this.shareUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shareUrl_ = b;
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
                writeString(output, 1, this.roomId_);
            }

            if (!this.getGidBytes().isEmpty()) {
                writeString(output, 2, this.gid_);
            }

            if (this.status_ != 0) {
                output.writeInt32(3, this.status_);
            }

            if (!this.getShareUrlBytes().isEmpty()) {
                writeString(output, 4, this.shareUrl_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getRoomIdBytes().isEmpty()) {
                    size += computeStringSize(1, this.roomId_);
                }

                if (!this.getGidBytes().isEmpty()) {
                    size += computeStringSize(2, this.gid_);
                }

                if (this.status_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.status_);
                }

                if (!this.getShareUrlBytes().isEmpty()) {
                    size += computeStringSize(4, this.shareUrl_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof RoomInfo)) {
                return super.equals(obj);
            } else {
                RoomInfo other = (RoomInfo) obj;
                if (!this.getRoomId().equals(other.getRoomId())) {
                    return false;
                } else if (!this.getGid().equals(other.getGid())) {
                    return false;
                } else if (this.getStatus() != other.getStatus()) {
                    return false;
                } else if (!this.getShareUrl().equals(other.getShareUrl())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int hash;
            if (this.memoizedHashCode != 0) {
                hash = this.memoizedHashCode;
                return hash;
            } else {
                hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRoomId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getGid().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getStatus();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getShareUrl().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static RoomInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data);
        }

        public static RoomInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data);
        }

        public static RoomInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data);
        }

        public static RoomInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomInfo parseFrom(InputStream input) throws IOException {
            return (RoomInfo) parseWithIOException(PARSER, input);
        }

        public static RoomInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomInfo) parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (RoomInfo) parseDelimitedWithIOException(PARSER, input);
        }

        public static RoomInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomInfo) parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomInfo parseFrom(CodedInputStream input) throws IOException {
            return (RoomInfo) parseWithIOException(PARSER, input);
        }

        public static RoomInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomInfo) parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RoomInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static RoomInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser getParserRaw() {
            return PARSER;
        }

        public static Parser<RoomInfo> parser() {
            return PARSER;
        }

        public Parser<RoomInfo> getParserForType() {
            return PARSER;
        }

        public RoomInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new RoomInfo();
            PARSER = new AbstractParser<RoomInfo>() {
                public RoomInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RoomInfo(input, extensionRegistry);
                }
            };
        }

        public static Object getRoomIdRaw(RoomInfo message) {
            return message.roomId_;
        }

        public static Object getGidRaw(RoomInfo message) {
            return message.gid_;
        }

        public static Object getShareUrlRaw(RoomInfo message) {
            return message.shareUrl_;
        }

        public static void setRoomIdRaw(RoomInfo message, Object value) {
            message.roomId_ = value;
        }

        public static void setGidRaw(RoomInfo message, Object value) {
            message.gid_ = value;
        }

        public static void setStatusRaw(RoomInfo message, int value) {
            message.status_ = value;
        }

        public static void setShareUrlRaw(RoomInfo message, Object value) {
            message.shareUrl_ = value;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomInfoOrBuilder {
            private Object roomId_;
            private Object gid_;
            private int status_;
            private Object shareUrl_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomInfo.class, Builder.class);
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                this.roomId_ = "";
                this.gid_ = "";
                this.shareUrl_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.gid_ = "";
                this.shareUrl_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.gid_ = "";
                this.status_ = 0;
                this.shareUrl_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInfo_descriptor;
            }

            public RoomInfo getDefaultInstanceForType() {
                return RoomInfo.getDefaultInstance();
            }

            public RoomInfo build() {
                RoomInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public RoomInfo buildPartial() {
                RoomInfo result = new RoomInfo(this);
                RoomInfo.setRoomIdRaw(result, this.roomId_);
                RoomInfo.setGidRaw(result, this.gid_);
                RoomInfo.setStatusRaw(result, this.status_);
                RoomInfo.setShareUrlRaw(result, this.shareUrl_);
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

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RoomInfo) {
                    return this.mergeFrom((RoomInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RoomInfo other) {
                if (other == RoomInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getRoomId().isEmpty()) {
                        this.roomId_ = RoomInfo.getRoomIdRaw(other);
                        this.onChanged();
                    }

                    if (!other.getGid().isEmpty()) {
                        this.gid_ = RoomInfo.getGidRaw(other);
                        this.onChanged();
                    }

                    if (other.getStatus() != 0) {
                        this.setStatus(other.getStatus());
                    }

                    if (!other.getShareUrl().isEmpty()) {
                        this.shareUrl_ = RoomInfo.getShareUrlRaw(other);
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

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomInfo parsedMessage = null;

                try {
                    parsedMessage = (RoomInfo) RoomInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoomInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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

            public Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRoomId() {
                this.roomId_ = RoomInfo.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGid() {
                Object ref = this.gid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.gid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getGidBytes() {
                Object ref = this.gid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.gid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setGid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGid() {
                this.gid_ = RoomInfo.getDefaultInstance().getGid();
                this.onChanged();
                return this;
            }

            public Builder setGidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.gid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int value) {
                this.status_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.status_ = 0;
                this.onChanged();
                return this;
            }

            public String getShareUrl() {
                Object ref = this.shareUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.shareUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getShareUrlBytes() {
                Object ref = this.shareUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.shareUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setShareUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.shareUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearShareUrl() {
                this.shareUrl_ = RoomInfo.getDefaultInstance().getShareUrl();
                this.onChanged();
                return this;
            }

            public Builder setShareUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.shareUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
