package com.obteto.ludogame.proto.im;

import com.obteto.base.proto.UserInfoOuterClass;
import com.obteto.ludogame.proto.base.GamePanoramic;
import com.obteto.ludogame.proto.base.GameRoundResult;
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

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n-ludo-game-pb/proto/im/IMGameRoundResult.proto\u0012*obteto.lud"
                        + "ogame.protobuf.IMGameRoundResult\u001a+ludo-game-pb/proto/base/Gam"
                        + "ePanoramic.proto\u001a-ludo-game-pb/proto/base/GameRoundResult.pr"
                        + "oto\u001a\u001cbase-pb/proto/UserInfo.proto\"\u00ce\u0001\n\u0007Message"
                        + "\u0012J\n\froomTurnInfo\u0018\u0001 \u0001(\u000b24.obteto.ludogame.pro"
                        + "tobuf.GamePanoramic.RoomTurnInfo\u0012Z\n\u0013gameRoundResultInfo\u0018\u0002 "
                        + "\u0001(\u000b2=.obteto.ludogame.protobuf.GameRoundResult.GameRound"
                        + "ResultInfo\u0012\u001b\n\buserInfo\u0018\u0003 \u0003(\u000b2\t.UserInfoB2\n\u001c"
                        + "com.obteto.ludogame.proto.im\u00a2\u0002\u0011IMGameRound"
                        + "Resultb\u0006proto3"
        };

        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        GamePanoramic.getDescriptor(), GameRoundResult.getDescriptor(),
                        UserInfoOuterClass.getDescriptor()});
    }

    private static final Descriptors.Descriptor
            internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_fieldAccessorTable;

    static {
        internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_descriptor,
                new String[]
                        { "RoomTurnInfo", "GameRoundResultInfo", "UserInfo" });
        GamePanoramic.getDescriptor();
        GameRoundResult.getDescriptor();
        UserInfoOuterClass.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite) ext);
    }

    private IMGameRoundResult() {
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_IMGameRoundResult_Message_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code obteto.ludogame.protobuf.IMGameRoundResult.Message}
     */
    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int GAMEROUNDRESULTINFO_FIELD_NUMBER = 2;
        public static final int ROOMTURNINFO_FIELD_NUMBER = 1;
        public static final int USERINFO_FIELD_NUMBER = 3;

        public static void setRoomTurnInfo(Message message, GamePanoramic.RoomTurnInfo value) {
            message.roomTurnInfo_ = value;
        }

        public static void setGameRoundResultInfo(Message message, GameRoundResult.GameRoundResultInfo value) {
            message.gameRoundResultInfo_ = value;
        }

        public static List getUserInfoOf(Message message) {
            return message.userInfo_;
        }

        public static void setUserInfo(Message message, List value) {
            message.userInfo_ = value;
        }

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         *
         * @return The roomTurnInfo.
         */
        @Override
        public GamePanoramic.RoomTurnInfo getRoomTurnInfo() {
            return roomTurnInfo_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
        }

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         */
        @Override
        public GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder() {
            return getRoomTurnInfo();
        }

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         *
         * @return Whether the roomTurnInfo field is set.
         */
        @Override
        public boolean hasRoomTurnInfo() {
            return roomTurnInfo_ != null;
        }

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         *
         * @return The gameRoundResultInfo.
         */
        @Override
        public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
            return gameRoundResultInfo_ == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
        }

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         */
        @Override
        public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
            return getGameRoundResultInfo();
        }

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         *
         * @return Whether the gameRoundResultInfo field is set.
         */
        @Override
        public boolean hasGameRoundResultInfo() {
            return gameRoundResultInfo_ != null;
        }

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        @Override
        public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
            return userInfo_;
        }

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        @Override
        public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
            return userInfo_;
        }

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        @Override
        public int getUserInfoCount() {
            return userInfo_.size();
        }

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        @Override
        public UserInfoOuterClass.UserInfo getUserInfo(int index) {
            return userInfo_.get(index);
        }

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        @Override
        public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
                int index) {
            return userInfo_.get(index);
        }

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
            if (roomTurnInfo_ != null) {
                output.writeMessage(1, getRoomTurnInfo());
            }
            if (gameRoundResultInfo_ != null) {
                output.writeMessage(2, getGameRoundResultInfo());
            }
            for (int i = 0; i < userInfo_.size(); i++) {
                output.writeMessage(3, userInfo_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (roomTurnInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRoomTurnInfo());
            }
            if (gameRoundResultInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getGameRoundResultInfo());
            }
            for (int i = 0; i < userInfo_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, userInfo_.get(i));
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

            if (hasRoomTurnInfo() != other.hasRoomTurnInfo()) return false;
            if (hasRoomTurnInfo()) {
                if (!getRoomTurnInfo()
                        .equals(other.getRoomTurnInfo())) return false;
            }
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
            if (hasRoomTurnInfo()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getRoomTurnInfo().hashCode();
            }
            if (hasGameRoundResultInfo()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getGameRoundResultInfo().hashCode();
            }
            if (getUserInfoCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getUserInfoList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {

            private List<UserInfoOuterClass.UserInfo> userInfo_ = Collections.emptyList();
            private int bitField0_;
            private GamePanoramic.RoomTurnInfo roomTurnInfo_;
            private SingleFieldBuilderV3<GamePanoramic.RoomTurnInfo, GamePanoramic.RoomTurnInfo.Builder, GamePanoramic.RoomTurnInfoOrBuilder> roomTurnInfoBuilder_;
            private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;
            private SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> gameRoundResultInfoBuilder_;
            private RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoBuilder_;

            /**
             * Constructs a new Builder.
             */
            private Builder() {

                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getUserInfoFieldBuilder();
                }
            }

            private void ensureUserInfoIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    userInfo_ = new ArrayList<>(userInfo_);
                    bitField0_ |= 0x00000001;
                }
            }

            public static Descriptors.Descriptor
            getDescriptor() {
                return getMessageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(
                        Message.class, Message.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                if (roomTurnInfoBuilder_ == null) {
                    roomTurnInfo_ = null;
                } else {
                    roomTurnInfo_ = null;
                    roomTurnInfoBuilder_ = null;
                }
                if (gameRoundResultInfoBuilder_ == null) {
                    gameRoundResultInfo_ = null;
                } else {
                    gameRoundResultInfo_ = null;
                    gameRoundResultInfoBuilder_ = null;
                }
                if (userInfoBuilder_ == null) {
                    userInfo_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    userInfoBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getMessageDescriptor();
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public Message build() {
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                Message result = new Message(this);
                if (roomTurnInfoBuilder_ == null) {
                    Message.setRoomTurnInfo(result, roomTurnInfo_);
                } else {
                    Message.setRoomTurnInfo(result, roomTurnInfoBuilder_.build());
                }
                if (gameRoundResultInfoBuilder_ == null) {
                    Message.setGameRoundResultInfo(result, gameRoundResultInfo_);
                } else {
                    Message.setGameRoundResultInfo(result, gameRoundResultInfoBuilder_.build());
                }
                if (userInfoBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0) {
                        userInfo_ = Collections.unmodifiableList(userInfo_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    Message.setUserInfo(result, userInfo_);
                } else {
                    Message.setUserInfo(result, userInfoBuilder_.build());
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
                    Descriptors.FieldDescriptor field, Object value) {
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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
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
                if (other == Message.getDefaultInstance()) return this;
                if (other.hasRoomTurnInfo()) {
                    mergeRoomTurnInfo(other.getRoomTurnInfo());
                }
                if (other.hasGameRoundResultInfo()) {
                    mergeGameRoundResultInfo(other.getGameRoundResultInfo());
                }
                if (userInfoBuilder_ == null) {
                    if (!getUserInfoOf(other).isEmpty()) {
                        if (userInfo_.isEmpty()) {
                            userInfo_ = getUserInfoOf(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureUserInfoIsMutable();
                            userInfo_.addAll(getUserInfoOf(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!getUserInfoOf(other).isEmpty()) {
                        if (userInfoBuilder_.isEmpty()) {
                            userInfoBuilder_.dispose();
                            userInfoBuilder_ = null;
                            userInfo_ = getUserInfoOf(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                            userInfoBuilder_ =
                                    alwaysUseFieldBuilders ?
                                            getUserInfoFieldBuilder() : null;
                        } else {
                            userInfoBuilder_.addAllMessages(getUserInfoOf(other));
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
                    // merge whatever was read, even when parsing stopped early
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }


            public Builder setRoomTurnInfo(GamePanoramic.RoomTurnInfo value) {
                if (roomTurnInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    roomTurnInfo_ = value;
                    onChanged();
                } else {
                    roomTurnInfoBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setRoomTurnInfo(
                    GamePanoramic.RoomTurnInfo.Builder builderForValue) {
                if (roomTurnInfoBuilder_ == null) {
                    roomTurnInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    roomTurnInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            public Builder mergeRoomTurnInfo(GamePanoramic.RoomTurnInfo value) {
                if (roomTurnInfoBuilder_ == null) {
                    if (roomTurnInfo_ != null) {
                        roomTurnInfo_ =
                                GamePanoramic.RoomTurnInfo.newBuilder(roomTurnInfo_).mergeFrom(value).buildPartial();
                    } else {
                        roomTurnInfo_ = value;
                    }
                    onChanged();
                } else {
                    roomTurnInfoBuilder_.mergeFrom(value);
                }

                return this;
            }
            public Builder clearRoomTurnInfo() {
                if (roomTurnInfoBuilder_ == null) {
                    roomTurnInfo_ = null;
                    onChanged();
                } else {
                    roomTurnInfo_ = null;
                    roomTurnInfoBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            public GamePanoramic.RoomTurnInfo.Builder getRoomTurnInfoBuilder() {

                onChanged();
                return getRoomTurnInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            @Override
            public GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder() {
                if (roomTurnInfoBuilder_ != null) {
                    return roomTurnInfoBuilder_.getMessageOrBuilder();
                } else {
                    return roomTurnInfo_ == null ?
                            GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
                }
            }

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            @Override
            public GamePanoramic.RoomTurnInfo getRoomTurnInfo() {
                if (roomTurnInfoBuilder_ == null) {
                    return roomTurnInfo_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
                } else {
                    return roomTurnInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            @Override
            public boolean hasRoomTurnInfo() {
                return roomTurnInfoBuilder_ != null || roomTurnInfo_ != null;
            }

            private SingleFieldBuilderV3<
                    GamePanoramic.RoomTurnInfo, GamePanoramic.RoomTurnInfo.Builder, GamePanoramic.RoomTurnInfoOrBuilder>
            getRoomTurnInfoFieldBuilder() {
                if (roomTurnInfoBuilder_ == null) {
                    roomTurnInfoBuilder_ = new SingleFieldBuilderV3<>(
                            getRoomTurnInfo(),
                            getParentForChildren(),
                            isClean());
                    roomTurnInfo_ = null;
                }
                return roomTurnInfoBuilder_;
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
            /**
             * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
             */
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

            /**
             * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
             */
            public GameRoundResult.GameRoundResultInfo.Builder getGameRoundResultInfoBuilder() {

                onChanged();
                return getGameRoundResultInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
             */
            @Override
            public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
                if (gameRoundResultInfoBuilder_ != null) {
                    return gameRoundResultInfoBuilder_.getMessageOrBuilder();
                } else {
                    return gameRoundResultInfo_ == null ?
                            GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
                }
            }

            /**
             * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
             */
            @Override
            public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
                if (gameRoundResultInfoBuilder_ == null) {
                    return gameRoundResultInfo_ == null ? GameRoundResult.GameRoundResultInfo.getDefaultInstance() : gameRoundResultInfo_;
                } else {
                    return gameRoundResultInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
             */
            @Override
            public boolean hasGameRoundResultInfo() {
                return gameRoundResultInfoBuilder_ != null || gameRoundResultInfo_ != null;
            }

            private SingleFieldBuilderV3<
                    GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder>
            getGameRoundResultInfoFieldBuilder() {
                if (gameRoundResultInfoBuilder_ == null) {
                    gameRoundResultInfoBuilder_ = new SingleFieldBuilderV3<>(
                            getGameRoundResultInfo(),
                            getParentForChildren(),
                            isClean());
                    gameRoundResultInfo_ = null;
                }
                return gameRoundResultInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<
                    UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder>
            getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    userInfoBuilder_ = new RepeatedFieldBuilderV3<>(
                            userInfo_,
                            (bitField0_ & 0x00000001) != 0,
                            getParentForChildren(),
                            isClean());
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            /**
             * <code>repeated .UserInfo userInfo = 3;</code>
             */
            @Override
            public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
                if (userInfoBuilder_ == null) {
                    return Collections.unmodifiableList(userInfo_);
                } else {
                    return userInfoBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .UserInfo userInfo = 3;</code>
             */
            @Override
            public int getUserInfoCount() {
                if (userInfoBuilder_ == null) {
                    return userInfo_.size();
                } else {
                    return userInfoBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .UserInfo userInfo = 3;</code>
             */
            @Override
            public UserInfoOuterClass.UserInfo getUserInfo(int index) {
                if (userInfoBuilder_ == null) {
                    return userInfo_.get(index);
                } else {
                    return userInfoBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .UserInfo userInfo = 3;</code>
             */
            @Override
            public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
                    int index) {
                if (userInfoBuilder_ == null) {
                    return userInfo_.get(index);
                } else {
                    return userInfoBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .UserInfo userInfo = 3;</code>
             */
            @Override
            public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(userInfo_);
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

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder() {
                return getUserInfoFieldBuilder().addBuilder(
                        UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder(int index) {
                return getUserInfoFieldBuilder().addBuilder(
                        index, UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public UserInfoOuterClass.UserInfo.Builder getUserInfoBuilder(int index) {
                return getUserInfoFieldBuilder().getBuilder(index);
            }

            public List<UserInfoOuterClass.UserInfo.Builder> getUserInfoBuilderList() {
                return getUserInfoFieldBuilder().getBuilderList();
            }

            public Builder addAllUserInfo(
                    Iterable<? extends UserInfoOuterClass.UserInfo> values) {
                if (userInfoBuilder_ == null) {
                    ensureUserInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, userInfo_);
                    onChanged();
                } else {
                    userInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearUserInfo() {
                if (userInfoBuilder_ == null) {
                    userInfo_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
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
        }

        private static final long serialVersionUID = 0L;
        private static final Message DEFAULT_INSTANCE;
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

        static {
            DEFAULT_INSTANCE = new Message();
        }

        private List<UserInfoOuterClass.UserInfo> userInfo_;
        private byte memoizedIsInitialized = -1;
        private GamePanoramic.RoomTurnInfo roomTurnInfo_;
        private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            boolean done = false;

            try {
                while (!done) {
                    int readTag = input.readTag();

                    // tag 0 marks the end of the input
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag != 10) {
                        if (readTag == 18) {
                            // a repeated occurrence is merged into the value read before
                            GameRoundResult.GameRoundResultInfo.Builder gameRoundResultInfoBuilder_ = null;
                            if (gameRoundResultInfo_ != null) {
                                gameRoundResultInfoBuilder_ = gameRoundResultInfo_.toBuilder();
                            }

                            setGameRoundResultInfo(this,
                                    input.readMessage(GameRoundResult.GameRoundResultInfo.parser(), extensionRegistry));
                            if (gameRoundResultInfoBuilder_ != null) {
                                gameRoundResultInfoBuilder_.mergeFrom(gameRoundResultInfo_);
                                setGameRoundResultInfo(this, gameRoundResultInfoBuilder_.buildPartial());
                            }

                        } else if (readTag == 26) {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                userInfo_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            userInfo_.add(input.readMessage(
                                    UserInfoOuterClass.UserInfo.parser(), extensionRegistry));

                        } else if (!parseUnknownField(input,
                                unknownFieldsBuilder,
                                extensionRegistry, readTag)) {
                            done = true;
                        }
                    } else {
                        // a repeated occurrence is merged into the value read before
                        GamePanoramic.RoomTurnInfo.Builder roomTurnInfoBuilder_ = null;
                        if (roomTurnInfo_ != null) {
                            roomTurnInfoBuilder_ = roomTurnInfo_.toBuilder();
                        }
                        setRoomTurnInfo(this,
                                input.readMessage(GamePanoramic.RoomTurnInfo.parser(), extensionRegistry));

                        if (roomTurnInfoBuilder_ != null) {
                            roomTurnInfoBuilder_.mergeFrom(roomTurnInfo_);
                            setRoomTurnInfo(this, roomTurnInfoBuilder_.buildPartial());
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(
                        this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    userInfo_ = Collections.unmodifiableList(userInfo_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return IMGameRoundResult.getMessageDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return IMGameRoundResult.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(
                    Message.class, Builder.class);
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        private Message() {
            userInfo_ = Collections.emptyList();
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Message();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(
                CodedInputStream input)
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

        public static Message parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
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

        public static Message parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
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

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface MessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         *
         * @return The roomTurnInfo.
         */
        GamePanoramic.RoomTurnInfo getRoomTurnInfo();

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         */
        GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder();

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         *
         * @return Whether the roomTurnInfo field is set.
         */
        boolean hasRoomTurnInfo();

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         *
         * @return The gameRoundResultInfo.
         */
        GameRoundResult.GameRoundResultInfo getGameRoundResultInfo();

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         */
        GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder();

        /**
         * <code>.obteto.ludogame.protobuf.GameRoundResult.GameRoundResultInfo gameRoundResultInfo = 2;</code>
         *
         * @return Whether the gameRoundResultInfo field is set.
         */
        boolean hasGameRoundResultInfo();

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        List<UserInfoOuterClass.UserInfo>
        getUserInfoList();

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        UserInfoOuterClass.UserInfo getUserInfo(int index);

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        int getUserInfoCount();

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        List<? extends UserInfoOuterClass.UserInfoOrBuilder>
        getUserInfoOrBuilderList();

        /**
         * <code>repeated .UserInfo userInfo = 3;</code>
         */
        UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(
                int index);
    }

}
