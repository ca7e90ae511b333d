package com.obteto.liveroom.proto.api.party;

import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass;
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ApiRoomBaseCreate {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3liveroom-pb/proto-party/api/ApiRoomBaseCreate.proto\u00124obteto.liveroom.protobuf.api.party.ApiRoomBaseCreate\u001a1liveroom-pb/proto-party/common/RoomIntoInfo.proto\"~\n\u0007Request\u0012\u0010\n\broomType\u0018\u0001 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005reqId\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006remark\u0018\u0005 \u0001(\f\u0012\u001f\n\u0017appGameResourcesVersion\u0018\u0006 \u0001(\u0003\"D\n\bResponse\u00128\n\bintoInfo\u0018\u0001 \u0001(\u000b2&.obteto.liveroom.protobuf.RoomIntoInfoB9\n#com.obteto.liveroom.proto.api.party\u00a2\u0002\u0011ApiRoomBaseCreateb\u0006proto3"}, new Descriptors.FileDescriptor[]{RoomIntoInfoOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Request_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Request_descriptor, new String[]{"RoomType", "RoomBizType", "Name", "ReqId", "Remark", "AppGameResourcesVersion"});
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_fieldAccessorTable;

    static {
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_descriptor, new String[]{"IntoInfo"});
        RoomIntoInfoOuterClass.getDescriptor();
    }

    private ApiRoomBaseCreate() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomBaseCreate_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        long getAppGameResourcesVersion();

        String getName();

        ByteString getNameBytes();

        ByteString getRemark();

        String getReqId();

        ByteString getReqIdBytes();

        int getRoomBizType();

        int getRoomType();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int APPGAMERESOURCESVERSION_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int REMARK_FIELD_NUMBER = 5;
        public static final int REQID_FIELD_NUMBER = 4;
        public static final int ROOMBIZTYPE_FIELD_NUMBER = 2;
        public static final int ROOMTYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, null);
            }
        };
        private long appGameResourcesVersion_;
        private byte memoizedIsInitialized = -1;
        private volatile Object name_;
        private volatile Object reqId_;
        private ByteString remark_;
        private int roomBizType_;
        private int roomType_;

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Request() {
            this.name_ = "";
            this.reqId_ = "";
            this.remark_ = ByteString.EMPTY;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.roomType_ = input.readInt32();
                            break;
                        case 16:
                            this.roomBizType_ = input.readInt32();
                            break;
                        case 26:
                            this.name_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.reqId_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.remark_ = input.readBytes();
                            break;
                        case 48:
                            this.appGameResourcesVersion_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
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

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomBaseCreate.getRequestDescriptor();
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        // Raw field accessors used by the Builder.
        public static Object getRawName(Request request) {
            return request.name_;
        }

        public static Object getRawReqId(Request request) {
            return request.reqId_;
        }

        public static void setAppGameResourcesVersion2(Request request, long appGameResourcesVersion) {
            request.appGameResourcesVersion_ = appGameResourcesVersion;
        }

        public static void setRawName(Request request, Object name) {
            request.name_ = name;
        }

        public static void setRemark2(Request request, ByteString remark) {
            request.remark_ = remark;
        }

        public static void setRawReqId(Request request, Object reqId) {
            request.reqId_ = reqId;
        }

        public static void setRoomBizType5(Request request, int roomBizType) {
            request.roomBizType_ = roomBizType;
        }

        public static void setRoomType5(Request request, int roomType) {
            request.roomType_ = roomType;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;
            return getRoomType() == other.getRoomType() && getRoomBizType() == other.getRoomBizType() && getName().equals(other.getName()) && getReqId().equals(other.getReqId()) && getRemark().equals(other.getRemark()) && getAppGameResourcesVersion() == other.getAppGameResourcesVersion() && this.unknownFields.equals(other.unknownFields);
        }

        public long getAppGameResourcesVersion() {
            return this.appGameResourcesVersion_;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public ByteString getRemark() {
            return this.remark_;
        }

        public String getReqId() {
            Object ref = this.reqId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.reqId_ = s;
            return s;
        }

        public ByteString getReqIdBytes() {
            Object ref = this.reqId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.reqId_ = b;
            return b;
        }

        public int getRoomBizType() {
            return this.roomBizType_;
        }

        public int getRoomType() {
            return this.roomType_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.roomType_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, i);
            }
            int i2 = this.roomBizType_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, i2);
            }
            if (!getNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.name_);
            }
            if (!getReqIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.reqId_);
            }
            if (!this.remark_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(5, this.remark_);
            }
            long j = this.appGameResourcesVersion_;
            if (j != 0) {
                size2 += CodedOutputStream.computeInt64Size(6, j);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getRoomType()) * 37) + 2) * 53) + getRoomBizType()) * 37) + 3) * 53) + getName().hashCode()) * 37) + 4) * 53) + getReqId().hashCode()) * 37) + 5) * 53) + getRemark().hashCode()) * 37) + 6) * 53) + Internal.hashLong(getAppGameResourcesVersion());
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomBaseCreate.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.roomType_;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            int i2 = this.roomBizType_;
            if (i2 != 0) {
                output.writeInt32(2, i2);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.name_);
            }
            if (!getReqIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.reqId_);
            }
            if (!this.remark_.isEmpty()) {
                output.writeBytes(5, this.remark_);
            }
            long j = this.appGameResourcesVersion_;
            if (j != 0) {
                output.writeInt64(6, j);
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private long appGameResourcesVersion_;
            private Object name_ = "";
            private Object reqId_ = "";
            private ByteString remark_ = ByteString.EMPTY;
            private int roomBizType_;
            private int roomType_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomBaseCreate.getRequestDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = Request.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Request build() {
                Request result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public Request buildPartial() {
                Request result = new Request(this, (UnusedPrivateParameter) null);
                Request.setRoomType5(result, this.roomType_);
                Request.setRoomBizType5(result, this.roomBizType_);
                Request.setRawName(result, this.name_);
                Request.setRawReqId(result, this.reqId_);
                Request.setRemark2(result, this.remark_);
                Request.setAppGameResourcesVersion2(result, this.appGameResourcesVersion_);
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.roomType_ = 0;
                this.roomBizType_ = 0;
                this.name_ = "";
                this.reqId_ = "";
                this.remark_ = ByteString.EMPTY;
                this.appGameResourcesVersion_ = 0;
                return this;
            }

            public Builder clearAppGameResourcesVersion() {
                this.appGameResourcesVersion_ = 0;
                onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearName() {
                this.name_ = Request.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearRemark() {
                this.remark_ = Request.getDefaultInstance().getRemark();
                onChanged();
                return this;
            }

            public Builder clearReqId() {
                this.reqId_ = Request.getDefaultInstance().getReqId();
                onChanged();
                return this;
            }

            public Builder clearRoomBizType() {
                this.roomBizType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearRoomType() {
                this.roomType_ = 0;
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public long getAppGameResourcesVersion() {
                return this.appGameResourcesVersion_;
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomBaseCreate.getRequestDescriptor();
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            }

            public ByteString getRemark() {
                return this.remark_;
            }

            public String getReqId() {
                Object ref = this.reqId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.reqId_ = s;
                return s;
            }

            public ByteString getReqIdBytes() {
                Object ref = this.reqId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.reqId_ = b;
                return b;
            }

            public int getRoomBizType() {
                return this.roomBizType_;
            }

            public int getRoomType() {
                return this.roomType_;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomBaseCreate.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                Request parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (Request) Request.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Request) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (other.getRoomType() != 0) {
                    setRoomType(other.getRoomType());
                }
                if (other.getRoomBizType() != 0) {
                    setRoomBizType(other.getRoomBizType());
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = Request.getRawName(other);
                    onChanged();
                }
                if (!other.getReqId().isEmpty()) {
                    this.reqId_ = Request.getRawReqId(other);
                    onChanged();
                }
                if (other.getRemark() != ByteString.EMPTY) {
                    setRemark(other.getRemark());
                }
                if (other.getAppGameResourcesVersion() != 0) {
                    setAppGameResourcesVersion(other.getAppGameResourcesVersion());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setAppGameResourcesVersion(long value) {
                this.appGameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setName(String value) {
                if (value != null) {
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRemark(ByteString value) {
                if (value != null) {
                    this.remark_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder setReqId(String value) {
                if (value != null) {
                    this.reqId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setReqIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.reqId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRoomBizType(int value) {
                this.roomBizType_ = value;
                onChanged();
                return this;
            }

            public Builder setRoomType(int value) {
                this.roomType_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        RoomIntoInfoOuterClass.RoomIntoInfo getIntoInfo();

        RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder getIntoInfoOrBuilder();

        boolean hasIntoInfo();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int INTOINFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private RoomIntoInfoOuterClass.RoomIntoInfo intoInfo_;

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Response() {
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Merge into any intoInfo read earlier in the stream.
                            RoomIntoInfoOuterClass.RoomIntoInfo.Builder subBuilder = null;
                            if (this.intoInfo_ != null) {
                                subBuilder = this.intoInfo_.toBuilder();
                            }
                            this.intoInfo_ = input.readMessage(RoomIntoInfoOuterClass.RoomIntoInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.intoInfo_);
                                this.intoInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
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

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomBaseCreate.getResponseDescriptor();
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        // Raw field setter used by the Builder.
        public static void setIntoInfo2(Response response, RoomIntoInfoOuterClass.RoomIntoInfo intoInfo) {
            response.intoInfo_ = intoInfo;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;
            if (hasIntoInfo() != other.hasIntoInfo()) {
                return false;
            }
            return (!hasIntoInfo() || getIntoInfo().equals(other.getIntoInfo())) && this.unknownFields.equals(other.unknownFields);
        }

        public RoomIntoInfoOuterClass.RoomIntoInfo getIntoInfo() {
            RoomIntoInfoOuterClass.RoomIntoInfo roomIntoInfo = this.intoInfo_;
            return roomIntoInfo == null ? RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance() : roomIntoInfo;
        }

        public RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder getIntoInfoOrBuilder() {
            return getIntoInfo();
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.intoInfo_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getIntoInfo());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasIntoInfo() {
            return this.intoInfo_ != null;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasIntoInfo()) {
                hash = (((hash * 37) + 1) * 53) + getIntoInfo().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomBaseCreate.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.intoInfo_ != null) {
                output.writeMessage(1, getIntoInfo());
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> intoInfoBuilder_;
            private RoomIntoInfoOuterClass.RoomIntoInfo intoInfo_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomBaseCreate.getResponseDescriptor();
            }

            private SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> getIntoInfoFieldBuilder() {
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfoBuilder_ = new SingleFieldBuilderV3<>(getIntoInfo(), getParentForChildren(), isClean());
                    this.intoInfo_ = null;
                }
                return this.intoInfoBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = Response.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Response build() {
                Response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public Response buildPartial() {
                Response result = new Response(this, (UnusedPrivateParameter) null);
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Response.setIntoInfo2(result, this.intoInfo_);
                } else {
                    Response.setIntoInfo2(result, singleFieldBuilderV3.build());
                }
                onBuilt();
                return result;
            }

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

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearIntoInfo() {
                if (this.intoInfoBuilder_ == null) {
                    this.intoInfo_ = null;
                    onChanged();
                } else {
                    this.intoInfo_ = null;
                    this.intoInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomBaseCreate.getResponseDescriptor();
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo getIntoInfo() {
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomIntoInfoOuterClass.RoomIntoInfo roomIntoInfo = this.intoInfo_;
                    return roomIntoInfo == null ? RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance() : roomIntoInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder getIntoInfoBuilder() {
                onChanged();
                return getIntoInfoFieldBuilder().getBuilder();
            }

            public RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder getIntoInfoOrBuilder() {
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                RoomIntoInfoOuterClass.RoomIntoInfo roomIntoInfo = this.intoInfo_;
                return roomIntoInfo == null ? RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance() : roomIntoInfo;
            }

            public boolean hasIntoInfo() {
                return (this.intoInfoBuilder_ == null && this.intoInfo_ == null) ? false : true;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomBaseCreate.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                Response parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (Response) Response.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Response) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.hasIntoInfo()) {
                    mergeIntoInfo(other.getIntoInfo());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeIntoInfo(RoomIntoInfoOuterClass.RoomIntoInfo value) {
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    RoomIntoInfoOuterClass.RoomIntoInfo roomIntoInfo = this.intoInfo_;
                    if (roomIntoInfo != null) {
                        this.intoInfo_ = RoomIntoInfoOuterClass.RoomIntoInfo.newBuilder(roomIntoInfo).mergeFrom(value).buildPartial();
                    } else {
                        this.intoInfo_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setIntoInfo(RoomIntoInfoOuterClass.RoomIntoInfo value) {
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.intoInfo_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setIntoInfo(RoomIntoInfoOuterClass.RoomIntoInfo.Builder builderForValue) {
                SingleFieldBuilderV3<RoomIntoInfoOuterClass.RoomIntoInfo, RoomIntoInfoOuterClass.RoomIntoInfo.Builder, RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder> singleFieldBuilderV3 = this.intoInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.intoInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }
    }
}
