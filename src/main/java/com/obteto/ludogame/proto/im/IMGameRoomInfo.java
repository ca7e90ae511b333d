package com.obteto.ludogame.proto.im;

import com.obteto.base.proto.UserInfoOuterClass;
import com.obteto.ludogame.proto.base.GameEvent;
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;


public final class IMGameRoomInfo {

    private static final Descriptors.Descriptor internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n*ludo-game-pb/proto/im/IMGameRoomInfo.proto\u0012",
                "'obteto.ludogame.protobuf.IMGameRoomInfo\u001a",
                "+ludo-game-pb/proto/base/GamePanoramic.proto\u001a",
                "'ludo-game-pb/proto/base/GameEvent.proto\u001a",
                "-ludo-game-pb/proto/base/GameRoundResult.proto\u001a",
                "\u001cbase-pb/proto/UserInfo.proto\"\u00e8\u0004\n\u0007Message\u0012L\n\r",
                "panoramicInfo\u0018\u0001 \u0001(\u000b25.obteto.ludogame.protobu",
                "f.GamePanoramic.PanoramicInfo\u0012\u0016\n\u000eturnP",
                "layerSeat\u0018\u0002 \u0001(\u0005\u0012\u0018\n\u0010countdownSec",
                "onds\u0018\u0003 \u0001(\u0005\u0012=\n\u0006events\u0018\u0004 \u0003(\u000b2-.o",
                "bteto.ludogame.protobuf.GameEvent.EventI",
                "nfo\u0012Z\n\u0013gameRoundResultInfo\u0018\u0005 \u0001(\u000b2=",
                ".obteto.ludogame.protobuf.GameRoundResul",
                "t.GameRoundResultInfo\u0012\u001b\n\buserInfo\u0018\u0006 \u0003(",
                "\u000b2\t.UserInfo\u0012\u0012\n\nturnStatus\u0018\u0007 \u0001(\u0005\u0012",
                "\u001a\n\u0012turnEventsDuration\u0018\b \u0001(\u0005\u0012^\n\u0016t",
                "urnEventPanoramicInfo\u0018\t \u0001(\u000b2>",
                ".obteto.ludogame.protobuf.GamePanoramic.",
                "TurnEventPanoramicInfo\u0012!\n",
                "\u0019chosePropCountdownS",
                "econds\u0018\n \u0001(\u0005\u0012Y\n",
                "\u0014playerChosePropInfos",
                "\u0018\u000b \u0003(\u000b2;.obteto.ludogame.pr",
                "otobuf.GamePanoramic.PlayerChosePropInfo",
                "\u0012\u0017\n\u000fcanChosePropIds\u0018\f \u0003(\u0005B/\n\u001ccom.",
                "obteto.ludogame.proto.im\u00a2\u0002\u000eIMGameRoomInfo",
                "b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor(), GameEvent.getDescriptor(),
                        GameRoundResult.getDescriptor(), UserInfoOuterClass.getDescriptor(),});
        internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_descriptor,
                new java.lang.String[]{"PanoramicInfo", "TurnPlayerSeat", "CountdownSeconds", "Events", "GameRoundResultInfo", "UserInfo", "TurnStatus", "TurnEventsDuration", "TurnEventPanoramicInfo", "ChosePropCountdownSeconds", "PlayerChosePropInfos", "CanChosePropIds",});
        GamePanoramic.getDescriptor();
        GameEvent.getDescriptor();
        GameRoundResult.getDescriptor();
        UserInfoOuterClass.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private IMGameRoomInfo() {
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_IMGameRoomInfo_Message_fieldAccessorTable;
    }

    /**
     * 获取描述
     *
     * @return descriptor
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {

        boolean hasPanoramicInfo();

        GamePanoramic.PanoramicInfo getPanoramicInfo();

        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        int getTurnPlayerSeat();

        int getCountdownSeconds();

        List<GameEvent.EventInfo> getEventsList();

        GameEvent.EventInfo getEvents(int index);

        int getEventsCount();

        List<? extends GameEvent.EventInfoOrBuilder> getEventsOrBuilderList();

        GameEvent.EventInfoOrBuilder getEventsOrBuilder(int index);

        boolean hasGameRoundResultInfo();

        GameRoundResult.GameRoundResultInfo getGameRoundResultInfo();

        GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder();

        List<UserInfoOuterClass.UserInfo> getUserInfoList();

        UserInfoOuterClass.UserInfo getUserInfo(int index);

        int getUserInfoCount();

        List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList();

        UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int index);

        int getTurnStatus();

        int getTurnEventsDuration();

        boolean hasTurnEventPanoramicInfo();

        GamePanoramic.TurnEventPanoramicInfo getTurnEventPanoramicInfo();

        GamePanoramic.TurnEventPanoramicInfoOrBuilder getTurnEventPanoramicInfoOrBuilder();

        int getChosePropCountdownSeconds();

        List<GamePanoramic.PlayerChosePropInfo> getPlayerChosePropInfosList();

        GamePanoramic.PlayerChosePropInfo getPlayerChosePropInfos(int index);

        int getPlayerChosePropInfosCount();

        List<? extends GamePanoramic.PlayerChosePropInfoOrBuilder> getPlayerChosePropInfosOrBuilderList();

        GamePanoramic.PlayerChosePropInfoOrBuilder getPlayerChosePropInfosOrBuilder(int index);

        List<Integer> getCanChosePropIdsList();

        int getCanChosePropIdsCount();

        int getCanChosePropIds(int index);
    }

    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        public static final int TURNPLAYERSEAT_FIELD_NUMBER = 2;
        public static final int COUNTDOWNSECONDS_FIELD_NUMBER = 3;
        public static final int EVENTS_FIELD_NUMBER = 4;
        public static final int GAMEROUNDRESULTINFO_FIELD_NUMBER = 5;
        public static final int USERINFO_FIELD_NUMBER = 6;
        public static final int TURNSTATUS_FIELD_NUMBER = 7;
        public static final int TURNEVENTSDURATION_FIELD_NUMBER = 8;
        public static final int TURNEVENTPANORAMICINFO_FIELD_NUMBER = 9;
        public static final int CHOSEPROPCOUNTDOWNSECONDS_FIELD_NUMBER = 10;
        public static final int PLAYERCHOSEPROPINFOS_FIELD_NUMBER = 11;
        public static final int CANCHOSEPROPIDS_FIELD_NUMBER = 12;

        private static final long serialVersionUID = 0L;

        private static final Message DEFAULT_INSTANCE;

        private static final Parser<Message> PARSER;

        static {
            DEFAULT_INSTANCE = new Message();
            PARSER = new AbstractParser<Message>() {
                @Override
                public Message parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Message(input, extensionRegistry, null);
                }
            };
        }

        private GamePanoramic.PanoramicInfo panoramicInfo_;

        private int turnPlayerSeat_;

        private int countdownSeconds_;

        private List<GameEvent.EventInfo> events_;

        private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;

        private List<UserInfoOuterClass.UserInfo> userInfo_;

        private int turnStatus_;

        private int turnEventsDuration_;

        private GamePanoramic.TurnEventPanoramicInfo turnEventPanoramicInfo_;

        private int chosePropCountdownSeconds_;

        private List<GamePanoramic.PlayerChosePropInfo> playerChosePropInfos_;

        private Internal.IntList canChosePropIds_;

        private int canChosePropIdsMemoizedSerializedSize = -1;

        private byte memoizedIsInitialized = -1;

        private Message() {
            this.events_ = java.util.Collections.emptyList();
            this.userInfo_ = java.util.Collections.emptyList();
            this.playerChosePropInfos_ = java.util.Collections.emptyList();
            this.canChosePropIds_ = emptyIntList();
        }

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // The marker argument only tells these public constructors apart from the private ones.
        public Message(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    GamePanoramic.TurnEventPanoramicInfo.Builder subBuilder2;
                    int tag = input.readTag();
                    GamePanoramic.PanoramicInfo.Builder subBuilder = null;
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            if (panoramicInfo_ != null) {
                                subBuilder = panoramicInfo_.toBuilder();
                            }
                            panoramicInfo_ = input.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(panoramicInfo_);
                                panoramicInfo_ = subBuilder.buildPartial();
                            }
                            continue;
                        case 16:
                            turnPlayerSeat_ = input.readInt32();
                            continue;
                        case 24:
                            countdownSeconds_ = input.readInt32();
                            continue;
                        case 34:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                events_ = new ArrayList();
                                mutable_bitField0_ |= 0x1;
                            }
                            events_.add(input.readMessage(GameEvent.EventInfo.parser(), extensionRegistry));
                            continue;
                        case 42:
                            GameRoundResult.GameRoundResultInfo.Builder subBuilder6;
                            if (gameRoundResultInfo_ != null) {
                                subBuilder6 = gameRoundResultInfo_.toBuilder();
                            } else {
                                subBuilder6 = null;
                            }
                            gameRoundResultInfo_ = input
                                    .readMessage(GameRoundResult.GameRoundResultInfo.parser(), extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(gameRoundResultInfo_);
                                gameRoundResultInfo_ = subBuilder6.buildPartial();
                            }
                            continue;
                        case 50:
                            if ((mutable_bitField0_ & 0x2) == 0) {
                                userInfo_ = new ArrayList();
                                mutable_bitField0_ |= 0x2;
                            }
                            userInfo_.add(input.readMessage(UserInfoOuterClass.UserInfo.parser(), extensionRegistry));
                            continue;
                        case 56:
                            turnStatus_ = input.readInt32();
                            continue;
                        case 64:
                            turnEventsDuration_ = input.readInt32();
                            continue;
                        case 74:
                            if (turnEventPanoramicInfo_ != null) {
                                subBuilder2 = turnEventPanoramicInfo_.toBuilder();
                            } else {
                                subBuilder2 = null;
                            }
                            turnEventPanoramicInfo_ = input
                                    .readMessage(GamePanoramic.TurnEventPanoramicInfo.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(turnEventPanoramicInfo_);
                                turnEventPanoramicInfo_ = subBuilder2.buildPartial();
                            }
                            continue;
                        case 80:
                            chosePropCountdownSeconds_ = input.readInt32();
                            continue;
                        case 90:
                            if ((mutable_bitField0_ & 0x4) == 0) {
                                playerChosePropInfos_ = new ArrayList();
                                mutable_bitField0_ |= 0x4;
                            }
                            playerChosePropInfos_
                                    .add(input.readMessage(GamePanoramic.PlayerChosePropInfo.parser(), extensionRegistry));
                            continue;
                        case 96:
                            if ((mutable_bitField0_ & 0x8) == 0) {
                                canChosePropIds_ = newIntList();
                                mutable_bitField0_ |= 0x8;
                            }
                            canChosePropIds_.addInt(input.readInt32());
                            continue;
                        case 98:
                            int limit = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 0x8) == 0 && input.getBytesUntilLimit() > 0) {
                                canChosePropIds_ = newIntList();
                                mutable_bitField0_ |= 0x8;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                canChosePropIds_.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            continue;
                    }
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    events_ = java.util.Collections.unmodifiableList(events_);
                }
                if ((mutable_bitField0_ & 0x2) != 0) {
                    userInfo_ = java.util.Collections.unmodifiableList(userInfo_);
                }
                if ((mutable_bitField0_ & 0x4) != 0) {
                    playerChosePropInfos_ = java.util.Collections.unmodifiableList(playerChosePropInfos_);
                }
                if ((mutable_bitField0_ & 0x8) != 0) {
                    canChosePropIds_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMGameRoomInfo.getMessageDescriptor();
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        public static Parser getRawParser() {
            return PARSER;
        }

        public static Internal.IntList getCanChosePropIdsFrom(Message from) {
            return from.canChosePropIds_;
        }

        public static List getEventsFrom(Message from) {
            return from.events_;
        }

        public static List getPlayerChosePropInfosFrom(Message from) {
            return from.playerChosePropInfos_;
        }

        public static List getUserInfoFrom(Message from) {
            return from.userInfo_;
        }

        public static void setCanChosePropIds2(Message build, Internal.IntList canChosePropIds) {
            build.canChosePropIds_ = canChosePropIds;
        }

        public static void setChosePropCountdownSeconds2(Message build, int chosePropCountdownSeconds) {
            build.chosePropCountdownSeconds_ = chosePropCountdownSeconds;
        }

        public static void setCountdownSeconds2(Message build, int countdownSeconds) {
            build.countdownSeconds_ = countdownSeconds;
        }

        public static void setEvents6(Message build, List events) {
            build.events_ = events;
        }

        public static void setGameRoundResultInfo6(Message build, GameRoundResult.GameRoundResultInfo gameRoundResultInfo) {
            build.gameRoundResultInfo_ = gameRoundResultInfo;
        }

        public static void setPanoramicInfo21(Message build, GamePanoramic.PanoramicInfo panoramicInfo) {
            build.panoramicInfo_ = panoramicInfo;
        }

        public static void setPlayerChosePropInfos2(Message build, List playerChosePropInfos) {
            build.playerChosePropInfos_ = playerChosePropInfos;
        }

        public static void setTurnEventPanoramicInfo2(Message build, GamePanoramic.TurnEventPanoramicInfo turnEventPanoramicInfo) {
            build.turnEventPanoramicInfo_ = turnEventPanoramicInfo;
        }

        public static void setTurnEventsDuration2(Message build, int turnEventsDuration) {
            build.turnEventsDuration_ = turnEventsDuration;
        }

        public static void setTurnPlayerSeat2(Message build, int turnPlayerSeat) {
            build.turnPlayerSeat_ = turnPlayerSeat;
        }

        public static void setTurnStatus2(Message build, int turnStatus) {
            build.turnStatus_ = turnStatus;
        }

        public static void setUserInfo10(Message build, List userInfo) {
            build.userInfo_ = userInfo;
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Message();
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMGameRoomInfo.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class,
                    Builder.class);
        }

        @Override
        public boolean hasPanoramicInfo() {
            return panoramicInfo_ != null;
        }

        @Override
        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        }

        @Override
        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            return getPanoramicInfo();
        }

        @Override
        public int getTurnPlayerSeat() {
            return turnPlayerSeat_;
        }

        @Override
        public int getCountdownSeconds() {
            return countdownSeconds_;
        }

        @Override
        public List<GameEvent.EventInfo> getEventsList() {
            return events_;
        }

        @Override
        public List<? extends GameEvent.EventInfoOrBuilder> getEventsOrBuilderList() {
            return events_;
        }

        @Override
        public int getEventsCount() {
            return events_.size();
        }

        @Override
        public GameEvent.EventInfo getEvents(int index) {
            return events_.get(index);
        }

        @Override
        public GameEvent.EventInfoOrBuilder getEventsOrBuilder(int index) {
            return events_.get(index);
        }

        @Override
        public boolean hasGameRoundResultInfo() {
            return gameRoundResultInfo_ != null;
        }

        @Override
        public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
            return gameRoundResultInfo_ == null
                    ? GameRoundResult.GameRoundResultInfo.getDefaultInstance()
                    : gameRoundResultInfo_;
        }

        @Override
        public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
            return getGameRoundResultInfo();
        }

        @Override
        public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
            return userInfo_;
        }

        @Override
        public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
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
        public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int index) {
            return userInfo_.get(index);
        }

        @Override
        public int getTurnStatus() {
            return turnStatus_;
        }

        @Override
        public int getTurnEventsDuration() {
            return turnEventsDuration_;
        }

        @Override
        public boolean hasTurnEventPanoramicInfo() {
            return turnEventPanoramicInfo_ != null;
        }

        @Override
        public GamePanoramic.TurnEventPanoramicInfo getTurnEventPanoramicInfo() {
            return turnEventPanoramicInfo_ == null
                    ? GamePanoramic.TurnEventPanoramicInfo.getDefaultInstance()
                    : turnEventPanoramicInfo_;
        }

        @Override
        public GamePanoramic.TurnEventPanoramicInfoOrBuilder getTurnEventPanoramicInfoOrBuilder() {
            return getTurnEventPanoramicInfo();
        }

        @Override
        public int getChosePropCountdownSeconds() {
            return chosePropCountdownSeconds_;
        }

        @Override
        public List<GamePanoramic.PlayerChosePropInfo> getPlayerChosePropInfosList() {
            return playerChosePropInfos_;
        }

        @Override
        public List<? extends GamePanoramic.PlayerChosePropInfoOrBuilder> getPlayerChosePropInfosOrBuilderList() {
            return playerChosePropInfos_;
        }

        @Override
        public int getPlayerChosePropInfosCount() {
            return playerChosePropInfos_.size();
        }

        @Override
        public GamePanoramic.PlayerChosePropInfo getPlayerChosePropInfos(int index) {
            return playerChosePropInfos_.get(index);
        }

        @Override
        public GamePanoramic.PlayerChosePropInfoOrBuilder getPlayerChosePropInfosOrBuilder(int index) {
            return playerChosePropInfos_.get(index);
        }

        @Override
        public List<Integer> getCanChosePropIdsList() {
            return canChosePropIds_;
        }

        @Override
        public int getCanChosePropIdsCount() {
            return canChosePropIds_.size();
        }

        @Override
        public int getCanChosePropIds(int index) {
            return canChosePropIds_.getInt(index);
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
            getSerializedSize();
            if (panoramicInfo_ != null) {
                output.writeMessage(1, getPanoramicInfo());
            }
            if (turnPlayerSeat_ != 0) {
                output.writeInt32(2, turnPlayerSeat_);
            }
            if (countdownSeconds_ != 0) {
                output.writeInt32(3, countdownSeconds_);
            }
            for (int i = 0; i < events_.size(); i++) {
                output.writeMessage(4, events_.get(i));
            }
            if (gameRoundResultInfo_ != null) {
                output.writeMessage(5, getGameRoundResultInfo());
            }
            for (int i = 0; i < userInfo_.size(); i++) {
                output.writeMessage(6, userInfo_.get(i));
            }
            if (turnStatus_ != 0) {
                output.writeInt32(7, turnStatus_);
            }
            if (turnEventsDuration_ != 0) {
                output.writeInt32(8, turnEventsDuration_);
            }
            if (turnEventPanoramicInfo_ != null) {
                output.writeMessage(9, getTurnEventPanoramicInfo());
            }
            if (chosePropCountdownSeconds_ != 0) {
                output.writeInt32(10, chosePropCountdownSeconds_);
            }
            for (int i = 0; i < playerChosePropInfos_.size(); i++) {
                output.writeMessage(11, playerChosePropInfos_.get(i));
            }
            if (getCanChosePropIdsList().size() > 0) {
                output.writeUInt32NoTag(98);
                output.writeUInt32NoTag(canChosePropIdsMemoizedSerializedSize);
            }
            for (int i = 0; i < canChosePropIds_.size(); i++) {
                output.writeInt32NoTag(canChosePropIds_.getInt(i));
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
                size += CodedOutputStream.computeMessageSize(1, getPanoramicInfo());
            }
            if (turnPlayerSeat_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, turnPlayerSeat_);
            }
            if (countdownSeconds_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, countdownSeconds_);
            }
            for (int i = 0; i < events_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, events_.get(i));
            }
            if (gameRoundResultInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getGameRoundResultInfo());
            }
            for (int i = 0; i < userInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(6, userInfo_.get(i));
            }
            if (turnStatus_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, turnStatus_);
            }
            if (turnEventsDuration_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, turnEventsDuration_);
            }
            if (turnEventPanoramicInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(9, getTurnEventPanoramicInfo());
            }
            if (chosePropCountdownSeconds_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, chosePropCountdownSeconds_);
            }
            for (int i = 0; i < playerChosePropInfos_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(11, playerChosePropInfos_.get(i));
            }
            int dataSize = 0;
            for (int i = 0; i < canChosePropIds_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(canChosePropIds_.getInt(i));
            }
            size += dataSize;
            if (!getCanChosePropIdsList().isEmpty()) {
                size++;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            canChosePropIdsMemoizedSerializedSize = dataSize;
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
                if (!getPanoramicInfo().equals(other.getPanoramicInfo())) {
                    return false;
                }
            }
            if (getTurnPlayerSeat() != other.getTurnPlayerSeat()) {
                return false;
            }
            if (getCountdownSeconds() != other.getCountdownSeconds()) {
                return false;
            }
            if (!getEventsList().equals(other.getEventsList())) {
                return false;
            }
            if (hasGameRoundResultInfo() != other.hasGameRoundResultInfo()) {
                return false;
            }
            if (hasGameRoundResultInfo()) {
                if (!getGameRoundResultInfo().equals(other.getGameRoundResultInfo())) {
                    return false;
                }
            }
            if (!getUserInfoList().equals(other.getUserInfoList())) {
                return false;
            }
            if (getTurnStatus() != other.getTurnStatus()) {
                return false;
            }
            if (getTurnEventsDuration() != other.getTurnEventsDuration()) {
                return false;
            }
            if (hasTurnEventPanoramicInfo() != other.hasTurnEventPanoramicInfo()) {
                return false;
            }
            if (hasTurnEventPanoramicInfo()) {
                if (!getTurnEventPanoramicInfo().equals(other.getTurnEventPanoramicInfo())) {
                    return false;
                }
            }
            if (getChosePropCountdownSeconds() != other.getChosePropCountdownSeconds()) {
                return false;
            }
            if (!getPlayerChosePropInfosList().equals(other.getPlayerChosePropInfosList())) {
                return false;
            }
            if (!getCanChosePropIdsList().equals(other.getCanChosePropIdsList())) {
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
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasPanoramicInfo()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getPanoramicInfo().hashCode();
            }
            hash = 37 * hash + 2;
            hash = 53 * hash + getTurnPlayerSeat();
            hash = 37 * hash + 3;
            hash = 53 * hash + getCountdownSeconds();
            if (getEventsCount() > 0) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getEventsList().hashCode();
            }
            if (hasGameRoundResultInfo()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getGameRoundResultInfo().hashCode();
            }
            if (getUserInfoCount() > 0) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getUserInfoList().hashCode();
            }
            hash = 37 * hash + 7;
            hash = 53 * hash + getTurnStatus();
            hash = 37 * hash + 8;
            hash = 53 * hash + getTurnEventsDuration();
            if (hasTurnEventPanoramicInfo()) {
                hash = 37 * hash + 9;
                hash = 53 * hash + getTurnEventPanoramicInfo().hashCode();
            }
            hash = 37 * hash + 10;
            hash = 53 * hash + getChosePropCountdownSeconds();
            if (getPlayerChosePropInfosCount() > 0) {
                hash = 37 * hash + 11;
                hash = 53 * hash + getPlayerChosePropInfosList().hashCode();
            }
            if (getCanChosePropIdsCount() > 0) {
                hash = 37 * hash + 12;
                hash = 53 * hash + getCanChosePropIdsList().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null)
                    : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements MessageOrBuilder {

            private int bitField0_;

            private GamePanoramic.PanoramicInfo panoramicInfo_;

            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;

            private int turnPlayerSeat_;

            private int countdownSeconds_;

            private List<GameEvent.EventInfo> events_ = java.util.Collections.emptyList();

            private RepeatedFieldBuilderV3<GameEvent.EventInfo, GameEvent.EventInfo.Builder, GameEvent.EventInfoOrBuilder> eventsBuilder_;

            private GameRoundResult.GameRoundResultInfo gameRoundResultInfo_;

            private SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> gameRoundResultInfoBuilder_;

            private List<UserInfoOuterClass.UserInfo> userInfo_ = java.util.Collections.emptyList();

            private RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoBuilder_;

            private int turnStatus_;

            private int turnEventsDuration_;

            private GamePanoramic.TurnEventPanoramicInfo turnEventPanoramicInfo_;

            private SingleFieldBuilderV3<GamePanoramic.TurnEventPanoramicInfo, GamePanoramic.TurnEventPanoramicInfo.Builder, GamePanoramic.TurnEventPanoramicInfoOrBuilder> turnEventPanoramicInfoBuilder_;

            private int chosePropCountdownSeconds_;

            private List<GamePanoramic.PlayerChosePropInfo> playerChosePropInfos_ = java
                    .util
                    .Collections
                    .emptyList();

            private RepeatedFieldBuilderV3<GamePanoramic.PlayerChosePropInfo, GamePanoramic.PlayerChosePropInfo.Builder, GamePanoramic.PlayerChosePropInfoOrBuilder> playerChosePropInfosBuilder_;

            private Internal.IntList canChosePropIds_ = emptyIntList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // The marker argument only tells these public constructors apart from the private ones.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private void ensureCanChosePropIdsIsMutable() {
                if ((bitField0_ & 0x8) == 0) {
                    canChosePropIds_ = mutableCopy(canChosePropIds_);
                    bitField0_ |= 0x8;
                }
            }

            private void ensureEventsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    events_ = new ArrayList<>(events_);
                    bitField0_ |= 0x1;
                }
            }

            private void ensurePlayerChosePropInfosIsMutable() {
                if ((bitField0_ & 0x4) == 0) {
                    playerChosePropInfos_ = new ArrayList<>(playerChosePropInfos_);
                    bitField0_ |= 0x4;
                }
            }

            private void ensureUserInfoIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    userInfo_ = new ArrayList<>(userInfo_);
                    bitField0_ |= 0x2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMGameRoomInfo.getMessageDescriptor();
            }

            private RepeatedFieldBuilderV3<GameEvent.EventInfo, GameEvent.EventInfo.Builder, GameEvent.EventInfoOrBuilder> getEventsFieldBuilder() {
                if (eventsBuilder_ == null) {
                    eventsBuilder_ = new RepeatedFieldBuilderV3<>(events_, (bitField0_ & 0x1) != 0,
                            getParentForChildren(), isClean());
                    events_ = null;
                }
                return eventsBuilder_;
            }

            private SingleFieldBuilderV3<GameRoundResult.GameRoundResultInfo, GameRoundResult.GameRoundResultInfo.Builder, GameRoundResult.GameRoundResultInfoOrBuilder> getGameRoundResultInfoFieldBuilder() {
                if (gameRoundResultInfoBuilder_ == null) {
                    gameRoundResultInfoBuilder_ = new SingleFieldBuilderV3<>(getGameRoundResultInfo(), getParentForChildren(), isClean());
                    gameRoundResultInfo_ = null;
                }
                return gameRoundResultInfoBuilder_;
            }

            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(getPanoramicInfo(), getParentForChildren(), isClean());
                    panoramicInfo_ = null;
                }
                return panoramicInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<GamePanoramic.PlayerChosePropInfo, GamePanoramic.PlayerChosePropInfo.Builder, GamePanoramic.PlayerChosePropInfoOrBuilder> getPlayerChosePropInfosFieldBuilder() {
                if (playerChosePropInfosBuilder_ == null) {
                    playerChosePropInfosBuilder_ = new RepeatedFieldBuilderV3<>(playerChosePropInfos_,
                            (bitField0_ & 0x4) != 0, getParentForChildren(), isClean());
                    playerChosePropInfos_ = null;
                }
                return playerChosePropInfosBuilder_;
            }

            private SingleFieldBuilderV3<GamePanoramic.TurnEventPanoramicInfo, GamePanoramic.TurnEventPanoramicInfo.Builder, GamePanoramic.TurnEventPanoramicInfoOrBuilder> getTurnEventPanoramicInfoFieldBuilder() {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    turnEventPanoramicInfoBuilder_ = new SingleFieldBuilderV3<>(getTurnEventPanoramicInfo(), getParentForChildren(), isClean());
                    turnEventPanoramicInfo_ = null;
                }
                return turnEventPanoramicInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    userInfoBuilder_ = new RepeatedFieldBuilderV3<>(userInfo_, (bitField0_ & 0x2) != 0,
                            getParentForChildren(), isClean());
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getEventsFieldBuilder();
                    getUserInfoFieldBuilder();
                    getPlayerChosePropInfosFieldBuilder();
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

                turnPlayerSeat_ = 0;
                countdownSeconds_ = 0;
                if (eventsBuilder_ == null) {
                    events_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x1);
                } else {
                    eventsBuilder_.clear();
                }
                if (gameRoundResultInfoBuilder_ == null) {
                    gameRoundResultInfo_ = null;
                } else {
                    gameRoundResultInfo_ = null;
                    gameRoundResultInfoBuilder_ = null;
                }
                if (userInfoBuilder_ == null) {
                    userInfo_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x2);
                } else {
                    userInfoBuilder_.clear();
                }
                turnStatus_ = 0;
                turnEventsDuration_ = 0;
                if (turnEventPanoramicInfoBuilder_ == null) {
                    turnEventPanoramicInfo_ = null;
                } else {
                    turnEventPanoramicInfo_ = null;
                    turnEventPanoramicInfoBuilder_ = null;
                }

                chosePropCountdownSeconds_ = 0;
                if (playerChosePropInfosBuilder_ == null) {
                    playerChosePropInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x4);
                } else {
                    playerChosePropInfosBuilder_.clear();
                }
                canChosePropIds_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x8);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMGameRoomInfo.getMessageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMGameRoomInfo.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class,
                        Builder.class);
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
                Message result = new Message(this, null);
                if (panoramicInfoBuilder_ == null) {
                    Message.setPanoramicInfo21(result, panoramicInfo_);
                } else {
                    Message.setPanoramicInfo21(result, panoramicInfoBuilder_.build());
                }
                Message.setTurnPlayerSeat2(result, turnPlayerSeat_);
                Message.setCountdownSeconds2(result, countdownSeconds_);
                if (eventsBuilder_ == null) {
                    if ((bitField0_ & 0x1) != 0) {
                        events_ = java.util.Collections.unmodifiableList(events_);
                        bitField0_ = (bitField0_ & ~0x1);
                    }
                    Message.setEvents6(result, events_);
                } else {
                    Message.setEvents6(result, eventsBuilder_.build());
                }
                if (gameRoundResultInfoBuilder_ == null) {
                    Message.setGameRoundResultInfo6(result, gameRoundResultInfo_);
                } else {
                    Message.setGameRoundResultInfo6(result, gameRoundResultInfoBuilder_.build());
                }
                if (userInfoBuilder_ == null) {
                    if ((bitField0_ & 0x2) != 0) {
                        userInfo_ = java.util.Collections.unmodifiableList(userInfo_);
                        bitField0_ = (bitField0_ & ~0x2);
                    }
                    Message.setUserInfo10(result, userInfo_);
                } else {
                    Message.setUserInfo10(result, userInfoBuilder_.build());
                }
                Message.setTurnStatus2(result, turnStatus_);
                Message.setTurnEventsDuration2(result, turnEventsDuration_);
                if (turnEventPanoramicInfoBuilder_ == null) {
                    Message.setTurnEventPanoramicInfo2(result, turnEventPanoramicInfo_);
                } else {
                    Message.setTurnEventPanoramicInfo2(result, turnEventPanoramicInfoBuilder_.build());
                }
                Message.setChosePropCountdownSeconds2(result, chosePropCountdownSeconds_);
                if (playerChosePropInfosBuilder_ == null) {
                    if ((bitField0_ & 0x4) != 0) {
                        playerChosePropInfos_ = java.util.Collections.unmodifiableList(playerChosePropInfos_);
                        bitField0_ = (bitField0_ & ~0x4);
                    }
                    Message.setPlayerChosePropInfos2(result, playerChosePropInfos_);
                } else {
                    Message.setPlayerChosePropInfos2(result, playerChosePropInfosBuilder_.build());
                }
                if ((bitField0_ & 0x8) != 0) {
                    canChosePropIds_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x8);
                }
                Message.setCanChosePropIds2(result, canChosePropIds_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other == getDefaultInstance()) {
                    return this;
                }
                if (other.hasPanoramicInfo()) {
                    mergePanoramicInfo(other.getPanoramicInfo());
                }
                if (other.getTurnPlayerSeat() != 0) {
                    setTurnPlayerSeat(other.getTurnPlayerSeat());
                }
                if (other.getCountdownSeconds() != 0) {
                    setCountdownSeconds(other.getCountdownSeconds());
                }
                if (eventsBuilder_ == null) {
                    if (!Message.getEventsFrom(other).isEmpty()) {
                        if (events_.isEmpty()) {
                            events_ = Message.getEventsFrom(other);
                            bitField0_ = (bitField0_ & ~0x1);
                        } else {
                            ensureEventsIsMutable();
                            events_.addAll(Message.getEventsFrom(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!Message.getEventsFrom(other).isEmpty()) {
                        if (eventsBuilder_.isEmpty()) {
                            eventsBuilder_.dispose();
                            eventsBuilder_ = null;
                            events_ = Message.getEventsFrom(other);
                            bitField0_ = (bitField0_ & ~0x1);
                            eventsBuilder_ = alwaysUseFieldBuilders
                                    ? getEventsFieldBuilder()
                                    : null;
                        } else {
                            eventsBuilder_.addAllMessages(Message.getEventsFrom(other));
                        }
                    }
                }
                if (other.hasGameRoundResultInfo()) {
                    mergeGameRoundResultInfo(other.getGameRoundResultInfo());
                }
                if (userInfoBuilder_ == null) {
                    if (!Message.getUserInfoFrom(other).isEmpty()) {
                        if (userInfo_.isEmpty()) {
                            userInfo_ = Message.getUserInfoFrom(other);
                            bitField0_ = (bitField0_ & ~0x2);
                        } else {
                            ensureUserInfoIsMutable();
                            userInfo_.addAll(Message.getUserInfoFrom(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!Message.getUserInfoFrom(other).isEmpty()) {
                        if (userInfoBuilder_.isEmpty()) {
                            userInfoBuilder_.dispose();
                            userInfoBuilder_ = null;
                            userInfo_ = Message.getUserInfoFrom(other);
                            bitField0_ = (bitField0_ & ~0x2);
                            userInfoBuilder_ = alwaysUseFieldBuilders
                                    ? getUserInfoFieldBuilder()
                                    : null;
                        } else {
                            userInfoBuilder_.addAllMessages(Message.getUserInfoFrom(other));
                        }
                    }
                }
                if (other.getTurnStatus() != 0) {
                    setTurnStatus(other.getTurnStatus());
                }
                if (other.getTurnEventsDuration() != 0) {
                    setTurnEventsDuration(other.getTurnEventsDuration());
                }
                if (other.hasTurnEventPanoramicInfo()) {
                    mergeTurnEventPanoramicInfo(other.getTurnEventPanoramicInfo());
                }
                if (other.getChosePropCountdownSeconds() != 0) {
                    setChosePropCountdownSeconds(other.getChosePropCountdownSeconds());
                }
                if (playerChosePropInfosBuilder_ == null) {
                    if (!Message.getPlayerChosePropInfosFrom(other).isEmpty()) {
                        if (playerChosePropInfos_.isEmpty()) {
                            playerChosePropInfos_ = Message.getPlayerChosePropInfosFrom(other);
                            bitField0_ = (bitField0_ & ~0x4);
                        } else {
                            ensurePlayerChosePropInfosIsMutable();
                            playerChosePropInfos_.addAll(Message.getPlayerChosePropInfosFrom(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!Message.getPlayerChosePropInfosFrom(other).isEmpty()) {
                        if (playerChosePropInfosBuilder_.isEmpty()) {
                            playerChosePropInfosBuilder_.dispose();
                            playerChosePropInfosBuilder_ = null;
                            playerChosePropInfos_ = Message.getPlayerChosePropInfosFrom(other);
                            bitField0_ = (bitField0_ & ~0x4);
                            playerChosePropInfosBuilder_ = alwaysUseFieldBuilders
                                    ? getPlayerChosePropInfosFieldBuilder()
                                    : null;
                        } else {
                            playerChosePropInfosBuilder_.addAllMessages(Message.getPlayerChosePropInfosFrom(other));
                        }
                    }
                }
                if (!Message.getCanChosePropIdsFrom(other).isEmpty()) {
                    if (canChosePropIds_.isEmpty()) {
                        canChosePropIds_ = Message.getCanChosePropIdsFrom(other);
                        bitField0_ = (bitField0_ & ~0x8);
                    } else {
                        ensureCanChosePropIdsIsMutable();
                        canChosePropIds_.addAll(Message.getCanChosePropIdsFrom(other));
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (panoramicInfoBuilder_ == null) {
                    if (panoramicInfo_ != null) {
                        panoramicInfo_ = GamePanoramic.PanoramicInfo.newBuilder(panoramicInfo_)
                                .mergeFrom(value)
                                .buildPartial();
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

            public Builder setTurnPlayerSeat(int value) {

                turnPlayerSeat_ = value;
                onChanged();
                return this;
            }

            public Builder clearTurnPlayerSeat() {

                turnPlayerSeat_ = 0;
                onChanged();
                return this;
            }

            public Builder setCountdownSeconds(int value) {

                countdownSeconds_ = value;
                onChanged();
                return this;
            }

            public Builder clearCountdownSeconds() {

                countdownSeconds_ = 0;
                onChanged();
                return this;
            }

            public Builder setEvents(int index, GameEvent.EventInfo value) {
                if (eventsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureEventsIsMutable();
                    events_.set(index, value);
                    onChanged();
                } else {
                    eventsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setEvents(int index, GameEvent.EventInfo.Builder builderForValue) {
                if (eventsBuilder_ == null) {
                    ensureEventsIsMutable();
                    events_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    eventsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addEvents(GameEvent.EventInfo value) {
                if (eventsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureEventsIsMutable();
                    events_.add(value);
                    onChanged();
                } else {
                    eventsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addEvents(int index, GameEvent.EventInfo value) {
                if (eventsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureEventsIsMutable();
                    events_.add(index, value);
                    onChanged();
                } else {
                    eventsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addEvents(GameEvent.EventInfo.Builder builderForValue) {
                if (eventsBuilder_ == null) {
                    ensureEventsIsMutable();
                    events_.add(builderForValue.build());
                    onChanged();
                } else {
                    eventsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addEvents(int index, GameEvent.EventInfo.Builder builderForValue) {
                if (eventsBuilder_ == null) {
                    ensureEventsIsMutable();
                    events_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    eventsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllEvents(Iterable<? extends GameEvent.EventInfo> values) {
                if (eventsBuilder_ == null) {
                    ensureEventsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, events_);
                    onChanged();
                } else {
                    eventsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearEvents() {
                if (eventsBuilder_ == null) {
                    events_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x1);
                    onChanged();
                } else {
                    eventsBuilder_.clear();
                }
                return this;
            }

            public Builder removeEvents(int index) {
                if (eventsBuilder_ == null) {
                    ensureEventsIsMutable();
                    events_.remove(index);
                    onChanged();
                } else {
                    eventsBuilder_.remove(index);
                }
                return this;
            }

            public GameEvent.EventInfo.Builder getEventsBuilder(int index) {
                return getEventsFieldBuilder().getBuilder(index);
            }

            @Override
            public GameEvent.EventInfoOrBuilder getEventsOrBuilder(int index) {
                if (eventsBuilder_ == null) {
                    return events_.get(index);
                }
                return eventsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends GameEvent.EventInfoOrBuilder> getEventsOrBuilderList() {
                if (eventsBuilder_ != null) {
                    return eventsBuilder_.getMessageOrBuilderList();
                }
                return java.util.Collections.unmodifiableList(events_);
            }

            public GameEvent.EventInfo.Builder addEventsBuilder() {
                return getEventsFieldBuilder()
                        .addBuilder(GameEvent.EventInfo.getDefaultInstance());
            }

            public GameEvent.EventInfo.Builder addEventsBuilder(int index) {
                return getEventsFieldBuilder()
                        .addBuilder(index, GameEvent.EventInfo.getDefaultInstance());
            }

            public List<GameEvent.EventInfo.Builder> getEventsBuilderList() {
                return getEventsFieldBuilder().getBuilderList();
            }

            public Builder setGameRoundResultInfo(GameRoundResult.GameRoundResultInfo value) {
                if (gameRoundResultInfoBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    gameRoundResultInfo_ = value;
                    onChanged();
                } else {
                    gameRoundResultInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setGameRoundResultInfo(GameRoundResult.GameRoundResultInfo.Builder builderForValue) {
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
                        gameRoundResultInfo_ = GameRoundResult.GameRoundResultInfo.newBuilder(gameRoundResultInfo_)
                                .mergeFrom(value)
                                .buildPartial();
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

            @Override
            public GameRoundResult.GameRoundResultInfoOrBuilder getGameRoundResultInfoOrBuilder() {
                if (gameRoundResultInfoBuilder_ != null) {
                    return gameRoundResultInfoBuilder_.getMessageOrBuilder();
                } else {
                    return gameRoundResultInfo_ == null
                            ? GameRoundResult.GameRoundResultInfo.getDefaultInstance()
                            : gameRoundResultInfo_;
                }
            }

            public Builder setUserInfo(int index, UserInfoOuterClass.UserInfo value) {
                if (userInfoBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureUserInfoIsMutable();
                    userInfo_.set(index, value);
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setUserInfo(int index, UserInfoOuterClass.UserInfo.Builder builderForValue) {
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
                    if (value == null) throw new NullPointerException();
                    ensureUserInfoIsMutable();
                    userInfo_.add(value);
                    onChanged();
                } else {
                    userInfoBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addUserInfo(int index, UserInfoOuterClass.UserInfo value) {
                if (userInfoBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureUserInfoIsMutable();
                    userInfo_.add(index, value);
                    onChanged();
                } else {
                    userInfoBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addUserInfo(UserInfoOuterClass.UserInfo.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    ensureUserInfoIsMutable();
                    userInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    userInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addUserInfo(int index, UserInfoOuterClass.UserInfo.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    ensureUserInfoIsMutable();
                    userInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    userInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllUserInfo(Iterable<? extends UserInfoOuterClass.UserInfo> values) {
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
                    userInfo_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x2);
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

            public UserInfoOuterClass.UserInfo.Builder getUserInfoBuilder(int index) {
                return getUserInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder(int index) {
                if (userInfoBuilder_ == null) {
                    return userInfo_.get(index);
                }
                return userInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends UserInfoOuterClass.UserInfoOrBuilder> getUserInfoOrBuilderList() {
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilderList();
                }
                return java.util.Collections.unmodifiableList(userInfo_);
            }

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder() {
                return getUserInfoFieldBuilder()
                        .addBuilder(UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public UserInfoOuterClass.UserInfo.Builder addUserInfoBuilder(int index) {
                return getUserInfoFieldBuilder()
                        .addBuilder(index, UserInfoOuterClass.UserInfo.getDefaultInstance());
            }

            public List<UserInfoOuterClass.UserInfo.Builder> getUserInfoBuilderList() {
                return getUserInfoFieldBuilder().getBuilderList();
            }

            public Builder setTurnStatus(int value) {

                turnStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearTurnStatus() {

                turnStatus_ = 0;
                onChanged();
                return this;
            }

            public Builder setTurnEventsDuration(int value) {

                turnEventsDuration_ = value;
                onChanged();
                return this;
            }

            public Builder clearTurnEventsDuration() {

                turnEventsDuration_ = 0;
                onChanged();
                return this;
            }

            public Builder setTurnEventPanoramicInfo(GamePanoramic.TurnEventPanoramicInfo value) {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    turnEventPanoramicInfo_ = value;
                    onChanged();
                } else {
                    turnEventPanoramicInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setTurnEventPanoramicInfo(GamePanoramic.TurnEventPanoramicInfo.Builder builderForValue) {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    turnEventPanoramicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    turnEventPanoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeTurnEventPanoramicInfo(GamePanoramic.TurnEventPanoramicInfo value) {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    if (turnEventPanoramicInfo_ != null) {
                        turnEventPanoramicInfo_ = GamePanoramic.TurnEventPanoramicInfo
                                .newBuilder(turnEventPanoramicInfo_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        turnEventPanoramicInfo_ = value;
                    }
                    onChanged();
                } else {
                    turnEventPanoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearTurnEventPanoramicInfo() {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    turnEventPanoramicInfo_ = null;
                    onChanged();
                } else {
                    turnEventPanoramicInfo_ = null;
                    turnEventPanoramicInfoBuilder_ = null;
                }

                return this;
            }

            public GamePanoramic.TurnEventPanoramicInfo.Builder getTurnEventPanoramicInfoBuilder() {

                onChanged();
                return getTurnEventPanoramicInfoFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.TurnEventPanoramicInfoOrBuilder getTurnEventPanoramicInfoOrBuilder() {
                if (turnEventPanoramicInfoBuilder_ != null) {
                    return turnEventPanoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return turnEventPanoramicInfo_ == null
                            ? GamePanoramic.TurnEventPanoramicInfo.getDefaultInstance()
                            : turnEventPanoramicInfo_;
                }
            }

            public Builder setChosePropCountdownSeconds(int value) {

                chosePropCountdownSeconds_ = value;
                onChanged();
                return this;
            }

            public Builder clearChosePropCountdownSeconds() {

                chosePropCountdownSeconds_ = 0;
                onChanged();
                return this;
            }

            public Builder setPlayerChosePropInfos(int index, GamePanoramic.PlayerChosePropInfo value) {
                if (playerChosePropInfosBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.set(index, value);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setPlayerChosePropInfos(int index, GamePanoramic.PlayerChosePropInfo.Builder builderForValue) {
                if (playerChosePropInfosBuilder_ == null) {
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addPlayerChosePropInfos(GamePanoramic.PlayerChosePropInfo value) {
                if (playerChosePropInfosBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.add(value);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addPlayerChosePropInfos(int index, GamePanoramic.PlayerChosePropInfo value) {
                if (playerChosePropInfosBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.add(index, value);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPlayerChosePropInfos(GamePanoramic.PlayerChosePropInfo.Builder builderForValue) {
                if (playerChosePropInfosBuilder_ == null) {
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPlayerChosePropInfos(int index, GamePanoramic.PlayerChosePropInfo.Builder builderForValue) {
                if (playerChosePropInfosBuilder_ == null) {
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllPlayerChosePropInfos(Iterable<? extends GamePanoramic.PlayerChosePropInfo> values) {
                if (playerChosePropInfosBuilder_ == null) {
                    ensurePlayerChosePropInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, playerChosePropInfos_);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPlayerChosePropInfos() {
                if (playerChosePropInfosBuilder_ == null) {
                    playerChosePropInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x4);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.clear();
                }
                return this;
            }

            public Builder removePlayerChosePropInfos(int index) {
                if (playerChosePropInfosBuilder_ == null) {
                    ensurePlayerChosePropInfosIsMutable();
                    playerChosePropInfos_.remove(index);
                    onChanged();
                } else {
                    playerChosePropInfosBuilder_.remove(index);
                }
                return this;
            }

            public GamePanoramic.PlayerChosePropInfo.Builder getPlayerChosePropInfosBuilder(int index) {
                return getPlayerChosePropInfosFieldBuilder().getBuilder(index);
            }

            @Override
            public GamePanoramic.PlayerChosePropInfoOrBuilder getPlayerChosePropInfosOrBuilder(int index) {
                if (playerChosePropInfosBuilder_ == null) {
                    return playerChosePropInfos_.get(index);
                }
                return playerChosePropInfosBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends GamePanoramic.PlayerChosePropInfoOrBuilder> getPlayerChosePropInfosOrBuilderList() {
                if (playerChosePropInfosBuilder_ != null) {
                    return playerChosePropInfosBuilder_.getMessageOrBuilderList();
                }
                return java.util.Collections.unmodifiableList(playerChosePropInfos_);
            }

            public GamePanoramic.PlayerChosePropInfo.Builder addPlayerChosePropInfosBuilder() {
                return getPlayerChosePropInfosFieldBuilder()
                        .addBuilder(GamePanoramic.PlayerChosePropInfo.getDefaultInstance());
            }

            public GamePanoramic.PlayerChosePropInfo.Builder addPlayerChosePropInfosBuilder(int index) {
                return getPlayerChosePropInfosFieldBuilder()
                        .addBuilder(index, GamePanoramic.PlayerChosePropInfo.getDefaultInstance());
            }

            public List<GamePanoramic.PlayerChosePropInfo.Builder> getPlayerChosePropInfosBuilderList() {
                return getPlayerChosePropInfosFieldBuilder().getBuilderList();
            }

            public Builder setCanChosePropIds(int index, int value) {
                ensureCanChosePropIdsIsMutable();
                canChosePropIds_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addCanChosePropIds(int value) {
                ensureCanChosePropIdsIsMutable();
                canChosePropIds_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllCanChosePropIds(Iterable<? extends Integer> values) {
                ensureCanChosePropIdsIsMutable();
                AbstractMessageLite.Builder.addAll(values, canChosePropIds_);
                onChanged();
                return this;
            }

            public Builder clearCanChosePropIds() {
                canChosePropIds_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x8);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public boolean hasPanoramicInfo() {
                return panoramicInfoBuilder_ != null || panoramicInfo_ != null;
            }

            @Override
            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                if (panoramicInfoBuilder_ == null) {
                    return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                } else {
                    return panoramicInfoBuilder_.getMessage();
                }
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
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

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builderForValue) {
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {

                onChanged();
                return getPanoramicInfoFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                if (panoramicInfoBuilder_ != null) {
                    return panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                }
            }

            @Override
            public int getTurnPlayerSeat() {
                return turnPlayerSeat_;
            }

            @Override
            public int getCountdownSeconds() {
                return countdownSeconds_;
            }

            @Override
            public List<GameEvent.EventInfo> getEventsList() {
                if (eventsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(events_);
                } else {
                    return eventsBuilder_.getMessageList();
                }
            }

            @Override
            public int getEventsCount() {
                if (eventsBuilder_ == null) {
                    return events_.size();
                } else {
                    return eventsBuilder_.getCount();
                }
            }

            @Override
            public GameEvent.EventInfo getEvents(int index) {
                if (eventsBuilder_ == null) {
                    return events_.get(index);
                } else {
                    return eventsBuilder_.getMessage(index);
                }
            }

            @Override
            public boolean hasGameRoundResultInfo() {
                return gameRoundResultInfoBuilder_ != null || gameRoundResultInfo_ != null;
            }

            @Override
            public GameRoundResult.GameRoundResultInfo getGameRoundResultInfo() {
                if (gameRoundResultInfoBuilder_ == null) {
                    return gameRoundResultInfo_ == null
                            ? GameRoundResult.GameRoundResultInfo.getDefaultInstance()
                            : gameRoundResultInfo_;
                } else {
                    return gameRoundResultInfoBuilder_.getMessage();
                }
            }

            @Override
            public List<UserInfoOuterClass.UserInfo> getUserInfoList() {
                if (userInfoBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(userInfo_);
                } else {
                    return userInfoBuilder_.getMessageList();
                }
            }

            @Override
            public int getUserInfoCount() {
                if (userInfoBuilder_ == null) {
                    return userInfo_.size();
                } else {
                    return userInfoBuilder_.getCount();
                }
            }

            @Override
            public UserInfoOuterClass.UserInfo getUserInfo(int index) {
                if (userInfoBuilder_ == null) {
                    return userInfo_.get(index);
                } else {
                    return userInfoBuilder_.getMessage(index);
                }
            }

            @Override
            public int getTurnStatus() {
                return turnStatus_;
            }

            @Override
            public int getTurnEventsDuration() {
                return turnEventsDuration_;
            }

            @Override
            public boolean hasTurnEventPanoramicInfo() {
                return turnEventPanoramicInfoBuilder_ != null || turnEventPanoramicInfo_ != null;
            }

            @Override
            public GamePanoramic.TurnEventPanoramicInfo getTurnEventPanoramicInfo() {
                if (turnEventPanoramicInfoBuilder_ == null) {
                    return turnEventPanoramicInfo_ == null
                            ? GamePanoramic.TurnEventPanoramicInfo.getDefaultInstance()
                            : turnEventPanoramicInfo_;
                } else {
                    return turnEventPanoramicInfoBuilder_.getMessage();
                }
            }

            @Override
            public int getChosePropCountdownSeconds() {
                return chosePropCountdownSeconds_;
            }

            @Override
            public List<GamePanoramic.PlayerChosePropInfo> getPlayerChosePropInfosList() {
                if (playerChosePropInfosBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(playerChosePropInfos_);
                } else {
                    return playerChosePropInfosBuilder_.getMessageList();
                }
            }

            @Override
            public int getPlayerChosePropInfosCount() {
                if (playerChosePropInfosBuilder_ == null) {
                    return playerChosePropInfos_.size();
                } else {
                    return playerChosePropInfosBuilder_.getCount();
                }
            }

            @Override
            public GamePanoramic.PlayerChosePropInfo getPlayerChosePropInfos(int index) {
                if (playerChosePropInfosBuilder_ == null) {
                    return playerChosePropInfos_.get(index);
                } else {
                    return playerChosePropInfosBuilder_.getMessage(index);
                }
            }

            @Override
            public List<Integer> getCanChosePropIdsList() {
                return ((bitField0_ & 0x8) != 0) ? java.util.Collections.unmodifiableList(canChosePropIds_) : canChosePropIds_;
            }

            @Override
            public int getCanChosePropIdsCount() {
                return canChosePropIds_.size();
            }

            @Override
            public int getCanChosePropIds(int index) {
                return canChosePropIds_.getInt(index);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
