/*
 * Defines two protobuf message types, Request and Response, together with the file descriptor both
 * depend on. Request holds an optional room-round submessage, a boolean flag and an ordered list
 * of question keyword entries; Response declares no fields and keeps only unknown fields. Incoming
 * bytes go from the static parseFrom overloads to PARSER, which runs each message's private stream
 * constructor, while writeTo and getSerializedSize turn a message back into bytes. Each nested
 * Builder holds mutable state and produces immutable messages through buildPartial. The static
 * initializer at the end must run before any descriptor or accessor-table lookup, because
 * getDescriptor and internalGetFieldAccessorTable read the fields it fills.
 */
package com.obteto.bonshow.proto.api;

import com.obteto.bonshow.proto.base.GamePanoramic;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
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

/**
 * Serves only as a container for the nested message types and the shared static descriptor state;
 * it is never instantiated.
 */
public final class APISetQuestionKeyWords {

    /**
     * The body is empty, so calling this overload leaves the given registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Accepts the full registry type and forwards to the lite overload, so both entry points end
     * in the same method.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so this cast always succeeds and only
        // selects the other overload.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The private constructor blocks instantiation; callers use only the static members and nested
     * types.
     */
    private APISetQuestionKeyWords() {
    }

    /**
     * Read-only view implemented by both Request and Request.Builder, so code that only reads
     * fields can accept either a built message or a builder that is still being filled.
     */
    public interface RequestOrBuilder extends
            MessageOrBuilder {

        /**
         * getRoomRound never returns null and falls back to the default instance, so this is the
         * only way to tell an unset room round from one explicitly set to an empty value.
         */
        boolean hasRoomRound();
        GamePanoramic.RoomRoundInfo getRoomRound();
        GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        /**
         * Yields false when the flag was never set or was absent on the wire; the shown code has
         * no separate presence check for it.
         */
        boolean getCleanAll();

        /**
         * List accessors for the repeated field; the indexed getters throw
         * IndexOutOfBoundsException for an index outside 0 to count minus one, as List.get does.
         */
        List<GamePanoramic.QuestionKeyWordsInfo>
        getQuestionKeyWordsList();
        GamePanoramic.QuestionKeyWordsInfo getQuestionKeyWords(int index);
        int getQuestionKeyWordsCount();
        List<? extends GamePanoramic.QuestionKeyWordsInfoOrBuilder>
        getQuestionKeyWordsOrBuilderList();
        GamePanoramic.QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(
                int index);
    }
    
    /**
     * Immutable message type; every field is set either by the parsing constructor or by
     * Builder.buildPartial and is not changed afterward by any method shown.
     */
    public  static final class Request extends
            GeneratedMessageV3 implements
            RequestOrBuilder {
        /**
         * Fixed serialization id so Java serialization of this class stays compatible across
         * rebuilds of the class.
         */
        private static final long serialVersionUID = 0L;
        // Use Request.newBuilder() to construct.
        private Request(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes over the builder's unknown fields; buildPartial then
            // assigns the declared fields directly on the new instance.
            super(builder);
        }

        // Use Request.newBuilder() to construct.
        private Request() {
              // Starts the list as the shared immutable empty list so getters never see null,
              // while roomRound_ stays null (unset) and cleanAll_ stays false; DEFAULT_INSTANCE
              // and the parsing constructor both begin here.
              questionKeyWords_ = Collections.emptyList();
        }

        /**
         * Returns the one shared PARSER instance, the same object used by every static parseFrom
         * overload.
         */
        public static Parser<Request> parser() {
            return PARSER;
        }
        /**
         * The single shared empty Request; Builder.mergeFrom and toBuilder compare against it by
         * identity to skip work.
         */
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads a static field that the outer class's static initializer assigns, so it is only
         * valid once that initializer has run.
         */
        public static final Descriptor
        getDescriptor() {
            return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor;
        }

        /**
         * Reads tags until the end of input and dispatches on each one; a tag is the field number
         * shifted left by three, ORed with the wire type, so field 1 length-delimited is 1<<3|2 =
         * 10, field 2 varint is 2<<3|0 = 16, and field 3 length-delimited is 3<<3|2 = 26.
         */
        private Request(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read, so no partial message is
            // created in that case.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records that questionKeyWords_ was swapped for a fresh ArrayList during this
            // parse, so the finally block knows to wrap it as read-only.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, and that is what stops the loop in
                    // the normal case.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A room round may appear more than once; the first occurrence is stored
                        // as parsed, and each later one is merged into a builder seeded from the
                        // earlier value, so set fields from later occurrences override and unset
                        // ones keep earlier values.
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
                        // Each occurrence of field 2 overwrites the previous one, so the last
                        // value in the stream wins.
                        case 16: {

                            cleanAll_ = input.readBool();
                            break;
                        }
                        // The first element replaces the shared immutable empty list with a new
                        // ArrayList, and the bit stops later elements from allocating again, so
                        // element order follows the stream.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                questionKeyWords_ = new ArrayList<GamePanoramic.QuestionKeyWordsInfo>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            questionKeyWords_.add(
                                    input.readMessage(GamePanoramic.QuestionKeyWordsInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Tags this message does not declare are kept in unknownFields;
                        // parseUnknownField returns false on an end-group tag, which also ends the
                        // loop.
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
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped so the constructor only throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even the partial message attached to an
                // exception has a read-only list and a built unknown-field set.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    questionKeyWords_ = Collections.unmodifiableList(questionKeyWords_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Holds fields with unrecognized tags so that writeTo can emit them again and a
         * parse-then-write cycle keeps them.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * The reflection table is shared per type and binds its accessors to the Request and
         * Builder classes on first use.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.class, Builder.class);
        }

        /**
         * Field number 1 matches the tag 10 handled in the parsing constructor and written by
         * writeTo.
         */
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        private GamePanoramic.RoomRoundInfo roomRound_;
        /**
         * Presence is the non-null state of roomRound_, which the parser sets whenever tag 10
         * appears.
         */
        public boolean hasRoomRound() {
            return roomRound_ != null;
        }
        /**
         * Returns the default instance when unset, so callers can read nested fields without a
         * null check.
         */
        public GamePanoramic.RoomRoundInfo getRoomRound() {
            return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
        }
        public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        /**
         * Field number 2 matches tag 16 in the parser.
         */
        public static final int CLEANALL_FIELD_NUMBER = 2;
        private boolean cleanAll_;
        public boolean getCleanAll() {
            return cleanAll_;
        }

        /**
         * Field number 3 matches tag 26; the getters below return the stored list itself, without
         * copying it.
         */
        public static final int QUESTIONKEYWORDS_FIELD_NUMBER = 3;
        private List<GamePanoramic.QuestionKeyWordsInfo> questionKeyWords_;
        /**
         * Callers get the same list object held by the message; an index past the end throws from
         * List.get.
         */
        public List<GamePanoramic.QuestionKeyWordsInfo> getQuestionKeyWordsList() {
            return questionKeyWords_;
        }
        /**
         * Returns the same list under the read-only interface type, which works because each
         * QuestionKeyWordsInfo also implements QuestionKeyWordsInfoOrBuilder.
         */
        public List<? extends GamePanoramic.QuestionKeyWordsInfoOrBuilder>
        getQuestionKeyWordsOrBuilderList() {
            return questionKeyWords_;
        }
        public int getQuestionKeyWordsCount() {
            return questionKeyWords_.size();
        }
        public GamePanoramic.QuestionKeyWordsInfo getQuestionKeyWords(int index) {
            return questionKeyWords_.get(index);
        }
        public GamePanoramic.QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(
                int index) {
            return questionKeyWords_.get(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // The cached byte is read once into a local so the checks below use one consistent
            // value.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is checked here, so the first call stores 1 and every later call returns
            // true from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order, then unknown fields; a null room round, a false flag and
         * an empty list write nothing, so an empty Request with no unknown fields serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (roomRound_ != null) {
                output.writeMessage(1, getRoomRound());
            }
            // The flag is written only when true; a parser that finds no field 2 reads false, so
            // the value round-trips either way.
            if (cleanAll_ != false) {
                output.writeBool(2, cleanAll_);
            }
            // Each element is written as its own field-3 entry, which is how the parser's case 26
            // adds them back one at a time in the same order.
            for (int i = 0; i < questionKeyWords_.size(); i++) {
                output.writeMessage(3, questionKeyWords_.get(i));
            }
            // Unknown fields go last, after the declared fields, so parse-then-write keeps them.
            unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo exactly: the same fields under the same conditions, or a length
         * prefix computed from it would not match the bytes written.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSize is inherited and starts at -1; since the message is immutable, the size
            // is computed once and reused.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (roomRound_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRoomRound());
            }
            // Example: with only the flag set to true, computeBoolSize gives 2 bytes, one for tag
            // 16 and one for the value 1.
            if (cleanAll_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, cleanAll_);
            }
            for (int i = 0; i < questionKeyWords_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, questionKeyWords_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Other message types fall back to the base comparison; for a Request, each declared field
         * and the unknown fields must all match.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request)) {
                // A non-Request object is handed to the base class, which compares by the general
                // message rules rather than by these fields.
                return super.equals(obj);
            }
            com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request other = (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request) obj;

            boolean result = true;
            // Presence is compared first, so a Request whose room round was set to the default
            // instance is not equal to one where it was never set.
            result = result && (hasRoomRound() == other.hasRoomRound());
            if (hasRoomRound()) {
                result = result && getRoomRound()
                        .equals(other.getRoomRound());
            }
            // The flag is compared by value; an absent flag and an explicit false are the same
            // here.
            result = result && (getCleanAll()
                    == other.getCleanAll());
            // List equality is element by element in order, so the same entries in a different
            // order make the requests unequal.
            result = result && getQuestionKeyWordsList()
                    .equals(other.getQuestionKeyWordsList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed; equal messages hash the same
         * because the same fields and presence rules feed both methods.
         */
        @Override
        public int hashCode() {
            // A hash that happens to compute to 0 is never treated as cached and is recomputed on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRoomRound()) {
                hash = (37 * hash) + ROOMROUND_FIELD_NUMBER;
                hash = (53 * hash) + getRoomRound().hashCode();
            }
            // The flag is mixed in even when false, unlike the room round and the list, which
            // count only when present or non-empty.
            hash = (37 * hash) + CLEANALL_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getCleanAll());
            // An empty list adds nothing, so an empty list and an unset list hash alike, matching
            // equals.
            if (getQuestionKeyWordsCount() > 0) {
                hash = (37 * hash) + QUESTIONKEYWORDS_FIELD_NUMBER;
                hash = (53 * hash) + getQuestionKeyWordsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory overloads delegate straight to PARSER and report malformed data as
         * InvalidProtocolBufferException.
         */
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream overloads go through parseWithIOException, so I/O failures reach the caller
         * as IOException rather than being wrapped.
         */
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * toBuilder on the default instance yields a fresh empty Builder, so every new builder
         * starts from default values.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies every field set in the prototype onto an empty builder through mergeFrom.
         */
        public static Builder newBuilder(com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance skips the merge because it has nothing to copy; any other Request
         * is merged into a new Builder field by field.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent receives change notices when this builder is nested inside an enclosing
         * builder.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Lets the reflective runtime create an empty Request without going through a builder.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Request();
        }

        /**
         * Mutable counterpart of Request. Each of the room round and the list lives either in a
         * plain field or in a lazily created field builder, and once the field builder exists the
         * plain field is set to null and stays unused, so every accessor first checks which form
         * is active.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.RequestOrBuilder {
            public static final Descriptor
            getDescriptor() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.class, Builder.class);
            }

            /**
             * Field builders are created eagerly only when the base-class flag
             * alwaysUseFieldBuilders is on.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Only the list is switched to its field builder here; the room round builder is still
             * created lazily on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.alwaysUseFieldBuilders) {
                    getQuestionKeyWordsFieldBuilder();
                }
            }
            /**
             * Resets every field to its default, keeping each list in whichever form is currently
             * active.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (roomRoundBuilder_ == null) {
                    roomRound_ = null;
                } else {
                    roomRound_ = null;
                    roomRoundBuilder_ = null;
                }
                cleanAll_ = false;

                // In plain form the list goes back to the shared empty list with the ownership bit
                // cleared, so the next add copies before writing; in builder form it is emptied in
                // place.
                if (questionKeyWordsBuilder_ == null) {
                    questionKeyWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    questionKeyWordsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor;
            }

            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request getDefaultInstanceForType() {
                return com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.getDefaultInstance();
            }

            /**
             * Request.isInitialized always returns true, so this never throws and gives the same
             * result as buildPartial.
             */
            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request build() {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's current state into a new Request; the builder stays usable
             * after this call.
             */
            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request buildPartial() {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request result = new com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request(this);
                if (roomRoundBuilder_ == null) {
                    result.roomRound_ = roomRound_;
                } else {
                    result.roomRound_ = roomRoundBuilder_.build();
                }
                result.cleanAll_ = cleanAll_;
                // When the list is in plain form the message shares the builder's list object
                // instead of copying it.
                if (questionKeyWordsBuilder_ == null) {
                    // If the builder owns a mutable list, it is wrapped as read-only and the
                    // ownership bit is cleared, so the next edit on the builder copies first and
                    // the built message's list never changes after it is returned.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        questionKeyWords_ = Collections.unmodifiableList(questionKeyWords_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.questionKeyWords_ = questionKeyWords_;
                } else {
                    // In builder form the field builder produces the list of built elements.
                    result.questionKeyWords_ = questionKeyWordsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to Builder so calls can be chained; the
             * work is done by the reflective base implementations.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * A Request is merged through the typed overload below; any other message goes to the
             * reflective merge in the base class.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request) {
                    return mergeFrom((com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges another Request into this builder: the room round is merged field by field,
             * the flag is copied only when true, the list is appended, and unknown fields are
             * merged.
             */
            public Builder mergeFrom(com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request other) {
                // Merging the shared default instance would change nothing, so it returns at once,
                // found by identity.
                if (other == com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.getDefaultInstance()) return this;
                if (other.hasRoomRound()) {
                    mergeRoomRound(other.getRoomRound());
                }
                // A false flag on other is never copied, so merging cannot turn a true flag back
                // to false.
                if (other.getCleanAll() != false) {
                    setCleanAll(other.getCleanAll());
                }
                // Example: this builder has [a] and other has [b, c]; the result is [a, b, c],
                // with other's elements appended in their order.
                if (questionKeyWordsBuilder_ == null) {
                    if (!other.questionKeyWords_.isEmpty()) {
                        if (questionKeyWords_.isEmpty()) {
                            // When this list is empty, other's list is adopted by reference
                            // without copying, and clearing the ownership bit makes any later edit
                            // copy it first instead of writing into other's list.
                            questionKeyWords_ = other.questionKeyWords_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureQuestionKeyWordsIsMutable();
                            questionKeyWords_.addAll(other.questionKeyWords_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.questionKeyWords_.isEmpty()) {
                        // An empty field builder is discarded so other's list can be adopted by
                        // reference; a new field builder is made again only when
                        // alwaysUseFieldBuilders is on.
                        if (questionKeyWordsBuilder_.isEmpty()) {
                            questionKeyWordsBuilder_.dispose();
                            questionKeyWordsBuilder_ = null;
                            questionKeyWords_ = other.questionKeyWords_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            questionKeyWordsBuilder_ =
                                    com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request.alwaysUseFieldBuilders ?
                                            getQuestionKeyWordsFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's elements after its own.
                            questionKeyWordsBuilder_.addAllMessages(other.questionKeyWords_);
                        }
                    }
                }
                // Unknown fields from other are merged into this builder's set, not replacing it.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a separate Request and then merges it, so fields read from the stream
             * are added to what the builder already holds rather than replacing it.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse failure the partially read message is recovered from the
                    // exception, so the finally block can merge it before the error propagates.
                    parsedMessage = (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only if nothing could be recovered, in which case
                    // the builder is left as it was.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 is set only while questionKeyWords_ is an ArrayList owned by this builder
             * and free to mutate; it is clear while the list is the shared empty list or one
             * borrowed from a message.
             */
            private int bitField0_;

            /**
             * Null means unset in plain form; it is also null once roomRoundBuilder_ has taken
             * over the value.
             */
            private GamePanoramic.RoomRoundInfo roomRound_ = null;
            private SingleFieldBuilderV3<
                    GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
            /**
             * An existing field builder counts as present, so calling getRoomRoundBuilder marks
             * the room round as set even if nothing is written into it.
             */
            public boolean hasRoomRound() {
                return roomRoundBuilder_ != null || roomRound_ != null;
            }
            /**
             * Returns the default instance when unset in plain form; in builder form it returns
             * the nested builder's current message.
             */
            public GamePanoramic.RoomRoundInfo getRoomRound() {
                if (roomRoundBuilder_ == null) {
                    return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
                } else {
                    return roomRoundBuilder_.getMessage();
                }
            }
            /**
             * In plain form a null value throws NullPointerException before any state changes.
             */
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
            /**
             * The given builder is built right away, so later changes to builderForValue are not
             * seen by this builder.
             */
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
            /**
             * With an existing value, the set fields of value are merged over a copy of it; with
             * no existing value, value is stored as given.
             */
            public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
                if (roomRoundBuilder_ == null) {
                    // Merging goes through a new builder seeded with the current value, because
                    // the stored RoomRoundInfo is immutable.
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
            /**
             * Returns the field to plain form with no value, so hasRoomRound becomes false either
             * way.
             */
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
            /**
             * Switches the room round to builder form and returns the nested builder; edits made
             * through it show up in the next build of this builder.
             */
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
            /**
             * Creates the field builder on first use, seeded with the current value or the default
             * instance, and from then on the field builder is the only holder of the value.
             */
            private SingleFieldBuilderV3<
                    GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder>
            getRoomRoundFieldBuilder() {
                if (roomRoundBuilder_ == null) {
                    roomRoundBuilder_ = new SingleFieldBuilderV3<
                            GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder>(
                            getRoomRound(),
                            getParentForChildren(),
                            isClean());
                    // Nulled so that there is only one copy of the value, the one inside the field
                    // builder.
                    roomRound_ = null;
                }
                return roomRoundBuilder_;
            }

            private boolean cleanAll_ ;
            public boolean getCleanAll() {
                return cleanAll_;
            }
            /**
             * Each call overwrites the flag and notifies any parent builder through onChanged.
             */
            public Builder setCleanAll(boolean value) {

                cleanAll_ = value;
                onChanged();
                return this;
            }
            public Builder clearCleanAll() {

                cleanAll_ = false;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; ensureQuestionKeyWordsIsMutable copies it
             * before the first write.
             */
            private List<GamePanoramic.QuestionKeyWordsInfo> questionKeyWords_ =
                    Collections.emptyList();
            /**
             * Copies the current contents into a new ArrayList at most once per ownership period;
             * for example, after buildPartial shares a three-element list, the next add copies
             * those three elements and appends a fourth, leaving the built message's list at
             * three.
             */
            private void ensureQuestionKeyWordsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    questionKeyWords_ = new ArrayList<GamePanoramic.QuestionKeyWordsInfo>(questionKeyWords_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getQuestionKeyWordsFieldBuilder is first called or alwaysUseFieldBuilders
             * forces it; while non-null, questionKeyWords_ is null.
             */
            private RepeatedFieldBuilderV3<
                    GamePanoramic.QuestionKeyWordsInfo, GamePanoramic.QuestionKeyWordsInfo.Builder, GamePanoramic.QuestionKeyWordsInfoOrBuilder> questionKeyWordsBuilder_;

            /**
             * In plain form the result is a read-only view of the current list object; a view
             * taken before an edit that makes a fresh copy keeps showing the old contents.
             */
            public List<GamePanoramic.QuestionKeyWordsInfo> getQuestionKeyWordsList() {
                if (questionKeyWordsBuilder_ == null) {
                    return Collections.unmodifiableList(questionKeyWords_);
                } else {
                    return questionKeyWordsBuilder_.getMessageList();
                }
            }
            public int getQuestionKeyWordsCount() {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.size();
                } else {
                    return questionKeyWordsBuilder_.getCount();
                }
            }
            public GamePanoramic.QuestionKeyWordsInfo getQuestionKeyWords(int index) {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.get(index);
                } else {
                    return questionKeyWordsBuilder_.getMessage(index);
                }
            }
            /**
             * Replaces the element at index, which must be between 0 and count minus one, or
             * List.set throws IndexOutOfBoundsException.
             */
            public Builder setQuestionKeyWords(
                    int index, GamePanoramic.QuestionKeyWordsInfo value) {
                if (questionKeyWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.set(index, value);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.setMessage(index, value);
                }
                return this;
            }
            public Builder setQuestionKeyWords(
                    int index, GamePanoramic.QuestionKeyWordsInfo.Builder builderForValue) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends to the end of the list; in plain form a null value throws before the list is
             * copied or changed.
             */
            public Builder addQuestionKeyWords(GamePanoramic.QuestionKeyWordsInfo value) {
                if (questionKeyWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.add(value);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * Inserts at index, which may be anything from 0 to count, shifting later elements one
             * place right.
             */
            public Builder addQuestionKeyWords(
                    int index, GamePanoramic.QuestionKeyWordsInfo value) {
                if (questionKeyWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.add(index, value);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * The given builder is built right away, so later edits to it do not reach the stored
             * element.
             */
            public Builder addQuestionKeyWords(
                    GamePanoramic.QuestionKeyWordsInfo.Builder builderForValue) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.add(builderForValue.build());
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addQuestionKeyWords(
                    int index, GamePanoramic.QuestionKeyWordsInfo.Builder builderForValue) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends each element of values in iteration order after making sure the builder owns
             * its list.
             */
            public Builder addAllQuestionKeyWords(
                    Iterable<? extends GamePanoramic.QuestionKeyWordsInfo> values) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, questionKeyWords_);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * In plain form the field returns to the shared empty list with the ownership bit
             * cleared, the same state a new builder starts in.
             */
            public Builder clearQuestionKeyWords() {
                if (questionKeyWordsBuilder_ == null) {
                    questionKeyWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.clear();
                }
                return this;
            }
            /**
             * Removes the element at index and shifts later elements one place left; an index out
             * of range throws.
             */
            public Builder removeQuestionKeyWords(int index) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.remove(index);
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.remove(index);
                }
                return this;
            }
            /**
             * Switches the list to builder form and returns a builder for one element whose edits
             * appear in the next build.
             */
            public GamePanoramic.QuestionKeyWordsInfo.Builder getQuestionKeyWordsBuilder(
                    int index) {
                return getQuestionKeyWordsFieldBuilder().getBuilder(index);
            }
            public GamePanoramic.QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(
                    int index) {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.get(index);  } else {
                    return questionKeyWordsBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * In builder form elements may be nested builders still being edited; in plain form
             * they are the stored messages.
             */
            public List<? extends GamePanoramic.QuestionKeyWordsInfoOrBuilder>
            getQuestionKeyWordsOrBuilderList() {
                if (questionKeyWordsBuilder_ != null) {
                    return questionKeyWordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(questionKeyWords_);
                }
            }
            /**
             * Appends a new default entry and returns its builder; the entry stays in the list
             * even if it is never edited.
             */
            public GamePanoramic.QuestionKeyWordsInfo.Builder addQuestionKeyWordsBuilder() {
                return getQuestionKeyWordsFieldBuilder()
                        .addBuilder(GamePanoramic.QuestionKeyWordsInfo.getDefaultInstance());
            }
            public GamePanoramic.QuestionKeyWordsInfo.Builder addQuestionKeyWordsBuilder(
                    int index) {
                return getQuestionKeyWordsFieldBuilder().addBuilder(
                        index, GamePanoramic.QuestionKeyWordsInfo.getDefaultInstance());
            }
            /**
             * Switches the list to builder form; the returned builders edit the entries in place.
             */
            public List<GamePanoramic.QuestionKeyWordsInfo.Builder>
            getQuestionKeyWordsBuilderList() {
                return getQuestionKeyWordsFieldBuilder().getBuilderList();
            }
            /**
             * Creates the list's field builder on first use, passing the current list and whether
             * this builder owns it, so the field builder knows whether it may change that list or
             * must copy it first.
             */
            private RepeatedFieldBuilderV3<
                    GamePanoramic.QuestionKeyWordsInfo, GamePanoramic.QuestionKeyWordsInfo.Builder, GamePanoramic.QuestionKeyWordsInfoOrBuilder>
            getQuestionKeyWordsFieldBuilder() {
                if (questionKeyWordsBuilder_ == null) {
                    questionKeyWordsBuilder_ = new RepeatedFieldBuilderV3<
                            GamePanoramic.QuestionKeyWordsInfo, GamePanoramic.QuestionKeyWordsInfo.Builder, GamePanoramic.QuestionKeyWordsInfoOrBuilder>(
                            questionKeyWords_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // Nulled so that the field builder is the only holder of the list from now on.
                    questionKeyWords_ = null;
                }
                return questionKeyWordsBuilder_;
            }
            /**
             * Declared final and delegating to the base class, so the unknown-field handling
             * cannot be changed further down.
             */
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
         * Built once by the no-arg constructor, with all fields at default values, and shared by
         * every caller of getDefaultInstance.
         */
        private static final com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request();
        }

        @Override
        public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse entry point ends in parsePartialFrom, which runs the private stream
         * constructor.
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

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Declares no accessors because Response has no declared fields.
     */
    public interface ResponseOrBuilder extends
            MessageOrBuilder {

    }

    /**
     * Response declares no fields, so every field found on the wire is kept as an unknown field
     * and written back unchanged.
     */
    public  static final class Response extends
            GeneratedMessageV3 implements
            ResponseOrBuilder {
        // Use Response.newBuilder() to construct.
        private Response(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes over the builder's unknown fields, the only state this
            // message holds.
            super(builder);

        }
        /**
         * Nothing to set up, since Response has no declared fields.
         */
        private Response() {

        }

        public static Parser<Response> parser() {
            return PARSER;
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor
        getDescriptor() {
            return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor;
        }

        /**
         * Same loop shape as the Request parser, but with no declared fields every non-zero tag is
         * stored as an unknown field.
         */
        private Response(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 means the end of input and ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // An end-group tag makes parseUnknownField return false, which also
                            // stops reading.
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
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so a partial Response attached to an exception
                // still has its unknown fields built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response.class, Builder.class);
        }

        /**
         * Response has no fields to check, so the first call stores 1 and every later call returns
         * true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Only unknown fields are written, so a Response with none serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            unknownFields.writeTo(output);
        }

        /**
         * The size is just that of the unknown fields, cached in memoizedSize after the first
         * call.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Two Responses are equal exactly when their unknown field sets are equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response)) {
                return super.equals(obj);
            }
            com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response other = (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response) obj;

            boolean result = true;
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Combines the descriptor hash with the unknown fields; a result of 0 is recomputed on
         * each call because 0 means not cached.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty Builder because the default instance short-circuits in toBuilder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance skips the merge since it carries no unknown fields.
         */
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

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Response();
        }

        /**
         * Mutable counterpart of Response; its only state is the unknown-field set kept by the
         * base class.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.ResponseOrBuilder {
            public static final Descriptor
            getDescriptor() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return APISetQuestionKeyWords.internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor;
            }

            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response getDefaultInstanceForType() {
                return com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response.getDefaultInstance();
            }

            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response build() {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * No declared fields to copy; the unknown fields reach the new Response through the
             * base-class constructor.
             */
            @Override
            public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response buildPartial() {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response result = new com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response) {
                    return mergeFrom((com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only unknown fields are merged, after the identity check against the shared default
             * instance.
             */
            public Builder mergeFrom(com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response other) {
                if (other == com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response.getDefaultInstance()) return this;
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a separate Response and merges it; on failure the partial message is
             * merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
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

        private static final com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response();
        }

        @Override
        public com.obteto.bonshow.proto.api.APISetQuestionKeyWords.Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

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

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Assigned once in the static initializer below and read by the getDescriptor and
     * internalGetFieldAccessorTable methods of both messages.
     */
    private static final Descriptor
            internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor;
    private static final FieldAccessorTable
            internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_fieldAccessorTable;
    private static final Descriptor
            internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor;
    private static final FieldAccessorTable
            internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_fieldAccessorTable;

    /**
     * Returns the file-level descriptor built in the static initializer.
     */
    public static FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  FileDescriptor
            descriptor;
    static {
        // Holds the serialized descriptor of the source .proto file split into string pieces; the
        // message order, field names and field numbers it encodes must match the Java code above
        // for parsing and reflection to agree.
        String[] descriptorData = {
                "\n6bonshow-game-pb/proto/api/APISetQuesti" +
                        "onKeyWords.proto\022.obteto.bonshow.protobu" +
                        "f.APISetQuestionKeyWords\032.bonshow-game-p" +
                        "b/proto/base/GamePanoramic.proto\"\273\001\n\007Req" +
                        "uest\022G\n\troomRound\030\001 \001(\01324.obteto.bonsho" +
                        "w.protobuf.GamePanoramic.RoomRoundInfo\022\020" +
                        "\n\010cleanAll\030\002 \001(\010\022U\n\020questionKeyWords\030\003 " +
                        "\003(\0132;.obteto.bonshow.protobuf.GamePanora" +
                        "mic.QuestionKeyWordsInfo\"\n\n\010ResponseB7\n\034" +
                        "com.obteto.bonshow.proto.api\242\002\026APISetQue" +
                        "stionKeyWordsb\006proto3"
        };
        // Builds the file descriptor with GamePanoramic's descriptor as its one dependency, so
        // that the room-round and keyword-entry field types can be resolved.
        descriptor = FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new FileDescriptor[] {
                                GamePanoramic.getDescriptor(),
                        });
        // Index 0 is taken as the Request type and index 1 below as the Response type, so these
        // indexes must follow the order of message declarations in the descriptor.
        internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the stems the reflection table uses to find getX, setX and similar methods
        // on Request and its Builder, listed in field order; renaming one of those Java methods
        // without updating this array breaks reflective access.
        internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Request_descriptor,
                new String[] { "RoomRound", "CleanAll", "QuestionKeyWords", });
        // Response's descriptor is the second message type in the file.
        internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // An empty name array, since Response has no declared fields for reflection to bind.
        internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_obteto_bonshow_protobuf_APISetQuestionKeyWords_Response_descriptor,
                new String[] { });
        GamePanoramic.getDescriptor();
    }

}
