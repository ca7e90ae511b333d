/*
 * Encodes and decodes an API envelope with the protobuf runtime. ApiMessage wraps an optional
 * ApiHeader, a byte body and an int status code. ApiHeader wraps string and number metadata, an
 * ApiServiceType number and an optional CustomParameter of strings and numbers. The outer static
 * block rebuilds the schema from serialized chunks and binds each message class to its descriptor
 * and reflective accessor table. Each message is read by a private stream constructor behind its
 * PARSER and is built or changed only through its Builder. Following proto3 rules, zero, empty and
 * absent values are left out of the output and never overwrite on merge.
 */
package com.md.im.transport.protocol;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for the schema: it owns the file descriptor and the per-message descriptors and
 * accessor tables, and it nests the message, builder and enum types. The nested classes read these
 * static fields, so the static block below has to finish before any of them is used reflectively.
 * Class initialization order already guarantees this.
 */
public final class MdImApi {

    /**
     * Descriptor and reflective accessor table for each message. They are set once in the static
     * block by position in the file descriptor: ApiMessage at 0, ApiHeader at 1 and
     * CustomParameter at 2.
     */
    private static final Descriptors.Descriptor
            internal_static_Md_IM_ApiMessage_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Md_IM_ApiMessage_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Md_IM_ApiHeader_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Md_IM_ApiHeader_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Md_IM_CustomParameter_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Md_IM_CustomParameter_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the static block rather than at its declaration.
     * getDescriptor() returns null only if it is called during that block before the build on the
     * next lines finishes.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    /**
     * Only static members are used, so instances are never created.
     */
    private MdImApi() {
    }

    /**
     * The schema declares no extensions, so there is nothing to add to the registry and this
     * method does nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite lite) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the overload above.
     * Without it this call would recurse into itself.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor built in the static block. Every message and enum descriptor in
     * this class is looked up from it by index.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        // The schema in serialized descriptor form, written as escaped string chunks joined at
        // compile time. It must change together with the field numbers, accessor names and parse
        // tags below, because the runtime trusts them to agree.
        String[] descriptorData = {
                "\n\017md_im_api.proto\022\005Md.IM\"P\n\nApiMessag" +
                        "e\022 \n\006header\030\001 \001(\0132\020.Md.IM.ApiHeader\022\014\n\004" +
                        "body\030\002 \001(\014\022\022\n\nstatusCode\030\003 \001(\005\"\263\001\n\tApiHe" +
                        "ader\022\r\n\005msgId\030\001 \001(\t\022\016\n\006appKey\030\002 \001(\005\022*\n\013s" +
                        "erviceType\030\004 \001(\0162\025.Md.IM.ApiServiceType" +
                        "\022\014\n\004path\030\005 \001(\t\022\017\n\007cookies\030\006 \001(\t\022\020\n\010reqTo" +
                        "ken\030\007 \001(\003\022*\n\ncustomPara\030\010 \001(\0132\026.Md.IM.Cu" +
                        "stomParameter\"\310\001\n\017CustomParameter\022\022\n\ndev" +
                        "iceType\030\001 \001(\005\022\022\n\napiVersion\030\002 \001(\003\022\013\n\003uid\030" +
                        "\003 \001(\t\022\020\n\010language\030\004 \001(\t\022\020\n\010timeZone\030\005 \001(\t" +
                        "\022\016\n\006region\030\006 \001(\t\022\023\n\013localRegion\030\007 \001(\t\022\021\n" +
                        "\ttimestamp\030\010 \001(\003\022\n\n\002tp\030\t \001(\t\022\n\n\002sk\030\n \001(\t\022" +
                        "\014\n\004once\030\013 \001(\t*\200\001\n\016ApiServiceType\022\027\n\023SERVI" +
                        "CE_TYPE_UNKNOW\020\000\022\032\n\026SERVICE_TYPE_LUDO_GA" +
                        "ME\020\001\022\036\n\032SERVICE_TYPE_BON_SHOW_GAME\020\002\022\031\n\025" +
                        "SERVICE_TYPE_BON_KARA\020\003B.\n\034com.md.im.tra" +
                        "nsport.protocolZ\004.;pb\242\002\007MdImApib\006proto3"
        };
        // Builds the file descriptor with an empty dependency array, so the schema may not refer
        // to types from other files.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        // Message types are taken by position. Reordering the messages in the schema would bind
        // these classes to the wrong descriptors.
        internal_static_Md_IM_ApiMessage_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names are camel-cased field names. The accessor table looks up methods such as
        // getHeader, hasHeader and setHeader by these names the first time it is used, so renaming
        // an accessor breaks reflective access at runtime.
        internal_static_Md_IM_ApiMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Md_IM_ApiMessage_descriptor,
                new String[]{"Header", "Body", "StatusCode",});
        // Index 1 is ApiHeader. Its seven accessor names must line up with its field descriptors
        // in schema order.
        internal_static_Md_IM_ApiHeader_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_Md_IM_ApiHeader_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Md_IM_ApiHeader_descriptor,
                new String[]{"MsgId", "AppKey", "ServiceType", "Path", "Cookies", "ReqToken", "CustomPara",});
        // Index 2 is CustomParameter. Its eleven names follow field numbers 1 through 11 in order.
        internal_static_Md_IM_CustomParameter_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_Md_IM_CustomParameter_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Md_IM_CustomParameter_descriptor,
                new String[]{"DeviceType", "ApiVersion", "Uid", "Language", "TimeZone", "Region", "LocalRegion", "Timestamp", "Tp", "Sk", "Once",});
    }

    /**
     * Read-only view shared by ApiMessage and ApiMessage.Builder, so code that only reads fields
     * can take either one.
     */
    public interface ApiMessageOrBuilder extends
            MessageOrBuilder {


        /**
         * The only way to tell an absent header from one that is present but empty, since
         * getHeader returns the default instance in both cases.
         */
        boolean hasHeader();

        ApiHeader getHeader();

        /**
         * Returns the live header builder when the message builder is editing the header in place.
         * Otherwise it returns the header message itself.
         */
        ApiHeaderOrBuilder getHeaderOrBuilder();

        /**
         * An empty ByteString, never null, when the body was not set.
         */
        ByteString getBody();


        /**
         * Zero both when the field is unset and when it was set to zero. Proto3 scalars carry no
         * presence bit.
         */
        int getStatusCode();
    }

    /**
     * Envelope message with a header, an opaque body and a status code. Instances have no setters;
     * use toBuilder or newBuilder to derive a changed copy.
     */
    public static final class ApiMessage extends
            GeneratedMessageV3 implements
            ApiMessageOrBuilder {

        /**
         * Wire field numbers. The wire tag for a field is (number << 3) | wireType. Header 1 with
         * length-delimited type 2 gives tag 10, body 2 gives 18, and statusCode 3 as a varint
         * (type 0) gives 24. These match the cases in the parsing constructor.
         */
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int BODY_FIELD_NUMBER = 2;
        public static final int STATUSCODE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance. newBuilder, getHeader-style defaults and mergeFrom all compare
         * against it by reference, so it must stay the single default object.
         */
        private static final ApiMessage
                DEFAULT_INSTANCE;
        private static final Parser<ApiMessage>
                PARSER;
        static {
            DEFAULT_INSTANCE = new ApiMessage();
            // Each parse creates a fresh message through the private stream constructor. The
            // AbstractParser base supplies every parseFrom and parseDelimitedFrom overload on top
            // of this one method.
            PARSER = new AbstractParser<ApiMessage>() {
                @Override
                public ApiMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new ApiMessage(codedInputStream, extensionRegistryLite);
                }
            };
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
         * initialized. Only -1 and 1 are ever stored here.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null means the header is absent. hasHeader and the writer depend on that, so a default
         * header is never stored in its place.
         */
        private ApiHeader header_;
        /**
         * Never null. The no-argument constructor and the builder both start it at
         * ByteString.EMPTY.
         */
        private ByteString body_;
        private int statusCode_;

        /**
         * Used only by buildPartial. The base class takes the unknown fields from the builder, and
         * buildPartial then copies the declared fields in by hand.
         */
        private ApiMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the default values that the parsing constructor and the default instance start
         * from. header_ stays null and statusCode_ stays 0.
         */
        private ApiMessage() {
            body_ = ByteString.EMPTY;
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return MdImApi.
                    internal_static_Md_IM_ApiMessage_descriptor;
        }

        /**
         * The same PARSER instance is also returned by getParserForType, so static and instance
         * parsing behave alike.
         */
        public static Parser<ApiMessage> parser() {
            return PARSER;
        }

        /**
         * Parses a whole message from the remaining bytes of the buffer. Malformed input throws
         * InvalidProtocolBufferException.
         */
        public static ApiMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed down to nested messages. It cannot be null, because the parsing
         * constructor throws NullPointerException on a null registry.
         */
        public static ApiMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ApiMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        /**
         * Parses the whole array as one message. Extra trailing bytes are read as further fields,
         * not ignored.
         */
        public static ApiMessage parseFrom(byte[] bytes)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ApiMessage parseFrom(
                byte[] bytes,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        /**
         * Reads the stream up to its end. Goes through parseWithIOException so that I/O failures
         * come out as plain IOException and are not wrapped.
         */
        public static ApiMessage parseFrom(InputStream inputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream);
        }

        public static ApiMessage parseFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. Returns null when the stream is already at its end.
         */
        public static ApiMessage parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ApiMessage parseDelimitedFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from an existing coded stream up to its current limit or end, and leaves the
         * stream positioned after the message.
         */
        public static ApiMessage parseFrom(
                CodedInputStream codedInputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream);
        }

        public static ApiMessage parseFrom(
                CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() returns an empty builder without merging, because toBuilder
         * treats the default instance as a special case.
         */
        public static ApiMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges the given message in. A null argument fails
         * inside mergeFrom when it calls hasHeader.
         */
        public static ApiMessage.Builder newBuilder(ApiMessage apiMsg) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(apiMsg);
        }

        public static ApiMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Merging the default instance would change nothing, so that case skips the merge. Any
         * other message is copied field by field into the new builder.
         */
        @Override
        public ApiMessage.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ApiMessage.Builder() : new ApiMessage.Builder().mergeFrom(this);
        }

        /**
         * Builder tied to a parent builder, used when this message is edited as a nested field.
         * Changes made in it are reported up to the parent.
         */
        @Override
        public ApiMessage.Builder newBuilderForType(BuilderParent builderParent) {
            ApiMessage.Builder builder = new ApiMessage.Builder(builderParent);
            return builder;
        }

        /**
         * Runtime hook that needs a fresh default-valued message distinct from DEFAULT_INSTANCE.
         * The parameter exists only to keep the signature private to the runtime.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new ApiMessage();
        }

        /**
         * Tags the parser did not recognise are kept here, so they survive a parse-then-write
         * round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until the input ends or a group end is met. When a field appears more than
         * once, a later scalar replaces the earlier one and a later header is merged into it.
         */
        private ApiMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // The registry is required even though this schema has no extensions, since
            // parseUnknownField takes it.
            if (extensionRegistry == null) throw new NullPointerException();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at a limit pushed for a nested
                    // message. Case 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Besides end-group handling, this branch lets fields from a newer schema
                        // pass through: their bytes go into unknownFieldsBuilder, and writeTo
                        // emits them again.
                        default:
                            // 未知字段，无法解析时结束
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 (header) with wire type 2, so a length prefix and the
                        // nested header bytes follow.
                        case 10:
                            // ApiHeader
                            ApiHeader.Builder subBuilder = null;
                            // When the header tag occurs twice, the second header is merged into
                            // the first rather than replacing it. For example, msgId "a" followed
                            // later by appKey 5 yields a header holding both values.
                            if (header_ != null) {
                                subBuilder = header_.toBuilder();
                            }
                            header_ = input.readMessage(ApiHeader.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(header_);
                                header_ = subBuilder.buildPartial();
                            }
                            break;
                        // Tag 18 is field 2 (body) with wire type 2. The bytes are stored as
                        // given, and a later occurrence replaces an earlier one.
                        case 18:
                            // Body
                            body_ = input.readBytes();
                            break;
                        // Tag 24 is field 3 as a varint. A negative status code arrives as a
                        // 10-byte sign-extended varint and is read back to the same int.
                        case 24:
                            // statusCode
                            statusCode_ = input.readInt32();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far to the exception, so Builder.mergeFrom can merge
                // the partial result before rethrowing.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so that callers only see the protobuf exception
                // type, still carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partially parsed message has a
                // non-null unknown field set.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        //是否初始化完成
        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the first check always stores and returns true.
            // Later calls read the cached 1.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        //序列化数据
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields are written in field-number order, with the header first. getHeader is safe
            // to call here because header_ is known to be non-null.
            if (header_ != null) {
                codedOutputStream.writeMessage(1, getHeader());
            }
            // An empty body is not written at all. A reader therefore cannot tell an empty body
            // from a missing one.
            if (!body_.isEmpty()) {
                codedOutputStream.writeBytes(2, body_);
            }
            // A status code of 0 is skipped under proto3 defaults, so setting it to 0 produces no
            // bytes for this field.
            if (statusCode_ != 0) {
                codedOutputStream.writeInt32(3, statusCode_);
            }
            // Unknown fields go last, after all known fields, whatever their original position in
            // the input.
            unknownFields.writeTo(codedOutputStream);
        }

        //计算字段占用大小
        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call and is cached afterwards. That cache holds
            // because a built message never changes its fields.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (header_ != null) {
                // Adds one tag byte, the varint length and the nested header size. A header that
                // serializes to 12 bytes adds 1 + 1 + 12 = 14.
                size += CodedOutputStream
                        .computeMessageSize(1, getHeader());
            }
            // A 5-byte body adds 1 tag byte, 1 length byte and 5 data bytes, so 7.
            if (!body_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, body_);
            }
            // statusCode 150 adds 1 tag byte and 2 varint bytes, so 3. A negative code such as -1
            // costs 1 + 10 = 11, because int32 values are sign-extended to 64 bits.
            if (statusCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, statusCode_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        //比较两个实例
        @Override
        public boolean equals(Object obj) {
            // Compares presence and value of the header, the body bytes, the status code and the
            // unknown fields. A non-ApiMessage argument falls through to the reflective comparison
            // of the base class.
            if (obj == this) return true;
            if (!(obj instanceof ApiMessage)) {
                return super.equals(obj);
            }
            ApiMessage other = (ApiMessage) obj;

            // An absent header and a present but empty header compare unequal, even though
            // getHeader returns equal values for both.
            if (hasHeader() != other.hasHeader()) return false;
            if (hasHeader()) {
                if (!getHeader()
                        .equals(other.getHeader())) return false;
            }
            if (!getBody()
                    .equals(other.getBody())) return false;
            if (getStatusCode()
                    != other.getStatusCode()) return false;
            // Two messages with the same known fields but different unknown fields are not equal.
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means the hash is not cached yet. A message whose hash actually comes out as 0 is
            // recomputed on every call, with the same result.
            if (memoizedHashCode != 0) return memoizedHashCode;

            // Mixes in the descriptor hash, then each field number times 37 and each value times
            // 53, then the unknown fields times 29. The header part is skipped when absent, which
            // keeps this consistent with equals.
            int hashCode = 779;
            hashCode = hashCode + getDescriptor().hashCode();
            if (hasHeader()) {
                hashCode = (37 * hashCode) + 1;
                hashCode = (53 * hashCode) + getHeader().hashCode();
            }
            hashCode = (37 * hashCode) + 2;
            hashCode = (53 * hashCode) + getBody().hashCode();
            hashCode = (37 * hashCode) + 3;
            hashCode = (53 * hashCode) + getStatusCode();
            hashCode = (29 * hashCode) + unknownFields.hashCode();
            memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public ApiMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ApiMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public boolean hasHeader() {
            // Presence is exactly header_ != null. Parsing or a builder with a header set makes
            // this true.
            return header_ != null;
        }

        @Override
        public ApiHeader getHeader() {
            // Never returns null. A missing header reads as the shared ApiHeader default instance.
            return header_ == null ? ApiHeader.getDefaultInstance() : header_;
        }

        @Override
        public ApiHeaderOrBuilder getHeaderOrBuilder() {
            // A built message holds no sub-builder, so the header message itself serves as the
            // view.
            return getHeader();
        }

        @Override
        public ByteString getBody() {
            return body_;
        }

        @Override
        public int getStatusCode() {
            return statusCode_;
        }

        @Override
        public Parser<ApiMessage> getParserForType() {
            return PARSER;
        }

        /**
         * The table resolves its reflective accessors the first time it is asked. The message and
         * builder classes are passed so their methods can be looked up.
         */
        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return MdImApi.internal_static_Md_IM_ApiMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ApiMessage.class, Builder.class);
        }

        /**
         * Mutable builder for ApiMessage. build and buildPartial copy its current fields into a
         * new message, so the builder can keep being changed and reused afterwards.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ApiMessageOrBuilder {
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return MdImApi.internal_static_Md_IM_ApiMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ApiMessage.class, Builder.class);
            }

            /**
             * The header lives in exactly one of these two: header_ while no field builder exists,
             * and headerBuilder_ after getHeaderFieldBuilder runs, which sets header_ to null.
             * Every header accessor checks headerBuilder_ first.
             */
            private ApiHeader header_;
            private SingleFieldBuilderV3<ApiHeader, ApiHeader.Builder, ApiHeaderOrBuilder>
                    headerBuilder_;

            /**
             * Starts empty, never null. setBody rejects null, and clearBody restores the default
             * instance's empty body.
             */
            private ByteString body_ = ByteString.EMPTY;

            private int statusCode_;

            /**
             * Used by toBuilder and newBuilder. A builder made this way has no parent to notify.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Nested variant: changes are reported through builderParent to the enclosing builder.
             */
            private Builder(BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor
            getDescriptor() {
                return MdImApi.
                        internal_static_Md_IM_ApiMessage_descriptor;
            }

            //初始化Builder
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (headerBuilder_ == null) {
                    header_ = null;
                } else {
                    header_ = null;
                    headerBuilder_ = null;
                }
                body_ = ByteString.EMPTY;

                statusCode_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MdImApi.
                        internal_static_Md_IM_ApiMessage_descriptor;
            }

            @Override
            public ApiMessage getDefaultInstanceForType() {
                return ApiMessage.getDefaultInstance();
            }

            //构建实例
            @Override
            public ApiMessage build() {
                // Never throws in practice, since isInitialized always holds for this message. The
                // check follows the standard build contract.
                ApiMessage apiMessage = buildPartial();
                if (!apiMessage.isInitialized()) {
                    throw newUninitializedMessageException(apiMessage);
                }
                return apiMessage;
            }

            @Override
            public ApiMessage buildPartial() {
                // The new message gets the builder's unknown fields through its constructor. The
                // header comes either as stored or built from the field builder, and the body
                // ByteString is shared as is because ByteString is immutable.
                ApiMessage apiMessage = new ApiMessage(this);
                if (headerBuilder_ == null) {
                    apiMessage.header_ = header_;
                } else {
                    apiMessage.header_ = headerBuilder_.build();
                }
                apiMessage.body_ = body_;
                apiMessage.statusCode_ = statusCode_;
                // Marks the builder clean, so the next change is reported again to any parent
                // builder.
                onBuilt();
                return apiMessage;
            }

            //克隆
            @Override
            public Builder clone() {
                // Shallow copy made through the base class, narrowed to this Builder type.
                return (Builder) super.clone();
            }

            /**
             * Reflective setters and clearers go through the accessor table. The overrides only
             * narrow the return type so calls can be chained.
             */
            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int Index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, Index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            /**
             * Replaces or merges the unknown field set. These are final so that subclasses cannot
             * bypass the base handling.
             */
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Takes the typed merge for ApiMessage. Any other message type goes through
             * descriptor-based reflection in the base class.
             */
            @Override
            public Builder mergeFrom(Message apiMsg) {
                if (apiMsg instanceof ApiMessage) {
                    return mergeFrom((ApiMessage) apiMsg);
                } else {
                    super.mergeFrom(apiMsg);
                    return this;
                }
            }

            // 合并Msg对象
            public Builder mergeFrom(ApiMessage apiMsg) {
                // Merging the default instance would change nothing, so it returns early by
                // reference comparison.
                if (apiMsg == ApiMessage.getDefaultInstance())
                    return this;
                // The header is merged field by field rather than replaced. Scalar fields of the
                // incoming header override only where they are non-default.
                if (apiMsg.hasHeader()) {
                    mergeHeader(apiMsg.getHeader());
                }
                if (apiMsg.getBody() != ByteString.EMPTY) {
                    setBody(apiMsg.getBody());
                }
                // Under proto3 merge rules, an incoming status code of 0 leaves the current value.
                // Merging {statusCode 0} into {statusCode 5} keeps 5, so use clearStatusCode to
                // reset it.
                if (apiMsg.getStatusCode() != 0) {
                    setStatusCode(apiMsg.getStatusCode());
                }
                // Unknown fields from the merged message are added to this builder's unknown
                // fields.
                this.mergeUnknownFields(apiMsg.unknownFields);
                onChanged();
                return this;
            }

            // 合并字节流
            @Override
            public Builder mergeFrom(
                    CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                // Parses a whole message and then merges it. If parsing fails, the finally block
                // still merges whatever was read before the error, and then the exception is
                // rethrown.
                ApiMessage parsedApiMsg = null;
                try {
                    parsedApiMsg = PARSER.
                            parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message was attached by the parsing constructor.
                    // unwrapIOException rethrows the underlying IOException when one caused the
                    // failure.
                    parsedApiMsg = (ApiMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Null only if the parser failed before creating a message, in which case
                    // nothing is merged.
                    if (parsedApiMsg != null) {
                        mergeFrom(parsedApiMsg);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public boolean hasHeader() {
                return headerBuilder_ != null || header_ != null;
            }

            @Override
            public ApiHeader getHeader() {
                // The field builder's getMessage builds the current header state on demand.
                // Without a field builder this falls back to header_ or the default instance.
                if (headerBuilder_ == null) {
                    return header_ == null ?
                            ApiHeader.getDefaultInstance() : header_;
                } else {
                    return headerBuilder_.getMessage();
                }
            }

            @Override
            public ApiHeaderOrBuilder getHeaderOrBuilder() {
                // Returns the live nested builder when one exists, so callers see unbuilt edits
                // without building the header.
                if (headerBuilder_ != null) {
                    return headerBuilder_.getMessageOrBuilder();
                } else {
                    return header_ ==
                            null ? ApiHeader.getDefaultInstance() : header_;
                }
            }

            @Override
            public ByteString getBody() {
                return body_;
            }

            @Override
            public int getStatusCode() {
                return statusCode_;
            }

            /**
             * Replaces the header. The null check only runs in the no-field-builder branch; with a
             * field builder, the value goes straight to setMessage.
             */
            public Builder setHeader(ApiHeader value) {
                if (headerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header_ = value;
                    onChanged();
                } else {
                    headerBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Builds the given builder immediately. Later changes to that builder are not seen
             * here.
             */
            public Builder setHeader(
                    ApiHeader.Builder builderForValue) {
                if (headerBuilder_ == null) {
                    header_ = builderForValue.build();
                    onChanged();
                } else {
                    headerBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * If no header is stored yet, the value is taken as is. Otherwise the two are combined
             * with ApiHeader merge rules, where non-default incoming scalars win and custom
             * parameters merge recursively.
             */
            public Builder mergeHeader(ApiHeader value) {
                if (headerBuilder_ == null) {
                    if (header_ != null) {
                        header_ =
                                ApiHeader.newBuilder(header_).mergeFrom(value).buildPartial();
                    } else {
                        header_ = value;
                    }
                    onChanged();
                } else {
                    headerBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Rejects null, since body_ must stay non-null for writeTo and getSerializedSize. An
             * empty ByteString is allowed and is simply not written.
             */
            public Builder setBody(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                body_ = value;
                onChanged();
                return this;
            }

            /**
             * After this call hasHeader is false. A header builder handed out earlier is detached,
             * and changes made through it no longer reach this builder.
             */
            public Builder clearHeader() {
                if (headerBuilder_ == null) {
                    header_ = null;
                    onChanged();
                } else {
                    header_ =
                            null;
                    headerBuilder_ = null;
                }

                return this;
            }

            /**
             * Sets the body back to the default instance's body, which is the empty ByteString.
             */
            public Builder clearBody() {
                body_ = getDefaultInstance().getBody();

                onChanged();
                return this;
            }

            /**
             * Any int is accepted, including negatives and 0. A value of 0 is not serialized.
             */
            public Builder setStatusCode(int value) {
                statusCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatusCode() {
                statusCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Switches the header to field-builder mode, and from then on edits to the returned
             * builder show in this message. It calls onChanged first, because the caller is
             * expected to change the header.
             */
            public ApiHeader.Builder getHeaderBuilder() {
                onChanged();
                return getHeaderFieldBuilder().getBuilder();
            }

            // ----- ApiHeader -----
            private SingleFieldBuilderV3<ApiHeader, ApiHeader.Builder, ApiHeaderOrBuilder> getHeaderFieldBuilder() {
                // Created on first use from the current header, or the default header if none is
                // set. header_ is then nulled so the field builder becomes the only owner of the
                // value.
                if (headerBuilder_ == null) {
                    headerBuilder_ = new SingleFieldBuilderV3<ApiHeader,
                            ApiHeader.Builder, ApiHeaderOrBuilder>(
                            getHeader(),
                            getParentForChildren(),
                            isClean());
                    header_ = null;
                }
                return headerBuilder_;
            }
        }
    }

    /**
     * Service type enum of the envelope header. Numbers 0 to 3 are declared, and UNRECOGNIZED
     * stands for any other number received on the wire.
     */
    public enum ApiServiceType implements ProtocolMessageEnum {
        SERVICE_TYPE_UNKNOW(0),
        SERVICE_TYPE_LUDO_GAME(1),
        SERVICE_TYPE_BON_SHOW_GAME(2),
        SERVICE_TYPE_BON_KARA(3),
        /**
         * Has no wire number. getNumber and getValueDescriptor throw for it, so code that writes
         * enums must never pass it to setServiceType.
         */
        UNRECOGNIZED(-1);
        public static final int SERVICE_TYPE_UNKNOW_VALUE = 0;

        public static final int SERVICE_TYPE_LUDO_GAME_VALUE = 1;

        public static final int SERVICE_TYPE_BON_SHOW_GAME_VALUE = 2;

        public static final int SERVICE_TYPE_BON_KARA_VALUE = 3;

        /**
         * Lookup the runtime uses to map wire numbers to constants. Unknown numbers give null.
         */
        private static final Internal.EnumLiteMap<ApiServiceType> internalValueMap = new Internal.EnumLiteMap<ApiServiceType>() {
            @Override
            public ApiServiceType findValueByNumber(int i) {
                return ApiServiceType.forNumber(i);
            }
        };

        /**
         * Deprecated alias of forNumber, kept for callers that use the old name. It still returns
         * null for unknown numbers.
         */
        @Deprecated
        public static ApiServiceType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Cached array of the constants in declaration order, with UNRECOGNIZED last.
         * valueOf(EnumValueDescriptor) indexes into it.
         */
        private static final ApiServiceType[] VALUES = values();

        private final int value;

        private ApiServiceType(final int actValue) {
            this.value = actValue;
        }

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED, because -1 is not a real wire value.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }

            return this.value;
        }

        public static Internal.EnumLiteMap<ApiServiceType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum 0 of the file descriptor. Declaration order of the constants must match the order
         * of the descriptor's values, because ordinals and indexes are used interchangeably below.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return MdImApi.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Rejects descriptors belonging to other enums. A valid index maps straight to VALUES, so
         * descriptor value 2 returns SERVICE_TYPE_BON_SHOW_GAME.
         */
        public static ApiServiceType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }

            return VALUES[desc.getIndex()];
        }

        /**
         * Uses ordinal() as the descriptor index, which relies on the declaration order matching
         * the schema. UNRECOGNIZED throws IllegalStateException here.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Maps wire numbers to constants. Any number outside 0 to 3, including -1, returns null,
         * not UNRECOGNIZED; getServiceType turns that null into UNRECOGNIZED.
         */
        public static ApiServiceType forNumber(int value) {
            switch (value) {
                case 0:
                    return SERVICE_TYPE_UNKNOW;

                case 1:
                    return SERVICE_TYPE_LUDO_GAME;

                case 2:
                    return SERVICE_TYPE_BON_SHOW_GAME;

                case 3:
                    return SERVICE_TYPE_BON_KARA;

                default:
                    return null;
            }
        }
    }

    /**
     * Read-only view shared by ApiHeader and its Builder. Each string field has a String getter
     * and a UTF-8 bytes getter.
     */
    public interface ApiHeaderOrBuilder extends
            MessageOrBuilder {


        String getMsgId();

        ByteString getMsgIdBytes();


        int getAppKey();


        /**
         * The raw wire number, kept even when it is not a declared constant. getServiceType maps
         * such a number to UNRECOGNIZED.
         */
        int getServiceTypeValue();

        ApiServiceType getServiceType();


        String getPath();

        ByteString getPathBytes();


        String getCookies();

        ByteString getCookiesBytes();


        long getReqToken();


        /**
         * Presence of the nested CustomParameter. getCustomPara returns the default instance when
         * it is absent.
         */
        boolean hasCustomPara();

        MdImApi.CustomParameter getCustomPara();

        MdImApi.CustomParameterOrBuilder getCustomParaOrBuilder();
    }

    /**
     * Header message. Three string fields and an optional nested CustomParameter sit beside an
     * int, an enum number and a long.
     */
    public static final class ApiHeader extends
            GeneratedMessageV3 implements
            ApiHeaderOrBuilder {

        /**
         * Number 3 is not used. Tags follow from (number << 3) | wireType: msgId 1 → 10, appKey 2
         * → 16, serviceType 4 → 32, path 5 → 42, cookies 6 → 50, reqToken 7 → 56, customPara 8 →
         * 66.
         */
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int APPKEY_FIELD_NUMBER = 2;
        public static final int SERVICETYPE_FIELD_NUMBER = 4;
        public static final int PATH_FIELD_NUMBER = 5;
        public static final int COOKIES_FIELD_NUMBER = 6;
        public static final int REQTOKEN_FIELD_NUMBER = 7;
        public static final int CUSTOMPARA_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final ApiHeader DEFAULT_INSTANCE;
        private static final Parser<ApiHeader>
                PARSER;

        static {
            // Shared default instance. Builders, merge and clear methods compare against it or
            // read their default values from it.
            DEFAULT_INSTANCE = new ApiHeader();
            PARSER = new AbstractParser<ApiHeader>() {
                @Override
                public ApiHeader parsePartialFrom(
                        CodedInputStream codedInputStream,
                        ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return new ApiHeader(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or a UTF-8 ByteString, whichever form was last
         * produced. The getters convert and cache in place, and volatile makes the cached value
         * visible to other threads.
         */
        private volatile Object msgId_;
        private int appKey_;
        private int serviceType_;
        private volatile Object path_;
        private volatile Object cookies_;
        /**
         * Signed 64-bit value. It is written only when non-zero.
         */
        private long reqToken_;
        /**
         * Null when absent. hasCustomPara, writeTo, equals and hashCode all test this reference.
         */
        private CustomParameter customPara_;

        private ApiHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * String fields start as empty Strings and serviceType starts as 0 (SERVICE_TYPE_UNKNOW),
         * so defaults produce no output bytes.
         */
        private ApiHeader() {
            msgId_ = "";
            serviceType_ = 0;
            path_ = "";
            cookies_ = "";
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return MdImApi.
                    internal_static_Md_IM_ApiHeader_descriptor;
        }

        public static Parser<ApiHeader> parser() {
            return PARSER;
        }

        public static ApiHeader parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiHeader parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ApiHeader parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiHeader parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ApiHeader parseFrom(byte[] bytes)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ApiHeader parseFrom(
                byte[] bytes,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ApiHeader parseFrom(InputStream inputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream);
        }

        public static ApiHeader parseFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ApiHeader parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ApiHeader parseDelimitedFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ApiHeader parseFrom(
                CodedInputStream codedInputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream);
        }

        public static ApiHeader parseFrom(
                CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static ApiHeader.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ApiHeader.Builder newBuilder(ApiHeader apiHeader) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(apiHeader);
        }

        public static ApiHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ApiHeader.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ApiHeader.Builder() : new ApiHeader.Builder().mergeFrom(this);
        }

        @Override
        public ApiHeader.Builder newBuilderForType(BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new ApiHeader();
        }

        /**
         * Reads header fields until end of input. Each string is checked for valid UTF-8 as it is
         * read. A repeated scalar replaces the earlier value, and a repeated customPara is merged
         * into the earlier one.
         */
        private ApiHeader(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // 未知字段，无法解析时结束
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 (msgId) with wire type 2. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8, so invalid ids are
                        // rejected at parse time.
                        case 10:
                            msgId_ = input.readStringRequireUtf8();
                            break;
                        // Tag 16 is field 2 (appKey) as a varint.
                        case 16:
                            appKey_ = input.readInt32();
                            break;
                        // Tag 32 is field 4 (serviceType) as a varint.
                        case 32:
                            // Stores whatever number arrives, declared or not. For example 7 is
                            // kept, getServiceTypeValue returns 7, getServiceType returns
                            // UNRECOGNIZED, and writeTo writes 7 back out.
                            serviceType_ = input.readEnum();
                            break;
                        case 42:
                            path_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            cookies_ = input.readStringRequireUtf8();
                            break;
                        // Tag 56 is field 7 (reqToken) as a varint, read as a signed 64-bit value.
                        case 56:
                            reqToken_ = input.readInt64();
                            break;
                        // Tag 66 is field 8 (customPara). When it appears more than once, later
                        // occurrences merge into the earlier one, so non-default fields from each
                        // occurrence accumulate.
                        case 66:
                            CustomParameter.Builder subBuilder = null;
                            if (customPara_ != null) {
                                subBuilder = customPara_.toBuilder();
                            }
                            customPara_ = input.readMessage(CustomParameter.parser(),
                                            extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(customPara_);
                                customPara_ = subBuilder.buildPartial();
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * No required fields exist, so this always caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            // getMsgIdBytes turns a String-held value into a ByteString and caches it. The write
            // then reuses that form instead of encoding the string twice.
            if (!getMsgIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream
                        , 1, msgId_);
            }
            if (appKey_ != 0) {
                codedOutputStream.writeInt32(2, appKey_);
            }
            // Compared as a raw number, so an unrecognised non-zero value is still written. Only 0
            // is left out.
            if (serviceType_ != ApiServiceType.SERVICE_TYPE_UNKNOW.getNumber()) {
                codedOutputStream.writeEnum(4, serviceType_);
            }
            if (!getPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, path_);
            }
            if (!getCookiesBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, cookies_);
            }
            // A reqToken of 0 is not written, so a reader sees 0 whether or not the sender set it.
            if (reqToken_ != 0L) {
                codedOutputStream.writeInt64(7, reqToken_);
            }
            // The nested message is written only when present. A present but empty CustomParameter
            // still costs two bytes: tag 66 and length 0.
            if (customPara_ != null) {
                codedOutputStream.writeMessage(8, getCustomPara());
            }
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call like ApiMessage. A msgId "abc" adds 1 tag byte, 1 length
            // byte and 3 data bytes, so 5. appKey 300 adds 1 + 2 = 3, and reqToken 1 adds 1 + 1 =
            // 2.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getMsgIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, msgId_);
            }
            if (appKey_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, appKey_);
            }
            if (serviceType_ != ApiServiceType.SERVICE_TYPE_UNKNOW.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, serviceType_);
            }
            if (!getPathBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, path_);
            }
            if (!getCookiesBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, cookies_);
            }
            if (reqToken_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, reqToken_);
            }
            if (customPara_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getCustomPara());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ApiHeader)) {
                return super.equals(obj);
            }
            ApiHeader other = (ApiHeader) obj;

            // Strings are compared in decoded String form. One side holding "a" as a String and
            // the other holding it as UTF-8 bytes still compare equal.
            if (!getMsgId().equals(other.getMsgId())) return false;
            if (getAppKey() != other.getAppKey()) return false;
            // Compares raw numbers, so two different unrecognised numbers are unequal even though
            // both read as UNRECOGNIZED.
            if (serviceType_ != other.serviceType_) return false;
            if (!getPath().equals(other.getPath())) return false;
            if (!getCookies().equals(other.getCookies())) return false;
            if (getReqToken() != other.getReqToken()) return false;
            if (hasCustomPara() != other.hasCustomPara()) return false;
            if (hasCustomPara()) {
                if (!getCustomPara()
                        .equals(other.getCustomPara())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) return memoizedHashCode;

            // Same mixing scheme as ApiMessage: field number times 37, then value times 53. The
            // raw serviceType number is hashed so the result agrees with equals.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getMsgId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getAppKey();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + serviceType_;
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getPath().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getCookies().hashCode();
            hash = (37 * hash) + 7;
            // Internal.hashLong folds the two 32-bit halves of the long into one int.
            hash = (53 * hash) + Internal.hashLong(getReqToken());
            if (hasCustomPara()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getCustomPara().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return MdImApi.internal_static_Md_IM_ApiHeader_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ApiHeader.class, ApiHeader.Builder.class);
        }

        @Override
        public ApiHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ApiHeader.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public String getMsgId() {
            // Parsed messages hold bytes. The first call decodes them and replaces the field with
            // the String, so later calls skip the decoding.
            Object ref = msgId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                msgId_ = str;
                return str;
            }
        }

        @Override
        public ByteString getMsgIdBytes() {
            // The reverse cache of getMsgId. A String is encoded once, and the ByteString replaces
            // it for later byte reads and writes.
            Object ref = msgId_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                msgId_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getAppKey() {
            return appKey_;
        }

        @Override
        public int getServiceTypeValue() {
            return serviceType_;
        }

        @Override
        public ApiServiceType getServiceType() {
            // Wraps the deprecated lookup. A null result for an unknown number becomes
            // UNRECOGNIZED, so this never returns null.
            ApiServiceType result = ApiServiceType.valueOf(serviceType_);
            return result == null ?
                    ApiServiceType.UNRECOGNIZED : result;
        }

        @Override
        public String getPath() {
            // Same String or ByteString cache as msgId, applied to path.
            Object ref = path_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                path_ = str;
                return str;
            }
        }

        @Override
        public ByteString getPathBytes() {
            Object ref = path_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                path_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getCookies() {
            // Same String or ByteString cache as msgId, applied to cookies.
            Object ref = cookies_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                cookies_ = str;
                return str;
            }
        }

        @Override
        public ByteString getCookiesBytes() {
            Object ref = cookies_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                cookies_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getReqToken() {
            return reqToken_;
        }

        @Override
        public boolean hasCustomPara() {
            // True only when a CustomParameter was parsed or set. An explicitly set empty one
            // still counts as present.
            return customPara_ != null;
        }

        @Override
        public CustomParameter getCustomPara() {
            // Never null. An absent parameter reads as the CustomParameter default instance.
            return customPara_ == null ? CustomParameter.getDefaultInstance() : customPara_;
        }

        @Override
        public CustomParameterOrBuilder getCustomParaOrBuilder() {
            return getCustomPara();
        }

        @Override
        public Parser<ApiHeader> getParserForType() {
            return PARSER;
        }

        //==== ApiHeader.Builder ====
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ApiHeaderOrBuilder {

            /**
             * Builder copies of the header fields. String fields follow the same String or
             * ByteString scheme as the message, without volatile. customPara_ and
             * customParaBuilder_ follow the one-owner rule used for the ApiMessage header.
             */
            private Object msgId_ = "";
            private int appKey_;
            private int serviceType_ = 0;
            private Object path_ = "";
            private Object cookies_ = "";
            private long reqToken_;
            private CustomParameter customPara_;
            /**
             * Created lazily by getCustomParaFieldBuilder. Once it exists, customPara_ stays null
             * and all custom-parameter reads and writes go through it.
             */
            private SingleFieldBuilderV3<CustomParameter, CustomParameter.Builder, CustomParameterOrBuilder> customParaBuilder_;

            //构造函数
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return MdImApi.
                        internal_static_Md_IM_ApiHeader_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Restores every field to its default, drops any custom-parameter field builder
                // and clears unknown fields through super.clear. A detached nested builder no
                // longer affects this one.
                super.clear();
                msgId_ = "";
                appKey_ = 0;
                serviceType_ = 0;
                path_ = "";
                cookies_ = "";
                reqToken_ = 0L;
                if (customParaBuilder_ == null) {
                    customPara_ = null;
                } else {
                    customPara_ = null;
                    customParaBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MdImApi.
                        internal_static_Md_IM_ApiHeader_descriptor;
            }

            public ApiHeader getDefaultInstanceForType() {
                return ApiHeader.getDefaultInstance();
            }

            //build
            @Override
            public ApiHeader build() {
                // Never throws, because isInitialized always holds.
                ApiHeader result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ApiHeader buildPartial() {
                // Copies each field as stored, including raw String or ByteString forms and
                // unknown numeric service types. The nested parameter is taken from the field
                // builder when one exists.
                ApiHeader result = new ApiHeader(this);
                result.msgId_ = msgId_;
                result.appKey_ = appKey_;
                result.serviceType_ = serviceType_;
                result.path_ = path_;
                result.cookies_ = cookies_;
                result.reqToken_ = reqToken_;
                if (customParaBuilder_ == null) {
                    result.customPara_ = customPara_;
                } else {
                    result.customPara_ = customParaBuilder_.build();
                }
                onBuilt();
                return result;
            }

            //克隆
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int Index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, Index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder mergeFrom(Message message) {
                // Takes the typed merge for ApiHeader. Any other message type merges reflectively
                // through the base class.
                if (message instanceof ApiHeader) {
                    return mergeFrom((ApiHeader) message);
                } else {
                    super.mergeFrom(message);
                    return this;
                }
            }

            /**
             * Merges by proto3 rules. Each non-empty string or non-zero number in the argument
             * overwrites this builder's value, and a present customPara is merged recursively. For
             * example, merging {appKey 0, path "/x"} into {appKey 9, path "/y"} gives {appKey 9,
             * path "/x"}.
             */
            public Builder mergeFrom(ApiHeader apiHeader) {
                if (apiHeader == ApiHeader.getDefaultInstance())
                    return this;
                // getMsgId decodes and caches for the emptiness check, and then the raw stored
                // object is copied, whichever form it has.
                if (!apiHeader.getMsgId().isEmpty()) {
                    msgId_ = apiHeader.msgId_;
                    onChanged();
                }
                if (apiHeader.getAppKey() != 0) {
                    setAppKey(apiHeader.getAppKey());
                }
                // Checked on the raw number, so an unrecognised non-zero service type from another
                // header is carried over.
                if (apiHeader.serviceType_ != 0) {
                    setServiceTypeValue(apiHeader.getServiceTypeValue());
                }
                if (!apiHeader.getPath().isEmpty()) {
                    path_ = apiHeader.path_;
                    onChanged();
                }
                if (!apiHeader.getCookies().isEmpty()) {
                    cookies_ = apiHeader.cookies_;
                    onChanged();
                }
                if (apiHeader.getReqToken() != 0L) {
                    setReqToken(apiHeader.getReqToken());
                }
                // Merged rather than replaced, through mergeCustomPara, so fields already set here
                // survive unless the incoming parameter has non-default values for them.
                if (apiHeader.hasCustomPara()) {
                    mergeCustomPara(apiHeader.getCustomPara());
                }
                this.mergeUnknownFields(apiHeader.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                // Same partial-merge pattern as ApiMessage.Builder. Fields read before a parse
                // error are merged in before the exception is rethrown.
                ApiHeader parsedHeader = null;
                try {
                    parsedHeader = PARSER.parsePartialFrom(codedInputStream,
                            extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedHeader = (ApiHeader) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedHeader != null) {
                        mergeFrom(parsedHeader);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public String getMsgId() {
                // Same conversion as the message getter with the branches in reverse order. Bytes
                // are decoded once and cached as a String.
                Object ref = msgId_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    msgId_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getMsgIdBytes() {
                Object ref = msgId_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    msgId_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public int getAppKey() {
                return appKey_;
            }

            @Override
            public int getServiceTypeValue() {
                return serviceType_;
            }

            @Override
            public ApiServiceType getServiceType() {
                ApiServiceType result = ApiServiceType.valueOf(serviceType_);
                return result == null ?
                        ApiServiceType.UNRECOGNIZED : result;
            }

            @Override
            public String getPath() {
                Object ref = path_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    path_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getPathBytes() {
                Object ref = path_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    path_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getCookies() {
                Object ref = cookies_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    cookies_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getCookiesBytes() {
                Object ref = cookies_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    cookies_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public long getReqToken() {
                return reqToken_;
            }

            @Override
            public boolean hasCustomPara() {
                // True once a field builder exists, even if nothing has been set through it.
                return customParaBuilder_ != null || customPara_ != null;
            }

            @Override
            public CustomParameter getCustomPara() {
                if (customParaBuilder_ == null) {
                    return customPara_ == null ?
                            CustomParameter.getDefaultInstance() : customPara_;
                } else {
                    return customParaBuilder_.getMessage();
                }
            }

            @Override
            public CustomParameterOrBuilder getCustomParaOrBuilder() {
                if (customParaBuilder_ != null) {
                    return customParaBuilder_.getMessageOrBuilder();
                } else {
                    return customPara_ == null ?
                            CustomParameter.getDefaultInstance() : customPara_;
                }
            }

            //======== make msg =========
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return MdImApi.internal_static_Md_IM_ApiHeader_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ApiHeader.class, ApiHeader.Builder.class);
            }

            /**
             * Rejects null. The String is stored unencoded, and the UTF-8 encoding happens lazily
             * on the first byte access.
             */
            public Builder setMsgId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                msgId_ = value;
                onChanged();
                return this;
            }

            /**
             * Sets the field from the default instance, which is the empty string. An empty msgId
             * is not serialized.
             */
            public Builder clearMsgId() {
                msgId_ = getDefaultInstance().getMsgId();
                onChanged();
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8 at set time, so a later String conversion
             * cannot produce replacement characters.
             */
            public Builder setMsgIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                msgId_ = value;
                onChanged();
                return this;
            }

            public Builder setAppKey(int value) {

                appKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppKey() {

                appKey_ = 0;
                onChanged();
                return this;
            }

            /**
             * Stores the constant's number. UNRECOGNIZED makes getNumber throw
             * IllegalArgumentException, so it cannot be set this way.
             */
            public Builder setServiceType(ApiServiceType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                serviceType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Accepts any int without checking. Unknown numbers are written out as they are and
             * read back as UNRECOGNIZED.
             */
            public Builder setServiceTypeValue(int value) {

                serviceType_ = value;
                onChanged();
                return this;
            }

            public Builder clearServiceType() {

                serviceType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Rejects null. Like msgId, the String is kept as given until bytes are needed.
             */
            public Builder setPath(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                path_ = value;
                onChanged();
                return this;
            }

            public Builder clearPath() {

                path_ = getDefaultInstance().getPath();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setMsgIdBytes, for path.
             */
            public Builder setPathBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                path_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null. An empty string is accepted and then left out of the output.
             */
            public Builder setCookies(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                cookies_ = value;
                onChanged();
                return this;
            }

            public Builder clearCookies() {

                cookies_ = getDefaultInstance().getCookies();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setMsgIdBytes, for cookies.
             */
            public Builder setCookiesBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                cookies_ = value;
                onChanged();
                return this;
            }

            /**
             * Any long is accepted. 0 is indistinguishable from unset on the wire.
             */
            public Builder setReqToken(long value) {

                reqToken_ = value;
                onChanged();
                return this;
            }

            public Builder clearReqToken() {

                reqToken_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Replaces the nested parameter. The null check only runs without a field builder;
             * otherwise the value goes to setMessage.
             */
            public Builder setCustomPara(MdImApi.CustomParameter value) {
                if (customParaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    customPara_ = value;
                    onChanged();
                } else {
                    customParaBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * The argument builder is built at call time. Changes made to it afterwards are not
             * seen.
             */
            public Builder setCustomPara(
                    MdImApi.CustomParameter.Builder builderForValue) {
                if (customParaBuilder_ == null) {
                    customPara_ = builderForValue.build();
                    onChanged();
                } else {
                    customParaBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * With nothing stored yet, the value is taken as is. Otherwise the two are combined
             * with CustomParameter merge rules, so incoming non-default fields overwrite and the
             * rest are kept.
             */
            public Builder mergeCustomPara(MdImApi.CustomParameter value) {
                if (customParaBuilder_ == null) {
                    if (customPara_ != null) {
                        customPara_ =
                                MdImApi.CustomParameter.newBuilder(customPara_).mergeFrom(value).buildPartial();
                    } else {
                        customPara_ = value;
                    }
                    onChanged();
                } else {
                    customParaBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * After this call hasCustomPara is false, and any previously returned nested builder
             * is detached.
             */
            public Builder clearCustomPara() {
                if (customParaBuilder_ == null) {
                    customPara_ = null;
                    onChanged();
                } else {
                    customPara_ = null;
                    customParaBuilder_ = null;
                }

                return this;
            }

            /**
             * Switches to field-builder mode and returns a builder whose edits show up in this
             * header and propagate to its parents. onChanged runs first, in expectation of
             * changes.
             */
            public MdImApi.CustomParameter.Builder getCustomParaBuilder() {

                onChanged();
                return getCustomParaFieldBuilder().getBuilder();
            }

            private SingleFieldBuilderV3<
                    CustomParameter, CustomParameter.Builder, CustomParameterOrBuilder>
            getCustomParaFieldBuilder() {
                // Seeded from the current parameter, or the default one when absent. The plain
                // field is then nulled so ownership moves to the field builder.
                if (customParaBuilder_ == null) {
                    customParaBuilder_ = new SingleFieldBuilderV3<
                            CustomParameter, CustomParameter.Builder, CustomParameterOrBuilder>(
                            getCustomPara(),
                            getParentForChildren(),
                            isClean());
                    customPara_ = null;
                }
                return customParaBuilder_;
            }
        }
    }

    /**
     * Read-only view of CustomParameter shared with its Builder. Every string field has both a
     * String and a UTF-8 bytes getter.
     */
    public interface CustomParameterOrBuilder extends MessageOrBuilder {

        int getDeviceType();

        long getApiVersion();

        String getUid();

        ByteString getUidBytes();

        String getLanguage();

        ByteString getLanguageBytes();

        String getTimeZone();

        ByteString getTimeZoneBytes();

        String getRegion();

        ByteString getRegionBytes();

        String getLocalRegion();

        ByteString getLocalRegionBytes();

        long getTimestamp();

        String getTp();

        ByteString getTpBytes();

        String getSk();

        ByteString getSkBytes();

        String getOnce();

        ByteString getOnceBytes();
    }

    /**
     * Flat message of two ints or longs, eight strings and a timestamp long, with no nested
     * messages. Its builder therefore has no field builders.
     */
    public static final class CustomParameter extends
            GeneratedMessageV3 implements
            CustomParameterOrBuilder {

        /**
         * Numbers 1 to 11 are used without gaps. All tags fit in one byte: deviceType 1 → 8,
         * apiVersion 2 → 16, uid 3 → 26, and so on up to once 11 → 90.
         */
        public static final int DEVICETYPE_FIELD_NUMBER = 1;
        public static final int APIVERSION_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 3;
        public static final int LANGUAGE_FIELD_NUMBER = 4;
        public static final int TIMEZONE_FIELD_NUMBER = 5;
        public static final int REGION_FIELD_NUMBER = 6;
        public static final int LOCALREGION_FIELD_NUMBER = 7;
        public static final int TIMESTAMP_FIELD_NUMBER = 8;
        public static final int TP_FIELD_NUMBER = 9;
        public static final int SK_FIELD_NUMBER = 10;
        public static final int ONCE_FIELD_NUMBER = 11;
        private static final long serialVersionUID = 0L;
        private static final CustomParameter DEFAULT_INSTANCE;
        private static final Parser<CustomParameter>
                PARSER;

        static {
            // Shared default instance, returned by getCustomPara in ApiHeader and its builder when
            // no parameter is present.
            DEFAULT_INSTANCE = new CustomParameter();
            PARSER = new AbstractParser<CustomParameter>() {
                // Every parseFrom overload ends up here, and each call builds a new message from
                // the stream.
                public CustomParameter parsePartialFrom(
                        CodedInputStream codedInputStream,
                        ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return new CustomParameter(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private byte memoizedIsInitialized = -1;
        private int deviceType_;
        private long apiVersion_;
        /**
         * String fields hold a String or a UTF-8 ByteString and are converted and cached by their
         * getters, following the same scheme as ApiHeader.
         */
        private volatile Object uid_;
        private volatile Object language_;
        private volatile Object timeZone_;
        private volatile Object region_;
        private volatile Object localRegion_;
        private long timestamp_;
        private volatile Object tp_;
        private volatile Object sk_;
        private volatile Object once_;

        private CustomParameter(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Initialises only the string fields. Numeric fields keep the Java defaults of 0 and 0L.
         */
        private CustomParameter() {
            uid_ = "";
            language_ = "";
            timeZone_ = "";
            region_ = "";
            localRegion_ = "";
            tp_ = "";
            sk_ = "";
            once_ = "";
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return MdImApi.internal_static_Md_IM_CustomParameter_descriptor;
        }

        public static Parser<CustomParameter> parser() {
            return PARSER;
        }

        public static CustomParameter parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CustomParameter parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static CustomParameter parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CustomParameter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static CustomParameter parseFrom(
                byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static CustomParameter parseFrom(
                byte[] bytes,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static CustomParameter parseFrom(
                InputStream inputStream) throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream);
        }

        public static CustomParameter parseFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CustomParameter parseDelimitedFrom(
                InputStream inputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CustomParameter parseDelimitedFrom(
                InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CustomParameter parseFrom(
                CodedInputStream codedInputStream)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream);
        }

        public static CustomParameter parseFrom(
                CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Returns an empty builder, because toBuilder skips merging for the default instance.
         */
        public static CustomParameter.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CustomParameter.Builder newBuilder(CustomParameter customPara) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(customPara);
        }

        public static CustomParameter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public CustomParameter.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new CustomParameter.Builder() : new CustomParameter.Builder().mergeFrom(this);
        }

        @Override
        public CustomParameter.Builder newBuilderForType(BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new CustomParameter();
        }

        /**
         * Reads fields until end of input. Strings must be valid UTF-8, and a repeated field
         * number replaces the earlier value.
         */
        private CustomParameter(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // 未知字段，无法解析时结束
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 8 is field 1 (deviceType) as a varint, and tag 16 below is field 2
                        // (apiVersion) as a 64-bit varint.
                        case 8:
                            deviceType_ = input.readInt32();
                            break;
                        case 16:
                            apiVersion_ = input.readInt64();
                            break;
                        // Tags 26 through 58 are fields 3 to 7 with wire type 2. For example field
                        // 4 gives (4 << 3) | 2 = 34. Each is read as a UTF-8-checked string.
                        case 26:
                            uid_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            language_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            timeZone_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            region_ = input.readStringRequireUtf8();
                            break;
                        case 58:
                            localRegion_ = input.readStringRequireUtf8();
                            break;
                        // Tag 64 is field 8 (timestamp) as a varint, read as a signed long.
                        case 64:
                            timestamp_ = input.readInt64();
                            break;
                        // Tags 74, 82 and 90 are fields 9, 10 and 11, strings with wire type 2.
                        case 74:
                            tp_ = input.readStringRequireUtf8();
                            break;
                        case 82:
                            sk_ = input.readStringRequireUtf8();
                            break;
                        case 90:
                            once_ = input.readStringRequireUtf8();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            // Writes the fields in number order and skips every zero or empty value. A parameter
            // with only defaults set writes no bytes apart from unknown fields.
            if (deviceType_ != 0) {
                codedOutputStream.writeInt32(1, deviceType_);
            }
            if (apiVersion_ != 0L) {
                codedOutputStream.writeInt64(2, apiVersion_);
            }
            // The bytes getter also caches the encoding, so the write below reuses it when the
            // value was held as a String.
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, uid_);
            }
            if (!getLanguageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, language_);
            }
            if (!getTimeZoneBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, timeZone_);
            }
            if (!getRegionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, region_);
            }
            if (!getLocalRegionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 7, localRegion_);
            }
            if (timestamp_ != 0L) {
                codedOutputStream.writeInt64(8, timestamp_);
            }
            if (!getTpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 9, tp_);
            }
            if (!getSkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 10, sk_);
            }
            if (!getOnceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 11, once_);
            }
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call. uid "42" adds 1 tag byte, 1 length byte and 2 data
            // bytes, so 4, and timestamp 1 adds 2.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (deviceType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, deviceType_);
            }
            if (apiVersion_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, apiVersion_);
            }
            if (!getUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, uid_);
            }
            if (!getLanguageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, language_);
            }
            if (!getTimeZoneBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, timeZone_);
            }
            if (!getRegionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, region_);
            }
            if (!getLocalRegionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, localRegion_);
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(8, timestamp_);
            }
            if (!getTpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, tp_);
            }
            if (!getSkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, sk_);
            }
            if (!getOnceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, once_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof CustomParameter)) {
                return super.equals(obj);
            }
            CustomParameter other = (CustomParameter) obj;

            // Compares all eleven fields in decoded form plus the unknown fields. String or
            // ByteString storage does not affect the result.
            if (getDeviceType()
                    != other.getDeviceType()) return false;
            if (getApiVersion()
                    != other.getApiVersion()) return false;
            if (!getUid()
                    .equals(other.getUid())) return false;
            if (!getLanguage()
                    .equals(other.getLanguage())) return false;
            if (!getTimeZone()
                    .equals(other.getTimeZone())) return false;
            if (!getRegion()
                    .equals(other.getRegion())) return false;
            if (!getLocalRegion()
                    .equals(other.getLocalRegion())) return false;
            if (getTimestamp()
                    != other.getTimestamp()) return false;
            if (!getTp()
                    .equals(other.getTp())) return false;
            if (!getSk()
                    .equals(other.getSk())) return false;
            if (!getOnce()
                    .equals(other.getOnce())) return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) return memoizedHashCode;

            // Mixes every field in number order, with longs folded through hashLong, consistent
            // with equals.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceType();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(
                    getApiVersion());
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getUid().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getLanguage().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getTimeZone().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getRegion().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getLocalRegion().hashCode();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + Internal.hashLong(
                    getTimestamp());
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getTp().hashCode();
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getSk().hashCode();
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getOnce().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return MdImApi.internal_static_Md_IM_CustomParameter_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MdImApi.CustomParameter.class, MdImApi.CustomParameter.Builder.class);
        }

        @Override
        public CustomParameter getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public int getDeviceType() {
            return deviceType_;
        }

        @Override
        public long getApiVersion() {
            return apiVersion_;
        }

        @Override
        public String getUid() {
            // Decodes stored bytes on the first call and caches the String. The bytes getter below
            // does the reverse.
            Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                uid_ = str;
                return str;
            }
        }

        @Override
        public ByteString getUidBytes() {
            Object ref = uid_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                uid_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getLanguage() {
            Object ref = language_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                language_ = str;
                return str;
            }
        }

        @Override
        public ByteString getLanguageBytes() {
            Object ref = language_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                language_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getTimeZone() {
            Object ref = timeZone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                timeZone_ = str;
                return str;
            }
        }

        @Override
        public ByteString getTimeZoneBytes() {
            Object ref = timeZone_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                timeZone_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getRegion() {
            Object ref = region_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                region_ = str;
                return str;
            }
        }

        @Override
        public ByteString getRegionBytes() {
            Object ref = region_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                region_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getLocalRegion() {
            Object ref = localRegion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                localRegion_ = str;
                return str;
            }
        }

        @Override
        public ByteString getLocalRegionBytes() {
            Object ref = localRegion_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                localRegion_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        @Override
        public String getTp() {
            Object ref = tp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                tp_ = str;
                return str;
            }
        }

        @Override
        public ByteString getTpBytes() {
            Object ref = tp_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                tp_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getSk() {
            Object ref = sk_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                sk_ = str;
                return str;
            }
        }

        @Override
        public ByteString getSkBytes() {
            Object ref = sk_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                sk_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getOnce() {
            Object ref = once_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String str = byteString.toStringUtf8();
                once_ = str;
                return str;
            }
        }

        @Override
        public ByteString getOnceBytes() {
            Object ref = once_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) ref);
                once_ = byteString;
                return byteString;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<CustomParameter> getParserForType() {
            return PARSER;
        }

        //==== CustomParameter.Builder ====
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                CustomParameterOrBuilder {

            /**
             * Builder copies of the eleven fields. String fields start as empty Strings and may
             * later hold a ByteString after a bytes getter or setter runs.
             */
            private int deviceType_;
            private long apiVersion_;
            private Object uid_ = "";
            private Object language_ = "";
            private Object timeZone_ = "";
            private Object region_ = "";
            private Object localRegion_ = "";
            private long timestamp_;
            private Object tp_ = "";
            private Object sk_ = "";
            private Object once_ = "";

            //构造函数
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return MdImApi.
                        internal_static_Md_IM_CustomParameter_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to its default and clears unknown fields through super.clear.
                super.clear();
                deviceType_ = 0;
                apiVersion_ = 0L;
                uid_ = "";
                language_ = "";
                timeZone_ = "";
                region_ = "";
                localRegion_ = "";
                timestamp_ = 0L;
                tp_ = "";
                sk_ = "";
                once_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MdImApi.
                        internal_static_Md_IM_CustomParameter_descriptor;
            }

            //default instance
            public CustomParameter getDefaultInstanceForType() {
                return CustomParameter.getDefaultInstance();
            }

            //build
            @Override
            public CustomParameter build() {
                CustomParameter result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CustomParameter buildPartial() {
                // Copies each field reference as is. Strings and ByteStrings are immutable, so
                // sharing them with the new message is harmless.
                CustomParameter result = new CustomParameter(this);
                result.deviceType_ = deviceType_;
                result.apiVersion_ = apiVersion_;
                result.uid_ = uid_;
                result.language_ = language_;
                result.timeZone_ = timeZone_;
                result.region_ = region_;
                result.localRegion_ = localRegion_;
                result.timestamp_ = timestamp_;
                result.tp_ = tp_;
                result.sk_ = sk_;
                result.once_ = once_;
                onBuilt();
                return result;
            }

            //克隆
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int Index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, Index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof CustomParameter) {
                    return mergeFrom((CustomParameter) message);
                } else {
                    super.mergeFrom(message);
                    return this;
                }
            }

            // 合并Param
            public Builder mergeFrom(CustomParameter customPara) {
                // Proto3 merge: each non-zero number or non-empty string in the argument
                // overwrites this builder's field, and defaults leave it untouched. For example,
                // merging {uid "", timestamp 5} into {uid "u1", timestamp 2} gives {uid "u1",
                // timestamp 5}.
                if (customPara == CustomParameter.getDefaultInstance())
                    return this;
                if (customPara.getDeviceType() != 0) {
                    setDeviceType(customPara.getDeviceType());
                }
                if (customPara.getApiVersion() != 0L) {
                    setApiVersion(customPara.getApiVersion());
                }
                // The emptiness check decodes and caches the string, and then the raw stored
                // object is copied across.
                if (!customPara.getUid().isEmpty()) {
                    uid_ = customPara.uid_;
                    onChanged();
                }
                if (!customPara.getLanguage().isEmpty()) {
                    language_ = customPara.language_;
                    onChanged();
                }
                if (!customPara.getTimeZone().isEmpty()) {
                    timeZone_ = customPara.timeZone_;
                    onChanged();
                }
                if (!customPara.getRegion().isEmpty()) {
                    region_ = customPara.region_;
                    onChanged();
                }
                if (!customPara.getLocalRegion().isEmpty()) {
                    localRegion_ = customPara.localRegion_;
                    onChanged();
                }
                // A timestamp of 0 in the argument keeps the current value. Use clearTimestamp to
                // zero it.
                if (customPara.getTimestamp() != 0L) {
                    setTimestamp(customPara.getTimestamp());
                }
                if (!customPara.getTp().isEmpty()) {
                    tp_ = customPara.tp_;
                    onChanged();
                }
                if (!customPara.getSk().isEmpty()) {
                    sk_ = customPara.sk_;
                    onChanged();
                }
                if (!customPara.getOnce().isEmpty()) {
                    once_ = customPara.once_;
                    onChanged();
                }
                this.mergeUnknownFields(customPara.unknownFields);
                onChanged();
                return this;
            }

            // 合并Stream
            @Override
            public Builder mergeFrom(
                    CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                // Same partial-merge pattern as the other builders: fields parsed before an error
                // are merged into this builder before the exception is rethrown.
                CustomParameter parsedPara = null;
                try {
                    parsedPara = PARSER.parsePartialFrom(
                            codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedPara = (CustomParameter) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedPara != null) {
                        mergeFrom(parsedPara);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true because the schema has no required fields.
                return true;
            }

            @Override
            public int getDeviceType() {
                return deviceType_;
            }

            @Override
            public long getApiVersion() {
                return apiVersion_;
            }

            @Override
            public String getUid() {
                Object ref = uid_;
                // Decodes ByteString storage once and caches the String result in the builder
                // field.
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    uid_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getUidBytes() {
                Object ref = uid_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    uid_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getLanguage() {
                Object ref = language_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    language_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getLanguageBytes() {
                Object ref = language_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    language_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getTimeZone() {
                Object ref = timeZone_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    timeZone_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTimeZoneBytes() {
                Object ref = timeZone_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    timeZone_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getRegion() {
                Object ref = region_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    region_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getRegionBytes() {
                Object ref = region_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    region_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getLocalRegion() {
                Object ref = localRegion_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    localRegion_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getLocalRegionBytes() {
                Object ref = localRegion_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    localRegion_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public long getTimestamp() {
                return timestamp_;
            }

            @Override
            public String getTp() {
                Object ref = tp_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    tp_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTpBytes() {
                Object ref = tp_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    tp_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getSk() {
                Object ref = sk_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    sk_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getSkBytes() {
                Object ref = sk_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    sk_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getOnce() {
                Object ref = once_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String str = byteString.toStringUtf8();
                    once_ = str;
                    return str;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getOnceBytes() {
                Object ref = once_;
                if (ref instanceof String) {
                    ByteString byteString = ByteString
                            .copyFromUtf8((String) ref);
                    once_ = byteString;
                    return byteString;
                } else {
                    return (ByteString) ref;
                }
            }

            //======== make msg =========
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return MdImApi.internal_static_Md_IM_CustomParameter_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CustomParameter.class,
                                Builder.class);
            }

            /**
             * Accepts any int, and 0 is not serialized.
             */
            public Builder setDeviceType(int value) {

                deviceType_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeviceType() {

                deviceType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Accepts any long, and 0L is not serialized.
             */
            public Builder setApiVersion(long value) {

                apiVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearApiVersion() {

                apiVersion_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Rejects null but accepts an empty string, which is then left out of the output.
             */
            public Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the empty string taken from the default instance.
             */
            public Builder clearUid() {

                uid_ = getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            /**
             * Rejects null and bytes that are not valid UTF-8, so the stored value always decodes
             * cleanly.
             */
            public Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null. The value is stored as a String until bytes are needed.
             */
            public Builder setLanguage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                language_ = value;
                onChanged();
                return this;
            }

            public Builder clearLanguage() {

                language_ = getDefaultInstance().getLanguage();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for language.
             */
            public Builder setLanguageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                language_ = value;
                onChanged();
                return this;
            }

            public Builder setTimeZone(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                timeZone_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimeZone() {

                timeZone_ = getDefaultInstance().getTimeZone();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for timeZone.
             */
            public Builder setTimeZoneBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                timeZone_ = value;
                onChanged();
                return this;
            }

            public Builder setRegion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                region_ = value;
                onChanged();
                return this;
            }

            public Builder clearRegion() {

                region_ = getDefaultInstance().getRegion();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for region.
             */
            public Builder setRegionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                region_ = value;
                onChanged();
                return this;
            }

            public Builder setLocalRegion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                localRegion_ = value;
                onChanged();
                return this;
            }

            public Builder clearLocalRegion() {

                localRegion_ = getDefaultInstance().getLocalRegion();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for localRegion.
             */
            public Builder setLocalRegionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                localRegion_ = value;
                onChanged();
                return this;
            }

            /**
             * Any long is accepted. 0 is treated as unset when serializing and when merging.
             */
            public Builder setTimestamp(long value) {

                timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {

                timestamp_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Rejects null. The value is stored as given for field 9.
             */
            public Builder setTp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                tp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTp() {

                tp_ = getDefaultInstance().getTp();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for field 9.
             */
            public Builder setTpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                tp_ = value;
                onChanged();
                return this;
            }

            public Builder setSk(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sk_ = value;
                onChanged();
                return this;
            }

            public Builder clearSk() {

                sk_ = getDefaultInstance().getSk();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for field 10.
             */
            public Builder setSkBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sk_ = value;
                onChanged();
                return this;
            }

            public Builder setOnce(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                once_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default. With an empty value, field 11 is not written.
             */
            public Builder clearOnce() {

                once_ = getDefaultInstance().getOnce();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setUidBytes, for field 11.
             */
            public Builder setOnceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                once_ = value;
                onChanged();
                return this;
            }

        }
    }


}
