package com.obteto.ludogame.proto.api;

import com.obteto.ludogame.proto.base.GameResourcesConfig;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;


public final class APIGameResourcesConfig {
    private APIGameResourcesConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        APIGameResourcesConfig.registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int UID_FIELD_NUMBER = 1;
        private volatile Object uid_;
        public static final int GAMEID_FIELD_NUMBER = 2;
        private int gameId_;
        public static final int APPGAMERESOURCESVERSION_FIELD_NUMBER = 3;
        private long appGameResourcesVersion_;
        public static final int APIVERSION_FIELD_NUMBER = 4;
        private long apiVersion_;
        private byte memoizedIsInitialized;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, null);
            }
        };
        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        private Request() {
            this.memoizedIsInitialized = -1;
            this.uid_ = "";
        }
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.uid_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            this.gameId_ = input.readInt32();
                            break;
                        case 24:
                            this.appGameResourcesVersion_ = input.readInt64();
                            break;
                        case 32:
                            this.apiVersion_ = input.readInt64();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor;
        }
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
        }
        @Override
        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String)
                return (String) ref;
            else {
                ByteString bytes = (ByteString) ref;
                String value = bytes.toStringUtf8();
                this.uid_ = value;
                return value;
            }
        }
        @Override
        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.uid_ = bytes;
                return bytes;
            } else
                return (ByteString) ref;
        }
        @Override
        public int getGameId() {
            return this.gameId_;
        }
        @Override
        public long getAppGameResourcesVersion() {
            return this.appGameResourcesVersion_;
        }
        @Override
        public long getApiVersion() {
            return this.apiVersion_;
        }
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            else if (isInitialized == 0)
                return false;
            else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getUidBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, this.uid_);
            if (this.gameId_ != 0)
                output.writeInt32(2, this.gameId_);
            if (this.appGameResourcesVersion_ != 0L)
                output.writeInt64(3, this.appGameResourcesVersion_);
            if (this.apiVersion_ != 0L)
                output.writeInt64(4, this.apiVersion_);
            this.unknownFields.writeTo(output);
        }
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            else {
                size = 0;
                if (!this.getUidBytes().isEmpty())
                    size = GeneratedMessageV3.computeStringSize(1, this.uid_);
                if (this.gameId_ != 0)
                    size += CodedOutputStream.computeInt32Size(2, this.gameId_);
                if (this.appGameResourcesVersion_ != 0L)
                    size += CodedOutputStream.computeInt64Size(3, this.appGameResourcesVersion_);
                if (this.apiVersion_ != 0L)
                    size += CodedOutputStream.computeInt64Size(4, this.apiVersion_);
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }
        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            else if (!(obj instanceof Request))
                return super.equals(obj);
            else {
                Request other = (Request) obj;
                if (!this.getUid().equals(other.getUid()))
                    return false;
                else if (this.getGameId() != other.getGameId())
                    return false;
                else if (this.getAppGameResourcesVersion() != other.getAppGameResourcesVersion())
                    return false;
                else if (this.getApiVersion() != other.getApiVersion())
                    return false;
                else
                    return this.unknownFields.equals(other.unknownFields);
            }
        }
        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0)
                return cached;
            else {
                int hash = 779 + Request.getDescriptor().hashCode();
                hash = 53 * (37 * hash + 1) + this.getUid().hashCode();
                hash = 53 * (37 * hash + 2) + this.getGameId();
                hash = 53 * (37 * hash + 3) + Internal.hashLong(this.getAppGameResourcesVersion());
                hash = 53 * (37 * hash + 4) + Internal.hashLong(this.getApiVersion());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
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
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Request> parser() {
            return PARSER;
        }
        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }
        public static Object uidOf(Request request) {
            return request.uid_;
        }
        public static boolean usesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static void checkUtf8(ByteString bytes) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
        }
        public static void assignApiVersion(Request request, long apiVersion) {
            request.apiVersion_ = apiVersion;
        }
        public static void assignAppGameResourcesVersion(Request request, long appGameResourcesVersion) {
            request.appGameResourcesVersion_ = appGameResourcesVersion;
        }
        public static void assignGameId(Request request, int gameId) {
            request.gameId_ = gameId;
        }
        public static void assignUid(Request request, Object uid) {
            request.uid_ = uid;
        }
        public static Parser rawParser() {
            return PARSER;
        }

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object uid_ = "";
            private int gameId_;
            private long appGameResourcesVersion_;
            private long apiVersion_;
            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor;
            }
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Request.class, APIGameResourcesConfig.Request.Builder.class);
            }
            private Builder() {
                this.maybeForceBuilderInitialization();
            }
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }
            public Builder(UnusedPrivateParameter marker) {
                this();
            }
            private void maybeForceBuilderInitialization() {
                Request.usesFieldBuilders();
            }
            @Override
            public Builder clear() {
                super.clear();
                this.uid_ = "";
                this.gameId_ = 0;
                this.appGameResourcesVersion_ = 0L;
                this.apiVersion_ = 0L;
                return this;
            }
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor;
            }
            @Override
            public Request getDefaultInstanceForType() {
                return APIGameResourcesConfig.Request.getDefaultInstance();
            }
            @Override
            public Request build() {
                Request result = this.buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                else
                    return result;
            }
            @Override
            public Request buildPartial() {
                Request result = new Request(this, (UnusedPrivateParameter) null);
                APIGameResourcesConfig.Request.assignUid(result, uid_);
                APIGameResourcesConfig.Request.assignGameId(result, gameId_);
                APIGameResourcesConfig.Request.assignAppGameResourcesVersion(result, appGameResourcesVersion_);
                APIGameResourcesConfig.Request.assignApiVersion(result, apiVersion_);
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
            public Builder mergeFrom(Message other) {
                if (other instanceof Request)
                    return this.mergeFrom((Request) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance())
                    return this;
                else {
                    if (!other.getUid().isEmpty()) {
                        this.uid_ = APIGameResourcesConfig.Request.uidOf(other);
                        this.onChanged();
                    }

                    if (other.getGameId() != 0)
                        this.setGameId(other.getGameId());
                    if (other.getAppGameResourcesVersion() != 0L)
                        this.setAppGameResourcesVersion(other.getAppGameResourcesVersion());
                    if (other.getApiVersion() != 0L)
                        this.setApiVersion(other.getApiVersion());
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
                Request parsed = null;
                try {
                    parsed = APIGameResourcesConfig.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null)
                        this.mergeFrom(parsed);

                }
                return this;
            }
            @Override
            public String getUid() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.uid_ = value;
                    return value;
                } else
                    return (String) ref;
            }
            @Override
            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.uid_ = bytes;
                    return bytes;
                } else
                    return (ByteString) ref;
            }
            public Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }
            public Builder clearUid() {
                this.uid_ = APIGameResourcesConfig.Request.getDefaultInstance().getUid();
                this.onChanged();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Request.checkUtf8(value);
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }
            @Override
            public int getGameId() {
                return this.gameId_;
            }
            public Builder setGameId(int value) {
                this.gameId_ = value;
                this.onChanged();
                return this;
            }
            public Builder clearGameId() {
                this.gameId_ = 0;
                this.onChanged();
                return this;
            }
            @Override
            public long getAppGameResourcesVersion() {
                return this.appGameResourcesVersion_;
            }
            public Builder setAppGameResourcesVersion(long value) {
                this.appGameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }
            public Builder clearAppGameResourcesVersion() {
                this.appGameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }
            @Override
            public long getApiVersion() {
                return this.apiVersion_;
            }
            public Builder setApiVersion(long value) {
                this.apiVersion_ = value;
                this.onChanged();
                return this;
            }
            public Builder clearApiVersion() {
                this.apiVersion_ = 0L;
                this.onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getUid();
        ByteString getUidBytes();
        int getGameId();
        long getAppGameResourcesVersion();
        long getApiVersion();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int GAMERESOURCESVERSION_FIELD_NUMBER = 1;
        private long gameResourcesVersion_;
        public static final int APPSSSETVERSION_FIELD_NUMBER = 2;
        private long appSssetVersion_;
        public static final int LOGIC_FIELD_NUMBER = 3;
        private GameResourcesConfig.Logic logic_;
        public static final int EPICMOMENTS_FIELD_NUMBER = 4;
        private List<GameResourcesConfig.EpicMoment> epicMoments_;
        public static final int EVENTS_FIELD_NUMBER = 5;
        private List<GameResourcesConfig.Event> events_;
        public static final int GAMEBOARD_FIELD_NUMBER = 6;
        private GameResourcesConfig.GameBoard gameBoard_;
        public static final int PROP_FIELD_NUMBER = 7;
        private GameResourcesConfig.Prop prop_;
        public static final int GAMEASSETINFOS_FIELD_NUMBER = 8;
        private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_;
        public static final int GAMESOUNDINFOS_FIELD_NUMBER = 9;
        private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_;
        public static final int LATESTGAMERESOURCESVERSION_FIELD_NUMBER = 10;
        private long latestGameResourcesVersion_;
        public static final int LOGICSHOW_FIELD_NUMBER = 11;
        private GameResourcesConfig.GameLogicShow logicShow_;
        public static final int LOADINGTAGS_FIELD_NUMBER = 12;
        private List<GameResourcesConfig.LoadTipInfo> loadIngTags_;
        private byte memoizedIsInitialized;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, null);
            }
        };
        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        private Response() {
            this.memoizedIsInitialized = -1;
            this.epicMoments_ = Collections.emptyList();
            this.events_ = Collections.emptyList();
            this.gameAssetInfos_ = Collections.emptyList();
            this.gameSoundInfos_ = Collections.emptyList();
            this.loadIngTags_ = Collections.emptyList();
        }
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            // Each bit marks a repeated field that was given its own mutable list while parsing.
            int mutableBits = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.gameResourcesVersion_ = input.readInt64();
                            break;
                        case 16:
                            this.appSssetVersion_ = input.readInt64();
                            break;
                        case 26: {
                            GameResourcesConfig.Logic.Builder logicBuilder = null;
                            if (this.logic_ != null)
                                logicBuilder = this.logic_.toBuilder();

                            this.logic_ = input.readMessage(GameResourcesConfig.Logic.parser(), extensionRegistry);
                            if (logicBuilder != null) {
                                logicBuilder.mergeFrom(this.logic_);
                                this.logic_ = logicBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34:
                            if ((mutableBits & 1) == 0) {
                                this.epicMoments_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.epicMoments_.add(input.readMessage(GameResourcesConfig.EpicMoment.parser(), extensionRegistry));
                            break;
                        case 42:
                            if ((mutableBits & 2) == 0) {
                                this.events_ = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            this.events_.add(input.readMessage(GameResourcesConfig.Event.parser(), extensionRegistry));
                            break;
                        case 50: {
                            GameResourcesConfig.GameBoard.Builder gameBoardBuilder = null;
                            if (this.gameBoard_ != null)
                                gameBoardBuilder = this.gameBoard_.toBuilder();

                            this.gameBoard_ = input.readMessage(GameResourcesConfig.GameBoard.parser(), extensionRegistry);
                            if (gameBoardBuilder != null) {
                                gameBoardBuilder.mergeFrom(this.gameBoard_);
                                this.gameBoard_ = gameBoardBuilder.buildPartial();
                            }
                            break;
                        }
                        case 58: {
                            GameResourcesConfig.Prop.Builder propBuilder = null;
                            if (this.prop_ != null)
                                propBuilder = this.prop_.toBuilder();

                            this.prop_ = input.readMessage(GameResourcesConfig.Prop.parser(), extensionRegistry);
                            if (propBuilder != null) {
                                propBuilder.mergeFrom(this.prop_);
                                this.prop_ = propBuilder.buildPartial();
                            }
                            break;
                        }
                        case 66:
                            if ((mutableBits & 4) == 0) {
                                this.gameAssetInfos_ = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.gameAssetInfos_.add(input.readMessage(GameResourcesConfig.GameAssetInfo.parser(), extensionRegistry));
                            break;
                        case 74:
                            if ((mutableBits & 8) == 0) {
                                this.gameSoundInfos_ = new ArrayList<>();
                                mutableBits |= 8;
                            }
                            this.gameSoundInfos_.add(input.readMessage(GameResourcesConfig.GameSoundInfo.parser(), extensionRegistry));
                            break;
                        case 80:
                            this.latestGameResourcesVersion_ = input.readInt64();
                            break;
                        case 90: {
                            GameResourcesConfig.GameLogicShow.Builder logicShowBuilder = null;
                            if (this.logicShow_ != null)
                                logicShowBuilder = this.logicShow_.toBuilder();

                            this.logicShow_ = input.readMessage(GameResourcesConfig.GameLogicShow.parser(), extensionRegistry);
                            if (logicShowBuilder != null) {
                                logicShowBuilder.mergeFrom(this.logicShow_);
                                this.logicShow_ = logicShowBuilder.buildPartial();
                            }
                            break;
                        }
                        case 98:
                            if ((mutableBits & 16) == 0) {
                                this.loadIngTags_ = new ArrayList<>();
                                mutableBits |= 16;
                            }
                            this.loadIngTags_.add(input.readMessage(GameResourcesConfig.LoadTipInfo.parser(), extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) != 0)
                    this.epicMoments_ = Collections.unmodifiableList(this.epicMoments_);

                if ((mutableBits & 2) != 0)
                    this.events_ = Collections.unmodifiableList(this.events_);

                if ((mutableBits & 4) != 0)
                    this.gameAssetInfos_ = Collections.unmodifiableList(this.gameAssetInfos_);

                if ((mutableBits & 8) != 0)
                    this.gameSoundInfos_ = Collections.unmodifiableList(this.gameSoundInfos_);

                if ((mutableBits & 16) != 0)
                    this.loadIngTags_ = Collections.unmodifiableList(this.loadIngTags_);

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor;
        }
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Response.class, APIGameResourcesConfig.Response.Builder.class);
        }
        @Override
        public long getGameResourcesVersion() {
            return this.gameResourcesVersion_;
        }
        @Override
        public long getAppSssetVersion() {
            return this.appSssetVersion_;
        }
        @Override
        public boolean hasLogic() {
            return this.logic_ != null;
        }
        @Override
        public GameResourcesConfig.Logic getLogic() {
            return this.logic_ == null ? GameResourcesConfig.Logic.getDefaultInstance() : this.logic_;
        }
        @Override
        public GameResourcesConfig.LogicOrBuilder getLogicOrBuilder() {
            return this.getLogic();
        }
        @Override
        public List<GameResourcesConfig.EpicMoment> getEpicMomentsList() {
            return this.epicMoments_;
        }
        @Override
        public List<? extends GameResourcesConfig.EpicMomentOrBuilder> getEpicMomentsOrBuilderList() {
            return this.epicMoments_;
        }
        @Override
        public int getEpicMomentsCount() {
            return this.epicMoments_.size();
        }
        @Override
        public GameResourcesConfig.EpicMoment getEpicMoments(int index) {
            return this.epicMoments_.get(index);
        }
        @Override
        public GameResourcesConfig.EpicMomentOrBuilder getEpicMomentsOrBuilder(int index) {
            return this.epicMoments_.get(index);
        }
        @Override
        public List<GameResourcesConfig.Event> getEventsList() {
            return this.events_;
        }
        @Override
        public List<? extends GameResourcesConfig.EventOrBuilder> getEventsOrBuilderList() {
            return this.events_;
        }
        @Override
        public int getEventsCount() {
            return this.events_.size();
        }
        @Override
        public GameResourcesConfig.Event getEvents(int index) {
            return this.events_.get(index);
        }
        @Override
        public GameResourcesConfig.EventOrBuilder getEventsOrBuilder(int index) {
            return this.events_.get(index);
        }
        @Override
        public boolean hasGameBoard() {
            return this.gameBoard_ != null;
        }
        @Override
        public GameResourcesConfig.GameBoard getGameBoard() {
            return this.gameBoard_ == null ? GameResourcesConfig.GameBoard.getDefaultInstance() : this.gameBoard_;
        }
        @Override
        public GameResourcesConfig.GameBoardOrBuilder getGameBoardOrBuilder() {
            return this.getGameBoard();
        }
        @Override
        public boolean hasProp() {
            return this.prop_ != null;
        }
        @Override
        public GameResourcesConfig.Prop getProp() {
            return this.prop_ == null ? GameResourcesConfig.Prop.getDefaultInstance() : this.prop_;
        }
        @Override
        public GameResourcesConfig.PropOrBuilder getPropOrBuilder() {
            return this.getProp();
        }
        @Override
        public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
            return this.gameAssetInfos_;
        }
        @Override
        public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList() {
            return this.gameAssetInfos_;
        }
        @Override
        public int getGameAssetInfosCount() {
            return this.gameAssetInfos_.size();
        }
        @Override
        public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
            return this.gameAssetInfos_.get(index);
        }
        @Override
        public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index) {
            return this.gameAssetInfos_.get(index);
        }
        @Override
        public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
            return this.gameSoundInfos_;
        }
        @Override
        public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList() {
            return this.gameSoundInfos_;
        }
        @Override
        public int getGameSoundInfosCount() {
            return this.gameSoundInfos_.size();
        }
        @Override
        public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
            return this.gameSoundInfos_.get(index);
        }
        @Override
        public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index) {
            return this.gameSoundInfos_.get(index);
        }
        @Override
        public long getLatestGameResourcesVersion() {
            return this.latestGameResourcesVersion_;
        }
        @Override
        public boolean hasLogicShow() {
            return this.logicShow_ != null;
        }
        @Override
        public GameResourcesConfig.GameLogicShow getLogicShow() {
            return this.logicShow_ == null ? GameResourcesConfig.GameLogicShow.getDefaultInstance() : this.logicShow_;
        }
        @Override
        public GameResourcesConfig.GameLogicShowOrBuilder getLogicShowOrBuilder() {
            return this.getLogicShow();
        }
        @Override
        public List<GameResourcesConfig.LoadTipInfo> getLoadIngTagsList() {
            return this.loadIngTags_;
        }
        @Override
        public List<? extends GameResourcesConfig.LoadTipInfoOrBuilder> getLoadIngTagsOrBuilderList() {
            return this.loadIngTags_;
        }
        @Override
        public int getLoadIngTagsCount() {
            return this.loadIngTags_.size();
        }
        @Override
        public GameResourcesConfig.LoadTipInfo getLoadIngTags(int index) {
            return this.loadIngTags_.get(index);
        }
        @Override
        public GameResourcesConfig.LoadTipInfoOrBuilder getLoadIngTagsOrBuilder(int index) {
            return this.loadIngTags_.get(index);
        }
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            else if (isInitialized == 0)
                return false;
            else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.gameResourcesVersion_ != 0L)
                output.writeInt64(1, this.gameResourcesVersion_);
            if (this.appSssetVersion_ != 0L)
                output.writeInt64(2, this.appSssetVersion_);
            if (this.logic_ != null)
                output.writeMessage(3, this.getLogic());
            for(int i = 0; i < this.epicMoments_.size(); ++i)
                output.writeMessage(4, this.epicMoments_.get(i));
            for(int i = 0; i < this.events_.size(); ++i)
                output.writeMessage(5, this.events_.get(i));

            if (this.gameBoard_ != null)
                output.writeMessage(6, this.getGameBoard());
            if (this.prop_ != null)
                output.writeMessage(7, this.getProp());
            for(int i = 0; i < this.gameAssetInfos_.size(); ++i)
                output.writeMessage(8, this.gameAssetInfos_.get(i));
            for(int i = 0; i < this.gameSoundInfos_.size(); ++i)
                output.writeMessage(9, this.gameSoundInfos_.get(i));

            if (this.latestGameResourcesVersion_ != 0L)
                output.writeInt64(10, this.latestGameResourcesVersion_);
            if (this.logicShow_ != null)
                output.writeMessage(11, this.getLogicShow());
            for(int i = 0; i < this.loadIngTags_.size(); ++i)
                output.writeMessage(12, this.loadIngTags_.get(i));
            this.unknownFields.writeTo(output);
        }
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            else {
                size = 0;
                if (this.gameResourcesVersion_ != 0L)
                    size += CodedOutputStream.computeInt64Size(1, this.gameResourcesVersion_);
                if (this.appSssetVersion_ != 0L)
                    size += CodedOutputStream.computeInt64Size(2, this.appSssetVersion_);
                if (this.logic_ != null)
                    size += CodedOutputStream.computeMessageSize(3, this.getLogic());

                int i;
                for(i = 0; i < this.epicMoments_.size(); ++i)
                    size += CodedOutputStream.computeMessageSize(4, this.epicMoments_.get(i));
                for(i = 0; i < this.events_.size(); ++i)
                    size += CodedOutputStream.computeMessageSize(5, this.events_.get(i));
                if (this.gameBoard_ != null)
                    size += CodedOutputStream.computeMessageSize(6, this.getGameBoard());
                if (this.prop_ != null)
                    size += CodedOutputStream.computeMessageSize(7, this.getProp());

                for(i = 0; i < this.gameAssetInfos_.size(); ++i)
                    size += CodedOutputStream.computeMessageSize(8, this.gameAssetInfos_.get(i));

                for(i = 0; i < this.gameSoundInfos_.size(); ++i)
                    size += CodedOutputStream.computeMessageSize(9, this.gameSoundInfos_.get(i));

                if (this.latestGameResourcesVersion_ != 0L)
                    size += CodedOutputStream.computeInt64Size(10, this.latestGameResourcesVersion_);
                if (this.logicShow_ != null)
                    size += CodedOutputStream.computeMessageSize(11, this.getLogicShow());

                for(i = 0; i < this.loadIngTags_.size(); ++i)
                    size += CodedOutputStream.computeMessageSize(12, this.loadIngTags_.get(i));
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }
        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            else if (!(obj instanceof Response))
                return super.equals(obj);
            else {
                Response other = (Response) obj;
                if (this.getGameResourcesVersion() != other.getGameResourcesVersion())
                    return false;
                else if (this.getAppSssetVersion() != other.getAppSssetVersion())
                    return false;
                else if (this.hasLogic() != other.hasLogic())
                    return false;
                else if (this.hasLogic() && !this.getLogic().equals(other.getLogic()))
                    return false;
                else if (!this.getEpicMomentsList().equals(other.getEpicMomentsList()))
                    return false;
                else if (!this.getEventsList().equals(other.getEventsList()))
                    return false;
                else if (this.hasGameBoard() != other.hasGameBoard())
                    return false;
                else if (this.hasGameBoard() && !this.getGameBoard().equals(other.getGameBoard()))
                    return false;
                else if (this.hasProp() != other.hasProp())
                    return false;
                else if (this.hasProp() && !this.getProp().equals(other.getProp()))
                    return false;
                else if (!this.getGameAssetInfosList().equals(other.getGameAssetInfosList()))
                    return false;
                else if (!this.getGameSoundInfosList().equals(other.getGameSoundInfosList()))
                    return false;
                else if (this.getLatestGameResourcesVersion() != other.getLatestGameResourcesVersion())
                    return false;
                else if (this.hasLogicShow() != other.hasLogicShow())
                    return false;
                else if (this.hasLogicShow() && !this.getLogicShow().equals(other.getLogicShow()))
                    return false;
                else if (!this.getLoadIngTagsList().equals(other.getLoadIngTagsList()))
                    return false;
                else
                    return this.unknownFields.equals(other.unknownFields);
            }
        }
        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0)
                return cached;
            else {
                int hash = 779 + Response.getDescriptor().hashCode();
                hash = 53 * (37 * hash + 1) + Internal.hashLong(this.getGameResourcesVersion());
                hash = 53 * (37 * hash + 2) + Internal.hashLong(this.getAppSssetVersion());
                if (this.hasLogic()) {
                    hash = 53 * (37 * hash + 3) + this.getLogic().hashCode();
                }

                if (this.getEpicMomentsCount() > 0) {
                    hash = 53 * (37 * hash + 4) + this.getEpicMomentsList().hashCode();
                }

                if (this.getEventsCount() > 0) {
                    hash = 53 * (37 * hash + 5) + this.getEventsList().hashCode();
                }

                if (this.hasGameBoard()) {
                    hash = 53 * (37 * hash + 6) + this.getGameBoard().hashCode();
                }

                if (this.hasProp()) {
                    hash = 53 * (37 * hash + 7) + this.getProp().hashCode();
                }

                if (this.getGameAssetInfosCount() > 0) {
                    hash = 53 * (37 * hash + 8) + this.getGameAssetInfosList().hashCode();
                }

                if (this.getGameSoundInfosCount() > 0) {
                    hash = 53 * (37 * hash + 9) + this.getGameSoundInfosList().hashCode();
                }

                hash = 53 * (37 * hash + 10) + Internal.hashLong(this.getLatestGameResourcesVersion());
                if (this.hasLogicShow()) {
                    hash = 53 * (37 * hash + 11) + this.getLogicShow().hashCode();
                }

                if (this.getLoadIngTagsCount() > 0) {
                    hash = 53 * (37 * hash + 12) + this.getLoadIngTagsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }
        public static APIGameResourcesConfig.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static APIGameResourcesConfig.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static APIGameResourcesConfig.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static APIGameResourcesConfig.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static APIGameResourcesConfig.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static APIGameResourcesConfig.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static APIGameResourcesConfig.Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static APIGameResourcesConfig.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static APIGameResourcesConfig.Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static APIGameResourcesConfig.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static APIGameResourcesConfig.Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static APIGameResourcesConfig.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public APIGameResourcesConfig.Response.Builder newBuilderForType() {
            return newBuilder();
        }
        public static APIGameResourcesConfig.Response.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static APIGameResourcesConfig.Response.Builder newBuilder(APIGameResourcesConfig.Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public APIGameResourcesConfig.Response.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new APIGameResourcesConfig.Response.Builder() : (new APIGameResourcesConfig.Response.Builder()).mergeFrom(this);
        }
        @Override
        public APIGameResourcesConfig.Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            APIGameResourcesConfig.Response.Builder builder = new APIGameResourcesConfig.Response.Builder(parent);
            return builder;
        }
        @Override
        public APIGameResourcesConfig.Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        public static APIGameResourcesConfig.Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<APIGameResourcesConfig.Response> parser() {
            return PARSER;
        }
        @Override
        public Parser<APIGameResourcesConfig.Response> getParserForType() {
            return PARSER;
        }
        public static List epicMomentsOf(APIGameResourcesConfig.Response response) {
            return response.epicMoments_;
        }
        public static List eventsOf(APIGameResourcesConfig.Response response) {
            return response.events_;
        }
        public static List gameAssetInfosOf(APIGameResourcesConfig.Response response) {
            return response.gameAssetInfos_;
        }
        public static List gameSoundInfosOf(APIGameResourcesConfig.Response response) {
            return response.gameSoundInfos_;
        }
        public static List loadIngTagsOf(APIGameResourcesConfig.Response response) {
            return response.loadIngTags_;
        }
        public static boolean alwaysUseFieldBuildersOnInit() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static boolean alwaysUseEpicMomentsFieldBuilder() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static boolean alwaysUseEventsFieldBuilder() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static boolean alwaysUseGameAssetInfosFieldBuilder() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static boolean alwaysUseGameSoundInfosFieldBuilder() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static boolean alwaysUseLoadIngTagsFieldBuilder() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static void assignGameResourcesVersion(APIGameResourcesConfig.Response response, long gameResourcesVersion) {
            response.gameResourcesVersion_ = gameResourcesVersion;
        }
        public static void assignAppSssetVersion(APIGameResourcesConfig.Response response, long appSssetVersion) {
            response.appSssetVersion_ = appSssetVersion;
        }
        public static void assignLogic(APIGameResourcesConfig.Response response, GameResourcesConfig.Logic logic) {
            response.logic_ = logic;
        }
        public static void assignEpicMoments(APIGameResourcesConfig.Response response, List epicMoments) {
            response.epicMoments_ = epicMoments;
        }
        public static void assignEvents(APIGameResourcesConfig.Response response, List events) {
            response.events_ = events;
        }
        public static void assignGameBoard(APIGameResourcesConfig.Response response, GameResourcesConfig.GameBoard gameBoard) {
            response.gameBoard_ = gameBoard;
        }
        public static void assignProp(APIGameResourcesConfig.Response response, GameResourcesConfig.Prop prop) {
            response.prop_ = prop;
        }
        public static void assignGameAssetInfos(APIGameResourcesConfig.Response response, List gameAssetInfos) {
            response.gameAssetInfos_ = gameAssetInfos;
        }
        public static void assignGameSoundInfos(APIGameResourcesConfig.Response response, List gameSoundInfos) {
            response.gameSoundInfos_ = gameSoundInfos;
        }
        public static void assignLatestGameResourcesVersion(APIGameResourcesConfig.Response response, long latestGameResourcesVersion) {
            response.latestGameResourcesVersion_ = latestGameResourcesVersion;
        }
        public static void assignLogicShow(APIGameResourcesConfig.Response response, GameResourcesConfig.GameLogicShow logicShow) {
            response.logicShow_ = logicShow;
        }
        public static void assignLoadIngTags(APIGameResourcesConfig.Response response, List loadIngTags) {
            response.loadIngTags_ = loadIngTags;
        }
        public static Parser rawParser() {
            return PARSER;
        }
        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private long gameResourcesVersion_;

            private long appSssetVersion_;

            private GameResourcesConfig.Logic logic_;
            private SingleFieldBuilderV3<GameResourcesConfig.Logic, GameResourcesConfig.Logic.Builder, GameResourcesConfig.LogicOrBuilder> logicBuilder_;

            private List<GameResourcesConfig.EpicMoment> epicMoments_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.EpicMoment, GameResourcesConfig.EpicMoment.Builder, GameResourcesConfig.EpicMomentOrBuilder> epicMomentsBuilder_;

            private List<GameResourcesConfig.Event> events_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.Event, GameResourcesConfig.Event.Builder, GameResourcesConfig.EventOrBuilder> eventsBuilder_;

            private GameResourcesConfig.GameBoard gameBoard_;
            private SingleFieldBuilderV3<GameResourcesConfig.GameBoard, GameResourcesConfig.GameBoard.Builder, GameResourcesConfig.GameBoardOrBuilder> gameBoardBuilder_;

            private GameResourcesConfig.Prop prop_;
            private SingleFieldBuilderV3<GameResourcesConfig.Prop, GameResourcesConfig.Prop.Builder, GameResourcesConfig.PropOrBuilder> propBuilder_;

            private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder> gameAssetInfosBuilder_;

            private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder> gameSoundInfosBuilder_;

            private long latestGameResourcesVersion_;

            private GameResourcesConfig.GameLogicShow logicShow_;
            private SingleFieldBuilderV3<GameResourcesConfig.GameLogicShow, GameResourcesConfig.GameLogicShow.Builder, GameResourcesConfig.GameLogicShowOrBuilder> logicShowBuilder_;

            private List<GameResourcesConfig.LoadTipInfo> loadIngTags_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.LoadTipInfo, GameResourcesConfig.LoadTipInfo.Builder, GameResourcesConfig.LoadTipInfoOrBuilder> loadIngTagsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Response.class, APIGameResourcesConfig.Response.Builder.class);
            }

            private Builder() {
                this.epicMoments_ = Collections.emptyList();
                this.events_ = Collections.emptyList();
                this.gameAssetInfos_ = Collections.emptyList();
                this.gameSoundInfos_ = Collections.emptyList();
                this.loadIngTags_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.epicMoments_ = Collections.emptyList();
                this.events_ = Collections.emptyList();
                this.gameAssetInfos_ = Collections.emptyList();
                this.gameSoundInfos_ = Collections.emptyList();
                this.loadIngTags_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            private void maybeForceBuilderInitialization() {
                if (APIGameResourcesConfig.Response.alwaysUseFieldBuildersOnInit()) {
                    this.getEpicMomentsFieldBuilder();
                    this.getEventsFieldBuilder();
                    this.getGameAssetInfosFieldBuilder();
                    this.getGameSoundInfosFieldBuilder();
                    this.getLoadIngTagsFieldBuilder();
                }

            }

            @Override
            public Builder clear() {
                super.clear();
                this.gameResourcesVersion_ = 0L;
                this.appSssetVersion_ = 0L;
                if (this.logicBuilder_ == null) {
                    this.logic_ = null;
                } else {
                    this.logic_ = null;
                    this.logicBuilder_ = null;
                }

                if (this.epicMomentsBuilder_ == null) {
                    this.epicMoments_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else
                    this.epicMomentsBuilder_.clear();
                if (this.eventsBuilder_ == null) {
                    this.events_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else
                    this.eventsBuilder_.clear();
                if (this.gameBoardBuilder_ == null) {
                    this.gameBoard_ = null;
                } else {
                    this.gameBoard_ = null;
                    this.gameBoardBuilder_ = null;
                }

                if (this.propBuilder_ == null) {
                    this.prop_ = null;
                } else {
                    this.prop_ = null;
                    this.propBuilder_ = null;
                }

                if (this.gameAssetInfosBuilder_ == null) {
                    this.gameAssetInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else
                    this.gameAssetInfosBuilder_.clear();

                if (this.gameSoundInfosBuilder_ == null) {
                    this.gameSoundInfos_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                } else
                    this.gameSoundInfosBuilder_.clear();

                this.latestGameResourcesVersion_ = 0L;
                if (this.logicShowBuilder_ == null) {
                    this.logicShow_ = null;
                } else {
                    this.logicShow_ = null;
                    this.logicShowBuilder_ = null;
                }

                if (this.loadIngTagsBuilder_ == null) {
                    this.loadIngTags_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else
                    this.loadIngTagsBuilder_.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor;
            }

            @Override
            public APIGameResourcesConfig.Response getDefaultInstanceForType() {
                return APIGameResourcesConfig.Response.getDefaultInstance();
            }

            @Override
            public APIGameResourcesConfig.Response build() {
                APIGameResourcesConfig.Response result = this.buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                else
                    return result;
            }

            @Override
            public APIGameResourcesConfig.Response buildPartial() {
                APIGameResourcesConfig.Response result = new APIGameResourcesConfig.Response(this, (UnusedPrivateParameter) null);
                APIGameResourcesConfig.Response.assignGameResourcesVersion(result, gameResourcesVersion_);
                APIGameResourcesConfig.Response.assignAppSssetVersion(result, appSssetVersion_);
                if (logicBuilder_ == null) {
                    APIGameResourcesConfig.Response.assignLogic(result, logic_);
                } else
                    APIGameResourcesConfig.Response.assignLogic(result, this.logicBuilder_.build());
                if (epicMomentsBuilder_ == null) {
                    if ((bitField0_ & 1) != 0) {
                        epicMoments_ = Collections.unmodifiableList(epicMoments_);
                        bitField0_ &= -2;
                    }
                    APIGameResourcesConfig.Response.assignEpicMoments(result, epicMoments_);
                } else
                    APIGameResourcesConfig.Response.assignEpicMoments(result, this.epicMomentsBuilder_.build());

                if (eventsBuilder_ == null) {
                    if ((bitField0_ & 2) != 0) {
                        events_ = Collections.unmodifiableList(events_);
                        bitField0_ &= -3;
                    }
                    APIGameResourcesConfig.Response.assignEvents(result, events_);
                } else
                    APIGameResourcesConfig.Response.assignEvents(result, this.eventsBuilder_.build());

                if (this.gameBoardBuilder_ == null) {
                    APIGameResourcesConfig.Response.assignGameBoard(result, gameBoard_);
                } else
                    APIGameResourcesConfig.Response.assignGameBoard(result, this.gameBoardBuilder_.build());

                if (this.propBuilder_ == null) {
                    APIGameResourcesConfig.Response.assignProp(result, prop_);
                } else
                    APIGameResourcesConfig.Response.assignProp(result, this.propBuilder_.build());

                if (gameAssetInfosBuilder_ == null) {
                    if ((bitField0_ & 4) != 0) {
                        gameAssetInfos_ = Collections.unmodifiableList(gameAssetInfos_);
                        bitField0_ &= -5;
                    }
                    APIGameResourcesConfig.Response.assignGameAssetInfos(result, gameAssetInfos_);
                } else
                    APIGameResourcesConfig.Response.assignGameAssetInfos(result, gameAssetInfosBuilder_.build());

                if (gameSoundInfosBuilder_ == null) {
                    if ((bitField0_ & 8) != 0) {
                        gameSoundInfos_ = Collections.unmodifiableList(gameSoundInfos_);
                        bitField0_ &= -9;
                    }
                    APIGameResourcesConfig.Response.assignGameSoundInfos(result, gameSoundInfos_);
                } else
                    APIGameResourcesConfig.Response.assignGameSoundInfos(result, gameSoundInfosBuilder_.build());

                APIGameResourcesConfig.Response.assignLatestGameResourcesVersion(result, latestGameResourcesVersion_);
                if (logicShowBuilder_ == null) {
                    APIGameResourcesConfig.Response.assignLogicShow(result, logicShow_);
                } else
                    APIGameResourcesConfig.Response.assignLogicShow(result, logicShowBuilder_.build());

                if (loadIngTagsBuilder_ == null) {
                    if ((bitField0_ & 16) != 0) {
                        loadIngTags_ = Collections.unmodifiableList(loadIngTags_);
                        bitField0_ &= -17;
                    }
                    APIGameResourcesConfig.Response.assignLoadIngTags(result, loadIngTags_);
                } else
                    APIGameResourcesConfig.Response.assignLoadIngTags(result, loadIngTagsBuilder_.build());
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
            public Builder mergeFrom(Message other) {
                if (other instanceof APIGameResourcesConfig.Response) {
                    return this.mergeFrom((APIGameResourcesConfig.Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(APIGameResourcesConfig.Response other) {
                if (other == APIGameResourcesConfig.Response.getDefaultInstance())
                    return this;
                else {
                    if (other.getGameResourcesVersion() != 0L) {
                        this.setGameResourcesVersion(other.getGameResourcesVersion());
                    }

                    if (other.getAppSssetVersion() != 0L) {
                        this.setAppSssetVersion(other.getAppSssetVersion());
                    }

                    if (other.hasLogic()) {
                        this.mergeLogic(other.getLogic());
                    }

                    if (this.epicMomentsBuilder_ == null) {
                        if (!APIGameResourcesConfig.Response.epicMomentsOf(other).isEmpty()) {
                            if (this.epicMoments_.isEmpty()) {
                                this.epicMoments_ = APIGameResourcesConfig.Response.epicMomentsOf(other);
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureEpicMomentsIsMutable();
                                this.epicMoments_.addAll(APIGameResourcesConfig.Response.epicMomentsOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!APIGameResourcesConfig.Response.epicMomentsOf(other).isEmpty()) {
                        if (this.epicMomentsBuilder_.isEmpty()) {
                            this.epicMomentsBuilder_.dispose();
                            this.epicMomentsBuilder_ = null;
                            this.epicMoments_ = APIGameResourcesConfig.Response.epicMomentsOf(other);
                            this.bitField0_ &= -2;
                            this.epicMomentsBuilder_ = APIGameResourcesConfig.Response.alwaysUseEpicMomentsFieldBuilder() ? this.getEpicMomentsFieldBuilder() : null;
                        } else {
                            this.epicMomentsBuilder_.addAllMessages(APIGameResourcesConfig.Response.epicMomentsOf(other));
                        }
                    }

                    if (this.eventsBuilder_ == null) {
                        if (!APIGameResourcesConfig.Response.eventsOf(other).isEmpty()) {
                            if (this.events_.isEmpty()) {
                                this.events_ = APIGameResourcesConfig.Response.eventsOf(other);
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureEventsIsMutable();
                                this.events_.addAll(APIGameResourcesConfig.Response.eventsOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!APIGameResourcesConfig.Response.eventsOf(other).isEmpty()) {
                        if (this.eventsBuilder_.isEmpty()) {
                            this.eventsBuilder_.dispose();
                            this.eventsBuilder_ = null;
                            this.events_ = APIGameResourcesConfig.Response.eventsOf(other);
                            this.bitField0_ &= -3;
                            this.eventsBuilder_ = APIGameResourcesConfig.Response.alwaysUseEventsFieldBuilder() ? this.getEventsFieldBuilder() : null;
                        } else {
                            this.eventsBuilder_.addAllMessages(APIGameResourcesConfig.Response.eventsOf(other));
                        }
                    }

                    if (other.hasGameBoard())
                        this.mergeGameBoard(other.getGameBoard());
                    if (other.hasProp())
                        this.mergeProp(other.getProp());
                    if (this.gameAssetInfosBuilder_ == null) {
                        if (!APIGameResourcesConfig.Response.gameAssetInfosOf(other).isEmpty()) {
                            if (this.gameAssetInfos_.isEmpty()) {
                                this.gameAssetInfos_ = APIGameResourcesConfig.Response.gameAssetInfosOf(other);
                                this.bitField0_ &= -5;
                            } else {
                                this.ensureGameAssetInfosIsMutable();
                                this.gameAssetInfos_.addAll(APIGameResourcesConfig.Response.gameAssetInfosOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!APIGameResourcesConfig.Response.gameAssetInfosOf(other).isEmpty()) {
                        if (this.gameAssetInfosBuilder_.isEmpty()) {
                            this.gameAssetInfosBuilder_.dispose();
                            this.gameAssetInfosBuilder_ = null;
                            this.gameAssetInfos_ = APIGameResourcesConfig.Response.gameAssetInfosOf(other);
                            this.bitField0_ &= -5;
                            this.gameAssetInfosBuilder_ = APIGameResourcesConfig.Response.alwaysUseGameAssetInfosFieldBuilder() ? this.getGameAssetInfosFieldBuilder() : null;
                        } else {
                            this.gameAssetInfosBuilder_.addAllMessages(APIGameResourcesConfig.Response.gameAssetInfosOf(other));
                        }
                    }

                    if (this.gameSoundInfosBuilder_ == null) {
                        if (!APIGameResourcesConfig.Response.gameSoundInfosOf(other).isEmpty()) {
                            if (this.gameSoundInfos_.isEmpty()) {
                                this.gameSoundInfos_ = APIGameResourcesConfig.Response.gameSoundInfosOf(other);
                                this.bitField0_ &= -9;
                            } else {
                                this.ensureGameSoundInfosIsMutable();
                                this.gameSoundInfos_.addAll(APIGameResourcesConfig.Response.gameSoundInfosOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!APIGameResourcesConfig.Response.gameSoundInfosOf(other).isEmpty()) {
                        if (this.gameSoundInfosBuilder_.isEmpty()) {
                            this.gameSoundInfosBuilder_.dispose();
                            this.gameSoundInfosBuilder_ = null;
                            this.gameSoundInfos_ = APIGameResourcesConfig.Response.gameSoundInfosOf(other);
                            this.bitField0_ &= -9;
                            this.gameSoundInfosBuilder_ = APIGameResourcesConfig.Response.alwaysUseGameSoundInfosFieldBuilder() ? this.getGameSoundInfosFieldBuilder() : null;
                        } else {
                            this.gameSoundInfosBuilder_.addAllMessages(APIGameResourcesConfig.Response.gameSoundInfosOf(other));
                        }
                    }

                    if (other.getLatestGameResourcesVersion() != 0L)
                        this.setLatestGameResourcesVersion(other.getLatestGameResourcesVersion());
                    if (other.hasLogicShow())
                        this.mergeLogicShow(other.getLogicShow());
                    if (this.loadIngTagsBuilder_ == null) {
                        if (!APIGameResourcesConfig.Response.loadIngTagsOf(other).isEmpty()) {
                            if (this.loadIngTags_.isEmpty()) {
                                this.loadIngTags_ = APIGameResourcesConfig.Response.loadIngTagsOf(other);
                                this.bitField0_ &= -17;
                            } else {
                                this.ensureLoadIngTagsIsMutable();
                                this.loadIngTags_.addAll(APIGameResourcesConfig.Response.loadIngTagsOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!APIGameResourcesConfig.Response.loadIngTagsOf(other).isEmpty()) {
                        if (this.loadIngTagsBuilder_.isEmpty()) {
                            this.loadIngTagsBuilder_.dispose();
                            this.loadIngTagsBuilder_ = null;
                            this.loadIngTags_ = APIGameResourcesConfig.Response.loadIngTagsOf(other);
                            this.bitField0_ &= -17;
                            this.loadIngTagsBuilder_ = APIGameResourcesConfig.Response.alwaysUseLoadIngTagsFieldBuilder() ? this.getLoadIngTagsFieldBuilder() : null;
                        } else {
                            this.loadIngTagsBuilder_.addAllMessages(APIGameResourcesConfig.Response.loadIngTagsOf(other));
                        }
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
                APIGameResourcesConfig.Response parsed = null;
                try {
                    parsed = APIGameResourcesConfig.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (APIGameResourcesConfig.Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
                return this;
            }
            @Override
            public long getGameResourcesVersion() {
                return this.gameResourcesVersion_;
            }
            public APIGameResourcesConfig.Response.Builder setGameResourcesVersion(long value) {
                this.gameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearGameResourcesVersion() {
                this.gameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }
            @Override
            public long getAppSssetVersion() {
                return this.appSssetVersion_;
            }
            public APIGameResourcesConfig.Response.Builder setAppSssetVersion(long value) {
                this.appSssetVersion_ = value;
                this.onChanged();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearAppSssetVersion() {
                this.appSssetVersion_ = 0L;
                this.onChanged();
                return this;
            }
            @Override
            public boolean hasLogic() {
                return this.logicBuilder_ != null || this.logic_ != null;
            }
            @Override
            public GameResourcesConfig.Logic getLogic() {
                if (this.logicBuilder_ == null) {
                    return this.logic_ == null ? GameResourcesConfig.Logic.getDefaultInstance() : this.logic_;
                } else
                    return this.logicBuilder_.getMessage();
            }
            public APIGameResourcesConfig.Response.Builder setLogic(GameResourcesConfig.Logic value) {
                if (this.logicBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.logic_ = value;
                    this.onChanged();
                } else
                    this.logicBuilder_.setMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setLogic(GameResourcesConfig.Logic.Builder builderForValue) {
                if (this.logicBuilder_ == null) {
                    this.logic_ = builderForValue.build();
                    this.onChanged();
                } else
                    this.logicBuilder_.setMessage(builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder mergeLogic(GameResourcesConfig.Logic value) {
                if (this.logicBuilder_ == null) {
                    if (this.logic_ != null) {
                        this.logic_ = GameResourcesConfig.Logic.newBuilder(this.logic_).mergeFrom(value).buildPartial();
                    } else {
                        this.logic_ = value;
                    }

                    this.onChanged();
                } else
                    this.logicBuilder_.mergeFrom(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearLogic() {
                if (this.logicBuilder_ == null) {
                    this.logic_ = null;
                    this.onChanged();
                } else {
                    this.logic_ = null;
                    this.logicBuilder_ = null;
                }

                return this;
            }
            public GameResourcesConfig.Logic.Builder getLogicBuilder() {
                this.onChanged();
                return this.getLogicFieldBuilder().getBuilder();
            }
            @Override
            public GameResourcesConfig.LogicOrBuilder getLogicOrBuilder() {
                if (this.logicBuilder_ != null) {
                    return this.logicBuilder_.getMessageOrBuilder();
                } else
                    return this.logic_ == null ? GameResourcesConfig.Logic.getDefaultInstance() : this.logic_;
            }
            private SingleFieldBuilderV3<GameResourcesConfig.Logic, GameResourcesConfig.Logic.Builder, GameResourcesConfig.LogicOrBuilder> getLogicFieldBuilder() {
                if (this.logicBuilder_ == null) {
                    this.logicBuilder_ = new SingleFieldBuilderV3<>(this.getLogic(), this.getParentForChildren(), this.isClean());
                    this.logic_ = null;
                }

                return this.logicBuilder_;
            }
            private void ensureEpicMomentsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.epicMoments_ = new ArrayList<>(this.epicMoments_);
                    this.bitField0_ |= 1;
                }

            }
            @Override
            public List<GameResourcesConfig.EpicMoment> getEpicMomentsList() {
                if (this.epicMomentsBuilder_ == null) {
                    return Collections.unmodifiableList(this.epicMoments_);
                } else
                    return this.epicMomentsBuilder_.getMessageList();
            }
            @Override
            public int getEpicMomentsCount() {
                if (this.epicMomentsBuilder_ == null) {
                    return this.epicMoments_.size();
                } else
                    return this.epicMomentsBuilder_.getCount();
            }
            @Override
            public GameResourcesConfig.EpicMoment getEpicMoments(int index) {
                if (this.epicMomentsBuilder_ == null) {
                    return this.epicMoments_.get(index);
                } else
                    return this.epicMomentsBuilder_.getMessage(index);
            }
            public APIGameResourcesConfig.Response.Builder setEpicMoments(int index, GameResourcesConfig.EpicMoment value) {
                if (this.epicMomentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.set(index, value);
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.setMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setEpicMoments(int index, GameResourcesConfig.EpicMoment.Builder builderForValue) {
                if (this.epicMomentsBuilder_ == null) {
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.set(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.setMessage(index, builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEpicMoments(GameResourcesConfig.EpicMoment value) {
                if (this.epicMomentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.add(value);
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.addMessage(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEpicMoments(int index, GameResourcesConfig.EpicMoment value) {
                if (this.epicMomentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.add(index, value);
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.addMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEpicMoments(GameResourcesConfig.EpicMoment.Builder builderForValue) {
                if (this.epicMomentsBuilder_ == null) {
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.add(builderForValue.build());
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.addMessage(builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEpicMoments(int index, GameResourcesConfig.EpicMoment.Builder builderForValue) {
                if (this.epicMomentsBuilder_ == null) {
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.add(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.addMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addAllEpicMoments(Iterable<? extends GameResourcesConfig.EpicMoment> values) {
                if (this.epicMomentsBuilder_ == null) {
                    this.ensureEpicMomentsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.epicMoments_);
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.addAllMessages(values);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearEpicMoments() {
                if (this.epicMomentsBuilder_ == null) {
                    this.epicMoments_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.clear();

                return this;
            }
            public APIGameResourcesConfig.Response.Builder removeEpicMoments(int index) {
                if (this.epicMomentsBuilder_ == null) {
                    this.ensureEpicMomentsIsMutable();
                    this.epicMoments_.remove(index);
                    this.onChanged();
                } else
                    this.epicMomentsBuilder_.remove(index);

                return this;
            }
            public GameResourcesConfig.EpicMoment.Builder getEpicMomentsBuilder(int index) {
                return this.getEpicMomentsFieldBuilder().getBuilder(index);
            }
            @Override
            public GameResourcesConfig.EpicMomentOrBuilder getEpicMomentsOrBuilder(int index) {
                if (this.epicMomentsBuilder_ == null) {
                    return this.epicMoments_.get(index);
                } else
                    return this.epicMomentsBuilder_.getMessageOrBuilder(index);
            }
            @Override
            public List<? extends GameResourcesConfig.EpicMomentOrBuilder> getEpicMomentsOrBuilderList() {
                if (this.epicMomentsBuilder_ != null) {
                    return this.epicMomentsBuilder_.getMessageOrBuilderList();
                } else
                    return Collections.unmodifiableList(this.epicMoments_);
            }
            public GameResourcesConfig.EpicMoment.Builder addEpicMomentsBuilder() {
                return this.getEpicMomentsFieldBuilder().addBuilder(GameResourcesConfig.EpicMoment.getDefaultInstance());
            }
            public GameResourcesConfig.EpicMoment.Builder addEpicMomentsBuilder(int index) {
                return this.getEpicMomentsFieldBuilder().addBuilder(index, GameResourcesConfig.EpicMoment.getDefaultInstance());
            }
            public List<GameResourcesConfig.EpicMoment.Builder> getEpicMomentsBuilderList() {
                return this.getEpicMomentsFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<GameResourcesConfig.EpicMoment, GameResourcesConfig.EpicMoment.Builder, GameResourcesConfig.EpicMomentOrBuilder> getEpicMomentsFieldBuilder() {
                if (this.epicMomentsBuilder_ == null) {
                    this.epicMomentsBuilder_ = new RepeatedFieldBuilderV3<>(this.epicMoments_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.epicMoments_ = null;
                }

                return this.epicMomentsBuilder_;
            }
            private void ensureEventsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.events_ = new ArrayList<>(this.events_);
                    this.bitField0_ |= 2;
                }
            }
            @Override
            public List<GameResourcesConfig.Event> getEventsList() {
                if (this.eventsBuilder_ == null) {
                    return Collections.unmodifiableList(this.events_);
                } else
                    return this.eventsBuilder_.getMessageList();
            }
            @Override
            public int getEventsCount() {
                if (this.eventsBuilder_ == null) {
                    return this.events_.size();
                } else
                    return this.eventsBuilder_.getCount();
            }
            @Override
            public GameResourcesConfig.Event getEvents(int index) {
                if (this.eventsBuilder_ == null) {
                    return this.events_.get(index);
                } else
                    return this.eventsBuilder_.getMessage(index);
            }
            public APIGameResourcesConfig.Response.Builder setEvents(int index, GameResourcesConfig.Event value) {
                if (this.eventsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEventsIsMutable();
                    this.events_.set(index, value);
                    this.onChanged();
                } else
                    this.eventsBuilder_.setMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setEvents(int index, GameResourcesConfig.Event.Builder builderForValue) {
                if (this.eventsBuilder_ == null) {
                    this.ensureEventsIsMutable();
                    this.events_.set(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.eventsBuilder_.setMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEvents(GameResourcesConfig.Event value) {
                if (this.eventsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEventsIsMutable();
                    this.events_.add(value);
                    this.onChanged();
                } else
                    this.eventsBuilder_.addMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEvents(int index, GameResourcesConfig.Event value) {
                if (this.eventsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEventsIsMutable();
                    this.events_.add(index, value);
                    this.onChanged();
                } else
                    this.eventsBuilder_.addMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEvents(GameResourcesConfig.Event.Builder builderForValue) {
                if (this.eventsBuilder_ == null) {
                    this.ensureEventsIsMutable();
                    this.events_.add(builderForValue.build());
                    this.onChanged();
                } else
                    this.eventsBuilder_.addMessage(builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addEvents(int index, GameResourcesConfig.Event.Builder builderForValue) {
                if (this.eventsBuilder_ != null) {
                    this.eventsBuilder_.addMessage(index, builderForValue.build());
                } else {
                    this.ensureEventsIsMutable();
                    this.events_.add(index, builderForValue.build());
                    this.onChanged();
                }
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addAllEvents(Iterable<? extends GameResourcesConfig.Event> values) {
                if (this.eventsBuilder_ == null) {
                    this.ensureEventsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.events_);
                    this.onChanged();
                } else
                    this.eventsBuilder_.addAllMessages(values);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearEvents() {
                if (this.eventsBuilder_ == null) {
                    this.events_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else
                    this.eventsBuilder_.clear();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder removeEvents(int index) {
                if (this.eventsBuilder_ == null) {
                    this.ensureEventsIsMutable();
                    this.events_.remove(index);
                    this.onChanged();
                } else
                    this.eventsBuilder_.remove(index);
                return this;
            }
            public GameResourcesConfig.Event.Builder getEventsBuilder(int index) {
                return this.getEventsFieldBuilder().getBuilder(index);
            }
            @Override
            public GameResourcesConfig.EventOrBuilder getEventsOrBuilder(int index) {
                if (this.eventsBuilder_ == null)
                    return this.events_.get(index);
                else
                    return this.eventsBuilder_.getMessageOrBuilder(index);
            }
            @Override
            public List<? extends GameResourcesConfig.EventOrBuilder> getEventsOrBuilderList() {
                if (this.eventsBuilder_ != null) {
                    return this.eventsBuilder_.getMessageOrBuilderList();
                } else
                    return Collections.unmodifiableList(this.events_);
            }
            public GameResourcesConfig.Event.Builder addEventsBuilder() {
                return this.getEventsFieldBuilder().addBuilder(GameResourcesConfig.Event.getDefaultInstance());
            }
            public GameResourcesConfig.Event.Builder addEventsBuilder(int index) {
                return this.getEventsFieldBuilder().addBuilder(index, GameResourcesConfig.Event.getDefaultInstance());
            }
            public List<GameResourcesConfig.Event.Builder> getEventsBuilderList() {
                return this.getEventsFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<GameResourcesConfig.Event, GameResourcesConfig.Event.Builder, GameResourcesConfig.EventOrBuilder> getEventsFieldBuilder() {
                if (this.eventsBuilder_ == null) {
                    this.eventsBuilder_ = new RepeatedFieldBuilderV3<>(this.events_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.events_ = null;
                }

                return this.eventsBuilder_;
            }
            @Override
            public boolean hasGameBoard() {
                return this.gameBoardBuilder_ != null || this.gameBoard_ != null;
            }
            @Override
            public GameResourcesConfig.GameBoard getGameBoard() {
                if (this.gameBoardBuilder_ == null) {
                    return this.gameBoard_ == null ? GameResourcesConfig.GameBoard.getDefaultInstance() : this.gameBoard_;
                } else
                    return this.gameBoardBuilder_.getMessage();
            }
            public APIGameResourcesConfig.Response.Builder setGameBoard(GameResourcesConfig.GameBoard value) {
                if (this.gameBoardBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.gameBoard_ = value;
                    this.onChanged();
                } else
                    this.gameBoardBuilder_.setMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setGameBoard(GameResourcesConfig.GameBoard.Builder builderForValue) {
                if (this.gameBoardBuilder_ == null) {
                    this.gameBoard_ = builderForValue.build();
                    this.onChanged();
                } else
                    this.gameBoardBuilder_.setMessage(builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder mergeGameBoard(GameResourcesConfig.GameBoard value) {
                if (this.gameBoardBuilder_ == null) {
                    if (this.gameBoard_ != null) {
                        this.gameBoard_ = GameResourcesConfig.GameBoard.newBuilder(this.gameBoard_).mergeFrom(value).buildPartial();
                    } else {
                        this.gameBoard_ = value;
                    }

                    this.onChanged();
                } else
                    this.gameBoardBuilder_.mergeFrom(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearGameBoard() {
                if (this.gameBoardBuilder_ == null) {
                    this.gameBoard_ = null;
                    this.onChanged();
                } else {
                    this.gameBoard_ = null;
                    this.gameBoardBuilder_ = null;
                }
                return this;
            }
            public GameResourcesConfig.GameBoard.Builder getGameBoardBuilder() {
                this.onChanged();
                return this.getGameBoardFieldBuilder().getBuilder();
            }
            @Override
            public GameResourcesConfig.GameBoardOrBuilder getGameBoardOrBuilder() {
                if (this.gameBoardBuilder_ != null) {
                    return this.gameBoardBuilder_.getMessageOrBuilder();
                } else
                    return this.gameBoard_ == null ? GameResourcesConfig.GameBoard.getDefaultInstance() : this.gameBoard_;
            }
            private SingleFieldBuilderV3<GameResourcesConfig.GameBoard, GameResourcesConfig.GameBoard.Builder, GameResourcesConfig.GameBoardOrBuilder> getGameBoardFieldBuilder() {
                if (this.gameBoardBuilder_ == null) {
                    this.gameBoardBuilder_ = new SingleFieldBuilderV3<>(this.getGameBoard(), this.getParentForChildren(), this.isClean());
                    this.gameBoard_ = null;
                }
                return this.gameBoardBuilder_;
            }
            @Override
            public boolean hasProp() {
                return this.propBuilder_ != null || this.prop_ != null;
            }
            @Override
            public GameResourcesConfig.Prop getProp() {
                if (this.propBuilder_ == null) {
                    return this.prop_ == null ? GameResourcesConfig.Prop.getDefaultInstance() : this.prop_;
                } else
                    return this.propBuilder_.getMessage();
            }
            public APIGameResourcesConfig.Response.Builder setProp(GameResourcesConfig.Prop value) {
                if (this.propBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.prop_ = value;
                    this.onChanged();
                } else
                    this.propBuilder_.setMessage(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder setProp(GameResourcesConfig.Prop.Builder builderForValue) {
                if (this.propBuilder_ == null) {
                    this.prop_ = builderForValue.build();
                    this.onChanged();
                } else
                    this.propBuilder_.setMessage(builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder mergeProp(GameResourcesConfig.Prop value) {
                if (this.propBuilder_ == null) {
                    if (this.prop_ != null) {
                        this.prop_ = GameResourcesConfig.Prop.newBuilder(this.prop_).mergeFrom(value).buildPartial();
                    } else {
                        this.prop_ = value;
                    }
                    this.onChanged();
                } else
                    this.propBuilder_.mergeFrom(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearProp() {
                if (this.propBuilder_ == null) {
                    this.prop_ = null;
                    this.onChanged();
                } else {
                    this.prop_ = null;
                    this.propBuilder_ = null;
                }
                return this;
            }
            public GameResourcesConfig.Prop.Builder getPropBuilder() {
                this.onChanged();
                return this.getPropFieldBuilder().getBuilder();
            }
            @Override
            public GameResourcesConfig.PropOrBuilder getPropOrBuilder() {
                if (this.propBuilder_ != null) {
                    return this.propBuilder_.getMessageOrBuilder();
                } else
                    return this.prop_ == null ? GameResourcesConfig.Prop.getDefaultInstance() : this.prop_;
            }
            private SingleFieldBuilderV3<GameResourcesConfig.Prop, GameResourcesConfig.Prop.Builder, GameResourcesConfig.PropOrBuilder> getPropFieldBuilder() {
                if (this.propBuilder_ == null) {
                    this.propBuilder_ = new SingleFieldBuilderV3<>(this.getProp(), this.getParentForChildren(), this.isClean());
                    this.prop_ = null;
                }
                return this.propBuilder_;
            }
            private void ensureGameAssetInfosIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.gameAssetInfos_ = new ArrayList<>(this.gameAssetInfos_);
                    this.bitField0_ |= 4;
                }
            }
            @Override
            public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
                if (this.gameAssetInfosBuilder_ == null) {
                    return Collections.unmodifiableList(this.gameAssetInfos_);
                } else
                    return this.gameAssetInfosBuilder_.getMessageList();
            }
            @Override
            public int getGameAssetInfosCount() {
                if (this.gameAssetInfosBuilder_ == null) {
                    return this.gameAssetInfos_.size();
                } else
                    return this.gameAssetInfosBuilder_.getCount();
            }
            @Override
            public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
                if (this.gameAssetInfosBuilder_ == null) {
                    return this.gameAssetInfos_.get(index);
                } else
                    return this.gameAssetInfosBuilder_.getMessage(index);
            }
            public APIGameResourcesConfig.Response.Builder setGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.set(index, value);
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.setMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.setMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameAssetInfos(GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(value);
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.addMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(index, value);
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.addMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameAssetInfos(GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(builderForValue.build());
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.addMessage(builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.addMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addAllGameAssetInfos(Iterable<? extends GameResourcesConfig.GameAssetInfo> values) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.gameAssetInfos_);
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.addAllMessages(values);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearGameAssetInfos() {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.gameAssetInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.clear();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder removeGameAssetInfos(int index) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.remove(index);
                    this.onChanged();
                } else
                    this.gameAssetInfosBuilder_.remove(index);
                return this;
            }
            public GameResourcesConfig.GameAssetInfo.Builder getGameAssetInfosBuilder(int index) {
                return this.getGameAssetInfosFieldBuilder().getBuilder(index);
            }
            @Override
            public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index) {
                if (this.gameAssetInfosBuilder_ == null) {
                    return this.gameAssetInfos_.get(index);
                } else
                    return this.gameAssetInfosBuilder_.getMessageOrBuilder(index);
            }
            @Override
            public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList() {
                if (this.gameAssetInfosBuilder_ != null) {
                    return this.gameAssetInfosBuilder_.getMessageOrBuilderList();
                } else
                    return Collections.unmodifiableList(this.gameAssetInfos_);
            }
            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder() {
                return this.getGameAssetInfosFieldBuilder().addBuilder(GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }
            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder(int index) {
                return this.getGameAssetInfosFieldBuilder().addBuilder(index, GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }
            public List<GameResourcesConfig.GameAssetInfo.Builder> getGameAssetInfosBuilderList() {
                return this.getGameAssetInfosFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosFieldBuilder() {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.gameAssetInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.gameAssetInfos_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                    this.gameAssetInfos_ = null;
                }
                return this.gameAssetInfosBuilder_;
            }
            private void ensureGameSoundInfosIsMutable() {
                if ((this.bitField0_ & 8) == 0) {
                    this.gameSoundInfos_ = new ArrayList<>(this.gameSoundInfos_);
                    this.bitField0_ |= 8;
                }
            }
            @Override
            public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
                if (this.gameSoundInfosBuilder_ == null) {
                    return Collections.unmodifiableList(this.gameSoundInfos_);
                } else
                    return this.gameSoundInfosBuilder_.getMessageList();
            }
            @Override
            public int getGameSoundInfosCount() {
                if (this.gameSoundInfosBuilder_ == null) {
                    return this.gameSoundInfos_.size();
                } else
                    return this.gameSoundInfosBuilder_.getCount();
            }
            @Override
            public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
                if (this.gameSoundInfosBuilder_ == null) {
                    return this.gameSoundInfos_.get(index);
                } else
                    return this.gameSoundInfosBuilder_.getMessage(index);
            }
            public APIGameResourcesConfig.Response.Builder setGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.set(index, value);
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.setMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.setMessage(index, builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameSoundInfos(GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(value);
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.addMessage(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(index, value);
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.addMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameSoundInfos(GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(builderForValue.build());
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.addMessage(builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.addMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addAllGameSoundInfos(Iterable<? extends GameResourcesConfig.GameSoundInfo> values) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.gameSoundInfos_);
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.addAllMessages(values);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearGameSoundInfos() {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.gameSoundInfos_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.clear();

                return this;
            }
            public APIGameResourcesConfig.Response.Builder removeGameSoundInfos(int index) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.remove(index);
                    this.onChanged();
                } else
                    this.gameSoundInfosBuilder_.remove(index);

                return this;
            }
            public GameResourcesConfig.GameSoundInfo.Builder getGameSoundInfosBuilder(int index) {
                return this.getGameSoundInfosFieldBuilder().getBuilder(index);
            }
            @Override
            public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index) {
                if (this.gameSoundInfosBuilder_ == null) {
                    return this.gameSoundInfos_.get(index);
                } else
                    return this.gameSoundInfosBuilder_.getMessageOrBuilder(index);
            }
            @Override
            public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList() {
                if (this.gameSoundInfosBuilder_ != null) {
                    return this.gameSoundInfosBuilder_.getMessageOrBuilderList();
                } else
                    return Collections.unmodifiableList(this.gameSoundInfos_);
            }
            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder() {
                return this.getGameSoundInfosFieldBuilder().addBuilder(GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }
            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder(int index) {
                return this.getGameSoundInfosFieldBuilder().addBuilder(index, GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }
            public List<GameResourcesConfig.GameSoundInfo.Builder> getGameSoundInfosBuilderList() {
                return this.getGameSoundInfosFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosFieldBuilder() {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.gameSoundInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.gameSoundInfos_, (this.bitField0_ & 8) != 0, this.getParentForChildren(), this.isClean());
                    this.gameSoundInfos_ = null;
                }
                return this.gameSoundInfosBuilder_;
            }
            @Override
            public long getLatestGameResourcesVersion() {
                return this.latestGameResourcesVersion_;
            }
            public APIGameResourcesConfig.Response.Builder setLatestGameResourcesVersion(long value) {
                this.latestGameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearLatestGameResourcesVersion() {
                this.latestGameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }
            @Override
            public boolean hasLogicShow() {
                return this.logicShowBuilder_ != null || this.logicShow_ != null;
            }
            @Override
            public GameResourcesConfig.GameLogicShow getLogicShow() {
                if (this.logicShowBuilder_ == null) {
                    return this.logicShow_ == null ? GameResourcesConfig.GameLogicShow.getDefaultInstance() : this.logicShow_;
                } else
                    return this.logicShowBuilder_.getMessage();
            }
            public APIGameResourcesConfig.Response.Builder setLogicShow(GameResourcesConfig.GameLogicShow value) {
                if (this.logicShowBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.logicShow_ = value;
                    this.onChanged();
                } else
                    this.logicShowBuilder_.setMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setLogicShow(GameResourcesConfig.GameLogicShow.Builder builderForValue) {
                if (this.logicShowBuilder_ == null) {
                    this.logicShow_ = builderForValue.build();
                    this.onChanged();
                } else
                    this.logicShowBuilder_.setMessage(builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder mergeLogicShow(GameResourcesConfig.GameLogicShow value) {
                if (this.logicShowBuilder_ == null) {
                    if (this.logicShow_ != null) {
                        this.logicShow_ = GameResourcesConfig.GameLogicShow.newBuilder(this.logicShow_).mergeFrom(value).buildPartial();
                    } else {
                        this.logicShow_ = value;
                    }

                    this.onChanged();
                } else
                    this.logicShowBuilder_.mergeFrom(value);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearLogicShow() {
                if (this.logicShowBuilder_ == null) {
                    this.logicShow_ = null;
                    this.onChanged();
                } else {
                    this.logicShow_ = null;
                    this.logicShowBuilder_ = null;
                }

                return this;
            }
            public GameResourcesConfig.GameLogicShow.Builder getLogicShowBuilder() {
                this.onChanged();
                return this.getLogicShowFieldBuilder().getBuilder();
            }
            @Override
            public GameResourcesConfig.GameLogicShowOrBuilder getLogicShowOrBuilder() {
                if (this.logicShowBuilder_ != null) {
                    return this.logicShowBuilder_.getMessageOrBuilder();
                } else
                    return this.logicShow_ == null ? GameResourcesConfig.GameLogicShow.getDefaultInstance() : this.logicShow_;
            }
            private SingleFieldBuilderV3<GameResourcesConfig.GameLogicShow, GameResourcesConfig.GameLogicShow.Builder, GameResourcesConfig.GameLogicShowOrBuilder> getLogicShowFieldBuilder() {
                if (this.logicShowBuilder_ == null) {
                    this.logicShowBuilder_ = new SingleFieldBuilderV3<>(this.getLogicShow(), this.getParentForChildren(), this.isClean());
                    this.logicShow_ = null;
                }

                return this.logicShowBuilder_;
            }
            private void ensureLoadIngTagsIsMutable() {
                if ((this.bitField0_ & 16) == 0) {
                    this.loadIngTags_ = new ArrayList<>(this.loadIngTags_);
                    this.bitField0_ |= 16;
                }
            }
            @Override
            public List<GameResourcesConfig.LoadTipInfo> getLoadIngTagsList() {
                if (this.loadIngTagsBuilder_ == null) {
                    return Collections.unmodifiableList(this.loadIngTags_);
                } else
                    return this.loadIngTagsBuilder_.getMessageList();
            }
            @Override
            public int getLoadIngTagsCount() {
                if (this.loadIngTagsBuilder_ == null) {
                    return this.loadIngTags_.size();
                } else
                    return this.loadIngTagsBuilder_.getCount();
            }
            @Override
            public GameResourcesConfig.LoadTipInfo getLoadIngTags(int index) {
                if (this.loadIngTagsBuilder_ == null) {
                    return this.loadIngTags_.get(index);
                } else
                    return this.loadIngTagsBuilder_.getMessage(index);
            }
            public APIGameResourcesConfig.Response.Builder setLoadIngTags(int index, GameResourcesConfig.LoadTipInfo value) {
                if (this.loadIngTagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.set(index, value);
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.setMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder setLoadIngTags(int index, GameResourcesConfig.LoadTipInfo.Builder builderForValue) {
                if (this.loadIngTagsBuilder_ == null) {
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.set(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.setMessage(index, builderForValue.build());
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addLoadIngTags(GameResourcesConfig.LoadTipInfo value) {
                if (this.loadIngTagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.add(value);
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.addMessage(value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addLoadIngTags(int index, GameResourcesConfig.LoadTipInfo value) {
                if (this.loadIngTagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.add(index, value);
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.addMessage(index, value);
                return this;
            }
            public APIGameResourcesConfig.Response.Builder addLoadIngTags(GameResourcesConfig.LoadTipInfo.Builder builderForValue) {
                if (this.loadIngTagsBuilder_ == null) {
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.add(builderForValue.build());
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.addMessage(builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addLoadIngTags(int index, GameResourcesConfig.LoadTipInfo.Builder builderForValue) {
                if (this.loadIngTagsBuilder_ == null) {
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.add(index, builderForValue.build());
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.addMessage(index, builderForValue.build());

                return this;
            }
            public APIGameResourcesConfig.Response.Builder addAllLoadIngTags(Iterable<? extends GameResourcesConfig.LoadTipInfo> values) {
                if (this.loadIngTagsBuilder_ == null) {
                    this.ensureLoadIngTagsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.loadIngTags_);
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.addAllMessages(values);

                return this;
            }
            public APIGameResourcesConfig.Response.Builder clearLoadIngTags() {
                if (this.loadIngTagsBuilder_ == null) {
                    this.loadIngTags_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.clear();
                return this;
            }
            public APIGameResourcesConfig.Response.Builder removeLoadIngTags(int index) {
                if (this.loadIngTagsBuilder_ == null) {
                    this.ensureLoadIngTagsIsMutable();
                    this.loadIngTags_.remove(index);
                    this.onChanged();
                } else
                    this.loadIngTagsBuilder_.remove(index);
                return this;
            }
            public GameResourcesConfig.LoadTipInfo.Builder getLoadIngTagsBuilder(int index) {
                return this.getLoadIngTagsFieldBuilder().getBuilder(index);
            }
            @Override
            public GameResourcesConfig.LoadTipInfoOrBuilder getLoadIngTagsOrBuilder(int index) {
                if (this.loadIngTagsBuilder_ == null)
                    return this.loadIngTags_.get(index);
                else
                    return this.loadIngTagsBuilder_.getMessageOrBuilder(index);
            }
            @Override
            public List<? extends GameResourcesConfig.LoadTipInfoOrBuilder> getLoadIngTagsOrBuilderList() {
                if (this.loadIngTagsBuilder_ != null)
                    return this.loadIngTagsBuilder_.getMessageOrBuilderList();
                else
                    return Collections.unmodifiableList(this.loadIngTags_);
            }
            public GameResourcesConfig.LoadTipInfo.Builder addLoadIngTagsBuilder() {
                return this.getLoadIngTagsFieldBuilder().addBuilder(GameResourcesConfig.LoadTipInfo.getDefaultInstance());
            }
            public GameResourcesConfig.LoadTipInfo.Builder addLoadIngTagsBuilder(int index) {
                return this.getLoadIngTagsFieldBuilder().addBuilder(index, GameResourcesConfig.LoadTipInfo.getDefaultInstance());
            }
            public List<GameResourcesConfig.LoadTipInfo.Builder> getLoadIngTagsBuilderList() {
                return this.getLoadIngTagsFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<GameResourcesConfig.LoadTipInfo, GameResourcesConfig.LoadTipInfo.Builder, GameResourcesConfig.LoadTipInfoOrBuilder> getLoadIngTagsFieldBuilder() {
                if (this.loadIngTagsBuilder_ == null) {
                    this.loadIngTagsBuilder_ = new RepeatedFieldBuilderV3<>(this.loadIngTags_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
                    this.loadIngTags_ = null;
                }

                return this.loadIngTagsBuilder_;
            }
            @Override
            public final APIGameResourcesConfig.Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            @Override
            public final APIGameResourcesConfig.Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        long getGameResourcesVersion();
        long getAppSssetVersion();
        boolean hasLogic();
        GameResourcesConfig.Logic getLogic();
        GameResourcesConfig.LogicOrBuilder getLogicOrBuilder();
        List<GameResourcesConfig.EpicMoment> getEpicMomentsList();
        GameResourcesConfig.EpicMoment getEpicMoments(int index);
        int getEpicMomentsCount();
        List<? extends GameResourcesConfig.EpicMomentOrBuilder> getEpicMomentsOrBuilderList();
        GameResourcesConfig.EpicMomentOrBuilder getEpicMomentsOrBuilder(int index);
        List<GameResourcesConfig.Event> getEventsList();
        GameResourcesConfig.Event getEvents(int index);
        int getEventsCount();
        List<? extends GameResourcesConfig.EventOrBuilder> getEventsOrBuilderList();
        GameResourcesConfig.EventOrBuilder getEventsOrBuilder(int index);
        boolean hasGameBoard();
        GameResourcesConfig.GameBoard getGameBoard();
        GameResourcesConfig.GameBoardOrBuilder getGameBoardOrBuilder();
        boolean hasProp();
        GameResourcesConfig.Prop getProp();
        GameResourcesConfig.PropOrBuilder getPropOrBuilder();
        List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList();
        GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index);
        int getGameAssetInfosCount();
        List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList();
        GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index);
        List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList();
        GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index);
        int getGameSoundInfosCount();
        List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList();
        GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index);
        long getLatestGameResourcesVersion();
        boolean hasLogicShow();
        GameResourcesConfig.GameLogicShow getLogicShow();
        GameResourcesConfig.GameLogicShowOrBuilder getLogicShowOrBuilder();
        List<GameResourcesConfig.LoadTipInfo> getLoadIngTagsList();
        GameResourcesConfig.LoadTipInfo getLoadIngTags(int index);
        int getLoadIngTagsCount();
        List<? extends GameResourcesConfig.LoadTipInfoOrBuilder> getLoadIngTagsOrBuilderList();
        GameResourcesConfig.LoadTipInfoOrBuilder getLoadIngTagsOrBuilder(int index);
    }

    private static final Descriptors.Descriptor internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3ludo-game-pb/proto/api/APIGameResourcesConfig.proto\u0012/obteto.ludogame.protobuf.APIGameResourcesConfig\u001a1ludo-game-pb/proto/base/GameResourcesConfig.proto\"[\n\u0007Request\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006gameId\u0018\u0002 \u0001(\u0005\u0012\u001f\n\u0017appGameResourcesVersion\u0018\u0003 \u0001(\u0003\u0012\u0012\n\napiVersion\u0018\u0004 \u0001(\u0003\"\u0095\u0006\n\bResponse\u0012\u001c\n\u0014gameResourcesVersion\u0018\u0001 \u0001(\u0003\u0012\u0017\n\u000fappSssetVersion\u0018\u0002 \u0001(\u0003\u0012B\n\u0005logic\u0018\u0003 \u0001(\u000b23.obteto.ludogame.protobuf.GameResourcesConfig.Logic\u0012M\n\u000bepicMoments\u0018\u0004 \u0003(\u000b28.obteto.ludogame.protobuf.GameResourcesConfig.EpicMoment\u0012C\n\u0006events\u0018\u0005 \u0003(\u000b23.obteto.ludogame.protobuf.GameResourcesConfig.Event\u0012J\n\tgameBoard\u0018\u0006 \u0001(\u000b27.obteto.ludogame.protobuf.GameResourcesConfig.GameBoard\u0012@\n\u0004prop\u0018\u0007 \u0001(\u000b22.obteto.ludogame.protobuf.GameResourcesConfig.Prop\u0012S\n\u000egameAssetInfos\u0018\b \u0003(\u000b2;.obteto.ludogame.protobuf.GameResourcesConfig.GameAssetInfo\u0012S\n\u000egameSoundInfos\u0018\t \u0003(\u000b2;.obteto.ludogame.protobuf.GameResourcesConfig.GameSoundInfo\u0012\"\n\u001alatestGameResourcesVersion\u0018\n \u0001(\u0003\u0012N\n\tlogicShow\u0018\u000b \u0001(\u000b2;.obteto.ludogame.protobuf.GameResourcesConfig.GameLogicShow\u0012N\n\u000bloadIngTags\u0018\f \u0003(\u000b29.obteto.ludogame.protobuf.GameResourcesConfig.LoadTipInfoB8\n\u001dcom.obteto.ludogame.proto.api\u00a2\u0002\u0016APIGameResourcesConfigb\u0006proto3"}, new Descriptors.FileDescriptor[]{GameResourcesConfig.getDescriptor() });

    static {
        internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor = getDescriptor().getMessageTypes().get(0);

        internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Request_descriptor, new String[]{"Uid", "GameId", "AppGameResourcesVersion", "ApiVersion"});
        internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor = getDescriptor().getMessageTypes().get(1);

        internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_ludogame_protobuf_APIGameResourcesConfig_Response_descriptor, new String[]{"GameResourcesVersion", "AppSssetVersion", "Logic", "EpicMoments", "Events", "GameBoard", "Prop", "GameAssetInfos", "GameSoundInfos", "LatestGameResourcesVersion", "LogicShow", "LoadIngTags"});

        GameResourcesConfig.getDescriptor();
    }

}
