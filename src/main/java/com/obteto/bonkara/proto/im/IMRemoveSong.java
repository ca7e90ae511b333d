/*
 * Holds a protobuf message with three fields: an optional nested PanoramicInfo, an int32 selectId
 * and a string selectUid. It also provides parsing, serialization, equality and a mutable Builder
 * for that message. Bytes come in through the static parseFrom overloads, which all route through
 * PARSER to the private stream constructor. Output goes through writeTo and getSerializedSize,
 * which skip any field at its proto3 default. Apart from parsing, values are set on a Builder,
 * whose buildPartial copies them into a new Message. The outer static block builds the file
 * descriptor and accessor table that the descriptor and reflection methods read.
 */
package com.obteto.bonkara.proto.im;

import com.obteto.bonkara.proto.base.GamePanoramic;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.nio.ByteBuffer;


// 移除歌曲
public final class IMRemoveSong {
    /**
     * Private because the outer class only groups the nested types and the static descriptor
     * state; nothing creates an instance of it.
     */
    private IMRemoveSong() {
    }

    /**
     * Adds nothing to the registry because the message declares no extensions; the overload taking
     * ExtensionRegistry forwards here through its Lite supertype.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by Message and its Builder, so callers can read panoramicInfo,
     * selectId and selectUid from either a built message or a builder in progress.
     */
    public interface MessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        boolean hasPanoramicInfo();

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        GamePanoramic.PanoramicInfo getPanoramicInfo();

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

        /**
         * <pre>
         *已点歌曲的id
         * </pre>
         *
         * <code>int32 selectId = 2;</code>
         */
        int getSelectId();

        /**
         * <pre>
         *点歌uid
         * </pre>
         *
         * <code>string selectUid = 3;</code>
         */
        java.lang.String getSelectUid();

        /**
         * <pre>
         *点歌uid
         * </pre>
         *
         * <code>string selectUid = 3;</code>
         */
        ByteString
        getSelectUidBytes();
    }

    /**
     * Protobuf type {@code obteto.bonkara.protobuf.IMRemoveSong.Message}
     */
    public static final class Message extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        /**
         * Field numbers on the wire. The parsing switch uses tags derived from them as number
         * shifted left by three plus wire type: field 1 (length-delimited, type 2) is tag 10,
         * field 2 (varint, type 0) is 16 and field 3 is 26. Changing a number here alone leaves
         * those case labels unchanged.
         */
        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        public static final int SELECTID_FIELD_NUMBER = 2;
        public static final int SELECTUID_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;

        // Use Message.newBuilder() to construct.
        private Message(GeneratedMessageV3.Builder<?> builder) {
            // Copies no values itself; buildPartial assigns the fields right after this
            // constructor returns.
            super(builder);
        }

        /**
         * Starts selectUid at the empty string so the default instance and parsed messages missing
         * field 3 read "" rather than null; panoramicInfo stays null (absent) and selectId 0.
         */
        private Message() {
            selectUid_ = "";
        }

        // Builder entry point taking an access marker; delegates to the builder constructor.
        public Message(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        /**
         * Cached isInitialized result: -1 means not yet checked, 1 means checked and true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        private GamePanoramic.PanoramicInfo panoramicInfo_;

        /**
         * <pre>
         *已点歌曲的id
         * </pre>
         *
         * <code>int32 selectId = 2;</code>
         */
        private int selectId_;

        /**
         * <pre>
         *点歌uid
         * </pre>
         *
         * <code>string selectUid = 3;</code>
         */
        private volatile java.lang.Object selectUid_;

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public boolean hasPanoramicInfo() {
            // Presence is tracked by null: the field counts as set whenever a PanoramicInfo was
            // read or built in, even if that nested message is itself empty.
            return panoramicInfo_ != null;
        }

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            // Never returns null; an absent field reads as the nested type's default instance, so
            // callers must use hasPanoramicInfo to tell absent from empty.
            return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        }

        /**
         * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            // An immutable message is its own read-only view, so this returns the same object as
            // getPanoramicInfo.
            return getPanoramicInfo();
        }

        /**
         * <pre>
         *已点歌曲的id
         * </pre>
         *
         * <code>int32 selectId = 2;</code>
         */
        public int getSelectId() {
            // Returns 0 both when 0 was sent and when the field was missing, since a proto3 scalar
            // carries no presence.
            return selectId_;
        }

        /**
         * <pre>
         *点歌uid
         * </pre>
         *
         * <code>string selectUid = 3;</code>
         */
        public java.lang.String getSelectUid() {
            // selectUid_ holds either a String or a ByteString, depending on how it was last set,
            // parsed or read; reading it as text decodes UTF-8 once and caches the String in its
            // place.
            java.lang.Object ref = selectUid_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                // Replaces the stored bytes with the decoded String so later calls skip the
                // decode.
                selectUid_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *点歌uid
         * </pre>
         *
         * <code>string selectUid = 3;</code>
         */
        public ByteString
        getSelectUidBytes() {
            // Reverse conversion: encodes the String to UTF-8 once and caches the ByteString.
            // writeTo and getSerializedSize call this first, so selectUid_ already holds encoded
            // bytes when they pass it on.
            java.lang.Object ref = selectUid_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                selectUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Each byte-based overload delegates to PARSER, which runs the stream constructor and
         * throws InvalidProtocolBufferException on malformed input instead of returning a partial
         * message.
         */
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

        /**
         * Stream overloads go through parseWithIOException, so a read failure from the stream
         * surfaces as IOException rather than being wrapped as a protocol error.
         */
        public static Message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back on one stream; it returns null if the stream is already at its end.
         */
        public static Message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Message parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position until readTag reports 0 at the end of
         * input.
         */
        public static Message parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Each call yields a new, empty Builder, because toBuilder on the default instance skips
         * the merge step.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            // Starts from an empty builder and merges the prototype, so only its non-default
            // fields and its unknown fields are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMRemoveSong.internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor;
        }

        /**
         * The message has no required fields, so this check ends at true in every case; the memo
         * only saves work on repeated calls.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        // Parsing entry point taking an access marker; delegates to the parsing constructor.
        public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Writes fields in field-number order and omits each at its proto3 default, so an
         * all-default message writes only its unknown fields. Example: selectId 5 alone writes tag
         * byte 16 and then varint 5, two bytes in all.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (panoramicInfo_ != null) {
                output.writeMessage(1, getPanoramicInfo());
            }
            // A negative selectId is still written, as a ten-byte sign-extended varint, because
            // int32 uses plain varint encoding.
            if (selectId_ != 0) {
                output.writeInt32(2, selectId_);
            }
            // Calling the bytes getter here converts and caches selectUid_ as a ByteString, so
            // writeString below receives the encoded form.
            if (!getSelectUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, selectUid_);
            }
            // Unknown fields kept from parsing are written back after the known ones, so data this
            // code does not recognise survives a parse-and-write round trip.
            unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            // A memoizedSize of -1 means not yet computed; the result can be cached because a
            // built Message does not change.
            int size = memoizedSize;
            if (size != -1) return size;

            // Mirrors the skip rules of writeTo exactly; if the two disagree, a length prefix
            // computed from this size will not match the bytes written. Example: selectId 5 plus
            // selectUid "ab" gives 2 + (1 tag + 1 length + 2 bytes) = 6.
            size = 0;
            if (panoramicInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getPanoramicInfo());
            }
            if (selectId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, selectId_);
            }
            if (!getSelectUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, selectUid_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            // Other message types fall back to the superclass's descriptor-based comparison.
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message other = (Message) obj;

            // Presence of panoramicInfo must match before contents are compared, so an absent
            // field never equals a present but empty one, even though both getters return equal
            // defaults.
            if (hasPanoramicInfo() != other.hasPanoramicInfo()) return false;
            if (hasPanoramicInfo()) {
                if (!getPanoramicInfo()
                        .equals(other.getPanoramicInfo())) return false;
            }
            if (getSelectId()
                    != other.getSelectId()) return false;
            // Compares decoded text, so a message holding selectUid as bytes equals one holding
            // the same value as a String; as a side effect, this may decode and cache the String.
            if (!getSelectUid()
                    .equals(other.getSelectUid())) return false;
            // Unknown fields count too, so two messages with the same known fields differ if only
            // one carried extra unrecognised data.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // 0 also serves as the not-yet-computed marker, so a hash that happens to be 0 is
            // recomputed on every call instead of cached.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number and value with fixed primes.
            // panoramicInfo is skipped when absent, matching equals; selectId and selectUid are
            // always mixed in, default or not.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasPanoramicInfo()) {
                hash = (37 * hash) + PANORAMICINFO_FIELD_NUMBER;
                hash = (53 * hash) + getPanoramicInfo().hashCode();
            }
            hash = (37 * hash) + SELECTID_FIELD_NUMBER;
            hash = (53 * hash) + getSelectId();
            hash = (37 * hash) + SELECTUID_FIELD_NUMBER;
            hash = (53 * hash) + getSelectUid().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @java.lang.Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection table, bound on first use to the Message and Builder classes so
            // descriptor-based getField and setField can find the accessor methods.
            return internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Message.class, Builder.class);
        }

        public Builder toBuilder() {
            // Both branches return a builder detached from this message; the default instance has
            // nothing to copy, so its merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @java.lang.Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A builder created with a parent reports its changes to that parent, which is how
            // edits made in a nested builder reach an enclosing builder.
            Builder builder = new Builder(parent, null);
            return builder;
        }

        public Parser<Message> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        public java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
            // Creates an empty instance through the no-argument constructor, so selectUid starts
            // as "".
            return new Message();
        }

        @java.lang.Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-argument constructor first so selectUid keeps its "" default when field
            // 3 is missing from the input.
            this();
            // A null registry is rejected up front rather than failing later inside a nested
            // readMessage call.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs a field number and a wire type; readTag returns 0 at the end
                    // of input, which ends the loop. Fields may arrive in any order and may
                    // repeat.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 as a length-delimited message. If panoramicInfo
                        // appears again, the earlier value is merged with the new one, so later
                        // scalar values win and repeated values append, as protobuf requires for
                        // singular message fields.
                        case 10: {
                            GamePanoramic.PanoramicInfo.Builder subBuilder = null;
                            if (panoramicInfo_ != null) {
                                subBuilder = panoramicInfo_.toBuilder();
                            }
                            panoramicInfo_ = input.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(panoramicInfo_);
                                panoramicInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 16 is field 2 as a varint; a repeated occurrence overwrites the
                        // earlier value, so the last one wins.
                        case 16: {

                            selectId_ = input.readInt32();
                            break;
                        }
                        // Tag 26 is field 3; readStringRequireUtf8 throws on invalid UTF-8, so a
                        // parsed selectUid is valid text and is stored already decoded as a
                        // String.
                        case 26: {
                            java.lang.String s = input.readStringRequireUtf8();

                            selectUid_ = s;
                            break;
                        }
                        // Any other tag is kept in unknownFields, including a known field number
                        // sent with the wrong wire type; parseUnknownField returns false on an
                        // end-group tag, which stops the loop.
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
                // Attaches this partly filled message to the exception so callers such as
                // Builder.mergeFrom can still use the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped so this constructor throws only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so a partial message attached to an
                // exception still has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * <pre>
         **
         *移除歌曲
         * </pre>
         * <p>
         * Protobuf type {@code obteto.bonkara.protobuf.IMRemoveSong.Message}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            /**
             * Builder fields mirror those of Message. panoramicInfo lives in panoramicInfo_ until
             * getPanoramicInfoFieldBuilder is first called; from then on panoramicInfoBuilder_
             * holds it and panoramicInfo_ stays null, so each accessor below checks which holder
             * is active.
             */
            private GamePanoramic.PanoramicInfo panoramicInfo_;
            private int selectId_;
            private java.lang.Object selectUid_ = "";
            private com.google.protobuf.SingleFieldBuilderV3<
                    GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            /**
             * Whatever the global flag says, nothing is created here, so the panoramicInfo field
             * builder is only made on demand by getPanoramicInfoFieldBuilder.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * True in every case because the message declares no required fields, so build never
             * throws for missing values.
             */
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return IMRemoveSong.internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IMRemoveSong.internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            /**
             * Resets every field to its default and also drops any nested field builder, so a
             * PanoramicInfo.Builder handed out earlier no longer affects this builder.
             */
            public Builder clear() {
                super.clear();
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }
                selectId_ = 0;

                selectUid_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return IMRemoveSong.internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor;
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            /**
             * Same as buildPartial plus the initialization check, which cannot fail for this type.
             */
            public Message build() {
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current values into a new Message, taking panoramicInfo from the nested
             * field builder when one is active. selectUid_ passes over in whichever form, String
             * or ByteString, the builder holds. The builder stays usable, and onBuilt marks it
             * clean so that its next change notifies a parent again.
             */
            public Message buildPartial() {
                Message result = new Message(this, null);
                if (panoramicInfoBuilder_ == null) {
                    result.panoramicInfo_ = panoramicInfo_;
                } else {
                    result.panoramicInfo_ = panoramicInfoBuilder_.build();
                }
                result.selectId_ = selectId_;
                result.selectUid_ = selectUid_;
                onBuilt();
                return result;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A message of the same type takes the direct field-by-field path; any other type goes
             * through the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges only non-default values: panoramicInfo is merged into any existing one, while
             * a selectId of 0 or an empty selectUid in other leaves this builder's value alone.
             * Merging therefore cannot reset a field. Example: a builder with selectId 7 merged
             * with selectId 0 keeps 7.
             */
            public Builder mergeFrom(Message other) {
                if (other == Message.getDefaultInstance()) return this;
                if (other.hasPanoramicInfo()) {
                    mergePanoramicInfo(other.getPanoramicInfo());
                }
                if (other.getSelectId() != 0) {
                    setSelectId(other.getSelectId());
                }
                if (!other.getSelectUid().isEmpty()) {
                    // Copies the stored form as is, String or ByteString, avoiding a conversion.
                    selectUid_ = other.selectUid_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole message and merges it. On a parse error the partly read message is
             * still merged in the finally block before the exception is rethrown, so the builder
             * can hold fields from a failed read. A wrapped I/O error is rethrown as the original
             * IOException.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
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

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public boolean hasPanoramicInfo() {
                // True once a field builder exists, even if nothing was set in it, for example
                // after calling getPanoramicInfoBuilder alone.
                return panoramicInfoBuilder_ != null || panoramicInfo_ != null;
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                // Reads from whichever holder is active; never returns null.
                if (panoramicInfoBuilder_ == null) {
                    return panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                } else {
                    return panoramicInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
                // Null is rejected directly only on the plain path; with a field builder active,
                // the value replaces that builder's message instead.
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

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder setPanoramicInfo(
                    GamePanoramic.PanoramicInfo.Builder builderForValue) {
                // Builds the given builder at once, so later changes to builderForValue do not
                // reach this field.
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
                // With an existing value, the two are combined through a temporary builder, later
                // scalar values winning; with none, value is stored as is. Merging into an absent
                // field therefore makes it present.
                if (panoramicInfoBuilder_ == null) {
                    if (panoramicInfo_ != null) {
                        panoramicInfo_ =
                                GamePanoramic.PanoramicInfo.newBuilder(panoramicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        panoramicInfo_ = value;
                    }
                    onChanged();
                } else {
                    panoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder clearPanoramicInfo() {
                // Also drops any field builder, so a nested builder obtained earlier is detached
                // and later edits to it are lost.
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfo_ = null;
                    onChanged();
                } else {
                    panoramicInfo_ = null;
                    panoramicInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {

                // Switches the field into field-builder mode and marks it present. The returned
                // builder edits this field live, and buildPartial uses its state at the moment of
                // the call.
                onChanged();
                return getPanoramicInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                // Avoids forcing a build: with a field builder active, it returns that builder's
                // read-only view of its current state.
                if (panoramicInfoBuilder_ != null) {
                    return panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return panoramicInfo_ == null ?
                            GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
                }
            }

            /**
             * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder>
            getPanoramicInfoFieldBuilder() {
                // Created once, seeded with the current value (or the default) and with this
                // builder as parent. panoramicInfo_ is then nulled so the field builder becomes
                // the single holder of the value; isClean tells it whether changes must be
                // reported upward.
                if (panoramicInfoBuilder_ == null) {
                    panoramicInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder>(
                            getPanoramicInfo(),
                            getParentForChildren(),
                            isClean());
                    panoramicInfo_ = null;
                }
                return panoramicInfoBuilder_;
            }

            /**
             * <pre>
             *已点歌曲的id
             * </pre>
             *
             * <code>int32 selectId = 2;</code>
             */
            public int getSelectId() {
                return selectId_;
            }

            /**
             * <pre>
             *已点歌曲的id
             * </pre>
             *
             * <code>int32 selectId = 2;</code>
             */
            public Builder setSelectId(int value) {

                // No range check: any int32, including 0 and negatives, is accepted; 0 makes the
                // field disappear from the output.
                selectId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已点歌曲的id
             * </pre>
             *
             * <code>int32 selectId = 2;</code>
             */
            public Builder clearSelectId() {

                selectId_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *点歌uid
             * </pre>
             *
             * <code>string selectUid = 3;</code>
             */
            public java.lang.String getSelectUid() {
                // Same lazy decode-and-cache as the Message getter, applied to the builder's own
                // copy.
                java.lang.Object ref = selectUid_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    selectUid_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            /**
             * <pre>
             *点歌uid
             * </pre>
             *
             * <code>string selectUid = 3;</code>
             */
            public ByteString
            getSelectUidBytes() {
                // Encodes and caches the value; if this ran last, buildPartial passes the cached
                // ByteString on to the message.
                java.lang.Object ref = selectUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    selectUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *点歌uid
             * </pre>
             *
             * <code>string selectUid = 3;</code>
             */
            public Builder setSelectUid(
                    java.lang.String value) {
                // Null is rejected; to unset the field, use clearSelectUid or an empty string,
                // which both read back as "" and are left out of the output.
                if (value == null) {
                    throw new NullPointerException();
                }

                selectUid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *点歌uid
             * </pre>
             *
             * <code>string selectUid = 3;</code>
             */
            public Builder clearSelectUid() {

                // Takes the value from the default instance, whose constructor set it to "".
                selectUid_ = getDefaultInstance().getSelectUid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *点歌uid
             * </pre>
             *
             * <code>string selectUid = 3;</code>
             */
            public Builder setSelectUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, giving the same guarantee that parsing
                // gets from readStringRequireUtf8.
                checkByteStringIsUtf8(value);

                selectUid_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty message with every field at its default. It is returned by
         * getDefaultInstance and used by newBuilder and toBuilder; the early return in mergeFrom
         * tests for it by identity.
         */
        private static final Message
                DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Message();
        }

        /**
         * The one parser for this type; parsePartialFrom builds through the stream constructor,
         * and the parseFrom overloads above all route through it.
         */
        private static final com.google.protobuf.Parser<Message>
                PARSER =
                new com.google.protobuf.AbstractParser<Message>() {
                    public Message parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Message(input, extensionRegistry, null);
                    }
                };

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Message> parser() {
            return PARSER;
        }

    }

    /**
     * Assigned once in the static block below; the descriptor methods of Message and Builder
     * return it, so it is ready as soon as the outer class has been initialised.
     */
    private static final Descriptors.Descriptor
            internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_fieldAccessorTable;

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized description of the .proto file, split into string pieces.
        // internalBuildGeneratedFileFrom parses it and links it against the file descriptor of
        // GamePanoramic, which is therefore loaded first.
        java.lang.String[] descriptorData = {
                "\n+bonkara-game-pb/proto/im/IMRemoveSong" +
                        ".proto\022$obteto.bonkara.protobuf.IMRemove" +
                        "Song\032.bonkara-game-pb/proto/base/GamePano" +
                        "ramic.proto\"{\n\007Message\022K\n\rpanoramicInfo\030" +
                        "\001 \001(\01324.obteto.bonkara.protobuf.GamePa" +
                        "noramic.PanoramicInfo\022\020\n\010selectId\030\002 \001(\005\022" +
                        "\021\n\tselectUid\030\003 \001(\tB,\n\033com.obteto.bonkar" +
                        "a.proto.im\242\002\014IMRemoveSongb\006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                GamePanoramic.getDescriptor()
                        });
        // Index 0 is the first message type in the file; the accessor table below binds it to
        // Message and Builder.
        internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These property names drive reflection: each is matched to the getX, setX, hasX and
        // similar methods on Message and Builder, so renaming an accessor without updating this
        // list breaks descriptor-based access.
        internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_bonkara_protobuf_IMRemoveSong_Message_descriptor,
                new java.lang.String[]{"PanoramicInfo", "SelectId", "SelectUid",});
        // Reads the dependency's descriptor again, which forces the static initialisation of
        // GamePanoramic to have run.
        com.obteto.bonkara.proto.base.GamePanoramic.getDescriptor();
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file-level descriptor built in the static block; Message.getDescriptor reads
        // its first message type.
        return descriptor;
    }
}
