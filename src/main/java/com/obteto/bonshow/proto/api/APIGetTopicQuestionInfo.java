/*
 * Defines two protobuf messages, Request and Response, that share one file descriptor with the
 * GamePanoramic types they nest. Request holds one optional RoomRoundInfo. Response holds a
 * RoomTopicInfo, a QuestionCreateModeInfo, two repeated lists of keyword and self-created question
 * entries, and two int32 totals. A built message is not changed afterwards: values arrive either
 * through a private parse constructor driven by a tag loop over a CodedInputStream, or through a
 * nested Builder whose buildPartial copies its fields into a fresh instance. The static block at
 * the end must run before any reflective access, because every descriptor and accessor-table
 * getter reads the state it assigns.
 */
package com.obteto.bonshow.proto.api;

import com.obteto.bonshow.proto.base.GamePanoramic;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionCreateModeInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionCreateModeInfoOrBuilder;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionKeyWordsInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.QuestionKeyWordsInfoOrBuilder;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomRoundInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomRoundInfoOrBuilder;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomTopicInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.RoomTopicInfoOrBuilder;
import com.obteto.bonshow.proto.base.GamePanoramic.SelfCreateQuestionInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.SelfCreateQuestionInfoOrBuilder;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor, so outside code cannot create it; it groups the two
 * message types and the static descriptor state they both read.
 */
public final class APIGetTopicQuestionInfo {
    private APIGetTopicQuestionInfo() {}

    /**
     * No extensions are declared for these messages, so registering leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) { }

    /**
     * Widens the full registry to the lite type and delegates, so both overloads do the same empty
     * work.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view implemented by both Request and Request.Builder, so code that only reads the
     * room round can take either one.
     */
    public interface RequestOrBuilder extends MessageOrBuilder {

        
        /**
         * Presence test for field 1; it is needed because getRoomRound returns a default instance
         * rather than null when the field is unset, so a getter result alone cannot tell set from
         * unset.
         */
        boolean hasRoomRound();
        
        RoomRoundInfo getRoomRound();
        RoomRoundInfoOrBuilder getRoomRoundOrBuilder();
    }
    
    /**
     * Message with one optional nested field. A null roomRound_ means unset, and every path that
     * reads the field substitutes RoomRoundInfo's default instance for null.
     */
    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        /**
         * Used by Builder.buildPartial, which assigns roomRound_ right after this constructor
         * returns; the superclass constructor handles the state kept by the base builder.
         */
        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * No-argument form used for DEFAULT_INSTANCE, for newInstance and as the first step of the
         * parse constructor; roomRound_ stays null, meaning unset.
         */
        private Request() {
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField signals the end of a
         * group. A null registry is rejected with NullPointerException before any byte is read.
         */
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as (number << 3) | type; 10 is (1
                    // << 3) | 2, field 1 encoded as a length-delimited nested message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            RoomRoundInfo.Builder subBuilder = null;
                            // When field 1 occurs more than once in the input, the later copy is
                            // merged into the earlier one instead of replacing it; the earlier
                            // value is first turned into a builder so it can receive the merge.
                            if (roomRound_ != null) {
                                subBuilder = roomRound_.toBuilder();
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes into a new RoomRoundInfo; the merge below runs only when an
                            // earlier copy was already present.
                            roomRound_ = input.readMessage(RoomRoundInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(roomRound_);
                                roomRound_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            // Unknown tags are kept in unknownFields so writeTo can emit them
                            // again; a false return means an end-group tag was read, which ends
                            // this message's loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers such as
                // Builder.mergeFrom can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped into the protobuf exception type, which also
                // carries the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message attached to an
                // exception has its unknown fields built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns message type 0 of the file descriptor, which the outer static block assigns
         * before any instance exists.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
            return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors to Request and its
            // Builder on first use; reflective get and set calls through the base class rely on
            // this table.
            return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Request.class, Builder.class);
        }

        /**
         * Same number that writeTo passes as the tag and that hashCode mixes in ahead of the
         * value.
         */
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        private RoomRoundInfo roomRound_;
        
        public boolean hasRoomRound() {
            return roomRound_ != null;
        }
        
        /**
         * Does not return null: an unset field yields the shared RoomRoundInfo default instance,
         * so callers that need presence must ask hasRoomRound.
         */
        public RoomRoundInfo getRoomRound() {
            return roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : roomRound_;
        }
        
        /**
         * A built message serves as its own read-only view, so the plain getter is enough.
         */
        public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        /**
         * Cache for isInitialized: -1 means not computed yet, 1 means initialized, 0 means not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Request has no required fields to check, so the first call stores 1 and returns
            // true, and later calls return true from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An unset field writes nothing; a set field writes its tag and length even when its
            // content equals the default instance, so set-but-empty survives a round trip.
            if (roomRound_ != null) {
                output.writeMessage(1, getRoomRound());
            }
            // Unknown fields go after the known ones, so bytes kept from parsing are passed on
            // unchanged when the message is written again.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize holds -1 until the first computation; because the message does not
            // change after it is built, the cached size stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (roomRound_ != null) {
                // computeMessageSize counts the tag, the length prefix and the nested bytes; an
                // empty nested message still costs 2 bytes, one for the tag and one for the zero
                // length.
                size += CodedOutputStream
                    .computeMessageSize(1, getRoomRound());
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
            // Objects that are not Requests are compared by the base class instead.
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;

            boolean result = true;
            // Presence must match before values are compared, so an unset field and a field set to
            // the default instance count as unequal.
            result = result && (hasRoomRound() == other.hasRoomRound());
            if (hasRoomRound()) {
                result = result && getRoomRound()
                    .equals(other.getRoomRound());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // A value of 0 marks the hash as not computed yet; a hash that happens to come out as
            // 0 is therefore computed again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41 and mixes in the descriptor's hash. With no room round and descriptor
            // hash d and unknown-field hash u, the result is 29 * (779 + d) + u, since 19 * 41 =
            // 779.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRoomRound()) {
                // The field number is mixed in before the value, so equal values in different
                // fields contribute differently to the hash.
                hash = (37 * hash) + ROOMROUND_FIELD_NUMBER;
                hash = (53 * hash) + getRoomRound().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-based parseFrom overloads all hand the data to PARSER and throw
         * InvalidProtocolBufferException on malformed input; their initialization check cannot
         * fail here because isInitialized returns true.
         */
        public static Request parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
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
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException, so a failure of the stream itself
         * reaches the caller as an IOException rather than being wrapped.
         */
        public static Request parseFrom(java.io.InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static Request parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with their lengths can be read one after another from the same stream.
         */
        public static Request parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }
        public static Request parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Parses from a stream that is already positioned; the caller keeps ownership of it and
         * its position after the call.
         */
        public static Request parseFrom(
            CodedInputStream input)
            throws IOException {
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
        /**
         * Starts from the default instance, whose toBuilder returns an empty Builder without
         * running a merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype's set fields into a fresh builder through mergeFrom; an unset room
         * round in prototype leaves the builder unset.
         */
        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it; any other
            // instance copies its fields through mergeFrom.
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        
        /**
         * Mutable counterpart of Request. Field 1 is kept either as a plain message in roomRound_
         * or, after getRoomRoundFieldBuilder has run, in roomRoundBuilder_, which nulls roomRound_
         * when it takes over; the accessors below check roomRoundBuilder_ first.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RequestOrBuilder {
            public static final Descriptors.Descriptor
                getDescriptor() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor;
            }

            @Override
            public FieldAccessorTable
                internalGetFieldAccessorTable() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Request.class, Builder.class);
            }

            
            /**
             * Builders are obtained through newBuilder, toBuilder or newBuilderForType, not
             * constructed directly.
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
             * When the base class flag alwaysUseFieldBuilders is set, builders may create nested
             * field builders up front; Request's version forces none, so field 1 stays in plain
             * storage until asked for.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                // Both branches end with no value and no nested builder, so hasRoomRound reports
                // false afterwards and any nested builder handed out earlier is detached.
                if (roomRoundBuilder_ == null) {
                    roomRound_ = null;
                } else {
                    roomRound_ = null;
                    roomRoundBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor;
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                // isInitialized returns true for this type, so build returns what buildPartial
                // returns and the exception branch is not reached.
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Request buildPartial() {
                // Takes the plain value, or builds the nested builder's current state; the builder
                // stays usable and can go on producing further messages.
                Request result = new Request(this);
                if (roomRoundBuilder_ == null) {
                    result.roomRound_ = roomRound_;
                } else {
                    result.roomRound_ = roomRoundBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Input of the same type takes the typed path below; any other message goes
                // through the descriptor-based merge of the base class.
                if (other instanceof Request) {
                    return mergeFrom((Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                // Merging the shared default instance changes nothing, so it returns before
                // onChanged is called.
                if (other == Request.getDefaultInstance()) return this;
                // Only a set field is merged; an unset field in other leaves this builder's
                // current value untouched.
                if (other.hasRoomRound()) {
                    mergeRoomRound(other.getRoomRound());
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
                Request parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialization check, so a message read here is
                    // merged as is.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the fields read so far are recovered from the exception and
                    // still merged in the finally block, so after the rethrow this builder can
                    // hold partial data.
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Plain storage for field 1; null here means unset unless roomRoundBuilder_ holds the
             * value instead.
             */
            private RoomRoundInfo roomRound_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder> roomRoundBuilder_;
            
            public boolean hasRoomRound() {
                // True as soon as a nested builder exists, even when getRoomRoundBuilder created
                // it from the default instance and nothing was ever set on it.
                return roomRoundBuilder_ != null || roomRound_ != null;
            }
            
            public RoomRoundInfo getRoomRound() {
                if (roomRoundBuilder_ == null) {
                    return roomRound_ == null ? RoomRoundInfo.getDefaultInstance() : roomRound_;
                } else {
                    // In builder mode the value is the nested builder's current message, built on
                    // demand.
                    return roomRoundBuilder_.getMessage();
                }
            }
            
            /**
             * Replaces rather than merges. In plain mode a null value throws NullPointerException
             * before anything changes; in builder mode the value is handed to setMessage.
             */
            public Builder setRoomRound(RoomRoundInfo value) {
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
             * Builds builderForValue at once, so later edits to that builder do not reach this
             * one.
             */
            public Builder setRoomRound(
                RoomRoundInfo.Builder builderForValue) {
                if (roomRoundBuilder_ == null) {
                    roomRound_ = builderForValue.build();
                    onChanged();
                } else {
                    roomRoundBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            /**
             * With an existing value, the standard protobuf merge applies: scalar fields set in
             * value overwrite and repeated fields append. With no existing value, value is stored
             * as given without a copy.
             */
            public Builder mergeRoomRound(RoomRoundInfo value) {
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
             * Drops the nested builder as well, so a RoomRoundInfo.Builder handed out earlier no
             * longer affects messages built from here on.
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
             * Switches field 1 into builder mode, and edits made through the returned builder show
             * up in later builds; from here on hasRoomRound reports true until the field is
             * cleared.
             */
            public RoomRoundInfo.Builder getRoomRoundBuilder() {
                
                onChanged();
                return getRoomRoundFieldBuilder().getBuilder();
            }
            
            /**
             * Gives a read-only view without forcing the nested builder to build a message.
             */
            public RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                if (roomRoundBuilder_ != null) {
                    return roomRoundBuilder_.getMessageOrBuilder();
                } else {
                    return roomRound_ == null ?
                        RoomRoundInfo.getDefaultInstance() : roomRound_;
                }
            }
            
            private com.google.protobuf.SingleFieldBuilderV3<
                RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder>
                getRoomRoundFieldBuilder() {
                // Wraps the current value, or the default instance when unset, in a
                // SingleFieldBuilderV3 together with this builder's parent link and clean flag,
                // then nulls roomRound_ so the field's state is held in one place only.
                if (roomRoundBuilder_ == null) {
                    roomRoundBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    RoomRoundInfo, RoomRoundInfo.Builder, RoomRoundInfoOrBuilder>(
                        getRoomRound(),
                        getParentForChildren(),
                        isClean());
                    roomRound_ = null;
                }
                return roomRoundBuilder_;
            }
            /**
             * Replaces the whole unknown-field set, discarding any unknown fields merged in
             * earlier.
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
         * Shared empty instance: returned by getDefaultInstance, used as the start of newBuilder
         * and compared by reference in mergeFrom to skip no-op merges.
         */
        private static final Request DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Request();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse path ends in the private parse constructor; parsePartialFrom itself performs
         * no initialization check.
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

        public static Parser<Request> parser() {
            return PARSER;
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
    /**
     * Read-only view implemented by both Response and Response.Builder, covering two nested
     * messages, two repeated lists and two int32 totals.
     */
    public interface ResponseOrBuilder extends MessageOrBuilder {

        
        boolean hasRoomTopic();
        
        RoomTopicInfo getRoomTopic();
        RoomTopicInfoOrBuilder getRoomTopicOrBuilder();

        
        /**
         * Presence test for field 2, needed for the same reason as hasRoomTopic: the getter
         * substitutes a default instance when unset.
         */
        boolean hasQuestionCreateMode();
        
        QuestionCreateModeInfo getQuestionCreateMode();
        QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder();

        
        List<QuestionKeyWordsInfo> 
            getQuestionKeyWordsList();
        
        QuestionKeyWordsInfo getQuestionKeyWords(int index);
        
        /**
         * Number of entries actually present in the list; it is not tied to
         * getQuestionKeyWordsSum.
         */
        int getQuestionKeyWordsCount();
        
        List<? extends QuestionKeyWordsInfoOrBuilder> 
            getQuestionKeyWordsOrBuilderList();
        
        QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(int index);

        
        List<SelfCreateQuestionInfo> 
            getSelfCreateQuestionsList();
        
        SelfCreateQuestionInfo getSelfCreateQuestions(int index);
        
        int getSelfCreateQuestionsCount();
        
        List<? extends SelfCreateQuestionInfoOrBuilder> 
            getSelfCreateQuestionsOrBuilderList();
        
        SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(int index);

        
        /**
         * Separate int32 carried as field 5; nothing in this code ties it to
         * getQuestionKeyWordsCount, so the two can differ.
         */
        int getQuestionKeyWordsSum();

        
        int getSelfCreateQuestionsSum();
    }
    
    /**
     * Message with two optional nested messages, two repeated message lists and two int32 totals.
     * The lists are not null at any point: they start as the shared empty list and are replaced
     * only by read-only lists.
     */
    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Both lists start as the shared empty list, so getters, size checks and loops work
         * without null tests on an unset list.
         */
        private Response() {
            questionKeyWords_ = Collections.emptyList();
            selfCreateQuestions_ = Collections.emptyList();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        /**
         * Same tag loop as Request's parse constructor, extended with list appends and varint
         * reads; a null registry is rejected before reading.
         */
        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records that questionKeyWords_ was replaced by a private ArrayList during
            // this parse, and bit 0x2 does the same for selfCreateQuestions_; the first element
            // read for a list allocates it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 as a nested message; a repeated occurrence is merged
                        // into the earlier one, as in Request.
                        case 10: {
                            RoomTopicInfo.Builder subBuilder = null;
                            if (roomTopic_ != null) {
                                subBuilder = roomTopic_.toBuilder();
                            }
                            roomTopic_ = input.readMessage(RoomTopicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(roomTopic_);
                                roomTopic_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // 18 is (2 << 3) | 2, field 2 as a nested message, merged the same way
                        // when it repeats.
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
                        // 26 is (3 << 3) | 2; each occurrence appends one element, so entries end
                        // up in wire order. Example: three tag-26 records give a list of three.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                questionKeyWords_ = new ArrayList<QuestionKeyWordsInfo>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            questionKeyWords_.add(input.readMessage(QuestionKeyWordsInfo.parser(), extensionRegistry));
                            break;
                        }
                        // 34 is (4 << 3) | 2; the first entry swaps the shared empty list for a
                        // new ArrayList, later ones append.
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                selfCreateQuestions_ = new ArrayList<SelfCreateQuestionInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            selfCreateQuestions_.add(input.readMessage(SelfCreateQuestionInfo.parser(), extensionRegistry));
                            break;
                        }
                        // 40 is (5 << 3) | 0, a varint; a second occurrence overwrites the first
                        // rather than adding to it.
                        case 40: {
                            questionKeyWordsSum_ = input.readInt32();
                            break;
                        }
                        // 48 is (6 << 3) | 0, a varint read as int32; the last occurrence wins.
                        case 48: {
                            selfCreateQuestionsSum_ = input.readInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Allocated lists are wrapped read-only in the finally block, so the message,
                // including a partial one attached to an exception, does not expose a mutable
                // list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    questionKeyWords_ = Collections.unmodifiableList(questionKeyWords_);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    selfCreateQuestions_ = Collections.unmodifiableList(selfCreateQuestions_);
                }
                // Unknown fields are built on every exit path, so a partial message still carries
                // the unrecognized bytes read before the failure.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns message type 1 of the file descriptor, assigned in the outer static block.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
            return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
            return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Response.class, Builder.class);
        }

        public static final int ROOMTOPIC_FIELD_NUMBER = 1;
        private RoomTopicInfo roomTopic_;
        
        public boolean hasRoomTopic() {
            return roomTopic_ != null;
        }
        
        public RoomTopicInfo getRoomTopic() {
            return roomTopic_ == null ? RoomTopicInfo.getDefaultInstance() : roomTopic_;
        }
        
        public RoomTopicInfoOrBuilder getRoomTopicOrBuilder() {
            return getRoomTopic();
        }

        /**
         * Field number for the creation-mode message; used as its tag in writeTo and mixed into
         * hashCode.
         */
        public static final int QUESTIONCREATEMODE_FIELD_NUMBER = 2;
        private QuestionCreateModeInfo questionCreateMode_;
        
        public boolean hasQuestionCreateMode() {
            return questionCreateMode_ != null;
        }
        
        public QuestionCreateModeInfo getQuestionCreateMode() {
            return questionCreateMode_ == null ? QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
        }
        
        public QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder() {
            return getQuestionCreateMode();
        }

        public static final int QUESTIONKEYWORDS_FIELD_NUMBER = 3;
        /**
         * Either the shared empty list or a read-only list, not one this message changes after
         * construction.
         */
        private List<QuestionKeyWordsInfo> questionKeyWords_;
        
        /**
         * Returned without copying; the same list backs the OrBuilder variant below.
         */
        public List<QuestionKeyWordsInfo> getQuestionKeyWordsList() {
            return questionKeyWords_;
        }
        
        public List<? extends QuestionKeyWordsInfoOrBuilder> 
            getQuestionKeyWordsOrBuilderList() {
            return questionKeyWords_;
        }
        
        public int getQuestionKeyWordsCount() {
            return questionKeyWords_.size();
        }
        
        /**
         * List.get semantics: an index outside 0 to count - 1 throws IndexOutOfBoundsException.
         */
        public QuestionKeyWordsInfo getQuestionKeyWords(int index) {
            return questionKeyWords_.get(index);
        }
        
        public QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(
            int index) {
            return questionKeyWords_.get(index);
        }

        public static final int SELFCREATEQUESTIONS_FIELD_NUMBER = 4;
        private List<SelfCreateQuestionInfo> selfCreateQuestions_;
        
        public List<SelfCreateQuestionInfo> getSelfCreateQuestionsList() {
            return selfCreateQuestions_;
        }
        
        public List<? extends SelfCreateQuestionInfoOrBuilder> 
            getSelfCreateQuestionsOrBuilderList() {
            return selfCreateQuestions_;
        }
        
        public int getSelfCreateQuestionsCount() {
            return selfCreateQuestions_.size();
        }
        
        public SelfCreateQuestionInfo getSelfCreateQuestions(int index) {
            return selfCreateQuestions_.get(index);
        }
        
        public SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(
            int index) {
            return selfCreateQuestions_.get(index);
        }

        public static final int QUESTIONKEYWORDSSUM_FIELD_NUMBER = 5;
        /**
         * Proto3 scalar without presence: 0 doubles as unset and is not written to the wire.
         */
        private int questionKeyWordsSum_;
        
        public int getQuestionKeyWordsSum() {
            return questionKeyWordsSum_;
        }

        public static final int SELFCREATEQUESTIONSSUM_FIELD_NUMBER = 6;
        private int selfCreateQuestionsSum_;
        
        public int getSelfCreateQuestionsSum() {
            return selfCreateQuestionsSum_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields exist in Response either, so the first call stores 1 and returns
            // true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order: nested messages, then list entries, then
            // totals, then unknown fields.
            if (roomTopic_ != null) {
                output.writeMessage(1, getRoomTopic());
            }
            if (questionCreateMode_ != null) {
                output.writeMessage(2, getQuestionCreateMode());
            }
            // Each element becomes its own tag-3 record in list order; an empty list writes
            // nothing.
            for (int i = 0; i < questionKeyWords_.size(); i++) {
                output.writeMessage(3, questionKeyWords_.get(i));
            }
            for (int i = 0; i < selfCreateQuestions_.size(); i++) {
                output.writeMessage(4, selfCreateQuestions_.get(i));
            }
            // Zero totals are skipped; a reader treats a missing field as 0, so the value still
            // survives a round trip.
            if (questionKeyWordsSum_ != 0) {
                output.writeInt32(5, questionKeyWordsSum_);
            }
            if (selfCreateQuestionsSum_ != 0) {
                output.writeInt32(6, selfCreateQuestionsSum_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call, valid because the message does not change after
            // construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (roomTopic_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(1, getRoomTopic());
            }
            if (questionCreateMode_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(2, getQuestionCreateMode());
            }
            for (int i = 0; i < questionKeyWords_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(3, questionKeyWords_.get(i));
            }
            for (int i = 0; i < selfCreateQuestions_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(4, selfCreateQuestions_.get(i));
            }
            // computeInt32Size counts one tag byte plus the varint: a total of 5 costs 2 bytes,
            // 300 costs 3, and any negative total costs 11, because negative int32 values are
            // sign-extended to ten varint bytes.
            if (questionKeyWordsSum_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(5, questionKeyWordsSum_);
            }
            if (selfCreateQuestionsSum_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(6, selfCreateQuestionsSum_);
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
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;

            boolean result = true;
            // Nested messages compare presence first, then content, as in Request.
            result = result && (hasRoomTopic() == other.hasRoomTopic());
            if (hasRoomTopic()) {
                result = result && getRoomTopic()
                    .equals(other.getRoomTopic());
            }
            result = result && (hasQuestionCreateMode() == other.hasQuestionCreateMode());
            if (hasQuestionCreateMode()) {
                result = result && getQuestionCreateMode()
                    .equals(other.getQuestionCreateMode());
            }
            // Lists compare element by element in order, so the same entries in a different order
            // are unequal.
            result = result && getQuestionKeyWordsList()
                .equals(other.getQuestionKeyWordsList());
            result = result && getSelfCreateQuestionsList()
                .equals(other.getSelfCreateQuestionsList());
            // Totals compare by value only, with no presence check, matching their lack of
            // presence on the wire.
            result = result && (getQuestionKeyWordsSum()
                == other.getQuestionKeyWordsSum());
            result = result && (getSelfCreateQuestionsSum()
                == other.getSelfCreateQuestionsSum());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRoomTopic()) {
                hash = (37 * hash) + ROOMTOPIC_FIELD_NUMBER;
                hash = (53 * hash) + getRoomTopic().hashCode();
            }
            if (hasQuestionCreateMode()) {
                hash = (37 * hash) + QUESTIONCREATEMODE_FIELD_NUMBER;
                hash = (53 * hash) + getQuestionCreateMode().hashCode();
            }
            // Lists are mixed in only when non-empty, while the two totals below are mixed in
            // unconditionally, zero included.
            if (getQuestionKeyWordsCount() > 0) {
                hash = (37 * hash) + QUESTIONKEYWORDS_FIELD_NUMBER;
                hash = (53 * hash) + getQuestionKeyWordsList().hashCode();
            }
            if (getSelfCreateQuestionsCount() > 0) {
                hash = (37 * hash) + SELFCREATEQUESTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getSelfCreateQuestionsList().hashCode();
            }
            hash = (37 * hash) + QUESTIONKEYWORDSSUM_FIELD_NUMBER;
            hash = (53 * hash) + getQuestionKeyWordsSum();
            hash = (37 * hash) + SELFCREATEQUESTIONSSUM_FIELD_NUMBER;
            hash = (53 * hash) + getSelfCreateQuestionsSum();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-based overloads delegate to PARSER and throw InvalidProtocolBufferException on
         * malformed input; the initialization check inside cannot fail for this type.
         */
        public static Response parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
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
            return PARSER.parseFrom(data);
        }
        public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream-based parse that lets a failure of the stream reach the caller as an IOException.
         */
        public static Response parseFrom(java.io.InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static Response parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes, so back-to-back
         * messages can share one stream.
         */
        public static Response parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }
        public static Response parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Response parseFrom(
            CodedInputStream input)
            throws IOException {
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
            // Starts from the default instance, which yields an empty builder without a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance; any other instance is copied field by
            // field through mergeFrom.
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        
        /**
         * Mutable counterpart of Response. The two nested fields follow the same
         * plain-value-or-SingleFieldBuilderV3 scheme as Request.Builder. Each list lives either in
         * a plain List whose ownership bitField0_ tracks for copy-on-write, or in a
         * RepeatedFieldBuilderV3 once element builders are requested.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ResponseOrBuilder {
            public static final Descriptors.Descriptor
                getDescriptor() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor;
            }

            @Override
            public FieldAccessorTable
                internalGetFieldAccessorTable() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Response.class, Builder.class);
            }

            
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When alwaysUseFieldBuilders is set, both list builders are created up front, so list
             * access goes through RepeatedFieldBuilderV3 from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getQuestionKeyWordsFieldBuilder();
                    getSelfCreateQuestionsFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                // Nested fields lose both their value and their nested builder, so builders handed
                // out earlier are detached.
                if (roomTopicBuilder_ == null) {
                    roomTopic_ = null;
                } else {
                    roomTopic_ = null;
                    roomTopicBuilder_ = null;
                }
                if (questionCreateModeBuilder_ == null) {
                    questionCreateMode_ = null;
                } else {
                    questionCreateMode_ = null;
                    questionCreateModeBuilder_ = null;
                }
                // Plain storage goes back to the shared empty list and its ownership bit is
                // cleared, so the next write allocates a fresh ArrayList; builder storage is
                // cleared in place and kept.
                if (questionKeyWordsBuilder_ == null) {
                    questionKeyWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    questionKeyWordsBuilder_.clear();
                }
                if (selfCreateQuestionsBuilder_ == null) {
                    selfCreateQuestions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    selfCreateQuestionsBuilder_.clear();
                }
                // Totals reset to 0, which is also what an unset total reads as.
                questionKeyWordsSum_ = 0;
                selfCreateQuestionsSum_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return APIGetTopicQuestionInfo.internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor;
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                // isInitialized returns true here, so build returns the buildPartial result
                // without throwing.
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                // Assembles a new Response from whichever storage each field currently uses; the
                // builder remains usable afterwards.
                Response result = new Response(this);
                if (roomTopicBuilder_ == null) {
                    result.roomTopic_ = roomTopic_;
                } else {
                    result.roomTopic_ = roomTopicBuilder_.build();
                }
                if (questionCreateModeBuilder_ == null) {
                    result.questionCreateMode_ = questionCreateMode_;
                } else {
                    result.questionCreateMode_ = questionCreateModeBuilder_.build();
                }
                if (questionKeyWordsBuilder_ == null) {
                    // When the builder owns a mutable list, it is wrapped read-only, handed to the
                    // message and the bit is cleared, so the next edit copies it first. Example:
                    // add two entries, build, add a third; the built message keeps 2 entries while
                    // the builder holds 3 in a new ArrayList.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        questionKeyWords_ = Collections.unmodifiableList(questionKeyWords_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.questionKeyWords_ = questionKeyWords_;
                } else {
                    result.questionKeyWords_ = questionKeyWordsBuilder_.build();
                }
                if (selfCreateQuestionsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        selfCreateQuestions_ = Collections.unmodifiableList(selfCreateQuestions_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.selfCreateQuestions_ = selfCreateQuestions_;
                } else {
                    result.selfCreateQuestions_ = selfCreateQuestionsBuilder_.build();
                }
                // Totals are copied by value, so later setter calls do not reach the built
                // message.
                result.questionKeyWordsSum_ = questionKeyWordsSum_;
                result.selfCreateQuestionsSum_ = selfCreateQuestionsSum_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type input takes the typed merge below; other messages use the base class's
                // descriptor-based merge.
                if (other instanceof Response) {
                    return mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                // Merging the shared default changes nothing and returns before onChanged is
                // called.
                if (other == Response.getDefaultInstance()) return this;
                // Nested fields merge only when set in other; an existing value is combined with
                // the incoming one rather than replaced.
                if (other.hasRoomTopic()) {
                    mergeRoomTopic(other.getRoomTopic());
                }
                if (other.hasQuestionCreateMode()) {
                    mergeQuestionCreateMode(other.getQuestionCreateMode());
                }
                // Plain storage: an empty list adopts other's read-only list by reference and
                // marks it not owned, so the first later write copies it; otherwise the list is
                // made mutable and other's entries are appended. Example: [a, b] merged with [c]
                // gives [a, b, c].
                if (questionKeyWordsBuilder_ == null) {
                    if (!other.questionKeyWords_.isEmpty()) {
                        if (questionKeyWords_.isEmpty()) {
                            questionKeyWords_ = other.questionKeyWords_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureQuestionKeyWordsIsMutable();
                            questionKeyWords_.addAll(other.questionKeyWords_);
                        }
                        onChanged();
                    }
                } else {
                    // Builder storage: an empty builder is disposed and other's list is adopted by
                    // reference, and a new field builder is created only if alwaysUseFieldBuilders
                    // is set; a non-empty builder appends other's entries.
                    if (!other.questionKeyWords_.isEmpty()) {
                        if (questionKeyWordsBuilder_.isEmpty()) {
                            questionKeyWordsBuilder_.dispose();
                            questionKeyWordsBuilder_ = null;
                            questionKeyWords_ = other.questionKeyWords_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            questionKeyWordsBuilder_ = 
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                    getQuestionKeyWordsFieldBuilder() : null;
                        } else {
                            questionKeyWordsBuilder_.addAllMessages(other.questionKeyWords_);
                        }
                    }
                }
                // Same adopt-or-append rule as above, applied to the self-created question list
                // with ownership bit 0x2.
                if (selfCreateQuestionsBuilder_ == null) {
                    if (!other.selfCreateQuestions_.isEmpty()) {
                        if (selfCreateQuestions_.isEmpty()) {
                            selfCreateQuestions_ = other.selfCreateQuestions_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureSelfCreateQuestionsIsMutable();
                            selfCreateQuestions_.addAll(other.selfCreateQuestions_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.selfCreateQuestions_.isEmpty()) {
                        if (selfCreateQuestionsBuilder_.isEmpty()) {
                            selfCreateQuestionsBuilder_.dispose();
                            selfCreateQuestionsBuilder_ = null;
                            selfCreateQuestions_ = other.selfCreateQuestions_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            selfCreateQuestionsBuilder_ = 
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                    getSelfCreateQuestionsFieldBuilder() : null;
                        } else {
                            selfCreateQuestionsBuilder_.addAllMessages(other.selfCreateQuestions_);
                        }
                    }
                }
                // Totals merge by overwrite and only when other's value is non-zero. Example: this
                // 7 and other 0 keeps 7; this 7 and other 3 gives 3, not 10.
                if (other.getQuestionKeyWordsSum() != 0) {
                    setQuestionKeyWordsSum(other.getQuestionKeyWordsSum());
                }
                if (other.getSelfCreateQuestionsSum() != 0) {
                    setSelfCreateQuestionsSum(other.getSelfCreateQuestionsSum());
                }
                // Unknown fields from other are merged into this builder's set after the known
                // fields.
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
                Response parsedMessage = null;
                try {
                    // Partial parse, with no initialization check, followed by a merge in the
                    // finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On error the fields read so far are merged anyway before the unwrapped
                    // exception propagates, so the builder may hold partial data afterwards.
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Ownership bits for the plain lists: 0x1 means questionKeyWords_ is a private mutable
             * ArrayList, 0x2 the same for selfCreateQuestions_. A clear bit means the list may be
             * shared and has to be copied before any write.
             */
            private int bitField0_;

            /**
             * Plain storage for field 1; roomTopicBuilder_ takes over once a nested builder is
             * requested.
             */
            private RoomTopicInfo roomTopic_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    RoomTopicInfo, RoomTopicInfo.Builder, RoomTopicInfoOrBuilder> roomTopicBuilder_;
            
            public boolean hasRoomTopic() {
                // True once a nested builder exists, even if nothing was set on it.
                return roomTopicBuilder_ != null || roomTopic_ != null;
            }
            
            public RoomTopicInfo getRoomTopic() {
                if (roomTopicBuilder_ == null) {
                    return roomTopic_ == null ? RoomTopicInfo.getDefaultInstance() : roomTopic_;
                } else {
                    return roomTopicBuilder_.getMessage();
                }
            }
            
            /**
             * Replaces the value; in plain mode a null value throws NullPointerException before
             * anything changes.
             */
            public Builder setRoomTopic(RoomTopicInfo value) {
                if (roomTopicBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    roomTopic_ = value;
                    onChanged();
                } else {
                    roomTopicBuilder_.setMessage(value);
                }

                return this;
            }
            
            /**
             * Builds builderForValue immediately, so later edits to it have no effect here.
             */
            public Builder setRoomTopic(
                RoomTopicInfo.Builder builderForValue) {
                if (roomTopicBuilder_ == null) {
                    roomTopic_ = builderForValue.build();
                    onChanged();
                } else {
                    roomTopicBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            /**
             * Merges into an existing value by the standard protobuf rules; with none, stores
             * value as given.
             */
            public Builder mergeRoomTopic(RoomTopicInfo value) {
                if (roomTopicBuilder_ == null) {
                    if (roomTopic_ != null) {
                        roomTopic_ =
                            RoomTopicInfo.newBuilder(roomTopic_).mergeFrom(value).buildPartial();
                    } else {
                        roomTopic_ = value;
                    }
                    onChanged();
                } else {
                    roomTopicBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            /**
             * Drops any nested builder, detaching builders handed out earlier.
             */
            public Builder clearRoomTopic() {
                if (roomTopicBuilder_ == null) {
                    roomTopic_ = null;
                    onChanged();
                } else {
                    roomTopic_ = null;
                    roomTopicBuilder_ = null;
                }

                return this;
            }
            
            /**
             * Switches field 1 to builder mode; hasRoomTopic reports true from here until cleared.
             */
            public RoomTopicInfo.Builder getRoomTopicBuilder() {
                
                onChanged();
                return getRoomTopicFieldBuilder().getBuilder();
            }
            
            /**
             * Read-only view that does not force the nested builder to build.
             */
            public RoomTopicInfoOrBuilder getRoomTopicOrBuilder() {
                if (roomTopicBuilder_ != null) {
                    return roomTopicBuilder_.getMessageOrBuilder();
                } else {
                    return roomTopic_ == null ?
                        RoomTopicInfo.getDefaultInstance() : roomTopic_;
                }
            }
            
            private com.google.protobuf.SingleFieldBuilderV3<
                RoomTopicInfo, RoomTopicInfo.Builder, RoomTopicInfoOrBuilder>
                getRoomTopicFieldBuilder() {
                // Moves the current value, or the default when unset, into a new
                // SingleFieldBuilderV3 and nulls roomTopic_ so only one copy of the state remains.
                if (roomTopicBuilder_ == null) {
                    roomTopicBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    RoomTopicInfo, RoomTopicInfo.Builder, RoomTopicInfoOrBuilder>(
                        getRoomTopic(),
                        getParentForChildren(),
                        isClean());
                    roomTopic_ = null;
                }
                return roomTopicBuilder_;
            }

            /**
             * Plain storage for field 2, following the same two-mode scheme as roomTopic_.
             */
            private QuestionCreateModeInfo questionCreateMode_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    QuestionCreateModeInfo, QuestionCreateModeInfo.Builder, QuestionCreateModeInfoOrBuilder> questionCreateModeBuilder_;
            
            public boolean hasQuestionCreateMode() {
                // True once a nested builder exists, even an untouched one.
                return questionCreateModeBuilder_ != null || questionCreateMode_ != null;
            }
            
            public QuestionCreateModeInfo getQuestionCreateMode() {
                if (questionCreateModeBuilder_ == null) {
                    return questionCreateMode_ == null ? QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
                } else {
                    return questionCreateModeBuilder_.getMessage();
                }
            }
            
            /**
             * Replaces the value; in plain mode a null value throws NullPointerException first.
             */
            public Builder setQuestionCreateMode(QuestionCreateModeInfo value) {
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
             * Builds builderForValue at call time; later edits to it are not seen.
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
             * Merges into an existing value, or stores value as given when none exists.
             */
            public Builder mergeQuestionCreateMode(QuestionCreateModeInfo value) {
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
             * Clears both the value and any nested builder.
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
             * Switches field 2 to builder mode and returns the live nested builder.
             */
            public QuestionCreateModeInfo.Builder getQuestionCreateModeBuilder() {
                
                onChanged();
                return getQuestionCreateModeFieldBuilder().getBuilder();
            }
            
            public QuestionCreateModeInfoOrBuilder getQuestionCreateModeOrBuilder() {
                if (questionCreateModeBuilder_ != null) {
                    return questionCreateModeBuilder_.getMessageOrBuilder();
                } else {
                    return questionCreateMode_ == null ?
                        QuestionCreateModeInfo.getDefaultInstance() : questionCreateMode_;
                }
            }
            
            private com.google.protobuf.SingleFieldBuilderV3<
                QuestionCreateModeInfo, QuestionCreateModeInfo.Builder, QuestionCreateModeInfoOrBuilder>
                getQuestionCreateModeFieldBuilder() {
                // Wraps the current value or the default instance and nulls questionCreateMode_ so
                // only the field builder holds it.
                if (questionCreateModeBuilder_ == null) {
                    questionCreateModeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    QuestionCreateModeInfo, QuestionCreateModeInfo.Builder, QuestionCreateModeInfoOrBuilder>(
                        getQuestionCreateMode(),
                        getParentForChildren(),
                        isClean());
                    questionCreateMode_ = null;
                }
                return questionCreateModeBuilder_;
            }

            /**
             * Starts as the shared empty list; ownership bit 0x1 is clear until the first write
             * copies it.
             */
            private List<QuestionKeyWordsInfo> questionKeyWords_ =
                Collections.emptyList();
            /**
             * Copy-on-write step: while the bit is clear the list may be the shared empty list or
             * a list adopted from another message, so it is copied into a new ArrayList before any
             * write and the bit is set.
             */
            private void ensureQuestionKeyWordsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    questionKeyWords_ = new ArrayList<QuestionKeyWordsInfo>(questionKeyWords_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until element builders are requested; once created, it holds the list and
             * questionKeyWords_ is null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                QuestionKeyWordsInfo, QuestionKeyWordsInfo.Builder, QuestionKeyWordsInfoOrBuilder> questionKeyWordsBuilder_;

            
            /**
             * Plain storage is returned as a read-only view rather than a copy.
             */
            public List<QuestionKeyWordsInfo> getQuestionKeyWordsList() {
                if (questionKeyWordsBuilder_ == null) {
                    return Collections.unmodifiableList(questionKeyWords_);
                } else {
                    return questionKeyWordsBuilder_.getMessageList();
                }
            }
            
            /**
             * Counts from whichever storage is active, so it matches what the next build will
             * contain.
             */
            public int getQuestionKeyWordsCount() {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.size();
                } else {
                    return questionKeyWordsBuilder_.getCount();
                }
            }
            
            public QuestionKeyWordsInfo getQuestionKeyWords(int index) {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.get(index);
                } else {
                    return questionKeyWordsBuilder_.getMessage(index);
                }
            }
            
            /**
             * Replaces the entry at index. In plain mode a null value throws before the list is
             * touched, and an index outside the list throws from List.set after the copy-on-write
             * step.
             */
            public Builder setQuestionKeyWords(
                int index, QuestionKeyWordsInfo value) {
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
            
            /**
             * Builds builderForValue at once and stores the result at index.
             */
            public Builder setQuestionKeyWords(
                int index, QuestionKeyWordsInfo.Builder builderForValue) {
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
             * Appends one entry; the first append after a build or an adoption copies the list.
             */
            public Builder addQuestionKeyWords(QuestionKeyWordsInfo value) {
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
             * Inserts at index and shifts later entries right; an index equal to the size appends.
             */
            public Builder addQuestionKeyWords(
                int index, QuestionKeyWordsInfo value) {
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
             * Appends the built form of builderForValue; later edits to that builder are not seen.
             */
            public Builder addQuestionKeyWords(
                QuestionKeyWordsInfo.Builder builderForValue) {
                if (questionKeyWordsBuilder_ == null) {
                    ensureQuestionKeyWordsIsMutable();
                    questionKeyWords_.add(builderForValue.build());
                    onChanged();
                } else {
                    questionKeyWordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            
            /**
             * Inserts the built form of builderForValue at index, shifting later entries right.
             */
            public Builder addQuestionKeyWords(
                int index, QuestionKeyWordsInfo.Builder builderForValue) {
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
             * Appends the elements of values in iteration order after the existing entries.
             */
            public Builder addAllQuestionKeyWords(
                Iterable<? extends QuestionKeyWordsInfo> values) {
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
             * Plain mode returns to the shared empty list and clears the ownership bit; builder
             * mode clears in place.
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
             * Removes the entry at index and shifts later entries left; a shared list is copied
             * before the removal.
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
             * Switches the list to builder storage, where it stays until clear; the returned
             * element builder edits that entry in place.
             */
            public QuestionKeyWordsInfo.Builder getQuestionKeyWordsBuilder(
                int index) {
                return getQuestionKeyWordsFieldBuilder().getBuilder(index);
            }
            
            /**
             * Read-only access to one entry from whichever storage is active.
             */
            public QuestionKeyWordsInfoOrBuilder getQuestionKeyWordsOrBuilder(
                int index) {
                if (questionKeyWordsBuilder_ == null) {
                    return questionKeyWords_.get(index);  } else {
                    return questionKeyWordsBuilder_.getMessageOrBuilder(index);
                }
            }
            
            /**
             * Read-only list view; in builder mode its elements may be live builders rather than
             * built messages.
             */
            public List<? extends QuestionKeyWordsInfoOrBuilder> 
                 getQuestionKeyWordsOrBuilderList() {
                if (questionKeyWordsBuilder_ != null) {
                    return questionKeyWordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(questionKeyWords_);
                }
            }
            
            /**
             * Appends a default entry and returns its builder; the entry counts toward
             * getQuestionKeyWordsCount at once.
             */
            public QuestionKeyWordsInfo.Builder addQuestionKeyWordsBuilder() {
                return getQuestionKeyWordsFieldBuilder().addBuilder(
                    QuestionKeyWordsInfo.getDefaultInstance());
            }
            
            /**
             * Inserts a default entry at index and returns its builder, shifting later entries
             * right.
             */
            public QuestionKeyWordsInfo.Builder addQuestionKeyWordsBuilder(
                int index) {
                return getQuestionKeyWordsFieldBuilder().addBuilder(
                    index, QuestionKeyWordsInfo.getDefaultInstance());
            }
            
            /**
             * Live builders for every entry; requesting them switches the list to builder storage.
             */
            public List<QuestionKeyWordsInfo.Builder> 
                 getQuestionKeyWordsBuilderList() {
                return getQuestionKeyWordsFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                QuestionKeyWordsInfo, QuestionKeyWordsInfo.Builder, QuestionKeyWordsInfoOrBuilder> 
                getQuestionKeyWordsFieldBuilder() {
                // Hands the current list and its ownership bit to a new RepeatedFieldBuilderV3, so
                // it knows whether it must copy before writing, then nulls questionKeyWords_ so
                // the plain branches are not taken.
                if (questionKeyWordsBuilder_ == null) {
                    questionKeyWordsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        QuestionKeyWordsInfo, QuestionKeyWordsInfo.Builder, QuestionKeyWordsInfoOrBuilder>(
                            questionKeyWords_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    questionKeyWords_ = null;
                }
                return questionKeyWordsBuilder_;
            }

            /**
             * Starts as the shared empty list; ownership bit 0x2 is clear until the first write
             * copies it.
             */
            private List<SelfCreateQuestionInfo> selfCreateQuestions_ =
                Collections.emptyList();
            /**
             * Copy-on-write step for the self-created question list, guarded by bit 0x2.
             */
            private void ensureSelfCreateQuestionsIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    selfCreateQuestions_ = new ArrayList<SelfCreateQuestionInfo>(selfCreateQuestions_);
                    bitField0_ |= 0x00000002;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                SelfCreateQuestionInfo, SelfCreateQuestionInfo.Builder, SelfCreateQuestionInfoOrBuilder> selfCreateQuestionsBuilder_;

            
            /**
             * Plain storage is returned as a read-only view rather than a copy.
             */
            public List<SelfCreateQuestionInfo> getSelfCreateQuestionsList() {
                if (selfCreateQuestionsBuilder_ == null) {
                    return Collections.unmodifiableList(selfCreateQuestions_);
                } else {
                    return selfCreateQuestionsBuilder_.getMessageList();
                }
            }
            
            public int getSelfCreateQuestionsCount() {
                if (selfCreateQuestionsBuilder_ == null) {
                    return selfCreateQuestions_.size();
                } else {
                    return selfCreateQuestionsBuilder_.getCount();
                }
            }
            
            public SelfCreateQuestionInfo getSelfCreateQuestions(int index) {
                if (selfCreateQuestionsBuilder_ == null) {
                    return selfCreateQuestions_.get(index);
                } else {
                    return selfCreateQuestionsBuilder_.getMessage(index);
                }
            }
            
            /**
             * Replaces the entry at index; in plain mode a null value throws NullPointerException
             * before the list is changed.
             */
            public Builder setSelfCreateQuestions(
                int index, SelfCreateQuestionInfo value) {
                if (selfCreateQuestionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.set(index, value);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.setMessage(index, value);
                }
                return this;
            }
            
            public Builder setSelfCreateQuestions(
                int index, SelfCreateQuestionInfo.Builder builderForValue) {
                if (selfCreateQuestionsBuilder_ == null) {
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            
            /**
             * Appends one entry after a null check in plain mode; the first write after a build or
             * an adoption copies the list.
             */
            public Builder addSelfCreateQuestions(SelfCreateQuestionInfo value) {
                if (selfCreateQuestionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.add(value);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.addMessage(value);
                }
                return this;
            }
            
            /**
             * Inserts at index, shifting later entries right; an index equal to the size appends.
             */
            public Builder addSelfCreateQuestions(
                int index, SelfCreateQuestionInfo value) {
                if (selfCreateQuestionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.add(index, value);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.addMessage(index, value);
                }
                return this;
            }
            
            /**
             * Appends the built form of builderForValue.
             */
            public Builder addSelfCreateQuestions(
                SelfCreateQuestionInfo.Builder builderForValue) {
                if (selfCreateQuestionsBuilder_ == null) {
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.add(builderForValue.build());
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            
            public Builder addSelfCreateQuestions(
                int index, SelfCreateQuestionInfo.Builder builderForValue) {
                if (selfCreateQuestionsBuilder_ == null) {
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            
            /**
             * Appends every element of values in iteration order after the existing entries.
             */
            public Builder addAllSelfCreateQuestions(
                Iterable<? extends SelfCreateQuestionInfo> values) {
                if (selfCreateQuestionsBuilder_ == null) {
                    ensureSelfCreateQuestionsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                        values, selfCreateQuestions_);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.addAllMessages(values);
                }
                return this;
            }
            
            /**
             * Plain mode returns to the shared empty list and clears bit 0x2; builder mode clears
             * in place.
             */
            public Builder clearSelfCreateQuestions() {
                if (selfCreateQuestionsBuilder_ == null) {
                    selfCreateQuestions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.clear();
                }
                return this;
            }
            
            /**
             * Removes the entry at index, copying a shared list first.
             */
            public Builder removeSelfCreateQuestions(int index) {
                if (selfCreateQuestionsBuilder_ == null) {
                    ensureSelfCreateQuestionsIsMutable();
                    selfCreateQuestions_.remove(index);
                    onChanged();
                } else {
                    selfCreateQuestionsBuilder_.remove(index);
                }
                return this;
            }
            
            /**
             * Switches this list to builder storage and returns the builder for the entry at
             * index.
             */
            public SelfCreateQuestionInfo.Builder getSelfCreateQuestionsBuilder(
                int index) {
                return getSelfCreateQuestionsFieldBuilder().getBuilder(index);
            }
            
            public SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(
                int index) {
                if (selfCreateQuestionsBuilder_ == null) {
                    return selfCreateQuestions_.get(index);  } else {
                    return selfCreateQuestionsBuilder_.getMessageOrBuilder(index);
                }
            }
            
            public List<? extends SelfCreateQuestionInfoOrBuilder> 
                 getSelfCreateQuestionsOrBuilderList() {
                if (selfCreateQuestionsBuilder_ != null) {
                    return selfCreateQuestionsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(selfCreateQuestions_);
                }
            }
            
            /**
             * Appends a default entry and returns its live builder.
             */
            public SelfCreateQuestionInfo.Builder addSelfCreateQuestionsBuilder() {
                return getSelfCreateQuestionsFieldBuilder().addBuilder(
                    SelfCreateQuestionInfo.getDefaultInstance());
            }
            
            public SelfCreateQuestionInfo.Builder addSelfCreateQuestionsBuilder(
                int index) {
                return getSelfCreateQuestionsFieldBuilder().addBuilder(
                    index, SelfCreateQuestionInfo.getDefaultInstance());
            }
            
            public List<SelfCreateQuestionInfo.Builder> 
                 getSelfCreateQuestionsBuilderList() {
                return getSelfCreateQuestionsFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                SelfCreateQuestionInfo, SelfCreateQuestionInfo.Builder, SelfCreateQuestionInfoOrBuilder> 
                getSelfCreateQuestionsFieldBuilder() {
                // Moves the current list and bit 0x2 into a new RepeatedFieldBuilderV3 and nulls
                // the plain list.
                if (selfCreateQuestionsBuilder_ == null) {
                    selfCreateQuestionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        SelfCreateQuestionInfo, SelfCreateQuestionInfo.Builder, SelfCreateQuestionInfoOrBuilder>(
                            selfCreateQuestions_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    selfCreateQuestions_ = null;
                }
                return selfCreateQuestionsBuilder_;
            }

            /**
             * Builder copy of field 5; a value of 0 is serialized the same way as an unset field.
             */
            private int questionKeyWordsSum_ ;
            
            public int getQuestionKeyWordsSum() {
                return questionKeyWordsSum_;
            }
            
            /**
             * Accepts any int, negatives included; nothing here checks it against the keyword
             * list's size.
             */
            public Builder setQuestionKeyWordsSum(int value) {
                
                questionKeyWordsSum_ = value;
                onChanged();
                return this;
            }
            
            /**
             * Resets to 0, which writeTo then skips.
             */
            public Builder clearQuestionKeyWordsSum() {
                
                questionKeyWordsSum_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 6, with 0 meaning unset on the wire.
             */
            private int selfCreateQuestionsSum_ ;
            
            public int getSelfCreateQuestionsSum() {
                return selfCreateQuestionsSum_;
            }
            
            /**
             * Accepts any int; it is not compared with getSelfCreateQuestionsCount.
             */
            public Builder setSelfCreateQuestionsSum(int value) {
                
                selfCreateQuestionsSum_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearSelfCreateQuestionsSum() {
                
                selfCreateQuestionsSum_ = 0;
                onChanged();
                return this;
            }
            /**
             * Replaces the whole unknown-field set, dropping any unknown fields merged in earlier.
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
         * Shared empty Response, with both lists set to the shared empty list by the no-argument
         * constructor.
         */
        private static final Response DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Response();
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every Response parse ends in the private parse constructor; parsePartialFrom performs no
         * initialization check.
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

        public static Parser<Response> parser() {
            return PARSER;
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor and reflective accessor table for each message; all four are assigned in the
     * static block below, which runs before the message classes use them.
     */
    private static final Descriptors.Descriptor
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor;
    private static final 
        GeneratedMessageV3.FieldAccessorTable
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor;
    private static final 
        GeneratedMessageV3.FieldAccessorTable
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_fieldAccessorTable;

    public static Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned once, in the static block below.
     */
    private static  Descriptors.FileDescriptor
        descriptor;
    static {
        // Serialized descriptor of the message definitions, split into string pieces; it is parsed
        // only during class initialization.
        String[] descriptorData = {
            "\n7bonshow-game-pb/proto/api/APIGetTopicQ" +
            "uestionInfo.proto\022/obteto.bonshow.proto" +
            "buf.APIGetTopicQuestionInfo\032.bonshow-gam" +
            "e-pb/proto/base/GamePanoramic.proto\"R\n\007R" +
            "equest\022G\n\troomRound\030\001 \001(\01324.obteto.bon" +
            "show.protobuf.GamePanoramic.RoomRoundInf" +
            "o\"\236\003\n\010Response\022G\n\troomTopic\030\001 \001(\01324.obte" +
            "to.bonshow.protobuf.GamePanoramic.RoomTo" +
            "picInfo\022Y\n\022questionCreateMode\030\002 \001(\0132=.ob" +
            "teto.bonshow.protobuf.GamePanoramic.Ques" +
            "tionCreateModeInfo\022U\n\020questionKeyWords\030\003" +
            " \003(\0132;.obteto.bonshow.protobuf.GamePanor" +
            "amic.QuestionKeyWordsInfo\022Z\n\023selfCreateQ" +
            "uestions\030\004 \003(\0132=.obteto.bonshow.protobuf" +
            ".GamePanoramic.SelfCreateQuestionInfo\022\033\n\023" +
            "questionKeyWordsSum\030\005 \001(\005\022\036\n\026selfCreateQ" +
            "uestionsSum\030\006 \001(\005B8\n\034com.obteto.bonshow." +
            "proto.api\242\002\027APIGetTopicQuestionInfob\006prot" +
            "o3"
        };
        // Building the file descriptor needs GamePanoramic's descriptor as a dependency, because
        // the nested field types are declared there, so loading this class also initializes
        // GamePanoramic.
        descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                    GamePanoramic.getDescriptor(),
                });
        // Message types are indexed in declaration order, 0 for Request and 1 for Response; the
        // Request and Response getDescriptor methods rely on that order.
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // The name list gives the camel-case field name the base class uses to find each field's
        // accessor methods by reflection, listed in field-number order.
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Request_descriptor,
                new String[] { "RoomRound", });
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
        // Six names for Response's six fields, again in field-number order so each entry lines up
        // with its field in the descriptor.
        internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_bonshow_protobuf_APIGetTopicQuestionInfo_Response_descriptor,
                new String[] { "RoomTopic", "QuestionCreateMode", "QuestionKeyWords", "SelfCreateQuestions", "QuestionKeyWordsSum", "SelfCreateQuestionsSum", });
        // Calls the dependency's getDescriptor and discards the result; the call keeps
        // GamePanoramic's class initialized alongside this one.
        GamePanoramic.getDescriptor();
    }

}
