package com.obteto.liveroom.proto.api;

import com.obteto.liveroom.proto.common.RTCInfoOuterClass;
import com.obteto.liveroom.proto.common.RoomGameInfo;
import com.obteto.liveroom.proto.common.RoomInfoOuterClass;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class ApiRoomGameInfoGet {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{
                    "\n" +
                            ".liveroom-pb/proto/api/ApiRoomGameInfoGet.proto\u0012+obteto.liveroom.protobuf.ApiRoomGameInfoGet\u001a&liveroom-pb/proto/common/RTCInfo.proto\u001a'liveroom-pb/proto/common/RoomInfo.proto\u001a+liveroom-pb/proto/common/RoomGameInfo.proto\"\u0019\n" +
                            "\u0007Request\u0012\u000e\n" +
                            "\u0006roomId\u0018\u0001 \u0001(\t\"\u00bf\u0001\n" +
                            "\bResponse\u00124\n" +
                            "\broomInfo\u0018\u0001 \u0001(\u000b2\".obteto.liveroom.protobuf.RoomInfo\u00122\n" +
                            "\u0007rtcInfo\u0018\u0002 \u0001(\u000b2!.obteto.liveroom.protobuf.RTCInfo\u0012\u0017\n" +
                            "\u000ffirstPlayerSeat\u0018\u0003 \u0001(\u0005\u00120\n" +
                            "\u0006member\u0018\u0004 \u0003(\u000b2 .obteto.liveroom.protobuf.MemberB4\n" +
                            "\u001dcom.obteto.liveroom.proto.api\u00a2\u0002\u0012ApiRoomGameInfoGetb\u0006proto3"
            }, new Descriptors.FileDescriptor[]{
                    RTCInfoOuterClass.getDescriptor(),
                    RoomInfoOuterClass.getDescriptor(),
                    RoomGameInfo.getDescriptor()
            });
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Request_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Request_descriptor, new String[]{
            "RoomId"
        });
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Response_descriptor = getDescriptor()
            .getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Response_descriptor, new String[]{
            "RoomInfo",
            "RtcInfo",
            "FirstPlayerSeat",
            "Member"
        });

    static {
        RTCInfoOuterClass.getDescriptor();
        RoomInfoOuterClass.getDescriptor();
        RoomGameInfo.getDescriptor();
    }

    private ApiRoomGameInfoGet() {

    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_ApiRoomGameInfoGet_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        RoomInfoOuterClass.RoomInfo getRoomInfo();

        RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder();

        boolean hasRoomInfo();

        RTCInfoOuterClass.RTCInfo getRtcInfo();

        RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder();

        boolean hasRtcInfo();

        int getFirstPlayerSeat();

        List<RoomGameInfo.Member> getMemberList();

        RoomGameInfo.Member getMember(int index);

        int getMemberCount();

        List<? extends RoomGameInfo.MemberOrBuilder> getMemberOrBuilderList();

        RoomGameInfo.MemberOrBuilder getMemberOrBuilder(
                int index
        );
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };

        private volatile Object roomId_;

        private byte memoizedIsInitialized;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private Request() {
            this.memoizedIsInitialized = -1;
            this.roomId_ = "";
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                boolean done;
                try {
                    for (done = false; !done; ) {
                        // Tag = (field number << 3) | wire type; 0 marks the end of input
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.roomId_ = input.readStringRequireUtf8();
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
            return ApiRoomGameInfoGet.getRequestDescriptor();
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

        public static Object getRoomIdField(Request request) {
            return request.roomId_;
        }

        public static void setRoomIdField(Request request, Object roomId) {
            request.roomId_ = roomId;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Parser getParser() {
            return PARSER;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request.Builder newBuilder(Request request) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Request.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Request.Builder((UnusedPrivateParameter) null)
                    : new Request.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Request.Builder newBuilderForType() {
            return newBuilder();
        }

        public Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Request.Builder(parent, null);
        }

        public Parser<Request> getParserForType() {
            return PARSER;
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

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;
            if (!getRoomId().equals(other.getRoomId())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + ROOMID_FIELD_NUMBER) * 53 + getRoomId().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.roomId_);
            }
            this.unknownFields.writeTo(output);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomGameInfoGet.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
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

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object roomId_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomGameInfoGet.getRequestDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomGameInfoGet.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.roomId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomGameInfoGet.getRequestDescriptor();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Request build() {
                Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Request buildPartial() {
                Request result = new Request((GeneratedMessageV3.Builder) this, (UnusedPrivateParameter) null);
                Request.setRoomIdField(result, this.roomId_);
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
                        this.roomId_ = Request.getRoomIdField(other);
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

            public Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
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

            public Builder setRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int ROOMINFO_FIELD_NUMBER = 1;
        public static final int RTCINFO_FIELD_NUMBER = 2;
        public static final int FIRSTPLAYERSEAT_FIELD_NUMBER = 3;
        public static final int MEMBER_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };

        private RoomInfoOuterClass.RoomInfo roomInfo_;

        private RTCInfoOuterClass.RTCInfo rtcInfo_;

        private int firstPlayerSeat_;

        private List<RoomGameInfo.Member> member_;

        private byte memoizedIsInitialized;

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private Response() {
            this.memoizedIsInitialized = -1;
            this.member_ = Collections.emptyList();
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                boolean done;
                try {
                    for (done = false; !done; ) {
                        // Tag = (field number << 3) | wire type; 0 marks the end of input
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10: {
                                RoomInfoOuterClass.RoomInfo.Builder subBuilder = null;
                                if (this.roomInfo_ != null) {
                                    subBuilder = this.roomInfo_.toBuilder();
                                }

                                this.roomInfo_ = (RoomInfoOuterClass.RoomInfo) input.readMessage(RoomInfoOuterClass.RoomInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.roomInfo_);
                                    this.roomInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                RTCInfoOuterClass.RTCInfo.Builder subBuilder = null;
                                if (this.rtcInfo_ != null) {
                                    subBuilder = this.rtcInfo_.toBuilder();
                                }

                                this.rtcInfo_ = (RTCInfoOuterClass.RTCInfo) input.readMessage(RTCInfoOuterClass.RTCInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.rtcInfo_);
                                    this.rtcInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 24:
                                this.firstPlayerSeat_ = input.readInt32();
                                break;
                            case 34:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.member_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.member_.add((RoomGameInfo.Member) input.readMessage(RoomGameInfo.Member.parser(), extensionRegistry));
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.member_ = Collections.unmodifiableList(this.member_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomGameInfoGet.getResponseDescriptor();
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

        public static List getMemberListOf(Response response) {
            return response.member_;
        }

        public static void setFirstPlayerSeat3(Response response, int firstPlayerSeat) {
            response.firstPlayerSeat_ = firstPlayerSeat;
        }

        public static void setMember2(Response response, List member) {
            response.member_ = member;
        }

        public static void setRoomInfo3(Response response, RoomInfoOuterClass.RoomInfo roomInfo) {
            response.roomInfo_ = roomInfo;
        }

        public static void setRtcInfo3(Response response, RTCInfoOuterClass.RTCInfo rtcInfo) {
            response.rtcInfo_ = rtcInfo;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Parser getParser() {
            return PARSER;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Response.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Response.Builder newBuilder(Response response) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Response.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Response.Builder((UnusedPrivateParameter) null)
                    : new Response.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Response.Builder newBuilderForType() {
            return newBuilder();
        }

        public Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Response.Builder(parent, null);
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public boolean hasRoomInfo() {
            return this.roomInfo_ != null;
        }

        public RoomInfoOuterClass.RoomInfo getRoomInfo() {
            return this.roomInfo_ == null ? RoomInfoOuterClass.RoomInfo.getDefaultInstance() : this.roomInfo_;
        }

        public RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder() {
            return this.getRoomInfo();
        }

        public boolean hasRtcInfo() {
            return this.rtcInfo_ != null;
        }

        public RTCInfoOuterClass.RTCInfo getRtcInfo() {
            return this.rtcInfo_ == null ? RTCInfoOuterClass.RTCInfo.getDefaultInstance() : this.rtcInfo_;
        }

        public RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder() {
            return this.getRtcInfo();
        }

        public int getFirstPlayerSeat() {
            return this.firstPlayerSeat_;
        }

        public List<RoomGameInfo.Member> getMemberList() {
            return member_;
        }

        public List<? extends RoomGameInfo.MemberOrBuilder> getMemberOrBuilderList() {
            return member_;
        }

        public int getMemberCount() {
            return member_.size();
        }

        public RoomGameInfo.Member getMember(int index) {
            return member_.get(index);
        }

        public RoomGameInfo.MemberOrBuilder getMemberOrBuilder(int index) {
            return member_.get(index);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;
            if (hasRoomInfo() != other.hasRoomInfo()) {
                return false;
            }
            if (hasRoomInfo() && !getRoomInfo().equals(other.getRoomInfo())) {
                return false;
            }
            if (hasRtcInfo() != other.hasRtcInfo()) {
                return false;
            }
            if (hasRtcInfo() && !getRtcInfo().equals(other.getRtcInfo())) {
                return false;
            }
            if (getFirstPlayerSeat() != other.getFirstPlayerSeat()) {
                return false;
            }
            if (!getMemberList().equals(other.getMemberList())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasRoomInfo()) {
                hash = (hash * 37 + ROOMINFO_FIELD_NUMBER) * 53 + getRoomInfo().hashCode();
            }
            if (hasRtcInfo()) {
                hash = (hash * 37 + RTCINFO_FIELD_NUMBER) * 53 + getRtcInfo().hashCode();
            }
            hash = (hash * 37 + FIRSTPLAYERSEAT_FIELD_NUMBER) * 53 + getFirstPlayerSeat();
            if (getMemberCount() > 0) {
                hash = (hash * 37 + MEMBER_FIELD_NUMBER) * 53 + getMemberList().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.roomInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getRoomInfo());
            }
            if (this.rtcInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getRtcInfo());
            }
            if (this.firstPlayerSeat_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.firstPlayerSeat_);
            }
            for (int i = 0; i < this.member_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.member_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.roomInfo_ != null) {
                output.writeMessage(1, getRoomInfo());
            }
            if (this.rtcInfo_ != null) {
                output.writeMessage(2, getRtcInfo());
            }
            if (this.firstPlayerSeat_ != 0) {
                output.writeInt32(3, this.firstPlayerSeat_);
            }
            for (int i = 0; i < this.member_.size(); i++) {
                output.writeMessage(4, this.member_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomGameInfoGet.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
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

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;

            private RoomInfoOuterClass.RoomInfo roomInfo_;

            private SingleFieldBuilderV3<RoomInfoOuterClass.RoomInfo, RoomInfoOuterClass.RoomInfo.Builder, RoomInfoOuterClass.RoomInfoOrBuilder> roomInfoBuilder_;

            private RTCInfoOuterClass.RTCInfo rtcInfo_;

            private SingleFieldBuilderV3<RTCInfoOuterClass.RTCInfo, RTCInfoOuterClass.RTCInfo.Builder, RTCInfoOuterClass.RTCInfoOrBuilder> rtcInfoBuilder_;

            private int firstPlayerSeat_;

            private List<RoomGameInfo.Member> member_;

            private RepeatedFieldBuilderV3<RoomGameInfo.Member, RoomGameInfo.Member.Builder, RoomGameInfo.MemberOrBuilder> memberBuilder_;

            private Builder() {
                this.member_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.member_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomGameInfoGet.getResponseDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomGameInfoGet.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getMemberFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = null;
                } else {
                    this.roomInfo_ = null;
                    this.roomInfoBuilder_ = null;
                }

                if (this.rtcInfoBuilder_ == null) {
                    this.rtcInfo_ = null;
                } else {
                    this.rtcInfo_ = null;
                    this.rtcInfoBuilder_ = null;
                }

                this.firstPlayerSeat_ = 0;
                if (this.memberBuilder_ == null) {
                    this.member_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.memberBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomGameInfoGet.getResponseDescriptor();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Response build() {
                Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Response buildPartial() {
                Response result = new Response((GeneratedMessageV3.Builder) this, (UnusedPrivateParameter) null);
                if (this.roomInfoBuilder_ == null) {
                    Response.setRoomInfo3(result, this.roomInfo_);
                } else {
                    Response.setRoomInfo3(result, (RoomInfoOuterClass.RoomInfo) this.roomInfoBuilder_.build());
                }

                if (this.rtcInfoBuilder_ == null) {
                    Response.setRtcInfo3(result, this.rtcInfo_);
                } else {
                    Response.setRtcInfo3(result, (RTCInfoOuterClass.RTCInfo) this.rtcInfoBuilder_.build());
                }

                Response.setFirstPlayerSeat3(result, this.firstPlayerSeat_);
                if (this.memberBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.member_ = Collections.unmodifiableList(this.member_);
                        this.bitField0_ &= -2;
                    }

                    Response.setMember2(result, this.member_);
                } else {
                    Response.setMember2(result, this.memberBuilder_.build());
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

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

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
                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    if (other.hasRtcInfo()) {
                        this.mergeRtcInfo(other.getRtcInfo());
                    }

                    if (other.getFirstPlayerSeat() != 0) {
                        this.setFirstPlayerSeat(other.getFirstPlayerSeat());
                    }

                    if (this.memberBuilder_ == null) {
                        if (!Response.getMemberListOf(other).isEmpty()) {
                            if (this.member_.isEmpty()) {
                                this.member_ = Response.getMemberListOf(other);
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureMemberIsMutable();
                                this.member_.addAll(Response.getMemberListOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!Response.getMemberListOf(other).isEmpty()) {
                        if (this.memberBuilder_.isEmpty()) {
                            this.memberBuilder_.dispose();
                            this.memberBuilder_ = null;
                            this.member_ = Response.getMemberListOf(other);
                            this.bitField0_ &= -2;
                            this.memberBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getMemberFieldBuilder() : null;
                        } else {
                            this.memberBuilder_.addAllMessages(Response.getMemberListOf(other));
                        }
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

            public boolean hasRoomInfo() {
                return this.roomInfoBuilder_ != null || this.roomInfo_ != null;
            }

            public RoomInfoOuterClass.RoomInfo getRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    return this.roomInfo_ == null ? RoomInfoOuterClass.RoomInfo.getDefaultInstance() : this.roomInfo_;
                } else {
                    return (RoomInfoOuterClass.RoomInfo) this.roomInfoBuilder_.getMessage();
                }
            }

            public Builder setRoomInfo(RoomInfoOuterClass.RoomInfo value) {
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

            public Builder setRoomInfo(RoomInfoOuterClass.RoomInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRoomInfo(RoomInfoOuterClass.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (this.roomInfo_ != null) {
                        this.roomInfo_ = RoomInfoOuterClass.RoomInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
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

            public RoomInfoOuterClass.RoomInfo.Builder getRoomInfoBuilder() {
                this.onChanged();
                return (RoomInfoOuterClass.RoomInfo.Builder) this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder() {
                if (this.roomInfoBuilder_ != null) {
                    return (RoomInfoOuterClass.RoomInfoOrBuilder) this.roomInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.roomInfo_ == null ? RoomInfoOuterClass.RoomInfo.getDefaultInstance() : this.roomInfo_;
                }
            }

            private SingleFieldBuilderV3<RoomInfoOuterClass.RoomInfo, RoomInfoOuterClass.RoomInfo.Builder, RoomInfoOuterClass.RoomInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilderV3<>(this.getRoomInfo(), this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }

            public boolean hasRtcInfo() {
                return this.rtcInfoBuilder_ != null || this.rtcInfo_ != null;
            }

            public RTCInfoOuterClass.RTCInfo getRtcInfo() {
                if (this.rtcInfoBuilder_ == null) {
                    return this.rtcInfo_ == null ? RTCInfoOuterClass.RTCInfo.getDefaultInstance() : this.rtcInfo_;
                } else {
                    return (RTCInfoOuterClass.RTCInfo) this.rtcInfoBuilder_.getMessage();
                }
            }

            public Builder setRtcInfo(RTCInfoOuterClass.RTCInfo value) {
                if (this.rtcInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.rtcInfo_ = value;
                    this.onChanged();
                } else {
                    this.rtcInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setRtcInfo(RTCInfoOuterClass.RTCInfo.Builder builderForValue) {
                if (this.rtcInfoBuilder_ == null) {
                    this.rtcInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.rtcInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRtcInfo(RTCInfoOuterClass.RTCInfo value) {
                if (this.rtcInfoBuilder_ == null) {
                    if (this.rtcInfo_ != null) {
                        this.rtcInfo_ = RTCInfoOuterClass.RTCInfo.newBuilder(this.rtcInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.rtcInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.rtcInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearRtcInfo() {
                if (this.rtcInfoBuilder_ == null) {
                    this.rtcInfo_ = null;
                    this.onChanged();
                } else {
                    this.rtcInfo_ = null;
                    this.rtcInfoBuilder_ = null;
                }

                return this;
            }

            public RTCInfoOuterClass.RTCInfo.Builder getRtcInfoBuilder() {
                this.onChanged();
                return (RTCInfoOuterClass.RTCInfo.Builder) this.getRtcInfoFieldBuilder().getBuilder();
            }

            public RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder() {
                if (this.rtcInfoBuilder_ != null) {
                    return (RTCInfoOuterClass.RTCInfoOrBuilder) this.rtcInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.rtcInfo_ == null ? RTCInfoOuterClass.RTCInfo.getDefaultInstance() : this.rtcInfo_;
                }
            }

            private SingleFieldBuilderV3<RTCInfoOuterClass.RTCInfo, RTCInfoOuterClass.RTCInfo.Builder, RTCInfoOuterClass.RTCInfoOrBuilder> getRtcInfoFieldBuilder() {
                if (this.rtcInfoBuilder_ == null) {
                    this.rtcInfoBuilder_ = new SingleFieldBuilderV3<>(this.getRtcInfo(), this.getParentForChildren(), this.isClean());
                    this.rtcInfo_ = null;
                }

                return this.rtcInfoBuilder_;
            }

            public int getFirstPlayerSeat() {
                return this.firstPlayerSeat_;
            }

            public Builder setFirstPlayerSeat(int value) {
                this.firstPlayerSeat_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFirstPlayerSeat() {
                this.firstPlayerSeat_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureMemberIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.member_ = new ArrayList<>(this.member_);
                    this.bitField0_ |= 1;
                }

            }

            public List<RoomGameInfo.Member> getMemberList() {
                return this.memberBuilder_ == null ? Collections.unmodifiableList(this.member_) : this.memberBuilder_.getMessageList();
            }

            public int getMemberCount() {
                return this.memberBuilder_ == null ? this.member_.size() : this.memberBuilder_.getCount();
            }

            public RoomGameInfo.Member getMember(int index) {
                return this.memberBuilder_ == null ? this.member_.get(index) : (RoomGameInfo.Member) this.memberBuilder_.getMessage(index);
            }

            public Builder setMember(int index, RoomGameInfo.Member value) {
                if (this.memberBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMemberIsMutable();
                    this.member_.set(index, value);
                    this.onChanged();
                } else {
                    this.memberBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setMember(int index, RoomGameInfo.Member.Builder builderForValue) {
                if (this.memberBuilder_ == null) {
                    this.ensureMemberIsMutable();
                    this.member_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.memberBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addMember(RoomGameInfo.Member value) {
                if (this.memberBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMemberIsMutable();
                    this.member_.add(value);
                    this.onChanged();
                } else {
                    this.memberBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addMember(int index, RoomGameInfo.Member value) {
                if (this.memberBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMemberIsMutable();
                    this.member_.add(index, value);
                    this.onChanged();
                } else {
                    this.memberBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addMember(RoomGameInfo.Member.Builder builderForValue) {
                if (this.memberBuilder_ == null) {
                    this.ensureMemberIsMutable();
                    this.member_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.memberBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addMember(int index, RoomGameInfo.Member.Builder builderForValue) {
                if (this.memberBuilder_ == null) {
                    this.ensureMemberIsMutable();
                    this.member_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.memberBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllMember(Iterable<? extends RoomGameInfo.Member> values) {
                if (this.memberBuilder_ == null) {
                    this.ensureMemberIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.member_);
                    this.onChanged();
                } else {
                    this.memberBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearMember() {
                if (this.memberBuilder_ == null) {
                    this.member_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.memberBuilder_.clear();
                }

                return this;
            }

            public Builder removeMember(int index) {
                if (this.memberBuilder_ == null) {
                    this.ensureMemberIsMutable();
                    this.member_.remove(index);
                    this.onChanged();
                } else {
                    this.memberBuilder_.remove(index);
                }

                return this;
            }

            public RoomGameInfo.Member.Builder getMemberBuilder(int index) {
                return (RoomGameInfo.Member.Builder) this.getMemberFieldBuilder().getBuilder(index);
            }

            public RoomGameInfo.MemberOrBuilder getMemberOrBuilder(int index) {
                return this.memberBuilder_ == null ? this.member_.get(index) : (RoomGameInfo.MemberOrBuilder) this.memberBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends RoomGameInfo.MemberOrBuilder> getMemberOrBuilderList() {
                return this.memberBuilder_ != null ? this.memberBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.member_);
            }

            public RoomGameInfo.Member.Builder addMemberBuilder() {
                return (RoomGameInfo.Member.Builder) this.getMemberFieldBuilder().addBuilder(RoomGameInfo.Member.getDefaultInstance());
            }

            public RoomGameInfo.Member.Builder addMemberBuilder(int index) {
                return (RoomGameInfo.Member.Builder) this.getMemberFieldBuilder().addBuilder(index, RoomGameInfo.Member.getDefaultInstance());
            }

            public List<RoomGameInfo.Member.Builder> getMemberBuilderList() {
                return this.getMemberFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<RoomGameInfo.Member, RoomGameInfo.Member.Builder, RoomGameInfo.MemberOrBuilder> getMemberFieldBuilder() {
                if (this.memberBuilder_ == null) {
                    this.memberBuilder_ = new RepeatedFieldBuilderV3<>(this.member_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.member_ = null;
                }

                return this.memberBuilder_;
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
