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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class APIGameRoomResourcesConfig {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of APIGameRoomResourcesConfig.proto
        String[] descriptorData = {
            "\n:bonkara-game-pb/proto/api/APIGameRoomResourcesConfig.proto\u00122obteto.bonkara.protobuf.APIGameRoomResourcesConfig\u001a4bonkara-game-pb/proto/base/GameResourcesConfig.proto\"\u0019\n\u0007Request\u0012\u000e\n\u0006gameId\u0018\u0001 \u0001(\u0005\"\u0087\u0002\n\bResponse\u0012\u001c\n\u0014gameResourcesVersion\u0018\u0001 \u0001(\u0003\u0012\u0016\n\u000eappSsetVersion\u0018\u0002 \u0001(\u0003\u0012V\n\u000etopicTemplates\u0018\u0004 \u0003(\u000b2>.obteto.bonkara.protobuf.GameResourcesConfig.TopicTemplateRoom\u0012I\n\tgameLogic\u0018\u0005 \u0001(\u000b26.obteto.bonkara.protobuf.GameResourcesConfig.GameLogic\u0012\"\n\u001alatestGameResourcesVersion\u0018\u0006 \u0001(\u0003B;\n\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\u001aAPIGameRoomResourcesConfigb\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{GameResourcesConfig.getDescriptor()});
    }

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor = getDescriptor().getMessageTypes().get(0);

    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor, new String[]{"GameId"});

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor = getDescriptor().getMessageTypes().get(1);

    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor, new String[]{"GameResourcesVersion", "AppSsetVersion", "TopicTemplates", "GameLogic", "LatestGameResourcesVersion"});

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private APIGameRoomResourcesConfig() {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_fieldAccessorTable;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        GameResourcesConfig.getDescriptor();
    }

    public static final class Response extends GeneratedMessageV3 implements APIGameRoomResourcesConfig.ResponseOrBuilder {
        public static final int GAMERESOURCESVERSION_FIELD_NUMBER = 1;

        public static final int APPSSETVERSION_FIELD_NUMBER = 2;

        public static final int TOPICTEMPLATES_FIELD_NUMBER = 4;

        public static final int GAMELOGIC_FIELD_NUMBER = 5;

        public static final int LATESTGAMERESOURCESVERSION_FIELD_NUMBER = 6;

        private static final long serialVersionUID = 0L;

        private long gameResourcesVersion_;

        private long appSsetVersion_;

        private List<GameResourcesConfig.TopicTemplateRoom> topicTemplates_;

        private GameResourcesConfig.GameLogic gameLogic_;

        private long latestGameResourcesVersion_;

        private byte memoizedIsInitialized = -1;

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Response() {
            this.topicTemplates_ = Collections.emptyList();
        }

        @SuppressWarnings("unused")
        public Object newInstance( GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.gameResourcesVersion_ = input.readInt64();
                            break;
                        case 16:
                            this.appSsetVersion_ = input.readInt64();
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.topicTemplates_ = new ArrayList<GameResourcesConfig.TopicTemplateRoom>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.topicTemplates_.add(input.readMessage(GameResourcesConfig.TopicTemplateRoom.parser(), extensionRegistry));
                            break;
                        case 42:
                            GameResourcesConfig.GameLogic.Builder subBuilder = null;
                            if (this.gameLogic_ != null) {
                                subBuilder = this.gameLogic_.toBuilder();
                            }
                            this.gameLogic_ = (GameResourcesConfig.GameLogic) input.readMessage(GameResourcesConfig.GameLogic.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.gameLogic_);
                                this.gameLogic_ = subBuilder.buildPartial();
                            }
                            break;
                        case 48:
                            this.latestGameResourcesVersion_ = input.readInt64();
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
                if ((mutable_bitField0_ & 0x1) != 0)
                    this.topicTemplates_ = Collections.unmodifiableList(this.topicTemplates_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameRoomResourcesConfig.Response.class, APIGameRoomResourcesConfig.Response.Builder.class);
        }

        public long getGameResourcesVersion() {
            return this.gameResourcesVersion_;
        }

        public long getAppSsetVersion() {
            return this.appSsetVersion_;
        }

        public List<GameResourcesConfig.TopicTemplateRoom> getTopicTemplatesList() {
            return this.topicTemplates_;
        }

        public List<? extends GameResourcesConfig.TopicTemplateRoomOrBuilder> getTopicTemplatesOrBuilderList() {
            return this.topicTemplates_;
        }

        public int getTopicTemplatesCount() {
            return this.topicTemplates_.size();
        }

        public GameResourcesConfig.TopicTemplateRoom getTopicTemplates(int index) {
            return this.topicTemplates_.get(index);
        }

        public GameResourcesConfig.TopicTemplateRoomOrBuilder getTopicTemplatesOrBuilder(int index) {
            return this.topicTemplates_.get(index);
        }

        public boolean hasGameLogic() {
            return (this.gameLogic_ != null);
        }

        public GameResourcesConfig.GameLogic getGameLogic() {
            return (this.gameLogic_ == null) ? GameResourcesConfig.GameLogic.getDefaultInstance() : this.gameLogic_;
        }

        public GameResourcesConfig.GameLogicOrBuilder getGameLogicOrBuilder() {
            return getGameLogic();
        }

        public long getLatestGameResourcesVersion() {
            return this.latestGameResourcesVersion_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo( CodedOutputStream output) throws IOException {
            if (this.gameResourcesVersion_ != 0L)
                output.writeInt64(1, this.gameResourcesVersion_);
            if (this.appSsetVersion_ != 0L)
                output.writeInt64(2, this.appSsetVersion_);
            for (int i = 0; i < this.topicTemplates_.size(); i++)
                output.writeMessage(4, this.topicTemplates_.get(i));
            if (this.gameLogic_ != null)
                output.writeMessage(5, getGameLogic());
            if (this.latestGameResourcesVersion_ != 0L)
                output.writeInt64(6, this.latestGameResourcesVersion_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (this.gameResourcesVersion_ != 0L)
                size += CodedOutputStream.computeInt64Size(1, this.gameResourcesVersion_);
            if (this.appSsetVersion_ != 0L)
                size += CodedOutputStream.computeInt64Size(2, this.appSsetVersion_);
            for (int i = 0; i < this.topicTemplates_.size(); i++)
                size += CodedOutputStream.computeMessageSize(4, this.topicTemplates_.get(i));
            if (this.gameLogic_ != null)
                size += CodedOutputStream.computeMessageSize(5, getGameLogic());
            if (this.latestGameResourcesVersion_ != 0L)
                size += CodedOutputStream.computeInt64Size(6, this.latestGameResourcesVersion_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals( Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof APIGameRoomResourcesConfig.Response))
                return super.equals(obj);
            APIGameRoomResourcesConfig.Response other = (APIGameRoomResourcesConfig.Response)obj;
            if (getGameResourcesVersion() != other.getGameResourcesVersion())
                return false;
            if (getAppSsetVersion() != other.getAppSsetVersion())
                return false;
            if (!getTopicTemplatesList().equals(other.getTopicTemplatesList()))
                return false;
            if (hasGameLogic() != other.hasGameLogic())
                return false;
            if (hasGameLogic() && !getGameLogic().equals(other.getGameLogic()))
                return false;
            if (getLatestGameResourcesVersion() != other.getLatestGameResourcesVersion())
                return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(getGameResourcesVersion());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(getAppSsetVersion());
            if (getTopicTemplatesCount() > 0) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getTopicTemplatesList().hashCode();
            }
            if (hasGameLogic()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getGameLogic().hashCode();
            }
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashLong(getLatestGameResourcesVersion());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( ByteBuffer data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( ByteString data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( byte[] data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( InputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Response parseDelimitedFrom( InputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Response parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( CodedInputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Response parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(APIGameRoomResourcesConfig.Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom((Message)prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom((Message)this);
        }

        public Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements APIGameRoomResourcesConfig.ResponseOrBuilder {
            private int bitField0_;

            private long gameResourcesVersion_;

            private long appSsetVersion_;

            private List<GameResourcesConfig.TopicTemplateRoom> topicTemplates_;

            private RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateRoom, GameResourcesConfig.TopicTemplateRoom.Builder, GameResourcesConfig.TopicTemplateRoomOrBuilder> topicTemplatesBuilder_;

            private GameResourcesConfig.GameLogic gameLogic_;

            private SingleFieldBuilderV3<GameResourcesConfig.GameLogic, GameResourcesConfig.GameLogic.Builder, GameResourcesConfig.GameLogicOrBuilder> gameLogicBuilder_;

            private long latestGameResourcesVersion_;

            public static Descriptors.Descriptor getDescriptor() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameRoomResourcesConfig.Response.class, APIGameRoomResourcesConfig.Response.Builder.class);
            }

            private Builder() {
                this.topicTemplates_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.topicTemplates_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    getTopicTemplatesFieldBuilder();
            }

            public Builder clear() {
                super.clear();
                this.gameResourcesVersion_ = 0L;
                this.appSsetVersion_ = 0L;
                if (this.topicTemplatesBuilder_ == null) {
                    this.topicTemplates_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.topicTemplatesBuilder_.clear();
                }
                if (this.gameLogicBuilder_ == null) {
                    this.gameLogic_ = null;
                } else {
                    this.gameLogic_ = null;
                    this.gameLogicBuilder_ = null;
                }
                this.latestGameResourcesVersion_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Response_descriptor;
            }

            public APIGameRoomResourcesConfig.Response getDefaultInstanceForType() {
                return APIGameRoomResourcesConfig.Response.getDefaultInstance();
            }

            public APIGameRoomResourcesConfig.Response build() {
                APIGameRoomResourcesConfig.Response result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException((Message)result);
                return result;
            }

            public APIGameRoomResourcesConfig.Response buildPartial() {
                APIGameRoomResourcesConfig.Response result = new APIGameRoomResourcesConfig.Response((GeneratedMessageV3.Builder)this);
                result.gameResourcesVersion_ = this.gameResourcesVersion_;
                result.appSsetVersion_ = this.appSsetVersion_;
                if (this.topicTemplatesBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0) {
                        this.topicTemplates_ = Collections.unmodifiableList(this.topicTemplates_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.topicTemplates_ = this.topicTemplates_;
                } else {
                    result.topicTemplates_ = this.topicTemplatesBuilder_.build();
                }
                if (this.gameLogicBuilder_ == null) {
                    result.gameLogic_ = this.gameLogic_;
                } else {
                    result.gameLogic_ = (GameResourcesConfig.GameLogic)this.gameLogicBuilder_.build();
                }
                result.latestGameResourcesVersion_ = this.latestGameResourcesVersion_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField( Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField( Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof( Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField( Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField( Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields( UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields( UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom( Message other) {
                if (other instanceof APIGameRoomResourcesConfig.Response)
                    return mergeFrom((APIGameRoomResourcesConfig.Response)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom( APIGameRoomResourcesConfig.Response other) {
                if (other == APIGameRoomResourcesConfig.Response.getDefaultInstance())
                    return this;
                if (other.getGameResourcesVersion() != 0L)
                    setGameResourcesVersion(other.getGameResourcesVersion());
                if (other.getAppSsetVersion() != 0L)
                    setAppSsetVersion(other.getAppSsetVersion());
                if (this.topicTemplatesBuilder_ == null) {
                    if (!other.topicTemplates_.isEmpty()) {
                        if (this.topicTemplates_.isEmpty()) {
                            this.topicTemplates_ = other.topicTemplates_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensureTopicTemplatesIsMutable();
                            this.topicTemplates_.addAll(other.topicTemplates_);
                        }
                        onChanged();
                    }
                } else if (!other.topicTemplates_.isEmpty()) {
                    if (this.topicTemplatesBuilder_.isEmpty()) {
                        this.topicTemplatesBuilder_.dispose();
                        this.topicTemplatesBuilder_ = null;
                        this.topicTemplates_ = other.topicTemplates_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.topicTemplatesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getTopicTemplatesFieldBuilder() : null;
                    } else {
                        this.topicTemplatesBuilder_.addAllMessages(other.topicTemplates_);
                    }
                }
                if (other.hasGameLogic())
                    mergeGameLogic(other.getGameLogic());
                if (other.getLatestGameResourcesVersion() != 0L)
                    setLatestGameResourcesVersion(other.getLatestGameResourcesVersion());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                APIGameRoomResourcesConfig.Response parsedMessage = null;
                try {
                    parsedMessage = (APIGameRoomResourcesConfig.Response)APIGameRoomResourcesConfig.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (APIGameRoomResourcesConfig.Response)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public long getGameResourcesVersion() {
                return this.gameResourcesVersion_;
            }

            public Builder setGameResourcesVersion( long value) {
                this.gameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearGameResourcesVersion() {
                this.gameResourcesVersion_ = 0L;
                onChanged();
                return this;
            }

            public long getAppSsetVersion() {
                return this.appSsetVersion_;
            }

            public Builder setAppSsetVersion( long value) {
                this.appSsetVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppSsetVersion() {
                this.appSsetVersion_ = 0L;
                onChanged();
                return this;
            }

            private void ensureTopicTemplatesIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.topicTemplates_ = new ArrayList<GameResourcesConfig.TopicTemplateRoom>(this.topicTemplates_);
                    this.bitField0_ |= 0x1;
                }
            }

            public List<GameResourcesConfig.TopicTemplateRoom> getTopicTemplatesList() {
                if (this.topicTemplatesBuilder_ == null)
                    return Collections.unmodifiableList(this.topicTemplates_);
                return this.topicTemplatesBuilder_.getMessageList();
            }

            public int getTopicTemplatesCount() {
                if (this.topicTemplatesBuilder_ == null)
                    return this.topicTemplates_.size();
                return this.topicTemplatesBuilder_.getCount();
            }

            public GameResourcesConfig.TopicTemplateRoom getTopicTemplates(int index) {
                if (this.topicTemplatesBuilder_ == null)
                    return this.topicTemplates_.get(index);
                return (GameResourcesConfig.TopicTemplateRoom)this.topicTemplatesBuilder_.getMessage(index);
            }

            public Builder setTopicTemplates( int index, GameResourcesConfig.TopicTemplateRoom value) {
                if (this.topicTemplatesBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.set(index, value);
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTopicTemplates( int index, GameResourcesConfig.TopicTemplateRoom.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTopicTemplates( GameResourcesConfig.TopicTemplateRoom value) {
                if (this.topicTemplatesBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(value);
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTopicTemplates( int index, GameResourcesConfig.TopicTemplateRoom value) {
                if (this.topicTemplatesBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(index, value);
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTopicTemplates( GameResourcesConfig.TopicTemplateRoom.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTopicTemplates( int index, GameResourcesConfig.TopicTemplateRoom.Builder builderForValue) {
                if (this.topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTopicTemplates( Iterable<? extends GameResourcesConfig.TopicTemplateRoom> values) {
                if (this.topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.topicTemplates_);
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTopicTemplates() {
                if (this.topicTemplatesBuilder_ == null) {
                    this.topicTemplates_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.clear();
                }
                return this;
            }

            public Builder removeTopicTemplates( int index) {
                if (this.topicTemplatesBuilder_ == null) {
                    ensureTopicTemplatesIsMutable();
                    this.topicTemplates_.remove(index);
                    onChanged();
                } else {
                    this.topicTemplatesBuilder_.remove(index);
                }
                return this;
            }

            public GameResourcesConfig.TopicTemplateRoom.Builder getTopicTemplatesBuilder( int index) {
                return (GameResourcesConfig.TopicTemplateRoom.Builder)getTopicTemplatesFieldBuilder().getBuilder(index);
            }

            public GameResourcesConfig.TopicTemplateRoomOrBuilder getTopicTemplatesOrBuilder( int index) {
                if (this.topicTemplatesBuilder_ == null)
                    return this.topicTemplates_.get(index);
                return (GameResourcesConfig.TopicTemplateRoomOrBuilder)this.topicTemplatesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends GameResourcesConfig.TopicTemplateRoomOrBuilder> getTopicTemplatesOrBuilderList() {
                if (this.topicTemplatesBuilder_ != null)
                    return this.topicTemplatesBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.topicTemplates_);
            }

            public GameResourcesConfig.TopicTemplateRoom.Builder addTopicTemplatesBuilder() {
                return (GameResourcesConfig.TopicTemplateRoom.Builder)getTopicTemplatesFieldBuilder().addBuilder(GameResourcesConfig.TopicTemplateRoom.getDefaultInstance());
            }

            public GameResourcesConfig.TopicTemplateRoom.Builder addTopicTemplatesBuilder( int index) {
                return (GameResourcesConfig.TopicTemplateRoom.Builder)getTopicTemplatesFieldBuilder().addBuilder(index, GameResourcesConfig.TopicTemplateRoom.getDefaultInstance());
            }

            public List<GameResourcesConfig.TopicTemplateRoom.Builder> getTopicTemplatesBuilderList() {
                return getTopicTemplatesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateRoom, GameResourcesConfig.TopicTemplateRoom.Builder, GameResourcesConfig.TopicTemplateRoomOrBuilder> getTopicTemplatesFieldBuilder() {
                if (this.topicTemplatesBuilder_ == null) {
                    this.topicTemplatesBuilder_ = new RepeatedFieldBuilderV3<GameResourcesConfig.TopicTemplateRoom, GameResourcesConfig.TopicTemplateRoom.Builder, GameResourcesConfig.TopicTemplateRoomOrBuilder>(this.topicTemplates_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());
                    this.topicTemplates_ = null;
                }
                return this.topicTemplatesBuilder_;
            }

            public boolean hasGameLogic() {
                return (this.gameLogicBuilder_ != null || this.gameLogic_ != null);
            }

            public GameResourcesConfig.GameLogic getGameLogic() {
                if (this.gameLogicBuilder_ == null)
                    return (this.gameLogic_ == null) ? GameResourcesConfig.GameLogic.getDefaultInstance() : this.gameLogic_;
                return (GameResourcesConfig.GameLogic)this.gameLogicBuilder_.getMessage();
            }

            public Builder setGameLogic( GameResourcesConfig.GameLogic value) {
                if (this.gameLogicBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.gameLogic_ = value;
                    onChanged();
                } else {
                    this.gameLogicBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setGameLogic( GameResourcesConfig.GameLogic.Builder builderForValue) {
                if (this.gameLogicBuilder_ == null) {
                    this.gameLogic_ = builderForValue.build();
                    onChanged();
                } else {
                    this.gameLogicBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeGameLogic( GameResourcesConfig.GameLogic value) {
                if (this.gameLogicBuilder_ == null) {
                    if (this.gameLogic_ != null) {
                        this.gameLogic_ = GameResourcesConfig.GameLogic.newBuilder(this.gameLogic_).mergeFrom(value).buildPartial();
                    } else {
                        this.gameLogic_ = value;
                    }
                    onChanged();
                } else {
                    this.gameLogicBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearGameLogic() {
                if (this.gameLogicBuilder_ == null) {
                    this.gameLogic_ = null;
                    onChanged();
                } else {
                    this.gameLogic_ = null;
                    this.gameLogicBuilder_ = null;
                }
                return this;
            }

            public GameResourcesConfig.GameLogic.Builder getGameLogicBuilder() {
                onChanged();
                return (GameResourcesConfig.GameLogic.Builder)getGameLogicFieldBuilder().getBuilder();
            }

            public GameResourcesConfig.GameLogicOrBuilder getGameLogicOrBuilder() {
                if (this.gameLogicBuilder_ != null)
                    return (GameResourcesConfig.GameLogicOrBuilder)this.gameLogicBuilder_.getMessageOrBuilder();
                return (this.gameLogic_ == null) ? GameResourcesConfig.GameLogic.getDefaultInstance() : this.gameLogic_;
            }

            private SingleFieldBuilderV3<GameResourcesConfig.GameLogic, GameResourcesConfig.GameLogic.Builder, GameResourcesConfig.GameLogicOrBuilder> getGameLogicFieldBuilder() {
                if (this.gameLogicBuilder_ == null) {
                    this.gameLogicBuilder_ = new SingleFieldBuilderV3<GameResourcesConfig.GameLogic, GameResourcesConfig.GameLogic.Builder, GameResourcesConfig.GameLogicOrBuilder>(getGameLogic(), getParentForChildren(), isClean());
                    this.gameLogic_ = null;
                }
                return this.gameLogicBuilder_;
            }

            public long getLatestGameResourcesVersion() {
                return this.latestGameResourcesVersion_;
            }

            public Builder setLatestGameResourcesVersion( long value) {
                this.latestGameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearLatestGameResourcesVersion() {
                this.latestGameResourcesVersion_ = 0L;
                onChanged();
                return this;
            }
        }

        private static final Response DEFAULT_INSTANCE = new Response();

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Response> PARSER = (Parser<Response>)new AbstractParser<Response>() {
            public APIGameRoomResourcesConfig.Response parsePartialFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new APIGameRoomResourcesConfig.Response(input, extensionRegistry);
            }
        };

        public static Parser<Response> parser() {
            return PARSER;
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public APIGameRoomResourcesConfig.Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static interface ResponseOrBuilder extends MessageOrBuilder {
        long getGameResourcesVersion();

        long getAppSsetVersion();

        List<GameResourcesConfig.TopicTemplateRoom> getTopicTemplatesList();

        GameResourcesConfig.TopicTemplateRoom getTopicTemplates( int index);

        int getTopicTemplatesCount();

        List<? extends GameResourcesConfig.TopicTemplateRoomOrBuilder> getTopicTemplatesOrBuilderList();

        GameResourcesConfig.TopicTemplateRoomOrBuilder getTopicTemplatesOrBuilder( int index);

        boolean hasGameLogic();

        GameResourcesConfig.GameLogic getGameLogic();

        GameResourcesConfig.GameLogicOrBuilder getGameLogicOrBuilder();

        long getLatestGameResourcesVersion();
    }

    public static final class Request extends GeneratedMessageV3 implements APIGameRoomResourcesConfig.RequestOrBuilder {
        public static final int GAMEID_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;

        private int gameId_;

        private byte memoizedIsInitialized = -1;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Request() {
        }

        @SuppressWarnings("unused")
        public Object newInstance( GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.gameId_ = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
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

        public static Descriptors.Descriptor getDescriptor() {
            return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
        }

        public int getGameId() {
            return this.gameId_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo( CodedOutputStream output) throws IOException {
            if (this.gameId_ != 0)
                output.writeInt32(1, this.gameId_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (this.gameId_ != 0)
                size += CodedOutputStream.computeInt32Size(1, this.gameId_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals( Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof APIGameRoomResourcesConfig.Request))
                return super.equals(obj);
            APIGameRoomResourcesConfig.Request other = (APIGameRoomResourcesConfig.Request)obj;
            if (getGameId() != other.getGameId())
                return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getGameId();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( ByteBuffer data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( ByteString data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( byte[] data) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APIGameRoomResourcesConfig.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( InputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Request parseDelimitedFrom( InputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Request parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( CodedInputStream input) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static APIGameRoomResourcesConfig.Request parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (APIGameRoomResourcesConfig.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(APIGameRoomResourcesConfig.Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom((Message)prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom((Message)this);
        }

        public Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements APIGameRoomResourcesConfig.RequestOrBuilder {
            private int gameId_;

            public static Descriptors.Descriptor getDescriptor() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(APIGameRoomResourcesConfig.Request.class, APIGameRoomResourcesConfig.Request.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.gameId_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIGameRoomResourcesConfig.internal_static_obteto_bonkara_protobuf_APIGameRoomResourcesConfig_Request_descriptor;
            }

            public APIGameRoomResourcesConfig.Request getDefaultInstanceForType() {
                return APIGameRoomResourcesConfig.Request.getDefaultInstance();
            }

            public APIGameRoomResourcesConfig.Request build() {
                APIGameRoomResourcesConfig.Request result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException((Message)result);
                return result;
            }

            public APIGameRoomResourcesConfig.Request buildPartial() {
                APIGameRoomResourcesConfig.Request result = new APIGameRoomResourcesConfig.Request((GeneratedMessageV3.Builder)this);
                result.gameId_ = this.gameId_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField( Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField( Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof( Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField( Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField( Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields( UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields( UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom( Message other) {
                if (other instanceof APIGameRoomResourcesConfig.Request)
                    return mergeFrom((APIGameRoomResourcesConfig.Request)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom( APIGameRoomResourcesConfig.Request other) {
                if (other == APIGameRoomResourcesConfig.Request.getDefaultInstance())
                    return this;
                if (other.getGameId() != 0)
                    setGameId(other.getGameId());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                APIGameRoomResourcesConfig.Request parsedMessage = null;
                try {
                    parsedMessage = (APIGameRoomResourcesConfig.Request)APIGameRoomResourcesConfig.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (APIGameRoomResourcesConfig.Request)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public int getGameId() {
                return this.gameId_;
            }

            public Builder setGameId( int value) {
                this.gameId_ = value;
                onChanged();
                return this;
            }

            public Builder clearGameId() {
                this.gameId_ = 0;
                onChanged();
                return this;
            }
        }

        private static final Request DEFAULT_INSTANCE = new Request();

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Request> PARSER = (Parser<Request>)new AbstractParser<Request>() {
            public APIGameRoomResourcesConfig.Request parsePartialFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new APIGameRoomResourcesConfig.Request(input, extensionRegistry);
            }
        };

        public static Parser<Request> parser() {
            return PARSER;
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public APIGameRoomResourcesConfig.Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static interface RequestOrBuilder extends MessageOrBuilder {
        int getGameId();
    }
}
