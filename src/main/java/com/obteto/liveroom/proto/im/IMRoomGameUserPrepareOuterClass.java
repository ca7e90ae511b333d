package com.obteto.liveroom.proto.im;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class IMRoomGameUserPrepareOuterClass {
    private static Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private IMRoomGameUserPrepareOuterClass() {

    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        IMRoomGameUserPrepareOuterClass.registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n0liveroom-pb/proto/im/IMRoomGameUserPrepare.proto\u0012.obteto.liveroom.protobuf.IMRoomGameUserPrepare\"7\n\u0015IMRoomGameUserPrepare\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u0011\n\tisPrepare\u0018\u0002 \u0001(\bB6\n\u001ccom.obteto.liveroom.proto.im\u00a2\u0002\u0015IMRoomGameUserPrepareb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_descriptor = (Descriptors.Descriptor) IMRoomGameUserPrepareOuterClass.getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(IMRoomGameUserPrepareOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_descriptor, new String[]{"Uid", "IsPrepare"});
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return IMRoomGameUserPrepareOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return IMRoomGameUserPrepareOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomGameUserPrepare_IMRoomGameUserPrepare_fieldAccessorTable;
    }

    public interface IMRoomGameUserPrepareOrBuilder extends MessageOrBuilder {
        String getUid();

        ByteString getUidBytes();

        boolean getIsPrepare();
    }

    public static final class IMRoomGameUserPrepare extends GeneratedMessageV3 implements IMRoomGameUserPrepareOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int UID_FIELD_NUMBER = 1;
        private volatile Object uid_;
        public static final int ISPREPARE_FIELD_NUMBER = 2;
        private boolean isPrepare_;
        private byte memoizedIsInitialized = -1;
        private static final IMRoomGameUserPrepare DEFAULT_INSTANCE;
        private static final Parser<IMRoomGameUserPrepare> PARSER;

        private IMRoomGameUserPrepare(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private IMRoomGameUserPrepare() {
            this.uid_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new IMRoomGameUserPrepare();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IMRoomGameUserPrepare(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite_) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite_ == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.uid_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.isPrepare_ = input.readBool();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistryLite_, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException ipbe) {
                    throw ipbe.setUnfinishedMessage(this);
                } catch (IOException ioe) {
                    throw (new InvalidProtocolBufferException(ioe)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMRoomGameUserPrepareOuterClass.getMessageDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomGameUserPrepareOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomGameUserPrepare.class, IMRoomGameUserPrepare.Builder.class);
        }

        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.uid_ = s;
                return s;
            }
        }

        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean getIsPrepare() {
            return this.isPrepare_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uid_);
            }

            if (this.isPrepare_) {
                output.writeBool(2, this.isPrepare_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getUidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.uid_);
                }

                if (this.isPrepare_) {
                    size += CodedOutputStream.computeBoolSize(2, this.isPrepare_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMRoomGameUserPrepare)) {
                return super.equals(obj);
            } else {
                IMRoomGameUserPrepare other = (IMRoomGameUserPrepare) obj;
                if (!this.getUid().equals(other.getUid())) {
                    return false;
                } else if (this.getIsPrepare() != other.getIsPrepare()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte hash = 41;
                int hash2 = 19 * hash + getDescriptor().hashCode();
                hash2 = 37 * hash2 + 1;
                hash2 = 53 * hash2 + this.getUid().hashCode();
                hash2 = 37 * hash2 + 2;
                hash2 = 53 * hash2 + Internal.hashBoolean(this.getIsPrepare());
                hash2 = 29 * hash2 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash2;
                return hash2;
            }
        }

        public static IMRoomGameUserPrepare parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomGameUserPrepare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static IMRoomGameUserPrepare parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomGameUserPrepare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static IMRoomGameUserPrepare parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomGameUserPrepare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static IMRoomGameUserPrepare parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomGameUserPrepare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static IMRoomGameUserPrepare parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomGameUserPrepare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static IMRoomGameUserPrepare parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomGameUserPrepare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public IMRoomGameUserPrepare.Builder newBuilderForType() {
            return newBuilder();
        }

        public static IMRoomGameUserPrepare.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static IMRoomGameUserPrepare.Builder newBuilder(IMRoomGameUserPrepare prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public IMRoomGameUserPrepare.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new IMRoomGameUserPrepare.Builder((UnusedPrivateParameter) null) : (new IMRoomGameUserPrepare.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public IMRoomGameUserPrepare.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            IMRoomGameUserPrepare.Builder builder = new IMRoomGameUserPrepare.Builder(parent, (UnusedPrivateParameter) null);
            return builder;
        }

        public static IMRoomGameUserPrepare getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomGameUserPrepare> parser() {
            return PARSER;
        }

        public static Parser parserInstance() {
            return PARSER;
        }

        public Parser<IMRoomGameUserPrepare> getParserForType() {
            return PARSER;
        }

        public IMRoomGameUserPrepare getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public IMRoomGameUserPrepare(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistryLite);
        }

        public IMRoomGameUserPrepare(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        static {
            DEFAULT_INSTANCE = new IMRoomGameUserPrepare();
            PARSER = new AbstractParser<IMRoomGameUserPrepare>() {
                public IMRoomGameUserPrepare parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new IMRoomGameUserPrepare(input, extensionRegistryLite);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomGameUserPrepareOrBuilder {
            private Object uid_;
            private boolean isPrepare_;

            public static final Descriptors.Descriptor getDescriptor() {
                return IMRoomGameUserPrepareOuterClass.getMessageDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomGameUserPrepareOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomGameUserPrepare.class, IMRoomGameUserPrepare.Builder.class);
            }

            private Builder() {
                this.uid_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.uid_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public IMRoomGameUserPrepare.Builder clear() {
                super.clear();
                this.uid_ = "";
                this.isPrepare_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomGameUserPrepareOuterClass.getMessageDescriptor();
            }

            public IMRoomGameUserPrepare getDefaultInstanceForType() {
                return IMRoomGameUserPrepare.getDefaultInstance();
            }

            public IMRoomGameUserPrepare build() {
                IMRoomGameUserPrepare result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMRoomGameUserPrepare buildPartial() {
                IMRoomGameUserPrepare result = new IMRoomGameUserPrepare(this, (UnusedPrivateParameter) null);
                result.uid_ = this.uid_;
                result.isPrepare_ = this.isPrepare_;
                this.onBuilt();
                return result;
            }

            public IMRoomGameUserPrepare.Builder clone() {
                return (IMRoomGameUserPrepare.Builder) super.clone();
            }

            public IMRoomGameUserPrepare.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (IMRoomGameUserPrepare.Builder) super.setField(field, value);
            }

            public IMRoomGameUserPrepare.Builder clearField(Descriptors.FieldDescriptor field) {
                return (IMRoomGameUserPrepare.Builder) super.clearField(field);
            }

            public IMRoomGameUserPrepare.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (IMRoomGameUserPrepare.Builder) super.clearOneof(oneof);
            }

            public IMRoomGameUserPrepare.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (IMRoomGameUserPrepare.Builder) super.setRepeatedField(field, index, value);
            }

            public IMRoomGameUserPrepare.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (IMRoomGameUserPrepare.Builder) super.addRepeatedField(field, value);
            }

            public IMRoomGameUserPrepare.Builder mergeFrom(Message other) {
                if (other instanceof IMRoomGameUserPrepare) {
                    return this.mergeFrom((IMRoomGameUserPrepare) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public IMRoomGameUserPrepare.Builder mergeFrom(IMRoomGameUserPrepare other) {
                if (other == IMRoomGameUserPrepare.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getUid().isEmpty()) {
                        this.uid_ = other.uid_;
                        this.onChanged();
                    }

                    if (other.getIsPrepare()) {
                        this.setIsPrepare(other.getIsPrepare());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public IMRoomGameUserPrepare.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite_) throws IOException {
                IMRoomGameUserPrepare parsedMessage = null;

                try {
                    parsedMessage = (IMRoomGameUserPrepare) IMRoomGameUserPrepare.parserInstance().parsePartialFrom(input, extensionRegistryLite_);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMRoomGameUserPrepare) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getUid() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.uid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.uid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public IMRoomGameUserPrepare.Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public IMRoomGameUserPrepare.Builder clearUid() {
                this.uid_ = IMRoomGameUserPrepare.getDefaultInstance().getUid();
                this.onChanged();
                return this;
            }

            public IMRoomGameUserPrepare.Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean getIsPrepare() {
                return this.isPrepare_;
            }

            public IMRoomGameUserPrepare.Builder setIsPrepare(boolean value) {
                this.isPrepare_ = value;
                this.onChanged();
                return this;
            }

            public IMRoomGameUserPrepare.Builder clearIsPrepare() {
                this.isPrepare_ = false;
                this.onChanged();
                return this;
            }

            public final IMRoomGameUserPrepare.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (IMRoomGameUserPrepare.Builder) super.setUnknownFields(unknownFields);
            }

            public final IMRoomGameUserPrepare.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (IMRoomGameUserPrepare.Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }
        }
    }
}
