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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class RTCInfoOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n&liveroom-pb/proto/common/RTCInfo.proto\u0012\u0018obteto.liveroom.protobuf\"R\n\u0007RTCInfo\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u00129\n\tparameter\u0018\u0002 \u0001(\u000b2&.obteto.liveroom.protobuf.RTCParameter\"\u00cb\u0001\n\fRTCParameter\u0012\u0010\n\bsdkAppId\u0018\u0001 \u0001(\t\u0012\u0011\n\tsdkRoomId\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007userSig\u0018\u0003 \u0001(\t\u0012\u0012\n\nexpireTime\u0018\u0004 \u0001(\u0003\u0012\u0011\n\troomScene\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bstreamId\u0018\u0006 \u0001(\t\u0012L\n\u0014cdnPublishParameters\u0018\u0007 \u0001(\u000b2..obteto.liveroom.protobuf.CdnPublishParameters\"\u00fa\u0001\n\u0014CdnPublishParameters\u0012\u0014\n\fpublishToCdn\u0018\u0001 \u0001(\b\u0012\u001e\n\u0016audioEncodedSampleRate\u0018\u0002 \u0001(\u0005\u0012\u001e\n\u0016audioEncodedChannelNum\u0018\u0003 \u0001(\u0005\u0012\u0018\n\u0010audioEncodedKbps\u0018\u0004 \u0001(\u0005\u0012\u001d\n\u0015audioEncodedCodecType\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bcdnModel\u0018\u0006 \u0001(\u0005\u0012A\n\u0007urlList\u0018\u0007 \u0003(\u000b20.obteto.liveroom.protobuf.CdnPublishParameterUrl\"A\n\u0016CdnPublishParameterUrl\u0012\u000f\n\u0007rtmpUrl\u0018\u0001 \u0001(\t\u0012\u0016\n\u000eisInternalLine\u0018\u0002 \u0001(\bB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RTCInfo_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RTCInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RTCParameter_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RTCParameter_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_CdnPublishParameters_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_CdnPublishParameters_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_fieldAccessorTable;

    static {
        String[] rtcInfoFields = {"Type", "Parameter"};
        internal_static_obteto_liveroom_protobuf_RTCInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RTCInfo_descriptor,
                rtcInfoFields);
        internal_static_obteto_liveroom_protobuf_RTCParameter_descriptor = getDescriptor()
                .getMessageTypes().get(1);
        String[] rtcParameterFields = {"SdkAppId", "SdkRoomId", "UserSig", "ExpireTime", "RoomScene", "StreamId",
                "CdnPublishParameters"};
        internal_static_obteto_liveroom_protobuf_RTCParameter_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RTCParameter_descriptor,
                rtcParameterFields);
        internal_static_obteto_liveroom_protobuf_CdnPublishParameters_descriptor = getDescriptor()
                .getMessageTypes().get(2);
        String[] cdnPublishParametersFields = {"PublishToCdn", "AudioEncodedSampleRate", "AudioEncodedChannelNum", "AudioEncodedKbps",
                "AudioEncodedCodecType", "CdnModel", "UrlList"};
        internal_static_obteto_liveroom_protobuf_CdnPublishParameters_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_CdnPublishParameters_descriptor,
                cdnPublishParametersFields);
        internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_descriptor = getDescriptor()
                .getMessageTypes().get(3);
        String[] cdnPublishParameterUrlFields = {"RtmpUrl", "IsInternalLine"};
        internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_descriptor,
                cdnPublishParameterUrlFields);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private RTCInfoOuterClass() {
    }

    public static Descriptors.Descriptor getCdnPublishParameterUrlDescriptor() {
        return internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getCdnPublishParameterUrlFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_CdnPublishParameterUrl_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getCdnPublishParametersDescriptor() {
        return internal_static_obteto_liveroom_protobuf_CdnPublishParameters_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getCdnPublishParametersFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_CdnPublishParameters_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getRTCInfoDescriptor() {
        return internal_static_obteto_liveroom_protobuf_RTCInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRTCInfoFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_RTCInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getRTCParameterDescriptor() {
        return internal_static_obteto_liveroom_protobuf_RTCParameter_descriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRTCParameterFieldAccessorTable() {
        return internal_static_obteto_liveroom_protobuf_RTCParameter_fieldAccessorTable;
    }

    public interface CdnPublishParameterUrlOrBuilder extends MessageOrBuilder {
        boolean getIsInternalLine();

        String getRtmpUrl();

        ByteString getRtmpUrlBytes();
    }

    public interface CdnPublishParametersOrBuilder extends MessageOrBuilder {
        int getAudioEncodedChannelNum();

        int getAudioEncodedCodecType();

        int getAudioEncodedKbps();

        int getAudioEncodedSampleRate();

        int getCdnModel();

        boolean getPublishToCdn();

        CdnPublishParameterUrl getUrlList(int index);

        int getUrlListCount();

        List<CdnPublishParameterUrl> getUrlListList();

        CdnPublishParameterUrlOrBuilder getUrlListOrBuilder(int index);

        List<? extends CdnPublishParameterUrlOrBuilder> getUrlListOrBuilderList();
    }

    public interface RTCParameterOrBuilder extends MessageOrBuilder {
        CdnPublishParameters getCdnPublishParameters();

        CdnPublishParametersOrBuilder getCdnPublishParametersOrBuilder();

        long getExpireTime();

        int getRoomScene();

        String getSdkAppId();

        ByteString getSdkAppIdBytes();

        String getSdkRoomId();

        ByteString getSdkRoomIdBytes();

        String getStreamId();

        ByteString getStreamIdBytes();

        String getUserSig();

        ByteString getUserSigBytes();

        boolean hasCdnPublishParameters();
    }

    public interface RTCInfoOrBuilder extends MessageOrBuilder {
        RTCParameter getParameter();

        RTCParameterOrBuilder getParameterOrBuilder();

        int getType();

        boolean hasParameter();
    }

    public static final class CdnPublishParameterUrl extends GeneratedMessageV3
            implements CdnPublishParameterUrlOrBuilder {
        public static final int ISINTERNALLINE_FIELD_NUMBER = 2;
        public static final int RTMPURL_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final CdnPublishParameterUrl DEFAULT_INSTANCE = new CdnPublishParameterUrl();
        private static final Parser<CdnPublishParameterUrl> PARSER = new AbstractParser<CdnPublishParameterUrl>() {
            @Override
            public CdnPublishParameterUrl parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new CdnPublishParameterUrl(input, extensionRegistry, null);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object rtmpUrl_;
        private boolean isInternalLine_;

        public CdnPublishParameterUrl(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public CdnPublishParameterUrl(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private CdnPublishParameterUrl(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CdnPublishParameterUrl() {
            rtmpUrl_ = "";
        }

        private CdnPublishParameterUrl(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        rtmpUrl_ = input.readStringRequireUtf8();
                    } else if (tag == 16) {
                        isInternalLine_ = input.readBool();
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Object getRawRtmpUrl(CdnPublishParameterUrl request) {
            return request.rtmpUrl_;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkRtmpUrlUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void setIsInternalLine2(CdnPublishParameterUrl self, boolean isInternalLine_) {
            self.isInternalLine_ = isInternalLine_;
        }

        public static void setRawRtmpUrl(CdnPublishParameterUrl requestBuilder, Object value) {
            requestBuilder.rtmpUrl_ = value;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RTCInfoOuterClass.getCdnPublishParameterUrlDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RTCInfoOuterClass.getCdnPublishParameterUrlFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(CdnPublishParameterUrl.class, CdnPublishParameterUrl.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CdnPublishParameterUrl();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public String getRtmpUrl() {
            Object ref = this.rtmpUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.rtmpUrl_ = s;
            return s;
        }

        @Override
        public ByteString getRtmpUrlBytes() {
            Object ref = this.rtmpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.rtmpUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean getIsInternalLine() {
            return isInternalLine_;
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
            if (!getRtmpUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, rtmpUrl_);
            }
            if (isInternalLine_) {
                output.writeBool(2, isInternalLine_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getRtmpUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, rtmpUrl_);
            }
            if (isInternalLine_) {
                size += CodedOutputStream.computeBoolSize(2, isInternalLine_);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CdnPublishParameterUrl)) {
                return super.equals(obj);
            }
            CdnPublishParameterUrl other = (CdnPublishParameterUrl) obj;
            if (!getRtmpUrl().equals(other.getRtmpUrl())) {
                return false;
            }
            if (getIsInternalLine() != other.getIsInternalLine()) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = 53 * hash + getRtmpUrl().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(getIsInternalLine());
            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static CdnPublishParameterUrl parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameterUrl parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameterUrl parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameterUrl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameterUrl parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameterUrl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameterUrl parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CdnPublishParameterUrl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CdnPublishParameterUrl parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CdnPublishParameterUrl parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CdnPublishParameterUrl parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CdnPublishParameterUrl parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public CdnPublishParameterUrl.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CdnPublishParameterUrl.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CdnPublishParameterUrl.Builder newBuilder(CdnPublishParameterUrl prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public CdnPublishParameterUrl.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CdnPublishParameterUrl.Builder((UnusedPrivateParameter) null)
                    : new CdnPublishParameterUrl.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public CdnPublishParameterUrl.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CdnPublishParameterUrl.Builder(parent, null);
        }

        public static CdnPublishParameterUrl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CdnPublishParameterUrl> parser() {
            return PARSER;
        }

        @Override
        public Parser<CdnPublishParameterUrl> getParserForType() {
            return PARSER;
        }

        @Override
        public CdnPublishParameterUrl getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CdnPublishParameterUrl.Builder>
                implements CdnPublishParameterUrlOrBuilder {
            private boolean isInternalLine_;
            private Object rtmpUrl_ = "";

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RTCInfoOuterClass.getCdnPublishParameterUrlDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RTCInfoOuterClass.getCdnPublishParameterUrlFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(CdnPublishParameterUrl.class,
                        CdnPublishParameterUrl.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                CdnPublishParameterUrl.useFieldBuilders();
            }

            @Override
            public CdnPublishParameterUrl.Builder clear() {
                super.clear();
                rtmpUrl_ = "";
                isInternalLine_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RTCInfoOuterClass.getCdnPublishParameterUrlDescriptor();
            }

            @Override
            public CdnPublishParameterUrl getDefaultInstanceForType() {
                return CdnPublishParameterUrl.getDefaultInstance();
            }

            @Override
            public CdnPublishParameterUrl build() {
                CdnPublishParameterUrl result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CdnPublishParameterUrl buildPartial() {
                CdnPublishParameterUrl result = new CdnPublishParameterUrl(this, null);
                CdnPublishParameterUrl.setRawRtmpUrl(result, rtmpUrl_);
                CdnPublishParameterUrl.setIsInternalLine2(result, isInternalLine_);
                onBuilt();
                return result;
            }

            @Override
            public CdnPublishParameterUrl.Builder clone() {
                return super.clone();
            }

            @Override
            public CdnPublishParameterUrl.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public CdnPublishParameterUrl.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public CdnPublishParameterUrl.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public CdnPublishParameterUrl.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public CdnPublishParameterUrl.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public CdnPublishParameterUrl.Builder mergeFrom(Message other) {
                if (other instanceof CdnPublishParameterUrl) {
                    return mergeFrom((CdnPublishParameterUrl) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public CdnPublishParameterUrl.Builder mergeFrom(CdnPublishParameterUrl other) {
                if (other == CdnPublishParameterUrl.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRtmpUrl().isEmpty()) {
                    rtmpUrl_ = CdnPublishParameterUrl.getRawRtmpUrl(other);
                    onChanged();
                }
                if (other.getIsInternalLine()) {
                    setIsInternalLine(other.getIsInternalLine());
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
            public CdnPublishParameterUrl.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CdnPublishParameterUrl parsedMessage = null;
                try {
                    parsedMessage = (CdnPublishParameterUrl) CdnPublishParameterUrl.getParserInstance()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CdnPublishParameterUrl) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getRtmpUrl() {
                Object ref = this.rtmpUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.rtmpUrl_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getRtmpUrlBytes() {
                Object ref = this.rtmpUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.rtmpUrl_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public CdnPublishParameterUrl.Builder setRtmpUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.rtmpUrl_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameterUrl.Builder clearRtmpUrl() {
                rtmpUrl_ = CdnPublishParameterUrl.getDefaultInstance().getRtmpUrl();
                onChanged();
                return this;
            }

            public CdnPublishParameterUrl.Builder setRtmpUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                CdnPublishParameterUrl.checkRtmpUrlUtf8(value);
                this.rtmpUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean getIsInternalLine() {
                return isInternalLine_;
            }

            public CdnPublishParameterUrl.Builder setIsInternalLine(boolean value) {
                this.isInternalLine_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameterUrl.Builder clearIsInternalLine() {
                isInternalLine_ = false;
                onChanged();
                return this;
            }

            @Override
            public final CdnPublishParameterUrl.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final CdnPublishParameterUrl.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class CdnPublishParameters extends GeneratedMessageV3 implements CdnPublishParametersOrBuilder {
        public static final int AUDIOENCODEDCHANNELNUM_FIELD_NUMBER = 3;
        public static final int AUDIOENCODEDCODECTYPE_FIELD_NUMBER = 5;
        public static final int AUDIOENCODEDKBPS_FIELD_NUMBER = 4;
        public static final int AUDIOENCODEDSAMPLERATE_FIELD_NUMBER = 2;
        public static final int CDNMODEL_FIELD_NUMBER = 6;
        public static final int PUBLISHTOCDN_FIELD_NUMBER = 1;
        public static final int URLLIST_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0L;
        private static final CdnPublishParameters DEFAULT_INSTANCE = new CdnPublishParameters();
        private static final Parser<CdnPublishParameters> PARSER = new AbstractParser<CdnPublishParameters>() {
            @Override
            public CdnPublishParameters parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new CdnPublishParameters(input, extensionRegistry, null);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<CdnPublishParameterUrl> urlList_;
        private int cdnModel_;
        private int audioEncodedCodecType_;
        private int audioEncodedKbps_;
        private int audioEncodedChannelNum_;
        private int audioEncodedSampleRate_;
        private boolean publishToCdn_;

        public CdnPublishParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public CdnPublishParameters(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private CdnPublishParameters(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CdnPublishParameters() {
            urlList_ = Collections.emptyList();
        }

        private CdnPublishParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean urlListMutable = false;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        publishToCdn_ = input.readBool();
                    } else if (tag == 16) {
                        audioEncodedSampleRate_ = input.readInt32();
                    } else if (tag == 24) {
                        audioEncodedChannelNum_ = input.readInt32();
                    } else if (tag == 32) {
                        audioEncodedKbps_ = input.readInt32();
                    } else if (tag == 40) {
                        audioEncodedCodecType_ = input.readInt32();
                    } else if (tag == 48) {
                        cdnModel_ = input.readInt32();
                    } else if (tag == 58) {
                        if (!urlListMutable) {
                            urlList_ = new ArrayList<>();
                            urlListMutable = true;
                        }
                        urlList_.add(input.readMessage(CdnPublishParameterUrl.parser(), extensionRegistry));
                    } else if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (urlListMutable) {
                    urlList_ = Collections.unmodifiableList(urlList_);
                }
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static List getRawUrlList(CdnPublishParameters request) {
            return request.urlList_;
        }

        public static boolean useFieldBuildersOnInit() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static boolean useFieldBuildersOnMerge() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setAudioEncodedChannelNum2(CdnPublishParameters self, int audioEncodedChannelNum) {
            self.audioEncodedChannelNum_ = audioEncodedChannelNum;
        }

        public static void setAudioEncodedCodecType2(CdnPublishParameters self, int audioEncodedCodecType) {
            self.audioEncodedCodecType_ = audioEncodedCodecType;
        }

        public static void setAudioEncodedKbps2(CdnPublishParameters self, int audioEncodedKbps) {
            self.audioEncodedKbps_ = audioEncodedKbps;
        }

        public static void setAudioEncodedSampleRate2(CdnPublishParameters self, int audioEncodedSampleRate) {
            self.audioEncodedSampleRate_ = audioEncodedSampleRate;
        }

        public static void setCdnModel2(CdnPublishParameters self, int cdnModel_) {
            self.cdnModel_ = cdnModel_;
        }

        public static void setPublishToCdn2(CdnPublishParameters self, boolean publishToCdn) {
            self.publishToCdn_ = publishToCdn;
        }

        public static void setUrlListField(CdnPublishParameters requestBuilder, List value) {
            requestBuilder.urlList_ = value;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RTCInfoOuterClass.getCdnPublishParametersDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RTCInfoOuterClass.getCdnPublishParametersFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(CdnPublishParameters.class, CdnPublishParameters.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CdnPublishParameters();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean getPublishToCdn() {
            return publishToCdn_;
        }

        @Override
        public int getAudioEncodedSampleRate() {
            return audioEncodedSampleRate_;
        }

        @Override
        public int getAudioEncodedChannelNum() {
            return audioEncodedChannelNum_;
        }

        @Override
        public int getAudioEncodedKbps() {
            return audioEncodedKbps_;
        }

        @Override
        public int getAudioEncodedCodecType() {
            return audioEncodedCodecType_;
        }

        @Override
        public int getCdnModel() {
            return cdnModel_;
        }

        @Override
        public List<CdnPublishParameterUrl> getUrlListList() {
            return urlList_;
        }

        @Override
        public List<? extends CdnPublishParameterUrlOrBuilder> getUrlListOrBuilderList() {
            return urlList_;
        }

        @Override
        public int getUrlListCount() {
            return urlList_.size();
        }

        @Override
        public CdnPublishParameterUrl getUrlList(int index) {
            return urlList_.get(index);
        }

        @Override
        public CdnPublishParameterUrlOrBuilder getUrlListOrBuilder(int index) {
            return urlList_.get(index);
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
            if (publishToCdn_) {
                output.writeBool(1, publishToCdn_);
            }
            if (audioEncodedSampleRate_ != 0) {
                output.writeInt32(2, audioEncodedSampleRate_);
            }
            if (audioEncodedChannelNum_ != 0) {
                output.writeInt32(3, audioEncodedChannelNum_);
            }
            if (audioEncodedKbps_ != 0) {
                output.writeInt32(4, audioEncodedKbps_);
            }
            if (audioEncodedCodecType_ != 0) {
                output.writeInt32(5, audioEncodedCodecType_);
            }
            if (cdnModel_ != 0) {
                output.writeInt32(6, cdnModel_);
            }
            for (int i = 0; i < urlList_.size(); i++) {
                output.writeMessage(7, urlList_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (publishToCdn_) {
                size = CodedOutputStream.computeBoolSize(1, publishToCdn_);
            }
            if (audioEncodedSampleRate_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, audioEncodedSampleRate_);
            }
            if (audioEncodedChannelNum_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, audioEncodedChannelNum_);
            }
            if (audioEncodedKbps_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, audioEncodedKbps_);
            }
            if (audioEncodedCodecType_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, audioEncodedCodecType_);
            }
            if (cdnModel_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, cdnModel_);
            }
            for (int i = 0; i < urlList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(7, urlList_.get(i));
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CdnPublishParameters)) {
                return super.equals(obj);
            }
            CdnPublishParameters other = (CdnPublishParameters) obj;
            if (getPublishToCdn() != other.getPublishToCdn()) {
                return false;
            }
            if (getAudioEncodedSampleRate() != other.getAudioEncodedSampleRate()) {
                return false;
            }
            if (getAudioEncodedChannelNum() != other.getAudioEncodedChannelNum()) {
                return false;
            }
            if (getAudioEncodedKbps() != other.getAudioEncodedKbps()) {
                return false;
            }
            if (getAudioEncodedCodecType() != other.getAudioEncodedCodecType()) {
                return false;
            }
            if (getCdnModel() != other.getCdnModel()) {
                return false;
            }
            if (!getUrlListList().equals(other.getUrlListList())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = 53 * hash + Internal.hashBoolean(getPublishToCdn());
            hash = 37 * hash + 2;
            hash = 53 * hash + getAudioEncodedSampleRate();
            hash = 37 * hash + 3;
            hash = 53 * hash + getAudioEncodedChannelNum();
            hash = 37 * hash + 4;
            hash = 53 * hash + getAudioEncodedKbps();
            hash = 37 * hash + 5;
            hash = 53 * hash + getAudioEncodedCodecType();
            hash = 37 * hash + 6;
            hash = 53 * hash + getCdnModel();
            if (getUrlListCount() > 0) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getUrlListList().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static CdnPublishParameters parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameters parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameters parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameters parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CdnPublishParameters parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CdnPublishParameters parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CdnPublishParameters parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CdnPublishParameters parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CdnPublishParameters parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CdnPublishParameters parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CdnPublishParameters parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public CdnPublishParameters.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CdnPublishParameters.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CdnPublishParameters.Builder newBuilder(CdnPublishParameters prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public CdnPublishParameters.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CdnPublishParameters.Builder((UnusedPrivateParameter) null)
                    : new CdnPublishParameters.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public CdnPublishParameters.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CdnPublishParameters.Builder(parent, null);
        }

        public static CdnPublishParameters getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CdnPublishParameters> parser() {
            return PARSER;
        }

        @Override
        public Parser<CdnPublishParameters> getParserForType() {
            return PARSER;
        }

        @Override
        public CdnPublishParameters getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CdnPublishParameters.Builder>
                implements CdnPublishParametersOrBuilder {
            private int audioEncodedChannelNum_;
            private int audioEncodedCodecType_;
            private int audioEncodedKbps_;
            private int audioEncodedSampleRate_;
            private int bitField0_;
            private int cdnModel_;
            private boolean publishToCdn_;
            private RepeatedFieldBuilderV3<CdnPublishParameterUrl, CdnPublishParameterUrl.Builder, CdnPublishParameterUrlOrBuilder> urlListBuilder_;
            private List<CdnPublishParameterUrl> urlList_ = Collections.emptyList();

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RTCInfoOuterClass.getCdnPublishParametersDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RTCInfoOuterClass.getCdnPublishParametersFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(CdnPublishParameters.class, CdnPublishParameters.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (CdnPublishParameters.useFieldBuildersOnInit()) {
                    getUrlListFieldBuilder();
                }
            }

            @Override
            public CdnPublishParameters.Builder clear() {
                super.clear();
                publishToCdn_ = false;
                audioEncodedSampleRate_ = 0;
                audioEncodedChannelNum_ = 0;
                audioEncodedKbps_ = 0;
                audioEncodedCodecType_ = 0;
                cdnModel_ = 0;
                if (urlListBuilder_ == null) {
                    urlList_ = Collections.emptyList();
                    bitField0_ &= ~1;
                } else {
                    urlListBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RTCInfoOuterClass.getCdnPublishParametersDescriptor();
            }

            @Override
            public CdnPublishParameters getDefaultInstanceForType() {
                return CdnPublishParameters.getDefaultInstance();
            }

            @Override
            public CdnPublishParameters build() {
                CdnPublishParameters result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CdnPublishParameters buildPartial() {
                CdnPublishParameters result = new CdnPublishParameters(this, null);
                CdnPublishParameters.setPublishToCdn2(result, publishToCdn_);
                CdnPublishParameters.setAudioEncodedSampleRate2(result, audioEncodedSampleRate_);
                CdnPublishParameters.setAudioEncodedChannelNum2(result, audioEncodedChannelNum_);
                CdnPublishParameters.setAudioEncodedKbps2(result, audioEncodedKbps_);
                CdnPublishParameters.setAudioEncodedCodecType2(result, audioEncodedCodecType_);
                CdnPublishParameters.setCdnModel2(result, cdnModel_);
                if (urlListBuilder_ == null) {
                    if ((bitField0_ & 1) != 0) {
                        urlList_ = Collections.unmodifiableList(urlList_);
                        bitField0_ &= ~1;
                    }
                    CdnPublishParameters.setUrlListField(result, urlList_);
                } else {
                    CdnPublishParameters.setUrlListField(result, urlListBuilder_.build());
                }
                onBuilt();
                return result;
            }

            @Override
            public CdnPublishParameters.Builder clone() {
                return super.clone();
            }

            @Override
            public CdnPublishParameters.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public CdnPublishParameters.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public CdnPublishParameters.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public CdnPublishParameters.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public CdnPublishParameters.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public CdnPublishParameters.Builder mergeFrom(Message other) {
                if (other instanceof CdnPublishParameters) {
                    return mergeFrom((CdnPublishParameters) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public CdnPublishParameters.Builder mergeFrom(CdnPublishParameters other) {
                if (other == CdnPublishParameters.getDefaultInstance()) {
                    return this;
                }
                if (other.getPublishToCdn()) {
                    setPublishToCdn(other.getPublishToCdn());
                }
                if (other.getAudioEncodedSampleRate() != 0) {
                    setAudioEncodedSampleRate(other.getAudioEncodedSampleRate());
                }
                if (other.getAudioEncodedChannelNum() != 0) {
                    setAudioEncodedChannelNum(other.getAudioEncodedChannelNum());
                }
                if (other.getAudioEncodedKbps() != 0) {
                    setAudioEncodedKbps(other.getAudioEncodedKbps());
                }
                if (other.getAudioEncodedCodecType() != 0) {
                    setAudioEncodedCodecType(other.getAudioEncodedCodecType());
                }
                if (other.getCdnModel() != 0) {
                    setCdnModel(other.getCdnModel());
                }
                if (urlListBuilder_ == null) {
                    if (!CdnPublishParameters.getRawUrlList(other).isEmpty()) {
                        if (urlList_.isEmpty()) {
                            urlList_ = CdnPublishParameters.getRawUrlList(other);
                            bitField0_ &= ~1;
                        } else {
                            ensureUrlListIsMutable();
                            urlList_.addAll(CdnPublishParameters.getRawUrlList(other));
                        }
                        onChanged();
                    }
                } else if (!CdnPublishParameters.getRawUrlList(other).isEmpty()) {
                    if (urlListBuilder_.isEmpty()) {
                        urlListBuilder_.dispose();
                        urlListBuilder_ = null;
                        urlList_ = CdnPublishParameters.getRawUrlList(other);
                        bitField0_ &= ~1;
                        urlListBuilder_ = CdnPublishParameters.useFieldBuildersOnMerge() ? getUrlListFieldBuilder() : null;
                    } else {
                        urlListBuilder_.addAllMessages(CdnPublishParameters.getRawUrlList(other));
                    }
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
            public CdnPublishParameters.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CdnPublishParameters parsedMessage = null;
                try {
                    parsedMessage = (CdnPublishParameters) CdnPublishParameters.getParserInstance()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CdnPublishParameters) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean getPublishToCdn() {
                return publishToCdn_;
            }

            public CdnPublishParameters.Builder setPublishToCdn(boolean value) {
                this.publishToCdn_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearPublishToCdn() {
                publishToCdn_ = false;
                onChanged();
                return this;
            }

            @Override
            public int getAudioEncodedSampleRate() {
                return audioEncodedSampleRate_;
            }

            public CdnPublishParameters.Builder setAudioEncodedSampleRate(int value) {
                this.audioEncodedSampleRate_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearAudioEncodedSampleRate() {
                audioEncodedSampleRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAudioEncodedChannelNum() {
                return audioEncodedChannelNum_;
            }

            public CdnPublishParameters.Builder setAudioEncodedChannelNum(int value) {
                this.audioEncodedChannelNum_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearAudioEncodedChannelNum() {
                audioEncodedChannelNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAudioEncodedKbps() {
                return audioEncodedKbps_;
            }

            public CdnPublishParameters.Builder setAudioEncodedKbps(int value) {
                this.audioEncodedKbps_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearAudioEncodedKbps() {
                audioEncodedKbps_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAudioEncodedCodecType() {
                return audioEncodedCodecType_;
            }

            public CdnPublishParameters.Builder setAudioEncodedCodecType(int value) {
                this.audioEncodedCodecType_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearAudioEncodedCodecType() {
                audioEncodedCodecType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getCdnModel() {
                return cdnModel_;
            }

            public CdnPublishParameters.Builder setCdnModel(int value) {
                this.cdnModel_ = value;
                onChanged();
                return this;
            }

            public CdnPublishParameters.Builder clearCdnModel() {
                cdnModel_ = 0;
                onChanged();
                return this;
            }

            private void ensureUrlListIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    urlList_ = new ArrayList<>(urlList_);
                    bitField0_ |= 1;
                }
            }

            @Override
            public List<CdnPublishParameterUrl> getUrlListList() {
                if (urlListBuilder_ == null) {
                    return Collections.unmodifiableList(urlList_);
                }
                return urlListBuilder_.getMessageList();
            }

            @Override
            public int getUrlListCount() {
                if (urlListBuilder_ == null) {
                    return urlList_.size();
                }
                return urlListBuilder_.getCount();
            }

            @Override
            public CdnPublishParameterUrl getUrlList(int index) {
                if (urlListBuilder_ == null) {
                    return urlList_.get(index);
                }
                return urlListBuilder_.getMessage(index);
            }

            public CdnPublishParameters.Builder setUrlList(int index, CdnPublishParameterUrl value) {
                if (urlListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUrlListIsMutable();
                    urlList_.set(index, value);
                    onChanged();
                } else {
                    urlListBuilder_.setMessage(index, value);
                }
                return this;
            }

            public CdnPublishParameters.Builder setUrlList(int index, CdnPublishParameterUrl.Builder builderForValue) {
                if (urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    urlList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    urlListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public CdnPublishParameters.Builder addUrlList(CdnPublishParameterUrl value) {
                if (urlListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUrlListIsMutable();
                    urlList_.add(value);
                    onChanged();
                } else {
                    urlListBuilder_.addMessage(value);
                }
                return this;
            }

            public CdnPublishParameters.Builder addUrlList(int index, CdnPublishParameterUrl value) {
                if (urlListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUrlListIsMutable();
                    urlList_.add(index, value);
                    onChanged();
                } else {
                    urlListBuilder_.addMessage(index, value);
                }
                return this;
            }

            public CdnPublishParameters.Builder addUrlList(CdnPublishParameterUrl.Builder builderForValue) {
                if (urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    urlList_.add(builderForValue.build());
                    onChanged();
                } else {
                    urlListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public CdnPublishParameters.Builder addUrlList(int index, CdnPublishParameterUrl.Builder builderForValue) {
                if (urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    urlList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    urlListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public CdnPublishParameters.Builder addAllUrlList(Iterable<? extends CdnPublishParameterUrl> values) {
                if (urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, urlList_);
                    onChanged();
                } else {
                    urlListBuilder_.addAllMessages(values);
                }
                return this;
            }

            public CdnPublishParameters.Builder clearUrlList() {
                if (urlListBuilder_ == null) {
                    urlList_ = Collections.emptyList();
                    bitField0_ &= ~1;
                    onChanged();
                } else {
                    urlListBuilder_.clear();
                }
                return this;
            }

            public CdnPublishParameters.Builder removeUrlList(int index) {
                if (urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    urlList_.remove(index);
                    onChanged();
                } else {
                    urlListBuilder_.remove(index);
                }
                return this;
            }

            public CdnPublishParameterUrl.Builder getUrlListBuilder(int index) {
                return getUrlListFieldBuilder().getBuilder(index);
            }

            @Override
            public CdnPublishParameterUrlOrBuilder getUrlListOrBuilder(int index) {
                if (urlListBuilder_ == null) {
                    return urlList_.get(index);
                }
                return urlListBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CdnPublishParameterUrlOrBuilder> getUrlListOrBuilderList() {
                if (urlListBuilder_ != null) {
                    return urlListBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(urlList_);
            }

            public CdnPublishParameterUrl.Builder addUrlListBuilder() {
                return getUrlListFieldBuilder().addBuilder(CdnPublishParameterUrl.getDefaultInstance());
            }

            public CdnPublishParameterUrl.Builder addUrlListBuilder(int index) {
                return getUrlListFieldBuilder().addBuilder(index, CdnPublishParameterUrl.getDefaultInstance());
            }

            public List<CdnPublishParameterUrl.Builder> getUrlListBuilderList() {
                return getUrlListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<CdnPublishParameterUrl, CdnPublishParameterUrl.Builder, CdnPublishParameterUrlOrBuilder> getUrlListFieldBuilder() {
                if (urlListBuilder_ == null) {
                    urlListBuilder_ = new RepeatedFieldBuilderV3<>(urlList_, (bitField0_ & 1) != 0,
                            getParentForChildren(), isClean());
                    urlList_ = null;
                }
                return urlListBuilder_;
            }

            @Override
            public final CdnPublishParameters.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final CdnPublishParameters.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class RTCParameter extends GeneratedMessageV3 implements RTCParameterOrBuilder {
        public static final int CDNPUBLISHPARAMETERS_FIELD_NUMBER = 7;
        public static final int EXPIRETIME_FIELD_NUMBER = 4;
        public static final int ROOMSCENE_FIELD_NUMBER = 5;
        public static final int SDKAPPID_FIELD_NUMBER = 1;
        public static final int SDKROOMID_FIELD_NUMBER = 2;
        public static final int STREAMID_FIELD_NUMBER = 6;
        public static final int USERSIG_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final RTCParameter DEFAULT_INSTANCE = new RTCParameter();
        private static final Parser<RTCParameter> PARSER = new AbstractParser<RTCParameter>() {
            @Override
            public RTCParameter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new RTCParameter(input, extensionRegistry, null);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object sdkAppId_;
        private volatile Object sdkRoomId_;
        private volatile Object userSig_;
        private volatile Object streamId_;
        private CdnPublishParameters cdnPublishParameters_;
        private int roomScene_;
        private long expireTime_;

        public RTCParameter(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public RTCParameter(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private RTCParameter(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RTCParameter() {
            sdkAppId_ = "";
            sdkRoomId_ = "";
            userSig_ = "";
            streamId_ = "";
        }

        private RTCParameter(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        sdkAppId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        sdkRoomId_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        userSig_ = input.readStringRequireUtf8();
                    } else if (tag == 32) {
                        expireTime_ = input.readInt64();
                    } else if (tag == 40) {
                        roomScene_ = input.readInt32();
                    } else if (tag == 50) {
                        streamId_ = input.readStringRequireUtf8();
                    } else if (tag == 58) {
                        CdnPublishParameters.Builder subBuilder = null;
                        if (cdnPublishParameters_ != null) {
                            subBuilder = cdnPublishParameters_.toBuilder();
                        }
                        cdnPublishParameters_ = input.readMessage(CdnPublishParameters.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(cdnPublishParameters_);
                            cdnPublishParameters_ = subBuilder.buildPartial();
                        }
                    } else if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static Object getRawSdkAppId(RTCParameter request) {
            return request.sdkAppId_;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkSdkAppIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkSdkRoomIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkUserSigUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkStreamIdUtf8(ByteString value) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static Object getRawSdkRoomId(RTCParameter request) {
            return request.sdkRoomId_;
        }

        public static Object getRawStreamId(RTCParameter request) {
            return request.streamId_;
        }

        public static Object getRawUserSig(RTCParameter request) {
            return request.userSig_;
        }

        public static void setCdnPublishParameters2(RTCParameter self, CdnPublishParameters cdnPublishParameters) {
            self.cdnPublishParameters_ = cdnPublishParameters;
        }

        public static void setExpireTime2(RTCParameter self, long expireTime_) {
            self.expireTime_ = expireTime_;
        }

        public static void setRoomScene2(RTCParameter self, int roomScene_) {
            self.roomScene_ = roomScene_;
        }

        public static void setRawSdkAppId(RTCParameter requestBuilder, Object value) {
            requestBuilder.sdkAppId_ = value;
        }

        public static void setRawSdkRoomId(RTCParameter requestBuilder, Object value) {
            requestBuilder.sdkRoomId_ = value;
        }

        public static void setRawStreamId(RTCParameter requestBuilder, Object value) {
            requestBuilder.streamId_ = value;
        }

        public static void setRawUserSig(RTCParameter requestBuilder, Object value) {
            requestBuilder.userSig_ = value;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RTCInfoOuterClass.getRTCParameterDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RTCInfoOuterClass.getRTCParameterFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(RTCParameter.class, RTCParameter.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RTCParameter();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public CdnPublishParameters getCdnPublishParameters() {
            return cdnPublishParameters_ == null ? CdnPublishParameters.getDefaultInstance() : cdnPublishParameters_;
        }

        @Override
        public CdnPublishParametersOrBuilder getCdnPublishParametersOrBuilder() {
            return getCdnPublishParameters();
        }

        @Override
        public String getSdkAppId() {
            Object ref = this.sdkAppId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sdkAppId_ = s;
            return s;
        }

        @Override
        public ByteString getSdkAppIdBytes() {
            Object ref = this.sdkAppId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sdkAppId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getSdkRoomId() {
            Object ref = this.sdkRoomId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sdkRoomId_ = s;
            return s;
        }

        @Override
        public ByteString getSdkRoomIdBytes() {
            Object ref = this.sdkRoomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sdkRoomId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getUserSig() {
            Object ref = this.userSig_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.userSig_ = s;
            return s;
        }

        @Override
        public ByteString getUserSigBytes() {
            Object ref = this.userSig_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userSig_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public long getExpireTime() {
            return expireTime_;
        }

        @Override
        public int getRoomScene() {
            return roomScene_;
        }

        @Override
        public String getStreamId() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.streamId_ = s;
            return s;
        }

        @Override
        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.streamId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasCdnPublishParameters() {
            return cdnPublishParameters_ != null;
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
            if (!getSdkAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, sdkAppId_);
            }
            if (!getSdkRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, sdkRoomId_);
            }
            if (!getUserSigBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, userSig_);
            }
            if (expireTime_ != 0L) {
                output.writeInt64(4, expireTime_);
            }
            if (roomScene_ != 0) {
                output.writeInt32(5, roomScene_);
            }
            if (!getStreamIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, streamId_);
            }
            if (cdnPublishParameters_ != null) {
                output.writeMessage(7, getCdnPublishParameters());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getSdkAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, sdkAppId_);
            }
            if (!getSdkRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, sdkRoomId_);
            }
            if (!getUserSigBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, userSig_);
            }
            if (expireTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, expireTime_);
            }
            if (roomScene_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, roomScene_);
            }
            if (!getStreamIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, streamId_);
            }
            if (cdnPublishParameters_ != null) {
                size += CodedOutputStream.computeMessageSize(7, getCdnPublishParameters());
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RTCParameter)) {
                return super.equals(obj);
            }
            RTCParameter other = (RTCParameter) obj;
            if (!getSdkAppId().equals(other.getSdkAppId())) {
                return false;
            }
            if (!getSdkRoomId().equals(other.getSdkRoomId())) {
                return false;
            }
            if (!getUserSig().equals(other.getUserSig())) {
                return false;
            }
            if (getExpireTime() != other.getExpireTime()) {
                return false;
            }
            if (getRoomScene() != other.getRoomScene()) {
                return false;
            }
            if (!getStreamId().equals(other.getStreamId())) {
                return false;
            }
            if (hasCdnPublishParameters() != other.hasCdnPublishParameters()) {
                return false;
            }
            if (hasCdnPublishParameters() && !getCdnPublishParameters().equals(other.getCdnPublishParameters())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = 53 * hash + getSdkAppId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getSdkRoomId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getUserSig().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashLong(getExpireTime());
            hash = 37 * hash + 5;
            hash = 53 * hash + getRoomScene();
            hash = 37 * hash + 6;
            hash = 53 * hash + getStreamId().hashCode();
            if (hasCdnPublishParameters()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getCdnPublishParameters().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static RTCParameter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCParameter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCParameter parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCParameter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCParameter parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCParameter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCParameter parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RTCParameter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RTCParameter parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RTCParameter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RTCParameter parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RTCParameter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public RTCParameter.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RTCParameter.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RTCParameter.Builder newBuilder(RTCParameter prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public RTCParameter.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new RTCParameter.Builder((UnusedPrivateParameter) null)
                    : new RTCParameter.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public RTCParameter.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new RTCParameter.Builder(parent, null);
        }

        public static RTCParameter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RTCParameter> parser() {
            return PARSER;
        }

        @Override
        public Parser<RTCParameter> getParserForType() {
            return PARSER;
        }

        @Override
        public RTCParameter getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<RTCParameter.Builder>
                implements RTCParameterOrBuilder {
            private SingleFieldBuilderV3<CdnPublishParameters, CdnPublishParameters.Builder, CdnPublishParametersOrBuilder> cdnPublishParametersBuilder_;
            private CdnPublishParameters cdnPublishParameters_;
            private long expireTime_;
            private int roomScene_;
            private Object sdkAppId_ = "";
            private Object sdkRoomId_ = "";
            private Object userSig_ = "";
            private Object streamId_ = "";

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RTCInfoOuterClass.getRTCParameterDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RTCInfoOuterClass.getRTCParameterFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(RTCParameter.class, RTCParameter.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                RTCParameter.useFieldBuilders();
            }

            @Override
            public RTCParameter.Builder clear() {
                super.clear();
                sdkAppId_ = "";
                sdkRoomId_ = "";
                userSig_ = "";
                expireTime_ = 0L;
                roomScene_ = 0;
                streamId_ = "";
                if (cdnPublishParametersBuilder_ == null) {
                    cdnPublishParameters_ = null;
                } else {
                    cdnPublishParameters_ = null;
                    cdnPublishParametersBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RTCInfoOuterClass.getRTCParameterDescriptor();
            }

            @Override
            public RTCParameter getDefaultInstanceForType() {
                return RTCParameter.getDefaultInstance();
            }

            @Override
            public RTCParameter build() {
                RTCParameter result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RTCParameter buildPartial() {
                RTCParameter result = new RTCParameter(this, null);
                RTCParameter.setRawSdkAppId(result, sdkAppId_);
                RTCParameter.setRawSdkRoomId(result, sdkRoomId_);
                RTCParameter.setRawUserSig(result, userSig_);
                RTCParameter.setExpireTime2(result, expireTime_);
                RTCParameter.setRoomScene2(result, roomScene_);
                RTCParameter.setRawStreamId(result, streamId_);
                if (cdnPublishParametersBuilder_ == null) {
                    RTCParameter.setCdnPublishParameters2(result, cdnPublishParameters_);
                } else {
                    RTCParameter.setCdnPublishParameters2(result, cdnPublishParametersBuilder_.build());
                }
                onBuilt();
                return result;
            }

            @Override
            public RTCParameter.Builder clone() {
                return super.clone();
            }

            @Override
            public RTCParameter.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public RTCParameter.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public RTCParameter.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public RTCParameter.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public RTCParameter.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public RTCParameter.Builder mergeFrom(Message other) {
                if (other instanceof RTCParameter) {
                    return mergeFrom((RTCParameter) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public RTCParameter.Builder mergeFrom(RTCParameter other) {
                if (other == RTCParameter.getDefaultInstance()) {
                    return this;
                }
                if (!other.getSdkAppId().isEmpty()) {
                    sdkAppId_ = RTCParameter.getRawSdkAppId(other);
                    onChanged();
                }
                if (!other.getSdkRoomId().isEmpty()) {
                    sdkRoomId_ = RTCParameter.getRawSdkRoomId(other);
                    onChanged();
                }
                if (!other.getUserSig().isEmpty()) {
                    userSig_ = RTCParameter.getRawUserSig(other);
                    onChanged();
                }
                if (other.getExpireTime() != 0L) {
                    setExpireTime(other.getExpireTime());
                }
                if (other.getRoomScene() != 0) {
                    setRoomScene(other.getRoomScene());
                }
                if (!other.getStreamId().isEmpty()) {
                    streamId_ = RTCParameter.getRawStreamId(other);
                    onChanged();
                }
                if (other.hasCdnPublishParameters()) {
                    mergeCdnPublishParameters(other.getCdnPublishParameters());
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
            public RTCParameter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RTCParameter parsedMessage = null;
                try {
                    parsedMessage = (RTCParameter) RTCParameter.getParserInstance()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RTCParameter) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getSdkAppId() {
                Object ref = this.sdkAppId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sdkAppId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSdkAppIdBytes() {
                Object ref = this.sdkAppId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sdkAppId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RTCParameter.Builder setSdkAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sdkAppId_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearSdkAppId() {
                sdkAppId_ = RTCParameter.getDefaultInstance().getSdkAppId();
                onChanged();
                return this;
            }

            public RTCParameter.Builder setSdkAppIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RTCParameter.checkSdkAppIdUtf8(value);
                this.sdkAppId_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getSdkRoomId() {
                Object ref = this.sdkRoomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sdkRoomId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSdkRoomIdBytes() {
                Object ref = this.sdkRoomId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sdkRoomId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RTCParameter.Builder setSdkRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sdkRoomId_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearSdkRoomId() {
                sdkRoomId_ = RTCParameter.getDefaultInstance().getSdkRoomId();
                onChanged();
                return this;
            }

            public RTCParameter.Builder setSdkRoomIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RTCParameter.checkSdkRoomIdUtf8(value);
                this.sdkRoomId_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getUserSig() {
                Object ref = this.userSig_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.userSig_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getUserSigBytes() {
                Object ref = this.userSig_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.userSig_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RTCParameter.Builder setUserSig(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.userSig_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearUserSig() {
                userSig_ = RTCParameter.getDefaultInstance().getUserSig();
                onChanged();
                return this;
            }

            public RTCParameter.Builder setUserSigBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RTCParameter.checkUserSigUtf8(value);
                this.userSig_ = value;
                onChanged();
                return this;
            }

            @Override
            public long getExpireTime() {
                return expireTime_;
            }

            public RTCParameter.Builder setExpireTime(long value) {
                this.expireTime_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearExpireTime() {
                expireTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public int getRoomScene() {
                return roomScene_;
            }

            public RTCParameter.Builder setRoomScene(int value) {
                this.roomScene_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearRoomScene() {
                roomScene_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getStreamId() {
                Object ref = this.streamId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.streamId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getStreamIdBytes() {
                Object ref = this.streamId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.streamId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RTCParameter.Builder setStreamId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.streamId_ = value;
                onChanged();
                return this;
            }

            public RTCParameter.Builder clearStreamId() {
                streamId_ = RTCParameter.getDefaultInstance().getStreamId();
                onChanged();
                return this;
            }

            public RTCParameter.Builder setStreamIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RTCParameter.checkStreamIdUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCdnPublishParameters() {
                return cdnPublishParametersBuilder_ != null || cdnPublishParameters_ != null;
            }

            @Override
            public CdnPublishParameters getCdnPublishParameters() {
                if (cdnPublishParametersBuilder_ == null) {
                    return cdnPublishParameters_ == null ? CdnPublishParameters.getDefaultInstance()
                            : cdnPublishParameters_;
                }
                return cdnPublishParametersBuilder_.getMessage();
            }

            public RTCParameter.Builder setCdnPublishParameters(CdnPublishParameters value) {
                if (cdnPublishParametersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.cdnPublishParameters_ = value;
                    onChanged();
                } else {
                    cdnPublishParametersBuilder_.setMessage(value);
                }
                return this;
            }

            public RTCParameter.Builder setCdnPublishParameters(CdnPublishParameters.Builder builderForValue) {
                if (cdnPublishParametersBuilder_ == null) {
                    cdnPublishParameters_ = builderForValue.build();
                    onChanged();
                } else {
                    cdnPublishParametersBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public RTCParameter.Builder mergeCdnPublishParameters(CdnPublishParameters value) {
                if (cdnPublishParametersBuilder_ == null) {
                    if (cdnPublishParameters_ != null) {
                        cdnPublishParameters_ = CdnPublishParameters.newBuilder(cdnPublishParameters_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        cdnPublishParameters_ = value;
                    }
                    onChanged();
                } else {
                    cdnPublishParametersBuilder_.mergeFrom(value);
                }
                return this;
            }

            public RTCParameter.Builder clearCdnPublishParameters() {
                if (cdnPublishParametersBuilder_ == null) {
                    cdnPublishParameters_ = null;
                    onChanged();
                } else {
                    cdnPublishParameters_ = null;
                    cdnPublishParametersBuilder_ = null;
                }
                return this;
            }

            public CdnPublishParameters.Builder getCdnPublishParametersBuilder() {
                onChanged();
                return getCdnPublishParametersFieldBuilder().getBuilder();
            }

            @Override
            public CdnPublishParametersOrBuilder getCdnPublishParametersOrBuilder() {
                if (cdnPublishParametersBuilder_ != null) {
                    return cdnPublishParametersBuilder_.getMessageOrBuilder();
                }
                return cdnPublishParameters_ == null ? CdnPublishParameters.getDefaultInstance() : cdnPublishParameters_;
            }

            private SingleFieldBuilderV3<CdnPublishParameters, CdnPublishParameters.Builder, CdnPublishParametersOrBuilder> getCdnPublishParametersFieldBuilder() {
                if (cdnPublishParametersBuilder_ == null) {
                    cdnPublishParametersBuilder_ = new SingleFieldBuilderV3<>(getCdnPublishParameters(),
                            getParentForChildren(), isClean());
                    cdnPublishParameters_ = null;
                }
                return cdnPublishParametersBuilder_;
            }

            @Override
            public final RTCParameter.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final RTCParameter.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class RTCInfo extends GeneratedMessageV3 implements RTCInfoOrBuilder {
        public static final int PARAMETER_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final RTCInfo DEFAULT_INSTANCE = new RTCInfo();
        private static final Parser<RTCInfo> PARSER = new AbstractParser<RTCInfo>() {
            @Override
            public RTCInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new RTCInfo(input, extensionRegistry, null);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        };
        private byte memoizedIsInitialized = -1;
        private RTCParameter parameter_;
        private int type_;

        public RTCInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public RTCInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private RTCInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RTCInfo() {
        }

        private RTCInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        type_ = input.readInt32();
                    } else if (tag == 18) {
                        RTCParameter.Builder subBuilder = null;
                        if (parameter_ != null) {
                            subBuilder = parameter_.toBuilder();
                        }
                        parameter_ = input.readMessage(RTCParameter.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(parameter_);
                            parameter_ = subBuilder.buildPartial();
                        }
                    } else if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static void setParameter2(RTCInfo self, RTCParameter parameter_) {
            self.parameter_ = parameter_;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setType4(RTCInfo self, int type_) {
            self.type_ = type_;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RTCInfoOuterClass.getRTCInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RTCInfoOuterClass.getRTCInfoFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(RTCInfo.class, RTCInfo.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RTCInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public RTCParameter getParameter() {
            return parameter_ == null ? RTCParameter.getDefaultInstance() : parameter_;
        }

        @Override
        public RTCParameterOrBuilder getParameterOrBuilder() {
            return getParameter();
        }

        @Override
        public int getType() {
            return type_;
        }

        @Override
        public boolean hasParameter() {
            return parameter_ != null;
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
            if (type_ != 0) {
                output.writeInt32(1, type_);
            }
            if (parameter_ != null) {
                output.writeMessage(2, getParameter());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (type_ != 0) {
                size = CodedOutputStream.computeInt32Size(1, type_);
            }
            if (parameter_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getParameter());
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RTCInfo)) {
                return super.equals(obj);
            }
            RTCInfo other = (RTCInfo) obj;
            if (getType() != other.getType()) {
                return false;
            }
            if (hasParameter() != other.hasParameter()) {
                return false;
            }
            if (hasParameter() && !getParameter().equals(other.getParameter())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = 53 * hash + getType();
            if (hasParameter()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getParameter().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static RTCInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RTCInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RTCInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RTCInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RTCInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RTCInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RTCInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RTCInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public RTCInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RTCInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RTCInfo.Builder newBuilder(RTCInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public RTCInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new RTCInfo.Builder((UnusedPrivateParameter) null)
                    : new RTCInfo.Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public RTCInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new RTCInfo.Builder(parent, null);
        }

        public static RTCInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RTCInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<RTCInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public RTCInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<RTCInfo.Builder>
                implements RTCInfoOrBuilder {
            private SingleFieldBuilderV3<RTCParameter, RTCParameter.Builder, RTCParameterOrBuilder> parameterBuilder_;
            private RTCParameter parameter_;
            private int type_;

            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RTCInfoOuterClass.getRTCInfoDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RTCInfoOuterClass.getRTCInfoFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(RTCInfo.class, RTCInfo.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                RTCInfo.useFieldBuilders();
            }

            @Override
            public RTCInfo.Builder clear() {
                super.clear();
                type_ = 0;
                if (parameterBuilder_ == null) {
                    parameter_ = null;
                } else {
                    parameter_ = null;
                    parameterBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RTCInfoOuterClass.getRTCInfoDescriptor();
            }

            @Override
            public RTCInfo getDefaultInstanceForType() {
                return RTCInfo.getDefaultInstance();
            }

            @Override
            public RTCInfo build() {
                RTCInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RTCInfo buildPartial() {
                RTCInfo result = new RTCInfo(this, null);
                RTCInfo.setType4(result, type_);
                if (parameterBuilder_ == null) {
                    RTCInfo.setParameter2(result, parameter_);
                } else {
                    RTCInfo.setParameter2(result, parameterBuilder_.build());
                }
                onBuilt();
                return result;
            }

            @Override
            public RTCInfo.Builder clone() {
                return super.clone();
            }

            @Override
            public RTCInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public RTCInfo.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public RTCInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public RTCInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public RTCInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public RTCInfo.Builder mergeFrom(Message other) {
                if (other instanceof RTCInfo) {
                    return mergeFrom((RTCInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public RTCInfo.Builder mergeFrom(RTCInfo other) {
                if (other == RTCInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (other.hasParameter()) {
                    mergeParameter(other.getParameter());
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
            public RTCInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RTCInfo parsedMessage = null;
                try {
                    parsedMessage = (RTCInfo) RTCInfo.getParserInstance().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RTCInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getType() {
                return type_;
            }

            public RTCInfo.Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public RTCInfo.Builder clearType() {
                type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasParameter() {
                return parameterBuilder_ != null || parameter_ != null;
            }

            @Override
            public RTCParameter getParameter() {
                if (parameterBuilder_ == null) {
                    return parameter_ == null ? RTCParameter.getDefaultInstance() : parameter_;
                }
                return parameterBuilder_.getMessage();
            }

            public RTCInfo.Builder setParameter(RTCParameter value) {
                if (parameterBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.parameter_ = value;
                    onChanged();
                } else {
                    parameterBuilder_.setMessage(value);
                }
                return this;
            }

            public RTCInfo.Builder setParameter(RTCParameter.Builder builderForValue) {
                if (parameterBuilder_ == null) {
                    parameter_ = builderForValue.build();
                    onChanged();
                } else {
                    parameterBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public RTCInfo.Builder mergeParameter(RTCParameter value) {
                if (parameterBuilder_ == null) {
                    if (parameter_ != null) {
                        parameter_ = RTCParameter.newBuilder(parameter_).mergeFrom(value).buildPartial();
                    } else {
                        parameter_ = value;
                    }
                    onChanged();
                } else {
                    parameterBuilder_.mergeFrom(value);
                }
                return this;
            }

            public RTCInfo.Builder clearParameter() {
                if (parameterBuilder_ == null) {
                    parameter_ = null;
                    onChanged();
                } else {
                    parameter_ = null;
                    parameterBuilder_ = null;
                }
                return this;
            }

            public RTCParameter.Builder getParameterBuilder() {
                onChanged();
                return getParameterFieldBuilder().getBuilder();
            }

            @Override
            public RTCParameterOrBuilder getParameterOrBuilder() {
                if (parameterBuilder_ != null) {
                    return parameterBuilder_.getMessageOrBuilder();
                }
                return parameter_ == null ? RTCParameter.getDefaultInstance() : parameter_;
            }

            private SingleFieldBuilderV3<RTCParameter, RTCParameter.Builder, RTCParameterOrBuilder> getParameterFieldBuilder() {
                if (parameterBuilder_ == null) {
                    parameterBuilder_ = new SingleFieldBuilderV3<>(getParameter(), getParentForChildren(), isClean());
                    parameter_ = null;
                }
                return parameterBuilder_;
            }

            @Override
            public final RTCInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final RTCInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
