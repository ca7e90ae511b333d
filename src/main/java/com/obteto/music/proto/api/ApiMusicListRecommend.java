package com.obteto.music.proto.api;

import com.obteto.music.proto.common.MusicInfoOuterClass;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;


public final class ApiMusicListRecommend {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n/kmusic-pb/proto/api/ApiMusicListRecommend.proto\u0012/obteto.music.protobuf.api.ApiMusicListRecommend\u001a&kmusic-pb/proto/common/MusicInfo.proto\"&\n" + "\u0007Request\u0012\n" + "\n" + "\u0002np\u0018\u0001 \u0001(\u0003\u0012\u000f\n" + "\u0007styleId\u0018\u0002 \u0001(\u0003\"H\n" + "\bResponse\u0012\n" + "\n" + "\u0002np\u0018\u0001 \u0001(\u0003\u00120\n" + "\u0006musics\u0018\u0002 \u0003(\u000b2 .obteto.music.protobuf.MusicInfoB4\n" + "\u001acom.obteto.music.proto.api\u00a2\u0002\u0015ApiMusicListRecommendb\u0006proto3"}, new Descriptors.FileDescriptor[]{MusicInfoOuterClass.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Request_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Request_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Request_descriptor, new String[]{"Np", "StyleId"});
    private static final Descriptors.Descriptor internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Response_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Response_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Response_descriptor, new String[]{"Np", "Musics"});

    static {
        MusicInfoOuterClass.getDescriptor();
    }

    private ApiMusicListRecommend() {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Request_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Request_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Response_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_music_protobuf_api_ApiMusicListRecommend_Response_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        /**
         * <code>int64 np = 1;</code>
         */
        long getNp();

        /**
         * <code>int64 styleId = 2;</code>
         */
        long getStyleId();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        /**
         * <code>int64 np = 1;</code>
         */
        long getNp();

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        java.util.List<MusicInfoOuterClass.MusicInfo> getMusicsList();

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        MusicInfoOuterClass.MusicInfo getMusics(int index);

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        int getMusicsCount();

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        java.util.List<? extends MusicInfoOuterClass.MusicInfoOrBuilder> getMusicsOrBuilderList();

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        MusicInfoOuterClass.MusicInfoOrBuilder getMusicsOrBuilder(int index);
    }

    /**
     * Protobuf type {@code ApiMusicListRecommend.Request}
     */
    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int NP_FIELD_NUMBER = 1;
        public static final int STYLEID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long np_;
        private long styleId_;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Request() {
        }

        // The marker parameter only selects this constructor; it is not used.
        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        // The marker parameter only selects this constructor; it is not used.
        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static Parser getDefaultParser() {
            return PARSER;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ApiMusicListRecommend.getRequestDescriptor();
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request.Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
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
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public long getNp() {
            return this.np_;
        }

        /**
         * Sets <code>int64 np = 1;</code> on a message being built.
         */
        public static void setNp(Request request, long np) {
            request.np_ = np;
        }

        public long getStyleId() {
            return this.styleId_;
        }

        /**
         * Sets <code>int64 styleId = 2;</code> on a message being built.
         */
        public static void setStyleId(Request request, long styleId) {
            request.styleId_ = styleId;
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Request.Builder newBuilderForType() {
            return newBuilder();
        }

        public Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Request.Builder(parent, (UnusedPrivateParameter) null);
        }

        public Request.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Request.Builder((UnusedPrivateParameter) null) : (new Request.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiMusicListRecommend.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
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

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Request();
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done;
            try {
                for (done = false; !done; ) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.np_ = input.readInt64();
                            break;
                        case 16:
                            this.styleId_ = input.readInt64();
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Request)) {
                return super.equals(obj);
            } else {
                Request other = (Request) obj;
                if (this.getNp() != other.getNp()) {
                    return false;
                } else if (this.getStyleId() != other.getStyleId()) {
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
                int hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getNp());
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(this.getStyleId());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.np_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.np_);
                }

                if (this.styleId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.styleId_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.np_ != 0L) {
                output.writeInt64(1, this.np_);
            }

            if (this.styleId_ != 0L) {
                output.writeInt64(2, this.styleId_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Protobuf type {@code ApiMusicListRecommend.Request}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Request.Builder> implements RequestOrBuilder {
            private long np_;
            private long styleId_;

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            // The marker parameter only selects this constructor; it is not used.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            // The marker parameter only selects this constructor; it is not used.
            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ApiMusicListRecommend.getRequestDescriptor();
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiMusicListRecommend.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
            }

            public Request.Builder clear() {
                super.clear();
                this.np_ = 0L;
                this.styleId_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiMusicListRecommend.getRequestDescriptor();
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
                Request.setNp(result, this.np_);
                Request.setStyleId(result, this.styleId_);
                this.onBuilt();
                return result;
            }

            public Request.Builder clone() {
                return (Request.Builder) super.clone();
            }

            public Request.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Request.Builder) super.setField(field, value);
            }

            public Request.Builder clearField(Descriptors.FieldDescriptor field) {
                return (Request.Builder) super.clearField(field);
            }

            public Request.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Request.Builder) super.clearOneof(oneof);
            }

            public Request.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Request.Builder) super.setRepeatedField(field, index, value);
            }

            public Request.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Request.Builder) super.addRepeatedField(field, value);
            }

            public Request.Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return this.mergeFrom((Request) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Request.Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getNp() != 0L) {
                        this.setNp(other.getNp());
                    }

                    if (other.getStyleId() != 0L) {
                        this.setStyleId(other.getStyleId());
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
                    parsedMessage = (Request) Request.getDefaultParser().parsePartialFrom(input, extensionRegistry);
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

            /**
             * <code>int64 np = 1;</code>
             */
            public long getNp() {
                return this.np_;
            }

            /**
             * <code>int64 np = 1;</code>
             */
            public Request.Builder setNp(long np) {
                this.np_ = np;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 np = 1;</code>
             */
            public Request.Builder clearNp() {
                this.np_ = 0L;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 styleId = 2;</code>
             */
            public long getStyleId() {
                return this.styleId_;
            }

            /**
             * <code>int64 styleId = 2;</code>
             */
            public Request.Builder setStyleId(long styleId) {
                this.styleId_ = styleId;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 styleId = 2;</code>
             */
            public Request.Builder clearStyleId() {
                this.styleId_ = 0L;
                this.onChanged();
                return this;
            }

            public final Request.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Request.Builder) super.setUnknownFields(unknownFields);
            }

            public final Request.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Request.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Protobuf type {@code ApiMusicListRecommend.Response}
     */
    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int NP_FIELD_NUMBER = 1;
        public static final int MUSICS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long np_;
        private List<MusicInfoOuterClass.MusicInfo> musics_;

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Response() {
            this.musics_ = Collections.emptyList();
        }

        // The marker parameter only selects this constructor; it is not used.
        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        // The marker parameter only selects this constructor; it is not used.
        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static Parser getDefaultParser() {
            return PARSER;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ApiMusicListRecommend.getResponseDescriptor();
        }

        public static Response.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Response.Builder newBuilder(Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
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
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public long getNp() {
            return this.np_;
        }

        /**
         * Sets <code>int64 np = 1;</code> on a message being built.
         */
        public static void setNp(Response response, long np) {
            response.np_ = np;
        }

        public List<MusicInfoOuterClass.MusicInfo> getMusicsList() {
            return this.musics_;
        }

        public List<? extends MusicInfoOuterClass.MusicInfoOrBuilder> getMusicsOrBuilderList() {
            return this.musics_;
        }

        public int getMusicsCount() {
            return this.musics_.size();
        }

        /**
         * <code>repeated MusicInfo musics = 2;</code>
         */
        public MusicInfoOuterClass.MusicInfo getMusics(int index) {
            return (MusicInfoOuterClass.MusicInfo) this.musics_.get(index);
        }

        public MusicInfoOuterClass.MusicInfoOrBuilder getMusicsOrBuilder(int index) {
            return (MusicInfoOuterClass.MusicInfoOrBuilder) this.musics_.get(index);
        }

        /**
         * Returns the backing <code>repeated MusicInfo musics = 2;</code> list of a message.
         */
        public static List getMusicsField(Response response) {
            return response.musics_;
        }

        /**
         * Sets <code>repeated MusicInfo musics = 2;</code> on a message being built.
         */
        public static void setMusics(Response response, List musics) {
            response.musics_ = musics;
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Response.Builder newBuilderForType() {
            return newBuilder();
        }

        public Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Response.Builder(parent, (UnusedPrivateParameter) null);
        }

        public Response.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Response.Builder((UnusedPrivateParameter) null) : (new Response.Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiMusicListRecommend.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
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

        public Object newInstance(UnusedPrivateParameter unused) {
            return new Response();
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            boolean mutable_bitField0_ = false;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done;
            try {
                for (done = false; !done; ) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.np_ = input.readInt64();
                            break;
                        case 18:
                            if (!mutable_bitField0_) {
                                this.musics_ = new ArrayList();
                                mutable_bitField0_ = true;
                            }

                            this.musics_.add(input.readMessage(MusicInfoOuterClass.MusicInfo.parser(), extensionRegistry));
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if (mutable_bitField0_) {
                    this.musics_ = Collections.unmodifiableList(this.musics_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Response)) {
                return super.equals(obj);
            } else {
                Response other = (Response) obj;
                if (this.getNp() != other.getNp()) {
                    return false;
                } else if (!this.getMusicsList().equals(other.getMusicsList())) {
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
                int hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getNp());
                if (this.getMusicsCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMusicsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.np_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.np_);
                }

                for (int i = 0; i < this.musics_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.musics_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.np_ != 0L) {
                output.writeInt64(1, this.np_);
            }

            for (int i = 0; i < this.musics_.size(); ++i) {
                output.writeMessage(2, this.musics_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Protobuf type {@code ApiMusicListRecommend.Response}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Response.Builder> implements ResponseOrBuilder {
            /**
             * <code>int64 np = 1;</code>
             */
            private long np_;
            /**
             * <code>repeated MusicInfo musics = 2;</code>
             */
            private List<MusicInfoOuterClass.MusicInfo> musics_;
            private RepeatedFieldBuilderV3<MusicInfoOuterClass.MusicInfo, MusicInfoOuterClass.MusicInfo.Builder, MusicInfoOuterClass.MusicInfoOrBuilder> musicsBuilder_;
            private int bitField0_;

            private Builder(BuilderParent parent) {
                super(parent);
                this.musics_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder() {
                this.musics_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            // The marker parameter only selects this constructor; it is not used.
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            // The marker parameter only selects this constructor; it is not used.
            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ApiMusicListRecommend.getResponseDescriptor();
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ApiMusicListRecommend.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getMusicsFieldBuilder();
                }

            }

            public Response.Builder clear() {
                super.clear();
                this.np_ = 0L;
                if (this.musicsBuilder_ == null) {
                    this.musics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.musicsBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ApiMusicListRecommend.getResponseDescriptor();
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
                Response.setNp(result, this.np_);
                if (this.musicsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.musics_ = Collections.unmodifiableList(this.musics_);
                        this.bitField0_ &= -2;
                    }

                    Response.setMusics(result, this.musics_);
                } else {
                    Response.setMusics(result, this.musicsBuilder_.build());
                }

                this.onBuilt();
                return result;
            }

            public Response.Builder clone() {
                return (Response.Builder) super.clone();
            }

            public Response.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Response.Builder) super.setField(field, value);
            }

            public Response.Builder clearField(Descriptors.FieldDescriptor field) {
                return (Response.Builder) super.clearField(field);
            }

            public Response.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Response.Builder) super.clearOneof(oneof);
            }

            public Response.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Response.Builder) super.setRepeatedField(field, index, value);
            }

            public Response.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Response.Builder) super.addRepeatedField(field, value);
            }

            public Response.Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return this.mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Response.Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getNp() != 0L) {
                        this.setNp(other.getNp());
                    }

                    if (this.musicsBuilder_ == null) {
                        if (!Response.getMusicsField(other).isEmpty()) {
                            if (this.musics_.isEmpty()) {
                                this.musics_ = Response.getMusicsField(other);
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureMusicsIsMutable();
                                this.musics_.addAll(Response.getMusicsField(other));
                            }

                            this.onChanged();
                        }
                    } else if (!Response.getMusicsField(other).isEmpty()) {
                        if (this.musicsBuilder_.isEmpty()) {
                            this.musicsBuilder_.dispose();
                            this.musicsBuilder_ = null;
                            this.musics_ = Response.getMusicsField(other);
                            this.bitField0_ &= -2;
                            this.musicsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getMusicsFieldBuilder() : null;
                        } else {
                            this.musicsBuilder_.addAllMessages(Response.getMusicsField(other));
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;

                try {
                    parsedMessage = (Response) Response.getDefaultParser().parsePartialFrom(input, extensionRegistry);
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

            private void ensureMusicsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.musics_ = new ArrayList(this.musics_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * <code>int64 np = 1;</code>
             */
            public long getNp() {
                return this.np_;
            }

            /**
             * <code>int64 np = 1;</code>
             */
            public Response.Builder setNp(long np) {
                this.np_ = np;
                this.onChanged();
                return this;
            }

            /**
             * <code>int64 np = 1;</code>
             */
            public Response.Builder clearNp() {
                this.np_ = 0L;
                this.onChanged();
                return this;
            }

            public List<MusicInfoOuterClass.MusicInfo> getMusicsList() {
                return this.musicsBuilder_ == null ? Collections.unmodifiableList(this.musics_) : this.musicsBuilder_.getMessageList();
            }

            /**
             * <code>repeated MusicInfo musics = 2;</code>
             */
            public int getMusicsCount() {
                return this.musicsBuilder_ == null ? this.musics_.size() : this.musicsBuilder_.getCount();
            }

            public MusicInfoOuterClass.MusicInfo getMusics(int index) {
                return this.musicsBuilder_ == null ? (MusicInfoOuterClass.MusicInfo) this.musics_.get(index) : (MusicInfoOuterClass.MusicInfo) this.musicsBuilder_.getMessage(index);
            }

            public Response.Builder setMusics(int index, MusicInfoOuterClass.MusicInfo value) {
                if (this.musicsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMusicsIsMutable();
                    this.musics_.set(index, value);
                    this.onChanged();
                } else {
                    this.musicsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Response.Builder setMusics(int index, MusicInfoOuterClass.MusicInfo.Builder builderForValue) {
                if (this.musicsBuilder_ == null) {
                    this.ensureMusicsIsMutable();
                    this.musics_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.musicsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Response.Builder addMusics(MusicInfoOuterClass.MusicInfo value) {
                if (this.musicsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMusicsIsMutable();
                    this.musics_.add(value);
                    this.onChanged();
                } else {
                    this.musicsBuilder_.addMessage(value);
                }

                return this;
            }

            public Response.Builder addMusics(int index, MusicInfoOuterClass.MusicInfo value) {
                if (this.musicsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMusicsIsMutable();
                    this.musics_.add(index, value);
                    this.onChanged();
                } else {
                    this.musicsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Response.Builder addMusics(MusicInfoOuterClass.MusicInfo.Builder builderForValue) {
                if (this.musicsBuilder_ == null) {
                    this.ensureMusicsIsMutable();
                    this.musics_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.musicsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Response.Builder addMusics(int index, MusicInfoOuterClass.MusicInfo.Builder builderForValue) {
                if (this.musicsBuilder_ == null) {
                    this.ensureMusicsIsMutable();
                    this.musics_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.musicsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Response.Builder addAllMusics(Iterable<? extends MusicInfoOuterClass.MusicInfo> values) {
                if (this.musicsBuilder_ == null) {
                    this.ensureMusicsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.musics_);
                    this.onChanged();
                } else {
                    this.musicsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Response.Builder clearMusics() {
                if (this.musicsBuilder_ == null) {
                    this.musics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.musicsBuilder_.clear();
                }

                return this;
            }

            public Response.Builder removeMusics(int index) {
                if (this.musicsBuilder_ == null) {
                    this.ensureMusicsIsMutable();
                    this.musics_.remove(index);
                    this.onChanged();
                } else {
                    this.musicsBuilder_.remove(index);
                }

                return this;
            }

            public MusicInfoOuterClass.MusicInfo.Builder getMusicsBuilder(int index) {
                return (MusicInfoOuterClass.MusicInfo.Builder) this.getMusicsFieldBuilder().getBuilder(index);
            }

            public MusicInfoOuterClass.MusicInfoOrBuilder getMusicsOrBuilder(int index) {
                return this.musicsBuilder_ == null ? (MusicInfoOuterClass.MusicInfoOrBuilder) this.musics_.get(index) : (MusicInfoOuterClass.MusicInfoOrBuilder) this.musicsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends MusicInfoOuterClass.MusicInfoOrBuilder> getMusicsOrBuilderList() {
                return this.musicsBuilder_ != null ? this.musicsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.musics_);
            }

            public MusicInfoOuterClass.MusicInfo.Builder addMusicsBuilder() {
                return (MusicInfoOuterClass.MusicInfo.Builder) this.getMusicsFieldBuilder().addBuilder(MusicInfoOuterClass.MusicInfo.getDefaultInstance());
            }

            public MusicInfoOuterClass.MusicInfo.Builder addMusicsBuilder(int index) {
                return (MusicInfoOuterClass.MusicInfo.Builder) this.getMusicsFieldBuilder().addBuilder(index, MusicInfoOuterClass.MusicInfo.getDefaultInstance());
            }

            public List<MusicInfoOuterClass.MusicInfo.Builder> getMusicsBuilderList() {
                return this.getMusicsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<MusicInfoOuterClass.MusicInfo, MusicInfoOuterClass.MusicInfo.Builder, MusicInfoOuterClass.MusicInfoOrBuilder> getMusicsFieldBuilder() {
                if (this.musicsBuilder_ == null) {
                    this.musicsBuilder_ = new RepeatedFieldBuilderV3(this.musics_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.musics_ = null;
                }

                return this.musicsBuilder_;
            }

            public final Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Response.Builder) super.setUnknownFields(unknownFields);
            }

            public final Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Response.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
