package com.obteto.im.proto.api;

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

public final class IMVoicecallInvite {
    private static final Descriptors.Descriptor internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_descriptor;
    private static Descriptors.FileDescriptor descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_fieldAccessorTable;

    static {
        // Built from the serialized form of the .proto file descriptor
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n'im-pb/proto/api/IMVoicecallInvite.proto\u0012$obteto.im.protobuf.IMVoicecallInvite\"\u001b\n\u0007Request\u0012\u0010\n\bpeer_uid\u0018\u0001 \u0001(\t\"D\n\bResponse\u0012\u0014\n\fvoicecall_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007timeout\u0018\u0002 \u0001(\u0003\u0012\u0011\n\ttimestamp\u0018\u0003 \u0001(\u0003B-\n\u0017com.obteto.im.proto.api\u00a2\u0002\u0011IMVoicecallInviteb\u0006proto3"},
                new Descriptors.FileDescriptor[0]);
        internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_descriptor, new String[]{"PeerUid"});
        internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_descriptor, new String[]{"VoicecallId", "Timeout", "Timestamp"});
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private IMVoicecallInvite() {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_im_protobuf_IMVoicecallInvite_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_im_protobuf_IMVoicecallInvite_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int PEER_UID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Request(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized;
        private volatile Object peerUid_;

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry != null) {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                boolean done;
                try {
                    done = false;

                    while(!done) {
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag != 10) {
                                if(!this.parseUnknownField(input, builder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.peerUid_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            } else {
                throw new NullPointerException();
            }
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request() {
            this.memoizedIsInitialized = -1;
            this.peerUid_ = "";
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMVoicecallInvite.getRequestDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return (Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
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
            return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof Request)) {
                return super.equals(obj);
            } else {
                Request other = (Request)obj;
                boolean result = true;
                result = result && this.getPeerUid().equals(other.getPeerUid());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public String getPeerUid() {
            Object ref = this.peerUid_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.peerUid_ = s;
                return s;
            }
        }

        public ByteString getPeerUidBytes() {
            Object ref = this.peerUid_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.peerUid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getPeerUidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.peerUid_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte hash = 41;
                int hash1 = 19 * hash + getDescriptor().hashCode();
                hash1 = 37 * hash1 + 1;
                hash1 = 53 * hash1 + this.getPeerUid().hashCode();
                hash1 = 29 * hash1 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                return hash1;
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMVoicecallInvite.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Request();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getPeerUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.peerUid_);
            }

            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private Object peerUid_;

            private Builder() {
                this.peerUid_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.peerUid_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMVoicecallInvite.getRequestDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Request build() {
                Request result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Request buildPartial() {
                Request result = new Request(this);
                result.peerUid_ = this.peerUid_;
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.peerUid_ = "";
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder clearPeerUid() {
                this.peerUid_ = Request.getDefaultInstance().getPeerUid();
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMVoicecallInvite.getRequestDescriptor();
            }

            public String getPeerUid() {
                Object ref = this.peerUid_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.peerUid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPeerUidBytes() {
                Object ref = this.peerUid_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.peerUid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMVoicecallInvite.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message other) {
                if(other instanceof Request) {
                    return this.mergeFrom((Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                if(other == Request.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getPeerUid().isEmpty()) {
                        this.peerUid_ = other.peerUid_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;

                try {
                    parsedMessage = (Request)Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder setPeerUid(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.peerUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setPeerUidBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.peerUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        String getPeerUid();

        ByteString getPeerUidBytes();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int TIMEOUT_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int VOICECALL_ID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Response(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized;
        private long timeout_;
        private long timestamp_;
        private volatile Object voicecallId_;

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry != null) {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                boolean done;
                try {
                    done = false;

                    while(!done) {
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag != 10) {
                                if(tag == 16) {
                                    this.timeout_ = input.readInt64();
                                } else if(tag == 24) {
                                    this.timestamp_ = input.readInt64();
                                } else if(!this.parseUnknownField(input, builder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.voicecallId_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            } else {
                throw new NullPointerException();
            }
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response() {
            this.memoizedIsInitialized = -1;
            this.voicecallId_ = "";
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IMVoicecallInvite.getResponseDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return (Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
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
            return (Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof Response)) {
                return super.equals(obj);
            } else {
                Response other = (Response)obj;
                boolean result = true;
                result = result && this.getVoicecallId().equals(other.getVoicecallId());
                result = result && this.getTimeout() == other.getTimeout();
                result = result && this.getTimestamp() == other.getTimestamp();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getVoicecallIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.voicecallId_);
                }

                if(this.timeout_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.timeout_);
                }

                if(this.timestamp_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public long getTimeout() {
            return this.timeout_;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getVoicecallId() {
            Object ref = this.voicecallId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.voicecallId_ = s;
                return s;
            }
        }

        public ByteString getVoicecallIdBytes() {
            Object ref = this.voicecallId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.voicecallId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte hash = 41;
                int hash1 = 19 * hash + getDescriptor().hashCode();
                hash1 = 37 * hash1 + 1;
                hash1 = 53 * hash1 + this.getVoicecallId().hashCode();
                hash1 = 37 * hash1 + 2;
                hash1 = 53 * hash1 + Internal.hashLong(this.getTimeout());
                hash1 = 37 * hash1 + 3;
                hash1 = 53 * hash1 + Internal.hashLong(this.getTimestamp());
                hash1 = 29 * hash1 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                return hash1;
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMVoicecallInvite.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Response();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getVoicecallIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.voicecallId_);
            }

            if(this.timeout_ != 0L) {
                output.writeInt64(2, this.timeout_);
            }

            if(this.timestamp_ != 0L) {
                output.writeInt64(3, this.timestamp_);
            }

            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private long timeout_;
            private long timestamp_;
            private Object voicecallId_;

            private Builder() {
                this.voicecallId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.voicecallId_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return IMVoicecallInvite.getResponseDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Response build() {
                Response result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Response buildPartial() {
                Response result = new Response(this);
                result.voicecallId_ = this.voicecallId_;
                result.timeout_ = this.timeout_;
                result.timestamp_ = this.timestamp_;
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.voicecallId_ = "";
                this.timeout_ = 0L;
                this.timestamp_ = 0L;
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder clearTimeout() {
                this.timeout_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.timestamp_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder clearVoicecallId() {
                this.voicecallId_ = Response.getDefaultInstance().getVoicecallId();
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IMVoicecallInvite.getResponseDescriptor();
            }

            public long getTimeout() {
                return this.timeout_;
            }

            public long getTimestamp() {
                return this.timestamp_;
            }

            public String getVoicecallId() {
                Object ref = this.voicecallId_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.voicecallId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getVoicecallIdBytes() {
                Object ref = this.voicecallId_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.voicecallId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return IMVoicecallInvite.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message other) {
                if(other instanceof Response) {
                    return this.mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                if(other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getVoicecallId().isEmpty()) {
                        this.voicecallId_ = other.voicecallId_;
                        this.onChanged();
                    }

                    if(other.getTimeout() != 0L) {
                        this.setTimeout(other.getTimeout());
                    }

                    if(other.getTimestamp() != 0L) {
                        this.setTimestamp(other.getTimestamp());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;

                try {
                    parsedMessage = (Response)Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder setTimeout(long value) {
                this.timeout_ = value;
                this.onChanged();
                return this;
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public Builder setVoicecallId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.voicecallId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setVoicecallIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.voicecallId_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        long getTimeout();

        long getTimestamp();

        String getVoicecallId();

        ByteString getVoicecallIdBytes();
    }
}
