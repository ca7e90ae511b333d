package com.obteto.bonshow.proto.api;

import com.obteto.bonshow.proto.base.GamePanoramic;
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


public final class APITurnPlayerLikeDislike {
    private APITurnPlayerLikeDislike() {
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
            "\n8bonshow-game-pb/proto/api/APITurnPlayerLikeDislike.proto\u00120obteto.bonshow.protobuf.APITurnPlayerLikeDislike\u001a.bonshow-game-pb/proto/base/GamePanoramic.proto\"\u0089\u0001\n\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo\u0012\u001a\n\u0012turnPlayerLikeMode\u0018\u0002 \u0001(\u0005\u0012\u0019\n\u0011beActionPlayerUid\u0018\u0003 \u0001(\t\"\n\n\bResponseB9\n\u001ccom.obteto.bonshow.proto.api\u00A2\u0002\u0018APITurnPlayerLikeDislikeb\u0006proto3"
    }, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_descriptor, new String[]{"RoomRound", "TurnPlayerLikeMode", "BeActionPlayerUid"});
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_descriptor = getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_descriptor, new String[0]);

    static {
        GamePanoramic.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class Response extends com.google.protobuf.GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();


        public static Parser<Response> parser() {
            return PARSER;
        }

        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Response(input, extensionRegistry, null);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows the checked parse exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        private byte memoizedIsInitialized = -1;

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0 || !parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter responseParserTag) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter responseParserTag) {
            this(builder);
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        private Response() {
        }

        public static Parser internalParser() {
            return PARSER;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            return this.unknownFields.equals(((Response) obj).unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Response parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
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

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Response.getDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Response.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_descriptor;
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
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this, null);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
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
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                try {
                    Response parsedMessage2 = (Response) Response.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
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
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Request extends com.google.protobuf.GeneratedMessageV3 implements RequestOrBuilder {
        public static final int BEACTIONPLAYERUID_FIELD_NUMBER = 3;
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        public static final int TURNPLAYERLIKEMODE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private volatile Object beActionPlayerUid_;
        private byte memoizedIsInitialized = -1;
        private GamePanoramic.RoomRoundInfo roomRound_;
        private int turnPlayerLikeMode_;

        public static Parser<Request> parser() {
            return PARSER;
        }

        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Request(input, extensionRegistry, null);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows the checked parse exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        private static final Request DEFAULT_INSTANCE = new Request();
        public static Object getRawBeActionPlayerUid(Request request) {
            return request.beActionPlayerUid_;
        }

        public static void setRawBeActionPlayerUid(Request request, Object beActionPlayerUid) {
            request.beActionPlayerUid_ = beActionPlayerUid;
        }

        public static void setRawRoomRound(Request request, GamePanoramic.RoomRoundInfo roomRound) {
            request.roomRound_ = roomRound;
        }

        public static void setRawTurnPlayerLikeMode(Request request, int turnPlayerLikeMode) {
            request.turnPlayerLikeMode_ = turnPlayerLikeMode;
        }

        public static Parser internalParser() {
            return PARSER;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void validateUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            GamePanoramic.RoomRoundInfo.Builder builder;
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                            if (roomRoundInfo != null) {
                                builder = roomRoundInfo.toBuilder();
                            } else {
                                builder = null;
                            }
                            GamePanoramic.RoomRoundInfo info = input.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistry);
                            this.roomRound_ = info;
                            if (builder != null) {
                                builder.mergeFrom(info);
                                this.roomRound_ = builder.buildPartial();
                            }
                        } else if (tag == 16) {
                            this.turnPlayerLikeMode_ = input.readInt32();
                        } else if (tag == 26) {
                            this.beActionPlayerUid_ = input.readStringRequireUtf8();
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter requestParserTag) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter requestParserTag) {
            this(builder);
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }
        private Request() {
            this.beActionPlayerUid_ = "";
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.roomRound_ != null) {
                output.writeMessage(1, getRoomRound());
            }
            int i = this.turnPlayerLikeMode_;
            if (i != 0) {
                output.writeInt32(2, i);
            }
            if (!getBeActionPlayerUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.beActionPlayerUid_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.roomRound_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getRoomRound());
            }
            int i = this.turnPlayerLikeMode_;
            if (i != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, i);
            }
            if (!getBeActionPlayerUidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.beActionPlayerUid_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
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
            if (hasRoomRound() != other.hasRoomRound()) {
                return false;
            }
            if ((!hasRoomRound() || getRoomRound().equals(other.getRoomRound())) && getTurnPlayerLikeMode() == other.getTurnPlayerLikeMode() && getBeActionPlayerUid().equals(other.getBeActionPlayerUid()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasRoomRound()) {
                hash = (((hash * 37) + 1) * 53) + getRoomRound().hashCode();
            }
            int hashCode = (((((((((hash * 37) + 2) * 53) + getTurnPlayerLikeMode()) * 37) + 3) * 53) + getBeActionPlayerUid().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public boolean hasRoomRound() {
            return this.roomRound_ != null;
        }

        @Override
        public GamePanoramic.RoomRoundInfo getRoomRound() {
            GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
            return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
        }

        @Override
        public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        @Override
        public int getTurnPlayerLikeMode() {
            return this.turnPlayerLikeMode_;
        }

        @Override
        public String getBeActionPlayerUid() {
            Object obj = this.beActionPlayerUid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.beActionPlayerUid_ = s;
            return s;
        }

        @Override
        public ByteString getBeActionPlayerUidBytes() {
            Object obj = this.beActionPlayerUid_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.beActionPlayerUid_ = b;
            return b;
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Request parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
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

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object beActionPlayerUid_;
            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
            private GamePanoramic.RoomRoundInfo roomRound_;
            private int turnPlayerLikeMode_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Request.getDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            private Builder() {
                this.beActionPlayerUid_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.beActionPlayerUid_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Request.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                this.turnPlayerLikeMode_ = 0;
                this.beActionPlayerUid_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APITurnPlayerLikeDislike.internal_static_obteto_bonshow_protobuf_APITurnPlayerLikeDislike_Request_descriptor;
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
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this, null);
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Request.setRawRoomRound(result, this.roomRound_);
                } else {
                    Request.setRawRoomRound(result, singleFieldBuilderV3.build());
                }
                Request.setRawTurnPlayerLikeMode(result, this.turnPlayerLikeMode_);
                Request.setRawBeActionPlayerUid(result, this.beActionPlayerUid_);
                onBuilt();
                return result;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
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
                if (other.hasRoomRound()) {
                    mergeRoomRound(other.getRoomRound());
                }
                if (other.getTurnPlayerLikeMode() != 0) {
                    setTurnPlayerLikeMode(other.getTurnPlayerLikeMode());
                }
                if (!other.getBeActionPlayerUid().isEmpty()) {
                    this.beActionPlayerUid_ = Request.getRawBeActionPlayerUid(other);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                try {
                    Request parsedMessage2 = (Request) Request.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public boolean hasRoomRound() {
                return (this.roomRoundBuilder_ == null && this.roomRound_ == null) ? false : true;
            }

            @Override
            public GamePanoramic.RoomRoundInfo getRoomRound() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                    return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo value) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    value.getClass();
                    this.roomRound_ = value;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo.Builder builderForValue) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.roomRound_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                    if (roomRoundInfo != null) {
                        this.roomRound_ = GamePanoramic.RoomRoundInfo.newBuilder(roomRoundInfo).mergeFrom(value).buildPartial();
                    } else {
                        this.roomRound_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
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

            public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
                onChanged();
                return getRoomRoundFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
            }

            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(getRoomRound(), getParentForChildren(), isClean());
                    this.roomRound_ = null;
                }
                return this.roomRoundBuilder_;
            }

            @Override
            public int getTurnPlayerLikeMode() {
                return this.turnPlayerLikeMode_;
            }

            public Builder setTurnPlayerLikeMode(int value) {
                this.turnPlayerLikeMode_ = value;
                onChanged();
                return this;
            }

            public Builder clearTurnPlayerLikeMode() {
                this.turnPlayerLikeMode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getBeActionPlayerUid() {
                Object ref = this.beActionPlayerUid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.beActionPlayerUid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getBeActionPlayerUidBytes() {
                Object ref = this.beActionPlayerUid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.beActionPlayerUid_ = b;
                return b;
            }

            public Builder setBeActionPlayerUid(String value) {
                value.getClass();
                this.beActionPlayerUid_ = value;
                onChanged();
                return this;
            }

            public Builder clearBeActionPlayerUid() {
                this.beActionPlayerUid_ = Request.getDefaultInstance().getBeActionPlayerUid();
                onChanged();
                return this;
            }

            public Builder setBeActionPlayerUidBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.beActionPlayerUid_ = value;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getBeActionPlayerUid();

        ByteString getBeActionPlayerUidBytes();

        GamePanoramic.RoomRoundInfo getRoomRound();

        GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        int getTurnPlayerLikeMode();

        boolean hasRoomRound();
    }
}
