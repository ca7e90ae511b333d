package com.obteto.bonkara.proto.api;

import com.obteto.bonkara.proto.base.GamePanoramic;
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

public final class APISongAccuracyScore {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
            "\n4bonkara-game-pb/proto/api/APISongAccuracyScore.proto\u0012,obteto.bonkara.protobuf.APISongAccuracyScore\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"i\n\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.RoomRoundInfo\u0012\u0015\n\raccuracyScore\u0018\u0002 \u0001(\t\"\n\n\bResponseB5\n\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\u0014APISongAccuracyScoreb\u0006proto3"}, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Request_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Request_descriptor, new String[]{"RoomRound", "AccuracyScore"});
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_fieldAccessorTable;

    static {
        Descriptors.Descriptor responseDescriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_descriptor = responseDescriptor;
        internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor, new String[0]);
        GamePanoramic.getDescriptor();
    }

    private APISongAccuracyScore() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APISongAccuracyScore_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getAccuracyScore();

        ByteString getAccuracyScoreBytes();

        GamePanoramic.RoomRoundInfo getRoomRound();

        GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        boolean hasRoomRound();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ACCURACYSCORE_FIELD_NUMBER = 2;
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Request(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private volatile Object accuracyScore_;
        private GamePanoramic.RoomRoundInfo roomRound_;

        private Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                            GamePanoramic.RoomRoundInfo.Builder builder = roomRoundInfo != null ? roomRoundInfo.toBuilder() : null;
                            GamePanoramic.RoomRoundInfo parsedRoomRound = codedInputStream.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistryLite);
                            this.roomRound_ = parsedRoomRound;
                            if (builder != null) {
                                builder.mergeFrom(parsedRoomRound);
                                this.roomRound_ = builder.buildPartial();
                            }
                        } else if (readTag == 18) {
                            this.accuracyScore_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request() {
            this.memoizedIsInitialized = -1;
            this.accuracyScore_ = "";
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request request) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APISongAccuracyScore.getRequestDescriptor();
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.roomRound_ != null) {
                codedOutputStream.writeMessage(1, getRoomRound());
            }
            if (!getAccuracyScoreBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.accuracyScore_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        // APISongAccuracyScore.RequestOrBuilder
        public String getAccuracyScore() {
            Object obj = this.accuracyScore_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.accuracyScore_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        // APISongAccuracyScore.RequestOrBuilder
        public ByteString getAccuracyScoreBytes() {
            Object obj = this.accuracyScore_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.accuracyScore_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        // APISongAccuracyScore.RequestOrBuilder
        public GamePanoramic.RoomRoundInfo getRoomRound() {
            GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
            return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
        }

        @Override
        // APISongAccuracyScore.RequestOrBuilder
        public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        @Override
        // APISongAccuracyScore.RequestOrBuilder
        public boolean hasRoomRound() {
            return this.roomRound_ != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request request = (Request) obj;
            if (hasRoomRound() != request.hasRoomRound()) {
                return false;
            }
            return (!hasRoomRound() || getRoomRound().equals(request.getRoomRound())) && getAccuracyScore().equals(request.getAccuracyScore()) && this.unknownFields.equals(request.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasRoomRound()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getRoomRound().hashCode();
            }
            int fullHashCode = (((((hashCode * 37) + 2) * 53) + getAccuracyScore().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = fullHashCode;
            return fullHashCode;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeMessageSize = this.roomRound_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getRoomRound()) : 0;
            if (!getAccuracyScoreBytes().isEmpty()) {
                computeMessageSize += GeneratedMessageV3.computeStringSize(2, this.accuracyScore_);
            }
            int serializedSize = computeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Request();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APISongAccuracyScore.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object accuracyScore_;
            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
            private GamePanoramic.RoomRoundInfo roomRound_;

            private Builder() {
                this.accuracyScore_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.accuracyScore_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APISongAccuracyScore.getRequestDescriptor();
            }

            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(getRoomRound(), getParentForChildren(), isClean());
                    this.roomRound_ = null;
                }
                return this.roomRoundBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Request build() {
                Request buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Request buildPartial() {
                Request request = new Request(this);
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    request.roomRound_ = this.roomRound_;
                } else {
                    request.roomRound_ = singleFieldBuilderV3.build();
                }
                request.accuracyScore_ = this.accuracyScore_;
                onBuilt();
                return request;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder clear() {
                super.clear();
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                this.accuracyScore_ = "";
                return this;
            }

            public Builder clone() {
                return super.clone();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APISongAccuracyScore.getRequestDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APISongAccuracyScore.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            // APISongAccuracyScore.RequestOrBuilder
            public String getAccuracyScore() {
                Object obj = this.accuracyScore_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.accuracyScore_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            // APISongAccuracyScore.RequestOrBuilder
            public ByteString getAccuracyScoreBytes() {
                Object obj = this.accuracyScore_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.accuracyScore_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            // APISongAccuracyScore.RequestOrBuilder
            public GamePanoramic.RoomRoundInfo getRoomRound() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                    return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
                onChanged();
                return getRoomRoundFieldBuilder().getBuilder();
            }

            // APISongAccuracyScore.RequestOrBuilder
            public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
            }

            // APISongAccuracyScore.RequestOrBuilder
            public boolean hasRoomRound() {
                return (this.roomRoundBuilder_ == null && this.roomRound_ == null) ? false : true;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Request) {
                    return mergeFrom((Request) message);
                }
                super.mergeFrom(message);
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

            public Builder mergeFrom(Request request) {
                if (request == Request.getDefaultInstance()) {
                    return this;
                }
                if (request.hasRoomRound()) {
                    mergeRoomRound(request.getRoomRound());
                }
                if (!request.getAccuracyScore().isEmpty()) {
                    this.accuracyScore_ = request.accuracyScore_;
                    onChanged();
                }
                mergeUnknownFields(request.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Request request = null;
                try {
                    request = Request.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    request = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (request != null) {
                        mergeFrom(request);
                    }
                }
                return this;
            }

            public Builder clearAccuracyScore() {
                this.accuracyScore_ = Request.getDefaultInstance().getAccuracyScore();
                onChanged();
                return this;
            }

            public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo currentRoomRound = this.roomRound_;
                    if (currentRoomRound != null) {
                        this.roomRound_ = GamePanoramic.RoomRoundInfo.newBuilder(currentRoomRound).mergeFrom(roomRoundInfo).buildPartial();
                    } else {
                        this.roomRound_ = roomRoundInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(roomRoundInfo);
                }
                return this;
            }

            public Builder setAccuracyScore(String str) {
                if (str != null) {
                    this.accuracyScore_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setAccuracyScoreBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.accuracyScore_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo.Builder builder) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.roomRound_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (roomRoundInfo != null) {
                        this.roomRound_ = roomRoundInfo;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(roomRoundInfo);
                }
                return this;
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Response(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;

        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0 || !parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response() {
            this.memoizedIsInitialized = -1;
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response response) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APISongAccuracyScore.getResponseDescriptor();
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            this.unknownFields.writeTo(codedOutputStream);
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
            int hashCode = ((779 + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int serializedSize = this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Response();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APISongAccuracyScore.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APISongAccuracyScore.getResponseDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Response build() {
                Response buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Response buildPartial() {
                Response response = new Response(this);
                onBuilt();
                return response;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return super.clone();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APISongAccuracyScore.getResponseDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APISongAccuracyScore.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Response) {
                    return mergeFrom((Response) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Response response) {
                if (response == Response.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(response.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Response response = null;
                try {
                    response = Response.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    response = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (response != null) {
                        mergeFrom(response);
                    }
                }
                return this;
            }
        }
    }
}
