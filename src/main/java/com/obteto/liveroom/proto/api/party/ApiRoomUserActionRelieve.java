/*
 * Defines two message types for one request/response exchange: a Request with three text fields
 * (roomId, forbitUid and showId, field numbers 1 to 3) and a Response with no declared fields,
 * both built on the protobuf GeneratedMessageV3 runtime. Bytes come in through the static
 * parseFrom methods, which all go through each type's shared PARSER and its private stream-reading
 * constructor. Messages are assembled in code with a Builder, whose build or buildPartial copies
 * the current values into a new immutable instance. Each text field is an Object holding either a
 * String or a UTF-8 ByteString, and whichever accessor asks for the other form converts it once
 * and caches the result. The outer class's static block parses an embedded descriptor and builds
 * the field accessor tables that both nested types fetch through the outer getters, so reflective
 * access depends on that block having run.
 */
package com.obteto.liveroom.proto.api.party;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The outer class only holds the nested types: its private constructor blocks instances, and its
 * state is the static descriptor and accessor tables assigned once during class initialization.
 */
public final class ApiRoomUserActionRelieve
{
    private ApiRoomUserActionRelieve()
    {
    }

    /**
     * Neither message declares extensions, so there is nothing to register; the ExtensionRegistry
     * overload below narrows to this one by a cast, since ExtensionRegistry extends
     * ExtensionRegistryLite.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry)
    {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry)
    {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by Request and its Builder, so reading code can take either; each
     * field has a String getter and a ByteString getter that return the same UTF-8 text.
     */
    public interface RequestOrBuilder extends com.google.protobuf.MessageOrBuilder
    {

        String getRoomId();

        ByteString getRoomIdBytes();

        String getForbitUid();

        ByteString getForbitUidBytes();

        String getShowId();

        ByteString getShowIdBytes();
    }

    /**
     * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomUserActionRelieve.Request}
     */
    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder
    {

        private static final long serialVersionUID = 0L;
        /**
         * Field numbers 1, 2 and 3 identify roomId, forbitUid and showId on the wire; the parsing
         * constructor matches them as tags computed by (number << 3) | 2, the length-delimited
         * wire type, which gives 10, 18 and 26.
         */
        public static final int ROOMID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString of the same UTF-8 text, never both; volatile, so a
         * form cached by one thread's accessor call is visible to other threads reading the same
         * message.
         */
        private volatile Object roomId_;
        public static final int FORBITUID_FIELD_NUMBER = 2;
        private volatile Object forbitUid_;
        public static final int SHOWID_FIELD_NUMBER = 3;
        private volatile Object showId_;
        /**
         * Memo for isInitialized: -1 means not yet checked and 1 means checked and complete.
         */
        private byte memoizedIsInitialized = -1;


        public static final Descriptors.Descriptor getDescriptor()
        {
            return ApiRoomUserActionRelieve.getRequestDescriptor();
        }

        /**
         * Binds the reflective accessor table to this class and its Builder on first use; the
         * table itself is created by the outer static block from the names RoomId, ForbitUid and
         * ShowId.
         */
        public FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ApiRoomUserActionRelieve.getRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(ApiRoomUserActionRelieve.Request.class, ApiRoomUserActionRelieve.Request.Builder.class);
        }


        /**
         * Used by buildPartial; super(builder) takes over the builder's unknown fields, and
         * buildPartial copies the three field values in after construction.
         */
        private Request(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        /**
         * Starts every field as the empty string, the proto3 default, which writeTo and mergeFrom
         * treat as absent; used for DEFAULT_INSTANCE, newInstance and as the first step of the
         * parsing constructor.
         */
        private Request()
        {
            roomId_ = "";
            forbitUid_ = "";
            showId_ = "";
        }

        /**
         * Called by the runtime when it needs a blank instance; returns a fresh empty Request
         * rather than the shared default.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
        {
            return new Request();
        }


        /**
         * Each byte-oriented overload hands the input to PARSER, which throws
         * InvalidProtocolBufferException on malformed data or on invalid UTF-8 in a string field;
         * the ExtensionRegistryLite variants only pass the registry along, as this type has no
         * extensions.
         */
        public static ApiRoomUserActionRelieve.Request parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException so that a failure of the stream
         * itself reaches the caller as an IOException; parseFrom consumes the stream to its end.
         */
        public static ApiRoomUserActionRelieve.Request parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static ApiRoomUserActionRelieve.Request parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Request parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Request parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the identity branch in toBuilder, so this returns an
         * empty Builder without merging anything.
         */
        public static ApiRoomUserActionRelieve.Request.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype's non-empty fields and unknown fields are merged into a fresh Builder;
         * later changes to the Builder leave the prototype as it was.
         */
        public static ApiRoomUserActionRelieve.Request.Builder newBuilder(ApiRoomUserActionRelieve.Request prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * The identity check skips merging the all-empty default; any other instance is copied
         * through mergeFrom(Request), so only its non-empty fields and its unknown fields carry
         * over.
         */
        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                    ? new ApiRoomUserActionRelieve.Request.Builder() : new ApiRoomUserActionRelieve.Request.Builder().mergeFrom(this);
        }

        /**
         * Creates a Builder attached to a parent builder, which onChanged notifies when a setter
         * changes this Builder.
         */
        public Builder newBuilderForType(BuilderParent parent)
        {
            ApiRoomUserActionRelieve.Request.Builder builder = new ApiRoomUserActionRelieve.Request.Builder(parent);
            return builder;
        }


        /**
         * The shared immutable instance with all three fields empty; Builder.mergeFrom compares
         * against it by identity as a shortcut.
         */
        public static Request getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Request> parser()
        {
            return PARSER;
        }

        public Parser<Request> getParserForType()
        {
            return PARSER;
        }

        public ApiRoomUserActionRelieve.Request getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }


        /**
         * Returns the String form if it is stored; otherwise decodes the stored ByteString as
         * UTF-8 and writes the String back into the field so later calls skip decoding. Parsing
         * stores Strings, so the ByteString branch is reached after getRoomIdBytes or writeTo has
         * converted the field, or when a Builder was given bytes.
         */
        public String getRoomId()
        {
            Object ref = roomId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                roomId_ = s;
                return s;
            }
        }

        /**
         * The reverse conversion: encodes a stored String to UTF-8 once and caches the ByteString
         * in the field. writeTo and getSerializedSize call this, so after serialization the field
         * holds bytes; for example "ab" becomes the two bytes 0x61 0x62.
         */
        public ByteString getRoomIdBytes()
        {
            Object ref = roomId_;
            if (ref instanceof String)
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                roomId_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }
        /**
         * Same lazy decode-and-cache as getRoomId, applied to field 2.
         */
        public String getForbitUid()
        {
            Object ref = forbitUid_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                forbitUid_ = s;
                return s;
            }
        }

        /**
         * Same encode-and-cache as getRoomIdBytes, applied to field 2.
         */
        public ByteString getForbitUidBytes()
        {
            Object ref = forbitUid_;
            if (ref instanceof String)
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                forbitUid_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy decode-and-cache as getRoomId, applied to field 3.
         */
        public String getShowId()
        {
            Object ref = showId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                showId_ = s;
                return s;
            }
        }

        /**
         * Same encode-and-cache as getRoomIdBytes, applied to field 3.
         */
        public ByteString getShowIdBytes()
        {
            Object ref = showId_;
            if (ref instanceof String)
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                showId_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        /**
         * Request has no required fields, so the first call stores 1 and returns true, and build
         * therefore does not reject a Request for missing values.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
            {
                return true;
            }
            if (isInitialized == 0)
            {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each non-empty field in field-number order and then the unknown fields kept from
         * parsing, so fields this type does not know survive a parse-and-write round trip. An
         * empty string is omitted entirely, so a reader cannot tell an empty value from an unset
         * one. Example: roomId "ab" with the other fields empty writes the bytes 10, 2, 'a', 'b'.
         */
        public void writeTo(CodedOutputStream output) throws IOException
        {
            // getRoomIdBytes runs before writeString, so the field already holds a ByteString and
            // writeString copies its bytes instead of encoding the String a second time.
            if (!getRoomIdBytes().isEmpty())
            {
                GeneratedMessageV3.writeString(output, ROOMID_FIELD_NUMBER, roomId_);
            }
            if (!getForbitUidBytes().isEmpty())
            {
                GeneratedMessageV3.writeString(output, FORBITUID_FIELD_NUMBER, forbitUid_);
            }
            if (!getShowIdBytes().isEmpty())
            {
                GeneratedMessageV3.writeString(output, SHOWID_FIELD_NUMBER, showId_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The size is computed once and memoized in memoizedSize, where -1 means not yet computed;
         * reuse is sound because the message does not change after it is built. Each non-empty
         * field costs one tag byte (field numbers below 16 fit in one), a varint length and the
         * UTF-8 bytes, so roomId "ab" adds 1 + 1 + 2 = 4.
         */
        public int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1)
            {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty())
            {
                size += GeneratedMessageV3.computeStringSize(ROOMID_FIELD_NUMBER, roomId_);
            }
            if (!getForbitUidBytes().isEmpty())
            {
                size += GeneratedMessageV3.computeStringSize(FORBITUID_FIELD_NUMBER, forbitUid_);
            }
            if (!getShowIdBytes().isEmpty())
            {
                size += GeneratedMessageV3.computeStringSize(SHOWID_FIELD_NUMBER, showId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the fields by their String forms, so a message holding a ByteString equals one
         * holding the same text as a String; the unknown fields must also match. An argument that
         * is not a Request falls back to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof ApiRoomUserActionRelieve.Request))
            {
                return super.equals(obj);
            }
            ApiRoomUserActionRelieve.Request other = (ApiRoomUserActionRelieve.Request) obj;

            // getRoomId may convert and cache the field on both objects as a side effect of
            // comparing them.
            if (!getRoomId().equals(other.getRoomId()))
            {
                return false;
            }
            if (!getForbitUid().equals(other.getForbitUid()))
            {
                return false;
            }
            if (!getShowId().equals(other.getShowId()))
            {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields))
            {
                return false;
            }
            return true;
        }

        /**
         * Mixes the descriptor's hash, each field number and each field's String hash using fixed
         * multipliers, then the unknown fields, and caches the result in memoizedHashCode. Because
         * 0 marks "not computed", a message whose hash is exactly 0 is recomputed on each call.
         * The String forms are used here as in equals, so equal messages get equal hashes.
         */
        @Override
        public int hashCode()
        {
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // One step worked through: with h as the running value, the roomId part is 53 * (37 *
            // h + 1) + getRoomId().hashCode(), so an empty roomId adds only 53 * (37 * h + 1).
            hash = (37 * hash) + ROOMID_FIELD_NUMBER;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + FORBITUID_FIELD_NUMBER;
            hash = (53 * hash) + getForbitUid().hashCode();
            hash = (37 * hash) + SHOWID_FIELD_NUMBER;
            hash = (53 * hash) + getShowId().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomUserActionRelieve.Request}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<ApiRoomUserActionRelieve.Request.Builder> implements RequestOrBuilder
        {

            /**
             * Working copies of the three fields, using the same String-or-ByteString
             * representation as the message and starting as empty strings; every setter replaces
             * them in place.
             */
            private Object roomId_ = "";
            private Object forbitUid_ = "";
            private Object showId_ = "";

            public static final Descriptors.Descriptor getDescriptor()
            {
                return ApiRoomUserActionRelieve.getRequestDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ApiRoomUserActionRelieve.getRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(ApiRoomUserActionRelieve.Request.class,
                                ApiRoomUserActionRelieve.Request.Builder.class);
            }


            /**
             * Reached only through newBuilder, toBuilder and newBuilderForType.
             */
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                {
                }
            }

            /**
             * super.clear() drops the unknown fields, and the three fields are then set back to
             * empty, which leaves the Builder in the same state as a new one.
             */
            public ApiRoomUserActionRelieve.Request.Builder clear()
            {
                super.clear();
                roomId_ = "";

                forbitUid_ = "";

                showId_ = "";

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return ApiRoomUserActionRelieve.getRequestDescriptor();
            }

            public ApiRoomUserActionRelieve.Request getDefaultInstanceForType()
            {
                return ApiRoomUserActionRelieve.Request.getDefaultInstance();
            }

            /**
             * Runs buildPartial and then the completeness check; as Request.isInitialized returns
             * true, build and buildPartial return the same result here.
             */
            public ApiRoomUserActionRelieve.Request build()
            {
                ApiRoomUserActionRelieve.Request result = buildPartial();
                if (!result.isInitialized())
                {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current field references into a new Request, String or ByteString as they
             * stand. Both types are immutable, so later setter calls replace this Builder's
             * references without altering the built message. onBuilt is then called for the
             * runtime's change tracking.
             */
            public ApiRoomUserActionRelieve.Request buildPartial()
            {
                ApiRoomUserActionRelieve.Request result = new ApiRoomUserActionRelieve.Request(this);
                result.roomId_ = roomId_;
                result.forbitUid_ = forbitUid_;
                result.showId_ = showId_;
                onBuilt();
                return result;
            }

            /**
             * This override and the ones that follow only narrow the return type to this Builder
             * so calls can be chained; the behaviour is the superclass's.
             */
            public ApiRoomUserActionRelieve.Request.Builder clone()
            {
                return super.clone();
            }

            public ApiRoomUserActionRelieve.Request.Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.setField(field, value);
            }

            public ApiRoomUserActionRelieve.Request.Builder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            public ApiRoomUserActionRelieve.Request.Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            public ApiRoomUserActionRelieve.Request.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            public ApiRoomUserActionRelieve.Request.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            /**
             * A Request argument takes the typed merge below; any other Message goes through the
             * superclass's descriptor-driven merge.
             */
            public ApiRoomUserActionRelieve.Request.Builder mergeFrom(Message other)
            {
                if (other instanceof ApiRoomUserActionRelieve.Request)
                {
                    return mergeFrom((ApiRoomUserActionRelieve.Request) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field: a value is copied only when it is non-empty in other, so an
             * empty value never overwrites one set here. Example: Builder roomId "r1" merged with
             * other roomId "" and showId "s2" gives roomId "r1" and showId "s2". The raw stored
             * object is copied in whatever form other holds it, and unknown fields are appended.
             * Merging the default instance returns at once.
             */
            public ApiRoomUserActionRelieve.Request.Builder mergeFrom(ApiRoomUserActionRelieve.Request other)
            {
                if (other == ApiRoomUserActionRelieve.Request.getDefaultInstance())
                {
                    return this;
                }
                // getRoomId on other may cache a String in other's field before the raw reference
                // is copied.
                if (!other.getRoomId().isEmpty())
                {
                    roomId_ = other.roomId_;
                    onChanged();
                }
                if (!other.getForbitUid().isEmpty())
                {
                    forbitUid_ = other.forbitUid_;
                    onChanged();
                }
                if (!other.getShowId().isEmpty())
                {
                    showId_ = other.showId_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * With no required fields, a Builder is always complete.
             */
            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Parses a whole Request from the stream and merges it in. If parsing fails partway,
             * the exception carries the partly read message, and the finally block merges that
             * part before the exception propagates, so fields read before the error stay set here.
             * unwrapIOException rethrows the underlying IOException when the failure came from the
             * stream rather than from malformed data.
             */
            public ApiRoomUserActionRelieve.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                ApiRoomUserActionRelieve.Request parsedMessage = null;
                try
                {
                    parsedMessage = ApiRoomUserActionRelieve.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (ApiRoomUserActionRelieve.Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }


            /**
             * Same lazy decoding as the message getter, caching the String in this Builder's own
             * field.
             */
            public String getRoomId()
            {
                Object ref = roomId_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roomId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            public ByteString getRoomIdBytes()
            {
                Object ref = roomId_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    roomId_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException before any state changes; the String is
             * stored as given and encoded to UTF-8 only when bytes are requested or the message is
             * written. onChanged notifies a parent builder if there is one.
             */
            public ApiRoomUserActionRelieve.Request.Builder setRoomId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }

                roomId_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string, which writeTo then omits.
             */
            public ApiRoomUserActionRelieve.Request.Builder clearRoomId()
            {

                roomId_ = getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            /**
             * Rejects null and any ByteString that is not valid UTF-8, since checkByteStringIsUtf8
             * throws IllegalArgumentException for it, so a value set here always decodes cleanly
             * in getRoomId.
             */
            public ApiRoomUserActionRelieve.Request.Builder setRoomIdBytes(
                    ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                roomId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same lazy decoding as getRoomId, applied to forbitUid.
             */
            public String getForbitUid()
            {
                Object ref = forbitUid_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    forbitUid_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            public ByteString getForbitUidBytes()
            {
                Object ref = forbitUid_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    forbitUid_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and deferred encoding as setRoomId, applied to forbitUid.
             */
            public ApiRoomUserActionRelieve.Request.Builder setForbitUid(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }

                forbitUid_ = value;
                onChanged();
                return this;
            }

            public ApiRoomUserActionRelieve.Request.Builder clearForbitUid()
            {

                forbitUid_ = getDefaultInstance().getForbitUid();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setRoomIdBytes, applied to forbitUid.
             */
            public ApiRoomUserActionRelieve.Request.Builder setForbitUidBytes(
                    ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                forbitUid_ = value;
                onChanged();
                return this;
            }

            /**
             * Same lazy decoding as getRoomId, applied to showId.
             */
            public String getShowId()
            {
                Object ref = showId_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    showId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            public ByteString getShowIdBytes()
            {
                Object ref = showId_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    showId_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and deferred encoding as setRoomId, applied to showId.
             */
            public ApiRoomUserActionRelieve.Request.Builder setShowId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }

                showId_ = value;
                onChanged();
                return this;
            }

            public ApiRoomUserActionRelieve.Request.Builder clearShowId()
            {

                showId_ = getDefaultInstance().getShowId();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setRoomIdBytes, applied to showId.
             */
            public ApiRoomUserActionRelieve.Request.Builder setShowIdBytes(
                    ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                showId_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the unknown fields that the next built message will carry, rather than
             * adding to them.
             */
            @Override
            public final ApiRoomUserActionRelieve.Request.Builder setUnknownFields(final UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Adds to the existing unknown fields; mergeFrom(Request) uses this to carry over
             * fields that this type does not declare.
             */
            @Override
            public final ApiRoomUserActionRelieve.Request.Builder mergeUnknownFields(final UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared all-empty instance created in the static block below; newBuilder, toBuilder and
         * getDefaultInstance all rely on it.
         */
        private static final ApiRoomUserActionRelieve.Request DEFAULT_INSTANCE;

        static
        {
            DEFAULT_INSTANCE = new ApiRoomUserActionRelieve.Request();
        }

        /**
         * The single parser behind every parseFrom overload: parsePartialFrom runs the stream
         * constructor, and the AbstractParser base supplies the byte-array, ByteString, ByteBuffer
         * and stream variants around it.
         */
        private static final Parser<Request> PARSER = new AbstractParser<ApiRoomUserActionRelieve.Request>()
        {
            public ApiRoomUserActionRelieve.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new ApiRoomUserActionRelieve.Request(input, extensionRegistry);
            }
        };

        /**
         * Reads tag after tag until the end of input (tag 0) or until parseUnknownField returns
         * false at an end-group tag. If a field occurs more than once, the later value overwrites
         * the earlier one. Unrecognised tags go into the unknown field set instead of being
         * dropped.
         */
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            // A non-null registry is required even though this type has no extensions; it is
            // passed on to parseUnknownField.
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    // A tag is (field number << 3) | wire type, and strings use wire type 2, so
                    // roomId arrives as (1 << 3) | 2 = 10. Field 1 sent with another wire type,
                    // such as tag 8, matches no case and goes to the unknown set. The default
                    // branch coming before the cases changes nothing, since a Java switch selects
                    // by value.
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 10:
                        {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so a parsed Request holds only valid text.
                            String s = input.readStringRequireUtf8();

                            roomId_ = s;
                            break;
                        }
                        case 18:
                        {
                            String s = input.readStringRequireUtf8();

                            forbitUid_ = s;
                            break;
                        }
                        case 26:
                        {
                            String s = input.readStringRequireUtf8();

                            showId_ = s;
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // Attaches this partly filled message to the exception, so Builder.mergeFrom can
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                // A plain IOException from the stream is wrapped to fit the declared exception
                // type, keeping the original as its cause, and the partial message is attached as
                // well.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and on failure alike, so even a partial message carried by an
                // exception has the unknown fields read up to that point.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

    }

    /**
     * Response declares no fields, so its read-only view adds nothing to MessageOrBuilder.
     */
    public interface ResponseOrBuilder extends com.google.protobuf.MessageOrBuilder
    {
    }

    /**
     * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomUserActionRelieve.Response}
     */
    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder
    {

        private static final long serialVersionUID = 0L;
        /**
         * Response has no fields of its own; anything read into it is held only as unknown fields,
         * which writeTo, getSerializedSize, equals and hashCode all work from.
         */
        private byte memoizedIsInitialized = -1;

        public static final Descriptors.Descriptor getDescriptor()
        {
            return getResponseDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ApiRoomUserActionRelieve.getResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(ApiRoomUserActionRelieve.Response.class, ApiRoomUserActionRelieve.Response.Builder.class);
        }


        private Response(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        private Response()
        {
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
        {
            return new Response();
        }


        public static ApiRoomUserActionRelieve.Response parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Response parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Response parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiRoomUserActionRelieve.Response parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static ApiRoomUserActionRelieve.Response.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ApiRoomUserActionRelieve.Response.Builder newBuilder(ApiRoomUserActionRelieve.Response prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                    ? new ApiRoomUserActionRelieve.Response.Builder() : new ApiRoomUserActionRelieve.Response.Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent)
        {
            ApiRoomUserActionRelieve.Response.Builder builder = new ApiRoomUserActionRelieve.Response.Builder(parent);
            return builder;
        }


        public static Response getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Response> parser()
        {
            return PARSER;
        }

        public Parser<Response> getParserForType()
        {
            return PARSER;
        }

        public ApiRoomUserActionRelieve.Response getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }


        /**
         * No required fields, so the first call stores 1 and returns true.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
            {
                return true;
            }
            if (isInitialized == 0)
            {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Output is exactly the unknown fields captured while parsing or merged in through a
         * Builder; a Response built from an empty Builder writes zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException
        {
            unknownFields.writeTo(output);
        }

        /**
         * Memoized in the same way as Request's size; with no unknown fields the result is 0.
         */
        public int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1)
            {
                return size;
            }

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two Responses are equal when their unknown fields are equal; when both have none, they
         * always compare equal.
         */
        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof ApiRoomUserActionRelieve.Response))
            {
                return super.equals(obj);
            }
            ApiRoomUserActionRelieve.Response other = (ApiRoomUserActionRelieve.Response) obj;

            if (!unknownFields.equals(other.unknownFields))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            // Same scheme as Request's hash but with no field terms, so the value depends only on
            // the descriptor and the unknown fields.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomUserActionRelieve.Response}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<ApiRoomUserActionRelieve.Response.Builder> implements ResponseOrBuilder
        {

            public static final Descriptors.Descriptor getDescriptor()
            {
                return ApiRoomUserActionRelieve.getResponseDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ApiRoomUserActionRelieve.getResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(ApiRoomUserActionRelieve.Response.class,
                                ApiRoomUserActionRelieve.Response.Builder.class);
            }


            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                {
                }
            }

            /**
             * With no fields of its own, clearing only drops the unknown fields through
             * super.clear().
             */
            public ApiRoomUserActionRelieve.Response.Builder clear()
            {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return ApiRoomUserActionRelieve.getResponseDescriptor();
            }

            public ApiRoomUserActionRelieve.Response getDefaultInstanceForType()
            {
                return ApiRoomUserActionRelieve.Response.getDefaultInstance();
            }

            public ApiRoomUserActionRelieve.Response build()
            {
                ApiRoomUserActionRelieve.Response result = buildPartial();
                if (!result.isInitialized())
                {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Nothing to copy beyond the unknown fields, which the message constructor takes from
             * this Builder.
             */
            public ApiRoomUserActionRelieve.Response buildPartial()
            {
                ApiRoomUserActionRelieve.Response result = new ApiRoomUserActionRelieve.Response(this);
                onBuilt();
                return result;
            }

            public ApiRoomUserActionRelieve.Response.Builder clone()
            {
                return super.clone();
            }

            public ApiRoomUserActionRelieve.Response.Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.setField(field, value);
            }

            public ApiRoomUserActionRelieve.Response.Builder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            public ApiRoomUserActionRelieve.Response.Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            public ApiRoomUserActionRelieve.Response.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            public ApiRoomUserActionRelieve.Response.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            public ApiRoomUserActionRelieve.Response.Builder mergeFrom(Message other)
            {
                if (other instanceof ApiRoomUserActionRelieve.Response)
                {
                    return mergeFrom((ApiRoomUserActionRelieve.Response) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only unknown fields are merged; merging the default instance returns at once.
             */
            public ApiRoomUserActionRelieve.Response.Builder mergeFrom(ApiRoomUserActionRelieve.Response other)
            {
                if (other == ApiRoomUserActionRelieve.Response.getDefaultInstance())
                {
                    return this;
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Same partial-recovery pattern as Request's Builder: whatever was read before a
             * failure, here only unknown fields, is merged before the exception propagates.
             */
            public ApiRoomUserActionRelieve.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                ApiRoomUserActionRelieve.Response parsedMessage = null;
                try
                {
                    parsedMessage = ApiRoomUserActionRelieve.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (ApiRoomUserActionRelieve.Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final ApiRoomUserActionRelieve.Response.Builder setUnknownFields(final UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ApiRoomUserActionRelieve.Response.Builder mergeUnknownFields(final UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final ApiRoomUserActionRelieve.Response DEFAULT_INSTANCE;

        static
        {
            DEFAULT_INSTANCE = new ApiRoomUserActionRelieve.Response();
        }

        /**
         * Parser behind every Response parseFrom overload; parsePartialFrom runs the stream
         * constructor below.
         */
        private static final Parser<Response> PARSER = new AbstractParser<ApiRoomUserActionRelieve.Response>()
        {
            public ApiRoomUserActionRelieve.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new ApiRoomUserActionRelieve.Response(input, extensionRegistry);
            }
        };

        /**
         * Every tag other than 0 goes to parseUnknownField, so all content of the input, including
         * fields shaped like a Request's, is kept as unknown fields and written out again by
         * writeTo.
         */
        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally
            {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

    }


    /**
     * Descriptor and accessor table for each message type, assigned once in the static block below
     * and read through the four getters that follow.
     */
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_fieldAccessorTable;

    public static Descriptors.Descriptor getRequestDescriptor()
    {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable()
    {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor()
    {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable()
    {
        return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_fieldAccessorTable;
    }

    /**
     * File-level descriptor set in the static block; the per-message descriptors are taken from
     * its message type list.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    /**
     * The order of steps matters here: the file descriptor must exist before the message
     * descriptors are taken from it by index, and the accessor tables need those descriptors. The
     * code takes index 0 as Request's descriptor and index 1 as Response's, so these positions
     * must match the message order in the descriptor data.
     */
    static
    {
        // A serialized file descriptor split into string pieces and joined; it is parsed as binary
        // data, so it must stay byte-for-byte unchanged.
        String[] descriptorData = {
                "\n:liveroom-pb/proto-party/api/ApiRoomUserActionRelieve" +
                        ".proto\022;obteto.liveroom.protobuf.api.part" +
                        "y.ApiRoomUserActionRelieve\"<\n\007Request\022\016\n\006" +
                        "roomId\030\001 \001(\t\022\021\n\tforbitUid\030\002 \001(\t\022\016\n\006showI" +
                        "d\030\003 \001(\t\"\n\n\010ResponseB@\n#com.obteto.liveroo" +
                        "m.proto.api.party\242\002\030ApiRoomUserActionRel" +
                        "ieveb\006proto3"
        };
        // The dependency array is empty, so the build works only while the descriptor data imports
        // no other file.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The capitalized field names let the accessor table find methods such as getRoomId and
        // setRoomId by reflection, so they must match the accessor names in Request and its
        // Builder.
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Request_descriptor,
                new String[]{"RoomId", "ForbitUid", "ShowId",});
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Response has no fields, so its accessor table is given an empty name list.
        internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_api_party_ApiRoomUserActionRelieve_Response_descriptor,
                new String[]{});
    }
}
