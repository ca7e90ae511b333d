package com.obteto.liveroom.proto.api.party;

import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass;
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo;
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder;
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ApiRoomUserInto {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n1liveroom-pb/proto-party/api/ApiRoomUserInto.proto\u00122obteto.liveroom.protobuf.api.party.ApiRoomUserInto\u001a1liveroom-pb/proto-party/common/RoomIntoInfo.proto\"b\n\u0007Request\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u0010\n\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bintoType\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006showId\u0018\u0005 \u0001(\t\"D\n\bResponse\u00128\n\bintoInfo\u0018\u0001 \u0001(\u000b2&.obteto.liveroom.protobuf.RoomIntoInfoB7\n#com.obteto.liveroom.proto.api.party\u00a2\u0002\u000fApiRoomUserIntob\u0006proto3"},
            new Descriptors.FileDescriptor[]{RoomIntoInfoOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Request_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Request_descriptor,
            new String[]{"RoomId", "RoomType", "RoomBizType", "IntoType", "ShowId"});
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Response_descriptor = getDescriptor()
            .getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Response_descriptor,
            new String[]{"IntoInfo"});

    static {
        RoomIntoInfoOuterClass.getDescriptor();
    }

    private ApiRoomUserInto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return ApiRoomUserInto.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return ApiRoomUserInto.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return ApiRoomUserInto.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return ApiRoomUserInto.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserInto_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return ApiRoomUserInto.descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomType();

        int getRoomBizType();

        int getIntoType();

        String getShowId();

        ByteString getShowIdBytes();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
        public static final int INTOTYPE_FIELD_NUMBER = 4;
        public static final int SHOWID_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final Request DEFAULT_INSTANCE = new Request();

        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Request(input, extensionRegistry, null);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            // Rethrows any throwable without wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        private volatile Object roomId_ = "";
        private int roomType_;
        private int roomBizType_;
        private int intoType_;
        private volatile Object showId_ = "";
        private byte memoizedIsInitialized = -1;

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Request(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                String s = input.readStringRequireUtf8();
                                this.roomId_ = s;
                                break;
                            case 16:
                                this.roomType_ = input.readInt32();
                                break;
                            case 24:
                                this.roomBizType_ = input.readInt32();
                                break;
                            case 32:
                                this.intoType_ = input.readInt32();
                                break;
                            case 42:
                                s = input.readStringRequireUtf8();
                                this.showId_ = s;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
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
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Request() {
        }

        public static Object getRawRoomId(Request request) {
            return request.roomId_;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkRoomIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkShowIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static Object getRawShowId(Request request) {
            return request.showId_;
        }

        public static void setRawIntoType(Request request, int value) {
            request.intoType_ = value;
        }

        public static void setRawRoomBizType(Request request, int value) {
            request.roomBizType_ = value;
        }

        public static void setRawRoomId(Request request, Object value) {
            request.roomId_ = value;
        }

        public static void setRawRoomType(Request request, int value) {
            request.roomType_ = value;
        }

        public static void setRawShowId(Request request, Object value) {
            request.showId_ = value;
        }

        public static Parser<Request> getParser() {
            return PARSER;
        }

        public static Request getDefaultInstance() {
            return Request.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomUserInto.getRequestDescriptor();
        }

        public static Parser<Request> parser() {
            return Request.PARSER;
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomUserInto.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        @Override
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

        @Override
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

        @Override
        public int getRoomType() {
            return this.roomType_;
        }

        @Override
        public int getRoomBizType() {
            return this.roomBizType_;
        }

        @Override
        public int getIntoType() {
            return this.intoType_;
        }

        @Override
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

        @Override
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

        @Override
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

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Request();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.roomId_);
            }

            if (this.roomType_ != 0) {
                output.writeInt32(2, this.roomType_);
            }

            if (this.roomBizType_ != 0) {
                output.writeInt32(3, this.roomBizType_);
            }

            if (this.intoType_ != 0) {
                output.writeInt32(4, this.intoType_);
            }

            if (!this.getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.showId_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getRoomIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
                }

                if (this.roomType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.roomType_);
                }

                if (this.roomBizType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.roomBizType_);
                }

                if (this.intoType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.intoType_);
                }

                if (!this.getShowIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.showId_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Request)) {
                return super.equals(obj);
            } else {
                Request other = (Request) obj;
                if (!this.getRoomId().equals(other.getRoomId())) {
                    return false;
                } else if (this.getRoomType() != other.getRoomType()) {
                    return false;
                } else if (this.getRoomBizType() != other.getRoomBizType()) {
                    return false;
                } else if (this.getIntoType() != other.getIntoType()) {
                    return false;
                } else if (!this.getShowId().equals(other.getShowId())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = hash * 19 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getRoomId().hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getRoomType();
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getRoomBizType();
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getIntoType();
                hash = hash * 37 + 5;
                hash = hash * 53 + this.getShowId().hashCode();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null)
                    : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object roomId_;
            private int roomType_;
            private int roomBizType_;
            private int intoType_;
            private Object showId_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                this.roomId_ = "";
                this.showId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.showId_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomUserInto.getRequestDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                Request.useFieldBuilders();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomUserInto.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.roomType_ = 0;
                this.roomBizType_ = 0;
                this.intoType_ = 0;
                this.showId_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomUserInto.getRequestDescriptor();
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this, null);
                Request.setRawRoomId(result, this.roomId_);
                Request.setRawRoomType(result, this.roomType_);
                Request.setRawRoomBizType(result, this.roomBizType_);
                Request.setRawIntoType(result, this.intoType_);
                Request.setRawShowId(result, this.showId_);
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return this.mergeFrom((Request) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getRoomId().isEmpty()) {
                        this.roomId_ = Request.getRawRoomId(other);
                        this.onChanged();
                    }

                    if (other.getRoomType() != 0) {
                        this.setRoomType(other.getRoomType());
                    }

                    if (other.getRoomBizType() != 0) {
                        this.setRoomBizType(other.getRoomBizType());
                    }

                    if (other.getIntoType() != 0) {
                        this.setIntoType(other.getIntoType());
                    }

                    if (!other.getShowId().isEmpty()) {
                        this.showId_ = Request.getRawShowId(other);
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;

                try {
                    parsedMessage = (Request) Request.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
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

            @Override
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
                this.roomId_ = Request.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Request.checkRoomIdUtf8(value);
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public int getRoomType() {
                return this.roomType_;
            }

            public Builder setRoomType(int value) {
                this.roomType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRoomType() {
                this.roomType_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public int getRoomBizType() {
                return this.roomBizType_;
            }

            public Builder setRoomBizType(int value) {
                this.roomBizType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRoomBizType() {
                this.roomBizType_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public int getIntoType() {
                return this.intoType_;
            }

            public Builder setIntoType(int value) {
                this.intoType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIntoType() {
                this.intoType_ = 0;
                this.onChanged();
                return this;
            }

            @Override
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

            @Override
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

            public Builder setShowId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.showId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearShowId() {
                this.showId_ = Request.getDefaultInstance().getShowId();
                this.onChanged();
                return this;
            }

            public Builder setShowIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Request.checkShowIdUtf8(value);
                    this.showId_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        boolean hasIntoInfo();

        RoomIntoInfo getIntoInfo();

        RoomIntoInfoOrBuilder getIntoInfoOrBuilder();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int INTOINFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Response DEFAULT_INSTANCE = new Response();

        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Response(input, extensionRegistry, null);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            // Rethrows any throwable without wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        private RoomIntoInfo intoInfo_;
        private byte memoizedIsInitialized = -1;

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Response(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                RoomIntoInfo.Builder subBuilder = null;
                                if (this.intoInfo_ != null) {
                                    subBuilder = this.intoInfo_.toBuilder();
                                }

                                this.intoInfo_ = input.readMessage(RoomIntoInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.intoInfo_);
                                    this.intoInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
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
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Response() {
        }

        public static void setRawIntoInfo(Response response, RoomIntoInfo value) {
            response.intoInfo_ = value;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static Parser<Response> getParser() {
            return PARSER;
        }

        public static Response getDefaultInstance() {
            return Response.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomUserInto.getResponseDescriptor();
        }

        public static Parser<Response> parser() {
            return Response.PARSER;
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomUserInto.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        @Override
        public boolean hasIntoInfo() {
            return this.intoInfo_ != null;
        }

        @Override
        public RoomIntoInfo getIntoInfo() {
            return this.intoInfo_ == null ? RoomIntoInfo.getDefaultInstance() : this.intoInfo_;
        }

        @Override
        public RoomIntoInfoOrBuilder getIntoInfoOrBuilder() {
            return this.getIntoInfo();
        }

        @Override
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

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Response();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.intoInfo_ != null) {
                output.writeMessage(1, this.getIntoInfo());
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.intoInfo_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getIntoInfo());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Response)) {
                return super.equals(obj);
            } else {
                Response other = (Response) obj;
                if (this.hasIntoInfo() != other.hasIntoInfo()) {
                    return false;
                } else if (this.hasIntoInfo() && !this.getIntoInfo().equals(other.getIntoInfo())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = hash * 19 + getDescriptor().hashCode();
                if (this.hasIntoInfo()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.getIntoInfo().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null)
                    : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private RoomIntoInfo intoInfo_;
            private SingleFieldBuilderV3<RoomIntoInfo, RoomIntoInfo.Builder, RoomIntoInfoOrBuilder> intoInfoBuilder_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomUserInto.getResponseDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                Response.useFieldBuilders();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomUserInto.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfo_ = null;
                } else {
                    this.intoInfo_ = null;
                    this.intoInfoBuilder_ = null;
                }

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomUserInto.getResponseDescriptor();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this, null);
                if (this.intoInfoBuilder_ == null) {
                    Response.setRawIntoInfo(result, this.intoInfo_);
                } else {
                    Response.setRawIntoInfo(result, this.intoInfoBuilder_.build());
                }

                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return this.mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIntoInfo()) {
                        this.mergeIntoInfo(other.getIntoInfo());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;

                try {
                    parsedMessage = (Response) Response.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public boolean hasIntoInfo() {
                return this.intoInfoBuilder_ != null || this.intoInfo_ != null;
            }

            @Override
            public RoomIntoInfo getIntoInfo() {
                if (this.intoInfoBuilder_ == null) {
                    return this.intoInfo_ == null ? RoomIntoInfo.getDefaultInstance() : this.intoInfo_;
                } else {
                    return this.intoInfoBuilder_.getMessage();
                }
            }

            public Builder setIntoInfo(RoomIntoInfo value) {
                if (this.intoInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.intoInfo_ = value;
                    this.onChanged();
                } else {
                    this.intoInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setIntoInfo(RoomIntoInfo.Builder builderForValue) {
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.intoInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeIntoInfo(RoomIntoInfo value) {
                if (this.intoInfoBuilder_ == null) {
                    if (this.intoInfo_ != null) {
                        this.intoInfo_ = RoomIntoInfo.newBuilder(this.intoInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.intoInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.intoInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearIntoInfo() {
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfo_ = null;
                    this.onChanged();
                } else {
                    this.intoInfo_ = null;
                    this.intoInfoBuilder_ = null;
                }

                return this;
            }

            public RoomIntoInfo.Builder getIntoInfoBuilder() {
                this.onChanged();
                return this.getIntoInfoFieldBuilder().getBuilder();
            }

            @Override
            public RoomIntoInfoOrBuilder getIntoInfoOrBuilder() {
                if (this.intoInfoBuilder_ != null) {
                    return this.intoInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.intoInfo_ == null ? RoomIntoInfo.getDefaultInstance() : this.intoInfo_;
                }
            }

            private SingleFieldBuilderV3<RoomIntoInfo, RoomIntoInfo.Builder, RoomIntoInfoOrBuilder> getIntoInfoFieldBuilder() {
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfoBuilder_ = new SingleFieldBuilderV3<>(this.getIntoInfo(), this.getParentForChildren(), this.isClean());
                    this.intoInfo_ = null;
                }

                return this.intoInfoBuilder_;
            }
        }
    }
}
