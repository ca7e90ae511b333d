package com.obteto.liveroom.proto.im.party;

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

/**
 * Protobuf outer class for liveroom-pb/proto-party/im/IMRoomApplyJoinCancel.proto
 */
public final class IMRoomApplyJoinCancelOuterClass {
    private static Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n6liveroom-pb/proto-party/im/IMRoomApplyJoinCancel.proto\u0012" +
                        ".obteto.liveroom.protobuf.IMRoomApplyJoinCancel\"Q\n\u0015IMRoomApply" +
                        "JoinCancel\u0012\u0011\n\tcancelUid\u0018\u0001 \u0001(\t\u0012\u0015\n\rmultiApplyNum" +
                        "\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006lastMs\u0018\u0003 \u0001(\u0003B<\n\"com.obteto." +
                        "liveroom.proto.im.party\u00A2\u0002\u0015IMRoomApplyJoinCancelb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_descriptor,
                new String[]{"CancelUid", "MultiApplyNum", "LastMs",});
    }

    private IMRoomApplyJoinCancelOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.Descriptor getIMRoomApplyJoinCancelDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomApplyJoinCancel_IMRoomApplyJoinCancel_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface IMRoomApplyJoinCancelOrBuilder extends MessageOrBuilder {
        String getCancelUid();

        ByteString getCancelUidBytes();

        int getMultiApplyNum();

        long getLastMs();
    }

    /**
     * Protobuf type {@code obteto.liveroom.protobuf.IMRoomApplyJoinCancel.IMRoomApplyJoinCancel}
     */
    public static final class IMRoomApplyJoinCancel extends GeneratedMessageV3 implements IMRoomApplyJoinCancelOrBuilder {
        public static final int CANCELUID_FIELD_NUMBER = 1;
        public static final int MULTIAPPLYNUM_FIELD_NUMBER = 2;
        public static final int LASTMS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final IMRoomApplyJoinCancel DEFAULT_INSTANCE;
        private static final Parser<IMRoomApplyJoinCancel> PARSER;

        static {
            DEFAULT_INSTANCE = new IMRoomApplyJoinCancel();
            PARSER = new AbstractParser<IMRoomApplyJoinCancel>() {
                @Override
                public IMRoomApplyJoinCancel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new IMRoomApplyJoinCancel(input, extensionRegistry);
                }
            };
        }

        private volatile Object cancelUid_;
        private int multiApplyNum_;
        private long lastMs_;
        private byte memoizedIsInitialized;

        private IMRoomApplyJoinCancel(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private IMRoomApplyJoinCancel() {
            memoizedIsInitialized = -1;
            cancelUid_ = "";
        }

        private IMRoomApplyJoinCancel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();
                            cancelUid_ = s;
                            break;
                        case 16:
                            multiApplyNum_ = input.readInt32();
                            break;
                        case 24:
                            lastMs_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

        }

        public static Descriptors.Descriptor getDescriptor() {
            return IMRoomApplyJoinCancelOuterClass.getIMRoomApplyJoinCancelDescriptor();
        }

        public static IMRoomApplyJoinCancel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomApplyJoinCancel> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomApplyJoinCancel prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IMRoomApplyJoinCancel();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomApplyJoinCancelOuterClass.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(IMRoomApplyJoinCancel.class, Builder.class);
        }

        public String getCancelUid() {
            Object ref = cancelUid_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                cancelUid_ = s;
                return s;
            }
        }

        public ByteString getCancelUidBytes() {
            Object ref = cancelUid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                cancelUid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getMultiApplyNum() {
            return multiApplyNum_;
        }

        public long getLastMs() {
            return lastMs_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getCancelUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, cancelUid_);
            }

            if (multiApplyNum_ != 0) {
                output.writeInt32(2, multiApplyNum_);
            }

            if (lastMs_ != 0L) {
                output.writeInt64(3, lastMs_);
            }

            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!getCancelUidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, cancelUid_);
                }

                if (multiApplyNum_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, multiApplyNum_);
                }

                if (lastMs_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(3, lastMs_);
                }

                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMRoomApplyJoinCancel)) {
                return super.equals(obj);
            } else {
                IMRoomApplyJoinCancel other = (IMRoomApplyJoinCancel)obj;
                return getCancelUid().equals(other.getCancelUid()) && getMultiApplyNum() == other.getMultiApplyNum() && getLastMs() == other.getLastMs() && unknownFields.equals(other.unknownFields);
            }
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 779;

                hash = 37 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + getCancelUid().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + getMultiApplyNum();
                hash = 37 * hash + 3;
                hash = 53 * hash + Internal.hashLong(getLastMs());
                hash = 29 * hash + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public static IMRoomApplyJoinCancel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyJoinCancel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyJoinCancel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyJoinCancel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyJoinCancel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyJoinCancel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyJoinCancel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomApplyJoinCancel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomApplyJoinCancel parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomApplyJoinCancel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomApplyJoinCancel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomApplyJoinCancel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Parser<IMRoomApplyJoinCancel> getParserForType() {
            return PARSER;
        }

        public IMRoomApplyJoinCancel getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code obteto.liveroom.protobuf.IMRoomApplyJoinCancel.IMRoomApplyJoinCancel}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomApplyJoinCancelOrBuilder {
            private Object cancelUid_ = "";
            private int multiApplyNum_;
            private long lastMs_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return IMRoomApplyJoinCancelOuterClass.getIMRoomApplyJoinCancelDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomApplyJoinCancelOuterClass.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(IMRoomApplyJoinCancel.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {

                }
            }

            public Builder clear() {
                super.clear();
                cancelUid_ = "";

                multiApplyNum_ = 0;

                lastMs_ = 0L;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomApplyJoinCancelOuterClass.getIMRoomApplyJoinCancelDescriptor();
            }

            public IMRoomApplyJoinCancel getDefaultInstanceForType() {
                return IMRoomApplyJoinCancel.getDefaultInstance();
            }

            public IMRoomApplyJoinCancel build() {
                IMRoomApplyJoinCancel result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMRoomApplyJoinCancel buildPartial() {
                IMRoomApplyJoinCancel result = new IMRoomApplyJoinCancel(this);
                result.cancelUid_ = cancelUid_;
                result.multiApplyNum_ = multiApplyNum_;
                result.lastMs_ = lastMs_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof IMRoomApplyJoinCancel) {
                    return this.mergeFrom((IMRoomApplyJoinCancel)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(IMRoomApplyJoinCancel other) {
                if (other == IMRoomApplyJoinCancel.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getCancelUid().isEmpty()) {
                        cancelUid_ = other.cancelUid_;
                        this.onChanged();
                    }

                    if (other.getMultiApplyNum() != 0) {
                        this.setMultiApplyNum(other.getMultiApplyNum());
                    }

                    if (other.getLastMs() != 0L) {
                        this.setLastMs(other.getLastMs());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                IMRoomApplyJoinCancel parsedMessage = null;

                try {
                    parsedMessage = (IMRoomApplyJoinCancel) IMRoomApplyJoinCancel.PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMRoomApplyJoinCancel)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getCancelUid() {
                Object ref = cancelUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    cancelUid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCancelUidBytes() {
                Object ref = cancelUid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    cancelUid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setCancelUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    cancelUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCancelUid() {
                cancelUid_ = IMRoomApplyJoinCancel.getDefaultInstance().getCancelUid();
                this.onChanged();
                return this;
            }

            public Builder setCancelUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    cancelUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getMultiApplyNum() {
                return multiApplyNum_;
            }

            public Builder setMultiApplyNum(int value) {
                multiApplyNum_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMultiApplyNum() {
                multiApplyNum_ = 0;
                this.onChanged();
                return this;
            }

            public long getLastMs() {
                return lastMs_;
            }

            public Builder setLastMs(long value) {
                lastMs_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLastMs() {
                lastMs_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }
}
