/*
 * Defines one protocol-buffer message: a room turn snapshot, a uid string, two int codes and a
 * list of target seat numbers, with its Builder and the descriptor tables that reflection needs.
 * Bytes come in through the static parseFrom methods, which pass a CodedInputStream to PARSER;
 * PARSER runs the private parsing constructor, which fills the fields tag by tag. On the way out,
 * writeTo needs getSerializedSize to have run first, because that call stores the packed seat
 * payload length used as a prefix. A Builder collects changes, and buildPartial hands its fields,
 * with the seat list frozen first, to a new immutable Message. The outer static block must run
 * before any descriptor or reflective accessor is used.
 */
package com.obteto.ludogame.proto.im;

import com.obteto.ludogame.proto.base.GamePanoramic;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message type and the file descriptor; its private constructor keeps it from being
 * instantiated.
 */
public final class IMGameBotChooseProp {
    private IMGameBotChooseProp() {
    }

    /**
     * The message declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the lite overload, so both registry types take the same empty path.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both Message and its Builder implement, so code can read either one
     * without knowing whether the value is frozen or still being built.
     */
    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         */
        boolean hasRoomTurnInfo();

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         */
        GamePanoramic.RoomTurnInfo getRoomTurnInfo();

        /**
         * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
         */
        GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder();

        /**
         * <code>string uid = 2;</code>
         */
        String getUid();

        /**
         * <code>string uid = 2;</code>
         */
        ByteString
        getUidBytes();

        /**
         * <code>int32 propId = 3;</code>
         */
        int getPropId();

        /**
         * <code>int32 bizType = 4;</code>
         */
        int getBizType();

        /**
         * <code>repeated int32 targetPlayerSeats = 5;</code>
         */
        java.util.List<Integer> getTargetPlayerSeatsList();

        /**
         * <code>repeated int32 targetPlayerSeats = 5;</code>
         */
        int getTargetPlayerSeatsCount();

        /**
         * <code>repeated int32 targetPlayerSeats = 5;</code>
         */
        int getTargetPlayerSeats(int index);
    }

    /**
     * Protobuf type {@code obteto.ludogame.protobuf.IMGameBotChooseProp.Message}
     */
    public static final class Message extends
            GeneratedMessageV3 implements
            MessageOrBuilder {

        /**
         * Shared parser; every parseFrom overload funnels into it, and it ends in the private
         * constructor that reads the input tag by tag.
         */
        public static Parser<Message> parser() {
            return PARSER;
        }

        public static Message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {

            // Throws InvalidProtocolBufferException on malformed input, such as a uid that is not
            // valid UTF-8.
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder(
                Message prototype) {
            // toBuilder on the default instance gives an empty Builder, then mergeFrom copies
            // every non-default field of the prototype into it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Message parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {

            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {

            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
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

        public static final Descriptors.Descriptor getDescriptor() {
            return IMGameBotChooseProp.getMessageDescriptor();
        }

        public static Message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {

            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws IOException {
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

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be written one after another on one stream.
         */
        public static Message parseDelimitedFrom(InputStream input) throws IOException {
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
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public com.google.protobuf.Parser<Message> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasRoomTurnInfo() {
            // Presence is tracked by null, so an unset roomTurnInfo and one set to an empty
            // RoomTurnInfo are told apart here, although getRoomTurnInfo returns an empty value
            // for both.
            return roomTurnInfo_ != null;
        }

        @Override
        public GamePanoramic.RoomTurnInfo getRoomTurnInfo() {
            // Never returns null; an unset field reads as the empty RoomTurnInfo.
            return roomTurnInfo_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
        }

        @Override
        public GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder() {
            return getRoomTurnInfo();
        }

        @Override
        public List<Integer> getTargetPlayerSeatsList() {
            // Returns the list itself; after parsing or building it is either the shared empty
            // list or a frozen list, so callers cannot change the message through it.
            return targetPlayerSeats_;
        }

        @Override
        public int getTargetPlayerSeatsCount() {
            return targetPlayerSeats_.size();
        }

        @Override
        public int getTargetPlayerSeats(int index) {
            // index must lie between 0 and the count minus one.
            return targetPlayerSeats_.getInt(index);
        }

        @Override
        public String getUid() {
            // uid_ holds either a String or UTF-8 bytes; the first read as a String decodes the
            // bytes and stores the String back, so later reads skip decoding.
            java.lang.Object ref = uid_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getUidBytes() {
            // Mirror of getUid: it encodes once and caches the bytes, which writeTo and
            // getSerializedSize then read through this method.
            java.lang.Object ref = uid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getPropId() {
            return propId_;
        }

        @Override
        public int getBizType() {
            return bizType_;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final boolean isInitialized() {
            // memoizedIsInitialized starts at -1, meaning not yet checked; with no required fields
            // the check always settles on 1, which is true.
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
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects that are not a Message fall back to the base comparison instead of returning
            // false at once.
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message other = (Message) obj;

            // Presence must match first, so an unset roomTurnInfo is not equal to one set to an
            // empty value.
            if (hasRoomTurnInfo() != other.hasRoomTurnInfo()) {
                return false;
            }
            if (hasRoomTurnInfo()) {
                if (!getRoomTurnInfo()
                        .equals(other.getRoomTurnInfo())) {
                    return false;
                }
            }
            // uid is compared as a String, so two messages that hold uid_ in different forms,
            // String or bytes, are still equal when the text matches.
            if (!getUid()
                    .equals(other.getUid())) {
                return false;
            }
            if (getPropId()
                    != other.getPropId()) {
                return false;
            }
            if (getBizType()
                    != other.getBizType()) {
                return false;
            }
            // Seat lists compare element by element in order, so [1, 2] and [2, 1] differ.
            if (!getTargetPlayerSeatsList()
                    .equals(other.getTargetPlayerSeatsList())) {
                return false;
            }
            // Unknown fields kept from parsing count too, so two messages with the same known
            // fields but different unrecognized data are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks a hash that is not yet computed; a hash that happens to come out as zero
            // is recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its field number and then its value, so the same value in a
            // different field gives a different hash; roomTurnInfo and the seat list are mixed in
            // only when present or non-empty, which matches what equals compares.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRoomTurnInfo()) {
                hash = (37 * hash) + ROOMTURNINFO_FIELD_NUMBER;
                hash = (53 * hash) + getRoomTurnInfo().hashCode();
            }
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + getUid().hashCode();
            hash = (37 * hash) + PROPID_FIELD_NUMBER;
            hash = (53 * hash) + getPropId();
            hash = (37 * hash) + BIZTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getBizType();
            if (getTargetPlayerSeatsCount() > 0) {
                hash = (37 * hash) + TARGETPLAYERSEATS_FIELD_NUMBER;
                hash = (53 * hash) + getTargetPlayerSeatsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The default instance has no fields to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A builder tied to a parent reports its edits up to that parent, so the enclosing
            // builder is marked changed too.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Ties the descriptor's fields to the accessor names listed in the outer static block;
            // ensureFieldAccessorsInitialized resolves them by reflection on first use.
            return IMGameBotChooseProp.getMessageFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            Message.class, Builder.class);
        }

        /**
         * Serves the default instance and is the starting point of parsing: uid is empty and the
         * seat list is the shared immutable empty list until a seat is read.
         */
        private Message() {
            uid_ = "";
            targetPlayerSeats_ = emptyIntList();
        }

        /**
         * Builder path: buildPartial copies the own fields in after this constructor returns.
         */
        private Message(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-arg constructor first, so every field starts at its default and only
            // tags found on the wire overwrite it.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 marks that targetPlayerSeats_ has been replaced by a fresh mutable list
            // owned by this parse; without that step the first seat would be added to the shared
            // empty list.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, combined with the wire
                    // type; readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 as a length-delimited value (1<<3|2); if roomTurnInfo
                        // appears more than once, the later copy is merged into the earlier one
                        // instead of replacing it.
                        case 10: {
                            com.obteto.ludogame.proto.base.GamePanoramic.RoomTurnInfo.Builder subBuilder = null;
                            if (roomTurnInfo_ != null) {
                                subBuilder = roomTurnInfo_.toBuilder();
                            }
                            roomTurnInfo_ = input.readMessage(com.obteto.ludogame.proto.base.GamePanoramic.RoomTurnInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(roomTurnInfo_);
                                roomTurnInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // 18 is field 2, length-delimited; readStringRequireUtf8 rejects invalid
                        // UTF-8, and a repeated uid tag simply overwrites the value.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            uid_ = s;
                            break;
                        }
                        // 24 is field 3 as a varint (3<<3|0); the last value on the wire wins.
                        case 24: {

                            propId_ = input.readInt32();
                            break;
                        }
                        // 32 is field 4 as a varint (4<<3|0); the same last-wins rule applies.
                        case 32: {

                            bizType_ = input.readInt32();
                            break;
                        }
                        // 40 is field 5 sent one value per tag, in unpacked form; each tag appends
                        // one seat in wire order.
                        case 40: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                targetPlayerSeats_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            targetPlayerSeats_.addInt(input.readInt32());
                            break;
                        }
                        // 42 is field 5 in packed form (5<<3|2): a byte length followed by varints
                        // one after another; both forms may be mixed in one message, and every
                        // value is appended.
                        case 42: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            // pushLimit confines reading to the packed block, so the loop stops
                            // exactly at its end; popLimit restores the outer limit.
                            int limit = input.pushLimit(length);
                            // An empty packed block keeps the shared empty list instead of
                            // allocating a new one.
                            if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                                targetPlayerSeats_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                targetPlayerSeats_.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            // Unrecognized tags are kept in unknownFields so they are written out
                            // again; a false result, as for an end-group tag, ends the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was read so far, so callers can recover the partial message.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped the same way, so callers see a single exception
                // type.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so a partly filled message never exposes a mutable list or
                // an unfinished unknown-field builder.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    targetPlayerSeats_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Protobuf type {@code obteto.ludogame.protobuf.IMGameBotChooseProp.Message}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            /**
             * Only bit 0x1 is used: when set, targetPlayerSeats_ is a private mutable copy this
             * builder may write to; when clear, the list may be shared (the empty list or another
             * message's list) and must be copied before any write.
             */
            private int bitField0_;

            private GamePanoramic.RoomTurnInfo roomTurnInfo_;
            /**
             * Created lazily by getRoomTurnInfoFieldBuilder; while it exists it holds the value
             * and roomTurnInfo_ stays null, so every accessor checks it first.
             */
            private SingleFieldBuilderV3<
                    GamePanoramic.RoomTurnInfo, GamePanoramic.RoomTurnInfo.Builder, GamePanoramic.RoomTurnInfoOrBuilder> roomTurnInfoBuilder_;

            /**
             * Holds either a String or UTF-8 bytes, the same two forms as in Message.
             */
            private Object uid_ = "";

            private int propId_;

            private int bizType_;

            private Internal.IntList targetPlayerSeats_ = emptyIntList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            ;

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            ;

            public static final Descriptors.Descriptor getDescriptor() {
                return IMGameBotChooseProp.getMessageDescriptor();
            }

            /**
             * There are no required fields, so a builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public boolean hasRoomTurnInfo() {
                // True once a nested builder exists, so calling getRoomTurnInfoBuilder alone marks
                // the field as present.
                return roomTurnInfoBuilder_ != null || roomTurnInfo_ != null;
            }

            @Override
            public GamePanoramic.RoomTurnInfo getRoomTurnInfo() {
                if (roomTurnInfoBuilder_ == null) {
                    return roomTurnInfo_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
                } else {
                    // Reads the value through the nested builder, so edits made through it and not
                    // yet built are included.
                    return roomTurnInfoBuilder_.getMessage();
                }
            }

            @Override
            public int getTargetPlayerSeats(int index) {
                return targetPlayerSeats_.getInt(index);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public int getTargetPlayerSeatsCount() {
                return targetPlayerSeats_.size();
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public List<Integer> getTargetPlayerSeatsList() {
                // While the builder owns a mutable copy, callers get an unmodifiable view, so they
                // cannot change the list without onChanged; otherwise the list is already
                // immutable and is returned as it is.
                return ((bitField0_ & 0x00000001) != 0) ? Collections.unmodifiableList(
                        (List<Integer>) targetPlayerSeats_) : (List<Integer>) targetPlayerSeats_;
            }

            @Override
            public String getUid() {
                java.lang.Object ref = uid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    uid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getUidBytes() {
                java.lang.Object ref = uid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public int getPropId() {
                return propId_;
            }

            @Override
            public int getBizType() {
                return bizType_;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IMGameBotChooseProp.getMessageFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            /**
             * Creates no nested builder even when alwaysUseFieldBuilders is set, so
             * roomTurnInfoBuilder_ stays null until it is first requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; each of this builder's own fields then
                // goes back to its default.
                super.clear();
                if (roomTurnInfoBuilder_ == null) {
                    roomTurnInfo_ = null;
                } else {
                    // Dropping the nested builder detaches it, so edits made later through a
                    // builder handed out earlier no longer show up in this builder's result.
                    roomTurnInfo_ = null;
                    roomTurnInfoBuilder_ = null;
                }
                uid_ = "";

                propId_ = 0;

                bizType_ = 0;

                // Goes back to the shared empty list and clears the ownership bit, so the next add
                // copies first.
                targetPlayerSeats_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return IMGameBotChooseProp.getMessageDescriptor();
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Message build() {
                // build only adds the initialization check on top of buildPartial; since
                // isInitialized is always true, it does not throw here.
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                // The Message(Builder) constructor takes over the unknown fields; the own fields
                // are copied next.
                Message result = new Message(this);
                if (roomTurnInfoBuilder_ == null) {
                    result.roomTurnInfo_ = roomTurnInfo_;
                } else {
                    // With a nested builder active, its current content is built, so the message
                    // gets a fixed value.
                    result.roomTurnInfo_ = roomTurnInfoBuilder_.build();
                }
                result.uid_ = uid_;
                result.propId_ = propId_;
                result.bizType_ = bizType_;
                // The list is frozen and handed to the message, and the bit is cleared, so a later
                // add on this builder copies the list instead of changing the built message.
                if (((bitField0_ & 0x00000001) != 0)) {
                    targetPlayerSeats_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.targetPlayerSeats_ = targetPlayerSeats_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(
                    Message other) {
                // Merging the default instance changes nothing, so it returns early and skips
                // onChanged.
                if (other == Message.getDefaultInstance()) {
                    return this;
                }
                // A message-typed field is merged recursively instead of being replaced.
                if (other.hasRoomTurnInfo()) {
                    mergeRoomTurnInfo(other.getRoomTurnInfo());
                }
                // Scalars follow proto3 rules: only non-default values overwrite, so an empty uid
                // or a zero propId in other cannot clear what this builder holds; uid_ is copied
                // in its raw form, String or bytes.
                if (!other.getUid().isEmpty()) {
                    uid_ = other.uid_;
                    onChanged();
                }
                if (other.getPropId() != 0) {
                    setPropId(other.getPropId());
                }
                if (other.getBizType() != 0) {
                    setBizType(other.getBizType());
                }
                // Lists are concatenated; for example, this [1] plus other [2, 3] gives [1, 2, 3].
                // When this list is empty it takes other's immutable list directly and clears the
                // bit, so a later write copies the list first.
                if (!other.targetPlayerSeats_.isEmpty()) {
                    if (targetPlayerSeats_.isEmpty()) {
                        targetPlayerSeats_ = other.targetPlayerSeats_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureTargetPlayerSeatsIsMutable();
                        targetPlayerSeats_.addAll(other.targetPlayerSeats_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.Message other) {
                // A merge from the same type takes the field-by-field path above; any other
                // message type goes through the reflective base merge, which matches fields by
                // descriptor.
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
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
                    // On failure the partial message is taken from the exception and merged in the
                    // finally block before the error is rethrown, so fields read before the fault
                    // are kept.
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: mutableCopy makes a private list the first time this builder writes
             * after the list was shared or frozen.
             */
            private void ensureTargetPlayerSeatsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    targetPlayerSeats_ = mutableCopy(targetPlayerSeats_);
                    bitField0_ |= 0x00000001;
                }
            }

            private SingleFieldBuilderV3<
                    GamePanoramic.RoomTurnInfo, GamePanoramic.RoomTurnInfo.Builder, GamePanoramic.RoomTurnInfoOrBuilder> getRoomTurnInfoFieldBuilder() {
                if (roomTurnInfoBuilder_ == null) {
                    // Seeds the nested builder with the current value, or the empty default, and
                    // passes isClean so it knows whether to report changes; roomTurnInfo_ is
                    // cleared because the nested builder now holds the value.
                    roomTurnInfoBuilder_ = new SingleFieldBuilderV3<>(getRoomTurnInfo(), getParentForChildren(), isClean());
                    roomTurnInfo_ = null;
                }
                return roomTurnInfoBuilder_;
            }

            /**
             * <code>int32 propId = 3;</code>
             */
            public Builder setPropId(int value) {

                // Setting 0 is allowed, but it equals the default, so writeTo leaves it out and a
                // reader sees the field as unset.
                propId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 bizType = 4;</code>
             */
            public Builder setBizType(int value) {

                bizType_ = value;
                onChanged();
                return this;
            }

            /**
             * Makes sure the list is a private copy, then appends the values in iteration order.
             */
            public Builder addAllTargetPlayerSeats(
                    Iterable<? extends Integer> values) {
                ensureTargetPlayerSeatsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, targetPlayerSeats_);
                onChanged();
                return this;
            }

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            public Builder setRoomTurnInfo(GamePanoramic.RoomTurnInfo value) {
                // Without a nested builder the value is stored directly, and null is rejected
                // here.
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

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            public Builder setRoomTurnInfo(
                    GamePanoramic.RoomTurnInfo.Builder builderForValue) {
                if (roomTurnInfoBuilder_ == null) {
                    // The builder passed in is built at once, so later edits to it do not reach
                    // this field.
                    roomTurnInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    roomTurnInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            public Builder mergeRoomTurnInfo(GamePanoramic.RoomTurnInfo value) {
                if (roomTurnInfoBuilder_ == null) {
                    // If a value exists, a new RoomTurnInfo is built from it with value merged on
                    // top; if none exists, value is taken as it is.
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

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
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

                // Marks this builder changed up front, because edits through the returned nested
                // builder change this field and the nested builder holds the value from now on.
                onChanged();
                return getRoomTurnInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo roomTurnInfo = 1;</code>
             */
            @Override
            public GamePanoramic.RoomTurnInfoOrBuilder getRoomTurnInfoOrBuilder() {
                // Returns the live nested builder view when one exists, so reads include edits not
                // yet built.
                if (roomTurnInfoBuilder_ != null) {
                    return roomTurnInfoBuilder_.getMessageOrBuilder();
                } else {
                    return roomTurnInfo_ == null ?
                            GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurnInfo_;
                }
            }

            public Builder clearTargetPlayerSeats() {
                // Swaps back to the shared empty list instead of clearing in place, because the
                // current list may be shared with a built message.
                targetPlayerSeats_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setTargetPlayerSeats(
                    int index, int value) {
                // index must lie within the current list; the list is copied first if it is
                // shared.
                ensureTargetPlayerSeatsIsMutable();
                targetPlayerSeats_.setInt(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>string uid = 2;</code>
             */
            public Builder setUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {

                // The default instance's uid is the empty string set by its constructor.
                uid_ = getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            /**
             * <code>string uid = 2;</code>
             */
            public Builder setUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so uid_ can always be decoded by getUid.
                checkByteStringIsUtf8(value);

                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 propId = 3;</code>
             */
            public Builder clearPropId() {

                propId_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 bizType = 4;</code>
             */
            public Builder clearBizType() {

                bizType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Copies the list first if it is shared, then appends one seat.
             */
            public Builder addTargetPlayerSeats(int value) {
                ensureTargetPlayerSeatsIsMutable();
                targetPlayerSeats_.addInt(value);
                onChanged();
                return this;
            }
        }

        /**
         * The single empty message returned by getDefaultInstance; it is also the value compared
         * against so that toBuilder and mergeFrom can skip work.
         */
        private static final Message DEFAULT_INSTANCE;

        private static final com.google.protobuf.Parser<Message> PARSER;

        static {
            // DEFAULT_INSTANCE is created before PARSER, and both are ready before any static
            // method runs.
            DEFAULT_INSTANCE = new Message();
            PARSER = new AbstractParser<Message>() {
                @Override
                public Message parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each parse creates a new message through the tag-by-tag constructor.
                    return new Message(input, extensionRegistry);
                }
            };
        }

        private static final long serialVersionUID = 0L;
        public static final int ROOMTURNINFO_FIELD_NUMBER = 1;
        private GamePanoramic.RoomTurnInfo roomTurnInfo_;
        public static final int UID_FIELD_NUMBER = 2;
        private volatile Object uid_;
        public static final int PROPID_FIELD_NUMBER = 3;
        private int propId_;
        public static final int BIZTYPE_FIELD_NUMBER = 4;
        private int bizType_;
        public static final int TARGETPLAYERSEATS_FIELD_NUMBER = 5;
        private Internal.IntList targetPlayerSeats_;
        /**
         * Byte length of the packed seat values; getSerializedSize fills it and writeTo reads it
         * for the length prefix. It is -1 until computed.
         */
        private int targetPlayerSeatsMemoizedSerializedSize = -1;
        private byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effect: it fills targetPlayerSeatsMemoizedSerializedSize, which
            // the packed length prefix below needs.
            getSerializedSize();
            if (roomTurnInfo_ != null) {
                output.writeMessage(1, getRoomTurnInfo());
            }
            // Proto3 leaves out defaults: an empty uid, zero ints and an empty seat list write
            // nothing, matching the skip rules in getSerializedSize.
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, uid_);
            }
            if (propId_ != 0) {
                output.writeInt32(3, propId_);
            }
            if (bizType_ != 0) {
                output.writeInt32(4, bizType_);
            }
            if (getTargetPlayerSeatsList().size() > 0) {
                // 42 is the packed tag for field 5; it is followed by the byte length and then
                // each seat as a bare varint.
                output.writeUInt32NoTag(42);
                output.writeUInt32NoTag(targetPlayerSeatsMemoizedSerializedSize);
            }
            // With an empty list this loop writes nothing, so no values follow the skipped header.
            for (int i = 0; i < targetPlayerSeats_.size(); i++) {
                output.writeInt32NoTag(targetPlayerSeats_.getInt(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; the message does not change afterwards, so
            // the cached size stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (roomTurnInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRoomTurnInfo());
            }
            if (!getUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, uid_);
            }
            if (propId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, propId_);
            }
            if (bizType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, bizType_);
            }
            {
                // Example: seats [1, 2, 300] take 1 + 1 + 2 = 4 data bytes, and 1 tag byte plus 1
                // length byte make 6 in all; a negative seat takes 10 bytes as an int32 varint.
                int dataSize = 0;
                for (int i = 0; i < targetPlayerSeats_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(targetPlayerSeats_.getInt(i));
                }
                size += dataSize;
                if (!getTargetPlayerSeatsList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                // Stored even when the list is empty (as 0), so writeTo always has a current
                // value.
                targetPlayerSeatsMemoizedSerializedSize = dataSize;
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Gives the library a fresh instance that starts from the same defaults as the default
            // instance.
            return new Message();
        }
    }

    /**
     * Descriptor of the file's only message type, taken from the file descriptor built below.
     */
    private static final Descriptors.Descriptor
            internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized description of the file, listing the message, its field names, numbers and
        // types; the descriptor is rebuilt from it when the class loads.
        String[] descriptorData = {
                "\n/ludo-game-pb/proto/im/IMGameBotChooseProp.p" +
                        "roto\022,obteto.ludogame.protobuf.IMGameBot" +
                        "ChooseProp\032+ludo-game-pb/proto/base/GameP" +
                        "anoramic.proto\"\236\001\n\007Message\022J\n\014roomTurnIn" +
                        "fo\030\001 \001(\01324.obteto.ludogame.protobuf.Ga" +
                        "mePanoramic.RoomTurnInfo\022\013\n\003uid\030\002 \001(\t\022\016\n" +
                        "\006propId\030\003 \001(\005\022\017\n\007bizType\030\004 \001(\005\022\031\n\021targe" +
                        "tPlayerSeats\030\005 \003(\005B4\n\034com.obteto.ludogam" +
                        "e.proto.im\242\002\023IMGameBotChoosePropb\006proto3"
        };
        // Built against GamePanoramic's descriptor, because roomTurnInfo's type is declared there.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                GamePanoramic.getDescriptor(),
                        });
        internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names follow field-number order; each name is combined with get, set and has
        // prefixes to find the accessor methods by reflection.
        internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_descriptor,
                new String[]{"RoomTurnInfo", "Uid", "PropId", "BizType", "TargetPlayerSeats",});
        // Touches the dependency's descriptor once more, so its class is initialized as well.
        GamePanoramic.getDescriptor();
    }

    /**
     * File-level descriptor; it is non-null once the static block above has run.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_IMGameBotChooseProp_Message_fieldAccessorTable;
    }

    // @@protoc_insertion_point(outer_class_scope)
}
