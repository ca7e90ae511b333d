package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class IMRoomInviteAgreeOuterClass {
    private static final Descriptors.Descriptor
            internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n" + "2liveroom-pb/proto-party/im/IMRoomInviteAgree.proto\u0012*obteto.liveroom.proto" +
                        "buf.IMRoomInviteAgree\u001a-liveroom-pb/proto-party/common/RoomUser.proto" +
                        "\"K\n" + "\u0011IMRoomInviteAgree\u00126\n" + "\n" +
                        "refuseUser\u0018\u0001 \u0001(\u000b2\"" +
                        ".obteto.liveroom.protobuf.RoomUserB8\n" +
                        "\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u0011IMRoomInviteAgreeb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{RoomUserOuterClass.getDescriptor()});
        internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_descriptor,
                        new String[]{"RefuseUser"});
        RoomUserOuterClass.getDescriptor();
    }

    private IMRoomInviteAgreeOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.Descriptor getIMRoomInviteAgreeDescriptor() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_IMRoomInviteAgree_IMRoomInviteAgree_fieldAccessorTable;
    }

    public interface IMRoomInviteAgreeOrBuilder extends MessageOrBuilder {
        RoomUserOuterClass.RoomUser getRefuseUser();

        RoomUserOuterClass.RoomUserOrBuilder getRefuseUserOrBuilder();

        boolean hasRefuseUser();
    }

    /**
     * Protobuf type {@code obteto.liveroom.protobuf.IMRoomInviteAgree.IMRoomInviteAgree}
     */
    public static final class IMRoomInviteAgree extends GeneratedMessageV3 implements IMRoomInviteAgreeOrBuilder {
        public static final int REFUSEUSER_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final IMRoomInviteAgree DEFAULT_INSTANCE;
        private static final com.google.protobuf.Parser<IMRoomInviteAgree> PARSER;

        static {
            DEFAULT_INSTANCE = new IMRoomInviteAgree();
            PARSER = new AbstractParser<IMRoomInviteAgree>() {
                public IMRoomInviteAgree parsePartialFrom(CodedInputStream cis, ExtensionRegistryLite exr)
                        throws InvalidProtocolBufferException {
                    return new IMRoomInviteAgree(cis, exr);
                }
            };
        }

        private byte memoizedIsInitialized;
        private RoomUserOuterClass.RoomUser refuseUser_;

        public IMRoomInviteAgree(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                                 UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public IMRoomInviteAgree(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private IMRoomInviteAgree(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private IMRoomInviteAgree() {
            this.memoizedIsInitialized = -1;
        }

        private IMRoomInviteAgree(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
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
                                RoomUserOuterClass.RoomUser.Builder subBuilder = null;
                                if (this.refuseUser_ != null) {
                                    subBuilder = this.refuseUser_.toBuilder();
                                }
                                this.refuseUser_ = input.readMessage(RoomUserOuterClass.RoomUser.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.refuseUser_);
                                    this.refuseUser_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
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
            }
        }

        public static void assignRefuseUser(IMRoomInviteAgree message, RoomUserOuterClass.RoomUser refuseUser) {
            message.refuseUser_ = refuseUser;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return IMRoomInviteAgreeOuterClass.getIMRoomInviteAgreeDescriptor();
        }

        public static IMRoomInviteAgree getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<IMRoomInviteAgree> parser() {
            return PARSER;
        }

        public static IMRoomInviteAgree parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInviteAgree parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInviteAgree parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInviteAgree parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInviteAgree parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IMRoomInviteAgree parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IMRoomInviteAgree parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomInviteAgree parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomInviteAgree parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IMRoomInviteAgree parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IMRoomInviteAgree parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IMRoomInviteAgree parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IMRoomInviteAgree prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomInviteAgreeOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized
                    (IMRoomInviteAgree.class, Builder.class);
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

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new IMRoomInviteAgree();
        }

        public com.google.protobuf.Parser<IMRoomInviteAgree> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public IMRoomInviteAgree getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
         *
         * @return Whether the refuseUser field is set.
         */
        public boolean hasRefuseUser() {
            return this.refuseUser_ != null;
        }

        /**
         * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
         *
         * @return The refuseUser.
         */
        public RoomUserOuterClass.RoomUser getRefuseUser() {
            return this.refuseUser_ == null ? RoomUserOuterClass.RoomUser.getDefaultInstance() : this.refuseUser_;
        }

        /**
         * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
         */
        public RoomUserOuterClass.RoomUserOrBuilder getRefuseUserOrBuilder() {
            return this.getRefuseUser();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.refuseUser_ != null) {
                output.writeMessage(1, this.getRefuseUser());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.refuseUser_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getRefuseUser());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IMRoomInviteAgree)) {
                return super.equals(obj);
            } else {
                IMRoomInviteAgree other = (IMRoomInviteAgree) obj;
                if (this.hasRefuseUser() != other.hasRefuseUser()) {
                    return false;
                } else if (this.hasRefuseUser() && !this.getRefuseUser().equals(other.getRefuseUser())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                if (this.hasRefuseUser()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getRefuseUser().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Protobuf type {@code obteto.liveroom.protobuf.IMRoomInviteAgree.IMRoomInviteAgree}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomInviteAgreeOrBuilder {
            private RoomUserOuterClass.RoomUser refuseUser_;
            private SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder,
                    RoomUserOuterClass.RoomUserOrBuilder> refuseUserBuilder_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return IMRoomInviteAgreeOuterClass.getIMRoomInviteAgreeDescriptor();
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMRoomInviteAgreeOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomInviteAgree.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                if (this.refuseUserBuilder_ == null) {
                    this.refuseUser_ = null;
                } else {
                    this.refuseUser_ = null;
                    this.refuseUserBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMRoomInviteAgreeOuterClass.getIMRoomInviteAgreeDescriptor();
            }

            public IMRoomInviteAgree getDefaultInstanceForType() {
                return IMRoomInviteAgree.getDefaultInstance();
            }

            public IMRoomInviteAgree build() {
                IMRoomInviteAgree result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public IMRoomInviteAgree buildPartial() {
                IMRoomInviteAgree result = new IMRoomInviteAgree(this);
                if (this.refuseUserBuilder_ == null) {
                    IMRoomInviteAgree.assignRefuseUser(result, this.refuseUser_);
                } else {
                    IMRoomInviteAgree.assignRefuseUser(result, this.refuseUserBuilder_.build());
                }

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
                if (other instanceof IMRoomInviteAgree) {
                    return this.mergeFrom((IMRoomInviteAgree) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(IMRoomInviteAgree other) {
                if (other == IMRoomInviteAgree.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRefuseUser()) {
                        this.mergeRefuseUser(other.getRefuseUser());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IMRoomInviteAgree parsedMessage = null;

                try {
                    parsedMessage = (IMRoomInviteAgree) IMRoomInviteAgree.getParserInstance()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IMRoomInviteAgree) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             *
             * @return Whether the refuseUser field is set.
             */
            public boolean hasRefuseUser() {
                return this.refuseUserBuilder_ != null || this.refuseUser_ != null;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             *
             * @return The refuseUser.
             */
            public RoomUserOuterClass.RoomUser getRefuseUser() {
                if (this.refuseUserBuilder_ == null) {
                    return this.refuseUser_ == null ?
                            RoomUserOuterClass.RoomUser.getDefaultInstance() : this.refuseUser_;
                } else {
                    return this.refuseUserBuilder_.getMessage();
                }
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public Builder setRefuseUser(RoomUserOuterClass.RoomUser value) {
                if (this.refuseUserBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.refuseUser_ = value;
                    this.onChanged();
                } else {
                    this.refuseUserBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public Builder setRefuseUser(RoomUserOuterClass.RoomUser.Builder builderForValue) {
                if (this.refuseUserBuilder_ == null) {
                    this.refuseUser_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.refuseUserBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public Builder mergeRefuseUser(RoomUserOuterClass.RoomUser value) {
                if (this.refuseUserBuilder_ == null) {
                    if (this.refuseUser_ != null) {
                        this.refuseUser_ =
                                RoomUserOuterClass.RoomUser.newBuilder(this.refuseUser_).mergeFrom(value).buildPartial();
                    } else {
                        this.refuseUser_ = value;
                    }

                    this.onChanged();
                } else {
                    this.refuseUserBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public Builder clearRefuseUser() {
                if (this.refuseUserBuilder_ == null) {
                    this.refuseUser_ = null;
                    this.onChanged();
                } else {
                    this.refuseUser_ = null;
                    this.refuseUserBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public RoomUserOuterClass.RoomUser.Builder getRefuseUserBuilder() {
                this.onChanged();
                return this.getRefuseUserFieldBuilder().getBuilder();
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            public RoomUserOuterClass.RoomUserOrBuilder getRefuseUserOrBuilder() {
                return this.refuseUserBuilder_ != null ? this.refuseUserBuilder_.getMessageOrBuilder() :
                        (this.refuseUser_ == null ?
                                RoomUserOuterClass.RoomUser.getDefaultInstance() : this.refuseUser_);
            }

            /**
             * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
             */
            private SingleFieldBuilderV3<RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder,
                    RoomUserOuterClass.RoomUserOrBuilder> getRefuseUserFieldBuilder() {
                if (this.refuseUserBuilder_ == null) {
                    this.refuseUserBuilder_ = new SingleFieldBuilderV3<RoomUserOuterClass.RoomUser,
                            RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>(
                            this.getRefuseUser(), this.getParentForChildren(), this.isClean());
                    this.refuseUser_ = null;
                }

                return this.refuseUserBuilder_;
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
