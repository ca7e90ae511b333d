package com.obteto.visitor.proto.common;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class SeenInfoOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_obteto_visitor_protobuf_SeenInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_visitor_protobuf_SeenInfo_fieldAccessorTable;

    static {
        String[] strings = new String[]{"\n&visitor-pb/proto/common/SeenInfo.proto\u0012\u0017obteto.visitor.protobuf\u001a)visitor-pb/proto/common/VisitorUser.proto\"\u0083\u0001\n\bSeenInfo\u00122\n\u0004user\u0018\u0001 \u0001(\u000b2$.obteto.visitor.protobuf.VisitorUser\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0003\u0012\u0011\n\tvisitTime\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006online\u0018\u0004 \u0001(\b\u0012\u0014\n\flastOnlineMs\u0018\u0005 \u0001(\u0003B!\n\u001fcom.obteto.visitor.proto.commonb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, new Descriptors.FileDescriptor[]{VisitorUserOuterClass.getDescriptor()});
        internal_static_obteto_visitor_protobuf_SeenInfo_descriptor = SeenInfoOuterClass.getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_visitor_protobuf_SeenInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_visitor_protobuf_SeenInfo_descriptor, new String[]{"User", "Id", "VisitTime", "Online", "LastOnlineMs"});
        VisitorUserOuterClass.getDescriptor();
    }

    private SeenInfoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        SeenInfoOuterClass.registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.Descriptor getSeenInfoDescriptor() {
        return internal_static_obteto_visitor_protobuf_SeenInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSeenInfoFieldAccessorTable() {
        return internal_static_obteto_visitor_protobuf_SeenInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class SeenInfo
    extends GeneratedMessageV3
    implements SeenInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int USER_FIELD_NUMBER = 1;
        private VisitorUserOuterClass.VisitorUser user_;
        public static final int ID_FIELD_NUMBER = 2;
        private long id_;
        public static final int VISITTIME_FIELD_NUMBER = 3;
        private long visitTime_;
        public static final int ONLINE_FIELD_NUMBER = 4;
        private boolean online_;
        public static final int LASTONLINEMS_FIELD_NUMBER = 5;
        private long lastOnlineMs_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final SeenInfo DEFAULT_INSTANCE = new SeenInfo();
        private static final Parser<SeenInfo> PARSER = new AbstractParser<SeenInfo>(){

            @Override
            public SeenInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SeenInfo(input, extensionRegistry, null);
            }
        };

        public static SeenInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SeenInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SeenInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SeenInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SeenInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SeenInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SeenInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SeenInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SeenInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SeenInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SeenInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SeenInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SeenInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((UnusedPrivateParameter) null);
            }
            return new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent, null);
            return builder;
        }

        public static SeenInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SeenInfo> parser() {
            return PARSER;
        }

        public static Parser parserInstance() {
            return PARSER;
        }

        @Override
        public Parser<SeenInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public SeenInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private SeenInfo() {
        }

        private SeenInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public SeenInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SeenInfo();
        }

        private SeenInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    VisitorUserOuterClass.VisitorUser.Builder subBuilder;
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
                            done = true;
                            break;
                        }
                        case 10: {
                            subBuilder = this.user_ != null ? this.user_.toBuilder() : null;
                            this.user_ = input.readMessage(VisitorUserOuterClass.VisitorUser.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.user_);
                                this.user_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 16: {
                            this.id_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            this.visitTime_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            this.online_ = input.readBool();
                            break;
                        }
                        case 40: {
                            this.lastOnlineMs_ = input.readInt64();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SeenInfoOuterClass.getSeenInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SeenInfoOuterClass.getSeenInfoFieldAccessorTable().ensureFieldAccessorsInitialized(SeenInfo.class, Builder.class);
        }

        @Override
        public boolean hasUser() {
            return this.user_ != null;
        }

        @Override
        public VisitorUserOuterClass.VisitorUser getUser() {
            return this.user_ == null ? VisitorUserOuterClass.VisitorUser.getDefaultInstance() : this.user_;
        }

        @Override
        public VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder() {
            return this.getUser();
        }

        @Override
        public long getId() {
            return this.id_;
        }

        @Override
        public long getVisitTime() {
            return this.visitTime_;
        }

        @Override
        public boolean getOnline() {
            return this.online_;
        }

        @Override
        public long getLastOnlineMs() {
            return this.lastOnlineMs_;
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
            if (this.user_ != null) {
                output.writeMessage(1, this.getUser());
            }
            if (this.id_ != 0L) {
                output.writeInt64(2, this.id_);
            }
            if (this.visitTime_ != 0L) {
                output.writeInt64(3, this.visitTime_);
            }
            if (this.online_) {
                output.writeBool(4, this.online_);
            }
            if (this.lastOnlineMs_ != 0L) {
                output.writeInt64(5, this.lastOnlineMs_);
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
            if (this.user_ != null) {
                size2 += CodedOutputStream.computeMessageSize(1, this.getUser());
            }
            if (this.id_ != 0L) {
                size2 += CodedOutputStream.computeInt64Size(2, this.id_);
            }
            if (this.visitTime_ != 0L) {
                size2 += CodedOutputStream.computeInt64Size(3, this.visitTime_);
            }
            if (this.online_) {
                size2 += CodedOutputStream.computeBoolSize(4, this.online_);
            }
            if (this.lastOnlineMs_ != 0L) {
                size2 += CodedOutputStream.computeInt64Size(5, this.lastOnlineMs_);
            }
            this.memoizedSize = size = (size2 += this.unknownFields.getSerializedSize());
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SeenInfo)) {
                return super.equals(obj);
            }
            SeenInfo other = (SeenInfo)obj;
            if (this.hasUser() != other.hasUser()) {
                return false;
            }
            if (this.hasUser() && !this.getUser().equals(other.getUser())) {
                return false;
            }
            if (this.getId() != other.getId()) {
                return false;
            }
            if (this.getVisitTime() != other.getVisitTime()) {
                return false;
            }
            if (this.getOnline() != other.getOnline()) {
                return false;
            }
            if (this.getLastOnlineMs() != other.getLastOnlineMs()) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + SeenInfo.getDescriptor().hashCode();
            if (this.hasUser()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getUser().hashCode();
            }
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getId());
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(this.getVisitTime());
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashBoolean(this.getOnline());
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(this.getLastOnlineMs());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setLastOnlineMsField(SeenInfo info, long value) {
            info.lastOnlineMs_ = value;
        }

        public static void setOnlineField(SeenInfo info, boolean value) {
            info.online_ = value;
        }

        public static void setVisitTimeField(SeenInfo info, long value) {
            info.visitTime_ = value;
        }

        public static void setIdField(SeenInfo info, long value) {
            info.id_ = value;
        }

        public static void setUserField(SeenInfo info, VisitorUserOuterClass.VisitorUser value) {
            info.user_ = value;
        }

        public SeenInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements SeenInfoOrBuilder {
            private VisitorUserOuterClass.VisitorUser user_;
            private SingleFieldBuilderV3<VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder> userBuilder_;
            private long id_;
            private long visitTime_;
            private boolean online_;
            private long lastOnlineMs_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SeenInfoOuterClass.getSeenInfoDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SeenInfoOuterClass.getSeenInfoFieldAccessorTable().ensureFieldAccessorsInitialized(SeenInfo.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                SeenInfo.isAlwaysUseFieldBuilders();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.userBuilder_ == null) {
                    this.user_ = null;
                } else {
                    this.user_ = null;
                    this.userBuilder_ = null;
                }
                this.id_ = 0L;
                this.visitTime_ = 0L;
                this.online_ = false;
                this.lastOnlineMs_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SeenInfoOuterClass.getSeenInfoDescriptor();
            }

            @Override
            public SeenInfo getDefaultInstanceForType() {
                return SeenInfo.getDefaultInstance();
            }

            @Override
            public SeenInfo build() {
                SeenInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SeenInfo buildPartial() {
                SeenInfo result = new SeenInfo(this, null);
                if (this.userBuilder_ == null) {
                    SeenInfo.setUserField(result, this.user_);
                } else {
                    SeenInfo.setUserField(result, this.userBuilder_.build());
                }
                SeenInfo.setIdField(result, this.id_);
                SeenInfo.setVisitTimeField(result, this.visitTime_);
                SeenInfo.setOnlineField(result, this.online_);
                SeenInfo.setLastOnlineMsField(result, this.lastOnlineMs_);
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SeenInfo) {
                    return this.mergeFrom((SeenInfo)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SeenInfo other) {
                if (other == SeenInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUser()) {
                    this.mergeUser(other.getUser());
                }
                if (other.getId() != 0L) {
                    this.setId(other.getId());
                }
                if (other.getVisitTime() != 0L) {
                    this.setVisitTime(other.getVisitTime());
                }
                if (other.getOnline()) {
                    this.setOnline(other.getOnline());
                }
                if (other.getLastOnlineMs() != 0L) {
                    this.setLastOnlineMs(other.getLastOnlineMs());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SeenInfo parsedMessage = null;
                try {
                    parsedMessage = (SeenInfo)SeenInfo.parserInstance().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SeenInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasUser() {
                return this.userBuilder_ != null || this.user_ != null;
            }

            @Override
            public VisitorUserOuterClass.VisitorUser getUser() {
                if (this.userBuilder_ == null) {
                    return this.user_ == null ? VisitorUserOuterClass.VisitorUser.getDefaultInstance() : this.user_;
                }
                return this.userBuilder_.getMessage();
            }

            public Builder setUser(VisitorUserOuterClass.VisitorUser value) {
                if (this.userBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.user_ = value;
                    this.onChanged();
                } else {
                    this.userBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setUser(VisitorUserOuterClass.VisitorUser.Builder builderForValue) {
                if (this.userBuilder_ == null) {
                    this.user_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.userBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeUser(VisitorUserOuterClass.VisitorUser value) {
                if (this.userBuilder_ == null) {
                    if (this.user_ != null) {
                        this.user_ = VisitorUserOuterClass.VisitorUser.newBuilder(this.user_).mergeFrom(value).buildPartial();
                    } else {
                        this.user_ = value;
                    }
                    this.onChanged();
                } else {
                    this.userBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearUser() {
                if (this.userBuilder_ == null) {
                    this.user_ = null;
                    this.onChanged();
                } else {
                    this.user_ = null;
                    this.userBuilder_ = null;
                }
                return this;
            }

            public VisitorUserOuterClass.VisitorUser.Builder getUserBuilder() {
                this.onChanged();
                return this.getUserFieldBuilder().getBuilder();
            }

            @Override
            public VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder() {
                if (this.userBuilder_ != null) {
                    return (VisitorUserOuterClass.VisitorUserOrBuilder)this.userBuilder_.getMessageOrBuilder();
                }
                return this.user_ == null ? VisitorUserOuterClass.VisitorUser.getDefaultInstance() : this.user_;
            }

            private SingleFieldBuilderV3<VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder> getUserFieldBuilder() {
                if (this.userBuilder_ == null) {
                    this.userBuilder_ = new SingleFieldBuilderV3<VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder>(this.getUser(), this.getParentForChildren(), this.isClean());
                    this.user_ = null;
                }
                return this.userBuilder_;
            }

            @Override
            public long getId() {
                return this.id_;
            }

            public Builder setId(long value) {
                this.id_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public long getVisitTime() {
                return this.visitTime_;
            }

            public Builder setVisitTime(long value) {
                this.visitTime_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVisitTime() {
                this.visitTime_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean getOnline() {
                return this.online_;
            }

            public Builder setOnline(boolean value) {
                this.online_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOnline() {
                this.online_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public long getLastOnlineMs() {
                return this.lastOnlineMs_;
            }

            public Builder setLastOnlineMs(long value) {
                this.lastOnlineMs_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLastOnlineMs() {
                this.lastOnlineMs_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }
        }
    }

    public static interface SeenInfoOrBuilder
    extends MessageOrBuilder {
        public boolean hasUser();

        public VisitorUserOuterClass.VisitorUser getUser();

        public VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder();

        public long getId();

        public long getVisitTime();

        public boolean getOnline();

        public long getLastOnlineMs();
    }
}
