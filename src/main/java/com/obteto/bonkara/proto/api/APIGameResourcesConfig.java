package com.obteto.bonkara.proto.api;

import com.obteto.bonkara.proto.base.GameResourcesConfig;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class APIGameResourcesConfig {

    private APIGameResourcesConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
            "\n" +
                "6bonkara-game-pb/proto/api/APIGameResourcesConfig" +
                ".proto\u0012.obteto.bonkara.protobuf.APIGameResourcesConfig\u001a4bonkara-game-pb/proto/ba" +
                "se/GameResourcesConfig.proto\"\u0019\n" +
                "\u0007Request\u0012\u000e\n" +
                "\u0006gameId\u0018\u0001 \u0001(\u0005\"\u00e4\u0002\n" +
                "\bResponse\u0012\u001c\n" +
                "\u0014gameResourcesVersion\u0018\u0001 \u0001(\u0003\u0012\u0016\n" +
                "\u000eappSsetVersion\u0018\u0002 \u0001(\u0003\u0012V\n" +
                "\u000etopicTemplates\u0018\u0003 \u0003(\u000b2>.obteto.bonkara.protobu" +
                "f.GameResourcesConfig.TopicTemplateGame\u0012R\n" +
                "\u000egameAssetInfos\u0018\u0004 \u0003(\u000b2:.obteto." +
                "bonkara.protobuf.GameResourcesConfig.GameAssetInfo\u0012R\n" +
                "\u000egameSoundInfos\u0018\u0005 \u0003(\u000b2:.obteto.bonkara.protobuf.G" +
                "ameResourcesConfig.GameSoundInfo\u0012\"\n" +
                "\u001alatestGameResourcesVersion\u0018\u0006 \u0001(\u0003B7\n" +
                "\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\u0016APIGameResourcesConfigb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
            GameResourcesConfig.getDescriptor()
        });
    }

    private static final Descriptors.Descriptor requestDescriptor =
        getDescriptor().getMessageTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            requestDescriptor,
            new String[]{"GameId"});

    private static final Descriptors.Descriptor responseDescriptor =
        getDescriptor().getMessageTypes().get(1);

    private static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            responseDescriptor,
            new String[]{"GameResourcesVersion", "AppSsetVersion", "TopicTemplates", "GameAssetInfos", "GameSoundInfos",
                "LatestGameResourcesVersion"});

    static {
        GameResourcesConfig.getDescriptor();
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

    public interface RequestOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional int32 gameId = 1;</code>
         */
        int getGameId();
    }

    /**
     * Protobuf type {@code obteto.bonkara.protobuf.APIGameResourcesConfig.Request}
     */
    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use Request.newBuilder() to construct.
        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Request() {
            gameId_ = 0;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
            UnusedPrivateParameter unused) {
            return new Request();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Request(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder _unknownFields_ = UnknownFieldSet.newBuilder();
            try {
                boolean _done = false;
                while (!_done) {
                    int _tag = input.readTag();
                    switch (_tag) {
                        case 0:
                            _done = true;
                            break;
                        case 8: {

                            gameId_ = input.readInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                input, _unknownFields_, extensionRegistry, _tag)) {
                                _done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = _unknownFields_.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.getRequestDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameResourcesConfig.getRequestFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                    Request.class, Builder.class);
        }

        public static final int GAMEID_FIELD_NUMBER = 1;
        private int gameId_;

        /**
         * <code>optional int32 gameId = 1;</code>
         */
        public int getGameId() {
            return gameId_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (gameId_ != 0) {
                output.writeInt32(1, gameId_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (gameId_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(1, gameId_);
            }
            size += this.unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;

            if (getGameId()
                != other.getGameId()) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GAMEID_FIELD_NUMBER;
            hash = (53 * hash) + getGameId();
            hash = (29 * hash) + this.unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Request parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code obteto.bonkara.protobuf.APIGameResourcesConfig.Request}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.getRequestDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.getRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                        Request.class, Builder.class);
            }

            // Construct using APIGameResourcesConfig.Request.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                gameId_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.getRequestDescriptor();
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this);
                result.gameId_ = gameId_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (other.getGameId() != 0) {
                    setGameId(other.getGameId());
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
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = Request.PARSER
                        .parsePartialFrom(input, extensionRegistry);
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

            private int gameId_;

            /**
             * <code>optional int32 gameId = 1;</code>
             */
            public int getGameId() {
                return gameId_;
            }

            /**
             * <code>optional int32 gameId = 1;</code>
             */
            public Builder setGameId(int value) {

                gameId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 gameId = 1;</code>
             */
            public Builder clearGameId() {

                gameId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final Request DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Request();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Request>
            PARSER = new AbstractParser<Request>() {

            @Override
            public Request parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry);
            }
        };

        public static Parser<Request> parser() {
            return PARSER;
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

    public interface ResponseOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional int64 gameResourcesVersion = 1;</code>
         */
        long getGameResourcesVersion();

        /**
         * <code>optional int64 appSsetVersion = 2;</code>
         */
        long getAppSsetVersion();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        List<GameResourcesConfig.TopicTemplateGame>
        getTopicTemplatesList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index);

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        int getTopicTemplatesCount();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder>
        getTopicTemplatesOrBuilderList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(
            int index);

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        List<GameResourcesConfig.GameAssetInfo>
        getGameAssetInfosList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index);

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        int getGameAssetInfosCount();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        List<? extends GameResourcesConfig.GameAssetInfoOrBuilder>
        getGameAssetInfosOrBuilderList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(
            int index);

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        List<GameResourcesConfig.GameSoundInfo>
        getGameSoundInfosList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index);

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        int getGameSoundInfosCount();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        List<? extends GameResourcesConfig.GameSoundInfoOrBuilder>
        getGameSoundInfosOrBuilderList();

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(
            int index);

        /**
         * <code>optional int64 latestGameResourcesVersion = 6;</code>
         */
        long getLatestGameResourcesVersion();
    }

    /**
     * Protobuf type {@code obteto.bonkara.protobuf.APIGameResourcesConfig.Response}
     */
    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use Response.newBuilder() to construct.
        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Response() {
            topicTemplates_ = Collections.emptyList();
            gameAssetInfos_ = Collections.emptyList();
            gameSoundInfos_ = Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
            UnusedPrivateParameter unused) {
            return new Response();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Response(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            // One bit per repeated field that already got its own mutable list.
            int mutableFlag = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            gameResourcesVersion_ = input.readInt64();
                            break;
                        }
                        case 16: {

                            appSsetVersion_ = input.readInt64();
                            break;
                        }
                        case 26: {
                            if ((mutableFlag & 1) == 0) {
                                topicTemplates_ = new ArrayList<>();
                                mutableFlag |= 1;
                            }
                            topicTemplates_.add(
                                input.readMessage(GameResourcesConfig.TopicTemplateGame.parser(), extensionRegistry));
                            break;
                        }
                        case 34: {
                            if ((mutableFlag & 1 << 1) == 0) {
                                gameAssetInfos_ = new ArrayList<>();
                                mutableFlag |= 1 << 1;
                            }
                            gameAssetInfos_.add(
                                input.readMessage(GameResourcesConfig.GameAssetInfo.parser(), extensionRegistry));
                            break;
                        }
                        case 42: {
                            if ((mutableFlag & 1 << 2) == 0) {
                                gameSoundInfos_ = new ArrayList<>();
                                mutableFlag |= 1 << 2;
                            }
                            gameSoundInfos_.add(
                                input.readMessage(GameResourcesConfig.GameSoundInfo.parser(), extensionRegistry));
                            break;
                        }
                        case 48: {

                            latestGameResourcesVersion_ = input.readInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
            } finally {
                if ((mutableFlag & 1) != 0) {
                    this.topicTemplates_ = Collections.unmodifiableList(this.topicTemplates_); // Make it immutable.
                }
                if ((mutableFlag & 1 << 1) != 0) {
                    this.gameAssetInfos_ = Collections.unmodifiableList(this.gameAssetInfos_); // Make it immutable.
                }
                if ((mutableFlag & 1 << 2) != 0) {
                    this.gameSoundInfos_ = Collections.unmodifiableList(this.gameSoundInfos_); // Make it immutable.
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGameResourcesConfig.getResponseDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameResourcesConfig.getResponseFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                    Response.class, Builder.class);
        }

        public static final int GAMERESOURCESVERSION_FIELD_NUMBER = 1;
        private long gameResourcesVersion_;

        /**
         * <code>optional int64 gameResourcesVersion = 1;</code>
         */
        public long getGameResourcesVersion() {
            return gameResourcesVersion_;
        }

        public static final int APPSSETVERSION_FIELD_NUMBER = 2;
        private long appSsetVersion_;

        /**
         * <code>optional int64 appSsetVersion = 2;</code>
         */
        public long getAppSsetVersion() {
            return appSsetVersion_;
        }

        public static final int TOPICTEMPLATES_FIELD_NUMBER = 3;
        private List<GameResourcesConfig.TopicTemplateGame> topicTemplates_;

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        public List<GameResourcesConfig.TopicTemplateGame> getTopicTemplatesList() {
            return topicTemplates_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        public List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder>
        getTopicTemplatesOrBuilderList() {
            return topicTemplates_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        public int getTopicTemplatesCount() {
            return topicTemplates_.size();
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        public GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index) {
            return topicTemplates_.get(index);
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
         */
        public GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(
            int index) {
            return topicTemplates_.get(index);
        }

        public static final int GAMEASSETINFOS_FIELD_NUMBER = 4;
        private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_;

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
            return gameAssetInfos_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder>
        getGameAssetInfosOrBuilderList() {
            return gameAssetInfos_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        public int getGameAssetInfosCount() {
            return gameAssetInfos_.size();
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
            return gameAssetInfos_.get(index);
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
         */
        public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(
            int index) {
            return gameAssetInfos_.get(index);
        }

        public static final int GAMESOUNDINFOS_FIELD_NUMBER = 5;
        private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_;

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
            return gameSoundInfos_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder>
        getGameSoundInfosOrBuilderList() {
            return gameSoundInfos_;
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        public int getGameSoundInfosCount() {
            return gameSoundInfos_.size();
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
            return gameSoundInfos_.get(index);
        }

        /**
         * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
         */
        public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(
            int index) {
            return gameSoundInfos_.get(index);
        }

        public static final int LATESTGAMERESOURCESVERSION_FIELD_NUMBER = 6;
        private long latestGameResourcesVersion_;

        /**
         * <code>optional int64 latestGameResourcesVersion = 6;</code>
         */
        public long getLatestGameResourcesVersion() {
            return latestGameResourcesVersion_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (gameResourcesVersion_ != 0L) {
                output.writeInt64(1, gameResourcesVersion_);
            }
            if (appSsetVersion_ != 0L) {
                output.writeInt64(2, appSsetVersion_);
            }
            for (int i = 0; i < topicTemplates_.size(); i++) {
                output.writeMessage(3, topicTemplates_.get(i));
            }
            for (int i = 0; i < gameAssetInfos_.size(); i++) {
                output.writeMessage(4, gameAssetInfos_.get(i));
            }
            for (int i = 0; i < gameSoundInfos_.size(); i++) {
                output.writeMessage(5, gameSoundInfos_.get(i));
            }
            if (latestGameResourcesVersion_ != 0L) {
                output.writeInt64(6, latestGameResourcesVersion_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (gameResourcesVersion_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(1, gameResourcesVersion_);
            }
            if (appSsetVersion_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(2, appSsetVersion_);
            }
            for (int i = 0; i < topicTemplates_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(3, topicTemplates_.get(i));
            }
            for (int i = 0; i < gameAssetInfos_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(4, gameAssetInfos_.get(i));
            }
            for (int i = 0; i < gameSoundInfos_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(5, gameSoundInfos_.get(i));
            }
            if (latestGameResourcesVersion_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(6, latestGameResourcesVersion_);
            }
            size += this.unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;

            if (getGameResourcesVersion()
                != other.getGameResourcesVersion()) {
                return false;
            }
            if (getAppSsetVersion()
                != other.getAppSsetVersion()) {
                return false;
            }
            if (!getTopicTemplatesList()
                .equals(other.getTopicTemplatesList())) {
                return false;
            }
            if (!getGameAssetInfosList()
                .equals(other.getGameAssetInfosList())) {
                return false;
            }
            if (!getGameSoundInfosList()
                .equals(other.getGameSoundInfosList())) {
                return false;
            }
            if (getLatestGameResourcesVersion()
                != other.getLatestGameResourcesVersion()) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GAMERESOURCESVERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getGameResourcesVersion());
            hash = (37 * hash) + APPSSETVERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getAppSsetVersion());
            if (getTopicTemplatesCount() > 0) {
                hash = (37 * hash) + TOPICTEMPLATES_FIELD_NUMBER;
                hash = (53 * hash) + getTopicTemplatesList().hashCode();
            }
            if (getGameAssetInfosCount() > 0) {
                hash = (37 * hash) + GAMEASSETINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getGameAssetInfosList().hashCode();
            }
            if (getGameSoundInfosCount() > 0) {
                hash = (37 * hash) + GAMESOUNDINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getGameSoundInfosList().hashCode();
            }
            hash = (37 * hash) + LATESTGAMERESOURCESVERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getLatestGameResourcesVersion());
            hash = (29 * hash) + this.unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Response parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code obteto.bonkara.protobuf.APIGameResourcesConfig.Response}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGameResourcesConfig.getResponseDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameResourcesConfig.getResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                        Response.class, Builder.class);
            }

            // Construct using APIGameResourcesConfig.Response.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getTopicTemplatesFieldBuilder();
                    getGameAssetInfosFieldBuilder();
                    getGameSoundInfosFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                gameResourcesVersion_ = 0L;

                appSsetVersion_ = 0L;

                if (topicTemplatesBuilder_ == null) {
                    topicTemplates_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -2);
                } else {
                    topicTemplatesBuilder_.clear();
                }
                if (gameAssetInfosBuilder_ == null) {
                    gameAssetInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -3);
                } else {
                    gameAssetInfosBuilder_.clear();
                }
                if (gameSoundInfosBuilder_ == null) {
                    gameSoundInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -5);
                } else {
                    gameSoundInfosBuilder_.clear();
                }
                latestGameResourcesVersion_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameResourcesConfig.getResponseDescriptor();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this);
                result.gameResourcesVersion_ = gameResourcesVersion_;
                result.appSsetVersion_ = appSsetVersion_;
                if (topicTemplatesBuilder_ == null) {
                    if ((bitField0_ & 1) != 0) {
                        topicTemplates_ = Collections.unmodifiableList(topicTemplates_);
                        bitField0_ = (bitField0_ & -2);
                    }
                    result.topicTemplates_ = topicTemplates_;
                } else {
                    result.topicTemplates_ = topicTemplatesBuilder_.build();
                }
                if (gameAssetInfosBuilder_ == null) {
                    if ((bitField0_ & 1 << 1) != 0) {
                        gameAssetInfos_ = Collections.unmodifiableList(gameAssetInfos_);
                        bitField0_ = (bitField0_ & -3);
                    }
                    result.gameAssetInfos_ = gameAssetInfos_;
                } else {
                    result.gameAssetInfos_ = gameAssetInfosBuilder_.build();
                }
                if (gameSoundInfosBuilder_ == null) {
                    if ((bitField0_ & 1 << 2) != 0) {
                        gameSoundInfos_ = Collections.unmodifiableList(gameSoundInfos_);
                        bitField0_ = (bitField0_ & -5);
                    }
                    result.gameSoundInfos_ = gameSoundInfos_;
                } else {
                    result.gameSoundInfos_ = gameSoundInfosBuilder_.build();
                }
                result.latestGameResourcesVersion_ = latestGameResourcesVersion_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.getGameResourcesVersion() != 0L) {
                    setGameResourcesVersion(other.getGameResourcesVersion());
                }
                if (other.getAppSsetVersion() != 0L) {
                    setAppSsetVersion(other.getAppSsetVersion());
                }
                if (topicTemplatesBuilder_ == null) {
                    if (!other.topicTemplates_.isEmpty()) {
                        if (topicTemplates_.isEmpty()) {
                            topicTemplates_ = other.topicTemplates_;
                            bitField0_ = (bitField0_ & -2);
                        } else {
                            ensureTopicTemplatesIsMutable();
                            topicTemplates_.addAll(other.topicTemplates_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.topicTemplates_.isEmpty()) {
                        if (topicTemplatesBuilder_.isEmpty()) {
                            topicTemplatesBuilder_.dispose();
                            topicTemplatesBuilder_ = null;
                            topicTemplates_ = other.topicTemplates_;
                            bitField0_ = (bitField0_ & -2);
                            topicTemplatesBuilder_ =
                                alwaysUseFieldBuilders ?
                                    getTopicTemplatesFieldBuilder() : null;
                        } else {
                            topicTemplatesBuilder_.addAllMessages(other.topicTemplates_);
                        }
                    }
                }
                if (gameAssetInfosBuilder_ == null) {
                    if (!other.gameAssetInfos_.isEmpty()) {
                        if (gameAssetInfos_.isEmpty()) {
                            gameAssetInfos_ = other.gameAssetInfos_;
                            bitField0_ = (bitField0_ & -3);
                        } else {
                            ensureGameAssetInfosIsMutable();
                            gameAssetInfos_.addAll(other.gameAssetInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.gameAssetInfos_.isEmpty()) {
                        if (gameAssetInfosBuilder_.isEmpty()) {
                            gameAssetInfosBuilder_.dispose();
                            gameAssetInfosBuilder_ = null;
                            gameAssetInfos_ = other.gameAssetInfos_;
                            bitField0_ = (bitField0_ & -3);
                            gameAssetInfosBuilder_ =
                                alwaysUseFieldBuilders ?
                                    getGameAssetInfosFieldBuilder() : null;
                        } else {
                            gameAssetInfosBuilder_.addAllMessages(other.gameAssetInfos_);
                        }
                    }
                }
                if (gameSoundInfosBuilder_ == null) {
                    if (!other.gameSoundInfos_.isEmpty()) {
                        if (gameSoundInfos_.isEmpty()) {
                            gameSoundInfos_ = other.gameSoundInfos_;
                            bitField0_ = (bitField0_ & -5);
                        } else {
                            ensureGameSoundInfosIsMutable();
                            gameSoundInfos_.addAll(other.gameSoundInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.gameSoundInfos_.isEmpty()) {
                        if (gameSoundInfosBuilder_.isEmpty()) {
                            gameSoundInfosBuilder_.dispose();
                            gameSoundInfosBuilder_ = null;
                            gameSoundInfos_ = other.gameSoundInfos_;
                            bitField0_ = (bitField0_ & -5);
                            gameSoundInfosBuilder_ =
                                alwaysUseFieldBuilders ?
                                    getGameSoundInfosFieldBuilder() : null;
                        } else {
                            gameSoundInfosBuilder_.addAllMessages(other.gameSoundInfos_);
                        }
                    }
                }
                if (other.getLatestGameResourcesVersion() != 0L) {
                    setLatestGameResourcesVersion(other.getLatestGameResourcesVersion());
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
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = Response.PARSER
                        .parsePartialFrom(input, extensionRegistry);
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

            private int bitField0_;

            private long gameResourcesVersion_;

            /**
             * <code>optional int64 gameResourcesVersion = 1;</code>
             */
            public long getGameResourcesVersion() {
                return gameResourcesVersion_;
            }

            /**
             * <code>optional int64 gameResourcesVersion = 1;</code>
             */
            public Builder setGameResourcesVersion(long value) {

                gameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 gameResourcesVersion = 1;</code>
             */
            public Builder clearGameResourcesVersion() {

                gameResourcesVersion_ = 0L;
                onChanged();
                return this;
            }

            private long appSsetVersion_;

            /**
             * <code>optional int64 appSsetVersion = 2;</code>
             */
            public long getAppSsetVersion() {
                return appSsetVersion_;
            }

            /**
             * <code>optional int64 appSsetVersion = 2;</code>
             */
            public Builder setAppSsetVersion(long value) {

                appSsetVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 appSsetVersion = 2;</code>
             */
            public Builder clearAppSsetVersion() {

                appSsetVersion_ = 0L;
                onChanged();
                return this;
            }

            private List<GameResourcesConfig.TopicTemplateGame> topicTemplates_ =
                Collections.emptyList();

            private void ensureTopicTemplatesIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    topicTemplates_ = new ArrayList<>(topicTemplates_);
                    bitField0_ |= 1;
                }
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.TopicTemplateGame, GameResourcesConfig.TopicTemplateGame.Builder, GameResourcesConfig.TopicTemplateGameOrBuilder>
                topicTemplatesBuilder_;

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public List<GameResourcesConfig.TopicTemplateGame> getTopicTemplatesList() {
                if (topicTemplatesBuilder_ == null) {
                    return Collections.unmodifiableList(topicTemplates_);
                } else {
                    return topicTemplatesBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public int getTopicTemplatesCount() {
                if (topicTemplatesBuilder_ == null) {
                    return topicTemplates_.size();
                } else {
                    return topicTemplatesBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public GameResourcesConfig.TopicTemplateGame getTopicTemplates(int index) {
                if (topicTemplatesBuilder_ == null) {
                    return topicTemplates_.get(index);
                } else {
                    return topicTemplatesBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder setTopicTemplates(
                int index, GameResourcesConfig.TopicTemplateGame value) {
                if (topicTemplatesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.set(index, value);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder setTopicTemplates(
                int index, GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    topicTemplatesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder addTopicTemplates(GameResourcesConfig.TopicTemplateGame value) {
                if (topicTemplatesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.add(value);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder addTopicTemplates(
                int index, GameResourcesConfig.TopicTemplateGame value) {
                if (topicTemplatesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.add(index, value);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder addTopicTemplates(
                GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.add(builderForValue.build());
                    onChanged();
                } else {
                    topicTemplatesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder addTopicTemplates(
                int index, GameResourcesConfig.TopicTemplateGame.Builder builderForValue) {
                if (topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    topicTemplatesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder addAllTopicTemplates(
                Iterable<? extends GameResourcesConfig.TopicTemplateGame> values) {
                if (topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                        values, topicTemplates_);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder clearTopicTemplates() {
                if (topicTemplatesBuilder_ == null) {
                    topicTemplates_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -2);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public Builder removeTopicTemplates(int index) {
                if (topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    topicTemplates_.remove(index);
                    onChanged();
                } else {
                    topicTemplatesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public GameResourcesConfig.TopicTemplateGame.Builder getTopicTemplatesBuilder(
                int index) {
                return getTopicTemplatesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public GameResourcesConfig.TopicTemplateGameOrBuilder getTopicTemplatesOrBuilder(
                int index) {
                if (topicTemplatesBuilder_ == null) {
                    return topicTemplates_.get(index);
                } else {
                    return topicTemplatesBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public List<? extends GameResourcesConfig.TopicTemplateGameOrBuilder>
            getTopicTemplatesOrBuilderList() {
                if (topicTemplatesBuilder_ != null) {
                    return topicTemplatesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(topicTemplates_);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public GameResourcesConfig.TopicTemplateGame.Builder addTopicTemplatesBuilder() {
                return getTopicTemplatesFieldBuilder().addBuilder(
                    GameResourcesConfig.TopicTemplateGame.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public GameResourcesConfig.TopicTemplateGame.Builder addTopicTemplatesBuilder(
                int index) {
                return getTopicTemplatesFieldBuilder().addBuilder(
                    index, GameResourcesConfig.TopicTemplateGame.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateGame topicTemplates = 3;</code>
             */
            public List<GameResourcesConfig.TopicTemplateGame.Builder>
            getTopicTemplatesBuilderList() {
                return getTopicTemplatesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.TopicTemplateGame, GameResourcesConfig.TopicTemplateGame.Builder, GameResourcesConfig.TopicTemplateGameOrBuilder>
            getTopicTemplatesFieldBuilder() {
                if (topicTemplatesBuilder_ == null) {
                    topicTemplatesBuilder_ =
                        new RepeatedFieldBuilderV3<>(
                            topicTemplates_,
                            (bitField0_ & 1) != 0,
                            getParentForChildren(),
                            isClean());
                    topicTemplates_ = null;
                }
                return topicTemplatesBuilder_;
            }

            private List<GameResourcesConfig.GameAssetInfo> gameAssetInfos_ =
                Collections.emptyList();

            private void ensureGameAssetInfosIsMutable() {
                if ((bitField0_ & 1 << 1) == 0) {
                    gameAssetInfos_ = new ArrayList<>(gameAssetInfos_);
                    bitField0_ |= 1 << 1;
                }
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder>
                gameAssetInfosBuilder_;

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public List<GameResourcesConfig.GameAssetInfo> getGameAssetInfosList() {
                if (gameAssetInfosBuilder_ == null) {
                    return Collections.unmodifiableList(gameAssetInfos_);
                } else {
                    return gameAssetInfosBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public int getGameAssetInfosCount() {
                if (gameAssetInfosBuilder_ == null) {
                    return gameAssetInfos_.size();
                } else {
                    return gameAssetInfosBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public GameResourcesConfig.GameAssetInfo getGameAssetInfos(int index) {
                if (gameAssetInfosBuilder_ == null) {
                    return gameAssetInfos_.get(index);
                } else {
                    return gameAssetInfosBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder setGameAssetInfos(
                int index, GameResourcesConfig.GameAssetInfo value) {
                if (gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.set(index, value);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder setGameAssetInfos(
                int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (gameAssetInfosBuilder_ == null) {
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder addGameAssetInfos(GameResourcesConfig.GameAssetInfo value) {
                if (gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.add(value);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder addGameAssetInfos(
                int index, GameResourcesConfig.GameAssetInfo value) {
                if (gameAssetInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.add(index, value);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder addGameAssetInfos(
                GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (gameAssetInfosBuilder_ == null) {
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder addGameAssetInfos(
                int index, GameResourcesConfig.GameAssetInfo.Builder builderForValue) {
                if (gameAssetInfosBuilder_ == null) {
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder addAllGameAssetInfos(
                Iterable<? extends GameResourcesConfig.GameAssetInfo> values) {
                if (gameAssetInfosBuilder_ == null) {
                    ensureGameAssetInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(
                        values, gameAssetInfos_);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder clearGameAssetInfos() {
                if (gameAssetInfosBuilder_ == null) {
                    gameAssetInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -3);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public Builder removeGameAssetInfos(int index) {
                if (gameAssetInfosBuilder_ == null) {
                    ensureGameAssetInfosIsMutable();
                    gameAssetInfos_.remove(index);
                    onChanged();
                } else {
                    gameAssetInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public GameResourcesConfig.GameAssetInfo.Builder getGameAssetInfosBuilder(
                int index) {
                return getGameAssetInfosFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public GameResourcesConfig.GameAssetInfoOrBuilder getGameAssetInfosOrBuilder(
                int index) {
                if (gameAssetInfosBuilder_ == null) {
                    return gameAssetInfos_.get(index);
                } else {
                    return gameAssetInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public List<? extends GameResourcesConfig.GameAssetInfoOrBuilder>
            getGameAssetInfosOrBuilderList() {
                if (gameAssetInfosBuilder_ != null) {
                    return gameAssetInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(gameAssetInfos_);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder() {
                return getGameAssetInfosFieldBuilder().addBuilder(
                    GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public GameResourcesConfig.GameAssetInfo.Builder addGameAssetInfosBuilder(
                int index) {
                return getGameAssetInfosFieldBuilder().addBuilder(
                    index, GameResourcesConfig.GameAssetInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameAssetInfo gameAssetInfos = 4;</code>
             */
            public List<GameResourcesConfig.GameAssetInfo.Builder>
            getGameAssetInfosBuilderList() {
                return getGameAssetInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.GameAssetInfo, GameResourcesConfig.GameAssetInfo.Builder, GameResourcesConfig.GameAssetInfoOrBuilder>
            getGameAssetInfosFieldBuilder() {
                if (gameAssetInfosBuilder_ == null) {
                    gameAssetInfosBuilder_ =
                        new RepeatedFieldBuilderV3<>(
                            gameAssetInfos_,
                            (bitField0_ & 1 << 1) != 0,
                            getParentForChildren(),
                            isClean());
                    gameAssetInfos_ = null;
                }
                return gameAssetInfosBuilder_;
            }

            private List<GameResourcesConfig.GameSoundInfo> gameSoundInfos_ =
                Collections.emptyList();

            private void ensureGameSoundInfosIsMutable() {
                if ((bitField0_ & 1 << 2) == 0) {
                    gameSoundInfos_ = new ArrayList<>(gameSoundInfos_);
                    bitField0_ |= 1 << 2;
                }
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder>
                gameSoundInfosBuilder_;

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public List<GameResourcesConfig.GameSoundInfo> getGameSoundInfosList() {
                if (gameSoundInfosBuilder_ == null) {
                    return Collections.unmodifiableList(gameSoundInfos_);
                } else {
                    return gameSoundInfosBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public int getGameSoundInfosCount() {
                if (gameSoundInfosBuilder_ == null) {
                    return gameSoundInfos_.size();
                } else {
                    return gameSoundInfosBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public GameResourcesConfig.GameSoundInfo getGameSoundInfos(int index) {
                if (gameSoundInfosBuilder_ == null) {
                    return gameSoundInfos_.get(index);
                } else {
                    return gameSoundInfosBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder setGameSoundInfos(
                int index, GameResourcesConfig.GameSoundInfo value) {
                if (gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.set(index, value);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder setGameSoundInfos(
                int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (gameSoundInfosBuilder_ == null) {
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder addGameSoundInfos(GameResourcesConfig.GameSoundInfo value) {
                if (gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.add(value);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder addGameSoundInfos(
                int index, GameResourcesConfig.GameSoundInfo value) {
                if (gameSoundInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.add(index, value);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder addGameSoundInfos(
                GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (gameSoundInfosBuilder_ == null) {
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder addGameSoundInfos(
                int index, GameResourcesConfig.GameSoundInfo.Builder builderForValue) {
                if (gameSoundInfosBuilder_ == null) {
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder addAllGameSoundInfos(
                Iterable<? extends GameResourcesConfig.GameSoundInfo> values) {
                if (gameSoundInfosBuilder_ == null) {
                    ensureGameSoundInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(
                        values, gameSoundInfos_);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder clearGameSoundInfos() {
                if (gameSoundInfosBuilder_ == null) {
                    gameSoundInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -5);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public Builder removeGameSoundInfos(int index) {
                if (gameSoundInfosBuilder_ == null) {
                    ensureGameSoundInfosIsMutable();
                    gameSoundInfos_.remove(index);
                    onChanged();
                } else {
                    gameSoundInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public GameResourcesConfig.GameSoundInfo.Builder getGameSoundInfosBuilder(
                int index) {
                return getGameSoundInfosFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public GameResourcesConfig.GameSoundInfoOrBuilder getGameSoundInfosOrBuilder(
                int index) {
                if (gameSoundInfosBuilder_ == null) {
                    return gameSoundInfos_.get(index);
                } else {
                    return gameSoundInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public List<? extends GameResourcesConfig.GameSoundInfoOrBuilder>
            getGameSoundInfosOrBuilderList() {
                if (gameSoundInfosBuilder_ != null) {
                    return gameSoundInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(gameSoundInfos_);
                }
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder() {
                return getGameSoundInfosFieldBuilder().addBuilder(
                    GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public GameResourcesConfig.GameSoundInfo.Builder addGameSoundInfosBuilder(
                int index) {
                return getGameSoundInfosFieldBuilder().addBuilder(
                    index, GameResourcesConfig.GameSoundInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .obteto.bonkara.protobuf.GameResourcesConfig.GameSoundInfo gameSoundInfos = 5;</code>
             */
            public List<GameResourcesConfig.GameSoundInfo.Builder>
            getGameSoundInfosBuilderList() {
                return getGameSoundInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                GameResourcesConfig.GameSoundInfo, GameResourcesConfig.GameSoundInfo.Builder, GameResourcesConfig.GameSoundInfoOrBuilder>
            getGameSoundInfosFieldBuilder() {
                if (gameSoundInfosBuilder_ == null) {
                    gameSoundInfosBuilder_ =
                        new RepeatedFieldBuilderV3<>(
                            gameSoundInfos_,
                            (bitField0_ & 1 << 2) != 0,
                            getParentForChildren(),
                            isClean());
                    gameSoundInfos_ = null;
                }
                return gameSoundInfosBuilder_;
            }

            private long latestGameResourcesVersion_;

            /**
             * <code>optional int64 latestGameResourcesVersion = 6;</code>
             */
            public long getLatestGameResourcesVersion() {
                return latestGameResourcesVersion_;
            }

            /**
             * <code>optional int64 latestGameResourcesVersion = 6;</code>
             */
            public Builder setLatestGameResourcesVersion(long value) {

                latestGameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 latestGameResourcesVersion = 6;</code>
             */
            public Builder clearLatestGameResourcesVersion() {

                latestGameResourcesVersion_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final Response DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Response();
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Response>
            PARSER = new AbstractParser<Response>() {

            @Override
            public Response parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };

        public static Parser<Response> parser() {
            return PARSER;
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


}
