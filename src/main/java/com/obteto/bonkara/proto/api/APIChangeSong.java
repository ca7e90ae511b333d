package com.obteto.bonkara.proto.api;

import com.obteto.bonkara.proto.base.GamePanoramic;
import com.obteto.bonkara.proto.base.GamePanoramic.RoomRoundInfo;
import com.obteto.bonkara.proto.base.GamePanoramic.RoomRoundInfoOrBuilder;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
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


public final class APIChangeSong {
    private static Descriptor internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_fieldAccessorTable;
    private static Descriptor internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_fieldAccessorTable;
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n-bonkara-game-pb/proto/api/APIChangeSong.proto\u0012%obteto.bonkara.protobuf.APIChangeSong\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"d\n\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.RoomRoundInfo\u0012\u0010\n\bselectId\u0018\u0002 \u0001(\u0005\"\n\n\bResponseB.\n\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\rAPIChangeSongb\u0006proto3"},
            new FileDescriptor[]{GamePanoramic.getDescriptor()});

    private APIChangeSong() {
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        RoomRoundInfo getRoomRound();

        RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        int getSelectId();

        boolean hasRoomRound();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        public static final int SELECTID_FIELD_NUMBER = 2;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, null);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private RoomRoundInfo roomRound_;
        private int selectId_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> roomRoundBuilder_;
            private RoomRoundInfo roomRound_;
            private int selectId_;

            // The tag parameter only selects this overload.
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

            public static Descriptor getDescriptor() {
                return APIChangeSong.getRequestDescriptor();
            }

            // Only reads the flag; no field builder is created here.
            private void maybeForceBuilderInitialization() {
                Request.isAlwaysUseFieldBuilders();
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Request build() {
                Request result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Request buildPartial() {
                Request result = new Request(this, null);
                if (this.roomRoundBuilder_ == null) {
                    Request.setRoomRound2(result, this.roomRound_);
                } else {
                    Request.setRoomRound2(result, this.roomRoundBuilder_.build());
                }
                Request.setSelectId2(result, this.selectId_);
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                this.selectId_ = 0;
                return this;
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearRoomRound() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                    onChanged();
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                return this;
            }

            public Builder clearSelectId() {
                this.selectId_ = 0;
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Descriptor getDescriptorForType() {
                return APIChangeSong.getRequestDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIChangeSong.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomRoundInfo getRoomRound() {
                if (this.roomRoundBuilder_ == null) {
                    return this.roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : this.roomRound_;
                } else {
                    return (RoomRoundInfo) this.roomRoundBuilder_.getMessage();
                }
            }

            public RoomRoundInfo.Builder getRoomRoundBuilder() {
                onChanged();
                return (RoomRoundInfo.Builder) getRoomRoundFieldBuilder().getBuilder();
            }

            public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                if (this.roomRoundBuilder_ != null) {
                    return (RoomRoundInfoOrBuilder) this.roomRoundBuilder_.getMessageOrBuilder();
                }
                return this.roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : this.roomRound_;
            }

            public int getSelectId() {
                return this.selectId_;
            }

            private SingleFieldBuilderV3<RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(getRoomRound(), getParentForChildren(), isClean());
                    this.roomRound_ = null;
                }
                return this.roomRoundBuilder_;
            }

            public boolean hasRoomRound() {
                return (this.roomRoundBuilder_ == null && this.roomRound_ == null) ? false : true;
            }

            public Builder mergeRoomRound(RoomRoundInfo value) {
                if (this.roomRoundBuilder_ == null) {
                    if (this.roomRound_ != null) {
                        this.roomRound_ = RoomRoundInfo.newBuilder(this.roomRound_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomRound_ = value;
                    }
                    onChanged();
                } else {
                    this.roomRoundBuilder_.mergeFrom(value);
                }
                return this;
            }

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
                if (other.hasRoomRound()) {
                    mergeRoomRound(other.getRoomRound());
                }
                if (other.getSelectId() != 0) {
                    setSelectId(other.getSelectId());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request request = null;
                Request parsedMessage;
                try {
                    try {
                        parsedMessage = (Request) Request.rawParser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        request = (Request) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (request != null) {
                        mergeFrom(request);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder setRoomRound(RoomRoundInfo value) {
                if (this.roomRoundBuilder_ != null) {
                    this.roomRoundBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roomRound_ = value;
                    onChanged();
                }
                return this;
            }

            public Builder setRoomRound(RoomRoundInfo.Builder builderForValue) {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = builderForValue.build();
                    onChanged();
                } else {
                    this.roomRoundBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder setSelectId(int value) {
                this.selectId_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }

        // The tag parameter only selects this overload.
        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public static void setRoomRound2(Request request, RoomRoundInfo value) {
            request.roomRound_ = value;
        }

        public static void setSelectId2(Request request, int value) {
            request.selectId_ = value;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return alwaysUseFieldBuilders;
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Request() {
            this.memoizedIsInitialized = (byte) -1;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            RoomRoundInfo.Builder subBuilder;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    subBuilder = null;
                                    if (this.roomRound_ != null) {
                                        subBuilder = this.roomRound_.toBuilder();
                                    }
                                    this.roomRound_ = (RoomRoundInfo) input.readMessage(RoomRoundInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.roomRound_);
                                        this.roomRound_ = subBuilder.buildPartial();
                                        break;
                                    }
                                    break;
                                case 16:
                                    this.selectId_ = input.readInt32();
                                    break;
                                default:
                                    boolean parsed = parseUnknownField(input, unknownFields, extensionRegistry, tag);
                                    if (!parsed) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return APIChangeSong.getRequestDescriptor();
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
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

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null)
                    : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Request();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Request)) {
                return super.equals(other);
            }
            Request request = (Request) other;
            if (hasRoomRound() != request.hasRoomRound()) {
                return false;
            }
            if (hasRoomRound() && !getRoomRound().equals(request.getRoomRound())) {
                return false;
            }
            if (getSelectId() != request.getSelectId()) {
                return false;
            }
            return this.unknownFields.equals(request.unknownFields);
        }

        public int getSelectId() {
            return this.selectId_;
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (this.roomRound_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getRoomRound());
            }
            if (this.selectId_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.selectId_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public RoomRoundInfo getRoomRound() {
            return this.roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : this.roomRound_;
        }

        public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        public boolean hasRoomRound() {
            return this.roomRound_ != null;
        }

        public int hashCode() {
            int result = this.memoizedHashCode;
            if (result != 0) {
                return result;
            }
            result = 779 + getDescriptor().hashCode();
            if (hasRoomRound()) {
                result = (result * 37 + 1) * 53 + getRoomRound().hashCode();
            }
            result = (result * 37 + 2) * 53 + getSelectId();
            result = result * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIChangeSong.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.roomRound_ != null) {
                output.writeMessage(1, getRoomRound());
            }
            if (this.selectId_ != 0) {
                output.writeInt32(2, this.selectId_);
            }
            this.unknownFields.writeTo(output);
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, null);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            // The tag parameter only selects this overload.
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

            public static Descriptor getDescriptor() {
                return APIChangeSong.getResponseDescriptor();
            }

            // Only reads the flag; there are no field builders.
            private void maybeForceBuilderInitialization() {
                Response.isAlwaysUseFieldBuilders();
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Response build() {
                Response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Response buildPartial() {
                Response result = new Response(this, null);
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Descriptor getDescriptorForType() {
                return APIChangeSong.getResponseDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIChangeSong.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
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

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response response = null;
                Response parsedMessage;
                try {
                    try {
                        parsedMessage = (Response) Response.rawParser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        response = (Response) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        mergeFrom(response);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }

        // The tag parameter only selects this overload.
        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return alwaysUseFieldBuilders;
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Response() {
            this.memoizedIsInitialized = (byte) -1;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return APIChangeSong.getResponseDescriptor();
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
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

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null)
                    : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Response();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Response)) {
                return super.equals(other);
            }
            Response response = (Response) other;
            return this.unknownFields.equals(response.unknownFields);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSize = this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int result = this.memoizedHashCode;
            if (result != 0) {
                return result;
            }
            result = (getDescriptor().hashCode() + 779) * 29;
            result += this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIChangeSong.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptor getRequestDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_fieldAccessorTable;
    }

    public static Descriptor getResponseDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_fieldAccessorTable;
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] strArr = new String[2];
        strArr[0] = "RoomRound";
        strArr[1] = "SelectId";
        internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIChangeSong_Request_descriptor, strArr);
        internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(1);
        strArr = new String[0];
        internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIChangeSong_Response_descriptor, strArr);
        GamePanoramic.getDescriptor();
    }
}
