package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.enums.StreamRoleOuterClass;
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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;


public final class IMRoomMutiUserBreakOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n4liveroom-pb/proto-party/im/IMRoomMutiUserBreak.proto\u0012,obteto.liveroom.protobuf.IMRoomMutiUserBreak\u001a.liveroom-pb/proto-party/enums/StreamRole.proto\"V\n\u0013IMRoomMutiUserBreak\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u00122\n\u0004role\u0018\u0002 \u0001(\u000e2$.obteto.liveroom.protobuf.StreamRoleB:\n\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u0013IMRoomMutiUserBreakb\u0006proto3"}, new Descriptors.FileDescriptor[]{StreamRoleOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomMutiUserBreak_IMRoomMutiUserBreak_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomMutiUserBreak_IMRoomMutiUserBreak_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomMutiUserBreak_IMRoomMutiUserBreak_descriptor, new String[]{"Uid", "Role"});

    private IMRoomMutiUserBreakOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface IMRoomMutiUserBreakOrBuilder extends MessageOrBuilder {
        StreamRoleOuterClass.StreamRole getRole();

        int getRoleValue();

        String getUid();

        ByteString getUidBytes();
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomMutiUserBreak_IMRoomMutiUserBreak_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomMutiUserBreak_IMRoomMutiUserBreak_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        StreamRoleOuterClass.getDescriptor();
    }

    public static final class IMRoomMutiUserBreak extends GeneratedMessageV3 implements IMRoomMutiUserBreakOrBuilder {
        public static final int ROLE_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final IMRoomMutiUserBreak DEFAULT_INSTANCE = new IMRoomMutiUserBreak();
        private static final Parser<IMRoomMutiUserBreak> PARSER = new AbstractParser<IMRoomMutiUserBreak>() {
            @Override
            public IMRoomMutiUserBreak parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new IMRoomMutiUserBreak(input, extensionRegistry, null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int role_;
        private volatile Object uid_;

        // The tag parameter only selects this overload; it is always null.
        public IMRoomMutiUserBreak(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public IMRoomMutiUserBreak(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private IMRoomMutiUserBreak(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private IMRoomMutiUserBreak() {
            this.uid_ = "";
            this.role_ = 0;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IMRoomMutiUserBreak();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IMRoomMutiUserBreak(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.uid_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 16) {
                                this.role_ = input.readEnum();
                                continue;
                            }
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMRoomMutiUserBreakOuterClass.getMessageDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomMutiUserBreakOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomMutiUserBreak.class, Builder.class);
        }

        @Override
        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.uid_ = s;
            return s;
        }

        @Override
        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid_ = b;
            return b;
        }

        @Override
        public int getRoleValue() {
            return this.role_;
        }

        @Override
        public StreamRoleOuterClass.StreamRole getRole() {
            StreamRoleOuterClass.StreamRole result = StreamRoleOuterClass.StreamRole.valueOf(this.role_);
            return result == null ? StreamRoleOuterClass.StreamRole.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uid_);
            }
            if (this.role_ != StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN.getNumber()) {
                output.writeEnum(2, this.role_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getUidBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.uid_);
            }
            if (this.role_ != StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(2, this.role_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IMRoomMutiUserBreak)) {
                return super.equals(obj);
            }
            IMRoomMutiUserBreak other = (IMRoomMutiUserBreak) obj;
            return getUid().equals(other.getUid()) && this.role_ == other.role_ && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getUid().hashCode()) * 37) + 2) * 53) + this.role_) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static IMRoomMutiUserBreak parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomMutiUserBreak parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomMutiUserBreak parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomMutiUserBreak parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomMutiUserBreak parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomMutiUserBreak parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomMutiUserBreak parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomMutiUserBreak parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomMutiUserBreak parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomMutiUserBreak parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomMutiUserBreak parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomMutiUserBreak parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomMutiUserBreak prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomMutiUserBreakOrBuilder {
            private int role_ = 0;
            private Object uid_ = "";

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMRoomMutiUserBreakOuterClass.getMessageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomMutiUserBreakOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomMutiUserBreak.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = IMRoomMutiUserBreak.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.uid_ = "";
                this.role_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomMutiUserBreakOuterClass.getMessageDescriptor();
            }

            @Override
            public IMRoomMutiUserBreak getDefaultInstanceForType() {
                return IMRoomMutiUserBreak.getDefaultInstance();
            }

            @Override
            public IMRoomMutiUserBreak build() {
                IMRoomMutiUserBreak result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public IMRoomMutiUserBreak buildPartial() {
                IMRoomMutiUserBreak result = new IMRoomMutiUserBreak((GeneratedMessageV3.Builder) this, (UnusedPrivateParameter) null);
                IMRoomMutiUserBreak.setUidFieldOf(result, this.uid_);
                IMRoomMutiUserBreak.setRoleFieldOf(result, this.role_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof IMRoomMutiUserBreak) {
                    return mergeFrom((IMRoomMutiUserBreak) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(IMRoomMutiUserBreak other) {
                if (other == IMRoomMutiUserBreak.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUid().isEmpty()) {
                    this.uid_ = IMRoomMutiUserBreak.getUidFieldOf(other);
                    onChanged();
                }
                if (IMRoomMutiUserBreak.getRoleFieldOf(other) != 0) {
                    setRoleValue(other.getRoleValue());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                IMRoomMutiUserBreak parsedMessage = null;
                IMRoomMutiUserBreak parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (IMRoomMutiUserBreak) IMRoomMutiUserBreak.getParser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (IMRoomMutiUserBreak) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public String getUid() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.uid_ = s;
                return s;
            }

            @Override
            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid_ = b;
                return b;
            }

            public Builder setUid(String value) {
                Objects.requireNonNull(value);
                this.uid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {
                this.uid_ = IMRoomMutiUserBreak.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uid_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getRoleValue() {
                return this.role_;
            }

            public Builder setRoleValue(int value) {
                this.role_ = value;
                onChanged();
                return this;
            }

            @Override
            public StreamRoleOuterClass.StreamRole getRole() {
                StreamRoleOuterClass.StreamRole result = StreamRoleOuterClass.StreamRole.valueOf(this.role_);
                return result == null ? StreamRoleOuterClass.StreamRole.UNRECOGNIZED : result;
            }

            public Builder setRole(StreamRoleOuterClass.StreamRole value) {
                Objects.requireNonNull(value);
                this.role_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearRole() {
                this.role_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static IMRoomMutiUserBreak getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMRoomMutiUserBreak> parser() {
            return PARSER;
        }

        public static Parser getParser() {
            return PARSER;
        }

        @Override
        public Parser<IMRoomMutiUserBreak> getParserForType() {
            return PARSER;
        }

        public static Object getUidFieldOf(IMRoomMutiUserBreak message) {
            return message.uid_;
        }

        public static int getRoleFieldOf(IMRoomMutiUserBreak message) {
            return message.role_;
        }

        public static void setUidFieldOf(IMRoomMutiUserBreak message, Object uid) {
            message.uid_ = uid;
        }

        public static void setRoleFieldOf(IMRoomMutiUserBreak message, int role) {
            message.role_ = role;
        }

        @Override
        public IMRoomMutiUserBreak getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
