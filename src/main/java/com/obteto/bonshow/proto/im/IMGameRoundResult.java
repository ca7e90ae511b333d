package com.obteto.bonshow.proto.im;

import com.obteto.base.proto.UserInfoOuterClass;
import com.obteto.bonshow.proto.base.GamePanoramic;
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

public final class IMGameRoundResult {
  private IMGameRoundResult() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
    /**
     * @return Whether the roomRound field is set.
     */
    boolean hasRoomRound();
    /**
     * @return The roomRound.
     */
    GamePanoramic.RoomRoundInfo getRoomRound();

    GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

    List<GameTurn.TurnPlayerAnswer>
        getLastTurnPlayerAnswersList();

    int getLastTurnPlayerAnswersCount();

    GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int index);

    List<? extends GameTurn.TurnPlayerAnswerOrBuilder>
        getLastTurnPlayerAnswersOrBuilderList();

    GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(
        int index);

    /**
     * @return Whether the gameRoundResultInfo field is set.
     */
    boolean hasGameRoundResultInfo();
    /**
     * @return The gameRoundResultInfo.
     */
    GameRoundResult.GameRoundResultInfo getGameRoundResultInfo();

    GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder();

    List<UserInfoOuterClass.UserInfo>
        getUserInfoList();

    int getUserInfoCount();

    UserInfoOuterClass.UserInfo getUserInfo(int index);

    List<? extends UserInfoOuterClass.UserInfoOrBuilder>
        getUserInfoOrBuilderList();

    UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code obteto.bonshow.protobuf.IMGameRoundResult.Message}
   */
  public static final class Message extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Message.newBuilder() to construct.
    private Message(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Message() {
      lastTurnPlayerAnswers_ = Collections.emptyList();
      userInfo_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new Message();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private Message(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              GamePanoramic.RoomRoundInfo.Builder subBuilder = null;
              if (roomRound_ != null) {
                subBuilder = roomRound_.toBuilder();
              }
              roomRound_ = input.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(roomRound_);
                roomRound_ = subBuilder.buildPartial();
              }

              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                lastTurnPlayerAnswers_ = new ArrayList<GameTurn.TurnPlayerAnswer>();
                mutable_bitField0_ |= 0x00000001;
              }
              lastTurnPlayerAnswers_.add(
                  input.readMessage(GameTurn.TurnPlayerAnswer.parser(), extensionRegistry));
              break;
            }
            case 26: {
              GameRoundResult.GameRoundResultInfo.Builder subBuilder = null;
              if (gameRoundResultInfo_ != null) {
                subBuilder = gameRoundResultInfo_.toBuilder();
              }
              gameRoundResultInfo_ = input.readMessage(GameRoundResult.GameRoundResultInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gameRoundResultInfo_);
                gameRoundResultInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                userInfo_ = new ArrayList<UserInfoOuterClass.UserInfo>();
                mutable_bitField0_ |= 0x00000002;
              }
              userInfo_.add(
                  input.readMessage(UserInfoOuterClass.UserInfo.parser(), extensionRegistry));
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
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          lastTurnPlayerAnswers_ = Collections.unmodifiableList(lastTurnPlayerAnswers_);
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          userInfo_ = Collections.unmodifiableList(userInfo_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return IMGameRoundResult.internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IMGameRoundResult.internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Message.class, Builder.class);
    }

    public static final int ROOMROUND_FIELD_NUMBER = 1;
    private GamePanoramic.RoomRoundInfo roomRound_;
    /**
     * @return Whether the roomRound field is set.
     */
    @Override
    public boolean hasRoomRound() {
      return roomRound_ != null;
    }
    /**
     * @return The roomRound.
     */
    @Override
    public GamePanoramic.RoomRoundInfo getRoomRound() {
      return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
    }

    @Override
    public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
      return getRoomRound();
    }

    public static final int LASTTURNPLAYERANSWERS_FIELD_NUMBER = 2;
    private List<GameTurn.TurnPlayerAnswer> lastTurnPlayerAnswers_;

    @Override
    public List<GameTurn.TurnPlayerAnswer> getLastTurnPlayerAnswersList() {
      return lastTurnPlayerAnswers_;
    }

    @Override
    public List<? extends GameTurn.TurnPlayerAnswerOrBuilder>
        getLastTurnPlayerAnswersOrBuilderList() {
      return lastTurnPlayerAnswers_;
    }

    @Override
    public int getLastTurnPlayerAnswersCount() {
      return lastTurnPlayerAnswers_.size();
    }

    @Override
    public GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int index) {
      return lastTurnPlayerAnswers_.get(index);
    }

    @Override
    public GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(
        int index) {
      return lastTurnPlayerAnswers_.get(index);
    }

    public static final int GAMEROUNDRESULTINFO_FIELD_NUMBER = 3;
    private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;
    /**
     * @return Whether the gameRoundResultInfo field is set.
     */
    @Override
    public boolean hasGameRoundResultInfo() {
      return gameRoundResultInfo_ != null;
    }
    /**
     * @return The gameRoundResultInfo.
     */
    @Override
    public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
      return gameRoundResultInfo_ == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
    }

    @Override
    public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
      return getGameRoundResultInfo();
    }

    public static final int USERINFO_FIELD_NUMBER = 4;
    private List<UserInfoOuterClass.UserInfo> userInfo_;

    @Override
    public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
      return userInfo_;
    }

    @Override
    public List<? extends UserInfoOuterClass.UserInfoOrBuilder>
        getUserInfoOrBuilderList() {
      return userInfo_;
    }

    @Override
    public int getUserInfoCount() {
      return userInfo_.size();
    }

    @Override
    public UserInfoOuterClass.UserInfo getUserInfo(int index) {
      return userInfo_.get(index);
    }

    @Override
    public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
        int index) {
      return userInfo_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (roomRound_ != null) {
        output.writeMessage(1, getRoomRound());
      }
      for (int i = 0; i < lastTurnPlayerAnswers_.size(); i++) {
        output.writeMessage(2, lastTurnPlayerAnswers_.get(i));
      }
      if (gameRoundResultInfo_ != null) {
        output.writeMessage(3, getGameRoundResultInfo());
      }
      for (int i = 0; i < userInfo_.size(); i++) {
        output.writeMessage(4, userInfo_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (roomRound_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getRoomRound());
      }
      for (int i = 0; i < lastTurnPlayerAnswers_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, lastTurnPlayerAnswers_.get(i));
      }
      if (gameRoundResultInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getGameRoundResultInfo());
      }
      for (int i = 0; i < userInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, userInfo_.get(i));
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

      if (hasRoomRound() != other.hasRoomRound()) return false;
      if (hasRoomRound()) {
        if (!getRoomRound()
            .equals(other.getRoomRound())) return false;
      }
      if (!getLastTurnPlayerAnswersList()
          .equals(other.getLastTurnPlayerAnswersList())) return false;
      if (hasGameRoundResultInfo() != other.hasGameRoundResultInfo()) return false;
      if (hasGameRoundResultInfo()) {
        if (!getGameRoundResultInfo()
            .equals(other.getGameRoundResultInfo())) return false;
      }
      if (!getUserInfoList()
          .equals(other.getUserInfoList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRoomRound()) {
        hash = (37 * hash) + ROOMROUND_FIELD_NUMBER;
        hash = (53 * hash) + getRoomRound().hashCode();
      }
      if (getLastTurnPlayerAnswersCount() > 0) {
        hash = (37 * hash) + LASTTURNPLAYERANSWERS_FIELD_NUMBER;
        hash = (53 * hash) + getLastTurnPlayerAnswersList().hashCode();
      }
      if (hasGameRoundResultInfo()) {
        hash = (37 * hash) + GAMEROUNDRESULTINFO_FIELD_NUMBER;
        hash = (53 * hash) + getGameRoundResultInfo().hashCode();
      }
      if (getUserInfoCount() > 0) {
        hash = (37 * hash) + USERINFO_FIELD_NUMBER;
        hash = (53 * hash) + getUserInfoList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Message parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Message parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Message parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Message parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Message parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Message parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Message parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Message parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Message parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Message parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Message parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Message parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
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
    /**
     * Protobuf type {@code obteto.bonshow.protobuf.IMGameRoundResult.Message}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        MessageOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return IMGameRoundResult.internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IMGameRoundResult.internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Message.class, Builder.class);
      }

      // Construct using com.obteto.bonshow.proto.im.IMGameRoundResult.Message.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getLastTurnPlayerAnswersFieldBuilder();
          getUserInfoFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (roomRoundBuilder_ == null) {
          roomRound_ = null;
        } else {
          roomRound_ = null;
          roomRoundBuilder_ = null;
        }
        if (lastTurnPlayerAnswersBuilder_ == null) {
          lastTurnPlayerAnswers_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          lastTurnPlayerAnswersBuilder_.clear();
        }
        if (gameRoundResultInfoBuilder_ == null) {
          gameRoundResultInfo_ = null;
        } else {
          gameRoundResultInfo_ = null;
          gameRoundResultInfoBuilder_ = null;
        }
        if (userInfoBuilder_ == null) {
          userInfo_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          userInfoBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IMGameRoundResult.internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor;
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
        if (roomRoundBuilder_ == null) {
          result.roomRound_ = roomRound_;
        } else {
          result.roomRound_ = roomRoundBuilder_.build();
        }
        if (lastTurnPlayerAnswersBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            lastTurnPlayerAnswers_ = Collections.unmodifiableList(lastTurnPlayerAnswers_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.lastTurnPlayerAnswers_ = lastTurnPlayerAnswers_;
        } else {
          result.lastTurnPlayerAnswers_ = lastTurnPlayerAnswersBuilder_.build();
        }
        if (gameRoundResultInfoBuilder_ == null) {
          result.gameRoundResultInfo_ = gameRoundResultInfo_;
        } else {
          result.gameRoundResultInfo_ = gameRoundResultInfoBuilder_.build();
        }
        if (userInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            userInfo_ = Collections.unmodifiableList(userInfo_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.userInfo_ = userInfo_;
        } else {
          result.userInfo_ = userInfoBuilder_.build();
        }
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
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Message) {
          return mergeFrom((Message)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Message other) {
        if (other == Message.getDefaultInstance()) return this;
        if (other.hasRoomRound()) {
          mergeRoomRound(other.getRoomRound());
        }
        if (lastTurnPlayerAnswersBuilder_ == null) {
          if (!other.lastTurnPlayerAnswers_.isEmpty()) {
            if (lastTurnPlayerAnswers_.isEmpty()) {
              lastTurnPlayerAnswers_ = other.lastTurnPlayerAnswers_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureLastTurnPlayerAnswersIsMutable();
              lastTurnPlayerAnswers_.addAll(other.lastTurnPlayerAnswers_);
            }
            onChanged();
          }
        } else {
          if (!other.lastTurnPlayerAnswers_.isEmpty()) {
            if (lastTurnPlayerAnswersBuilder_.isEmpty()) {
              lastTurnPlayerAnswersBuilder_.dispose();
              lastTurnPlayerAnswersBuilder_ = null;
              lastTurnPlayerAnswers_ = other.lastTurnPlayerAnswers_;
              bitField0_ = (bitField0_ & ~0x00000001);
              lastTurnPlayerAnswersBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getLastTurnPlayerAnswersFieldBuilder() : null;
            } else {
              lastTurnPlayerAnswersBuilder_.addAllMessages(other.lastTurnPlayerAnswers_);
            }
          }
        }
        if (other.hasGameRoundResultInfo()) {
          mergeGameRoundResultInfo(other.getGameRoundResultInfo());
        }
        if (userInfoBuilder_ == null) {
          if (!other.userInfo_.isEmpty()) {
            if (userInfo_.isEmpty()) {
              userInfo_ = other.userInfo_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureUserInfoIsMutable();
              userInfo_.addAll(other.userInfo_);
            }
            onChanged();
          }
        } else {
          if (!other.userInfo_.isEmpty()) {
            if (userInfoBuilder_.isEmpty()) {
              userInfoBuilder_.dispose();
              userInfoBuilder_ = null;
              userInfo_ = other.userInfo_;
              bitField0_ = (bitField0_ & ~0x00000002);
              userInfoBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getUserInfoFieldBuilder() : null;
            } else {
              userInfoBuilder_.addAllMessages(other.userInfo_);
            }
          }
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
      private int bitField0_;

      private GamePanoramic.RoomRoundInfo roomRound_;
      private SingleFieldBuilderV3<
          GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
      /**
       * @return Whether the roomRound field is set.
       */
      public boolean hasRoomRound() {
        return roomRoundBuilder_ != null || roomRound_ != null;
      }
      /**
       * @return The roomRound.
       */
      public GamePanoramic.RoomRoundInfo getRoomRound() {
        if (roomRoundBuilder_ == null) {
          return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
        } else {
          return roomRoundBuilder_.getMessage();
        }
      }

      public Builder setRoomRound(GamePanoramic.RoomRoundInfo value) {
        if (roomRoundBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          roomRound_ = value;
          onChanged();
        } else {
          roomRoundBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setRoomRound(
          GamePanoramic.RoomRoundInfo.Builder builderForValue) {
        if (roomRoundBuilder_ == null) {
          roomRound_ = builderForValue.build();
          onChanged();
        } else {
          roomRoundBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
        if (roomRoundBuilder_ == null) {
          if (roomRound_ != null) {
            roomRound_ =
              GamePanoramic.RoomRoundInfo.newBuilder(roomRound_).mergeFrom(value).buildPartial();
          } else {
            roomRound_ = value;
          }
          onChanged();
        } else {
          roomRoundBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearRoomRound() {
        if (roomRoundBuilder_ == null) {
          roomRound_ = null;
          onChanged();
        } else {
          roomRound_ = null;
          roomRoundBuilder_ = null;
        }

        return this;
      }

      public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
        
        onChanged();
        return getRoomRoundFieldBuilder().getBuilder();
      }

      public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
        if (roomRoundBuilder_ != null) {
          return roomRoundBuilder_.getMessageOrBuilder();
        } else {
          return roomRound_ == null ?
              GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
        }
      }

      private SingleFieldBuilderV3<
          GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> 
          getRoomRoundFieldBuilder() {
        if (roomRoundBuilder_ == null) {
          roomRoundBuilder_ = new SingleFieldBuilderV3<
              GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder>(
                  getRoomRound(),
                  getParentForChildren(),
                  isClean());
          roomRound_ = null;
        }
        return roomRoundBuilder_;
      }

      private List<GameTurn.TurnPlayerAnswer> lastTurnPlayerAnswers_ =
        Collections.emptyList();
      private void ensureLastTurnPlayerAnswersIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          lastTurnPlayerAnswers_ = new ArrayList<GameTurn.TurnPlayerAnswer>(lastTurnPlayerAnswers_);
          bitField0_ |= 0x00000001;
         }
      }

      private RepeatedFieldBuilderV3<
          GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> lastTurnPlayerAnswersBuilder_;

      public List<GameTurn.TurnPlayerAnswer> getLastTurnPlayerAnswersList() {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          return Collections.unmodifiableList(lastTurnPlayerAnswers_);
        } else {
          return lastTurnPlayerAnswersBuilder_.getMessageList();
        }
      }

      public int getLastTurnPlayerAnswersCount() {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          return lastTurnPlayerAnswers_.size();
        } else {
          return lastTurnPlayerAnswersBuilder_.getCount();
        }
      }

      public GameTurn.TurnPlayerAnswer getLastTurnPlayerAnswers(int index) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          return lastTurnPlayerAnswers_.get(index);
        } else {
          return lastTurnPlayerAnswersBuilder_.getMessage(index);
        }
      }

      public Builder setLastTurnPlayerAnswers(
          int index, GameTurn.TurnPlayerAnswer value) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.set(index, value);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setLastTurnPlayerAnswers(
          int index, GameTurn.TurnPlayerAnswer.Builder builderForValue) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.set(index, builderForValue.build());
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addLastTurnPlayerAnswers(GameTurn.TurnPlayerAnswer value) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.add(value);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addLastTurnPlayerAnswers(
          int index, GameTurn.TurnPlayerAnswer value) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.add(index, value);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addLastTurnPlayerAnswers(
          GameTurn.TurnPlayerAnswer.Builder builderForValue) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.add(builderForValue.build());
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addLastTurnPlayerAnswers(
          int index, GameTurn.TurnPlayerAnswer.Builder builderForValue) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.add(index, builderForValue.build());
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllLastTurnPlayerAnswers(
          Iterable<? extends GameTurn.TurnPlayerAnswer> values) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          ensureLastTurnPlayerAnswersIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, lastTurnPlayerAnswers_);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearLastTurnPlayerAnswers() {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          lastTurnPlayerAnswers_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.clear();
        }
        return this;
      }

      public Builder removeLastTurnPlayerAnswers(int index) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          ensureLastTurnPlayerAnswersIsMutable();
          lastTurnPlayerAnswers_.remove(index);
          onChanged();
        } else {
          lastTurnPlayerAnswersBuilder_.remove(index);
        }
        return this;
      }

      public GameTurn.TurnPlayerAnswer.Builder getLastTurnPlayerAnswersBuilder(
          int index) {
        return getLastTurnPlayerAnswersFieldBuilder().getBuilder(index);
      }

      public GameTurn.TurnPlayerAnswerOrBuilder getLastTurnPlayerAnswersOrBuilder(
          int index) {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          return lastTurnPlayerAnswers_.get(index);  } else {
          return lastTurnPlayerAnswersBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends GameTurn.TurnPlayerAnswerOrBuilder>
           getLastTurnPlayerAnswersOrBuilderList() {
        if (lastTurnPlayerAnswersBuilder_ != null) {
          return lastTurnPlayerAnswersBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(lastTurnPlayerAnswers_);
        }
      }

      public GameTurn.TurnPlayerAnswer.Builder addLastTurnPlayerAnswersBuilder() {
        return getLastTurnPlayerAnswersFieldBuilder().addBuilder(
            GameTurn.TurnPlayerAnswer.getDefaultInstance());
      }

      public GameTurn.TurnPlayerAnswer.Builder addLastTurnPlayerAnswersBuilder(
          int index) {
        return getLastTurnPlayerAnswersFieldBuilder().addBuilder(
            index, GameTurn.TurnPlayerAnswer.getDefaultInstance());
      }

      public List<GameTurn.TurnPlayerAnswer.Builder>
           getLastTurnPlayerAnswersBuilderList() {
        return getLastTurnPlayerAnswersFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder> 
          getLastTurnPlayerAnswersFieldBuilder() {
        if (lastTurnPlayerAnswersBuilder_ == null) {
          lastTurnPlayerAnswersBuilder_ = new RepeatedFieldBuilderV3<
              GameTurn.TurnPlayerAnswer, GameTurn.TurnPlayerAnswer.Builder, GameTurn.TurnPlayerAnswerOrBuilder>(
                  lastTurnPlayerAnswers_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          lastTurnPlayerAnswers_ = null;
        }
        return lastTurnPlayerAnswersBuilder_;
      }

      private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;
      private SingleFieldBuilderV3<
          GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> gameRoundResultInfoBuilder_;
      /**
       * @return Whether the gameRoundResultInfo field is set.
       */
      public boolean hasGameRoundResultInfo() {
        return gameRoundResultInfoBuilder_ != null || gameRoundResultInfo_ != null;
      }
      /**
       * @return The gameRoundResultInfo.
       */
      public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
        if (gameRoundResultInfoBuilder_ == null) {
          return gameRoundResultInfo_ == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
        } else {
          return gameRoundResultInfoBuilder_.getMessage();
        }
      }

      public Builder setGameRoundResultInfo(GameRoundResult.GameRoundResultInfo value) {
        if (gameRoundResultInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gameRoundResultInfo_ = value;
          onChanged();
        } else {
          gameRoundResultInfoBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setGameRoundResultInfo(
          GameRoundResult.GameRoundResultInfo.Builder builderForValue) {
        if (gameRoundResultInfoBuilder_ == null) {
          gameRoundResultInfo_ = builderForValue.build();
          onChanged();
        } else {
          gameRoundResultInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeGameRoundResultInfo(GameRoundResult.GameRoundResultInfo value) {
        if (gameRoundResultInfoBuilder_ == null) {
          if (gameRoundResultInfo_ != null) {
            gameRoundResultInfo_ =
              GameRoundResult.GameRoundResultInfo.newBuilder(gameRoundResultInfo_).mergeFrom(value).buildPartial();
          } else {
            gameRoundResultInfo_ = value;
          }
          onChanged();
        } else {
          gameRoundResultInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearGameRoundResultInfo() {
        if (gameRoundResultInfoBuilder_ == null) {
          gameRoundResultInfo_ = null;
          onChanged();
        } else {
          gameRoundResultInfo_ = null;
          gameRoundResultInfoBuilder_ = null;
        }

        return this;
      }

      public GameRoundResult.GameRoundResultInfo.Builder getGameRoundResultInfoBuilder() {
        
        onChanged();
        return getGameRoundResultInfoFieldBuilder().getBuilder();
      }

      public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
        if (gameRoundResultInfoBuilder_ != null) {
          return gameRoundResultInfoBuilder_.getMessageOrBuilder();
        } else {
          return gameRoundResultInfo_ == null ?
              GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
        }
      }

      private SingleFieldBuilderV3<
          GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> 
          getGameRoundResultInfoFieldBuilder() {
        if (gameRoundResultInfoBuilder_ == null) {
          gameRoundResultInfoBuilder_ = new SingleFieldBuilderV3<
              GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder>(
                  getGameRoundResultInfo(),
                  getParentForChildren(),
                  isClean());
          gameRoundResultInfo_ = null;
        }
        return gameRoundResultInfoBuilder_;
      }

      private List<UserInfoOuterClass.UserInfo> userInfo_ =
        Collections.emptyList();
      private void ensureUserInfoIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          userInfo_ = new ArrayList<UserInfoOuterClass.UserInfo>(userInfo_);
          bitField0_ |= 0x00000002;
         }
      }

      private RepeatedFieldBuilderV3<
          UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoBuilder_;

      public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
        if (userInfoBuilder_ == null) {
          return Collections.unmodifiableList(userInfo_);
        } else {
          return userInfoBuilder_.getMessageList();
        }
      }

      public int getUserInfoCount() {
        if (userInfoBuilder_ == null) {
          return userInfo_.size();
        } else {
          return userInfoBuilder_.getCount();
        }
      }

      public UserInfoOuterClass.UserInfo getUserInfo(int index) {
        if (userInfoBuilder_ == null) {
          return userInfo_.get(index);
        } else {
          return userInfoBuilder_.getMessage(index);
        }
      }

      public Builder setUserInfo(
          int index, UserInfoOuterClass.UserInfo value) {
        if (userInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUserInfoIsMutable();
          userInfo_.set(index, value);
          onChanged();
        } else {
          userInfoBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setUserInfo(
          int index, UserInfoOuterClass.UserInfo.Builder builderForValue) {
        if (userInfoBuilder_ == null) {
          ensureUserInfoIsMutable();
          userInfo_.set(index, builderForValue.build());
          onChanged();
        } else {
          userInfoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addUserInfo(UserInfoOuterClass.UserInfo value) {
        if (userInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUserInfoIsMutable();
          userInfo_.add(value);
          onChanged();
        } else {
          userInfoBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addUserInfo(
          int index, UserInfoOuterClass.UserInfo value) {
        if (userInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUserInfoIsMutable();
          userInfo_.add(index, value);
          onChanged();
        } else {
          userInfoBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addUserInfo(
          UserInfoOuterClass.UserInfo.Builder builderForValue) {
        if (userInfoBuilder_ == null) {
          ensureUserInfoIsMutable();
          userInfo_.add(builderForValue.build());
          onChanged();
        } else {
          userInfoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addUserInfo(
          int index, UserInfoOuterClass.UserInfo.Builder builderForValue) {
        if (userInfoBuilder_ == null) {
          ensureUserInfoIsMutable();
          userInfo_.add(index, builderForValue.build());
          onChanged();
        } else {
          userInfoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllUserInfo(
          Iterable<? extends UserInfoOuterClass.UserInfo> values) {
        if (userInfoBuilder_ == null) {
          ensureUserInfoIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, userInfo_);
          onChanged();
        } else {
          userInfoBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearUserInfo() {
        if (userInfoBuilder_ == null) {
          userInfo_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          userInfoBuilder_.clear();
        }
        return this;
      }

      public Builder removeUserInfo(int index) {
        if (userInfoBuilder_ == null) {
          ensureUserInfoIsMutable();
          userInfo_.remove(index);
          onChanged();
        } else {
          userInfoBuilder_.remove(index);
        }
        return this;
      }

      public UserInfoOuterClass.UserInfo.Builder getUserInfoBuilder(
          int index) {
        return getUserInfoFieldBuilder().getBuilder(index);
      }

      public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
          int index) {
        if (userInfoBuilder_ == null) {
          return userInfo_.get(index);  } else {
          return userInfoBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends UserInfoOuterClass.UserInfoOrBuilder>
           getUserInfoOrBuilderList() {
        if (userInfoBuilder_ != null) {
          return userInfoBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(userInfo_);
        }
      }

      public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder() {
        return getUserInfoFieldBuilder().addBuilder(
            UserInfoOuterClass.UserInfo.getDefaultInstance());
      }

      public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder(
          int index) {
        return getUserInfoFieldBuilder().addBuilder(
            index, UserInfoOuterClass.UserInfo.getDefaultInstance());
      }

      public List<UserInfoOuterClass.UserInfo.Builder>
           getUserInfoBuilderList() {
        return getUserInfoFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> 
          getUserInfoFieldBuilder() {
        if (userInfoBuilder_ == null) {
          userInfoBuilder_ = new RepeatedFieldBuilderV3<
              UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder>(
                  userInfo_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          userInfo_ = null;
        }
        return userInfoBuilder_;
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
    }

    private static final Message DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Message();
    }

    public static Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Message>
        PARSER = new AbstractParser<Message>() {
      @Override
      public Message parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Message(input, extensionRegistry);
      }
    };

    public static Parser<Message> parser() {
      return PARSER;
    }

    @Override
    public Parser<Message> getParserForType() {
      return PARSER;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n0bonshow-game-pb/proto/im/IMGameRoundResult.proto\u0012)obteto.bonshow.protobuf.IMGameRoundResult\u001a.bonshow-game-pb/proto/base/GamePanoramic.proto\u001a0bonshow-game-pb/proto/base/GameRoundResult.proto\u001a)bonshow-game-pb/proto/base/GameTurn.proto\u001a\u001cbase-pb/proto/UserInfo.proto\"\u009d\u0002\n\u0007Message\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo\u0012Q\n\u0015lastTurnPlayerAnswers\u0018\u0002 \u0003(\u000b22.obteto.bonshow.protobuf.GameTurn.TurnPlayerAnswer\u0012Y\n\u0013gameRoundResultInfo\u0018\u0003 \u0001(\u000b2<.obteto.bonshow.protobuf.GameRoundResult.GameRoundResultInfo\u0012\u001b\n\buserInfo\u0018\u0004 \u0003(\u000b2\t.UserInfoB1\n\u001bcom.obteto.bonshow.proto.im\u00a2\u0002\u0011IMGameRoundResultb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GamePanoramic.getDescriptor(),
          GameRoundResult.getDescriptor(),
          GameTurn.getDescriptor(),
          UserInfoOuterClass.getDescriptor(),
        });
    internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_bonshow_protobuf_IMGameRoundResult_Message_descriptor,
        new String[] { "RoomRound", "LastTurnPlayerAnswers", "GameRoundResultInfo", "UserInfo", });
    GamePanoramic.getDescriptor();
    GameRoundResult.getDescriptor();
    GameTurn.getDescriptor();
    UserInfoOuterClass.getDescriptor();
  }
}
