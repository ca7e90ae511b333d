package com.obteto.liveroom.proto.api.party;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ApiRoomMultiRefuse {
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n" +
                        "4liveroom-pb/proto-party/api/ApiRoomMultiRefuse.proto\u0012" +
                        "5obteto.liveroom.protobuf.api.party.ApiRoomMultiRefuse\"c\n" +
                        "\u0007Request\u0012\u000e\n" +
                        "\u0006roomId\u0018\u0001 \u0001(\t\u0012\u0010\n" +
                        "\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n" +
                        "\u000broomBizType\u0018\u0003 \u0001(\u0005\u0012\u0011\n" +
                        "\trefuseUid\u0018\u0004 \u0001(\t\u0012\u000e\n" +
                        "\u0006showId\u0018\u0005 \u0001(\t\"\n" +
                        "\n" +
                        "\bResponseB:\n" +
                        "#com.obteto.liveroom.proto.api.party\u00a2\u0002\u0012ApiRoomMultiRefuseb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] requestFieldNames = {
                "RoomId",
                "RoomType",
                "RoomBizType",
                "RefuseUid",
                "ShowId"
        };
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_descriptor, requestFieldNames);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] responseFieldNames = new String[0];
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_descriptor, responseFieldNames);
    }

    private ApiRoomMultiRefuse() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRefuse_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
        public static final int REFUSEUID_FIELD_NUMBER = 4;
        public static final int SHOWID_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Request(input, extensionRegistry, null);
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        };
        private volatile Object refuseUid_;
        private byte memoizedIsInitialized;
        private int roomBizType_;
        private volatile Object roomId_;
        private int roomType_;
        private volatile Object showId_;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter requestCtorMarker) {
            this(builder);
        }

        private Request() {
            this.memoizedIsInitialized = (byte) -1;
            this.roomId_ = "";
            this.refuseUid_ = "";
            this.showId_ = "";
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.roomId_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.roomType_ = input.readInt32();
                        } else if (tag == 24) {
                            this.roomBizType_ = input.readInt32();
                        } else if (tag == 34) {
                            this.refuseUid_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.showId_ = input.readStringRequireUtf8();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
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

        public Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter requestCtorMarker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        // Raw field accessors used by the builder.
        public static Object getRefuseUidRaw(Request request) {
            return request.refuseUid_;
        }

        public static void setRefuseUidRaw(Request request, Object obj) {
            request.refuseUid_ = obj;
        }

        public static Object getShowIdRaw(Request request) {
            return request.showId_;
        }

        public static void setShowIdRaw(Request request, Object obj) {
            request.showId_ = obj;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setRoomTypeValue(Request request, int i) {
            request.roomType_ = i;
        }

        public static void setRoomBizTypeValue(Request request, int i) {
            request.roomBizType_ = i;
        }

        public static Object getRoomIdRaw(Request request) {
            return request.roomId_;
        }

        public static void setRoomIdRaw(Request request, Object obj) {
            request.roomId_ = obj;
        }

        public static void checkRoomIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkRefuseUidUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkShowIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static Parser parserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiRefuse.getRequestDescriptor();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Request parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer);
        }

        public static Request parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static Request parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Request parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        @Override
        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roomId_ = s;
            return s;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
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
        public String getRefuseUid() {
            Object ref = this.refuseUid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.refuseUid_ = s;
            return s;
        }

        @Override
        public ByteString getRefuseUidBytes() {
            Object ref = this.refuseUid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.refuseUid_ = b;
            return b;
        }

        @Override
        public String getShowId() {
            Object ref = this.showId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.showId_ = s;
            return s;
        }

        @Override
        public ByteString getShowIdBytes() {
            Object ref = this.showId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.showId_ = b;
            return b;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.roomId_);
            }
            int roomType = this.roomType_;
            if (roomType != 0) {
                output.writeInt32(2, roomType);
            }
            int roomBizType = this.roomBizType_;
            if (roomBizType != 0) {
                output.writeInt32(3, roomBizType);
            }
            if (!getRefuseUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.refuseUid_);
            }
            if (!getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.showId_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.roomId_);
            }
            int roomType = this.roomType_;
            if (roomType != 0) {
                size += CodedOutputStream.computeInt32Size(2, roomType);
            }
            int roomBizType = this.roomBizType_;
            if (roomBizType != 0) {
                size += CodedOutputStream.computeInt32Size(3, roomBizType);
            }
            if (!getRefuseUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.refuseUid_);
            }
            if (!getShowIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.showId_);
            }
            int totalSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;
            if (getRoomId().equals(other.getRoomId()) && getRoomType() == other.getRoomType() && getRoomBizType() == other.getRoomBizType() && getRefuseUid().equals(other.getRefuseUid()) && getShowId().equals(other.getShowId()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = getDescriptor().hashCode() + 779;
            int hash2 = (((((((((((((((hash * 37) + 1) * 53) + getRoomId().hashCode()) * 37) + 2) * 53) + getRoomType()) * 37) + 3) * 53) + getRoomBizType()) * 37) + 4) * 53) + getRefuseUid().hashCode();
            this.memoizedHashCode = (((((hash2 * 37) + 5) * 53) + getShowId().hashCode()) * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = ApiRoomMultiRefuse.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            return ensureFieldAccessorsInitialized;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object refuseUid_;
            private int roomBizType_;
            private Object roomId_;
            private int roomType_;
            private Object showId_;

            private Builder() {
                this.roomId_ = "";
                this.refuseUid_ = "";
                this.showId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.refuseUid_ = "";
                this.showId_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter requestBuilderMarker) {
                this(builderParent);
            }

            public Builder(UnusedPrivateParameter requestBuilderMarker) {
                this();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiRefuse.getRequestDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                Request.useFieldBuilders();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.roomType_ = 0;
                this.roomBizType_ = 0;
                this.refuseUid_ = "";
                this.showId_ = "";
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiRefuse.getRequestDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiRefuse.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this, null);
                Request.setRoomIdRaw(result, this.roomId_);
                Request.setRoomTypeValue(result, this.roomType_);
                Request.setRoomBizTypeValue(result, this.roomBizType_);
                Request.setRefuseUidRaw(result, this.refuseUid_);
                Request.setShowIdRaw(result, this.showId_);
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = Request.getRoomIdRaw(other);
                    onChanged();
                }
                if (other.getRoomType() != 0) {
                    setRoomType(other.getRoomType());
                }
                if (other.getRoomBizType() != 0) {
                    setRoomBizType(other.getRoomBizType());
                }
                if (!other.getRefuseUid().isEmpty()) {
                    this.refuseUid_ = Request.getRefuseUidRaw(other);
                    onChanged();
                }
                if (!other.getShowId().isEmpty()) {
                    this.showId_ = Request.getShowIdRaw(other);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = (Request) Request.parserInstance().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getRoomId() {
                Object ref = this.roomId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.roomId_ = s;
                return s;
            }

            @Override
            public ByteString getRoomIdBytes() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            }

            public Builder setRoomId(String value) {
                value.getClass();
                this.roomId_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomId() {
                this.roomId_ = Request.getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString value) {
                value.getClass();
                Request.checkRoomIdUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getRoomType() {
                return this.roomType_;
            }

            public Builder setRoomType(int value) {
                this.roomType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomType() {
                this.roomType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getRoomBizType() {
                return this.roomBizType_;
            }

            public Builder setRoomBizType(int value) {
                this.roomBizType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomBizType() {
                this.roomBizType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public String getRefuseUid() {
                Object ref = this.refuseUid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.refuseUid_ = s;
                return s;
            }

            @Override
            public ByteString getRefuseUidBytes() {
                Object ref = this.refuseUid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.refuseUid_ = b;
                return b;
            }

            public Builder setRefuseUid(String value) {
                value.getClass();
                this.refuseUid_ = value;
                onChanged();
                return this;
            }

            public Builder clearRefuseUid() {
                this.refuseUid_ = Request.getDefaultInstance().getRefuseUid();
                onChanged();
                return this;
            }

            public Builder setRefuseUidBytes(ByteString value) {
                value.getClass();
                Request.checkRefuseUidUtf8(value);
                this.refuseUid_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public String getShowId() {
                Object ref = this.showId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.showId_ = s;
                return s;
            }

            @Override
            public ByteString getShowIdBytes() {
                Object ref = this.showId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.showId_ = b;
                return b;
            }

            public Builder setShowId(String value) {
                value.getClass();
                this.showId_ = value;
                onChanged();
                return this;
            }

            public Builder clearShowId() {
                this.showId_ = Request.getDefaultInstance().getShowId();
                onChanged();
                return this;
            }

            public Builder setShowIdBytes(ByteString value) {
                value.getClass();
                Request.checkShowIdUtf8(value);
                this.showId_ = value;
                onChanged();
                return this;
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
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Response(input, extensionRegistry, null);
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        };
        private byte memoizedIsInitialized;

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter responseCtorMarker) {
            this(builder);
        }

        private Response() {
            this.memoizedIsInitialized = (byte) -1;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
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

        public Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter responseCtorMarker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static Parser parserInstance() {
            return PARSER;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiRefuse.getResponseDescriptor();
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Response parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer);
        }

        public static Response parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Response parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = getDescriptor().hashCode() + 779;
            int hashCode = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = ApiRoomMultiRefuse.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            return ensureFieldAccessorsInitialized;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter responseBuilderMarker) {
                this(builderParent);
            }

            public Builder(UnusedPrivateParameter responseBuilderMarker) {
                this();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiRefuse.getResponseDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                Response.useFieldBuilders();
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiRefuse.getResponseDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiRefuse.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this, null);
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = (Response) Response.parserInstance().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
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
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getRefuseUid();

        ByteString getRefuseUidBytes();

        int getRoomBizType();

        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomType();

        String getShowId();

        ByteString getShowIdBytes();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }
}
