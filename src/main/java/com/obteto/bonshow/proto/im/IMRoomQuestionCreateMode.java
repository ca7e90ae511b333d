/*
 * Defines a protobuf message with six fields (two nested GamePanoramic messages, three int32
 * values and one UTF-8 string), its mutable Builder, and the static schema wiring that protobuf
 * reflection reads. Bytes enter through the static parseFrom methods, which hand them to PARSER;
 * PARSER runs the stream-reading constructor, which fills the fields tag by tag. Bytes leave
 * through writeTo, sized beforehand by getSerializedSize. A Builder collects values and copies
 * them into a fresh Message in buildPartial. Message and Builder both read the descriptor and
 * field accessor table that the outer static block builds once, and both start from the shared
 * DEFAULT_INSTANCE.
 */
package com.obteto.bonshow.proto.im;

import com.obteto.bonshow.proto.base.GamePanoramic;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionCreateModeInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionCreateModeInfoOrBuilder;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomRoundInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomRoundInfoOrBuilder;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the message type and its file-level descriptor. The private constructor keeps
 * it from being instantiated, so every member is used statically.
 */
public final class IMRoomQuestionCreateMode {
    private IMRoomQuestionCreateMode() {}

    /**
     * Registers nothing, because no extensions are declared in this file. The overload that takes
     * a full registry funnels into this one.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {}

    /**
     * The cast picks the lite overload at compile time, so both entry points do the same thing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both the immutable Message and its Builder implement. Callers can take
     * either one wherever only reading is needed. The has-methods exist only for the two nested
     * message fields; the scalar and string fields report their default (0 or empty) when unset.
     */
    public interface MessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         * @return Whether the roomRound field is set.
         */
        boolean hasRoomRound();

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         * @return The roomRound.
         */
        RoomRoundInfo getRoomRound();

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         */
        RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         * @return Whether the questionCreateMode field is set.
         */
        boolean hasQuestionCreateMode();

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         * @return The questionCreateMode.
         */
        QuestionCreateModeInfo getQuestionCreateMode();

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         */
        QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder();

        /**
         * <code>int32 questionKeyWordsSum = 3;</code>
         * @return The questionKeyWordsSum.
         */
        int getQuestionKeyWordsSum();

        /**
         * <code>int32 selfCreateQuestionsSum = 4;</code>
         * @return The selfCreateQuestionsSum.
         */
        int getSelfCreateQuestionsSum();

        /**
         * <code>int32 bizType = 5;</code>
         * @return The bizType.
         */
        int getBizType();

        /**
         * <code>string bizUid = 6;</code>
         * @return The bizUid.
         */
        String getBizUid();
        /**
         * <code>string bizUid = 6;</code>
         * @return The bytes for bizUid.
         */
        com.google.protobuf.ByteString
        getBizUidBytes();
    }

    /**
     * Message objects built here are not changed after construction or parsing, apart from lazily
     * cached values: the bizUid representation, the serialized size and the hash code. That lets
     * instances be shared and memoized.
     */
    public static final class Message extends
            GeneratedMessageV3 implements
            MessageOrBuilder {

        /**
         * A null value means field 1 is absent. The getter then returns RoomRoundInfo's default
         * instance rather than null, so presence can only be told apart through hasRoomRound.
         */
        private RoomRoundInfo roomRound_;

        private QuestionCreateModeInfo questionCreateMode_;

        /**
         * The int fields have no presence flag. A value of 0 counts as unset, so writeTo omits it
         * and mergeFrom does not copy it.
         */
        private int questionKeyWordsSum_;

        private int selfCreateQuestionsSum_;

        private int bizType_;

        private static final long serialVersionUID = 0L;
        /**
         * Returns the descriptor resolved in the outer static block. The Builder's getDescriptor
         * and getDescriptorForType return the same object.
         */
        public static final Descriptors.Descriptor
                getDescriptor() {
            return IMRoomQuestionCreateMode.messageDescriptor;
        }


        // Use Message.newBuilder() to construct.
        private Message(GeneratedMessageV3.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns each field itself right after this
            // call.
            super(builder);
        }
        /**
         * Gives bizUid_ a non-null starting value. The other fields keep the Java defaults of null
         * and 0, which are also the protobuf defaults. Both DEFAULT_INSTANCE and the parsing
         * constructor start here.
         */
        private Message() {
            bizUid_ = "";
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            // Lets the protobuf runtime create blank instances reflectively without reaching the
            // private constructor.
            return new Message();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads fields by tag until the end of input; unrecognized tags are kept as unknown fields.
        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-arg constructor first, so a field that is missing from the input ends up
            // with its default value instead of null.
            this();
            // A null registry is rejected up front rather than failing later inside a nested
            // readMessage call.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tags not handled below are collected here and attached to the message in the finally
            // block, so re-serializing keeps them.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is fieldNumber shifted left by 3 and ORed with the wire type. For
                    // example, field 3 as a varint gives (3<<3)|0 = 24, and field 6 as
                    // length-delimited gives (6<<3)|2 = 50.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Field 1, wire type 2. If the field appears more than once in the input,
                        // the second copy is merged into the first instead of replacing it, which
                        // is how protobuf treats repeated embedded messages.
                        case 10: {
                            RoomRoundInfo.Builder subBuilder = null;
                            if (roomRound_ != null) {
                                subBuilder = roomRound_.toBuilder();
                            }
                            roomRound_ = input.readMessage(RoomRoundInfo.parser(), extensionRegistry);
                            // Only when an earlier occurrence exists: the newly read message is
                            // merged over the previous one's builder, and buildPartial skips any
                            // required-field check.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(roomRound_);
                                roomRound_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            QuestionCreateModeInfo.Builder subBuilder = null;
                            if (questionCreateMode_ != null) {
                                subBuilder = questionCreateMode_.toBuilder();
                            }
                            questionCreateMode_ = input.readMessage(QuestionCreateModeInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(questionCreateMode_);
                                questionCreateMode_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Fields 3 to 5 are varints. When a field occurs more than once, the last
                        // value read wins.
                        case 24: {
                            questionKeyWordsSum_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            selfCreateQuestionsSum_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bizType_ = input.readInt32();
                            break;
                        }
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8,
                        // so bizUid_ only ever holds a decodable String here.
                        case 50: {
                            bizUid_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            // Keeps the tag in unknownFields. parseUnknownField returns false on
                            // an end-group tag, which stops parsing at that point.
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
                // Any other I/O failure is wrapped into InvalidProtocolBufferException, so callers
                // catch a single exception type. The partial message still travels with it.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries a
                // built, non-null unknownFields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is bound to the Message and Builder classes the first time
            // reflection needs it. ensureFieldAccessorsInitialized only does that work once.
            return IMRoomQuestionCreateMode.messageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Message.class, Builder.class);
        }

        @Override
        public Message getDefaultInstanceForType() {
            // The single shared empty instance, with both nested fields null, all ints 0 and
            // bizUid empty.
            return DEFAULT_INSTANCE;
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf field numbers. They match the tags decoded in the parser and are mixed into
         * hashCode.
         */
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        public static final int QUESTIONCREATEMODE_FIELD_NUMBER = 2;
        public static final int QUESTIONKEYWORDSSUM_FIELD_NUMBER = 3;
        public static final int SELFCREATEQUESTIONSSUM_FIELD_NUMBER = 4;
        public static final int BIZTYPE_FIELD_NUMBER = 5;

        public static final int BIZUID_FIELD_NUMBER = 6;
        /**
         * Holds either a String or a UTF-8 ByteString, depending on which form was last asked for.
         * The getters below swap in the converted form. Because the field is volatile, another
         * thread reading it sees a fully published object.
         */
        private volatile Object bizUid_;

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         * @return The roomRound.
         */
        @Override
        public RoomRoundInfo getRoomRound() {
            // Never returns null. An absent field yields RoomRoundInfo's default instance, so
            // calling code can chain getters without a null check.
            return roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : roomRound_;
        }

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         */
        @Override
        public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            // The message itself serves as the OrBuilder view, since it is already read-only.
            return getRoomRound();
        }

        /**
         * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
         * @return Whether the roomRound field is set.
         */
        @Override
        public boolean hasRoomRound() {
            // The only way to tell an absent roomRound from one explicitly set to an empty
            // RoomRoundInfo.
            return roomRound_ != null;
        }

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         * @return The questionCreateMode.
         */
        @Override
        public QuestionCreateModeInfo getQuestionCreateMode() {
            // Same null-to-default rule as getRoomRound, applied to field 2.
            return questionCreateMode_ == null ? QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
        }

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         */
        @Override
        public QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder() {
            return getQuestionCreateMode();
        }

        /**
         * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
         * @return Whether the questionCreateMode field is set.
         */
        @Override
        public boolean hasQuestionCreateMode() {
            // Presence for field 2, following the same null convention as hasRoomRound.
            return questionCreateMode_ != null;
        }

        /**
         * <code>int32 questionKeyWordsSum = 3;</code>
         * @return The questionKeyWordsSum.
         */
        @Override
        public int getQuestionKeyWordsSum() {
            return questionKeyWordsSum_;
        }

        /**
         * <code>int32 selfCreateQuestionsSum = 4;</code>
         * @return The selfCreateQuestionsSum.
         */
        @Override
        public int getSelfCreateQuestionsSum() {
            return selfCreateQuestionsSum_;
        }

        /**
         * <code>int32 bizType = 5;</code>
         * @return The bizType.
         */
        @Override
        public int getBizType() {
            return bizType_;
        }

        /**
         * <code>string bizUid = 6;</code>
         * @return The bizUid.
         */
        @Override
        public String getBizUid() {
            // When the field holds bytes (as it can after a merge or a setBizUidBytes call), this
            // decodes them once and caches the String, so later calls skip the conversion.
            Object ref = bizUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bizUid_ = s;
                return s;
            }
        }
        /**
         * <code>string bizUid = 6;</code>
         * @return The bytes for bizUid.
         */
        @Override
        public com.google.protobuf.ByteString
        getBizUidBytes() {
            // The reverse conversion: it encodes the String once and caches the ByteString.
            // writeTo and getSerializedSize call this, so after serialization the field usually
            // holds bytes.
            Object ref = bizUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bizUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Memo for isInitialized: -1 means not yet checked, 1 means initialized. No shown code
         * stores 0 here.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // There are no required fields to check, so the first call records 1 and every call
            // returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips values equal to their defaults.
         * A message where every field is unset and no unknown fields exist therefore serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (roomRound_ != null) {
                output.writeMessage(1, getRoomRound());
            }
            if (questionCreateMode_ != null) {
                output.writeMessage(2, getQuestionCreateMode());
            }
            if (questionKeyWordsSum_ != 0) {
                output.writeInt32(3, questionKeyWordsSum_);
            }
            if (selfCreateQuestionsSum_ != 0) {
                output.writeInt32(4, selfCreateQuestionsSum_);
            }
            if (bizType_ != 0) {
                output.writeInt32(5, bizType_);
            }
            // Checks emptiness on the byte form, which also caches that form in bizUid_.
            // writeString then accepts either representation.
            if (!getBizUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, bizUid_);
            }
            // Unknown fields captured during parsing are written back after the known ones, so
            // round-tripping keeps them.
            unknownFields.writeTo(output);
        }

        /**
         * Uses the same skip-the-default rules as writeTo, so the computed size equals the byte
         * count writeTo produces.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSize of -1 means not yet computed. Since the message does not change, the
            // cached size stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (roomRound_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRoomRound());
            }
            if (questionCreateMode_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getQuestionCreateMode());
            }
            if (questionKeyWordsSum_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, questionKeyWordsSum_);
            }
            if (selfCreateQuestionsSum_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, selfCreateQuestionsSum_);
            }
            if (bizType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, bizType_);
            }
            if (!getBizUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, bizUid_);
            }
            // Unknown fields count toward the size just as writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares field by field: presence first for the message fields, then values, then
            // unknown fields.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                // For objects of other types, the decision goes to the base class comparison.
                return super.equals(obj);
            }
            Message other = (Message) obj;

            // One side set and the other absent counts as unequal, even if the set side equals the
            // default instance.
            if (hasRoomRound() != other.hasRoomRound())
                return false;
            if (hasRoomRound()) {
                if (!getRoomRound()
                        .equals(other.getRoomRound()))
                    return false;
            }
            if (hasQuestionCreateMode() != other.hasQuestionCreateMode())
                return false;
            if (hasQuestionCreateMode()) {
                if (!getQuestionCreateMode()
                        .equals(other.getQuestionCreateMode()))
                    return false;
            }
            if (getQuestionKeyWordsSum() != other.getQuestionKeyWordsSum())
                return false;
            if (getSelfCreateQuestionsSum() != other.getSelfCreateQuestionsSum())
                return false;
            if (getBizType() != other.getBizType())
                return false;
            // Compares the decoded Strings, so a message holding bytes and one holding the same
            // text as a String are equal.
            if (!getBizUid()
                    .equals(other.getBizUid())) return false;
            // Messages whose known fields match but whose unknown fields differ are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A memo value of 0 means not yet computed. If the real hash happens to be 0, it is
            // recomputed on each call, which still gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each field step mixes in the field number and then the value. For example, with
            // bizType 7 and a running hash h, the two lines give 37*h+5 and then 53*(37*h+5)+7.
            // Message fields contribute only when present, while the scalar fields always
            // contribute, even when they are 0.
            if (hasRoomRound()) {
                hash = (37 * hash) + ROOMROUND_FIELD_NUMBER;
                hash = (53 * hash) + getRoomRound().hashCode();
            }
            if (hasQuestionCreateMode()) {
                hash = (37 * hash) + QUESTIONCREATEMODE_FIELD_NUMBER;
                hash = (53 * hash) + getQuestionCreateMode().hashCode();
            }
            hash = (37 * hash) + QUESTIONKEYWORDSSUM_FIELD_NUMBER;
            hash = (53 * hash) + getQuestionKeyWordsSum();
            hash = (37 * hash) + SELFCREATEQUESTIONSSUM_FIELD_NUMBER;
            hash = (53 * hash) + getSelfCreateQuestionsSum();
            hash = (37 * hash) + BIZTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getBizType();
            hash = (37 * hash) + BIZUID_FIELD_NUMBER;
            hash = (53 * hash) + getBizUid().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-array, ByteString and ByteBuffer overloads all hand the input to PARSER. They
         * throw InvalidProtocolBufferException for malformed data, including bytes in field 6 that
         * are not valid UTF-8.
         */
        public static Message parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Message parseFrom(
                java.nio.ByteBuffer data,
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
         * The stream overloads go through parseWithIOException, which rethrows plain I/O errors as
         * IOException instead of wrapping them.
         */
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
        /**
         * Reads a varint length prefix first and then parses exactly that many bytes. This lets
         * several messages share one stream.
         */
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
        /**
         * Parses from an already wrapped CodedInputStream, with the same exception behavior as the
         * InputStream overloads.
         */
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
            // Starts from the empty default instance, so a new builder begins with every field
            // unset.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Message prototype) {
            // Copies the prototype's set fields into a new builder. Fields left at their default
            // in the prototype stay unset.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance because it has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // The parent link lets changes made through nested builders notify the enclosing
            // builder.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code IMRoomQuestionCreateMode.Message}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            public static final Descriptors.Descriptor
                    getDescriptor() {
                // The Builder reports the same schema as Message, so reflection treats both as one
                // type.
                return IMRoomQuestionCreateMode.messageDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IMRoomQuestionCreateMode.messageFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            // Construct using Message.newBuilder()
            private Builder() {
                // Builder for standalone use, with no parent builder to notify.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Builder nested in another builder. The parent gets change notifications through
                // onChanged.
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
                // Resets every field to its default. Any nested field builder is dropped, so
                // builders obtained earlier through getRoomRoundBuilder no longer affect this one.
                super.clear();
                if (roomRoundBuilder_ == null) {
                    roomRound_ = null;
                } else {
                    roomRound_ = null;
                    roomRoundBuilder_ = null;
                }
                if (questionCreateModeBuilder_ == null) {
                    questionCreateMode_ = null;
                } else {
                    questionCreateMode_ = null;
                    questionCreateModeBuilder_ = null;
                }
                questionKeyWordsSum_ = 0;

                selfCreateQuestionsSum_ = 0;

                bizType_ = 0;

                bizUid_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                // Returns the same descriptor as the static getDescriptor.
                return IMRoomQuestionCreateMode.messageDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                // Returns Message's shared default instance.
                return getDefaultInstance();
            }

            @Override
            public Message build() {
                // The isInitialized check cannot fail for this type, so build and buildPartial
                // produce the same result here.
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                // Copies the current values into a new Message. Where a field builder exists, its
                // built message is taken instead of the plain field.
                Message result = new Message(this);
                if (roomRoundBuilder_ == null) {
                    result.roomRound_ = roomRound_;
                } else {
                    result.roomRound_ = roomRoundBuilder_.build();
                }
                if (questionCreateModeBuilder_ == null) {
                    result.questionCreateMode_ = questionCreateMode_;
                } else {
                    result.questionCreateMode_ = questionCreateModeBuilder_.build();
                }
                result.questionKeyWordsSum_ = questionKeyWordsSum_;

                result.selfCreateQuestionsSum_ = selfCreateQuestionsSum_;

                result.bizType_ = bizType_;

                // Copies the reference in whichever form it currently has. Both String and
                // ByteString are immutable, so the builder and the message can share it.
                result.bizUid_ = bizUid_;

                // Marks the builder as built, so the protobuf runtime can track whether later
                // edits need to notify a parent.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Delegates to the base class clone.
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective mutators all defer to the base class, which locates the field
                // through the accessor table.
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
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A message of this exact type takes the typed merge below. Any other message goes
                // to the reflective merge in the base class.
                if (other instanceof Message) {
                    return mergeFrom((Message)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Message fields are merged recursively, while scalars and the string overwrite only
             * when the source holds a non-default value. For example, merging a source with
             * bizType 0 into a builder holding 3 leaves 3, because a merge cannot reset a value to
             * zero or empty.
             */
            public Builder mergeFrom(Message other) {
                // Merging the default instance adds nothing, so it returns straight away.
                if (other == Message.getDefaultInstance()) return this;
                if (other.hasRoomRound()) {
                    mergeRoomRound(other.getRoomRound());
                }
                if (other.hasQuestionCreateMode()) {
                    mergeQuestionCreateMode(other.getQuestionCreateMode());
                }
                if (other.getQuestionKeyWordsSum() != 0) {
                    setQuestionKeyWordsSum(other.getQuestionKeyWordsSum());
                }
                if (other.getSelfCreateQuestionsSum() != 0) {
                    setSelfCreateQuestionsSum(other.getSelfCreateQuestionsSum());
                }
                if (other.getBizType() != 0) {
                    setBizType(other.getBizType());
                }
                if (!other.getBizUid().isEmpty()) {
                    // Copies the raw reference rather than the decoded String, which avoids a
                    // conversion when the source still holds bytes.
                    bizUid_ = other.bizUid_;
                    onChanged();
                }
                // Unknown fields from the source are combined with this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Returns true because no field is required.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Message parsedMessage = null;
                try {
                    // Parses into a separate message and then merges it, so fields already in the
                    // builder are kept unless the input overrides them.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // When parsing fails, the fields read so far are recovered from the exception
                    // before it is rethrown.
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Runs on both paths, so even input that fails partway still merges whatever
                    // was decoded into this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Field 1 lives in one of two places. Until getRoomRoundBuilder is called, roomRound_
             * holds the value. After that, roomRoundBuilder_ owns it and roomRound_ stays null.
             * Every accessor below checks which mode is active.
             */
            private RoomRoundInfo roomRound_;
            private SingleFieldBuilderV3<
                    RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> roomRoundBuilder_;

            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             * @return Whether the roomRound field is set.
             */
            @Override
            public boolean hasRoomRound() {
                // Once a field builder exists, the field counts as set even if nothing has been
                // written through that builder.
                return roomRoundBuilder_ != null || roomRound_ != null;
            }

            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             * @return The roomRound.
             */
            public RoomRoundInfo getRoomRound() {
                // Returns the field builder's current message when one exists, otherwise the plain
                // value or the default instance.
                if (roomRoundBuilder_ == null) {
                    return roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : roomRound_;
                } else {
                    return roomRoundBuilder_.getMessage();
                }
            }

            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public Builder setRoomRound(RoomRoundInfo value) {
                // Only the plain branch checks for null here. In builder mode the value goes
                // straight to the field builder.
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
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public Builder setRoomRound(
                    RoomRoundInfo.Builder builderForValue) {
                if (roomRoundBuilder_ == null) {
                    // Builds the given builder immediately. Later edits to builderForValue are not
                    // seen by this builder.
                    roomRound_ = builderForValue.build();
                    onChanged();
                } else {
                    roomRoundBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public Builder mergeRoomRound(RoomRoundInfo value) {
                // If a value is already present, the argument is merged over it. Otherwise the
                // argument is stored as is.
                if (roomRoundBuilder_ == null) {
                    if (roomRound_ != null) {
                        roomRound_ =
                                RoomRoundInfo.newBuilder(roomRound_).mergeFrom(value).buildPartial();
                    } else {
                        roomRound_ = value;
                    }
                    onChanged();
                } else {
                    roomRoundBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public Builder clearRoomRound() {
                // Clearing in builder mode also drops the field builder, which returns the field
                // to plain mode.
                if (roomRoundBuilder_ == null) {
                    roomRound_ = null;
                    onChanged();
                } else {
                    roomRound_ = null;
                    roomRoundBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public RoomRoundInfo.Builder getRoomRoundBuilder() {

                // Switches the field into builder mode. The returned builder edits this message's
                // field directly, and later changes through it notify this builder.
                onChanged();
                return getRoomRoundFieldBuilder().getBuilder();
            }
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                // Returns a live view when in builder mode, so the result can change as the nested
                // builder is edited.
                if (roomRoundBuilder_ != null) {
                    return roomRoundBuilder_.getMessageOrBuilder();
                } else {
                    return roomRound_ == null ?
                            RoomRoundInfo.getDefaultInstance() : roomRound_;
                }
            }
            /**
             * <code>GamePanoramic.RoomRoundInfo roomRound = 1;</code>
             */
            private SingleFieldBuilderV3<
                    RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder>
            getRoomRoundFieldBuilder() {
                // Created on first request and seeded with the current value, or the default
                // instance if unset. roomRound_ is then nulled so the field builder is the only
                // holder of the value.
                if (roomRoundBuilder_ == null) {
                    roomRoundBuilder_ = new SingleFieldBuilderV3<>(
                            getRoomRound(),
                            getParentForChildren(),
                            isClean());
                    roomRound_ = null;
                }
                return roomRoundBuilder_;
            }

            /**
             * Field 2 uses the same dual plain/field-builder storage as roomRound, with matching
             * has, get, set, merge and clear rules.
             */
            private QuestionCreateModeInfo questionCreateMode_;
            private SingleFieldBuilderV3<
                    QuestionCreateModeInfo, QuestionCreateModeInfo.Builder, QuestionCreateModeInfoOrBuilder> questionCreateModeBuilder_;

            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             * @return Whether the questionCreateMode field is set.
             */
            @Override
            public boolean hasQuestionCreateMode() {
                // Set if either holder has the value, so the field counts as present in builder
                // mode even before any edit.
                return questionCreateModeBuilder_ != null || questionCreateMode_ != null;
            }

            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             * @return The questionCreateMode.
             */
            public QuestionCreateModeInfo getQuestionCreateMode() {
                if (questionCreateModeBuilder_ == null) {
                    return questionCreateMode_ == null ? QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
                } else {
                    return questionCreateModeBuilder_.getMessage();
                }
            }

            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public Builder setQuestionCreateMode(QuestionCreateModeInfo value) {
                // Null is rejected only in plain mode. In builder mode the value goes to the field
                // builder.
                if (questionCreateModeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    questionCreateMode_ = value;
                    onChanged();
                } else {
                    questionCreateModeBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public Builder setQuestionCreateMode(
                    QuestionCreateModeInfo.Builder builderForValue) {
                if (questionCreateModeBuilder_ == null) {
                    questionCreateMode_ = builderForValue.build();
                    onChanged();
                } else {
                    questionCreateModeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public Builder mergeQuestionCreateMode(QuestionCreateModeInfo value) {
                // Merges into an existing value when one is present. Otherwise the argument
                // becomes the value.
                if (questionCreateModeBuilder_ == null) {
                    if (questionCreateMode_ != null) {
                        questionCreateMode_ =
                                QuestionCreateModeInfo.newBuilder(questionCreateMode_).mergeFrom(value).buildPartial();
                    } else {
                        questionCreateMode_ = value;
                    }
                    onChanged();
                } else {
                    questionCreateModeBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public Builder clearQuestionCreateMode() {
                if (questionCreateModeBuilder_ == null) {
                    questionCreateMode_ = null;
                    onChanged();
                } else {
                    questionCreateMode_ = null;
                    questionCreateModeBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public QuestionCreateModeInfo.Builder getQuestionCreateModeBuilder() {

                // Moves field 2 into builder mode and returns a builder that edits this message's
                // field directly.
                onChanged();
                return getQuestionCreateModeFieldBuilder().getBuilder();
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            public QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder() {
                if (questionCreateModeBuilder_ != null) {
                    return questionCreateModeBuilder_.getMessageOrBuilder();
                } else {
                    return questionCreateMode_ == null ?
                            QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
                }
            }
            /**
             * <code>GamePanoramic.QuestionCreateModeInfo questionCreateMode = 2;</code>
             */
            private SingleFieldBuilderV3<
                    QuestionCreateModeInfo, QuestionCreateModeInfo.Builder, QuestionCreateModeInfoOrBuilder>
            getQuestionCreateModeFieldBuilder() {
                if (questionCreateModeBuilder_ == null) {
                    // Seeded with the current value, or the default instance if unset. The plain
                    // field is then cleared so only the field builder holds the value.
                    questionCreateModeBuilder_ = new SingleFieldBuilderV3<>(
                            getQuestionCreateMode(),
                            getParentForChildren(),
                            isClean());
                    questionCreateMode_ = null;
                }
                return questionCreateModeBuilder_;
            }


            /**
             * Builder copies of the int fields. Setting 0 is the same as clearing, because 0 is
             * not serialized.
             */
            private int questionKeyWordsSum_ ;
            /**
             * <code>int32 questionKeyWordsSum = 3;</code>
             * @return The questionKeyWordsSum.
             */
            @Override
            public int getQuestionKeyWordsSum() {
                return questionKeyWordsSum_;
            }

            /**
             * <code>int32 questionKeyWordsSum = 3;</code>
             * @return This builder for chaining.
             */
            public Builder setQuestionKeyWordsSum(int value) {

                // Accepts any int. As a varint, a negative int32 value is written in ten bytes on
                // the wire.
                questionKeyWordsSum_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 questionKeyWordsSum = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearQuestionKeyWordsSum() {

                // Back to 0, the protobuf default, so the field is omitted on write.
                questionKeyWordsSum_ = 0;
                onChanged();
                return this;
            }

            private int selfCreateQuestionsSum_ ;
            /**
             * <code>int32 selfCreateQuestionsSum = 4;</code>
             * @return The selfCreateQuestionsSum.
             */
            @Override
            public int getSelfCreateQuestionsSum() {
                return selfCreateQuestionsSum_;
            }

            /**
             * <code>int32 selfCreateQuestionsSum = 4;</code>
             * @return This builder for chaining.
             */
            public Builder setSelfCreateQuestionsSum(int value) {

                // No range check is applied. The value is stored as given and copied by
                // buildPartial.
                selfCreateQuestionsSum_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 selfCreateQuestionsSum = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelfCreateQuestionsSum() {

                selfCreateQuestionsSum_ = 0;
                onChanged();
                return this;
            }

            private int bizType_ ;
            /**
             * <code>int32 bizType = 5;</code>
             * @return The bizType.
             */
            @Override
            public int getBizType() {
                return bizType_;
            }

            /**
             * <code>int32 bizType = 5;</code>
             * @return This builder for chaining.
             */
            public Builder setBizType(int value) {

                // Stored as given, with no validation against any known set of values.
                bizType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 bizType = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearBizType() {

                bizType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Like Message.bizUid_, this holds either a String or a ByteString and converts lazily
             * on read.
             */
            private Object bizUid_ = "";
            /**
             * <code>string bizUid = 6;</code>
             * @return The bizUid.
             */
            public String getBizUid() {
                Object ref = bizUid_;
                // Decodes a byte form once and caches the String.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    bizUid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string bizUid = 6;</code>
             * @return The bytes for bizUid.
             */
            public com.google.protobuf.ByteString
            getBizUidBytes() {
                // Encodes a String form once and caches the bytes.
                Object ref = bizUid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    bizUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string bizUid = 6;</code>
             * @param value The bizUid to set.
             * @return This builder for chaining.
             */
            public Builder setBizUid(
                    String value) {
                // Null is rejected. An empty string is allowed and is treated as unset on write
                // and merge.
                if (value == null) { throw new NullPointerException(); }

                bizUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string bizUid = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearBizUid() {

                // Resets to the default instance's value, which the no-arg Message constructor
                // sets to the empty string.
                bizUid_ = getDefaultInstance().getBizUid();
                onChanged();
                return this;
            }
            /**
             * <code>string bizUid = 6;</code>
             * @param value The bytes for bizUid to set.
             * @return This builder for chaining.
             */
            public Builder setBizUidBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Throws if the bytes are not valid UTF-8. This keeps field 6 decodable, just as
                // the parser requires.
                AbstractMessageLite.checkByteStringIsUtf8(value);

                bizUid_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the whole unknown-field set. The base class performs the replacement.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Combines the given unknown fields with the existing ones rather than replacing
                // them.
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final Message DEFAULT_INSTANCE;
        static {
            // Created when the Message class initializes. newBuilder, toBuilder and
            // getDefaultInstance all compare against or return this one instance.
            DEFAULT_INSTANCE = new Message();
        }

        /**
         * Shared stateless parser. Each parse creates a new Message through the stream
         * constructor, so concurrent parses do not share state.
         */
        private static final Parser<Message>
                PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns the message even when required fields would be missing, which this type
                // has none of. The parseFrom wrappers use this path.
                return new Message(input, extensionRegistry);
            }
        };

        public static Parser<Message> parser() {
            // Exposes the parser to other messages' parsing code and to generic utilities.
            return PARSER;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Resolved once in the static block below and then read by both Message and Builder.
     */
    private static final Descriptors.Descriptor
            messageDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            messageFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor built in the static block, with GamePanoramic's descriptor
        // as its dependency.
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema for this file. internalBuildGeneratedFileFrom reads it to rebuild the
        // descriptor at class-load time.
        String[] descriptorData = {
                "\n7bonshow-game-pb/proto/im/IMRoomQues" +
                        "tionCreateMode.proto\0220obteto.bonshow.pr" +
                        "otobuf.IMRoomQuestionCreateMode\032.bonshow" +
                        "-game-pb/proto/base/GamePanoramic.proto\"" +
                        "\213\002\n\007Message\022G\n\troomRound\030\001 \001(\01324.obteto" +
                        ".bonshow.protobuf.GamePanoramic.RoomRoun" +
                        "dInfo\022Y\n\022questionCreateMode\030\002 \001(\0132=.obt" +
                        "eto.bonshow.protobuf.GamePanoramic.Quest" +
                        "ionCreateModeInfo\022\033\n\023questionKeyWordsSu" +
                        "m\030\003 \001(\005\022\036\n\026selfCreateQuestionsSum\030\004 \001(\005\022" +
                        "\017\n\007bizType\030\005 \001(\005\022\016\n\006bizUid\030\006 \001(\tB8\n\033com." +
                        "obteto.bonshow.proto.im\242\002\030IMRoomQuestion" +
                        "CreateModeb\006proto3"
        };
        // GamePanoramic's descriptor must be resolved first, because two fields of this message
        // use its nested message types.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                GamePanoramic.getDescriptor(),
                        });
        // Index 0 because this file defines a single message type.
        messageDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow field-number order and match the accessor method names
        // (getRoomRound, setBizType and so on), because reflection looks those methods up by name.
        messageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                new String[] { "RoomRound", "QuestionCreateMode", "QuestionKeyWordsSum", "SelfCreateQuestionsSum", "BizType", "BizUid", });
        GamePanoramic.getDescriptor();
    }

}
