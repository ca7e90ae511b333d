/*
 * Defines the message that carries one optional nested GamePanoramic.PanoramicInfo value as field
 * 1, with an immutable Message, a mutable Builder, and the descriptor setup they both read.
 * Incoming bytes go through the static parseFrom methods to PARSER and then to the private stream
 * constructor, while outgoing data leaves through writeTo, with getSerializedSize sizing it.
 * Builders come from newBuilder or toBuilder, are filled with the set and merge methods, and
 * become messages through build or buildPartial. Message and Builder both read the descriptor and
 * accessor table that the outer class's static block builds from the serialized file data and
 * GamePanoramic's descriptor.
 */
package com.obteto.bonshow.proto.im;

import com.obteto.bonshow.proto.base.GamePanoramic;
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
 * Holder class only: it groups the message type, its builder and the file-level descriptor, and is
 * never instantiated.
 */
public final class IMNewRoundStart {
    /**
     * Private so the holder cannot be created; every member used from outside is static.
     */
    private IMNewRoundStart() {
    }

    /**
     * Empty body: nothing in this holder declares extensions, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The full registry is a subtype of the lite one, so this overload just forwards to the
        // lite version, which adds nothing.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by Message and its Builder, so code that only reads the panoramic
     * field can accept either one.
     */
    public interface MessageOrBuilder
            extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        boolean hasPanoramicInfo();

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        GamePanoramic.PanoramicInfo getPanoramicInfo();

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();
    }

    /**
     * <pre>
     *开启新一轮游戏
     * </pre>
     *
     * Protobuf type {@code obteto.bonshow.protobuf.IMNewRoundStart.Message}
     */
    public static final class Message extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:obteto.bonshow.protobuf.IMNewRoundStart.Message)
            MessageOrBuilder {
        /**
         * Fixed serial version for Java serialization of the message class.
         */
        private static final long serialVersionUID = 0L;

        // Use Message.newBuilder() to construct.
        private Message(GeneratedMessageV3.Builder<?> builder) {
            // The base class takes the builder's unknown fields; the caller, buildPartial, copies
            // panoramicInfo_ into the new instance after this returns.
            super(builder);
        }

        /**
         * Leaves panoramicInfo_ null, so an instance made here reports hasPanoramicInfo false;
         * DEFAULT_INSTANCE is built this way.
         */
        private Message() {
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            // Returns a fresh empty message with no field set, for the base library's own
            // instantiation.
            return new Message();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Holds fields read from the wire whose tags this type does not handle; writeTo writes
            // them back, so a parse and re-serialize round trip keeps them.
            return this.unknownFields;
        }

        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the empty constructor first so panoramicInfo_ starts null before any tag is
            // read.
            this();
            // A null registry is rejected up front rather than failing later inside readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            // Loops over tags until the stream ends or an end-group tag stops parseUnknownField.
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags other than 10 are kept in unknownFields; parseUnknownField
                            // returns false on an end-group tag, which also stops the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field number 1 shifted left by three bits (8) plus wire type 2
                        // for a length-delimited value, which is how a nested message arrives.
                        case 10: {
                            GamePanoramic.PanoramicInfo.Builder subBuilder = null;
                            // When field 1 appears more than once in the same input, the later
                            // copy is merged into the earlier one instead of replacing it, as the
                            // protobuf wire rules require.
                            if (panoramicInfo_ != null) {
                                subBuilder = panoramicInfo_.toBuilder();
                            }
                            panoramicInfo_ = input.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                // The values set in the newly read copy override the earlier ones
                                // field by field, and buildPartial skips the required-field check.
                                subBuilder.mergeFrom(panoramicInfo_);
                                panoramicInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (
            InvalidProtocolBufferException e) {
                // Attaches the partly read message to the exception so a caller such as
                // Builder.mergeFrom can still recover whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (
            IOException e) {
                // Plain I/O failures are wrapped into the protobuf exception type so callers
                // handle a single exception type, again carrying the unfinished message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message keeps the
                // unknown fields gathered so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // The descriptor is created once by the outer class's static block and shared by every
            // instance and builder.
            return IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is filled in lazily the first time reflective access needs it,
            // using the Message and Builder classes to find their methods.
            return IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Message.class, Builder.class);
        }

        /**
         * Must match both the tag the stream constructor accepts (10) and the field number writeTo
         * passes.
         */
        public static final int PANORAMICINFO_FIELD_NUMBER = 1;
        /**
         * Null means the field is absent; a message is immutable once built, so this reference
         * does not change after construction.
         */
        private GamePanoramic.PanoramicInfo panoramicInfo_;

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public boolean hasPanoramicInfo() {
            // Presence is tracked by the null reference, so a field set to an empty PanoramicInfo
            // still counts as present.
            return this.panoramicInfo_ != null;
        }

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public GamePanoramic.PanoramicInfo getPanoramicInfo() {
            // Never returns null: an absent field reads as PanoramicInfo's default instance, so
            // hasPanoramicInfo is the only way to tell absent from empty.
            return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        }

        /**
         * <pre>
         * 全景数据
         * </pre>
         *
         * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
         */
        public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
            // An immutable message has no nested builder, so the read view is just the value
            // itself.
            return this.getPanoramicInfo();
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // Returns the cached answer when one is stored.
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // The type declares no required fields, so the first check records 1 and returns true;
            // nothing in this class ever stores 0.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An absent field is not written at all, so an empty message serializes to just its
            // unknown fields, or to zero bytes when there are none.
            if (this.panoramicInfo_ != null) {
                output.writeMessage(1, this.getPanoramicInfo());
            }
            // Unknown fields go last, after the known field.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class, so the size is computed once and then
            // reused, which is possible because the message is immutable.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (this.panoramicInfo_ != null) {
                // The cost covers the tag, the length varint and the nested bytes; for a nested
                // message of 20 bytes this adds 1 + 1 + 20 = 22.
                size += CodedOutputStream
                        .computeMessageSize(1, this.getPanoramicInfo());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same reference is always equal, so the field comparison is skipped.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                // Other types fall back to the base comparison.
                return super.equals(obj);
            }
            Message other = (Message) obj;

            // Presence is compared first because getPanoramicInfo hides absence behind the default
            // instance; an absent field and an explicitly set empty one are therefore unequal.
            if (this.hasPanoramicInfo() != other.hasPanoramicInfo()) {
                return false;
            }
            if (this.hasPanoramicInfo()) {
                if (!this.getPanoramicInfo()
                        .equals(other.getPanoramicInfo())) {
                    return false;
                }
            }
            // Unknown fields take part in equality, so two messages that differ only in fields
            // this type does not handle are not equal.
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A stored 0 means not yet computed, so a hash that really comes out as 0 is computed
            // again on every call, but always gives the same result.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Starts from a fixed seed and mixes in the descriptor's hash, so messages of
            // different types with the same contents are unlikely to collide.
            int hash = 779;
            hash = hash + Message.getDescriptor().hashCode();
            if (this.hasPanoramicInfo()) {
                // Mixes in the field number 1 before the value, so presence and field identity
                // both affect the hash.
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getPanoramicInfo()
                        .hashCode();
            }
            // Unknown fields are mixed in last, matching their part in equals.
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Message parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every byte-based overload delegates to PARSER, which runs the stream constructor and
            // then checks isInitialized, which always passes for this type.
            return Message.PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed through to the stream constructor and then to the nested
            // PanoramicInfo parse.
            return Message.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input)
                throws IOException {
            // Stream variants go through parseWithIOException so that plain I/O errors reach the
            // caller as IOException instead of the protobuf wrapper.
            return GeneratedMessageV3
                    .parseWithIOException(Message.PARSER, input);
        }

        public static Message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(Message.PARSER, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can share one stream; it returns null if the stream is already at its end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(Message.PARSER, input);
        }

        public static Message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Message.PARSER, input, extensionRegistry);
        }

        public static Message parseFrom(
                CodedInputStream input)
                throws IOException {
            // For callers that already hold a CodedInputStream, for instance while reading a
            // larger record.
            return GeneratedMessageV3
                    .parseWithIOException(Message.PARSER, input);
        }

        public static Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(Message.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Gives an empty builder; a message of this type ignores its own contents here.
            return Message.newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance has no field set, so toBuilder returns a fresh empty Builder
            // without any merge.
            return Message.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            // Copies the prototype's field and unknown fields into a new builder, leaving the
            // prototype unchanged.
            return Message.DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Skipping the merge for the default instance avoids useless work, since it holds
            // nothing to copy.
            return this == Message.DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is notified of changes so an enclosing builder that owns this one can
            // refresh its cached state.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * <pre>
         *开启新一轮游戏
         * </pre>
         *
         * Protobuf type {@code obteto.bonshow.protobuf.IMNewRoundStart.Message}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements
                // @@protoc_insertion_point(builder_implements:obteto.bonshow.protobuf.IMNewRoundStart.Message)
                com.obteto.bonshow.proto.im.IMNewRoundStart.MessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            /**
             * Standalone builder with no parent to notify.
             */
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                // Nested builder: edits are reported to the given parent through onChanged.
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                // Both branches drop the stored value; when a nested field builder exists it is
                // also discarded, so the next access starts again in plain-value mode.
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = null;
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                // Same shared empty instance that Message.getDefaultInstance returns.
                return Message.getDefaultInstance();
            }

            @Override
            public Message build() {
                Message result = this.buildPartial();
                // Message.isInitialized always returns true for this type, so in practice build
                // behaves like buildPartial.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                // The new message gets the builder's unknown fields through the constructor; the
                // panoramic value is then copied by hand.
                Message result = new Message(this);
                if (this.panoramicInfoBuilder_ == null) {
                    // In plain-value mode the reference is shared with the message, which is
                    // allowed because PanoramicInfo values are immutable.
                    result.panoramicInfo_ = this.panoramicInfo_;
                } else {
                    // In nested-builder mode the current edits are built into an immutable
                    // PanoramicInfo.
                    result.panoramicInfo_ = this.panoramicInfoBuilder_.build();
                }
                // Lets the base builder know a message was produced, so later edits are again
                // reported to any parent.
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Makes a copy of this builder through the base class, cast back to this type.
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective field operations are handled by the base class through the accessor
                // table; these overrides only narrow the return type.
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
            public Builder mergeFrom(
                    com.google.protobuf.Message other) {
                // A message of this exact type takes the typed path below; any other message goes
                // through the base class's descriptor-driven merge.
                if (other instanceof Message) {
                    return this.mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Message other) {
                // Merging the shared empty instance would change nothing, so it returns at once.
                if (other == Message.getDefaultInstance()) {
                    return this;
                }
                // Only a present field is merged, so an absent field in other never clears a value
                // already held here.
                if (other.hasPanoramicInfo()) {
                    this.mergePanoramicInfo(other.getPanoramicInfo());
                }
                // Unknown fields from other are added to this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                // Tells any parent builder that this one changed.
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields, a builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Message parsedMessage = null;
                try {
                    // Parses into a separate message first and then merges it, so this builder's
                    // existing value is combined with, rather than replaced by, the parsed data.
                    parsedMessage = Message.PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception, merged
                    // in the finally block, and the cause is rethrown as an IOException when there
                    // is one.
                    parsedMessage =
                            (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Null only when parsing failed before anything could be recovered; otherwise
                    // whatever was read is kept.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Plain-value storage, used until a nested field builder is requested; null means the
             * field is unset.
             */
            private GamePanoramic.PanoramicInfo panoramicInfo_ = null;
            /**
             * Nested-builder storage; once created it holds the value and panoramicInfo_ stays
             * null, so exactly one of the two is the source of truth.
             */
            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public boolean hasPanoramicInfo() {
                // Present if either storage holds something, so calling getPanoramicInfoBuilder
                // alone marks the field present even if nothing is set through it.
                return this.panoramicInfoBuilder_ != null || this.panoramicInfo_ != null;
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfo getPanoramicInfo() {
                if (this.panoramicInfoBuilder_ == null) {
                    // Plain mode: an unset field reads as PanoramicInfo's default instance rather
                    // than null.
                    return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
                } else {
                    // Nested-builder mode: returns the builder's current value as a message.
                    return this.panoramicInfoBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (this.panoramicInfoBuilder_ == null) {
                    // Null is rejected in plain mode because null is how an absent field is
                    // represented.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.panoramicInfo_ = value;

                    this.onChanged();
                } else {
                    // In nested-builder mode the new value replaces whatever the field builder
                    // held.
                    this.panoramicInfoBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder setPanoramicInfo(
                    GamePanoramic.PanoramicInfo.Builder builderForValue) {
                if (this.panoramicInfoBuilder_ == null) {
                    // Builds the given builder right away, so later edits to that builder do not
                    // reach this one.
                    this.panoramicInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.panoramicInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
                if (this.panoramicInfoBuilder_ == null) {
                    // With an existing value, the two are merged field by field and the set fields
                    // of value win; with none, value is stored as it is.
                    if (this.panoramicInfo_ != null) {
                        this.panoramicInfo_ =
                                GamePanoramic.PanoramicInfo.newBuilder(this.panoramicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.panoramicInfo_ = value;
                    }
                    this.onChanged();
                } else {
                    // In nested-builder mode the merge is done inside the field builder.
                    this.panoramicInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public Builder clearPanoramicInfo() {
                // Both modes end with the field absent; in nested-builder mode the field builder
                // is discarded so it can no longer write into this builder.
                if (this.panoramicInfoBuilder_ == null) {
                    this.panoramicInfo_ = null;
                    this.onChanged();
                } else {
                    this.panoramicInfo_ = null;
                    this.panoramicInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
                // Marks the builder changed before handing out the nested builder, since the
                // caller is expected to edit through it.
                this.onChanged();
                // Switches this builder into nested-builder mode if it is not there already.
                return this.getPanoramicInfoFieldBuilder()
                        .getBuilder();
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
                // Returns the live nested builder when one exists, so reads reflect edits made
                // through it.
                if (this.panoramicInfoBuilder_ != null) {
                    return this.panoramicInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
                }
            }

            /**
             * <pre>
             * 全景数据
             * </pre>
             *
             * <code>optional .obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
             */
            private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
                // Created lazily on first request and kept afterwards.
                if (this.panoramicInfoBuilder_ == null) {
                    // Seeded with the current value (the default instance if unset), this builder
                    // as parent for change notices, and the current clean state.
                    this.panoramicInfoBuilder_ = new SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder,
                            GamePanoramic.PanoramicInfoOrBuilder>(
                            this.getPanoramicInfo(),
                            this.getParentForChildren(),
                            this.isClean());
                    // The value now lives in the field builder, so the plain reference is cleared
                    // to keep a single source of truth.
                    this.panoramicInfo_ = null;
                }
                return this.panoramicInfoBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Delegates to the base class and narrows the return type for chaining.
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:obteto.bonshow.protobuf.IMNewRoundStart.Message)
        }

        // @@protoc_insertion_point(class_scope:obteto.bonshow.protobuf.IMNewRoundStart.Message)
        private static final Message DEFAULT_INSTANCE;

        static {
            // A message with no field set, shared by newBuilder, getDefaultInstance and the
            // identity checks in toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new Message();
        }

        public static Message getDefaultInstance() {
            // Returns the shared empty message; it is never modified.
            return Message.DEFAULT_INSTANCE;
        }

        private static final Parser<Message>
                PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse path ends here: the stream constructor reads tags until the input
                // ends.
                return new Message(
                        input, extensionRegistry);
            }
        };

        public static Parser<Message> parser() {
            // Exposed so other types can parse this one, for instance as a nested field.
            return Message.PARSER;
        }

        @Override
        public Parser<Message>
        getParserForType() {
            return Message.PARSER;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return Message.DEFAULT_INSTANCE;
        }
    }

    /**
     * Set once by the static block below and read by Message and Builder for reflection and
     * descriptor lookups.
     */
    private static final Descriptors.Descriptor
            internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file-level descriptor built in the static block.
        return IMNewRoundStart.descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized description of this file's types, split into several string literals; it is
        // fed to the descriptor builder and not read elsewhere.
        java.lang.String[] descriptorData = {
                "\n.bonshow-game-pb/proto/im/IMNewRoundStart" +
                        ".proto\022\'obteto.bonshow.protobuf.IMNewRoun" +
                        "dStart\032.bonshow-game-pb/proto/base/Game" +
                        "Panoramic.proto\"V\n\007Message\022K\n\rpanoramicI" +
                        "nfo\030\001 \001(\0132" +
                        "4.obteto.bonshow.protobuf.GamePanoramic.P" +
                        "anoramicInfoB/\n\033com.obteto.bonshow.proto" +
                        ".im\242\002\017IMNewRoundStartb\006proto3"
        };
        // Builds the file descriptor from that data and links it to GamePanoramic's descriptor, so
        // the type of field 1 can be resolved.
        IMNewRoundStart.descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[]{
                                GamePanoramic.getDescriptor(),
                        });
        // Takes the first message type in the file, which is the one Message and Builder report as
        // their descriptor.
        internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor =
                IMNewRoundStart.getDescriptor().getMessageTypes()
                        .get(0);
        // The camel-case field name lets the accessor table find hasPanoramicInfo,
        // getPanoramicInfo and the related builder methods by reflection.
        internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        IMNewRoundStart.internal_static_obteto_bonshow_protobuf_IMNewRoundStart_Message_descriptor,
                        new java.lang.String[]{
                                "PanoramicInfo",
                        });
        GamePanoramic.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
