package com.obteto.visitor.proto.api;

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

public final class ApiVisitorInfoGet {
    private static final Descriptors.Descriptor internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the .proto file describing Request and Response
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n,visitor-pb/proto/api/ApiVisitorInfoGet.proto\u0012)obteto.visitor.protobuf.ApiVisitorInfoGet\"\t\n\u0007Request\"A\n\bResponse\u0012\u0014\n\fvisitPvTotal\u0018\u0001 \u0001(\u0003\u0012\u0012\n\nvisitPvDay\u0018\u0002 \u0001(\u0003\u0012\u000b\n\u0003vip\u0018\u0003 \u0001(\bB2\n\u001ccom.obteto.visitor.proto.api\u00a2\u0002\u0011ApiVisitorInfoGetb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_descriptor = ApiVisitorInfoGet.getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_descriptor, new String[0]);
        internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_descriptor = ApiVisitorInfoGet.getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_descriptor, new String[]{"VisitPvTotal", "VisitPvDay", "Vip"});
    }

    private ApiVisitorInfoGet() {
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        ApiVisitorInfoGet.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return ApiVisitorInfoGet.internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return ApiVisitorInfoGet.internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return ApiVisitorInfoGet.internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return ApiVisitorInfoGet.internal_static_obteto_visitor_protobuf_ApiVisitorInfoGet_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return ApiVisitorInfoGet.descriptor;
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        long getVisitPvTotal();

        long getVisitPvDay();

        boolean getVip();
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Request DEFAULT_INSTANCE;
        private static final Parser<Request> PARSER;

        static {
            DEFAULT_INSTANCE = new Request();
            PARSER = (Parser<Request>) new AbstractParser<Request>() {
                @Override
                public Request parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Request(input, extensionRegistry);
                }
            };
        }

        private byte memoizedIsInitialized;

        private Request(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Request() {
            this.memoizedIsInitialized = -1;
        }

        private Request(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    // Request has no fields of its own; everything is kept as unknown fields
                    if (tag != 0 && this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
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

        public static Descriptors.Descriptor getDescriptor() {
            return getRequestDescriptor();
        }

        public static Request parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input);
        }

        public static Request parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input);
        }

        public static Request parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, input);
        }

        public static Request parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, input, extensionRegistry);
        }

        public static Parser<Request> parser() {
            return Request.PARSER;
        }

        public static Request getDefaultInstance() {
            return Request.DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Request.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final Request prototype) {
            return Request.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Parser<Request> getParserForType() {
            return Request.PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return Request.DEFAULT_INSTANCE;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            final int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            this.memoizedSize = this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            final Request other = (Request) obj;

            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;

            return hash;
        }

        @Override
        public Builder toBuilder() {
            return (Request.this == Request.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(final BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object newInstance(final UnusedPrivateParameter unused) {
            return new Request();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            public static Descriptors.Descriptor getDescriptor() {
                return getRequestDescriptor();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getRequestDescriptor();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            @Override
            public Request build() {
                final Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            @Override
            public Request buildPartial() {
                final Request result = new Request(this);
                this.onBuilt();

                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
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

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof Request) {
                    return this.mergeFrom((Request) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int VISITPVTOTAL_FIELD_NUMBER = 1;
        public static final int VISITPVDAY_FIELD_NUMBER = 2;
        public static final int VIP_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final Response DEFAULT_INSTANCE;
        private static final Parser<Response> PARSER;

        static {
            DEFAULT_INSTANCE = new Response();
            PARSER = (Parser<Response>) new AbstractParser<Response>() {
                @Override
                public Response parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Response(input, extensionRegistry);
                }
            };
        }

        private long visitPvTotal_;
        private long visitPvDay_;
        private boolean vip_;
        private byte memoizedIsInitialized;

        private Response(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Response() {
            this.memoizedIsInitialized = -1;
        }

        private Response(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    // Tags are (field number << 3) | wire type; 0 marks the end of input
                    if (tag != 0) {
                        if (tag == 8) {
                            this.visitPvTotal_ = input.readInt64();
                            continue;
                        } else if (tag == 16) {
                            this.visitPvDay_ = input.readInt64();
                            continue;
                        } else if (tag == 24) {
                            this.vip_ = input.readBool();
                            continue;
                        } else if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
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

        public static Descriptors.Descriptor getDescriptor() {
            return getResponseDescriptor();
        }

        public static Response parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input);
        }

        public static Response parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input);
        }

        public static Response parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, input);
        }

        public static Response parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, input, extensionRegistry);
        }

        public static Parser<Response> parser() {
            return Response.PARSER;
        }

        public static Response getDefaultInstance() {
            return Response.DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Response.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final Response prototype) {
            return Response.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Parser<Response> getParserForType() {
            return Response.PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return Response.DEFAULT_INSTANCE;
        }

        @Override
        public long getVisitPvTotal() {
            return this.visitPvTotal_;
        }

        @Override
        public long getVisitPvDay() {
            return this.visitPvDay_;
        }

        @Override
        public boolean getVip() {
            return this.vip_;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.visitPvTotal_ != 0L) {
                output.writeInt64(1, this.visitPvTotal_);
            }
            if (this.visitPvDay_ != 0L) {
                output.writeInt64(2, this.visitPvDay_);
            }
            if (this.vip_) {
                output.writeBool(3, this.vip_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            final int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            int serializedSize = 0;
            if (this.visitPvTotal_ != 0L) {
                serializedSize += CodedOutputStream.computeInt64Size(1, this.visitPvTotal_);
            }
            if (this.visitPvDay_ != 0L) {
                serializedSize += CodedOutputStream.computeInt64Size(2, this.visitPvDay_);
            }
            if (this.vip_) {
                serializedSize += CodedOutputStream.computeBoolSize(3, this.vip_);
            }
            this.memoizedSize = serializedSize + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            final Response other = (Response) obj;

            return this.getVisitPvTotal() == other.getVisitPvTotal() && this.getVisitPvDay() == other.getVisitPvDay() && this.getVip() == other.getVip() && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(this.getVisitPvTotal());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getVisitPvDay());
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashBoolean(this.getVip());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;

            return hash;
        }

        @Override
        public Builder toBuilder() {
            return (Response.this == Response.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(final BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object newInstance(final UnusedPrivateParameter unused) {
            return new Response();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private long visitPvTotal_;
            private long visitPvDay_;
            private boolean vip_;

            public static Descriptors.Descriptor getDescriptor() {
                return getResponseDescriptor();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getResponseDescriptor();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            @Override
            public long getVisitPvTotal() {
                return this.visitPvTotal_;
            }

            @Override
            public long getVisitPvDay() {
                return this.visitPvDay_;
            }

            @Override
            public boolean getVip() {
                return this.vip_;
            }

            @Override
            public Response build() {
                final Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                final Response result = new Response(this);
                result.visitPvTotal_ = this.visitPvTotal_;
                result.visitPvDay_ = this.visitPvDay_;
                result.vip_ = this.vip_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.visitPvTotal_ = 0L;
                this.visitPvDay_ = 0L;
                this.vip_ = false;
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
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

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof Response) {
                    return this.mergeFrom((Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.getVisitPvTotal() != 0L) {
                    this.setVisitPvTotal(other.getVisitPvTotal());
                }
                if (other.getVisitPvDay() != 0L) {
                    this.setVisitPvDay(other.getVisitPvDay());
                }
                if (other.getVip()) {
                    this.setVip(other.getVip());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder setVisitPvTotal(final long value) {
                this.visitPvTotal_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVisitPvTotal() {
                this.visitPvTotal_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder setVisitPvDay(final long value) {
                this.visitPvDay_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVisitPvDay() {
                this.visitPvDay_ = 0L;
                this.onChanged();
                return this;
            }

            public Builder setVip(final boolean value) {
                this.vip_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVip() {
                this.vip_ = false;
                this.onChanged();
                return this;
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }
    }
}
