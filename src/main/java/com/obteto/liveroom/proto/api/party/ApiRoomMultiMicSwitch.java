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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ApiRoomMultiMicSwitch {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return ApiRoomMultiMicSwitch.descriptor;
    }

    private ApiRoomMultiMicSwitch() {
    }

    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        final String[] descriptorData = {
                "\n" +
                        "7liveroom-pb/proto-party/api/ApiRoomMultiMicSwitch.proto\u0012" +
                        "8obteto.liveroom.protobuf.api.party.ApiRoomMultiMicSwitch\"^\n" +
                        "\u0007Request\u0012\u000e\n" +
                        "\u0006roomId\u0018\u0001 \u0001(\t\u0012\u0010\n" +
                        "\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n" +
                        "\u000broomBizType\u0018\u0003 \u0001(\u0005\u0012\f\n" +
                        "\u0004open\u0018\u0004 \u0001(\b\u0012\u000e\n" +
                        "\u0006showId\u0018\u0005 \u0001(\t\"\n" +
                        "\n" +
                        "\bResponseB=\n" +
                        "#com.obteto.liveroom.proto.api.party\u00a2\u0002\u0015ApiRoomMultiMicSwitchb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Request_descriptor, new String[] { "RoomId", "RoomType", "RoomBizType", "Open", "ShowId" });
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiMicSwitch_Response_descriptor, new String[0]);
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final Response DEFAULT_INSTANCE;

        public static Response getDefaultInstance() {
            return Response.DEFAULT_INSTANCE;
        }

        private static final Parser<Response> PARSER;

        public static Parser<Response> parser() {
            return Response.PARSER;
        }

        public Parser<Response> getParserForType() {
            return Response.PARSER;
        }

        public Response getDefaultInstanceForType() {
            return Response.DEFAULT_INSTANCE;
        }

        private byte memoizedIsInitialized;

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private Response() {
            memoizedIsInitialized = -1;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Response();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        try {
                            final int tag = codedInputStream.readTag();
                            if (tag != 0 && parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                continue;
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    }
                } finally {
                    unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiMicSwitch.getResponseDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiMicSwitch.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            } else {
                this.memoizedSize = unknownFields.getSerializedSize();
                return this.memoizedSize;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Response)) {
                return super.equals(obj);
            } else {
                Response other = (Response)obj;
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = hash * 29 + unknownFields.hashCode();
                return this.memoizedHashCode = hash;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                } else {
                    //noinspection UnusedAssignment
                    memoizedIsInitialized = 1;
                    return true;
                }
            } else {
                return true;
            }
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(byteBuffer);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(bytes);
        }

        public static Response parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Response)Response.PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(Response.PARSER, inputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(Response.PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Response)GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, inputStream);
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response)GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(Response.PARSER, codedInputStream);
        }

        public static Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(Response.PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return Response.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return Response.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == Response.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        static {
            DEFAULT_INSTANCE = new Response();
            PARSER = new AbstractParser<Response>() {
                public Response parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Response(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiMicSwitch.getResponseDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiMicSwitch.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                //noinspection PointlessBooleanExpression
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiMicSwitch.getResponseDescriptor();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Response build() {
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Response buildPartial() {
                Response result = new Response(this);
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                //noinspection unchecked
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                //noinspection unchecked
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                //noinspection unchecked
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Response parsedMessage = null;

                try {
                    //noinspection unchecked
                    parsedMessage = (Response)Response.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    public interface ResponseOrBuilder extends MessageOrBuilder {}

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final Request DEFAULT_INSTANCE;

        public static Request getDefaultInstance() {
            return Request.DEFAULT_INSTANCE;
        }

        private static final Parser<Request> PARSER;

        public static Parser<Request> parser() {
            return Request.PARSER;
        }

        public Parser<Request> getParserForType() {
            return Request.PARSER;
        }

        public Request getDefaultInstanceForType() {
            return Request.DEFAULT_INSTANCE;
        }

        public static final int ROOMID_FIELD_NUMBER = 1;

        private volatile Object roomId_;

        public String getRoomId() {
            final Object ref = roomId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString byteString = (ByteString) ref;
                final String s = byteString.toStringUtf8();
                roomId_ = s;
                return s;
            }
        }

        public ByteString getRoomIdBytes() {
            final Object ref = roomId_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                roomId_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ROOMTYPE_FIELD_NUMBER = 2;

        private int roomType_;

        public int getRoomType() {
            return roomType_;
        }

        public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;

        private int roomBizType_;

        public int getRoomBizType() {
            return roomBizType_;
        }

        public static final int OPEN_FIELD_NUMBER = 4;

        private boolean open_;

        public boolean getOpen() {
            return open_;
        }

        public static final int SHOWID_FIELD_NUMBER = 5;

        private volatile Object showId_;

        public String getShowId() {
            final Object ref = showId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString byteString = (ByteString) ref;
                final String s = byteString.toStringUtf8();
                showId_ = s;
                return s;
            }
        }

        public ByteString getShowIdBytes() {
            final Object ref = showId_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                showId_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private Request() {
            memoizedIsInitialized = -1;
            roomId_ = "";
            showId_ = "";
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Request();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        try {
                            final int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                switch (tag) {
                                    case 10: {
                                        roomId_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    }
                                    case 16: {
                                        roomType_ = codedInputStream.readInt32();
                                        continue;
                                    }
                                    case 24: {
                                        roomBizType_ = codedInputStream.readInt32();
                                        continue;
                                    }
                                    case 32: {
                                        open_ = codedInputStream.readBool();
                                        continue;
                                    }
                                    case 42: {
                                        showId_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    }
                                }
                                if (parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    }
                } finally {
                    unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiMicSwitch.getRequestDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiMicSwitch.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, roomId_);
            }

            if (roomType_ != 0) {
                codedOutputStream.writeInt32(2, roomType_);
            }

            if (roomBizType_ != 0) {
                codedOutputStream.writeInt32(3, roomBizType_);
            }

            if (open_) {
                codedOutputStream.writeBool(4, open_);
            }

            if (!getShowIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, showId_);
            }

            unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            } else {
                memoizedSize = 0;
                if (!getRoomIdBytes().isEmpty()) {
                    memoizedSize += GeneratedMessageV3.computeStringSize(1, roomId_);
                }

                if (roomType_ != 0) {
                    memoizedSize += CodedOutputStream.computeInt32Size(2, roomType_);
                }

                if (roomBizType_ != 0) {
                    memoizedSize += CodedOutputStream.computeInt32Size(3, roomBizType_);
                }

                if (open_) {
                    memoizedSize += CodedOutputStream.computeBoolSize(4, open_);
                }

                if (!getShowIdBytes().isEmpty()) {
                    memoizedSize += GeneratedMessageV3.computeStringSize(5, showId_);
                }

                memoizedSize += unknownFields.getSerializedSize();
                return this.memoizedSize = memoizedSize;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Request)) {
                return super.equals(obj);
            } else {
                Request other = (Request)obj;
                if (!getRoomId().equals(other.getRoomId())) {
                    return false;
                } else if (getRoomType() != other.getRoomType()) {
                    return false;
                } else if (getRoomBizType() != other.getRoomBizType()) {
                    return false;
                } else if (getOpen() != other.getOpen()) {
                    return false;
                } else if (!getShowId().equals(other.getShowId())) {
                    return false;
                } else {
                    if (!unknownFields.equals(other.unknownFields)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + getRoomId().hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + getRoomType();
                hash = hash * 37 + 3;
                hash = hash * 53 + getRoomBizType();
                hash = hash * 37 + 4;
                hash = hash * 53 + Internal.hashBoolean(getOpen());
                hash = hash * 37 + 5;
                hash = hash * 53 + getShowId().hashCode();
                hash = hash * 29 + unknownFields.hashCode();
                return this.memoizedHashCode = hash;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                } else {
                    //noinspection UnusedAssignment
                    memoizedIsInitialized = 1;
                    return true;
                }
            } else {
                return true;
            }
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(byteBuffer);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(byteString);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(bytes);
        }

        public static Request parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Request)Request.PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(Request.PARSER, inputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(Request.PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Request)GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, inputStream);
        }

        public static Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request)GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(Request.PARSER, codedInputStream);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(Request.PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return Request.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return Request.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == Request.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        static {
            DEFAULT_INSTANCE = new Request();
            PARSER = new AbstractParser<Request>() {
                public Request parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Request(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ApiRoomMultiMicSwitch.getRequestDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomMultiMicSwitch.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                //noinspection PointlessBooleanExpression
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                roomId_ = "";
                roomType_ = 0;
                roomBizType_ = 0;
                open_ = false;
                showId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomMultiMicSwitch.getRequestDescriptor();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw (newUninitializedMessageException(result));
                } else {
                    return result;
                }
            }

            public Request buildPartial() {
                Request result = new Request(this);
                result.roomId_ = roomId_;
                result.roomType_ = roomType_;
                result.roomBizType_ = roomBizType_;
                result.open_ = open_;
                result.showId_ = showId_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                //noinspection unchecked
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                //noinspection unchecked
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                //noinspection unchecked
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request)other);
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
                        roomId_ = other.roomId_;
                        onChanged();
                    }

                    if (other.getRoomType() != 0) {
                        setRoomType(other.getRoomType());
                    }

                    if (other.getRoomBizType() != 0) {
                        setRoomBizType(other.getRoomBizType());
                    }

                    if (other.getOpen()) {
                        setOpen(other.getOpen());
                    }

                    if (!other.getShowId().isEmpty()) {
                        showId_ = other.showId_;
                        onChanged();
                    }

                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Request parsedMessage = null;

                try {
                    //noinspection unchecked
                    parsedMessage = (Request)Request.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private Object roomId_ = "";

            public String getRoomId() {
                Object ref = roomId_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    final String s = byteString.toStringUtf8();
                    roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRoomIdBytes() {
                Object ref = roomId_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) ref);
                    roomId_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    roomId_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearRoomId() {
                roomId_ = Request.getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    roomId_ = value;
                    onChanged();
                    return this;
                }
            }

            private int roomType_;

            public int getRoomType() {
                return roomType_;
            }

            public Builder setRoomType(int value) {
                roomType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomType() {
                roomType_ = 0;
                onChanged();
                return this;
            }

            private int roomBizType_;

            public int getRoomBizType() {
                return roomBizType_;
            }

            public Builder setRoomBizType(int value) {
                roomBizType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoomBizType() {
                roomBizType_ = 0;
                onChanged();
                return this;
            }

            private boolean open_;

            public boolean getOpen() {
                return open_;
            }

            public Builder setOpen(boolean value) {
                open_ = value;
                onChanged();
                return this;
            }

            public Builder clearOpen() {
                open_ = false;
                onChanged();
                return this;
            }

            private Object showId_ = "";

            public String getShowId() {
                Object ref = showId_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    final String s = byteString.toStringUtf8();
                    showId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getShowIdBytes() {
                Object ref = showId_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) ref);
                    showId_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setShowId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    showId_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearShowId() {
                showId_ = Request.getDefaultInstance().getShowId();
                onChanged();
                return this;
            }

            public Builder setShowIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    showId_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomType();

        int getRoomBizType();

        boolean getOpen();

        String getShowId();

        ByteString getShowIdBytes();
    }
}
