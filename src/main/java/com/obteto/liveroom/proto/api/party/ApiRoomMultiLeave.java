package com.obteto.liveroom.proto.api.party;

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


public final class ApiRoomMultiLeave {
    private ApiRoomMultiLeave() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    // Must be initialized before the message descriptors below, which read it.
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3liveroom-pb/proto-party/api/ApiRoomMultiLeave.proto\u00124obteto.liveroom.protobuf.api.party.ApiRoomMultiLeave\"P\n\u0007Request\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u0010\n\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006showId\u0018\u0004 \u0001(\t\"\n\n\bResponseB9\n#com.obteto.liveroom.proto.api.party\u00a2\u0002\u0011ApiRoomMultiLeaveb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_descriptor, new String[]{"RoomId", "RoomType", "RoomBizType", "ShowId"});
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor, new String[0]);
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class Response extends GeneratedMessageV3 implements ApiRoomMultiLeave.ResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private static final ApiRoomMultiLeave.Response DEFAULT_INSTANCE = new ApiRoomMultiLeave.Response();
        private static final Parser<ApiRoomMultiLeave.Response> PARSER = new AbstractParser<ApiRoomMultiLeave.Response>() {
            public ApiRoomMultiLeave.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ApiRoomMultiLeave.Response(input, extensionRegistry, (UnusedPrivateParameter)null);
            }
        };

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response() {
            this.memoizedIsInitialized = -1;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ApiRoomMultiLeave.Response();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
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

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiRoomMultiLeave.Response.class, ApiRoomMultiLeave.Response.Builder.class);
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
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ApiRoomMultiLeave.Response)) {
                return super.equals(obj);
            } else {
                ApiRoomMultiLeave.Response other = (ApiRoomMultiLeave.Response)obj;
                return this.unknownFields.equals(other.unknownFields);
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ApiRoomMultiLeave.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Response parseFrom(InputStream input) throws IOException {
            return (ApiRoomMultiLeave.Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Response parseDelimitedFrom(InputStream input) throws IOException {
            return (ApiRoomMultiLeave.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Response parseFrom(CodedInputStream input) throws IOException {
            return (ApiRoomMultiLeave.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ApiRoomMultiLeave.Response.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ApiRoomMultiLeave.Response.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ApiRoomMultiLeave.Response.Builder newBuilder(ApiRoomMultiLeave.Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ApiRoomMultiLeave.Response.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ApiRoomMultiLeave.Response.Builder((UnusedPrivateParameter)null) : (new ApiRoomMultiLeave.Response.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
        }

        public ApiRoomMultiLeave.Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ApiRoomMultiLeave.Response.Builder builder = new ApiRoomMultiLeave.Response.Builder(parent, (UnusedPrivateParameter)null);
            return builder;
        }

        public static ApiRoomMultiLeave.Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ApiRoomMultiLeave.Response> parser() {
            return PARSER;
        }

        public Parser<ApiRoomMultiLeave.Response> getParserForType() {
            return PARSER;
        }

        public ApiRoomMultiLeave.Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Response(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ApiRoomMultiLeave.Response.Builder> implements ApiRoomMultiLeave.ResponseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiRoomMultiLeave.Response.class, ApiRoomMultiLeave.Response.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ApiRoomMultiLeave.Response.alwaysUseFieldBuilders) {
                }

            }

            public ApiRoomMultiLeave.Response.Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Response_descriptor;
            }

            public ApiRoomMultiLeave.Response getDefaultInstanceForType() {
                return ApiRoomMultiLeave.Response.getDefaultInstance();
            }

            public ApiRoomMultiLeave.Response build() {
                ApiRoomMultiLeave.Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ApiRoomMultiLeave.Response buildPartial() {
                ApiRoomMultiLeave.Response result = new ApiRoomMultiLeave.Response(this, (UnusedPrivateParameter)null);
                this.onBuilt();
                return result;
            }

            public ApiRoomMultiLeave.Response.Builder clone() {
                return (ApiRoomMultiLeave.Response.Builder)super.clone();
            }

            public ApiRoomMultiLeave.Response.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ApiRoomMultiLeave.Response.Builder)super.setField(field, value);
            }

            public ApiRoomMultiLeave.Response.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ApiRoomMultiLeave.Response.Builder)super.clearField(field);
            }

            public ApiRoomMultiLeave.Response.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ApiRoomMultiLeave.Response.Builder)super.clearOneof(oneof);
            }

            public ApiRoomMultiLeave.Response.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ApiRoomMultiLeave.Response.Builder)super.setRepeatedField(field, index, value);
            }

            public ApiRoomMultiLeave.Response.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ApiRoomMultiLeave.Response.Builder)super.addRepeatedField(field, value);
            }

            public final ApiRoomMultiLeave.Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ApiRoomMultiLeave.Response.Builder)super.setUnknownFields(unknownFields);
            }

            public final ApiRoomMultiLeave.Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ApiRoomMultiLeave.Response.Builder)super.mergeUnknownFields(unknownFields);
            }

            public ApiRoomMultiLeave.Response.Builder mergeFrom(Message other) {
                if (other instanceof ApiRoomMultiLeave.Response) {
                    return this.mergeFrom((ApiRoomMultiLeave.Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ApiRoomMultiLeave.Response.Builder mergeFrom(ApiRoomMultiLeave.Response other) {
                if (other == ApiRoomMultiLeave.Response.getDefaultInstance()) {
                    return this;
                } else {
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ApiRoomMultiLeave.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ApiRoomMultiLeave.Response parsedMessage = null;

                try {
                    parsedMessage = (ApiRoomMultiLeave.Response)ApiRoomMultiLeave.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ApiRoomMultiLeave.Response)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            public Builder(UnusedPrivateParameter tag) {
                this();
            }
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomType();

        int getRoomBizType();

        String getShowId();

        ByteString getShowIdBytes();
    }

    public static final class Request extends GeneratedMessageV3 implements ApiRoomMultiLeave.RequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ApiRoomMultiLeave.Request DEFAULT_INSTANCE = new ApiRoomMultiLeave.Request();
        private static final Parser<ApiRoomMultiLeave.Request> PARSER = new AbstractParser<ApiRoomMultiLeave.Request>() {
            public ApiRoomMultiLeave.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ApiRoomMultiLeave.Request(input, extensionRegistry, (UnusedPrivateParameter)null);
            }
        };
        private byte memoizedIsInitialized;
        public static final int ROOMID_FIELD_NUMBER = 1;
        private volatile Object roomId_;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        private int roomType_;
        public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
        private int roomBizType_;
        public static final int SHOWID_FIELD_NUMBER = 4;
        private volatile Object showId_;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request() {
            this.memoizedIsInitialized = -1;
            this.roomId_ = "";
            this.showId_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ApiRoomMultiLeave.Request();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.roomId_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.roomType_ = input.readInt32();
                                break;
                            case 24:
                                this.roomBizType_ = input.readInt32();
                                break;
                            case 34:
                                this.showId_ = input.readStringRequireUtf8();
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

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiRoomMultiLeave.Request.class, ApiRoomMultiLeave.Request.Builder.class);
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.roomId_ = s;
                return s;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getRoomType() {
            return this.roomType_;
        }

        public int getRoomBizType() {
            return this.roomBizType_;
        }

        public String getShowId() {
            Object ref = this.showId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.showId_ = s;
                return s;
            }
        }

        public ByteString getShowIdBytes() {
            Object ref = this.showId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.showId_ = b;
                return b;
            } else {
                return (ByteString)ref;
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

            if (this.roomType_ != 0) {
                output.writeInt32(2, this.roomType_);
            }

            if (this.roomBizType_ != 0) {
                output.writeInt32(3, this.roomBizType_);
            }

            if (!this.getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.showId_);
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
                    size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
                }

                if (this.roomType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.roomType_);
                }

                if (this.roomBizType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.roomBizType_);
                }

                if (!this.getShowIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.showId_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ApiRoomMultiLeave.Request)) {
                return super.equals(obj);
            } else {
                ApiRoomMultiLeave.Request other = (ApiRoomMultiLeave.Request)obj;
                if (!this.getRoomId().equals(other.getRoomId())) {
                    return false;
                } else if (this.getRoomType() != other.getRoomType()) {
                    return false;
                } else if (this.getRoomBizType() != other.getRoomBizType()) {
                    return false;
                } else if (!this.getShowId().equals(other.getShowId())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRoomId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getRoomType();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getRoomBizType();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getShowId().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ApiRoomMultiLeave.Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data);
        }

        public static ApiRoomMultiLeave.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiRoomMultiLeave.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Request parseFrom(InputStream input) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Request parseDelimitedFrom(InputStream input) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomMultiLeave.Request parseFrom(CodedInputStream input) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomMultiLeave.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiRoomMultiLeave.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ApiRoomMultiLeave.Request.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ApiRoomMultiLeave.Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ApiRoomMultiLeave.Request.Builder newBuilder(ApiRoomMultiLeave.Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ApiRoomMultiLeave.Request.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ApiRoomMultiLeave.Request.Builder((UnusedPrivateParameter)null) : (new ApiRoomMultiLeave.Request.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
        }

        public ApiRoomMultiLeave.Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ApiRoomMultiLeave.Request.Builder builder = new ApiRoomMultiLeave.Request.Builder(parent, (UnusedPrivateParameter)null);
            return builder;
        }

        public static ApiRoomMultiLeave.Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ApiRoomMultiLeave.Request> parser() {
            return PARSER;
        }

        public Parser<ApiRoomMultiLeave.Request> getParserForType() {
            return PARSER;
        }

        public ApiRoomMultiLeave.Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Request(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ApiRoomMultiLeave.Request.Builder> implements ApiRoomMultiLeave.RequestOrBuilder {
            private Object roomId_;
            private int roomType_;
            private int roomBizType_;
            private Object showId_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiRoomMultiLeave.Request.class, ApiRoomMultiLeave.Request.Builder.class);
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

            private void maybeForceBuilderInitialization() {
                if (ApiRoomMultiLeave.Request.alwaysUseFieldBuilders) {
                }

            }

            public ApiRoomMultiLeave.Request.Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.roomType_ = 0;
                this.roomBizType_ = 0;
                this.showId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiLeave.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiLeave_Request_descriptor;
            }

            public ApiRoomMultiLeave.Request getDefaultInstanceForType() {
                return ApiRoomMultiLeave.Request.getDefaultInstance();
            }

            public ApiRoomMultiLeave.Request build() {
                ApiRoomMultiLeave.Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ApiRoomMultiLeave.Request buildPartial() {
                ApiRoomMultiLeave.Request result = new ApiRoomMultiLeave.Request(this, (UnusedPrivateParameter)null);
                result.roomId_ = this.roomId_;
                result.roomType_ = this.roomType_;
                result.roomBizType_ = this.roomBizType_;
                result.showId_ = this.showId_;
                this.onBuilt();
                return result;
            }

            public ApiRoomMultiLeave.Request.Builder clone() {
                return (ApiRoomMultiLeave.Request.Builder)super.clone();
            }

            public ApiRoomMultiLeave.Request.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ApiRoomMultiLeave.Request.Builder)super.setField(field, value);
            }

            public ApiRoomMultiLeave.Request.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ApiRoomMultiLeave.Request.Builder)super.clearField(field);
            }

            public ApiRoomMultiLeave.Request.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ApiRoomMultiLeave.Request.Builder)super.clearOneof(oneof);
            }

            public ApiRoomMultiLeave.Request.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ApiRoomMultiLeave.Request.Builder)super.setRepeatedField(field, index, value);
            }

            public ApiRoomMultiLeave.Request.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ApiRoomMultiLeave.Request.Builder)super.addRepeatedField(field, value);
            }

            public final ApiRoomMultiLeave.Request.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ApiRoomMultiLeave.Request.Builder)super.setUnknownFields(unknownFields);
            }

            public final ApiRoomMultiLeave.Request.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ApiRoomMultiLeave.Request.Builder)super.mergeUnknownFields(unknownFields);
            }

            public ApiRoomMultiLeave.Request.Builder mergeFrom(Message other) {
                if (other instanceof ApiRoomMultiLeave.Request) {
                    return this.mergeFrom((ApiRoomMultiLeave.Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ApiRoomMultiLeave.Request.Builder mergeFrom(ApiRoomMultiLeave.Request other) {
                if (other == ApiRoomMultiLeave.Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getRoomId().isEmpty()) {
                        this.roomId_ = other.roomId_;
                        this.onChanged();
                    }

                    if (other.getRoomType() != 0) {
                        this.setRoomType(other.getRoomType());
                    }

                    if (other.getRoomBizType() != 0) {
                        this.setRoomBizType(other.getRoomBizType());
                    }

                    if (!other.getShowId().isEmpty()) {
                        this.showId_ = other.showId_;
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

            public ApiRoomMultiLeave.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ApiRoomMultiLeave.Request parsedMessage = null;

                try {
                    parsedMessage = (ApiRoomMultiLeave.Request)ApiRoomMultiLeave.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ApiRoomMultiLeave.Request)e.getUnfinishedMessage();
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
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRoomIdBytes() {
                Object ref = this.roomId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.roomId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ApiRoomMultiLeave.Request.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ApiRoomMultiLeave.Request.Builder clearRoomId() {
                this.roomId_ = ApiRoomMultiLeave.Request.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            public ApiRoomMultiLeave.Request.Builder setRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getRoomType() {
                return this.roomType_;
            }

            public ApiRoomMultiLeave.Request.Builder setRoomType(int value) {
                this.roomType_ = value;
                this.onChanged();
                return this;
            }

            public ApiRoomMultiLeave.Request.Builder clearRoomType() {
                this.roomType_ = 0;
                this.onChanged();
                return this;
            }

            public int getRoomBizType() {
                return this.roomBizType_;
            }

            public ApiRoomMultiLeave.Request.Builder setRoomBizType(int value) {
                this.roomBizType_ = value;
                this.onChanged();
                return this;
            }

            public ApiRoomMultiLeave.Request.Builder clearRoomBizType() {
                this.roomBizType_ = 0;
                this.onChanged();
                return this;
            }

            public String getShowId() {
                Object ref = this.showId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.showId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getShowIdBytes() {
                Object ref = this.showId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.showId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ApiRoomMultiLeave.Request.Builder setShowId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.showId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ApiRoomMultiLeave.Request.Builder clearShowId() {
                this.showId_ = ApiRoomMultiLeave.Request.getDefaultInstance().getShowId();
                this.onChanged();
                return this;
            }

            public ApiRoomMultiLeave.Request.Builder setShowIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.showId_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }
}
