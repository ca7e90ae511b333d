package com.obteto.bonshow.proto.im;

import com.obteto.bonshow.proto.base.GamePanoramic;
import com.obteto.bonshow.proto.base.GamePanoramic.PanoramicInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.PanoramicInfoOrBuilder;
import com.obteto.bonshow.proto.base.GameTurn;
import com.obteto.bonshow.proto.base.GameTurn.TurnQuestionInfo;
import com.obteto.bonshow.proto.base.GameTurn.TurnQuestionInfoOrBuilder;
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

public final class IMTurnChat {
    private IMTurnChat() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        GamePanoramic.PanoramicInfo getPanoramicInfo();

        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        List<GameTurn.TurnPlayerAnswer> getPlayerAnswersList();

        GameTurn.TurnPlayerAnswer getPlayerAnswers(int i);

        int getPlayerAnswersCount();

        List<? extends GameTurn.TurnPlayerAnswerOrBuilder> getPlayerAnswersOrBuilderList();

        GameTurn.TurnPlayerAnswerOrBuilder getPlayerAnswersOrBuilder(int i);

        GameTurn.TurnQuestionInfo getTurnQuestion();

        GameTurn.TurnQuestionInfoOrBuilder getTurnQuestionOrBuilder();

        boolean hasPanoramicInfo();

        boolean hasTurnQuestion();
    }

    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        public static final int PLAYERANSWERS_FIELD_NUMBER = 3;
        public static final int TURNQUESTION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static final Parser<Message> PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Message(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<GameTurn.TurnPlayerAnswer> playerAnswers_;
        private GameTurn.TurnQuestionInfo turnQuestion_;
        private GamePanoramic.PanoramicInfo panoramicInfo_;

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Message() {
            this.playerAnswers_ = Collections.emptyList();
        }

        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            case 10:  // panoramicInfo
                                PanoramicInfo.Builder subBuilder = null;
                                if (panoramicInfo_ != null) {
                                    subBuilder = panoramicInfo_.toBuilder();
                                }
                                panoramicInfo_ = input.readMessage(PanoramicInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(panoramicInfo_);
                                    panoramicInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            case 18:  // turnQuestion
                                TurnQuestionInfo.Builder subBuilder1 = null;
                                if (turnQuestion_ != null) {
                                    subBuilder1 = turnQuestion_.toBuilder();
                                }
                                turnQuestion_ = input.readMessage(TurnQuestionInfo.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(turnQuestion_);
                                    turnQuestion_ = subBuilder1.buildPartial();
                                }
                                break;
                            case 26:  // playerAnswers
                                if ((mutable_bitField0_ & 0x00000001) == 0) {
                                    playerAnswers_ = new ArrayList<GameTurn.TurnPlayerAnswer>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                playerAnswers_.add(
                                        input.readMessage(GameTurn.TurnPlayerAnswer.parser(), extensionRegistry));
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    playerAnswers_ = Collections.unmodifiableList(playerAnswers_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Message parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMTurnChat.internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor;
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMTurnChat.internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Message.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean hasPanoramicInfo() {
            return panoramicInfo_ != null;
        }

        @Override
        public PanoramicInfo getPanoramicInfo() {
            return panoramicInfo_ == null ? PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        }

        @Override
        public PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            return getPanoramicInfo();
        }

        @Override
        public List<GameTurn.TurnPlayerAnswer> getPlayerAnswersList() {
            return playerAnswers_;
        }

        @Override
        public List<? extends GameTurn.TurnPlayerAnswerOrBuilder> getPlayerAnswersOrBuilderList() {
            return playerAnswers_;
        }

        @Override
        public int getPlayerAnswersCount() {
            return playerAnswers_.size();
        }

        @Override
        public GameTurn.TurnPlayerAnswer getPlayerAnswers(int index) {
            return playerAnswers_.get(index);
        }

        @Override
        public GameTurn.TurnPlayerAnswerOrBuilder getPlayerAnswersOrBuilder(int index) {
            return playerAnswers_.get(index);
        }

        @Override
        public boolean hasTurnQuestion() {
            return turnQuestion_ != null;
        }

        @Override
        public TurnQuestionInfo getTurnQuestion() {
            return turnQuestion_ == null ? TurnQuestionInfo.getDefaultInstance() : turnQuestion_;
        }

        @Override
        public TurnQuestionInfoOrBuilder getTurnQuestionOrBuilder() {
            return getTurnQuestion();
        }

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
            if (panoramicInfo_ != null) {
                output.writeMessage(1, getPanoramicInfo());
            }
            if (turnQuestion_ != null) {
                output.writeMessage(2, getTurnQuestion());
            }
            for (int i = 0; i < playerAnswers_.size(); i++) {
                output.writeMessage(3, playerAnswers_.get(i));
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
            if (panoramicInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getPanoramicInfo());
            }
            if (turnQuestion_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getTurnQuestion());
            }
            for (int i = 0; i < playerAnswers_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, playerAnswers_.get(i));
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
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message other = (Message) obj;

            if (hasPanoramicInfo() != other.hasPanoramicInfo()) {
                return false;
            }
            if (hasPanoramicInfo()) {
                if (!getPanoramicInfo()
                        .equals(other.getPanoramicInfo())) {
                    return false;
                }
            }
            if (hasTurnQuestion() != other.hasTurnQuestion()) {
                return false;
            }
            if (hasTurnQuestion()) {
                if (!getTurnQuestion()
                        .equals(other.getTurnQuestion())) {
                    return false;
                }
            }
            if (!getPlayerAnswersList()
                    .equals(other.getPlayerAnswersList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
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
            if (hasPanoramicInfo()) {
                hash = (37 * hash) + PANORAMICINFO_FIELD_NUMBER;
                hash = (53 * hash) + getPanoramicInfo().hashCode();
            }
            if (hasTurnQuestion()) {
                hash = (37 * hash) + TURNQUESTION_FIELD_NUMBER;
                hash = (53 * hash) + getTurnQuestion().hashCode();
            }
            if (getPlayerAnswersCount() > 0) {
                hash = (37 * hash) + PLAYERANSWERS_FIELD_NUMBER;
                hash = (53 * hash) + getPlayerAnswersList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new Message();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private List<GameTurn.TurnPlayerAnswer> playerAnswers_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<
                    GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> playerAnswersBuilder_;
            private GamePanoramic.PanoramicInfo panoramicInfo_;
            private SingleFieldBuilderV3<
                    GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;
            private GameTurn.TurnQuestionInfo turnQuestion_;
            private SingleFieldBuilderV3<
                    GameTurn.TurnQuestionInfo, GameTurn.TurnQuestionInfo.Builder, GameTurn.TurnQuestionInfoOrBuilder> turnQuestionBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMTurnChat.internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMTurnChat.internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPlayerAnswersFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }
                if (turnQuestionBuilder_ == null) {
                    turnQuestion_ = null;
                } else {
                    turnQuestion_ = null;
                    turnQuestionBuilder_ = null;
                }
                if (playerAnswersBuilder_ == null) {
                    playerAnswers_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    playerAnswersBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMTurnChat.internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public Message build() {
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                Message result = new Message(this);
                if (panoramicInfoBuilder_ == null) {
                    result.panoramicInfo_ = panoramicInfo_;
                } else {
                    result.panoramicInfo_ = panoramicInfoBuilder_.build();
                }
                if (turnQuestionBuilder_ == null) {
                    result.turnQuestion_ = turnQuestion_;
                } else {
                    result.turnQuestion_ = turnQuestionBuilder_.build();
                }
                if (playerAnswersBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        playerAnswers_ = Collections
                                .unmodifiableList(playerAnswers_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.playerAnswers_ = playerAnswers_;
                } else {
                    result.playerAnswers_ = playerAnswersBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Message other) {
                if (other == Message.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPanoramicInfo()) {
                    mergePanoramicInfo(other.getPanoramicInfo());
                }
                if (other.hasTurnQuestion()) {
                    mergeTurnQuestion(other.getTurnQuestion());
                }
                if (playerAnswersBuilder_ == null) {
                    if (!other.playerAnswers_.isEmpty()) {
                        if (playerAnswers_.isEmpty()) {
                            playerAnswers_ = other.playerAnswers_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensurePlayerAnswersIsMutable();
                            playerAnswers_.addAll(other.playerAnswers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.playerAnswers_.isEmpty()) {
                        if (playerAnswersBuilder_.isEmpty()) {
                            playerAnswersBuilder_.dispose();
                            playerAnswersBuilder_ = null;
                            playerAnswers_ = other.playerAnswers_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            playerAnswersBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getPlayerAnswersFieldBuilder() : null;
                        } else {
                            playerAnswersBuilder_.addAllMessages(other.playerAnswers_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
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
                Message parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePlayerAnswersIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    playerAnswers_ = new ArrayList<GameTurn.TurnPlayerAnswer>(playerAnswers_);
                    bitField0_ |= 0x00000001;
                }
            }

            @Override
            public boolean hasPanoramicInfo() {
                return panoramicInfoBuilder_ != null || panoramicInfo_ != null;
            }

            @Override
            public PanoramicInfo getPanoramicInfo() {
                if (panoramicInfoBuilder_ == null) {
                    return panoramicInfo_ == null ? PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                } else {
                    return panoramicInfoBuilder_.getMessage();
                }
            }

            public Builder setPanoramicInfo(PanoramicInfo value) {
                if (panoramicInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    panoramicInfo_ = value;
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setPanoramicInfo(
                    PanoramicInfo.Builder builderForValue) {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergePanoramicInfo(PanoramicInfo value) {
                if (panoramicInfoBuilder_ == null) {
                    if (panoramicInfo_ != null) {
                        panoramicInfo_ =
                                PanoramicInfo.newBuilder(panoramicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        panoramicInfo_ = value;
                    }
                    onChanged();
                } else {
                    panoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearPanoramicInfo() {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                    onChanged();
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }

                return this;
            }

            public PanoramicInfo.Builder getPanoramicInfoBuilder() {
                onChanged();
                return getPanoramicInfoFieldBuilder().getBuilder();
            }

            @Override
            public PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                if (panoramicInfoBuilder_ != null) {
                    return panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return panoramicInfo_ == null ?
                            PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                }
            }

            private SingleFieldBuilderV3<
                    PanoramicInfo, PanoramicInfo.Builder, PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(
                            getPanoramicInfo(),
                            getParentForChildren(),
                            isClean());
                    panoramicInfo_ = null;
                }
                return panoramicInfoBuilder_;
            }

            @Override
            public List<GameTurn.TurnPlayerAnswer> getPlayerAnswersList() {
                if (playerAnswersBuilder_ == null) {
                    return Collections.unmodifiableList(playerAnswers_);
                } else {
                    return playerAnswersBuilder_.getMessageList();
                }
            }

            @Override
            public int getPlayerAnswersCount() {
                if (playerAnswersBuilder_ == null) {
                    return playerAnswers_.size();
                } else {
                    return playerAnswersBuilder_.getCount();
                }
            }

            @Override
            public GameTurn.TurnPlayerAnswer getPlayerAnswers(int index) {
                if (playerAnswersBuilder_ == null) {
                    return playerAnswers_.get(index);
                } else {
                    return playerAnswersBuilder_.getMessage(index);
                }
            }

            public Builder setPlayerAnswers(
                    int index, GameTurn.TurnPlayerAnswer value) {
                if (playerAnswersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.set(index, value);
                    onChanged();
                } else {
                    playerAnswersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setPlayerAnswers(
                    int index, GameTurn.TurnPlayerAnswer.Builder builderForValue) {
                if (playerAnswersBuilder_ == null) {
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    playerAnswersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addPlayerAnswers(GameTurn.TurnPlayerAnswer value) {
                if (playerAnswersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.add(value);
                    onChanged();
                } else {
                    playerAnswersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addPlayerAnswers(
                    int index, GameTurn.TurnPlayerAnswer value) {
                if (playerAnswersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.add(index, value);
                    onChanged();
                } else {
                    playerAnswersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPlayerAnswers(
                    GameTurn.TurnPlayerAnswer.Builder builderForValue) {
                if (playerAnswersBuilder_ == null) {
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.add(builderForValue.build());
                    onChanged();
                } else {
                    playerAnswersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPlayerAnswers(
                    int index, GameTurn.TurnPlayerAnswer.Builder builderForValue) {
                if (playerAnswersBuilder_ == null) {
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    playerAnswersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllPlayerAnswers(
                    Iterable<? extends GameTurn.TurnPlayerAnswer> values) {
                if (playerAnswersBuilder_ == null) {
                    ensurePlayerAnswersIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, playerAnswers_);
                    onChanged();
                } else {
                    playerAnswersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPlayerAnswers() {
                if (playerAnswersBuilder_ == null) {
                    playerAnswers_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    playerAnswersBuilder_.clear();
                }
                return this;
            }

            public Builder removePlayerAnswers(int index) {
                if (playerAnswersBuilder_ == null) {
                    ensurePlayerAnswersIsMutable();
                    playerAnswers_.remove(index);
                    onChanged();
                } else {
                    playerAnswersBuilder_.remove(index);
                }
                return this;
            }

            public GameTurn.TurnPlayerAnswer.Builder getPlayerAnswersBuilder(
                    int index) {
                return getPlayerAnswersFieldBuilder().getBuilder(index);
            }

            @Override
            public GameTurn.TurnPlayerAnswerOrBuilder getPlayerAnswersOrBuilder(
                    int index) {
                if (playerAnswersBuilder_ == null) {
                    return playerAnswers_.get(index);
                } else {
                    return playerAnswersBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends GameTurn.TurnPlayerAnswerOrBuilder>
                    getPlayerAnswersOrBuilderList() {
                if (playerAnswersBuilder_ != null) {
                    return playerAnswersBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(playerAnswers_);
                }
            }

            public GameTurn.TurnPlayerAnswer.Builder addPlayerAnswersBuilder() {
                return getPlayerAnswersFieldBuilder().addBuilder(
                        GameTurn.TurnPlayerAnswer.getDefaultInstance());
            }

            public GameTurn.TurnPlayerAnswer.Builder addPlayerAnswersBuilder(
                    int index) {
                return getPlayerAnswersFieldBuilder().addBuilder(
                        index, GameTurn.TurnPlayerAnswer.getDefaultInstance());
            }

            public List<GameTurn.TurnPlayerAnswer.Builder>
                    getPlayerAnswersBuilderList() {
                return getPlayerAnswersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder>
                    getPlayerAnswersFieldBuilder() {
                if (playerAnswersBuilder_ == null) {
                    playerAnswersBuilder_ = new RepeatedFieldBuilderV3<>(
                            playerAnswers_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    playerAnswers_ = null;
                }
                return playerAnswersBuilder_;
            }

            @Override
            public boolean hasTurnQuestion() {
                return turnQuestionBuilder_ != null || turnQuestion_ != null;
            }

            @Override
            public TurnQuestionInfo getTurnQuestion() {
                if (turnQuestionBuilder_ == null) {
                    return turnQuestion_ == null ? TurnQuestionInfo.getDefaultInstance() : turnQuestion_;
                } else {
                    return turnQuestionBuilder_.getMessage();
                }
            }

            public Builder setTurnQuestion(TurnQuestionInfo value) {
                if (turnQuestionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    turnQuestion_ = value;
                    onChanged();
                } else {
                    turnQuestionBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setTurnQuestion(
                    GameTurn.TurnQuestionInfo.Builder builderForValue) {
                if (turnQuestionBuilder_ == null) {
                    turnQuestion_ = builderForValue.build();
                    onChanged();
                } else {
                    turnQuestionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeTurnQuestion(TurnQuestionInfo value) {
                if (turnQuestionBuilder_ == null) {
                    if (turnQuestion_ != null) {
                        turnQuestion_ =
                                TurnQuestionInfo.newBuilder(turnQuestion_).mergeFrom(value).buildPartial();
                    } else {
                        turnQuestion_ = value;
                    }
                    onChanged();
                } else {
                    turnQuestionBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearTurnQuestion() {
                if (turnQuestionBuilder_ == null) {
                    turnQuestion_ = null;
                    onChanged();
                } else {
                    turnQuestion_ = null;
                    turnQuestionBuilder_ = null;
                }

                return this;
            }

            public TurnQuestionInfo.Builder getTurnQuestionBuilder() {
                onChanged();
                return getTurnQuestionFieldBuilder().getBuilder();
            }

            @Override
            public TurnQuestionInfoOrBuilder getTurnQuestionOrBuilder() {
                if (turnQuestionBuilder_ != null) {
                    return turnQuestionBuilder_.getMessageOrBuilder();
                } else {
                    return turnQuestion_ == null ?
                            TurnQuestionInfo.getDefaultInstance() : turnQuestion_;
                }
            }

            private SingleFieldBuilderV3<
                    TurnQuestionInfo, TurnQuestionInfo.Builder, TurnQuestionInfoOrBuilder> getTurnQuestionFieldBuilder() {
                if (turnQuestionBuilder_ == null) {
                    turnQuestionBuilder_ = new SingleFieldBuilderV3<>(
                            getTurnQuestion(),
                            getParentForChildren(),
                            isClean());
                    turnQuestion_ = null;
                }
                return turnQuestionBuilder_;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor
            internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n)bonshow-game-pb/proto/im/IMTurnChat.proto\u0012\"obteto.bonsho"
                        + "w.protobuf.IMTurnChat\u001a.bonshow-game-pb/proto/base/GamePanoram"
                        + "ic.proto\u001a)bonshow-game-pb/proto/base/GameTurn.proto\"\u00EB"
                        + "\u0001\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000B24.obteto.bons"
                        + "how.protobuf.GamePanoramic.PanoramicInfo\u0012H\n\fturnQuestio"
                        + "n\u0018\u0002 \u0001(\u000B22.obteto.bonshow.protobuf.GameTurn.TurnQues"
                        + "tionInfo\u0012I\n\rplayerAnswers\u0018\u0003 \u0003(\u000B22.obteto.bonshow"
                        + ".protobuf.GameTurn.TurnPlayerAnswerB*\n\u001bcom.obteto.bonshow"
                        + ".proto.im\u00A2\u0002\nIMTurnChatb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        GamePanoramic.getDescriptor(),
                        GameTurn.getDescriptor(),
                });
        internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_bonshow_protobuf_IMTurnChat_Message_descriptor,
                new String[]{"PanoramicInfo", "TurnQuestion", "PlayerAnswers",});
        GamePanoramic.getDescriptor();
        GameTurn.getDescriptor();
    }
}
