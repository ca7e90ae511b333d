package com.obteto.bonshow.proto.api;

import com.obteto.bonshow.proto.base.GameResourcesConfig;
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

public final class APIGameResourcesConfig {
    private static Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable;

    static {
        // Serialized file descriptor of the .proto definition
        String[] descriptorData = new String[]{"\n6bonshow-game-pb/proto/api/APIGameResourcesConfig.proto\u0012.obteto.bonshow.protobuf.APIGameResourcesConfig\u001a4bonshow-game-pb/proto/base/GameResourcesConfig.proto\":\n\u0007Request\u0012\u000e\n\u0006gameId\u0018\u0001 \u0001(\u0005\u0012\u001f\n\u0017appGameResourcesVersion\u0018\u0003 \u0001(\u0003\"\u00af\u0003\n\bResponse\u0012\u001c\n\u0014gameResourcesVersion\u0018\u0001 \u0001(\u0003\u0012\u0016\n\u000eappSsetVersion\u0018\u0002 \u0001(\u0003\u0012V\n\u000etopicTemplates\u0018\u0003 \u0003(\u000b2>.obteto.bonshow.protobuf.GameResourcesConfig.TopicTemplateGame\u0012I\n\tlogicShow\u0018\u0004 \u0001(\u000b26.obteto.bonshow.protobuf.GameResourcesConfig.LogicShow\u0012R\n\u000egameAssetInfos\u0018\u0005 \u0003(\u000b2:.obteto.bonshow.protobuf.GameResourcesConfig.GameAssetInfo\u0012R\n\u000egameSoundInfos\u0018\u0006 \u0003(\u000b2:.obteto.bonshow.protobuf.GameResourcesConfig.GameSoundInfo\u0012\"\n\u001alatestGameResourcesVersion\u0018\u0007 \u0001(\u0003B7\n\u001ccom.obteto.bonshow.proto.api\u00a2\u0002\u0016APIGameResourcesConfigb\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{GameResourcesConfig.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor, new String[]{"GameId", "AppGameResourcesVersion"});
        internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor, new String[]{"GameResourcesVersion", "AppSsetVersion", "TopicTemplates", "LogicShow", "GameAssetInfos", "GameSoundInfos", "LatestGameResourcesVersion"});
        GameResourcesConfig.getDescriptor();
    }

    private static Descriptors.FileDescriptor descriptor;


    private APIGameResourcesConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        long getAppGameResourcesVersion();

        int getGameId();
    }

    public static final class Request
            extends GeneratedMessageV3
            implements APIGameResourcesConfig.RequestOrBuilder {

        public static final int APPGAMERESOURCESVERSION_FIELD_NUMBER = 3;
        public static final int GAMEID_FIELD_NUMBER = 1;
        private static final APIGameResourcesConfig.Request DEFAULT_INSTANCE = new APIGameResourcesConfig.Request();
        private static final long serialVersionUID = 0L;
        private static final Parser<APIGameResourcesConfig.Request> PARSER = new AbstractParser<APIGameResourcesConfig.Request>() {
            public APIGameResourcesConfig.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new APIGameResourcesConfig.Request(input, extensionRegistry);
            }
        };
        private long appGameResourcesVersion_;
        private int gameId_;
        private byte memoizedIsInitialized;

        private Request() {
            this.memoizedIsInitialized = -1;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 24) {
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.appGameResourcesVersion_ = input.readInt64();
                            }
                        } else {
                            this.gameId_ = input.readInt32();
                        }
                    } else {
                        done = true;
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

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request.Builder newBuilder(APIGameResourcesConfig.Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static APIGameResourcesConfig.Request parseDelimitedFrom(InputStream input) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request parseFrom(CodedInputStream input) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request parseFrom(InputStream input) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor;
        }

        public static Parser<APIGameResourcesConfig.Request> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof APIGameResourcesConfig.Request)) {
                return super.equals(obj);
            } else {
                APIGameResourcesConfig.Request other = (APIGameResourcesConfig.Request) obj;
                if (this.getGameId() != other.getGameId()) {
                    return false;
                } else if (this.getAppGameResourcesVersion() != other.getAppGameResourcesVersion()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public long getAppGameResourcesVersion() {
            return this.appGameResourcesVersion_;
        }

        public APIGameResourcesConfig.Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getGameId() {
            return this.gameId_;
        }

        public Parser<APIGameResourcesConfig.Request> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                int gameId = this.gameId_;
                if (gameId != 0) {
                    size = CodedOutputStream.computeInt32Size(1, gameId) + 0;
                } else {
                    size = 0;
                }

                long appGameResourcesVersion = this.appGameResourcesVersion_;
                if (appGameResourcesVersion != 0L) {
                    size += CodedOutputStream.computeInt64Size(3, appGameResourcesVersion);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                hash = (hash * 37 + 1) * 53 + this.getGameId();
                hash = (hash * 37 + 3) * 53 + Internal.hashLong(this.getAppGameResourcesVersion());
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Request.class, APIGameResourcesConfig.Request.Builder.class);
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            } else if (initialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new APIGameResourcesConfig.Request();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            int gameId = this.gameId_;
            if (gameId != 0) {
                output.writeInt32(1, gameId);
            }

            long appGameResourcesVersion = this.appGameResourcesVersion_;
            if (appGameResourcesVersion != 0L) {
                output.writeInt64(3, appGameResourcesVersion);
            }

            this.unknownFields.writeTo(output);
        }


        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements APIGameResourcesConfig.RequestOrBuilder {

            private long appGameResourcesVersion_;
            private int gameId_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public APIGameResourcesConfig.Request build() {
                APIGameResourcesConfig.Request result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public APIGameResourcesConfig.Request buildPartial() {
                APIGameResourcesConfig.Request result = new APIGameResourcesConfig.Request(this);
                result.gameId_ = this.gameId_;
                result.appGameResourcesVersion_ = this.appGameResourcesVersion_;
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.gameId_ = 0;
                this.appGameResourcesVersion_ = 0L;
                return this;
            }

            public Builder clearAppGameResourcesVersion() {
                this.appGameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearGameId() {
                this.gameId_ = 0;
                this.onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public long getAppGameResourcesVersion() {
                return this.appGameResourcesVersion_;
            }

            public APIGameResourcesConfig.Request getDefaultInstanceForType() {
                return APIGameResourcesConfig.Request.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_descriptor;
            }

            public int getGameId() {
                return this.gameId_;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Request.class, APIGameResourcesConfig.Request.Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                APIGameResourcesConfig.Request unfinished = null;

                APIGameResourcesConfig.Request parsed;
                try {
                    parsed = (APIGameResourcesConfig.Request) APIGameResourcesConfig.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (APIGameResourcesConfig.Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof APIGameResourcesConfig.Request) {
                    this.mergeFrom((APIGameResourcesConfig.Request) other);
                } else {
                    super.mergeFrom(other);
                }

                return this;
            }

            public Builder mergeFrom(APIGameResourcesConfig.Request other) {
                if (other == APIGameResourcesConfig.Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getGameId() != 0) {
                        this.setGameId(other.getGameId());
                    }

                    if (other.getAppGameResourcesVersion() != 0L) {
                        this.setAppGameResourcesVersion(other.getAppGameResourcesVersion());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setAppGameResourcesVersion(long value) {
                this.appGameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setGameId(int value) {
                this.gameId_ = value;
                this.onChanged();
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

    public interface ResponseOrBuilder extends MessageOrBuilder {
        long getAppSsetVersion();

        GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index);

        int getGameAssetInfosCount();

        List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList();

        GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index);

        List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList();

        long getGameResourcesVersion();

        GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index);

        int getGameSoundInfosCount();

        List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList();

        GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index);

        List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList();

        long getLatestGameResourcesVersion();

        GameResourcesConfig.LogicShow getLogicShow();

        GameResourcesConfig.LogicShowOrBuilder getLogicShowOrBuilder();

        GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index);

        int getTopicTemplatesCount();

        List<GameResourcesConfig.TopicTemplateGame> getTopicTemplatesList();

        GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(int index);

        List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder> getTopicTemplatesOrBuilderList();

        boolean hasLogicShow();
    }

    public static final class Response
            extends GeneratedMessageV3
            implements APIGameResourcesConfig.ResponseOrBuilder {

        public static final int APPSSETVERSION_FIELD_NUMBER = 2;
        public static final int GAMEASSETINFOS_FIELD_NUMBER = 5;
        public static final int GAMERESOURCESVERSION_FIELD_NUMBER = 1;
        public static final int GAMESOUNDINFOS_FIELD_NUMBER = 6;
        public static final int LATESTGAMERESOURCESVERSION_FIELD_NUMBER = 7;
        public static final int LOGICSHOW_FIELD_NUMBER = 4;
        public static final int TOPICTEMPLATES_FIELD_NUMBER = 3;
        private static final APIGameResourcesConfig.Response DEFAULT_INSTANCE = new APIGameResourcesConfig.Response();
        private static final long serialVersionUID = 0L;
        private static final Parser<APIGameResourcesConfig.Response> PARSER = new AbstractParser<APIGameResourcesConfig.Response>() {
            public APIGameResourcesConfig.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new APIGameResourcesConfig.Response(input, extensionRegistry);
            }
        };
        private long appSsetVersion_;
        private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_;
        private long gameResourcesVersion_;
        private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_;
        private long latestGameResourcesVersion_;
        private GameResourcesConfig.LogicShow logicShow_;
        private byte memoizedIsInitialized;
        private List<GameResourcesConfig.TopicTemplateGame> topicTemplates_;

        private Response() {
            this.memoizedIsInitialized = -1;
            this.topicTemplates_ = Collections.emptyList();
            this.gameAssetInfos_ = Collections.emptyList();
            this.gameSoundInfos_ = Collections.emptyList();
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // bit 1: topicTemplates, bit 2: gameAssetInfos, bit 4: gameSoundInfos were made mutable
            int mutableBits = 0;

            try {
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
                            this.appSsetVersion_ = input.readInt64();
                            break;
                        case 26:
                            if ((mutableBits & 1) == 0) {
                                this.topicTemplates_ = new ArrayList<>();
                                mutableBits |= 1;
                            }

                            this.topicTemplates_.add(input.readMessage(GameResourcesConfig.TopicTemplateGame.parser(), extensionRegistry));
                            break;
                        case 34:
                            GameResourcesConfig.LogicShow.Builder logicShowBuilder;
                            if (this.logicShow_ != null) {
                                logicShowBuilder = this.logicShow_.toBuilder();
                            } else {
                                logicShowBuilder = null;
                            }

                            this.logicShow_ = (GameResourcesConfig.LogicShow) input.readMessage(GameResourcesConfig.LogicShow.parser(), extensionRegistry);
                            if (logicShowBuilder != null) {
                                logicShowBuilder.mergeFrom(this.logicShow_);
                                this.logicShow_ = logicShowBuilder.buildPartial();
                            }
                            break;
                        case 42:
                            if ((mutableBits & 2) == 0) {
                                this.gameAssetInfos_ = new ArrayList<>();
                                mutableBits |= 2;
                            }

                            this.gameAssetInfos_.add(input.readMessage(GameResourcesConfig.GameAssetInfo.parser(), extensionRegistry));
                            break;
                        case 50:
                            if ((mutableBits & 4) == 0) {
                                this.gameSoundInfos_ = new ArrayList<>();
                                mutableBits |= 4;
                            }

                            this.gameSoundInfos_.add(input.readMessage(GameResourcesConfig.GameSoundInfo.parser(), extensionRegistry));
                            break;
                        case 56:
                            this.latestGameResourcesVersion_ = input.readInt64();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) != 0) {
                    this.topicTemplates_ = Collections.unmodifiableList(this.topicTemplates_);
                }

                if ((mutableBits & 2) != 0) {
                    this.gameAssetInfos_ = Collections.unmodifiableList(this.gameAssetInfos_);
                }

                if ((mutableBits & 4) != 0) {
                    this.gameSoundInfos_ = Collections.unmodifiableList(this.gameSoundInfos_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static Response.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Response.Builder newBuilder(APIGameResourcesConfig.Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static APIGameResourcesConfig.Response parseDelimitedFrom(InputStream input) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response parseFrom(CodedInputStream input) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response parseFrom(InputStream input) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameResourcesConfig.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameResourcesConfig.Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data);
        }

        public static APIGameResourcesConfig.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameResourcesConfig.Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameResourcesConfig.Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor;
        }

        public static Parser<APIGameResourcesConfig.Response> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof APIGameResourcesConfig.Response)) {
                return super.equals(obj);
            } else {
                APIGameResourcesConfig.Response other = (APIGameResourcesConfig.Response) obj;
                if (this.getGameResourcesVersion() != other.getGameResourcesVersion()) {
                    return false;
                } else if (this.getAppSsetVersion() != other.getAppSsetVersion()) {
                    return false;
                } else if (!this.getTopicTemplatesList().equals(other.getTopicTemplatesList())) {
                    return false;
                } else if (this.hasLogicShow() != other.hasLogicShow()) {
                    return false;
                } else if (this.hasLogicShow() && !this.getLogicShow().equals(other.getLogicShow())) {
                    return false;
                } else if (!this.getGameAssetInfosList().equals(other.getGameAssetInfosList())) {
                    return false;
                } else if (!this.getGameSoundInfosList().equals(other.getGameSoundInfosList())) {
                    return false;
                } else if (this.getLatestGameResourcesVersion() != other.getLatestGameResourcesVersion()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public long getAppSsetVersion() {
            return this.appSsetVersion_;
        }

        public APIGameResourcesConfig.Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
            return (GameResourcesConfig.GameAssetInfo) this.gameAssetInfos_.get(index);
        }

        public int getGameAssetInfosCount() {
            return this.gameAssetInfos_.size();
        }

        public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
            return this.gameAssetInfos_;
        }

        public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index) {
            return (GameResourcesConfig.GameAssetInfoOrBuilder) this.gameAssetInfos_.get(index);
        }

        public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList() {
            return this.gameAssetInfos_;
        }

        public long getGameResourcesVersion() {
            return this.gameResourcesVersion_;
        }

        public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
            return (GameResourcesConfig.GameSoundInfo) this.gameSoundInfos_.get(index);
        }

        public int getGameSoundInfosCount() {
            return this.gameSoundInfos_.size();
        }

        public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
            return this.gameSoundInfos_;
        }

        public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index) {
            return (GameResourcesConfig.GameSoundInfoOrBuilder) this.gameSoundInfos_.get(index);
        }

        public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList() {
            return this.gameSoundInfos_;
        }

        public long getLatestGameResourcesVersion() {
            return this.latestGameResourcesVersion_;
        }

        public GameResourcesConfig.LogicShow getLogicShow() {
            GameResourcesConfig.LogicShow logicShow = this.logicShow_;
            if (logicShow == null) {
                logicShow = GameResourcesConfig.LogicShow.getDefaultInstance();
            }

            return logicShow;
        }

        public GameResourcesConfig.LogicShowOrBuilder getLogicShowOrBuilder() {
            return this.getLogicShow();
        }

        public Parser<APIGameResourcesConfig.Response> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                long version = this.gameResourcesVersion_;
                if (version != 0L) {
                    size = CodedOutputStream.computeInt64Size(1, version) + 0;
                } else {
                    size = 0;
                }

                version = this.appSsetVersion_;
                if (version != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, version);
                }

                for (int i = 0; i < this.topicTemplates_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, this.topicTemplates_.get(i));
                }

                if (this.logicShow_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, this.getLogicShow());
                }

                for (int i = 0; i < this.gameAssetInfos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(5, this.gameAssetInfos_.get(i));
                }

                for (int i = 0; i < this.gameSoundInfos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(6, this.gameSoundInfos_.get(i));
                }

                version = this.latestGameResourcesVersion_;
                if (version != 0L) {
                    size += CodedOutputStream.computeInt64Size(7, version);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index) {
            return (GameResourcesConfig.TopicTemplateGame) this.topicTemplates_.get(index);
        }

        public int getTopicTemplatesCount() {
            return this.topicTemplates_.size();
        }

        public List<GameResourcesConfig.TopicTemplateGame> getTopicTemplatesList() {
            return this.topicTemplates_;
        }

        public GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(int index) {
            return (GameResourcesConfig.TopicTemplateGameOrBuilder) this.topicTemplates_.get(index);
        }

        public List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder> getTopicTemplatesOrBuilderList() {
            return this.topicTemplates_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasLogicShow() {
            return this.logicShow_ != null;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                hash = (hash * 37 + 1) * 53 + Internal.hashLong(this.getGameResourcesVersion());
                hash = (hash * 37 + 2) * 53 + Internal.hashLong(this.getAppSsetVersion());
                if (this.getTopicTemplatesCount() > 0) {
                    hash = (hash * 37 + 3) * 53 + this.getTopicTemplatesList().hashCode();
                }

                if (this.hasLogicShow()) {
                    hash = (hash * 37 + 4) * 53 + this.getLogicShow().hashCode();
                }

                if (this.getGameAssetInfosCount() > 0) {
                    hash = (hash * 37 + 5) * 53 + this.getGameAssetInfosList().hashCode();
                }

                if (this.getGameSoundInfosCount() > 0) {
                    hash = (hash * 37 + 6) * 53 + this.getGameSoundInfosList().hashCode();
                }

                hash = (hash * 37 + 7) * 53 + Internal.hashLong(this.getLatestGameResourcesVersion());
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Response.class, Response.Builder.class);
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            } else if (initialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new APIGameResourcesConfig.Response();
        }

        public Response.Builder newBuilderForType() {
            return newBuilder();
        }

        public Response.Builder newBuilderForType(BuilderParent parent) {
            return new Response.Builder(parent);
        }

        public Response.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Response.Builder() : (new Response.Builder()).mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            long version = this.gameResourcesVersion_;
            int i;
            if (version != 0L) {
                output.writeInt64(1, version);
            }

            version = this.appSsetVersion_;
            if (version != 0L) {
                output.writeInt64(2, version);
            }

            for (i = 0; i < this.topicTemplates_.size(); ++i) {
                output.writeMessage(3, this.topicTemplates_.get(i));
            }

            if (this.logicShow_ != null) {
                output.writeMessage(4, this.getLogicShow());
            }

            for (i = 0; i < this.gameAssetInfos_.size(); ++i) {
                output.writeMessage(5, this.gameAssetInfos_.get(i));
            }

            for (i = 0; i < this.gameSoundInfos_.size(); ++i) {
                output.writeMessage(6, this.gameSoundInfos_.get(i));
            }

            version = this.latestGameResourcesVersion_;
            if (version != 0L) {
                output.writeInt64(7, version);
            }

            this.unknownFields.writeTo(output);
        }


        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements APIGameResourcesConfig.ResponseOrBuilder {

            private SingleFieldBuilderV3<GameResourcesConfig.LogicShow, GameResourcesConfig.LogicShow.Builder, GameResourcesConfig.LogicShowOrBuilder> logicShowBuilder_;

            private RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateGame, GameResourcesConfig.TopicTemplateGame.Builder, GameResourcesConfig.TopicTemplateGameOrBuilder> topicTemplatesBuilder_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder> gameAssetInfosBuilder_;
            private RepeatedFieldBuilderV3<GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder> gameSoundInfosBuilder_;

            private long appSsetVersion_;
            private int bitField0_;
            private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_;
            private long gameResourcesVersion_;
            private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_;
            private long latestGameResourcesVersion_;
            private GameResourcesConfig.LogicShow logicShow_;
            private List<GameResourcesConfig.TopicTemplateGame> topicTemplates_;

            private Builder() {
                this.topicTemplates_ = Collections.emptyList();
                this.gameAssetInfos_ = Collections.emptyList();
                this.gameSoundInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.topicTemplates_ = Collections.emptyList();
                this.gameAssetInfos_ = Collections.emptyList();
                this.gameSoundInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor;
            }

            private void ensureGameAssetInfosIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.gameAssetInfos_ = new ArrayList<>(this.gameAssetInfos_);
                    this.bitField0_ |= 2;
                }

            }

            private void ensureGameSoundInfosIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.gameSoundInfos_ = new ArrayList<>(this.gameSoundInfos_);
                    this.bitField0_ |= 4;
                }

            }

            private void ensureTopicTemplatesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.topicTemplates_ = new ArrayList<>(this.topicTemplates_);
                    this.bitField0_ |= 1;
                }

            }

            private RepeatedFieldBuilderV3<GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosFieldBuilder() {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.gameAssetInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.gameAssetInfos_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.gameAssetInfos_ = null;
                }

                return this.gameAssetInfosBuilder_;
            }

            private RepeatedFieldBuilderV3<GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosFieldBuilder() {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.gameSoundInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.gameSoundInfos_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                    this.gameSoundInfos_ = null;
                }

                return this.gameSoundInfosBuilder_;
            }

            private SingleFieldBuilderV3<GameResourcesConfig.LogicShow, GameResourcesConfig.LogicShow.Builder, GameResourcesConfig.LogicShowOrBuilder> getLogicShowFieldBuilder() {
                if (this.logicShowBuilder_ == null) {
                    this.logicShowBuilder_ = new SingleFieldBuilderV3<>(this.getLogicShow(), this.getParentForChildren(), this.isClean());
                    this.logicShow_ = null;
                }

                return this.logicShowBuilder_;
            }

            private RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateGame, GameResourcesConfig.TopicTemplateGame.Builder, GameResourcesConfig.TopicTemplateGameOrBuilder> getTopicTemplatesFieldBuilder() {
                if (this.topicTemplatesBuilder_ == null) {
                    this.topicTemplatesBuilder_ = new RepeatedFieldBuilderV3<>(this.topicTemplates_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.topicTemplates_ = null;
                }

                return this.topicTemplatesBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getTopicTemplatesFieldBuilder();
                    this.getGameAssetInfosFieldBuilder();
                    this.getGameSoundInfosFieldBuilder();
                }

            }

            public Builder addAllGameAssetInfos(Iterable<? extends GameResourcesConfig.GameAssetInfo> values) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.gameAssetInfos_);
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder addAllGameSoundInfos(Iterable<? extends GameResourcesConfig.GameSoundInfo> values) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.gameSoundInfos_);
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder addAllTopicTemplates(Iterable<? extends GameResourcesConfig.TopicTemplateGame> values) {
                if (this.topicTemplatesBuilder_ == null) {
                    this.ensureTopicTemplatesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.topicTemplates_);
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder addGameAssetInfos(GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(value);
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addGameAssetInfos(GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder() {
                return (GameResourcesConfig.GameAssetInfo.Builder) this.getGameAssetInfosFieldBuilder().addBuilder(GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }

            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder(int index) {
                return (GameResourcesConfig.GameAssetInfo.Builder) this.getGameAssetInfosFieldBuilder().addBuilder(index, GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }

            public Builder addGameSoundInfos(GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(value);
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addGameSoundInfos(GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder() {
                return (GameResourcesConfig.GameSoundInfo.Builder) this.getGameSoundInfosFieldBuilder().addBuilder(GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }

            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder(int index) {
                return (GameResourcesConfig.GameSoundInfo.Builder) this.getGameSoundInfosFieldBuilder().addBuilder(index, GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder addTopicTemplates(GameResourcesConfig.TopicTemplateGame value) {
                if (this.topicTemplatesBuilder_ == null) {
                    value.getClass();
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(value);
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addTopicTemplates(int index, GameResourcesConfig.TopicTemplateGame value) {
                if (this.topicTemplatesBuilder_ == null) {
                    value.getClass();
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(index, value);
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addTopicTemplates(GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addTopicTemplates(int index, GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public GameResourcesConfig.TopicTemplateGame.Builder addTopicTemplatesBuilder() {
                return (GameResourcesConfig.TopicTemplateGame.Builder) this.getTopicTemplatesFieldBuilder().addBuilder(GameResourcesConfig.TopicTemplateGame.getDefaultInstance());
            }

            public GameResourcesConfig.TopicTemplateGame.Builder addTopicTemplatesBuilder(int index) {
                return (GameResourcesConfig.TopicTemplateGame.Builder) this.getTopicTemplatesFieldBuilder().addBuilder(index, GameResourcesConfig.TopicTemplateGame.getDefaultInstance());
            }

            public APIGameResourcesConfig.Response build() {
                APIGameResourcesConfig.Response result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public APIGameResourcesConfig.Response buildPartial() {
                APIGameResourcesConfig.Response result = new APIGameResourcesConfig.Response(this);
                result.gameResourcesVersion_ = this.gameResourcesVersion_;
                result.appSsetVersion_ = this.appSsetVersion_;
                RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateGame, GameResourcesConfig.TopicTemplateGame.Builder, GameResourcesConfig.TopicTemplateGameOrBuilder> topicTemplatesBuilder = this.topicTemplatesBuilder_;
                if (topicTemplatesBuilder == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.topicTemplates_ = Collections.unmodifiableList(this.topicTemplates_);
                        this.bitField0_ &= -2;
                    }

                    result.topicTemplates_ = this.topicTemplates_;
                } else {
                    result.topicTemplates_ = topicTemplatesBuilder.build();
                }

                SingleFieldBuilderV3<GameResourcesConfig.LogicShow, GameResourcesConfig.LogicShow.Builder, GameResourcesConfig.LogicShowOrBuilder> logicShowBuilder = this.logicShowBuilder_;
                if (logicShowBuilder == null) {
                    result.logicShow_ = this.logicShow_;
                } else {
                    result.logicShow_ = logicShowBuilder.build();
                }

                RepeatedFieldBuilderV3<GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder> gameAssetInfosBuilder = this.gameAssetInfosBuilder_;
                if (gameAssetInfosBuilder == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.gameAssetInfos_ = Collections.unmodifiableList(this.gameAssetInfos_);
                        this.bitField0_ &= -3;
                    }

                    result.gameAssetInfos_ = this.gameAssetInfos_;
                } else {
                    result.gameAssetInfos_ = gameAssetInfosBuilder.build();
                }

                RepeatedFieldBuilderV3<GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder> gameSoundInfosBuilder = this.gameSoundInfosBuilder_;
                if (gameSoundInfosBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        this.gameSoundInfos_ = Collections.unmodifiableList(this.gameSoundInfos_);
                        this.bitField0_ &= -5;
                    }

                    result.gameSoundInfos_ = this.gameSoundInfos_;
                } else {
                    result.gameSoundInfos_ = gameSoundInfosBuilder.build();
                }

                result.latestGameResourcesVersion_ = this.latestGameResourcesVersion_;
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.gameResourcesVersion_ = 0L;
                this.appSsetVersion_ = 0L;
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                if (fieldBuilder == null) {
                    this.topicTemplates_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    fieldBuilder.clear();
                }

                if (this.logicShowBuilder_ == null) {
                    this.logicShow_ = null;
                } else {
                    this.logicShow_ = null;
                    this.logicShowBuilder_ = null;
                }

                fieldBuilder = this.gameAssetInfosBuilder_;
                if (fieldBuilder == null) {
                    this.gameAssetInfos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    fieldBuilder.clear();
                }

                fieldBuilder = this.gameSoundInfosBuilder_;
                if (fieldBuilder == null) {
                    this.gameSoundInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    fieldBuilder.clear();
                }

                this.latestGameResourcesVersion_ = 0L;
                return this;
            }

            public Builder clearAppSsetVersion() {
                this.appSsetVersion_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearGameAssetInfos() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                if (fieldBuilder == null) {
                    this.gameAssetInfos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    fieldBuilder.clear();
                }

                return this;
            }

            public Builder clearGameResourcesVersion() {
                this.gameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearGameSoundInfos() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                if (fieldBuilder == null) {
                    this.gameSoundInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    this.onChanged();
                } else {
                    fieldBuilder.clear();
                }

                return this;
            }

            public Builder clearLatestGameResourcesVersion() {
                this.latestGameResourcesVersion_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearLogicShow() {
                if (this.logicShowBuilder_ == null) {
                    this.logicShow_ = null;
                    this.onChanged();
                } else {
                    this.logicShow_ = null;
                    this.logicShowBuilder_ = null;
                }

                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearTopicTemplates() {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                if (fieldBuilder == null) {
                    this.topicTemplates_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    fieldBuilder.clear();
                }

                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public long getAppSsetVersion() {
                return this.appSsetVersion_;
            }

            public APIGameResourcesConfig.Response getDefaultInstanceForType() {
                return APIGameResourcesConfig.Response.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_descriptor;
            }

            public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.GameAssetInfo) this.gameAssetInfos_.get(index) : (GameResourcesConfig.GameAssetInfo) fieldBuilder.getMessage(index);
            }

            public GameResourcesConfig.GameAssetInfo.Builder getGameAssetInfosBuilder(int index) {
                return (GameResourcesConfig.GameAssetInfo.Builder) this.getGameAssetInfosFieldBuilder().getBuilder(index);
            }

            public List<GameResourcesConfig.GameAssetInfo.Builder> getGameAssetInfosBuilderList() {
                return this.getGameAssetInfosFieldBuilder().getBuilderList();
            }

            public int getGameAssetInfosCount() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                return fieldBuilder == null ? this.gameAssetInfos_.size() : fieldBuilder.getCount();
            }

            public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                return fieldBuilder == null ? Collections.unmodifiableList(this.gameAssetInfos_) : fieldBuilder.getMessageList();
            }

            public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.GameAssetInfoOrBuilder) this.gameAssetInfos_.get(index) : (GameResourcesConfig.GameAssetInfoOrBuilder) fieldBuilder.getMessageOrBuilder(index);
            }

            public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder> getGameAssetInfosOrBuilderList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.gameAssetInfos_);
            }

            public long getGameResourcesVersion() {
                return this.gameResourcesVersion_;
            }

            public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.GameSoundInfo) this.gameSoundInfos_.get(index) : (GameResourcesConfig.GameSoundInfo) fieldBuilder.getMessage(index);
            }

            public GameResourcesConfig.GameSoundInfo.Builder getGameSoundInfosBuilder(int index) {
                return (GameResourcesConfig.GameSoundInfo.Builder) this.getGameSoundInfosFieldBuilder().getBuilder(index);
            }

            public List<GameResourcesConfig.GameSoundInfo.Builder> getGameSoundInfosBuilderList() {
                return this.getGameSoundInfosFieldBuilder().getBuilderList();
            }

            public int getGameSoundInfosCount() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                return fieldBuilder == null ? this.gameSoundInfos_.size() : fieldBuilder.getCount();
            }

            public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                return fieldBuilder == null ? Collections.unmodifiableList(this.gameSoundInfos_) : fieldBuilder.getMessageList();
            }

            public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.GameSoundInfoOrBuilder) this.gameSoundInfos_.get(index) : (GameResourcesConfig.GameSoundInfoOrBuilder) fieldBuilder.getMessageOrBuilder(index);
            }

            public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder> getGameSoundInfosOrBuilderList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.gameSoundInfos_);
            }

            public long getLatestGameResourcesVersion() {
                return this.latestGameResourcesVersion_;
            }

            public GameResourcesConfig.LogicShow getLogicShow() {
                SingleFieldBuilderV3 fieldBuilder = this.logicShowBuilder_;
                if (fieldBuilder == null) {
                    GameResourcesConfig.LogicShow logicShow = this.logicShow_;
                    if (logicShow == null) {
                        logicShow = GameResourcesConfig.LogicShow.getDefaultInstance();
                    }

                    return logicShow;
                } else {
                    return (GameResourcesConfig.LogicShow) fieldBuilder.getMessage();
                }
            }

            public GameResourcesConfig.LogicShow.Builder getLogicShowBuilder() {
                this.onChanged();
                return (GameResourcesConfig.LogicShow.Builder) this.getLogicShowFieldBuilder().getBuilder();
            }

            public GameResourcesConfig.LogicShowOrBuilder getLogicShowOrBuilder() {
                SingleFieldBuilderV3 fieldBuilder = this.logicShowBuilder_;
                if (fieldBuilder != null) {
                    return (GameResourcesConfig.LogicShowOrBuilder) fieldBuilder.getMessageOrBuilder();
                } else {
                    GameResourcesConfig.LogicShow logicShow = this.logicShow_;
                    if (logicShow == null) {
                        logicShow = GameResourcesConfig.LogicShow.getDefaultInstance();
                    }

                    return logicShow;
                }
            }

            public GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.TopicTemplateGame) this.topicTemplates_.get(index) : (GameResourcesConfig.TopicTemplateGame) fieldBuilder.getMessage(index);
            }

            public GameResourcesConfig.TopicTemplateGame.Builder getTopicTemplatesBuilder(int index) {
                return (GameResourcesConfig.TopicTemplateGame.Builder) this.getTopicTemplatesFieldBuilder().getBuilder(index);
            }

            public List<GameResourcesConfig.TopicTemplateGame.Builder> getTopicTemplatesBuilderList() {
                return this.getTopicTemplatesFieldBuilder().getBuilderList();
            }

            public int getTopicTemplatesCount() {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                return fieldBuilder == null ? this.topicTemplates_.size() : fieldBuilder.getCount();
            }

            public List<GameResourcesConfig.TopicTemplateGame> getTopicTemplatesList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                return fieldBuilder == null ? Collections.unmodifiableList(this.topicTemplates_) : fieldBuilder.getMessageList();
            }

            public GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                return fieldBuilder == null ? (GameResourcesConfig.TopicTemplateGameOrBuilder) this.topicTemplates_.get(index) : (GameResourcesConfig.TopicTemplateGameOrBuilder) fieldBuilder.getMessageOrBuilder(index);
            }

            public List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder> getTopicTemplatesOrBuilderList() {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.topicTemplates_);
            }

            public boolean hasLogicShow() {
                return this.logicShowBuilder_ == null && this.logicShow_ == null ? false : true;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.internal_static_obteto_bonshow_protobuf_APIGameResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameResourcesConfig.Response.class, Response.Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                APIGameResourcesConfig.Response unfinished = null;

                APIGameResourcesConfig.Response parsed;
                try {
                    parsed = (APIGameResourcesConfig.Response) APIGameResourcesConfig.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (APIGameResourcesConfig.Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof APIGameResourcesConfig.Response) {
                    this.mergeFrom((APIGameResourcesConfig.Response) other);
                } else {
                    super.mergeFrom(other);
                }

                return this;
            }

            public Builder mergeFrom(APIGameResourcesConfig.Response other) {
                if (other == APIGameResourcesConfig.Response.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getGameResourcesVersion() != 0L) {
                        this.setGameResourcesVersion(other.getGameResourcesVersion());
                    }

                    if (other.getAppSsetVersion() != 0L) {
                        this.setAppSsetVersion(other.getAppSsetVersion());
                    }

                    if (this.topicTemplatesBuilder_ == null) {
                        if (!other.topicTemplates_.isEmpty()) {
                            if (this.topicTemplates_.isEmpty()) {
                                this.topicTemplates_ = other.topicTemplates_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTopicTemplatesIsMutable();
                                this.topicTemplates_.addAll(other.topicTemplates_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.topicTemplates_.isEmpty()) {
                        if (this.topicTemplatesBuilder_.isEmpty()) {
                            this.topicTemplatesBuilder_.dispose();
                            this.topicTemplatesBuilder_ = null;
                            this.topicTemplates_ = other.topicTemplates_;
                            this.bitField0_ &= -2;
                            this.topicTemplatesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTopicTemplatesFieldBuilder() : null;
                        } else {
                            this.topicTemplatesBuilder_.addAllMessages(other.topicTemplates_);
                        }
                    }

                    if (other.hasLogicShow()) {
                        this.mergeLogicShow(other.getLogicShow());
                    }

                    if (this.gameAssetInfosBuilder_ == null) {
                        if (!other.gameAssetInfos_.isEmpty()) {
                            if (this.gameAssetInfos_.isEmpty()) {
                                this.gameAssetInfos_ = other.gameAssetInfos_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureGameAssetInfosIsMutable();
                                this.gameAssetInfos_.addAll(other.gameAssetInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.gameAssetInfos_.isEmpty()) {
                        if (this.gameAssetInfosBuilder_.isEmpty()) {
                            this.gameAssetInfosBuilder_.dispose();
                            this.gameAssetInfosBuilder_ = null;
                            this.gameAssetInfos_ = other.gameAssetInfos_;
                            this.bitField0_ &= -3;
                            this.gameAssetInfosBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getGameAssetInfosFieldBuilder() : null;
                        } else {
                            this.gameAssetInfosBuilder_.addAllMessages(other.gameAssetInfos_);
                        }
                    }

                    if (this.gameSoundInfosBuilder_ == null) {
                        if (!other.gameSoundInfos_.isEmpty()) {
                            if (this.gameSoundInfos_.isEmpty()) {
                                this.gameSoundInfos_ = other.gameSoundInfos_;
                                this.bitField0_ &= -5;
                            } else {
                                this.ensureGameSoundInfosIsMutable();
                                this.gameSoundInfos_.addAll(other.gameSoundInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.gameSoundInfos_.isEmpty()) {
                        if (this.gameSoundInfosBuilder_.isEmpty()) {
                            this.gameSoundInfosBuilder_.dispose();
                            this.gameSoundInfosBuilder_ = null;
                            this.gameSoundInfos_ = other.gameSoundInfos_;
                            this.bitField0_ &= -5;
                            this.gameSoundInfosBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getGameSoundInfosFieldBuilder() : null;
                        } else {
                            this.gameSoundInfosBuilder_.addAllMessages(other.gameSoundInfos_);
                        }
                    }

                    if (other.getLatestGameResourcesVersion() != 0L) {
                        this.setLatestGameResourcesVersion(other.getLatestGameResourcesVersion());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeLogicShow(GameResourcesConfig.LogicShow value) {
                SingleFieldBuilderV3 fieldBuilder = this.logicShowBuilder_;
                if (fieldBuilder == null) {
                    if (this.logicShow_ != null) {
                        this.logicShow_ = GameResourcesConfig.LogicShow.newBuilder(this.logicShow_).mergeFrom(value).buildPartial();
                    } else {
                        this.logicShow_ = value;
                    }

                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder removeGameAssetInfos(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameAssetInfosBuilder_;
                if (fieldBuilder == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.remove(index);
                    this.onChanged();
                } else {
                    fieldBuilder.remove(index);
                }

                return this;
            }

            public Builder removeGameSoundInfos(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.gameSoundInfosBuilder_;
                if (fieldBuilder == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.remove(index);
                    this.onChanged();
                } else {
                    fieldBuilder.remove(index);
                }

                return this;
            }

            public Builder removeTopicTemplates(int index) {
                RepeatedFieldBuilderV3 fieldBuilder = this.topicTemplatesBuilder_;
                if (fieldBuilder == null) {
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.remove(index);
                    this.onChanged();
                } else {
                    fieldBuilder.remove(index);
                }

                return this;
            }

            public Builder setAppSsetVersion(long value) {
                this.appSsetVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo value) {
                if (this.gameAssetInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setGameAssetInfos(int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (this.gameAssetInfosBuilder_ == null) {
                    this.ensureGameAssetInfosIsMutable();
                    this.gameAssetInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameAssetInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder setGameResourcesVersion(long value) {
                this.gameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder setGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo value) {
                if (this.gameSoundInfosBuilder_ == null) {
                    value.getClass();
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setGameSoundInfos(int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (this.gameSoundInfosBuilder_ == null) {
                    this.ensureGameSoundInfosIsMutable();
                    this.gameSoundInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.gameSoundInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder setLatestGameResourcesVersion(long value) {
                this.latestGameResourcesVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder setLogicShow(GameResourcesConfig.LogicShow value) {
                SingleFieldBuilderV3 fieldBuilder = this.logicShowBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.logicShow_ = value;
                    this.onChanged();
                } else {
                    fieldBuilder.setMessage(value);
                }

                return this;
            }

            public Builder setLogicShow(GameResourcesConfig.LogicShow.Builder builderForValue) {
                SingleFieldBuilderV3 fieldBuilder = this.logicShowBuilder_;
                if (fieldBuilder == null) {
                    this.logicShow_ = builderForValue.build();
                    this.onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder setTopicTemplates(int index, GameResourcesConfig.TopicTemplateGame value) {
                if (this.topicTemplatesBuilder_ == null) {
                    value.getClass();
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.set(index, value);
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setTopicTemplates(int index, GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    this.ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.topicTemplatesBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }
    }

}
