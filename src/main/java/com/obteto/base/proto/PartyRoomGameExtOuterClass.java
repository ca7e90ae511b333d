/*
 * Defines three immutable protocol buffer messages for party room game data: PartyRoomGameExt
 * holds a game id, an opaque byte payload and a 64-bit resource version; BonShowGameExt and
 * BonKaraGameExt each hold a topic template type and an int-to-string map, and BonShowGameExt adds
 * two more int fields. Each message is read by its static PARSER, which runs a private constructor
 * that switches on wire tags, and is written by writeTo and getSerializedSize, which skip fields
 * holding their default value. New values are assembled in a nested Builder and frozen by
 * buildPartial, which hands its map storage to the message and copies it again before the next
 * change. The static block at the bottom must finish before any descriptor, accessor table or map
 * default entry is used, because all reflective access and map parsing read the descriptors it
 * stores.
 */
package com.obteto.base.proto;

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
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Outer holder for the three message classes and the descriptor objects they share; every member
 * is static, and the static initializer at the end fills the descriptor fields that the nested
 * classes read.
 */
public final class PartyRoomGameExtOuterClass {
    /**
     * Private so the holder is never instantiated; callers only use its static members and nested
     * types.
     */
    private PartyRoomGameExtOuterClass() {
    }

    /**
     * No extensions are declared for these messages, so this leaves the registry unchanged; it
     * exists so callers can register every file's extensions in the same way.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * The cast picks the lite overload above, so a full registry ends up in the same empty
     * registration path as a lite one.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor built in the static block; because that block runs during class
     * initialization, callers outside this class always see it already assigned.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view implemented by both BonKaraGameExt and its Builder, so code can read the
     * template type and map from either a finished message or one still being assembled.
     */
    public interface BonKaraGameExtOrBuilder extends
            // @@protoc_insertion_point(interface_extends:obteto.base.protobuf.BonKaraGameExt)
            MessageOrBuilder {

        /**
         * int32 topicTemplateType = 1;
         */
        int getTopicTemplateType();

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        int getTopicTemplateNameKeyCount();

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        boolean containsTopicTemplateNameKey(
                int key);

        /**
         * Use {@link #getTopicTemplateNameKeyMap()} instead.
         */
        @Deprecated
        Map<Integer, String>
        getTopicTemplateNameKey();

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        Map<Integer, String>
        getTopicTemplateNameKeyMap();

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */

        String getTopicTemplateNameKeyOrDefault(
                int key,
                String defaultValue);

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */

        String getTopicTemplateNameKeyOrThrow(
                int key);
    }

    /**
     * <pre>
     * BonKara
     * </pre>
     * <p>
     * Protobuf type {@code obteto.base.protobuf.BonKaraGameExt}
     */
    public static final class BonKaraGameExt extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:obteto.base.protobuf.BonKaraGameExt)
            BonKaraGameExtOrBuilder {
        /**
         * Field numbers for the two fields; they are mixed into hashCode and match the wire tags
         * the parser accepts (field 1 as tag 8, field 2 as tag 18).
         */
        public static final int TOPICTEMPLATETYPE_FIELD_NUMBER = 1;
        public static final int TOPICTEMPLATENAMEKEY_FIELD_NUMBER = 2;
        /**
         * Shared instance with type 0 and no map entries; getDefaultInstance returns it, toBuilder
         * treats it as the empty starting point, and Builder.mergeFrom compares against it by
         * identity to skip work.
         */
        @SuppressWarnings("serial")
        private static final BonKaraGameExt DEFAULT_INSTANCE =
                new BonKaraGameExt();
        /**
         * Single parser used by every parseFrom overload and by Builder.mergeFrom;
         * parsePartialFrom simply runs the stream constructor below, leaving any completeness
         * checks to the caller.
         */
        private static final Parser<BonKaraGameExt>
                PARSER = new AbstractParser<BonKaraGameExt>() {
            @Override
			public BonKaraGameExt parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BonKaraGameExt(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Holds field 1; 0 is both the default and the value that writeTo omits, so a sender
         * cannot distinguish an explicit 0 from an absent field.
         */
        private int topicTemplateType_;
        /**
         * Stays null until the parser reads the first map entry or a builder hands over its map;
         * all reads go through internalGetTopicTemplateNameKey, which substitutes an empty map.
         */
        private MapField<Integer, String> topicTemplateNameKey_;
        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized; 0 would cache
         * a false result.
         */
        private byte memoizedIsInitialized = -1;

        // Use BonKaraGameExt.newBuilder() to construct.
        private BonKaraGameExt(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and
            // buildPartial then copies the declared field values in directly.
            super(builder);
        }

        /**
         * Leaves every field at its default; this is how DEFAULT_INSTANCE and newInstance obtain a
         * blank message.
         */
        private BonKaraGameExt() {
        }

        /**
         * Reads tag after tag from the stream until tag 0 or an end-group tag, storing known
         * fields and keeping everything else as unknown fields so it can be written back
         * unchanged.
         */
        private BonKaraGameExt(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs the no-argument constructor first so fields absent from the input keep their
            // defaults.
            this();
            // Calling getClass throws NullPointerException for a null registry before any bytes
            // are consumed.
            extensionRegistry.getClass();
            // Bit 0x1 records that the map has already been allocated during this parse, so only
            // the first entry creates it and later entries add to it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits ORed with the wire type;
                    // readTag returns 0 when the input or the current length limit is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means there is nothing more to read, so the loop ends normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field
                        // appears more than once, each read overwrites the last, so the final
                        // occurrence wins.
                        case 8: {
                            topicTemplateType_ =
                                    input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); each
                        // occurrence carries one key/value pair encoded as a small nested message.
                        case 18: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                topicTemplateNameKey_ = MapField.newMapField(
                                        TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // The default entry's parser decodes one pair; a key or value missing
                            // from the pair comes back as 0 or the empty string.
                            MapEntry<Integer, String>
                                    topicTemplateNameKey__ = input.readMessage(
                                    TopicTemplateNameKeyDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            // Plain put means a repeated key keeps the later value: pairs (1,"a")
                            // then (1,"b") leave the map as {1:"b"}.
                            topicTemplateNameKey_.getMutableMap().put(
                                    topicTemplateNameKey__.getKey(), topicTemplateNameKey__.getValue());
                            break;
                        }
                        // Unrecognized tags are stored in unknownFields so writeTo can emit them
                        // again; parseUnknownField returns false on an end-group tag, which ends
                        // this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the unfinished message attached to
                // an exception has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the unknown fields kept during parsing, or those carried over from the builder
         * that produced this message.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Static lookup of this message's descriptor, assigned in the outer class's static block.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor;
        }

        /**
         * Reflection hook for map fields; field 2 is the only map here, so any other number throws
         * RuntimeException naming that number.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 2:
                    return internalGetTopicTemplateNameKey();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Binds the descriptor's field names to this class's and the Builder's accessor methods;
         * ensureFieldAccessorsInitialized does the reflective lookup once and then returns the
         * same table.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BonKaraGameExt.class, Builder.class);
        }

        /**
         * Never returns null: when no entries were ever stored it returns an empty map field built
         * from the default entry, so callers need no null checks.
         */
        private MapField<Integer, String> internalGetTopicTemplateNameKey() {
            if (topicTemplateNameKey_ == null) {
                return MapField.emptyMapField(
                        TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
            }
            return topicTemplateNameKey_;
        }

        /**
         * int32 topicTemplateType = 1;
         */
        @Override
        public int getTopicTemplateType() {
            return topicTemplateType_;
        }

        /**
         * Counts entries in the current map; a message with no map entries reports 0 through the
         * empty substitute.
         */
        public int getTopicTemplateNameKeyCount() {
            return internalGetTopicTemplateNameKey().getMap().size();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        @Override
        public boolean containsTopicTemplateNameKey(
                int key) {

            // The int key is boxed to Integer for the lookup against the underlying Map.
            return internalGetTopicTemplateNameKey().getMap().containsKey(
                    key);
        }

        /**
         * Use {@link #getTopicTemplateNameKeyMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Integer, String>
        getTopicTemplateNameKey() {
            return getTopicTemplateNameKeyMap();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        @Override
        public Map<Integer, String>
        getTopicTemplateNameKeyMap() {
            // Returns the map view of the field; a built message's map was made immutable by
            // buildPartial, so changes belong in a Builder.
            return internalGetTopicTemplateNameKey().getMap();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        @Override

        public String getTopicTemplateNameKeyOrDefault(
                int key,
                String defaultValue) {

            Map<Integer, String> map =
                    internalGetTopicTemplateNameKey().getMap();
            // Checks containsKey rather than testing get for null, so a present key always yields
            // its stored value; for an absent key the caller's default is returned as is, even if
            // that default is null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * map<int32, string> topicTemplateNameKey = 2;
         */
        @Override

        public String getTopicTemplateNameKeyOrThrow(
                int key) {

            Map<Integer, String> map =
                    internalGetTopicTemplateNameKey().getMap();
            // A missing key throws IllegalArgumentException with no message, unlike the OrDefault
            // variant.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * No field of this message is required, and no branch here stores 0, so the first call
         * caches 1 and every call returns true.
         */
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

        /**
         * Same instance is equal at once; other object types are handed to the superclass
         * comparison, while two BonKaraGameExt values are compared field by field, unknown fields
         * included.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BonKaraGameExt)) {
                return super.equals(obj);
            }
            BonKaraGameExt other = (BonKaraGameExt) obj;

            if (getTopicTemplateType()
                    != other.getTopicTemplateType()) {
                return false;
            }
            // Both sides are read through the null-substituting getter, so a message whose map was
            // never allocated equals one with an allocated but empty map.
            if (
                    !internalGetTopicTemplateNameKey().equals(
                            other.internalGetTopicTemplateNameKey())) {
                return false;
            }
            // Unknown fields count too: two messages with identical known fields but different
            // leftover bytes are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to come
         * out as 0 is recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41, then multiplies by 19 and adds the descriptor's hash; with type 5 the
            // next steps are 37 * hash + 1 and then 53 * hash + 5.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOPICTEMPLATETYPE_FIELD_NUMBER;
            hash = (53 * hash) + getTopicTemplateType();

            // The map is mixed in only when it has entries, so absent and empty maps hash alike,
            // matching equals.
            if (!internalGetTopicTemplateNameKey().getMap().isEmpty()) {
                hash = (37 * hash) + TOPICTEMPLATENAMEKEY_FIELD_NUMBER;
                hash = (53 * hash) + internalGetTopicTemplateNameKey().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every byte-based overload delegates to PARSER and reports malformed input as
         * InvalidProtocolBufferException.
         */
        public static BonKaraGameExt parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonKaraGameExt parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BonKaraGameExt parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonKaraGameExt parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BonKaraGameExt parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonKaraGameExt parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException so plain read failures reach the caller
         * as IOException rather than wrapped.
         */
        public static BonKaraGameExt parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BonKaraGameExt parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream; a clean end of stream before the prefix yields null.
         */
        public static BonKaraGameExt parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static BonKaraGameExt parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position.
         */
        public static BonKaraGameExt parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BonKaraGameExt parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Parser<BonKaraGameExt> getParserForType() {
            return PARSER;
        }

        /**
         * Writes fields in ascending number order, then the unknown fields; the default instance
         * writes no bytes at all, since type 0 and an empty map both produce nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

            // Skipping 0 keeps the encoding minimal; a reader restores 0 as the default.
            if (topicTemplateType_ != 0) {
                output.writeInt32(1, topicTemplateType_);
            }
            // Writes each map pair as its own nested entry under field 2, one length-delimited
            // record per key.
            GeneratedMessageV3
                    .serializeIntegerMapTo(
                            output,
                            internalGetTopicTemplateNameKey(),
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry,
                            2);
            // Unknown fields read during parsing are written back last, so passing the message
            // through keeps data this class does not understand.
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not computed; a built message does not change, so
         * the cached size stays valid, and it must match writeTo byte for byte since callers size
         * buffers from it.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Example: type 5 costs 2 bytes (1 tag byte plus 1 varint byte), while a negative type
            // such as -1 costs 11 bytes because int32 negatives are sign-extended to a 10-byte
            // varint.
            if (topicTemplateType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, topicTemplateType_);
            }
            // Builds a temporary entry per pair just to measure it; for key 1 and value "ab" the
            // entry body is 2 bytes for the key plus 4 for the value, and the outer tag and length
            // add 2, giving 8 bytes.
            for (Map.Entry<Integer, String> entry
                    : internalGetTopicTemplateNameKey().getMap().entrySet()) {
                MapEntry<Integer, String>
                        topicTemplateNameKey__ = TopicTemplateNameKeyDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(2, topicTemplateNameKey__);
            }
            // Adds the unknown fields so the total matches the trailing write in writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public BonKaraGameExt getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public BonKaraGameExt.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, whose toBuilder takes the shortcut and returns an
         * empty builder.
         */
        public static BonKaraGameExt.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype into a fresh builder by merging; any zero-valued fields in the
         * prototype are skipped, which leaves the fresh builder's zeros unchanged.
         */
        public static BonKaraGameExt.Builder newBuilder(BonKaraGameExt prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it gets a plain new builder; any other
         * message is merged into one.
         */
        @Override
        public BonKaraGameExt.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder with a parent reports its changes upward so an enclosing builder knows it must
         * rebuild.
         */
        @Override
        public BonKaraGameExt.Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Reflection hook that creates a blank message of this type.
         */
        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new BonKaraGameExt();
        }

        public static BonKaraGameExt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BonKaraGameExt> parser() {
            return PARSER;
        }

        /**
         * <pre>
         * BonKara
         * </pre>
         * <p>
         * Protobuf type {@code obteto.base.protobuf.BonKaraGameExt}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:obteto.base.protobuf.BonKaraGameExt)
                BonKaraGameExtOrBuilder {
            private int bitField0_;

            /**
             * Builder-side copy of field 1, moved into the message by buildPartial.
             */
            private int topicTemplateType_;

            /**
             * Null until the first mutation; after buildPartial it is the same MapField the built
             * message holds, now immutable, and the mutable getter copies it before any further
             * change.
             */
            private MapField<Integer, String> topicTemplateNameKey_;

            // Construct using BonKaraGameExt.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent receives change notifications through onChanged in the setters.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final static Descriptors.Descriptor
            getDescriptor() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor;
            }

            /**
             * Read-only reflective access to the map; field 2 is the only map field, and any other
             * number throws.
             */
            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 2:
                        return internalGetTopicTemplateNameKey();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * Writable reflective access, used when the map is changed through field descriptors;
             * it goes through the copying getter so a built message is never altered.
             */
            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 2:
                        return internalGetMutableTopicTemplateNameKey();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                BonKaraGameExt.class, Builder.class);
            }

            /**
             * Same null substitution as the message: reads never allocate, they get an empty map
             * field when nothing was stored.
             */
            private MapField<Integer, String> internalGetTopicTemplateNameKey() {
                if (topicTemplateNameKey_ == null) {
                    return MapField.emptyMapField(
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                }
                return topicTemplateNameKey_;
            }

            /**
             * Calls onChanged first so a parent builder is marked dirty, creates the map on first
             * use, and copies it when buildPartial has made it immutable; after build(), a later
             * put(3, "x") therefore writes into a fresh copy and the built message keeps its old
             * contents.
             */
            private MapField<Integer, String> internalGetMutableTopicTemplateNameKey() {
                onChanged();
                if (topicTemplateNameKey_ == null) {
                    topicTemplateNameKey_ = MapField.newMapField(
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                }
                if (!topicTemplateNameKey_.isMutable()) {
                    topicTemplateNameKey_ = topicTemplateNameKey_.copy();
                }
                return topicTemplateNameKey_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * The superclass clears the unknown fields; the map is emptied through the copying
             * getter, so a map already shared with a built message is replaced rather than emptied
             * in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                topicTemplateType_ = 0;

                internalGetMutableTopicTemplateNameKey().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor;
            }

            @Override
            public BonKaraGameExt getDefaultInstanceForType() {
                return BonKaraGameExt.getDefaultInstance();
            }

            /**
             * The message has no required fields and its isInitialized returns true, so build ends
             * up returning the same result as buildPartial.
             */
            @Override
            public BonKaraGameExt build() {
                BonKaraGameExt result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves the builder's values into a new message; the map is handed over by reference
             * and frozen, which is why later builder edits must go through the copying getter.
             */
            @Override
            public BonKaraGameExt buildPartial() {
                BonKaraGameExt result = new BonKaraGameExt(this);

                result.topicTemplateType_ = topicTemplateType_;
                // When the builder never stored entries this is the empty substitute, so the built
                // message never holds a null map.
                result.topicTemplateNameKey_ = internalGetTopicTemplateNameKey();
                result.topicTemplateNameKey_.makeImmutable();
                // Marks this builder as built so that its next change notifies the parent again.
                onBuilt();
                return result;
            }

            @Override
            public BonKaraGameExt.Builder clone() {
                return super.clone();
            }

            /**
             * Descriptor-driven setters are implemented by the superclass using the accessor
             * table; these overrides only narrow the return type for chaining.
             */
            @Override
            public BonKaraGameExt.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public BonKaraGameExt.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public BonKaraGameExt.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public BonKaraGameExt.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public BonKaraGameExt.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Same-type messages take the direct field merge below; any other message goes through
             * the superclass's descriptor-driven merge.
             */
            @Override
            public BonKaraGameExt.Builder mergeFrom(Message other) {
                if (other instanceof BonKaraGameExt) {
                    return mergeFrom((BonKaraGameExt) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Scalars are copied only when nonzero and map pairs overwrite matching keys: a
             * builder with type 7 and {1:"a",2:"b"} merged with type 0 and {2:"c"} keeps type 7
             * and becomes {1:"a",2:"c"}.
             */
            public BonKaraGameExt.Builder mergeFrom(BonKaraGameExt other) {
                // Merging the default instance changes nothing, so the method returns before even
                // reporting a change.
                if (other == BonKaraGameExt.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopicTemplateType() != 0) {
                    setTopicTemplateType(other.getTopicTemplateType());
                }
                // Every pair from the other message is put into this builder's map, copying the
                // map first if it is shared with a built message.
                internalGetMutableTopicTemplateNameKey().mergeFrom(
                        other.internalGetTopicTemplateNameKey());
                // Unknown fields from the other message are merged into this builder's unknown
                // fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * With no required fields, a builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message first and merges it afterwards; on a parse failure the
             * part that was read is still merged in the finally block before the I/O error is
             * rethrown, so the builder can hold partial data after an exception.
             */
            @Override
            public BonKaraGameExt.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                BonKaraGameExt parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached the partly parsed message to the exception, so it
                    // can be recovered here.
                    parsedMessage = (BonKaraGameExt) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            @Override
            public int getTopicTemplateType() {
                return topicTemplateType_;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            public BonKaraGameExt.Builder setTopicTemplateType(int value) {

                // Any int is accepted, including 0, which writeTo will then omit; onChanged
                // informs a parent builder.
                topicTemplateType_ = value;
                onChanged();
                return this;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            public BonKaraGameExt.Builder clearTopicTemplateType() {

                // Restores the default 0, after which the field is no longer written.
                topicTemplateType_ = 0;
                onChanged();
                return this;
            }

            public int getTopicTemplateNameKeyCount() {
                return internalGetTopicTemplateNameKey().getMap().size();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */
            @Override
            public boolean containsTopicTemplateNameKey(
                    int key) {

                return internalGetTopicTemplateNameKey().getMap().containsKey(
                        key);
            }

            /**
             * Use {@link #getTopicTemplateNameKeyMap()} instead.
             */
            @Override
            @Deprecated
            public Map<Integer, String>
            getTopicTemplateNameKey() {
                return getTopicTemplateNameKeyMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */
            @Override
            public Map<Integer, String>
            getTopicTemplateNameKeyMap() {
                return internalGetTopicTemplateNameKey().getMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */
            @Override

            public String getTopicTemplateNameKeyOrDefault(
                    int key,
                    String defaultValue) {

                Map<Integer, String> map =
                        internalGetTopicTemplateNameKey().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */
            @Override

            public String getTopicTemplateNameKeyOrThrow(
                    int key) {

                Map<Integer, String> map =
                        internalGetTopicTemplateNameKey().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Empties the map through the copying getter, so a message already built from this
             * builder keeps its entries.
             */
            public BonKaraGameExt.Builder clearTopicTemplateNameKey() {
                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */

            public BonKaraGameExt.Builder removeTopicTemplateNameKey(
                    int key) {

                // Removing a key that is not present leaves the map unchanged.
                internalGetMutableTopicTemplateNameKey().getMutableMap().remove(
                        key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<Integer, String>
            getMutableTopicTemplateNameKey() {
                // Returns the live map for direct editing; onChanged runs once here, when the map
                // is obtained.
                return internalGetMutableTopicTemplateNameKey().getMutableMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */
            public BonKaraGameExt.Builder putTopicTemplateNameKey(
                    int key,
                    String value) {


                // Calling getClass throws NullPointerException for a null value before the map is
                // touched, so nulls never enter the map through this method.
                value.getClass();


                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .put(key, value);
                return this;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 2;
             */

            public BonKaraGameExt.Builder putAllTopicTemplateNameKey(
                    Map<Integer, String> values) {
                // Adds or overwrites every pair from the argument in one call, copying a shared
                // map first.
                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .putAll(values);
                return this;
            }

            /**
             * Unknown-field handling is left to the superclass; these overrides only narrow the
             * return type for chaining.
             */
            @Override
            public final BonKaraGameExt.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final BonKaraGameExt.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Holds the default key/value entry in its own class so that it is created on first use,
         * after the outer static block has set the entry descriptor it refers to.
         */
        public static final class TopicTemplateNameKeyDefaultEntryHolder {
            /**
             * Prototype entry with key 0 and value "": the parser uses its parser to read pairs,
             * and getSerializedSize uses its builder to size them.
             */
            static final MapEntry<Integer, String>
                    defaultEntry =
                    MapEntry.<Integer, String>newDefaultInstance(
                            PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_descriptor,
                            WireFormat.FieldType.INT32,
                            0,
                            WireFormat.FieldType.STRING,
                            "");

            private TopicTemplateNameKeyDefaultEntryHolder() {
            }
        }

    }

    /**
     * Read-only view shared by BonShowGameExt and its Builder, covering three int fields and the
     * int-to-string map in field 3.
     */
    public interface BonShowGameExtOrBuilder extends
            // @@protoc_insertion_point(interface_extends:obteto.base.protobuf.BonShowGameExt)
            MessageOrBuilder {

        /**
         * int32 topicTemplateType = 1;
         */
        int getTopicTemplateType();

        /**
         * int32 levelOffen = 2;
         */
        int getLevelOffen();

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        int getTopicTemplateNameKeyCount();

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        boolean containsTopicTemplateNameKey(
                int key);

        /**
         * Use {@link #getTopicTemplateNameKeyMap()} instead.
         */
        @Deprecated
        Map<Integer, String>
        getTopicTemplateNameKey();

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        Map<Integer, String>
        getTopicTemplateNameKeyMap();

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */

        String getTopicTemplateNameKeyOrDefault(
                int key,
                String defaultValue);

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */

        String getTopicTemplateNameKeyOrThrow(
                int key);

        /**
         * <pre>
         * 出题模式
         * </pre>
         *
         * <code>int32 questionCreateMode = 4;</code>
         */
        int getQuestionCreateMode();
    }

    /**
     * <pre>
     * BonShow
     * </pre>
     * <p>
     * Protobuf type {@code obteto.base.protobuf.BonShowGameExt}
     */
    public static final class BonShowGameExt extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:obteto.base.protobuf.BonShowGameExt)
            BonShowGameExtOrBuilder {
        /**
         * Field numbers matching the tags the parser accepts: 8 and 16 for the two leading ints,
         * 26 for map pairs and 32 for field 4.
         */
        public static final int TOPICTEMPLATETYPE_FIELD_NUMBER = 1;
        public static final int LEVELOFFEN_FIELD_NUMBER = 2;
        public static final int TOPICTEMPLATENAMEKEY_FIELD_NUMBER = 3;
        public static final int QUESTIONCREATEMODE_FIELD_NUMBER = 4;
        /**
         * Instance with all ints 0 and no map entries; Builder.mergeFrom compares against it by
         * identity to skip merging.
         */
        @SuppressWarnings("serial")
        private static final BonShowGameExt DEFAULT_INSTANCE =
                new BonShowGameExt();
        /**
         * Single parser behind every parseFrom overload; it runs the stream constructor below.
         */
        private static final Parser<BonShowGameExt>
                PARSER = new AbstractParser<BonShowGameExt>() {
            @Override
			public BonShowGameExt parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BonShowGameExt(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Four field values; each int defaults to 0 and is omitted from the encoding when 0, and
         * the map starts null until the first entry arrives.
         */
        private int topicTemplateType_;
        private int levelOffen_;
        private MapField<Integer, String> topicTemplateNameKey_;
        private int questionCreateMode_;
        /**
         * -1 until isInitialized runs, after which it holds 1.
         */
        private byte memoizedIsInitialized = -1;

        // Use BonShowGameExt.newBuilder() to construct.
        private BonShowGameExt(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BonShowGameExt() {
        }

        /**
         * Reads fields in whatever order they arrive, stores the four known ones and keeps all
         * other tags as unknown fields.
         */
        private BonShowGameExt(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before reading.
            extensionRegistry.getClass();
            // Bit 0x1 marks that the map was created, so later pairs are added to the same map.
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
                        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the
                        // earlier value.
                        case 8: {
                            topicTemplateType_ =
                                    input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 | 0).
                        case 16: {
                            levelOffen_ =
                                    input.readInt32();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2); each occurrence is one
                        // map pair, and a repeated key keeps the later value.
                        case 26: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                topicTemplateNameKey_ = MapField.newMapField(
                                        TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry<Integer, String>
                                    topicTemplateNameKey__ = input.readMessage(
                                    TopicTemplateNameKeyDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            topicTemplateNameKey_.getMutableMap().put(
                                    topicTemplateNameKey__.getKey(), topicTemplateNameKey__.getValue());
                            break;
                        }
                        // Tag 32 is field 4 as a varint (4 << 3 | 0).
                        case 32: {
                            questionCreateMode_ =
                                    input.readInt32();
                            break;
                        }
                        // Unknown tags are kept for re-encoding; an end-group tag makes
                        // parseUnknownField return false and stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Failures carry the partly filled message so a builder can still merge what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other read errors are wrapped so only InvalidProtocolBufferException leaves the
                // constructor.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or not, so a partial message still has its
                // unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_descriptor;
        }

        /**
         * Only field 3 is a map here; other numbers throw.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetTopicTemplateNameKey();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BonShowGameExt.class, Builder.class);
        }

        /**
         * Returns an empty map field instead of null when no pairs were stored.
         */
        private MapField<Integer, String> internalGetTopicTemplateNameKey() {
            if (topicTemplateNameKey_ == null) {
                return MapField.emptyMapField(
                        TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
            }
            return topicTemplateNameKey_;
        }

        /**
         * int32 topicTemplateType = 1;
         */
        @Override
        public int getTopicTemplateType() {
            return topicTemplateType_;
        }

        /**
         * int32 levelOffen = 2;
         */
        @Override
        public int getLevelOffen() {
            return levelOffen_;
        }

        public int getTopicTemplateNameKeyCount() {
            return internalGetTopicTemplateNameKey().getMap().size();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        @Override
        public boolean containsTopicTemplateNameKey(
                int key) {

            return internalGetTopicTemplateNameKey().getMap().containsKey(
                    key);
        }

        /**
         * Use {@link #getTopicTemplateNameKeyMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Integer, String>
        getTopicTemplateNameKey() {
            return getTopicTemplateNameKeyMap();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        @Override
        public Map<Integer, String>
        getTopicTemplateNameKeyMap() {
            return internalGetTopicTemplateNameKey().getMap();
        }

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        @Override

        public String getTopicTemplateNameKeyOrDefault(
                int key,
                String defaultValue) {

            Map<Integer, String> map =
                    internalGetTopicTemplateNameKey().getMap();
            // An absent key yields the caller's default, which may itself be null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * map<int32, string> topicTemplateNameKey = 3;
         */
        @Override

        public String getTopicTemplateNameKeyOrThrow(
                int key) {

            Map<Integer, String> map =
                    internalGetTopicTemplateNameKey().getMap();
            // An absent key throws IllegalArgumentException without a message.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * <pre>
         * 出题模式
         * </pre>
         *
         * <code>int32 questionCreateMode = 4;</code>
         */
        @Override
        public int getQuestionCreateMode() {
            return questionCreateMode_;
        }

        /**
         * No field is required and 0 is never stored, so every call returns true.
         */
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

        /**
         * Compares the fields in declaration order and then the unknown fields; a map never
         * allocated equals an empty one because both sides read through the substituting getter.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BonShowGameExt)) {
                return super.equals(obj);
            }
            BonShowGameExt other = (BonShowGameExt) obj;

            if (getTopicTemplateType()
                    != other.getTopicTemplateType()) {
                return false;
            }
            if (getLevelOffen()
                    != other.getLevelOffen()) {
                return false;
            }
            if (
                    !internalGetTopicTemplateNameKey().equals(
                            other.internalGetTopicTemplateNameKey())) {
                return false;
            }
            if (getQuestionCreateMode()
                    != other.getQuestionCreateMode()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode; a computed 0 is not cached and is recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOPICTEMPLATETYPE_FIELD_NUMBER;
            hash = (53 * hash) + getTopicTemplateType();
            hash = (37 * hash) + LEVELOFFEN_FIELD_NUMBER;
            hash = (53 * hash) + getLevelOffen();

            // The map is mixed in only when non-empty, while field 4 is mixed in even when it is
            // 0.
            if (!internalGetTopicTemplateNameKey().getMap().isEmpty()) {
                hash = (37 * hash) + TOPICTEMPLATENAMEKEY_FIELD_NUMBER;
                hash = (53 * hash) + internalGetTopicTemplateNameKey().hashCode();
            }
            hash = (37 * hash) + QUESTIONCREATEMODE_FIELD_NUMBER;
            hash = (53 * hash) + getQuestionCreateMode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static BonShowGameExt parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonShowGameExt parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BonShowGameExt parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonShowGameExt parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BonShowGameExt parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BonShowGameExt parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream parsing keeps I/O failures as IOException.
         */
        public static BonShowGameExt parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BonShowGameExt parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes; a clean end of stream yields
         * null.
         */
        public static BonShowGameExt parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static BonShowGameExt parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BonShowGameExt parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BonShowGameExt parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Parser<BonShowGameExt> getParserForType() {
            return PARSER;
        }

        /**
         * Writes fields in ascending number order, with map pairs between fields 2 and 4, then the
         * unknown fields; zero ints and an empty map write nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

            if (topicTemplateType_ != 0) {
                output.writeInt32(1, topicTemplateType_);
            }
            if (levelOffen_ != 0) {
                output.writeInt32(2, levelOffen_);
            }
            GeneratedMessageV3
                    .serializeIntegerMapTo(
                            output,
                            internalGetTopicTemplateNameKey(),
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry,
                            3);
            if (questionCreateMode_ != 0) {
                output.writeInt32(4, questionCreateMode_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached after the first call; for type 1, offset 2, mode 3 and no map, each int costs 2
         * bytes, so the size is 6.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (topicTemplateType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, topicTemplateType_);
            }
            if (levelOffen_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, levelOffen_);
            }
            // Each pair is measured as a temporary entry; key 1 and value "ab" cost 8 bytes
            // including the outer tag and length.
            for (Map.Entry<Integer, String> entry
                    : internalGetTopicTemplateNameKey().getMap().entrySet()) {
                MapEntry<Integer, String>
                        topicTemplateNameKey__ = TopicTemplateNameKeyDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(3, topicTemplateNameKey__);
            }
            if (questionCreateMode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, questionCreateMode_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public BonShowGameExt getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public BonShowGameExt.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, which yields an empty builder.
         */
        public static BonShowGameExt.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static BonShowGameExt.Builder newBuilder(BonShowGameExt prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public BonShowGameExt.Builder toBuilder() {
            // Copying is skipped for the default instance since it has nothing to merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public BonShowGameExt.Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new BonShowGameExt();
        }

        public static BonShowGameExt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BonShowGameExt> parser() {
            return PARSER;
        }

        /**
         * <pre>
         * BonShow
         * </pre>
         * <p>
         * Protobuf type {@code obteto.base.protobuf.BonShowGameExt}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:obteto.base.protobuf.BonShowGameExt)
                BonShowGameExtOrBuilder {
            private int bitField0_;

            /**
             * Builder-side copies of the four fields, moved into the message by buildPartial.
             */
            private int topicTemplateType_;

            private int levelOffen_;

            /**
             * May be the same immutable MapField a built message holds; the mutable getter copies
             * it before changing it.
             */
            private MapField<Integer, String> topicTemplateNameKey_;

            private int questionCreateMode_;

            // Construct using BonShowGameExt.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final static Descriptors.Descriptor
            getDescriptor() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_descriptor;
            }

            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetTopicTemplateNameKey();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * Writable reflective access to field 3 goes through the copying getter.
             */
            @SuppressWarnings({"rawtypes"})
            @Override
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetMutableTopicTemplateNameKey();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                BonShowGameExt.class, Builder.class);
            }

            private MapField<Integer, String> internalGetTopicTemplateNameKey() {
                if (topicTemplateNameKey_ == null) {
                    return MapField.emptyMapField(
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                }
                return topicTemplateNameKey_;
            }

            /**
             * Order matters: onChanged first, then lazy creation, then copying an immutable map so
             * a message already built keeps its entries.
             */
            private MapField<Integer, String> internalGetMutableTopicTemplateNameKey() {
                onChanged();
                if (topicTemplateNameKey_ == null) {
                    topicTemplateNameKey_ = MapField.newMapField(
                            TopicTemplateNameKeyDefaultEntryHolder.defaultEntry);
                }
                if (!topicTemplateNameKey_.isMutable()) {
                    topicTemplateNameKey_ = topicTemplateNameKey_.copy();
                }
                return topicTemplateNameKey_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets all four fields; the map is emptied through the copying getter so a shared
             * map is not altered.
             */
            @Override
            public Builder clear() {
                super.clear();
                topicTemplateType_ = 0;

                levelOffen_ = 0;

                internalGetMutableTopicTemplateNameKey().clear();
                questionCreateMode_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_descriptor;
            }

            @Override
            public BonShowGameExt getDefaultInstanceForType() {
                return BonShowGameExt.getDefaultInstance();
            }

            /**
             * isInitialized returns true for this type, so build returns the buildPartial result.
             */
            @Override
            public BonShowGameExt build() {
                BonShowGameExt result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The map is handed to the message by reference and frozen; the builder copies it on
             * its next change.
             */
            @Override
            public BonShowGameExt buildPartial() {
                BonShowGameExt result = new BonShowGameExt(this);

                result.topicTemplateType_ = topicTemplateType_;
                result.levelOffen_ = levelOffen_;
                result.topicTemplateNameKey_ = internalGetTopicTemplateNameKey();
                result.topicTemplateNameKey_.makeImmutable();
                result.questionCreateMode_ = questionCreateMode_;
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

            /**
             * Same-type messages are merged field by field; others go through the superclass's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof BonShowGameExt) {
                    return mergeFrom((BonShowGameExt) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each nonzero int overwrites the builder's value and zero leaves it alone, since
             * proto3 cannot tell an unset int from 0; map pairs overwrite matching keys.
             */
            public Builder mergeFrom(BonShowGameExt other) {
                // Merging the default instance is a no-op and does not even report a change.
                if (other == BonShowGameExt.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopicTemplateType() != 0) {
                    setTopicTemplateType(other.getTopicTemplateType());
                }
                if (other.getLevelOffen() != 0) {
                    setLevelOffen(other.getLevelOffen());
                }
                internalGetMutableTopicTemplateNameKey().mergeFrom(
                        other.internalGetTopicTemplateNameKey());
                if (other.getQuestionCreateMode() != 0) {
                    setQuestionCreateMode(other.getQuestionCreateMode());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error the part already read is still merged before the error is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                BonShowGameExt parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BonShowGameExt) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            @Override
            public int getTopicTemplateType() {
                return topicTemplateType_;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            public Builder setTopicTemplateType(int value) {

                // Accepts any int, including 0, which then is not written.
                topicTemplateType_ = value;
                onChanged();
                return this;
            }

            /**
             * int32 topicTemplateType = 1;
             */
            public Builder clearTopicTemplateType() {

                topicTemplateType_ = 0;
                onChanged();
                return this;
            }

            /**
             * int32 levelOffen = 2;
             */
            @Override
            public int getLevelOffen() {
                return levelOffen_;
            }

            /**
             * int32 levelOffen = 2;
             */
            public Builder setLevelOffen(int value) {

                // Accepts any int; 0 is the default and is omitted when writing.
                levelOffen_ = value;
                onChanged();
                return this;
            }

            /**
             * int32 levelOffen = 2;
             */
            public Builder clearLevelOffen() {

                levelOffen_ = 0;
                onChanged();
                return this;
            }

            public int getTopicTemplateNameKeyCount() {
                return internalGetTopicTemplateNameKey().getMap().size();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */
            @Override
            public boolean containsTopicTemplateNameKey(
                    int key) {

                return internalGetTopicTemplateNameKey().getMap().containsKey(
                        key);
            }

            /**
             * Use {@link #getTopicTemplateNameKeyMap()} instead.
             */
            @Override
            @Deprecated
            public Map<Integer, String>
            getTopicTemplateNameKey() {
                return getTopicTemplateNameKeyMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */
            @Override
            public Map<Integer, String>
            getTopicTemplateNameKeyMap() {
                return internalGetTopicTemplateNameKey().getMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */
            @Override

            public String getTopicTemplateNameKeyOrDefault(
                    int key,
                    String defaultValue) {

                Map<Integer, String> map =
                        internalGetTopicTemplateNameKey().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */
            @Override

            public String getTopicTemplateNameKeyOrThrow(
                    int key) {

                Map<Integer, String> map =
                        internalGetTopicTemplateNameKey().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Clears through the copying getter, so a previously built message keeps its pairs.
             */
            public Builder clearTopicTemplateNameKey() {
                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */

            public Builder removeTopicTemplateNameKey(
                    int key) {

                // Removing a missing key changes nothing.
                internalGetMutableTopicTemplateNameKey().getMutableMap().remove(
                        key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<Integer, String>
            getMutableTopicTemplateNameKey() {
                return internalGetMutableTopicTemplateNameKey().getMutableMap();
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */
            public Builder putTopicTemplateNameKey(
                    int key,
                    String value) {


                // A null value throws NullPointerException here, before the map is copied or
                // changed.
                value.getClass();


                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .put(key, value);
                return this;
            }

            /**
             * map<int32, string> topicTemplateNameKey = 3;
             */

            public Builder putAllTopicTemplateNameKey(
                    Map<Integer, String> values) {
                // Puts every pair from the argument, overwriting keys already present.
                internalGetMutableTopicTemplateNameKey().getMutableMap()
                        .putAll(values);
                return this;
            }

            /**
             * <pre>
             * 出题模式
             * </pre>
             *
             * <code>int32 questionCreateMode = 4;</code>
             */
            @Override
            public int getQuestionCreateMode() {
                return questionCreateMode_;
            }

            /**
             * <pre>
             * 出题模式
             * </pre>
             *
             * <code>int32 questionCreateMode = 4;</code>
             */
            public Builder setQuestionCreateMode(int value) {

                // Any int is stored; 0 makes the field disappear from the encoding.
                questionCreateMode_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 出题模式
             * </pre>
             *
             * <code>int32 questionCreateMode = 4;</code>
             */
            public Builder clearQuestionCreateMode() {

                // Back to the default 0.
                questionCreateMode_ = 0;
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

        }

        /**
         * Lazily initialized holder; its entry refers to the BonShowGameExt entry descriptor,
         * which the outer static block must set first.
         */
        public static final class TopicTemplateNameKeyDefaultEntryHolder {
            static final MapEntry<Integer, String>
                    defaultEntry =
                    MapEntry.<Integer, String>newDefaultInstance(
                            PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_descriptor,
                            WireFormat.FieldType.INT32,
                            0,
                            WireFormat.FieldType.STRING,
                            "");

            private TopicTemplateNameKeyDefaultEntryHolder() {
            }
        }

    }

    /**
     * Read-only view over the game id, the raw extension bytes and the resource version, shared by
     * PartyRoomGameExt and its Builder.
     */
    public interface PartyRoomGameExtOrBuilder extends
            // @@protoc_insertion_point(interface_extends:obteto.base.protobuf.PartyRoomGameExt)
            MessageOrBuilder {

        /**
         * <pre>
         * 游戏id
         * </pre>
         *
         * <code>int32 gameId = 1;</code>
         */
        int getGameId();

        /**
         * <pre>
         * 游戏扩展信息
         * </pre>
         *
         * <code>bytes gameExt = 2;</code>
         */
        ByteString getGameExt();

        /**
         * <pre>
         * 游戏资源版本
         * </pre>
         *
         * <code>int64 gameResourcesVersion = 3;</code>
         */
        long getGameResourcesVersion();
    }

    /**
     * Protobuf type {@code obteto.base.protobuf.PartyRoomGameExt}
     */
    public static final class PartyRoomGameExt extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:obteto.base.protobuf.PartyRoomGameExt)
            PartyRoomGameExtOrBuilder {
        /**
         * Field numbers matching parser tags 8, 18 and 24 and mixed into hashCode.
         */
        public static final int GAMEID_FIELD_NUMBER = 1;
        public static final int GAMEEXT_FIELD_NUMBER = 2;
        public static final int GAMERESOURCESVERSION_FIELD_NUMBER = 3;
        /**
         * Instance with id 0, empty bytes and version 0.
         */
        @SuppressWarnings("serial")
        private static final PartyRoomGameExt DEFAULT_INSTANCE =
                new PartyRoomGameExt();
        /**
         * Single parser used by every parseFrom overload.
         */
        private static final Parser<PartyRoomGameExt>
                PARSER = new AbstractParser<PartyRoomGameExt>() {
            @Override
			public PartyRoomGameExt parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PartyRoomGameExt(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        private int gameId_;
        /**
         * Never null: the no-argument constructor and the builder both start it at
         * ByteString.EMPTY, and setGameExt rejects null.
         */
        private ByteString gameExt_;
        /**
         * Stored as a 64-bit value; 0 is the default and is not written.
         */
        private long gameResourcesVersion_;
        private byte memoizedIsInitialized = -1;

        // Use PartyRoomGameExt.newBuilder() to construct.
        private PartyRoomGameExt(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the byte field to the shared empty ByteString so readers and clearGameExt always
         * get a non-null value.
         */
        private PartyRoomGameExt() {
            gameExt_ = ByteString.EMPTY;
        }

        /**
         * Reads the three known fields and keeps any other tags as unknown fields.
         */
        private PartyRoomGameExt(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any reading.
            extensionRegistry.getClass();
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
                        // Tag 8 is field 1 as a varint; the last occurrence wins.
                        case 8: {
                            gameId_ =
                                    input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited; readBytes returns the payload as a
                        // ByteString without interpreting it.
                        case 18: {

                            gameExt_ =
                                    input.readBytes();
                            break;
                        }
                        // Tag 24 is field 3 as a varint (3 << 3 | 0), read as a signed 64-bit
                        // value.
                        case 24: {

                            gameResourcesVersion_ =
                                    input.readInt64();
                            break;
                        }
                        // Unknown tags are preserved; an end-group tag ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit path so a partial message has its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor;
        }

        /**
         * Binds the names GameId, GameExt and GameResourcesVersion to accessor methods on this
         * class and its Builder.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_PartyRoomGameExt_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PartyRoomGameExt.class, Builder.class);
        }

        /**
         * <pre>
         * 游戏id
         * </pre>
         *
         * <code>int32 gameId = 1;</code>
         */
        @Override
        public int getGameId() {
            return gameId_;
        }

        /**
         * <pre>
         * 游戏扩展信息
         * </pre>
         *
         * <code>bytes gameExt = 2;</code>
         */
        @Override
        public ByteString getGameExt() {
            return gameExt_;
        }

        /**
         * <pre>
         * 游戏资源版本
         * </pre>
         *
         * <code>int64 gameResourcesVersion = 3;</code>
         */
        @Override
        public long getGameResourcesVersion() {
            return gameResourcesVersion_;
        }

        /**
         * No required fields, and 0 is never cached, so this always returns true.
         */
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

        /**
         * Compares id, bytes by content, version and then unknown fields; other object types go to
         * the superclass.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PartyRoomGameExt)) {
                return super.equals(obj);
            }
            PartyRoomGameExt other = (PartyRoomGameExt) obj;

            if (getGameId()
                    != other.getGameId()) {
                return false;
            }
            if (!getGameExt()
                    .equals(other.getGameExt())) {
                return false;
            }
            if (getGameResourcesVersion()
                    != other.getGameResourcesVersion()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed; all three fields are mixed in
         * even when they hold defaults.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GAMEID_FIELD_NUMBER;
            hash = (53 * hash) + getGameId();
            hash = (37 * hash) + GAMEEXT_FIELD_NUMBER;
            hash = (53 * hash) + getGameExt().hashCode();
            hash = (37 * hash) + GAMERESOURCESVERSION_FIELD_NUMBER;
            // Folds the 64-bit version into an int by XORing its high and low halves, so a version
            // of 1 contributes 1 and 0x100000001 contributes 0.
            hash = (53 * hash) + Internal.hashLong(
                    getGameResourcesVersion());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PartyRoomGameExt parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartyRoomGameExt parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PartyRoomGameExt parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartyRoomGameExt parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PartyRoomGameExt parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartyRoomGameExt parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream parsing keeps plain read failures as IOException.
         */
        public static PartyRoomGameExt parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PartyRoomGameExt parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first; null means the stream ended cleanly before a
         * message.
         */
        public static PartyRoomGameExt parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PartyRoomGameExt parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PartyRoomGameExt parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PartyRoomGameExt parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Parser<PartyRoomGameExt> getParserForType() {
            return PARSER;
        }

        /**
         * Writes id, bytes and version in field order and skips each one at its default, then the
         * unknown fields; the default instance writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

            if (gameId_ != 0) {
                output.writeInt32(1, gameId_);
            }
            if (!gameExt_.isEmpty()) {
                output.writeBytes(2, gameExt_);
            }
            if (gameResourcesVersion_ != 0L) {
                output.writeInt64(3, gameResourcesVersion_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached after the first call; id 7 (2 bytes), a 3-byte payload (1 tag byte, 1 length
         * byte, 3 data bytes) and version 300 (1 tag byte, 2 varint bytes) total 10 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (gameId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, gameId_);
            }
            if (!gameExt_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, gameExt_);
            }
            if (gameResourcesVersion_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, gameResourcesVersion_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public PartyRoomGameExt getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public PartyRoomGameExt.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh builder from the default instance.
         */
        public static PartyRoomGameExt.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PartyRoomGameExt.Builder newBuilder(PartyRoomGameExt prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PartyRoomGameExt.Builder toBuilder() {
            // The default instance needs no copying; other messages are merged into a new builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public PartyRoomGameExt.Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new PartyRoomGameExt();
        }

        public static PartyRoomGameExt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PartyRoomGameExt> parser() {
            return PARSER;
        }

        /**
         * Protobuf type {@code obteto.base.protobuf.PartyRoomGameExt}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:obteto.base.protobuf.PartyRoomGameExt)
                PartyRoomGameExtOrBuilder {
            private int gameId_;
            /**
             * Starts empty rather than null so buildPartial always hands the message a non-null
             * ByteString.
             */
            private ByteString gameExt_ = ByteString.EMPTY;
            private long gameResourcesVersion_;

            // Construct using PartyRoomGameExt.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final static Descriptors.Descriptor
            getDescriptor() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_PartyRoomGameExt_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PartyRoomGameExt.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Restores all three defaults; the superclass clears unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                gameId_ = 0;

                gameExt_ = ByteString.EMPTY;

                gameResourcesVersion_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PartyRoomGameExtOuterClass.internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor;
            }

            @Override
            public PartyRoomGameExt getDefaultInstanceForType() {
                return PartyRoomGameExt.getDefaultInstance();
            }

            /**
             * With no required fields, build always returns the buildPartial result.
             */
            @Override
            public PartyRoomGameExt build() {
                PartyRoomGameExt result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * ByteString contents cannot be altered, so the builder's value is shared with the
             * message directly.
             */
            @Override
            public PartyRoomGameExt buildPartial() {
                PartyRoomGameExt result = new PartyRoomGameExt(this);

                result.gameId_ = gameId_;
                result.gameExt_ = gameExt_;
                result.gameResourcesVersion_ = gameResourcesVersion_;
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

            /**
             * Same-type messages use the direct merge; other messages go through the superclass's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PartyRoomGameExt) {
                    return mergeFrom((PartyRoomGameExt) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Nonzero id and version overwrite the builder's values and zeros are ignored, so
             * merging cannot reset a field to its default.
             */
            public Builder mergeFrom(PartyRoomGameExt other) {
                // Merging the default instance returns at once without reporting a change.
                if (other == PartyRoomGameExt.getDefaultInstance()) {
                    return this;
                }
                if (other.getGameId() != 0) {
                    setGameId(other.getGameId());
                }
                if (other.getGameExt() != ByteString.EMPTY) {
                    setGameExt(other.getGameExt());
                }
                if (other.getGameResourcesVersion() != 0L) {
                    setGameResourcesVersion(other.getGameResourcesVersion());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a complete message and merges it; on failure the partially parsed
             * message is merged before the I/O error is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PartyRoomGameExt parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PartyRoomGameExt) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             * 游戏id
             * </pre>
             *
             * <code>int32 gameId = 1;</code>
             */
            @Override
            public int getGameId() {
                return gameId_;
            }

            /**
             * <pre>
             * 游戏id
             * </pre>
             *
             * <code>int32 gameId = 1;</code>
             */
            public Builder setGameId(int value) {

                // Any int, including 0, is accepted; 0 is then left out of the encoding.
                gameId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 游戏id
             * </pre>
             *
             * <code>int32 gameId = 1;</code>
             */
            public Builder clearGameId() {

                gameId_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 游戏扩展信息
             * </pre>
             *
             * <code>bytes gameExt = 2;</code>
             */
            @Override
            public ByteString getGameExt() {
                return gameExt_;
            }

            /**
             * <pre>
             * 游戏扩展信息
             * </pre>
             *
             * <code>bytes gameExt = 2;</code>
             */
            public Builder setGameExt(ByteString value) {
                // A null argument throws NullPointerException here, which keeps the field
                // non-null.
                value.getClass();

                gameExt_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 游戏扩展信息
             * </pre>
             *
             * <code>bytes gameExt = 2;</code>
             */
            public Builder clearGameExt() {

                // Resets to the default instance's value, the shared empty ByteString, after which
                // the field is not written.
                gameExt_ = PartyRoomGameExt.getDefaultInstance().getGameExt();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 游戏资源版本
             * </pre>
             *
             * <code>int64 gameResourcesVersion = 3;</code>
             */
            @Override
            public long getGameResourcesVersion() {
                return gameResourcesVersion_;
            }

            /**
             * <pre>
             * 游戏资源版本
             * </pre>
             *
             * <code>int64 gameResourcesVersion = 3;</code>
             */
            public Builder setGameResourcesVersion(long value) {

                // Any long is accepted; only 0 is left out of the encoding.
                gameResourcesVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 游戏资源版本
             * </pre>
             *
             * <code>int64 gameResourcesVersion = 3;</code>
             */
            public Builder clearGameResourcesVersion() {

                gameResourcesVersion_ = 0L;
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

        }

    }

    /**
     * Descriptors and accessor tables for each message and map entry type; all are assigned once
     * in the static block below, and the nested classes read them through getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_base_protobuf_PartyRoomGameExt_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_base_protobuf_BonShowGameExt_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_base_protobuf_BonShowGameExt_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_base_protobuf_BonKaraGameExt_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_fieldAccessorTable;
    /**
     * File-level descriptor returned by getDescriptor; assigned first in the static block, since
     * every other descriptor is taken from it.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor split across concatenated literals; every descriptor below is
        // derived from these bytes, so editing them changes the names, numbers and types every
        // message class relies on.
        String[] descriptorData = {
                "\n$base-pb/proto/PartyRoomGameExt.proto\022" +
                        "\024obteto.base.protobuf\"Q\n\020PartyRoomGame" +
                        "Ext\022\016\n\006gameId\030\001 \001(\005\022\017\n\007gameExt\030\002 \001(\014\022\034\n" +
                        "\024gameResourcesVersion\030\003 \001(\003\"\366\001\n\016BonShowG" +
                        "ameExt\022\031\n\021topicTemplateType\030\001 \001(\005\022\022\n\nle" +
                        "velOffen\030\002 \001(\005\022\\\n\024topicTemplateNameKey\030" +
                        "\003 \003(\0132>.obteto.base.protobuf.BonShowGame" +
                        "Ext.TopicTemplateNameKeyEntry\022\032\n\022questio" +
                        "nCreateMode\030\004 \001(\005\032;\n\031TopicTemplateNameK" +
                        "eyEntry\022\013\n\003key\030\001 \001(\005\022\r\n\005value\030\002 \001(\t:\0028\001\"" +
                        "\306\001\n\016BonKaraGameExt\022\031\n\021topicTemplateType\030" +
                        "\001 \001(\005\022\\\n\024topicTemplateNameKey\030\002 \003(\0132>.ob" +
                        "teto.base.protobuf.BonKaraGameExt.TopicT" +
                        "emplateNameKeyEntry\032;\n\031TopicTemplateName" +
                        "KeyEntry\022\013\n\003key\030\001 \001(\005\022\r\n\005value\030\002 \001(\t:\0028\001B" +
                        "\027\n\025com.obteto.base.protob\006proto3"
        };
        // Builds the file descriptor from the serialized data with an empty dependency array,
        // since nothing here refers to other files.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Message type 0 in the file; PartyRoomGameExt.getDescriptor returns it, so the index must
        // match that message's position in the descriptor data or the class would be paired with
        // another message's fields.
        internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the stems of the accessor methods such as getGameId and setGameId;
        // ensureFieldAccessorsInitialized later resolves them by reflection on the message and
        // Builder classes.
        internal_static_obteto_base_protobuf_PartyRoomGameExt_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_base_protobuf_PartyRoomGameExt_descriptor,
                new String[]{"GameId", "GameExt", "GameResourcesVersion",});
        // Message type 1, used by BonShowGameExt.
        internal_static_obteto_base_protobuf_BonShowGameExt_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Four stems, one per field in field order, for reflective access to BonShowGameExt.
        internal_static_obteto_base_protobuf_BonShowGameExt_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_base_protobuf_BonShowGameExt_descriptor,
                new String[]{"TopicTemplateType", "LevelOffen", "TopicTemplateNameKey", "QuestionCreateMode",});
        // The map's entry type is the first nested type of BonShowGameExt; its holder's default
        // entry is built from this descriptor.
        internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_descriptor =
                internal_static_obteto_base_protobuf_BonShowGameExt_descriptor.getNestedTypes().get(0);
        // Key and Value name the two fields of each map pair.
        internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_base_protobuf_BonShowGameExt_TopicTemplateNameKeyEntry_descriptor,
                new String[]{"Key", "Value",});
        // Message type 2, used by BonKaraGameExt.
        internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Two stems, matching the type field and the map field of BonKaraGameExt.
        internal_static_obteto_base_protobuf_BonKaraGameExt_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor,
                new String[]{"TopicTemplateType", "TopicTemplateNameKey",});
        // First nested type of BonKaraGameExt, describing one pair of its map; the holder class
        // reads it when its default entry is first created.
        internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_descriptor =
                internal_static_obteto_base_protobuf_BonKaraGameExt_descriptor.getNestedTypes().get(0);
        // Key and Value stems for reflective access to BonKaraGameExt's map entries.
        internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_base_protobuf_BonKaraGameExt_TopicTemplateNameKeyEntry_descriptor,
                new String[]{"Key", "Value",});
    }
}
