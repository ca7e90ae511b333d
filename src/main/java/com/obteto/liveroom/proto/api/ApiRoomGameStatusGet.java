package com.obteto.liveroom.proto.api;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ApiRoomGameStatusGet {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n0liveroom-pb/proto/api/ApiRoomGameStatusGet.proto\u0012-obteto.liveroom.protobuf.ApiRoomGameStatusGet\"\u0019\n\u0007Request\u0012\u000e\n\u0006roomId\u0018\u0001 \u0003" +
                            "(\t\"\u008e\u0001\n\bResponse\u0012S\n\u0006status\u0018\u0001 \u0003(\u000b2C.obteto.liveroom.protobuf.ApiRoomGameStatusGet.Response.StatusEntry\u001a-\n\u000bStatusEntry\u0012\u000b\n\u0003key\u0018\u0001" +
                            " \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001B6\n\u001dcom.obteto.liveroom.proto.api\u00a2\u0002\u0014ApiRoomGameStatusGetb\u0006proto3"},
                    new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_descriptor =
            (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_fieldAccessorTable;

    static {
        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_descriptor,
                new String[]{"RoomId"});
        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor =
                (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor,
                new String[]{"Status"});
        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_descriptor =
                (Descriptors.Descriptor) internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor.getNestedTypes().get(0);
        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_descriptor,
                new String[]{"Key", "Value"});
    }

    private ApiRoomGameStatusGet() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {

        List<String> getRoomIdList();

        int getRoomIdCount();

        String getRoomId(int i);

        ByteString getRoomIdBytes(int i);
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Request(input, extensionRegistry);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        };
        private LazyStringList roomId_;
        private byte memoizedIsInitialized;

        private Request() {
            this.memoizedIsInitialized = -1;
            this.roomId_ = LazyStringArrayList.EMPTY;
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean mutable_roomId_ = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();
                            if (!(mutable_roomId_)) {
                                this.roomId_ = new LazyStringArrayList();
                                mutable_roomId_ = true;
                            }

                            this.roomId_.add(s);
                            break;
                        default:
                            if (!(this.parseUnknownField(input, unknownFields, extensionRegistry, tag))) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (mutable_roomId_) {
                    this.roomId_ = this.roomId_.getUnmodifiableView();
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_descriptor;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request.Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Request) PARSER.parseFrom(data);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public Request.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Request.Builder() : (new Request.Builder()).mergeFrom(this);
        }

        public Request.Builder newBuilderForType() {
            return newBuilder();
        }

        public Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Request.Builder builder = new Request.Builder(parent);
            return builder;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public ProtocolStringList getRoomIdList() {
            return this.roomId_;
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Request();
        }

        public int getRoomIdCount() {
            return this.roomId_.size();
        }

        public String getRoomId(int index) {
            return (String) this.roomId_.get(index);
        }

        public ByteString getRoomIdBytes(int index) {
            return this.roomId_.getByteString(index);
        }

        public Parser<Request> getParserForType() {
            return PARSER;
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
            for (int i = 0; i < this.roomId_.size(); ++i) {
                GeneratedMessageV3.writeString(output, 1, this.roomId_.getRaw(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                int dataSize = 0;

                for (int i = 0; i < this.roomId_.size(); ++i) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.roomId_.getRaw(i));
                }

                size = dataSize;
                size += this.getRoomIdList().size();
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Request)) {
                return super.equals(obj);
            } else {
                Request other = (Request) obj;
                if (!this.getRoomIdList().equals(other.getRoomIdList())) {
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
                int hash = 779 + getDescriptor().hashCode();
                if (this.getRoomIdCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getRoomIdList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Request.Builder> implements RequestOrBuilder {
            private int bitField0_;
            private LazyStringList roomId_;

            private Builder() {
                this.roomId_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.roomId_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public static com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_descriptor;
            }

            public Request.Builder clear() {
                super.clear();
                this.roomId_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_descriptor;
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Request build() {
                Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Request buildPartial() {
                Request result = new Request(this);
                if ((this.bitField0_ & 1) != 0) {
                    this.roomId_ = this.roomId_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }

                result.roomId_ = this.roomId_;
                this.onBuilt();
                return result;
            }

            public Request.Builder clone() {
                return (Request.Builder) super.clone();
            }

            public Request.Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Request.Builder) super.setField(field, value);
            }

            public Request.Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Request.Builder) super.clearField(field);
            }

            public Request.Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Request.Builder) super.clearOneof(oneof);
            }

            public Request.Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return (Request.Builder) super.setRepeatedField(field, index, value);
            }

            public Request.Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Request.Builder) super.addRepeatedField(field, value);
            }

            public Request.Builder mergeFrom(Message other) {
                return other instanceof Request ? this.mergeFrom((Request) other) :
                        (Request.Builder) super.mergeFrom(other);
            }

            public Request.Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.roomId_.isEmpty()) {
                        if (this.roomId_.isEmpty()) {
                            this.roomId_ = other.roomId_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureRoomIdIsMutable();
                            this.roomId_.addAll(other.roomId_);
                        }

                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;

                try {
                    parsedMessage = (Request) Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            private void ensureRoomIdIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.roomId_ = new LazyStringArrayList(this.roomId_);
                    this.bitField0_ |= 1;
                }
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public ProtocolStringList getRoomIdList() {
                return this.roomId_.getUnmodifiableView();
            }

            public int getRoomIdCount() {
                return this.roomId_.size();
            }

            public String getRoomId(int index) {
                return (String) this.roomId_.get(index);
            }

            public ByteString getRoomIdBytes(int index) {
                return this.roomId_.getByteString(index);
            }

            public Request.Builder setRoomId(int index, String value) {
                Objects.requireNonNull(value);
                this.ensureRoomIdIsMutable();
                this.roomId_.set(index, value);
                this.onChanged();
                return this;
            }

            public Request.Builder addRoomId(String value) {
                Objects.requireNonNull(value);
                this.ensureRoomIdIsMutable();
                this.roomId_.add(value);
                this.onChanged();
                return this;
            }

            public Request.Builder addAllRoomId(Iterable<String> values) {
                this.ensureRoomIdIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.roomId_);
                this.onChanged();
                return this;
            }

            public Request.Builder clearRoomId() {
                this.roomId_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Request.Builder addRoomIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ensureRoomIdIsMutable();
                this.roomId_.add(value);
                this.onChanged();
                return this;
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {

        int getStatusCount();

        boolean containsStatus(String key);

        @Deprecated
        Map<String, Integer> getStatus();

        Map<String, Integer> getStatusMap();

        int getStatusOrDefault(String key, int defaultValue);

        int getStatusOrThrow(String key);
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new Response(input, extensionRegistry);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        };
        private MapField<String, Integer> status_;
        private byte memoizedIsInitialized;

        private Response() {
            this.memoizedIsInitialized = -1;
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean mutable_status_ = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if (!(mutable_status_)) {
                                this.status_ = MapField.newMapField(Response.StatusDefaultEntryHolder.defaultEntry);
                                mutable_status_ = true;
                            }

                            MapEntry<String, Integer> status__ = input.readMessage(
                                    Response.StatusDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.status_.getMutableMap().put(status__.getKey(), status__.getValue());
                            break;
                        default:
                            if (!(this.parseUnknownField(input, unknownFields, extensionRegistry, tag))) {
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
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private MapField<String, Integer> internalGetStatus() {
            return this.status_ == null ? MapField.emptyMapField(StatusDefaultEntryHolder.defaultEntry) : this.status_;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Response) PARSER.parseFrom(data);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public MapField internalGetMapField(int number) {
            if (number != 1) {
                throw new RuntimeException("Invalid map field number: " + number);
            }
            return this.internalGetStatus();
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Response();
        }

        public int getStatusCount() {
            return this.internalGetStatus().getMap().size();
        }

        public boolean containsStatus(String key) {
            Objects.requireNonNull(key);
            return this.internalGetStatus().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, Integer> getStatus() {
            return this.getStatusMap();
        }

        public Map<String, Integer> getStatusMap() {
            return this.internalGetStatus().getMap();
        }

        public int getStatusOrDefault(String key, int defaultValue) {
            Objects.requireNonNull(key);
            Map<String, Integer> map = this.internalGetStatus().getMap();
            return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
        }

        public int getStatusOrThrow(String key) {
            Objects.requireNonNull(key);
            Map<String, Integer> map = this.internalGetStatus().getMap();
            if (!(map.containsKey(key))) {
                throw new IllegalArgumentException();
            } else {
                return (Integer) map.get(key);
            }
        }

        public Parser<Response> getParserForType() {
            return PARSER;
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
            GeneratedMessageV3.serializeStringMapTo(output, this.internalGetStatus(), Response.StatusDefaultEntryHolder.defaultEntry, 1);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                Iterator<Map.Entry<String, Integer>> iterator = this.internalGetStatus().getMap().entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    com.google.protobuf.MapEntry<String, Integer> status__ =
                            StatusDefaultEntryHolder.defaultEntry
                                    .newBuilderForType()
                                    .setKey((String) entry.getKey())
                                    .setValue((Integer) entry.getValue())
                                    .build();
                    size += CodedOutputStream.computeMessageSize(1, status__);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Response)) {
                return super.equals(obj);
            } else {
                Response other = (Response) obj;
                if (!this.internalGetStatus().equals(other.internalGetStatus())) {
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
                int hash = 779 + getDescriptor().hashCode();
                if (!this.internalGetStatus().getMap().isEmpty()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.internalGetStatus().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class StatusDefaultEntryHolder {
            static final MapEntry<String, Integer> defaultEntry;

            static {
                defaultEntry = MapEntry.newDefaultInstance(
                        internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_StatusEntry_descriptor,
                        WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
            }

            private StatusDefaultEntryHolder() {
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private MapField<String, Integer> status_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private MapField<String, Integer> internalGetStatus() {
                return this.status_ == null ? MapField.emptyMapField(
                        Response.StatusDefaultEntryHolder.defaultEntry) : this.status_;
            }

            private MapField<String, Integer> internalGetMutableStatus() {
                this.onChanged();
                if (this.status_ == null) {
                    this.status_ = MapField.newMapField(Response.StatusDefaultEntryHolder.defaultEntry);
                }
                if (!(this.status_.isMutable())) {
                    this.status_ = this.status_.copy();
                }
                return this.status_;
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor;
            }

            public MapField internalGetMapField(int number) {
                if (number != 1) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return this.internalGetStatus();
            }

            public MapField internalGetMutableMapField(int number) {
                if (number != 1) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return this.internalGetMutableStatus();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.internalGetMutableStatus().clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiRoomGameStatusGet.internal_static_obteto_liveroom_protobuf_ApiRoomGameStatusGet_Response_descriptor;
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Response build() {
                Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Response buildPartial() {
                Response result = new Response(this);
                result.status_ = this.internalGetStatus();
                result.status_.makeImmutable();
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

            public Builder mergeFrom(Message other) {
                return other instanceof Response ? this.mergeFrom((Response) other) : (Builder) super.mergeFrom(other);
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    this.internalGetMutableStatus().mergeFrom(other.internalGetStatus());
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;

                try {
                    parsedMessage = (Response) Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public int getStatusCount() {
                return this.internalGetStatus().getMap().size();
            }

            public boolean containsStatus(String key) {
                Objects.requireNonNull(key);
                return this.internalGetStatus().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, Integer> getStatus() {
                return this.getStatusMap();
            }

            public Map<String, Integer> getStatusMap() {
                return this.internalGetStatus().getMap();
            }

            public int getStatusOrDefault(String key, int defaultValue) {
                Objects.requireNonNull(key);
                Map<String, Integer> map = this.internalGetStatus().getMap();
                return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
            }

            public int getStatusOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, Integer> map = this.internalGetStatus().getMap();
                if (!(map.containsKey(key))) {
                    throw new IllegalArgumentException();
                } else {
                    return (Integer) map.get(key);
                }
            }

            public Builder clearStatus() {
                this.internalGetMutableStatus().getMutableMap().clear();
                return this;
            }

            public Builder removeStatus(String key) {
                Objects.requireNonNull(key);
                this.internalGetMutableStatus().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Integer> getMutableStatus() {
                return this.internalGetMutableStatus().getMutableMap();
            }

            public Builder putStatus(String key, int value) {
                Objects.requireNonNull(key);
                this.internalGetMutableStatus().getMutableMap().put(key, value);
                return this;
            }

            public Builder putAllStatus(Map<String, Integer> values) {
                this.internalGetMutableStatus().getMutableMap().putAll(values);
                return this;
            }
        }
    }
}
