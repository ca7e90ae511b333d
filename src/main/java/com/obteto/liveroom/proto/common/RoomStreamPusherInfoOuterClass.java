package com.obteto.liveroom.proto.common;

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


public final class RoomStreamPusherInfoOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    
    public interface RoomStreamPusherInfoOrBuilder extends MessageOrBuilder {
        String getAppid();
        ByteString getAppidBytes();
        
        String getSdkRoomId();
        ByteString getSdkRoomIdBytes();
        
        String getChannelName();
        ByteString getChannelNameBytes();
        
        String getChannelKey();
        ByteString getChannelKeyBytes();
        
        int getAuthSeconds();
        
        String getStreamId();
        ByteString getStreamIdBytes();
        
        boolean hasPublishParameters();
        
        RoomStreamPusherInfoOuterClass.PusherParameters getPublishParameters();
        
        RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder getPublishParametersOrBuilder();
        
        String getBgmUid();
        ByteString getBgmUidBytes();
        
        String getBgmChannelKey();
        ByteString getBgmChannelKeyBytes();
    }
    
    public interface PusherParametersOrBuilder extends MessageOrBuilder {
        int getRoomScene();
        
        boolean getPublishToCdn();
        
        int getAudioEncodedSampleRate();
        
        int getAudioEncodedChannelNum();
        
        int getAudioEncodedKbps();
        
        int getAudioEncodedCodecType();
        
        int getCdnModel();
        
        int getAudioQuality();
        
        java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl> getUrlListList();
        
        RoomStreamPusherInfoOuterClass.PublishParameterUrl getUrlList(int index);
        
        int getUrlListCount();
        
        java.util.List<? extends RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder> getUrlListOrBuilderList();
        
        RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder getUrlListOrBuilder(int index);
    }
    
    public interface PublishParameterUrlOrBuilder extends MessageOrBuilder {
        String getRtmpUrl();
        ByteString getRtmpUrlBytes();
        
        boolean getIsInternalLine();
    }
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    
    private RoomStreamPusherInfoOuterClass() {
    }
    
    static {
        String[] descriptorData = new String[] { "\n9liveroom-pb/proto-party/common/RoomStreamPusherInfo.proto\u0012\u0018obteto.liveroom.protobuf\"\u00f6\u0001\n\u0014RoomStreamPusherInfo\u0012\r\n\u0005appid\u0018\u0001 \u0001(\t\u0012\u0011\n\tsdkRoomId\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bchannelName\u0018\u0003 \u0001(\t\u0012\u0012\n\nchannelKey\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bauthSeconds\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bstreamId\u0018\u0006 \u0001(\t\u0012E\n\u0011publishParameters\u0018\u0007 \u0001(\u000b2*.obteto.liveroom.protobuf.PusherParameters\u0012\u000e\n\u0006bgmUid\u0018\b \u0001(\t\u0012\u0015\n\rbgmChannelKey\u0018\t \u0001(\t\"\u009c\u0002\n\u0010PusherParameters\u0012\u0011\n\troomScene\u0018\u0001 \u0001(\u0005\u0012\u0014\n\fpublishToCdn\u0018\u0002 \u0001(\b\u0012\u001e\n\u0016audioEncodedSampleRate\u0018\u0003 \u0001(\u0005\u0012\u001e\n\u0016audioEncodedChannelNum\u0018\u0004 \u0001(\u0005\u0012\u0018\n\u0010audioEncodedKbps\u0018\u0005 \u0001(\u0005\u0012\u001d\n\u0015audioEncodedCodecType\u0018\u0006 \u0001(\u0005\u0012\u0010\n\bcdnModel\u0018\u0007 \u0001(\u0005\u0012\u0014\n\faudioQuality\u0018\b \u0001(\u0005\u0012>\n\u0007urlList\u0018\t \u0003(\u000b2-.obteto.liveroom.protobuf.PublishParameterUrl\">\n\u0013PublishParameterUrl\u0012\u000f\n\u0007rtmpUrl\u0018\u0001 \u0001(\t\u0012\u0016\n\u000eisInternalLine\u0018\u0002 \u0001(\bB\"\n com.obteto.liveroom.proto.commonb\u0006proto3" };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }
    
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_descriptor, new String[] { "Appid", "SdkRoomId", "ChannelName", "ChannelKey", "AuthSeconds", "StreamId", "PublishParameters", "BgmUid", "BgmChannelKey" });
    
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_PusherParameters_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_PusherParameters_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_PusherParameters_descriptor, new String[] { "RoomScene", "PublishToCdn", "AudioEncodedSampleRate", "AudioEncodedChannelNum", "AudioEncodedKbps", "AudioEncodedCodecType", "CdnModel", "AudioQuality", "UrlList" });
    
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_PublishParameterUrl_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
    
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_PublishParameterUrl_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_PublishParameterUrl_descriptor, new String[] { "RtmpUrl", "IsInternalLine" });
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    public static final class RoomStreamPusherInfo extends GeneratedMessageV3 implements RoomStreamPusherInfoOrBuilder {
        public static Parser<RoomStreamPusherInfo> parser() {
            return PARSER;
        }
        
        private static final long serialVersionUID = 0L;
        
        private RoomStreamPusherInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        // The marker argument only selects this overload.
        public RoomStreamPusherInfo(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }
        
        private RoomStreamPusherInfo() {
            this.appid_ = "";
            this.sdkRoomId_ = "";
            this.channelName_ = "";
            this.channelKey_ = "";
            this.streamId_ = "";
            this.bgmUid_ = "";
            this.bgmChannelKey_ = "";
        }
        
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new RoomStreamPusherInfo();
        }
        
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public RoomStreamPusherInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        private RoomStreamPusherInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException(); 
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            this.appid_ = input.readStringRequireUtf8();
                            continue;
                        case 18:
                            this.sdkRoomId_ = input.readStringRequireUtf8();
                            continue;
                        case 26:
                            this.channelName_ = input.readStringRequireUtf8();
                            continue;
                        case 34:
                            this.channelKey_ = input.readStringRequireUtf8();
                            continue;
                        case 40:
                            this.authSeconds_ = input.readInt32();
                            continue;
                        case 50:
                            this.streamId_ = input.readStringRequireUtf8();
                            continue;
                        case 58:
                            RoomStreamPusherInfoOuterClass.PusherParameters.Builder subBuilder = null;
                            if (this.publishParameters_ != null)
                                subBuilder = this.publishParameters_.toBuilder(); 
                            this.publishParameters_ = input.<RoomStreamPusherInfoOuterClass.PusherParameters>readMessage(RoomStreamPusherInfoOuterClass.PusherParameters.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.publishParameters_);
                                this.publishParameters_ = subBuilder.buildPartial();
                            } 
                            continue;
                        case 66:
                            this.bgmUid_ = input.readStringRequireUtf8();
                            continue;
                        case 74:
                            this.bgmChannelKey_ = input.readStringRequireUtf8();
                            continue;
                    } 
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        continue; 
                    done = true;
                } 
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                    .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            } 
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_descriptor;
        }
        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStreamPusherInfo.class, Builder.class);
        }
        
        public static final int APPID_FIELD_NUMBER = 1;
        
        private volatile Object appid_;
        
        public String getAppid() {
            Object ref = this.appid_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.appid_ = s;
            return s;
        }
        
        public ByteString getAppidBytes() {
            Object ref = this.appid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.appid_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int SDKROOMID_FIELD_NUMBER = 2;
        
        private volatile Object sdkRoomId_;
        
        public String getSdkRoomId() {
            Object ref = this.sdkRoomId_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sdkRoomId_ = s;
            return s;
        }
        
        public ByteString getSdkRoomIdBytes() {
            Object ref = this.sdkRoomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sdkRoomId_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int CHANNELNAME_FIELD_NUMBER = 3;
        
        private volatile Object channelName_;
        
        public String getChannelName() {
            Object ref = this.channelName_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.channelName_ = s;
            return s;
        }
        
        public ByteString getChannelNameBytes() {
            Object ref = this.channelName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.channelName_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int CHANNELKEY_FIELD_NUMBER = 4;
        
        private volatile Object channelKey_;
        
        public String getChannelKey() {
            Object ref = this.channelKey_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.channelKey_ = s;
            return s;
        }
        
        public ByteString getChannelKeyBytes() {
            Object ref = this.channelKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.channelKey_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int AUTHSECONDS_FIELD_NUMBER = 5;
        
        private int authSeconds_;
        
        public int getAuthSeconds() {
            return this.authSeconds_;
        }
        
        public static final int STREAMID_FIELD_NUMBER = 6;
        
        private volatile Object streamId_;
        
        public String getStreamId() {
            Object ref = this.streamId_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.streamId_ = s;
            return s;
        }
        
        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.streamId_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int PUBLISHPARAMETERS_FIELD_NUMBER = 7;
        
        private RoomStreamPusherInfoOuterClass.PusherParameters publishParameters_;
        
        public boolean hasPublishParameters() {
            return (this.publishParameters_ != null);
        }
        
        public RoomStreamPusherInfoOuterClass.PusherParameters getPublishParameters() {
            return (this.publishParameters_ == null) ? RoomStreamPusherInfoOuterClass.PusherParameters
                .getDefaultInstance() : this.publishParameters_;
        }
        
        public RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder getPublishParametersOrBuilder() {
            return getPublishParameters();
        }
        
        public static final int BGMUID_FIELD_NUMBER = 8;
        
        private volatile Object bgmUid_;
        
        public String getBgmUid() {
            Object ref = this.bgmUid_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.bgmUid_ = s;
            return s;
        }
        
        public ByteString getBgmUidBytes() {
            Object ref = this.bgmUid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bgmUid_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int BGMCHANNELKEY_FIELD_NUMBER = 9;
        
        private volatile Object bgmChannelKey_;
        
        public String getBgmChannelKey() {
            Object ref = this.bgmChannelKey_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.bgmChannelKey_ = s;
            return s;
        }
        
        public ByteString getBgmChannelKeyBytes() {
            Object ref = this.bgmChannelKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bgmChannelKey_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        private byte memoizedIsInitialized = -1;
        
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true; 
            if (isInitialized == 0)
                return false; 
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getAppidBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, this.appid_); 
            if (!getSdkRoomIdBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 2, this.sdkRoomId_); 
            if (!getChannelNameBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 3, this.channelName_); 
            if (!getChannelKeyBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 4, this.channelKey_); 
            if (this.authSeconds_ != 0)
                output.writeInt32(5, this.authSeconds_); 
            if (!getStreamIdBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 6, this.streamId_); 
            if (this.publishParameters_ != null)
                output.writeMessage(7, getPublishParameters()); 
            if (!getBgmUidBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 8, this.bgmUid_); 
            if (!getBgmChannelKeyBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 9, this.bgmChannelKey_); 
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size; 
            size = 0;
            if (!getAppidBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(1, this.appid_); 
            if (!getSdkRoomIdBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(2, this.sdkRoomId_); 
            if (!getChannelNameBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(3, this.channelName_); 
            if (!getChannelKeyBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(4, this.channelKey_); 
            if (this.authSeconds_ != 0)
                size += CodedOutputStream.computeInt32Size(5, this.authSeconds_); 
            if (!getStreamIdBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(6, this.streamId_); 
            if (this.publishParameters_ != null)
                size += CodedOutputStream.computeMessageSize(7, getPublishParameters()); 
            if (!getBgmUidBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(8, this.bgmUid_); 
            if (!getBgmChannelKeyBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(9, this.bgmChannelKey_); 
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
        
        public boolean equals(Object obj) {
            if (obj == this)
                return true; 
            if (!(obj instanceof RoomStreamPusherInfo))
                return super.equals(obj); 
            RoomStreamPusherInfo other = (RoomStreamPusherInfo)obj;
            if (!getAppid().equals(other.getAppid()))
                return false; 
            if (!getSdkRoomId().equals(other.getSdkRoomId()))
                return false; 
            if (!getChannelName().equals(other.getChannelName()))
                return false; 
            if (!getChannelKey().equals(other.getChannelKey()))
                return false; 
            if (getAuthSeconds() != other
                .getAuthSeconds())
                return false; 
            if (!getStreamId().equals(other.getStreamId()))
                return false; 
            if (hasPublishParameters() != other
                .hasPublishParameters())
                return false; 
            if (hasPublishParameters() && 
                
                !getPublishParameters().equals(other
                    
                    .getPublishParameters()))
                return false; 
            if (!getBgmUid().equals(other.getBgmUid()))
                return false; 
            if (!getBgmChannelKey().equals(other.getBgmChannelKey()))
                return false; 
            if (!this.unknownFields.equals(other.unknownFields))
                return false; 
            return true;
        }
        
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0)
                return hash; 
            hash = 779;
            hash = 37 * hash + RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getAppid().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getSdkRoomId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getChannelName().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + getChannelKey().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + getAuthSeconds();
            hash = 37 * hash + 6;
            hash = 53 * hash + getStreamId().hashCode();
            if (hasPublishParameters()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getPublishParameters().hashCode();
            } 
            hash = 37 * hash + 8;
            hash = 53 * hash + getBgmUid().hashCode();
            hash = 37 * hash + 9;
            hash = 53 * hash + getBgmChannelKey().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
        
        public static RoomStreamPusherInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data);
        }
        
        public static RoomStreamPusherInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static RoomStreamPusherInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data);
        }
        
        public static RoomStreamPusherInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static RoomStreamPusherInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data);
        }
        
        public static RoomStreamPusherInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RoomStreamPusherInfo)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static RoomStreamPusherInfo parseFrom(InputStream input) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static RoomStreamPusherInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static RoomStreamPusherInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        
        public static RoomStreamPusherInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static RoomStreamPusherInfo parseFrom(CodedInputStream input) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static RoomStreamPusherInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RoomStreamPusherInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(RoomStreamPusherInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : (new Builder((UnusedPrivateParameter)null)).mergeFrom(this);
        }
        
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent, null);
            return builder;
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_descriptor;
            }
            
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.class, Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }
            
            public Builder clear() {
                super.clear();
                this.appid_ = "";
                this.sdkRoomId_ = "";
                this.channelName_ = "";
                this.channelKey_ = "";
                this.authSeconds_ = 0;
                this.streamId_ = "";
                if (this.publishParametersBuilder_ == null) {
                    this.publishParameters_ = null;
                } else {
                    this.publishParameters_ = null;
                    this.publishParametersBuilder_ = null;
                } 
                this.bgmUid_ = "";
                this.bgmChannelKey_ = "";
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamPusherInfo_descriptor;
            }
            
            public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo getDefaultInstanceForType() {
                return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
            }
            
            public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo build() {
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result); 
                return result;
            }
            
            public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo buildPartial() {
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo result = new RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo(this, null);
                result.appid_ = this.appid_;
                result.sdkRoomId_ = this.sdkRoomId_;
                result.channelName_ = this.channelName_;
                result.channelKey_ = this.channelKey_;
                result.authSeconds_ = this.authSeconds_;
                result.streamId_ = this.streamId_;
                if (this.publishParametersBuilder_ == null) {
                    result.publishParameters_ = this.publishParameters_;
                } else {
                    result.publishParameters_ = this.publishParametersBuilder_.build();
                } 
                result.bgmUid_ = this.bgmUid_;
                result.bgmChannelKey_ = this.bgmChannelKey_;
                onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public Builder mergeFrom(Message other) {
                if (other instanceof RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo)
                    return mergeFrom((RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo)other); 
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo other) {
                if (other == RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance())
                    return this; 
                if (!other.getAppid().isEmpty()) {
                    this.appid_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawAppid(other);
                    onChanged();
                } 
                if (!other.getSdkRoomId().isEmpty()) {
                    this.sdkRoomId_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawSdkRoomId(other);
                    onChanged();
                } 
                if (!other.getChannelName().isEmpty()) {
                    this.channelName_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawChannelName(other);
                    onChanged();
                } 
                if (!other.getChannelKey().isEmpty()) {
                    this.channelKey_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawChannelKey(other);
                    onChanged();
                } 
                if (other.getAuthSeconds() != 0)
                    setAuthSeconds(other.getAuthSeconds()); 
                if (!other.getStreamId().isEmpty()) {
                    this.streamId_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawStreamId(other);
                    onChanged();
                } 
                if (other.hasPublishParameters())
                    mergePublishParameters(other.getPublishParameters()); 
                if (!other.getBgmUid().isEmpty()) {
                    this.bgmUid_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawBgmUid(other);
                    onChanged();
                } 
                if (!other.getBgmChannelKey().isEmpty()) {
                    this.bgmChannelKey_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getRawBgmChannelKey(other);
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo parsedMessage = null;
                try {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo)RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage); 
                } 
                return this;
            }
            
            private Object appid_ = "";
            
            public String getAppid() {
                Object ref = this.appid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.appid_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getAppidBytes() {
                Object ref = this.appid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.appid_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setAppid(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.appid_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAppid() {
                this.appid_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getAppid();
                onChanged();
                return this;
            }
            
            public Builder setAppidBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.appid_ = value;
                onChanged();
                return this;
            }
            
            private Object sdkRoomId_ = "";
            
            public String getSdkRoomId() {
                Object ref = this.sdkRoomId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sdkRoomId_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getSdkRoomIdBytes() {
                Object ref = this.sdkRoomId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sdkRoomId_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setSdkRoomId(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.sdkRoomId_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearSdkRoomId() {
                this.sdkRoomId_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getSdkRoomId();
                onChanged();
                return this;
            }
            
            public Builder setSdkRoomIdBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.sdkRoomId_ = value;
                onChanged();
                return this;
            }
            
            private Object channelName_ = "";
            
            public String getChannelName() {
                Object ref = this.channelName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.channelName_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getChannelNameBytes() {
                Object ref = this.channelName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.channelName_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setChannelName(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.channelName_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearChannelName() {
                this.channelName_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getChannelName();
                onChanged();
                return this;
            }
            
            public Builder setChannelNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.channelName_ = value;
                onChanged();
                return this;
            }
            
            private Object channelKey_ = "";
            
            public String getChannelKey() {
                Object ref = this.channelKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.channelKey_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getChannelKeyBytes() {
                Object ref = this.channelKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.channelKey_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setChannelKey(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.channelKey_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearChannelKey() {
                this.channelKey_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getChannelKey();
                onChanged();
                return this;
            }
            
            public Builder setChannelKeyBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.channelKey_ = value;
                onChanged();
                return this;
            }
            
            private int authSeconds_;
            
            public int getAuthSeconds() {
                return this.authSeconds_;
            }
            
            public Builder setAuthSeconds(int value) {
                this.authSeconds_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAuthSeconds() {
                this.authSeconds_ = 0;
                onChanged();
                return this;
            }
            
            private Object streamId_ = "";
            
            public String getStreamId() {
                Object ref = this.streamId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.streamId_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getStreamIdBytes() {
                Object ref = this.streamId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.streamId_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setStreamId(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.streamId_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearStreamId() {
                this.streamId_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getStreamId();
                onChanged();
                return this;
            }
            
            public Builder setStreamIdBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }
            
            private RoomStreamPusherInfoOuterClass.PusherParameters publishParameters_;
            
            private SingleFieldBuilderV3<RoomStreamPusherInfoOuterClass.PusherParameters, RoomStreamPusherInfoOuterClass.PusherParameters.Builder, RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder> publishParametersBuilder_;
            
            public boolean hasPublishParameters() {
                return (this.publishParametersBuilder_ != null || this.publishParameters_ != null);
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParameters getPublishParameters() {
                if (this.publishParametersBuilder_ == null)
                    return (this.publishParameters_ == null) ? RoomStreamPusherInfoOuterClass.PusherParameters
                        .getDefaultInstance() : this.publishParameters_; 
                return this.publishParametersBuilder_.getMessage();
            }
            
            public Builder setPublishParameters(RoomStreamPusherInfoOuterClass.PusherParameters value) {
                if (this.publishParametersBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException(); 
                    this.publishParameters_ = value;
                    onChanged();
                } else {
                    this.publishParametersBuilder_.setMessage(value);
                } 
                return this;
            }
            
            public Builder setPublishParameters(RoomStreamPusherInfoOuterClass.PusherParameters.Builder builderForValue) {
                if (this.publishParametersBuilder_ == null) {
                    this.publishParameters_ = builderForValue.build();
                    onChanged();
                } else {
                    this.publishParametersBuilder_.setMessage(builderForValue.build());
                } 
                return this;
            }
            
            public Builder mergePublishParameters(RoomStreamPusherInfoOuterClass.PusherParameters value) {
                if (this.publishParametersBuilder_ == null) {
                    if (this.publishParameters_ != null) {
                        this.publishParameters_ = RoomStreamPusherInfoOuterClass.PusherParameters.newBuilder(this.publishParameters_).mergeFrom(value).buildPartial();
                    } else {
                        this.publishParameters_ = value;
                    } 
                    onChanged();
                } else {
                    this.publishParametersBuilder_.mergeFrom(value);
                } 
                return this;
            }
            
            public Builder clearPublishParameters() {
                if (this.publishParametersBuilder_ == null) {
                    this.publishParameters_ = null;
                    onChanged();
                } else {
                    this.publishParameters_ = null;
                    this.publishParametersBuilder_ = null;
                } 
                return this;
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParameters.Builder getPublishParametersBuilder() {
                onChanged();
                return getPublishParametersFieldBuilder().getBuilder();
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder getPublishParametersOrBuilder() {
                if (this.publishParametersBuilder_ != null)
                    return (RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder)this.publishParametersBuilder_.getMessageOrBuilder(); 
                return (this.publishParameters_ == null) ? RoomStreamPusherInfoOuterClass.PusherParameters
                    .getDefaultInstance() : this.publishParameters_;
            }
            
            private SingleFieldBuilderV3<RoomStreamPusherInfoOuterClass.PusherParameters, RoomStreamPusherInfoOuterClass.PusherParameters.Builder, RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder> getPublishParametersFieldBuilder() {
                if (this.publishParametersBuilder_ == null) {
                    this.publishParametersBuilder_ = new SingleFieldBuilderV3<>(getPublishParameters(), getParentForChildren(), isClean());
                    this.publishParameters_ = null;
                } 
                return this.publishParametersBuilder_;
            }
            
            private Object bgmUid_ = "";
            
            public String getBgmUid() {
                Object ref = this.bgmUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.bgmUid_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getBgmUidBytes() {
                Object ref = this.bgmUid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bgmUid_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setBgmUid(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.bgmUid_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearBgmUid() {
                this.bgmUid_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getBgmUid();
                onChanged();
                return this;
            }
            
            public Builder setBgmUidBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.bgmUid_ = value;
                onChanged();
                return this;
            }
            
            private Object bgmChannelKey_ = "";
            
            public String getBgmChannelKey() {
                Object ref = this.bgmChannelKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.bgmChannelKey_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getBgmChannelKeyBytes() {
                Object ref = this.bgmChannelKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bgmChannelKey_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setBgmChannelKey(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.bgmChannelKey_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearBgmChannelKey() {
                this.bgmChannelKey_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance().getBgmChannelKey();
                onChanged();
                return this;
            }
            
            public Builder setBgmChannelKeyBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.checkByteStringIsUtf8(value);
                this.bgmChannelKey_ = value;
                onChanged();
                return this;
            }
            
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
        
        private static final RoomStreamPusherInfo DEFAULT_INSTANCE = new RoomStreamPusherInfo();
        
        public static RoomStreamPusherInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        private static final Parser<RoomStreamPusherInfo> PARSER = new AbstractParser<RoomStreamPusherInfo>() {
                public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo(input, extensionRegistry, null);
                }
            };
        
        public Parser<RoomStreamPusherInfo> getParserForType() {
            return PARSER;
        }
        
        public RoomStreamPusherInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        public static Object getRawAppid(RoomStreamPusherInfo x) {
            return x.appid_;
        }
        public static Object getRawSdkRoomId(RoomStreamPusherInfo x) {
            return x.sdkRoomId_;
        }
        public static Object getRawChannelName(RoomStreamPusherInfo x) {
            return x.channelName_;
        }
        public static Object getRawChannelKey(RoomStreamPusherInfo x) {
            return x.channelKey_;
        }
        public static Object getRawStreamId(RoomStreamPusherInfo x) {
            return x.streamId_;
        }
        public static Object getRawBgmUid(RoomStreamPusherInfo x) {
            return x.bgmUid_;
        }
        public static Object getRawBgmChannelKey(RoomStreamPusherInfo x) {
            return x.bgmChannelKey_;
        }
    }
    
    public static final class PublishParameterUrl extends GeneratedMessageV3 implements PublishParameterUrlOrBuilder {
        public static Parser<PublishParameterUrl> parser() {
            return PARSER;
        }
        
        private static final long serialVersionUID = 0L;
        
        private PublishParameterUrl(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        // The marker argument only selects this overload.
        public PublishParameterUrl(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }
        
        private PublishParameterUrl() {
            this.rtmpUrl_ = "";
        }
        
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PublishParameterUrl();
        }
        
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public PublishParameterUrl(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        private PublishParameterUrl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException(); 
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            this.rtmpUrl_ = input.readStringRequireUtf8();
                            continue;
                        case 16:
                            this.isInternalLine_ = input.readBool();
                            continue;
                    } 
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        continue; 
                    done = true;
                } 
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                    .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            } 
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PublishParameterUrl_descriptor;
        }
        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PublishParameterUrl_fieldAccessorTable.ensureFieldAccessorsInitialized(PublishParameterUrl.class, Builder.class);
        }
        
        public static final int RTMPURL_FIELD_NUMBER = 1;
        
        private volatile Object rtmpUrl_;
        
        public String getRtmpUrl() {
            Object ref = this.rtmpUrl_;
            if (ref instanceof String)
                return (String)ref; 
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.rtmpUrl_ = s;
            return s;
        }
        
        public ByteString getRtmpUrlBytes() {
            Object ref = this.rtmpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.rtmpUrl_ = b;
                return b;
            } 
            return (ByteString)ref;
        }
        
        public static final int ISINTERNALLINE_FIELD_NUMBER = 2;
        
        private boolean isInternalLine_;
        
        public boolean getIsInternalLine() {
            return this.isInternalLine_;
        }
        
        private byte memoizedIsInitialized = -1;
        
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true; 
            if (isInitialized == 0)
                return false; 
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getRtmpUrlBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, this.rtmpUrl_); 
            if (this.isInternalLine_)
                output.writeBool(2, this.isInternalLine_); 
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size; 
            size = 0;
            if (!getRtmpUrlBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(1, this.rtmpUrl_); 
            if (this.isInternalLine_)
                size += CodedOutputStream.computeBoolSize(2, this.isInternalLine_); 
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
        
        public boolean equals(Object obj) {
            if (obj == this)
                return true; 
            if (!(obj instanceof PublishParameterUrl))
                return super.equals(obj); 
            PublishParameterUrl other = (PublishParameterUrl)obj;
            if (!getRtmpUrl().equals(other.getRtmpUrl()))
                return false; 
            if (getIsInternalLine() != other
                .getIsInternalLine())
                return false; 
            if (!this.unknownFields.equals(other.unknownFields))
                return false; 
            return true;
        }
        
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0)
                return hash; 
            hash = 779;
            hash = 37 * hash + RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getRtmpUrl().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(
                    getIsInternalLine());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
        
        public static PublishParameterUrl parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data);
        }
        
        public static PublishParameterUrl parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PublishParameterUrl parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data);
        }
        
        public static PublishParameterUrl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PublishParameterUrl parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data);
        }
        
        public static PublishParameterUrl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PublishParameterUrl)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PublishParameterUrl parseFrom(InputStream input) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static PublishParameterUrl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static PublishParameterUrl parseDelimitedFrom(InputStream input) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        
        public static PublishParameterUrl parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static PublishParameterUrl parseFrom(CodedInputStream input) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static PublishParameterUrl parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PublishParameterUrl)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(PublishParameterUrl prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : (new Builder((UnusedPrivateParameter)null)).mergeFrom(this);
        }
        
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent, null);
            return builder;
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PublishParameterUrl_descriptor;
            }
            
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PublishParameterUrl_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStreamPusherInfoOuterClass.PublishParameterUrl.class, Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }
            
            public Builder clear() {
                super.clear();
                this.rtmpUrl_ = "";
                this.isInternalLine_ = false;
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PublishParameterUrl_descriptor;
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl getDefaultInstanceForType() {
                return RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDefaultInstance();
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl build() {
                RoomStreamPusherInfoOuterClass.PublishParameterUrl result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result); 
                return result;
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl buildPartial() {
                RoomStreamPusherInfoOuterClass.PublishParameterUrl result = new RoomStreamPusherInfoOuterClass.PublishParameterUrl(this, null);
                result.rtmpUrl_ = this.rtmpUrl_;
                result.isInternalLine_ = this.isInternalLine_;
                onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public Builder mergeFrom(Message other) {
                if (other instanceof RoomStreamPusherInfoOuterClass.PublishParameterUrl)
                    return mergeFrom((RoomStreamPusherInfoOuterClass.PublishParameterUrl)other); 
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(RoomStreamPusherInfoOuterClass.PublishParameterUrl other) {
                if (other == RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDefaultInstance())
                    return this; 
                if (!other.getRtmpUrl().isEmpty()) {
                    this.rtmpUrl_ = RoomStreamPusherInfoOuterClass.PublishParameterUrl.getRawRtmpUrl(other);
                    onChanged();
                } 
                if (other.getIsInternalLine())
                    setIsInternalLine(other.getIsInternalLine()); 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomStreamPusherInfoOuterClass.PublishParameterUrl parsedMessage = null;
                try {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.PublishParameterUrl)RoomStreamPusherInfoOuterClass.PublishParameterUrl.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.PublishParameterUrl)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage); 
                } 
                return this;
            }
            
            private Object rtmpUrl_ = "";
            
            public String getRtmpUrl() {
                Object ref = this.rtmpUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.rtmpUrl_ = s;
                    return s;
                } 
                return (String)ref;
            }
            
            public ByteString getRtmpUrlBytes() {
                Object ref = this.rtmpUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.rtmpUrl_ = b;
                    return b;
                } 
                return (ByteString)ref;
            }
            
            public Builder setRtmpUrl(String value) {
                if (value == null)
                    throw new NullPointerException(); 
                this.rtmpUrl_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearRtmpUrl() {
                this.rtmpUrl_ = RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDefaultInstance().getRtmpUrl();
                onChanged();
                return this;
            }
            
            public Builder setRtmpUrlBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException(); 
                RoomStreamPusherInfoOuterClass.PublishParameterUrl.checkByteStringIsUtf8(value);
                this.rtmpUrl_ = value;
                onChanged();
                return this;
            }
            
            private boolean isInternalLine_;
            
            public boolean getIsInternalLine() {
                return this.isInternalLine_;
            }
            
            public Builder setIsInternalLine(boolean value) {
                this.isInternalLine_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearIsInternalLine() {
                this.isInternalLine_ = false;
                onChanged();
                return this;
            }
            
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
        
        private static final PublishParameterUrl DEFAULT_INSTANCE = new PublishParameterUrl();
        
        public static PublishParameterUrl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        private static final Parser<PublishParameterUrl> PARSER = new AbstractParser<PublishParameterUrl>() {
                public RoomStreamPusherInfoOuterClass.PublishParameterUrl parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RoomStreamPusherInfoOuterClass.PublishParameterUrl(input, extensionRegistry, null);
                }
            };
        
        public Parser<PublishParameterUrl> getParserForType() {
            return PARSER;
        }
        
        public PublishParameterUrl getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        
        public static Object getRawRtmpUrl(PublishParameterUrl x) {
            return x.rtmpUrl_;
        }
    }
    
    public static final class PusherParameters extends GeneratedMessageV3 implements PusherParametersOrBuilder {
        public static Parser<PusherParameters> parser() {
            return PARSER;
        }
        
        private static final long serialVersionUID = 0L;
        
        private PusherParameters(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        // The marker argument only selects this overload.
        public PusherParameters(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
            this(builder);
        }
        
        private PusherParameters() {
            this.urlList_ = Collections.emptyList();
        }
        
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PusherParameters();
        }
        
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public PusherParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        private PusherParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException(); 
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.roomScene_ = input.readInt32();
                            continue;
                        case 16:
                            this.publishToCdn_ = input.readBool();
                            continue;
                        case 24:
                            this.audioEncodedSampleRate_ = input.readInt32();
                            continue;
                        case 32:
                            this.audioEncodedChannelNum_ = input.readInt32();
                            continue;
                        case 40:
                            this.audioEncodedKbps_ = input.readInt32();
                            continue;
                        case 48:
                            this.audioEncodedCodecType_ = input.readInt32();
                            continue;
                        case 56:
                            this.cdnModel_ = input.readInt32();
                            continue;
                        case 64:
                            this.audioQuality_ = input.readInt32();
                            continue;
                        case 74:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.urlList_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            } 
                            this.urlList_.add(input.readMessage(RoomStreamPusherInfoOuterClass.PublishParameterUrl.parser(), extensionRegistry));
                            continue;
                    } 
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        continue; 
                    done = true;
                } 
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                    .setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0)
                    this.urlList_ = Collections.unmodifiableList(this.urlList_); 
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            } 
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PusherParameters_descriptor;
        }
        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PusherParameters_fieldAccessorTable.ensureFieldAccessorsInitialized(PusherParameters.class, Builder.class);
        }
        
        public static final int ROOMSCENE_FIELD_NUMBER = 1;
        
        private int roomScene_;
        
        public int getRoomScene() {
            return this.roomScene_;
        }
        
        public static final int PUBLISHTOCDN_FIELD_NUMBER = 2;
        
        private boolean publishToCdn_;
        
        public boolean getPublishToCdn() {
            return this.publishToCdn_;
        }
        
        public static final int AUDIOENCODEDSAMPLERATE_FIELD_NUMBER = 3;
        
        private int audioEncodedSampleRate_;
        
        public int getAudioEncodedSampleRate() {
            return this.audioEncodedSampleRate_;
        }
        
        public static final int AUDIOENCODEDCHANNELNUM_FIELD_NUMBER = 4;
        
        private int audioEncodedChannelNum_;
        
        public int getAudioEncodedChannelNum() {
            return this.audioEncodedChannelNum_;
        }
        
        public static final int AUDIOENCODEDKBPS_FIELD_NUMBER = 5;
        
        private int audioEncodedKbps_;
        
        public int getAudioEncodedKbps() {
            return this.audioEncodedKbps_;
        }
        
        public static final int AUDIOENCODEDCODECTYPE_FIELD_NUMBER = 6;
        
        private int audioEncodedCodecType_;
        
        public int getAudioEncodedCodecType() {
            return this.audioEncodedCodecType_;
        }
        
        public static final int CDNMODEL_FIELD_NUMBER = 7;
        
        private int cdnModel_;
        
        public int getCdnModel() {
            return this.cdnModel_;
        }
        
        public static final int AUDIOQUALITY_FIELD_NUMBER = 8;
        
        private int audioQuality_;
        
        public int getAudioQuality() {
            return this.audioQuality_;
        }
        
        public static final int URLLIST_FIELD_NUMBER = 9;
        
        private java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl> urlList_;
        
        public java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl> getUrlListList() {
            return this.urlList_;
        }
        
        public java.util.List<? extends RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder> getUrlListOrBuilderList() {
            return this.urlList_;
        }
        
        public int getUrlListCount() {
            return this.urlList_.size();
        }
        
        public RoomStreamPusherInfoOuterClass.PublishParameterUrl getUrlList(int index) {
            return this.urlList_.get(index);
        }
        
        public RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder getUrlListOrBuilder(int index) {
            return this.urlList_.get(index);
        }
        
        private byte memoizedIsInitialized = -1;
        
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true; 
            if (isInitialized == 0)
                return false; 
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.roomScene_ != 0)
                output.writeInt32(1, this.roomScene_); 
            if (this.publishToCdn_)
                output.writeBool(2, this.publishToCdn_); 
            if (this.audioEncodedSampleRate_ != 0)
                output.writeInt32(3, this.audioEncodedSampleRate_); 
            if (this.audioEncodedChannelNum_ != 0)
                output.writeInt32(4, this.audioEncodedChannelNum_); 
            if (this.audioEncodedKbps_ != 0)
                output.writeInt32(5, this.audioEncodedKbps_); 
            if (this.audioEncodedCodecType_ != 0)
                output.writeInt32(6, this.audioEncodedCodecType_); 
            if (this.cdnModel_ != 0)
                output.writeInt32(7, this.cdnModel_); 
            if (this.audioQuality_ != 0)
                output.writeInt32(8, this.audioQuality_); 
            for (int i = 0; i < this.urlList_.size(); i++)
                output.writeMessage(9, this.urlList_.get(i)); 
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size; 
            size = 0;
            if (this.roomScene_ != 0)
                size += CodedOutputStream.computeInt32Size(1, this.roomScene_); 
            if (this.publishToCdn_)
                size += CodedOutputStream.computeBoolSize(2, this.publishToCdn_); 
            if (this.audioEncodedSampleRate_ != 0)
                size += CodedOutputStream.computeInt32Size(3, this.audioEncodedSampleRate_); 
            if (this.audioEncodedChannelNum_ != 0)
                size += CodedOutputStream.computeInt32Size(4, this.audioEncodedChannelNum_); 
            if (this.audioEncodedKbps_ != 0)
                size += CodedOutputStream.computeInt32Size(5, this.audioEncodedKbps_); 
            if (this.audioEncodedCodecType_ != 0)
                size += CodedOutputStream.computeInt32Size(6, this.audioEncodedCodecType_); 
            if (this.cdnModel_ != 0)
                size += CodedOutputStream.computeInt32Size(7, this.cdnModel_); 
            if (this.audioQuality_ != 0)
                size += CodedOutputStream.computeInt32Size(8, this.audioQuality_); 
            for (int i = 0; i < this.urlList_.size(); i++)
                size += CodedOutputStream.computeMessageSize(9, this.urlList_.get(i)); 
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
        
        public boolean equals(Object obj) {
            if (obj == this)
                return true; 
            if (!(obj instanceof PusherParameters))
                return super.equals(obj); 
            PusherParameters other = (PusherParameters)obj;
            if (getRoomScene() != other
                .getRoomScene())
                return false; 
            if (getPublishToCdn() != other
                .getPublishToCdn())
                return false; 
            if (getAudioEncodedSampleRate() != other
                .getAudioEncodedSampleRate())
                return false; 
            if (getAudioEncodedChannelNum() != other
                .getAudioEncodedChannelNum())
                return false; 
            if (getAudioEncodedKbps() != other
                .getAudioEncodedKbps())
                return false; 
            if (getAudioEncodedCodecType() != other
                .getAudioEncodedCodecType())
                return false; 
            if (getCdnModel() != other
                .getCdnModel())
                return false; 
            if (getAudioQuality() != other
                .getAudioQuality())
                return false; 
            if (!getUrlListList()
                .equals(other
                  .getUrlListList()))
                return false; 
            if (!this.unknownFields.equals(other.unknownFields))
                return false; 
            return true;
        }
        
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0)
                return hash; 
            hash = 779;
            hash = 37 * hash + RoomStreamPusherInfoOuterClass.PusherParameters.getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getRoomScene();
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(
                    getPublishToCdn());
            hash = 37 * hash + 3;
            hash = 53 * hash + getAudioEncodedSampleRate();
            hash = 37 * hash + 4;
            hash = 53 * hash + getAudioEncodedChannelNum();
            hash = 37 * hash + 5;
            hash = 53 * hash + getAudioEncodedKbps();
            hash = 37 * hash + 6;
            hash = 53 * hash + getAudioEncodedCodecType();
            hash = 37 * hash + 7;
            hash = 53 * hash + getCdnModel();
            hash = 37 * hash + 8;
            hash = 53 * hash + getAudioQuality();
            if (getUrlListCount() > 0) {
                hash = 37 * hash + 9;
                hash = 53 * hash + getUrlListList().hashCode();
            } 
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
        
        public static PusherParameters parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data);
        }
        
        public static PusherParameters parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PusherParameters parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data);
        }
        
        public static PusherParameters parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PusherParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data);
        }
        
        public static PusherParameters parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PusherParameters)PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static PusherParameters parseFrom(InputStream input) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static PusherParameters parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static PusherParameters parseDelimitedFrom(InputStream input) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        
        public static PusherParameters parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static PusherParameters parseFrom(CodedInputStream input) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static PusherParameters parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PusherParameters)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(PusherParameters prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder((UnusedPrivateParameter)null) : (new Builder((UnusedPrivateParameter)null)).mergeFrom(this);
        }
        
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent, null);
            return builder;
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RoomStreamPusherInfoOuterClass.PusherParametersOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PusherParameters_descriptor;
            }
            
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PusherParameters_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStreamPusherInfoOuterClass.PusherParameters.class, Builder.class);
            }
            
            // The marker argument only selects this overload.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }
            
            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    getUrlListFieldBuilder(); 
            }
            
            public Builder clear() {
                super.clear();
                this.roomScene_ = 0;
                this.publishToCdn_ = false;
                this.audioEncodedSampleRate_ = 0;
                this.audioEncodedChannelNum_ = 0;
                this.audioEncodedKbps_ = 0;
                this.audioEncodedCodecType_ = 0;
                this.cdnModel_ = 0;
                this.audioQuality_ = 0;
                if (this.urlListBuilder_ == null) {
                    this.urlList_ = Collections.emptyList();
                    this.bitField0_ &= ~0x1;
                } else {
                    this.urlListBuilder_.clear();
                } 
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomStreamPusherInfoOuterClass.internal_static_obteto_liveroom_protobuf_PusherParameters_descriptor;
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParameters getDefaultInstanceForType() {
                return RoomStreamPusherInfoOuterClass.PusherParameters.getDefaultInstance();
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParameters build() {
                RoomStreamPusherInfoOuterClass.PusherParameters result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result); 
                return result;
            }
            
            public RoomStreamPusherInfoOuterClass.PusherParameters buildPartial() {
                RoomStreamPusherInfoOuterClass.PusherParameters result = new RoomStreamPusherInfoOuterClass.PusherParameters(this, null);
                result.roomScene_ = this.roomScene_;
                result.publishToCdn_ = this.publishToCdn_;
                result.audioEncodedSampleRate_ = this.audioEncodedSampleRate_;
                result.audioEncodedChannelNum_ = this.audioEncodedChannelNum_;
                result.audioEncodedKbps_ = this.audioEncodedKbps_;
                result.audioEncodedCodecType_ = this.audioEncodedCodecType_;
                result.cdnModel_ = this.cdnModel_;
                result.audioQuality_ = this.audioQuality_;
                if (this.urlListBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0) {
                        this.urlList_ = Collections.unmodifiableList(this.urlList_);
                        this.bitField0_ &= ~0x1;
                    } 
                    result.urlList_ = this.urlList_;
                } else {
                    result.urlList_ = this.urlListBuilder_.build();
                } 
                onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public Builder mergeFrom(Message other) {
                if (other instanceof RoomStreamPusherInfoOuterClass.PusherParameters)
                    return mergeFrom((RoomStreamPusherInfoOuterClass.PusherParameters)other); 
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(RoomStreamPusherInfoOuterClass.PusherParameters other) {
                if (other == RoomStreamPusherInfoOuterClass.PusherParameters.getDefaultInstance())
                    return this; 
                if (other.getRoomScene() != 0)
                    setRoomScene(other.getRoomScene()); 
                if (other.getPublishToCdn())
                    setPublishToCdn(other.getPublishToCdn()); 
                if (other.getAudioEncodedSampleRate() != 0)
                    setAudioEncodedSampleRate(other.getAudioEncodedSampleRate()); 
                if (other.getAudioEncodedChannelNum() != 0)
                    setAudioEncodedChannelNum(other.getAudioEncodedChannelNum()); 
                if (other.getAudioEncodedKbps() != 0)
                    setAudioEncodedKbps(other.getAudioEncodedKbps()); 
                if (other.getAudioEncodedCodecType() != 0)
                    setAudioEncodedCodecType(other.getAudioEncodedCodecType()); 
                if (other.getCdnModel() != 0)
                    setCdnModel(other.getCdnModel()); 
                if (other.getAudioQuality() != 0)
                    setAudioQuality(other.getAudioQuality()); 
                if (this.urlListBuilder_ == null) {
                    if (!RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other).isEmpty()) {
                        if (this.urlList_.isEmpty()) {
                            this.urlList_ = RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other);
                            this.bitField0_ &= ~0x1;
                        } else {
                            ensureUrlListIsMutable();
                            this.urlList_.addAll(RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other));
                        } 
                        onChanged();
                    } 
                } else if (!RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other).isEmpty()) {
                    if (this.urlListBuilder_.isEmpty()) {
                        this.urlListBuilder_.dispose();
                        this.urlListBuilder_ = null;
                        this.urlList_ = RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other);
                        this.bitField0_ &= ~0x1;
                        this.urlListBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getUrlListFieldBuilder() : null;
                    } else {
                        this.urlListBuilder_.addAllMessages(RoomStreamPusherInfoOuterClass.PusherParameters.getUrlListField(other));
                    } 
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RoomStreamPusherInfoOuterClass.PusherParameters parsedMessage = null;
                try {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.PusherParameters)RoomStreamPusherInfoOuterClass.PusherParameters.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoomStreamPusherInfoOuterClass.PusherParameters)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage); 
                } 
                return this;
            }
            
            private int bitField0_;
            
            private int roomScene_;
            
            public int getRoomScene() {
                return this.roomScene_;
            }
            
            public Builder setRoomScene(int value) {
                this.roomScene_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearRoomScene() {
                this.roomScene_ = 0;
                onChanged();
                return this;
            }
            
            private boolean publishToCdn_;
            
            public boolean getPublishToCdn() {
                return this.publishToCdn_;
            }
            
            public Builder setPublishToCdn(boolean value) {
                this.publishToCdn_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearPublishToCdn() {
                this.publishToCdn_ = false;
                onChanged();
                return this;
            }
            
            private int audioEncodedSampleRate_;
            
            public int getAudioEncodedSampleRate() {
                return this.audioEncodedSampleRate_;
            }
            
            public Builder setAudioEncodedSampleRate(int value) {
                this.audioEncodedSampleRate_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAudioEncodedSampleRate() {
                this.audioEncodedSampleRate_ = 0;
                onChanged();
                return this;
            }
            
            private int audioEncodedChannelNum_;
            
            public int getAudioEncodedChannelNum() {
                return this.audioEncodedChannelNum_;
            }
            
            public Builder setAudioEncodedChannelNum(int value) {
                this.audioEncodedChannelNum_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAudioEncodedChannelNum() {
                this.audioEncodedChannelNum_ = 0;
                onChanged();
                return this;
            }
            
            private int audioEncodedKbps_;
            
            public int getAudioEncodedKbps() {
                return this.audioEncodedKbps_;
            }
            
            public Builder setAudioEncodedKbps(int value) {
                this.audioEncodedKbps_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAudioEncodedKbps() {
                this.audioEncodedKbps_ = 0;
                onChanged();
                return this;
            }
            
            private int audioEncodedCodecType_;
            
            public int getAudioEncodedCodecType() {
                return this.audioEncodedCodecType_;
            }
            
            public Builder setAudioEncodedCodecType(int value) {
                this.audioEncodedCodecType_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAudioEncodedCodecType() {
                this.audioEncodedCodecType_ = 0;
                onChanged();
                return this;
            }
            
            private int cdnModel_;
            
            public int getCdnModel() {
                return this.cdnModel_;
            }
            
            public Builder setCdnModel(int value) {
                this.cdnModel_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearCdnModel() {
                this.cdnModel_ = 0;
                onChanged();
                return this;
            }
            
            private int audioQuality_;
            
            public int getAudioQuality() {
                return this.audioQuality_;
            }
            
            public Builder setAudioQuality(int value) {
                this.audioQuality_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAudioQuality() {
                this.audioQuality_ = 0;
                onChanged();
                return this;
            }
            
            private java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl> urlList_ = Collections.emptyList();
            
            private void ensureUrlListIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.urlList_ = new ArrayList<RoomStreamPusherInfoOuterClass.PublishParameterUrl>(this.urlList_);
                    this.bitField0_ |= 0x1;
                } 
            }
            
            private RepeatedFieldBuilderV3<RoomStreamPusherInfoOuterClass.PublishParameterUrl, RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder, RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder> urlListBuilder_;
            
            public java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl> getUrlListList() {
                if (this.urlListBuilder_ == null)
                    return Collections.unmodifiableList(this.urlList_); 
                return this.urlListBuilder_.getMessageList();
            }
            
            public int getUrlListCount() {
                if (this.urlListBuilder_ == null)
                    return this.urlList_.size(); 
                return this.urlListBuilder_.getCount();
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl getUrlList(int index) {
                if (this.urlListBuilder_ == null)
                    return this.urlList_.get(index); 
                return (RoomStreamPusherInfoOuterClass.PublishParameterUrl)this.urlListBuilder_.getMessage(index);
            }
            
            public Builder setUrlList(int index, RoomStreamPusherInfoOuterClass.PublishParameterUrl value) {
                if (this.urlListBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException(); 
                    ensureUrlListIsMutable();
                    this.urlList_.set(index, value);
                    onChanged();
                } else {
                    this.urlListBuilder_.setMessage(index, value);
                } 
                return this;
            }
            
            public Builder setUrlList(int index, RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder builderForValue) {
                if (this.urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    this.urlList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.urlListBuilder_.setMessage(index, builderForValue.build());
                } 
                return this;
            }
            
            public Builder addUrlList(RoomStreamPusherInfoOuterClass.PublishParameterUrl value) {
                if (this.urlListBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException(); 
                    ensureUrlListIsMutable();
                    this.urlList_.add(value);
                    onChanged();
                } else {
                    this.urlListBuilder_.addMessage(value);
                } 
                return this;
            }
            
            public Builder addUrlList(int index, RoomStreamPusherInfoOuterClass.PublishParameterUrl value) {
                if (this.urlListBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException(); 
                    ensureUrlListIsMutable();
                    this.urlList_.add(index, value);
                    onChanged();
                } else {
                    this.urlListBuilder_.addMessage(index, value);
                } 
                return this;
            }
            
            public Builder addUrlList(RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder builderForValue) {
                if (this.urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    this.urlList_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.urlListBuilder_.addMessage(builderForValue.build());
                } 
                return this;
            }
            
            public Builder addUrlList(int index, RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder builderForValue) {
                if (this.urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    this.urlList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.urlListBuilder_.addMessage(index, builderForValue.build());
                } 
                return this;
            }
            
            public Builder addAllUrlList(Iterable<? extends RoomStreamPusherInfoOuterClass.PublishParameterUrl> values) {
                if (this.urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.urlList_);
                    onChanged();
                } else {
                    this.urlListBuilder_.addAllMessages(values);
                } 
                return this;
            }
            
            public Builder clearUrlList() {
                if (this.urlListBuilder_ == null) {
                    this.urlList_ = Collections.emptyList();
                    this.bitField0_ &= ~0x1;
                    onChanged();
                } else {
                    this.urlListBuilder_.clear();
                } 
                return this;
            }
            
            public Builder removeUrlList(int index) {
                if (this.urlListBuilder_ == null) {
                    ensureUrlListIsMutable();
                    this.urlList_.remove(index);
                    onChanged();
                } else {
                    this.urlListBuilder_.remove(index);
                } 
                return this;
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder getUrlListBuilder(int index) {
                return (RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder)getUrlListFieldBuilder().getBuilder(index);
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder getUrlListOrBuilder(int index) {
                if (this.urlListBuilder_ == null)
                    return this.urlList_.get(index); 
                return (RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder)this.urlListBuilder_.getMessageOrBuilder(index);
            }
            
            public java.util.List<? extends RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder> getUrlListOrBuilderList() {
                if (this.urlListBuilder_ != null)
                    return this.urlListBuilder_.getMessageOrBuilderList(); 
                return Collections.unmodifiableList(this.urlList_);
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder addUrlListBuilder() {
                return (RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder)getUrlListFieldBuilder().addBuilder(RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDefaultInstance());
            }
            
            public RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder addUrlListBuilder(int index) {
                return (RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder)getUrlListFieldBuilder().addBuilder(index, RoomStreamPusherInfoOuterClass.PublishParameterUrl.getDefaultInstance());
            }
            
            public java.util.List<RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder> getUrlListBuilderList() {
                return getUrlListFieldBuilder().getBuilderList();
            }
            
            private RepeatedFieldBuilderV3<RoomStreamPusherInfoOuterClass.PublishParameterUrl, RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder, RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder> getUrlListFieldBuilder() {
                if (this.urlListBuilder_ == null) {
                    this.urlListBuilder_ = new RepeatedFieldBuilderV3<RoomStreamPusherInfoOuterClass.PublishParameterUrl, RoomStreamPusherInfoOuterClass.PublishParameterUrl.Builder, RoomStreamPusherInfoOuterClass.PublishParameterUrlOrBuilder>(this.urlList_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());
                    this.urlList_ = null;
                } 
                return this.urlListBuilder_;
            }
            
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
        
        private static final PusherParameters DEFAULT_INSTANCE = new PusherParameters();
        
        public static PusherParameters getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        private static final Parser<PusherParameters> PARSER = new AbstractParser<PusherParameters>() {
                public RoomStreamPusherInfoOuterClass.PusherParameters parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RoomStreamPusherInfoOuterClass.PusherParameters(input, extensionRegistry, null);
                }
            };
        
        public Parser<PusherParameters> getParserForType() {
            return PARSER;
        }
        
        public PusherParameters getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        
        public static java.util.List getUrlListField(PusherParameters x) {
            return x.urlList_;
        }
    }
}
