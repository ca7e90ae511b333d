package com.obteto.liveroom.proto.common;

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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ViewerCDNInfoOuterClass {

    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n2liveroom-pb/proto-party/common/ViewerCDNInfo.proto\u0012\u0018obteto.liveroom.protobuf\"=\n\rViewerCDNInfo\u0012\u0016\n\u000ehttpFlvPlayUrl\u0018\u0001 \u0001(\t\u0012\u0014\n\fauthExpireMs\u0018\u0002 \u0001(\u0005B\"\n com.obteto.liveroom.proto.commonb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_descriptor, new String[]{"HttpFlvPlayUrl", "AuthExpireMs"});
    }

    private ViewerCDNInfoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.Descriptor getViewerCDNInfoDescriptor() {
        return internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_ViewerCDNInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class ViewerCDNInfo extends GeneratedMessageV3 implements ViewerCDNInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int HTTPFLVPLAYURL_FIELD_NUMBER = 1;
        private volatile Object httpFlvPlayUrl_;
        public static final int AUTHEXPIREMS_FIELD_NUMBER = 2;
        private int authExpireMs_;
        private byte memoizedIsInitialized = -1;
        private static final ViewerCDNInfo DEFAULT_INSTANCE = new ViewerCDNInfo();
        private static final Parser<ViewerCDNInfo> PARSER = new AbstractParser<ViewerCDNInfo>() {
            public ViewerCDNInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ViewerCDNInfo(input, extensionRegistry, null);
            }
        };

        public ViewerCDNInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public ViewerCDNInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private ViewerCDNInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ViewerCDNInfo() {
            this.httpFlvPlayUrl_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ViewerCDNInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ViewerCDNInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldSet = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();
                            this.httpFlvPlayUrl_ = s;
                            break;
                        case 16:
                            this.authExpireMs_ = input.readInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldSet, extensionRegistry, tag)) {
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
                this.unknownFields = unknownFieldSet.build();
                this.makeExtensionsImmutable();
            }

        }

        public static Object getRawHttpFlvPlayUrl(ViewerCDNInfo info) {
            return info.httpFlvPlayUrl_;
        }

        public static void setAuthExpireMs2(ViewerCDNInfo info, int authExpireMs) {
            info.authExpireMs_ = authExpireMs;
        }

        public static void setRawHttpFlvPlayUrl(ViewerCDNInfo info, Object httpFlvPlayUrl) {
            info.httpFlvPlayUrl_ = httpFlvPlayUrl;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ViewerCDNInfoOuterClass.getViewerCDNInfoDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ViewerCDNInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(ViewerCDNInfo.class, Builder.class);
        }

        public String getHttpFlvPlayUrl() {
            Object ref = this.httpFlvPlayUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.httpFlvPlayUrl_ = s;
                return s;
            }
        }

        public ByteString getHttpFlvPlayUrlBytes() {
            Object ref = this.httpFlvPlayUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.httpFlvPlayUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getAuthExpireMs() {
            return this.authExpireMs_;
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
            if (!this.getHttpFlvPlayUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.httpFlvPlayUrl_);
            }

            if (this.authExpireMs_ != 0) {
                output.writeInt32(2, this.authExpireMs_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getHttpFlvPlayUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.httpFlvPlayUrl_);
                }

                if (this.authExpireMs_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.authExpireMs_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ViewerCDNInfo)) {
                return super.equals(obj);
            } else {
                ViewerCDNInfo other = (ViewerCDNInfo) obj;
                if (!this.getHttpFlvPlayUrl().equals(other.getHttpFlvPlayUrl())) {
                    return false;
                } else if (this.getAuthExpireMs() != other.getAuthExpireMs()) {
                    return false;
                } else if (!this.unknownFields.equals(other.unknownFields)) {
                    return false;
                } else {
                    return true;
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
                hash = 53 * hash + this.getHttpFlvPlayUrl().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getAuthExpireMs();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ViewerCDNInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ViewerCDNInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ViewerCDNInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ViewerCDNInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ViewerCDNInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ViewerCDNInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ViewerCDNInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ViewerCDNInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ViewerCDNInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ViewerCDNInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ViewerCDNInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ViewerCDNInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ViewerCDNInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ViewerCDNInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ViewerCDNInfo> parser() {
            return PARSER;
        }

        public Parser<ViewerCDNInfo> getParserForType() {
            return PARSER;
        }

        public ViewerCDNInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ViewerCDNInfoOrBuilder {
            private Object httpFlvPlayUrl_ = "";
            private int authExpireMs_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ViewerCDNInfoOuterClass.getViewerCDNInfoDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ViewerCDNInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(ViewerCDNInfo.class, Builder.class);
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean initialized = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.httpFlvPlayUrl_ = "";
                this.authExpireMs_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ViewerCDNInfoOuterClass.getViewerCDNInfoDescriptor();
            }

            public ViewerCDNInfo getDefaultInstanceForType() {
                return ViewerCDNInfo.getDefaultInstance();
            }

            public ViewerCDNInfo build() {
                ViewerCDNInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ViewerCDNInfo buildPartial() {
                ViewerCDNInfo result = new ViewerCDNInfo(this, null);
                ViewerCDNInfo.setRawHttpFlvPlayUrl(result, this.httpFlvPlayUrl_);
                ViewerCDNInfo.setAuthExpireMs2(result, this.authExpireMs_);
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ViewerCDNInfo) {
                    return this.mergeFrom((ViewerCDNInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ViewerCDNInfo other) {
                if (other == ViewerCDNInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getHttpFlvPlayUrl().isEmpty()) {
                        this.httpFlvPlayUrl_ = ViewerCDNInfo.getRawHttpFlvPlayUrl(other);
                        this.onChanged();
                    }

                    if (other.getAuthExpireMs() != 0) {
                        this.setAuthExpireMs(other.getAuthExpireMs());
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
                ViewerCDNInfo parsedMessage = null;

                try {
                    parsedMessage = (ViewerCDNInfo) ViewerCDNInfo.getParserInstance().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ViewerCDNInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getHttpFlvPlayUrl() {
                Object ref = this.httpFlvPlayUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.httpFlvPlayUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getHttpFlvPlayUrlBytes() {
                Object ref = this.httpFlvPlayUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.httpFlvPlayUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setHttpFlvPlayUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.httpFlvPlayUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearHttpFlvPlayUrl() {
                this.httpFlvPlayUrl_ = ViewerCDNInfo.getDefaultInstance().getHttpFlvPlayUrl();
                this.onChanged();
                return this;
            }

            public Builder setHttpFlvPlayUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.httpFlvPlayUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getAuthExpireMs() {
                return this.authExpireMs_;
            }

            public Builder setAuthExpireMs(int value) {
                this.authExpireMs_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAuthExpireMs() {
                this.authExpireMs_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ViewerCDNInfoOrBuilder extends MessageOrBuilder {
        String getHttpFlvPlayUrl();

        ByteString getHttpFlvPlayUrlBytes();

        int getAuthExpireMs();
    }
}
