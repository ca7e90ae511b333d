package com.obteto.liveroom.proto.im.party;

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


public final class IMRoomApplyRedDotOuterClass {
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n2liveroom-pb/proto-party/im/IMRoomApplyRedDot.proto\u0012*obteto.liveroom.protobuf.IMRoomApplyRedDot\"6\n\u0011IMRoomApplyRedDot\u0012\u000e\n\u0006lastMs\u0018\u0001 \u0001(\u0003\u0012\u0011\n\tredDotNum\u0018\u0002 \u0001(\u0005B8\n\"com.obteto.liveroom.proto.im.party\u00A2\u0002\u0011IMRoomApplyRedDotb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }

    static {
        Descriptors.Descriptor IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor = IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor;
    }

    static {
        String[] fields = {"LastMs", "RedDotNum"};
        internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor, fields);
    }

    private IMRoomApplyRedDotOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getIMRoomApplyRedDotDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomApplyRedDot_IMRoomApplyRedDot_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface IMRoomApplyRedDotOrBuilder extends MessageOrBuilder {

        long getLastMs();

        int getRedDotNum();
    }

    public static final class IMRoomApplyRedDot extends GeneratedMessageV3 implements IMRoomApplyRedDotOrBuilder {
        public static final int LASTMS_FIELD_NUMBER = 1;
        public static final int REDDOTNUM_FIELD_NUMBER = 2;
        private static final IMRoomApplyRedDot DEFAULT_INSTANCE;

        private static final Parser<IMRoomApplyRedDot> PARSER;
        private static final long serialVersionUID = 0L;


        private byte memoizedIsInitialized;
        private long lastMs_;
        private int redDotNum_;

        private IMRoomApplyRedDot(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private IMRoomApplyRedDot() {
            this.memoizedIsInitialized = -1;
        }

        private IMRoomApplyRedDot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done;
                    for (done = false; !done; ) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                this.lastMs_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                this.redDotNum_ = input.readInt32();
                                break;
                            }
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            } else {
                throw new NullPointerException();
            }
        }

        // The marker argument is unused; it only selects this overload.
        public IMRoomApplyRedDot(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        // The marker argument is unused; it only selects this overload.
        public IMRoomApplyRedDot(com.google.protobuf.GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static void assignLastMs(IMRoomApplyRedDot message, long lastMs) {
            message.lastMs_ = lastMs;
        }

        public static void assignRedDotNum(IMRoomApplyRedDot message, int redDotNum) {
            message.redDotNum_ = redDotNum;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMRoomApplyRedDotOuterClass.getIMRoomApplyRedDotDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomApplyRedDotOuterClass.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(IMRoomApplyRedDot.class, Builder.class);
        }

        public long getLastMs() {
            return this.lastMs_;
        }

        public int getRedDotNum() {
            return this.redDotNum_;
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
            if (this.lastMs_ != 0L) {
                output.writeInt64(1, this.lastMs_);
            }

            if (this.redDotNum_ != 0) {
                output.writeInt32(2, this.redDotNum_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.lastMs_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.lastMs_);
                }

                if (this.redDotNum_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.redDotNum_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMRoomApplyRedDot)) {
                return super.equals(obj);
            } else {
                IMRoomApplyRedDot other = (IMRoomApplyRedDot) obj;
                if (this.getLastMs() != other.getLastMs()) {
                    return false;
                } else if (this.getRedDotNum() != other.getRedDotNum()) {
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
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getLastMs());
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getRedDotNum();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static IMRoomApplyRedDot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyRedDot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyRedDot parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyRedDot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyRedDot parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomApplyRedDot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomApplyRedDot parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomApplyRedDot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomApplyRedDot parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomApplyRedDot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomApplyRedDot parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomApplyRedDot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomApplyRedDot prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            IMRoomApplyRedDot.Builder builder = new IMRoomApplyRedDot.Builder(parent);
            return builder;
        }

        public IMRoomApplyRedDot getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<IMRoomApplyRedDot> getParserForType() {
            return PARSER;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            IMRoomApplyRedDot objects = new IMRoomApplyRedDot();
            return objects;
        }

        public static IMRoomApplyRedDot getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomApplyRedDot> parser() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        static {
            DEFAULT_INSTANCE = new IMRoomApplyRedDot();
            PARSER = new AbstractParser<IMRoomApplyRedDot>() {
                public IMRoomApplyRedDot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new IMRoomApplyRedDot(input, extensionRegistry, null);
                }
            };
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements IMRoomApplyRedDotOrBuilder {
            private long lastMs_;
            private int redDotNum_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // The marker argument is unused; it only selects this overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            // The marker argument is unused; it only selects this overload.
            public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMRoomApplyRedDotOuterClass.getIMRoomApplyRedDotDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomApplyRedDotOuterClass.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(IMRoomApplyRedDot.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                IMRoomApplyRedDot.useFieldBuilders();
            }

            public Builder clear() {
                super.clear();
                this.lastMs_ = 0L;
                this.redDotNum_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomApplyRedDotOuterClass.getIMRoomApplyRedDotDescriptor();
            }

            public IMRoomApplyRedDot getDefaultInstanceForType() {
                return IMRoomApplyRedDot.getDefaultInstance();
            }

            public IMRoomApplyRedDot build() {
                IMRoomApplyRedDot result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMRoomApplyRedDot buildPartial() {
                IMRoomApplyRedDot result = new IMRoomApplyRedDot(this, null);
                long count = this.lastMs_;
                IMRoomApplyRedDot.assignLastMs(result, count);
                int num = this.redDotNum_;
                IMRoomApplyRedDot.assignRedDotNum(result, num);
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

            public Builder mergeFrom(Message other) {
                if (other instanceof IMRoomApplyRedDot) {
                    return this.mergeFrom((IMRoomApplyRedDot) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(IMRoomApplyRedDot other) {
                if (other == IMRoomApplyRedDot.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getLastMs() != 0L) {
                        this.setLastMs(other.getLastMs());
                    }

                    if (other.getRedDotNum() != 0) {
                        this.setRedDotNum(other.getRedDotNum());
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
                IMRoomApplyRedDot parsedMessage = null;

                try {
                    parsedMessage = (IMRoomApplyRedDot) IMRoomApplyRedDot.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMRoomApplyRedDot) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public long getLastMs() {
                return this.lastMs_;
            }

            public Builder setLastMs(long value) {

                this.lastMs_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLastMs() {
                this.lastMs_ = 0L;
                this.onChanged();
                return this;
            }

            public int getRedDotNum() {
                return this.redDotNum_;
            }

            public Builder setRedDotNum(int value) {

                this.redDotNum_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRedDotNum() {
                this.redDotNum_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
