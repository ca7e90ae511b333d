/*
 * Defines the two protocol buffer messages used when a gift is sent in a live room. Request
 * carries sender, room, group, show and gift identifiers, a gift version, a quantity, a list of
 * target uids and a uniq_id. Response carries a first-send flag, a consecutive count, a coin
 * balance and two lists of receiver uids. Each message is immutable: it is read from the wire by a
 * private parsing constructor behind its PARSER, or filled by a nested Builder whose buildPartial
 * copies builder state into a new message through static setters. Both messages store strings
 * lazily as either String or ByteString and share repeated lists copy-on-write, tracked by bit
 * flags. The outer static block builds the descriptors and reflection tables once, and the nested
 * types read them through the static getters.
 */
package com.obteto.gift.proto.api;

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
import java.util.List;


/**
 * The nested message types reach their descriptors through this class's static getters. The first
 * such call triggers the static block at the bottom, so the descriptors and accessor tables exist
 * before any message or builder uses them.
 */
public final class ApiLiveRoomSendGift {
    /**
     * Private, so the holder is never instantiated; everything is reached through static members
     * and the nested types.
     */
    private ApiLiveRoomSendGift() {}
    /**
     * Neither message declares extensions, so this registration adds nothing to the registry it is
     * given.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Casts the full registry down to its lite form so both overloads share the one empty
        // registration path.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only contract implemented by both Request and Request.Builder, so code that only reads
     * fields can accept either a built message or a builder still being filled.
     */
    public interface RequestOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string uid = 1;</code>
         * @return The uid.
         */
        String getUid();
        /**
         * <code>string uid = 1;</code>
         * @return The bytes for uid.
         */
        ByteString
        getUidBytes();

        /**
         * <code>string room_id = 2;</code>
         * @return The roomId.
         */
        String getRoomId();
        /**
         * <code>string room_id = 2;</code>
         * @return The bytes for roomId.
         */
        ByteString
        getRoomIdBytes();

        /**
         * <code>string group_id = 3;</code>
         * @return The groupId.
         */
        String getGroupId();
        /**
         * <code>string group_id = 3;</code>
         * @return The bytes for groupId.
         */
        ByteString
        getGroupIdBytes();

        /**
         * <code>string show_id = 4;</code>
         * @return The showId.
         */
        String getShowId();
        /**
         * <code>string show_id = 4;</code>
         * @return The bytes for showId.
         */
        ByteString
        getShowIdBytes();

        /**
         * <code>string gift_id = 5;</code>
         * @return The giftId.
         */
        String getGiftId();
        /**
         * <code>string gift_id = 5;</code>
         * @return The bytes for giftId.
         */
        ByteString
        getGiftIdBytes();

        /**
         * <code>int64 gift_version = 6;</code>
         * @return The giftVersion.
         */
        long getGiftVersion();

        /**
         * <code>int32 gift_num = 7;</code>
         * @return The giftNum.
         */
        int getGiftNum();

        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @return A list containing the targetUid.
         */
        List<String>
        getTargetUidList();
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @return The count of targetUid.
         */
        int getTargetUidCount();
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @param index The index of the element to return.
         * @return The targetUid at the given index.
         */
        String getTargetUid(int index);
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @param index The index of the value to return.
         * @return The bytes of the targetUid at the given index.
         */
        ByteString
        getTargetUidBytes(int index);

        /**
         * <code>string uniq_id = 9;</code>
         * @return The uniqId.
         */
        String getUniqId();
        /**
         * <code>string uniq_id = 9;</code>
         * @return The bytes for uniqId.
         */
        ByteString
        getUniqIdBytes();
    }
    /**
     * <pre>
     * 礼物发送请求
     * </pre>
     *
     * Protobuf type {@code obteto.gift.protobuf.ApiLiveRoomSendGift.Request}
     */
    public static final class Request extends
            GeneratedMessageV3 implements
            RequestOrBuilder {
        /**
         * Immutable message for one gift-send request. Instances come from three places: the
         * parsing constructor (run by PARSER), Builder.buildPartial, or the shared
         * DEFAULT_INSTANCE. Its string fields keep whichever of String or ByteString was last
         * needed. The target list is wrapped read-only whenever the parser or a builder had
         * created a fresh list for it.
         */
        private static final long serialVersionUID = 0L;
        // Use Request.newBuilder() to construct.
        private Request(GeneratedMessageV3.Builder<?> builder) {
            // Only unknown-field state passes through the superclass here; buildPartial fills
            // every declared field right afterwards through the static setters at the end of this
            // class.
            super(builder);
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            // Public delegate to the private builder constructor, for callers that hold an
            // UnusedPrivateParameter marker.
            this(builder);
        }

        /**
         * Sets the proto3 defaults: empty strings and the shared empty list. The parsing
         * constructor runs this first, so any field missing from the input keeps these values;
         * DEFAULT_INSTANCE is made with it as well.
         */
        private Request() {
            uid_ = "";
            roomId_ = "";
            groupId_ = "";
            showId_ = "";
            giftId_ = "";
            // LazyStringArrayList.EMPTY is one shared list, so code here never adds to it; the
            // parser and the builder swap in a new list before the first element is stored.
            targetUid_ = LazyStringArrayList.EMPTY;
            uniqId_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Returns the tags the parser did not recognise, kept so writeTo can emit them again
            // and a parse-then-write round trip does not lose them.
            return this.unknownFields;
        }

        public Request(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry,
                UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            // Public delegate to the private parsing constructor, for callers that hold the marker
            // type.
            this(input, extensionRegistry);
        }

        /**
         * Reads tags until the input ends (tag 0) or unknown-field parsing reports an end-group
         * tag. Each tag is the field number shifted left by three, OR'd with the wire type. For
         * example, field 1 length-delimited is (1 << 3) | 2 = 10, and field 6 varint is (6 << 3) |
         * 0 = 48. A singular field seen twice keeps its last value: uid "a" then uid "b" leaves
         * uid_ as "b".
         */
        private Request(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Dereferences the registry so a null one fails with NullPointerException before any
            // input is consumed.
            extensionRegistry.getClass();
            // Bit 0x1 records that targetUid_ now holds a list this constructor created and may
            // append to, rather than the shared empty list installed by this().
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at the end of the input, which ends a normal parse.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so each string field stored by this
                            // constructor is a valid String.
                            String s = input.readStringRequireUtf8();

                            uid_ = s;
                            break;
                        }
                        case 18: {
                            // Tag 18 is (2 << 3) | 2, field 2 length-delimited.
                            String s = input.readStringRequireUtf8();

                            roomId_ = s;
                            break;
                        }
                        case 26: {
                            // Tag 26 is (3 << 3) | 2, field 3 length-delimited.
                            String s = input.readStringRequireUtf8();

                            groupId_ = s;
                            break;
                        }
                        case 34: {
                            // Tag 34 is (4 << 3) | 2, field 4 length-delimited.
                            String s = input.readStringRequireUtf8();

                            showId_ = s;
                            break;
                        }
                        case 42: {
                            // Tag 42 is (5 << 3) | 2, field 5 length-delimited.
                            String s = input.readStringRequireUtf8();

                            giftId_ = s;
                            break;
                        }
                        case 48: {

                            // Read as a plain varint; a negative int64 arrives as a ten-byte
                            // varint and comes back with its sign intact.
                            giftVersion_ = input.readInt64();
                            break;
                        }
                        case 56: {

                            // Tag 56 is (7 << 3) | 0. A negative int32 is sent sign-extended to
                            // ten bytes, and readInt32 truncates it back to the original int.
                            giftNum_ = input.readInt32();
                            break;
                        }
                        // Each occurrence of tag 66, which is (8 << 3) | 2, adds one element.
                        // Three target_uid entries on the wire give a list of three, in wire
                        // order.
                        case 66: {
                            String s = input.readStringRequireUtf8();
                            // Only before the first element is the shared empty list replaced by a
                            // fresh one, so EMPTY itself is never written into.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                targetUid_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            targetUid_.add(s);
                            break;
                        }
                        case 74: {
                            // Tag 74 is (9 << 3) | 2, field 9 length-delimited.
                            String s = input.readStringRequireUtf8();

                            uniqId_ = s;
                            break;
                        }
                        default: {
                            // Unrecognised tags are copied into unknownFields. parseUnknownField
                            // returns false for an end-group tag, which also ends the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message so a caller such as Builder.mergeFrom can still
                // keep the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException, as parsePartialFrom's signature needs.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so even the partial message attached to the exception
                // exposes a read-only target list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    targetUid_ = targetUid_.getUnmodifiableView();
                }
                // The unknown fields are built once here and are not changed afterwards by this
                // class's methods.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Calling into the outer class triggers its static block on first use, so the
            // descriptor exists before it is returned.
            return ApiLiveRoomSendGift.getRequestDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflection table to this class and its Builder on first use. Accessors are
            // looked up by the names listed in the outer static block, so renaming a getter
            // without updating that list breaks reflective calls such as setField.
            return ApiLiveRoomSendGift.getRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            Request.class, Builder.class);
        }

        public static final int UID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString of the same text; volatile so that a form cached
         * by one thread is seen whole by others.
         */
        private volatile Object uid_;
        /**
         * <code>string uid = 1;</code>
         * @return The uid.
         */

        public String getUid() {
            // Returns a String. A ByteString found here is decoded once and stored back in its
            // place, so later calls skip the decode. After parsing the field already holds a
            // String; it holds a ByteString only after getUidBytes or when a builder supplied
            // bytes.
            Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uid_ = s;
                return s;
            }
        }
        /**
         * <code>string uid = 1;</code>
         * @return The bytes for uid.
         */

        public ByteString
        getUidBytes() {
            // Encodes the String to UTF-8 and stores the ByteString in its place. writeTo and
            // getSerializedSize call this before writing, so after serialization uid_ holds bytes
            // and the next getUid decodes again.
            Object ref = uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ROOM_ID_FIELD_NUMBER = 2;
        private volatile Object roomId_;
        /**
         * <code>string room_id = 2;</code>
         * @return The roomId.
         */

        public String getRoomId() {
            // Decodes lazily like getUid. Because equals compares through this getter, a roomId_
            // holding bytes equals one holding the same text as a String.
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                roomId_ = s;
                return s;
            }
        }
        /**
         * <code>string room_id = 2;</code>
         * @return The bytes for roomId.
         */

        public ByteString
        getRoomIdBytes() {
            // Caches the encoded bytes in roomId_. The emptiness check in writeTo goes through
            // this method, so an empty room id is left out of the output.
            Object ref = roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int GROUP_ID_FIELD_NUMBER = 3;
        private volatile Object groupId_;
        /**
         * <code>string group_id = 3;</code>
         * @return The groupId.
         */

        public String getGroupId() {
            // Decodes lazily. Since hashCode also reads through this getter, the form groupId_
            // happens to hold does not change the hash.
            Object ref = groupId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                groupId_ = s;
                return s;
            }
        }
        /**
         * <code>string group_id = 3;</code>
         * @return The bytes for groupId.
         */

        public ByteString
        getGroupIdBytes() {
            // Encodes and caches group_id as bytes; writeString then reuses them without a second
            // encoding.
            Object ref = groupId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                groupId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SHOW_ID_FIELD_NUMBER = 4;
        private volatile Object showId_;
        /**
         * <code>string show_id = 4;</code>
         * @return The showId.
         */

        public String getShowId() {
            // Decodes lazily and caches the String. A message built from a builder that used
            // setShowIdBytes holds bytes here until this first call.
            Object ref = showId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                showId_ = s;
                return s;
            }
        }
        /**
         * <code>string show_id = 4;</code>
         * @return The bytes for showId.
         */

        public ByteString
        getShowIdBytes() {
            // Encodes show_id once and caches the bytes for later size and write calls.
            Object ref = showId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                showId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int GIFT_ID_FIELD_NUMBER = 5;
        private volatile Object giftId_;
        /**
         * <code>string gift_id = 5;</code>
         * @return The giftId.
         */

        public String getGiftId() {
            // Decodes lazily. Strings reaching this field from the parser or from the builder's
            // byte setter have been UTF-8 checked, so toStringUtf8 sees valid text.
            Object ref = giftId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                giftId_ = s;
                return s;
            }
        }
        /**
         * <code>string gift_id = 5;</code>
         * @return The bytes for giftId.
         */

        public ByteString
        getGiftIdBytes() {
            // Encodes and caches gift_id; an empty value yields an empty ByteString, and writeTo
            // then skips the field.
            Object ref = giftId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                giftId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int GIFT_VERSION_FIELD_NUMBER = 6;
        /**
         * Zero is the proto3 default and is neither written nor merged, so a sent 0 and an absent
         * field read back the same.
         */
        private long giftVersion_;
        /**
         * <code>int64 gift_version = 6;</code>
         * @return The giftVersion.
         */
        @Override
        public long getGiftVersion() {
            return giftVersion_;
        }

        public static final int GIFT_NUM_FIELD_NUMBER = 7;
        /**
         * Negative values are accepted. writeInt32 sign-extends them, so -1 costs 1 tag byte plus
         * 10 value bytes = 11 bytes.
         */
        private int giftNum_;
        /**
         * <code>int32 gift_num = 7;</code>
         * @return The giftNum.
         */
        @Override
        public int getGiftNum() {
            return giftNum_;
        }

        public static final int TARGET_UID_FIELD_NUMBER = 8;
        /**
         * After parsing, this is either the shared EMPTY list or a read-only view. After
         * buildPartial, it is the list the builder handed over, wrapped read-only when the builder
         * owned a mutable copy.
         */
        private LazyStringList targetUid_;
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @return A list containing the targetUid.
         */
        public ProtocolStringList
        getTargetUidList() {
            // Returns the stored list itself rather than a copy.
            return targetUid_;
        }
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @return The count of targetUid.
         */
        public int getTargetUidCount() {
            return targetUid_.size();
        }
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @param index The index of the element to return.
         * @return The targetUid at the given index.
         */
        public String getTargetUid(int index) {
            // An index outside 0 to count minus one throws IndexOutOfBoundsException from the
            // list.
            return targetUid_.get(index);
        }
        /**
         * <pre>
         * 目标用户
         * </pre>
         *
         * <code>repeated string target_uid = 8;</code>
         * @param index The index of the value to return.
         * @return The bytes of the targetUid at the given index.
         */
        public ByteString
        getTargetUidBytes(int index) {
            // getByteString gives the element's UTF-8 bytes, converting if the list holds the
            // element as a String.
            return targetUid_.getByteString(index);
        }

        public static final int UNIQ_ID_FIELD_NUMBER = 9;
        /**
         * Same String-or-ByteString storage as the other singular strings; on the wire it is field
         * 9 with tag 74.
         */
        private volatile Object uniqId_;
        /**
         * <code>string uniq_id = 9;</code>
         * @return The uniqId.
         */

        public String getUniqId() {
            // Decodes lazily and caches the String in uniqId_.
            Object ref = uniqId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uniqId_ = s;
                return s;
            }
        }
        /**
         * <code>string uniq_id = 9;</code>
         * @return The bytes for uniqId.
         */

        public ByteString
        getUniqIdBytes() {
            // Encodes uniq_id once and keeps the bytes for writeTo and getSerializedSize.
            Object ref = uniqId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                uniqId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // With no required fields there is nothing to check, so the first call stores 1 and
            // every call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields in ascending number order, skipping empty strings and zero numbers,
            // then appends unknown fields. The skip rules must match getSerializedSize, since
            // buffers are sized from it. Checking emptiness through getUidBytes also leaves uid_
            // holding bytes, so writeString does not encode again.
            if (!getUidBytes().isEmpty()) {
                writeString(output, 1, uid_);
            }
            if (!getRoomIdBytes().isEmpty()) {
                writeString(output, 2, roomId_);
            }
            if (!getGroupIdBytes().isEmpty()) {
                writeString(output, 3, groupId_);
            }
            if (!getShowIdBytes().isEmpty()) {
                writeString(output, 4, showId_);
            }
            if (!getGiftIdBytes().isEmpty()) {
                writeString(output, 5, giftId_);
            }
            // A zero gift version is skipped; a reader then sees 0 anyway through the default.
            if (giftVersion_ != 0L) {
                output.writeInt64(6, giftVersion_);
            }
            if (giftNum_ != 0) {
                output.writeInt32(7, giftNum_);
            }
            // Every element is written, empty strings included, each with its own tag 66. getRaw
            // passes the stored form, so no conversion happens here.
            for (int i = 0; i < targetUid_.size(); i++) {
                writeString(output, 8, targetUid_.getRaw(i));
            }
            if (!getUniqIdBytes().isEmpty()) {
                writeString(output, 9, uniqId_);
            }
            // Unknown fields go last, so unrecognised data from the input survives a
            // parse-and-write round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The total is cached in memoizedSize, where -1 means not yet computed; later calls
            // return the cached value directly.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getUidBytes().isEmpty()) {
                // computeStringSize counts tag, length prefix and bytes: uid "abc" gives 1 + 1 + 3
                // = 5.
                size += computeStringSize(1, uid_);
            }
            if (!getRoomIdBytes().isEmpty()) {
                size += computeStringSize(2, roomId_);
            }
            if (!getGroupIdBytes().isEmpty()) {
                size += computeStringSize(3, groupId_);
            }
            if (!getShowIdBytes().isEmpty()) {
                size += computeStringSize(4, showId_);
            }
            if (!getGiftIdBytes().isEmpty()) {
                size += computeStringSize(5, giftId_);
            }
            if (giftVersion_ != 0L) {
                // A gift version of 300 needs two varint bytes, so the field costs 1 + 2 = 3
                // bytes.
                size += CodedOutputStream
                        .computeInt64Size(6, giftVersion_);
            }
            if (giftNum_ != 0) {
                // A quantity of 1 costs 2 bytes; a negative quantity costs 11 because it is
                // sign-extended on the wire.
                size += CodedOutputStream
                        .computeInt32Size(7, giftNum_);
            }
            {
                // Element sizes are summed without tags, then one tag byte is added per element,
                // since tag 66 fits in one varint byte. Targets "a" and "bc" give (1 + 1) + (1 +
                // 2) = 5 data bytes, plus 2 tag bytes, for 7.
                int dataSize = 0;
                for (int i = 0; i < targetUid_.size(); i++) {
                    dataSize += computeStringSizeNoTag(targetUid_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getTargetUidList().size();
            }
            if (!getUniqIdBytes().isEmpty()) {
                size += computeStringSize(9, uniqId_);
            }
            // Unknown fields are counted too, matching what writeTo emits after the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares values through the getters, so the String and ByteString forms of the same
            // text are equal. An argument of another type is passed to the superclass comparison
            // instead of being rejected here.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;

            if (!getUid()
                    .equals(other.getUid())) return false;
            if (!getRoomId()
                    .equals(other.getRoomId())) return false;
            if (!getGroupId()
                    .equals(other.getGroupId())) return false;
            if (!getShowId()
                    .equals(other.getShowId())) return false;
            if (!getGiftId()
                    .equals(other.getGiftId())) return false;
            // Scalars compare exactly; a missing gift version and an explicit 0 are the same
            // value.
            if (getGiftVersion()
                    != other.getGiftVersion()) return false;
            if (getGiftNum()
                    != other.getGiftNum()) return false;
            // List equality is element by element in order, so the same targets in a different
            // order make the messages unequal.
            if (!getTargetUidList()
                    .equals(other.getTargetUidList())) return false;
            if (!getUniqId()
                    .equals(other.getUniqId())) return false;
            // Unknown fields count as well: two messages with equal known fields but different
            // unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in memoizedHashCode, where 0 means not computed; a hash that
            // happens to be 0 is therefore recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number followed by its value, each step
            // with fixed multipliers. Values are read through the getters, so the stored string
            // form never changes the result.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + getUid().hashCode();
            hash = (37 * hash) + ROOM_ID_FIELD_NUMBER;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
            hash = (53 * hash) + getGroupId().hashCode();
            hash = (37 * hash) + SHOW_ID_FIELD_NUMBER;
            hash = (53 * hash) + getShowId().hashCode();
            hash = (37 * hash) + GIFT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getGiftId().hashCode();
            hash = (37 * hash) + GIFT_VERSION_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int so both halves contribute.
            hash = (53 * hash) + Internal.hashLong(
                    getGiftVersion());
            hash = (37 * hash) + GIFT_NUM_FIELD_NUMBER;
            hash = (53 * hash) + getGiftNum();
            // The target list is mixed in only when non-empty, so an empty list hashes as if the
            // field were absent. Two messages that are equal under equals therefore also agree
            // here.
            if (getTargetUidCount() > 0) {
                hash = (37 * hash) + TARGET_UID_FIELD_NUMBER;
                hash = (53 * hash) + getTargetUidList().hashCode();
            }
            hash = (37 * hash) + UNIQ_ID_FIELD_NUMBER;
            hash = (53 * hash) + getUniqId().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Request parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Parses a whole buffer as one Request. Malformed input or invalid UTF-8 in any string
            // field raises InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Same parse from a ByteString; the registry overloads only change how unknown
            // extensions would be looked up, and these messages declare none.
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a byte array holding exactly one Request. Concatenated encodings merge:
            // singular fields take the last value and target lists append.
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(InputStream input)
                throws IOException {
            // Stream overloads read until the stream ends, and let plain IOExceptions from the
            // stream through instead of wrapping them.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Request parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Request parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow one another on one stream. Returns null when the stream is already at its
            // end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Request parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Request parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from a CodedInputStream that the caller has already set up; parsing continues
            // until the stream reports tag 0.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Request parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // toBuilder on the default instance skips merging, so this is a plain empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Request prototype) {
            // Copies every non-default field of prototype into a fresh builder; the prototype
            // itself is left unchanged.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so a bare Builder is returned. Any other
            // message is merged into a new one, which then owns its state, apart from lists it
            // shares until the first edit.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Used when this message is nested inside another builder; the parent is told of
            // changes through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         * 礼物发送请求
         * </pre>
         *
         * Protobuf type {@code obteto.gift.protobuf.ApiLiveRoomSendGift.Request}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RequestOrBuilder {
            /**
             * Static lookup of the same Request descriptor that the message class returns.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ApiLiveRoomSendGift.getRequestDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily bound reflection table as the message's, keyed to both classes.
                return ApiLiveRoomSendGift.getRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                Request.class, Builder.class);
            }

            public Builder(UnusedPrivateParameter marker) {
                // Public delegate for callers that hold the marker type.
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                // Public delegate that attaches the builder to a parent.
                this(parent);
            }

            // Construct using com.obteto.gift.proto.api.ApiLiveRoomSendGift.Request.newBuilder()
            private Builder() {
                // The check in maybeForceBuilderInitialization has an empty body, since neither
                // message has nested message fields, so the call leaves state unchanged.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets every field to its proto3 default. super.clear() also drops unknown
                // fields.
                super.clear();
                uid_ = "";

                roomId_ = "";

                groupId_ = "";

                showId_ = "";

                giftId_ = "";

                giftVersion_ = 0L;

                giftNum_ = 0;

                // Clearing bit 0x1 along with restoring EMPTY means the next list edit makes a
                // fresh copy instead of touching the shared list.
                targetUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                uniqId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ApiLiveRoomSendGift.getRequestDescriptor();
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                // build only adds an isInitialized check to buildPartial. With no required fields
                // that check always passes, so the two behave the same here.
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Request buildPartial() {
                // Copies each builder field into a new Request through the static setters. String
                // fields pass in whatever form they hold, so bytes set through setUidBytes stay
                // bytes in the message until read.
                Request result = new Request(this);
                Request.setUid3(result, uid_);
                Request.setRoomId4(result, roomId_);
                Request.setGroupId2(result, groupId_);
                Request.setShowId2(result, showId_);
                Request.setGiftId2(result, giftId_);
                Request.setGiftVersion2(result, giftVersion_);
                Request.setGiftNum2(result, giftNum_);
                // If the builder owns a mutable target list, the list is wrapped read-only and the
                // ownership bit cleared. The message and builder then share one read-only list;
                // the builder's next add copies it via ensureTargetUidIsMutable, so the built
                // message does not change.
                if (((bitField0_ & 0x00000001) != 0)) {
                    targetUid_ = targetUid_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                Request.setTargetUid2(result, targetUid_);
                Request.setUniqId2(result, uniqId_);
                // onBuilt marks the builder clean for its parent, if any, so that later edits
                // notify the parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The overrides from here down only narrow the return type to Builder for
                // chaining; the work is the superclass's descriptor-driven reflection.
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
            public Builder mergeFrom(Message other) {
                // A Request takes the typed merge path below; any other message is merged
                // reflectively by the superclass.
                if (other instanceof Request) {
                    return mergeFrom((Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                // Follows proto3 merge rules: a non-empty string or non-zero number in other
                // overwrites this builder's value, while empty or zero values leave it alone, and
                // the target list is appended. Merging the default instance returns at once. A
                // builder with giftNum 2 merged with giftNum 0 keeps 2; merged with giftNum 5 it
                // ends at 5.
                if (other == Request.getDefaultInstance()) return this;
                if (!other.getUid().isEmpty()) {

                    // Copies the raw field, String or ByteString, through getUidOf, so no decode
                    // or encode happens during the merge.
                    uid_ = Request.getUidOf(other);
                    onChanged();
                }
                if (!other.getRoomId().isEmpty()) {

                    roomId_ = Request.getRoomIdOf(other);
                    onChanged();
                }
                if (!other.getGroupId().isEmpty()) {

                    groupId_ = Request.getGroupIdOf(other);
                    onChanged();
                }
                if (!other.getShowId().isEmpty()) {

                    showId_ = Request.getShowIdOf(other);
                    onChanged();
                }
                if (!other.getGiftId().isEmpty()) {

                    giftId_ = Request.getGiftIdOf(other);
                    onChanged();
                }
                if (other.getGiftVersion() != 0L) {
                    // setGiftVersion also calls onChanged, so the parent is notified just as for
                    // the string fields.
                    setGiftVersion(other.getGiftVersion());
                }
                if (other.getGiftNum() != 0) {
                    setGiftNum(other.getGiftNum());
                }
                // When this builder's list is empty, it takes other's list directly and clears bit
                // 0x1 to mark the list as not owned; a later edit copies it first. Otherwise the
                // list is made mutable and other's elements appended, so ["a"] merged with ["b",
                // "c"] gives ["a", "b", "c"].
                if (!Request.getTargetUidOf(other).isEmpty()) {
                    if (targetUid_.isEmpty()) {
                        targetUid_ = Request.getTargetUidOf(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureTargetUidIsMutable();
                        targetUid_.addAll(Request.getTargetUidOf(other));
                    }
                    onChanged();
                }
                if (!other.getUniqId().isEmpty()) {

                    uniqId_ = Request.getUniqIdOf(other);
                    onChanged();
                }
                // Other's unknown fields are merged into this builder's set rather than replacing
                // it.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder in any state can be built.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole Request from the stream, then merges it by the rules of
                // mergeFrom(Request). If parsing fails, the fields read before the error are still
                // merged in the finally block before the exception propagates, so the builder may
                // hold a partial result.
                Request parsedMessage = null;
                try {
                    parsedMessage = (Request) Request.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 is set while targetUid_ is a list this builder created and may change in
             * place. While it is clear, the list may be EMPTY or shared with a message, and is
             * copied before any change.
             */
            private int bitField0_;

            /**
             * Holds a String or a ByteString like the message field; unlike the message field it
             * is not volatile.
             */
            private Object uid_ = "";
            /**
             * <code>string uid = 1;</code>
             * @return The uid.
             */
            public String getUid() {
                // The test is written the other way round from the message getter, but the result
                // is the same: bytes are decoded once and the String kept.
                Object ref = uid_;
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
            /**
             * <code>string uid = 1;</code>
             * @return The bytes for uid.
             */
            public ByteString
            getUidBytes() {
                // Encodes and caches the bytes in uid_; buildPartial then hands the message this
                // bytes form.
                Object ref = uid_;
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
            /**
             * <code>string uid = 1;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(
                    String value) {
                // A null value is rejected with NullPointerException, and the field keeps its old
                // value.
                if (value == null) {
                    throw new NullPointerException();
                }

                uid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string uid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {

                // Resets to the default instance's value, the empty string, which writeTo then
                // leaves out.
                uid_ = getDefaultInstance().getUid();
                onChanged();
                return this;
            }
            /**
             * <code>string uid = 1;</code>
             * @param value The bytes for uid to set.
             * @return This builder for chaining.
             */
            public Builder setUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are rejected here, so any ByteString stored in the field
                // decodes to valid text later.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                uid_ = value;
                onChanged();
                return this;
            }

            private Object roomId_ = "";
            /**
             * <code>string room_id = 2;</code>
             * @return The roomId.
             */
            public String getRoomId() {
                // Decodes bytes set through setRoomIdBytes on first read and keeps the String.
                Object ref = roomId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string room_id = 2;</code>
             * @return The bytes for roomId.
             */
            public ByteString
            getRoomIdBytes() {
                Object ref = roomId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    roomId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string room_id = 2;</code>
             * @param value The roomId to set.
             * @return This builder for chaining.
             */
            public Builder setRoomId(
                    String value) {
                // Null is rejected before assignment; an empty string is accepted and simply means
                // the field is not written.
                if (value == null) {
                    throw new NullPointerException();
                }

                roomId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string room_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearRoomId() {

                // Restores the empty default, so a later merge from another message can fill it
                // again.
                roomId_ = getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }
            /**
             * <code>string room_id = 2;</code>
             * @param value The bytes for roomId to set.
             * @return This builder for chaining.
             */
            public Builder setRoomIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes are checked for UTF-8 once here and stored without decoding.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                roomId_ = value;
                onChanged();
                return this;
            }

            private Object groupId_ = "";
            /**
             * <code>string group_id = 3;</code>
             * @return The groupId.
             */
            public String getGroupId() {
                // Decodes lazily, keeping the String for later reads and for buildPartial.
                Object ref = groupId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    groupId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string group_id = 3;</code>
             * @return The bytes for groupId.
             */
            public ByteString
            getGroupIdBytes() {
                Object ref = groupId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    groupId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string group_id = 3;</code>
             * @param value The groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupId(
                    String value) {
                // Rejects null; the stored String is copied into the message by buildPartial.
                if (value == null) {
                    throw new NullPointerException();
                }

                groupId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string group_id = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearGroupId() {

                // Resets group_id to the default empty string.
                groupId_ = getDefaultInstance().getGroupId();
                onChanged();
                return this;
            }
            /**
             * <code>string group_id = 3;</code>
             * @param value The bytes for groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 cause an exception, and groupId_ keeps its
                // previous value.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                groupId_ = value;
                onChanged();
                return this;
            }

            private Object showId_ = "";
            /**
             * <code>string show_id = 4;</code>
             * @return The showId.
             */
            public String getShowId() {
                // Converts stored bytes to a String on first read.
                Object ref = showId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    showId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string show_id = 4;</code>
             * @return The bytes for showId.
             */
            public ByteString
            getShowIdBytes() {
                Object ref = showId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    showId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string show_id = 4;</code>
             * @param value The showId to set.
             * @return This builder for chaining.
             */
            public Builder setShowId(
                    String value) {
                // Rejects null before touching showId_.
                if (value == null) {
                    throw new NullPointerException();
                }

                showId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string show_id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearShowId() {

                // Clears show_id back to the empty default, which is not serialized.
                showId_ = getDefaultInstance().getShowId();
                onChanged();
                return this;
            }
            /**
             * <code>string show_id = 4;</code>
             * @param value The bytes for showId to set.
             * @return This builder for chaining.
             */
            public Builder setShowIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates the bytes as UTF-8 before storing them as-is.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                showId_ = value;
                onChanged();
                return this;
            }

            private Object giftId_ = "";
            /**
             * <code>string gift_id = 5;</code>
             * @return The giftId.
             */
            public String getGiftId() {
                // Decodes lazily and caches the result.
                Object ref = giftId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    giftId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string gift_id = 5;</code>
             * @return The bytes for giftId.
             */
            public ByteString
            getGiftIdBytes() {
                Object ref = giftId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    giftId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string gift_id = 5;</code>
             * @param value The giftId to set.
             * @return This builder for chaining.
             */
            public Builder setGiftId(
                    String value) {
                // Rejects null; any non-null String, including an empty one, is stored.
                if (value == null) {
                    throw new NullPointerException();
                }

                giftId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string gift_id = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearGiftId() {

                // Clears gift_id back to the empty default.
                giftId_ = getDefaultInstance().getGiftId();
                onChanged();
                return this;
            }
            /**
             * <code>string gift_id = 5;</code>
             * @param value The bytes for giftId to set.
             * @return This builder for chaining.
             */
            public Builder setGiftIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checks the bytes are valid UTF-8, then stores them without conversion.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                giftId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at 0, the proto3 default.
             */
            private long giftVersion_;
            /**
             * <code>int64 gift_version = 6;</code>
             * @return The giftVersion.
             */
            @Override
            public long getGiftVersion() {
                return giftVersion_;
            }
            /**
             * <code>int64 gift_version = 6;</code>
             * @param value The giftVersion to set.
             * @return This builder for chaining.
             */
            public Builder setGiftVersion(long value) {

                // Any long is accepted, negatives included; a value of 0 is indistinguishable from
                // unset once written.
                giftVersion_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 gift_version = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearGiftVersion() {

                // Same effect as setting 0: the field is omitted on write.
                giftVersion_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts at 0; no range check is applied to the quantity.
             */
            private int giftNum_;
            /**
             * <code>int32 gift_num = 7;</code>
             * @return The giftNum.
             */
            @Override
            public int getGiftNum() {
                return giftNum_;
            }
            /**
             * <code>int32 gift_num = 7;</code>
             * @param value The giftNum to set.
             * @return This builder for chaining.
             */
            public Builder setGiftNum(int value) {

                // Any int is accepted; mergeFrom also uses this setter when the other message's
                // quantity is non-zero.
                giftNum_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 gift_num = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearGiftNum() {

                // Resets the quantity to 0, which then is neither written nor merged.
                giftNum_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared EMPTY list; bit 0x1 stays clear until ensureTargetUidIsMutable
             * makes a copy.
             */
            private LazyStringList targetUid_ = LazyStringArrayList.EMPTY;
            private void ensureTargetUidIsMutable() {
                // Copy-on-write: when bit 0x1 is clear, the current list (EMPTY, a list taken in
                // mergeFrom, or one frozen by buildPartial) is copied into a new
                // LazyStringArrayList and the bit set. Each mutator calls this first, so a list
                // shared with a message is never changed.
                if (!((bitField0_ & 0x00000001) != 0)) {
                    targetUid_ = new LazyStringArrayList(targetUid_);
                    bitField0_ |= 0x00000001;
                }
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @return A list containing the targetUid.
             */
            public ProtocolStringList
            getTargetUidList() {
                // Hands out a read-only view, so callers cannot edit the builder's list behind its
                // back.
                return targetUid_.getUnmodifiableView();
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @return The count of targetUid.
             */
            public int getTargetUidCount() {
                // Counts elements of whichever list is current, owned or shared.
                return targetUid_.size();
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param index The index of the element to return.
             * @return The targetUid at the given index.
             */
            public String getTargetUid(int index) {
                // An index outside the list throws IndexOutOfBoundsException.
                return targetUid_.get(index);
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param index The index of the value to return.
             * @return The bytes of the targetUid at the given index.
             */
            public ByteString
            getTargetUidBytes(int index) {
                // Returns the element's UTF-8 bytes without changing what the list stores for it.
                return targetUid_.getByteString(index);
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param index The index to set the value at.
             * @param value The targetUid to set.
             * @return This builder for chaining.
             */
            public Builder setTargetUid(
                    int index, String value) {
                // The index must be within 0 to count minus one; set throws
                // IndexOutOfBoundsException otherwise, after ensureTargetUidIsMutable has already
                // copied the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetUidIsMutable();
                targetUid_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param value The targetUid to add.
             * @return This builder for chaining.
             */
            public Builder addTargetUid(
                    String value) {
                // Null is rejected before the list is copied; the new uid goes to the end, keeping
                // wire order.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetUidIsMutable();
                targetUid_.add(value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param values The targetUid to add.
             * @return This builder for chaining.
             */
            public Builder addAllTargetUid(Iterable<String> values) {
                // Copies values into the builder-owned list; the library helper rejects null
                // elements with NullPointerException.
                ensureTargetUidIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, targetUid_);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearTargetUid() {
                // Falls back to the shared EMPTY list and clears bit 0x1 instead of emptying the
                // current list, which might be shared with a built message.
                targetUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 目标用户
             * </pre>
             *
             * <code>repeated string target_uid = 8;</code>
             * @param value The bytes of the targetUid to add.
             * @return This builder for chaining.
             */
            public Builder addTargetUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checks the bytes for UTF-8 and stores them as-is; they are decoded only when the
                // element is read as a String.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureTargetUidIsMutable();
                targetUid_.add(value);
                onChanged();
                return this;
            }

            /**
             * Same lazy String-or-ByteString storage as the other builder strings, defaulting to
             * empty.
             */
            private Object uniqId_ = "";
            /**
             * <code>string uniq_id = 9;</code>
             * @return The uniqId.
             */
            public String getUniqId() {
                // Decodes stored bytes on first read and caches the String.
                Object ref = uniqId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    uniqId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string uniq_id = 9;</code>
             * @return The bytes for uniqId.
             */
            public ByteString
            getUniqIdBytes() {
                // Encodes and caches the String as bytes.
                Object ref = uniqId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uniqId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string uniq_id = 9;</code>
             * @param value The uniqId to set.
             * @return This builder for chaining.
             */
            public Builder setUniqId(
                    String value) {
                // Rejects null; the value is copied into the message by buildPartial.
                if (value == null) {
                    throw new NullPointerException();
                }

                uniqId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string uniq_id = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearUniqId() {

                // Clears uniq_id back to the empty default.
                uniqId_ = getDefaultInstance().getUniqId();
                onChanged();
                return this;
            }
            /**
             * <code>string uniq_id = 9;</code>
             * @param value The bytes for uniqId to set.
             * @return This builder for chaining.
             */
            public Builder setUniqIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates the bytes as UTF-8 before storing them.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                uniqId_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // These two overrides only make the superclass methods final on this builder.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Single shared message with every field at its default. newBuilder, toBuilder and
         * mergeFrom compare against it by identity.
         */
        private static final Request DEFAULT_INSTANCE;
        static {
            // Built in the class initializer with the private no-argument constructor, so it
            // carries no unknown fields.
            DEFAULT_INSTANCE = new Request();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse entry point ends in this parser, whose parsePartialFrom runs the reading
         * constructor; AbstractParser supplies the overloads for the other byte sources on top of
         * it.
         */
        private static final Parser<Request>
                PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry);
            }
        };

        /**
         * Typed access to the shared parser, for callers that parse Requests themselves.
         */
        public static Parser<Request> parser() {
            return PARSER;
        }

        /**
         * Raw-typed access to PARSER, used by Builder.mergeFrom, which casts the parsed result
         * back to Request.
         */
        public static Parser getParserField() {
            return PARSER;
        }

        @Override
        public Parser<Request> getParserForType() {
            // Returns the same shared parser that the static parser() returns.
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Static setters used by Builder.buildPartial to fill a freshly made Request. Each assigns
         * the field directly, with no null or UTF-8 check, relying on the builder's setters to
         * have done that.
         */
        public static void setUid3(Request map, Object value) { map.uid_ = value; }

        public static void setRoomId4(Request map, Object value) { map.roomId_ = value; }

        public static void setGroupId2(Request map, Object value) { map.groupId_ = value; }

        public static void setShowId2(Request map, Object value) { map.showId_ = value; }

        public static void setGiftId2(Request map, Object value) { map.giftId_ = value; }

        public static void setGiftVersion2(Request map, long value) { map.giftVersion_ = value; }

        public static void setGiftNum2(Request map, int value) { map.giftNum_ = value; }

        /**
         * Stores the list reference itself; buildPartial decides beforehand whether it is wrapped
         * read-only.
         */
        public static void setTargetUid2(Request map, LazyStringList value) { map.targetUid_ = value; }

        public static void setUniqId2(Request map, Object value) { map.uniqId_ = value; }

        /**
         * Raw field readers used by Builder.mergeFrom; they return the stored String or ByteString
         * without conversion.
         */
        public static Object getUidOf(Request map) { return map.uid_; }

        public static Object getRoomIdOf(Request map) { return map.roomId_; }

        public static Object getGroupIdOf(Request map) { return map.groupId_; }

        public static Object getShowIdOf(Request map) { return map.showId_; }

        public static Object getGiftIdOf(Request map) { return map.giftId_; }

        /**
         * Returns the list itself, so a builder that takes it in mergeFrom shares it until its own
         * ownership bit forces a copy.
         */
        public static LazyStringList getTargetUidOf(Request map) { return map.targetUid_; }

        public static Object getUniqIdOf(Request map) { return map.uniqId_; }
    }
    /**
     * Read-only contract shared by Response and Response.Builder, covering the three scalars and
     * the two uid lists.
     */
    public interface ResponseOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>bool is_first = 1;</code>
         * @return The isFirst.
         */
        boolean getIsFirst();

        /**
         * <pre>
         * 连赠次数
         * </pre>
         *
         * <code>int32 consecutive_times = 2;</code>
         * @return The consecutiveTimes.
         */
        int getConsecutiveTimes();

        /**
         * <pre>
         * 金币余额
         * </pre>
         *
         * <code>int64 coin_balance = 3;</code>
         * @return The coinBalance.
         */
        long getCoinBalance();

        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @return A list containing the failReceiveUid.
         */
        List<String>
        getFailReceiveUidList();
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @return The count of failReceiveUid.
         */
        int getFailReceiveUidCount();
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @param index The index of the element to return.
         * @return The failReceiveUid at the given index.
         */
        String getFailReceiveUid(int index);
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @param index The index of the value to return.
         * @return The bytes of the failReceiveUid at the given index.
         */
        ByteString
        getFailReceiveUidBytes(int index);

        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @return A list containing the blockReceiveUid.
         */
        List<String>
        getBlockReceiveUidList();
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @return The count of blockReceiveUid.
         */
        int getBlockReceiveUidCount();
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @param index The index of the element to return.
         * @return The blockReceiveUid at the given index.
         */
        String getBlockReceiveUid(int index);
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @param index The index of the value to return.
         * @return The bytes of the blockReceiveUid at the given index.
         */
        ByteString
        getBlockReceiveUidBytes(int index);
    }
    /**
     * Protobuf type {@code obteto.gift.protobuf.ApiLiveRoomSendGift.Response}
     */
    public static final class Response extends
            GeneratedMessageV3 implements
            ResponseOrBuilder {
        /**
         * Immutable response to a gift send. It follows the same life cycle as Request: parsed by
         * PARSER, built by its Builder, or the shared default. It has two repeated lists, each
         * tracked by its own bit.
         */
        private static final long serialVersionUID = 0L;
        // Use Response.newBuilder() to construct.
        private Response(GeneratedMessageV3.Builder<?> builder) {
            // Passes only unknown-field state up; buildPartial sets every field afterwards through
            // the static setters.
            super(builder);
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            // Public delegate to the private builder constructor.
            this(builder);
        }

        private Response() {
            // Only the lists need explicit defaults; the boolean, int and long fields already
            // start at false and 0.
            failReceiveUid_ = LazyStringArrayList.EMPTY;
            blockReceiveUid_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Returns unrecognised fields kept from parsing, which writeTo emits again.
            return this.unknownFields;
        }

        public Response(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry,
                UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            // Public delegate to the private parsing constructor.
            this(input, extensionRegistry);
        }

        private Response(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Dereferences the registry so a null one fails before reading.
            extensionRegistry.getClass();
            // Bit 0x1 tracks a fresh failReceiveUid_ list and bit 0x2 a fresh blockReceiveUid_
            // list, so filling one never replaces the other.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of the input and ends a normal parse.
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            // Tag 8 is (1 << 3) | 0; readBool reads a varint and treats any
                            // non-zero value as true.
                            isFirst_ = input.readBool();
                            break;
                        }
                        case 16: {

                            // Tag 16 is (2 << 3) | 0; a negative count comes back from its
                            // ten-byte sign-extended form.
                            consecutiveTimes_ = input.readInt32();
                            break;
                        }
                        case 24: {

                            // Tag 24 is (3 << 3) | 0, a full 64-bit varint.
                            coinBalance_ = input.readInt64();
                            break;
                        }
                        case 34: {
                            // Tag 34 is (4 << 3) | 2; each occurrence appends one failed receiver
                            // uid, in wire order.
                            String s = input.readStringRequireUtf8();
                            // The shared empty list is replaced only before the first element, so
                            // EMPTY is never modified.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                failReceiveUid_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            failReceiveUid_.add(s);
                            break;
                        }
                        case 42: {
                            // Tag 42 is (5 << 3) | 2; each occurrence appends one blocked receiver
                            // uid.
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                blockReceiveUid_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            blockReceiveUid_.add(s);
                            break;
                        }
                        default: {
                            // Unrecognised tags are kept in unknownFields; an end-group tag makes
                            // parseUnknownField return false and stops the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so a builder merge can keep what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O errors so only InvalidProtocolBufferException leaves this
                // constructor.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so both lists of a partial message are read-only.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    failReceiveUid_ = failReceiveUid_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    blockReceiveUid_ = blockReceiveUid_.getUnmodifiableView();
                }
                // Unknown fields are fixed once parsing ends.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reaching the outer class runs its static block first, so the descriptor is ready.
            return ApiLiveRoomSendGift.getResponseDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Lazily binds reflection using the Response field names listed in the outer static
            // block.
            return ApiLiveRoomSendGift.getResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            Response.class, Builder.class);
        }

        public static final int IS_FIRST_FIELD_NUMBER = 1;
        /**
         * False is the default and is not written, so an absent field reads back as false.
         */
        private boolean isFirst_;
        /**
         * <code>bool is_first = 1;</code>
         * @return The isFirst.
         */
        @Override
        public boolean getIsFirst() {
            return isFirst_;
        }

        public static final int CONSECUTIVE_TIMES_FIELD_NUMBER = 2;
        /**
         * Zero is not written; a count of 0 and an absent field read back the same.
         */
        private int consecutiveTimes_;
        /**
         * <pre>
         * 连赠次数
         * </pre>
         *
         * <code>int32 consecutive_times = 2;</code>
         * @return The consecutiveTimes.
         */
        @Override
        public int getConsecutiveTimes() {
            return consecutiveTimes_;
        }

        public static final int COIN_BALANCE_FIELD_NUMBER = 3;
        /**
         * A balance of 0 is not written, so a receiver reads 0 whether the sender set it or left
         * it out.
         */
        private long coinBalance_;
        /**
         * <pre>
         * 金币余额
         * </pre>
         *
         * <code>int64 coin_balance = 3;</code>
         * @return The coinBalance.
         */
        @Override
        public long getCoinBalance() {
            return coinBalance_;
        }

        public static final int FAIL_RECEIVE_UID_FIELD_NUMBER = 4;
        /**
         * Either the shared EMPTY list or a read-only list from the parser or builder.
         */
        private LazyStringList failReceiveUid_;
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @return A list containing the failReceiveUid.
         */
        public ProtocolStringList
        getFailReceiveUidList() {
            // Returns the stored list directly, not a copy.
            return failReceiveUid_;
        }
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @return The count of failReceiveUid.
         */
        public int getFailReceiveUidCount() {
            return failReceiveUid_.size();
        }
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @param index The index of the element to return.
         * @return The failReceiveUid at the given index.
         */
        public String getFailReceiveUid(int index) {
            // An index outside the list throws IndexOutOfBoundsException.
            return failReceiveUid_.get(index);
        }
        /**
         * <pre>
         * 失败用户
         * </pre>
         *
         * <code>repeated string fail_receive_uid = 4;</code>
         * @param index The index of the value to return.
         * @return The bytes of the failReceiveUid at the given index.
         */
        public ByteString
        getFailReceiveUidBytes(int index) {
            return failReceiveUid_.getByteString(index);
        }

        public static final int BLOCK_RECEIVE_UID_FIELD_NUMBER = 5;
        /**
         * Kept separately from the failed list, with its own builder bit 0x2.
         */
        private LazyStringList blockReceiveUid_;
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @return A list containing the blockReceiveUid.
         */
        public ProtocolStringList
        getBlockReceiveUidList() {
            // Returns the stored list directly.
            return blockReceiveUid_;
        }
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @return The count of blockReceiveUid.
         */
        public int getBlockReceiveUidCount() {
            return blockReceiveUid_.size();
        }
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @param index The index of the element to return.
         * @return The blockReceiveUid at the given index.
         */
        public String getBlockReceiveUid(int index) {
            // Throws IndexOutOfBoundsException for an index past the end.
            return blockReceiveUid_.get(index);
        }
        /**
         * <pre>
         * 屏蔽用户
         * </pre>
         *
         * <code>repeated string block_receive_uid = 5;</code>
         * @param index The index of the value to return.
         * @return The bytes of the blockReceiveUid at the given index.
         */
        public ByteString
        getBlockReceiveUidBytes(int index) {
            return blockReceiveUid_.getByteString(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields exist, so the first call stores 1 and every call returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in number order, skipping the defaults false and 0. A true flag is
            // written as tag 8 followed by the byte 1.
            if (isFirst_ != false) {
                output.writeBool(1, isFirst_);
            }
            if (consecutiveTimes_ != 0) {
                output.writeInt32(2, consecutiveTimes_);
            }
            if (coinBalance_ != 0L) {
                output.writeInt64(3, coinBalance_);
            }
            // Unlike the singular fields, list elements are written even when empty, each with tag
            // 34; getRaw passes the stored form unchanged.
            for (int i = 0; i < failReceiveUid_.size(); i++) {
                GeneratedMessageV3.writeString(output, 4, failReceiveUid_.getRaw(i));
            }
            // Blocked uids follow the failed ones, each with tag 42.
            for (int i = 0; i < blockReceiveUid_.size(); i++) {
                GeneratedMessageV3.writeString(output, 5, blockReceiveUid_.getRaw(i));
            }
            // Unknown fields go last so they survive a round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSize, with -1 meaning not yet computed; the skip rules
            // must match writeTo.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (isFirst_ != false) {
                // A true flag costs 2 bytes: one tag byte and one value byte.
                size += CodedOutputStream
                        .computeBoolSize(1, isFirst_);
            }
            if (consecutiveTimes_ != 0) {
                // A count of 3 costs 2 bytes; a negative count costs 11 because it is
                // sign-extended.
                size += CodedOutputStream
                        .computeInt32Size(2, consecutiveTimes_);
            }
            if (coinBalance_ != 0L) {
                // A balance of 1000 needs two varint bytes, so the field costs 3.
                size += CodedOutputStream
                        .computeInt64Size(3, coinBalance_);
            }
            {
                // Each list adds its element sizes plus one tag byte per element, since tags 34
                // and 42 fit in a single byte. A failed list of ["u1"] gives (1 + 2) + 1 = 4.
                int dataSize = 0;
                for (int i = 0; i < failReceiveUid_.size(); i++) {
                    dataSize += computeStringSizeNoTag(failReceiveUid_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getFailReceiveUidList().size();
            }
            {
                // Same sum for the blocked list; an empty list adds 0.
                int dataSize = 0;
                for (int i = 0; i < blockReceiveUid_.size(); i++) {
                    dataSize += computeStringSizeNoTag(blockReceiveUid_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getBlockReceiveUidList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares each field through its getter, then the unknown fields; a non-Response
            // argument goes to the superclass comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;

            if (getIsFirst()
                    != other.getIsFirst()) return false;
            if (getConsecutiveTimes()
                    != other.getConsecutiveTimes()) return false;
            if (getCoinBalance()
                    != other.getCoinBalance()) return false;
            // Lists must match element by element in order.
            if (!getFailReceiveUidList()
                    .equals(other.getFailReceiveUidList())) return false;
            if (!getBlockReceiveUidList()
                    .equals(other.getBlockReceiveUidList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Cached in memoizedHashCode, where 0 means not computed; the mixing steps match
            // Request's.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + IS_FIRST_FIELD_NUMBER;
            // Internal.hashBoolean maps true and false to two fixed, distinct ints.
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsFirst());
            hash = (37 * hash) + CONSECUTIVE_TIMES_FIELD_NUMBER;
            hash = (53 * hash) + getConsecutiveTimes();
            hash = (37 * hash) + COIN_BALANCE_FIELD_NUMBER;
            // Folds the 64-bit balance so both halves affect the hash.
            hash = (53 * hash) + Internal.hashLong(
                    getCoinBalance());
            // Each list is mixed in only when non-empty, keeping the hash consistent with equals
            // for empty lists.
            if (getFailReceiveUidCount() > 0) {
                hash = (37 * hash) + FAIL_RECEIVE_UID_FIELD_NUMBER;
                hash = (53 * hash) + getFailReceiveUidList().hashCode();
            }
            if (getBlockReceiveUidCount() > 0) {
                hash = (37 * hash) + BLOCK_RECEIVE_UID_FIELD_NUMBER;
                hash = (53 * hash) + getBlockReceiveUidList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Response parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Parses one whole Response from a buffer; malformed data or invalid UTF-8 in a uid
            // raises InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static Response parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Response parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Same parse from a ByteString; the registry overloads add nothing, since no
            // extensions exist.
            return PARSER.parseFrom(data);
        }
        public static Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a byte array; concatenated encodings merge, with scalars taking the last
            // value and lists appending.
            return PARSER.parseFrom(data);
        }
        public static Response parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Response parseFrom(InputStream input)
                throws IOException {
            // Stream overloads read to end of stream and let stream IOExceptions through
            // unwrapped.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Response parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Response parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then that many bytes; returns null if the stream is
            // already at its end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Response parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Response parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from a caller-prepared CodedInputStream until tag 0.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Response parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starts from an empty builder; the default instance's toBuilder skips merging.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Response prototype) {
            // Copies every non-default field of prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance returns a bare builder; any other message is merged into a new
            // one, which may share lists until its first edit.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // For use as a nested builder, so changes are reported to the parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code obteto.gift.protobuf.ApiLiveRoomSendGift.Response}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                // Static lookup of the Response descriptor.
                return ApiLiveRoomSendGift.getResponseDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily bound table as the message's, for both classes.
                return ApiLiveRoomSendGift.getResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                Response.class, Builder.class);
            }

            public Builder(UnusedPrivateParameter marker) {
                // Public delegate for callers that hold the marker type.
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                // Public delegate that attaches the builder to a parent.
                this(parent);
            }

            // Construct using com.obteto.gift.proto.api.ApiLiveRoomSendGift.Response.newBuilder()
            private Builder() {
                // The helper has an empty body, since Response has no nested message fields.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets all fields to defaults and drops unknown fields via super.clear().
                super.clear();
                isFirst_ = false;

                consecutiveTimes_ = 0;

                coinBalance_ = 0L;

                // Restores EMPTY and clears the matching bit for each list, so the next edit
                // copies instead of touching the shared list.
                failReceiveUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                blockReceiveUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ApiLiveRoomSendGift.getResponseDescriptor();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                // Adds only an isInitialized check, which always passes here.
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                // Copies each builder field into a new Response through the static setters.
                Response result = new Response(this);
                Response.setIsFirst2(result, isFirst_);
                Response.setConsecutiveTimes2(result, consecutiveTimes_);
                Response.setCoinBalance2(result, coinBalance_);
                // An owned failed list is wrapped read-only and bit 0x1 cleared, so builder and
                // message share it until the builder's next edit copies it.
                if (((bitField0_ & 0x00000001) != 0)) {
                    failReceiveUid_ = failReceiveUid_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                Response.setFailReceiveUid2(result, failReceiveUid_);
                // Same handoff for the blocked list, using bit 0x2.
                if (((bitField0_ & 0x00000002) != 0)) {
                    blockReceiveUid_ = blockReceiveUid_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                Response.setBlockReceiveUid2(result, blockReceiveUid_);
                // Marks the builder clean for its parent so later edits notify it again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The overrides below only narrow return types to Builder; behaviour stays the
                // superclass's reflection.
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
            public Builder mergeFrom(Message other) {
                // A Response takes the typed merge below; other messages are merged reflectively
                // by the superclass.
                if (other instanceof Response) {
                    return mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                // Proto3 merge rules: non-default scalars overwrite and lists append, so a false
                // isFirst in other cannot reset a true already in this builder. Merging the
                // default instance returns at once.
                if (other == Response.getDefaultInstance()) return this;
                if (other.getIsFirst() != false) {
                    setIsFirst(other.getIsFirst());
                }
                if (other.getConsecutiveTimes() != 0) {
                    setConsecutiveTimes(other.getConsecutiveTimes());
                }
                if (other.getCoinBalance() != 0L) {
                    // A balance of 50 merged over 20 leaves 50; a balance of 0 leaves 20.
                    setCoinBalance(other.getCoinBalance());
                }
                // An empty builder list takes other's list directly with bit 0x1 cleared;
                // otherwise the builder copies its own list if needed and appends, so ["a"] plus
                // ["b"] gives ["a", "b"].
                if (!Response.getFailReceiveUidOf(other).isEmpty()) {
                    if (failReceiveUid_.isEmpty()) {
                        failReceiveUid_ = Response.getFailReceiveUidOf(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureFailReceiveUidIsMutable();
                        failReceiveUid_.addAll(Response.getFailReceiveUidOf(other));
                    }
                    onChanged();
                }
                // Same rule for blocked uids, tracked by bit 0x2.
                if (!Response.getBlockReceiveUidOf(other).isEmpty()) {
                    if (blockReceiveUid_.isEmpty()) {
                        blockReceiveUid_ = Response.getBlockReceiveUidOf(other);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureBlockReceiveUidIsMutable();
                        blockReceiveUid_.addAll(Response.getBlockReceiveUidOf(other));
                    }
                    onChanged();
                }
                // Other's unknown fields are merged into this builder's set, not substituted for
                // it.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so any builder state can be built.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole Response from the stream and merges it. On failure the partly
                // read fields are merged in the finally block before the exception propagates.
                Response parsedMessage = null;
                try {
                    parsedMessage = (Response) Response.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the stream's own IOException when one caused the
                    // failure.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 marks failReceiveUid_ and bit 0x2 marks blockReceiveUid_ as owned, mutable
             * copies; a clear bit means copy before changing.
             */
            private int bitField0_;

            /**
             * Starts false, the default.
             */
            private boolean isFirst_ ;
            /**
             * <code>bool is_first = 1;</code>
             * @return The isFirst.
             */
            @Override
            public boolean getIsFirst() {
                return isFirst_;
            }
            /**
             * <code>bool is_first = 1;</code>
             * @param value The isFirst to set.
             * @return This builder for chaining.
             */
            public Builder setIsFirst(boolean value) {

                // Either value is accepted; only true is written on the wire.
                isFirst_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bool is_first = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsFirst() {

                // Same effect as setting false.
                isFirst_ = false;
                onChanged();
                return this;
            }

            /**
             * Starts at 0, the default.
             */
            private int consecutiveTimes_ ;
            /**
             * <pre>
             * 连赠次数
             * </pre>
             *
             * <code>int32 consecutive_times = 2;</code>
             * @return The consecutiveTimes.
             */
            @Override
            public int getConsecutiveTimes() {
                return consecutiveTimes_;
            }
            /**
             * <pre>
             * 连赠次数
             * </pre>
             *
             * <code>int32 consecutive_times = 2;</code>
             * @param value The consecutiveTimes to set.
             * @return This builder for chaining.
             */
            public Builder setConsecutiveTimes(int value) {

                // Any int is accepted, including negatives.
                consecutiveTimes_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 连赠次数
             * </pre>
             *
             * <code>int32 consecutive_times = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearConsecutiveTimes() {

                // Resets to 0, which is then not serialized.
                consecutiveTimes_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts at 0, the default.
             */
            private long coinBalance_ ;
            /**
             * <pre>
             * 金币余额
             * </pre>
             *
             * <code>int64 coin_balance = 3;</code>
             * @return The coinBalance.
             */
            @Override
            public long getCoinBalance() {
                return coinBalance_;
            }
            /**
             * <pre>
             * 金币余额
             * </pre>
             *
             * <code>int64 coin_balance = 3;</code>
             * @param value The coinBalance to set.
             * @return This builder for chaining.
             */
            public Builder setCoinBalance(long value) {

                // Any long is accepted; there is no range check on the balance.
                coinBalance_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 金币余额
             * </pre>
             *
             * <code>int64 coin_balance = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCoinBalance() {

                // Resets to 0, which is then omitted on write.
                coinBalance_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared EMPTY list with bit 0x1 clear.
             */
            private LazyStringList failReceiveUid_ = LazyStringArrayList.EMPTY;
            private void ensureFailReceiveUidIsMutable() {
                // Copy-on-write: while bit 0x1 is clear, the current list is copied into a new
                // LazyStringArrayList and the bit set. Each mutator of this list calls this first.
                if (!((bitField0_ & 0x00000001) != 0)) {
                    failReceiveUid_ = new LazyStringArrayList(failReceiveUid_);
                    bitField0_ |= 0x00000001;
                }
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @return A list containing the failReceiveUid.
             */
            public ProtocolStringList
            getFailReceiveUidList() {
                // Returns a read-only view so callers cannot change the builder's list directly.
                return failReceiveUid_.getUnmodifiableView();
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @return The count of failReceiveUid.
             */
            public int getFailReceiveUidCount() {
                // Counts the current list, owned or shared.
                return failReceiveUid_.size();
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param index The index of the element to return.
             * @return The failReceiveUid at the given index.
             */
            public String getFailReceiveUid(int index) {
                // Throws IndexOutOfBoundsException for an index outside the list.
                return failReceiveUid_.get(index);
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param index The index of the value to return.
             * @return The bytes of the failReceiveUid at the given index.
             */
            public ByteString
            getFailReceiveUidBytes(int index) {
                // Returns the element's UTF-8 bytes.
                return failReceiveUid_.getByteString(index);
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param index The index to set the value at.
             * @param value The failReceiveUid to set.
             * @return This builder for chaining.
             */
            public Builder setFailReceiveUid(
                    int index, String value) {
                // Rejects null. The index must be in range, or set throws after the list has been
                // copied.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailReceiveUidIsMutable();
                failReceiveUid_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param value The failReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addFailReceiveUid(
                    String value) {
                // Rejects null, then appends to the owned copy.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailReceiveUidIsMutable();
                failReceiveUid_.add(value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param values The failReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addAllFailReceiveUid(Iterable<String> values) {
                // The library helper rejects null elements with NullPointerException.
                ensureFailReceiveUidIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, failReceiveUid_);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearFailReceiveUid() {
                // Clears only bit 0x1, leaving the blocked list and bit 0x2 untouched.
                failReceiveUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 失败用户
             * </pre>
             *
             * <code>repeated string fail_receive_uid = 4;</code>
             * @param value The bytes of the failReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addFailReceiveUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checks the bytes for UTF-8 and stores them without decoding.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureFailReceiveUidIsMutable();
                failReceiveUid_.add(value);
                onChanged();
                return this;
            }

            /**
             * Starts as the shared EMPTY list with bit 0x2 clear.
             */
            private LazyStringList blockReceiveUid_ = LazyStringArrayList.EMPTY;
            private void ensureBlockReceiveUidIsMutable() {
                // Copy-on-write for the blocked list, keyed on bit 0x2 so it works independently
                // of the failed list.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    blockReceiveUid_ = new LazyStringArrayList(blockReceiveUid_);
                    bitField0_ |= 0x00000002;
                }
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @return A list containing the blockReceiveUid.
             */
            public ProtocolStringList
            getBlockReceiveUidList() {
                // Returns a read-only view of the builder's blocked list.
                return blockReceiveUid_.getUnmodifiableView();
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @return The count of blockReceiveUid.
             */
            public int getBlockReceiveUidCount() {
                // Counts the current blocked list.
                return blockReceiveUid_.size();
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param index The index of the element to return.
             * @return The blockReceiveUid at the given index.
             */
            public String getBlockReceiveUid(int index) {
                // Throws IndexOutOfBoundsException for an out-of-range index.
                return blockReceiveUid_.get(index);
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param index The index of the value to return.
             * @return The bytes of the blockReceiveUid at the given index.
             */
            public ByteString
            getBlockReceiveUidBytes(int index) {
                // Returns the element's UTF-8 bytes.
                return blockReceiveUid_.getByteString(index);
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param index The index to set the value at.
             * @param value The blockReceiveUid to set.
             * @return This builder for chaining.
             */
            public Builder setBlockReceiveUid(
                    int index, String value) {
                // Rejects null; the index must be in range for set to succeed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBlockReceiveUidIsMutable();
                blockReceiveUid_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param value The blockReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addBlockReceiveUid(
                    String value) {
                // Rejects null, then appends to the owned copy.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBlockReceiveUidIsMutable();
                blockReceiveUid_.add(value);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param values The blockReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addAllBlockReceiveUid(Iterable<String> values) {
                // Null elements are rejected by the library helper.
                ensureBlockReceiveUidIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, blockReceiveUid_);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearBlockReceiveUid() {
                // Clears only bit 0x2, leaving the failed list and bit 0x1 as they are.
                blockReceiveUid_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
            /**
             * <pre>
             * 屏蔽用户
             * </pre>
             *
             * <code>repeated string block_receive_uid = 5;</code>
             * @param value The bytes of the blockReceiveUid to add.
             * @return This builder for chaining.
             */
            public Builder addBlockReceiveUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates the bytes as UTF-8 before storing them unchanged.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureBlockReceiveUidIsMutable();
                blockReceiveUid_.add(value);
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Both overrides just make the superclass methods final on this builder.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared all-default Response, compared by identity in newBuilder, toBuilder and
         * mergeFrom.
         */
        private static final Response DEFAULT_INSTANCE;
        static {
            // Made by the no-argument constructor, so both lists are the shared empty list.
            DEFAULT_INSTANCE = new Response();
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse entry point ends here; parsePartialFrom runs the reading constructor.
         */
        private static final Parser<Response>
                PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };

        /**
         * Typed access to the shared parser.
         */
        public static Parser<Response> parser() {
            return PARSER;
        }

        /**
         * Raw-typed access used by Builder.mergeFrom, which casts the parsed result back to
         * Response.
         */
        public static Parser getParserField() {
            return PARSER;
        }

        @Override
        public Parser<Response> getParserForType() {
            // Same shared parser as parser() returns.
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Direct field setters used only by buildPartial in the shown code; they skip all checks.
         */
        public static void setIsFirst2(Response map, boolean value) { map.isFirst_ = value; }

        public static void setConsecutiveTimes2(Response map, int value) { map.consecutiveTimes_ = value; }

        public static void setCoinBalance2(Response map, long value) { map.coinBalance_ = value; }

        /**
         * Stores the list reference as given; buildPartial wraps it read-only beforehand when the
         * builder owned it.
         */
        public static void setFailReceiveUid2(Response map, LazyStringList value) { map.failReceiveUid_ = value; }

        public static void setBlockReceiveUid2(Response map, LazyStringList value) { map.blockReceiveUid_ = value; }

        /**
         * Raw list readers for mergeFrom. Scalars need none because mergeFrom copies them through
         * the public setters.
         */
        public static LazyStringList getFailReceiveUidOf(Response map) { return map.failReceiveUid_; }

        public static LazyStringList getBlockReceiveUidOf(Response map) { return map.blockReceiveUid_; }
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        // Set once by the static block below; the nested classes reach it through getDescriptor.
        return internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        // Shared reflection table for Request, bound to concrete classes on first use by
        // ensureFieldAccessorsInitialized.
        return internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        // Set once by the static block below for Response.
        return internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        // Shared reflection table for Response.
        return internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // The file-level descriptor both message descriptors are taken from.
        return descriptor;
    }

    /**
     * Assigned once in the static block; each message descriptor and accessor table below is
     * derived from it.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor
            internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_fieldAccessorTable;

    static {
        // Serialized descriptor of the schema, split across literals. It is passed unchanged to
        // the library, and the message order and field names below must agree with it.
        String[] descriptorData = {
                "\n+gift-pb/proto/api/ApiLiveRoomSendGift."
                        + "proto\022(obteto.gift.protobuf.ApiLiveRoom"
                        + "SendGift\"\250\001\n\007Request\022\013\n\003uid\030\001 \001(\t\022\017\n\007ro"
                        + "om_id\030\002 \001(\t\022\020\n\010group_id\030\003 \001(\t\022\017\n\007show_i"
                        + "d\030\004 \001(\t\022\017\n\007gift_id\030\005 \001(\t\022\024\n\014gift_version"
                        + "\030\006 \001(\003\022\020\n\010gift_num\030\007 \001(\005\022\022\n\ntarget_uid\030"
                        + "\010 \003(\t\022\017\n\007uniq_id\030\t \001(\t\"\202\001\n\010Response\022\020\n\bi"
                        + "s_first\030\001 \001(\010\022\031\n\021consecutive_times\030\002 \001(\005"
                        + "\022\024\n\014coin_balance\030\003 \001(\003\022\030\n\020fail_receive_"
                        + "uid\030\004 \003(\t\022\031\n\021block_receive_uid\030\005 \003(\tB1\n\031"
                        + "com.obteto.gift.proto.api\242\002\023ApiLiveRoo"
                        + "mSendGiftb\006proto3"
        };
        // Builds the FileDescriptor from the serialized data; the empty array means it depends on
        // no other schema files.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        // Index 0 is the first message type in the descriptor data and index 1 the second. Request
        // and Response rely on this order, so reordering the messages in the schema would swap
        // them.
        internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are the camel-case bases of the accessors, in field order: "Uid" maps to getUid,
        // setUid and clearUid. Reflective calls such as setField resolve methods through them.
        internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Request_descriptor,
                new String[] { "Uid", "RoomId", "GroupId", "ShowId", "GiftId", "GiftVersion", "GiftNum", "TargetUid", "UniqId", });
        internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Same mapping for Response; "FailReceiveUid" resolves the list accessors such as
        // getFailReceiveUidList and addFailReceiveUid.
        internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_gift_protobuf_ApiLiveRoomSendGift_Response_descriptor,
                new String[] { "IsFirst", "ConsecutiveTimes", "CoinBalance", "FailReceiveUid", "BlockReceiveUid", });
    }
}
