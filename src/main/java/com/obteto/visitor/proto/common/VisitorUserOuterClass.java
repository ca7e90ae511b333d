package com.obteto.visitor.proto.common;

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

public final class VisitorUserOuterClass {
    private static final Descriptors.Descriptor internal_static_obteto_visitor_protobuf_VisitorUser_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_visitor_protobuf_VisitorUser_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n)visitor-pb/proto/common/VisitorUser.proto\u0012\u0017obteto.visitor.protobuf\"i\n\u000bVisitorUser\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u0010\n\bnickName\u0018\u0002 \u0001(\t\u0012\f\n\u0004icon\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006gender\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003vip\u0018\u0005 \u0001(\b\u0012\u0010\n\buserType\u0018\u0006 \u0001(\u0005B!\n\u001fcom.obteto.visitor.proto.commonb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{});
    }

    static {
        internal_static_obteto_visitor_protobuf_VisitorUser_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_visitor_protobuf_VisitorUser_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_visitor_protobuf_VisitorUser_descriptor,
                        new String[]{"Uid", "NickName", "Icon", "Gender", "Vip", "UserType"});
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    private VisitorUserOuterClass() {
    }

    public static Descriptors.Descriptor getVisitorUserDescriptor() {
        return internal_static_obteto_visitor_protobuf_VisitorUser_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_visitor_protobuf_VisitorUser_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface VisitorUserOrBuilder extends MessageOrBuilder {
        int getGender();

        String getIcon();

        ByteString getIconBytes();

        String getNickName();

        ByteString getNickNameBytes();

        String getUid();

        ByteString getUidBytes();

        int getUserType();

        boolean getVip();
    }

    public static final class VisitorUser extends GeneratedMessageV3 implements VisitorUserOuterClass.VisitorUserOrBuilder {
        public static final int GENDER_FIELD_NUMBER = 4;
        public static final int ICON_FIELD_NUMBER = 3;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int USERTYPE_FIELD_NUMBER = 6;
        public static final int VIP_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final VisitorUserOuterClass.VisitorUser DEFAULT_INSTANCE = new VisitorUserOuterClass.VisitorUser();
        private static final Parser<VisitorUser> PARSER = new AbstractParser<VisitorUser>() {
            public VisitorUserOuterClass.VisitorUser parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VisitorUserOuterClass.VisitorUser(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object uid_;
        private volatile Object nickName_;
        private volatile Object icon_;
        private int userType_;
        private boolean vip_;
        private int gender_;

        private VisitorUser(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private VisitorUser() {
            this.uid_ = "";
            this.nickName_ = "";
            this.icon_ = "";
        }

        // Reads fields from the wire until the end of input or an unparsable tag.
        private VisitorUser(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.uid_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.nickName_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.icon_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                this.gender_ = input.readInt32();
                                break;
                            case 40:
                                this.vip_ = input.readBool();
                                break;
                            case 48:
                                this.userType_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return VisitorUserOuterClass.getVisitorUserDescriptor();
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VisitorUserOuterClass.VisitorUser parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VisitorUserOuterClass.VisitorUser parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static VisitorUserOuterClass.VisitorUser parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<VisitorUser> parser() {
            return PARSER;
        }

        public static VisitorUserOuterClass.VisitorUser.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static VisitorUserOuterClass.VisitorUser.Builder newBuilder(VisitorUserOuterClass.VisitorUser prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static VisitorUserOuterClass.VisitorUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Parser<VisitorUser> getParserForType() {
            return PARSER;
        }

        public int getGender() {
            return this.gender_;
        }

        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.icon_ = s;
                return s;
            }
        }

        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.icon_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getNickName() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.nickName_ = s;
                return s;
            }
        }

        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.nickName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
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

                if (!this.getNickNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.nickName_);
                }

                if (!this.getIconBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.icon_);
                }

                if (this.gender_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.gender_);
                }

                if (this.vip_) {
                    size += CodedOutputStream.computeBoolSize(5, this.vip_);
                }

                if (this.userType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.userType_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.uid_ = s;
                return s;
            }
        }

        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.uid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getUserType() {
            return this.userType_;
        }

        public boolean getVip() {
            return this.vip_;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof VisitorUserOuterClass.VisitorUser)) {
                return super.equals(obj);
            } else {
                VisitorUserOuterClass.VisitorUser other = (VisitorUserOuterClass.VisitorUser)obj;
                if (!this.getUid().equals(other.getUid())) {
                    return false;
                } else if (!this.getNickName().equals(other.getNickName())) {
                    return false;
                } else if (!this.getIcon().equals(other.getIcon())) {
                    return false;
                } else if (this.getGender() != other.getGender()) {
                    return false;
                } else if (this.getVip() != other.getVip()) {
                    return false;
                } else if (this.getUserType() != other.getUserType()) {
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
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getUid().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getNickName().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getIcon().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getGender();
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashBoolean(this.getVip());
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getUserType();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VisitorUserOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(VisitorUserOuterClass.VisitorUser.class, VisitorUserOuterClass.VisitorUser.Builder.class);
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

        public VisitorUserOuterClass.VisitorUser.Builder newBuilderForType() {
            return newBuilder();
        }

        public VisitorUserOuterClass.VisitorUser.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new VisitorUserOuterClass.VisitorUser.Builder(parent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new VisitorUserOuterClass.VisitorUser();
        }

        public VisitorUserOuterClass.VisitorUser.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new VisitorUserOuterClass.VisitorUser.Builder() : (new VisitorUserOuterClass.VisitorUser.Builder()).mergeFrom(this);
        }

        public VisitorUserOuterClass.VisitorUser getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uid_);
            }

            if (!this.getNickNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.nickName_);
            }

            if (!this.getIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.icon_);
            }

            if (this.gender_ != 0) {
                output.writeInt32(4, this.gender_);
            }

            if (this.vip_) {
                output.writeBool(5, this.vip_);
            }

            if (this.userType_ != 0) {
                output.writeInt32(6, this.userType_);
            }

            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<VisitorUserOuterClass.VisitorUser.Builder> implements VisitorUserOuterClass.VisitorUserOrBuilder {
            private int gender_;
            private Object icon_ = "";
            private Object nickName_ = "";
            private int userType_;
            private Object uid_ = "";
            private boolean vip_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return VisitorUserOuterClass.getVisitorUserDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public VisitorUserOuterClass.VisitorUser.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.addRepeatedField(field, value);
            }

            public VisitorUserOuterClass.VisitorUser build() {
                VisitorUserOuterClass.VisitorUser result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public VisitorUserOuterClass.VisitorUser buildPartial() {
                VisitorUserOuterClass.VisitorUser result = new VisitorUserOuterClass.VisitorUser(this);
                result.uid_ = this.uid_;
                result.nickName_ = this.nickName_;
                result.icon_ = this.icon_;
                result.gender_ = this.gender_;
                result.vip_ = this.vip_;
                result.userType_ = this.userType_;
                this.onBuilt();
                return result;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clear() {
                super.clear();
                this.uid_ = "";
                this.nickName_ = "";
                this.icon_ = "";
                this.gender_ = 0;
                this.vip_ = false;
                this.userType_ = 0;
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearField(Descriptors.FieldDescriptor field) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.clearField(field);
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearGender() {
                this.gender_ = 0;
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearIcon() {
                this.icon_ = VisitorUserOuterClass.VisitorUser.getDefaultInstance().getIcon();
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearNickName() {
                this.nickName_ = VisitorUserOuterClass.VisitorUser.getDefaultInstance().getNickName();
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.clearOneof(oneof);
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearUid() {
                this.uid_ = VisitorUserOuterClass.VisitorUser.getDefaultInstance().getUid();
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearUserType() {
                this.userType_ = 0;
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clearVip() {
                this.vip_ = false;
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder clone() {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.clone();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return VisitorUserOuterClass.getVisitorUserDescriptor();
            }

            public VisitorUserOuterClass.VisitorUser getDefaultInstanceForType() {
                return VisitorUserOuterClass.VisitorUser.getDefaultInstance();
            }

            public int getGender() {
                return this.gender_;
            }

            public String getIcon() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.icon_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.icon_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public String getNickName() {
                Object ref = this.nickName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.nickName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getNickNameBytes() {
                Object ref = this.nickName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.nickName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public String getUid() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.uid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.uid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public int getUserType() {
                return this.userType_;
            }

            public boolean getVip() {
                return this.vip_;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VisitorUserOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(VisitorUserOuterClass.VisitorUser.class, VisitorUserOuterClass.VisitorUser.Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public VisitorUserOuterClass.VisitorUser.Builder mergeFrom(Message other) {
                if (other instanceof VisitorUserOuterClass.VisitorUser) {
                    return this.mergeFrom((VisitorUserOuterClass.VisitorUser)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder mergeFrom(VisitorUserOuterClass.VisitorUser other) {
                if (other == VisitorUserOuterClass.VisitorUser.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getUid().isEmpty()) {
                        this.uid_ = other.uid_;
                        this.onChanged();
                    }

                    if (!other.getNickName().isEmpty()) {
                        this.nickName_ = other.nickName_;
                        this.onChanged();
                    }

                    if (!other.getIcon().isEmpty()) {
                        this.icon_ = other.icon_;
                        this.onChanged();
                    }

                    if (other.getGender() != 0) {
                        this.setGender(other.getGender());
                    }

                    if (other.getVip()) {
                        this.setVip(other.getVip());
                    }

                    if (other.getUserType() != 0) {
                        this.setUserType(other.getUserType());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VisitorUserOuterClass.VisitorUser parsedMessage = null;

                try {
                    parsedMessage = (VisitorUserOuterClass.VisitorUser)VisitorUserOuterClass.VisitorUser.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VisitorUserOuterClass.VisitorUser)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final VisitorUserOuterClass.VisitorUser.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.mergeUnknownFields(unknownFields);
            }

            public VisitorUserOuterClass.VisitorUser.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.setField(field, value);
            }

            public VisitorUserOuterClass.VisitorUser.Builder setGender(int value) {
                this.gender_ = value;
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder setIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.icon_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setIconBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.icon_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setNickName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.nickName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setNickNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.nickName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.setRepeatedField(field, index, value);
            }

            public final VisitorUserOuterClass.VisitorUser.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (VisitorUserOuterClass.VisitorUser.Builder)super.setUnknownFields(unknownFields);
            }

            public VisitorUserOuterClass.VisitorUser.Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VisitorUserOuterClass.VisitorUser.Builder setUserType(int value) {
                this.userType_ = value;
                this.onChanged();
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder setVip(boolean value) {
                this.vip_ = value;
                this.onChanged();
                return this;
            }
        }
    }
}
