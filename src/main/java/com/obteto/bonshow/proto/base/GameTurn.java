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
import com.google.protobuf.Internal;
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
import java.util.Collections;
import java.util.List;

public final class GameTurn {

    private GameTurn() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite) ext);
    }

    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n)bonshow-game-pb/proto/base/GameTurn.proto\u0012 obteto.bonshow.protobuf.GameTurn\";\n\u0010TurnQuestionInfo\u0012\u000e\n\u0006turnId\u0018\u0001 \u0001(\u0003\u0012\u0017\n\u000fquestionContent\u0018\u0002 \u0001(\t\"U\n\u0010TurnPlayerAnswer\u0012\u0012\n\nplayerSeat\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006giveUp\u0018\u0002 \u0001(\b\u0012\r\n\u0005score\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006median\u0018\u0004 \u0001(\b\"O\n\u0012TurnSkipDiscussion\u0012!\n\u0019skipDiscussionPlayerSeats\u0018\u0001" + " \u0003(\u0005\u0012\u0016\n\u000eallPlayerCount\u0018\u0002 \u0001(\u0005\"D\n\u0014TurnPlayerAnswerInfo\u0012\u0012\n\nplayerSeat\u0018\u0001 \u0001(\u0005\u0012\u0018\n\u0010playerAnswerType\u0018\u0002 \u0001(\u0005\"N\n\u0012TurnPlayerLikeInfo\u0012\u0011\n\tplayerUid\u0018\u0001 \u0001(\t\u0012\u0010\n\blikeUids\u0018\u0002 \u0003(\t\u0012\u0013\n\u000bdisLikeUids\u0018\u0003 \u0003(\tB*\n\u001dcom.obteto.bonshow.proto.base\u00a2\u0002\bGameTurnb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor, new String[]{"TurnId", "QuestionContent"});
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor, new String[]{"PlayerSeat", "GiveUp", "Score", "Median"});
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor, new String[]{"SkipDiscussionPlayerSeats", "AllPlayerCount"});
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor, new String[]{"PlayerSeat", "PlayerAnswerType"});
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor, new String[]{"PlayerUid", "LikeUids", "DisLikeUids"});
    }


    public static Descriptors.Descriptor getTurnQuestionInfoDescriptor() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor;
    }


    public static GeneratedMessageV3.FieldAccessorTable getTurnQuestionInfoFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_fieldAccessorTable;
    }


    public interface TurnQuestionInfoOrBuilder extends MessageOrBuilder {
        /*
         * <code>int64 turnId = 1;</code>
         */
        public long getTurnId();

        /*
         * <code>string questionContent = 2;</code>
         */
        public String getQuestionContent();

        /*
         * <code>string questionContent = 2;</code>
         */
        public ByteString getQuestionContentBytes();
    }

    /*
     * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnQuestionInfo}
     */
    public static final class TurnQuestionInfo extends GeneratedMessageV3 implements TurnQuestionInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TurnQuestionInfo.newBuilder() to construct.
        private TurnQuestionInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TurnQuestionInfo() {
            questionContent_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new TurnQuestionInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TurnQuestionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        }
                        case 8: {

                            turnId_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            questionContent_ = s;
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
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnQuestionInfo.class, GameTurn.TurnQuestionInfo.Builder.class);
        }

        public static final int TURNID_FIELD_NUMBER = 1;
        private long turnId_;

        /**
         * <code>int64 turnId = 1;</code>
         */
        public long getTurnId() {
            return turnId_;
        }

        public static final int QUESTIONCONTENT_FIELD_NUMBER = 2;
        private volatile Object questionContent_;

        /**
         * <code>string questionContent = 2;</code>
         */
        public String getQuestionContent() {
            Object ref = questionContent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                questionContent_ = s;
                return s;
            }
        }

        /**
         * <code>string questionContent = 2;</code>
         */
        public ByteString getQuestionContentBytes() {
            Object ref = questionContent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                questionContent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (turnId_ != 0L) {
                output.writeInt64(1, turnId_);
            }
            if (!getQuestionContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, questionContent_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (turnId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, turnId_);
            }
            if (!getQuestionContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, questionContent_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameTurn.TurnQuestionInfo)) {
                return super.equals(obj);
            }
            GameTurn.TurnQuestionInfo other = (GameTurn.TurnQuestionInfo) obj;

            boolean result = true;
            result = result && (getTurnId()
                    == other.getTurnId());
            result = result && getQuestionContent()
                    .equals(other.getQuestionContent());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TURNID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTurnId());
            hash = (37 * hash) + QUESTIONCONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getQuestionContent().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnQuestionInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GameTurn.TurnQuestionInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnQuestionInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public GameTurn.TurnQuestionInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GameTurn.TurnQuestionInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GameTurn.TurnQuestionInfo.Builder newBuilder(GameTurn.TurnQuestionInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GameTurn.TurnQuestionInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new GameTurn.TurnQuestionInfo.Builder() : new GameTurn.TurnQuestionInfo.Builder().mergeFrom(this);
        }

        @Override
        public GameTurn.TurnQuestionInfo.Builder newBuilderForType(
                BuilderParent parent) {
            GameTurn.TurnQuestionInfo.Builder builder = new GameTurn.TurnQuestionInfo.Builder(parent);
            return builder;
        }

        /*
         * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnQuestionInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GameTurn.TurnQuestionInfo.Builder> implements GameTurn.TurnQuestionInfoOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnQuestionInfo.class, GameTurn.TurnQuestionInfo.Builder.class);
            }

            // Construct using GameTurn.TurnQuestionInfo.newBuilder()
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
            public GameTurn.TurnQuestionInfo.Builder clear() {
                super.clear();
                turnId_ = 0L;
                questionContent_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnQuestionInfo_descriptor;
            }

            @Override
            public GameTurn.TurnQuestionInfo getDefaultInstanceForType() {
                return GameTurn.TurnQuestionInfo.getDefaultInstance();
            }

            @Override
            public GameTurn.TurnQuestionInfo build() {
                GameTurn.TurnQuestionInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GameTurn.TurnQuestionInfo buildPartial() {
                GameTurn.TurnQuestionInfo result = new GameTurn.TurnQuestionInfo(this);
                result.turnId_ = turnId_;
                result.questionContent_ = questionContent_;
                onBuilt();
                return result;
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder clone() {
                return super.clone();
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder mergeFrom(Message other) {
                if (other instanceof GameTurn.TurnQuestionInfo) {
                    return mergeFrom((GameTurn.TurnQuestionInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GameTurn.TurnQuestionInfo.Builder mergeFrom(GameTurn.TurnQuestionInfo other) {
                if (other == GameTurn.TurnQuestionInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.getTurnId() != 0L) {
                    setTurnId(other.getTurnId());
                }
                if (!other.getQuestionContent().isEmpty()) {
                    questionContent_ = other.questionContent_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GameTurn.TurnQuestionInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GameTurn.TurnQuestionInfo parsedMessage = null;
                try {
                    parsedMessage = (GameTurn.TurnQuestionInfo) GameTurn.TurnQuestionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameTurn.TurnQuestionInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long turnId_;

            /*
             * <code>int64 turnId = 1;</code>
             */
            public long getTurnId() {
                return turnId_;
            }

            /*
             * <code>int64 turnId = 1;</code>
             */
            public GameTurn.TurnQuestionInfo.Builder setTurnId(long value) {

                turnId_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>int64 turnId = 1;</code>
             */
            public GameTurn.TurnQuestionInfo.Builder clearTurnId() {

                turnId_ = 0L;
                onChanged();
                return this;
            }

            private Object questionContent_ = "";

            /*
             * <code>string questionContent = 2;</code>
             */
            public String getQuestionContent() {
                Object ref = questionContent_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    questionContent_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /*
             * <code>string questionContent = 2;</code>
             */
            public ByteString getQuestionContentBytes() {
                Object ref = questionContent_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    questionContent_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /*
             * <code>string questionContent = 2;</code>
             */
            public GameTurn.TurnQuestionInfo.Builder setQuestionContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                questionContent_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>string questionContent = 2;</code>
             */
            public GameTurn.TurnQuestionInfo.Builder clearQuestionContent() {

                questionContent_ = getDefaultInstance().getQuestionContent();
                onChanged();
                return this;
            }

            /*
             * <code>string questionContent = 2;</code>
             */
            public GameTurn.TurnQuestionInfo.Builder setQuestionContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                questionContent_ = value;
                onChanged();
                return this;
            }

            @Override
            public final GameTurn.TurnQuestionInfo.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GameTurn.TurnQuestionInfo.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final GameTurn.TurnQuestionInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GameTurn.TurnQuestionInfo();
        }

        public static GameTurn.TurnQuestionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GameTurn.TurnQuestionInfo>
                PARSER = new AbstractParser<GameTurn.TurnQuestionInfo>() {
            @Override
            public GameTurn.TurnQuestionInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GameTurn.TurnQuestionInfo(input, extensionRegistry);
            }
        };

        public static Parser<GameTurn.TurnQuestionInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<GameTurn.TurnQuestionInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public GameTurn.TurnQuestionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


    public static Descriptors.Descriptor getTurnPlayerAnswerDescriptor() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor;
    }


    public static GeneratedMessageV3.FieldAccessorTable getTurnPlayerAnswerFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_fieldAccessorTable;
    }


    public interface TurnPlayerAnswerOrBuilder extends MessageOrBuilder {
        /*
         * <code>int32 playerSeat = 1;</code>
         */
        public int getPlayerSeat();

        /*
         * <code>bool giveUp = 2;</code>
         */
        public boolean getGiveUp();

        /*
         * <code>string score = 3;</code>
         */
        public String getScore();

        /*
         * <code>string score = 3;</code>
         */
        public ByteString getScoreBytes();

        /*
         * <code>bool median = 4;</code>
         */
        public boolean getMedian();
    }

    /*
     * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswer}
     */
    public static final class TurnPlayerAnswer extends GeneratedMessageV3 implements TurnPlayerAnswerOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TurnPlayerAnswer.newBuilder() to construct.
        private TurnPlayerAnswer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TurnPlayerAnswer() {
            score_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new TurnPlayerAnswer();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TurnPlayerAnswer(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        }
                        case 8: {

                            playerSeat_ = input.readInt32();
                            break;
                        }
                        case 16: {

                            giveUp_ = input.readBool();
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            score_ = s;
                            break;
                        }
                        case 32: {

                            median_ = input.readBool();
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
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerAnswer.class, GameTurn.TurnPlayerAnswer.Builder.class);
        }

        public static final int PLAYERSEAT_FIELD_NUMBER = 1;
        private int playerSeat_;

        /*
         * <code>int32 playerSeat = 1;</code>
         */
        public int getPlayerSeat() {
            return playerSeat_;
        }

        public static final int GIVEUP_FIELD_NUMBER = 2;
        private boolean giveUp_;

        /*
         * <code>bool giveUp = 2;</code>
         */
        public boolean getGiveUp() {
            return giveUp_;
        }

        public static final int SCORE_FIELD_NUMBER = 3;
        private volatile Object score_;

        /*
         * <code>string score = 3;</code>
         */
        public String getScore() {
            Object ref = score_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                score_ = s;
                return s;
            }
        }

        /*
         * <code>string score = 3;</code>
         */
        public ByteString getScoreBytes() {
            Object ref = score_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                score_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MEDIAN_FIELD_NUMBER = 4;
        private boolean median_;

        /*
         * <code>bool median = 4;</code>
         */
        public boolean getMedian() {
            return median_;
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (playerSeat_ != 0) {
                output.writeInt32(1, playerSeat_);
            }
            if (giveUp_ != false) {
                output.writeBool(2, giveUp_);
            }
            if (!getScoreBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, score_);
            }
            if (median_ != false) {
                output.writeBool(4, median_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (playerSeat_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, playerSeat_);
            }
            if (giveUp_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, giveUp_);
            }
            if (!getScoreBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, score_);
            }
            if (median_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(4, median_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameTurn.TurnPlayerAnswer)) {
                return super.equals(obj);
            }
            GameTurn.TurnPlayerAnswer other = (GameTurn.TurnPlayerAnswer) obj;

            boolean result = true;
            result = result && (getPlayerSeat()
                    == other.getPlayerSeat());
            result = result && (getGiveUp()
                    == other.getGiveUp());
            result = result && getScore()
                    .equals(other.getScore());
            result = result && (getMedian()
                    == other.getMedian());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PLAYERSEAT_FIELD_NUMBER;
            hash = (53 * hash) + getPlayerSeat();
            hash = (37 * hash) + GIVEUP_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getGiveUp());
            hash = (37 * hash) + SCORE_FIELD_NUMBER;
            hash = (53 * hash) + getScore().hashCode();
            hash = (37 * hash) + MEDIAN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getMedian());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswer parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswer parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswer parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public GameTurn.TurnPlayerAnswer.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GameTurn.TurnPlayerAnswer.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GameTurn.TurnPlayerAnswer.Builder newBuilder(GameTurn.TurnPlayerAnswer prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GameTurn.TurnPlayerAnswer.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new GameTurn.TurnPlayerAnswer.Builder() : new GameTurn.TurnPlayerAnswer.Builder().mergeFrom(this);
        }

        @Override
        public GameTurn.TurnPlayerAnswer.Builder newBuilderForType(
                BuilderParent parent) {
            GameTurn.TurnPlayerAnswer.Builder builder = new GameTurn.TurnPlayerAnswer.Builder(parent);
            return builder;
        }

        /*
         * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswer}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GameTurn.TurnPlayerAnswer.Builder> implements GameTurn.TurnPlayerAnswerOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerAnswer.class, GameTurn.TurnPlayerAnswer.Builder.class);
            }

            // Construct using GameTurn.TurnPlayerAnswer.newBuilder()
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
            public GameTurn.TurnPlayerAnswer.Builder clear() {
                super.clear();
                playerSeat_ = 0;
                giveUp_ = false;
                score_ = "";
                median_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswer_descriptor;
            }

            @Override
            public GameTurn.TurnPlayerAnswer getDefaultInstanceForType() {
                return GameTurn.TurnPlayerAnswer.getDefaultInstance();
            }

            @Override
            public GameTurn.TurnPlayerAnswer build() {
                GameTurn.TurnPlayerAnswer result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GameTurn.TurnPlayerAnswer buildPartial() {
                GameTurn.TurnPlayerAnswer result = new GameTurn.TurnPlayerAnswer(this);
                result.playerSeat_ = playerSeat_;
                result.giveUp_ = giveUp_;
                result.score_ = score_;
                result.median_ = median_;
                onBuilt();
                return result;
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder clone() {
                return super.clone();
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder mergeFrom(Message other) {
                if (other instanceof GameTurn.TurnPlayerAnswer) {
                    return mergeFrom((GameTurn.TurnPlayerAnswer) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GameTurn.TurnPlayerAnswer.Builder mergeFrom(GameTurn.TurnPlayerAnswer other) {
                if (other == GameTurn.TurnPlayerAnswer.getDefaultInstance()) {
                    return this;
                }
                if (other.getPlayerSeat() != 0) {
                    setPlayerSeat(other.getPlayerSeat());
                }
                if (other.getGiveUp() != false) {
                    setGiveUp(other.getGiveUp());
                }
                if (!other.getScore().isEmpty()) {
                    score_ = other.score_;
                    onChanged();
                }
                if (other.getMedian() != false) {
                    setMedian(other.getMedian());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GameTurn.TurnPlayerAnswer.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GameTurn.TurnPlayerAnswer parsedMessage = null;
                try {
                    parsedMessage = (GameTurn.TurnPlayerAnswer) GameTurn.TurnPlayerAnswer.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameTurn.TurnPlayerAnswer) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int playerSeat_;

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public int getPlayerSeat() {
                return playerSeat_;
            }

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder setPlayerSeat(int value) {

                playerSeat_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder clearPlayerSeat() {

                playerSeat_ = 0;
                onChanged();
                return this;
            }

            private boolean giveUp_;

            /*
             * <code>bool giveUp = 2;</code>
             */
            public boolean getGiveUp() {
                return giveUp_;
            }

            /*
             * <code>bool giveUp = 2;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder setGiveUp(boolean value) {

                giveUp_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>bool giveUp = 2;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder clearGiveUp() {

                giveUp_ = false;
                onChanged();
                return this;
            }

            private Object score_ = "";

            /*
             * <code>string score = 3;</code>
             */
            public String getScore() {
                Object ref = score_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    score_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /*
             * <code>string score = 3;</code>
             */
            public ByteString getScoreBytes() {
                Object ref = score_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    score_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /*
             * <code>string score = 3;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder setScore(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                score_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>string score = 3;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder clearScore() {

                score_ = getDefaultInstance().getScore();
                onChanged();
                return this;
            }

            /*
             * <code>string score = 3;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder setScoreBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                score_ = value;
                onChanged();
                return this;
            }

            private boolean median_;

            /*
             * <code>bool median = 4;</code>
             */
            public boolean getMedian() {
                return median_;
            }

            /*
             * <code>bool median = 4;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder setMedian(boolean value) {

                median_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>bool median = 4;</code>
             */
            public GameTurn.TurnPlayerAnswer.Builder clearMedian() {

                median_ = false;
                onChanged();
                return this;
            }

            @Override
            public final GameTurn.TurnPlayerAnswer.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GameTurn.TurnPlayerAnswer.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final GameTurn.TurnPlayerAnswer DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GameTurn.TurnPlayerAnswer();
        }

        public static GameTurn.TurnPlayerAnswer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GameTurn.TurnPlayerAnswer>
                PARSER = new AbstractParser<GameTurn.TurnPlayerAnswer>() {
            @Override
            public GameTurn.TurnPlayerAnswer parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GameTurn.TurnPlayerAnswer(input, extensionRegistry);
            }
        };

        public static Parser<GameTurn.TurnPlayerAnswer> parser() {
            return PARSER;
        }

        @Override
        public Parser<GameTurn.TurnPlayerAnswer> getParserForType() {
            return PARSER;
        }

        @Override
        public GameTurn.TurnPlayerAnswer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


    public static Descriptors.Descriptor getTurnSkipDiscussionDescriptor() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor;
    }


    public static GeneratedMessageV3.FieldAccessorTable getTurnSkipDiscussionFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_fieldAccessorTable;
    }


    public interface TurnSkipDiscussionOrBuilder extends MessageOrBuilder {
        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public List<Integer> getSkipDiscussionPlayerSeatsList();

        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public int getSkipDiscussionPlayerSeatsCount();

        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public int getSkipDiscussionPlayerSeats(int index);

        /*
         * <code>int32 allPlayerCount = 2;</code>
         */
        public int getAllPlayerCount();
    }

    /*
     * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnSkipDiscussion}
     */
    public static final class TurnSkipDiscussion extends GeneratedMessageV3 implements TurnSkipDiscussionOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TurnSkipDiscussion.newBuilder() to construct.
        private TurnSkipDiscussion(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TurnSkipDiscussion() {
            skipDiscussionPlayerSeats_ = emptyIntList();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new TurnSkipDiscussion();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TurnSkipDiscussion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        }
                        case 8: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                skipDiscussionPlayerSeats_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            skipDiscussionPlayerSeats_.addInt(input.readInt32());
                            break;
                        }
                        case 10: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                skipDiscussionPlayerSeats_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                skipDiscussionPlayerSeats_.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 16: {

                            allPlayerCount_ = input.readInt32();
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
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    skipDiscussionPlayerSeats_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnSkipDiscussion.class, GameTurn.TurnSkipDiscussion.Builder.class);
        }

        public static final int SKIPDISCUSSIONPLAYERSEATS_FIELD_NUMBER = 1;
        private Internal.IntList skipDiscussionPlayerSeats_;

        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public List<Integer> getSkipDiscussionPlayerSeatsList() {
            return skipDiscussionPlayerSeats_;
        }

        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public int getSkipDiscussionPlayerSeatsCount() {
            return skipDiscussionPlayerSeats_.size();
        }

        /*
         * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
         */
        public int getSkipDiscussionPlayerSeats(int index) {
            return skipDiscussionPlayerSeats_.getInt(index);
        }

        private int skipDiscussionPlayerSeatsMemoizedSerializedSize = -1;

        public static final int ALLPLAYERCOUNT_FIELD_NUMBER = 2;
        private int allPlayerCount_;

        /*
         * <code>int32 allPlayerCount = 2;</code>
         */
        public int getAllPlayerCount() {
            return allPlayerCount_;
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
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (getSkipDiscussionPlayerSeatsList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(skipDiscussionPlayerSeatsMemoizedSerializedSize);
            }
            for (int i = 0; i < skipDiscussionPlayerSeats_.size(); i++) {
                output.writeInt32NoTag(skipDiscussionPlayerSeats_.getInt(i));
            }
            if (allPlayerCount_ != 0) {
                output.writeInt32(2, allPlayerCount_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < skipDiscussionPlayerSeats_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(skipDiscussionPlayerSeats_.getInt(i));
                }
                size += dataSize;
                if (!getSkipDiscussionPlayerSeatsList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                skipDiscussionPlayerSeatsMemoizedSerializedSize = dataSize;
            }
            if (allPlayerCount_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, allPlayerCount_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameTurn.TurnSkipDiscussion)) {
                return super.equals(obj);
            }
            GameTurn.TurnSkipDiscussion other = (GameTurn.TurnSkipDiscussion) obj;

            boolean result = true;
            result = result && getSkipDiscussionPlayerSeatsList()
                    .equals(other.getSkipDiscussionPlayerSeatsList());
            result = result && (getAllPlayerCount()
                    == other.getAllPlayerCount());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getSkipDiscussionPlayerSeatsCount() > 0) {
                hash = (37 * hash) + SKIPDISCUSSIONPLAYERSEATS_FIELD_NUMBER;
                hash = (53 * hash) + getSkipDiscussionPlayerSeatsList().hashCode();
            }
            hash = (37 * hash) + ALLPLAYERCOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getAllPlayerCount();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnSkipDiscussion parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GameTurn.TurnSkipDiscussion parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnSkipDiscussion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public GameTurn.TurnSkipDiscussion.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GameTurn.TurnSkipDiscussion.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GameTurn.TurnSkipDiscussion.Builder newBuilder(GameTurn.TurnSkipDiscussion prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GameTurn.TurnSkipDiscussion.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new GameTurn.TurnSkipDiscussion.Builder() : new GameTurn.TurnSkipDiscussion.Builder().mergeFrom(this);
        }

        @Override
        public GameTurn.TurnSkipDiscussion.Builder newBuilderForType(
                BuilderParent parent) {
            GameTurn.TurnSkipDiscussion.Builder builder = new GameTurn.TurnSkipDiscussion.Builder(parent);
            return builder;
        }

        /*
         * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnSkipDiscussion}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GameTurn.TurnSkipDiscussion.Builder> implements GameTurn.TurnSkipDiscussionOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnSkipDiscussion.class, GameTurn.TurnSkipDiscussion.Builder.class);
            }

            // Construct using GameTurn.TurnSkipDiscussion.newBuilder()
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
            public GameTurn.TurnSkipDiscussion.Builder clear() {
                super.clear();
                skipDiscussionPlayerSeats_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                allPlayerCount_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnSkipDiscussion_descriptor;
            }

            @Override
            public GameTurn.TurnSkipDiscussion getDefaultInstanceForType() {
                return GameTurn.TurnSkipDiscussion.getDefaultInstance();
            }

            @Override
            public GameTurn.TurnSkipDiscussion build() {
                GameTurn.TurnSkipDiscussion result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GameTurn.TurnSkipDiscussion buildPartial() {
                GameTurn.TurnSkipDiscussion result = new GameTurn.TurnSkipDiscussion(this);
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    skipDiscussionPlayerSeats_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.skipDiscussionPlayerSeats_ = skipDiscussionPlayerSeats_;
                result.allPlayerCount_ = allPlayerCount_;
                onBuilt();
                return result;
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder clone() {
                return super.clone();
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder mergeFrom(Message other) {
                if (other instanceof GameTurn.TurnSkipDiscussion) {
                    return mergeFrom((GameTurn.TurnSkipDiscussion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GameTurn.TurnSkipDiscussion.Builder mergeFrom(GameTurn.TurnSkipDiscussion other) {
                if (other == GameTurn.TurnSkipDiscussion.getDefaultInstance()) {
                    return this;
                }
                if (!other.skipDiscussionPlayerSeats_.isEmpty()) {
                    if (skipDiscussionPlayerSeats_.isEmpty()) {
                        skipDiscussionPlayerSeats_ = other.skipDiscussionPlayerSeats_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSkipDiscussionPlayerSeatsIsMutable();
                        skipDiscussionPlayerSeats_.addAll(other.skipDiscussionPlayerSeats_);
                    }
                    onChanged();
                }
                if (other.getAllPlayerCount() != 0) {
                    setAllPlayerCount(other.getAllPlayerCount());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GameTurn.TurnSkipDiscussion.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GameTurn.TurnSkipDiscussion parsedMessage = null;
                try {
                    parsedMessage = (GameTurn.TurnSkipDiscussion) GameTurn.TurnSkipDiscussion.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameTurn.TurnSkipDiscussion) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Internal.IntList skipDiscussionPlayerSeats_ = emptyIntList();

            private void ensureSkipDiscussionPlayerSeatsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    skipDiscussionPlayerSeats_ = mutableCopy(skipDiscussionPlayerSeats_);
                    bitField0_ |= 0x00000001;
                }
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public List<Integer> getSkipDiscussionPlayerSeatsList() {
                return ((bitField0_ & 0x00000001) == 0x00000001) ? Collections.unmodifiableList(skipDiscussionPlayerSeats_) : skipDiscussionPlayerSeats_;
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public int getSkipDiscussionPlayerSeatsCount() {
                return skipDiscussionPlayerSeats_.size();
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public int getSkipDiscussionPlayerSeats(int index) {
                return skipDiscussionPlayerSeats_.getInt(index);
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder setSkipDiscussionPlayerSeats(
                    int index, int value) {
                ensureSkipDiscussionPlayerSeatsIsMutable();
                skipDiscussionPlayerSeats_.setInt(index, value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder addSkipDiscussionPlayerSeats(int value) {
                ensureSkipDiscussionPlayerSeatsIsMutable();
                skipDiscussionPlayerSeats_.addInt(value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder addAllSkipDiscussionPlayerSeats(
                    Iterable<? extends Integer> values) {
                ensureSkipDiscussionPlayerSeatsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, skipDiscussionPlayerSeats_);
                onChanged();
                return this;
            }

            /*
             * <code>repeated int32 skipDiscussionPlayerSeats = 1;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder clearSkipDiscussionPlayerSeats() {
                skipDiscussionPlayerSeats_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            private int allPlayerCount_;

            /*
             * <code>int32 allPlayerCount = 2;</code>
             */
            public int getAllPlayerCount() {
                return allPlayerCount_;
            }

            /*
             * <code>int32 allPlayerCount = 2;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder setAllPlayerCount(int value) {

                allPlayerCount_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>int32 allPlayerCount = 2;</code>
             */
            public GameTurn.TurnSkipDiscussion.Builder clearAllPlayerCount() {

                allPlayerCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final GameTurn.TurnSkipDiscussion.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GameTurn.TurnSkipDiscussion.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final GameTurn.TurnSkipDiscussion DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GameTurn.TurnSkipDiscussion();
        }

        public static GameTurn.TurnSkipDiscussion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GameTurn.TurnSkipDiscussion>
                PARSER = new AbstractParser<GameTurn.TurnSkipDiscussion>() {
            @Override
            public GameTurn.TurnSkipDiscussion parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GameTurn.TurnSkipDiscussion(input, extensionRegistry);
            }
        };

        public static Parser<GameTurn.TurnSkipDiscussion> parser() {
            return PARSER;
        }

        @Override
        public Parser<GameTurn.TurnSkipDiscussion> getParserForType() {
            return PARSER;
        }

        @Override
        public GameTurn.TurnSkipDiscussion getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


    public static Descriptors.Descriptor getTurnPlayerAnswerInfoDescriptor() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor;
    }


    public static GeneratedMessageV3.FieldAccessorTable getTurnPlayerAnswerInfoFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_fieldAccessorTable;
    }


    public interface TurnPlayerAnswerInfoOrBuilder extends MessageOrBuilder {
        /*
         * <code>int32 playerSeat = 1;</code>
         */
        public int getPlayerSeat();

        /*
         * <code>int32 playerAnswerType = 2;</code>
         */
        public int getPlayerAnswerType();
    }

    /*
     * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswerInfo}
     */
    public static final class TurnPlayerAnswerInfo extends GeneratedMessageV3 implements TurnPlayerAnswerInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TurnPlayerAnswerInfo.newBuilder() to construct.
        private TurnPlayerAnswerInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TurnPlayerAnswerInfo() {
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new TurnPlayerAnswerInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TurnPlayerAnswerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        }
                        case 8: {

                            playerSeat_ = input.readInt32();
                            break;
                        }
                        case 16: {

                            playerAnswerType_ = input.readInt32();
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
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerAnswerInfo.class, GameTurn.TurnPlayerAnswerInfo.Builder.class);
        }

        public static final int PLAYERSEAT_FIELD_NUMBER = 1;
        private int playerSeat_;

        /*
         * <code>int32 playerSeat = 1;</code>
         */
        public int getPlayerSeat() {
            return playerSeat_;
        }

        public static final int PLAYERANSWERTYPE_FIELD_NUMBER = 2;
        private int playerAnswerType_;

        /*
         * <code>int32 playerAnswerType = 2;</code>
         */
        public int getPlayerAnswerType() {
            return playerAnswerType_;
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (playerSeat_ != 0) {
                output.writeInt32(1, playerSeat_);
            }
            if (playerAnswerType_ != 0) {
                output.writeInt32(2, playerAnswerType_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (playerSeat_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, playerSeat_);
            }
            if (playerAnswerType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, playerAnswerType_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameTurn.TurnPlayerAnswerInfo)) {
                return super.equals(obj);
            }
            GameTurn.TurnPlayerAnswerInfo other = (GameTurn.TurnPlayerAnswerInfo) obj;

            boolean result = true;
            result = result && (getPlayerSeat()
                    == other.getPlayerSeat());
            result = result && (getPlayerAnswerType()
                    == other.getPlayerAnswerType());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PLAYERSEAT_FIELD_NUMBER;
            hash = (53 * hash) + getPlayerSeat();
            hash = (37 * hash) + PLAYERANSWERTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getPlayerAnswerType();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerAnswerInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public GameTurn.TurnPlayerAnswerInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GameTurn.TurnPlayerAnswerInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GameTurn.TurnPlayerAnswerInfo.Builder newBuilder(GameTurn.TurnPlayerAnswerInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GameTurn.TurnPlayerAnswerInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new GameTurn.TurnPlayerAnswerInfo.Builder() : new GameTurn.TurnPlayerAnswerInfo.Builder().mergeFrom(this);
        }

        @Override
        public GameTurn.TurnPlayerAnswerInfo.Builder newBuilderForType(
                BuilderParent parent) {
            GameTurn.TurnPlayerAnswerInfo.Builder builder = new GameTurn.TurnPlayerAnswerInfo.Builder(parent);
            return builder;
        }

        /*
         * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswerInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GameTurn.TurnPlayerAnswerInfo.Builder> implements GameTurn.TurnPlayerAnswerInfoOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerAnswerInfo.class, GameTurn.TurnPlayerAnswerInfo.Builder.class);
            }

            // Construct using GameTurn.TurnPlayerAnswerInfo.newBuilder()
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
            public GameTurn.TurnPlayerAnswerInfo.Builder clear() {
                super.clear();
                playerSeat_ = 0;
                playerAnswerType_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerAnswerInfo_descriptor;
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo getDefaultInstanceForType() {
                return GameTurn.TurnPlayerAnswerInfo.getDefaultInstance();
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo build() {
                GameTurn.TurnPlayerAnswerInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo buildPartial() {
                GameTurn.TurnPlayerAnswerInfo result = new GameTurn.TurnPlayerAnswerInfo(this);
                result.playerSeat_ = playerSeat_;
                result.playerAnswerType_ = playerAnswerType_;
                onBuilt();
                return result;
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder clone() {
                return super.clone();
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder mergeFrom(Message other) {
                if (other instanceof GameTurn.TurnPlayerAnswerInfo) {
                    return mergeFrom((GameTurn.TurnPlayerAnswerInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GameTurn.TurnPlayerAnswerInfo.Builder mergeFrom(GameTurn.TurnPlayerAnswerInfo other) {
                if (other == GameTurn.TurnPlayerAnswerInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.getPlayerSeat() != 0) {
                    setPlayerSeat(other.getPlayerSeat());
                }
                if (other.getPlayerAnswerType() != 0) {
                    setPlayerAnswerType(other.getPlayerAnswerType());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GameTurn.TurnPlayerAnswerInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GameTurn.TurnPlayerAnswerInfo parsedMessage = null;
                try {
                    parsedMessage = (GameTurn.TurnPlayerAnswerInfo) GameTurn.TurnPlayerAnswerInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameTurn.TurnPlayerAnswerInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int playerSeat_;

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public int getPlayerSeat() {
                return playerSeat_;
            }

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public GameTurn.TurnPlayerAnswerInfo.Builder setPlayerSeat(int value) {

                playerSeat_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>int32 playerSeat = 1;</code>
             */
            public GameTurn.TurnPlayerAnswerInfo.Builder clearPlayerSeat() {

                playerSeat_ = 0;
                onChanged();
                return this;
            }

            private int playerAnswerType_;

            /*
             * <code>int32 playerAnswerType = 2;</code>
             */
            public int getPlayerAnswerType() {
                return playerAnswerType_;
            }

            /*
             * <code>int32 playerAnswerType = 2;</code>
             */
            public GameTurn.TurnPlayerAnswerInfo.Builder setPlayerAnswerType(int value) {

                playerAnswerType_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>int32 playerAnswerType = 2;</code>
             */
            public GameTurn.TurnPlayerAnswerInfo.Builder clearPlayerAnswerType() {

                playerAnswerType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final GameTurn.TurnPlayerAnswerInfo.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GameTurn.TurnPlayerAnswerInfo.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final GameTurn.TurnPlayerAnswerInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GameTurn.TurnPlayerAnswerInfo();
        }

        public static GameTurn.TurnPlayerAnswerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GameTurn.TurnPlayerAnswerInfo>
                PARSER = new AbstractParser<GameTurn.TurnPlayerAnswerInfo>() {
            @Override
            public GameTurn.TurnPlayerAnswerInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GameTurn.TurnPlayerAnswerInfo(input, extensionRegistry);
            }
        };

        public static Parser<GameTurn.TurnPlayerAnswerInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<GameTurn.TurnPlayerAnswerInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public GameTurn.TurnPlayerAnswerInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


    public static Descriptors.Descriptor getTurnPlayerLikeInfoDescriptor() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor;
    }


    public static GeneratedMessageV3.FieldAccessorTable getTurnPlayerLikeInfoFieldAccessorTable() {
        return internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_fieldAccessorTable;
    }


    public interface TurnPlayerLikeInfoOrBuilder extends MessageOrBuilder {
        /*
         * <code>string playerUid = 1;</code>
         */
        public String getPlayerUid();

        /*
         * <code>string playerUid = 1;</code>
         */
        public ByteString getPlayerUidBytes();

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public List<String> getLikeUidsList();

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public int getLikeUidsCount();

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public String getLikeUids(int index);

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public ByteString getLikeUidsBytes(int index);

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public List<String> getDisLikeUidsList();

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public int getDisLikeUidsCount();

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public String getDisLikeUids(int index);

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public ByteString getDisLikeUidsBytes(int index);
    }

    /*
     * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerLikeInfo}
     */
    public static final class TurnPlayerLikeInfo extends GeneratedMessageV3 implements TurnPlayerLikeInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TurnPlayerLikeInfo.newBuilder() to construct.
        private TurnPlayerLikeInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TurnPlayerLikeInfo() {
            playerUid_ = "";
            likeUids_ = LazyStringArrayList.EMPTY;
            disLikeUids_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new TurnPlayerLikeInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TurnPlayerLikeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            playerUid_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                likeUids_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            likeUids_.add(s);
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                disLikeUids_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            disLikeUids_.add(s);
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
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    likeUids_ = likeUids_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    disLikeUids_ = disLikeUids_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerLikeInfo.class, GameTurn.TurnPlayerLikeInfo.Builder.class);
        }

        public static final int PLAYERUID_FIELD_NUMBER = 1;
        private volatile Object playerUid_;

        /*
         * <code>string playerUid = 1;</code>
         */
        public String getPlayerUid() {
            Object ref = playerUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                playerUid_ = s;
                return s;
            }
        }

        /*
         * <code>string playerUid = 1;</code>
         */
        public ByteString getPlayerUidBytes() {
            Object ref = playerUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                playerUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LIKEUIDS_FIELD_NUMBER = 2;
        private LazyStringList likeUids_;

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public ProtocolStringList getLikeUidsList() {
            return likeUids_;
        }

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public int getLikeUidsCount() {
            return likeUids_.size();
        }

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public String getLikeUids(int index) {
            return likeUids_.get(index);
        }

        /*
         * <code>repeated string likeUids = 2;</code>
         */
        public ByteString getLikeUidsBytes(int index) {
            return likeUids_.getByteString(index);
        }

        public static final int DISLIKEUIDS_FIELD_NUMBER = 3;
        private LazyStringList disLikeUids_;

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public ProtocolStringList getDisLikeUidsList() {
            return disLikeUids_;
        }

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public int getDisLikeUidsCount() {
            return disLikeUids_.size();
        }

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public String getDisLikeUids(int index) {
            return disLikeUids_.get(index);
        }

        /*
         * <code>repeated string disLikeUids = 3;</code>
         */
        public ByteString getDisLikeUidsBytes(int index) {
            return disLikeUids_.getByteString(index);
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getPlayerUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, playerUid_);
            }
            for (int i = 0; i < likeUids_.size(); i++) {
                GeneratedMessageV3.writeString(output, 2, likeUids_.getRaw(i));
            }
            for (int i = 0; i < disLikeUids_.size(); i++) {
                GeneratedMessageV3.writeString(output, 3, disLikeUids_.getRaw(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPlayerUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, playerUid_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < likeUids_.size(); i++) {
                    dataSize += computeStringSizeNoTag(likeUids_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getLikeUidsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < disLikeUids_.size(); i++) {
                    dataSize += computeStringSizeNoTag(disLikeUids_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getDisLikeUidsList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GameTurn.TurnPlayerLikeInfo)) {
                return super.equals(obj);
            }
            GameTurn.TurnPlayerLikeInfo other = (GameTurn.TurnPlayerLikeInfo) obj;

            boolean result = true;
            result = result && getPlayerUid()
                    .equals(other.getPlayerUid());
            result = result && getLikeUidsList()
                    .equals(other.getLikeUidsList());
            result = result && getDisLikeUidsList()
                    .equals(other.getDisLikeUidsList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PLAYERUID_FIELD_NUMBER;
            hash = (53 * hash) + getPlayerUid().hashCode();
            if (getLikeUidsCount() > 0) {
                hash = (37 * hash) + LIKEUIDS_FIELD_NUMBER;
                hash = (53 * hash) + getLikeUidsList().hashCode();
            }
            if (getDisLikeUidsCount() > 0) {
                hash = (37 * hash) + DISLIKEUIDS_FIELD_NUMBER;
                hash = (53 * hash) + getDisLikeUidsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerLikeInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerLikeInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GameTurn.TurnPlayerLikeInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public GameTurn.TurnPlayerLikeInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GameTurn.TurnPlayerLikeInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GameTurn.TurnPlayerLikeInfo.Builder newBuilder(GameTurn.TurnPlayerLikeInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GameTurn.TurnPlayerLikeInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new GameTurn.TurnPlayerLikeInfo.Builder() : new GameTurn.TurnPlayerLikeInfo.Builder().mergeFrom(this);
        }

        @Override
        public GameTurn.TurnPlayerLikeInfo.Builder newBuilderForType(
                BuilderParent parent) {
            GameTurn.TurnPlayerLikeInfo.Builder builder = new GameTurn.TurnPlayerLikeInfo.Builder(parent);
            return builder;
        }

        /*
         * Protobuf type {@code obteto.bonshow.protobuf.GameTurn.TurnPlayerLikeInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GameTurn.TurnPlayerLikeInfo.Builder> implements GameTurn.TurnPlayerLikeInfoOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GameTurn.TurnPlayerLikeInfo.class, GameTurn.TurnPlayerLikeInfo.Builder.class);
            }

            // Construct using GameTurn.TurnPlayerLikeInfo.newBuilder()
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
            public GameTurn.TurnPlayerLikeInfo.Builder clear() {
                super.clear();
                playerUid_ = "";
                likeUids_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                disLikeUids_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GameTurn.internal_static_obteto_bonshow_protobuf_GameTurn_TurnPlayerLikeInfo_descriptor;
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo getDefaultInstanceForType() {
                return GameTurn.TurnPlayerLikeInfo.getDefaultInstance();
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo build() {
                GameTurn.TurnPlayerLikeInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo buildPartial() {
                GameTurn.TurnPlayerLikeInfo result = new GameTurn.TurnPlayerLikeInfo(this);
                result.playerUid_ = playerUid_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    likeUids_ = likeUids_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.likeUids_ = likeUids_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    disLikeUids_ = disLikeUids_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.disLikeUids_ = disLikeUids_;
                onBuilt();
                return result;
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder clone() {
                return super.clone();
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder mergeFrom(Message other) {
                if (other instanceof GameTurn.TurnPlayerLikeInfo) {
                    return mergeFrom((GameTurn.TurnPlayerLikeInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GameTurn.TurnPlayerLikeInfo.Builder mergeFrom(GameTurn.TurnPlayerLikeInfo other) {
                if (other == GameTurn.TurnPlayerLikeInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPlayerUid().isEmpty()) {
                    playerUid_ = other.playerUid_;
                    onChanged();
                }
                if (!other.likeUids_.isEmpty()) {
                    if (likeUids_.isEmpty()) {
                        likeUids_ = other.likeUids_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureLikeUidsIsMutable();
                        likeUids_.addAll(other.likeUids_);
                    }
                    onChanged();
                }
                if (!other.disLikeUids_.isEmpty()) {
                    if (disLikeUids_.isEmpty()) {
                        disLikeUids_ = other.disLikeUids_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureDisLikeUidsIsMutable();
                        disLikeUids_.addAll(other.disLikeUids_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GameTurn.TurnPlayerLikeInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GameTurn.TurnPlayerLikeInfo parsedMessage = null;
                try {
                    parsedMessage = (GameTurn.TurnPlayerLikeInfo) GameTurn.TurnPlayerLikeInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GameTurn.TurnPlayerLikeInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object playerUid_ = "";

            /*
             * <code>string playerUid = 1;</code>
             */
            public String getPlayerUid() {
                Object ref = playerUid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    playerUid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /*
             * <code>string playerUid = 1;</code>
             */
            public ByteString getPlayerUidBytes() {
                Object ref = playerUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    playerUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /*
             * <code>string playerUid = 1;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder setPlayerUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                playerUid_ = value;
                onChanged();
                return this;
            }

            /*
             * <code>string playerUid = 1;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder clearPlayerUid() {

                playerUid_ = getDefaultInstance().getPlayerUid();
                onChanged();
                return this;
            }

            /*
             * <code>string playerUid = 1;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder setPlayerUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                playerUid_ = value;
                onChanged();
                return this;
            }

            private LazyStringList likeUids_ = LazyStringArrayList.EMPTY;

            private void ensureLikeUidsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    likeUids_ = new LazyStringArrayList(likeUids_);
                    bitField0_ |= 0x00000001;
                }
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public ProtocolStringList getLikeUidsList() {
                return likeUids_.getUnmodifiableView();
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public int getLikeUidsCount() {
                return likeUids_.size();
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public String getLikeUids(int index) {
                return likeUids_.get(index);
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public ByteString getLikeUidsBytes(int index) {
                return likeUids_.getByteString(index);
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder setLikeUids(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLikeUidsIsMutable();
                likeUids_.set(index, value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addLikeUids(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLikeUidsIsMutable();
                likeUids_.add(value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addAllLikeUids(
                    Iterable<String> values) {
                ensureLikeUidsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, likeUids_);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder clearLikeUids() {
                likeUids_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string likeUids = 2;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addLikeUidsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensureLikeUidsIsMutable();
                likeUids_.add(value);
                onChanged();
                return this;
            }

            private LazyStringList disLikeUids_ = LazyStringArrayList.EMPTY;

            private void ensureDisLikeUidsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    disLikeUids_ = new LazyStringArrayList(disLikeUids_);
                    bitField0_ |= 0x00000002;
                }
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public ProtocolStringList getDisLikeUidsList() {
                return disLikeUids_.getUnmodifiableView();
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public int getDisLikeUidsCount() {
                return disLikeUids_.size();
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public String getDisLikeUids(int index) {
                return disLikeUids_.get(index);
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public ByteString getDisLikeUidsBytes(int index) {
                return disLikeUids_.getByteString(index);
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder setDisLikeUids(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisLikeUidsIsMutable();
                disLikeUids_.set(index, value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addDisLikeUids(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisLikeUidsIsMutable();
                disLikeUids_.add(value);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addAllDisLikeUids(
                    Iterable<String> values) {
                ensureDisLikeUidsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, disLikeUids_);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder clearDisLikeUids() {
                disLikeUids_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /*
             * <code>repeated string disLikeUids = 3;</code>
             */
            public GameTurn.TurnPlayerLikeInfo.Builder addDisLikeUidsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensureDisLikeUidsIsMutable();
                disLikeUids_.add(value);
                onChanged();
                return this;
            }

            @Override
            public final GameTurn.TurnPlayerLikeInfo.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GameTurn.TurnPlayerLikeInfo.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final GameTurn.TurnPlayerLikeInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GameTurn.TurnPlayerLikeInfo();
        }

        public static GameTurn.TurnPlayerLikeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GameTurn.TurnPlayerLikeInfo>
                PARSER = new AbstractParser<GameTurn.TurnPlayerLikeInfo>() {
            @Override
            public GameTurn.TurnPlayerLikeInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GameTurn.TurnPlayerLikeInfo(input, extensionRegistry);
            }
        };

        public static Parser<GameTurn.TurnPlayerLikeInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<GameTurn.TurnPlayerLikeInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public GameTurn.TurnPlayerLikeInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


}
