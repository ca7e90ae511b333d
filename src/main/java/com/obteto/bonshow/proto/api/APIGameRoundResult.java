package com.obteto.bonshow.proto.api;

import com.obteto.base.proto.UserInfoOuterClass;
import com.obteto.bonshow.proto.base.GameRoundResult;
import com.obteto.bonshow.proto.base.GameTurn;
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


public final class APIGameRoundResult {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n2bonshow-game-pb/proto/api/APIGameRoundResult.proto\u0012*obteto.bonshow.protobuf.APIGameRoundResult\u001a)bonshow-game-pb/proto/base/GameTurn.proto\u001a0bonshow-game-pb/proto/base/GameRoundResult.proto\u001a\u001cbase-pb/proto/UserInfo.proto\":\n\u0007Request\u0012\u000e\n\u0006gameId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006roomId\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007roundId\u0018\u0003 \u0001(\t\"\u00ad\u0002\n\bResponse\u0012Q\n\u0015lastTurnPlayerAnswers\u0018\u0001 \u0003(\u000b22.obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswer\u0012Y\n\u0013gameRoundResultInfo\u0018\u0002 \u0001(\u000b2<.obteto.bonshow.protobuf.GameRoundResult.GameRoundResultInfo\u0012V\n\u0012playerResultAITags\u0018\u0003 \u0003(\u000b2:.obteto.bonshow.protobuf.GameRoundResult.PlayerResultAITag\u0012\u001b\n\buserInfo\u0018\u0004 \u0003(\u000b2\t.UserInfoB3\n\u001ccom.obteto.bonshow.proto.api\u00a2\u0002\u0012APIGameRoundResultb\u0006proto3"}, new Descriptors.FileDescriptor[]{GameTurn.getDescriptor(), GameRoundResult.getDescriptor(), UserInfoOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor requestDescriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    private static final Descriptors.Descriptor responseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

    static {
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor, new String[]{"GameId", "RoomId", "RoundId"});
        responseDescriptor = getDescriptor().getMessageTypes().get(1);
        responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor, new String[]{"LastTurnPlayerAnswers", "GameRoundResultInfo", "PlayerResultAITags", "UserInfo"});
        // make sure the dependency descriptors are initialized
        GameTurn.getDescriptor();
        GameRoundResult.getDescriptor();
        UserInfoOuterClass.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private APIGameRoundResult() {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return requestDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return requestFieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return responseFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        GameRoundResult.GameRoundResultInfo getGameRoundResultInfo();

        GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder();

        GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int i);

        int getLastTurnPlayerAnswersCount();

        List<GameTurn.TurnPlayerAnswer> getLastTurnPlayerAnswersList();

        GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(int i);

        List<? extends GameTurn.TurnPlayerAnswerOrBuilder> getLastTurnPlayerAnswersOrBuilderList();

        GameRoundResult.PlayerResultAITag getPlayerResultAITags(int i);

        int getPlayerResultAITagsCount();

        List<GameRoundResult.PlayerResultAITag> getPlayerResultAITagsList();

        GameRoundResult.PlayerResultAITagOrBuilder getPlayerResultAITagsOrBuilder(int i);

        List<? extends GameRoundResult.PlayerResultAITagOrBuilder> getPlayerResultAITagsOrBuilderList();

        UserInfoOuterClass.UserInfo getUserInfo(int i);

        int getUserInfoCount();

        List<UserInfoOuterClass.UserInfo> getUserInfoList();

        UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int i);

        List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList();

        boolean hasGameRoundResultInfo();
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        int getGameId();

        String getRoomId();

        ByteString getRoomIdBytes();

        String getRoundId();

        ByteString getRoundIdBytes();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int GAMEID_FIELD_NUMBER = 1;
        public static final int ROOMID_FIELD_NUMBER = 2;
        public static final int ROUNDID_FIELD_NUMBER = 3;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Request(codedInputStream, extensionRegistryLite, null);
            }
        };
        private static final long serialVersionUID = 0;
        private int gameId_;
        private byte memoizedIsInitialized;
        private volatile Object roomId_;
        private volatile Object roundId_;

        public Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter tmp) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Builder newBuilder(Request request) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
        }

        public Request(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tmp) {
            this(builder);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Request() {
            this.memoizedIsInitialized = (byte) -1;
            this.roomId_ = "";
            this.roundId_ = "";
        }

        public static Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            UnusedPrivateParameter requestToken = null;
            return this == DEFAULT_INSTANCE ? new Builder(requestToken) : new Builder(requestToken).mergeFrom(this);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, null);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        private Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.gameId_ = codedInputStream.readInt32();
                        } else if (readTag == 18) {
                            this.roomId_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.roundId_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameRoundResult.getRequestDescriptor();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameRoundResult.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public int getGameId() {
            return this.gameId_;
        }

        @Override
        public String getRoomId() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roomId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object obj = this.roomId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.roomId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getRoundId() {
            Object obj = this.roundId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roundId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoundIdBytes() {
            Object obj = this.roundId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.roundId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int gameId = this.gameId_;
            if (gameId != 0) {
                codedOutputStream.writeInt32(1, gameId);
            }
            if (!getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.roomId_);
            }
            if (!getRoundIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.roundId_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int gameId = this.gameId_;
            int size = (gameId != 0 ? CodedOutputStream.computeInt32Size(1, gameId) : 0) + (!getRoomIdBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(2, this.roomId_) : 0) + (!getRoundIdBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(3, this.roundId_) : 0) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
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
            return getGameId() == request.getGameId() && getRoomId().equals(request.getRoomId()) && getRoundId().equals(request.getRoundId()) && this.unknownFields.equals(request.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getGameId()) * 37) + 2) * 53) + getRoomId().hashCode()) * 37) + 3) * 53) + getRoundId().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private int gameId_;
            private Object roomId_;
            private Object roundId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameRoundResult.getRequestDescriptor();
            }

            private Builder() {
                this.roomId_ = "";
                this.roundId_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter unused) {
                this(builderParent);
            }

            public Builder(UnusedPrivateParameter unused) {
                this();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.roomId_ = "";
                this.roundId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.gameId_ = 0;
                this.roomId_ = "";
                this.roundId_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameRoundResult.getRequestDescriptor();
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public Request buildPartial() {
                Request request = new Request(this, (UnusedPrivateParameter) null);
                request.gameId_ = this.gameId_;
                request.roomId_ = this.roomId_;
                request.roundId_ = this.roundId_;
                onBuilt();
                return request;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Request) {
                    return mergeFrom((Request) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Request request) {
                if (request == Request.getDefaultInstance()) {
                    return this;
                }
                if (request.getGameId() != 0) {
                    setGameId(request.getGameId());
                }
                if (!request.getRoomId().isEmpty()) {
                    this.roomId_ = request.roomId_;
                    onChanged();
                }
                if (!request.getRoundId().isEmpty()) {
                    this.roundId_ = request.roundId_;
                    onChanged();
                }
                mergeUnknownFields(request.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = Request.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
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
            public int getGameId() {
                return this.gameId_;
            }

            public Builder setGameId(int i) {
                this.gameId_ = i;
                onChanged();
                return this;
            }

            public Builder clearGameId() {
                this.gameId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getRoomId() {
                Object obj = this.roomId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.roomId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getRoomIdBytes() {
                Object obj = this.roomId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roomId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRoomId(String str) {
                if (str != null) {
                    this.roomId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRoomId() {
                this.roomId_ = Request.getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            public Builder setRoomIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.roomId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getRoundId() {
                Object obj = this.roundId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.roundId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getRoundIdBytes() {
                Object obj = this.roundId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roundId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRoundId(String str) {
                if (str != null) {
                    this.roundId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRoundId() {
                this.roundId_ = Request.getDefaultInstance().getRoundId();
                onChanged();
                return this;
            }

            public Builder setRoundIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.roundId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameRoundResult.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int GAMEROUNDRESULTINFO_FIELD_NUMBER = 2;
        public static final int LASTTURNPLAYERANSWERS_FIELD_NUMBER = 1;
        public static final int PLAYERRESULTAITAGS_FIELD_NUMBER = 3;
        public static final int USERINFO_FIELD_NUMBER = 4;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Response(codedInputStream, extensionRegistryLite, null);
            }
        };
        private static final long serialVersionUID = 0;
        private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;
        private List<GameTurn.TurnPlayerAnswer> lastTurnPlayerAnswers_;
        private byte memoizedIsInitialized;
        private List<GameRoundResult.PlayerResultAITag> playerResultAITags_;
        private List<UserInfoOuterClass.UserInfo> userInfo_;

        public Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter tmp) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Builder newBuilder(Response response) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
        }

        public Response(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tmp) {
            this(builder);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Response() {
            this.memoizedIsInitialized = (byte) -1;
            this.lastTurnPlayerAnswers_ = Collections.emptyList();
            this.playerResultAITags_ = Collections.emptyList();
            this.userInfo_ = Collections.emptyList();
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            UnusedPrivateParameter responseToken = null;
            return this == DEFAULT_INSTANCE ? new Builder(responseToken) : new Builder(responseToken).mergeFrom(this);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, null);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                int mutableBitField0_ = 0;
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            if ((mutableBitField0_ & 1) == 0) {
                                this.lastTurnPlayerAnswers_ = new ArrayList<>();
                                mutableBitField0_ |= 1;
                            }
                            this.lastTurnPlayerAnswers_.add(codedInputStream.readMessage(GameTurn.TurnPlayerAnswer.parser(), extensionRegistryLite));
                        } else if (readTag == 18) {
                            GameRoundResult.GameRoundResultInfo.Builder builder = this.gameRoundResultInfo_ != null ? this.gameRoundResultInfo_.toBuilder() : null;
                            this.gameRoundResultInfo_ = codedInputStream.readMessage(GameRoundResult.GameRoundResultInfo.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.gameRoundResultInfo_);
                                this.gameRoundResultInfo_ = builder.buildPartial();
                            }
                        } else if (readTag == 26) {
                            if ((mutableBitField0_ & 2) == 0) {
                                this.playerResultAITags_ = new ArrayList<>();
                                mutableBitField0_ |= 2;
                            }
                            this.playerResultAITags_.add(codedInputStream.readMessage(GameRoundResult.PlayerResultAITag.parser(), extensionRegistryLite));
                        } else if (readTag == 34) {
                            if ((mutableBitField0_ & 4) == 0) {
                                this.userInfo_ = new ArrayList<>();
                                mutableBitField0_ |= 4;
                            }
                            this.userInfo_.add(codedInputStream.readMessage(UserInfoOuterClass.UserInfo.parser(), extensionRegistryLite));
                        } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if ((mutableBitField0_ & 1) != 0) {
                        this.lastTurnPlayerAnswers_ = Collections.unmodifiableList(this.lastTurnPlayerAnswers_);
                    }
                    if ((mutableBitField0_ & 2) != 0) {
                        this.playerResultAITags_ = Collections.unmodifiableList(this.playerResultAITags_);
                    }
                    if ((mutableBitField0_ & 4) != 0) {
                        this.userInfo_ = Collections.unmodifiableList(this.userInfo_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        public static Response parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameRoundResult.getResponseDescriptor();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameRoundResult.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public List<GameTurn.TurnPlayerAnswer> getLastTurnPlayerAnswersList() {
            return this.lastTurnPlayerAnswers_;
        }

        @Override
        public List<? extends GameTurn.TurnPlayerAnswerOrBuilder> getLastTurnPlayerAnswersOrBuilderList() {
            return this.lastTurnPlayerAnswers_;
        }

        @Override
        public int getLastTurnPlayerAnswersCount() {
            return this.lastTurnPlayerAnswers_.size();
        }

        @Override
        public GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int i) {
            return this.lastTurnPlayerAnswers_.get(i);
        }

        @Override
        public GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(int i) {
            return this.lastTurnPlayerAnswers_.get(i);
        }

        @Override
        public boolean hasGameRoundResultInfo() {
            return this.gameRoundResultInfo_ != null;
        }

        @Override
        public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
            GameRoundResult.GameRoundResultInfo gameRoundResultInfo = this.gameRoundResultInfo_;
            return gameRoundResultInfo == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo;
        }

        @Override
        public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
            return getGameRoundResultInfo();
        }

        @Override
        public List<GameRoundResult.PlayerResultAITag> getPlayerResultAITagsList() {
            return this.playerResultAITags_;
        }

        @Override
        public List<? extends GameRoundResult.PlayerResultAITagOrBuilder> getPlayerResultAITagsOrBuilderList() {
            return this.playerResultAITags_;
        }

        @Override
        public int getPlayerResultAITagsCount() {
            return this.playerResultAITags_.size();
        }

        @Override
        public GameRoundResult.PlayerResultAITag getPlayerResultAITags(int i) {
            return this.playerResultAITags_.get(i);
        }

        @Override
        public GameRoundResult.PlayerResultAITagOrBuilder getPlayerResultAITagsOrBuilder(int i) {
            return this.playerResultAITags_.get(i);
        }

        @Override
        public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
            return this.userInfo_;
        }

        @Override
        public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
            return this.userInfo_;
        }

        @Override
        public int getUserInfoCount() {
            return this.userInfo_.size();
        }

        @Override
        public UserInfoOuterClass.UserInfo getUserInfo(int i) {
            return this.userInfo_.get(i);
        }

        @Override
        public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int i) {
            return this.userInfo_.get(i);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.lastTurnPlayerAnswers_.size(); i++) {
                codedOutputStream.writeMessage(1, this.lastTurnPlayerAnswers_.get(i));
            }
            if (this.gameRoundResultInfo_ != null) {
                codedOutputStream.writeMessage(2, getGameRoundResultInfo());
            }
            for (int i = 0; i < this.playerResultAITags_.size(); i++) {
                codedOutputStream.writeMessage(3, this.playerResultAITags_.get(i));
            }
            for (int i = 0; i < this.userInfo_.size(); i++) {
                codedOutputStream.writeMessage(4, this.userInfo_.get(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            for (int i = 0; i < this.lastTurnPlayerAnswers_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.lastTurnPlayerAnswers_.get(i));
            }
            if (this.gameRoundResultInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getGameRoundResultInfo());
            }
            for (int i = 0; i < this.playerResultAITags_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, this.playerResultAITags_.get(i));
            }
            for (int i = 0; i < this.userInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.userInfo_.get(i));
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response response = (Response) obj;
            if (getLastTurnPlayerAnswersList().equals(response.getLastTurnPlayerAnswersList()) && hasGameRoundResultInfo() == response.hasGameRoundResultInfo()) {
                return (!hasGameRoundResultInfo() || getGameRoundResultInfo().equals(response.getGameRoundResultInfo())) && getPlayerResultAITagsList().equals(response.getPlayerResultAITagsList()) && getUserInfoList().equals(response.getUserInfoList()) && this.unknownFields.equals(response.unknownFields);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (getLastTurnPlayerAnswersCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getLastTurnPlayerAnswersList().hashCode();
            }
            if (hasGameRoundResultInfo()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getGameRoundResultInfo().hashCode();
            }
            if (getPlayerResultAITagsCount() > 0) {
                hashCode = (((hashCode * 37) + 3) * 53) + getPlayerResultAITagsList().hashCode();
            }
            if (getUserInfoCount() > 0) {
                hashCode = (((hashCode * 37) + 4) * 53) + getUserInfoList().hashCode();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> gameRoundResultInfoBuilder_;
            private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;
            private RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> lastTurnPlayerAnswersBuilder_;
            private List<GameTurn.TurnPlayerAnswer> lastTurnPlayerAnswers_;
            private RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> playerResultAITagsBuilder_;
            private List<GameRoundResult.PlayerResultAITag> playerResultAITags_;
            private RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoBuilder_;
            private List<UserInfoOuterClass.UserInfo> userInfo_;

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameRoundResult.getResponseDescriptor();
            }

            private Builder() {
                this.lastTurnPlayerAnswers_ = Collections.emptyList();
                this.playerResultAITags_ = Collections.emptyList();
                this.userInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter unused) {
                this(builderParent);
            }

            public Builder(UnusedPrivateParameter unused) {
                this();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.lastTurnPlayerAnswers_ = Collections.emptyList();
                this.playerResultAITags_ = Collections.emptyList();
                this.userInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLastTurnPlayerAnswersFieldBuilder();
                    getPlayerResultAITagsFieldBuilder();
                    getUserInfoFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> answersFieldBuilder = this.lastTurnPlayerAnswersBuilder_;
                if (answersFieldBuilder == null) {
                    this.lastTurnPlayerAnswers_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    answersFieldBuilder.clear();
                }
                if (this.gameRoundResultInfoBuilder_ == null) {
                    this.gameRoundResultInfo_ = null;
                } else {
                    this.gameRoundResultInfo_ = null;
                    this.gameRoundResultInfoBuilder_ = null;
                }
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> tagsFieldBuilder = this.playerResultAITagsBuilder_;
                if (tagsFieldBuilder == null) {
                    this.playerResultAITags_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    tagsFieldBuilder.clear();
                }
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoFieldBuilder = this.userInfoBuilder_;
                if (userInfoFieldBuilder == null) {
                    this.userInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    userInfoFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameRoundResult.getResponseDescriptor();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public Response buildPartial() {
                Response response = new Response(this, (UnusedPrivateParameter) null);
                int fromBitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> answersFieldBuilder = this.lastTurnPlayerAnswersBuilder_;
                if (answersFieldBuilder == null) {
                    if ((fromBitField0_ & 1) != 0) {
                        this.lastTurnPlayerAnswers_ = Collections.unmodifiableList(this.lastTurnPlayerAnswers_);
                        this.bitField0_ &= -2;
                    }
                    response.lastTurnPlayerAnswers_ = this.lastTurnPlayerAnswers_;
                } else {
                    response.lastTurnPlayerAnswers_ = answersFieldBuilder.build();
                }
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    response.gameRoundResultInfo_ = this.gameRoundResultInfo_;
                } else {
                    response.gameRoundResultInfo_ = singleFieldBuilderV3.build();
                }
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> tagsFieldBuilder = this.playerResultAITagsBuilder_;
                if (tagsFieldBuilder == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.playerResultAITags_ = Collections.unmodifiableList(this.playerResultAITags_);
                        this.bitField0_ &= -3;
                    }
                    response.playerResultAITags_ = this.playerResultAITags_;
                } else {
                    response.playerResultAITags_ = tagsFieldBuilder.build();
                }
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoFieldBuilder = this.userInfoBuilder_;
                if (userInfoFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        this.userInfo_ = Collections.unmodifiableList(this.userInfo_);
                        this.bitField0_ &= -5;
                    }
                    response.userInfo_ = this.userInfo_;
                } else {
                    response.userInfo_ = userInfoFieldBuilder.build();
                }
                onBuilt();
                return response;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Response) {
                    return mergeFrom((Response) message);
                }
                super.mergeFrom(message);
                return this;
            }

            private void ensureLastTurnPlayerAnswersIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.lastTurnPlayerAnswers_ = new ArrayList<>(this.lastTurnPlayerAnswers_);
                    this.bitField0_ |= 1;
                }
            }

            private void ensurePlayerResultAITagsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.playerResultAITags_ = new ArrayList<>(this.playerResultAITags_);
                    this.bitField0_ |= 2;
                }
            }

            private void ensureUserInfoIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.userInfo_ = new ArrayList<>(this.userInfo_);
                    this.bitField0_ |= 4;
                }
            }

            public Builder mergeFrom(Response response) {
                if (response == Response.getDefaultInstance()) {
                    return this;
                }
                if (this.lastTurnPlayerAnswersBuilder_ == null) {
                    if (!response.lastTurnPlayerAnswers_.isEmpty()) {
                        if (this.lastTurnPlayerAnswers_.isEmpty()) {
                            this.lastTurnPlayerAnswers_ = response.lastTurnPlayerAnswers_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureLastTurnPlayerAnswersIsMutable();
                            this.lastTurnPlayerAnswers_.addAll(response.lastTurnPlayerAnswers_);
                        }
                        onChanged();
                    }
                } else if (!response.lastTurnPlayerAnswers_.isEmpty()) {
                    if (this.lastTurnPlayerAnswersBuilder_.isEmpty()) {
                        this.lastTurnPlayerAnswersBuilder_.dispose();
                        this.lastTurnPlayerAnswersBuilder_ = null;
                        this.lastTurnPlayerAnswers_ = response.lastTurnPlayerAnswers_;
                        this.bitField0_ &= -2;
                        this.lastTurnPlayerAnswersBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getLastTurnPlayerAnswersFieldBuilder() : null;
                    } else {
                        this.lastTurnPlayerAnswersBuilder_.addAllMessages(response.lastTurnPlayerAnswers_);
                    }
                }
                if (response.hasGameRoundResultInfo()) {
                    mergeGameRoundResultInfo(response.getGameRoundResultInfo());
                }
                if (this.playerResultAITagsBuilder_ == null) {
                    if (!response.playerResultAITags_.isEmpty()) {
                        if (this.playerResultAITags_.isEmpty()) {
                            this.playerResultAITags_ = response.playerResultAITags_;
                            this.bitField0_ &= -3;
                        } else {
                            ensurePlayerResultAITagsIsMutable();
                            this.playerResultAITags_.addAll(response.playerResultAITags_);
                        }
                        onChanged();
                    }
                } else if (!response.playerResultAITags_.isEmpty()) {
                    if (this.playerResultAITagsBuilder_.isEmpty()) {
                        this.playerResultAITagsBuilder_.dispose();
                        this.playerResultAITagsBuilder_ = null;
                        this.playerResultAITags_ = response.playerResultAITags_;
                        this.bitField0_ &= -3;
                        this.playerResultAITagsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPlayerResultAITagsFieldBuilder() : null;
                    } else {
                        this.playerResultAITagsBuilder_.addAllMessages(response.playerResultAITags_);
                    }
                }
                if (this.userInfoBuilder_ == null) {
                    if (!response.userInfo_.isEmpty()) {
                        if (this.userInfo_.isEmpty()) {
                            this.userInfo_ = response.userInfo_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureUserInfoIsMutable();
                            this.userInfo_.addAll(response.userInfo_);
                        }
                        onChanged();
                    }
                } else if (!response.userInfo_.isEmpty()) {
                    if (this.userInfoBuilder_.isEmpty()) {
                        this.userInfoBuilder_.dispose();
                        this.userInfoBuilder_ = null;
                        this.userInfo_ = response.userInfo_;
                        this.bitField0_ &= -5;
                        this.userInfoBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getUserInfoFieldBuilder() : null;
                    } else {
                        this.userInfoBuilder_.addAllMessages(response.userInfo_);
                    }
                }
                mergeUnknownFields(response.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = Response.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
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
            public List<GameTurn.TurnPlayerAnswer> getLastTurnPlayerAnswersList() {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.lastTurnPlayerAnswers_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getLastTurnPlayerAnswersCount() {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.lastTurnPlayerAnswers_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int i) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.lastTurnPlayerAnswers_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setLastTurnPlayerAnswers(int i, GameTurn.TurnPlayerAnswer turnPlayerAnswer) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (turnPlayerAnswer != null) {
                        ensureLastTurnPlayerAnswersIsMutable();
                        this.lastTurnPlayerAnswers_.set(i, turnPlayerAnswer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(i, turnPlayerAnswer);
                }
                return this;
            }

            public Builder setLastTurnPlayerAnswers(int i, GameTurn.TurnPlayerAnswer.Builder builder) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureLastTurnPlayerAnswersIsMutable();
                    this.lastTurnPlayerAnswers_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addLastTurnPlayerAnswers(GameTurn.TurnPlayerAnswer turnPlayerAnswer) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (turnPlayerAnswer != null) {
                        ensureLastTurnPlayerAnswersIsMutable();
                        this.lastTurnPlayerAnswers_.add(turnPlayerAnswer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(turnPlayerAnswer);
                }
                return this;
            }

            public Builder addLastTurnPlayerAnswers(int i, GameTurn.TurnPlayerAnswer turnPlayerAnswer) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (turnPlayerAnswer != null) {
                        ensureLastTurnPlayerAnswersIsMutable();
                        this.lastTurnPlayerAnswers_.add(i, turnPlayerAnswer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(i, turnPlayerAnswer);
                }
                return this;
            }

            public Builder addLastTurnPlayerAnswers(GameTurn.TurnPlayerAnswer.Builder builder) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureLastTurnPlayerAnswersIsMutable();
                    this.lastTurnPlayerAnswers_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addLastTurnPlayerAnswers(int i, GameTurn.TurnPlayerAnswer.Builder builder) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureLastTurnPlayerAnswersIsMutable();
                    this.lastTurnPlayerAnswers_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllLastTurnPlayerAnswers(Iterable<? extends GameTurn.TurnPlayerAnswer> iterable) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureLastTurnPlayerAnswersIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.lastTurnPlayerAnswers_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearLastTurnPlayerAnswers() {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.lastTurnPlayerAnswers_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeLastTurnPlayerAnswers(int i) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureLastTurnPlayerAnswersIsMutable();
                    this.lastTurnPlayerAnswers_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public GameTurn.TurnPlayerAnswer.Builder getLastTurnPlayerAnswersBuilder(int i) {
                return (GameTurn.TurnPlayerAnswer.Builder) getLastTurnPlayerAnswersFieldBuilder().getBuilder(i);
            }

            @Override
            public GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(int i) {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.lastTurnPlayerAnswers_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends GameTurn.TurnPlayerAnswerOrBuilder> getLastTurnPlayerAnswersOrBuilderList() {
                RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> repeatedFieldBuilderV3 = this.lastTurnPlayerAnswersBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.lastTurnPlayerAnswers_);
            }

            public GameTurn.TurnPlayerAnswer.Builder addLastTurnPlayerAnswersBuilder() {
                return (GameTurn.TurnPlayerAnswer.Builder) getLastTurnPlayerAnswersFieldBuilder().addBuilder(GameTurn.TurnPlayerAnswer.getDefaultInstance());
            }

            public GameTurn.TurnPlayerAnswer.Builder addLastTurnPlayerAnswersBuilder(int i) {
                return (GameTurn.TurnPlayerAnswer.Builder) getLastTurnPlayerAnswersFieldBuilder().addBuilder(i, GameTurn.TurnPlayerAnswer.getDefaultInstance());
            }

            public List<GameTurn.TurnPlayerAnswer.Builder> getLastTurnPlayerAnswersBuilderList() {
                return getLastTurnPlayerAnswersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> getLastTurnPlayerAnswersFieldBuilder() {
                if (this.lastTurnPlayerAnswersBuilder_ == null) {
                    this.lastTurnPlayerAnswersBuilder_ = new RepeatedFieldBuilderV3<>(this.lastTurnPlayerAnswers_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.lastTurnPlayerAnswers_ = null;
                }
                return this.lastTurnPlayerAnswersBuilder_;
            }

            @Override
            public boolean hasGameRoundResultInfo() {
                return this.gameRoundResultInfoBuilder_ != null || this.gameRoundResultInfo_ != null;
            }

            @Override
            public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameRoundResult.GameRoundResultInfo gameRoundResultInfo = this.gameRoundResultInfo_;
                    return gameRoundResultInfo == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setGameRoundResultInfo(GameRoundResult.GameRoundResultInfo gameRoundResultInfo) {
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (gameRoundResultInfo != null) {
                        this.gameRoundResultInfo_ = gameRoundResultInfo;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(gameRoundResultInfo);
                }
                return this;
            }

            public Builder setGameRoundResultInfo(GameRoundResult.GameRoundResultInfo.Builder builder) {
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.gameRoundResultInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeGameRoundResultInfo(GameRoundResult.GameRoundResultInfo gameRoundResultInfo) {
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameRoundResult.GameRoundResultInfo current = this.gameRoundResultInfo_;
                    if (current != null) {
                        this.gameRoundResultInfo_ = GameRoundResult.GameRoundResultInfo.newBuilder(current).mergeFrom(gameRoundResultInfo).buildPartial();
                    } else {
                        this.gameRoundResultInfo_ = gameRoundResultInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(gameRoundResultInfo);
                }
                return this;
            }

            public Builder clearGameRoundResultInfo() {
                if (this.gameRoundResultInfoBuilder_ == null) {
                    this.gameRoundResultInfo_ = null;
                    onChanged();
                } else {
                    this.gameRoundResultInfo_ = null;
                    this.gameRoundResultInfoBuilder_ = null;
                }
                return this;
            }

            public GameRoundResult.GameRoundResultInfo.Builder getGameRoundResultInfoBuilder() {
                onChanged();
                return (GameRoundResult.GameRoundResultInfo.Builder) getGameRoundResultInfoFieldBuilder().getBuilder();
            }

            @Override
            public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
                SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> singleFieldBuilderV3 = this.gameRoundResultInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GameRoundResult.GameRoundResultInfo gameRoundResultInfo = this.gameRoundResultInfo_;
                return gameRoundResultInfo == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo;
            }

            private SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> getGameRoundResultInfoFieldBuilder() {
                if (this.gameRoundResultInfoBuilder_ == null) {
                    this.gameRoundResultInfoBuilder_ = new SingleFieldBuilderV3<>(getGameRoundResultInfo(), getParentForChildren(), isClean());
                    this.gameRoundResultInfo_ = null;
                }
                return this.gameRoundResultInfoBuilder_;
            }

            @Override
            public List<GameRoundResult.PlayerResultAITag> getPlayerResultAITagsList() {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.playerResultAITags_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getPlayerResultAITagsCount() {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.playerResultAITags_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public GameRoundResult.PlayerResultAITag getPlayerResultAITags(int i) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.playerResultAITags_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setPlayerResultAITags(int i, GameRoundResult.PlayerResultAITag playerResultAITag) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (playerResultAITag != null) {
                        ensurePlayerResultAITagsIsMutable();
                        this.playerResultAITags_.set(i, playerResultAITag);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(i, playerResultAITag);
                }
                return this;
            }

            public Builder setPlayerResultAITags(int i, GameRoundResult.PlayerResultAITag.Builder builder) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayerResultAITagsIsMutable();
                    this.playerResultAITags_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addPlayerResultAITags(GameRoundResult.PlayerResultAITag playerResultAITag) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (playerResultAITag != null) {
                        ensurePlayerResultAITagsIsMutable();
                        this.playerResultAITags_.add(playerResultAITag);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(playerResultAITag);
                }
                return this;
            }

            public Builder addPlayerResultAITags(int i, GameRoundResult.PlayerResultAITag playerResultAITag) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (playerResultAITag != null) {
                        ensurePlayerResultAITagsIsMutable();
                        this.playerResultAITags_.add(i, playerResultAITag);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(i, playerResultAITag);
                }
                return this;
            }

            public Builder addPlayerResultAITags(GameRoundResult.PlayerResultAITag.Builder builder) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayerResultAITagsIsMutable();
                    this.playerResultAITags_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addPlayerResultAITags(int i, GameRoundResult.PlayerResultAITag.Builder builder) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayerResultAITagsIsMutable();
                    this.playerResultAITags_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllPlayerResultAITags(Iterable<? extends GameRoundResult.PlayerResultAITag> iterable) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayerResultAITagsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.playerResultAITags_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearPlayerResultAITags() {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.playerResultAITags_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removePlayerResultAITags(int i) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayerResultAITagsIsMutable();
                    this.playerResultAITags_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public GameRoundResult.PlayerResultAITag.Builder getPlayerResultAITagsBuilder(int i) {
                return (GameRoundResult.PlayerResultAITag.Builder) getPlayerResultAITagsFieldBuilder().getBuilder(i);
            }

            @Override
            public GameRoundResult.PlayerResultAITagOrBuilder getPlayerResultAITagsOrBuilder(int i) {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.playerResultAITags_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends GameRoundResult.PlayerResultAITagOrBuilder> getPlayerResultAITagsOrBuilderList() {
                RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> repeatedFieldBuilderV3 = this.playerResultAITagsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.playerResultAITags_);
            }

            public GameRoundResult.PlayerResultAITag.Builder addPlayerResultAITagsBuilder() {
                return (GameRoundResult.PlayerResultAITag.Builder) getPlayerResultAITagsFieldBuilder().addBuilder(GameRoundResult.PlayerResultAITag.getDefaultInstance());
            }

            public GameRoundResult.PlayerResultAITag.Builder addPlayerResultAITagsBuilder(int i) {
                return (GameRoundResult.PlayerResultAITag.Builder) getPlayerResultAITagsFieldBuilder().addBuilder(i, GameRoundResult.PlayerResultAITag.getDefaultInstance());
            }

            public List<GameRoundResult.PlayerResultAITag.Builder> getPlayerResultAITagsBuilderList() {
                return getPlayerResultAITagsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<GameRoundResult.PlayerResultAITag, GameRoundResult.PlayerResultAITag.Builder, GameRoundResult.PlayerResultAITagOrBuilder> getPlayerResultAITagsFieldBuilder() {
                if (this.playerResultAITagsBuilder_ == null) {
                    this.playerResultAITagsBuilder_ = new RepeatedFieldBuilderV3<>(this.playerResultAITags_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.playerResultAITags_ = null;
                }
                return this.playerResultAITagsBuilder_;
            }

            @Override
            public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.userInfo_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getUserInfoCount() {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.userInfo_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public UserInfoOuterClass.UserInfo getUserInfo(int i) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.userInfo_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setUserInfo(int i, UserInfoOuterClass.UserInfo userInfo) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (userInfo != null) {
                        ensureUserInfoIsMutable();
                        this.userInfo_.set(i, userInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(i, userInfo);
                }
                return this;
            }

            public Builder setUserInfo(int i, UserInfoOuterClass.UserInfo.Builder builder) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureUserInfoIsMutable();
                    this.userInfo_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addUserInfo(UserInfoOuterClass.UserInfo userInfo) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (userInfo != null) {
                        ensureUserInfoIsMutable();
                        this.userInfo_.add(userInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(userInfo);
                }
                return this;
            }

            public Builder addUserInfo(int i, UserInfoOuterClass.UserInfo userInfo) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (userInfo != null) {
                        ensureUserInfoIsMutable();
                        this.userInfo_.add(i, userInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(i, userInfo);
                }
                return this;
            }

            public Builder addUserInfo(UserInfoOuterClass.UserInfo.Builder builder) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureUserInfoIsMutable();
                    this.userInfo_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addUserInfo(int i, UserInfoOuterClass.UserInfo.Builder builder) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureUserInfoIsMutable();
                    this.userInfo_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllUserInfo(Iterable<? extends UserInfoOuterClass.UserInfo> iterable) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureUserInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.userInfo_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearUserInfo() {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.userInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeUserInfo(int i) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureUserInfoIsMutable();
                    this.userInfo_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public UserInfoOuterClass.UserInfo.Builder getUserInfoBuilder(int i) {
                return (UserInfoOuterClass.UserInfo.Builder) getUserInfoFieldBuilder().getBuilder(i);
            }

            @Override
            public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int i) {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.userInfo_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
                RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> repeatedFieldBuilderV3 = this.userInfoBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.userInfo_);
            }

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder() {
                return (UserInfoOuterClass.UserInfo.Builder) getUserInfoFieldBuilder().addBuilder(UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder(int i) {
                return (UserInfoOuterClass.UserInfo.Builder) getUserInfoFieldBuilder().addBuilder(i, UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public List<UserInfoOuterClass.UserInfo.Builder> getUserInfoBuilderList() {
                return getUserInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> getUserInfoFieldBuilder() {
                if (this.userInfoBuilder_ == null) {
                    this.userInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.userInfo_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.userInfo_ = null;
                }
                return this.userInfoBuilder_;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameRoundResult.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }
}
