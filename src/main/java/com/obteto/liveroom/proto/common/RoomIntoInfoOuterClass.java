package com.obteto.liveroom.proto.common;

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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RoomIntoInfoOuterClass {
    private RoomIntoInfoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public interface RoomIntoInfoOrBuilder extends

    MessageOrBuilder {

        boolean hasRoomInfo();

        RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo();

        RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder();

        boolean hasStreamInfo();

        RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo();

        RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder();

        int getMuiltInfoMapCount();

        boolean containsMuiltInfoMap(
                int key);

        @Deprecated
        Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMap();

        Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMapMap();

        RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrDefault(
                int key,
                RoomMuiltInfoOuterClass.RoomMuiltInfo defaultValue);

        RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrThrow(
                int key);

        String getShareUrl();

        ByteString getShareUrlBytes();

        boolean getAutoApplyAgree();

        long getLastMs();

        int getMuted();

        List<RoomUserOuterClass.RoomUser> getOnlineUsersList();

        RoomUserOuterClass.RoomUser getOnlineUsers(int index);

        int getOnlineUsersCount();

        List<? extends RoomUserOuterClass.RoomUserOrBuilder> getOnlineUsersOrBuilderList();

        RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
                int index);

        int getOnlineNum();

        boolean hasEmojiMenuConfig();

        EmojiMenuConfigOuterClass.EmojiMenuConfig getEmojiMenuConfig();

        EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder getEmojiMenuConfigOrBuilder();

        int getMicInfoMapCount();

        boolean containsMicInfoMap(
                int key);

        @Deprecated
        Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMap();

        Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMapMap();

        RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
                int key,
                RoomMicInfoOuterClass.RoomMicInfo defaultValue);

        RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
                int key);

        String getBizName();

        ByteString getBizNameBytes();

        int getRedDotNum();

        String getFloatingIcon();

        ByteString getFloatingIconBytes();

        boolean hasSwitchInfo();

        UserRoomSwitchOuterClass.UserRoomSwitch getSwitchInfo();

        UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder getSwitchInfoOrBuilder();

        String getBgmUid();

        ByteString getBgmUidBytes();
    }

    public static final class RoomIntoInfo extends
            GeneratedMessageV3 implements

            RoomIntoInfoOrBuilder {
        public static final int ROOMINFO_FIELD_NUMBER = 1;
        public static final int STREAMINFO_FIELD_NUMBER = 2;
        public static final int MUILTINFOMAP_FIELD_NUMBER = 3;
        public static final int SHAREURL_FIELD_NUMBER = 4;
        public static final int AUTOAPPLYAGREE_FIELD_NUMBER = 5;
        public static final int LASTMS_FIELD_NUMBER = 6;
        public static final int MUTED_FIELD_NUMBER = 7;
        public static final int ONLINEUSERS_FIELD_NUMBER = 8;
        public static final int ONLINENUM_FIELD_NUMBER = 9;
        public static final int EMOJIMENUCONFIG_FIELD_NUMBER = 10;
        public static final int MICINFOMAP_FIELD_NUMBER = 11;
        public static final int BIZNAME_FIELD_NUMBER = 12;
        public static final int REDDOTNUM_FIELD_NUMBER = 13;
        public static final int FLOATINGICON_FIELD_NUMBER = 14;
        public static final int SWITCHINFO_FIELD_NUMBER = 15;
        public static final int BGMUID_FIELD_NUMBER = 16;
        private static final long serialVersionUID = 0L;
        private static final Parser<RoomIntoInfo>
                PARSER = new AbstractParser<RoomIntoInfo>() {
            @Override
            public RoomIntoInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RoomIntoInfo(input, extensionRegistry);
            }
        };
        private static final RoomIntoInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RoomIntoInfo();
        }

        private RoomBaseInfoOuterClass.RoomBaseInfo roomInfo_;
        private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
        private MapField<
                Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> muiltInfoMap_;
        private volatile Object shareUrl_;
        private boolean autoApplyAgree_;
        private long lastMs_;
        private int muted_;
        private List<RoomUserOuterClass.RoomUser> onlineUsers_;
        private int onlineNum_;
        private EmojiMenuConfigOuterClass.EmojiMenuConfig emojiMenuConfig_;
        private MapField<
                Integer, RoomMicInfoOuterClass.RoomMicInfo> micInfoMap_;
        private volatile Object bizName_;
        private int redDotNum_;
        private volatile Object floatingIcon_;
        private UserRoomSwitchOuterClass.UserRoomSwitch switchInfo_;
        private volatile Object bgmUid_;
        private byte memoizedIsInitialized = -1;

        private RoomIntoInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RoomIntoInfo() {
            shareUrl_ = "";
            onlineUsers_ = Collections.emptyList();
            bizName_ = "";
            floatingIcon_ = "";
            bgmUid_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RoomIntoInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RoomIntoInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            RoomBaseInfoOuterClass.RoomBaseInfo.Builder subBuilder = null;
                            if (roomInfo_ != null) {
                                subBuilder = roomInfo_.toBuilder();
                            }
                            roomInfo_ = input.readMessage(RoomBaseInfoOuterClass.RoomBaseInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(roomInfo_);
                                roomInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            RoomStreamInfoOuterClass.RoomStreamInfo.Builder subBuilder = null;
                            if (streamInfo_ != null) {
                                subBuilder = streamInfo_.toBuilder();
                            }
                            streamInfo_ = input.readMessage(RoomStreamInfoOuterClass.RoomStreamInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(streamInfo_);
                                streamInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                muiltInfoMap_ = MapField.newMapField(
                                        MuiltInfoMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
                                    muiltInfoMap__ = input.readMessage(
                                    MuiltInfoMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            muiltInfoMap_.getMutableMap().put(
                                    muiltInfoMap__.getKey(), muiltInfoMap__.getValue());
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            shareUrl_ = s;
                            break;
                        }
                        case 40: {

                            autoApplyAgree_ = input.readBool();
                            break;
                        }
                        case 48: {

                            lastMs_ = input.readInt64();
                            break;
                        }
                        case 56: {

                            muted_ = input.readInt32();
                            break;
                        }
                        case 66: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                onlineUsers_ = new ArrayList<RoomUserOuterClass.RoomUser>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            onlineUsers_.add(
                                    input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry));
                            break;
                        }
                        case 72: {

                            onlineNum_ = input.readInt32();
                            break;
                        }
                        case 82: {
                            EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder subBuilder = null;
                            if (emojiMenuConfig_ != null) {
                                subBuilder = emojiMenuConfig_.toBuilder();
                            }
                            emojiMenuConfig_ = input.readMessage(EmojiMenuConfigOuterClass.EmojiMenuConfig.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(emojiMenuConfig_);
                                emojiMenuConfig_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 90: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                micInfoMap_ = MapField.newMapField(
                                        MicInfoMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000004;
                            }
                            MapEntry<Integer, RoomMicInfoOuterClass.RoomMicInfo>
                                    micInfoMap__ = input.readMessage(
                                    MicInfoMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            micInfoMap_.getMutableMap().put(
                                    micInfoMap__.getKey(), micInfoMap__.getValue());
                            break;
                        }
                        case 98: {
                            String s = input.readStringRequireUtf8();

                            bizName_ = s;
                            break;
                        }
                        case 104: {

                            redDotNum_ = input.readInt32();
                            break;
                        }
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            floatingIcon_ = s;
                            break;
                        }
                        case 122: {
                            UserRoomSwitchOuterClass.UserRoomSwitch.Builder subBuilder = null;
                            if (switchInfo_ != null) {
                                subBuilder = switchInfo_.toBuilder();
                            }
                            switchInfo_ = input.readMessage(UserRoomSwitchOuterClass.UserRoomSwitch.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(switchInfo_);
                                switchInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 130: {
                            String s = input.readStringRequireUtf8();

                            bgmUid_ = s;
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
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    onlineUsers_ = Collections.unmodifiableList(onlineUsers_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetMuiltInfoMap();
                case 11:
                    return internalGetMicInfoMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RoomIntoInfoOuterClass.RoomIntoInfo.class, RoomIntoInfoOuterClass.RoomIntoInfo.Builder.class);
        }

        @Override
        public boolean hasRoomInfo() {
            return roomInfo_ != null;
        }

        @Override
        public RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo() {
            return roomInfo_ == null ? RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : roomInfo_;
        }

        @Override
        public RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder() {
            return getRoomInfo();
        }

        @Override
        public boolean hasStreamInfo() {
            return streamInfo_ != null;
        }

        @Override
        public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
            return streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
        }

        @Override
        public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
            return getStreamInfo();
        }

        private MapField<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
        internalGetMuiltInfoMap() {
            if (muiltInfoMap_ == null) {
                return MapField.emptyMapField(
                        MuiltInfoMapDefaultEntryHolder.defaultEntry);
            }
            return muiltInfoMap_;
        }

        @Override
        public int getMuiltInfoMapCount() {
            return internalGetMuiltInfoMap().getMap().size();
        }

        @Override
        public boolean containsMuiltInfoMap(
                int key) {

            return internalGetMuiltInfoMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMap() {
            return getMuiltInfoMapMap();
        }

        @Override
        public Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMapMap() {
            return internalGetMuiltInfoMap().getMap();
        }

        @Override
        public RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrDefault(
                int key,
                RoomMuiltInfoOuterClass.RoomMuiltInfo defaultValue) {

            Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> map =
                    internalGetMuiltInfoMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrThrow(
                int key) {

            Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> map =
                    internalGetMuiltInfoMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public String getShareUrl() {
            Object ref = shareUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                shareUrl_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getShareUrlBytes() {
            Object ref = shareUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                shareUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean getAutoApplyAgree() {
            return autoApplyAgree_;
        }

        @Override
        public long getLastMs() {
            return lastMs_;
        }

        @Override
        public int getMuted() {
            return muted_;
        }

        @Override
        public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
            return onlineUsers_;
        }

        @Override
        public List<? extends RoomUserOuterClass.RoomUserOrBuilder>
        getOnlineUsersOrBuilderList() {
            return onlineUsers_;
        }

        @Override
        public int getOnlineUsersCount() {
            return onlineUsers_.size();
        }

        @Override
        public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
            return onlineUsers_.get(index);
        }

        @Override
        public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
                int index) {
            return onlineUsers_.get(index);
        }

        @Override
        public int getOnlineNum() {
            return onlineNum_;
        }

        @Override
        public boolean hasEmojiMenuConfig() {
            return emojiMenuConfig_ != null;
        }

        @Override
        public EmojiMenuConfigOuterClass.EmojiMenuConfig getEmojiMenuConfig() {
            return emojiMenuConfig_ == null ? EmojiMenuConfigOuterClass.EmojiMenuConfig.getDefaultInstance() : emojiMenuConfig_;
        }

        @Override
        public EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder getEmojiMenuConfigOrBuilder() {
            return getEmojiMenuConfig();
        }

        private MapField<Integer, RoomMicInfoOuterClass.RoomMicInfo>
        internalGetMicInfoMap() {
            if (micInfoMap_ == null) {
                return MapField.emptyMapField(
                        MicInfoMapDefaultEntryHolder.defaultEntry);
            }
            return micInfoMap_;
        }

        @Override
        public int getMicInfoMapCount() {
            return internalGetMicInfoMap().getMap().size();
        }

        @Override
        public boolean containsMicInfoMap(
                int key) {

            return internalGetMicInfoMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMap() {
            return getMicInfoMapMap();
        }

        @Override
        public Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMapMap() {
            return internalGetMicInfoMap().getMap();
        }

        @Override
        public RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
                int key,
                RoomMicInfoOuterClass.RoomMicInfo defaultValue) {

            Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> map =
                    internalGetMicInfoMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
                int key) {

            Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> map =
                    internalGetMicInfoMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public String getBizName() {
            Object ref = bizName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                bizName_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getBizNameBytes() {
            Object ref = bizName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bizName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getRedDotNum() {
            return redDotNum_;
        }

        @Override
        public String getFloatingIcon() {
            Object ref = floatingIcon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                floatingIcon_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getFloatingIconBytes() {
            Object ref = floatingIcon_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                floatingIcon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasSwitchInfo() {
            return switchInfo_ != null;
        }

        @Override
        public UserRoomSwitchOuterClass.UserRoomSwitch getSwitchInfo() {
            return switchInfo_ == null ? UserRoomSwitchOuterClass.UserRoomSwitch.getDefaultInstance() : switchInfo_;
        }

        @Override
        public UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder getSwitchInfoOrBuilder() {
            return getSwitchInfo();
        }

        @Override
        public String getBgmUid() {
            Object ref = bgmUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                bgmUid_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getBgmUidBytes() {
            Object ref = bgmUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bgmUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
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
        public void
        writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (roomInfo_ != null) {
                output.writeMessage(1, getRoomInfo());
            }
            if (streamInfo_ != null) {
                output.writeMessage(2, getStreamInfo());
            }
            GeneratedMessageV3
                    .serializeIntegerMapTo(
                            output,
                            internalGetMuiltInfoMap(),
                            MuiltInfoMapDefaultEntryHolder.defaultEntry,
                            3);
            if (!getShareUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, shareUrl_);
            }
            if (autoApplyAgree_ != false) {
                output.writeBool(5, autoApplyAgree_);
            }
            if (lastMs_ != 0L) {
                output.writeInt64(6, lastMs_);
            }
            if (muted_ != 0) {
                output.writeInt32(7, muted_);
            }
            for (
                    int i = 0; i < onlineUsers_.size(); i++) {
                output.writeMessage(8, onlineUsers_.get(i));
            }
            if (onlineNum_ != 0) {
                output.writeInt32(9, onlineNum_);
            }
            if (emojiMenuConfig_ != null) {
                output.writeMessage(10, getEmojiMenuConfig());
            }
            GeneratedMessageV3
                    .serializeIntegerMapTo(
                            output,
                            internalGetMicInfoMap(),
                            MicInfoMapDefaultEntryHolder.defaultEntry,
                            11);
            if (!getBizNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, bizName_);
            }
            if (redDotNum_ != 0) {
                output.writeInt32(13, redDotNum_);
            }
            if (!getFloatingIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, floatingIcon_);
            }
            if (switchInfo_ != null) {
                output.writeMessage(15, getSwitchInfo());
            }
            if (!getBgmUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, bgmUid_);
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
            if (roomInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRoomInfo());
            }
            if (streamInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getStreamInfo());
            }
            for (Map.Entry<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> entry
                    : internalGetMuiltInfoMap().getMap().entrySet()) {
                MapEntry<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
                        muiltInfoMap__ = MuiltInfoMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(3, muiltInfoMap__);
            }
            if (!getShareUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, shareUrl_);
            }
            if (autoApplyAgree_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(5, autoApplyAgree_);
            }
            if (lastMs_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, lastMs_);
            }
            if (muted_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, muted_);
            }
            for (
                    int i = 0; i < onlineUsers_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(8, onlineUsers_.get(i));
            }
            if (onlineNum_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, onlineNum_);
            }
            if (emojiMenuConfig_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getEmojiMenuConfig());
            }
            for (Map.Entry<Integer, RoomMicInfoOuterClass.RoomMicInfo> entry
                    : internalGetMicInfoMap().getMap().entrySet()) {
                MapEntry<Integer, RoomMicInfoOuterClass.RoomMicInfo>
                        micInfoMap__ = MicInfoMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(11, micInfoMap__);
            }
            if (!getBizNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, bizName_);
            }
            if (redDotNum_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(13, redDotNum_);
            }
            if (!getFloatingIconBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, floatingIcon_);
            }
            if (switchInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(15, getSwitchInfo());
            }
            if (!getBgmUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(16, bgmUid_);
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
            if (!(obj instanceof RoomIntoInfoOuterClass.RoomIntoInfo)) {
                return super.equals(obj);
            }
            RoomIntoInfoOuterClass.RoomIntoInfo other = (RoomIntoInfoOuterClass.RoomIntoInfo) obj;

            if (hasRoomInfo() != other.hasRoomInfo()) {
                return false;
            }
            if (hasRoomInfo()) {
                if (!getRoomInfo()
                        .equals(other.getRoomInfo())) {
                    return false;
                }
            }
            if (hasStreamInfo() != other.hasStreamInfo()) {
                return false;
            }
            if (hasStreamInfo()) {
                if (!getStreamInfo()
                        .equals(other.getStreamInfo())) {
                    return false;
                }
            }
            if (!internalGetMuiltInfoMap().equals(
                    other.internalGetMuiltInfoMap())) {
                return false;
            }
            if (!getShareUrl()
                    .equals(other.getShareUrl())) {
                return false;
            }
            if (getAutoApplyAgree()
                    != other.getAutoApplyAgree()) {
                return false;
            }
            if (getLastMs()
                    != other.getLastMs()) {
                return false;
            }
            if (getMuted()
                    != other.getMuted()) {
                return false;
            }
            if (!getOnlineUsersList()
                    .equals(other.getOnlineUsersList())) {
                return false;
            }
            if (getOnlineNum()
                    != other.getOnlineNum()) {
                return false;
            }
            if (hasEmojiMenuConfig() != other.hasEmojiMenuConfig()) {
                return false;
            }
            if (hasEmojiMenuConfig()) {
                if (!getEmojiMenuConfig()
                        .equals(other.getEmojiMenuConfig())) {
                    return false;
                }
            }
            if (!internalGetMicInfoMap().equals(
                    other.internalGetMicInfoMap())) {
                return false;
            }
            if (!getBizName()
                    .equals(other.getBizName())) {
                return false;
            }
            if (getRedDotNum()
                    != other.getRedDotNum()) {
                return false;
            }
            if (!getFloatingIcon()
                    .equals(other.getFloatingIcon())) {
                return false;
            }
            if (hasSwitchInfo() != other.hasSwitchInfo()) {
                return false;
            }
            if (hasSwitchInfo()) {
                if (!getSwitchInfo()
                        .equals(other.getSwitchInfo())) {
                    return false;
                }
            }
            if (!getBgmUid()
                    .equals(other.getBgmUid())) {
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
            if (hasRoomInfo()) {
                hash = (37 * hash) + ROOMINFO_FIELD_NUMBER;
                hash = (53 * hash) + getRoomInfo().hashCode();
            }
            if (hasStreamInfo()) {
                hash = (37 * hash) + STREAMINFO_FIELD_NUMBER;
                hash = (53 * hash) + getStreamInfo().hashCode();
            }
            if (!internalGetMuiltInfoMap().getMap().isEmpty()) {
                hash = (37 * hash) + MUILTINFOMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetMuiltInfoMap().hashCode();
            }
            hash = (37 * hash) + SHAREURL_FIELD_NUMBER;
            hash = (53 * hash) + getShareUrl().hashCode();
            hash = (37 * hash) + AUTOAPPLYAGREE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getAutoApplyAgree());
            hash = (37 * hash) + LASTMS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getLastMs());
            hash = (37 * hash) + MUTED_FIELD_NUMBER;
            hash = (53 * hash) + getMuted();
            if (getOnlineUsersCount() > 0) {
                hash = (37 * hash) + ONLINEUSERS_FIELD_NUMBER;
                hash = (53 * hash) + getOnlineUsersList().hashCode();
            }
            hash = (37 * hash) + ONLINENUM_FIELD_NUMBER;
            hash = (53 * hash) + getOnlineNum();
            if (hasEmojiMenuConfig()) {
                hash = (37 * hash) + EMOJIMENUCONFIG_FIELD_NUMBER;
                hash = (53 * hash) + getEmojiMenuConfig().hashCode();
            }
            if (!internalGetMicInfoMap().getMap().isEmpty()) {
                hash = (37 * hash) + MICINFOMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetMicInfoMap().hashCode();
            }
            hash = (37 * hash) + BIZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getBizName().hashCode();
            hash = (37 * hash) + REDDOTNUM_FIELD_NUMBER;
            hash = (53 * hash) + getRedDotNum();
            hash = (37 * hash) + FLOATINGICON_FIELD_NUMBER;
            hash = (53 * hash) + getFloatingIcon().hashCode();
            if (hasSwitchInfo()) {
                hash = (37 * hash) + SWITCHINFO_FIELD_NUMBER;
                hash = (53 * hash) + getSwitchInfo().hashCode();
            }
            hash = (37 * hash) + BGMUID_FIELD_NUMBER;
            hash = (53 * hash) + getBgmUid().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public RoomIntoInfoOuterClass.RoomIntoInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo.Builder newBuilder(RoomIntoInfoOuterClass.RoomIntoInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public RoomIntoInfoOuterClass.RoomIntoInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new RoomIntoInfoOuterClass.RoomIntoInfo.Builder() : new RoomIntoInfoOuterClass.RoomIntoInfo.Builder().mergeFrom(this);
        }

        @Override
        public RoomIntoInfoOuterClass.RoomIntoInfo.Builder newBuilderForType(
                BuilderParent parent) {
            RoomIntoInfoOuterClass.RoomIntoInfo.Builder builder = new RoomIntoInfoOuterClass.RoomIntoInfo.Builder(parent);
            return builder;
        }

        public static RoomIntoInfoOuterClass.RoomIntoInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomIntoInfoOuterClass.RoomIntoInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<RoomIntoInfoOuterClass.RoomIntoInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public RoomIntoInfoOuterClass.RoomIntoInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class MuiltInfoMapDefaultEntryHolder {
            static final MapEntry<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
                    defaultEntry =
                    MapEntry
                            .<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>newDefaultInstance(
                                    RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_descriptor,
                                    WireFormat.FieldType.INT32,
                                    0,
                                    WireFormat.FieldType.MESSAGE,
                                    RoomMuiltInfoOuterClass.RoomMuiltInfo.getDefaultInstance());

            private MuiltInfoMapDefaultEntryHolder() {
            }
        }

        public static final class MicInfoMapDefaultEntryHolder {
            static final MapEntry<Integer, RoomMicInfoOuterClass.RoomMicInfo>
                    defaultEntry =
                    MapEntry
                            .<Integer, RoomMicInfoOuterClass.RoomMicInfo>newDefaultInstance(
                                    RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_descriptor,
                                    WireFormat.FieldType.INT32,
                                    0,
                                    WireFormat.FieldType.MESSAGE,
                                    RoomMicInfoOuterClass.RoomMicInfo.getDefaultInstance());

            private MicInfoMapDefaultEntryHolder() {
            }
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<RoomIntoInfoOuterClass.RoomIntoInfo.Builder> implements

                RoomIntoInfoOuterClass.RoomIntoInfoOrBuilder {
            private int bitField0_;
            private RoomBaseInfoOuterClass.RoomBaseInfo roomInfo_;
            private SingleFieldBuilderV3<
                    RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder> roomInfoBuilder_;
            private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
            private SingleFieldBuilderV3<
                    RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder> streamInfoBuilder_;
            private MapField<
                    Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> muiltInfoMap_;
            private Object shareUrl_ = "";
            private boolean autoApplyAgree_;
            private long lastMs_;
            private int muted_;
            private List<RoomUserOuterClass.RoomUser> onlineUsers_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<
                    RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> onlineUsersBuilder_;
            private int onlineNum_;
            private EmojiMenuConfigOuterClass.EmojiMenuConfig emojiMenuConfig_;
            private SingleFieldBuilderV3<
                    EmojiMenuConfigOuterClass.EmojiMenuConfig, EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder, EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder> emojiMenuConfigBuilder_;
            private MapField<
                    Integer, RoomMicInfoOuterClass.RoomMicInfo> micInfoMap_;
            private Object bizName_ = "";
            private int redDotNum_;
            private Object floatingIcon_ = "";
            private UserRoomSwitchOuterClass.UserRoomSwitch switchInfo_;
            private SingleFieldBuilderV3<
                    UserRoomSwitchOuterClass.UserRoomSwitch, UserRoomSwitchOuterClass.UserRoomSwitch.Builder, UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder> switchInfoBuilder_;
            private Object bgmUid_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor;
            }

            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetMuiltInfoMap();
                    case 11:
                        return internalGetMicInfoMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetMutableMuiltInfoMap();
                    case 11:
                        return internalGetMutableMicInfoMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RoomIntoInfoOuterClass.RoomIntoInfo.class, RoomIntoInfoOuterClass.RoomIntoInfo.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getOnlineUsersFieldBuilder();
                }
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clear() {
                super.clear();
                if (roomInfoBuilder_ == null) {
                    roomInfo_ = null;
                } else {
                    roomInfo_ = null;
                    roomInfoBuilder_ = null;
                }
                if (streamInfoBuilder_ == null) {
                    streamInfo_ = null;
                } else {
                    streamInfo_ = null;
                    streamInfoBuilder_ = null;
                }
                internalGetMutableMuiltInfoMap().clear();
                shareUrl_ = "";

                autoApplyAgree_ = false;

                lastMs_ = 0L;

                muted_ = 0;

                if (onlineUsersBuilder_ == null) {
                    onlineUsers_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    onlineUsersBuilder_.clear();
                }
                onlineNum_ = 0;

                if (emojiMenuConfigBuilder_ == null) {
                    emojiMenuConfig_ = null;
                } else {
                    emojiMenuConfig_ = null;
                    emojiMenuConfigBuilder_ = null;
                }
                internalGetMutableMicInfoMap().clear();
                bizName_ = "";

                redDotNum_ = 0;

                floatingIcon_ = "";

                if (switchInfoBuilder_ == null) {
                    switchInfo_ = null;
                } else {
                    switchInfo_ = null;
                    switchInfoBuilder_ = null;
                }
                bgmUid_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RoomIntoInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor;
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo getDefaultInstanceForType() {
                return RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance();
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo build() {
                RoomIntoInfoOuterClass.RoomIntoInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo buildPartial() {
                RoomIntoInfoOuterClass.RoomIntoInfo result = new RoomIntoInfoOuterClass.RoomIntoInfo(this);
                if (roomInfoBuilder_ == null) {
                    result.roomInfo_ = roomInfo_;
                } else {
                    result.roomInfo_ = roomInfoBuilder_.build();
                }
                if (streamInfoBuilder_ == null) {
                    result.streamInfo_ = streamInfo_;
                } else {
                    result.streamInfo_ = streamInfoBuilder_.build();
                }
                result.muiltInfoMap_ = internalGetMuiltInfoMap();
                result.muiltInfoMap_.makeImmutable();
                result.shareUrl_ = shareUrl_;
                result.autoApplyAgree_ = autoApplyAgree_;
                result.lastMs_ = lastMs_;
                result.muted_ = muted_;
                if (onlineUsersBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        onlineUsers_ = Collections.unmodifiableList(onlineUsers_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.onlineUsers_ = onlineUsers_;
                } else {
                    result.onlineUsers_ = onlineUsersBuilder_.build();
                }
                result.onlineNum_ = onlineNum_;
                if (emojiMenuConfigBuilder_ == null) {
                    result.emojiMenuConfig_ = emojiMenuConfig_;
                } else {
                    result.emojiMenuConfig_ = emojiMenuConfigBuilder_.build();
                }
                result.micInfoMap_ = internalGetMicInfoMap();
                result.micInfoMap_.makeImmutable();
                result.bizName_ = bizName_;
                result.redDotNum_ = redDotNum_;
                result.floatingIcon_ = floatingIcon_;
                if (switchInfoBuilder_ == null) {
                    result.switchInfo_ = switchInfo_;
                } else {
                    result.switchInfo_ = switchInfoBuilder_.build();
                }
                result.bgmUid_ = bgmUid_;
                onBuilt();
                return result;
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clone() {
                return super.clone();
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeFrom(Message other) {
                if (other instanceof RoomIntoInfoOuterClass.RoomIntoInfo) {
                    return mergeFrom((RoomIntoInfoOuterClass.RoomIntoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeFrom(RoomIntoInfoOuterClass.RoomIntoInfo other) {
                if (other == RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRoomInfo()) {
                    mergeRoomInfo(other.getRoomInfo());
                }
                if (other.hasStreamInfo()) {
                    mergeStreamInfo(other.getStreamInfo());
                }
                internalGetMutableMuiltInfoMap().mergeFrom(
                        other.internalGetMuiltInfoMap());
                if (!other.getShareUrl().isEmpty()) {
                    shareUrl_ = other.shareUrl_;
                    onChanged();
                }
                if (other.getAutoApplyAgree() != false) {
                    setAutoApplyAgree(other.getAutoApplyAgree());
                }
                if (other.getLastMs() != 0L) {
                    setLastMs(other.getLastMs());
                }
                if (other.getMuted() != 0) {
                    setMuted(other.getMuted());
                }
                if (onlineUsersBuilder_ == null) {
                    if (!other.onlineUsers_.isEmpty()) {
                        if (onlineUsers_.isEmpty()) {
                            onlineUsers_ = other.onlineUsers_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureOnlineUsersIsMutable();
                            onlineUsers_.addAll(other.onlineUsers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.onlineUsers_.isEmpty()) {
                        if (onlineUsersBuilder_.isEmpty()) {
                            onlineUsersBuilder_.dispose();
                            onlineUsersBuilder_ = null;
                            onlineUsers_ = other.onlineUsers_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            onlineUsersBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getOnlineUsersFieldBuilder() : null;
                        } else {
                            onlineUsersBuilder_.addAllMessages(other.onlineUsers_);
                        }
                    }
                }
                if (other.getOnlineNum() != 0) {
                    setOnlineNum(other.getOnlineNum());
                }
                if (other.hasEmojiMenuConfig()) {
                    mergeEmojiMenuConfig(other.getEmojiMenuConfig());
                }
                internalGetMutableMicInfoMap().mergeFrom(
                        other.internalGetMicInfoMap());
                if (!other.getBizName().isEmpty()) {
                    bizName_ = other.bizName_;
                    onChanged();
                }
                if (other.getRedDotNum() != 0) {
                    setRedDotNum(other.getRedDotNum());
                }
                if (!other.getFloatingIcon().isEmpty()) {
                    floatingIcon_ = other.floatingIcon_;
                    onChanged();
                }
                if (other.hasSwitchInfo()) {
                    mergeSwitchInfo(other.getSwitchInfo());
                }
                if (!other.getBgmUid().isEmpty()) {
                    bgmUid_ = other.bgmUid_;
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
            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RoomIntoInfoOuterClass.RoomIntoInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoomIntoInfoOuterClass.RoomIntoInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasRoomInfo() {
                return roomInfoBuilder_ != null || roomInfo_ != null;
            }

            @Override
            public RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo() {
                if (roomInfoBuilder_ == null) {
                    return roomInfo_ == null ? RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : roomInfo_;
                } else {
                    return roomInfoBuilder_.getMessage();
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setRoomInfo(RoomBaseInfoOuterClass.RoomBaseInfo value) {
                if (roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    roomInfo_ = value;
                    onChanged();
                } else {
                    roomInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setRoomInfo(
                    RoomBaseInfoOuterClass.RoomBaseInfo.Builder builderForValue) {
                if (roomInfoBuilder_ == null) {
                    roomInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    roomInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeRoomInfo(RoomBaseInfoOuterClass.RoomBaseInfo value) {
                if (roomInfoBuilder_ == null) {
                    if (roomInfo_ != null) {
                        roomInfo_ =
                                RoomBaseInfoOuterClass.RoomBaseInfo.newBuilder(roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        roomInfo_ = value;
                    }
                    onChanged();
                } else {
                    roomInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearRoomInfo() {
                if (roomInfoBuilder_ == null) {
                    roomInfo_ = null;
                    onChanged();
                } else {
                    roomInfo_ = null;
                    roomInfoBuilder_ = null;
                }

                return this;
            }

            public RoomBaseInfoOuterClass.RoomBaseInfo.Builder getRoomInfoBuilder() {

                onChanged();
                return getRoomInfoFieldBuilder().getBuilder();
            }

            @Override
            public RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder() {
                if (roomInfoBuilder_ != null) {
                    return roomInfoBuilder_.getMessageOrBuilder();
                } else {
                    return roomInfo_ == null ?
                            RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : roomInfo_;
                }
            }

            private SingleFieldBuilderV3<
                    RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder>
            getRoomInfoFieldBuilder() {
                if (roomInfoBuilder_ == null) {
                    roomInfoBuilder_ = new SingleFieldBuilderV3<
                            RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder>(
                            getRoomInfo(),
                            getParentForChildren(),
                            isClean());
                    roomInfo_ = null;
                }
                return roomInfoBuilder_;
            }

            @Override
            public boolean hasStreamInfo() {
                return streamInfoBuilder_ != null || streamInfo_ != null;
            }

            @Override
            public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
                if (streamInfoBuilder_ == null) {
                    return streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
                } else {
                    return streamInfoBuilder_.getMessage();
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
                if (streamInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    streamInfo_ = value;
                    onChanged();
                } else {
                    streamInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setStreamInfo(
                    RoomStreamInfoOuterClass.RoomStreamInfo.Builder builderForValue) {
                if (streamInfoBuilder_ == null) {
                    streamInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    streamInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
                if (streamInfoBuilder_ == null) {
                    if (streamInfo_ != null) {
                        streamInfo_ =
                                RoomStreamInfoOuterClass.RoomStreamInfo.newBuilder(streamInfo_).mergeFrom(value).buildPartial();
                    } else {
                        streamInfo_ = value;
                    }
                    onChanged();
                } else {
                    streamInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearStreamInfo() {
                if (streamInfoBuilder_ == null) {
                    streamInfo_ = null;
                    onChanged();
                } else {
                    streamInfo_ = null;
                    streamInfoBuilder_ = null;
                }

                return this;
            }

            public RoomStreamInfoOuterClass.RoomStreamInfo.Builder getStreamInfoBuilder() {

                onChanged();
                return getStreamInfoFieldBuilder().getBuilder();
            }

            @Override
            public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
                if (streamInfoBuilder_ != null) {
                    return streamInfoBuilder_.getMessageOrBuilder();
                } else {
                    return streamInfo_ == null ?
                            RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
                }
            }

            private SingleFieldBuilderV3<
                    RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder>
            getStreamInfoFieldBuilder() {
                if (streamInfoBuilder_ == null) {
                    streamInfoBuilder_ = new SingleFieldBuilderV3<
                            RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder>(
                            getStreamInfo(),
                            getParentForChildren(),
                            isClean());
                    streamInfo_ = null;
                }
                return streamInfoBuilder_;
            }

            private MapField<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
            internalGetMuiltInfoMap() {
                if (muiltInfoMap_ == null) {
                    return MapField.emptyMapField(
                            MuiltInfoMapDefaultEntryHolder.defaultEntry);
                }
                return muiltInfoMap_;
            }

            private MapField<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
            internalGetMutableMuiltInfoMap() {
                onChanged();
                if (muiltInfoMap_ == null) {
                    muiltInfoMap_ = MapField.newMapField(
                            MuiltInfoMapDefaultEntryHolder.defaultEntry);
                }
                if (!muiltInfoMap_.isMutable()) {
                    muiltInfoMap_ = muiltInfoMap_.copy();
                }
                return muiltInfoMap_;
            }

            @Override
            public int getMuiltInfoMapCount() {
                return internalGetMuiltInfoMap().getMap().size();
            }

            @Override
            public boolean containsMuiltInfoMap(
                    int key) {

                return internalGetMuiltInfoMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMap() {
                return getMuiltInfoMapMap();
            }

            @Override
            public Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> getMuiltInfoMapMap() {
                return internalGetMuiltInfoMap().getMap();
            }

            @Override
            public RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrDefault(
                    int key,
                    RoomMuiltInfoOuterClass.RoomMuiltInfo defaultValue) {

                Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> map =
                        internalGetMuiltInfoMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public RoomMuiltInfoOuterClass.RoomMuiltInfo getMuiltInfoMapOrThrow(
                    int key) {

                Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> map =
                        internalGetMuiltInfoMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearMuiltInfoMap() {
                internalGetMutableMuiltInfoMap().getMutableMap()
                        .clear();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder removeMuiltInfoMap(
                    int key) {

                internalGetMutableMuiltInfoMap().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo>
            getMutableMuiltInfoMap() {
                return internalGetMutableMuiltInfoMap().getMutableMap();
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder putMuiltInfoMap(
                    int key,
                    RoomMuiltInfoOuterClass.RoomMuiltInfo value) {

                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableMuiltInfoMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder putAllMuiltInfoMap(
                    Map<Integer, RoomMuiltInfoOuterClass.RoomMuiltInfo> values) {
                internalGetMutableMuiltInfoMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            @Override
            public String getShareUrl() {
                Object ref = shareUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    shareUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getShareUrlBytes() {
                Object ref = shareUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    shareUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setShareUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                shareUrl_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearShareUrl() {

                shareUrl_ = getDefaultInstance().getShareUrl();
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setShareUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                shareUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean getAutoApplyAgree() {
                return autoApplyAgree_;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setAutoApplyAgree(boolean value) {

                autoApplyAgree_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearAutoApplyAgree() {

                autoApplyAgree_ = false;
                onChanged();
                return this;
            }

            @Override
            public long getLastMs() {
                return lastMs_;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setLastMs(long value) {

                lastMs_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearLastMs() {

                lastMs_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public int getMuted() {
                return muted_;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setMuted(int value) {

                muted_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearMuted() {

                muted_ = 0;
                onChanged();
                return this;
            }

            private void ensureOnlineUsersIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    onlineUsers_ = new ArrayList<RoomUserOuterClass.RoomUser>(onlineUsers_);
                    bitField0_ |= 0x00000002;
                }
            }

            @Override
            public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
                if (onlineUsersBuilder_ == null) {
                    return Collections.unmodifiableList(onlineUsers_);
                } else {
                    return onlineUsersBuilder_.getMessageList();
                }
            }

            @Override
            public int getOnlineUsersCount() {
                if (onlineUsersBuilder_ == null) {
                    return onlineUsers_.size();
                } else {
                    return onlineUsersBuilder_.getCount();
                }
            }

            @Override
            public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
                if (onlineUsersBuilder_ == null) {
                    return onlineUsers_.get(index);
                } else {
                    return onlineUsersBuilder_.getMessage(index);
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setOnlineUsers(
                    int index, RoomUserOuterClass.RoomUser value) {
                if (onlineUsersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.set(index, value);
                    onChanged();
                } else {
                    onlineUsersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setOnlineUsers(
                    int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
                if (onlineUsersBuilder_ == null) {
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    onlineUsersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addOnlineUsers(RoomUserOuterClass.RoomUser value) {
                if (onlineUsersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.add(value);
                    onChanged();
                } else {
                    onlineUsersBuilder_.addMessage(value);
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addOnlineUsers(
                    int index, RoomUserOuterClass.RoomUser value) {
                if (onlineUsersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.add(index, value);
                    onChanged();
                } else {
                    onlineUsersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addOnlineUsers(
                    RoomUserOuterClass.RoomUser.Builder builderForValue) {
                if (onlineUsersBuilder_ == null) {
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.add(builderForValue.build());
                    onChanged();
                } else {
                    onlineUsersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addOnlineUsers(
                    int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
                if (onlineUsersBuilder_ == null) {
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    onlineUsersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder addAllOnlineUsers(
                    Iterable<? extends RoomUserOuterClass.RoomUser> values) {
                if (onlineUsersBuilder_ == null) {
                    ensureOnlineUsersIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, onlineUsers_);
                    onChanged();
                } else {
                    onlineUsersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearOnlineUsers() {
                if (onlineUsersBuilder_ == null) {
                    onlineUsers_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    onlineUsersBuilder_.clear();
                }
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder removeOnlineUsers(int index) {
                if (onlineUsersBuilder_ == null) {
                    ensureOnlineUsersIsMutable();
                    onlineUsers_.remove(index);
                    onChanged();
                } else {
                    onlineUsersBuilder_.remove(index);
                }
                return this;
            }

            public RoomUserOuterClass.RoomUser.Builder getOnlineUsersBuilder(
                    int index) {
                return getOnlineUsersFieldBuilder().getBuilder(index);
            }

            @Override
            public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
                    int index) {
                if (onlineUsersBuilder_ == null) {
                    return onlineUsers_.get(index);
                } else {
                    return onlineUsersBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends RoomUserOuterClass.RoomUserOrBuilder>
            getOnlineUsersOrBuilderList() {
                if (onlineUsersBuilder_ != null) {
                    return onlineUsersBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(onlineUsers_);
                }
            }

            public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder() {
                return getOnlineUsersFieldBuilder().addBuilder(
                        RoomUserOuterClass.RoomUser.getDefaultInstance());
            }

            public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder(
                    int index) {
                return getOnlineUsersFieldBuilder().addBuilder(
                        index, RoomUserOuterClass.RoomUser.getDefaultInstance());
            }

            public List<RoomUserOuterClass.RoomUser.Builder>
            getOnlineUsersBuilderList() {
                return getOnlineUsersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>
            getOnlineUsersFieldBuilder() {
                if (onlineUsersBuilder_ == null) {
                    onlineUsersBuilder_ = new RepeatedFieldBuilderV3<
                            RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>(
                            onlineUsers_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    onlineUsers_ = null;
                }
                return onlineUsersBuilder_;
            }

            @Override
            public int getOnlineNum() {
                return onlineNum_;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setOnlineNum(int value) {

                onlineNum_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearOnlineNum() {

                onlineNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasEmojiMenuConfig() {
                return emojiMenuConfigBuilder_ != null || emojiMenuConfig_ != null;
            }

            @Override
            public EmojiMenuConfigOuterClass.EmojiMenuConfig getEmojiMenuConfig() {
                if (emojiMenuConfigBuilder_ == null) {
                    return emojiMenuConfig_ == null ? EmojiMenuConfigOuterClass.EmojiMenuConfig.getDefaultInstance() : emojiMenuConfig_;
                } else {
                    return emojiMenuConfigBuilder_.getMessage();
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setEmojiMenuConfig(EmojiMenuConfigOuterClass.EmojiMenuConfig value) {
                if (emojiMenuConfigBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    emojiMenuConfig_ = value;
                    onChanged();
                } else {
                    emojiMenuConfigBuilder_.setMessage(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setEmojiMenuConfig(
                    EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder builderForValue) {
                if (emojiMenuConfigBuilder_ == null) {
                    emojiMenuConfig_ = builderForValue.build();
                    onChanged();
                } else {
                    emojiMenuConfigBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeEmojiMenuConfig(EmojiMenuConfigOuterClass.EmojiMenuConfig value) {
                if (emojiMenuConfigBuilder_ == null) {
                    if (emojiMenuConfig_ != null) {
                        emojiMenuConfig_ =
                                EmojiMenuConfigOuterClass.EmojiMenuConfig.newBuilder(emojiMenuConfig_).mergeFrom(value).buildPartial();
                    } else {
                        emojiMenuConfig_ = value;
                    }
                    onChanged();
                } else {
                    emojiMenuConfigBuilder_.mergeFrom(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearEmojiMenuConfig() {
                if (emojiMenuConfigBuilder_ == null) {
                    emojiMenuConfig_ = null;
                    onChanged();
                } else {
                    emojiMenuConfig_ = null;
                    emojiMenuConfigBuilder_ = null;
                }

                return this;
            }

            public EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder getEmojiMenuConfigBuilder() {

                onChanged();
                return getEmojiMenuConfigFieldBuilder().getBuilder();
            }

            @Override
            public EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder getEmojiMenuConfigOrBuilder() {
                if (emojiMenuConfigBuilder_ != null) {
                    return emojiMenuConfigBuilder_.getMessageOrBuilder();
                } else {
                    return emojiMenuConfig_ == null ?
                            EmojiMenuConfigOuterClass.EmojiMenuConfig.getDefaultInstance() : emojiMenuConfig_;
                }
            }

            private SingleFieldBuilderV3<
                    EmojiMenuConfigOuterClass.EmojiMenuConfig, EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder, EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder>
            getEmojiMenuConfigFieldBuilder() {
                if (emojiMenuConfigBuilder_ == null) {
                    emojiMenuConfigBuilder_ = new SingleFieldBuilderV3<
                            EmojiMenuConfigOuterClass.EmojiMenuConfig, EmojiMenuConfigOuterClass.EmojiMenuConfig.Builder, EmojiMenuConfigOuterClass.EmojiMenuConfigOrBuilder>(
                            getEmojiMenuConfig(),
                            getParentForChildren(),
                            isClean());
                    emojiMenuConfig_ = null;
                }
                return emojiMenuConfigBuilder_;
            }

            private MapField<Integer, RoomMicInfoOuterClass.RoomMicInfo>
            internalGetMicInfoMap() {
                if (micInfoMap_ == null) {
                    return MapField.emptyMapField(
                            MicInfoMapDefaultEntryHolder.defaultEntry);
                }
                return micInfoMap_;
            }

            private MapField<Integer, RoomMicInfoOuterClass.RoomMicInfo>
            internalGetMutableMicInfoMap() {
                onChanged();
                if (micInfoMap_ == null) {
                    micInfoMap_ = MapField.newMapField(
                            MicInfoMapDefaultEntryHolder.defaultEntry);
                }
                if (!micInfoMap_.isMutable()) {
                    micInfoMap_ = micInfoMap_.copy();
                }
                return micInfoMap_;
            }

            @Override
            public int getMicInfoMapCount() {
                return internalGetMicInfoMap().getMap().size();
            }

            @Override
            public boolean containsMicInfoMap(
                    int key) {

                return internalGetMicInfoMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMap() {
                return getMicInfoMapMap();
            }

            @Override
            public Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMapMap() {
                return internalGetMicInfoMap().getMap();
            }

            @Override
            public RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
                    int key,
                    RoomMicInfoOuterClass.RoomMicInfo defaultValue) {

                Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> map =
                        internalGetMicInfoMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
                    int key) {

                Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> map =
                        internalGetMicInfoMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearMicInfoMap() {
                internalGetMutableMicInfoMap().getMutableMap()
                        .clear();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder removeMicInfoMap(
                    int key) {

                internalGetMutableMicInfoMap().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<Integer, RoomMicInfoOuterClass.RoomMicInfo>
            getMutableMicInfoMap() {
                return internalGetMutableMicInfoMap().getMutableMap();
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder putMicInfoMap(
                    int key,
                    RoomMicInfoOuterClass.RoomMicInfo value) {

                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableMicInfoMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder putAllMicInfoMap(
                    Map<Integer, RoomMicInfoOuterClass.RoomMicInfo> values) {
                internalGetMutableMicInfoMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            @Override
            public String getBizName() {
                Object ref = bizName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    bizName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getBizNameBytes() {
                Object ref = bizName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    bizName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setBizName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bizName_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearBizName() {

                bizName_ = getDefaultInstance().getBizName();
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setBizNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bizName_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getRedDotNum() {
                return redDotNum_;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setRedDotNum(int value) {

                redDotNum_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearRedDotNum() {

                redDotNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getFloatingIcon() {
                Object ref = floatingIcon_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    floatingIcon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getFloatingIconBytes() {
                Object ref = floatingIcon_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    floatingIcon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setFloatingIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                floatingIcon_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearFloatingIcon() {

                floatingIcon_ = getDefaultInstance().getFloatingIcon();
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setFloatingIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                floatingIcon_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSwitchInfo() {
                return switchInfoBuilder_ != null || switchInfo_ != null;
            }

            @Override
            public UserRoomSwitchOuterClass.UserRoomSwitch getSwitchInfo() {
                if (switchInfoBuilder_ == null) {
                    return switchInfo_ == null ? UserRoomSwitchOuterClass.UserRoomSwitch.getDefaultInstance() : switchInfo_;
                } else {
                    return switchInfoBuilder_.getMessage();
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setSwitchInfo(UserRoomSwitchOuterClass.UserRoomSwitch value) {
                if (switchInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    switchInfo_ = value;
                    onChanged();
                } else {
                    switchInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setSwitchInfo(
                    UserRoomSwitchOuterClass.UserRoomSwitch.Builder builderForValue) {
                if (switchInfoBuilder_ == null) {
                    switchInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    switchInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeSwitchInfo(UserRoomSwitchOuterClass.UserRoomSwitch value) {
                if (switchInfoBuilder_ == null) {
                    if (switchInfo_ != null) {
                        switchInfo_ =
                                UserRoomSwitchOuterClass.UserRoomSwitch.newBuilder(switchInfo_).mergeFrom(value).buildPartial();
                    } else {
                        switchInfo_ = value;
                    }
                    onChanged();
                } else {
                    switchInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearSwitchInfo() {
                if (switchInfoBuilder_ == null) {
                    switchInfo_ = null;
                    onChanged();
                } else {
                    switchInfo_ = null;
                    switchInfoBuilder_ = null;
                }

                return this;
            }

            public UserRoomSwitchOuterClass.UserRoomSwitch.Builder getSwitchInfoBuilder() {

                onChanged();
                return getSwitchInfoFieldBuilder().getBuilder();
            }

            @Override
            public UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder getSwitchInfoOrBuilder() {
                if (switchInfoBuilder_ != null) {
                    return switchInfoBuilder_.getMessageOrBuilder();
                } else {
                    return switchInfo_ == null ?
                            UserRoomSwitchOuterClass.UserRoomSwitch.getDefaultInstance() : switchInfo_;
                }
            }

            private SingleFieldBuilderV3<
                    UserRoomSwitchOuterClass.UserRoomSwitch, UserRoomSwitchOuterClass.UserRoomSwitch.Builder, UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder>
            getSwitchInfoFieldBuilder() {
                if (switchInfoBuilder_ == null) {
                    switchInfoBuilder_ = new SingleFieldBuilderV3<
                            UserRoomSwitchOuterClass.UserRoomSwitch, UserRoomSwitchOuterClass.UserRoomSwitch.Builder, UserRoomSwitchOuterClass.UserRoomSwitchOrBuilder>(
                            getSwitchInfo(),
                            getParentForChildren(),
                            isClean());
                    switchInfo_ = null;
                }
                return switchInfoBuilder_;
            }

            @Override
            public String getBgmUid() {
                Object ref = bgmUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    bgmUid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getBgmUidBytes() {
                Object ref = bgmUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    bgmUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setBgmUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bgmUid_ = value;
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder clearBgmUid() {

                bgmUid_ = getDefaultInstance().getBgmUid();
                onChanged();
                return this;
            }

            public RoomIntoInfoOuterClass.RoomIntoInfo.Builder setBgmUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bgmUid_ = value;
                onChanged();
                return this;
            }

            @Override
            public final RoomIntoInfoOuterClass.RoomIntoInfo.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final RoomIntoInfoOuterClass.RoomIntoInfo.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                "\n1liveroom-pb/proto-party/common/RoomIntoInfo.proto\u0012\u0018obteto.liveroom.protobuf\u001a3liveroom-pb/proto-party/common/RoomStreamInfo.proto\u001a1liveroom-pb/proto-party/common/RoomBaseInfo.proto\u001a2liveroom-pb/proto-party/common/RoomMuiltInfo.proto\u001a-liveroom-pb/proto-party/common/RoomUser.proto\u001a4liveroom-pb/proto-party/common/EmojiMenuConfig.proto\u001a0liveroom-pb/proto-party/common/RoomMicInfo.proto\u001a3liveroom-pb/proto-party/common/UserRoomSwitch.proto\"\u00bb\u0006\n\fRoomIntoInfo\u00128\n\broomInfo\u0018\u0001 \u0001(\u000b2&.obteto.liveroom.protobuf.RoomBaseInfo\u0012<\n\nstreamInfo\u0018\u0002 \u0001(\u000b2(.obteto.liveroom.protobuf.RoomStreamInfo\u0012N\n\fmuiltInfoMap\u0018\u0003 \u0003(\u000b28.obteto.liveroom.protobuf.RoomIntoInfo.MuiltInfoMapEntry\u0012\u0010\n\bshareUrl\u0018\u0004 \u0001(\t\u0012\u0016\n\u000eautoApplyAgree\u0018\u0005 \u0001(\b\u0012\u000e\n\u0006lastMs\u0018\u0006 \u0001(\u0003\u0012\r\n\u0005muted\u0018\u0007 \u0001(\u0005\u00127\n\u000bonlineUsers\u0018\b \u0003(\u000b2\".obteto.liveroom.protobuf.RoomUser\u0012\u0011\n\tonlineNum\u0018\t \u0001(\u0005\u0012B\n\u000femojiMenuConfig\u0018\n \u0001(\u000b2).obteto.liveroom.protobuf.EmojiMenuConfig\u0012J\n\nmicInfoMap\u0018\u000b \u0003(\u000b26.obteto.liveroom.protobuf.RoomIntoInfo.MicInfoMapEntry\u0012\u000f\n\u0007bizName\u0018\f \u0001(\t\u0012\u0011\n\tredDotNum\u0018\r \u0001(\u0005\u0012\u0014\n\ffloatingIcon\u0018\u000e \u0001(\t\u0012<\n\nswitchInfo\u0018\u000f \u0001(\u000b2(.obteto.liveroom.protobuf.UserRoomSwitch\u0012\u000e\n\u0006bgmUid\u0018\u0010 \u0001(\t\u001a\\\n\u0011MuiltInfoMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u00126\n\u0005value\u0018\u0002 \u0001(\u000b2'.obteto.liveroom.protobuf.RoomMuiltInfo:\u00028\u0001\u001aX\n\u000fMicInfoMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u00124\n\u0005value\u0018\u0002 \u0001(\u000b2%.obteto.liveroom.protobuf.RoomMicInfo:\u00028\u0001B\"\n com.obteto.liveroom.proto.commonb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                RoomStreamInfoOuterClass.getDescriptor(),
                                RoomBaseInfoOuterClass.getDescriptor(),
                                RoomMuiltInfoOuterClass.getDescriptor(),
                                RoomUserOuterClass.getDescriptor(),
                                EmojiMenuConfigOuterClass.getDescriptor(),
                                RoomMicInfoOuterClass.getDescriptor(),
                                UserRoomSwitchOuterClass.getDescriptor(),
                        });
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor,
                new String[]{"RoomInfo", "StreamInfo", "MuiltInfoMap", "ShareUrl", "AutoApplyAgree", "LastMs", "Muted", "OnlineUsers", "OnlineNum", "EmojiMenuConfig", "MicInfoMap", "BizName", "RedDotNum", "FloatingIcon", "SwitchInfo", "BgmUid",});
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_descriptor =
                internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor.getNestedTypes().get(0);
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MuiltInfoMapEntry_descriptor,
                new String[]{"Key", "Value",});
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_descriptor =
                internal_static_obteto_liveroom_protobuf_RoomIntoInfo_descriptor.getNestedTypes().get(1);
        internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_RoomIntoInfo_MicInfoMapEntry_descriptor,
                new String[]{"Key", "Value",});
        RoomStreamInfoOuterClass.getDescriptor();
        RoomBaseInfoOuterClass.getDescriptor();
        RoomMuiltInfoOuterClass.getDescriptor();
        RoomUserOuterClass.getDescriptor();
        EmojiMenuConfigOuterClass.getDescriptor();
        RoomMicInfoOuterClass.getDescriptor();
        UserRoomSwitchOuterClass.getDescriptor();
    }

}
