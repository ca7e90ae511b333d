package com.obteto.im.proto.api;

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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IMChatAssistantRecommendation {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3im-pb/proto/api/IMChatAssistantRecommendation.proto\u00120obteto.im.protobuf.IMChatAssistantRecommendation\"\u00cf\u0001\n\u0007Request\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u0010\n\bpeer_uid\u0018\u0002 \u0001(\t\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nscene_type\u0018\u0004 \u0001(\u0005\u0012\u0019\n\u0011recommendation_id\u0018\u0005 \u0001(\t\u0012T\n\rchat_messages\u0018\u0006 \u0003(\u000b2=.obteto.im.protobuf.IMChatAssistantRecommendation.ChatMessage\u0012\u0012\n\nroute_type\u0018\u0007 \u0001(\u0005\"#\n\bResponse\u0012\u0017\n\u000fremaining_count\u0018\u0001 \u0001(\u0005\"M\n\u000bChatMessage\u0012\r\n\u0005index\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003uid\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0003 \u0001(\t\u0012\u0011\n\ttimestamp\u0018\u0004 \u0001(\u0003*C\n\u000bRequestType\u0012\u0017\n\u0013GET_RECOMMENDATIONS\u0010\0\u0012\u001b\n\u0017REFRESH_RECOMMENDATIONS\u0010\u0001*b\n\u0010RequestSceneType\u0012\u001c\n\u0018GREETING_RECOMMENDATIONS\u0010\0\u0012\u0019\n\u0015REPLY_RECOMMENDATIONS\u0010\u0001\u0012\u0015\n\u0011REPLY_INSPIRATION\u0010\u0002B9\n\u0017com.obteto.im.proto.api\u00a2\u0002\u001dIMChatAssistantRecommendationb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_fieldAccessorTable;

    static {
        internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_descriptor,
                new String[]{"Uid", "PeerUid", "Type", "SceneType", "RecommendationId", "ChatMessages", "RouteType"});
        internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor = getDescriptor()
                .getMessageTypes().get(1);
        internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor,
                new String[]{"RemainingCount"});
        internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor = getDescriptor()
                .getMessageTypes().get(2);
        internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor,
                new String[]{"Index", "Uid", "Content", "Timestamp"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public enum RequestSceneType implements ProtocolMessageEnum {
        GREETING_RECOMMENDATIONS(0),
        REPLY_RECOMMENDATIONS(1),
        REPLY_INSPIRATION(2),
        UNRECOGNIZED(-1);

        public static final int GREETING_RECOMMENDATIONS_VALUE = 0;
        public static final int REPLY_INSPIRATION_VALUE = 2;
        public static final int REPLY_RECOMMENDATIONS_VALUE = 1;
        private static final Internal.EnumLiteMap<RequestSceneType> internalValueMap = new Internal.EnumLiteMap<RequestSceneType>() {
            @Override
            public RequestSceneType findValueByNumber(int number) {
                return RequestSceneType.forNumber(number);
            }
        };
        private static final RequestSceneType[] VALUES = values();
        private final int value;

        @Deprecated
        public static RequestSceneType valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static RequestSceneType forNumber(int number) {
            if (number == 0) {
                return GREETING_RECOMMENDATIONS;
            }
            if (number == 1) {
                return REPLY_RECOMMENDATIONS;
            }
            if (number != 2) {
                return null;
            }
            return REPLY_INSPIRATION;
        }

        public static Internal.EnumLiteMap<RequestSceneType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return IMChatAssistantRecommendation.getDescriptor().getEnumTypes().get(1);
        }

        public static RequestSceneType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        RequestSceneType(int value) {
            this.value = value;
        }
    }

    public enum RequestType implements ProtocolMessageEnum {
        GET_RECOMMENDATIONS(0),
        REFRESH_RECOMMENDATIONS(1),
        UNRECOGNIZED(-1);

        public static final int GET_RECOMMENDATIONS_VALUE = 0;
        public static final int REFRESH_RECOMMENDATIONS_VALUE = 1;
        private static final Internal.EnumLiteMap<RequestType> internalValueMap = new Internal.EnumLiteMap<RequestType>() {
            @Override
            public RequestType findValueByNumber(int number) {
                return RequestType.forNumber(number);
            }
        };
        private static final RequestType[] VALUES = values();
        private final int value;

        @Deprecated
        public static RequestType valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static RequestType forNumber(int number) {
            if (number == 0) {
                return GET_RECOMMENDATIONS;
            }
            if (number != 1) {
                return null;
            }
            return REFRESH_RECOMMENDATIONS;
        }

        public static Internal.EnumLiteMap<RequestType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return IMChatAssistantRecommendation.getDescriptor().getEnumTypes().get(0);
        }

        public static RequestType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        RequestType(int value) {
            this.value = value;
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        ChatMessage getChatMessages(int i);

        int getChatMessagesCount();

        List<ChatMessage> getChatMessagesList();

        ChatMessageOrBuilder getChatMessagesOrBuilder(int i);

        List<? extends ChatMessageOrBuilder> getChatMessagesOrBuilderList();

        String getPeerUid();

        ByteString getPeerUidBytes();

        String getRecommendationId();

        ByteString getRecommendationIdBytes();

        int getRouteType();

        int getSceneType();

        int getType();

        String getUid();

        ByteString getUidBytes();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int CHAT_MESSAGES_FIELD_NUMBER = 6;
        public static final int PEER_UID_FIELD_NUMBER = 2;
        public static final int RECOMMENDATION_ID_FIELD_NUMBER = 5;
        public static final int ROUTE_TYPE_FIELD_NUMBER = 7;
        public static final int SCENE_TYPE_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private List<ChatMessage> chatMessages_;
        private byte memoizedIsInitialized;
        private volatile Object peerUid_;
        private volatile Object recommendationId_;
        private int routeType_;
        private int sceneType_;
        private int type_;
        private volatile Object uid_;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request() {
            this.memoizedIsInitialized = -1;
            this.uid_ = "";
            this.peerUid_ = "";
            this.recommendationId_ = "";
            this.chatMessages_ = Collections.emptyList();
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                // set once chatMessages_ has been replaced by a mutable list while parsing
                boolean chatMessagesMutable = false;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.uid_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.peerUid_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.type_ = input.readInt32();
                        } else if (tag == 32) {
                            this.sceneType_ = input.readInt32();
                        } else if (tag == 42) {
                            this.recommendationId_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            if (!chatMessagesMutable) {
                                this.chatMessages_ = new ArrayList<>();
                                chatMessagesMutable = true;
                            }
                            this.chatMessages_.add(input.readMessage(ChatMessage.parser(), extensionRegistry));
                        } else if (tag == 56) {
                            this.routeType_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (chatMessagesMutable) {
                        this.chatMessages_ = Collections.unmodifiableList(this.chatMessages_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Request();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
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
        public String getPeerUid() {
            Object ref = this.peerUid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.peerUid_ = s;
            return s;
        }

        @Override
        public ByteString getPeerUidBytes() {
            Object ref = this.peerUid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.peerUid_ = b;
            return b;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public int getSceneType() {
            return this.sceneType_;
        }

        @Override
        public String getRecommendationId() {
            Object ref = this.recommendationId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.recommendationId_ = s;
            return s;
        }

        @Override
        public ByteString getRecommendationIdBytes() {
            Object ref = this.recommendationId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.recommendationId_ = b;
            return b;
        }

        @Override
        public List<ChatMessage> getChatMessagesList() {
            return this.chatMessages_;
        }

        @Override
        public List<? extends ChatMessageOrBuilder> getChatMessagesOrBuilderList() {
            return this.chatMessages_;
        }

        @Override
        public int getChatMessagesCount() {
            return this.chatMessages_.size();
        }

        @Override
        public ChatMessage getChatMessages(int index) {
            return this.chatMessages_.get(index);
        }

        @Override
        public ChatMessageOrBuilder getChatMessagesOrBuilder(int index) {
            return this.chatMessages_.get(index);
        }

        @Override
        public int getRouteType() {
            return this.routeType_;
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
            if (!getPeerUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.peerUid_);
            }
            int type = this.type_;
            if (type != 0) {
                output.writeInt32(3, type);
            }
            int sceneType = this.sceneType_;
            if (sceneType != 0) {
                output.writeInt32(4, sceneType);
            }
            if (!getRecommendationIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.recommendationId_);
            }
            for (int i = 0; i < this.chatMessages_.size(); i++) {
                output.writeMessage(6, this.chatMessages_.get(i));
            }
            int routeType = this.routeType_;
            if (routeType != 0) {
                output.writeInt32(7, routeType);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (!getUidBytes().isEmpty()) {
                total = 0 + GeneratedMessageV3.computeStringSize(1, this.uid_);
            }
            if (!getPeerUidBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(2, this.peerUid_);
            }
            int type = this.type_;
            if (type != 0) {
                total += CodedOutputStream.computeInt32Size(3, type);
            }
            int sceneType = this.sceneType_;
            if (sceneType != 0) {
                total += CodedOutputStream.computeInt32Size(4, sceneType);
            }
            if (!getRecommendationIdBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(5, this.recommendationId_);
            }
            for (int i = 0; i < this.chatMessages_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(6, this.chatMessages_.get(i));
            }
            int routeType = this.routeType_;
            if (routeType != 0) {
                total += CodedOutputStream.computeInt32Size(7, routeType);
            }
            int computed = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = computed;
            return computed;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;
            if (!getUid().equals(other.getUid()) || !getPeerUid().equals(other.getPeerUid()) || getType() != other.getType() || getSceneType() != other.getSceneType() || !getRecommendationId().equals(other.getRecommendationId()) || !getChatMessagesList().equals(other.getChatMessagesList()) || getRouteType() != other.getRouteType() || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (779 + getDescriptor().hashCode()) * 37;
            int combined = ((((((((((((((((((hash + 1) * 53) + getUid().hashCode()) * 37) + 2) * 53) + getPeerUid().hashCode()) * 37) + 3) * 53) + getType()) * 37) + 4) * 53) + getSceneType()) * 37) + 5) * 53) + getRecommendationId().hashCode();
            if (getChatMessagesCount() > 0) {
                combined = (((combined * 37) + 6) * 53) + getChatMessagesList().hashCode();
            }
            int result = (((((combined * 37) + 7) * 53) + getRouteType()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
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

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> chatMessagesBuilder_;
            private List<ChatMessage> chatMessages_;
            private Object peerUid_;
            private Object recommendationId_;
            private int routeType_;
            private int sceneType_;
            private int type_;
            private Object uid_;

            private Builder() {
                this.uid_ = "";
                this.peerUid_ = "";
                this.recommendationId_ = "";
                this.chatMessages_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.uid_ = "";
                this.peerUid_ = "";
                this.recommendationId_ = "";
                this.chatMessages_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getChatMessagesFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.uid_ = "";
                this.peerUid_ = "";
                this.type_ = 0;
                this.sceneType_ = 0;
                this.recommendationId_ = "";
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.chatMessages_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.routeType_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Request_descriptor;
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this);
                result.uid_ = this.uid_;
                result.peerUid_ = this.peerUid_;
                result.type_ = this.type_;
                result.sceneType_ = this.sceneType_;
                result.recommendationId_ = this.recommendationId_;
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.chatMessages_ = Collections.unmodifiableList(this.chatMessages_);
                        this.bitField0_ &= -2;
                    }
                    result.chatMessages_ = this.chatMessages_;
                } else {
                    result.chatMessages_ = repeatedFieldBuilderV3.build();
                }
                result.routeType_ = this.routeType_;
                onBuilt();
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
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUid().isEmpty()) {
                    this.uid_ = other.uid_;
                    onChanged();
                }
                if (!other.getPeerUid().isEmpty()) {
                    this.peerUid_ = other.peerUid_;
                    onChanged();
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (other.getSceneType() != 0) {
                    setSceneType(other.getSceneType());
                }
                if (!other.getRecommendationId().isEmpty()) {
                    this.recommendationId_ = other.recommendationId_;
                    onChanged();
                }
                if (this.chatMessagesBuilder_ == null) {
                    if (!other.chatMessages_.isEmpty()) {
                        if (this.chatMessages_.isEmpty()) {
                            this.chatMessages_ = other.chatMessages_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureChatMessagesIsMutable();
                            this.chatMessages_.addAll(other.chatMessages_);
                        }
                        onChanged();
                    }
                } else if (!other.chatMessages_.isEmpty()) {
                    if (this.chatMessagesBuilder_.isEmpty()) {
                        this.chatMessagesBuilder_.dispose();
                        this.chatMessagesBuilder_ = null;
                        this.chatMessages_ = other.chatMessages_;
                        this.bitField0_ &= -2;
                        this.chatMessagesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getChatMessagesFieldBuilder() : null;
                    } else {
                        this.chatMessagesBuilder_.addAllMessages(other.chatMessages_);
                    }
                }
                if (other.getRouteType() != 0) {
                    setRouteType(other.getRouteType());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = (Request) Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getUid() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uid_ = s;
                return s;
            }

            @Override
            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bstr = ByteString.copyFromUtf8((String) ref);
                this.uid_ = bstr;
                return bstr;
            }

            public Builder setUid(String value) {
                if (value != null) {
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUid() {
                this.uid_ = Request.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getPeerUid() {
                Object ref = this.peerUid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.peerUid_ = s;
                return s;
            }

            @Override
            public ByteString getPeerUidBytes() {
                Object ref = this.peerUid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bstr = ByteString.copyFromUtf8((String) ref);
                this.peerUid_ = bstr;
                return bstr;
            }

            public Builder setPeerUid(String value) {
                if (value != null) {
                    this.peerUid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPeerUid() {
                this.peerUid_ = Request.getDefaultInstance().getPeerUid();
                onChanged();
                return this;
            }

            public Builder setPeerUidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.peerUid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSceneType() {
                return this.sceneType_;
            }

            public Builder setSceneType(int value) {
                this.sceneType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSceneType() {
                this.sceneType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getRecommendationId() {
                Object ref = this.recommendationId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.recommendationId_ = s;
                return s;
            }

            @Override
            public ByteString getRecommendationIdBytes() {
                Object ref = this.recommendationId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bstr = ByteString.copyFromUtf8((String) ref);
                this.recommendationId_ = bstr;
                return bstr;
            }

            public Builder setRecommendationId(String value) {
                if (value != null) {
                    this.recommendationId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRecommendationId() {
                this.recommendationId_ = Request.getDefaultInstance().getRecommendationId();
                onChanged();
                return this;
            }

            public Builder setRecommendationIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.recommendationId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureChatMessagesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.chatMessages_ = new ArrayList<>(this.chatMessages_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<ChatMessage> getChatMessagesList() {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.chatMessages_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getChatMessagesCount() {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.chatMessages_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public ChatMessage getChatMessages(int index) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.chatMessages_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setChatMessages(int index, ChatMessage value) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureChatMessagesIsMutable();
                        this.chatMessages_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setChatMessages(int index, ChatMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureChatMessagesIsMutable();
                    this.chatMessages_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addChatMessages(ChatMessage value) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureChatMessagesIsMutable();
                        this.chatMessages_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addChatMessages(int index, ChatMessage value) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureChatMessagesIsMutable();
                        this.chatMessages_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addChatMessages(ChatMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureChatMessagesIsMutable();
                    this.chatMessages_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addChatMessages(int index, ChatMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureChatMessagesIsMutable();
                    this.chatMessages_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllChatMessages(Iterable<? extends ChatMessage> values) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureChatMessagesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.chatMessages_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearChatMessages() {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.chatMessages_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeChatMessages(int index) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureChatMessagesIsMutable();
                    this.chatMessages_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public ChatMessage.Builder getChatMessagesBuilder(int index) {
                return (ChatMessage.Builder) getChatMessagesFieldBuilder().getBuilder(index);
            }

            @Override
            public ChatMessageOrBuilder getChatMessagesOrBuilder(int index) {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.chatMessages_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ChatMessageOrBuilder> getChatMessagesOrBuilderList() {
                RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> repeatedFieldBuilderV3 = this.chatMessagesBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.chatMessages_);
            }

            public ChatMessage.Builder addChatMessagesBuilder() {
                return (ChatMessage.Builder) getChatMessagesFieldBuilder().addBuilder(ChatMessage.getDefaultInstance());
            }

            public ChatMessage.Builder addChatMessagesBuilder(int index) {
                return (ChatMessage.Builder) getChatMessagesFieldBuilder().addBuilder(index, ChatMessage.getDefaultInstance());
            }

            public List<ChatMessage.Builder> getChatMessagesBuilderList() {
                return getChatMessagesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ChatMessage, ChatMessage.Builder, ChatMessageOrBuilder> getChatMessagesFieldBuilder() {
                if (this.chatMessagesBuilder_ == null) {
                    this.chatMessagesBuilder_ = new RepeatedFieldBuilderV3<>(this.chatMessages_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.chatMessages_ = null;
                }
                return this.chatMessagesBuilder_;
            }

            @Override
            public int getRouteType() {
                return this.routeType_;
            }

            public Builder setRouteType(int value) {
                this.routeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearRouteType() {
                this.routeType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        int getRemainingCount();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int REMAINING_COUNT_FIELD_NUMBER = 1;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private int remainingCount_;

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response() {
            this.memoizedIsInitialized = -1;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.remainingCount_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Response();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        @Override
        public int getRemainingCount() {
            return this.remainingCount_;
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
            int remainingCount = this.remainingCount_;
            if (remainingCount != 0) {
                output.writeInt32(1, remainingCount);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int remainingCount = this.remainingCount_;
            if (remainingCount != 0) {
                total = 0 + CodedOutputStream.computeInt32Size(1, remainingCount);
            }
            int computed = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = computed;
            return computed;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;
            if (getRemainingCount() != other.getRemainingCount() || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getRemainingCount()) * 29;
            int result = hash + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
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

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int remainingCount_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                super.clear();
                this.remainingCount_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_Response_descriptor;
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this);
                result.remainingCount_ = this.remainingCount_;
                onBuilt();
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
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.getRemainingCount() != 0) {
                    setRemainingCount(other.getRemainingCount());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = (Response) Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getRemainingCount() {
                return this.remainingCount_;
            }

            public Builder setRemainingCount(int value) {
                this.remainingCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearRemainingCount() {
                this.remainingCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface ChatMessageOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        int getIndex();

        long getTimestamp();

        String getUid();

        ByteString getUidBytes();
    }

    public static final class ChatMessage extends GeneratedMessageV3 implements ChatMessageOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int INDEX_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 2;
        private static final ChatMessage DEFAULT_INSTANCE = new ChatMessage();
        private static final Parser<ChatMessage> PARSER = new AbstractParser<ChatMessage>() {
            @Override
            public ChatMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ChatMessage(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object content_;
        private int index_;
        private byte memoizedIsInitialized;
        private long timestamp_;
        private volatile Object uid_;

        private ChatMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ChatMessage() {
            this.memoizedIsInitialized = -1;
            this.uid_ = "";
            this.content_ = "";
        }

        private ChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.index_ = input.readInt32();
                        } else if (tag == 18) {
                            this.uid_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.content_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            this.timestamp_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ChatMessage();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, Builder.class);
        }

        @Override
        public int getIndex() {
            return this.index_;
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
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.content_ = s;
            return s;
        }

        @Override
        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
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
            int index = this.index_;
            if (index != 0) {
                output.writeInt32(1, index);
            }
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.uid_);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.content_);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                output.writeInt64(4, timestamp);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int index = this.index_;
            if (index != 0) {
                total = 0 + CodedOutputStream.computeInt32Size(1, index);
            }
            if (!getUidBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(2, this.uid_);
            }
            if (!getContentBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(3, this.content_);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                total += CodedOutputStream.computeInt64Size(4, timestamp);
            }
            int computed = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = computed;
            return computed;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatMessage)) {
                return super.equals(obj);
            }
            ChatMessage other = (ChatMessage) obj;
            if (getIndex() != other.getIndex() || !getUid().equals(other.getUid()) || !getContent().equals(other.getContent()) || getTimestamp() != other.getTimestamp() || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getIndex()) * 37) + 2) * 53) + getUid().hashCode()) * 37) + 3) * 53) + getContent().hashCode()) * 37) + 4) * 53) + Internal.hashLong(getTimestamp())) * 29;
            int hashCode = hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChatMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ChatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatMessage prototype) {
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

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ChatMessageOrBuilder {
            private Object content_;
            private int index_;
            private long timestamp_;
            private Object uid_;

            private Builder() {
                this.uid_ = "";
                this.content_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.uid_ = "";
                this.content_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                super.clear();
                this.index_ = 0;
                this.uid_ = "";
                this.content_ = "";
                this.timestamp_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IMChatAssistantRecommendation.internal_static_obteto_im_protobuf_IMChatAssistantRecommendation_ChatMessage_descriptor;
            }

            @Override
            public ChatMessage getDefaultInstanceForType() {
                return ChatMessage.getDefaultInstance();
            }

            @Override
            public ChatMessage build() {
                ChatMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public ChatMessage buildPartial() {
                ChatMessage result = new ChatMessage(this);
                result.index_ = this.index_;
                result.uid_ = this.uid_;
                result.content_ = this.content_;
                result.timestamp_ = this.timestamp_;
                onBuilt();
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
                if (other instanceof ChatMessage) {
                    return mergeFrom((ChatMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ChatMessage other) {
                if (other == ChatMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.getIndex() != 0) {
                    setIndex(other.getIndex());
                }
                if (!other.getUid().isEmpty()) {
                    this.uid_ = other.uid_;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    this.content_ = other.content_;
                    onChanged();
                }
                if (other.getTimestamp() != 0) {
                    setTimestamp(other.getTimestamp());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessage parsedMessage = null;
                try {
                    parsedMessage = (ChatMessage) ChatMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getIndex() {
                return this.index_;
            }

            public Builder setIndex(int value) {
                this.index_ = value;
                onChanged();
                return this;
            }

            public Builder clearIndex() {
                this.index_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getUid() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uid_ = s;
                return s;
            }

            @Override
            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bstr = ByteString.copyFromUtf8((String) ref);
                this.uid_ = bstr;
                return bstr;
            }

            public Builder setUid(String value) {
                if (value != null) {
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUid() {
                this.uid_ = ChatMessage.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            @Override
            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bstr = ByteString.copyFromUtf8((String) ref);
                this.content_ = bstr;
                return bstr;
            }

            public Builder setContent(String value) {
                if (value != null) {
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearContent() {
                this.content_ = ChatMessage.getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getTimestamp() {
                return this.timestamp_;
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static ChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    private IMChatAssistantRecommendation() {
    }
}
