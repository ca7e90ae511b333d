package com.obteto.bonshow.proto.base;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;


public final class GameResourcesConfig {
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_fieldAccessorTable;
    
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_fieldAccessorTable;
    
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_fieldAccessorTable;
    
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_fieldAccessorTable;
    
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_fieldAccessorTable;
    
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_descriptor;
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_fieldAccessorTable;
    
    // Serialized descriptor of the .proto file that defines all messages below.
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n4bonshow-game-pb/proto/base/GameResourcesConfig.proto\u0012+obteto.bonshow.protobuf.GameResourcesConfig\"\u00a7\u0001\n\tLogicShow\u0012#\n\u001bmaxSetQuestionKeyWordsCount\u0018\u0001 \u0001(\u0005\u0012\u001b\n\u0013maxSetQuestionCount\u0018\u0002 \u0001(\u0005\u0012\u0016\n\u000eturnNumOfRound\u0018\u0003 \u0001(\u0005\u0012\u001e\n\u0016turnAnsweringCountDown\u0018\u0004 \u0001(\u0005\u0012 \n\u0018turnShowAnswersCountDown\u0018\u0005 \u0001(\u0005\"\u008a\u0001\n\u0011TopicTemplateRoom\u0012\u0019\n\u0011topicTemplateType\u0018\u0001 \u0001(\u0005\u0012\u0016\n\u000einitLevelOffen\u0018\u0002 \u0001(\u0005\u0012\u0014\n\ftopicNameKey\u0018\u0003 \u0001(\t\u0012\u0013\n\u000broomNameKey\u0018\u0004 \u0003(\t\u0012\u0017\n\u000fbackgroundImage\u0018\u0005 \u0001(\t\"D\n\u0011TopicTemplateGame\u0012\u0019\n\u0011topicTemplateType\u0018\u0001 \u0001(\u0005\u0012\u0014\n\ftopicNameKey\u0018\u0002 \u0001(\t\"}\n\u0010OfficialQuestion\u0012\u001a\n\u0012topicTemplateTypes\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006region\u0018\u0002 \u0001(\t\u0012\u0010\n\blanguage\u0018\u0003 \u0001(\t\u0012\u0012\n\nlevelOffen\u0018\u0004 \u0001(\u0005\u0012\u0017\n\u000fquestionContent\u0018\u0005 \u0001(\t\"E\n\rGameAssetInfo\u0012\u0010\n\bassetKey\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007assetId\u0018\u0002 \u0001(\t\u0012\u0011\n\tassetPath\u0018\u0003 \u0001(\t\"E\n\rGameSoundInfo\u0012\u0010\n\bsoundKey\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007assetId\u0018\u0002 \u0001(\t\u0012\u0011\n\tassetPath\u0018\u0003 \u0001(\tB5\n\u001dcom.obteto.bonshow.proto.base\u00a2\u0002\u0013GameResourcesConfigb\u0006proto3" },
            new Descriptors.FileDescriptor[0]);
    
    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }
    
    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    
    public static Descriptors.Descriptor getGameAssetInfoDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getGameAssetInfoFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getGameSoundInfoDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getGameSoundInfoFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getLogicShowDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getLogicShowFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getOfficialQuestionDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_descriptor;
    }
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return GameResourcesConfig.descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getOfficialQuestionFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getTopicTemplateGameDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getTopicTemplateGameFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getTopicTemplateRoomDescriptor() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getTopicTemplateRoomFieldAccessorTable() {
        return GameResourcesConfig.internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_fieldAccessorTable;
    }
    
    static {
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_descriptor = getDescriptor().getMessageTypes().get(0);
        final Descriptors.Descriptor descriptor = getLogicShowDescriptor();
        final String[] array = new String[5];
        array[0] = "MaxSetQuestionKeyWordsCount";
        array[1] = "MaxSetQuestionCount";
        array[2] = "TurnNumOfRound";
        array[3] = "TurnAnsweringCountDown";
        array[4] = "TurnShowAnswersCountDown";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_LogicShow_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, array);
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_descriptor = getDescriptor().getMessageTypes().get(1);
        final Descriptors.Descriptor descriptor2 = getTopicTemplateRoomDescriptor();
        final String[] array2 = new String[5];
        array2[0] = "TopicTemplateType";
        array2[1] = "InitLevelOffen";
        array2[2] = "TopicNameKey";
        array2[3] = "RoomNameKey";
        array2[4] = "BackgroundImage";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateRoom_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, array2);
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_descriptor = getDescriptor().getMessageTypes().get(2);
        final Descriptors.Descriptor descriptor3 = getTopicTemplateGameDescriptor();
        final String[] array3 = new String[2];
        array3[0] = "TopicTemplateType";
        array3[1] = "TopicNameKey";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_TopicTemplateGame_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, array3);
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_descriptor = getDescriptor().getMessageTypes().get(3);
        final Descriptors.Descriptor descriptor4 = getOfficialQuestionDescriptor();
        final String[] array4 = new String[5];
        array4[0] = "TopicTemplateTypes";
        array4[1] = "Region";
        array4[2] = "Language";
        array4[3] = "LevelOffen";
        array4[4] = "QuestionContent";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_OfficialQuestion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor4, array4);
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_descriptor = getDescriptor().getMessageTypes().get(4);
        final Descriptors.Descriptor descriptor5 = getGameAssetInfoDescriptor();
        final String[] array5 = new String[3];
        array5[0] = "AssetKey";
        array5[1] = "AssetId";
        array5[2] = "AssetPath";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameAssetInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor5, array5);
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_descriptor = getDescriptor().getMessageTypes().get(5);
        final Descriptors.Descriptor descriptor6 = getGameSoundInfoDescriptor();
        final String[] array6 = new String[3];
        array6[0] = "SoundKey";
        array6[1] = "AssetId";
        array6[2] = "AssetPath";
        internal_static_obteto_bonshow_protobuf_GameResourcesConfig_GameSoundInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor6, array6);
    }
    
    private GameResourcesConfig() {
    }
    
    public static final class GameSoundInfo extends GeneratedMessageV3 implements GameSoundInfoOrBuilder {
        public static final int ASSETID_FIELD_NUMBER = 2;
        public static final int ASSETPATH_FIELD_NUMBER = 3;
        public static final int SOUNDKEY_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final GameSoundInfo DEFAULT_INSTANCE;
        private static final Parser<GameSoundInfo> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object soundKey_;
        private volatile Object assetId_;
        private volatile Object assetPath_;
        
        // The marker argument only selects this overload.
        public GameSoundInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public GameSoundInfo(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return GameSoundInfo.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final GameSoundInfo source) {
            return GameSoundInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static GameSoundInfo getDefaultInstance() {
            return GameSoundInfo.DEFAULT_INSTANCE;
        }
        
        public static Parser<GameSoundInfo> parser() {
            return GameSoundInfo.PARSER;
        }
        
        @Override
        public Parser<GameSoundInfo> getParserForType() {
            return GameSoundInfo.PARSER;
        }
        
        @Override
        public GameSoundInfo getDefaultInstanceForType() {
            return GameSoundInfo.DEFAULT_INSTANCE;
        }
        
        private GameSoundInfo(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private GameSoundInfo() {
            this.memoizedIsInitialized = -1;
            this.soundKey_ = "";
            this.assetId_ = "";
            this.assetPath_ = "";
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new GameSoundInfo();
        }
        
        private GameSoundInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            this.soundKey_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.assetId_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            this.assetPath_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getGameSoundInfoDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getGameSoundInfoFieldAccessorTable().ensureFieldAccessorsInitialized((Class)GameSoundInfo.class, (Class)Builder.class);
        }
        
        public String getSoundKey() {
            final Object ref = this.soundKey_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.soundKey_ = s;
            return s;
        }
        
        public ByteString getSoundKeyBytes() {
            final Object ref = this.soundKey_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.soundKey_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public String getAssetId() {
            final Object ref = this.assetId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.assetId_ = s;
            return s;
        }
        
        public ByteString getAssetIdBytes() {
            final Object ref = this.assetId_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.assetId_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public String getAssetPath() {
            final Object ref = this.assetPath_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.assetPath_ = s;
            return s;
        }
        
        public ByteString getAssetPathBytes() {
            final Object ref = this.assetPath_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.assetPath_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!this.getSoundKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.soundKey_);
            }
            if (!this.getAssetIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.assetId_);
            }
            if (!this.getAssetPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.assetPath_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.getSoundKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.soundKey_);
            }
            if (!this.getAssetIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.assetId_);
            }
            if (!this.getAssetPathBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.assetPath_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameSoundInfo)) {
                return super.equals(obj);
            }
            final GameSoundInfo other = (GameSoundInfo)obj;
            return this.getSoundKey().equals(other.getSoundKey()) && this.getAssetId().equals(other.getAssetId()) && this.getAssetPath().equals(other.getAssetPath()) && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getSoundKey().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAssetId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getAssetPath().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static GameSoundInfo parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data);
        }
        
        public static GameSoundInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameSoundInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data);
        }
        
        public static GameSoundInfo parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameSoundInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data);
        }
        
        public static GameSoundInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameSoundInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameSoundInfo parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameSoundInfo.PARSER, input);
        }
        
        public static GameSoundInfo parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameSoundInfo.PARSER, input, extensionRegistry);
        }
        
        public static GameSoundInfo parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GameSoundInfo.PARSER, input);
        }
        
        public static GameSoundInfo parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GameSoundInfo.PARSER, input, extensionRegistry);
        }
        
        public static GameSoundInfo parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameSoundInfo.PARSER, input);
        }
        
        public static GameSoundInfo parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameSoundInfo.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == GameSoundInfo.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static Object getRawSoundKey(final GameSoundInfo gameSoundInfo) {
            return gameSoundInfo.soundKey_;
        }
        
        public static Object getRawAssetId(final GameSoundInfo gameSoundInfo) {
            return gameSoundInfo.assetId_;
        }
        
        public static Object getRawAssetPath(final GameSoundInfo gameSoundInfo) {
            return gameSoundInfo.assetPath_;
        }
        
        public static void setRawSoundKey(final GameSoundInfo gameSoundInfo, final Object soundKey_) {
            gameSoundInfo.soundKey_ = soundKey_;
        }
        
        public static void setRawAssetId(final GameSoundInfo gameSoundInfo, final Object assetId_) {
            gameSoundInfo.assetId_ = assetId_;
        }
        
        public static void setRawAssetPath(final GameSoundInfo gameSoundInfo, final Object assetPath_) {
            gameSoundInfo.assetPath_ = assetPath_;
        }
        
        public static Parser rawParser() {
            return GameSoundInfo.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        public static void checkSoundKeyUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkAssetIdUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkAssetPathUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        static {
            DEFAULT_INSTANCE = new GameSoundInfo();
            PARSER = new AbstractParser<GameSoundInfo>() {
                @Override
                public GameSoundInfo parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new GameSoundInfo(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GameSoundInfoOrBuilder {
            private Object soundKey_;
            private Object assetId_;
            private Object assetPath_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getGameSoundInfoDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getGameSoundInfoFieldAccessorTable().ensureFieldAccessorsInitialized((Class)GameSoundInfo.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.soundKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.soundKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                GameSoundInfo.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.soundKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getGameSoundInfoDescriptor();
            }
            
            public GameSoundInfo getDefaultInstanceForType() {
                return GameSoundInfo.getDefaultInstance();
            }
            
            public GameSoundInfo build() {
                final GameSoundInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public GameSoundInfo buildPartial() {
                final GameSoundInfo result = new GameSoundInfo(this, null);
                GameSoundInfo.setRawSoundKey(result, this.soundKey_);
                GameSoundInfo.setRawAssetId(result, this.assetId_);
                GameSoundInfo.setRawAssetPath(result, this.assetPath_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof GameSoundInfo) {
                    return this.mergeFrom((GameSoundInfo)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final GameSoundInfo other) {
                if (other == GameSoundInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getSoundKey().isEmpty()) {
                    this.soundKey_ = GameSoundInfo.getRawSoundKey(other);
                    this.onChanged();
                }
                if (!other.getAssetId().isEmpty()) {
                    this.assetId_ = GameSoundInfo.getRawAssetId(other);
                    this.onChanged();
                }
                if (!other.getAssetPath().isEmpty()) {
                    this.assetPath_ = GameSoundInfo.getRawAssetPath(other);
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GameSoundInfo parsedMessage = null;
                try {
                    parsedMessage = (GameSoundInfo)GameSoundInfo.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameSoundInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public String getSoundKey() {
                final Object ref = this.soundKey_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.soundKey_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getSoundKeyBytes() {
                final Object ref = this.soundKey_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.soundKey_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setSoundKey(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.soundKey_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearSoundKey() {
                this.soundKey_ = GameSoundInfo.getDefaultInstance().getSoundKey();
                this.onChanged();
                return this;
            }
            
            public Builder setSoundKeyBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameSoundInfo.checkSoundKeyUtf8(value);
                this.soundKey_ = value;
                this.onChanged();
                return this;
            }
            
            public String getAssetId() {
                final Object ref = this.assetId_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.assetId_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getAssetIdBytes() {
                final Object ref = this.assetId_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.assetId_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setAssetId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetId_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearAssetId() {
                this.assetId_ = GameSoundInfo.getDefaultInstance().getAssetId();
                this.onChanged();
                return this;
            }
            
            public Builder setAssetIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameSoundInfo.checkAssetIdUtf8(value);
                this.assetId_ = value;
                this.onChanged();
                return this;
            }
            
            public String getAssetPath() {
                final Object ref = this.assetPath_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.assetPath_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getAssetPathBytes() {
                final Object ref = this.assetPath_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.assetPath_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setAssetPath(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetPath_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearAssetPath() {
                this.assetPath_ = GameSoundInfo.getDefaultInstance().getAssetPath();
                this.onChanged();
                return this;
            }
            
            public Builder setAssetPathBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameSoundInfo.checkAssetPathUtf8(value);
                this.assetPath_ = value;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface GameSoundInfoOrBuilder extends MessageOrBuilder
    {
        String getSoundKey();
        
        ByteString getSoundKeyBytes();
        
        String getAssetId();
        
        ByteString getAssetIdBytes();
        
        String getAssetPath();
        
        ByteString getAssetPathBytes();
    }
    
    public static final class GameAssetInfo extends GeneratedMessageV3 implements GameAssetInfoOrBuilder {
        public static final int ASSETID_FIELD_NUMBER = 2;
        public static final int ASSETKEY_FIELD_NUMBER = 1;
        public static final int ASSETPATH_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final GameAssetInfo DEFAULT_INSTANCE;
        private static final Parser<GameAssetInfo> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object assetKey_;
        private volatile Object assetId_;
        private volatile Object assetPath_;
        
        // The marker argument only selects this overload.
        public GameAssetInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public GameAssetInfo(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return GameAssetInfo.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final GameAssetInfo source) {
            return GameAssetInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static GameAssetInfo getDefaultInstance() {
            return GameAssetInfo.DEFAULT_INSTANCE;
        }
        
        public static Parser<GameAssetInfo> parser() {
            return GameAssetInfo.PARSER;
        }
        
        @Override
        public Parser<GameAssetInfo> getParserForType() {
            return GameAssetInfo.PARSER;
        }
        
        @Override
        public GameAssetInfo getDefaultInstanceForType() {
            return GameAssetInfo.DEFAULT_INSTANCE;
        }
        
        private GameAssetInfo(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private GameAssetInfo() {
            this.memoizedIsInitialized = -1;
            this.assetKey_ = "";
            this.assetId_ = "";
            this.assetPath_ = "";
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new GameAssetInfo();
        }
        
        private GameAssetInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            this.assetKey_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.assetId_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            this.assetPath_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getGameAssetInfoDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getGameAssetInfoFieldAccessorTable().ensureFieldAccessorsInitialized((Class)GameAssetInfo.class, (Class)Builder.class);
        }
        
        public String getAssetKey() {
            final Object ref = this.assetKey_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.assetKey_ = s;
            return s;
        }
        
        public ByteString getAssetKeyBytes() {
            final Object ref = this.assetKey_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.assetKey_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public String getAssetId() {
            final Object ref = this.assetId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.assetId_ = s;
            return s;
        }
        
        public ByteString getAssetIdBytes() {
            final Object ref = this.assetId_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.assetId_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public String getAssetPath() {
            final Object ref = this.assetPath_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.assetPath_ = s;
            return s;
        }
        
        public ByteString getAssetPathBytes() {
            final Object ref = this.assetPath_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.assetPath_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!this.getAssetKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.assetKey_);
            }
            if (!this.getAssetIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.assetId_);
            }
            if (!this.getAssetPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.assetPath_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.getAssetKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.assetKey_);
            }
            if (!this.getAssetIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.assetId_);
            }
            if (!this.getAssetPathBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.assetPath_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameAssetInfo)) {
                return super.equals(obj);
            }
            final GameAssetInfo other = (GameAssetInfo)obj;
            return this.getAssetKey().equals(other.getAssetKey()) && this.getAssetId().equals(other.getAssetId()) && this.getAssetPath().equals(other.getAssetPath()) && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getAssetKey().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAssetId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getAssetPath().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static GameAssetInfo parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data);
        }
        
        public static GameAssetInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameAssetInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data);
        }
        
        public static GameAssetInfo parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameAssetInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data);
        }
        
        public static GameAssetInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GameAssetInfo.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static GameAssetInfo parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameAssetInfo.PARSER, input);
        }
        
        public static GameAssetInfo parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameAssetInfo.PARSER, input, extensionRegistry);
        }
        
        public static GameAssetInfo parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GameAssetInfo.PARSER, input);
        }
        
        public static GameAssetInfo parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GameAssetInfo.PARSER, input, extensionRegistry);
        }
        
        public static GameAssetInfo parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameAssetInfo.PARSER, input);
        }
        
        public static GameAssetInfo parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GameAssetInfo.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == GameAssetInfo.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static Object getRawAssetKey(final GameAssetInfo gameAssetInfo) {
            return gameAssetInfo.assetKey_;
        }
        
        public static Object getRawAssetId(final GameAssetInfo gameAssetInfo) {
            return gameAssetInfo.assetId_;
        }
        
        public static Object getRawAssetPath(final GameAssetInfo gameAssetInfo) {
            return gameAssetInfo.assetPath_;
        }
        
        public static void setRawAssetKey(final GameAssetInfo gameAssetInfo, final Object assetKey_) {
            gameAssetInfo.assetKey_ = assetKey_;
        }
        
        public static void setRawAssetId(final GameAssetInfo gameAssetInfo, final Object assetId_) {
            gameAssetInfo.assetId_ = assetId_;
        }
        
        public static void setRawAssetPath(final GameAssetInfo gameAssetInfo, final Object assetPath_) {
            gameAssetInfo.assetPath_ = assetPath_;
        }
        
        public static Parser rawParser() {
            return GameAssetInfo.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        public static void checkAssetKeyUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkAssetIdUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkAssetPathUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        static {
            DEFAULT_INSTANCE = new GameAssetInfo();
            PARSER = new AbstractParser<GameAssetInfo>() {
                @Override
                public GameAssetInfo parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new GameAssetInfo(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GameAssetInfoOrBuilder {
            private Object assetKey_;
            private Object assetId_;
            private Object assetPath_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getGameAssetInfoDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getGameAssetInfoFieldAccessorTable().ensureFieldAccessorsInitialized((Class)GameAssetInfo.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.assetKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.assetKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                GameAssetInfo.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.assetKey_ = "";
                this.assetId_ = "";
                this.assetPath_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getGameAssetInfoDescriptor();
            }
            
            public GameAssetInfo getDefaultInstanceForType() {
                return GameAssetInfo.getDefaultInstance();
            }
            
            public GameAssetInfo build() {
                final GameAssetInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public GameAssetInfo buildPartial() {
                final GameAssetInfo result = new GameAssetInfo(this, null);
                GameAssetInfo.setRawAssetKey(result, this.assetKey_);
                GameAssetInfo.setRawAssetId(result, this.assetId_);
                GameAssetInfo.setRawAssetPath(result, this.assetPath_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof GameAssetInfo) {
                    return this.mergeFrom((GameAssetInfo)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final GameAssetInfo other) {
                if (other == GameAssetInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAssetKey().isEmpty()) {
                    this.assetKey_ = GameAssetInfo.getRawAssetKey(other);
                    this.onChanged();
                }
                if (!other.getAssetId().isEmpty()) {
                    this.assetId_ = GameAssetInfo.getRawAssetId(other);
                    this.onChanged();
                }
                if (!other.getAssetPath().isEmpty()) {
                    this.assetPath_ = GameAssetInfo.getRawAssetPath(other);
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GameAssetInfo parsedMessage = null;
                try {
                    parsedMessage = (GameAssetInfo)GameAssetInfo.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameAssetInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public String getAssetKey() {
                final Object ref = this.assetKey_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.assetKey_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getAssetKeyBytes() {
                final Object ref = this.assetKey_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.assetKey_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setAssetKey(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetKey_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearAssetKey() {
                this.assetKey_ = GameAssetInfo.getDefaultInstance().getAssetKey();
                this.onChanged();
                return this;
            }
            
            public Builder setAssetKeyBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameAssetInfo.checkAssetKeyUtf8(value);
                this.assetKey_ = value;
                this.onChanged();
                return this;
            }
            
            public String getAssetId() {
                final Object ref = this.assetId_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.assetId_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getAssetIdBytes() {
                final Object ref = this.assetId_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.assetId_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setAssetId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetId_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearAssetId() {
                this.assetId_ = GameAssetInfo.getDefaultInstance().getAssetId();
                this.onChanged();
                return this;
            }
            
            public Builder setAssetIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameAssetInfo.checkAssetIdUtf8(value);
                this.assetId_ = value;
                this.onChanged();
                return this;
            }
            
            public String getAssetPath() {
                final Object ref = this.assetPath_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.assetPath_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getAssetPathBytes() {
                final Object ref = this.assetPath_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.assetPath_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setAssetPath(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetPath_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearAssetPath() {
                this.assetPath_ = GameAssetInfo.getDefaultInstance().getAssetPath();
                this.onChanged();
                return this;
            }
            
            public Builder setAssetPathBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GameAssetInfo.checkAssetPathUtf8(value);
                this.assetPath_ = value;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface GameAssetInfoOrBuilder extends MessageOrBuilder
    {
        String getAssetKey();
        
        ByteString getAssetKeyBytes();
        
        String getAssetId();
        
        ByteString getAssetIdBytes();
        
        String getAssetPath();
        
        ByteString getAssetPathBytes();
    }
    
    public static final class OfficialQuestion extends GeneratedMessageV3 implements OfficialQuestionOrBuilder {
        public static final int LANGUAGE_FIELD_NUMBER = 3;
        public static final int LEVELOFFEN_FIELD_NUMBER = 4;
        public static final int QUESTIONCONTENT_FIELD_NUMBER = 5;
        public static final int REGION_FIELD_NUMBER = 2;
        public static final int TOPICTEMPLATETYPES_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final OfficialQuestion DEFAULT_INSTANCE;
        private static final Parser<OfficialQuestion> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object region_;
        private volatile Object language_;
        private volatile Object questionContent_;
        private int levelOffen_;
        private int topicTemplateTypes_;
        
        // The marker argument only selects this overload.
        public OfficialQuestion(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public OfficialQuestion(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return OfficialQuestion.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final OfficialQuestion source) {
            return OfficialQuestion.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static OfficialQuestion getDefaultInstance() {
            return OfficialQuestion.DEFAULT_INSTANCE;
        }
        
        public static Parser<OfficialQuestion> parser() {
            return OfficialQuestion.PARSER;
        }
        
        @Override
        public Parser<OfficialQuestion> getParserForType() {
            return OfficialQuestion.PARSER;
        }
        
        @Override
        public OfficialQuestion getDefaultInstanceForType() {
            return OfficialQuestion.DEFAULT_INSTANCE;
        }
        
        private OfficialQuestion(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private OfficialQuestion() {
            this.memoizedIsInitialized = -1;
            this.region_ = "";
            this.language_ = "";
            this.questionContent_ = "";
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new OfficialQuestion();
        }
        
        private OfficialQuestion(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            this.topicTemplateTypes_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.region_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            this.language_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 32: {
                            this.levelOffen_ = input.readInt32();
                            break;
                        }
                        case 42: {
                            this.questionContent_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getOfficialQuestionDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getOfficialQuestionFieldAccessorTable().ensureFieldAccessorsInitialized((Class)OfficialQuestion.class, (Class)Builder.class);
        }
        
        public int getTopicTemplateTypes() {
            return this.topicTemplateTypes_;
        }
        
        public String getRegion() {
            final Object ref = this.region_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.region_ = s;
            return s;
        }
        
        public ByteString getRegionBytes() {
            final Object ref = this.region_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.region_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public String getLanguage() {
            final Object ref = this.language_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.language_ = s;
            return s;
        }
        
        public ByteString getLanguageBytes() {
            final Object ref = this.language_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.language_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public int getLevelOffen() {
            return this.levelOffen_;
        }
        
        public String getQuestionContent() {
            final Object ref = this.questionContent_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.questionContent_ = s;
            return s;
        }
        
        public ByteString getQuestionContentBytes() {
            final Object ref = this.questionContent_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.questionContent_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.topicTemplateTypes_ != 0) {
                output.writeInt32(1, this.topicTemplateTypes_);
            }
            if (!this.getRegionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.region_);
            }
            if (!this.getLanguageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.language_);
            }
            if (this.levelOffen_ != 0) {
                output.writeInt32(4, this.levelOffen_);
            }
            if (!this.getQuestionContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.questionContent_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.topicTemplateTypes_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.topicTemplateTypes_);
            }
            if (!this.getRegionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.region_);
            }
            if (!this.getLanguageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.language_);
            }
            if (this.levelOffen_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.levelOffen_);
            }
            if (!this.getQuestionContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.questionContent_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OfficialQuestion)) {
                return super.equals(obj);
            }
            final OfficialQuestion other = (OfficialQuestion)obj;
            return this.getTopicTemplateTypes() == other.getTopicTemplateTypes() && this.getRegion().equals(other.getRegion()) && this.getLanguage().equals(other.getLanguage()) && this.getLevelOffen() == other.getLevelOffen() && this.getQuestionContent().equals(other.getQuestionContent()) && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTopicTemplateTypes();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getRegion().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getLanguage().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getLevelOffen();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getQuestionContent().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static OfficialQuestion parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data);
        }
        
        public static OfficialQuestion parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static OfficialQuestion parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data);
        }
        
        public static OfficialQuestion parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static OfficialQuestion parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data);
        }
        
        public static OfficialQuestion parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return OfficialQuestion.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static OfficialQuestion parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(OfficialQuestion.PARSER, input);
        }
        
        public static OfficialQuestion parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(OfficialQuestion.PARSER, input, extensionRegistry);
        }
        
        public static OfficialQuestion parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(OfficialQuestion.PARSER, input);
        }
        
        public static OfficialQuestion parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(OfficialQuestion.PARSER, input, extensionRegistry);
        }
        
        public static OfficialQuestion parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(OfficialQuestion.PARSER, input);
        }
        
        public static OfficialQuestion parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(OfficialQuestion.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == OfficialQuestion.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static Object getRawRegion(final OfficialQuestion officialQuestion) {
            return officialQuestion.region_;
        }
        
        public static Object getRawLanguage(final OfficialQuestion officialQuestion) {
            return officialQuestion.language_;
        }
        
        public static Object getRawQuestionContent(final OfficialQuestion officialQuestion) {
            return officialQuestion.questionContent_;
        }
        
        public static void setRawTopicTemplateTypes(final OfficialQuestion officialQuestion, final int topicTemplateTypes_) {
            officialQuestion.topicTemplateTypes_ = topicTemplateTypes_;
        }
        
        public static void setRawRegion(final OfficialQuestion officialQuestion, final Object region_) {
            officialQuestion.region_ = region_;
        }
        
        public static void setRawLanguage(final OfficialQuestion officialQuestion, final Object language_) {
            officialQuestion.language_ = language_;
        }
        
        public static void setRawLevelOffen(final OfficialQuestion officialQuestion, final int levelOffen_) {
            officialQuestion.levelOffen_ = levelOffen_;
        }
        
        public static void setRawQuestionContent(final OfficialQuestion officialQuestion, final Object questionContent_) {
            officialQuestion.questionContent_ = questionContent_;
        }
        
        public static Parser rawParser() {
            return OfficialQuestion.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        public static void checkRegionUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkLanguageUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkQuestionContentUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        static {
            DEFAULT_INSTANCE = new OfficialQuestion();
            PARSER = new AbstractParser<OfficialQuestion>() {
                @Override
                public OfficialQuestion parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new OfficialQuestion(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OfficialQuestionOrBuilder {
            private int topicTemplateTypes_;
            private Object region_;
            private Object language_;
            private int levelOffen_;
            private Object questionContent_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getOfficialQuestionDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getOfficialQuestionFieldAccessorTable().ensureFieldAccessorsInitialized((Class)OfficialQuestion.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.region_ = "";
                this.language_ = "";
                this.questionContent_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.region_ = "";
                this.language_ = "";
                this.questionContent_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                OfficialQuestion.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.topicTemplateTypes_ = 0;
                this.region_ = "";
                this.language_ = "";
                this.levelOffen_ = 0;
                this.questionContent_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getOfficialQuestionDescriptor();
            }
            
            public OfficialQuestion getDefaultInstanceForType() {
                return OfficialQuestion.getDefaultInstance();
            }
            
            public OfficialQuestion build() {
                final OfficialQuestion result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public OfficialQuestion buildPartial() {
                final OfficialQuestion result = new OfficialQuestion(this, null);
                OfficialQuestion.setRawTopicTemplateTypes(result, this.topicTemplateTypes_);
                OfficialQuestion.setRawRegion(result, this.region_);
                OfficialQuestion.setRawLanguage(result, this.language_);
                OfficialQuestion.setRawLevelOffen(result, this.levelOffen_);
                OfficialQuestion.setRawQuestionContent(result, this.questionContent_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof OfficialQuestion) {
                    return this.mergeFrom((OfficialQuestion)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final OfficialQuestion other) {
                if (other == OfficialQuestion.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopicTemplateTypes() != 0) {
                    this.setTopicTemplateTypes(other.getTopicTemplateTypes());
                }
                if (!other.getRegion().isEmpty()) {
                    this.region_ = OfficialQuestion.getRawRegion(other);
                    this.onChanged();
                }
                if (!other.getLanguage().isEmpty()) {
                    this.language_ = OfficialQuestion.getRawLanguage(other);
                    this.onChanged();
                }
                if (other.getLevelOffen() != 0) {
                    this.setLevelOffen(other.getLevelOffen());
                }
                if (!other.getQuestionContent().isEmpty()) {
                    this.questionContent_ = OfficialQuestion.getRawQuestionContent(other);
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                OfficialQuestion parsedMessage = null;
                try {
                    parsedMessage = (OfficialQuestion)OfficialQuestion.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (OfficialQuestion)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public int getTopicTemplateTypes() {
                return this.topicTemplateTypes_;
            }
            
            public Builder setTopicTemplateTypes(final int value) {
                this.topicTemplateTypes_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTopicTemplateTypes() {
                this.topicTemplateTypes_ = 0;
                this.onChanged();
                return this;
            }
            
            public String getRegion() {
                final Object ref = this.region_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.region_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getRegionBytes() {
                final Object ref = this.region_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.region_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setRegion(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.region_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearRegion() {
                this.region_ = OfficialQuestion.getDefaultInstance().getRegion();
                this.onChanged();
                return this;
            }
            
            public Builder setRegionBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                OfficialQuestion.checkRegionUtf8(value);
                this.region_ = value;
                this.onChanged();
                return this;
            }
            
            public String getLanguage() {
                final Object ref = this.language_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.language_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getLanguageBytes() {
                final Object ref = this.language_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.language_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setLanguage(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.language_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearLanguage() {
                this.language_ = OfficialQuestion.getDefaultInstance().getLanguage();
                this.onChanged();
                return this;
            }
            
            public Builder setLanguageBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                OfficialQuestion.checkLanguageUtf8(value);
                this.language_ = value;
                this.onChanged();
                return this;
            }
            
            public int getLevelOffen() {
                return this.levelOffen_;
            }
            
            public Builder setLevelOffen(final int value) {
                this.levelOffen_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearLevelOffen() {
                this.levelOffen_ = 0;
                this.onChanged();
                return this;
            }
            
            public String getQuestionContent() {
                final Object ref = this.questionContent_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.questionContent_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getQuestionContentBytes() {
                final Object ref = this.questionContent_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.questionContent_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setQuestionContent(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.questionContent_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearQuestionContent() {
                this.questionContent_ = OfficialQuestion.getDefaultInstance().getQuestionContent();
                this.onChanged();
                return this;
            }
            
            public Builder setQuestionContentBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                OfficialQuestion.checkQuestionContentUtf8(value);
                this.questionContent_ = value;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface OfficialQuestionOrBuilder extends MessageOrBuilder
    {
        int getTopicTemplateTypes();
        
        String getRegion();
        
        ByteString getRegionBytes();
        
        String getLanguage();
        
        ByteString getLanguageBytes();
        
        int getLevelOffen();
        
        String getQuestionContent();
        
        ByteString getQuestionContentBytes();
    }
    
    public static final class TopicTemplateGame extends GeneratedMessageV3 implements TopicTemplateGameOrBuilder {
        public static final int TOPICNAMEKEY_FIELD_NUMBER = 2;
        public static final int TOPICTEMPLATETYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final TopicTemplateGame DEFAULT_INSTANCE;
        private static final Parser<TopicTemplateGame> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object topicNameKey_;
        private int topicTemplateType_;
        
        // The marker argument only selects this overload.
        public TopicTemplateGame(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public TopicTemplateGame(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return TopicTemplateGame.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final TopicTemplateGame source) {
            return TopicTemplateGame.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static TopicTemplateGame getDefaultInstance() {
            return TopicTemplateGame.DEFAULT_INSTANCE;
        }
        
        public static Parser<TopicTemplateGame> parser() {
            return TopicTemplateGame.PARSER;
        }
        
        @Override
        public Parser<TopicTemplateGame> getParserForType() {
            return TopicTemplateGame.PARSER;
        }
        
        @Override
        public TopicTemplateGame getDefaultInstanceForType() {
            return TopicTemplateGame.DEFAULT_INSTANCE;
        }
        
        private TopicTemplateGame(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private TopicTemplateGame() {
            this.memoizedIsInitialized = -1;
            this.topicNameKey_ = "";
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new TopicTemplateGame();
        }
        
        private TopicTemplateGame(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            this.topicTemplateType_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.topicNameKey_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getTopicTemplateGameDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getTopicTemplateGameFieldAccessorTable().ensureFieldAccessorsInitialized((Class)TopicTemplateGame.class, (Class)Builder.class);
        }
        
        public int getTopicTemplateType() {
            return this.topicTemplateType_;
        }
        
        public String getTopicNameKey() {
            final Object ref = this.topicNameKey_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.topicNameKey_ = s;
            return s;
        }
        
        public ByteString getTopicNameKeyBytes() {
            final Object ref = this.topicNameKey_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.topicNameKey_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.topicTemplateType_ != 0) {
                output.writeInt32(1, this.topicTemplateType_);
            }
            if (!this.getTopicNameKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.topicNameKey_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.topicTemplateType_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.topicTemplateType_);
            }
            if (!this.getTopicNameKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.topicNameKey_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TopicTemplateGame)) {
                return super.equals(obj);
            }
            final TopicTemplateGame other = (TopicTemplateGame)obj;
            return this.getTopicTemplateType() == other.getTopicTemplateType() && this.getTopicNameKey().equals(other.getTopicNameKey()) && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTopicTemplateType();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getTopicNameKey().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static TopicTemplateGame parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateGame parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateGame parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateGame parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateGame parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateGame parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateGame.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateGame parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateGame.PARSER, input);
        }
        
        public static TopicTemplateGame parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateGame.PARSER, input, extensionRegistry);
        }
        
        public static TopicTemplateGame parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TopicTemplateGame.PARSER, input);
        }
        
        public static TopicTemplateGame parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TopicTemplateGame.PARSER, input, extensionRegistry);
        }
        
        public static TopicTemplateGame parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateGame.PARSER, input);
        }
        
        public static TopicTemplateGame parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateGame.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == TopicTemplateGame.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static Object getRawTopicNameKey(final TopicTemplateGame topicTemplateGame) {
            return topicTemplateGame.topicNameKey_;
        }
        
        public static void setRawTopicTemplateType(final TopicTemplateGame topicTemplateGame, final int topicTemplateType_) {
            topicTemplateGame.topicTemplateType_ = topicTemplateType_;
        }
        
        public static void setRawTopicNameKey(final TopicTemplateGame topicTemplateGame, final Object topicNameKey_) {
            topicTemplateGame.topicNameKey_ = topicNameKey_;
        }
        
        public static Parser rawParser() {
            return TopicTemplateGame.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        public static void checkTopicNameKeyUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        static {
            DEFAULT_INSTANCE = new TopicTemplateGame();
            PARSER = new AbstractParser<TopicTemplateGame>() {
                @Override
                public TopicTemplateGame parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new TopicTemplateGame(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TopicTemplateGameOrBuilder {
            private int topicTemplateType_;
            private Object topicNameKey_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getTopicTemplateGameDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getTopicTemplateGameFieldAccessorTable().ensureFieldAccessorsInitialized((Class)TopicTemplateGame.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.topicNameKey_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.topicNameKey_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                TopicTemplateGame.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.topicTemplateType_ = 0;
                this.topicNameKey_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getTopicTemplateGameDescriptor();
            }
            
            public TopicTemplateGame getDefaultInstanceForType() {
                return TopicTemplateGame.getDefaultInstance();
            }
            
            public TopicTemplateGame build() {
                final TopicTemplateGame result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public TopicTemplateGame buildPartial() {
                final TopicTemplateGame result = new TopicTemplateGame(this, null);
                TopicTemplateGame.setRawTopicTemplateType(result, this.topicTemplateType_);
                TopicTemplateGame.setRawTopicNameKey(result, this.topicNameKey_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof TopicTemplateGame) {
                    return this.mergeFrom((TopicTemplateGame)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final TopicTemplateGame other) {
                if (other == TopicTemplateGame.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopicTemplateType() != 0) {
                    this.setTopicTemplateType(other.getTopicTemplateType());
                }
                if (!other.getTopicNameKey().isEmpty()) {
                    this.topicNameKey_ = TopicTemplateGame.getRawTopicNameKey(other);
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                TopicTemplateGame parsedMessage = null;
                try {
                    parsedMessage = (TopicTemplateGame)TopicTemplateGame.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TopicTemplateGame)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public int getTopicTemplateType() {
                return this.topicTemplateType_;
            }
            
            public Builder setTopicTemplateType(final int value) {
                this.topicTemplateType_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTopicTemplateType() {
                this.topicTemplateType_ = 0;
                this.onChanged();
                return this;
            }
            
            public String getTopicNameKey() {
                final Object ref = this.topicNameKey_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.topicNameKey_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getTopicNameKeyBytes() {
                final Object ref = this.topicNameKey_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.topicNameKey_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setTopicNameKey(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.topicNameKey_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTopicNameKey() {
                this.topicNameKey_ = TopicTemplateGame.getDefaultInstance().getTopicNameKey();
                this.onChanged();
                return this;
            }
            
            public Builder setTopicNameKeyBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                TopicTemplateGame.checkTopicNameKeyUtf8(value);
                this.topicNameKey_ = value;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface TopicTemplateGameOrBuilder extends MessageOrBuilder
    {
        int getTopicTemplateType();
        
        String getTopicNameKey();
        
        ByteString getTopicNameKeyBytes();
    }
    
    public static final class TopicTemplateRoom extends GeneratedMessageV3 implements TopicTemplateRoomOrBuilder {
        public static final int BACKGROUNDIMAGE_FIELD_NUMBER = 5;
        public static final int INITLEVELOFFEN_FIELD_NUMBER = 2;
        public static final int ROOMNAMEKEY_FIELD_NUMBER = 4;
        public static final int TOPICNAMEKEY_FIELD_NUMBER = 3;
        public static final int TOPICTEMPLATETYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final TopicTemplateRoom DEFAULT_INSTANCE;
        private static final Parser<TopicTemplateRoom> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object topicNameKey_;
        private LazyStringList roomNameKey_;
        private volatile Object backgroundImage_;
        private int initLevelOffen_;
        private int topicTemplateType_;
        
        // The marker argument only selects this overload.
        public TopicTemplateRoom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public TopicTemplateRoom(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return TopicTemplateRoom.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final TopicTemplateRoom source) {
            return TopicTemplateRoom.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static TopicTemplateRoom getDefaultInstance() {
            return TopicTemplateRoom.DEFAULT_INSTANCE;
        }
        
        public static Parser<TopicTemplateRoom> parser() {
            return TopicTemplateRoom.PARSER;
        }
        
        @Override
        public Parser<TopicTemplateRoom> getParserForType() {
            return TopicTemplateRoom.PARSER;
        }
        
        @Override
        public TopicTemplateRoom getDefaultInstanceForType() {
            return TopicTemplateRoom.DEFAULT_INSTANCE;
        }
        
        private TopicTemplateRoom(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private TopicTemplateRoom() {
            this.memoizedIsInitialized = -1;
            this.topicNameKey_ = "";
            this.roomNameKey_ = LazyStringArrayList.EMPTY;
            this.backgroundImage_ = "";
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new TopicTemplateRoom();
        }
        
        private TopicTemplateRoom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            this.topicTemplateType_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.initLevelOffen_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.topicNameKey_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            final String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x1) == 0x0) {
                                (this.roomNameKey_ = new LazyStringArrayList()).add(s);
                                mutable_bitField0_ |= 0x1;
                            }
                            else {
                                this.roomNameKey_.add(s);
                            }
                            break;
                        }
                        case 42: {
                            this.backgroundImage_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                if ((mutable_bitField0_ & 0x1) != 0x0) {
                    this.roomNameKey_ = this.roomNameKey_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getTopicTemplateRoomDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getTopicTemplateRoomFieldAccessorTable().ensureFieldAccessorsInitialized((Class)TopicTemplateRoom.class, (Class)Builder.class);
        }
        
        public int getTopicTemplateType() {
            return this.topicTemplateType_;
        }
        
        public int getInitLevelOffen() {
            return this.initLevelOffen_;
        }
        
        public String getTopicNameKey() {
            final Object ref = this.topicNameKey_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.topicNameKey_ = s;
            return s;
        }
        
        public ByteString getTopicNameKeyBytes() {
            final Object ref = this.topicNameKey_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.topicNameKey_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        public ProtocolStringList getRoomNameKeyList() {
            return (ProtocolStringList)this.roomNameKey_;
        }
        
        public int getRoomNameKeyCount() {
            return this.roomNameKey_.size();
        }
        
        public String getRoomNameKey(final int index) {
            return (String)this.roomNameKey_.get(index);
        }
        
        public ByteString getRoomNameKeyBytes(final int index) {
            return this.roomNameKey_.getByteString(index);
        }
        
        public String getBackgroundImage() {
            final Object ref = this.backgroundImage_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            this.backgroundImage_ = s;
            return s;
        }
        
        public ByteString getBackgroundImageBytes() {
            final Object ref = this.backgroundImage_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                return (ByteString)(this.backgroundImage_ = (Object)b);
            }
            return (ByteString)ref;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.topicTemplateType_ != 0) {
                output.writeInt32(1, this.topicTemplateType_);
            }
            if (this.initLevelOffen_ != 0) {
                output.writeInt32(2, this.initLevelOffen_);
            }
            if (!this.getTopicNameKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.topicNameKey_);
            }
            for (int i = 0; i < this.roomNameKey_.size(); ++i) {
                GeneratedMessageV3.writeString(output, 4, this.roomNameKey_.getRaw(i));
            }
            if (!this.getBackgroundImageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.backgroundImage_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.topicTemplateType_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.topicTemplateType_);
            }
            if (this.initLevelOffen_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.initLevelOffen_);
            }
            if (!this.getTopicNameKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.topicNameKey_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.roomNameKey_.size(); ++i) {
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.roomNameKey_.getRaw(i));
            }
            size += dataSize;
            // One tag byte per repeated room name key.
            size += this.getRoomNameKeyList().size();
            if (!this.getBackgroundImageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.backgroundImage_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TopicTemplateRoom)) {
                return super.equals(obj);
            }
            final TopicTemplateRoom other = (TopicTemplateRoom)obj;
            return this.getTopicTemplateType() == other.getTopicTemplateType() && this.getInitLevelOffen() == other.getInitLevelOffen() && this.getTopicNameKey().equals(other.getTopicNameKey()) && this.getRoomNameKeyList().equals(other.getRoomNameKeyList()) && this.getBackgroundImage().equals(other.getBackgroundImage()) && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTopicTemplateType();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getInitLevelOffen();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getTopicNameKey().hashCode();
            if (this.getRoomNameKeyCount() > 0) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getRoomNameKeyList().hashCode();
            }
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getBackgroundImage().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static TopicTemplateRoom parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateRoom parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateRoom parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateRoom parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateRoom parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data);
        }
        
        public static TopicTemplateRoom parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TopicTemplateRoom.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static TopicTemplateRoom parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateRoom.PARSER, input);
        }
        
        public static TopicTemplateRoom parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateRoom.PARSER, input, extensionRegistry);
        }
        
        public static TopicTemplateRoom parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TopicTemplateRoom.PARSER, input);
        }
        
        public static TopicTemplateRoom parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TopicTemplateRoom.PARSER, input, extensionRegistry);
        }
        
        public static TopicTemplateRoom parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateRoom.PARSER, input);
        }
        
        public static TopicTemplateRoom parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TopicTemplateRoom.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == TopicTemplateRoom.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static Object getRawTopicNameKey(final TopicTemplateRoom topicTemplateRoom) {
            return topicTemplateRoom.topicNameKey_;
        }
        
        public static LazyStringList getRawRoomNameKey(final TopicTemplateRoom topicTemplateRoom) {
            return topicTemplateRoom.roomNameKey_;
        }
        
        public static Object getRawBackgroundImage(final TopicTemplateRoom topicTemplateRoom) {
            return topicTemplateRoom.backgroundImage_;
        }
        
        public static void setRawTopicTemplateType(final TopicTemplateRoom topicTemplateRoom, final int topicTemplateType_) {
            topicTemplateRoom.topicTemplateType_ = topicTemplateType_;
        }
        
        public static void setRawInitLevelOffen(final TopicTemplateRoom topicTemplateRoom, final int initLevelOffen_) {
            topicTemplateRoom.initLevelOffen_ = initLevelOffen_;
        }
        
        public static void setRawTopicNameKey(final TopicTemplateRoom topicTemplateRoom, final Object topicNameKey_) {
            topicTemplateRoom.topicNameKey_ = topicNameKey_;
        }
        
        public static void setRawRoomNameKey(final TopicTemplateRoom topicTemplateRoom, final LazyStringList roomNameKey_) {
            topicTemplateRoom.roomNameKey_ = roomNameKey_;
        }
        
        public static void setRawBackgroundImage(final TopicTemplateRoom topicTemplateRoom, final Object backgroundImage_) {
            topicTemplateRoom.backgroundImage_ = backgroundImage_;
        }
        
        public static Parser rawParser() {
            return TopicTemplateRoom.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        public static void checkTopicNameKeyUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkRoomNameKeyUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        public static void checkBackgroundImageUtf8(final ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }
        
        static {
            DEFAULT_INSTANCE = new TopicTemplateRoom();
            PARSER = new AbstractParser<TopicTemplateRoom>() {
                @Override
                public TopicTemplateRoom parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new TopicTemplateRoom(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TopicTemplateRoomOrBuilder {
            private int bitField0_;
            private int topicTemplateType_;
            private int initLevelOffen_;
            private Object topicNameKey_;
            private LazyStringList roomNameKey_;
            private Object backgroundImage_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getTopicTemplateRoomDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getTopicTemplateRoomFieldAccessorTable().ensureFieldAccessorsInitialized((Class)TopicTemplateRoom.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.topicNameKey_ = "";
                this.roomNameKey_ = LazyStringArrayList.EMPTY;
                this.backgroundImage_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.topicNameKey_ = "";
                this.roomNameKey_ = LazyStringArrayList.EMPTY;
                this.backgroundImage_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                TopicTemplateRoom.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.topicTemplateType_ = 0;
                this.initLevelOffen_ = 0;
                this.topicNameKey_ = "";
                this.roomNameKey_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFFE;
                this.backgroundImage_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getTopicTemplateRoomDescriptor();
            }
            
            public TopicTemplateRoom getDefaultInstanceForType() {
                return TopicTemplateRoom.getDefaultInstance();
            }
            
            public TopicTemplateRoom build() {
                final TopicTemplateRoom result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public TopicTemplateRoom buildPartial() {
                final TopicTemplateRoom result = new TopicTemplateRoom(this, null);
                TopicTemplateRoom.setRawTopicTemplateType(result, this.topicTemplateType_);
                TopicTemplateRoom.setRawInitLevelOffen(result, this.initLevelOffen_);
                TopicTemplateRoom.setRawTopicNameKey(result, this.topicNameKey_);
                if ((this.bitField0_ & 0x1) != 0x0) {
                    this.roomNameKey_ = this.roomNameKey_.getUnmodifiableView();
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                TopicTemplateRoom.setRawRoomNameKey(result, this.roomNameKey_);
                TopicTemplateRoom.setRawBackgroundImage(result, this.backgroundImage_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof TopicTemplateRoom) {
                    return this.mergeFrom((TopicTemplateRoom)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final TopicTemplateRoom other) {
                if (other == TopicTemplateRoom.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopicTemplateType() != 0) {
                    this.setTopicTemplateType(other.getTopicTemplateType());
                }
                if (other.getInitLevelOffen() != 0) {
                    this.setInitLevelOffen(other.getInitLevelOffen());
                }
                if (!other.getTopicNameKey().isEmpty()) {
                    this.topicNameKey_ = TopicTemplateRoom.getRawTopicNameKey(other);
                    this.onChanged();
                }
                if (!TopicTemplateRoom.getRawRoomNameKey(other).isEmpty()) {
                    if (this.roomNameKey_.isEmpty()) {
                        this.roomNameKey_ = TopicTemplateRoom.getRawRoomNameKey(other);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    else {
                        this.ensureRoomNameKeyIsMutable();
                        this.roomNameKey_.addAll(TopicTemplateRoom.getRawRoomNameKey(other));
                    }
                    this.onChanged();
                }
                if (!other.getBackgroundImage().isEmpty()) {
                    this.backgroundImage_ = TopicTemplateRoom.getRawBackgroundImage(other);
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                TopicTemplateRoom parsedMessage = null;
                try {
                    parsedMessage = (TopicTemplateRoom)TopicTemplateRoom.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TopicTemplateRoom)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public int getTopicTemplateType() {
                return this.topicTemplateType_;
            }
            
            public Builder setTopicTemplateType(final int value) {
                this.topicTemplateType_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTopicTemplateType() {
                this.topicTemplateType_ = 0;
                this.onChanged();
                return this;
            }
            
            public int getInitLevelOffen() {
                return this.initLevelOffen_;
            }
            
            public Builder setInitLevelOffen(final int value) {
                this.initLevelOffen_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearInitLevelOffen() {
                this.initLevelOffen_ = 0;
                this.onChanged();
                return this;
            }
            
            public String getTopicNameKey() {
                final Object ref = this.topicNameKey_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.topicNameKey_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getTopicNameKeyBytes() {
                final Object ref = this.topicNameKey_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.topicNameKey_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setTopicNameKey(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.topicNameKey_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTopicNameKey() {
                this.topicNameKey_ = TopicTemplateRoom.getDefaultInstance().getTopicNameKey();
                this.onChanged();
                return this;
            }
            
            public Builder setTopicNameKeyBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                TopicTemplateRoom.checkTopicNameKeyUtf8(value);
                this.topicNameKey_ = value;
                this.onChanged();
                return this;
            }
            
            private void ensureRoomNameKeyIsMutable() {
                if ((this.bitField0_ & 0x1) == 0x0) {
                    this.roomNameKey_ = new LazyStringArrayList((LazyStringList)this.roomNameKey_);
                    this.bitField0_ |= 0x1;
                }
            }
            
            public ProtocolStringList getRoomNameKeyList() {
                return (ProtocolStringList)this.roomNameKey_.getUnmodifiableView();
            }
            
            public int getRoomNameKeyCount() {
                return this.roomNameKey_.size();
            }
            
            public String getRoomNameKey(final int index) {
                return (String)this.roomNameKey_.get(index);
            }
            
            public ByteString getRoomNameKeyBytes(final int index) {
                return this.roomNameKey_.getByteString(index);
            }
            
            public Builder setRoomNameKey(final int index, final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureRoomNameKeyIsMutable();
                this.roomNameKey_.set(index, value);
                this.onChanged();
                return this;
            }
            
            public Builder addRoomNameKey(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureRoomNameKeyIsMutable();
                this.roomNameKey_.add(value);
                this.onChanged();
                return this;
            }
            
            public Builder addAllRoomNameKey(final Iterable<String> values) {
                this.ensureRoomNameKeyIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.roomNameKey_);
                this.onChanged();
                return this;
            }
            
            public Builder clearRoomNameKey() {
                this.roomNameKey_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFFE;
                this.onChanged();
                return this;
            }
            
            public Builder addRoomNameKeyBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                TopicTemplateRoom.checkRoomNameKeyUtf8(value);
                this.ensureRoomNameKeyIsMutable();
                this.roomNameKey_.add(value);
                this.onChanged();
                return this;
            }
            
            public String getBackgroundImage() {
                final Object ref = this.backgroundImage_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    this.backgroundImage_ = s;
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getBackgroundImageBytes() {
                final Object ref = this.backgroundImage_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    return (ByteString)(this.backgroundImage_ = (Object)b);
                }
                return (ByteString)ref;
            }
            
            public Builder setBackgroundImage(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.backgroundImage_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearBackgroundImage() {
                this.backgroundImage_ = TopicTemplateRoom.getDefaultInstance().getBackgroundImage();
                this.onChanged();
                return this;
            }
            
            public Builder setBackgroundImageBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                TopicTemplateRoom.checkBackgroundImageUtf8(value);
                this.backgroundImage_ = value;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface TopicTemplateRoomOrBuilder extends MessageOrBuilder
    {
        int getTopicTemplateType();
        
        int getInitLevelOffen();
        
        String getTopicNameKey();
        
        ByteString getTopicNameKeyBytes();
        
        List<String> getRoomNameKeyList();
        
        int getRoomNameKeyCount();
        
        String getRoomNameKey(final int index);
        
        ByteString getRoomNameKeyBytes(final int index);
        
        String getBackgroundImage();
        
        ByteString getBackgroundImageBytes();
    }
    
    public static final class LogicShow extends GeneratedMessageV3 implements LogicShowOrBuilder {
        public static final int MAXSETQUESTIONCOUNT_FIELD_NUMBER = 2;
        public static final int MAXSETQUESTIONKEYWORDSCOUNT_FIELD_NUMBER = 1;
        public static final int TURNANSWERINGCOUNTDOWN_FIELD_NUMBER = 4;
        public static final int TURNNUMOFROUND_FIELD_NUMBER = 3;
        public static final int TURNSHOWANSWERSCOUNTDOWN_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final LogicShow DEFAULT_INSTANCE;
        private static final Parser<LogicShow> PARSER;
        private byte memoizedIsInitialized;
        private int turnShowAnswersCountDown_;
        private int turnAnsweringCountDown_;
        private int turnNumOfRound_;
        private int maxSetQuestionCount_;
        private int maxSetQuestionKeyWordsCount_;
        
        // The marker argument only selects this overload.
        public LogicShow(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        public LogicShow(final GeneratedMessageV3.Builder builder, final UnusedPrivateParameter marker) {
            this(builder);
        }
        
        public static Builder newBuilder() {
            return LogicShow.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final LogicShow source) {
            return LogicShow.DEFAULT_INSTANCE.toBuilder().mergeFrom(source);
        }
        
        public static LogicShow getDefaultInstance() {
            return LogicShow.DEFAULT_INSTANCE;
        }
        
        public static Parser<LogicShow> parser() {
            return LogicShow.PARSER;
        }
        
        @Override
        public Parser<LogicShow> getParserForType() {
            return LogicShow.PARSER;
        }
        
        @Override
        public LogicShow getDefaultInstanceForType() {
            return LogicShow.DEFAULT_INSTANCE;
        }
        
        private LogicShow(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private LogicShow() {
            this.memoizedIsInitialized = -1;
        }
        
        @Override
        public Object newInstance(@SuppressWarnings("unused") final UnusedPrivateParameter unused) {
            return new LogicShow();
        }
        
        private LogicShow(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            this.maxSetQuestionKeyWordsCount_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.maxSetQuestionCount_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.turnNumOfRound_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.turnAnsweringCountDown_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.turnShowAnswersCountDown_ = input.readInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getLogicShowDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getLogicShowFieldAccessorTable().ensureFieldAccessorsInitialized((Class)LogicShow.class, (Class)Builder.class);
        }
        
        public int getMaxSetQuestionKeyWordsCount() {
            return this.maxSetQuestionKeyWordsCount_;
        }
        
        public int getMaxSetQuestionCount() {
            return this.maxSetQuestionCount_;
        }
        
        public int getTurnNumOfRound() {
            return this.turnNumOfRound_;
        }
        
        public int getTurnAnsweringCountDown() {
            return this.turnAnsweringCountDown_;
        }
        
        public int getTurnShowAnswersCountDown() {
            return this.turnShowAnswersCountDown_;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.maxSetQuestionKeyWordsCount_ != 0) {
                output.writeInt32(1, this.maxSetQuestionKeyWordsCount_);
            }
            if (this.maxSetQuestionCount_ != 0) {
                output.writeInt32(2, this.maxSetQuestionCount_);
            }
            if (this.turnNumOfRound_ != 0) {
                output.writeInt32(3, this.turnNumOfRound_);
            }
            if (this.turnAnsweringCountDown_ != 0) {
                output.writeInt32(4, this.turnAnsweringCountDown_);
            }
            if (this.turnShowAnswersCountDown_ != 0) {
                output.writeInt32(5, this.turnShowAnswersCountDown_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.maxSetQuestionKeyWordsCount_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.maxSetQuestionKeyWordsCount_);
            }
            if (this.maxSetQuestionCount_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.maxSetQuestionCount_);
            }
            if (this.turnNumOfRound_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.turnNumOfRound_);
            }
            if (this.turnAnsweringCountDown_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.turnAnsweringCountDown_);
            }
            if (this.turnShowAnswersCountDown_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, this.turnShowAnswersCountDown_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LogicShow)) {
                return super.equals(obj);
            }
            final LogicShow other = (LogicShow)obj;
            return this.getMaxSetQuestionKeyWordsCount() == other.getMaxSetQuestionKeyWordsCount() && this.getMaxSetQuestionCount() == other.getMaxSetQuestionCount() && this.getTurnNumOfRound() == other.getTurnNumOfRound() && this.getTurnAnsweringCountDown() == other.getTurnAnsweringCountDown() && this.getTurnShowAnswersCountDown() == other.getTurnShowAnswersCountDown() && this.unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getMaxSetQuestionKeyWordsCount();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getMaxSetQuestionCount();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getTurnNumOfRound();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getTurnAnsweringCountDown();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getTurnShowAnswersCountDown();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static LogicShow parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data);
        }
        
        public static LogicShow parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static LogicShow parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data);
        }
        
        public static LogicShow parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static LogicShow parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data);
        }
        
        public static LogicShow parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return LogicShow.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static LogicShow parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(LogicShow.PARSER, input);
        }
        
        public static LogicShow parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(LogicShow.PARSER, input, extensionRegistry);
        }
        
        public static LogicShow parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(LogicShow.PARSER, input);
        }
        
        public static LogicShow parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(LogicShow.PARSER, input, extensionRegistry);
        }
        
        public static LogicShow parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(LogicShow.PARSER, input);
        }
        
        public static LogicShow parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(LogicShow.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }
        
        public Builder toBuilder() {
            return (this == LogicShow.DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
        }
        
        public static void setRawMaxSetQuestionKeyWordsCount(final LogicShow logicShow, final int maxSetQuestionKeyWordsCount_) {
            logicShow.maxSetQuestionKeyWordsCount_ = maxSetQuestionKeyWordsCount_;
        }
        
        public static void setRawMaxSetQuestionCount(final LogicShow logicShow, final int maxSetQuestionCount_) {
            logicShow.maxSetQuestionCount_ = maxSetQuestionCount_;
        }
        
        public static void setRawTurnNumOfRound(final LogicShow logicShow, final int turnNumOfRound_) {
            logicShow.turnNumOfRound_ = turnNumOfRound_;
        }
        
        public static void setRawTurnAnsweringCountDown(final LogicShow logicShow, final int turnAnsweringCountDown_) {
            logicShow.turnAnsweringCountDown_ = turnAnsweringCountDown_;
        }
        
        public static void setRawTurnShowAnswersCountDown(final LogicShow logicShow, final int turnShowAnswersCountDown_) {
            logicShow.turnShowAnswersCountDown_ = turnShowAnswersCountDown_;
        }
        
        public static Parser rawParser() {
            return LogicShow.PARSER;
        }
        
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        
        static {
            DEFAULT_INSTANCE = new LogicShow();
            PARSER = new AbstractParser<LogicShow>() {
                @Override
                public LogicShow parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new LogicShow(input, extensionRegistry, null);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LogicShowOrBuilder {
            private int maxSetQuestionKeyWordsCount_;
            private int maxSetQuestionCount_;
            private int turnNumOfRound_;
            private int turnAnsweringCountDown_;
            private int turnShowAnswersCountDown_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getLogicShowDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getLogicShowFieldAccessorTable().ensureFieldAccessorsInitialized((Class)LogicShow.class, (Class)Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(final UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                LogicShow.useFieldBuilders();
            }
            
            public Builder clear() {
                super.clear();
                this.maxSetQuestionKeyWordsCount_ = 0;
                this.maxSetQuestionCount_ = 0;
                this.turnNumOfRound_ = 0;
                this.turnAnsweringCountDown_ = 0;
                this.turnShowAnswersCountDown_ = 0;
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return getLogicShowDescriptor();
            }
            
            public LogicShow getDefaultInstanceForType() {
                return LogicShow.getDefaultInstance();
            }
            
            public LogicShow build() {
                final LogicShow result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            public LogicShow buildPartial() {
                final LogicShow result = new LogicShow(this, null);
                LogicShow.setRawMaxSetQuestionKeyWordsCount(result, this.maxSetQuestionKeyWordsCount_);
                LogicShow.setRawMaxSetQuestionCount(result, this.maxSetQuestionCount_);
                LogicShow.setRawTurnNumOfRound(result, this.turnNumOfRound_);
                LogicShow.setRawTurnAnsweringCountDown(result, this.turnAnsweringCountDown_);
                LogicShow.setRawTurnShowAnswersCountDown(result, this.turnShowAnswersCountDown_);
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof LogicShow) {
                    return this.mergeFrom((LogicShow)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final LogicShow other) {
                if (other == LogicShow.getDefaultInstance()) {
                    return this;
                }
                if (other.getMaxSetQuestionKeyWordsCount() != 0) {
                    this.setMaxSetQuestionKeyWordsCount(other.getMaxSetQuestionKeyWordsCount());
                }
                if (other.getMaxSetQuestionCount() != 0) {
                    this.setMaxSetQuestionCount(other.getMaxSetQuestionCount());
                }
                if (other.getTurnNumOfRound() != 0) {
                    this.setTurnNumOfRound(other.getTurnNumOfRound());
                }
                if (other.getTurnAnsweringCountDown() != 0) {
                    this.setTurnAnsweringCountDown(other.getTurnAnsweringCountDown());
                }
                if (other.getTurnShowAnswersCountDown() != 0) {
                    this.setTurnShowAnswersCountDown(other.getTurnShowAnswersCountDown());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                LogicShow parsedMessage = null;
                try {
                    parsedMessage = (LogicShow)LogicShow.rawParser().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LogicShow)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public int getMaxSetQuestionKeyWordsCount() {
                return this.maxSetQuestionKeyWordsCount_;
            }
            
            public Builder setMaxSetQuestionKeyWordsCount(final int value) {
                this.maxSetQuestionKeyWordsCount_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearMaxSetQuestionKeyWordsCount() {
                this.maxSetQuestionKeyWordsCount_ = 0;
                this.onChanged();
                return this;
            }
            
            public int getMaxSetQuestionCount() {
                return this.maxSetQuestionCount_;
            }
            
            public Builder setMaxSetQuestionCount(final int value) {
                this.maxSetQuestionCount_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearMaxSetQuestionCount() {
                this.maxSetQuestionCount_ = 0;
                this.onChanged();
                return this;
            }
            
            public int getTurnNumOfRound() {
                return this.turnNumOfRound_;
            }
            
            public Builder setTurnNumOfRound(final int value) {
                this.turnNumOfRound_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTurnNumOfRound() {
                this.turnNumOfRound_ = 0;
                this.onChanged();
                return this;
            }
            
            public int getTurnAnsweringCountDown() {
                return this.turnAnsweringCountDown_;
            }
            
            public Builder setTurnAnsweringCountDown(final int value) {
                this.turnAnsweringCountDown_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTurnAnsweringCountDown() {
                this.turnAnsweringCountDown_ = 0;
                this.onChanged();
                return this;
            }
            
            public int getTurnShowAnswersCountDown() {
                return this.turnShowAnswersCountDown_;
            }
            
            public Builder setTurnShowAnswersCountDown(final int value) {
                this.turnShowAnswersCountDown_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTurnShowAnswersCountDown() {
                this.turnShowAnswersCountDown_ = 0;
                this.onChanged();
                return this;
            }
        }
    }
    
    public interface LogicShowOrBuilder extends MessageOrBuilder
    {
        int getMaxSetQuestionKeyWordsCount();
        
        int getMaxSetQuestionCount();
        
        int getTurnNumOfRound();
        
        int getTurnAnsweringCountDown();
        
        int getTurnShowAnswersCountDown();
    }
}
