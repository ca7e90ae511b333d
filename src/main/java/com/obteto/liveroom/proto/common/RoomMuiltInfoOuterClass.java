/*
 * Defines the RoomMuiltInfo protobuf message, its mutable Builder and the file descriptor that
 * reflection reads. The message has four fields: a nested RoomUser (1), an int64 lastTimeMs (2), a
 * nested ViewerCDNInfo (3) and an int32 status (4). Bytes come in through the static parseFrom and
 * parseDelimitedFrom methods, which go via PARSER to the stream constructor that reads tag by tag.
 * writeTo and getSerializedSize turn an instance back into bytes and skip fields that hold their
 * default. The Builder keeps each nested field either as a plain message or inside a lazily
 * created SingleFieldBuilderV3, and buildPartial copies its state into a new message through the
 * static setters.
 */
package com.obteto.liveroom.proto.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;


/**
 * Holder class with a private constructor; it only carries the message types and the static
 * descriptor state built in its static initializers.
 */
public final class RoomMuiltInfoOuterClass {
    /**
     * Read-only view shared by the message and its Builder, so callers can read either one through
     * the same type.
     */
    public interface RoomMuiltInfoOrBuilder extends MessageOrBuilder {
        RoomUserOuterClass.RoomUser getUser();

        RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder();

        boolean hasUser();

        long getLastTimeMs();

        ViewerCDNInfoOuterClass.ViewerCDNInfo getCdn();

        ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder getCdnOrBuilder();

        boolean hasCdn();

        int getStatus();
    }

    /**
     * Absent nested fields are stored as null and the getters substitute the type's default
     * instance, so only hasUser and hasCdn tell presence; for the two scalars, 0 and "not set"
     * cannot be told apart.
     */
    public static final class RoomMuiltInfo extends GeneratedMessageV3 implements RoomMuiltInfoOrBuilder {
        /**
         * Each parser tag is the field number shifted left three bits plus the wire type. For
         * example, cdn is 3<<3|2 = 26 and status is 4<<3|0 = 32.
         */
        public static final int CDN_FIELD_NUMBER = 3;
        public static final int LASTTIMEMS_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 4;
        public static final int USER_FIELD_NUMBER = 1;

        /**
         * Builder.buildPartial calls these static setters to fill a freshly made message. They
         * assign the field directly with no checks, so passing null for cdn leaves hasCdn false.
         */
        public static void setCdn2(RoomMuiltInfo info, ViewerCDNInfoOuterClass.ViewerCDNInfo value) {
            info.cdn_ = value;
        }

        public static void setLastTimeMs4(RoomMuiltInfo info, long value) {
            info.lastTimeMs_ = value;
        }

        public static void setStatus3(RoomMuiltInfo info, int value) {
            info.status_ = value;
        }

        public static void setUserField(RoomMuiltInfo info, RoomUserOuterClass.RoomUser value) {
            info.user_ = value;
        }

        /**
         * memoizedSize of -1 means the size has not been computed. The first call stores the total
         * and later calls return it, which holds only while the fields stay as they were.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // A null user adds nothing, while a present but empty user still costs its tag and a
            // zero length byte.
            if (user_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getUser());
            }
            // A zero timestamp is not written at all. For example, 1500 costs 3 bytes: one tag
            // byte plus a two-byte varint, since 1500 needs 11 bits.
            if (lastTimeMs_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, lastTimeMs_);
            }
            if (cdn_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getCdn());
            }
            // A negative status is sign-extended to a 10-byte varint, so status -1 costs 11 bytes
            // including the tag.
            if (status_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, status_);
            }
            // Unknown fields kept from parsing are counted too, so re-serializing carries them
            // along.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomMuiltInfoOuterClass.getRoomMuiltInfoDescriptor();
        }

        /**
         * Binds the reflection accessors for the message and Builder classes on first use and
         * returns the shared table.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomMuiltInfoOuterClass.getRoomMuiltInfoFieldAccessorTable().ensureFieldAccessorsInitialized(RoomMuiltInfo.class, RoomMuiltInfo.Builder.class);
        }

        public static RoomMuiltInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Copies the given message's fields into a fresh builder started from the empty default.
         */
        public static Builder newBuilder(RoomMuiltInfo message) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(message);
        }

        private RoomMuiltInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RoomMuiltInfo() {
        }

        public static Parser<RoomMuiltInfo> parser() {
            return PARSER;
        }

        /**
         * Compares presence before values. A message holding an explicitly set empty RoomUser is
         * unequal to one with no user, even though getUser returns an equal default for both.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RoomMuiltInfo)) {
                // Objects of any other type are handed to the superclass comparison.
                return super.equals(obj);
            }
            RoomMuiltInfo other = null;
            other = RoomMuiltInfo.class.cast(obj);

            if (hasUser() != other.hasUser()) return false;
            if (hasUser()) {
                if (!getUser().equals(other.getUser())) return false;
            }
            if (getLastTimeMs() != other.getLastTimeMs()) return false;
            if (hasCdn() != other.hasCdn()) return false;
            if (hasCdn()) {
                if (!getCdn().equals(other.getCdn())) return false;
            }
            if (getStatus() != other.getStatus()) return false;
            // Unknown fields take part in equality, so two messages differing only in unrecognised
            // data are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public static Parser getParser() {
            return PARSER;
        }

        /**
         * The default instance gets an empty builder without a merge; any other message is copied
         * in through mergeFrom.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomMuiltInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoomMuiltInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * All fields unset. This is the value getDefaultInstance returns and the starting point of
         * every newBuilder call.
         */
        private static final RoomMuiltInfo DEFAULT_INSTANCE = new RoomMuiltInfo();

        public static RoomMuiltInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RoomMuiltInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder getCdnOrBuilder() {
            return getCdn();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        public java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
            return new RoomMuiltInfo();
        }

        public static RoomMuiltInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Access-marker overload; the marker argument is ignored.
        public RoomMuiltInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports
         * an end-group tag. Each known tag fills its field directly.
         */
        private RoomMuiltInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tags match none of the cases below, so they survive a later
            // writeTo.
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
                        default: {
                            // Stores the unrecognised field; a false result means an end-group tag
                            // was met, which ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with the length-delimited wire type.
                        case 10: {
                            RoomUserOuterClass.RoomUser.Builder subBuilder = null;
                            // If user appeared earlier in the input, the earlier value becomes the
                            // base and the new one is merged over it. Repeated occurrences
                            // therefore combine instead of replacing each other.
                            if (user_ != null) {
                                subBuilder = user_.toBuilder();
                            }
                            user_ = input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(user_);
                                user_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 16 is field 2 as a varint; a later occurrence simply overwrites an
                        // earlier one.
                        case 16: {
                            lastTimeMs_ = input.readInt64();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited, merged across repeats the same way
                        // as user.
                        case 26: {
                            ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder subBuilder = null;
                            if (cdn_ != null) {
                                subBuilder = cdn_.toBuilder();
                            }
                            cdn_ = input.readMessage(ViewerCDNInfoOuterClass.ViewerCDNInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(cdn_);
                                cdn_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 32 is field 4 as a varint; the last occurrence wins.
                        case 32: {
                            status_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a caller can recover the fields read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped into the protobuf exception type, carrying the
                // same partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message holds the unknown
                // fields seen so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * The new builder reports its changes to the given parent.
         */
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static RoomMuiltInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoomMuiltInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoomMuiltInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * A cached value of 0 counts as "not computed", so a hash that really comes out as 0 is
         * recomputed on every call.
         */
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41, mixes in the descriptor, then each present field's number times 37
            // and its value times 53, and finally the unknown fields times 29.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An absent user adds nothing, which matches equals treating presence as part of
            // identity.
            if (hasUser()) {
                hash = (37 * hash) + USER_FIELD_NUMBER;
                hash = (53 * hash) + getUser().hashCode();
            }
            // Scalars are always mixed in, including when their value is 0.
            hash = (37 * hash) + LASTTIMEMS_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getLastTimeMs());
            if (hasCdn()) {
                hash = (37 * hash) + CDN_FIELD_NUMBER;
                hash = (53 * hash) + getCdn().hashCode();
            }
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public RoomMuiltInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static RoomMuiltInfo parseFrom(java.nio.ByteBuffer byteBuffer) throws InvalidProtocolBufferException { return PARSER.parseFrom(byteBuffer); }

        public static RoomMuiltInfo parseFrom(java.nio.ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException { return PARSER.parseFrom(byteBuffer, extensionRegistryLite); }

        /**
         * Reads a varint length prefix first, then parses exactly that many bytes as one message,
         * which lets several messages share one stream.
         */
        public static RoomMuiltInfo parseDelimitedFrom(java.io.InputStream inputStream) throws java.io.IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream); }

        private static final long serialVersionUID = 0L;

        public static RoomMuiltInfo parseDelimitedFrom(java.io.InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry); }

        public boolean hasCdn() {
            return this.cdn_ != null;
        }

        /**
         * Never returns null; an absent user comes back as the RoomUser default instance.
         */
        public RoomUserOuterClass.RoomUser getUser() {
            return user_ == null ? RoomUserOuterClass.RoomUser.getDefaultInstance() : user_;
        }

        public long getLastTimeMs() {
            return lastTimeMs_;
        }

        public int getStatus() {
            return status_;
        }

        public Parser<RoomMuiltInfo> getParserForType() { return PARSER; }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public ViewerCDNInfoOuterClass.ViewerCDNInfo getCdn() {
            return cdn_ == null ? ViewerCDNInfoOuterClass.ViewerCDNInfo.getDefaultInstance() : cdn_;
        }

        public boolean hasUser() {
            return this.user_ != null;
        }

        public RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder() {
            return getUser();
        }

        /**
         * Writes fields in number order under the same skip rules as getSerializedSize, so the
         * bytes written match the size computed there.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (user_ != null) {
                output.writeMessage(1, getUser());
            }
            if (lastTimeMs_ != 0L) {
                output.writeInt64(2, lastTimeMs_);
            }
            if (cdn_ != null) {
                output.writeMessage(3, getCdn());
            }
            if (status_ != 0) {
                output.writeInt32(4, status_);
            }
            // Unknown fields go after the known ones, keeping data this type does not recognise.
            unknownFields.writeTo(output);
        }

        /**
         * Every parse entry point ends here; parsePartialFrom runs the stream constructor through
         * its marker overload, passing null as the marker.
         */
        private static final com.google.protobuf.Parser<RoomMuiltInfo> PARSER = new com.google.protobuf.AbstractParser<RoomMuiltInfo>() {
              public RoomMuiltInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RoomMuiltInfo(input, extensionRegistry, null);
              }

        };

        /**
         * The cached byte means -1 unknown, 1 true and 0 false. With no required fields, the first
         * call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte b = memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        // Access-marker overload; the marker argument is ignored.
        public RoomMuiltInfo(
                GeneratedMessageV3.Builder builder,
                UnusedPrivateParameter marker
        ) {
            this(builder);
        }

        /**
         * Null means the cdn field is absent.
         */
        private ViewerCDNInfoOuterClass.ViewerCDNInfo cdn_;
        private RoomUserOuterClass.RoomUser user_;
        private int status_;
        /**
         * Cache for isInitialized; -1 until the first call.
         */
        private byte memoizedIsInitialized = -1;
        private long lastTimeMs_;

        /**
         * Each nested field lives either in the plain field (user_, cdn_) or, once
         * get...FieldBuilder has run, inside a SingleFieldBuilderV3 with the plain field set to
         * null. Every accessor checks which of the two is active.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomMuiltInfoOuterClass.RoomMuiltInfoOrBuilder {
            private com.google.protobuf.SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> userBuilder_;
            private RoomUserOuterClass.RoomUser user_;
            private long lastTimeMs_;
            private SingleFieldBuilderV3<ViewerCDNInfoOuterClass.ViewerCDNInfo, ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder, ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder> cdnBuilder_;
            private ViewerCDNInfoOuterClass.ViewerCDNInfo cdn_;
            private int status_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return RoomMuiltInfoOuterClass.getRoomMuiltInfoDescriptor();
            }

            /**
             * Creates the field builder on first call, so hasUser becomes true even if nothing is
             * ever set on the returned builder.
             */
            public RoomUserOuterClass.RoomUser.Builder getUserBuilder() {

                onChanged();
                return getUserFieldBuilder().getBuilder();
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return RoomMuiltInfoOuterClass.getRoomMuiltInfoDescriptor();
            }

            /**
             * Setting 0 is the same as clearing on the wire, since writeTo skips a zero timestamp.
             */
            public Builder setLastTimeMs(
                    long p0) {
                lastTimeMs_ = p0;
                onChanged();
                return this;
            }

            /**
             * Builder whose changes are reported to a parent builder, used when this message is
             * nested in another one.
             */
            private Builder(
                    BuilderParent parent
            ) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Access-marker overload; the marker argument is ignored.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder clearLastTimeMs() {

                lastTimeMs_ = 0L;
                onChanged();
                return this;
            }

            public long getLastTimeMs() {
                return lastTimeMs_;
            }

            public ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder getCdnBuilder() {

                onChanged();
                return getCdnFieldBuilder().getBuilder();
            }

            public Builder setStatus(
                    int p0) {
                status_ = p0;
                onChanged();
                return this;
            }

            /**
             * Field-wise merge: nested messages are merged recursively, and scalars are copied
             * only when non-zero.
             */
            public Builder mergeFrom(
                    com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo p0) {
                // Merging the shared default instance changes nothing, so it returns at once.
                if (p0 == RoomMuiltInfo.getDefaultInstance()) return this;
                if (p0.hasUser()) {
                    mergeUser(p0.getUser());
                }
                // Zeros are skipped, so a merge can never reset a value. For example, with status
                // 7 here, merging a status of 0 keeps 7, while merging a status of 3 gives 3.
                if (p0.getLastTimeMs() != 0L) {
                    setLastTimeMs(p0.getLastTimeMs());
                }
                if (p0.hasCdn()) {
                    mergeCdn(p0.getCdn());
                }
                if (p0.getStatus() != 0) {
                    setStatus(p0.getStatus());
                }
                this.mergeUnknownFields(p0.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses into a separate message first, then folds it into this builder through the
             * field-wise mergeFrom.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry
            ) throws IOException {
                RoomMuiltInfo parsedMessage = null;
                try {
                    parsedMessage = (RoomMuiltInfo) RoomMuiltInfo.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception before
                    // rethrowing. The finally block then still merges it, so the fields read
                    // before the error stay in this builder.
                    parsedMessage = (RoomMuiltInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder clearStatus() {

                status_ = 0;
                onChanged();
                return this;
            }

            /**
             * When a field builder is active, it is dropped and the builder goes back to
             * plain-field mode; a later getUserBuilder starts again from the default.
             */
            public Builder clearUser() {
                if (userBuilder_ == null) {
                    user_ = null;
                    onChanged();
                } else {
                    user_ = null;
                    userBuilder_ = null;
                }

                return this;
            }

            public RoomMuiltInfo getDefaultInstanceForType() {
                return RoomMuiltInfo.getDefaultInstance();
            }

            public Builder clone() {
                return super.clone();
            }

            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet p0
            ) {
                return super.setUnknownFields(p0);
            }

            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor p0,
                    int p1,
                    Object p2
            ) {
                return super.setRepeatedField(p0, p1, p2);
            }

            /**
             * No required fields exist, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A message of the same type takes the field-wise path; any other message goes through
             * the reflective merge in the superclass.
             */
            public Builder mergeFrom(com.google.protobuf.Message p0) {
                if (p0 instanceof RoomMuiltInfo) {
                    return mergeFrom((RoomMuiltInfo)p0);
                } else {
                    super.mergeFrom(p0);
                    return this;
                }
            }

            /**
             * The check passes for every result here, since RoomMuiltInfo.isInitialized returns
             * true, so build yields the same result as buildPartial.
             */
            public com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo build() {
                com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Makes an empty message through the marker constructor and copies in each field from
             * whichever representation is active. A null user_ or cdn_ leaves that field absent in
             * the result.
             */
            public com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo buildPartial() {
                com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo result = new RoomMuiltInfo(this, null);
                if (userBuilder_ == null) {
                    RoomMuiltInfo.setUserField(result, user_);
                } else {
                    RoomMuiltInfo.setUserField(result, userBuilder_.build());
                }
                RoomMuiltInfo.setLastTimeMs4(result, lastTimeMs_);
                if (cdnBuilder_ == null) {
                    RoomMuiltInfo.setCdn2(result, cdn_);
                } else {
                    RoomMuiltInfo.setCdn2(result, cdnBuilder_.build());
                }
                RoomMuiltInfo.setStatus3(result, status_);
                // Tells the base builder a message was built from its current state.
                onBuilt();
                return result;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet p0
            ) {
                return super.mergeUnknownFields(p0);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomMuiltInfoOuterClass.getRoomMuiltInfoFieldAccessorTable().ensureFieldAccessorsInitialized(
                        RoomMuiltInfo.class, Builder.class);
            }

            /**
             * With a cdn already set, a copy of it has p0 merged over it; otherwise p0 is taken as
             * it is. In field-builder mode the merge is done by the field builder.
             */
            public Builder mergeCdn(
                    com.obteto.liveroom.proto.common.ViewerCDNInfoOuterClass.ViewerCDNInfo p0) {
                if (cdnBuilder_ == null) {
                    if (cdn_ != null) {
                        cdn_ =
                                ViewerCDNInfoOuterClass.ViewerCDNInfo.newBuilder(cdn_).mergeFrom(p0).buildPartial();
                    } else {
                        cdn_ = p0;
                    }
                    onChanged();
                } else {
                    cdnBuilder_.mergeFrom(p0);
                }

                return this;
            }

            /**
             * Works the same way as clearUser: it drops an active field builder instead of
             * notifying the parent.
             */
            public Builder clearCdn() {
                if (cdnBuilder_ == null) {
                    cdn_ = null;
                    onChanged();
                } else {
                    cdn_ = null;
                    cdnBuilder_ = null;
                }

                return this;
            }

            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor p0
            ) {
                return super.clearOneof(p0);
            }

            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor p0,
                    Object p1
            ) {
                return super.addRepeatedField(p0, p1);
            }

            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor p0,
                    Object p1
            ) {
                return super.setField(p0, p1);
            }

            public int getStatus() {
                return status_;
            }

            /**
             * Resets all four fields to their defaults and drops both field builders; super.clear
             * resets the base builder's state, such as unknown fields.
             */
            public Builder clear() {
                super.clear();

                if (userBuilder_ == null) {
                    user_ = null;
                } else {
                    user_ = null;
                    userBuilder_ = null;
                }
                lastTimeMs_ = 0L;
                if (cdnBuilder_ == null) {
                    cdn_ = null;
                } else {
                    cdn_ = null;
                    cdnBuilder_ = null;
                }
                status_ = 0;
                return this;
            }

            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor p0
            ) {
                return super.clearField(p0);
            }

            /**
             * Reads from the field builder when one is active; otherwise returns user_ or the
             * default instance when user_ is null.
             */
            public RoomUserOuterClass.RoomUser getUser() {
                if (userBuilder_ == null) {
                    return user_ == null ?
                            RoomUserOuterClass.RoomUser.getDefaultInstance() : user_;
                } else {
                    return userBuilder_.getMessage();
                }
            }

            public RoomUserOuterClass.RoomUserOrBuilder getUserOrBuilder() {
                if (userBuilder_ != null) {
                    return userBuilder_.getMessageOrBuilder();
                } else {
                    return user_ == null ?
                            RoomUserOuterClass.RoomUser.getDefaultInstance() : user_;
                }
            }

            /**
             * On first call, seeds the field builder with the current user and hands it this
             * builder's parent link and clean flag. user_ is then set to null so the field builder
             * is the only place the value is kept.
             */
            private com.google.protobuf.SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>
                    getUserFieldBuilder() {
                if (userBuilder_ == null) {
                    userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>(
                            getUser(),
                            getParentForChildren(),
                            isClean()
                    );
                    user_ = null;
                }
                return userBuilder_;
            }

            /**
             * In plain mode a null argument is rejected with NullPointerException before anything
             * changes.
             */
            public Builder setCdn(
                    com.obteto.liveroom.proto.common.ViewerCDNInfoOuterClass.ViewerCDNInfo p0) {
                if (cdnBuilder_ == null) {
                    if (p0 == null) throw new NullPointerException();
                    cdn_ = p0;

                    onChanged();
                } else {
                    cdnBuilder_.setMessage(p0);
                }

                return this;
            }

            /**
             * An active field builder counts as present even if nothing was set on it.
             */
            public boolean hasCdn() {
                return cdnBuilder_ != null || cdn_ != null;
            }

            // Access-marker overload; the marker argument is ignored.
            public Builder(BuilderParent parent, UnusedPrivateParameter marker) { this(parent); }

            /**
             * Builds a snapshot of p0 right away, so changes made to p0 afterwards do not reach
             * this builder.
             */
            public Builder setCdn(
                    com.obteto.liveroom.proto.common.ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder p0) {
                if (cdnBuilder_ == null) {
                    cdn_ = p0.build();
                    onChanged();
                } else {
                    cdnBuilder_.setMessage(p0.build());
                }

                return this;
            }

            public ViewerCDNInfoOuterClass.ViewerCDNInfo getCdn() {
                if (cdnBuilder_ == null) {
                    return cdn_ == null ?
                            ViewerCDNInfoOuterClass.ViewerCDNInfo.getDefaultInstance() : cdn_;
                } else {
                    return cdnBuilder_.getMessage();
                }
            }

            /**
             * Switches the cdn field into field-builder mode the same way getUserFieldBuilder does
             * for user, seeding it with the current cdn.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ViewerCDNInfoOuterClass.ViewerCDNInfo, ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder, ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder>
                    getCdnFieldBuilder() {
                if (cdnBuilder_ == null) {
                    cdnBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ViewerCDNInfoOuterClass.ViewerCDNInfo, ViewerCDNInfoOuterClass.ViewerCDNInfo.Builder, ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder>(
                            getCdn(),
                            getParentForChildren(),
                            isClean()
                    );
                    cdn_ = null;
                }
                return cdnBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public ViewerCDNInfoOuterClass.ViewerCDNInfoOrBuilder getCdnOrBuilder() {
                if (cdnBuilder_ != null) {
                    return cdnBuilder_.getMessageOrBuilder();
                } else {
                    return cdn_ == null ?
                            ViewerCDNInfoOuterClass.ViewerCDNInfo.getDefaultInstance() : cdn_;
                }
            }

            /**
             * With a user already set, a copy of it has p0 merged over it; otherwise p0 is stored
             * as it is. In field-builder mode the merge is done by the field builder.
             */
            public Builder mergeUser(
                    com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser p0) {
                if (userBuilder_ == null) {
                    if (user_ != null) {
                        user_ =
                                RoomUserOuterClass.RoomUser.newBuilder(user_).mergeFrom(p0).buildPartial();
                    } else {
                        user_ = p0;
                    }
                    onChanged();
                } else {
                    userBuilder_.mergeFrom(p0);
                }

                return this;
            }

            public boolean hasUser() {
                return userBuilder_ != null || user_ != null;
            }

            /**
             * In plain mode a null argument throws NullPointerException; a non-null one replaces
             * any earlier user instead of merging with it.
             */
            public Builder setUser(
                    com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser p0) {
                if (userBuilder_ == null) {
                    if (p0 == null) throw new NullPointerException();
                    user_ = p0;

                    onChanged();
                } else {
                    userBuilder_.setMessage(p0);
                }

                return this;
            }

            public Builder setUser(
                    com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser.Builder p0) {
                if (userBuilder_ == null) {
                    user_ = p0.build();
                    onChanged();
                } else {
                    userBuilder_.setMessage(p0.build());
                }

                return this;
            }
        }
    }


    /**
     * The file declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Delegates to the lite overload, which adds nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor
    getRoomMuiltInfoDescriptor() {
        return internal_static_obteto_liveroom_protobuf_RoomMuiltInfo_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getRoomMuiltInfoFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_RoomMuiltInfo_fieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the .proto file descriptor. It must stay consistent with the field
        // numbers, tags and accessor-table names used in the classes above.
        String[] descriptorData = {
                "\n2liveroom-pb/proto-party/common/RoomMu" +
                        "iltInfo.proto\022\030obteto.liveroom.pro" +
                        "tobuf\032-liveroom-pb/proto-party/common/R" +
                        "oomUser.proto\0322liveroom-pb/proto-party/" +
                        "common/ViewerCDNInfo.proto\"\233\001\n\rRoomMuilt" +
                        "Info\0220\n\004user\030\001 \001(\0132\".obteto.liveroom.pr" +
                        "otobuf.RoomUser\022\022\n\nlastTimeMs\030\002 \001(\003\0224\n" +
                        "\003cdn\030\003 \001(\0132\'.obteto.liveroom.protobuf.Vi" +
                        "ewerCDNInfo\022\016\n\006status\030\004 \001(\005B\"\n com.obte" +
                        "to.liveroom.proto.commonb\006proto3"
        };
        // Builds the file descriptor against the RoomUser and ViewerCDNInfo file descriptors, so
        // those classes are initialized as part of this step.
        descriptor =
                com.google.protobuf.Descriptors.FileDescriptor
                        .internalBuildGeneratedFileFrom(descriptorData,
                                new com.google.protobuf.Descriptors.FileDescriptor[] {
                                        RoomUserOuterClass.getDescriptor(),
                                        ViewerCDNInfoOuterClass.getDescriptor(),
                                });
    }

    /**
     * Takes message type 0 of the file. Static initializers run in textual order, so the static
     * block above has already assigned descriptor when this line runs.
     */
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomMuiltInfo_descriptor = getDescriptor().getMessageTypes().get(0);

    private RoomMuiltInfoOuterClass() {
    }

    /**
     * The names are matched by reflection to getUser, setUser and the other accessors when
     * ensureFieldAccessorsInitialized first runs. Their order follows the field order in the
     * descriptor.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomMuiltInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_RoomMuiltInfo_descriptor,
            new String[] {"User", "LastTimeMs", "Cdn", "Status"});

    static {
        // Touches the dependency descriptors so their classes are initialized along with this one.
        RoomUserOuterClass.getDescriptor();
        ViewerCDNInfoOuterClass.getDescriptor();
    }
}
