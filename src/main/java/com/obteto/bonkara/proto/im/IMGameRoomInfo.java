package com.obteto.bonkara.proto.im;

import com.obteto.base.proto.UserInfoOuterClass;
import com.obteto.bonkara.proto.base.GamePanoramic;
import com.obteto.bonkara.proto.base.GameTurn;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class IMGameRoomInfo {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_fieldAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n-bonkara-game-pb/proto/im/IMGameRoomInfo.proto\u0012&obteto.bonkara.protobuf.IMGameRoomInfo\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\u001a)bonkara-game-pb/proto/base/GameTurn.proto\u001a\u001cbase-pb/proto/UserInfo.proto\"\u008f\u0004\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo\u0012\u0014\n\fturnDuration\u0018\u0002 \u0001(\u0003\u0012\u0012\n\neffectSeed\u0018\u0003 \u0001(\t\u0012D\n\u000bcurSongInfo\u0018\u0004 \u0001(\u000b2/.obteto.bonkara.protobuf.GamePanoramic.SongInfo\u0012@\n\nturnResult\u0018\u0005 \u0001(\u000b2,.obteto.bonkara.protobuf.GameTurn.TurnResult\u0012<\n\bturnLike\u0018\u0006 \u0001(\u000b2*.obteto.bonkara.protobuf.GameTurn.TurnLike\u0012 \n\u0018nextSongWaitingCountDown\u0018\u0007 \u0001(\u0005\u0012:\n\u0007hotInfo\u0018\b \u0001(\u000b2).obteto.bonkara.protobuf.GameTurn.HotInfo\u0012L\n\u000eonMicUserInfos\u0018\u0015 \u0003(\u000b24.obteto.bonkara.protobuf.GamePanoramic.OnMicUserInfo\u0012\u001b\n\buserInfo\u0018\u0016 \u0001(\u000b2\t.UserInfoB.\n\u001bcom.obteto.bonkara.proto.im\u00a2\u0002\u000eIMGameRoomInfob\u0006proto3"}, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor(), GameTurn.getDescriptor(), UserInfoOuterClass.getDescriptor()});
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_descriptor = descriptor2;
        internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"PanoramicInfo", "TurnDuration", "EffectSeed", "CurSongInfo", "TurnResult", "TurnLike", "NextSongWaitingCountDown", "HotInfo", "OnMicUserInfos", "UserInfo"});
        GamePanoramic.getDescriptor();
        GameTurn.getDescriptor();
        UserInfoOuterClass.getDescriptor();
    }

    private IMGameRoomInfo() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_bonkara_protobuf_IMGameRoomInfo_Message_fieldAccessorTable;
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        GamePanoramic.SongInfo getCurSongInfo();

        GamePanoramic.SongInfoOrBuilder getCurSongInfoOrBuilder();

        String getEffectSeed();

        ByteString getEffectSeedBytes();

        GameTurn.HotInfo getHotInfo();

        GameTurn.HotInfoOrBuilder getHotInfoOrBuilder();

        int getNextSongWaitingCountDown();

        GamePanoramic.OnMicUserInfo getOnMicUserInfos(int i);

        int getOnMicUserInfosCount();

        List<GamePanoramic.OnMicUserInfo> getOnMicUserInfosList();

        GamePanoramic.OnMicUserInfoOrBuilder getOnMicUserInfosOrBuilder(int i);

        List<? extends GamePanoramic.OnMicUserInfoOrBuilder> getOnMicUserInfosOrBuilderList();

        GamePanoramic.PanoramicInfo getPanoramicInfo();

        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        long getTurnDuration();

        GameTurn.TurnLike getTurnLike();

        GameTurn.TurnLikeOrBuilder getTurnLikeOrBuilder();

        GameTurn.TurnResult getTurnResult();

        GameTurn.TurnResultOrBuilder getTurnResultOrBuilder();

        UserInfoOuterClass.UserInfo getUserInfo();

        UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder();

        boolean hasCurSongInfo();

        boolean hasHotInfo();

        boolean hasPanoramicInfo();

        boolean hasTurnLike();

        boolean hasTurnResult();

        boolean hasUserInfo();
    }

    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final int CURSONGINFO_FIELD_NUMBER = 4;
        public static final int EFFECTSEED_FIELD_NUMBER = 3;
        public static final int HOTINFO_FIELD_NUMBER = 8;
        public static final int NEXTSONGWAITINGCOUNTDOWN_FIELD_NUMBER = 7;
        public static final int ONMICUSERINFOS_FIELD_NUMBER = 21;
        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        public static final int TURNDURATION_FIELD_NUMBER = 2;
        public static final int TURNLIKE_FIELD_NUMBER = 6;
        public static final int TURNRESULT_FIELD_NUMBER = 5;
        public static final int USERINFO_FIELD_NUMBER = 22;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static final Parser<Message> PARSER = new AbstractParser<Message>() {
            public Message parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Message(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private volatile Object effectSeed_;
        private List<GamePanoramic.OnMicUserInfo> onMicUserInfos_;
        private GameTurn.HotInfo hotInfo_;
        private int nextSongWaitingCountDown_;
        private GameTurn.TurnLike turnLike_;
        private GameTurn.TurnResult turnResult_;
        private GamePanoramic.SongInfo curSongInfo_;
        private long turnDuration_;
        private GamePanoramic.PanoramicInfo panoramicInfo_;
        private UserInfoOuterClass.UserInfo userInfo_;

        private Message() {
            this.memoizedIsInitialized = -1;
            this.effectSeed_ = "";
            this.onMicUserInfos_ = Collections.emptyList();
        }

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Message(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            int readTag;
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean onMicUserInfosMutable = false;
            try {
                while (!done) {
                    readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            GamePanoramic.PanoramicInfo.Builder builder = null;
                            if (this.panoramicInfo_ != null) {
                                builder = this.panoramicInfo_.toBuilder();
                            }
                            GamePanoramic.PanoramicInfo panoramicInfo = codedInputStream.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistryLite);
                            this.panoramicInfo_ = panoramicInfo;
                            if (builder == null) {
                                break;
                            } else {
                                builder.mergeFrom(panoramicInfo);
                                this.panoramicInfo_ = builder.buildPartial();
                                break;
                            }
                        case 16:
                            this.turnDuration_ = codedInputStream.readInt64();
                            continue;
                        case 26:
                            this.effectSeed_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        case 34:
                            GamePanoramic.SongInfo.Builder builder2 = null;
                            if (this.curSongInfo_ != null) {
                                builder2 = this.curSongInfo_.toBuilder();
                            }
                            GamePanoramic.SongInfo songInfo = codedInputStream.readMessage(GamePanoramic.SongInfo.parser(), extensionRegistryLite);
                            this.curSongInfo_ = songInfo;
                            if (builder2 == null) {
                                break;
                            } else {
                                builder2.mergeFrom(songInfo);
                                this.curSongInfo_ = builder2.buildPartial();
                                break;
                            }
                        case 42:
                            GameTurn.TurnResult.Builder builder3 = null;
                            if (this.turnResult_ != null) {
                                builder3 = this.turnResult_.toBuilder();
                            }
                            GameTurn.TurnResult turnResult = codedInputStream.readMessage(GameTurn.TurnResult.parser(), extensionRegistryLite);
                            this.turnResult_ = turnResult;
                            if (builder3 == null) {
                                break;
                            } else {
                                builder3.mergeFrom(turnResult);
                                this.turnResult_ = builder3.buildPartial();
                                break;
                            }
                        case 50:
                            GameTurn.TurnLike.Builder builder4 = null;
                            if (this.turnLike_ != null) {
                                builder4 = this.turnLike_.toBuilder();
                            }
                            GameTurn.TurnLike turnLike = codedInputStream.readMessage(GameTurn.TurnLike.parser(), extensionRegistryLite);
                            this.turnLike_ = turnLike;
                            if (builder4 == null) {
                                break;
                            } else {
                                builder4.mergeFrom(turnLike);
                                this.turnLike_ = builder4.buildPartial();
                                break;
                            }
                        case 56:
                            this.nextSongWaitingCountDown_ = codedInputStream.readInt32();
                            continue;
                        case 66:
                            GameTurn.HotInfo.Builder builder5 = null;
                            if (this.hotInfo_ != null) {
                                builder5 = this.hotInfo_.toBuilder();
                            }
                            GameTurn.HotInfo hotInfo = codedInputStream.readMessage(GameTurn.HotInfo.parser(), extensionRegistryLite);
                            this.hotInfo_ = hotInfo;
                            if (builder5 == null) {
                                break;
                            } else {
                                builder5.mergeFrom(hotInfo);
                                this.hotInfo_ = builder5.buildPartial();
                                break;
                            }
                        case 170:
                            if (!(onMicUserInfosMutable)) {
                                this.onMicUserInfos_ = new ArrayList();
                                onMicUserInfosMutable = true;
                            }
                            this.onMicUserInfos_.add(codedInputStream.readMessage(GamePanoramic.OnMicUserInfo.parser(), extensionRegistryLite));
                            continue;
                        case 178:
                            UserInfoOuterClass.UserInfo.Builder builder6 = null;
                            if (this.userInfo_ != null) {
                                builder6 = this.userInfo_.toBuilder();
                            }
                            UserInfoOuterClass.UserInfo userInfo = codedInputStream.readMessage(UserInfoOuterClass.UserInfo.parser(), extensionRegistryLite);
                            this.userInfo_ = userInfo;
                            if (builder6 == null) {
                                break;
                            } else {
                                builder6.mergeFrom(userInfo);
                                this.userInfo_ = builder6.buildPartial();
                                break;
                            }
                        default:
                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            } else {
                                continue;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (onMicUserInfosMutable) {
                    this.onMicUserInfos_ = Collections.unmodifiableList(this.onMicUserInfos_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message message) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(message);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMGameRoomInfo.getMessageDescriptor();
        }

        public static Object getEffectSeedRaw(Message message) {
            return message.effectSeed_;
        }

        public static List getOnMicUserInfosRaw(Message message) {
            return message.onMicUserInfos_;
        }

        public static void setCurSongInfo2(Message message, GamePanoramic.SongInfo songInfo) {
            message.curSongInfo_ = songInfo;
        }

        public static void setEffectSeedRaw(Message message, Object effectSeed) {
            message.effectSeed_ = effectSeed;
        }

        public static void setHotInfo2(Message message, GameTurn.HotInfo hotInfo) {
            message.hotInfo_ = hotInfo;
        }

        public static void setNextSongWaitingCountDown2(Message message, int nextSongWaitingCountDown) {
            message.nextSongWaitingCountDown_ = nextSongWaitingCountDown;
        }

        public static void setOnMicUserInfos2(Message message, List onMicUserInfos) {
            message.onMicUserInfos_ = onMicUserInfos;
        }

        public static void setPanoramicInfo4(Message message, GamePanoramic.PanoramicInfo panoramicInfo) {
            message.panoramicInfo_ = panoramicInfo;
        }

        public static void setTurnDuration2(Message message, long turnDuration) {
            message.turnDuration_ = turnDuration;
        }

        public static void setTurnLike2(Message message, GameTurn.TurnLike turnLike) {
            message.turnLike_ = turnLike;
        }

        public static void setTurnResult2(Message message, GameTurn.TurnResult turnResult) {
            message.turnResult_ = turnResult;
        }

        public static void setUserInfo2(Message message, UserInfoOuterClass.UserInfo userInfo) {
            message.userInfo_ = userInfo;
        }

        public static Parser getParser() {
            return PARSER;
        }

        public static Message parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Message parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Message parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Message parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Message parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Message parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Message parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Message parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Message parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Message parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message message = (Message) obj;
            if (hasPanoramicInfo() != message.hasPanoramicInfo()) {
                return false;
            }
            if ((hasPanoramicInfo() && !getPanoramicInfo().equals(message.getPanoramicInfo())) || getTurnDuration() != message.getTurnDuration()) {
                return false;
            }
            if (!getEffectSeed().equals(message.getEffectSeed())) {
                return false;
            }
            if (hasCurSongInfo() != message.hasCurSongInfo()) {
                return false;
            }
            if ((hasCurSongInfo() && !getCurSongInfo().equals(message.getCurSongInfo())) || hasTurnResult() != message.hasTurnResult()) {
                return false;
            }
            if ((hasTurnResult() && !getTurnResult().equals(message.getTurnResult())) || hasTurnLike() != message.hasTurnLike()) {
                return false;
            }
            if ((hasTurnLike() && !getTurnLike().equals(message.getTurnLike())) || getNextSongWaitingCountDown() != message.getNextSongWaitingCountDown() || hasHotInfo() != message.hasHotInfo()) {
                return false;
            }
            if ((hasHotInfo() && !getHotInfo().equals(message.getHotInfo())) || !getOnMicUserInfosList().equals(message.getOnMicUserInfosList()) || hasUserInfo() != message.hasUserInfo()) {
                return false;
            }
            return (!hasUserInfo() || getUserInfo().equals(message.getUserInfo())) && this.unknownFields.equals(message.unknownFields);
        }

        public GamePanoramic.SongInfo getCurSongInfo() {
            GamePanoramic.SongInfo songInfo = this.curSongInfo_;
            return songInfo == null ? GamePanoramic.SongInfo.getDefaultInstance() : songInfo;
        }

        public GamePanoramic.SongInfoOrBuilder getCurSongInfoOrBuilder() {
            return getCurSongInfo();
        }

        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getEffectSeed() {
            Object obj = this.effectSeed_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.effectSeed_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getEffectSeedBytes() {
            Object obj = this.effectSeed_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.effectSeed_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public GameTurn.HotInfo getHotInfo() {
            GameTurn.HotInfo hotInfo = this.hotInfo_;
            return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
        }

        public GameTurn.HotInfoOrBuilder getHotInfoOrBuilder() {
            return getHotInfo();
        }

        public int getNextSongWaitingCountDown() {
            return this.nextSongWaitingCountDown_;
        }

        public GamePanoramic.OnMicUserInfo getOnMicUserInfos(int i) {
            return this.onMicUserInfos_.get(i);
        }

        public int getOnMicUserInfosCount() {
            return this.onMicUserInfos_.size();
        }

        public List<GamePanoramic.OnMicUserInfo> getOnMicUserInfosList() {
            return this.onMicUserInfos_;
        }

        public GamePanoramic.OnMicUserInfoOrBuilder getOnMicUserInfosOrBuilder(int i) {
            return this.onMicUserInfos_.get(i);
        }

        public List<? extends GamePanoramic.OnMicUserInfoOrBuilder> getOnMicUserInfosOrBuilderList() {
            return this.onMicUserInfos_;
        }

        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            GamePanoramic.PanoramicInfo panoramicInfo = this.panoramicInfo_;
            return panoramicInfo == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo;
        }

        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            return getPanoramicInfo();
        }

        public Parser<Message> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            GamePanoramic.PanoramicInfo panoramicInfo = this.panoramicInfo_;
            int computeMessageSize = 0 + (panoramicInfo != null ? CodedOutputStream.computeMessageSize(1, getPanoramicInfo()) : 0);
            long j = this.turnDuration_;
            if (j != 0) {
                computeMessageSize += CodedOutputStream.computeInt64Size(2, j);
            }
            if (!getEffectSeedBytes().isEmpty()) {
                computeMessageSize += GeneratedMessageV3.computeStringSize(3, this.effectSeed_);
            }
            if (this.curSongInfo_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, getCurSongInfo());
            }
            if (this.turnResult_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(5, getTurnResult());
            }
            if (this.turnLike_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(6, getTurnLike());
            }
            int i2 = this.nextSongWaitingCountDown_;
            if (i2 != 0) {
                computeMessageSize += CodedOutputStream.computeInt32Size(7, i2);
            }
            if (this.hotInfo_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(8, getHotInfo());
            }
            for (int i3 = 0; i3 < this.onMicUserInfos_.size(); i3++) {
                computeMessageSize += CodedOutputStream.computeMessageSize(21, this.onMicUserInfos_.get(i3));
            }
            if (this.userInfo_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(22, getUserInfo());
            }
            int serializedSize = computeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public long getTurnDuration() {
            return this.turnDuration_;
        }

        public GameTurn.TurnLike getTurnLike() {
            GameTurn.TurnLike turnLike = this.turnLike_;
            return turnLike == null ? GameTurn.TurnLike.getDefaultInstance() : turnLike;
        }

        public GameTurn.TurnLikeOrBuilder getTurnLikeOrBuilder() {
            return getTurnLike();
        }

        public GameTurn.TurnResult getTurnResult() {
            GameTurn.TurnResult turnResult = this.turnResult_;
            return turnResult == null ? GameTurn.TurnResult.getDefaultInstance() : turnResult;
        }

        public GameTurn.TurnResultOrBuilder getTurnResultOrBuilder() {
            return getTurnResult();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public UserInfoOuterClass.UserInfo getUserInfo() {
            UserInfoOuterClass.UserInfo userInfo = this.userInfo_;
            return userInfo == null ? UserInfoOuterClass.UserInfo.getDefaultInstance() : userInfo;
        }

        public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder() {
            return getUserInfo();
        }

        public boolean hasCurSongInfo() {
            return this.curSongInfo_ != null;
        }

        public boolean hasHotInfo() {
            return this.hotInfo_ != null;
        }

        public boolean hasPanoramicInfo() {
            return this.panoramicInfo_ != null;
        }

        public boolean hasTurnLike() {
            return this.turnLike_ != null;
        }

        public boolean hasTurnResult() {
            return this.turnResult_ != null;
        }

        public boolean hasUserInfo() {
            return this.userInfo_ != null;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasPanoramicInfo()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getPanoramicInfo().hashCode();
            }
            int hashLong = (((((((hashCode * 37) + 2) * 53) + Internal.hashLong(getTurnDuration())) * 37) + 3) * 53) + getEffectSeed().hashCode();
            if (hasCurSongInfo()) {
                hashLong = (((hashLong * 37) + 4) * 53) + getCurSongInfo().hashCode();
            }
            if (hasTurnResult()) {
                hashLong = (((hashLong * 37) + 5) * 53) + getTurnResult().hashCode();
            }
            if (hasTurnLike()) {
                hashLong = (((hashLong * 37) + 6) * 53) + getTurnLike().hashCode();
            }
            int nextSongWaitingCountDown = ((((hashLong * 37) + 7) * 53) + getNextSongWaitingCountDown());
            if (hasHotInfo()) {
                nextSongWaitingCountDown = (((nextSongWaitingCountDown * 37) + 8) * 53) + getHotInfo().hashCode();
            }
            if (getOnMicUserInfosCount() > 0) {
                nextSongWaitingCountDown = (((nextSongWaitingCountDown * 37) + 21) * 53) + getOnMicUserInfosList().hashCode();
            }
            if (hasUserInfo()) {
                nextSongWaitingCountDown = (((nextSongWaitingCountDown * 37) + 22) * 53) + getUserInfo().hashCode();
            }
            int hashCode2 = (nextSongWaitingCountDown * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMGameRoomInfo.getFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Message();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.panoramicInfo_ != null) {
                codedOutputStream.writeMessage(1, getPanoramicInfo());
            }
            long j = this.turnDuration_;
            if (j != 0) {
                codedOutputStream.writeInt64(2, j);
            }
            if (!getEffectSeedBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.effectSeed_);
            }
            if (this.curSongInfo_ != null) {
                codedOutputStream.writeMessage(4, getCurSongInfo());
            }
            if (this.turnResult_ != null) {
                codedOutputStream.writeMessage(5, getTurnResult());
            }
            if (this.turnLike_ != null) {
                codedOutputStream.writeMessage(6, getTurnLike());
            }
            int i = this.nextSongWaitingCountDown_;
            if (i != 0) {
                codedOutputStream.writeInt32(7, i);
            }
            if (this.hotInfo_ != null) {
                codedOutputStream.writeMessage(8, getHotInfo());
            }
            for (int i2 = 0; i2 < this.onMicUserInfos_.size(); i2++) {
                codedOutputStream.writeMessage(21, this.onMicUserInfos_.get(i2));
            }
            if (this.userInfo_ != null) {
                codedOutputStream.writeMessage(22, getUserInfo());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> curSongInfoBuilder_;
            private GamePanoramic.SongInfo curSongInfo_;
            private Object effectSeed_;
            private SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> hotInfoBuilder_;
            private GameTurn.HotInfo hotInfo_;
            private int nextSongWaitingCountDown_;
            private RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> onMicUserInfosBuilder_;
            private List<GamePanoramic.OnMicUserInfo> onMicUserInfos_;
            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;
            private GamePanoramic.PanoramicInfo panoramicInfo_;
            private long turnDuration_;
            private SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> turnLikeBuilder_;
            private GameTurn.TurnLike turnLike_;
            private SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> turnResultBuilder_;
            private GameTurn.TurnResult turnResult_;
            private SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> userInfoBuilder_;
            private UserInfoOuterClass.UserInfo userInfo_;

            private Builder() {
                this.effectSeed_ = "";
                this.onMicUserInfos_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.effectSeed_ = "";
                this.onMicUserInfos_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void ensureOnMicUserInfosIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.onMicUserInfos_ = new ArrayList(this.onMicUserInfos_);
                    this.bitField0_ |= 1;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMGameRoomInfo.getMessageDescriptor();
            }

            private SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> getCurSongInfoFieldBuilder() {
                if (this.curSongInfoBuilder_ == null) {
                    this.curSongInfoBuilder_ = new SingleFieldBuilderV3<>(getCurSongInfo(), getParentForChildren(), isClean());
                    this.curSongInfo_ = null;
                }
                return this.curSongInfoBuilder_;
            }

            private SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> getHotInfoFieldBuilder() {
                if (this.hotInfoBuilder_ == null) {
                    this.hotInfoBuilder_ = new SingleFieldBuilderV3<>(getHotInfo(), getParentForChildren(), isClean());
                    this.hotInfo_ = null;
                }
                return this.hotInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> getOnMicUserInfosFieldBuilder() {
                if (this.onMicUserInfosBuilder_ == null) {
                    this.onMicUserInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.onMicUserInfos_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.onMicUserInfos_ = null;
                }
                return this.onMicUserInfosBuilder_;
            }

            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(getPanoramicInfo(), getParentForChildren(), isClean());
                    this.panoramicInfo_ = null;
                }
                return this.panoramicInfoBuilder_;
            }

            private SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> getTurnLikeFieldBuilder() {
                if (this.turnLikeBuilder_ == null) {
                    this.turnLikeBuilder_ = new SingleFieldBuilderV3<>(getTurnLike(), getParentForChildren(), isClean());
                    this.turnLike_ = null;
                }
                return this.turnLikeBuilder_;
            }

            private SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> getTurnResultFieldBuilder() {
                if (this.turnResultBuilder_ == null) {
                    this.turnResultBuilder_ = new SingleFieldBuilderV3<>(getTurnResult(), getParentForChildren(), isClean());
                    this.turnResult_ = null;
                }
                return this.turnResultBuilder_;
            }

            private SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> getUserInfoFieldBuilder() {
                if (this.userInfoBuilder_ == null) {
                    this.userInfoBuilder_ = new SingleFieldBuilderV3<>(getUserInfo(), getParentForChildren(), isClean());
                    this.userInfo_ = null;
                }
                return this.userInfoBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getOnMicUserInfosFieldBuilder();
                }
            }

            public Builder addAllOnMicUserInfos(Iterable<? extends GamePanoramic.OnMicUserInfo> iterable) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnMicUserInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.onMicUserInfos_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addOnMicUserInfos(GamePanoramic.OnMicUserInfo.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public GamePanoramic.OnMicUserInfo.Builder addOnMicUserInfosBuilder() {
                return getOnMicUserInfosFieldBuilder().addBuilder(GamePanoramic.OnMicUserInfo.getDefaultInstance());
            }

            public GamePanoramic.OnMicUserInfo.Builder addOnMicUserInfosBuilder(int i) {
                return getOnMicUserInfosFieldBuilder().addBuilder(i, GamePanoramic.OnMicUserInfo.getDefaultInstance());
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Message build() {
                Message buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Message buildPartial() {
                Message message = new Message(this);
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Message.setPanoramicInfo4(message, this.panoramicInfo_);
                } else {
                    Message.setPanoramicInfo4(message, singleFieldBuilderV3.build());
                }
                Message.setTurnDuration2(message, this.turnDuration_);
                Message.setEffectSeedRaw(message, this.effectSeed_);
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV32 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV32 == null) {
                    Message.setCurSongInfo2(message, this.curSongInfo_);
                } else {
                    Message.setCurSongInfo2(message, singleFieldBuilderV32.build());
                }
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV33 = this.turnResultBuilder_;
                if (singleFieldBuilderV33 == null) {
                    Message.setTurnResult2(message, this.turnResult_);
                } else {
                    Message.setTurnResult2(message, singleFieldBuilderV33.build());
                }
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV34 = this.turnLikeBuilder_;
                if (singleFieldBuilderV34 == null) {
                    Message.setTurnLike2(message, this.turnLike_);
                } else {
                    Message.setTurnLike2(message, singleFieldBuilderV34.build());
                }
                Message.setNextSongWaitingCountDown2(message, this.nextSongWaitingCountDown_);
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV35 = this.hotInfoBuilder_;
                if (singleFieldBuilderV35 == null) {
                    Message.setHotInfo2(message, this.hotInfo_);
                } else {
                    Message.setHotInfo2(message, singleFieldBuilderV35.build());
                }
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.onMicUserInfos_ = Collections.unmodifiableList(this.onMicUserInfos_);
                        this.bitField0_ &= -2;
                    }
                    Message.setOnMicUserInfos2(message, this.onMicUserInfos_);
                } else {
                    Message.setOnMicUserInfos2(message, repeatedFieldBuilderV3.build());
                }
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV36 = this.userInfoBuilder_;
                if (singleFieldBuilderV36 == null) {
                    Message.setUserInfo2(message, this.userInfo_);
                } else {
                    Message.setUserInfo2(message, singleFieldBuilderV36.build());
                }
                onBuilt();
                return message;
            }

            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.panoramicInfo_ = null;
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }
                this.turnDuration_ = 0;
                this.effectSeed_ = "";
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV32 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV32 == null) {
                    this.curSongInfo_ = null;
                } else {
                    this.curSongInfo_ = null;
                    this.curSongInfoBuilder_ = null;
                }
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV33 = this.turnResultBuilder_;
                if (singleFieldBuilderV33 == null) {
                    this.turnResult_ = null;
                } else {
                    this.turnResult_ = null;
                    this.turnResultBuilder_ = null;
                }
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV34 = this.turnLikeBuilder_;
                if (singleFieldBuilderV34 == null) {
                    this.turnLike_ = null;
                } else {
                    this.turnLike_ = null;
                    this.turnLikeBuilder_ = null;
                }
                this.nextSongWaitingCountDown_ = 0;
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV35 = this.hotInfoBuilder_;
                if (singleFieldBuilderV35 == null) {
                    this.hotInfo_ = null;
                } else {
                    this.hotInfo_ = null;
                    this.hotInfoBuilder_ = null;
                }
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.onMicUserInfos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV36 = this.userInfoBuilder_;
                if (singleFieldBuilderV36 == null) {
                    this.userInfo_ = null;
                } else {
                    this.userInfo_ = null;
                    this.userInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearCurSongInfo() {
                if (this.curSongInfoBuilder_ == null) {
                    this.curSongInfo_ = null;
                    onChanged();
                } else {
                    this.curSongInfo_ = null;
                    this.curSongInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearEffectSeed() {
                this.effectSeed_ = Message.getDefaultInstance().getEffectSeed();
                onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearHotInfo() {
                if (this.hotInfoBuilder_ == null) {
                    this.hotInfo_ = null;
                    onChanged();
                } else {
                    this.hotInfo_ = null;
                    this.hotInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearNextSongWaitingCountDown() {
                this.nextSongWaitingCountDown_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOnMicUserInfos() {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.onMicUserInfos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearPanoramicInfo() {
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = null;
                    onChanged();
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearTurnDuration() {
                this.turnDuration_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTurnLike() {
                if (this.turnLikeBuilder_ == null) {
                    this.turnLike_ = null;
                    onChanged();
                } else {
                    this.turnLike_ = null;
                    this.turnLikeBuilder_ = null;
                }
                return this;
            }

            public Builder clearTurnResult() {
                if (this.turnResultBuilder_ == null) {
                    this.turnResult_ = null;
                    onChanged();
                } else {
                    this.turnResult_ = null;
                    this.turnResultBuilder_ = null;
                }
                return this;
            }

            public Builder clearUserInfo() {
                if (this.userInfoBuilder_ == null) {
                    this.userInfo_ = null;
                    onChanged();
                } else {
                    this.userInfo_ = null;
                    this.userInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clone() {
                return super.clone();
            }

            public GamePanoramic.SongInfo getCurSongInfo() {
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV3 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GamePanoramic.SongInfo songInfo = this.curSongInfo_;
                return songInfo == null ? GamePanoramic.SongInfo.getDefaultInstance() : songInfo;
            }

            public GamePanoramic.SongInfo.Builder getCurSongInfoBuilder() {
                onChanged();
                return getCurSongInfoFieldBuilder().getBuilder();
            }

            public GamePanoramic.SongInfoOrBuilder getCurSongInfoOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV3 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.SongInfo songInfo = this.curSongInfo_;
                return songInfo == null ? GamePanoramic.SongInfo.getDefaultInstance() : songInfo;
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMGameRoomInfo.getMessageDescriptor();
            }

            public String getEffectSeed() {
                Object obj = this.effectSeed_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.effectSeed_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getEffectSeedBytes() {
                Object obj = this.effectSeed_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.effectSeed_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public GameTurn.HotInfo getHotInfo() {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GameTurn.HotInfo hotInfo = this.hotInfo_;
                return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
            }

            public GameTurn.HotInfo.Builder getHotInfoBuilder() {
                onChanged();
                return getHotInfoFieldBuilder().getBuilder();
            }

            public GameTurn.HotInfoOrBuilder getHotInfoOrBuilder() {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GameTurn.HotInfo hotInfo = this.hotInfo_;
                return hotInfo == null ? GameTurn.HotInfo.getDefaultInstance() : hotInfo;
            }

            public int getNextSongWaitingCountDown() {
                return this.nextSongWaitingCountDown_;
            }

            public GamePanoramic.OnMicUserInfo getOnMicUserInfos(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                return repeatedFieldBuilderV3 == null ? this.onMicUserInfos_.get(i) : repeatedFieldBuilderV3.getMessage(i);
            }

            public GamePanoramic.OnMicUserInfo.Builder getOnMicUserInfosBuilder(int i) {
                return getOnMicUserInfosFieldBuilder().getBuilder(i);
            }

            public List<GamePanoramic.OnMicUserInfo.Builder> getOnMicUserInfosBuilderList() {
                return getOnMicUserInfosFieldBuilder().getBuilderList();
            }

            public int getOnMicUserInfosCount() {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                return repeatedFieldBuilderV3 == null ? this.onMicUserInfos_.size() : repeatedFieldBuilderV3.getCount();
            }

            public List<GamePanoramic.OnMicUserInfo> getOnMicUserInfosList() {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                return repeatedFieldBuilderV3 == null ? Collections.unmodifiableList(this.onMicUserInfos_) : repeatedFieldBuilderV3.getMessageList();
            }

            public GamePanoramic.OnMicUserInfoOrBuilder getOnMicUserInfosOrBuilder(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                return repeatedFieldBuilderV3 == null ? this.onMicUserInfos_.get(i) : repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            public List<? extends GamePanoramic.OnMicUserInfoOrBuilder> getOnMicUserInfosOrBuilderList() {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                return repeatedFieldBuilderV3 != null ? repeatedFieldBuilderV3.getMessageOrBuilderList() : Collections.unmodifiableList(this.onMicUserInfos_);
            }

            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GamePanoramic.PanoramicInfo panoramicInfo = this.panoramicInfo_;
                return panoramicInfo == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo;
            }

            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
                onChanged();
                return getPanoramicInfoFieldBuilder().getBuilder();
            }

            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.PanoramicInfo panoramicInfo = this.panoramicInfo_;
                return panoramicInfo == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo;
            }

            public long getTurnDuration() {
                return this.turnDuration_;
            }

            public GameTurn.TurnLike getTurnLike() {
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV3 = this.turnLikeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GameTurn.TurnLike turnLike = this.turnLike_;
                return turnLike == null ? GameTurn.TurnLike.getDefaultInstance() : turnLike;
            }

            public GameTurn.TurnLike.Builder getTurnLikeBuilder() {
                onChanged();
                return getTurnLikeFieldBuilder().getBuilder();
            }

            public GameTurn.TurnLikeOrBuilder getTurnLikeOrBuilder() {
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV3 = this.turnLikeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GameTurn.TurnLike turnLike = this.turnLike_;
                return turnLike == null ? GameTurn.TurnLike.getDefaultInstance() : turnLike;
            }

            public GameTurn.TurnResult getTurnResult() {
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV3 = this.turnResultBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                GameTurn.TurnResult turnResult = this.turnResult_;
                return turnResult == null ? GameTurn.TurnResult.getDefaultInstance() : turnResult;
            }

            public GameTurn.TurnResult.Builder getTurnResultBuilder() {
                onChanged();
                return getTurnResultFieldBuilder().getBuilder();
            }

            public GameTurn.TurnResultOrBuilder getTurnResultOrBuilder() {
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV3 = this.turnResultBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GameTurn.TurnResult turnResult = this.turnResult_;
                return turnResult == null ? GameTurn.TurnResult.getDefaultInstance() : turnResult;
            }

            public UserInfoOuterClass.UserInfo getUserInfo() {
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV3 = this.userInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                UserInfoOuterClass.UserInfo userInfo = this.userInfo_;
                return userInfo == null ? UserInfoOuterClass.UserInfo.getDefaultInstance() : userInfo;
            }

            public UserInfoOuterClass.UserInfo.Builder getUserInfoBuilder() {
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }

            public UserInfoOuterClass.UserInfoOrBuilder getUserInfoOrBuilder() {
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV3 = this.userInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                UserInfoOuterClass.UserInfo userInfo = this.userInfo_;
                return userInfo == null ? UserInfoOuterClass.UserInfo.getDefaultInstance() : userInfo;
            }

            public boolean hasCurSongInfo() {
                return (this.curSongInfoBuilder_ == null && this.curSongInfo_ == null) ? false : true;
            }

            public boolean hasHotInfo() {
                return (this.hotInfoBuilder_ == null && this.hotInfo_ == null) ? false : true;
            }

            public boolean hasPanoramicInfo() {
                return (this.panoramicInfoBuilder_ == null && this.panoramicInfo_ == null) ? false : true;
            }

            public boolean hasTurnLike() {
                return (this.turnLikeBuilder_ == null && this.turnLike_ == null) ? false : true;
            }

            public boolean hasTurnResult() {
                return (this.turnResultBuilder_ == null && this.turnResult_ == null) ? false : true;
            }

            public boolean hasUserInfo() {
                return (this.userInfoBuilder_ == null && this.userInfo_ == null) ? false : true;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMGameRoomInfo.getFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeCurSongInfo(GamePanoramic.SongInfo songInfo) {
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV3 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.SongInfo songInfo2 = this.curSongInfo_;
                    if (songInfo2 != null) {
                        this.curSongInfo_ = GamePanoramic.SongInfo.newBuilder(songInfo2).mergeFrom(songInfo).buildPartial();
                    } else {
                        this.curSongInfo_ = songInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(songInfo);
                }
                return this;
            }

            public Builder mergeFrom(Message message) {
                if (message == Message.getDefaultInstance()) {
                    return this;
                }
                if (message.hasPanoramicInfo()) {
                    mergePanoramicInfo(message.getPanoramicInfo());
                }
                if (message.getTurnDuration() != 0) {
                    setTurnDuration(message.getTurnDuration());
                }
                if (!message.getEffectSeed().isEmpty()) {
                    this.effectSeed_ = Message.getEffectSeedRaw(message);
                    onChanged();
                }
                if (message.hasCurSongInfo()) {
                    mergeCurSongInfo(message.getCurSongInfo());
                }
                if (message.hasTurnResult()) {
                    mergeTurnResult(message.getTurnResult());
                }
                if (message.hasTurnLike()) {
                    mergeTurnLike(message.getTurnLike());
                }
                if (message.getNextSongWaitingCountDown() != 0) {
                    setNextSongWaitingCountDown(message.getNextSongWaitingCountDown());
                }
                if (message.hasHotInfo()) {
                    mergeHotInfo(message.getHotInfo());
                }
                if (this.onMicUserInfosBuilder_ == null) {
                    if (!Message.getOnMicUserInfosRaw(message).isEmpty()) {
                        if (this.onMicUserInfos_.isEmpty()) {
                            this.onMicUserInfos_ = Message.getOnMicUserInfosRaw(message);
                            this.bitField0_ &= -2;
                        } else {
                            ensureOnMicUserInfosIsMutable();
                            this.onMicUserInfos_.addAll(Message.getOnMicUserInfosRaw(message));
                        }
                        onChanged();
                    }
                } else if (!Message.getOnMicUserInfosRaw(message).isEmpty()) {
                    if (this.onMicUserInfosBuilder_.isEmpty()) {
                        this.onMicUserInfosBuilder_.dispose();
                        this.onMicUserInfosBuilder_ = null;
                        this.onMicUserInfos_ = Message.getOnMicUserInfosRaw(message);
                        this.bitField0_ &= -2;
                        this.onMicUserInfosBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getOnMicUserInfosFieldBuilder() : null;
                    } else {
                        this.onMicUserInfosBuilder_.addAllMessages(Message.getOnMicUserInfosRaw(message));
                    }
                }
                if (message.hasUserInfo()) {
                    mergeUserInfo(message.getUserInfo());
                }
                mergeUnknownFields(message.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof Message) {
                    return mergeFrom((Message) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Message message = null;
                Message message2;
                try {
                    try {
                        message2 = (Message) Message.getParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        message = (Message) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was parsed before the failure.
                    if (message != null) {
                        mergeFrom(message);
                    }
                    throw th;
                }
                if (message2 != null) {
                    mergeFrom(message2);
                }
                return this;
            }

            public Builder mergeHotInfo(GameTurn.HotInfo hotInfo2) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameTurn.HotInfo hotInfo3 = this.hotInfo_;
                    if (hotInfo3 != null) {
                        this.hotInfo_ = GameTurn.HotInfo.newBuilder(hotInfo3).mergeFrom(hotInfo2).buildPartial();
                    } else {
                        this.hotInfo_ = hotInfo2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(hotInfo2);
                }
                return this;
            }

            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo panoramicInfo2) {
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.PanoramicInfo panoramicInfo3 = this.panoramicInfo_;
                    if (panoramicInfo3 != null) {
                        this.panoramicInfo_ = GamePanoramic.PanoramicInfo.newBuilder(panoramicInfo3).mergeFrom(panoramicInfo2).buildPartial();
                    } else {
                        this.panoramicInfo_ = panoramicInfo2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(panoramicInfo2);
                }
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeTurnLike(GameTurn.TurnLike turnLike2) {
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV3 = this.turnLikeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameTurn.TurnLike turnLike3 = this.turnLike_;
                    if (turnLike3 != null) {
                        this.turnLike_ = GameTurn.TurnLike.newBuilder(turnLike3).mergeFrom(turnLike2).buildPartial();
                    } else {
                        this.turnLike_ = turnLike2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(turnLike2);
                }
                return this;
            }

            public Builder mergeTurnResult(GameTurn.TurnResult turnResult2) {
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV3 = this.turnResultBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GameTurn.TurnResult turnResult3 = this.turnResult_;
                    if (turnResult3 != null) {
                        this.turnResult_ = GameTurn.TurnResult.newBuilder(turnResult3).mergeFrom(turnResult2).buildPartial();
                    } else {
                        this.turnResult_ = turnResult2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(turnResult2);
                }
                return this;
            }

            public Builder mergeUserInfo(UserInfoOuterClass.UserInfo userInfo2) {
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV3 = this.userInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    UserInfoOuterClass.UserInfo userInfo3 = this.userInfo_;
                    if (userInfo3 != null) {
                        this.userInfo_ = UserInfoOuterClass.UserInfo.newBuilder(userInfo3).mergeFrom(userInfo2).buildPartial();
                    } else {
                        this.userInfo_ = userInfo2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(userInfo2);
                }
                return this;
            }

            public Builder removeOnMicUserInfos(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public Builder setCurSongInfo(GamePanoramic.SongInfo.Builder builder) {
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV3 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.curSongInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setEffectSeed(String str) {
                Objects.requireNonNull(str);
                this.effectSeed_ = str;
                onChanged();
                return this;
            }

            public Builder setEffectSeedBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.effectSeed_ = byteString;
                onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setHotInfo(GameTurn.HotInfo.Builder builder) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.hotInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setNextSongWaitingCountDown(int i) {
                this.nextSongWaitingCountDown_ = i;
                onChanged();
                return this;
            }

            public Builder setOnMicUserInfos(int i, GamePanoramic.OnMicUserInfo.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builder) {
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.panoramicInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setTurnDuration(long j) {
                this.turnDuration_ = j;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder setTurnLike(GameTurn.TurnLike.Builder builder) {
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV3 = this.turnLikeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.turnLike_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setTurnResult(GameTurn.TurnResult.Builder builder) {
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV3 = this.turnResultBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.turnResult_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setUserInfo(UserInfoOuterClass.UserInfo.Builder builder) {
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV3 = this.userInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.userInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setCurSongInfo(GamePanoramic.SongInfo songInfo) {
                SingleFieldBuilderV3<GamePanoramic.SongInfo, GamePanoramic.SongInfo.Builder, GamePanoramic.SongInfoOrBuilder> singleFieldBuilderV3 = this.curSongInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(songInfo);
                    this.curSongInfo_ = songInfo;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(songInfo);
                }
                return this;
            }

            public Builder setHotInfo(GameTurn.HotInfo hotInfo2) {
                SingleFieldBuilderV3<GameTurn.HotInfo, GameTurn.HotInfo.Builder, GameTurn.HotInfoOrBuilder> singleFieldBuilderV3 = this.hotInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(hotInfo2);
                    this.hotInfo_ = hotInfo2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(hotInfo2);
                }
                return this;
            }

            public Builder setOnMicUserInfos(int i, GamePanoramic.OnMicUserInfo onMicUserInfo) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(onMicUserInfo);
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.set(i, onMicUserInfo);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, onMicUserInfo);
                }
                return this;
            }

            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo panoramicInfo2) {
                SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> singleFieldBuilderV3 = this.panoramicInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(panoramicInfo2);
                    this.panoramicInfo_ = panoramicInfo2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(panoramicInfo2);
                }
                return this;
            }

            public Builder setTurnLike(GameTurn.TurnLike turnLike2) {
                SingleFieldBuilderV3<GameTurn.TurnLike, GameTurn.TurnLike.Builder, GameTurn.TurnLikeOrBuilder> singleFieldBuilderV3 = this.turnLikeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(turnLike2);
                    this.turnLike_ = turnLike2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(turnLike2);
                }
                return this;
            }

            public Builder setTurnResult(GameTurn.TurnResult turnResult2) {
                SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> singleFieldBuilderV3 = this.turnResultBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(turnResult2);
                    this.turnResult_ = turnResult2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(turnResult2);
                }
                return this;
            }

            public Builder setUserInfo(UserInfoOuterClass.UserInfo userInfo2) {
                SingleFieldBuilderV3<UserInfoOuterClass.UserInfo, UserInfoOuterClass.UserInfo.Builder, UserInfoOuterClass.UserInfoOrBuilder> singleFieldBuilderV3 = this.userInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(userInfo2);
                    this.userInfo_ = userInfo2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(userInfo2);
                }
                return this;
            }

            public Builder addOnMicUserInfos(GamePanoramic.OnMicUserInfo onMicUserInfo) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(onMicUserInfo);
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.add(onMicUserInfo);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(onMicUserInfo);
                }
                return this;
            }

            public Builder addOnMicUserInfos(int i, GamePanoramic.OnMicUserInfo.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addOnMicUserInfos(int i, GamePanoramic.OnMicUserInfo onMicUserInfo) {
                RepeatedFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> repeatedFieldBuilderV3 = this.onMicUserInfosBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(onMicUserInfo);
                    ensureOnMicUserInfosIsMutable();
                    this.onMicUserInfos_.add(i, onMicUserInfo);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, onMicUserInfo);
                }
                return this;
            }
        }
    }
}
